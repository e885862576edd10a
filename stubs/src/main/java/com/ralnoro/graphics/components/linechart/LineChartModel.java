// Stand-in for the platform's model of a LineChart: its options beside the graph model's.
package com.ralnoro.graphics.components.linechart;

import com.ralnoro.graphics.components.AxisModel;
import com.ralnoro.graphics.components.GraphModel;

public class LineChartModel extends GraphModel {

	private static final long serialVersionUID = 1L;

	private final AxisModel responseAxisModel = new AxisModel();

	public AxisModel getResponseAxisModel() { return responseAxisModel; }

	private final AxisModel response2AxisModel = new AxisModel();

	public AxisModel getResponse2AxisModel() { return response2AxisModel; }
}
