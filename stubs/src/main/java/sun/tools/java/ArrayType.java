// Stand-in for the old javac's sun.tools.java.ArrayType: an array type.
package sun.tools.java;

public final class ArrayType extends Type
{
    private final Type elem;

    ArrayType(String typeSig, Type elem)
    {
        super(typeSig, elem + "[]");
        this.elem = elem;
    }

    public Type getElementType()
    {
        return elem;
    }
}
