package com.ralnoro.solutions.services.user;

import com.ralnoro.framework.commons.AbstractEnum;
import com.ralnoro.framework.personalization.AlertNotificationType;
import com.ralnoro.framework.personalization.CurrencyDisplay;
import com.ralnoro.framework.personalization.CurrencyNumberFormat;
import com.ralnoro.framework.personalization.EmailType;
import com.ralnoro.framework.personalization.HelpSetting;
import com.ralnoro.framework.personalization.LongDateFormat;
import com.ralnoro.framework.personalization.ShortDateFormat;
import com.ralnoro.framework.personalization.TimeDateFormat;
import com.ralnoro.framework.personalization.TimeFormat;
import com.ralnoro.preferences.SASProfile;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Properties;

/**
 * Profile whose lookups fall back to application-level default properties when the user has no
 * stored value.
 */
public class SolutionsProfile extends SASProfile implements
   SolutionsProfileInterface {

	private Properties defaults;

	public SolutionsProfile(String application) throws RemoteException {
		super(application);
		// start with empty sub-profiles and attributes for this application
		_subProfiles = new HashMap();
		_attributes = new HashMap();
		_application = application;
	}

	public SolutionsProfile() throws RemoteException {
		this("Solutions");
	}

	/**
	 * Set the defaults for this profile
	 * @param p Properties
	 * @throws RemoteException
	 */
	public void setDefaults(Properties p) throws RemoteException {
		// The new Properties object keeps p only as a fallback table. Lookups read through to p,
		// so later changes to p still show up here.
		defaults = new Properties(p);
		setDefaultProperties(p);
	}
	
	
	public String getAttribute(String key, String subkey) throws RemoteException, ServiceException {
		return super.getAttribute(key, subkey);
	}
	
	/**
	 * Stored attribute first, then the defaults keyed by subkey alone; the key is ignored on
	 * fallback. Throws only if no value is stored and setDefaults was never called. May still
	 * return null when the default is absent too.
	 */
	public String getPreference(String key, String subkey) throws RemoteException, ServiceException {
		String value = super.getAttribute(key, subkey);
		if (value == null) {
			if (defaults == null) {
				throw new ServiceException("No default values defined for this SolutionsProfile.");
			}
			value = defaults.getProperty(subkey);
		}
		return value;
	}

	/**
	 * Retrieve a value from the profile.
	 * 
	 * @param key String
	 * @return String
	 * @throws RemoteException
	 */
	public String get(String key) throws RemoteException, ServiceException {
		// Looks up a top-level preference by passing a null key.
		return getPreference(null, key);
	}

	/**
	 * Retrieve the Help setting.
	 * 
	 * @return HelpSetting
	 * @throws RemoteException 
	 */
	public HelpSetting getHelpSetting() throws RemoteException, ServiceException {
		return (HelpSetting) AbstractEnum.getInstance(getPreference(null, "Help.DisplayQuickHelp"), HelpSetting.OPTIONS);
	}

	/**
	 * 
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean isQuickHelpOn() throws RemoteException, ServiceException {
		// Only ON and ALWAYS_ON count as on. Any other setting, including an unresolved one, gives
		// false.
		boolean quickHelpOn = false;
		HelpSetting hs = getHelpSetting();
		
		if ((hs == HelpSetting.ON) || (hs == HelpSetting.ALWAYS_ON)) {
			quickHelpOn = true;
		}
				
		return quickHelpOn;
	}

	/**
	 * Retrieve the number of records to display in a list.
	 * 
	 * @return int
	 */
	public int getNumberOfDisplayRecords() throws RemoteException, ServiceException {		
		return intValue("DataViewing.RecordsPerPage");
	}

	/**
	 * Retrieve the email type.
	 * 
	 * @return EmailType
	 * @throws RemoteException 
	 */
	public EmailType getEmailType() throws RemoteException, ServiceException {		
		return (EmailType) AbstractEnum.getInstance(getPreference(null, "Notifications.EmailType"), EmailType.OPTIONS);
	}

    
    /**
     * Retrieve the alert type.
     * 
     * @return AlertNotificationType
     * @throws RemoteException 
     */    
    public AlertNotificationType getAlertNotificationType() throws RemoteException, ServiceException {
        return (AlertNotificationType) AbstractEnum.getInstance(getPreference(null, "Notifications.AlertsType"), AlertNotificationType.OPTIONS);
    }
        

	/**
	 * Retrieve the long date format.
	 * 
	 * @return LongDateFormat
	 * @throws RemoteException 
	 */
	public LongDateFormat getLongDateFormat() throws RemoteException, ServiceException {
		return (LongDateFormat) AbstractEnum.getInstance(getPreference(null, "Format.LongDate"), LongDateFormat.OPTIONS);
	}


	/**
	 * Retrieve the short date format.
	 * 
	 * @return ShortDateFormat
	 * @throws RemoteException 
	 */
	public ShortDateFormat getShortDateFormat() throws RemoteException, ServiceException {		
		return (ShortDateFormat) AbstractEnum.getInstance(getPreference(null, "Format.ShortDate"), ShortDateFormat.OPTIONS);
	}


	/**
	 * Retrieve the timeDate format.
	 * 
	 * @return TimeDateFormat
	 * @throws RemoteException 
	 */
	public TimeDateFormat getTimeDateFormat() throws RemoteException, ServiceException {		
		return (TimeDateFormat) AbstractEnum.getInstance(getPreference(null, "Format.TimeDate"), TimeDateFormat.OPTIONS);
	}

	/**
	 * Retrieve the time format.
	 * 
	 * @return TimeFormat
	 * @throws RemoteException 
	 */
	public TimeFormat getTimeFormat() throws RemoteException, ServiceException {		
		return (TimeFormat) AbstractEnum.getInstance(getPreference(null, "Format.Time"), TimeFormat.OPTIONS);
	}


	/**
	 * Indicates if we should display week number in calendars.
	 * 
	 * @return boolean
	 * @throws RemoteException 
	 */
	public boolean isCalendarWeekNumberDisplayed()  throws RemoteException, ServiceException {
		return booleanValue("Calendar.ShowWeekNumber");
	}


	/**
	 * Retrieve the calendar start day.
	 * 
	 * @return int
	 * @throws RemoteException 
	 */
	public int getCalendarStartDay() throws RemoteException, ServiceException {
		return intValue("Calendar.StartDay");
	}


	/**
	 * Retrieve a boolean value.
	 * 
	 * @param s String
	 * @return boolean
	 * @throws RemoteException 
	 */
	public boolean booleanValue(String s) throws RemoteException, ServiceException {		
		// Boolean.valueOf is true only for "true", ignoring case. A null or any other text gives
		// false, never an error.
		return Boolean.valueOf(getPreference(null, s)).booleanValue(); 
	}


	/**
	 * Retrieve an int value.
	 * 
	 * @param s String
	 * @return int
	 * @throws RemoteException 
	 */
	public int intValue(String s) throws RemoteException, ServiceException {
		
		// A missing value with no default reaches valueOf as null and also gives
		// NumberFormatException. Both cases become a ServiceException carrying the raw text.
		String n = getPreference(null, s);
		int i = 0;
		
		try {
			i = Integer.valueOf(n).intValue();
		} catch (NumberFormatException nfe) {
			String msg = "The value (" + n + ") is not an integer.";			
			throw new ServiceException(nfe, msg);			 
		}
		
		return i;
	}


	/**
	 * Retrieve the currency number format.
	 * 
	 * @return CurrencyNumberFormat
	 * @throws RemoteException 
	 */
	public CurrencyNumberFormat getCurrencyNumberFormat() throws RemoteException, ServiceException {		
		return (CurrencyNumberFormat) AbstractEnum.getInstance(getPreference(null, "Format.Currency"), CurrencyNumberFormat.OPTIONS);	
	}

	/**
	 * Retrieve the currency display.
	 * 
	 * @return CurrencyDisplay
	 * @throws RemoteException 
	 */
	public CurrencyDisplay getCurrencyDisplay()  throws RemoteException, ServiceException {
		return (CurrencyDisplay) AbstractEnum.getInstance(getPreference(null, "Format.CurrencyDisplay"), CurrencyDisplay.OPTIONS);	
	}

}
