package com.ralnoro.solutions.odcs.client.query;

/**
 * Simple representation of an MDX slicer.  Functions exactly
 * as an MDX axis; its type distinguishes it from a normal axis.
 */
public class MDXSlicer extends MDXAxis {
    private static final long serialVersionUID = 1L;

    /**
     * Creates an empty MDX slicer.  Functions exactly as
     * described in MDXAxis().
     */
    public MDXSlicer() {
    }
    
    /**
     * Creates an MDX slicer that is initialized with the
     * specified tuple.  Since, by definition, a slicer
     * contains a single tuple, it is initialized with a
     * tuple array having a single element.
     * @param tuple tuple for slicer
     */
    public MDXSlicer(MDXTuple tuple) {
        // The ordinal stays -1 until getAxes(true) assigns one.
        super(-1, new MDXTuple[]{tuple});
    }
    
    /**
     * Gets the tuple for this slicer
     * @return slicer tuple
     */
    public MDXTuple getTuple() {
        // Returns null both when no tuples are set and when the array is empty.
        return (tuples == null || tuples.length == 0) ? null : tuples[0];
    }
    
    /**
     * Sets the tuple for this slicer
     * @param tuple tuple for this slicer
     */
    public void setTuple(MDXTuple tuple) {
        // Any extra tuples are replaced, which keeps the single-tuple shape of a slicer.
        tuples = new MDXTuple[]{tuple};
    }
}
