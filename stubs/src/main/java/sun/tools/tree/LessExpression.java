// Stand-in for the old javac's sun.tools.tree.LessExpression: the operator <.
package sun.tools.tree;

import sun.tools.java.Type;

public class LessExpression extends BinaryExpression
{
    public LessExpression(long where, Expression left, Expression right)
    {
        super(24, where, Type.tBoolean, left, right);
    }

    public String toSource()
    {
        return "(" + left.toSource() + " < " + right.toSource() + ")";
    }
}
