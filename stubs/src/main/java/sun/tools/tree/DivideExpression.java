// Stand-in for the old javac's sun.tools.tree.DivideExpression: the operator /.
package sun.tools.tree;

import sun.tools.java.Type;

public class DivideExpression extends BinaryExpression
{
    public DivideExpression(long where, Expression left, Expression right)
    {
        super(31, where, arithmetic(left, right), left, right);
    }

    public String toSource()
    {
        return "(" + left.toSource() + " / " + right.toSource() + ")";
    }
}
