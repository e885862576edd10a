// Stand-in for the old javac's sun.tools.tree.ConstantExpression: a literal.
package sun.tools.tree;

import sun.tools.java.Type;

public class ConstantExpression extends Expression
{
    private final Object value;

    ConstantExpression(long where, Type type, Object value)
    {
        // Every literal is built with op 0 here, whatever its kind; in the old compiler each kind
        // of literal, such as an int or a boolean value, has its own op code.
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

    public String toSource()
    {
        if (type == Type.tString)
        {
            StringBuilder sb = new StringBuilder("\"");
            for (char c : ((String) value).toCharArray())
                sb.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' || c > '~' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            return sb.append('"').toString();
        }
        if (type == Type.tBoolean)
            return ((Integer) value).intValue() != 0 ? "true" : "false";
        if (type == Type.tShort)
            return "((short) " + value + ")";
        if (type == Type.tDouble || type == Type.tFloat)
        {
            double d = ((Number) value).doubleValue();
            String box = type == Type.tDouble ? "Double" : "Float";
            if (Double.isNaN(d))
                return box + ".NaN";
            if (Double.isInfinite(d))
                return box + (d > 0 ? ".POSITIVE_INFINITY" : ".NEGATIVE_INFINITY");
            return value + (type == Type.tDouble ? "d" : "f");
        }
        return value + (type == Type.tLong ? "L" : "");
    }
}
