/*
 * Base for date, datetime and time formats: it converts between SAS day or second counts and Java
 * milliseconds, and renders Java dates through a SimpleDateFormat that init builds from the
 * pattern SASFormatInfo resolved. getInstance in SASFormat sets formatInfo and then calls init,
 * which must run before format, parseObject or the time zone accessors, since they all use
 * formatter. Subclasses turn a SAS number into milliseconds with the static converters and pass it
 * to formatValue, which pads to the width. Every conversion reads the static timezone shared with
 * SASFormat, and setTimeZone on any instance replaces it.
 */
package com.ralnoro.solutions.hcm.core.format;

import java.text.DateFormatSymbols;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

public abstract class SASDateTimeFormat extends SASFormat { 
    /**
     * Scratch objects reused by formatValue on every call; formatValue returns valueBuffer itself,
     * so a result that must be kept has to be copied before the next call on the same instance.
     */
    protected Date date = new Date();

    private StringBuffer valueBuffer = new StringBuffer(32);
     protected FieldPosition position = new FieldPosition(0);

    protected SASFormatInfo info;
    
    SimpleDateFormat formatter;
    /**
     * Both arrays are static and replaced by each getSupportedFormats call, so getDescriptions
     * reflects the last locale read.
     */
    private static Object[] dateTimeFormat;
    private static FormatDescription[] descriptions;

    protected SASDateTimeFormat(){      
    }

    /**
     * EUR-prefixed formats use US month and day names unless the JVM default language is in the
     * EUR list; other patterned formats use the entry's format locale; formats without a pattern
     * fall back to a fixed US short date-time pattern. The shared static zone is applied last.
     */
    protected void init(){
        info = (SASFormatInfo)formatInfo;
        if (info.isPattern()){
            //use en-US for locale for EURxxx formats
            if (info.getBaseFormat().startsWith("EUR")){
                if (!isEURformatLocale()){
                    formatter = new SimpleDateFormat(info.getPattern(),
                            new DateFormatSymbols(Locale.US));
                    
                } else {
                    formatter = new SimpleDateFormat(info.getPattern(),
                            new DateFormatSymbols(info.getFormatLocale()));
                }
            } else {
                formatter = new SimpleDateFormat(info.getPattern(),
                                                 new DateFormatSymbols(info.getFormatLocale()));
            }           
        } else {
            formatter = new SimpleDateFormat("M/d/yy h:mm a", new DateFormatSymbols(Locale.US));
        }
                
        setTimeZone(timezone);
    }

