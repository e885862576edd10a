/*
 * Shared argument handling for the top/bottom set functions. evaluate resolves the first argument
 * to a set, requires the second to be a literal number and rejects an empty third argument, then
 * passes all three to the subclass's evaluate(MDXSet, Number, Expression). By default exactly
 * three arguments are accepted. A subclass that allows two gets a null expression instead.
 */
package com.ralnoro.solutions.odcs.mdx.function;

import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.mdx.ast.NullExpression;
import com.ralnoro.solutions.mdx.ast.NumberExpression;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.mdx.model.MDXSet;

import java.util.List;

/**
 * Base class for function classes that implement {@code TopCount},
 * {@code TopSum}, {@code TopPercent}, etc.
 */
abstract class TopBottomSetFunction
extends MDXFunction
{
    
    @Override
    protected void validateArgumentCount(int argCnt)
    {
        validateArgumentCount(argCnt, 3, 3);
    }

    @Override
    protected Element evaluate(QueryContext xctx, List<Expression> args)
    {
        MDXSet set = resolveAsSet(xctx, args.get(0), 0);
        Expression numberExpr = args.get(1);
        if (!(numberExpr instanceof NumberExpression)) { throwIllegalArgumentException(1, "a number"); }
        Number value = ((NumberExpression) numberExpr).getValue();
        Expression expr = null;
        // Subclasses that permit only two arguments reach here without a third, and expr stays
        // null for them.
        if (args.size() > 2)
        {
            expr = args.get(2);
            if (expr instanceof NullExpression)
            {
                throwIllegalArgumentException(3, String.format("Function '%s' requires a non-empty third argument.", name()));
            }
        }
        return evaluate(set, value, expr);
    }
    
    protected abstract Element evaluate(MDXSet set, Number val, Expression expr);

    /**
     * Checks only the lower bound: a negative count is rejected and there is no upper limit.
     */
    protected void evaluateLiteralCount(MDXSet set, Number numVal)
    {
        // intValue truncates, so 2.9 is checked as 2 and -0.5 passes as 0.
        int count = numVal.intValue();
        if (count < 0)
        {
            throw newIllegalArgumentException(1, " out of range");
        }
    }
    
}
