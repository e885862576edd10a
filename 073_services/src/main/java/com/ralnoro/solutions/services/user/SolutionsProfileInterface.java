package com.ralnoro.solutions.services.user;

import com.ralnoro.framework.personalization.AlertNotificationType;
import com.ralnoro.framework.personalization.CurrencyDisplay;
import com.ralnoro.framework.personalization.CurrencyNumberFormat;
import com.ralnoro.framework.personalization.EmailType;
import com.ralnoro.framework.personalization.HelpSetting;
import com.ralnoro.framework.personalization.LongDateFormat;
import com.ralnoro.framework.personalization.ShortDateFormat;
import com.ralnoro.framework.personalization.TimeDateFormat;
import com.ralnoro.preferences.SASProfileInterface;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.Properties;

/**
 * Profile contract for Solutions preferences. Getters resolve stored values first and then the
 * defaults installed through setDefaults.
 */
public interface SolutionsProfileInterface extends SASProfileInterface {

	/**
	 * Returns the stored attribute for key and subkey, or else the default for subkey. Throws
	 * ServiceException when nothing is stored and no defaults were set.
	 */
	public String getPreference(String key, String subkey) throws RemoteException, ServiceException;
	/**
	 * Set the defaults for this profile
	 * @param p Properties
	 * @throws RemoteException
	 */
	public void setDefaults(Properties p) throws RemoteException;

	/**
	 * Retrieve a value from the profile.
	 * 
	 * @param key String
	 * @return String
	 * @throws RemoteException
	 */
	public String get(String key) throws RemoteException, ServiceException;

	/**
	 * Retrieve the Help setting.
	 * 
	 * @return HelpSetting
	 * @throws RemoteException 
	 */
	public HelpSetting getHelpSetting() throws RemoteException, ServiceException;

	/**
	 * 
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean isQuickHelpOn() throws RemoteException, ServiceException;

	/**
	 * Retrieve the number of records to display in a list.
	 * 
	 * @return int
	 */
	public int getNumberOfDisplayRecords() throws RemoteException, ServiceException;

	/**
	 * Retrieve the email type.
	 * 
	 * @return EmailType
	 * @throws RemoteException 
	 */
	public EmailType getEmailType() throws RemoteException, ServiceException;
    
    /**
     * Retrieve the alert type.
     * 
     * @return AlertNotificationType
     * @throws RemoteException 
     */    
    public AlertNotificationType getAlertNotificationType() throws RemoteException, ServiceException;

	/**
	 * Retrieve the long date format.
	 * 
	 * @return LongDateFormat
	 * @throws RemoteException 
	 */
	public LongDateFormat getLongDateFormat() throws RemoteException, ServiceException;

	/**
	 * Retrieve the short date format.
	 * 
	 * @return ShortDateFormat
	 * @throws RemoteException 
	 */
	public ShortDateFormat getShortDateFormat() throws RemoteException, ServiceException;

	/**
	 * Retrieve the timeDate format.
	 * 
	 * @return TimeDateFormat
	 * @throws RemoteException 
	 */
	public TimeDateFormat getTimeDateFormat() throws RemoteException, ServiceException;

	/**
	 * Indicates if we should display week number in calendars.
	 * 
	 * @return boolean
	 * @throws RemoteException 
	 */
	public boolean isCalendarWeekNumberDisplayed()  throws RemoteException, ServiceException;

	/**
	 * Retrieve the calendar start day.
	 * 
	 * @return int
	 * @throws RemoteException 
	 */
	public int getCalendarStartDay() throws RemoteException, ServiceException;

	/**
	 * Retrieve the currency number format.
	 * 
	 * @return CurrencyNumberFormat
	 * @throws RemoteException 
	 */
	public CurrencyNumberFormat getCurrencyNumberFormat() throws RemoteException, ServiceException;

	/**
	 * Retrieve the currency display.
	 * 
	 * @return CurrencyDisplay
	 * @throws RemoteException 
	 */
	public CurrencyDisplay getCurrencyDisplay()  throws RemoteException, ServiceException;


}
