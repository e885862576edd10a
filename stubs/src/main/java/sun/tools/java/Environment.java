// Stand-in for the old javac's sun.tools.java.Environment: the compiler's view of the classes it can see.
package sun.tools.java;

import java.util.HashMap;
import java.util.Map;

public class Environment implements Constants
{
    private final Environment parent;
    private final ClassPath classPath;
    private final Map<Identifier, ClassDefinition> defined = new HashMap<>();

    public Environment(Environment parent)
    {
        this.parent = parent;
        this.classPath = parent.classPath;
    }

    protected Environment(ClassPath classPath)
    {
        this.parent = null;
        this.classPath = classPath;
    }

    /** The class path this environment resolves names against. */
    public String getClassPathString()
    {
        return classPath.toString();
    }

    public ClassLoader getClassLoader()
    {
        return classPath.getClassLoader();
    }

    /** A class this compiler defines, otherwise one the class path holds. */
    public ClassDefinition getClassDefinition(Identifier name) throws ClassNotFound
    {
        for (Environment e = this; e != null; e = e.parent)
        {
            ClassDefinition c = e.defined.get(name);
            if (c != null)
                return c;
        }
        try
        {
            // This stub finds a class by loading it without initialization through the class
            // path's loader, so a class that fails to link also counts as not found; javac read
            // the class file itself.
            return ClassDefinition.forClass(Class.forName(name.toString(), false, getClassLoader()));
        }
        catch (ClassNotFoundException | LinkageError e)
        {
            throw new ClassNotFound(name);
        }
    }

    public void define(ClassDefinition c)
    {
        defined.put(c.getName(), c);
    }

    public MemberDefinition makeMemberDefinition(Environment origEnv, long where, ClassDefinition clazz, String doc, int modifiers,
                                                 Type type, Identifier name, IdentifierToken[] argNames,
                                                 IdentifierToken[] expIds, Object value)
    {
        // The where position and doc text are dropped in this stub, unlike javac, whose members
        // report them through getWhere and getDocumentation.
        MemberDefinition m = new MemberDefinition(clazz, modifiers, type, name, argNames, expIds, value);
        clazz.addMember(m);
        return m;
    }

    /** Method invocation conversion: identity, primitive widening, or reference widening. */
    public boolean isAssignable(Type from, Type to)
    {
        if (from == to)
            return true;
        if (from.isPrimitive() || to.isPrimitive())
        {
            if (!from.isNumeric() || !to.isNumeric())
                return false;
            String order = "BSIJFD";
            char f = from.getTypeSignature().charAt(0);
            char t = to.getTypeSignature().charAt(0);
            if (f == 'C')
                return "IJFD".indexOf(t) >= 0;
            return t != 'C' && order.indexOf(f) < order.indexOf(t);
        }
        if (to == Type.tObject)
            return true;
        try
        {
            return to.toClass(getClassLoader()).isAssignableFrom(from.toClass(getClassLoader()));
        }
        catch (ClassNotFoundException e)
        {
            return false;
        }
    }
}
