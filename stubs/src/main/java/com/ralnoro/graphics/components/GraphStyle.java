// Stand-in for the platform's graph style: the styles of a graph's data elements, text, axes, frame and background.
package com.ralnoro.graphics.components;

import java.io.Serializable;

public class GraphStyle implements Serializable {

	private static final long serialVersionUID = 1L;

	private final DataElementStyles dataElementStyles = new DataElementStyles();
	private final TickStyle minorTickStyle = new TickStyle();
	private TextStyle labelTextStyle;
	private TextStyle valueTextStyle;
	private StrokeLineStyle axisLineStyle;
	private LineStyle frameLineStyle;
	private StrokeLineStyle gridLineStyle;
	private FillStyle backgroundFillStyle = new FillStyle();

	public DataElementStyles getDataElementStyles() { return dataElementStyles; }
	public TickStyle getMinorTickStyle() { return minorTickStyle; }
	public TextStyle getLabelTextStyle() { return labelTextStyle; }
	public void setLabelTextStyle(TextStyle style) { this.labelTextStyle = style; }
	public TextStyle getValueTextStyle() { return valueTextStyle; }
	public void setValueTextStyle(TextStyle style) { this.valueTextStyle = style; }
	public StrokeLineStyle getAxisLineStyle() { return axisLineStyle; }
	public void setAxisLineStyle(StrokeLineStyle style) { this.axisLineStyle = style; }
	public LineStyle getFrameLineStyle() { return frameLineStyle; }
	public void setFrameLineStyle(LineStyle style) { this.frameLineStyle = style; }
	public StrokeLineStyle getGridLineStyle() { return gridLineStyle; }
	public void setGridLineStyle(StrokeLineStyle style) { this.gridLineStyle = style; }
	public FillStyle getBackgroundFillStyle() { return backgroundFillStyle; }
	public void setBackgroundFillStyle(FillStyle style) { this.backgroundFillStyle = style; }
}
