/*
 * Keeps the first count members of the set after ignored members are dropped. If a third argument
 * is given, the set is first ordered by it in BDESC order. Unlike the shared default, the third
 * argument may be left out.
 */
package com.ralnoro.solutions.odcs.mdx.function;

import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.model.MDXSet;
import com.ralnoro.solutions.odcs.mdx.model.NonIgnoredSet;
import com.ralnoro.solutions.odcs.mdx.model.SortOrder;
import com.ralnoro.solutions.odcs.mdx.model.SortedSubSet;
import com.ralnoro.solutions.odcs.mdx.model.SubSet;

public final class TopCountFunction
extends TopBottomSetFunction
{

    private TopCountFunction() { }

    @Override
    protected void validateArgumentCount(int argCnt)
    {
        validateArgumentCount(argCnt, 2, 3);
    }
    
    @Override
    protected Element evaluate(MDXSet set, Number count, Expression expr)
    {
        evaluateLiteralCount(set, count);
        set = new NonIgnoredSet(set);
        if (expr != null)
        {
            return new SortedSubSet(set, expr, SortOrder.BDESC, count);
        }
        // count.intValue() truncates here too, e.g. 3.8 keeps the members at positions 0 to 2.
        return new SubSet(set, 0, count.intValue());
    }

}
