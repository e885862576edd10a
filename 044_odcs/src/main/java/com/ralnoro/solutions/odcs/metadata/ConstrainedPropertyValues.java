package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.util.TreeMap;

/**
 * The allowed values of a named property type.  A value is looked up by an
 * exact match and, optionally, by a match that ignores case; when nothing
 * matches, the key itself, a default or null is returned.
 */
public class ConstrainedPropertyValues {
    private static final ODCSLogger LOGGER = new ODCSLogger(ConstrainedPropertyValues.class.getName());
    private final String name;
    /**
     * Exact matches, ordered by natural key order.
     */
    private final TreeMap valueMap;
    /**
     * Holds the same entries under a case-insensitive order, so "abc" finds "ABC"; among keys
     * differing only in case the last put wins.
     */
    private final TreeMap ignoreCaseMap;
    private boolean logInexactMatchUsage;
    private boolean logNoMatchUsage;
    private boolean ignoreCase;
    private boolean useDflt;
    private Object dflt;
    private boolean allowNoMatch;
    /**
     * @param name the property type name used in log messages
     */
    public ConstrainedPropertyValues(String name) {
        this.name = name;
        valueMap = new TreeMap();
        ignoreCaseMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    }
    public void put(String key) {
        // A key stored alone is its own value.
        put(key, key);
    }
    public void put(String key, Object value) {
        valueMap.put(key, value);
        ignoreCaseMap.put(key, value);
    }
    /**
     * @param trueAlternate if true, a key that matches only when case is
     *      ignored is accepted
     * @param logInexactMatchUsage if true, such an inexact match is logged
     *      with a WARNING message
     */
    public void setIgnoreCase(boolean trueAlternate, boolean logInexactMatchUsage) {
        ignoreCase = trueAlternate;
        this.logInexactMatchUsage = logInexactMatchUsage;
    }
    /**
     * @param logAlways will cause no match to be succeeded with a WARNING
     *      message if logAlways is true, else silently
     */
    public void setDefault(Object dflt, boolean logAlways) {
        // Shares logNoMatchUsage with setAllowNoMatch; whichever is called last decides the
        // logging.
        useDflt = true;
        this.dflt = dflt;
        logNoMatchUsage = logAlways;
    }
    /**
     * @param trueAlternate if true, a key with no match is returned as is
     * @param logAlways will cause no match to be succeeded with a WARNING
     *      message if logAlways is true, else silently
     */
    public void setAllowNoMatch(boolean trueAlternate, boolean logAlways) {
        allowNoMatch = trueAlternate;
        logNoMatchUsage = logAlways;
    }
    public Object get(Object key) {
        // A key mapped to null is treated as no match.
        Object value = valueMap.get(key);
        if (value != null) {
            return value;
        } else if (ignoreCase) {
            Object alternate = ignoreCaseMap.get(key);
            if (alternate != null) {
                if (logInexactMatchUsage) {
                    LOGGER.warn(new StringBuffer().append("the value \"").append(key).append("\" of property type ").append(name).append(" is an inexact match").toString());
                }
                return alternate;
            }
        }
        // Logged before deciding the fallback, so a no-match warning appears even when a default
        // is returned.
        if (logNoMatchUsage) {
            LOGGER.warn(new StringBuffer().append("the value \"").append(key).append("\" of property type ").append(name).append(" has no match").toString());
        }
        // allowNoMatch outranks the default: with both set the key itself comes back.
        if (allowNoMatch) {
            return key;
        } else if (useDflt) {
            return dflt;
        } else {
            return null;
        }
    }
} // end of ConstrainedPropertyValues
