/*
 * Binds one format entry to a chosen width and decimal width, and looks up the entry's pattern for
 * that width. A width of -1 asks the entry for its default width and its pattern without a width,
 * both in the constructor and in setWidth. The decimal value counts only when the entry's
 * specification carries the d marker.
 */
package com.ralnoro.text;

import java.util.Locale;

class SASFormatInfo extends Info {
  
    private SASFormatEntry sfe;
    private String pattern;
    private int dValue;
    private static String BEST = "BEST";
    private Locale formatLocale;
    
    public SASFormatInfo(SASFormatEntry entry, String baseFormat,
                         int width, int decimalWidth) throws InvalidFormatException {
        super(entry, baseFormat, width);
        dValue = decimalWidth;

        sfe = entry;
        if (width == -1){
            pattern = sfe.getPattern(baseFormat);
            this.width = sfe.getDefaultWidth();
        } else {
            pattern = sfe.getPattern(baseFormat, width);
        }
        formatLocale = sfe.getFormatLocale();
    }

    public boolean isPattern(){
        return pattern != null;
    }

    public String getPattern(){
        return pattern;
    }
  
    /**
     * The width is stored before the lookup. An InvalidFormatException is ignored, which leaves
     * the earlier pattern in place.
     */
    public void setWidth(int width){
        this.width = width;
        try {
            if (width == -1){
                this.width = sfe.getDefaultWidth();
                pattern = sfe.getPattern(baseFormat);
            } else {
                pattern = sfe.getPattern(baseFormat, width);
            }
        } catch (InvalidFormatException e) {}
    }

    /**
     * True only when the entry allows a decimal width and a nonzero one was set.
     */
    public boolean isDecimalWidthSupported(){
        boolean result = false;
        if (sfe.isDecimalWidthSupported()){
            result = dValue != 0;
        }
        return result;
    }

    /**
     * BEST reports the width minus one, so width 12 gives 11. Other formats give the stored value
     * only when d is supported, and 0 otherwise.
     */
    public int getDValue(){
        int result = 0;
        if (baseFormat.equals(BEST)){
            result = width -1;
        } else {
            if (sfe.isDecimalWidthSupported()){
                result = dValue;
            }
        }
        return result;
    }
    
    /**
     * Returns false and keeps the old value when the entry has no d marker.
     */
    public boolean setDValue(int dValue){
        boolean result = false;
        if (sfe.isDecimalWidthSupported()){
            this.dValue = dValue;
            result = true;
        }
        return result;
    }

    public Locale getFormatLocale(){
        return formatLocale;
    }
}
