// Stand-in for the old javac's sun.tools.tree.DoubleExpression: a double literal (its value as the old compiler gave it).
package sun.tools.tree;

import sun.tools.java.Type;

public class DoubleExpression extends ConstantExpression
{
    public DoubleExpression(long where, double value)
    {
        super(where, Type.tDouble, Double.valueOf(value));
    }
}
