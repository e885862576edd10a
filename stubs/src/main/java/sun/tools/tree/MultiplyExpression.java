// Stand-in for the old javac's sun.tools.tree.MultiplyExpression: the operator *.
package sun.tools.tree;

import sun.tools.java.Type;

public class MultiplyExpression extends BinaryExpression
{
    public MultiplyExpression(long where, Expression left, Expression right)
    {
        super(33, where, arithmetic(left, right), left, right);
    }

    public String toSource()
    {
        return "(" + left.toSource() + " * " + right.toSource() + ")";
    }
}
