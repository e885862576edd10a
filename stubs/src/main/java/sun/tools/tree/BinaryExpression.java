// Stand-in for the old javac's sun.tools.tree.BinaryExpression: an operator with two operands.
package sun.tools.tree;

import sun.tools.java.Type;

public class BinaryExpression extends Expression
{
    protected final Expression left;
    protected final Expression right;

    BinaryExpression(int op, long where, Type type, Expression left, Expression right)
    {
        super(op, where, type);
        this.left = left;
        this.right = right;
    }

    public Expression getLeft()
    {
        return left;
    }

    public Expression getRight()
    {
        return right;
    }

    /** The type of arithmetic on two operands: String if either is one, else the wider number type. */
    static Type arithmetic(Expression left, Expression right)
    {
        Type l = left.getType();
        Type r = right.getType();
        if (l == Type.tString || r == Type.tString)
            return Type.tString;
        for (Type t : new Type[] {Type.tDouble, Type.tFloat, Type.tLong})
            if (l == t || r == t)
                return t;
        return Type.tInt;
    }
}
