// Stand-in for the old javac's sun.tools.tree.IntExpression: a int literal (its value as the old compiler gave it).
package sun.tools.tree;

import sun.tools.java.Type;

public class IntExpression extends ConstantExpression
{
    public IntExpression(long where, int value)
    {
        super(where, Type.tInt, Integer.valueOf(value));
    }
}
