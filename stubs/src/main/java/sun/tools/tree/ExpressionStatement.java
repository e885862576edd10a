// Stand-in for the old javac's sun.tools.tree.ExpressionStatement: an expression used as a statement.
package sun.tools.tree;

public class ExpressionStatement extends Statement
{
    private final Expression expr;

    public ExpressionStatement(long where, Expression expr)
    {
        super(106, where);
        this.expr = expr;
    }

    public Expression getExpression()
    {
        return expr;
    }

    public String toSource()
    {
        return expr.toSource() + ";";
    }
}
