// Stand-in for the old javac's sun.tools.java.MemberDefinition: a field, method or constructor of a class.
package sun.tools.java;

public class MemberDefinition implements Constants
{
    private final ClassDefinition clazz;
    private final int modifiers;
    private final Type type;
    private final Identifier name;
    private final IdentifierToken[] argNames;
    private final IdentifierToken[] exceptions;
    private final Object value;

    public MemberDefinition(ClassDefinition clazz, int modifiers, Type type, Identifier name,
                            IdentifierToken[] argNames, IdentifierToken[] exceptions, Object value)
    {
        this.clazz = clazz;
        this.modifiers = modifiers;
        this.type = type;
        this.name = name;
        this.argNames = argNames;
        this.exceptions = exceptions;
        this.value = value;
    }

    public ClassDefinition getClassDefinition()
    {
        return clazz;
    }

    public Identifier getName()
    {
        return name;
    }

    public Type getType()
    {
        return type;
    }

    public int getModifiers()
    {
        return modifiers;
    }

    public boolean isStatic()
    {
        return (modifiers & M_STATIC) != 0;
    }

    public boolean isMethod()
    {
        // This tests only the member's type, so it is also true for constructors here; the old
        // compiler's isMethod excludes constructors and initializers.
        return type instanceof MethodType;
    }

    public boolean isConstructor()
    {
        return name == idInit;
    }

    public IdentifierToken[] getArguments()
    {
        return argNames;
    }

    public IdentifierToken[] getExceptionIds()
    {
        return exceptions;
    }

    /** The initial value of a field, or the body of a method. */
    public Object getValue()
    {
        return value;
    }

    public String toString()
    {
        return clazz.getName() + "." + name + type.getTypeSignature();
    }
}
