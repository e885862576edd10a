package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.mdx.ast.Name;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.query.IndexAxis;

/**
 * Represents Named @link Expression of MDX set and resolves to @link MDXSet
 * 
 * The realized axis is cached after the first realization.
 * 
 * <br/>
 * <code>
 * WITH SET [Customer Set] AS ORDER(Year.Children,[Revenue], DESC )<br/>
 *     SELECT {[Revenue]} on COLUMNS,  [Customer Set] on ROWS<br/>
 *     FROM [Cube] <br/>
 * </code>
 * <br/>
 * is equivalent to<br/>
 *<br/>
 * <code>
 *     SELECT {[Revenue]} on COLUMNS, <br/>
 *           ORDER(Year.Children,[Revenue], DESC )  on ROWS<br/>
 *     FROM [Cube] <br/>
 * </code>
 */
public final class NamedSet extends ProxySet {
    /**
     * Cached after the first realize call, and the scope axis of later calls is disregarded. Reuse
     * is only valid for the same cube context.
     */
    private IndexAxis realizedAxis;
    
    /**
     * The name is not stored.
     */
    public NamedSet( Name name, MDXSet set) {
        super(set);
    }
    
    @Override
    public boolean isSubQueryRequired() {
        return false;
    }
    
    /**
     * Realizes immediately and wraps the axis, so no deferred query is gathered.
     */
    public SubQuery gatherSubQueries( QueryContext context, IndexAxis scopeAxis ) {
        //no need for a subQuery
        return new SubQuery(realize(context, scopeAxis));
    }

    public IndexAxis realize(QueryContext context, IndexAxis scopeAxis) {
        if (realizedAxis == null) {
            realizedAxis = set.realize(context, scopeAxis);
        }
        return realizedAxis;
    }
}
