package com.ralnoro.solutions.spm.core.persistence.batch.util;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.util.Utility;
import com.ralnoro.svcs.customization.options.LocaleProvider;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * This function gets the currency codes for all the defined locales on the system.
 * Caveat is that no checks are done for currencies used in countries which have 
 * been discontinued.
 */
public class BatchFormatUtil
{
	private static Logger logger = Logger.getLogger( BatchFormatUtil.class.getName());

	private static final String BROWSER = "browser";
	private static final String UNDERSCORE = "_";
	private static final String EMSG_CURRENCY_CODE_LIST = "bmf.emsg.cellformat.curency.code.list.error.txt";

	/**
	 * get the currency codes for all locales defined on the server.
	 * @param locale locale used to look up the defined locales
	 * @return the distinct ISO currency codes
	 * @throws BatchDataParseException 
	 */
	public static String[] getCurrencyCodes(final Locale locale) throws BatchDataParseException
	{
		ArrayList<String> codeList = new ArrayList<String>();
		// The map only records which codes were already added; codeList keeps them in the order
		// first seen, so the result has no duplicates.
		Map<String,String> currencyCodeMap = new HashMap<String,String>();
		try
		{
			LocaleProvider localeProvider = new LocaleProvider();
			Map<String, String> localeMap = localeProvider.getOptions(locale,null);
			Set<String> keyset = localeMap.keySet();
			int i = 0;
			Iterator<String> iter = keyset.iterator();
			while (iter.hasNext())
			{
				String value = iter.next();
				logger.debug("i=" + i + ",value=" + value);
				
				// value is expected to be something like 'ja_JP', 'de_DE', 'fr_FR', 'en_US', etc.
				Locale thisLocale = getLocaleFromString(value);
				if (thisLocale != null) {
					// Currency.getInstance throws for a locale whose country has no currency or is
					// not a valid country; that locale is skipped and the loop continues.
					try {
						Currency currency = Currency.getInstance(thisLocale);
	                    logger.debug("currency=" + currency);
                        String isoCurrencyCode = currency.getCurrencyCode();
                        logger.debug("code=" + isoCurrencyCode);
                        if (!currencyCodeMap.containsKey(isoCurrencyCode)) {
                            currencyCodeMap.put(isoCurrencyCode, isoCurrencyCode); 
                            codeList.add(isoCurrencyCode);
                        }
				    } catch (Exception e) {
				        // skip this locale: no currency for this locale
	                }
				}
				i++;
			}
		}
		catch (Exception e)
		{
			// Any other failure, such as the locale provider failing, ends the whole lookup and
			// nothing partial is returned.
			logger.error(e);
			throw new BatchDataParseException(RB.getString(EMSG_CURRENCY_CODE_LIST));
		}

		// put the ArrayList of Strings into a string[] array
		String[] codes = new String[codeList.size()]; 
		for (int i = 0; i < codeList.size(); i++)
		{
			codes[i] = codeList.get(i);
		}
		return codes;
	}

	/**
	 * turn a string into a Locale object.
	 * 
	 * @param localeStr
	 * @return Locale object, or null if the string is blank or the 'browser' locale string.
	 */
	private static Locale getLocaleFromString(String localeStr) {

		String language = "";
		String country = "";
		
		// Blank input and the "browser" option carry no country, so no Locale is built for them.
		if (Utility.isBlank(localeStr)) {
			return null;
		}
		if (localeStr.equals(BROWSER)) { 
			return null;
		}
		// With no underscore p is -1, so language stays empty and the whole string becomes the
		// country, e.g. "US" gives language "" and country "US".
		int p = localeStr.indexOf(UNDERSCORE);
		if (p > 0) {
			language = localeStr.substring(0, p);
		}
		// With "en_US", p is 2, giving language "en" and country "US"; a leading underscore also
		// leaves the language empty.
		country = localeStr.substring(p + 1);
		return new Locale(language, country);
	}
}