    /**
     * The superclass writes missing values and NaN and returns null for everything else; numbers
     * then go to the SAS-value overload and dates to the Date overload, and any other type raises
     * IllegalArgumentException.
     */
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        if (super.format(obj, toAppendTo, pos) == null) {
            if (obj instanceof Number) {
                toAppendTo.append(format(((Number)obj).doubleValue()));
            } else if (obj instanceof Date) {
                toAppendTo.append(format((Date)obj));
            } else
                throw new IllegalArgumentException(
                                                   "Cannot format given Object as a Date");
        
        }
        return toAppendTo;
    }

    public Object parseObject(String source, ParsePosition status) {
        if (info.isPattern()){
            // The resolved pattern is reapplied before parsing; without a pattern nothing is
            // parsed and null is returned.
            formatter.applyPattern(info.getPattern());
            return formatter.parseObject(source, status);
        }
        return null;
    }

    public abstract StringBuffer format(double value);

    public abstract StringBuffer format(Date date);

    /**
     * Sets the shared Date to value milliseconds, formats it into the cleared valueBuffer, and
     * left-pads it to the format width when asked. Without a pattern the buffer comes back empty.
     */
    protected StringBuffer formatValue(long value, boolean insertBlanks) {
        date.setTime(value);
        valueBuffer.setLength(0);
        if (info.isPattern()){  
            formatter.format(date, valueBuffer, position);
            if (insertBlanks)
                insertLeadingBlanks(valueBuffer);
        } 

        return valueBuffer;
    }

    protected StringBuffer formatValue(long value) {
        return formatValue(value, true);
    }

    public TimeZone getTimeZone() {
        return formatter.getTimeZone();
    }
    
    public void setTimeZone(TimeZone zone) {
        formatter.setTimeZone(zone);
        timezone = zone;
    }
    
    /**
     * Inserts zeros right after the last digit, e.g. "12:30 PM" with 2 gives "12:3000 PM". The
     * input must contain a digit; otherwise the backward scan runs past index 0 and charAt throws.
     */
    protected StringBuffer insertTrailingZeros(StringBuffer input, int numOfZeros){
        int insertIndex = input.length() - 1;
        while (!Character.isDigit(input.charAt(insertIndex))){
            --insertIndex;
        }
        ++insertIndex;
        for (int i = 0; i < numOfZeros; ++i){
            input.insert(insertIndex + i, '0');
        }
        return input;
    }

    public static long SASDateToJavaDate(double date){
        // Days are floored, shifted by 3653, turned into milliseconds and moved by the zone's raw
        // offset so the result is local midnight; e.g. 3653.7 in UTC gives 0. The DST offset found
        // at that instant is then subtracted as well.
        long javaDate = (((long)Math.floor(date)) - 3653) * 24L * 3600L * 1000L - timezone.getRawOffset();
        //Check DST time
        Calendar cal = Calendar.getInstance(timezone);
        cal.setTimeInMillis(javaDate);
        javaDate = javaDate - cal.get(Calendar.DST_OFFSET);
        return javaDate;
    }

    public static long SASDateTimeToJavaDate(double datetime){
        // 315619200 is 3653 × 86400, the same shift in seconds; fractional seconds survive to the
        // millisecond, e.g. 315619200.5 in UTC gives 500 before the DST correction below.
        long javaDate = (long)((datetime -  315619200L)*1000 - timezone.getRawOffset());
        //Check DST time
        Calendar cal = Calendar.getInstance(timezone);
        cal.setTimeInMillis(javaDate);
        javaDate = javaDate - cal.get(Calendar.DST_OFFSET);
        return javaDate;
    }

    public static long SASTimeToJavaDate(double time){
        // Seconds become milliseconds with only the raw offset removed; no DST correction is made.
        return (long)(time*1000 - timezone.getRawOffset());
    }

    public static double javaDateToSASDate(long date){
        Calendar cal = Calendar.getInstance(timezone);
        cal.setTimeInMillis(date);
        // Works as the inverse of SASDateToJavaDate: the instant is moved to local wall time with
        // the raw and DST offsets, divided into days, shifted back by 3653 and floored; 0 in UTC
        // gives 3653.
        date = date + timezone.getRawOffset() + cal.get(Calendar.DST_OFFSET);
        return Math.floor(date/86400000.0 + 3653);
    }

    public static double javaDateToSASDateTime(long date){
        Calendar cal = Calendar.getInstance(timezone);
        cal.setTimeInMillis(date);
        date = date + timezone.getRawOffset() + cal.get(Calendar.DST_OFFSET);
        // Local wall-clock milliseconds become seconds plus the 315619200 shift, and any fraction
        // is kept.
        return (double)date/1000.0 + 315619200.0;
    }

    public static double javaDateToSASTime(long date){
        // Only the raw offset is added and the result is not reduced to one day, e.g. 90,000,000
        // ms in UTC gives 90000.
        return ((double) date + timezone.getRawOffset()) / 1000;
    }

    /**
     * Concatenates date, then datetime, then time entries into dateTimeFormat and flattens each
     * entry's descriptions into descriptions; every element must be a SASFormatEntry or the cast
     * throws ClassCastException.
     */
    static Object[] getSupportedFormats(Locale locale){
        Object[] dv = DateValue.getDefinedFormats(locale);
        Object[] dtv = DateTimeValue.getDefinedFormats(locale);
        Object[] tv = TimeValue.getDefinedFormats(locale);
      
        dateTimeFormat = new Object[dv.length + dtv.length + tv.length];

        int count = 0;
        int i = 0;
        for (i = 0; i < dv.length; ++i){
            dateTimeFormat[count++] = dv[i];
        }
        for (i = 0; i < dtv.length; ++i){
            dateTimeFormat[count++] = dtv[i];           
        }
        for (i = 0; i < tv.length; ++i){
            dateTimeFormat[count++] = tv[i];            
        }
        
        Vector temp = new Vector(dateTimeFormat.length, 20);
        
        for (i = 0; i < dateTimeFormat.length; ++i){
            FormatDescription[] fds = ((SASFormatEntry)dateTimeFormat[i]).getFormatDescription();
            for (int j = 0; j < fds.length; ++j){
                temp.addElement(fds[j]);
            }
        }
        
        temp.trimToSize();
        descriptions = new FormatDescription[temp.size()];
        temp.copyInto(descriptions);
        temp.removeAllElements();
        
        return dateTimeFormat;
    }

    public static FormatDescription[] getDescriptions(){
        return descriptions;
    }

    /**
     * Evaluated once at class initialisation with the zone current at that moment; in UTC it is
     * -3653 × 86,400,000 = -315,619,200,000.
     */
    public static final long SAS_EPOCH = SASDateToJavaDate(0); // First millisecond of SAS date/time
    
}
