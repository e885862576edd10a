// Stand-in for the old javac's sun.tools.tree.OrExpression: the operator ||.
package sun.tools.tree;

import sun.tools.java.Type;

public class OrExpression extends BinaryExpression
{
    public OrExpression(long where, Expression left, Expression right)
    {
        super(14, where, Type.tBoolean, left, right);
    }

    public String toSource()
    {
        return "(" + left.toSource() + " || " + right.toSource() + ")";
    }
}
