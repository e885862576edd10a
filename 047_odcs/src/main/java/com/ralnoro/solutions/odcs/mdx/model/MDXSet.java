package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.odcs.mdx.MDXException;
import com.ralnoro.solutions.odcs.mdx.interpreter.Dimensionality;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.query.IndexAxis;

/**
 * A set of tuples arranged by MDX query axis, having compatible dimensionality.
 * 
 * Members and tuple expressions resolve to @link MDXSet
 * 
 * <br/>
 * <code>
 * ( [A], [B] )    &rarr;  Set of a single tuple (A,B)
 * <br/>
 * [Measures].[Revenue] + [Measures].[Costs] &rarr; Set of single tuple having expression value (Revenue + Costs)
 * </code>
 */
public abstract class MDXSet implements AsMDXSet, Element {
    /**
     * Shared empty set with empty dimensionality; because it is shared, it must not be mutated.
     */
    public static final MDXSet EMPTY_SET = new TupleSet(Dimensionality.EMPTY_DIMS);

    /**
     * True for sets whose realized axis can differ from their input; ProxySet sets it.
     */
    private boolean modifiedWhenRealized;

    
    private Dimensionality dims;
    
    /**
     * Set dimensionality.
     * 
     * For example, the Filter predicate of the query 
     * <code> SELECT FILTER( [Prod1]&times;[2007] ) ON COLUMNS , [actual]  ON ROWS FROM Cube </code>
     * has dimensionality <code>([Prod], [Time])</code>, 
     * but the dimensionality of the slicer axis is <code>Dimensionality.EMPTY_DIMS</code>.
     * 
     * @param dimensionality
     */
    public MDXSet( Dimensionality dimensionality ) {
        this.dims = dimensionality;
    }
    
    public Dimensionality getDimensionality() {
        return dims;
    }

    protected void setDimensionality(Dimensionality dims) {
        this.dims = dims;
    }

    public abstract IndexAxis realize(QueryContext context, IndexAxis scopeAxis);
    
    public abstract SubQuery gatherSubQueries( QueryContext context, IndexAxis scopeAxis );
    
    
    /**
     * @return this
     */
    public MDXSet asMDXSet( QueryContext cube ) {
        return this;
    }
    
    /**
     * Axis with no tuples and a null array of excluded members
     * 
     * @param ordinal
     * @return axis without tuples
     */
    public IndexAxis getEmptyAxis( QueryContext context, int ordinal ) {
        // There is one zero-length member array per dimension, so the dimension layout is kept
        // while the axis has no tuples.
        int[] cubeDimIdxs = getDimensionality().getDimensionIndexes();
        int[][] mbrIdxs = new int[cubeDimIdxs.length][0];
        return new IndexAxis(ordinal, cubeDimIdxs, mbrIdxs, null);

    }
    
    /**
     * Validate that set is valid and compatible with given dimensionality
     * 
     * @param d
     */
    protected void validateCompatible( Dimensionality d ) {
        Dimensionality thisd = getDimensionality();
        // Reference equality is checked first as a shortcut before the compatibility test.
        if ( ! ( d == thisd || thisd.isCompatibleWith(d) ) ) {
            throw new MDXException("incompatible dimensionality");
        }
    }

    /**
     * Plain sets realize directly; QuerySet overrides this to return true.
     */
    public boolean isSubQueryRequired() {
        return false;
    }

    public boolean isModifiedWhenRealized() {
        return modifiedWhenRealized;
    }

    public void setModifiedWhenRealized(boolean modified) {
        this.modifiedWhenRealized = modified;
    }
}
