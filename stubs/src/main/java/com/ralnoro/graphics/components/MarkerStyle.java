// Stand-in for the platform's marker style of a graph: colour, symbol and interpolation.
package com.ralnoro.graphics.components;

import java.awt.Color;
import java.io.Serializable;

public class MarkerStyle implements Serializable {

	private static final long serialVersionUID = 1L;

	private Color color;
	private int symbol;
	private int interpolation;

	public Color getColor() { return color; }
	public void setColor(Color color) { this.color = color; }
	public int getSymbol() { return symbol; }
	public void setSymbol(int symbol) { this.symbol = symbol; }
	public int getInterpolation() { return interpolation; }
	public void setInterpolation(int interpolation) { this.interpolation = interpolation; }
}
