package com.ralnoro.solutions.util;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Class ClassLoaderUtil provides a number of utilities for analyzing and manipulating the behavior of the class loader.
 * 
 */
public class ClassLoaderUtil
{
    /**
     * Convenience method to get just the class path pertinent to compiling given a substring
     * 
     * @return semicolon-separated class path, or null if no jar matches
     */
    public String getCompileClassPath(final String checkString)
    {
        String fullClasspath = null;
        int numToAdd = 0;
        final ArrayList classPath = (ArrayList)getCurrentClasspath();
        final int numFiles = classPath.size();
        
        int i = 0;
        String testString = "";
        for (i = 0; i < numFiles; i++)
        {
            testString = (String)classPath.get(i);
            // Only entries containing checkString and ending in ".jar" are kept; returns null
            // rather than an empty string when none match.
            if (testString.indexOf(checkString) >= 0 && testString.endsWith(".jar"))
            {
                // Stripping "file:/" and turning slashes into backslashes produces a Windows-style
                // path, joined with ';' regardless of File.pathSeparator.
                if (testString.indexOf("file:/") == 0)
                    testString = testString.substring(6);
                testString = testString.replace('/', '\\');
                if (numToAdd == 0)
                {
                    fullClasspath = testString;
                }
                else
                {
                    fullClasspath = fullClasspath + ";" + testString;
                }
                numToAdd++;
            }
        }
        return fullClasspath;
    }

    /**
     * Gets the full current classpath, with date information appended
     * 
     * @return array of String pairs with classpath entry and date
     */
    public String[][] getCurrentClasspathWithTimestamps()
    {
        final List paths = new ClassLoaderUtil().getCurrentClasspath();
        final String[][] pathsWDates = new String[paths.size()][];

        for (int i = 0; i < paths.size(); i++)
        {
            String classpathLocation = (String)paths.get(i);
            // The "file:/" prefix is removed so File can test the path; other URL schemes are
            // passed to File unchanged.
            if (classpathLocation.startsWith("file:/"))
                classpathLocation = classpathLocation.substring(File.separatorChar == '/' ? 5 : 6);

            // The timestamp stays null for paths that do not exist and is empty for directories.
            String time = null;
            final File f = new File(classpathLocation);
            if (f.exists())
            {
                if (f.isFile())
                    time = new Timestamp(f.lastModified()).toString();
                else
                    time = "";
            }
            pathsWDates[i] = new String[]
            { classpathLocation, time };
        }

        return pathsWDates;
    }

    /**
     * Convenience method to get just the class path pertinent to runtime given a checkString
     * 
     * @return List of Strings
     */
    public ArrayList getRuntimeClassPath(final String checkString)
    {
        final ArrayList classPath = new ArrayList();
        // Unlike getCompileClassPath, entries are returned as found, with no prefix stripping or
        // separator change.
        final ArrayList currentClasspath = (ArrayList)getCurrentClasspath();
        final int numFiles = currentClasspath.size();

        int i = 0;
        String testString = "";
        for (i = 0; i < numFiles; i++)
        {
            testString = (String)currentClasspath.get(i);
            if (testString.indexOf(checkString) >= 0 && testString.endsWith(".jar"))
                classPath.add(testString);
        }
        return classPath;
    }

    /**
     * Convenience method to get the full current classpath, including jars from WEB-INF/lib
     * 
     * @return List of Strings
     */
    public List getCurrentClasspath()
    {
        final List cp = new ArrayList();
        final Map done = new HashMap();
        // Loaders reachable from this class's loader are walked first; WEB-INF/lib scanning then
        // adds jars the loaders did not report.
        getClasspath(cp, done, getClass().getClassLoader());
        checkWEBINFLib(cp);
        return cp;
    }

    /**
     * this methods sees if we have to look at the jar files that are in WEB-INF/lib. if we do then we add the file URIs to the list if they
     * are there
     */
    protected void checkWEBINFLib(final List cp)
    {
        // The size is fixed before the loop so jars appended during the scan are not themselves
        // scanned.
        final int cpsize = cp.size();
        final Map checkedAlready = new HashMap();
        for (int i = 0; i < cpsize; i++)
        {
            final String el = (String)cp.get(i);
            int webinflibspot = el.indexOf("/WEB-INF/lib/");
            if (webinflibspot < 0)
                webinflibspot = el.indexOf("\\WEB-INF\\lib\\");

            // A match at index 0 is skipped as well as no match, since the test is strictly
            // greater than zero.
            if (webinflibspot > 0)
            {
                // The forward-slash marker length is used for both forms; both markers are 13
                // characters, so the cut lands after the final separator either way.
                final String webinflibpath = el.substring(0, webinflibspot + "/WEB-INF/lib/".length());
                if (checkedAlready.get(webinflibpath) != null)
                {
                    // already checked
                    continue;
                }
                final File webinflib = new File(webinflibpath.startsWith("file:/") ? webinflibpath.substring(File.separatorChar == '/' ? 5 : 6) : webinflibpath);
                if (webinflib.exists() && webinflib.isDirectory())
                {
                    final String[] filelist = webinflib.list();
                    if (filelist != null)
                    {
                        for (int f = 0; f < filelist.length; f++)
                        {
                            if (!filelist[f].endsWith(".jar"))
                                continue;
                            final String filepath = webinflibpath + filelist[f];
                            // contains is a linear search, so adding n jars costs O(n) per check
                            // on a List.
                            if (!cp.contains(filepath))
                                cp.add(filepath);
                        }
                    }
                }
                checkedAlready.put(webinflibpath, webinflibpath);
            }
        }
    }

