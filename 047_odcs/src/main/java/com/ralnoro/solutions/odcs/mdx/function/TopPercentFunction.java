/*
 * Builds a PercentSumSet over the non-ignored members, ordered by the third argument in BDESC,
 * using the number as its percentage. All three arguments are required, since the inherited count
 * rule is kept.
 */
package com.ralnoro.solutions.odcs.mdx.function;

import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.model.MDXSet;
import com.ralnoro.solutions.odcs.mdx.model.NonIgnoredSet;
import com.ralnoro.solutions.odcs.mdx.model.PercentSumSet;
import com.ralnoro.solutions.odcs.mdx.model.SortOrder;

public final class TopPercentFunction
extends TopBottomSetFunction
{

    private TopPercentFunction() { }

    @Override
    protected Element evaluate(MDXSet set, Number val, Expression expr)
    {
        return new PercentSumSet(new NonIgnoredSet(set), expr, SortOrder.BDESC, val);
    }

}
