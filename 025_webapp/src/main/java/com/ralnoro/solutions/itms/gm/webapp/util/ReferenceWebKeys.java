/*
 * Keeps shared string constants (Y/N and TRUE/FALSE flags, separators, job status values) and a
 * key table that is read once from the resource ITMSWebKeys.txt, located next to this class on the
 * classpath. The table is filled in the static initializer when the class is first used. After
 * that, lookups and MessageFormat formatting only read it. If loading fails with an IOException,
 * the error is logged and not rethrown, so the class still initializes.
 */
package com.ralnoro.solutions.itms.gm.webapp.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReferenceWebKeys {

    // Boolean indicators
    public static final String Y     = "Y";
    public static final String N     = "N";
    public static final String TRUE     = "TRUE";
    public static final String FALSE     = "FALSE";
    public static final String BLANK = "";
    public static final String SPACE = " ";
    public static final String URL_SEPERATOR = "/";
    public static final String NONE = "NONE";

    // Job status
    public static final String JOB_INIT = "INIT";
    public static final String JOB_STARTED = "STARTED";
    public static final String JOB_CACHE_INPROGRESS = "CACHE_INPROGRESS";
    public static final String JOB_COMPLETED = "COMPLETED";
    public static final String JOB_STOPPED = "STOPPED";
    public static final String NO_DATE_REPORT_KEY = "NoDateReports";
    
    //Report description when report is not found
    public static String REPORT_DESCR_NOTFOUND = "NOT_FOUND";
    
    // Keys loaded from ITMSWebKeys.txt
    private static Properties _webKeys = null;
    private static final Log logger = LogFactory.getLog(ReferenceWebKeys.class);
    static {
        if (_webKeys == null) {
            InputStream is = null;
            try {
                // The Properties object is created before load, so if load throws an IOException
                // the table stays empty and every lookup returns null instead of failing.
                _webKeys = new Properties();
                is = ReferenceWebKeys.class.getResourceAsStream("ITMSWebKeys.txt");
                // Parses key=value lines from the stream into the table.
                _webKeys.load(is);

            } catch (FileNotFoundException fno) {
                if (logger.isErrorEnabled()) {
                    logger.error("Reference Key file not found", fno);
                }
            } catch (IOException io) {
                if (logger.isErrorEnabled()) {
                    logger.error("Not able to load Reference Key file", io);
                }
            } finally {
                // The stream is closed in finally whether load succeeded or not; a failure to
                // close is only logged.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException ioe) {
                    if (logger.isErrorEnabled()) {
                        logger.error("Not able to load Reference Key file", ioe);
                    }
                }
            }
        }
    }

    /**
     * Returns null for any key that is not in the file.
     */
    public static String getString(String key) {
        return _webKeys.getProperty(key);
    }

    /**
     * The stored text is the pattern and arg0 fills {0}: for the pattern "Report {0} missing" and
     * arg0 "A", the result is "Report A missing".
     */
    public static String getFormatString(String key, String arg0) {
        return MessageFormat.format(_webKeys.getProperty(key), arg0);
    }

    /**
     * Array elements fill placeholders by index, so args[1] replaces {1}.
     */
    public static String getFormatString(String key, String args[]) {
        return MessageFormat.format(_webKeys.getProperty(key), args);
    }
}
