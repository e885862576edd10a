// Stand-in for the old javac's sun.tools.tree.GreaterOrEqualExpression: the operator >=.
package sun.tools.tree;

import sun.tools.java.Type;

public class GreaterOrEqualExpression extends BinaryExpression
{
    public GreaterOrEqualExpression(long where, Expression left, Expression right)
    {
        super(21, where, Type.tBoolean, left, right);
    }

    public String toSource()
    {
        return "(" + left.toSource() + " >= " + right.toSource() + ")";
    }
}
