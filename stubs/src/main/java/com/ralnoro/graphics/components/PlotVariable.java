// Stand-in for the platform's plot (axis) variable of a scatter plot.
package com.ralnoro.graphics.components;

public class PlotVariable extends Variable {

	private static final long serialVersionUID = 1L;

	public PlotVariable(String columnName, String format, String informat, String label) {
		super(columnName, format, informat, label);
	}
}
