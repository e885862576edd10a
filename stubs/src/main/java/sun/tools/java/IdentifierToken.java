// Stand-in for the old javac's sun.tools.java.IdentifierToken: a name at a source position.
package sun.tools.java;

public class IdentifierToken
{
    private final long where;
    private final Identifier id;

    public IdentifierToken(Identifier id)
    {
        this(0, id);
    }

    public IdentifierToken(long where, Identifier id)
    {
        this.where = where;
        this.id = id;
    }

    public Identifier getName()
    {
        return id;
    }

    public long getWhere()
    {
        return where;
    }

    public String toString()
    {
        return id.toString();
    }
}
