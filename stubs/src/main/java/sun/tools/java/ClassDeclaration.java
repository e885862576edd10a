// Stand-in for the old javac's sun.tools.java.ClassDeclaration: a class name and its definition.
package sun.tools.java;

public final class ClassDeclaration
{
    private final Identifier name;
    private ClassDefinition definition;
    private int status;

    public ClassDeclaration(Identifier name)
    {
        this.name = name;
    }

    public Identifier getName()
    {
        return name;
    }

    public ClassDefinition getClassDefinition()
    {
        return definition;
    }

    public void setDefinition(ClassDefinition definition, int status)
    {
        this.definition = definition;
        this.status = status;
    }

    public int getStatus()
    {
        return status;
    }
}
