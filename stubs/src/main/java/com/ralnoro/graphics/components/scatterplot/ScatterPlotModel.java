// Stand-in for the platform's model of a ScatterPlot: its options beside the graph model's.
package com.ralnoro.graphics.components.scatterplot;

import com.ralnoro.graphics.components.AxisModel;
import com.ralnoro.graphics.components.GraphModel;

public class ScatterPlotModel extends GraphModel {

	private static final long serialVersionUID = 1L;

	private final AxisModel xAxisModel = new AxisModel();
	private final AxisModel yAxisModel = new AxisModel();

	public AxisModel getXAxisModel() { return xAxisModel; }
	public AxisModel getYAxisModel() { return yAxisModel; }
}
