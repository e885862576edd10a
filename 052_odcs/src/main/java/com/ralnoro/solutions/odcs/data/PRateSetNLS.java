/*
 * Locale-specific PRateSet data, reported under object type odcs/prate_set.
 */
package com.ralnoro.solutions.odcs.data;

public final class PRateSetNLS extends VersionedNLSEntity {
    public String getObjectTypeName() { return "odcs/prate_set"; }
}
