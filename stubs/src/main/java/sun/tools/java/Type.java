// Stand-in for the old javac's sun.tools.java.Type: an interned Java type, named by its signature.
package sun.tools.java;

import java.util.HashMap;
import java.util.Map;

public class Type
{
    private static final Map<String, Type> TYPES = new HashMap<>();
    protected final String typeSig;
    private final String javaName;

    public static final Type tVoid = prim("V", "void");
    public static final Type tBoolean = prim("Z", "boolean");
    public static final Type tByte = prim("B", "byte");
    public static final Type tChar = prim("C", "char");
    public static final Type tShort = prim("S", "short");
    public static final Type tInt = prim("I", "int");
    public static final Type tLong = prim("J", "long");
    public static final Type tFloat = prim("F", "float");
    public static final Type tDouble = prim("D", "double");
    public static final Type tObject = tClass(Identifier.lookup("java.lang.Object"));
    public static final Type tString = tClass(Identifier.lookup("java.lang.String"));

    protected Type(String typeSig, String javaName)
    {
        this.typeSig = typeSig;
        this.javaName = javaName;
    }

    private static Type prim(String sig, String name)
    {
        Type t = new Type(sig, name);
        TYPES.put(sig, t);
        return t;
    }

    public static synchronized Type tClass(Identifier className)
    {
        String sig = "L" + className.toString().replace('.', '/') + ";";
        return TYPES.computeIfAbsent(sig, s -> new Type(s, className.toString()));
    }

    public static synchronized Type tArray(Type elem)
    {
        return TYPES.computeIfAbsent("[" + elem.typeSig, s -> new ArrayType(s, elem));
    }

    public static Type tMethod(Type returnType)
    {
        return tMethod(returnType, new Type[0]);
    }

    public static synchronized Type tMethod(Type returnType, Type[] argTypes)
    {
        StringBuilder sb = new StringBuilder("(");
        for (Type t : argTypes)
            sb.append(t.typeSig);
        sb.append(')').append(returnType.typeSig);
        return TYPES.computeIfAbsent(sb.toString(), s -> new MethodType(s, returnType, argTypes));
    }

    /** The type of a class of the running VM. */
    public static Type forClass(Class<?> c)
    {
        if (c.isArray())
            return tArray(forClass(c.getComponentType()));
        if (c.isPrimitive())
            return TYPES.get(java.lang.reflect.Array.newInstance(c, 0).getClass().getName().substring(1));
        return tClass(Identifier.lookup(c.getName()));
    }

    public String getTypeSignature()
    {
        return typeSig;
    }

    public Type getElementType()
    {
        // This method and the two below throw IllegalStateException here, whereas the old
        // compiler's Type throws its own CompilerError for these calls.
        throw new IllegalStateException(javaName + " is no array");
    }

    public Type getReturnType()
    {
        throw new IllegalStateException(javaName + " is no method");
    }

    public Type[] getArgumentTypes()
    {
        throw new IllegalStateException(javaName + " is no method");
    }

    /** The old compiler's type code: boolean 0, byte 1, char 2, short 3, int 4, long 5, float 6, double 7, array 9, class 10, void 11, method 12. */
    public int getTypeCode()
    {
        int i = "ZBCSIJFD".indexOf(typeSig.charAt(0));
        if (i >= 0 && isPrimitive())
            return i;
        return "[LV(".indexOf(typeSig.charAt(0)) + 9;
    }

    public boolean inMask(int mask)
    {
        return ((1 << getTypeCode()) & mask) != 0;
    }

    public boolean isPrimitive()
    {
        return typeSig.length() == 1;
    }

    public boolean isNumeric()
    {
        return isPrimitive() && "BCSIJFD".indexOf(typeSig.charAt(0)) >= 0;
    }

    /** The class this type stands for, loaded by the given loader. */
    public Class<?> toClass(ClassLoader loader) throws ClassNotFoundException
    {
        if (isPrimitive())
            return primitiveClass();
        return Class.forName(typeSig.startsWith("[") ? typeSig.replace('/', '.') : javaName, false, loader);
    }

    private Class<?> primitiveClass()
    {
        switch (typeSig.charAt(0))
        {
            case 'V': return void.class;
            case 'Z': return boolean.class;
            case 'B': return byte.class;
            case 'C': return char.class;
            case 'S': return short.class;
            case 'I': return int.class;
            case 'J': return long.class;
            case 'F': return float.class;
            default: return double.class;
        }
    }

    public String toString()
    {
        return javaName;
    }
}
