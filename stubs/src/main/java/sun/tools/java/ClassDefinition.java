// Stand-in for the old javac's sun.tools.java.ClassDefinition: a class and its members, read from a loaded class or built by the compiler.
package sun.tools.java;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class ClassDefinition implements Constants
{
    protected final ClassDeclaration declaration;
    protected final int modifiers;
    private final Class<?> loaded;
    protected final List<MemberDefinition> members = new ArrayList<>();

    protected ClassDefinition(ClassDeclaration declaration, int modifiers, Class<?> loaded)
    {
        this.declaration = declaration;
        this.modifiers = modifiers;
        this.loaded = loaded;
    }

    public ClassDeclaration getClassDeclaration()
    {
        return declaration;
    }

    public Identifier getName()
    {
        return declaration.getName();
    }

    public Type getType()
    {
        return Type.tClass(getName());
    }

    public int getModifiers()
    {
        return modifiers;
    }

    public List<MemberDefinition> getMembers()
    {
        return members;
    }

    public void addMember(MemberDefinition member)
    {
        members.add(member);
    }

    /** The public method of this name that the arguments fit most closely; null when none fits. */
    public MemberDefinition matchMethod(Environment env, ClassDefinition accessor, Identifier name, Type[] argTypes)
        throws AmbiguousMember, ClassNotFound
    {
        // This stub ignores the accessor and sees only public methods, while javac's own
        // matchMethod weighs access from the accessor.
        List<Executable> candidates = new ArrayList<>();
        for (Method m : loaded.getMethods())
            if (m.getName().equals(name.toString()))
                candidates.add(m);
        return match(env, candidates, argTypes);
    }

    /** The public constructor that the arguments fit most closely; null when none fits. */
    public MemberDefinition matchAnonConstructor(Environment env, ClassDefinition accessor, Type[] argTypes)
        throws AmbiguousMember, ClassNotFound
    {
        // This stub ignores the accessor and takes only public constructors, while javac's own
        // version checks access from the accessor.
        List<Executable> candidates = new ArrayList<>();
        for (Constructor<?> c : loaded.getConstructors())
            candidates.add(c);
        return match(env, candidates, argTypes);
    }

    private MemberDefinition match(Environment env, List<Executable> candidates, Type[] argTypes) throws AmbiguousMember
    {
        Executable best = null;
        MemberDefinition bestDef = null;
        for (Executable e : candidates)
        {
            Class<?>[] params = e.getParameterTypes();
            if (params.length != argTypes.length)
                continue;
            boolean fits = true;
            for (int i = 0; i < params.length && fits; i++)
                fits = env.isAssignable(argTypes[i], Type.forClass(params[i]));
            if (!fits)
                continue;
            MemberDefinition def = toMember(e);
            if (best == null || moreSpecific(env, e, best))
            {
                best = e;
                bestDef = def;
            }
            else if (!moreSpecific(env, best, e))
            {
                throw new AmbiguousMember(bestDef, def);
            }
        }
        return bestDef;
    }

    private static boolean moreSpecific(Environment env, Executable a, Executable b)
    {
        Class<?>[] pa = a.getParameterTypes();
        Class<?>[] pb = b.getParameterTypes();
        for (int i = 0; i < pa.length; i++)
            if (!env.isAssignable(Type.forClass(pa[i]), Type.forClass(pb[i])))
                return false;
        return true;
    }

    private MemberDefinition toMember(Executable e)
    {
        Class<?>[] params = e.getParameterTypes();
        Type[] argTypes = new Type[params.length];
        for (int i = 0; i < params.length; i++)
            argTypes[i] = Type.forClass(params[i]);
        boolean ctor = e instanceof Constructor;
        Type ret = ctor ? Type.tVoid : Type.forClass(((Method) e).getReturnType());
        int mods = e.getModifiers() & (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL);
        ClassDefinition owner = e.getDeclaringClass() == loaded ? this : new ClassDefinition(
            new ClassDeclaration(Identifier.lookup(e.getDeclaringClass().getName())), e.getDeclaringClass().getModifiers(), e.getDeclaringClass());
        return new MemberDefinition(owner, mods, Type.tMethod(ret, argTypes), ctor ? idInit : Identifier.lookup(e.getName()), null, null, null);
    }

    public boolean isInterface()
    {
        return Modifier.isInterface(modifiers);
    }

    static ClassDefinition forClass(Class<?> c)
    {
        return new ClassDefinition(new ClassDeclaration(Identifier.lookup(c.getName())), c.getModifiers(), c);
    }
}
