package com.ralnoro.solutions.util;

import com.ralnoro.util.Util;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.jar.JarFile;

import org.apache.log4j.Logger;

/**
 * Utility class providing methods to simplify accessing constituent jars of the application.
 */
public final class JarsUtil {
    private final static String SAS_CLASSPATH_SYSTEM_PROPERTY = "sas.app.class.dirs";

    private final static String CLASSPATH_SYSTEM_PROPERTY = "java.class.path";

    private final static String EXT_DIRS_SYSTEM_PROPERTY = "java.ext.dirs";

    private final static String SUN_BOOT_PATH_SYSTEM_PROPERTY = "sun.boot.class.path";

    /**
     * Platform path separator, ";" on Windows and ":" elsewhere, used to split classpath-style
     * property values.
     */
    private final static String PATH_DELIMITOR = System.getProperty("path.separator");

    /**
     * Simply provides individual jars a mechanism to apply logic to determine
     * if an entry in a directory represents a jar file. Current logic is to return true if the 
     * entry ends with ".jar".
     */
    private static FilenameFilter JAR_FILTER = new FilenameFilter()
                                             {
                                                 // The match is case sensitive and ignores dir, so
                                                 // "A.JAR" is rejected, and a directory named "x.jar"
                                                 // would pass the filter.
                                                 public boolean accept(File dir, String name)
                                                 {
                                                     return name.endsWith(".jar");
                                                 }
                                             };

    /**
     * Private constructor; this class only provides static methods.
     */
    private JarsUtil() {}

    /**
     * Method returns the jar file whose name matches <code>filename</code>.
     * @param filename The jar name to be referenced. This may be the full path 
     * @return The jar or <code>null</code> if no jar was found matching 
     * <code>filename</code>.
     */
    public static JarFile getJar(String filename)
    {
        JarFile jar = null;
        
        jar = getJarFromSASClassPath(filename);
        if (jar != null)
        {
            return jar;
        }
        
        jar = getJarFromSystemClassPath(filename);
        if (jar != null)
        {
            return jar;
        }

        jar = getJarFromExtensionsClassPath(filename);
        if (jar != null)
        {
            return jar;
        }

        jar = getJarFromBootClassPath(filename);

        return jar;
    }

    /**
     * Method returns the jar file whose name matches <code>filename</code>. Only the
     * sas.app.class.dirs is searched.
     * @param filename The jar name to be located. This may be the full path 
     * @return The jar or <code>null</code> if no jar was found matching 
     * <code>filename</code>.
     */
    public static JarFile getJarFromSASClassPath(String filename)
    {
        List jars = getSASClassPathJars();
        JarFile file = findJar(filename, jars);

        return file;
    }

    /**
     * Method returns the jar file whose name matches <code>filename</code>. Only the
     * java.ext.dirs is searched.
     * @param filename The jar name to be located. may be the full path 
     * @return The jar or <code>null</code> if no jar was found matching 
     * <code>filename</code>.
     */
    public static JarFile getJarFromExtensionsClassPath(String filename)
    {
        List jars = getExtensionsClassPathJars();
        JarFile file = findJar(filename, jars);

        return file;
    }

    /**
     * Method returns the jar file whose name matches <code>filename</code>. Only the
     * java.class.path is searched.
     * @param filename The jar name to be located. may be the full path 
     * @return The jar or <code>null</code> if no jar was found matching 
     * <code>filename</code>.
     */
    public static JarFile getJarFromSystemClassPath(String filename)
    {
        List jars = getSystemClassPathJars();
        JarFile file = findJar(filename, jars);

        return file;
    }

 
    /**
     * Method returns the jar file whose name matches <code>filename</code>. Only the
     * sun.boot.class.path is searched.
     * @param filename The jar name to be located. may be the full path
     * @return The jar or <code>null</code> if no jar was found matching 
     * <code>filename</code>.
     */
    public static JarFile getJarFromBootClassPath(String filename)
    {
        List jars = getBootClassPathJars();
        JarFile file = findJar(filename, jars);

        return file;
    }

    /**
     * Method returns a list of all of the <code>JarFile</code> objects 
     * associated with the sas classpath.
     * @return A list of <code>JarFile</code> elements in all of the sas classpath.
     */
    public static List getSASClassPathJars()
    {
        List jars = getJarFilesFromSystemProperty(SAS_CLASSPATH_SYSTEM_PROPERTY);

        return jars;
    }
    
    /**
     * Method returns a list of all of the <code>JarFile</code> objects 
     * associated with the extensions classpath.
     * @return A list of <code>JarFile</code> elements in all of the extensions 
     * classpath.
     */
    public static List getExtensionsClassPathJars()
    {
        List jars = getJarFilesFromSystemProperty(EXT_DIRS_SYSTEM_PROPERTY);

        return jars;
    }

    /**
     * Method returns a list of all of the <code>JarFile</code> objects 
     * associated with the system classpath.
     * @return A list of <code>JarFile</code> elements in all of the system 
     * classpath.
     */
    public static List getSystemClassPathJars()
    {
        List jars = getJarFilesFromSystemProperty(CLASSPATH_SYSTEM_PROPERTY);

        return jars;
    }

    /**
     * Method returns a list of all of the <code>JarFile</code> objects 
     * associated with the boot classpath.
     * @return A list of <code>JarFile</code> elements in all of the boot 
     * classpath.
     */
    public static List getBootClassPathJars()
    {
        List jars = null;
        
        // The boot path property is only read on a Sun JVM; other vendors always get an empty
        // list, never null.
        if (Util.JVMVendorIsSunMicrosystems())
        {
            jars = getJarFilesFromSystemProperty(SUN_BOOT_PATH_SYSTEM_PROPERTY);
        }
        
        if (jars == null)
        {
            jars = new ArrayList();        
        }
        
        return jars;
    }
    
