// Stand-in for the old javac's sun.tools.java.MethodType: a method's type.
package sun.tools.java;

public final class MethodType extends Type
{
    private final Type returnType;
    private final Type[] argTypes;

    MethodType(String typeSig, Type returnType, Type[] argTypes)
    {
        super(typeSig, typeSig);
        this.returnType = returnType;
        this.argTypes = argTypes.clone();
    }

    public Type getReturnType()
    {
        return returnType;
    }

    public Type[] getArgumentTypes()
    {
        return argTypes.clone();
    }
}
