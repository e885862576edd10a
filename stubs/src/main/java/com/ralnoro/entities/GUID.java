// Stand-in for the platform GUID generator.
package com.ralnoro.entities;

import java.util.UUID;

public class GUID {
    private GUID() {
    }

    /** A new globally unique id, 32 upper-case hexadecimal digits. */
    public static String newGUID() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
}
