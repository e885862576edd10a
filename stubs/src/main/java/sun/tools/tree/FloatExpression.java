// Stand-in for the old javac's sun.tools.tree.FloatExpression: a float literal (its value as the old compiler gave it).
package sun.tools.tree;

import sun.tools.java.Type;

public class FloatExpression extends ConstantExpression
{
    public FloatExpression(long where, float value)
    {
        super(where, Type.tFloat, Float.valueOf(value));
    }
}
