// Stand-in for the platform's tick style of a graph's axes.
package com.ralnoro.graphics.components;

import java.io.Serializable;

public class TickStyle implements Serializable {

	private static final long serialVersionUID = 1L;

	private final LineStyle lineStyle = new LineStyle();

	public LineStyle getLineStyle() { return lineStyle; }
}