    static Class urlArrayClass;
    static Class stringClass;

    protected void getClasspath(final List cp, final Map done, final Object o)
    {
        if (o == null)
            return; // no class loader
        // done is keyed on identity-sensitive equality of loaders and prevents endless recursion
        // through cycles between loaders and their finders.
        if (done.get(o) != null)
            return; // don't look at the class loader more than once
        done.put(o, o);

        boolean dochildren = true;
        URL[] urls = null;
        if (!(o instanceof URLClassLoader))
        {
            // see if it has a urls getter under one of the known method names
            for (int i = 0; i < urlArrayMethods.length; i++)
            {
                // Only public no-argument methods whose return type name is URL[] qualify; the
                // first matching name in urlArrayMethods wins.
                final Method gum = getMethod(o.getClass(), urlArrayMethods[i], urlArrayClass == null ? (urlArrayClass = classForName("[Ljava.net.URL;")) : urlArrayClass);
                if (gum != null)
                {
                    try
                    {
                        urls = (URL[])gum.invoke(o);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // The search stops at the first method found even if invoking it failed,
                    // leaving urls null so the String getters are tried next.
                    break;
                }
            }
        }
        else
        {
            urls = ((URLClassLoader)o).getURLs();
        }
        if (urls != null)
        {
            for (int i = 0; i < urls.length; ++i)
            {
                final String urlstring = urls[i].toString();
                if (!cp.contains(urlstring))
                {
                    cp.add(urlstring);
                }
            }
        }
        else
        {
            String cpstring = null;
            for (int i = 0; i < stringMethods.length; i++)
            {
                final Method sgm = getMethod(o.getClass(), stringMethods[i], stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
                if (sgm == null)
                {
                    continue;
                }
                try
                {
                    cpstring = (String)sgm.invoke(o);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // A found getter that returned null or threw still counts as found, and an empty
                // string then suppresses child traversal below.
                if (cpstring == null)
                {
                    cpstring = "";
                }
                break;
            }
            if (cpstring != null)
            {
                int count = 0;
                // count tallies tokens so that an empty class path string turns off the search of
                // finder objects.
                for (final StringTokenizer st = new StringTokenizer(cpstring, File.pathSeparator); st.hasMoreTokens(); ++count)
                {
                    final String token = st.nextToken();
                    if (!cp.contains(token))
                        cp.add(token);
                }
                if (count == 0)
                    dochildren = false;
            }
        }

        if (dochildren)
        {
            // Finder objects returned by these getters are walked recursively through this method,
            // which also accepts non-loader objects.
            final Method[] methods = o.getClass().getMethods();
            for (int i = 0; i < methods.length; i++)
            {
                for (int n = 0; n < loaderMethods.length; n++)
                {
                    if (loaderMethods[n].equals(methods[i].getName()))
                    {
                        try
                        {
                            getClasspath(cp, done, methods[i].invoke(o));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }
        // Parents are followed last, so entries of child loaders come before those of their
        // parents in the list.
        if (o instanceof ClassLoader)
        {
            getClasspath(cp, done, ((ClassLoader)o).getParent());
        }
    }

    protected Method getMethod(final Class cl, final String methodname, final Class rettype)
    {
        Method m = null;

        try
        {
            m = cl.getMethod(methodname);
            // getMethod throws rather than returning null when absent; the catch below turns that
            // into a null result.
            if ((null == m) || (null == rettype))
                return null;
            // Return types are compared by name so a type loaded by a different loader still
            // matches.
            if (!m.getReturnType().getName().equals(rettype.getName()))
                 m = null;
        }
        catch (Exception e)
        {
        } // if we can't find it then just skip it.

        return m;
    }

    static String[] urlArrayMethods =
    {"getAllURLs", "getClasspath", "getCodebase", "getDefaultCodebase"}; // the method names to look
                                                                            // for getting urls
    static String[] stringMethods =
    {"getClassPath", "getClasspath",}; // the method names to look for
                                        // getting the class path String
    static String[] loaderMethods =
    {"getClassFinder", "getManifestFinder"}; // the method names that
                                                // might point class
                                                // loaders

    /**
     * loadCustomClass
     * 
     * @param jarFile - File with libraries to include in the path for the class name being loaded
     * @param className - class to instantiate and return
     * @return Object containing the loaded class
     */
    public Object loadCustomClass(final String jarFile, final String className) throws IOException, InstantiationException, IllegalAccessException, ClassNotFoundException
    {
        final File ef = new File(jarFile);
        final URL[] jars = new URL[]
        { ef.toURL() };

        // Each call replaces the shared static loader, so earlier custom loaders are no longer
        // referenced here; the new loader delegates to this class's loader first.
        urlClassLoader = new URLClassLoader(jars, getClass().getClassLoader());

        final Class customClass = urlClassLoader.loadClass(className);
        // The class needs an accessible no-argument constructor; a new instance is created on
        // every call.
        return customClass.newInstance();
    }

    static URLClassLoader urlClassLoader = null;

    static Class classForName(final String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
