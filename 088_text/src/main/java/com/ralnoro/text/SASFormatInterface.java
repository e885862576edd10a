package com.ralnoro.text;

import java.util.Locale;

/**
 * Name parts of a SAS-style format. In the base implementation the setters for base name, width
 * and decimals do nothing; only setLocale has an effect, and it rebuilds the format.
 */
public interface SASFormatInterface {
    /** Get the name of the associated basic format.  For example
     *  if the current format is <code>SASNumericFormat</code>
     *  with name <code>F8.3</code> then <code>F</code> would
     *  be returned.
     *
     *@return  the base format name
     */
    public String getBaseFormatName();

    /** Get the width of the format.  For example if the current
     *  <code>SASNumericFormat</code> has name <code>F8.3</code>
     *  then the width would be <code>8</code>.
     *
     *@return  the width of the current format 
     */
    public int getWidth();

    /** Gets the decimal width of the format.  If the format does not allow
     *  for decimalwidth, then <code>-1</code> is returned.
     *
     *@return  the associated decimalwidth
     */
    public int getDecimalWidth();

    /** Returns the locale used by the associated Format.
     *
     *@return  the locale used for formatting.
     */
    public java.util.Locale getLocale();

    /** Modifies the basic format portion of the associated format.
     *
     *@param baseFormat the baseformat to set
     */
    public void setBaseFormatName(String baseFormat);

    /** Modifies the width of the associated Format.
     *
     *@param width the width to set
     */
    public void setWidth(int width);

    /** Modifies the decimalwidth of the associated Format.
     *
     *@param decimal the decimalwidth to set
     */
    public void setDecimalWidth(int decimal);

    /** Modifies the locale used by the format for formatting.
     *
     *@param locale the locale to set
     */
    public void setLocale(Locale locale);

}
