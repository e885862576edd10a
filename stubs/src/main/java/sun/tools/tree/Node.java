// Stand-in for the old javac's sun.tools.tree.Node: a node of the expression tree.
package sun.tools.tree;

public class Node
{
    protected final int op;
    protected final long where;

    Node(int op, long where)
    {
        this.op = op;
        this.where = where;
    }

    public int getOp()
    {
        return op;
    }

    public long getWhere()
    {
        return where;
    }

    /** This node as Java source text. */
    public String toSource()
    {
        throw new UnsupportedOperationException(getClass().getName());
    }
}
