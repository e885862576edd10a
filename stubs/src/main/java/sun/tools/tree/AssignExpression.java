// Stand-in for the old javac's sun.tools.tree.AssignExpression: the operator =.
package sun.tools.tree;

import sun.tools.java.Type;

public class AssignExpression extends BinaryExpression
{
    public AssignExpression(long where, Expression left, Expression right)
    {
        super(1, where, left.getType(), left, right);
    }

    public String toSource()
    {
        return "(" + left.toSource() + " = " + right.toSource() + ")";
    }
}
