// Stand-in for the old javac's sun.tools.tree.NewArrayExpression: new T[]{...} or new T[n].
package sun.tools.tree;

import sun.tools.java.Type;

public class NewArrayExpression extends Expression
{
    private final Expression[] dims;
    private final Expression init;

    public NewArrayExpression(long where, Expression right, Expression[] dims)
    {
        this(where, right, dims, null);
    }

    public NewArrayExpression(long where, Expression right, Expression[] dims, Expression init)
    {
        super(41, where, Type.tArray(right.getType()));
        this.dims = dims;
        this.init = init;
    }

    public Expression[] getDimensions()
    {
        return dims;
    }

    public Expression getInitializer()
    {
        return init;
    }

    public String toSource()
    {
        if (init != null)
            return "new " + type + " " + init.toSource();
        String t = type.toString();
        return "new " + t.substring(0, t.indexOf('[')) + "[" + list(dims) + "]" + t.substring(t.indexOf('[') + 2);
    }
}