    /**
     * Method returns a list of all of the <code>JarFile</code> objects
     * found in the <code>path</code>.
     * @param path A directory to be searched for jar files.
     * @return A list of <code>JarFile</code> elements found in <code>path</code> 
     * @throws IllegalArgumentException if the file/directory does not exist or is
     * not a directory.
     */
    public static List getJars(String path)
    {
        File file = new File(path);
        List jars = JarsUtil.getJars(file);
        
        return jars;        
    }

    /**
     * Method returns a list of all of the <code>JarFile</code> objects
     * found in the <code>path</code>.
     * @param path A directory to be searched for jar files.
     * @return A list of <code>JarFile</code> elements found in <code>file</code> 
     * @throws IllegalArgumentException if the file/directory does not exist or is
     * not a directory.
     */
    public static List getJars(File path)
    {
        List jars = null;

        if (path.exists() && path.isDirectory())
        {
            jars = findJars(path, null);
        }
        else
        {
            throw new IllegalArgumentException("The specified file does not exist or is not a directory: " + path);
        }
        
        return jars;        
    }

    /**
     * Returns a list of <code>JarFile</code> objects associated with each of the jar 
     * files contained directly within <code>searchDir</code>. Found jars are appended
     * to the end of the list.
     * @param searchDir A valid directory to perform the search on.
     * @param jars A list to be seeded or <code>null</code> to create and populate one.
     * @return A list of <code>JarFile</code> elements found in <code>searchDir</code>.
     */
    private static List findJars(File searchDir, List jars)
    {
        if (jars == null)
        {
            jars = new ArrayList();
        }
        
        // The try wraps the whole loop, so one unreadable jar stops the scan and the jars after it
        // in the directory are skipped; those already added are kept.
        try
        {
            if (searchDir.isDirectory())
            {
                File[] files = searchDir.listFiles(JarsUtil.JAR_FILTER);
                // listFiles returns null if the directory cannot be read, which leaves the list
                // unchanged.
                if ((files != null) && (files.length > 0))
                {
                    for (int i = 0, size = files.length; i < size; i++)
                    {
                        JarFile file = new JarFile(files[i]);
                        
                        jars.add(file);
                    }
                }
            } 
        }
        catch (IOException e)
        {
            Logger logger = Logger.getLogger(JarsUtil.class);
            logger.warn("An error occurred creating jar file(s).", e);
        }
        
        return jars;
    }

    /**
     * Searches <code>jars</code> for a jar that matches <code>filename</code> which
     * may be a full path to a jar or simply a jar name.
     *
     * @param filename A full path to a file or just the name of an expected jar.
     * @param jars A list of <code>JarFile</code> objects to be searched against <code>filename</code>
     * @return A jar matching <code>filename</code> or <code>null</code> if no match was found.
     */
    private static JarFile findJar(String filename, List jars)
    {
        JarFile file = null;
        JarFile match = null;
        if ( (jars != null) && !jars.isEmpty() )
        {
            for (int i = 0, size = jars.size(); i < size; i++)
            {
                file = (JarFile) jars.get(i);
                String name = file.getName();
                // endsWith is a plain suffix test with no path-separator check, so "util.jar" also
                // matches "myutil.jar"; the first jar in list order wins.
                if ((match == null) && (name.equals(filename) || name.endsWith(filename)))
                {
                    match = file;
                    continue;
                }
                // jars that are not returned are closed
                try
                {
                    file.close();
                }
                catch (IOException e)
                {
                    Logger logger = Logger.getLogger(JarsUtil.class);
                    logger.warn("An error occurred closing jar file.", e);
                }
            }
        }
        
        // null if no match
        return match;
    }

    /**
     * Generic routine to create a list of <code>JarFile</code> elements associated with 
     * a specific system property containing a <code>path.separator</code> as the 
     * delimitor in a list of paths to resources.<p/>
     * 
     * <ul>
     * <li>A valid file or directory delimited by a <code>path.separator</code>.</li>
     * <li>Valid directories will be searched and all jars found therein will be 
     *     included in the resultant list.
     * </ul>
     * 
     * @param name The name of the system property containing valid file/directory entries.
     * @return A list of <code>JarFile</code> objects associated with the result of parsing
     *         a specific system property.
     */
    private static List getJarFilesFromSystemProperty(String name)
    {
        List jars = new ArrayList();
        
        // A missing or empty property gives an empty list, not null.
        String property = System.getProperty(name);
        
        if ((property != null) && (property.length() > 0))
        {
            StringTokenizer tokenizer = new StringTokenizer(property, PATH_DELIMITOR);
            while (tokenizer.hasMoreTokens())
            {
                String filename = tokenizer.nextToken();
                File file = new File(filename);
                
                if (file.exists())
                {
                    if (file.isFile())
                    {
                        // The filter is given the full token, so a jar is accepted by its path
                        // ending in ".jar".
                        if (JarsUtil.JAR_FILTER.accept(file.getParentFile(), filename))
                        {
                            try
                            {
                                JarFile jar = new JarFile(file);
                                jars.add(jar);
                            }
                            catch (IOException e)
                            {
                                Logger logger = Logger.getLogger(JarsUtil.class);
                                logger.warn("An error occurred creating jar file(s).", e);
                            }
                        }
                    }
                    else if (file.isDirectory())
                    {
                        // Only jars directly inside the directory are added; subdirectories are
                        // not searched.
                        findJars(file, jars);
                    }
                }
            }
        }
        
        return jars;
    }
}
