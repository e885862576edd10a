/*
 * Builds a SortedSumSet over the non-ignored members, ordered by the third argument in BDESC, with
 * the number as its target sum. All three arguments are required by the inherited rule.
 */
package com.ralnoro.solutions.odcs.mdx.function;

import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.model.MDXSet;
import com.ralnoro.solutions.odcs.mdx.model.NonIgnoredSet;
import com.ralnoro.solutions.odcs.mdx.model.SortOrder;
import com.ralnoro.solutions.odcs.mdx.model.SortedSumSet;

public final class TopSumFunction
extends TopBottomSetFunction
{

    private TopSumFunction() { }
    
    @Override
    protected Element evaluate(MDXSet set, Number val, Expression expr)
    {
        return new SortedSumSet(new NonIgnoredSet(set), expr, SortOrder.BDESC, val);
    }
    
}
