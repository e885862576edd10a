/*
 * Turns MDX syntax-tree nodes into interpreter elements by visiting them. Names go to the
 * context's name resolver, functions to its function library, braces become sets and parentheses
 * become tuples through a TupleResolver. Each visit leaves its answer in the single result field,
 * which resolve reads and then clears, so nested nodes can be resolved recursively. The resolver
 * registers itself on the QueryContext it is built with, which also holds the name resolver and
 * function library. resolveMember, resolveSet and resolveTuple convert the element to the
 * requested kind or raise MDXException.
 */
package com.ralnoro.solutions.odcs.mdx.interpreter;

import com.ralnoro.solutions.mdx.ast.BinaryExpression;
import com.ralnoro.solutions.mdx.ast.DottedName;
import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.mdx.ast.ExpressionList;
import com.ralnoro.solutions.mdx.ast.Function;
import com.ralnoro.solutions.mdx.ast.NullLiteral;
import com.ralnoro.solutions.mdx.ast.NumberExpression;
import com.ralnoro.solutions.mdx.ast.StringExpression;
import com.ralnoro.solutions.odcs.mdx.MDXException;
import com.ralnoro.solutions.odcs.mdx.function.MDXFunctionLibrary;
import com.ralnoro.solutions.odcs.mdx.model.AsMDXSet;
import com.ralnoro.solutions.odcs.mdx.model.AsMember;
import com.ralnoro.solutions.odcs.mdx.model.AsTuple;
import com.ralnoro.solutions.odcs.mdx.model.MDXSet;
import com.ralnoro.solutions.odcs.mdx.model.Member;
import com.ralnoro.solutions.odcs.mdx.model.SuperSet;
import com.ralnoro.solutions.odcs.mdx.model.Tuple;

import java.util.List;

/**
 * Expression visitor that, by virtue of {@link #resolve(Expression)}, resolves distinct
 * sub-expressions in a query into zero or more {@link Element} objects.
 */
