// Stand-in for the old javac's sun.tools.tree.ConvertExpression: a cast or conversion to a type.
package sun.tools.tree;

import sun.tools.java.Type;

public class ConvertExpression extends UnaryExpression
{
    public ConvertExpression(long where, Type type, Expression right)
    {
        super(55, where, type, right);
    }

    public String toSource()
    {
        return "((" + type + ") " + right.toSource() + ")";
    }
}
