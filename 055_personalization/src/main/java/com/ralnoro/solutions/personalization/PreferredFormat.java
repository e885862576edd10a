package com.ralnoro.solutions.personalization;

import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.services.user.ProfileUtil;
import com.ralnoro.solutions.services.util.SASServicesException;
import com.ralnoro.solutions.services.util.SASServicesFactory;

import java.rmi.RemoteException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

/**
 * Convenience interface for getting a Preferred Format.
 */
public class PreferredFormat
{
    /*
        This is the resource key under which each PreferredFormatException message (properties
        file) containing the exception is described.
     */
    public static final String RB_KEY = "PreferredFormat.";
    /**
     * Appended to RB_KEY, giving the message key "PreferredFormat.missing.locale.ex.txt".
     */
    private static final String ERROR_MISSING_LOCALE = "missing.locale.ex.txt";
    private static final String ERROR_MISSING_FORMAT = "missing.format.ex.txt";

    /**
     * Utility to get a date by passing in some preferred date format.
     * The format specified must be in one of the available ShortDateFormat Enumeration values.
     * If no short date format is specified an exception is thrown.
     * If no locale is specified an exception is thrown.
     * If the date is null a null string is returned.
     *
     * @param shortDateFormat  <code>ShortDateFormat</code> enumerated value.
     * @param date The Date to display
     * @param locale The Locale to display the date for. e.g. en_US, de_DE, fr.
     *
     * @return The date in the specified format.
     * @throws PreferredFormatException if the short date format or locale are null.
     */
    public static String getShortDate(ShortDateFormat shortDateFormat , Date date , Locale locale) throws PreferredFormatException
    {
        // Checks run format, then locale, then date, so a null format is reported even when the
        // date is also null.
        if (shortDateFormat == null) throw(new PreferredFormatException(RB_KEY + ERROR_MISSING_FORMAT));
        if (locale == null) throw(new PreferredFormatException(RB_KEY + ERROR_MISSING_LOCALE));
        // A null date gives null, not an empty string.
        if (date == null) return(null);

        // get label for date format
        String dateFormat=shortDateFormat.getLabel(java.util.Locale.US);

        // use the locale information when formatting...
        return(new SimpleDateFormat(dateFormat, locale).format(date));
    }
    /**
     * Utility to get a date by passing in some preferred date-time format.
     * The format specified must be in one of the available TimeDateFormat Enumeration values.
     * If no time-date format is specified an exception is thrown.
     * If no locale is specified an exception is thrown.
     * If the date is null a null string is returned.
     *
     * @param timeDateFormat  <code>TimeDateFormat</code> enumerated value.
     * @param date The Date to display
     * @param locale The Locale to display the date for. e.g. en_US, de_DE, fr.
     *
     * @return The date in the specified format.
     * @throws PreferredFormatException if the date time format or locale are null.
     */
    public static String getTimeDate(TimeDateFormat timeDateFormat , Date date , Locale locale) throws PreferredFormatException
    {
        // Same order as getShortDate: format, locale, then a null date gives null.
        if (timeDateFormat == null) throw(new PreferredFormatException(RB_KEY + ERROR_MISSING_FORMAT));
        if (locale == null) throw(new PreferredFormatException(RB_KEY + ERROR_MISSING_LOCALE));
        if (date == null) return(null);

        // get label for date format
        String dateFormat=timeDateFormat.getLabel(java.util.Locale.US);

        // use the locale information when formatting ...
        return(new SimpleDateFormat(dateFormat, locale).format(date));
    }
    /**
     * Utility to get a date by passing in some preferred time format.
     * The format specified must be in one of the available TimeFormat Enumeration values.
     * If no time format is specified an exception is thrown.
     * If no locale is specified an exception is thrown.
     * If the date is null a null string is returned.
     *
     * @param timeFormat  <code>TimeFormat</code> enumerated value.
     * @param date The Date to display
     * @param locale The Locale to display the date for. e.g. en_US, de_DE, fr.
     *
     * @return The date in the specified format.
     * @throws PreferredFormatException if the time format or locale are null.
     */
    public static String getTime(TimeFormat timeFormat , Date date , Locale locale) throws PreferredFormatException
    {
        // Same order as getShortDate: format, locale, then a null date gives null.
        if (timeFormat == null) throw(new PreferredFormatException(RB_KEY + ERROR_MISSING_FORMAT));
        if (locale == null) throw(new PreferredFormatException(RB_KEY + ERROR_MISSING_LOCALE));
        if (date == null) return(null);

        // get label for date format
        String dateFormat=timeFormat.getLabel(java.util.Locale.US);

        // use the locale information when formatting ...
        return(new SimpleDateFormat(dateFormat, locale).format(date));
    }
    /**
     * Utility to get a date by passing in some preferred long date format.
     * The format specified must be in one of the available LongDateFormat Enumeration values.
     * If no long date format is specified an exception is thrown.
     * If no locale is specified an exception is thrown.
     * If the date is null a null string is returned.
     *
     * @param longDateFormat  <code>LongDateFormat</code> enumerated value.
     * @param date The Date to display
     * @param locale The Locale to display the date for. e.g. en_US, de_DE, fr.
     *
     * @return The date in the specified format.
     * @throws PreferredFormatException if the long date format or locale are null.
     */
    public static String getLongDate(LongDateFormat longDateFormat, Date date , Locale locale) throws PreferredFormatException
    {
        // Same order as getShortDate: format, locale, then a null date gives null.
        if (longDateFormat == null) throw(new PreferredFormatException(RB_KEY + ERROR_MISSING_FORMAT));
        if (locale == null) throw(new PreferredFormatException(RB_KEY + ERROR_MISSING_LOCALE));
        if (date == null) return(null);

        // get label for date format
        String dateFormat=longDateFormat.getLabel(java.util.Locale.US);

        // use the locale information when formatting ...
        return(new SimpleDateFormat(dateFormat, locale).format(date));
    }
    /**
     * Utility to get a currency value by passing in some preferred formats and display options, given a currency amount and currency code.
     * These arguments can be preferences for the locale selected.  The returned string is the formatted string for the given currency.
     * A currency formatter is locale dependent.  If the locale passed in is null, an exception is thrown.
     *
     * @param currencyNumberFormat    <code>CurrencyNumberFormat</code> enumerated value.
     * @param currencyDisplay         <code>CurrencyDisplay  </code> enumerated value.
     * @param currencyAmount          Amount to display
     * @param currencyCode            Currency Code to find the right currency symbol
     * @param locale                  The Locale to display the value in e.g. en_US, de_DE, fr
     * @return                        The currency value in the specified format.
     * @throws PreferredFormatException if the format , display or locale are null.
     */
    public static String getCurrencyValue(CurrencyNumberFormat currencyNumberFormat,
                                          CurrencyDisplay     currencyDisplay,
                                          double              currencyAmount,
                                          String              currencyCode ,
                                          Locale              locale)
            throws PreferredFormatException,
                   RemoteException,
                   ServiceException
    {
        // Only format, display and locale are checked; a null or unknown currencyCode fails in
        // Currency.getInstance.
        if (currencyNumberFormat == null) throw(new PreferredFormatException(RB_KEY + "missing.currencynumberformat.ex.txt"));
        if (currencyDisplay == null) throw(new PreferredFormatException(RB_KEY + "missing.currencydispaly.ex.txt"));
        if (locale == null) throw(new PreferredFormatException(RB_KEY + ERROR_MISSING_LOCALE));

        // get the currency symbol from currencyCode
        Currency  currency=Currency.getInstance(currencyCode);

        // this is the default currency formatter of the locale
        NumberFormat defformatter=NumberFormat.getCurrencyInstance(locale);
        // Prefix and suffix collect the sign or parentheses and the chosen currency text around
        // the bare number.
        String returnString="";
        String prefix="";
        String suffix="";

        // format the value according to the default formatter pattern
        String formattedDefault=defformatter.format(currencyAmount);

        // The first character tells whether the locale marks negatives with "-" or "("; an empty
        // formatted string would throw here.
        String firstCharInFormattedString=formattedDefault.substring(0,1);

        // Stays prefix mode when the formatter is not a DecimalFormat, with currencyLoc 0 and
        // nothing stripped.
        boolean prefixMode=true;
        String showTheWrongCurrencySymbol="";
        NumberFormat formatter=null;
        int currencyLoc=0;

        // find out if the currency symbol is the prefix or suffix from the default formatter pattern
        if (defformatter instanceof DecimalFormat)
        {
            // Reuses the default formatter only to read its symbol and pattern; the number text
            // already came from formattedDefault.
            formatter=defformatter;

            // the currency symbol the default formatter puts into the formatted string
            showTheWrongCurrencySymbol=((DecimalFormat)formatter).getDecimalFormatSymbols().getCurrencySymbol();

            // if the prefix mode the currency symbol is going to be at the beginning (i.e. $ or USD).  If it is suffix mode the currency symbol
            // is going to be at the end (i.e. -EUR).  If the localicel pattern does not have any of the currency location symbol in it then make the currency
            // symbol to be prefix (i.e. $ or USD).
            currencyLoc=((DecimalFormat)formatter).toLocalizedPattern().indexOf('¤');
            // Suffix mode only when the placeholder is past index 0; -1 (absent) and 0 (leading)
            // both mean prefix mode.
            if (currencyLoc>0) {
                    prefixMode=false;
            }
            else prefixMode=true;
            /*
            ** Currency location place holder ¤ <br>
            */
        }

        // If the currency is negative $-123.00 then change negative sign to parentheses and vice-versa e.g $(123.00)
        if (firstCharInFormattedString.equals("-") && currencyNumberFormat.equals(CurrencyNumberFormat.PARENTHESIS))
        {
            // "-$1.00" becomes "(" + "$1.00" + ")" before the symbol is replaced.
            prefix="(";
            suffix=")";
            // Removing the leading character shifts every later position left by one, hence the
            // decrement below.
            formattedDefault=formattedDefault.substring(1);
            // if the currency symbol is after the minus sign and (., $-1.00 or EUR@-1) is there then adjust the currency location by a minus-1
            currencyLoc--;
        }
        else if (firstCharInFormattedString.equals("(") && currencyNumberFormat.equals(CurrencyNumberFormat.NEGSIGN))
        {
            // "($1.00)" becomes "-" plus "$1.00", with both parentheses removed.
            prefix="-";
            // Drops the first and last characters, assuming the closing parenthesis is last.
            formattedDefault=formattedDefault.substring(1,formattedDefault.length()-1);
            // if the currency symbol is after the ')) and (., $(1.00) or EUR@)) is there then adjust the currency location by a minus-1
            currencyLoc--;
        }
        else if (firstCharInFormattedString.equals("(") && currencyNumberFormat.equals(CurrencyNumberFormat.PARENTHESIS))
        {
            // Parentheses are removed here and re-added from prefix and suffix so the symbol can
            // be swapped inside them.
            prefix="(";
            suffix=")";
            // Only the opening parenthesis shifts positions, so one decrement matches the strip.
            formattedDefault=formattedDefault.substring(1,formattedDefault.length()-1);
            // if the currency symbol is after the ')) and (., $(1.00) or EUR@) is there then adjust the currency location by a minus-1
            currencyLoc--;
        }

        // if prefix mode use the prefix location to put the currency symbol at the beginning
        if (prefixMode)
        {
            // keep a leading minus sign ahead of the currency display
            if (formattedDefault.startsWith("-"))
            {
                prefix+="-";
                formattedDefault=formattedDefault.substring(1);
            }
            // prefix the currency display; the default symbol is always stripped below
            if (currencyDisplay.equals(CurrencyDisplay.SYMBOL))
                prefix += currency.getSymbol(locale);
            else if(currencyDisplay.equals(CurrencyDisplay.ISOCODE))
                prefix += currency.getCurrencyCode();

            // Remove the wrong currency symbol from the default numbers.
            returnString=formattedDefault.substring(showTheWrongCurrencySymbol.length());
        }
        else

        {
            // suffix mode, suffix the currency display; the default symbol is always stripped below
            if (currencyDisplay.equals(CurrencyDisplay.SYMBOL))
                    suffix=currency.getSymbol(locale)+suffix;
            else if(currencyDisplay.equals(CurrencyDisplay.ISOCODE))
                    suffix=currency.getCurrencyCode()+suffix;

            // Remove the wrong currency symbol from the default numbers.
            // Get formatted currency without the currency symbol if a currency symbol is part of the formatted string or is the last character ex.
            // $1.00 or 1.00$
            if (currencyLoc>=formattedDefault.length())
                    returnString=formattedDefault.substring(0,formattedDefault.length()-showTheWrongCurrencySymbol.length());
            else
            // get formatted currency by removing the previous locale currency symbol from the beginning upto the suffix location
            // e.g. $1.00 if it had $ for the en_US/us locale but will be upto the ¤ (currency location place holder) with the
            // currency symbol if present. ex 1.00EUR or 1.00¤  we want to strip the EUR and leave 1.00
                returnString=formattedDefault.substring(0,formattedDefault.lastIndexOf(showTheWrongCurrencySymbol)>=0 ? formattedDefault.lastIndexOf(showTheWrongCurrencySymbol) : currencyLoc);
        }

        // prefix and suffix for the negative to parathesis conversion and add the correct currency symbol either before or after the amount
        returnString=prefix+returnString+suffix;

        // Example for en_US, PARENTHESIS, SYMBOL, -5 and "USD": default "-$5.00", strip "-", strip
        // "$", giving "($5.00)".
        return(returnString);
    }
    /**
     * Parses the given date string with the user's preferred short date format.
     *
     * @param date              date string to check
     * @param sessionId         sessionId of the portal
     *
     * @return the parsed date if the given string is consistent with the short date format value
     * @throws SASServicesException
     * @throws ParseException if the string does not match the short date format
     */
    public static Date isDateValid(String date,String sessionId)
            throws SASServicesException,
                   RemoteException,
                   ServiceException,
                   ParseException
    {
        // Reads the short date format from the user's profile for the given session; a failed
        // lookup raises the service exceptions declared.
        ShortDateFormat sdf = (ShortDateFormat) AbstractEnum.getInstance(ProfileUtil
                .getSolutionsProfile(SASServicesFactory.getSessionContext(sessionId) ,
                                     "Strategic Performance Management")
                .getShortDateFormat().toString(), ShortDateFormat.OPTIONS);

        // Uses the label for the default locale, unlike the formatting methods, which use the US
        // label.
        SimpleDateFormat formatter = new SimpleDateFormat(sdf.getLabel());

        // Strict parsing, so out-of-range fields fail instead of rolling over.
        formatter.setLenient(false);
        return formatter.parse(date);
    }
}
