// Stand-in for the old javac's sun.tools.tree.ShortExpression: a short literal (its value as the old compiler gave it).
package sun.tools.tree;

import sun.tools.java.Type;

public class ShortExpression extends ConstantExpression
{
    public ShortExpression(long where, short value)
    {
        super(where, Type.tShort, Integer.valueOf(value));
    }
}
