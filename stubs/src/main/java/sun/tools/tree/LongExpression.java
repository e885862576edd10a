// Stand-in for the old javac's sun.tools.tree.LongExpression: a long literal (its value as the old compiler gave it).
package sun.tools.tree;

import sun.tools.java.Type;

public class LongExpression extends ConstantExpression
{
    public LongExpression(long where, long value)
    {
        super(where, Type.tLong, Long.valueOf(value));
    }
}
