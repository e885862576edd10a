// Stand-in for the old javac's sun.tools.tree.NegativeExpression: unary minus.
package sun.tools.tree;

public class NegativeExpression extends UnaryExpression
{
    public NegativeExpression(long where, Expression right)
    {
        // Keeps the operand's type with no promotion of byte, short or char to int, unlike Java,
        // where -s for a short s is int.
        super(36, where, right.getType(), right);
    }

    public String toSource()
    {
        return "(-" + right.toSource() + ")";
    }
}
