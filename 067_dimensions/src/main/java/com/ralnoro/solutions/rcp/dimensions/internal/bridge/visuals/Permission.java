/*
 * Defines two enum-style permission constants, each holding a single bit, with methods to set,
 * clear and test that bit in an int permission mask; constants are looked up by key among ALL.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.framework.commons.AbstractEnum;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.security.client.InvalidArgumentException;
import com.ralnoro.solutions.security.client.PermissionDistiller;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Represents a permission for "symbolic" use in the UI
 */
class Permission extends AbstractEnum {

    /**
     * 64 and 128 are distinct single bits, so both fit in one mask: READ.addPermission(128) gives
     * 192, and UPDATE.removePermission(192) gives 64.
     */
    public static final Permission READ       = new Permission("Read", 64);
    public static final Permission UPDATE     = new Permission("Write", 128);

    public static final Permission ALL[] = new Permission[] {
        READ, UPDATE
    };

    /**
     * Convenience method for getting Permissions from a String
     */
    public static final Permission getPermission(String key) {
        return (Permission)getInstance(key, ALL);
    }

    private final transient int      _bitFlag;

    
    private Permission(String key, int bitFlag) {
        super(key);
        _bitFlag = bitFlag;
    }

    public int getBitFlag() {
        return _bitFlag;
    }

    public int addPermission(int permissions) {
        return (permissions | getBitFlag());
    }

    public int removePermission(int permissions) {
        return (permissions & ~getBitFlag());
    }
    
    public boolean isAllowed(int permission) {
        // True when the mask shares this bit: READ.isAllowed(192) is true, READ.isAllowed(128) is
        // false.
        return ((getBitFlag() & permission) != 0);
    }
    protected ResourceBundle getResources(Locale locale) {
        return Resources.getResourceBundle(locale);
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        String permAsString = null;
        try {
            permAsString = PermissionDistiller.setPermissions(getBitFlag());
        } catch (InvalidArgumentException ex) {
            // When the flag can't be turned into text, the exception's class name is used so
            // toString still returns.
            permAsString = ex.getClass().getName();
        }
        return "Permission: " + getKey() + " ("+permAsString+")";
    }
}
