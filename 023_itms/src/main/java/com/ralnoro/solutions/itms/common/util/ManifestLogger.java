package com.ralnoro.solutions.itms.common.util;

import com.ralnoro.workspace.Workspace;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.jar.Attributes;

/**
 * ManifestLogger class.
 * 
 * This class is a helper class to dump the information in the manifest
 * attributes of the solution jars to a log file.
 */
public class ManifestLogger extends com.ralnoro.solutions.itms.models.utils.ManifestReader {

    private static String NEWLINE = System.getProperty("line.separator");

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

        // Attributes are null when the URL has no readable manifest; the header is written either
        // way.
        Attributes as = getAttributes(url);
        String txtLine = CommonResource.messageString("ManifestLogger.urlHeader.fmt.txt", url);

        logger.println(NEWLINE);
        logger.println(txtLine);
        logger.println(NEWLINE);

        if (as != null) {
            Iterator it = as.keySet().iterator();
            while (it.hasNext()) {
                Object key = it.next();
                Object value = as.get(key);

                txtLine = CommonResource.messageString("ManifestLogger.attribute.fmt.txt", key, value);
                logger.println(txtLine);
            }
        }
    }

    /**
     * Dump the main manifest attributes of the solution jars found in the
     * classpath to a file named from ManifestLogger.dumpAttributes.filePrefix.txt
     * and a date time stamp.
     */
    public static void dumpAttributes() {

        // Check if debug is enabled. Only dump if it is.
        if (Workspace.getDefaultLogger().isDebugEnabled(ManifestLogger.class.getName())) {

            try {
                // Create a file to dump the data to
                String dateTimeStamp = Util.getDateTimeStamp();
                String filePrefix = CommonResource.getString("ManifestLogger.dumpAttributes.filePrefix.txt");
                File log = Util.getFile(filePrefix, dateTimeStamp, "txt", null);
                PrintStream logger = Util.getFileWriter(log);

                // getResources returns every MANIFEST.MF visible to the class loader, usually one
                // per jar.
                Enumeration en = ManifestLogger.class.getClassLoader().getResources("META-INF/MANIFEST.MF");
                while (en.hasMoreElements()) {
                    URL nextURL = (URL) en.nextElement();

                    // Only manifests whose path contains "sas.solutions" are written. If none
                    // match, the file holds no entries.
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
