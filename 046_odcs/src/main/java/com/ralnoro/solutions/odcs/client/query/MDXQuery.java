/*
 * Holds an MDX query as a cube, a list of axes, an optional slicer and optional groups of excluded
 * tuples, with the query text kept in a separate field. Nothing here derives that text from the
 * other fields or checks it against them. Callers can read the axes alone or with the slicer added
 * as the last axis.
 */
package com.ralnoro.solutions.odcs.client.query;

import java.io.Serializable;

public class MDXQuery implements Serializable {
	private MDXCube cube;
	private MDXAxis[] axes;
	private MDXSlicer slicer;
	private MDXTuple[][] exclude;
	private String queryString;

	public MDXQuery() {
	}

	public MDXQuery(MDXCube cube, MDXAxis[] axes, MDXSlicer slicer) {
		this(cube, axes, slicer, (MDXTuple[][])null);
	}

	public MDXQuery(MDXCube cube, MDXAxis[] axes, MDXSlicer slicer, MDXTuple[][] exclude) {
		this.cube = cube;
		this.axes = axes;
		this.slicer = slicer;
		this.exclude = exclude;
	}

	public MDXAxis[] getAxes() {
		return getAxes(false);
	}

	/**
	 * With includeSlicer set and a slicer present, this returns a new array one longer than axes,
	 * with the slicer last and its stored ordinal changed to that position. For example, two axes
	 * give three entries and slicer ordinal 2. In every other case the axes array itself is
	 * returned.
	 */
	public MDXAxis[] getAxes(boolean includeSlicer) {
		if (!includeSlicer || slicer == null) {
			return axes;
		} else {
			MDXAxis[] axesWithSlicer = new MDXAxis[axes.length+1];
			System.arraycopy(axes, 0, axesWithSlicer, 0, axes.length);
			slicer.setOrdinal(axesWithSlicer.length - 1);
			axesWithSlicer[axes.length] = slicer;
			return axesWithSlicer;
		}
	}

	public void setAxes(MDXAxis[] axes) {
		this.axes = axes;
	}

	public MDXCube getCube() {
		return cube;
	}

	public void setCube(MDXCube cube) {
		this.cube = cube;
	}

	public MDXSlicer getSlicer() {
		return slicer;
	}

	public void setSlicer(MDXSlicer slicer) {
		this.slicer = slicer;
	}

	public MDXTuple[][] getExclude() {
		return exclude;
	}

	public void setExclude(MDXTuple[][] exclude) {
		this.exclude = exclude;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Cube: ").append(cube);
		sb.append("\nAxes: ");
		for (int i=0; i<axes.length; i++)
			sb.append("\t").append(axes[i]).append("\n");
		if (slicer != null)
			sb.append("Slicer: ").append(slicer).append("\n");
		// Each exclude group is printed in braces, with commas between groups and between the
		// tuples inside a group.
		if (exclude != null) {
			sb.append("Exclude: ");
			for (int i=0; i<exclude.length; i++) {
				if (i != 0)
					sb.append(", ");
				sb.append("{");
				for (int j=0; j<exclude[i].length; j++) {
					if (j != 0)
						sb.append(", ");
					sb.append(exclude[i][j]);
				}
				sb.append("}");
			}
		}
		return sb.toString();
	}

	public String getQueryString() {
		return queryString;
	}

	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}
}
