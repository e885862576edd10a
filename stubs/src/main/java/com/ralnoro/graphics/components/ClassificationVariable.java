// Stand-in for the platform's classification (grouping) variable of a graph, with its sort order.
package com.ralnoro.graphics.components;

public class ClassificationVariable extends Variable {

	private static final long serialVersionUID = 1L;

	private final int sortOrder;

	public ClassificationVariable(String columnName, String format, String informat, String label, int sortOrder) {
		super(columnName, format, informat, label);
		this.sortOrder = sortOrder;
	}

	public int getSortOrder() { return sortOrder; }
}
