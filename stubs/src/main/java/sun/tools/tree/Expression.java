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

    /** Expressions as a comma-separated list. */
    static String list(Expression[] args)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; args != null && i < args.length; i++)
            sb.append(i > 0 ? ", " : "").append(args[i] == null ? "null" : args[i].toSource());
        return sb.toString();
    }
}
