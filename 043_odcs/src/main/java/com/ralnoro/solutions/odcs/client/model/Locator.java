package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactory;
import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactoryException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBeanHome;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Locale;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class Locator implements Serializable, Cloneable {

	/** Default locator in the <i>client</i>'s locale at the current time. */
	public static final Locator DEFAULT_CLIENT_LOCALE_CURRENT_TIME = new Locator(null, Locale.getDefault()); 
	
	/** Default locator in the <i>server</i>'s locale at the current time. */
	public static final Locator DEFAULT_SERVER_LOCALE_CURRENT_TIME = new Locator(null, Locale.getDefault());
	
	/** 
	 * Default locator with <i>no</i> NLS data (current time, server locale).
	 * Requests all data in <em>all</em> locales supported by the server.
	 * This option should <em>only</em> be selected when there is no need 
	 * for localized data! 
	 */

	public static final Locator DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS = new Locator((LocaleID[])null, (Date)null);

	private LocaleID [] localeIds;
	private String localeAsString;
	private Date asOfDate;

	/**
	 * Factory construction method. Client should use returned instance as locator in other calls as required.
	 * @param locale
	 * @param context
	 * @return Locator - fully initialized, ready for good use.
	 * @throws NamingException 
	 * @throws RemoteException 
	 * @throws CreateException 
	 */
	public static Locator createLocator(Locale locale, Context context) throws NamingException, CreateException, RemoteException {
		if (locale == null) {
			// use default
			locale = Locale.getDefault();
		}
		if (context == null) {
			// use default context
			context = new InitialContext();
		}
				
		ODCSMetaDataBean odcsMetaDataBean;
		try {
			// The factory failure is rethrown as CreateException with its cause attached, so
			// callers only handle the declared checked exceptions.
			odcsMetaDataBean = (ODCSMetaDataBean)EJBFactory.getInstance().createRemoteEJB(ODCSMetaDataBeanHome.class,"sas/solutions/odcs/MetaData");
		} catch (EJBFactoryException efe) {
			CreateException ce = new CreateException();
			ce.initCause(efe);
			throw ce;
		}
		// The locale string is formed as in Locale.toString, for example "en_US". The returned
		// locator carries ids only; its locale string stays null.
		LocaleID [] localeIDs = odcsMetaDataBean.getApplicableLocaleIds(locale.toString());
		return new Locator(localeIDs, (Date)null);
	}
	

	/**
	 * Default constructor.
	 */
	public Locator() {
		// A null date means the server's current time.
		this(null, Locale.getDefault());
	}

	/**
	 * @param asOfDate Date for which querying shall take place.
	 *                 If null then the current date is used at server.
	 * @param localeIDs LocaleID array of the locales for which querying shall be
	 *                  performed.
	 *                  If null then the default locale on the server is used.
	 */
	public Locator(LocaleID [] localeIDs, Date asOfDate) {
		// Sets ids only, so getLocaleAsString returns null for locators built this way.
		setAsOfDate(asOfDate);
		this.localeIds = localeIDs;
	}

	/**
	 * @param asOfDate Date for which querying shall take place.
	 *                 If null then the current date is used at server.
	 * @param locale Locale for which querying shall be performed.
	 *               If null then the default locale on the server is used.
	 */
	public Locator(Date asOfDate, Locale locale) {
		setAsOfDate(asOfDate);
		// With a null locale no locale string is set; unless ids are set too, the locator carries
		// no locale data.
		if( locale != null){
			this.localeAsString = locale.toString();
		}
	}
	/**
	 * Get the applicable "as of" date for accessing data. Please note that
	 * null will be used as "now", in other words, current latest data.
	 * @return Date - date for which current data is valid, or null if "now".
	 */
	public Date getAsOfDate() {
		return asOfDate;
	}
	
	public void setAsOfDate(Date asOfDate) {
		this.asOfDate = asOfDate;
	}

	public String getLocaleAsString() {
		return localeAsString;
	}

	public LocaleID [] getLocaleIds() {
		return this.localeIds;
	}

	public boolean isLocaleDataIncluded() {
		return localeIds != null || localeAsString != null;
	}
	
	/**
	 * Shallow copy: the clone shares the localeIds array and the Date instance with the original.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
	
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("asOfDate=\"").append(this.asOfDate);
		sb.append("\" locale=\"").append(this.localeAsString);
		sb.append("\" localeIds=[").append(Utils.toString(localeIds));
		sb.append("]");
		return sb.toString(); 
	}
}
