// Stand-in for the platform's fill style of a graph: solid or gradient colours.
package com.ralnoro.graphics.components;

import java.awt.Color;
import java.io.Serializable;

public class FillStyle implements Serializable {

	private static final long serialVersionUID = 1L;

	private int fillType;
	private Color solidFillColor;
	private Color gradientFillBeginColor;
	private Color gradientFillEndColor;

	public FillStyle() {
	}

	public FillStyle(Color solidFillColor) {
		this.solidFillColor = solidFillColor;
	}

	public int getFillType() { return fillType; }
	public void setFillType(int fillType) { this.fillType = fillType; }
	public Color getSolidFillColor() { return solidFillColor; }
	public void setSolidFillColor(Color color) { this.solidFillColor = color; }
	public Color getGradientFillBeginColor() { return gradientFillBeginColor; }
	public void setGradientFillBeginColor(Color color) { this.gradientFillBeginColor = color; }
	public Color getGradientFillEndColor() { return gradientFillEndColor; }
	public void setGradientFillEndColor(Color color) { this.gradientFillEndColor = color; }
}
