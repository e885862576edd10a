/*
 * Abstract lookup-table entry for SAS formats. The constructor reads a spec string whose trailing
 * lowercase letters act as flags and keeps the leading part as baseFormat, while subclasses supply
 * pattern lookup, description lists and resource or pattern registration. The d flag drives
 * decimal-width support both here and in SASFormatInfo.
 */
package com.ralnoro.solutions.hcm.core.format;

abstract class SASFormatEntry extends TableEntry {
  
    protected String baseFormat;
    // set when the format spec ends in 'd' (decimal width supported)
    protected boolean d = false;
    // set when the format spec ends in 'x'
    protected boolean x = false;
  
    protected SASFormatEntry(String format, String className){
        super(format, className);
        baseFormat = null;
        // Inverted start values: the minimum lies above any width and the maximum below any.
        setMinWidth(Integer.MAX_VALUE);
        setMaxWidth(Integer.MIN_VALUE);
        boolean done = false;
        // Scans from the end, and the first character that is not lowercase ends the base name,
        // which includes it. A 'd' sets the flag and also skips the character before it, so "Fw.d"
        // gives base F with d set, the '.' skipped and 'w' ignored. Other lowercase letters are
        // dropped, and an all-lowercase spec leaves a single blank as the base.
        for (int indx = format.length() - 1; indx >= 0 && !done; --indx){
            char letter = format.charAt(indx);
            if (!Character.isLowerCase(letter) || letter == '$'){
                baseFormat = format.substring(0, indx +1);
                done = true;
            } else {
                switch (letter){
                case 'd':
                    d = true;
                    --indx;
                    break;
                case 'x':
                    x = true;
                    break;
                }
            }
        }
  
        if (baseFormat == null)
            baseFormat = String.valueOf(' ');
    }

    public int getMinDValue(){
        if (isDecimalWidthSupported()){
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * The largest decimal width is one less than maxWidth, e.g. 31 for a maximum width of 32, and
     * -1 when decimals are unsupported.
     */
    public int getMaxDValue(){
        if (isDecimalWidthSupported()){
            return maxWidth - 1;
        } else {
            return -1;
        }
    }

    public boolean isDecimalWidthSupported(){
        return d;
    }

    public abstract String getPattern(String format) throws InvalidFormatException;

    public abstract String getPattern(String format, int width) throws InvalidFormatException;

    public abstract SASFormatEntry addPattern(int minWidth, int maxWidth, String pattern);

    public abstract SASFormatEntry addPattern(int minWidth, int maxWidth, String pattern, boolean defaultWidth);

    abstract FormatDescription[] getFormatDescription();

    public abstract SASFormatEntry addResourceString(String resource);

    public abstract SASFormatEntry addResourceString(int minWidth, int maxWidth, String resource);

    public abstract SASFormatEntry addResourceString(String resource, boolean defaultWidth);
  
    public abstract SASFormatEntry addResourceString(int minWidth, int maxWidth, String resource, boolean defaultWidth);

    public abstract void setCurrencyPatterns(String currency, boolean defaultWidth);

    public abstract SASFormatEntry addResourceString(String resource, int maxWidth, String pattern, boolean defaultWidth);

    public abstract SASFormatEntry addResourceString(String resource, String aliases, String nlString, boolean defaultWidth);
  
    public abstract SASFormatEntry addResourceString(int minWidth, String resource, String aliases, boolean defaultWidth);

    public abstract SASFormatEntry addResourceString(String resource, int maxWidth, String pattern);

    public abstract SASFormatEntry addResourceString(String resource, String aliases, String nlString);

    public abstract SASFormatEntry addResourceString(int minWidth, String resource, String aliases);

}
