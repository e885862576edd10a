// Stand-in for the old javac's sun.tools.tree.TypeExpression: a type named in an expression.
package sun.tools.tree;

import sun.tools.java.Type;

public class TypeExpression extends Expression
{
    public TypeExpression(long where, Type type)
    {
        super(147, where, type);
    }

    public String toSource()
    {
        return type.toString();
    }
}
