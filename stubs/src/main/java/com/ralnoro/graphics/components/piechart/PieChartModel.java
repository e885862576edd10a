// Stand-in for the platform's model of a PieChart: its options beside the graph model's.
package com.ralnoro.graphics.components.piechart;

import com.ralnoro.graphics.components.GraphModel;

public class PieChartModel extends GraphModel {

	private static final long serialVersionUID = 1L;

	private int sliceOrder;
	private int outsideSliceLabelContent;
	private int outsideSliceLabelPlacement;

	public int getSliceOrder() { return sliceOrder; }
	public void setSliceOrder(int sliceOrder) { this.sliceOrder = sliceOrder; }
	/** What the labels outside the slices show; each call adds to the content set before. */
	public int getOutsideSliceLabelContent() { return outsideSliceLabelContent; }
	public void setOutsideSliceLabelContent(int content) { this.outsideSliceLabelContent |= content; }
	public int getOutsideSliceLabelPlacement() { return outsideSliceLabelPlacement; }
	public void setOutsideSliceLabelPlacement(int placement) { this.outsideSliceLabelPlacement = placement; }
}
