/*
 * Base class and factory for SAS-style formats. getInstance filters the format name, selects the
 * per-locale lookup table that readFormat builds from the numeric, date/time and character entry
 * lists, creates the entry's class by reflection, attaches an Info or SASFormatInfo and calls
 * init. format handles only missing values and NaN, and returns null otherwise so that subclasses
 * know to format the value themselves. The lookup table, the locale cache and the time zone are
 * static and shared by every instance, and getInstance switches lookUpTable to whichever locale it
 * was last asked for.
 */
package com.ralnoro.solutions.hcm.core.format;

import com.ralnoro.MissingValues;

import java.math.BigDecimal;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public abstract class SASFormat extends Format implements SASFormatInterface {
  
    protected Locale locale;
    /**
     * Set by getInstance before init is called, and read by the width, name and padding helpers.
     */
    protected Info formatInfo;

    /**
     * lookUpTable maps base format names to entries for the locale last used; localeFormatCache
     * maps each Locale read so far to its own table.
     */
    protected static HashMap lookUpTable;
    protected static HashMap localeFormatCache;

    static Locale DANISH = new Locale("da");
    static Locale FINNISH = new Locale("fi");
    static Locale SPANISH = new Locale("es");
    static Locale SWEDISH = new Locale("sv");
    static Locale NORWEGIAN = new Locale("no");
    static Locale DUTCH = new Locale("nl");
    static Locale PORTUGUESE = new Locale("pt");
    static Locale AFRIKAANS = Locale.US;
    static Locale CATALAN = new Locale("ca");
    static Locale HUNGARIAN = new Locale("hu");
    static Locale POLISH = new Locale("pl");
    static Locale CZECH = new Locale("cs");
    static Locale SLOVENIAN = new Locale("sl");
    static Locale CROATIAN = new Locale("hr");
    static Locale MACEDONIAN = new Locale("mk");
    static Locale RUSSIAN = new Locale("ru");
    static Locale FRENCH_SWITZERLAND = new Locale("fr", "CH");
    static Locale GERMAN_SWITZERLAND = new Locale("de", "CH");
    /**
     * Language codes that isEURformatLocale compares with the language of the JVM default locale.
     */
    private static final String[] EURfmtLocales = { "en", "fr", "it", "de", "da", "fi", "es", "sv", "no", "nl", "pl", "ca", "hu", "po", "cs", "sl", "hr", "mk", "ru"};

    /**
     * Shared by all formats and by all static SAS/Java conversions; taken from the JVM default
     * when the class loads.
     */
    static TimeZone timezone = TimeZone.getDefault();
    private boolean insertBlanks = true;

    static {
        // Build the format lookup table for the default locale
        readFormat(Locale.getDefault());
    }

    protected SASFormat() {}

    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        // Returns null, meaning not handled, for anything that is neither a MissingValues nor a
        // NaN Double.
        if (!(obj instanceof MissingValues) && !((obj instanceof Double) && ((Double)obj).isNaN())) {
            return null;
        }

        StringBuffer value = null; 

        // NaN prints as "." and a missing value as its toString text.
        if(obj instanceof Double && ((Double) obj).isNaN()){
            value = new StringBuffer(".");
        }
        else{
            value = new StringBuffer(obj.toString());
        }
    
        // Text longer than the width is cut to the width; shorter text is padded, on the right for
        // $ character formats and on the left otherwise, e.g. NaN at width 4 becomes "   .".
        if (formatInfo.width - value.length() < 0){
            value.setLength(formatInfo.width);                             
        } else {
            String name = formatInfo.getBaseFormat();
            if (name.charAt(0) == '$'){
                insertTrailingWhitespaces(value, formatInfo.width - value.length());
            } else {
                insertLeadingBlanks(value);
            }
        } 
    
        return toAppendTo.append(value);
    }

    public abstract Object parseObject(String source, ParsePosition status);

    protected abstract void init();
  
    public static SASFormat getInstance(String baseFormat, int width) {
        return getInstance(baseFormat, width, 0, Locale.getDefault());
    }
  
    public static SASFormat getInstance(String baseFormat, int width,
                                        int decimalWidth) {
        return getInstance(baseFormat, width, decimalWidth, Locale.getDefault());
    }

    public static SASFormat getInstance(String baseFormat, int width, Locale locale) {
        return getInstance(baseFormat, width, 0, locale);
    }

    public static SASFormat getInstance(SASFormatInterface fmt){
        return getInstance(fmt.getBaseFormatName(), fmt.getWidth(), fmt.getDecimalWidth(), fmt.getLocale());
    } 

    public static SASFormat getInstance(String baseFormat, int width,
                                        int decimalWidth, Locale locale) {
        // A null locale means the JVM default.
        if (locale == null){
            locale = Locale.getDefault();
        }

        // J-prefixed names are mapped to their NL equivalents before the lookup.
        baseFormat = jFormatFilter(baseFormat);

        // The first call seeds the cache with the current table; a locale not yet cached is read
        // once, which also makes its table current, while a cached locale's table is simply made
        // current.
        if (localeFormatCache == null) {    
            refreshFormatCache(locale);
        }

        Object localeFormat = localeFormatCache.get(locale);
    
        if (localeFormat == null) { // Not in cache so read it and put it in cache
            refreshFormatCache(locale);
        } else {
            // set current lookUpTable
            lookUpTable = (HashMap)localeFormat;
        }

        // Lookup is by exact key, so case must match the entry names; an unknown name gives null.
        TableEntry entry = (TableEntry)lookUpTable.get(baseFormat);

        if (entry != null) {
            try {
                // The entry's class is created through its no-argument constructor, and formatInfo
                // must be set before init reads it. An InvalidFormatException from SASFormatInfo
                // or any reflection failure gives null instead of an exception.
                Class temp = Class.forName(entry.getClassName());
                SASFormat format = (SASFormat)temp.newInstance();
                format.locale = locale;
                if (entry instanceof SASFormatEntry){ // SAS Format
                    format.formatInfo = new SASFormatInfo((SASFormatEntry)entry, 
                        baseFormat, width,
                        decimalWidth);
                } else {
                    format.formatInfo = new Info(entry, baseFormat, width);
                }

                format.init();
                return format;
            } catch (InvalidFormatException ife) {
                return null;
            } catch (Exception cnfe) {
                return null;
            }
        }
        
        return null;
    }

    public static SASFormat getInstance(String sFormat){
        return getInstance(sFormat, Locale.getDefault());
    }

    /**
     * Parses text such as "date9." or "F8.3" case-insensitively. A missing width becomes -1,
     * meaning the entry's default width; a decimal width not below a given width is cut to width - 1,
     * e.g. F3.5 becomes F3.2.
     */
    public static SASFormat getInstance(String sFormat, Locale locale){
        String[] pf = parseFormat(sFormat.trim().toUpperCase());
        
        String baseFormat = (pf[0] == null) ? String.valueOf(' ') : pf[0];
        // Width and decimal digits are parsed here; a decimal part with non-digits, e.g. "F8.X",
        // throws NumberFormatException.
        int width = (pf[1] == null) ? -1 : Integer.parseInt(pf[1], 10);
        int decimalWidth = (pf[2] == null) ? 0 : Integer.parseInt(pf[2], 10);
        if (decimalWidth != 0 && width != -1 && decimalWidth >= width)
            decimalWidth = width -1;

        return getInstance(baseFormat, width, decimalWidth, locale);        
    }

    /**
     * Splits an already upper-cased spec into base name, width digits and decimal digits, with
     * null for absent parts. E.g. "DATE9." gives DATE, 9, null; "F8.3" gives F, 8, 3; a spec of
     * digits only, such as "12.2", gets base F. Null or empty input throws RuntimeException.
     */
    public static String[] parseFormat(String s){
        String[] result = new String[3];

        if (s == null || s.length() <= 0){
            throw new RuntimeException("Invalid format " + s);
        }
    
        int decimalIndex = s.indexOf('.');
        String format;
    
        //seperate format into two parts: baseformat+width and the decimal part.
        if (decimalIndex != -1){
            format = s.substring(0, decimalIndex);
        } else {
            format = s;
        }

        StringBuffer width = new StringBuffer(3);
        
        //seperate baseformat and width for the first part
        int index;

        // Collects the trailing digits of the part before the dot as the width; index stops on the
        // last non-digit, or reaches -1 when every character is a digit.
        for (index = format.length() - 1; index >= 0; --index){
            if (Character.isDigit(format.charAt(index))){
                width.insert(0, Character.digit(format.charAt(index), 10));
            } else {
                break;
            }
        }

        if (index != -1){
            int fw = format.length() - width.length();
            result[0] = (fw <= 0) ? null : format.substring(0, fw);
        } else {
            result[0] = "F";
        }
        
        result[1] = (width.length() == 0) ? null : width.toString();
        result[2] = (decimalIndex != -1  && decimalIndex + 1 < s.length())? 
            s.substring(decimalIndex + 1) : null;
        
        
        return result;      
    }
  
    protected void insertLeadingBlanks(StringBuffer str){
        insertLeadingBlanks(str, 0);
    }

    /**
     * Inserts spaces at index until the text reaches the format width, e.g. width 6 and "12.5"
     * gains two spaces in front; text already at or over the width, or with padding turned off, is
     * left alone.
     */
    protected void insertLeadingBlanks(StringBuffer str, int index){
        if (insertBlanks){
            int width = formatInfo.getWidth();
            int numOfSpaces = width - str.length();
            if (numOfSpaces > 0){
                str.ensureCapacity(width);
                for (int i = 0; i < numOfSpaces; ++i){
                    str.insert(index, ' ');
                }
            }
        }
    }

    /**
     * A count of zero or less appends nothing, and setInsertBlanks(false) turns this off as well.
     */
    protected StringBuffer insertTrailingWhitespaces(StringBuffer input, int numberOfWhitespaces){
        if (insertBlanks){
            for (int i = 0; i < numberOfWhitespaces; ++i){
                input.append(' ');
            }
        }
        return input;
    }

    /**
     * Rounds half up from the shortest decimal text of the double rather than from its binary
     * value, so 2.675 to 2 places gives 2.68; NaN or infinite input makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    protected double round(double value, int decimalCount) {
        BigDecimal bd = new BigDecimal(new Double(value).toString());
    
        bd = bd.setScale(decimalCount, BigDecimal.ROUND_HALF_UP);
    
        return bd.doubleValue();
    }

    // ------------------------------------------------
    // javabeans (Format)
    // ------------------------------------------------

    public String getName() {
        // Rebuilds text such as F8.3: base and width, plus the decimal part only when the entry
        // supports one, the stored decimal width is not zero and getDValue is positive.
        StringBuffer result = new StringBuffer(formatInfo.getBaseFormat());
        result.append(formatInfo.getWidth());
        if (formatInfo instanceof SASFormatInfo){
            SASFormatInfo sfi = (SASFormatInfo)formatInfo;
            if (sfi.isDecimalWidthSupported()){
                int dv = sfi.getDValue();
                if (dv > 0){
                    result.append('.');
                    result.append(dv);
                }
            }
        }
        return result.toString();
    }

    public int getWidth() {
        return formatInfo.getWidth();
    }

    /**
     * Leaves the format unchanged; the width stays the one getInstance put into formatInfo, and
     * the two other setters below behave the same way.
     */
    public void setWidth(int width) {}

    public String getBaseFormatName() {
        return formatInfo.getBaseFormat();
    }

    public void setBaseFormatName(String baseFormat) {}

    public int getDecimalWidth() {
        // The result is -1 unless the format was built from a SAS entry that supports a decimal
        // width; for such entries getDValue decides, which gives width - 1 for BEST.
        int dw = -1;
        if (formatInfo instanceof SASFormatInfo){
            SASFormatInfo sfi = (SASFormatInfo)formatInfo;
            SASFormatEntry entry = (SASFormatEntry)sfi.getEntry();
            if (entry.isDecimalWidthSupported()){
                dw = sfi.getDValue();
            }
        }
        return dw;
    }

    public void setDecimalWidth(int decimal) {}

    public boolean isCharacterFormat(){
        return formatInfo.getBaseFormat().charAt(0) == '$';
    }

    /**
     * Checks the JVM default language, not this format's locale field.
     */
    protected boolean isEURformatLocale(){
        Locale locale = Locale.getDefault();
        for (int i = 0; i < EURfmtLocales.length; ++i){
            if (EURfmtLocales[i].equals(locale.getLanguage()))
                return true;
        }
        return false;
    }

    /**
     * Reruns init so that state depending on the locale is rebuilt.
     */
    public void setLocale(Locale locale){
        this.locale = locale;
        init();
    }

    public Locale getLocale(){  
        return locale;
    }

    /** Sets whether the format has to insert blank spaces to pad the
     *  length of the string to the required SAS format width.  <br>
     *  By passing in <code>false</code>, this method disables this behaviour.
     *  By default, this property is <code>true</code> and this method
     *  sets it accordingly.
     * 
     *@param trueOrFalse a boolean value used to set this property.
     *     
     */
    public void setInsertBlanks(boolean trueOrFalse){
        insertBlanks = trueOrFalse;
    }

    /**
     * Builds a fresh table that maps every description's base name to its entry, adding numeric,
     * then date/time, then character entries, so a later list wins on a duplicate name. It
     * replaces lookUpTable without caching it, and also resets the static date/time description
     * list.
     */
    public static void readFormat(Locale locale) {
        Object[] nf = SASNumericFormat.getSupportedFormats(locale);
        Object[] dtf = SASDateTimeFormat.getSupportedFormats(locale);
        Object[] cf = SASCharacterFormat.getSupportedFormats();

        lookUpTable = new HashMap(55);
      
        FormatDescription[] keys = null;

        int i = 0;
        int k = 0;

        for (i = 0; i < nf.length; ++i) {
            keys = ((SASFormatEntry)nf[i]).getFormatDescription();
            for (k = 0; k < keys.length; ++k){
                lookUpTable.put(keys[k].getBaseFormatName(), nf[i]);
            }
        }

        for (i = 0; i < dtf.length; ++i) {
            keys = ((SASFormatEntry)dtf[i]).getFormatDescription();
            for (k = 0; k < keys.length; ++k){
                lookUpTable.put(keys[k].getBaseFormatName(), dtf[i]);
            }
        }
  
        for (i = 0; i < cf.length; ++i) {
            keys = ((SASFormatEntry)cf[i]).getFormatDescription(); 
            for (k = 0; k < keys.length; ++k){
                lookUpTable.put(keys[k].getBaseFormatName(), cf[i]);
            }
        }
    }
  
    static void refreshFormatCache(Locale locale) {
        // On first use the table current at that moment, normally the one the static block built,
        // is cached under the default locale.
        if (localeFormatCache == null) { // First time 
            localeFormatCache = new HashMap();
            localeFormatCache.put(Locale.getDefault(), lookUpTable);
        }
    
        // A cache hit returns without making that table current; getInstance does that itself.
        if (localeFormatCache.get(locale) != null)
            return; // Already in cache

        // Do read format and put result into cache
        readFormat(locale);
        // After a miss, lookUpTable stays set to the newly read table, which getInstance then uses
        // directly.
        localeFormatCache.put(locale, lookUpTable);
    }

    public FormatDescription getFormatDescription(){
        return formatInfo.getEntry();
    }

    /**
     * Maps J-prefixed names, compared upper-cased, to the first name of their row, e.g. "jtimehms"
     * becomes NLTIME. Null, names not starting with J and unmatched J names come back unchanged in
     * their original case.
     */
    public static String jFormatFilter(String baseFormat){
        final String[][] JFORMAT_MAP = {
            {"NLDATE", "JDATEMDW", "JDATEYDW", "JDATEYMD", "JDATEYMW", "JNENGO", "JNENGOW"},
            {"NLTIME", "JTIMEHMS", "JTIMESW"},
            {"NLDATM", "JDATEYT",  "JDATEYTW", "JNENGOT" , "JNENGOTW"},
            {"NLDATEMN", "JDATEMNW", "JDATEMON"},
            {"NLDATEWN", "JDATEWK"},
            {"NLDATEYM", "JDATEYM"},
            {"NLDATEMD", "JDATEMD"},
            {"HOUR", "JTIMEH", "JTIMEHW"},
            {"HHMM", "JTIMEHM", "JTIMEMW"}
        };

        if (baseFormat == null
            || !(baseFormat.startsWith("J") || baseFormat.startsWith("j"))) {
            return baseFormat;
        }

        for(int row=0; row < JFORMAT_MAP.length; row++){
            String[] jformats = JFORMAT_MAP[row];
            for(int col=1; col < jformats.length; col++){
                String jf = jformats[col];
                if(jf.equals(baseFormat.toUpperCase())){
                    return jformats[0];
                }
            }
        }

        return baseFormat;  

    }
}