public class ElementResolver
extends ExpressionVisitorAdapter
{

    private QueryContext context;
    /**
     * Holds a visit's answer only between accept and the end of resolve, and is null at every
     * other time.
     */
    private Element result;

    public ElementResolver(QueryContext context)
    {
        this.context = context;
        // Makes this resolver reachable through the context, so code that is given only the
        // context can resolve sub-expressions.
        context.elementResolver = this;
    }

    private NameResolver getNameResolver() { return context.nameResolver; }
    private MDXFunctionLibrary getMDXFunctionLibrary() { return context.funcLib; }

    /**
     * Resolves the given <code>expression</code> into an instance of {@link Element}.
     * @param expression the AST node to be evaluated
     * @return an instance of {@link Element}.
     */
    public Element resolve(Expression expression)
    {
        // A non-null slot here would mean an outer answer is still pending, which is why visit
        // methods assign result only after their own nested resolve calls return.
        assert result == null;
        Element rv;
        try
        {
            expression.accept(this);
            assert result != null;
        }
        finally
        {
            // Clearing in finally also resets the slot when a visit throws, so the next call's
            // assertion still holds.
            rv = result;
            result = null;
        }
        return rv;
    }

    /**
     * Resolves first, then converts, and any element that cannot act as the requested kind raises
     * MDXException naming the expression; the set and tuple variants below work the same way.
     */
    public Member resolveMember(Expression expression)
    {
        Element e = resolve(expression);
        if (e instanceof AsMember)
        {
            return ((AsMember) e).asMember();
        }
        throw new MDXException("Unable to resolve expression to a member: " + expression);
    }

    public MDXSet resolveSet(Expression expression)
    {
        Element e = resolve(expression);
        if (e instanceof AsMDXSet)
        {
            // Conversion to a set needs the query context, while member and tuple conversion do
            // not.
            return ((AsMDXSet) e).asMDXSet(context);
        }
        throw new MDXException("Unable to resolve expression to a set: " + expression);
    }

    public Tuple resolveTuple(Expression expression)
    {
        Element element = resolve(expression);
        if (element instanceof AsTuple)
        {
            return ((AsTuple) element).asTuple();
        }
        throw new MDXException("Unable to resolve expression to a tuple: " + expression);
    }

    /** {@inheritDoc} */
    @Override
    public Expression visitBinaryExpression(BinaryExpression expr)
    {
        // Binary, NULL, number and string nodes are accepted but set no result, so resolve returns
        // null for them.
        return expr;
    }

    /** {@inheritDoc} */
    @Override
    public Expression visitDottedName(DottedName name)
    {
        result = getNameResolver().resolve(name);
        return name;
    }

    /** {@inheritDoc} */
    @Override
    public Expression visitFunction(Function function)
    {
        MDXFunctionLibrary lib = getMDXFunctionLibrary();
        result = lib.evaluate(function, context);
        return function;
    }

    /** {@inheritDoc} */
    @Override
    public Expression visitNULL(NullLiteral expr)
    {
        return expr;
    }

    /** {@inheritDoc} */
    @Override
    public Expression visitNumber(NumberExpression expr)
    {
        return expr;
    }

    /** {@inheritDoc} */
    @Override
    public Expression visitSet(ExpressionList list)
    {
        List<Expression> exprs = list.expressions();
        int exprCnt = exprs.size();
        if (exprCnt == 1)
        {
            // A single-entry brace list is converted directly, e.g. {x} yields whatever x turns
            // into through asMDXSet.
            Element e = resolve(exprs.get(0));
            if (e instanceof AsMDXSet)
            {
                result = ((AsMDXSet) e).asMDXSet(context);
                return list;
            }
            throw new RuntimeException("Invalid set element: " + e);
        }
        else
        {
            // With several entries, rv starts null. The first entry is used as is when it is
            // already an MDXSet, and otherwise seeds a new SuperSet. internalSet records whether
            // rv is that SuperSet.
            MDXSet rv = null;
            boolean internalSet = false;
            for (Expression expr : exprs)
            {
                Element e = resolve(expr);
                if (rv == null)
                {
                    if (e instanceof MDXSet)
                    {
                        rv = (MDXSet) e;
                    }
                    else if (e instanceof AsMDXSet)
                    {
                        SuperSet ss = new SuperSet();
                        rv = ss.add((AsMDXSet) e, context);
                        internalSet = true;
                    }
                    else
                    {
                        throw new RuntimeException("Invalid set element: " + e);
                    }
                }
                else 
                {
                    if (e instanceof AsMDXSet)
                    {
                        // Wrap the first set in a SuperSet once more elements have to be added
                        if (!internalSet)
                        {
                            // A first entry that was already an MDXSet is wrapped only now, when a
                            // second entry has to be added to it.
                            SuperSet ss = new SuperSet();
                            rv = ss.add(rv);
                            internalSet = true;
                        }
                        ((SuperSet) rv).add((AsMDXSet) e, context);
                    }
                    else
                    {
                        throw new RuntimeException("Invalid set element: " + e);
                    }
                }
            }
            // Reached for an empty brace list, {}, which resolves to the shared empty set.
            if (rv == null)
            {
                rv = MDXSet.EMPTY_SET;
            }
            result = rv;
        }
        return list;
    }

    /** {@inheritDoc} */
    @Override
    public Expression visitString(StringExpression expr)
    {
        return expr;
    }

    /** {@inheritDoc} */
    @Override
    public Expression visitTuple(ExpressionList list)
    {
        // The TupleResolver accumulates across the accept calls, and getTuple is read only after
        // every child has been visited.
        TupleResolver tupleBuilder = new TupleResolver(context);
        for (Expression expr : list.expressions())
        {
            expr.accept(tupleBuilder);
        }
        result = tupleBuilder.getTuple();
        return list;
    }

}
