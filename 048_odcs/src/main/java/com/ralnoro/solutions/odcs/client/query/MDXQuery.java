package com.ralnoro.solutions.odcs.client.query;

import java.io.Serializable;

/**
 * A simple representation of an MDX query, which contains
 * a cube, axes, and slicer.
 */
public class MDXQuery implements Serializable {
    private static final long serialVersionUID = 1L;
    private MDXCube cube;
    private MDXAxis[] axes;
    private MDXSlicer slicer;
    private MDXTuple[][] exclude;
    private String queryString;
    
    public MDXQuery() {
    }
    
    public MDXQuery (MDXCube cube, MDXAxis[] axes, MDXSlicer slicer) {
    	// The cast picks the four-argument constructor; an exclude of null means nothing is
    	// excluded.
    	this(cube, axes, slicer, (MDXTuple[][]) null);
    }
    
    public MDXQuery (MDXCube cube, MDXAxis[] axes, MDXSlicer slicer, MDXTuple[][] exclude) {
        this.cube = cube;
        this.axes = axes;
        this.slicer = slicer;
        this.exclude = exclude;
    }
    
    /**
     * Gets the axes without including the slicer.
     * @return axes array
     */
    public MDXAxis[] getAxes() {
        return getAxes(false);
    }
    
    /**
     * Gets the axes array, possibly including the slicer.  If includeSlicer is
     * true and a slicer is defined, a set of axes that includes the axes
     * and the slicer is returned.
     * @param includeSlicer flag to indicate whether to include the slicer
     * @return axes array
     */
    public MDXAxis[] getAxes(boolean includeSlicer) {
        if (includeSlicer && slicer != null) {
            // A new array is built each time; the stored axes array is never changed.
            MDXAxis[] axesWithSlicer = new MDXAxis[axes.length + 1];
            System.arraycopy(axes, 0, axesWithSlicer, 0, axes.length);
            // Side effect: the shared slicer's ordinal is reset to the last index. For example,
            // with 2 axes the slicer gets ordinal 2, which shows as "PAGES".
            slicer.setOrdinal(axesWithSlicer.length-1);
            axesWithSlicer[axes.length] = slicer;
            return axesWithSlicer;
        }
        // When the slicer is left out or is null, the stored array itself is returned, not a copy.
        return axes;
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

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Cube: ").append(cube);
        sb.append("\nAxes: ");
        // Assumes axes is set; a query made with the default constructor throws here.
        for (int i = 0; i < axes.length; i++) {
            sb.append("\t").append(axes[i]).append("\n");
        }
        if (slicer != null) {
            sb.append("Slicer: ").append(slicer).append("\n");
        }
        if (exclude != null) {
        	sb.append("Exclude: ");
        	for(int i=0;i<exclude.length;i++) {
        		if(i != 0) sb.append(", ");
                sb.append("{");
                // Each exclude row is printed as a braced group; a null row throws.
                for(int j=0;j<exclude[i].length;j++) {
                	if(j != 0) sb.append(", ");
                	sb.append(exclude[i][j]);
                }
                sb.append("}");
        	}
        }
        return sb.toString();

    }

	/**
	 * @return the queryString
	 */
	public String getQueryString() {
		return queryString;
	}

	/**
	 * @param queryString the queryString to set
	 */
	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}

}
