// Stand-in for the platform's model of a BarLineChart: its options beside the graph model's.
package com.ralnoro.graphics.components.barlinechart;

import com.ralnoro.graphics.components.AxisModel;
import com.ralnoro.graphics.components.GraphModel;

public class BarLineChartModel extends GraphModel {

	private static final long serialVersionUID = 1L;

	private final AxisModel responseAxisModel = new AxisModel();
	private final AxisModel response2AxisModel = new AxisModel();

	public AxisModel getResponseAxisModel() { return responseAxisModel; }
	public AxisModel getResponse2AxisModel() { return response2AxisModel; }

	private int dimension;

	public int getDimension() { return dimension; }
	public void setDimension(int dimension) { this.dimension = dimension; }
}
