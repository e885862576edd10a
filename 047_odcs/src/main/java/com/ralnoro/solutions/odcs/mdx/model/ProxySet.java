/*
 * Wraps another set and forwards the sub-query requirement and sub-query gathering to it.
 * Subclasses supply realize and decide how the wrapped set's axis is changed.
 */
package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.odcs.mdx.interpreter.Dimensionality;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.query.IndexAxis;

/**
 * Model set that resolves to another model set.
 */
public abstract class ProxySet extends MDXSet {
    protected final MDXSet set;
    
    protected ProxySet(MDXSet set) {
        // The wrapped set's dimensionality is read at once, so the set must be non-null.
        this(set.getDimensionality(), set);
    }
    
    protected ProxySet(Dimensionality dimensionality, MDXSet set) {
        super(dimensionality);
        this.set = set;
        // Every proxy is marked as modified when realized, whatever the wrapped set reports.
        setModifiedWhenRealized(true);
    }
    
    /**
     * @return set.isSubQueryRequired()
     */
    @Override
    public boolean isSubQueryRequired() {
        return set.isSubQueryRequired();
    }

    @Override
    public SubQuery gatherSubQueries(QueryContext context, IndexAxis scopeAxis) {
        return set.gatherSubQueries(context, scopeAxis);
    }
}
