// Stand-in for the platform's line style of a graph: colour, thickness and visibility.
package com.ralnoro.graphics.components;

import java.awt.Color;
import java.io.Serializable;

import com.ralnoro.measures.BaseLength;

public class LineStyle implements Serializable {

	private static final long serialVersionUID = 1L;

	private Color color;
	private BaseLength thickness;
	private int visibilityPolicy;

	public LineStyle() {
	}

	public LineStyle(Color color, BaseLength thickness, int visibilityPolicy) {
		this.color = color;
		this.thickness = thickness;
		this.visibilityPolicy = visibilityPolicy;
	}

	public Color getColor() { return color; }
	public void setColor(Color color) { this.color = color; }
	public BaseLength getThickness() { return thickness; }
	public int getVisibilityPolicy() { return visibilityPolicy; }
	public void setVisibilityPolicy(int visibilityPolicy) { this.visibilityPolicy = visibilityPolicy; }
}
