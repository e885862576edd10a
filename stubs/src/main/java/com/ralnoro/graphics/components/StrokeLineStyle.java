// Stand-in for the platform's stroked line style: a line style with its dash pattern.
package com.ralnoro.graphics.components;

import java.awt.Color;

import com.ralnoro.measures.BaseLength;

public class StrokeLineStyle extends LineStyle {

	private static final long serialVersionUID = 1L;

	private int pattern;

	public StrokeLineStyle() {
	}

	public StrokeLineStyle(int pattern, Color color, BaseLength thickness, int visibilityPolicy) {
		super(color, thickness, visibilityPolicy);
		this.pattern = pattern;
	}

	public int getSASGraphLineStyle() { return pattern; }
	public void setSASGraphLineStyle(int pattern) { this.pattern = pattern; }
}
