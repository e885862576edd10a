/*
 * Gives static access to localized strings from the Resources bundle through one shared instance
 * that delegates to RBBase. The overloads that take a Locale pass it through; the others use
 * RBBase's default lookup.
 */
package com.ralnoro.solutions.itms.deploy.migration.batch;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase {

    private static RB rb = new RB();

    public RB() {
        super("Resources");
    }
	
    /**
     * The two key parts are joined with no separator added, so "LegacyAdapter." and
     * "noLegacyAdaptersToDelete.txt" look up "LegacyAdapter.noLegacyAdaptersToDelete.txt".
     */
    public static String getStringResource(String classKey, String subKey) {
        return rb._getStringResource(classKey + subKey);
    }
    
    public static String getStringResource(String classKey, String subKey, Locale locale) {
        return rb._getStringResource(classKey + subKey, locale);
    }

    public static String getStringResource(String key) {
        return rb._getStringResource(key);
    }

    public static String getStringResource(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }

    public static ResourceBundle getResources() {
        return rb._getResources();
    }
}
