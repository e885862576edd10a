// Stand-in for the old javac's sun.tools.tree.BooleanExpression: a boolean literal (its value as the old compiler gave it).
package sun.tools.tree;

import sun.tools.java.Type;

public class BooleanExpression extends ConstantExpression
{
    public BooleanExpression(long where, boolean value)
    {
        super(where, Type.tBoolean, Integer.valueOf(value ? 1 : 0));
    }
}
