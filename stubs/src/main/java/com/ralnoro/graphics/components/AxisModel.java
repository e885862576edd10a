// Stand-in for the platform's model of a graph axis.
package com.ralnoro.graphics.components;

import java.io.Serializable;

public class AxisModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean adjustValueMagnitudeEnabled;
	private final LineStyle gridLineStyle = new LineStyle();

	public boolean isAdjustValueMagnitudeEnabled() { return adjustValueMagnitudeEnabled; }
	public void setAdjustValueMagnitudeEnabled(boolean enabled) { this.adjustValueMagnitudeEnabled = enabled; }
	public LineStyle getGridLineStyle() { return gridLineStyle; }
}
