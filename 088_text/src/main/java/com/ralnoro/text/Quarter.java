/*
 * Formats SAS date or datetime numbers as calendar quarters. format converts the number to Java
 * milliseconds, stores it in the inherited date field and derives the quarter from the month. It
 * then picks a layout by base format name: a Roman numeral, a quarter digit put in place of a Q or
 * added at the end, or a half-year suffix. formatRomanQuarter reads that same date field, so it
 * relies on format having set it first. getDefinedFormats builds the table of supported entries
 * once and caches it.
 */
package com.ralnoro.text;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Vector;

/**
 * Date formats that are organized by quarter also exist.  This includes
 * QTRR, YYQR, YYQRN, DTYYQC.
 */

class Quarter extends DateValue {

    /**
     * Two-digit month in the US locale, used only to work out the quarter.
     */
    private SimpleDateFormat sdfMonth;

    protected Quarter() {
        this.sdfMonth = new SimpleDateFormat("MM", Locale.US);    //NON-LOCALIZABLE
    }

    /**
     * The int fields below are indexes into fnames; the base format names compared here carry no
     * width suffix.
     */
    private static String[] fnames = {"QTRR", "YYQR", "YYQRN", "DTYYQC"};    //NON-LOCALIZABLE
    private static int QTRR = 0;
    private static int YYQR = 1;
    private static int YYQRN = 2;
    private static int DTYYQC = 3;

    public StringBuffer format(double value) {
        long r;

        // Both formatters get the format's time zone on every call, so month and year follow its
        // current setting.
        sdfMonth.setTimeZone(getTimeZone());
        sdfYear.setTimeZone(getTimeZone());
        
        String bf = info.getBaseFormat();
        // Only DTYYQC holds a datetime value; every other base format is converted as a date.
        if (bf.equals(fnames[DTYYQC]))
            r = SASDateTimeFormat.SASDateTimeToJavaDate(value);
        else
            r = SASDateTimeFormat.SASDateToJavaDate(value);

        date.setTime(r);
     
        // Month to quarter: 1 gives 0.33+0.67=1.003, truncated to 1; 3 gives 1.67, so 1; 4 gives
        // 2.003, so 2; 12 gives 4.67, so 4.
        double ldbl = Integer.valueOf(sdfMonth.format(date)).doubleValue() / 3.0 + 0.67;
        ldbl = (double)((int)ldbl);

        StringBuffer answer;
        if (bf.equals(fnames[QTRR]) ||
            bf.regionMatches(0,fnames[YYQR], 0, 4) ) {
            answer = formatRomanQuarter(r, (int)ldbl, bf);
        } else if (bf.equals("JDATEQRW") ||
                   bf.equals("JDATEQTR")) {

            answer = formatValue(r, false);
            //replace the Q with the quarter
            String q1 = new String("Q");
            // Only the first Q is replaced by the quarter digit; text with no Q is returned as
            // formatValue built it.
            if (answer.indexOf(q1) >= 0) {
                //the Quarter info is in the string
                int j = answer.indexOf(q1);
                String q2 = String.valueOf((int)ldbl);
                answer.replace(j, j + 1, q2);
            }


        } else if (bf.equals("JDATESEM") || bf.equals("JDATESMW")) {

            answer = formatValue(r, false);
            // Quarters 1 and 2 count as the first half of the year, 3 and 4 as the second.
            if ((int)ldbl < 3) {
                //first half of the year
                answer.append("\u5e74\u524d\u671f");
            } else {
                //second half of the year
                answer.append("\u5e74\u5f8c\u671f");
            }

        } else {

            // Remaining formats, DTYYQC among them, get the bare quarter digit appended to
            // formatValue's output.
            answer = formatValue(r, false);            
            answer.append((int)ldbl);

        }
 
        // Applied to the result of every branch before it is returned.
        insertLeadingBlanks(answer);
        return answer;
    }

    /**
     * Index 0 is empty so a quarter number indexes its numeral directly.
     */
    private String[] romanNumerals = {"", "I", "II", "III", "IV"};    //NON-LOCALIZABLE
    private SimpleDateFormat sdfYear = new SimpleDateFormat();
    private String longYear = "yyyy";    //NON-LOCALIZABLE
    private String shortYear = "yy";    //NON-LOCALIZABLE

