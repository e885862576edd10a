package com.ralnoro.solutions.services.user;

import com.ralnoro.framework.config.ApplicationConfiguration;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.i18n.RB;
import com.ralnoro.solutions.services.util.SASServicesException;

import org.apache.log4j.Logger;

/**
 * Static helpers that fetch the "SAS/Solutions" profile for a session or user and load its
 * defaults from application configuration.
 */
public class ProfileUtil {

	private final static Logger logger = Logger.getLogger(ProfileUtil.class);

	public static final String DEFAULT_RESOURCE = "com.ralnoro.solutions.i18n.AppResources";	
	public static final String RB_KEY = "ProfileUtil.";
	
	private static CommonLocator commonLocator = CommonLocator.getInstance();


	/**
	 * Gets the <code>SolutionsProfileInterface</code> given the <code>SessionContextInterface</code>
	 * and the default application configuration key "Solutions Common"
	 *
	 * @param sci
	 * @return
	 * @throws SASServicesException
	 */
	public static SolutionsProfileInterface getSolutionsProfile(SessionContextInterface sci) throws SASServicesException {

		// Checked before getUserContext so a missing session gives a localized message instead of
		// a NullPointerException.
		if (sci == null) {
			throw new SASServicesException(RB.getString(RB_KEY
					+ "null.sessioncontext.ex.txt"));
		}

		UserContextInterface uci = null;

		try {
			uci = sci.getUserContext();
		} catch (Exception e) {
			// Any failure while reading the user context is wrapped, so callers only handle
			// SASServicesException.
			throw new SASServicesException(e);
		}

		return getSolutionsProfile(uci);
	}



	/**
	 * Gets the <code>SolutionsProfileInterface</code> given the
	 * <code>SessionContextInterface</code> and the passed in application
	 * configuration key.
	 *
	 * @param sci
	 * @return
	 * @throws SASServicesException
	 */
	public static SolutionsProfileInterface getSolutionsProfile(SessionContextInterface sci, String applicationConfigurationKey) throws SASServicesException {

		if (sci == null) {
			throw new SASServicesException(RB
					.getString(RB_KEY
							+ "null.sessioncontext.ex.txt"));
		}

		UserContextInterface uci = null;

		try {
			uci = sci.getUserContext();
		} catch (Exception e) {
			throw new SASServicesException(e);
		}

		return getSolutionsProfile(uci, applicationConfigurationKey);
	}



	/**
	 * Gets the <code>SolutionsProfileInterface</code> given the <code>UserContextInterface</code>.
	 * Uses default application configuration key "Solutions Common"
	 *
	 * @param uci
	 * @return
	 * @throws SASServicesException
	 */
	public static SolutionsProfileInterface getSolutionsProfile(UserContextInterface uci) throws SASServicesException {
		// A null key makes the four-argument overload use "Solutions Common".
		return getSolutionsProfile(uci, null);
	}



	/**
	 * Gets the <code>SolutionsProfileInterface</code> given the
	 * <code>UserContextInterface</code> and the passed in application
	 * configuration key.
	 *
	 * @param uci
	 * @return
	 * @throws SASServicesException
	 */
	public static SolutionsProfileInterface getSolutionsProfile(UserContextInterface uci, String applicationConfigurationKey) throws SASServicesException {

		if (uci == null) {
			throw new SASServicesException(RB
					.getString(RB_KEY + "null.usercontext.ex.txt"));
		}

		// A null key means the default configuration "Solutions Common". An empty string is passed
		// through unchanged.
		if (applicationConfigurationKey == null) {
			applicationConfigurationKey = "Solutions Common";
		}

		SolutionsProfileInterface dp = null;

		try {			
			// The cast assumes the profile registered under "SAS/Solutions" implements
			// SolutionsProfileInterface. A ClassCastException is caught below and wrapped.
			dp = (SolutionsProfileInterface) uci.getProfile().getProfile("SAS/Solutions");
			ApplicationConfiguration ac = commonLocator.getApplicationConfiguration(applicationConfigurationKey);
			// Defaults must be set before the profile is returned. Without them, getPreference
			// throws for any attribute that has no stored value.
			dp.setDefaults(ac.getProperties());
		} catch (Exception e) {
			throw new SASServicesException(e);
		}

		return dp;

	}

}
