// Stand-in for the old javac's sun.tools.tree.CompoundStatement: a block of statements.
package sun.tools.tree;

public class CompoundStatement extends Statement
{
    private final Statement[] args;

    public CompoundStatement(long where, Statement[] args)
    {
        super(105, where);
        this.args = args;
    }

    public Statement[] getStatements()
    {
        return args;
    }

    public String toSource()
    {
        StringBuilder sb = new StringBuilder("{\n");
        for (Statement s : args)
            sb.append("        ").append(s.toSource()).append('\n');
        return sb.append("    }").toString();
    }
}
