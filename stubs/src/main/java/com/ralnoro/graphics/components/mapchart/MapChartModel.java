// Stand-in for the platform's model of a map chart: how areas without data are drawn, beside the graph model.
package com.ralnoro.graphics.components.mapchart;

import com.ralnoro.graphics.components.GraphModel;

public class MapChartModel extends GraphModel {

	private static final long serialVersionUID = 1L;

	private int emptyPolicy;

	public int getEmptyPolicy() { return emptyPolicy; }
	public void setEmptyPolicy(int emptyPolicy) { this.emptyPolicy = emptyPolicy; }
}
