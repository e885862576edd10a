/*
 * Default ExpressionVisitor in which every visit method rejects its node with
 * UnsupportedOperationException carrying the node's text. The one exception is visitName, which
 * converts a plain name to a dotted name and forwards it to visitDottedName. Subclasses override
 * only the node kinds they can handle, so any other node stops resolution with an exception
 * instead of being passed over.
 */
package com.ralnoro.solutions.odcs.mdx.interpreter;

import com.ralnoro.solutions.mdx.ast.BinaryExpression;
import com.ralnoro.solutions.mdx.ast.CaseExpression;
import com.ralnoro.solutions.mdx.ast.DottedName;
import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.mdx.ast.ExpressionList;
import com.ralnoro.solutions.mdx.ast.ExpressionVisitor;
import com.ralnoro.solutions.mdx.ast.Function;
import com.ralnoro.solutions.mdx.ast.Name;
import com.ralnoro.solutions.mdx.ast.NullExpression;
import com.ralnoro.solutions.mdx.ast.NullLiteral;
import com.ralnoro.solutions.mdx.ast.NumberExpression;
import com.ralnoro.solutions.mdx.ast.StringExpression;
import com.ralnoro.solutions.mdx.ast.UnaryExpression;

public class ExpressionVisitorAdapter
implements ExpressionVisitor
{

    /**
     * Protected, so instances come only from subclasses or this package.
     */
    protected ExpressionVisitorAdapter() { }

    public Expression visitBinaryExpression(BinaryExpression expr)
    {
        throw new UnsupportedOperationException(expr.toString());
    }

    public Expression visitCaseExpression(CaseExpression expr)
    {
        throw new UnsupportedOperationException(expr.toString());
    }

    public Expression visitDottedName(DottedName name)
    {
        throw new UnsupportedOperationException(name.toString());
    }

    public Expression visitFunction(Function function)
    {
        throw new UnsupportedOperationException(function.toString());
    }

    public Expression visitList(ExpressionList list)
    {
        throw new UnsupportedOperationException(list.toString());
    }

    /**
     * Because of this forwarding, a subclass that overrides visitDottedName also handles plain
     * names without overriding visitName, and ElementResolver relies on that.
     */
    public Expression visitName(Name name)
    {
        return visitDottedName(name.asDottedName());
    }

    public Expression visitNull(NullExpression expr)
    {
        throw new UnsupportedOperationException(expr.toString());
    }

    public Expression visitNULL(NullLiteral expr)
    {
        throw new UnsupportedOperationException(expr.toString());
    }

    public Expression visitNumber(NumberExpression expr)
    {
        throw new UnsupportedOperationException(expr.toString());
    }

    public Expression visitSet(ExpressionList list)
    {
        throw new UnsupportedOperationException(list.toString());
    }

    public Expression visitString(StringExpression expr)
    {
        throw new UnsupportedOperationException(expr.toString());
    }

    public Expression visitTuple(ExpressionList list)
    {
        throw new UnsupportedOperationException(list.toString());
    }

    public Expression visitUnaryExpression(UnaryExpression expr)
    {
        throw new UnsupportedOperationException(expr.toString());
    }

}
