// Stand-in for the old javac's sun.tools.tree.LessOrEqualExpression: the operator <=.
package sun.tools.tree;

import sun.tools.java.Type;

public class LessOrEqualExpression extends BinaryExpression
{
    public LessOrEqualExpression(long where, Expression left, Expression right)
    {
        super(23, where, Type.tBoolean, left, right);
    }

    public String toSource()
    {
        return "(" + left.toSource() + " <= " + right.toSource() + ")";
    }
}
