/*
 * Subclass of MethodExpression that adds nothing but its type, so a prateff call is built like any
 * other method call yet can be recognised with instanceof.
 */
package com.ralnoro.solutions.formula.compiler;

import sun.tools.java.MemberDefinition;
import sun.tools.tree.Expression;
import sun.tools.tree.MethodExpression;

/**
 * A call of the prateff function, told apart from other calls by the addressing logic.
 */
public class FormulaPRateMethodExpression extends MethodExpression {

    public FormulaPRateMethodExpression(long where, Expression right, MemberDefinition md, Expression[] args) {
        super(where, right, md, args);
    }
}
