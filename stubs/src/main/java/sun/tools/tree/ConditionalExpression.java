// Stand-in for the old javac's sun.tools.tree.ConditionalExpression: cond ? left : right.
package sun.tools.tree;

public class ConditionalExpression extends Expression
{
    private final Expression cond;
    private final Expression left;
    private final Expression right;

    public ConditionalExpression(long where, Expression cond, Expression left, Expression right)
    {
        // The left operand alone sets the type, so c ? 1 : 2.0 gets int here, where Java gives
        // double.
        super(13, where, left.getType());
        this.cond = cond;
        this.left = left;
        this.right = right;
    }

    public Expression getCondition()
    {
        return cond;
    }

    public Expression getLeft()
    {
        return left;
    }

    public Expression getRight()
    {
        return right;
    }

    public String toSource()
    {
        return "(" + cond.toSource() + " ? " + left.toSource() + " : " + right.toSource() + ")";
    }
}
