/*
 * Holds one query axis as an ordinal position plus the array of tuples placed on it. The is...Axis
 * checks compare the ordinal with the five constants, and getOrdinalMDX maps it to a keyword
 * through ORDINALS, whose indices match those constants. The no-argument constructor leaves the
 * ordinal at -1 and tuples null.
 */
package com.ralnoro.solutions.odcs.client.query;

import java.io.Serializable;

public class MDXAxis implements Serializable {

    /**
     * -1 means no position assigned; MDXSlicer passes -1 explicitly.
     */
    protected int ordinal = -1;
    protected MDXTuple[] tuples;

    public static final int COLUMNS_ORDINAL = 0;
    public static final int ROWS_ORDINAL = 1;
    public static final int PAGES_ORDINAL = 2;
    public static final int CHAPTERS_ORDINAL = 3;
    public static final int SECTIONS_ORDINAL = 4;
    public static final String[] ORDINALS = {"COLUMNS", "ROWS", "PAGES", "CHAPTERS", "SECTIONS"};

    public MDXAxis() {
        // NOOP
    }

    public MDXAxis(int ordinal, MDXTuple[] tuples) {
        this.ordinal = ordinal;
        this.tuples = tuples;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    public MDXTuple[] getTuples() {
        return tuples;
    }

    public void setTuples(MDXTuple[] tuples) {
        this.tuples = tuples;
    }

    public boolean isColumnsAxis() {
        return ordinal == COLUMNS_ORDINAL;
    }

    public boolean isRowsAxis() {
        return ordinal == ROWS_ORDINAL;
    }

    public boolean isPagesAxis() {
        return ordinal == PAGES_ORDINAL;
    }

    public boolean isChaptersAxis() {
        return ordinal == CHAPTERS_ORDINAL;
    }

    public boolean isSectionsAxis() {
        return ordinal == SECTIONS_ORDINAL;
    }

    /**
     * Ordinals outside the table fall back to the plain number, e.g. 1 gives "ROWS" while -1 gives
     * "-1" and 5 gives "5".
     */
    public String getOrdinalMDX() {
        if (ordinal >= 0 && ordinal < ORDINALS.length) {
            return ORDINALS[ordinal];
        } else {
            return String.valueOf(ordinal);
        }
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("MDXAxis ").append(ordinal).append(" {");
        // Requires tuples to be set; entries are joined with ", " inside braces.
        for(int i = 0; i < tuples.length; i++) {
            if(i != 0) {
                sb.append(", ");
            }
            sb.append(tuples[i].toString());
        }
        sb.append("}");
        return sb.toString();
    }
}
