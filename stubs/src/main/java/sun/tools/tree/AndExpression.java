// Stand-in for the old javac's sun.tools.tree.AndExpression: the operator &&.
package sun.tools.tree;

import sun.tools.java.Type;

public class AndExpression extends BinaryExpression
{
    public AndExpression(long where, Expression left, Expression right)
    {
        super(15, where, Type.tBoolean, left, right);
    }

    public String toSource()
    {
        return "(" + left.toSource() + " && " + right.toSource() + ")";
    }
}
