// Stand-in for the old javac's sun.tools.tree.Statement: a statement.
package sun.tools.tree;

public class Statement extends Node
{
    Statement(int op, long where)
    {
        super(op, where);
    }
}
