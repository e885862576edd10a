package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;

import java.io.Serializable;

/**
 * Simple representation of an MDX axis.  Attributes include an ordinal,
 * a set of tuples and the dimension type IDs.
 */
public class MDXAxis implements Serializable {
    private static final long serialVersionUID = 1L;
    protected int ordinal;
    protected boolean modifiedResult;
    protected DimensionTypeID[] dimTypeIds;
    protected MDXTuple[] tuples;

    /**
     * These values index ORDINALS, so the constants and the array order must be changed together.
     */
    public static final int COLUMNS_ORDINAL = 0;
    public static final int ROWS_ORDINAL = 1;
    public static final int PAGES_ORDINAL = 2;
    public static final int CHAPTERS_ORDINAL = 3;
    public static final int SECTIONS_ORDINAL = 4;
    
    public static final String[] ORDINALS = new String []{"COLUMNS","ROWS","PAGES","CHAPTERS","SECTIONS"};
    
    /**
     * Creates an empty MDX axis with ordinal set to -1 (undefined) and no
     * tuples in the tuple list.
     */
    public MDXAxis() {
        // -1 marks an undefined ordinal; tuples stay null, so isIgnored and toString would throw
        // until tuples are set.
        ordinal = -1;
    }
    
    /**
     * Creates an MDX axis with the specified ordinal and array of tuples.
     * @param ordinal axis ordinal
     * @param tuples array of tuples
     */
    public MDXAxis(int ordinal, MDXTuple[] tuples) {
        this(ordinal, null, tuples);
    }

    /**
     * Creates an MDX axis with the specified ordinal, dimension type IDs and array of tuples.
     * @param ordinal axis ordinal
     * @param dimTypeIds array of dimension type IDs
     * @param tuples array of tuples
     */
    public MDXAxis(int ordinal, DimensionTypeID[] dimTypeIds, MDXTuple[] tuples) {
        this.dimTypeIds = dimTypeIds;
        this.ordinal = ordinal;
        this.tuples = tuples;
    }

    /**
     * Gets the axis ordinal.
     * @return axis ordinal
     */
    public int getOrdinal() {
        return ordinal;
    }
    
    /**
     * Sets the axis ordinal.
     * @param ordinal axis ordinal
     */
    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }
    
    /**
     * Gets the set of tuples for this axis.
     * @return set of tuples
     */
    public MDXTuple[] getTuples() {
        return tuples;
    }

    /**
     * Sets the set of tuples for this axis.
     * @param tuples set of tuples
     */
    public void setTuples(MDXTuple[] tuples) {
        this.tuples = tuples;
    }

    /**
     * Indicates whether this axis is a columns axis.
     * @return true if columns axis, false otherwise
     */
    public boolean isColumnsAxis() {
        return ordinal == COLUMNS_ORDINAL;
    }
    /**
     * Indicates whether this axis is a rows axis.
     * @return true if rows axis, false otherwise
     */
    public boolean isRowsAxis() {
        return ordinal == ROWS_ORDINAL;
    }
    /**
     * Indicates whether this axis is a pages axis.
     * @return true if pages axis, false otherwise
     */
    public boolean isPagesAxis() {
        return ordinal == PAGES_ORDINAL;
    }
    /**
     * Indicates whether this axis is a chapters axis.
     * @return true if chapters axis, false otherwise
     */
    public boolean isChaptersAxis() {
        return ordinal == CHAPTERS_ORDINAL;
    }
    /**
     * Indicates whether this axis is a sections axis.
     * @return true if sections axis, false otherwise
     */
    public boolean isSectionsAxis() {
        return ordinal == SECTIONS_ORDINAL;
    }
    public boolean isModifiedResult() {
    	return modifiedResult;
    }
    public void setModifiedResult(boolean modified) {
    	this.modifiedResult = modified;
    }
    
    /**
     * Gets the dimension type IDs.
     * @return array of dimension type IDs
     */
    public DimensionTypeID[] getDimensionTypeIds() {
        // Computed lazily and cached. Once set, later changes to the tuples do not refresh it.
        if (dimTypeIds == null) {
            // The first tuple is taken as representative of every tuple on the axis. A null tuples
            // array throws here.
            if (tuples.length > 0 && tuples[0] != null) {
                dimTypeIds = tuples[0].getDimensionTypeIds();
            }
            else {
                // An empty array is cached when there is no usable first tuple, so callers never
                // receive null from this path.
                dimTypeIds = new DimensionTypeID[0];
            }
        }
        return dimTypeIds;
    }
    
    /**
     * Indicates whether the MDX axis is being ignored.  Returns true
     * if every tuple is set to ignore, including when the axis has
     * no tuples.
     * @return true if axis is to be ignored
     */
    public boolean isIgnored() {
        boolean ignored = true;
        // With zero tuples the loop does not run and the axis counts as ignored; a null tuple
        // element throws.
        for (MDXTuple tuple : tuples) {
            if (!tuple.isIgnored()) {
                ignored = false;
                break;
            }
        }
        return ignored;
    }
    
    /**
     * Produces a string description of ordinal.  If ordinal is
     * 0 to 4, the strings 'COLUMNS', 'ROWS', 'PAGES', 'CHAPTERS' or
     * 'SECTIONS' are returned, respectively.  Otherwise, a string
     * representation of the integral value of 'ordinal' is returned.
     * @return string for ordinal
     */
    public String getOrdinalMDX() {
        // Example: ordinal 1 gives "ROWS", while -1 or 7 give "-1" or "7".
        if (ordinal >= 0 && ordinal < ORDINALS.length) {
            return ORDINALS[ordinal];
        }
        return String.valueOf(ordinal);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MDXAxis ").append(ordinal).append(" {");
        // Assumes tuples is not null; an axis made with the default constructor fails here.
        for (int i = 0; i < tuples.length; i++) {
            if (i != 0) {
                sb.append(", ");
            }
            sb.append(tuples[i].toString());
        }
        sb.append("}");
        return sb.toString();

    }
}
