// Stand-in for the old javac's sun.tools.tree.SubtractExpression: the operator -.
package sun.tools.tree;

import sun.tools.java.Type;

public class SubtractExpression extends BinaryExpression
{
    public SubtractExpression(long where, Expression left, Expression right)
    {
        super(30, where, arithmetic(left, right), left, right);
    }

    public String toSource()
    {
        return "(" + left.toSource() + " - " + right.toSource() + ")";
    }
}
