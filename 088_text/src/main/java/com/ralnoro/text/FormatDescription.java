package com.ralnoro.text;

import java.util.Locale;

/**
 * Provides descriptive information about a SAS Format.
 */
public interface FormatDescription {

    /**
     * @return the name of the Format.
     */
    public String getClassName();

    /**
     * @return the minimum allowed width for this Format
     */
    public int getMinWidth();

    /**
     * @return the default width given to this Format when the Format is not
     * initialized with a width.
     */
    public int getDefaultWidth();

    /**
     * @return the maximum allowed width for this Format
     */
    public int getMaxWidth();

    /**
     * Get the maximum allowed decimal width for this Format.
     * 
     * @return the maximum allowed decimal width
     */
    public int getMaxDValue();

    /**
     *  Get the minimum allowed decimal width for this Format.
     *
     * @return the minimum allowed decimal width
     */
    public int getMinDValue();

    /**
     * @return whether or not the format supports decimal width
     */
    public boolean isDecimalWidthSupported();

    /**
     * @return this formats basename with no period nor decimal width.
     *
     * eg. Format$12.2 returns Format
     */
    public String getBaseFormatName();


    /**
     * Get a short description of this Format.
     * 
     * @return a description of this Format
     */
    public String getDescription();

    /**
     * Get a short description in the given language  of this Format.
     * 
     * @return a description of this Format
     */
    public String getDescription(Locale l);
}
