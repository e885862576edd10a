// Stand-in for the old javac's sun.tools.tree.ReturnStatement: return e;
package sun.tools.tree;

public class ReturnStatement extends Statement
{
    private final Expression expr;

    public ReturnStatement(long where, Expression expr)
    {
        super(94, where);
        this.expr = expr;
    }

    public Expression getExpression()
    {
        return expr;
    }

    public String toSource()
    {
        return expr == null ? "return;" : "return " + expr.toSource() + ";";
    }
}
