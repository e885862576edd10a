/*
 * Gets formats from SASFormat.getInstance by their names and checks formatting and parsing of
 * dates, numbers, text, hex and week values. Also checks name parsing, unknown names, missing
 * values and the SAS date and datetime conversions.
 */
package com.ralnoro.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

public class SASFormatTest {

    @BeforeClass
    public static void usLocale() {
        // Runs once before any test, so month and weekday names and the grouping and decimal marks
        // match the expected US strings; the change holds for the whole JVM.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void namedFormatsFormatAndParseADateAndANumber() throws Exception {
        SASFormat date = SASFormat.getInstance("DATE9.");
        assertEquals("DATE9", date.getName());
        // SAS date 0 formats as the first day of 1960, and parsing that text gives 0 days back.
        assertEquals("01Jan1960", date.format(Double.valueOf(0)));
        Date parsed = (Date) date.parseObject("01Jan1960");
        assertEquals(0.0, SASDateTimeFormat.javaDateToSASDate(parsed.getTime()), 0.0);

        SASFormat number = SASFormat.getInstance("comma10.2");
        // Rounded to two places, "1,234.57" fills 8 of the 10 columns, so two blanks lead.
        assertEquals("  1,234.57", number.format(Double.valueOf(1234.5678)));
        assertEquals(1234.57, ((Double) number.parseObject("1,234.57")).doubleValue(), 1e-9);
    }

    @Test
    public void unknownFormatNameGivesNoFormat() {
        assertNull(SASFormat.getInstance("NOSUCHFMT9."));
        // getInstance with a name and a separate number also gives null.
        assertNull(SASFormat.getInstance("DATE", 99));
    }

    @Test
    public void parseFormatSplitsNameWidthAndDecimals() {
        // With no decimals given, the third element is null, not an empty string.
        assertArrayEquals(new String[] { "DATE", "9", null }, SASFormat.parseFormat("DATE9."));
        // A bare width and decimals get the name "F".
        assertArrayEquals(new String[] { "F", "8", "2" }, SASFormat.parseFormat("8.2"));
    }

    @Test
    public void missingValuesPrintAsDotAndTextIsCutToTheWidth() {
        // NaN is printed as a single "." right-aligned in the width of 8.
        assertEquals("       .", SASFormat.getInstance("F8.2").format(Double.valueOf(Double.NaN)));
        // A $ format with width 5 keeps only the first five characters.
        assertEquals("abcde", SASFormat.getInstance("$5.").format("abcdefg"));
    }

    @Test
    public void sasEpochConversionsRoundTrip() {
        long javaMillis = SASDateTimeFormat.SASDateToJavaDate(21000);
        assertEquals(21000.0, SASDateTimeFormat.javaDateToSASDate(javaMillis), 0.0);
        // 3653 days of 86400 seconds each survive the datetime round trip to within a millisecond.
        assertEquals(86400.0 * 3653, SASDateTimeFormat.javaDateToSASDateTime(SASDateTimeFormat.SASDateTimeToJavaDate(86400.0 * 3653)), 1e-3);
    }

    @Test
    public void aHexFormattedDoubleIsReadBackWhole() throws Exception {
        SASFormat hex = SASFormat.getInstance("HEX16.");
        // Parsing the 16 hex digits gives back an equal Double, sign and fraction included.
        assertEquals(Double.valueOf(-1.5), hex.parseObject(hex.format(Double.valueOf(-1.5))));
    }

    @Test
    public void aLocaleWeekdayNameIsCutToTheWidth() {
        // 14 August 2024 is a Wednesday
        assertEquals("Wed", SASFormat.getInstance("ENGDFDWN3.").format(Double.valueOf(23602)));
    }

    @Test
    public void aOneDigitNumberIsParsed() throws Exception {
        // A single digit with no decimal point parses under F8.
        assertEquals(Double.valueOf(5), SASFormat.getInstance("F8.").parseObject("5"));
    }

    @Test
    public void daysBeforeTheFirstSundayAreInWeekZero() {
        // 8 January 2025: 1 January is a Wednesday, so week 1 starts on Sunday 5 January
        assertEquals("25W01", SASFormat.getInstance("WEEKU5.").format(Double.valueOf(23749)));
    }
}
