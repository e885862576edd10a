/*
 * MethodExpression that also keeps the called function's Identifier and exposes the inherited args
 * array by count and by index, so the addressing logic can read a call's name and its arguments.
 */
package com.ralnoro.solutions.formula.compiler;

import sun.tools.java.Identifier;
import sun.tools.java.MemberDefinition;
import sun.tools.tree.Expression;
import sun.tools.tree.MethodExpression;

/**
 * A call of an address function (virtualchild, exclude, or a function constructor) that keeps the
 * function's name and arguments for the addressing logic.
 */
public class FormulaSpecialMethodExpression extends MethodExpression {

    private final Identifier function;

    public FormulaSpecialMethodExpression(long where, Identifier function, Expression right, MemberDefinition md, Expression[] args) {
        super(where, right, md, args);
        this.function = function;
    }

    public Identifier getFunction() {
        return function;
    }

    public int sizeOfArguments() {
        // A null args array counts as zero arguments.
        return args == null ? 0 : args.length;
    }

    /**
     * i must lie between 0 and sizeOfArguments() - 1; there is no check here, so any other value
     * throws from the array access.
     */
    public Expression getArgument(int i) {
        return args[i];
    }
}
