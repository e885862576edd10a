package com.ralnoro.solutions.hcm.core.format;

import java.util.Locale;

/**
 * Base implementation of an SAS Format.  This is a convience class that
 * implements much of the functionality shared among SAS Format implementations.
 * It should generally be extended to implement a new format style.
 *
 */
public class BaseSASFormat implements SASFormatInterface {

    protected Locale locale;
    protected String baseFormat; // The base of the format name
    protected int width; // The width of the format
    /**
     * -1 means no decimal width was given.
     */
    protected int decimal;  // The decimal width of the format

    /**
     * @param baseFormat format name
     * @param width format width
     */
    public BaseSASFormat(String baseFormat, int width) {
        // Uses the JVM default Locale, read at construction time.
        this(baseFormat, width, -1, Locale.getDefault());
    }

    /**
     * @param baseFormat format name
     * @param width format width
     * @param decimalWidth format decimal width
     */
    public BaseSASFormat(String baseFormat, int width, int decimalWidth) {
        this(baseFormat, width, decimalWidth, Locale.getDefault());
    }

    /**
     * @param baseFormat format name
     * @param width format width
     * @param locale Locale for the formatter to use
     */
    public BaseSASFormat(String baseFormat, int width, Locale locale) {
        this(baseFormat, width, -1, locale);
    }

    /**
     * @param baseFormat format name
     * @param width format width
     * @param decimal format decimal width
     * @param locale Locale for the formatter to use.
     */
    public BaseSASFormat(String baseFormat, int width, int decimal,
            Locale locale) {
        this.locale = locale;
        this.baseFormat = baseFormat;
        this.width = width;
        this.decimal = decimal;
    }

    /**
     * Gets the base format name without the width and decimal parts.
     *
     * @return format name
     */
    public String getBaseFormatName() {
        return this.baseFormat;
    }

    /**
     * @return format width
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * @return format decimal width
     */
    public int getDecimalWidth() {
        return this.decimal;
    }

    /**
     * This is the Locale setting for the associated formatter.
     *
     * @return Locale
     */
    public Locale getLocale() {
        return this.locale;
    }

    /**
     * Used if the base of the Format changes for some reason.
     *
     * @param baseFormat base format name
     */
    public void setBaseFormatName(String baseFormat) {
        this.baseFormat = baseFormat;
    }

    /**
     * Used when the width changes for some reason.
     *
     * @param width format width
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Sets the decimal width for some reason.
     *
     * @param decimal format decimal width
     */
    public void setDecimalWidth(int decimal) {
        this.decimal = decimal;
    }

    /**
     * This sets the Locale for the associated formatter.
     *
     * @param locale Locale for the formatter.
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }
}
