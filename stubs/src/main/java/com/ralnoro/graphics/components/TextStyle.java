// Stand-in for the platform's text style of a graph.
package com.ralnoro.graphics.components;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;

public class TextStyle implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Font font;
	private final Color color;
	private final int visibilityPolicy;
	private final boolean antialiased;

	public TextStyle(Font font, Color color, int visibilityPolicy, boolean antialiased) {
		this.font = font;
		this.color = color;
		this.visibilityPolicy = visibilityPolicy;
		this.antialiased = antialiased;
	}

	public Font getFont() { return font; }
	public Color getColor() { return color; }
	public int getVisibilityPolicy() { return visibilityPolicy; }
	public boolean isAntialiased() { return antialiased; }
}
