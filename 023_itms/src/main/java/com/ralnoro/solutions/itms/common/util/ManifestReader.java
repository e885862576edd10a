package com.ralnoro.solutions.itms.common.util;

import com.ralnoro.workspace.Workspace;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import sun.net.www.protocol.jar.JarURLConnection;

/**
 * ManifestReader class.
 * 
 * This class is a helper class to pull the version from the jar file. The
 * purpose of this class is to then display that version to the users during
 * runtime.
 * 
 */
public class ManifestReader {

    /**
     * Standard manifest attribute name used by both getImplementationVersion methods.
     */
    private static String implementationVersion = "Implementation-Version";
    private static String NEWLINE = System.getProperty("line.separator");

    /**
     * Retrieve the attribute value for the specified attribute name.
     * 
     * @param attrName
     *            Found in the manifest. This should be an attribute like:
     *            Implementation-Version (defined by sun)
     * @return attribute value for the contained Jar Manifest. Will return
     *         null if no value is found.
     */
    private static String getAttribute(String attrName) {
        // Looks up the manifest of the jar that contains ManifestReader itself.
        return getAttribute(ManifestReader.class, attrName);
    }

    /**
     * Retrieve the Manifest attributes for a URL. This will open a
     * connection to the URL and retrieve the manifest
     * 
     * 
     * @param u
     *            The URL you want to get the attributes for
     * 
     * @return : The Attributes for that URL. If no attributes are found
     *         for that URL, null will be returned.
     */
    public static Attributes getAttributes(URL u) {

        try {

            // The cast requires a jar: URL. Other URL kinds throw ClassCastException, which is not
            // caught here; only IOException is.
            JarURLConnection jCon = (JarURLConnection) u.openConnection();
            if (jCon == null)
                return null;

            Manifest m = jCon.getManifest();
            if (m == null)
                return null;

            // Only the main section is returned; per-entry sections are ignored.
            Attributes as = m.getMainAttributes();
            return as;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Retrieves the Manifest attributes for the class passed in, you can
     * use ManifestReader.class for the current Manifest.
     * 
     * 
     * @param attrClass
     *            (Class) The Class object to retrieve the attribute from
     *            the Manifest.
     * 
     * @return : The Attributes for the Manifest that the passed in Class
     *         is located. If no attributes are found for the specified
     *         Class, null will be returned.
     */
    public static Attributes getAttributes(Class attrClass) {

        ProtectionDomain pd = attrClass.getProtectionDomain();
        CodeSource cs = pd.getCodeSource();
        // Any manifest lookup starts from the location the class was loaded from.
        URL url = cs.getLocation();

        if (url != null) {
            if ("jar".equals(url.getProtocol())) {
                // Get the attributes for the specified URL
                return getAttributes(url);
            }
            try {
                if (url.getPath().endsWith("/")) {
                    // Class directory: read its manifest file directly
                    InputStream in = new URL(url, "META-INF/MANIFEST.MF").openStream();
                    try {
                        return new Manifest(in).getMainAttributes();
                    } finally {
                        in.close();
                    }
                }
                // Get the attributes for the jar file at the specified URL
                return getAttributes(new URL("jar:" + url.toExternalForm() + "!/"));
            } catch (IOException e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Retrieve the attribute value for the specified attribute name and
     * class. The class will be used to get the ProtectionDomain to find
     * the manifest and get the attribute value.
     * 
     * @param attrClass
     *            (Class) The Class object to retrieve the attribute from
     *            the Manifest.
     * @param attrName
     *            Found in the manifest. This should be an attribute like:
     *            Implementation-Version (defined by sun)
     * @return attribute value for the contained Jar Manifest. Will return
     *         null if no value is found.
     */
    private static String getAttribute(Class attrClass, String attrName) {
        String value = null;

        // A null result, meaning no manifest was found, yields a null value rather than an
        // exception.
        Attributes as = getAttributes(attrClass);
        if (as != null) {

            // Get the Version for the specified attribute
            value = as.getValue(attrName);
        }
        return value;
    }

    /**
     * @return The current implementation version for this Manifest, or
     *         null if one can't be found.
     */
    public static String getImplementationVersion() {
        return getAttribute(implementationVersion);
    }

    /**
     * @param attrClass
     *            Class to get the implementation for
     * @return The current implementation version for the Manifest
     *         containing the passed in Class, or null if one can't be
     *         found.
     */
    public static String getImplementationVersion(Class attrClass) {
        return getAttribute(attrClass, implementationVersion);
    }

    /**
     * @return The URL for the location of this class. This location is
     *         within the containing Manifest.
     */
    public static String getURL() {
        return getURL(ManifestReader.class);
    }

    /**
     * @param urlClass
     *            Class to get the URL for
     * @return The URL for the location of the passed in Class. This
     *         location is within the containing Manifest.
     */
    public static String getURL(Class urlClass) {
        ProtectionDomain pd = urlClass.getProtectionDomain();
        CodeSource cs = pd.getCodeSource();
        URL u = cs.getLocation();

        // Unlike getAttributes, this method does not check for a null location.
        return u.toExternalForm();
    }

    /**
     * Dump the main attributes found in the URL's manifest to the
     * PrintStream.
     * 
     * @param url
     *            The URL that should have the MANIFEST.MF
     * @param logger
     *            PrintStream to output the data to.
     */
    public static void dumpAttributes(URL url, PrintStream logger) {

        // Same output as ManifestLogger.dumpAttributes, but using this class's message keys.
        Attributes as = getAttributes(url);

        String txtLine = CommonResource.messageString("ManifestReader.urlHeader.fmt.txt", url);

        logger.println(NEWLINE);
        logger.println(txtLine);
        logger.println(NEWLINE);

        if (as != null) {
            Iterator it = as.keySet().iterator();
            while (it.hasNext()) {
                Object key = it.next();
                Object value = as.get(key);

                txtLine = CommonResource.messageString("ManifestReader.attribute.fmt.txt", key, value);

                logger.println(txtLine);
            }
        }
    }

    /**
     * Dump the main manifest attributes of the solution jars found in the
     * classpath to a file named from ManifestReader.dumpAttributes.filePrefix.txt
     * and a date time stamp.
     */
    public static void dumpAttributes() {

        // Check if debug is enabled. Only dump if it is.
        if (Workspace.getDefaultLogger().isDebugEnabled(ManifestReader.class.getName())) {

            try {
                // Create a file to dump the data to
                String dateTimeStamp = Util.getDateTimeStamp();
                String filePrefix = CommonResource.getString("ManifestReader.dumpAttributes.filePrefix.txt");
                File log = Util.getFile(filePrefix, dateTimeStamp, "txt", null);
                PrintStream logger = Util.getFileWriter(log);

                // Every manifest visible to the class loader is scanned. The "sas.solutions" check
                // below limits output to the solution jars.
                Enumeration en = ManifestReader.class.getClassLoader().getResources("META-INF/MANIFEST.MF");
                while (en.hasMoreElements()) {
                    URL nextURL = (URL) en.nextElement();

                    String loc = nextURL.getFile();

                    // Don't dump if the jar is outside our domain.
                    if (loc.contains("sas.solutions")) {
                        dumpAttributes(nextURL, logger);
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
