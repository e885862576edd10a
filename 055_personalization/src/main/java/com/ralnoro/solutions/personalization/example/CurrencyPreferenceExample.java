/*
 * Parses four command-line arguments and looks up the negative-amount option and the
 * currency-display option by name. It prints both options' type labels and labels in Locale.US,
 * then prints the amount formatted in the locale's own currency. Fewer than four arguments end in
 * ArrayIndexOutOfBoundsException.
 */
package com.ralnoro.solutions.personalization.example;

import com.ralnoro.solutions.personalization.AbstractEnum;
import com.ralnoro.solutions.personalization.CurrencyDisplay;
import com.ralnoro.solutions.personalization.CurrencyNumberFormat;
import com.ralnoro.solutions.personalization.PreferredFormat;

import java.util.Currency;
import java.util.Locale;

/**
 * Formats an amount in the currency of a locale with a user's currency preferences, as the web applications
 * format the amounts they show. Arguments: amount, locale (de_DE), negative amounts preference (parenthesis
 * or negsign), currency display preference (symbol or isocode).
 */
public class CurrencyPreferenceExample {

    public static void main(String[] args) throws Exception {
        double amount = Double.parseDouble(args[0]);
        // forLanguageTag expects hyphens, so an argument such as de_DE is turned into de-DE first.
        Locale locale = Locale.forLanguageTag(args[1].replace('_', '-'));
        CurrencyNumberFormat negative = (CurrencyNumberFormat) AbstractEnum.getInstance(args[2], CurrencyNumberFormat.OPTIONS);
        CurrencyDisplay display = (CurrencyDisplay) AbstractEnum.getInstance(args[3], CurrencyDisplay.OPTIONS);
        System.out.println(negative.getTypeLabel(Locale.US) + ": " + negative.getLabel(Locale.US) + "; "
                + display.getTypeLabel(Locale.US) + ": " + display.getLabel(Locale.US));
        // Currency.getInstance(Locale) throws IllegalArgumentException for a locale without a
        // country, such as plain de.
        String currency = Currency.getInstance(locale).getCurrencyCode();
        System.out.println(PreferredFormat.getCurrencyValue(negative, display, amount, currency, locale));
    }
}
