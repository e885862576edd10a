// Stand-in for the old javac's sun.tools.tree.IdentifierExpression: a name: a local, parameter, field or class.
package sun.tools.tree;

import sun.tools.java.Identifier;
import sun.tools.java.Type;

public class IdentifierExpression extends Expression
{
    private final Identifier id;

    public IdentifierExpression(long where, Identifier id)
    {
        super(60, where, Type.tClass(id));
        this.id = id;
    }

    public Identifier getName()
    {
        return id;
    }

    public String toSource()
    {
        return id.toString();
    }
}
