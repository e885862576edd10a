// Stand-in for the old javac's sun.tools.tree.UnaryExpression: an operator with one operand.
package sun.tools.tree;

import sun.tools.java.Type;

public class UnaryExpression extends Expression
{
    protected final Expression right;

    UnaryExpression(int op, long where, Type type, Expression right)
    {
        super(op, where, type);
        this.right = right;
    }

    public Expression getRight()
    {
        return right;
    }
}