    /**
     * aDate is used only on the QTRR path through formatValue; the year paths format the date
     * field set by format.
     */
    private StringBuffer formatRomanQuarter (long aDate, int howManyQuarter, String bf) {
        String roman;
        switch (howManyQuarter) {
          case 1:    roman = romanNumerals[1]; break;
          case 2:    roman = romanNumerals[2]; break;
          case 3:    roman = romanNumerals[3]; break;
          case 4:    roman = romanNumerals[4]; break;
          // Quarter values outside 1 to 4 get no numeral.
          default:    roman = "";    break;
        }
        StringBuffer result;
        TableEntry tEntry = info.getEntry();
        int width = info.getWidth();
        if (tEntry instanceof MultiEntry) {
            char separator = ((MultiEntry)tEntry).getSeparator();
            // The 1 leaves room for the separator: width 8 with III gives 8-(1+3)=4, so a
            // four-digit year; width 6 with IV gives 6-(1+2)=3, so two digits.
            if ((width - (1 + roman.length())) >= 4) {
                // leave room for separator for mutient entry.
                sdfYear.applyPattern(longYear);
            } else sdfYear.applyPattern(shortYear);
            result = new StringBuffer();
            sdfYear.format(date, result, position);
            result.append(separator);
        } else { // XXQRYYYY 
            if (bf.equals(fnames[YYQRN])) {
                // No separator here, so width 6 with II gives 6-2=4 and a four-digit year.
                if ((width - roman.length()) >= 4)  {
                    sdfYear.applyPattern(longYear);
                } else sdfYear.applyPattern(shortYear);
                result = new StringBuffer();
                sdfYear.format(date, result, position);
            } else {  // QRXXYYYY
                // QTRR: formatValue's output followed only by the Roman numeral.
                result = formatValue(aDate, false);
            }
        }
        result.append(roman);
        return result;
    }


    private static Object[] quarterFormats;
	static Class quarterClass;

    static Object[] getDefinedFormats()
    {
        // Built on the first call; later calls return the cached array.
        if (quarterFormats == null) {
            Vector vt = new Vector(20,5);
            SASFormatEntry sfe;
			Class aClass;
            
			// The class is looked up once and then reused from quarterClass.
			if (quarterClass == null)
               aClass = quarterClass = classForName ("com.ralnoro.text.Quarter");	//NON-LOCALIZABLE part of package
			else aClass = quarterClass;
			String className =	aClass.getName();

	        // Every entry is given this class's name.
	        sfe = new SingleEntry("QTRw", className);    //NON-LOCALIZABLE
    		sfe.addPattern(1, 32, null, true);
    		vt.addElement(sfe);

            sfe = new SingleEntry("QTRRw", className);    //NON-LOCALIZABLE
    		sfe.addPattern(3, 32, null, true);
    		vt.addElement(sfe);
			
	        sfe = new MultiEntry("YYQxw", className, 'Q');    //NON-LOCALIZABLE
	        sfe.addPattern(6,32, "yyyy'Q'", true);    //NON-LOCALIZABLE
	        sfe.addPattern(4,5, "yy'Q'");    //NON-LOCALIZABLE
	        vt.addElement(sfe);

            sfe = new SingleEntry("YYQNw", className);    //NON-LOCALIZABLE****
	        sfe.addPattern(5,32, "yyyy", true);    //NON-LOCALIZABLE
	        sfe.addPattern(3,4, "yy");    //NON-LOCALIZABLE
	        vt.addElement(sfe);
 
            sfe = new MultiEntry("YYQRxw", className, 'Q');    //NON-LOCALIZABLE
	        sfe.addPattern(8,32, "'Q'", true);    //NON-LOCALIZABLE
	        sfe.addPattern(6,7, " ");    //NON-LOCALIZABLE
	        vt.addElement(sfe);


            sfe = new SingleEntry("YYQRNw", className);    //NON-LOCALIZABLE****
	        sfe.addPattern(7,32, null, true);
	        sfe.addPattern(5,6, null);
	        vt.addElement(sfe);

            sfe = new SingleEntry("DTYYQCw", className);    //NON-LOCALIZABLE
            sfe.addPattern(6,6, "yyyy:", true);    //NON-LOCALIZABLE
            sfe.addPattern(4,5, "yy:");    //NON-LOCALIZABLE
            vt.addElement(sfe);

            sfe = new SingleEntry("JDATEQRW", className);
            sfe.setFormatLocale(Locale.JAPAN);
            sfe.addPattern(10, 200, "\u7b2c'Q'\u56db\u534a\u671f", true);  //NON-LOCALIZABLE 
            vt.addElement(sfe);

            sfe = new SingleEntry("JDATEQTR", className);
            sfe.setFormatLocale(Locale.JAPAN);
            sfe.addPattern(10, 200, "\u7b2c'Q'\u56db\u534a\u671f", true);  //NON-LOCALIZABLE 
            vt.addElement(sfe);

            sfe = new SingleEntry("JDATESEM", className);
            sfe.setFormatLocale(Locale.JAPAN);
            sfe.addPattern(8, 200, "yy", true);    //NON-LOCALIZABLE
            vt.addElement(sfe);

            sfe = new SingleEntry("JDATESMW", className);
            sfe.setFormatLocale(Locale.JAPAN);
            sfe.addPattern(8, 200, "yy", true);    //NON-LOCALIZABLE
            vt.addElement(sfe);

            // copyInto keeps entries in the order they were added.
            quarterFormats = new Object[vt.size()];
            vt.copyInto(quarterFormats);
        }
        return quarterFormats;
    }

    static Class classForName(String string) {
        try {
            // ClassNotFoundException is rethrown as NoClassDefFoundError with the same message, an
            // unchecked error, so callers need no try block.
            return Class.forName(string);
        } catch (ClassNotFoundException e) {
            NoClassDefFoundError ex = new NoClassDefFoundError(e.getMessage());
            throw ex;
        }
    }
}
