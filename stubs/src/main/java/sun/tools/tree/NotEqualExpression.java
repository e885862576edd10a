// Stand-in for the old javac's sun.tools.tree.NotEqualExpression: the operator !=.
package sun.tools.tree;

import sun.tools.java.Type;

public class NotEqualExpression extends BinaryExpression
{
    public NotEqualExpression(long where, Expression left, Expression right)
    {
        super(19, where, Type.tBoolean, left, right);
    }

    public String toSource()
    {
        return "(" + left.toSource() + " != " + right.toSource() + ")";
    }
}
