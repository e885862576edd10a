// Stand-in for the old javac's sun.tools.tree.NotExpression: logical not.
package sun.tools.tree;

import sun.tools.java.Type;

public class NotExpression extends UnaryExpression
{
    public NotExpression(long where, Expression right)
    {
        super(37, where, Type.tBoolean, right);
    }

    public String toSource()
    {
        return "(!" + right.toSource() + ")";
    }
}
