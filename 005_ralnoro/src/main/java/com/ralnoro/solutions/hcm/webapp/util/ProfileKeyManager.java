package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.solutions.hcm.core.util.TraceUtility;

import java.util.Date;

import javax.servlet.http.HttpSession;

/**
 * ProfileKeyManager centralize the logic to manage the profile key.
 * 
 */
public class ProfileKeyManager {
    public static final String className = "com.ralnoro.solutions.hcm.webapp.util.ProfileKeyManager";
    private static final String KEY_PREFIX = "com.ralnoro.solutions.hcm.profile.KEY";

    /**
     * Generate HCMProfile object key.
     * 
     */
    public static String generateKey(HttpSession session) {
        TraceUtility.TRACE_IN(className, "generateKey", "session");
        // loop from key_0 to key_? to find the available key.
        String key = KEY_PREFIX + 0;
        String keyPostfix = "_";
        Date datestamp = null;
        // Probes KEY0, KEY1 and so on until a session slot is empty, then marks that slot with the
        // current date.
        for (int i = 0; (i == 0) || (datestamp != null); i++) {
            key = KEY_PREFIX + i;
            datestamp = (Date) session.getAttribute(key);
        }
        session.setAttribute(key, new Date());
        key = key + keyPostfix;

        TraceUtility.TRACE_OUT(className, "generateKey", key, true);
        // The same key is reused every time the profile is created.
        key = "CONSTANT_KEY";

        return key;
    }

    /**
     * Cleanup all the listers in the session.
     * 
     */
    public static void cleanupExpiredListerKey(HttpSession session, String keyPrefix) {
        TraceUtility.TRACE_IN(className, "cleanupExpiredListerKey", "session, keyPrefix=" + keyPrefix);

        // Removes the three model attributes stored under the given prefix; attributes that are
        // missing are simply skipped.
        String key = keyPrefix + "SUMMARY_TABLE_MODEL";
        session.removeAttribute(key);
        key = keyPrefix + "SEARCH_MODEL";
        session.removeAttribute(key);
        key = keyPrefix + "HIERARCHY_MODEL";
        session.removeAttribute(key);

        TraceUtility.TRACE_OUT(className, "cleanupExpiredListerKey", null, false);
    }
}
