// Stand-in for the platform's styles of a graph's data elements (bars, lines, markers, map areas).
package com.ralnoro.graphics.components;

import java.awt.Color;
import java.io.Serializable;

public class DataElementStyles implements Serializable {

	private static final long serialVersionUID = 1L;

	private FillStyle[] fillStyles = { new FillStyle() };
	private StrokeLineStyle[] lineStyles = { new StrokeLineStyle() };
	private MarkerStyle[] markerStyles = { new MarkerStyle() };
	private LineStyle outlineLineStyle;
	private Color continuousFillTwoColorStartColor;
	private Color continuousFillTwoColorEndColor;

	public FillStyle[] getFillStyles() { return fillStyles; }
	public void setFillStyles(FillStyle[] fillStyles) { this.fillStyles = fillStyles; }
	public StrokeLineStyle[] getLineStyles() { return lineStyles; }
	public void setLineStyles(StrokeLineStyle[] lineStyles) { this.lineStyles = lineStyles; }
	public MarkerStyle[] getMarkerStyles() { return markerStyles; }
	public void setMarkerStyles(MarkerStyle[] markerStyles) { this.markerStyles = markerStyles; }
	public LineStyle getOutlineLineStyle() { return outlineLineStyle; }
	public void setOutlineLineStyle(LineStyle outlineLineStyle) { this.outlineLineStyle = outlineLineStyle; }
	public Color getContinuousFillTwoColorStartColor() { return continuousFillTwoColorStartColor; }
	public void setContinuousFillTwoColorStartColor(Color color) { this.continuousFillTwoColorStartColor = color; }
	public Color getContinuousFillTwoColorEndColor() { return continuousFillTwoColorEndColor; }
	public void setContinuousFillTwoColorEndColor(Color color) { this.continuousFillTwoColorEndColor = color; }
}
