// Stand-in for the old javac's sun.tools.tree.GreaterExpression: the operator >.
package sun.tools.tree;

import sun.tools.java.Type;

public class GreaterExpression extends BinaryExpression
{
    public GreaterExpression(long where, Expression left, Expression right)
    {
        super(22, where, Type.tBoolean, left, right);
    }

    public String toSource()
    {
        return "(" + left.toSource() + " > " + right.toSource() + ")";
    }
}
