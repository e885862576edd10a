// Stand-in for the old javac's sun.tools.java.Identifier: an interned name.
package sun.tools.java;

import java.util.HashMap;
import java.util.Map;

public final class Identifier
{
    private static final Map<String, Identifier> TABLE = new HashMap<>();
    private final String name;

    private Identifier(String name)
    {
        this.name = name;
    }

    public static synchronized Identifier lookup(String name)
    {
        return TABLE.computeIfAbsent(name, Identifier::new);
    }

    /** The part after the last dot. */
    public Identifier getName()
    {
        return lookup(name.substring(name.lastIndexOf('.') + 1));
    }

    public String toString()
    {
        return name;
    }
}
