package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.LocaleFinderInterfaceRemote;
import com.ralnoro.solutions.odcs.client.interfaces.LocaleManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;

import java.util.Date;
import java.util.Locale;

public class LocaleDelegate extends ODCSBaseDelegate {
    
    private LocaleManagerInterfaceRemote mngr;
    
    private LocaleFinderInterfaceRemote fndr;


    /**
     * Sets the data locales, without purging.
     * 
     * @param locales = Locales to set.
     */
    public void setLocales(DataLocale[] locales) {
        // Purge is false here, so only the purging overload can ask the manager to purge.
        setLocales(locales, false); 
    }
    
    /**
     * Sets the data locales through the locale manager.
     *   
     * @param locales = Locales to set.
     * @param purge = Purge flag passed on to the locale manager.
     */
    public void setLocales(DataLocale[] locales, boolean purge) {
        getManager().setLocales(locales, purge);
    }
    
	/**
	 * Obtain the server default locale ID.
	 * 
	 * @return = ID of the server default locale ID.
	 */
	public LocaleID getServerDefaultLocaleId() {
	    return getDefaultLocale().getLocaleId();
	}
	
    /**
     * Obtain the server default locale code (<language><region?>). 
     * 
     * @return = String code of server default locale.
     */
    public String getServerDefaultLocaleCode() {
        // Gives the Locale toString form, for example "en_US". It is empty for a locale with no
        // language or country.
        return getDefaultLocale().getLocale().toString();
    }
    
    /**
     * Obtain all the locales available to the server.
     * 
     * @return = Array of DataLocale objects.
     */
    public DataLocale[] getAllLocales() {
        return getFinder().getAllLocales();
    }


    /**
     * Obtain the server default locale.
     * 
     * @return = DataLocale for the server default locale.
     */
    public DataLocale getDefaultLocale() {
        return getFinder().getDefaultLocale();
    }
    
    /**
     * Obtain the IDs of the locales applicable to a given locale, looked up by
     * its language, country and variant.
     * 
     * @param locale = Locale to obtain the applicable locales for. 
     * @return = IDs of the applicable locales.
     */
    public LocaleID[] getApplicableLocaleIds(Locale locale) {
        // Splits the locale into language, country and variant before the remote call. A null
        // locale throws NullPointerException.
        return getFinder().getApplicableLocaleIds(locale.getLanguage(), locale.getCountry(), locale.getVariant());
    }
    
    /**
     * Obtain the Locator applicable to the specified Locale as of the given date.
     * 
     * @param locale - Locale to obtain the applicable locator for.
     * @param asof - Date - The asOf date.
     * @return Locator object returned by the locale finder.
    */
    public Locator getApplicableLocator(Locale locale, Date asof) {
        return getFinder().getApplicableLocator(locale, asof);
    }




    private LocaleFinderInterfaceRemote getFinder() {
    		// Looked up through getBean using the current field and the service name. The result
    		// is stored back so later calls can reuse it.
    		fndr = (LocaleFinderInterfaceRemote) getBean(fndr, "odcs.localeFinderHttpService");
    		return fndr;
    }
	private LocaleManagerInterfaceRemote getManager() {
    		// Same lazy lookup as getFinder, but for the manager service.
    		mngr = (LocaleManagerInterfaceRemote) getBean(mngr, "odcs.localeManagerHttpService");
    		return mngr;
    }

}
