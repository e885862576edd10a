// Stand-in for the old javac's sun.tools.tree.Expression: a typed expression.
package sun.tools.tree;

import sun.tools.java.Type;

public class Expression extends Node
{
    protected Type type;

    public Expression(int op, long where, Type type)
    {
        super(op, where);
        this.type = type;
    }

    public Type getType()
    {
        return type;
    }

    /** The value of a constant; null otherwise. */
    public Object getValue()
    {
        return null;
    }

    public boolean isConstant()
    {
        return false;
    }

    public boolean isNonNull()
    {
        return false;
    }
}
