/*
 * Locates XML configuration and parses it with a handler the caller supplies. A list of names is
 * split, and each name is tried as a file on disk and else as a class-path resource. A resource
 * name may match copies in several jars, and all of them are parsed. Every document goes through
 * parseXMLFile, so one handler collects the events of all files in order. Read and parse failures
 * become unchecked exceptions that name the file.
 */
package com.ralnoro.solutions.risk.irm.mid.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the XML configuration files of the mid-tier (server definition, properties, build info).
 */
public final class ConfigFileHelper
{
    private static final Logger logger = Logger.getLogger(ConfigFileHelper.class);

    private ConfigFileHelper()
    {
    }

    /**
     * The file named by the system property, else the default (which is then stored in the
     * property); null when neither is given.
     */
    public static String setupPropertyFile(String propertyName, String defaultFile)
    {
        String file = System.getProperty(propertyName);
        // An empty property counts as unset.
        if (file == null || file.length() == 0)
        {
            file = defaultFile;
            if (file != null)
            {
                // Stores the default so that later readers of the property see the same file.
                System.setProperty(propertyName, file);
            }
        }
        return file;
    }

    /**
     * Parses each file of a list separated by the path separator or commas. A name that is no file
     * is looked up on the class path.
     */
    public static void parseXMLFiles(String files, DefaultHandler handler)
    {
        // Splits on commas, semicolons and the platform path separator. For example, "a.xml,
        // b.xml" gives a.xml and b.xml after trimming, and an empty piece, such as the one between
        // two commas, is skipped.
        for (String name : files.split("[,;" + File.pathSeparator + "]"))
        {
            name = name.trim();
            if (name.length() == 0)
            {
                continue;
            }
            try
            {
                File file = new File(name);
                // A file on disk wins over a class-path resource of the same name.
                if (file.isFile())
                {
                    try (InputStream in = new FileInputStream(file))
                    {
                        parseXMLFile(file.getPath(), in, handler);
                    }
                    continue;
                }
                // Class-path names use '/', so a name such as conf\server.xml on Windows becomes
                // conf/server.xml.
                URL url = getClassLoader().getResource(name.replace(File.separatorChar, '/'));
                if (url == null)
                {
                    // The message shows the absolute path the disk lookup tried.
                    throw new IllegalArgumentException("Configuration file not found: " + file.getAbsolutePath());
                }
                try (InputStream in = url.openStream())
                {
                    parseXMLFile(url.getPath(), in, handler);
                }
            }
            catch (IOException e)
            {
                throw new RuntimeException("Cannot read configuration file " + name, e);
            }
        }
    }

    /**
     * Parses every class-path resource of the given name; none is no error.
     */
    public static void parseXMLSystemResources(String resource, DefaultHandler handler)
    {
        try
        {
            // Returns every match across the loader's jars and directories, possibly none.
            Enumeration<URL> urls = getClassLoader().getResources(resource);
            while (urls.hasMoreElements())
            {
                URL url = urls.nextElement();
                try (InputStream in = url.openStream())
                {
                    parseXMLFile(url.getPath(), in, handler);
                }
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException("Cannot read configuration resource " + resource, e);
        }
    }

    /**
     * Parses one XML document with the handler.
     */
    public static void parseXMLFile(String path, InputStream in, DefaultHandler handler)
    {
        logger.debug("Parsing " + path);
        try
        {
            // Each document gets a new factory and parser; the caller's try-with-resources closes
            // the stream.
            SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
        }
        catch (SAXException | ParserConfigurationException | IOException e)
        {
            throw new RuntimeException("Cannot parse configuration file " + path, e);
        }
    }

    private static ClassLoader getClassLoader()
    {
        // Prefers the thread's context loader and falls back to this class's own loader when the
        // thread has none.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return loader != null ? loader : ConfigFileHelper.class.getClassLoader();
    }
}
