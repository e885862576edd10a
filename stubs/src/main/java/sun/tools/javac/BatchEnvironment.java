// Stand-in for the old javac's sun.tools.javac.BatchEnvironment: the top environment of a compile run.
package sun.tools.javac;

import sun.tools.java.ClassPath;
import sun.tools.java.Environment;

public class BatchEnvironment extends Environment
{
    public BatchEnvironment(ClassPath classPath)
    {
        super(classPath);
    }
}
