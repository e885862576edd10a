// Stand-in for the old javac's sun.tools.tree.ArrayExpression: an array initializer {a, b, ...}.
package sun.tools.tree;

import sun.tools.java.Type;

public class ArrayExpression extends Expression
{
    private final Expression[] args;

    public ArrayExpression(long where, Expression[] args)
    {
        // The first element sets the type in this stub, while Java uses the declared one.
        super(57, where, args.length > 0 && args[0] != null ? Type.tArray(args[0].getType()) : Type.tArray(Type.tObject));
        this.args = args;
    }

    public Expression[] getArguments()
    {
        return args;
    }

    public String toSource()
    {
        return "{" + list(args) + "}";
    }
}
