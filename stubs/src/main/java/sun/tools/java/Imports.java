// Stand-in for the old javac's sun.tools.java.Imports: the imports of a compilation unit.
package sun.tools.java;

public class Imports
{
    private final Environment env;

    public Imports(Environment env)
    {
        this.env = env;
    }

    public Environment newEnvironment(Environment outer)
    {
        // The environment returned here is a plain one that never consults the imports, while the
        // old compiler's Imports gives one that resolves names through them.
        return new Environment(outer);
    }
}
