// Stand-in for the old javac's sun.tools.tree.ConstantExpression: a literal.
package sun.tools.tree;

import sun.tools.java.Type;

public class ConstantExpression extends Expression
{
    private final Object value;

    ConstantExpression(long where, Type type, Object value)
    {
        super(0, where, type);
        this.value = value;
    }

    public Object getValue()
    {
        return value;
    }

    public boolean isConstant()
    {
        return true;
    }

    public boolean isNonNull()
    {
        return true;
    }
}
