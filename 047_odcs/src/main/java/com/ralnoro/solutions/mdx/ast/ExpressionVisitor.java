/*
 * Each method returns an Expression, so a visitor can hand back the node itself or a rebuilt one;
 * the three ExpressionList kinds get separate methods, and visitNull serves empty arguments while
 * visitNULL serves the NULL literal.
 */
package com.ralnoro.solutions.mdx.ast;

/**
 * Visits the nodes of an MDX expression tree; each node's accept calls the method of its kind.
 */
public interface ExpressionVisitor {
    Expression visitBinaryExpression(BinaryExpression expr);

    Expression visitCaseExpression(CaseExpression expr);

    Expression visitDottedName(DottedName name);

    Expression visitFunction(Function function);

    Expression visitList(ExpressionList list);

    Expression visitName(Name name);

    Expression visitNull(NullExpression expr);

    Expression visitNULL(NullLiteral expr);

    Expression visitNumber(NumberExpression expr);

    Expression visitSet(ExpressionList list);

    Expression visitString(StringExpression expr);

    Expression visitTuple(ExpressionList list);

    Expression visitUnaryExpression(UnaryExpression expr);
}
