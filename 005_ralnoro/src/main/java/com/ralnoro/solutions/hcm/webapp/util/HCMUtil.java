package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.framework.personalization.CurrencyDisplay;
import com.ralnoro.framework.personalization.CurrencyNumberFormat;
import com.ralnoro.framework.personalization.PreferredFormat;
import com.ralnoro.solutions.services.user.SolutionsProfileInterface;
import com.ralnoro.text.SASFormat;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

/**
 * Utility class for HCM.
 * Contains formatting methods for Currency, Number and Percent.
 * Also contains utility methods for checking the format codes in the DB.
 */

public class HCMUtil {

/**
 *  Our log file.
 */
private static final Logger logger = Logger.getLogger(HCMUtil.class); 

/**
 * This method checks for format codes in the metadata table.
 * @param colName - Name of the column to be checked.
 * @param colNameLookup - Column level configuration info, keyed by upper case column name
 * @return formatStr - Format code.
 */

public static String CheckFormat(String colName,HashMap colNameLookup)
{
	String formatStr = null;
  	HashMap columnLevelConfig = null;
	// The lookup is keyed by upper case column name, so the column name is upper cased first; a
	// column with no entry throws NullPointerException on the next line.
	columnLevelConfig = (HashMap) colNameLookup.get(colName.toUpperCase());
	formatStr = (String)columnLevelConfig.get("FORMAT");

	return formatStr;	
}

/**
 * Formats the value as currency using the user's preferred currency format and display.
 */
public static String ApplyCurrencyFormat(double value, SolutionsProfileInterface profile, Locale locale)
{
	String result = "";
	Currency currency = null;
	String currencyCode = "USD";   

    try {
            // Any IllegalArgumentException from here on leaves the result empty; the inner catch
            // only reads the currency code and does not format anything.
            CurrencyNumberFormat cnf = profile.getCurrencyNumberFormat();
            CurrencyDisplay cd = profile.getCurrencyDisplay();
            // Currency.getInstance(locale) throws IllegalArgumentException for a locale with no
            // country or an unsupported one, which sends control to the first catch.
            currency = Currency.getInstance(locale);
            result = PreferredFormat.getCurrencyValue(cnf, cd, value, currency.getCurrencyCode() , locale);
                
            //check to see if the display is symbol and there is a symbol for current locale
            if( cd.toString().toUpperCase().indexOf("SYMBOL") > -1 ){	
				result = currency.getSymbol() + " " + result;
            }
                
        } catch (IllegalArgumentException e) {          
            try {
                Currency curr = Currency.getInstance(locale);
                currencyCode = curr.getCurrencyCode(); 
            } catch (Exception ex) {
                logger.error(ex,ex);
            }
        } catch (Exception ex) {
            logger.error(ex,ex);
        }
	return result;
}

public static String ApplyNumberFormat(double value)
{
	// Uses the default JVM locale, not the user's locale.
	return NumberFormat.getInstance().format(value);
}

public static String ApplyPercentFormat(int value)
{
    String formattedValue = "";
    // The int is formatted as a PERCENT value with width 6 and 2 decimals.
    SASFormat format = SASFormat.getInstance( "PERCENT", 6, 2 );
    return format.format( new Double( value / 100.0 ) );
}

public static String displayNumber(String number,java.util.Locale locale) {
         
        // Throws NumberFormatException for null, empty, non-integer or out of int range input.
        int numberInt = (new Integer(number)).intValue();
        
        String formattedNumberString = NumberFormat.getNumberInstance(locale).format(numberInt);
        
        return formattedNumberString;
}
    
public static String displayCurrency(String currency,java.util.Locale locale) {
       
            // Throws NumberFormatException for empty or non-numeric input and NullPointerException
            // for null.
            double currencyDouble = (new Double( currency)).doubleValue();
        
            String currencyString = NumberFormat.getCurrencyInstance(locale).format(currencyDouble);
        
            System.out.println(currencyString + "   " + locale.toString());
        
            return currencyString ;
}
    
public static String displayPercent(String percent,java.util.Locale locale) {
        
        double percentDouble = (new Double( percent)).doubleValue();
        // The percent instance multiplies by 100, so "0.25" is shown as 25% in a US locale.
        String percentString = NumberFormat.getPercentInstance(locale).format(percentDouble);
        System.out.println( percentString + "   " + locale.toString());
        return percentString ;
}
    
public static String customFormat(String pattern, double value ) {
        
        DecimalFormat myFormatter = new DecimalFormat(pattern);
        String output = myFormatter.format(value);
        System.out.println(value + "  " + pattern + "  " + output);
        return output;
    }
    
 public static String localizedFormat(String pattern, double value, java.util.Locale locale ) {
        
        DecimalFormat localizedFormatter = (DecimalFormat)NumberFormat.getNumberInstance(locale);
        // The pattern replaces the locale's default pattern, but the locale's symbols stay, so
        // "#,##0.00" gives 1.234,50 in a German locale.
        localizedFormatter.applyPattern(pattern);
        String output = localizedFormatter.format(value);
        System.out.println(pattern + "  " + output + "  " + locale.toString() );
        return output;
    }

}
