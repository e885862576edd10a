// Stand-in for the old javac's sun.tools.tree.AddExpression: the operator +.
package sun.tools.tree;

import sun.tools.java.Type;

public class AddExpression extends BinaryExpression
{
    public AddExpression(long where, Expression left, Expression right)
    {
        super(29, where, arithmetic(left, right), left, right);
    }

    public String toSource()
    {
        return "(" + left.toSource() + " + " + right.toSource() + ")";
    }
}
