// Stand-in for the old javac's sun.tools.tree.MethodExpression: a method call.
package sun.tools.tree;

import sun.tools.java.Identifier;
import sun.tools.java.MemberDefinition;
import sun.tools.java.Type;

public class MethodExpression extends Expression
{
    protected final Expression right;
    protected final Identifier id;
    protected final MemberDefinition field;
    protected final Expression[] args;

    public MethodExpression(long where, Expression right, Identifier id, Expression[] args)
    {
        // A call built from a bare name is typed Object here; the old compiler finds the method
        // and its return type when it checks the tree.
        super(47, where, Type.tObject);
        this.right = right;
        this.id = id;
        this.field = null;
        this.args = args;
    }

    public MethodExpression(long where, Expression right, MemberDefinition field, Expression[] args)
    {
        super(47, where, field.getType().getReturnType());
        this.right = right;
        this.id = field.getName();
        this.field = field;
        this.args = args;
    }

    public Expression getRight()
    {
        return right;
    }

    public Identifier getName()
    {
        return id;
    }

    public MemberDefinition getField()
    {
        return field;
    }

    public Expression[] getArguments()
    {
        return args;
    }

    /** A static method is called on its declaring class, any other on the target expression. */
    public String toSource()
    {
        String target;
        if (field != null && field.isStatic())
            target = field.getClassDefinition().getName().toString();
        else
            target = right == null ? "this" : right.toSource();
        return target + "." + id + "(" + list(args) + ")";
    }
}
