/*
 * Checks the quick-help editor's HTML and PreferredFormat's output for fixed locales. A short date
 * follows the chosen pattern, and a missing format raises PreferredFormatException. Negative
 * amounts take parentheses or a minus sign, with the ISO code or the symbol, and large amounts
 * keep every digit with the locale's grouping.
 */
package com.ralnoro.solutions.personalization.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;

import com.ralnoro.solutions.personalization.CurrencyDisplay;
import com.ralnoro.solutions.personalization.CurrencyNumberFormat;
import com.ralnoro.solutions.personalization.PreferredFormat;
import com.ralnoro.solutions.personalization.PreferredFormatException;
import com.ralnoro.solutions.personalization.ShortDateFormat;

public class PreferencesTest {

    @Test
    public void theQuickHelpEditorListsItsValuesWithTheCurrentOneSelected() throws Exception {
        // The current value "off" gets a bare selected attribute, and labels come in Locale.US.
        assertEquals("<select name=\"help\"><option value=\"on\">On</option><option value=\"off\" selected>Off</option>"
                + "<option value=\"alwayson\">Always on</option></select>",
                new QuickHelpPreferenceEditor().getHTML("help", "off", Locale.US));
    }

    @Test
    public void aDateIsShownInThePreferredShortFormatAndAMissingFormatIsRefused() throws Exception {
        // GregorianCalendar counts months from 0, so the month argument 2 is printed as 03.
        Date date = new GregorianCalendar(2024, 2, 7).getTime();
        assertEquals("07.03.2024", PreferredFormat.getShortDate(ShortDateFormat.DDMMYYYY_DOT, date, Locale.GERMANY));
        try {
            PreferredFormat.getShortDate(null, date, Locale.US);
            fail("no format");
        } catch (PreferredFormatException e) {
            // The message is the resource key itself, not a translated text.
            assertEquals("PreferredFormat.missing.format.ex.txt", e.getMessage());
        }
    }

    @Test
    public void aNegativeAmountIsShownInParenthesesWithTheIsoCode() throws Exception {
        // The parentheses enclose both the ISO code and the amount, with no space between the code
        // and the digits.
        assertEquals("(USD5.00)", PreferredFormat.getCurrencyValue(CurrencyNumberFormat.PARENTHESIS,
                CurrencyDisplay.ISOCODE, -5, "USD", Locale.US));
    }

    @Test
    public void aNegativeAmountIsShownWithTheMinusSignOnTheLocaleDataTheBuildStarts() throws Exception {
        // the parentheses of the JDK's older locale data (java.locale.providers=COMPAT) are taken apart
        assertEquals("-USD250.00", PreferredFormat.getCurrencyValue(CurrencyNumberFormat.NEGSIGN,
                CurrencyDisplay.ISOCODE, -250, "USD", Locale.US));
    }

    @Test
    public void aNegativeAmountKeepsItsMinusSignBeforeALeadingSymbol() throws Exception {
        // The minus sign goes before the £ symbol, not between the symbol and the digits.
        assertEquals("-£5.00", PreferredFormat.getCurrencyValue(CurrencyNumberFormat.NEGSIGN,
                CurrencyDisplay.SYMBOL, -5, "GBP", Locale.UK));
    }

    @Test
    public void anAmountLongerThanTheLocalePatternKeepsAllItsDigits() throws Exception {
        // The seven digits are grouped with dots, and the decimals follow a comma; the ISO code
        // comes after the amount, separated by a space.
        assertEquals("1.234.567,00 EUR", PreferredFormat.getCurrencyValue(CurrencyNumberFormat.NEGSIGN,
                CurrencyDisplay.ISOCODE, 1234567, "EUR", Locale.GERMANY));
    }
}
