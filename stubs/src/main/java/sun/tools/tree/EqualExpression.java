// Stand-in for the old javac's sun.tools.tree.EqualExpression: the operator ==.
package sun.tools.tree;

import sun.tools.java.Type;

public class EqualExpression extends BinaryExpression
{
    public EqualExpression(long where, Expression left, Expression right)
    {
        super(20, where, Type.tBoolean, left, right);
    }

    public String toSource()
    {
        return "(" + left.toSource() + " == " + right.toSource() + ")";
    }
}
