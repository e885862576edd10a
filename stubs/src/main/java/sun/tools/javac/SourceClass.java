// Stand-in for the old javac's sun.tools.javac.SourceClass: a class the compiler builds from trees; it has no code generator (see README).
package sun.tools.javac;

import java.io.IOException;
import java.io.OutputStream;

import sun.tools.java.ClassDeclaration;
import sun.tools.java.ClassDefinition;
import sun.tools.java.ClassNotFound;
import sun.tools.java.Environment;
import sun.tools.java.Identifier;
import sun.tools.java.IdentifierToken;

public class SourceClass extends ClassDefinition
{
    private final Environment toplevel;
    private final IdentifierToken superClass;
    private final IdentifierToken[] interfaces;

    public SourceClass(Environment toplevel, long where, ClassDeclaration declaration, String documentation, int modifiers,
                       IdentifierToken superClass, IdentifierToken[] interfaces, SourceClass outerClass, Identifier localName)
    {
        super(declaration, modifiers, null);
        this.toplevel = toplevel;
        this.superClass = superClass;
        this.interfaces = interfaces;
        toplevel.define(this);
    }

    public IdentifierToken getSuperClassId()
    {
        return superClass;
    }

    public IdentifierToken[] getInterfaceIds()
    {
        return interfaces;
    }

    /** Checks that the super class and interfaces can be found. */
    public void check(Environment env) throws ClassNotFound
    {
        if (superClass != null)
            env.getClassDefinition(superClass.getName());
        if (interfaces != null)
            for (IdentifierToken t : interfaces)
                if (t != null)
                    env.getClassDefinition(t.getName());
    }

    /** Class bytes are not produced by this stand-in. */
    public void compile(OutputStream out) throws IOException
    {
        throw new UnsupportedOperationException("no code generator for " + getName() + " in this build (see README)");
    }
}
