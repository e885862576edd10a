/*
 * Describes a query as a cube, an array of axes, an optional slicer and optional groups of tuples
 * to exclude, plus optional statement text. getAxes can present the slicer as one more axis after
 * the regular ones, and toString renders every part. Axes must be set before getAxes(true) or
 * toString is used, since both read axes.length.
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
        // NOOP
    }

    public MDXQuery(MDXCube cube, MDXAxis[] axes, MDXSlicer slicer) {
        this(cube, axes, slicer, null);
    }

    public MDXQuery(MDXCube cube, MDXAxis[] axes, MDXSlicer slicer,
                    MDXTuple[][] exclude) {
        this.cube = cube;
        this.axes = axes;
        this.slicer = slicer;
        this.exclude = exclude;
    }

    public MDXAxis[] getAxes() {
        return getAxes(false);
    }

    /**
     * When requested and a slicer exists, a new array one longer than axes is built and the slicer
     * is renumbered to the last index, e.g. with 2 axes it gets ordinal 2. This changes the slicer
     * object itself, so getSlicer callers see the new ordinal afterwards. Otherwise the stored
     * array is returned as is.
     */
    public MDXAxis[] getAxes(boolean slicerAsAxis) {
        if(slicerAsAxis && slicer != null) {
            MDXAxis[] tmpAxes = new MDXAxis[axes.length + 1];
            System.arraycopy(axes, 0, tmpAxes, 0, axes.length);
            slicer.setOrdinal(tmpAxes.length - 1);
            tmpAxes[axes.length] = slicer;
            return tmpAxes;
        } else {
            return axes;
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
        for(int i = 0; i < axes.length; i++) {
            sb.append("\t").append(axes[i]).append("\n");
        }

        if(slicer != null) {
            sb.append("Slicer: ").append(slicer).append("\n");
        }

        // Each inner tuple array is printed as a braced group, with groups separated by commas.
        if(exclude != null) {
            sb.append("Exclude: ");
            for(int i = 0; i < exclude.length; i++) {
                if(i != 0) {
                    sb.append(", ");
                }
                sb.append("{");
                for (int j = 0; j < exclude[i].length; j++) {
                    if(j != 0) {
                        sb.append(", ");
                    }
                    sb.append(exclude[i][j]);
                }
                sb.append("}");
            }
        }

        return sb.toString();
    }

    /** Optional query statement text. */
    public String getQueryString() {
       return queryString;
    }
    /** Optional query statement text. */
    public void setQueryString(String queryString) {
       this.queryString = queryString;
    }
}
