/*
 * Read access to a localized record keyed by id and locale.
 */
package com.ralnoro.solutions.odcs.data;

public interface NLSEntity {
    public int getId();
    public int getLocaleId();
    public String getName();
    public String getDescription();
}
