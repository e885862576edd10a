// Stand-in for the old javac's sun.tools.tree.FieldExpression: a field of an object or class.
package sun.tools.tree;

import sun.tools.java.Identifier;
import sun.tools.java.Type;

public class FieldExpression extends Expression
{
    private final Expression right;
    private final Identifier id;

    public FieldExpression(long where, Expression right, Identifier id)
    {
        // Every field access is typed Object here, whatever the field; the old compiler finds the
        // field's own type when it checks the tree.
        super(46, where, Type.tObject);
        this.right = right;
        this.id = id;
    }

    public Expression getRight()
    {
        return right;
    }

    public Identifier getName()
    {
        return id;
    }

    public String toSource()
    {
        return right.toSource() + "." + id;
    }
}
