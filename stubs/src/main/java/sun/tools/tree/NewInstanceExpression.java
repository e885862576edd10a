// Stand-in for the old javac's sun.tools.tree.NewInstanceExpression: new C(args).
package sun.tools.tree;

public class NewInstanceExpression extends Expression
{
    private final Expression[] args;

    public NewInstanceExpression(long where, Expression right, Expression[] args)
    {
        super(42, where, right.getType());
        this.args = args;
    }

    public Expression[] getArguments()
    {
        return args;
    }

    public String toSource()
    {
        return "new " + type + "(" + list(args) + ")";
    }
}
