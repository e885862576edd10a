/*
 * Static helpers whose only shared state is one Random. They cover blank-string tests, parsing a
 * config level with 0 as the fallback, temporary files deleted at JVM exit, UTF-8 print streams,
 * log lines, and connection details read from system properties. The file helpers rethrow I/O
 * failures unchecked, as IllegalStateException.
 */
package com.ralnoro.solutions.itms.models.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Random;

/**
 * Small helpers shared by the models: string tests, temporary files, level parsing and log lines.
 */
public class ModelsUtils
{
    /**
     * java.util.Random is thread-safe, so one instance serves all callers.
     */
    private static final Random s_random = new Random();

    public static boolean isNullOrEmpty(String s)
    {
        // A string of only whitespace counts as empty, for example "  ".
        return s == null || s.trim().length() == 0;
    }

    /**
     * True for any string with at least one non-blank character, for example " a".
     */
    public static boolean isNotNullAndEmpty(String s)
    {
        return !isNullOrEmpty(s);
    }

    /** An absent or unreadable level counts as level 0, which every importer accepts. */
    public static int getASWConfigLevel(String sLevel)
    {
        if (isNullOrEmpty(sLevel))
            return 0;
        try
        {
            // Surrounding blanks are trimmed, so " 3 " gives 3; "3.0" or "x" gives 0 through the
            // catch, while "-1" parses to -1.
            return Integer.parseInt(sLevel.trim());
        }
        catch (NumberFormatException ex)
        {
            return 0;
        }
    }

    /** A new temporary file named prefix*.extension in directory (null: the temporary directory). */
    public static File getFile(String prefix, String directory, String extension, Object unused)
    {
        try
        {
            File dir = directory == null ? null : new File(directory);
            // The extension gets a leading dot, so "xml" becomes ".xml"; createTempFile rejects a
            // prefix shorter than three characters with IllegalArgumentException, which is not
            // caught here. The last parameter is never read.
            File f = File.createTempFile(prefix, "." + extension, dir);
            // The file is removed when the JVM ends normally, so a caller that wants to keep it
            // must copy it first.
            f.deleteOnExit();
            return f;
        }
        catch (IOException ex)
        {
            throw new IllegalStateException(ex);
        }
    }

    public static PrintStream getFileWriter(File file)
    {
        try
        {
            // Autoflush is on, so each println reaches the file at once, encoded as UTF-8.
            return new PrintStream(new FileOutputStream(file), true, "UTF-8");
        }
        catch (IOException ex)
        {
            throw new IllegalStateException(ex);
        }
    }

    /** The named file, else the resource of that name next to cls. */
    public static InputStream getInputStream(Class cls, String path)
    {
        try
        {
            // A filesystem path wins over a class-path resource of the same name; when neither
            // exists, getResourceAsStream returns null.
            return new FileInputStream(path);
        }
        catch (FileNotFoundException ex)
        {
            return cls.getResourceAsStream(path);
        }
    }

    /** Writes text to a new temporary XML file and returns the file. */
    public static File writeToFile(String text)
    {
        // The file is named Template*.xml in the default temporary directory and is deleted at
        // exit.
        File f = getFile("Template", null, "xml", null);
        PrintStream ps = getFileWriter(f);
        ps.print(text);
        ps.close();
        return f;
    }

    /** Eight random letters and digits, upper case, for unique metadata names. */
    public static String getRandomSuffix()
    {
        // 36 characters over 8 draws gives 36^8, about 2.8 × 10^12 values, which is not a
        // guarantee of uniqueness.
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 8; i++)
            sb.append(chars.charAt(s_random.nextInt(chars.length())));
        return sb.toString();
    }

    public static void logMemory()
    {
        Runtime rt = Runtime.getRuntime();
        // Used memory is total minus free, in KB by integer division; for example, 5,000,000 bytes
        // gives 4882 KB.
        LoggerUtils.logDebug(ModelsUtils.class, "Used memory: " + (rt.totalMemory() - rt.freeMemory()) / 1024 + " KB");
    }

    public static void logFinishInfo(PrintStream out, String info)
    {
        // A null stream means the line is dropped.
        if (out != null)
        {
            out.println(info);
            out.flush();
        }
    }

    /** Appends the metadata server's host, port and user, as set in the system properties. */
    public static void appendHostPortUser(StringBuffer sb)
    {
        // Without the properties, the defaults localhost and 8561 are printed; the user is always
        // the JVM's user.name.
        sb.append("Host: ").append(System.getProperty("itms.metadata.host", "localhost")).append('\n');
        sb.append("Port: ").append(System.getProperty("itms.metadata.port", "8561")).append('\n');
        sb.append("User: ").append(System.getProperty("user.name")).append('\n');
    }
}
