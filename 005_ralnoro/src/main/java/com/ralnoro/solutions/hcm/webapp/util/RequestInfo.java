/*
 * Static helpers that write a servlet request's parameters, attributes and stored Messages object
 * to the debug log, and that copy parameters and attributes into one HashMap. The two DEBUG_
 * methods walk the whole request even when debug logging is off; they only skip the writing.
 * getRequestMap logs each entry only when debug is enabled and tracing is on for this class name.
 * Attributes are put after parameters, so an attribute with the same name as a parameter replaces
 * it in the map.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;

import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

/**
 * Class that encompasses various properties and methods defined for a servlet
 * request object. This class can be used generally in any application...no
 * application specific code whatsoever.
 */
public class RequestInfo {

    /**
     * Passed to TraceUtility.isTraceOn so tracing for getRequestMap can be switched per class. It
     * is a literal, not taken from RequestInfo.class, so it no longer matches the class name if
     * the class is renamed or moved.
     */
    public final static String className = "com.ralnoro.solutions.hcm.webapp.util.RequestInfo";

    private static final LoggerInterface logger = HcmCoreUtil
            .getLogger(RequestInfo.class);

    /**
     * Displays data in the request object parameters and attributes. Both
     * parameters and attributes are given. Debug-level logging must be turned
     * on.
     */
    public static void DEBUG_showParms(HttpServletRequest request, String label) {

        if (logger.isDebugEnabled()) {
            logger.debug("------------------------------");
            logger.debug(" request - " + label);
            logger.debug("------------------------------");
            logger.debug("PARAMETERS:");
        }

        // The parameter enumeration is walked even when debug logging is off; only the logger
        // calls inside are guarded.
        Enumeration parms = request.getParameterNames();
        while (parms.hasMoreElements()) {
            String parmName = (String) parms.nextElement();
            String[] parmValues = request.getParameterValues(parmName);
            // An empty value array is logged as the name followed by "=" with nothing after it.
            if (parmValues.length < 1) {
                if (logger.isDebugEnabled()) {
                    logger.debug("   " + parmName + "=");
                }
            } else if (parmValues.length == 1) {
                String parmValue = "";
                try {
                    // Values are URL-encoded before logging so spaces and separators stay visible,
                    // e.g. "a b&c" is logged as "a+b%26c". If encoding throws, the raw value is
                    // logged instead.
                    parmValue = URLEncoder.encode(parmValues[0], "UTF-8");
                } catch (Exception e) {
                    parmValue = parmValues[0];
                }
                if (logger.isDebugEnabled()) {
                    logger.debug("   " + parmName + "=" + parmValue);
                }
            } else {
                if (logger.isDebugEnabled()) {
                    logger.debug("   " + parmName + ":");
                }
                // A multi-valued parameter is logged as "name:" and then each value, encoded the
                // same way, on its own more deeply indented line.
                for (int i = 0; i < parmValues.length; i++) {
                    String parmValue = "";
                    try {
                        parmValue = URLEncoder.encode(parmValues[i], "UTF-8");
                    } catch (Exception e) {
                        parmValue = parmValues[i];
                    }
                    if (logger.isDebugEnabled()) {
                        logger.debug("      " + parmValue);
                    }
                }
            }

        }

        if (logger.isDebugEnabled()) {
            logger.debug("ATTRIBUTES:");
        }

        Enumeration attrs = request.getAttributeNames();
        while (attrs.hasMoreElements()) {
            String attrName = (String) attrs.nextElement();
            // The value goes into the log through string concatenation, so each attribute's
            // toString is used, and a null value shows as "null".
            Object attrValue = request.getAttribute(attrName);
            if (logger.isDebugEnabled()) {
                logger.debug("   " + attrName + "=" + attrValue);
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("------------------------------");
        }
    }

    /**
     * Displays Messages contents in the request object.
     */
    public static void DEBUG_showMessages(HttpServletRequest request,
            String label) {

        if (logger.isDebugEnabled()) {
            logger.debug("------------------------------");
            logger.debug(" Messages - " + label);
            logger.debug("------------------------------");
        }
        // Messages are looked up under this fixed attribute key. When nothing is stored there, the
        // method logs NO MESSAGES and returns before any counts are read.
        Messages msgs = (Messages) request
                .getAttribute("com.ralnoro.solutions.webapp.util.MESSAGES");
        if (msgs == null) {
            if (logger.isDebugEnabled()) {
                logger.debug("NO MESSAGES");
                logger.debug("------------------------------");
            }
            return;
        }

        if (logger.isDebugEnabled()) {
            logger.debug("------------------------------");
        }
        // The counts are read whether or not debug is on. Only the per-item loops are skipped.
        // Errors, warnings and infos are listed in that order, each indexed from 0 to count-1.
        int ecnt = msgs.getErrorCount();
        if (logger.isDebugEnabled()) {
            logger.debug("ERRORS,,,  count=" + ecnt);
        }
        if (ecnt > 0) {
            if (logger.isDebugEnabled()) {
                for (int i = 0; i < ecnt; i++) {
                    logger.debug("   error[" + i + "]=" + msgs.getError(i));
                }
            }
        }
        int wcnt = msgs.getWarningCount();
        if (logger.isDebugEnabled()) {
            logger.debug("WARNINGS,,,  count=" + wcnt);
        }
        if (wcnt > 0) {
            if (logger.isDebugEnabled()) {
                for (int i = 0; i < wcnt; i++) {
                    logger.debug("   warning[" + i + "]=" + msgs.getWarning(i));
                }
            }
        }
        int icnt = msgs.getInfoCount();
        if (logger.isDebugEnabled()) {
            logger.debug("INFO,,,  count=" + icnt);
        }
        if (icnt > 0) {
            if (logger.isDebugEnabled()) {
                for (int i = 0; i < icnt; i++) {
                    logger.debug("   info[" + i + "]=" + msgs.getInfo(i));
                }
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("------------------------------");
        }
    }

    /**
     * Gets the combined parms and attrs data in the request object and returns
     * it via a HashMap object.
     */
    public static HashMap getRequestMap(HttpServletRequest request) {

        // Raw map whose values can be a String, a String[] or null for parameters, or any
        // attribute object. Callers must check the type of each value before casting it.
        HashMap hm = new HashMap();

        if (TraceUtility.isTraceOn(className) && logger.isDebugEnabled()) {
            logger.debug("Putting parameters on hashmap...");
        }

        String parmName;
        String[] parmValues;

        Enumeration parms = request.getParameterNames();
        while (parms.hasMoreElements()) {
            parmName = (String) parms.nextElement();
            parmValues = request.getParameterValues(parmName);
            // An empty value array still creates the key, mapped to null, so containsKey is true
            // while get returns null.
            if (parmValues.length == 0) {
                hm.put(parmName, null);
                if (TraceUtility.isTraceOn(className)
                        && logger.isDebugEnabled()) {
                    logger.debug("   parmName=" + parmName + "   parmValue=null");
                }
            } else if (parmValues.length == 1) {
                // A single value is stored as a plain String, not a one-element array. For
                // ?a=1&b=2&b=3 the map holds a→"1" and b→{"2","3"}.
                hm.put(parmName, parmValues[0]);
                if (TraceUtility.isTraceOn(className)
                        && logger.isDebugEnabled()) {
                    logger.debug("   parmName=" + parmName + "   parmValue="
                            + parmValues[0]);
                }
            } else {
                hm.put(parmName, parmValues);
                if (TraceUtility.isTraceOn(className)
                        && logger.isDebugEnabled()) {
                    logger
                            .debug("   parmName=" + parmName
                                    + "   parmValue: MULTIPLE VALUES");
                }
            }
        }

        if (TraceUtility.isTraceOn(className) && logger.isDebugEnabled()) {
            logger.debug("Putting attributes on hashmap...");
        }

        String attrName;
        Object attrValue;

        Enumeration attrs = request.getAttributeNames();
        while (attrs.hasMoreElements()) {
            attrName = (String) attrs.nextElement();
            attrValue = request.getAttribute(attrName);
            // Attributes are added after all parameters, so an attribute sharing a parameter's
            // name overwrites that parameter's value.
            hm.put(attrName, attrValue);
            // Only whether the attribute value is null is logged, never the value itself.
            if (logger.isDebugEnabled()) {
                if (TraceUtility.isTraceOn(className)) {
                    logger.debug("   attrName=" + attrName);
                    if (attrValue == null) {
                        logger.debug("   attrValue=null");
                    } else {
                        logger.debug("   attrValue HAS VALUE");
                    }
                }
            }
        }

        return hm;
    }

}
