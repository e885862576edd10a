// Stand-in for the old javac's sun.tools.tree.StringExpression: a String literal (its value as the old compiler gave it).
package sun.tools.tree;

import sun.tools.java.Type;

public class StringExpression extends ConstantExpression
{
    public StringExpression(long where, String value)
    {
        super(where, Type.tString, value);
    }
}
