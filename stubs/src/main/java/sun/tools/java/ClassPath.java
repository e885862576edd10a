// Stand-in for the old javac's sun.tools.java.ClassPath: the class path the compiler resolves names against.
package sun.tools.java;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ClassPath
{
    private final ClassLoader loader;
    private final String path;

    /** Entries are separated by ';' or the platform's path separator; entries that do not exist are left out. */
    public ClassPath(String path)
    {
        this.path = path;
        List<URL> urls = new ArrayList<>();
        StringTokenizer st = new StringTokenizer(path, ";" + File.pathSeparator);
        while (st.hasMoreTokens())
        {
            File f = new File(st.nextToken());
            if (!f.exists())
                continue;
            try
            {
                urls.add(f.toURI().toURL());
            }
            catch (MalformedURLException e)
            {
                throw new IllegalArgumentException(e);
            }
        }
        ClassLoader parent = Thread.currentThread().getContextClassLoader();
        loader = new URLClassLoader(urls.toArray(new URL[0]), parent != null ? parent : ClassPath.class.getClassLoader());
    }

    public String toString()
    {
        return path;
    }

    public ClassLoader getClassLoader()
    {
        return loader;
    }
}
