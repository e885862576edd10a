// Stand-in for the old javac's sun.tools.java.ClassNotFound: a class the environment cannot find.
package sun.tools.java;

public class ClassNotFound extends Exception
{
    public Identifier name;

    public ClassNotFound(Identifier name)
    {
        super(name.toString());
        this.name = name;
    }
}
