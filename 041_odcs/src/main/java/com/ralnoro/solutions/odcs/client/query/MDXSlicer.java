package com.ralnoro.solutions.odcs.client.query;

/**
 * An axis holding at most one tuple, always replaced wholesale by setTuple.
 */
public class MDXSlicer extends MDXAxis {

    public MDXSlicer() {
        // NOOP
    }

    public MDXSlicer(MDXTuple tuple) {
        // Ordinal -1 until MDXQuery.getAxes(true) places it after the regular axes.
        super(-1, new MDXTuple[] {tuple});
    }

    /** @return The tuple for the slicer */
    public MDXTuple getTuple() {
        // Null when no tuple is held, either because tuples is null or the array is empty.
        return tuples == null || tuples.length == 0 ? null : tuples[0];
    }

    /** Sets the tuple for the slicer */
    public void setTuple(MDXTuple slicerTuple) {
        tuples = new MDXTuple[] {slicerTuple};
    }
}
