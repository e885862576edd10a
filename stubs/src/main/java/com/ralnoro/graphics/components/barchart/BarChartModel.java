// Stand-in for the platform's model of a BarChart: its options beside the graph model's.
package com.ralnoro.graphics.components.barchart;

import com.ralnoro.graphics.components.AxisModel;
import com.ralnoro.graphics.components.GraphModel;
import com.ralnoro.measures.BaseLength;

public class BarChartModel extends GraphModel {

	private static final long serialVersionUID = 1L;

	private final AxisModel responseAxisModel = new AxisModel();
	private final AxisModel response2AxisModel = new AxisModel();
	private boolean growBarWidthEnabled;
	private BaseLength barWidth;
	private int dimension;

	public AxisModel getResponseAxisModel() { return responseAxisModel; }
	public AxisModel getResponse2AxisModel() { return response2AxisModel; }
	public boolean isGrowBarWidthEnabled() { return growBarWidthEnabled; }
	public void setGrowBarWidthEnabled(boolean enabled) { this.growBarWidthEnabled = enabled; }
	public BaseLength getBarWidth() { return barWidth; }
	public void setBarWidth(BaseLength barWidth) { this.barWidth = barWidth; }
	public int getDimension() { return dimension; }
	public void setDimension(int dimension) { this.dimension = dimension; }
}
