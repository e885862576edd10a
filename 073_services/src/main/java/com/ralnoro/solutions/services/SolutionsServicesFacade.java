package com.ralnoro.solutions.services;

import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.services.SASServicesFacade;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.ProfileInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.services.user.SolutionsProfile;
import com.ralnoro.solutions.services.user.SolutionsProfileInterface;
import com.ralnoro.util.ChainedException;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;

/**
 * Extends {@link com.ralnoro.framework.services.SASServicesFacade}.
 */
public class SolutionsServicesFacade extends SASServicesFacade {

	/**
	 * Runs during class initialization; the cache field is still null then, so the lookup by name
	 * always happens here.
	 */
	private static final Logger logger = Logger.getLogger(
	    (SolutionsServicesFacade.solutionsServicesFacadeClass == null) ?
		    (solutionsServicesFacadeClass = classForName("com.ralnoro.solutions.services.SolutionsServicesFacade")) :
		    	SolutionsServicesFacade.solutionsServicesFacadeClass);
	
	/*
	 * Replaces use of .class
	 */
	static Class solutionsServicesFacadeClass;
	
			
	/*
	 * Extends the parent's getSessionContext(String) with logic to set defaults for a user's profile.
	 * If user's profile does not have a 'Solutions' profile, the first time they log 
	 * on one will be created for them.
	 */
	public SessionContextInterface getSessionContext(String vendor,
			String environment) throws SASServicesException, RemoteException {
		// The parent lookup decides authentication; a null context is passed straight back without
		// touching profiles.
		SessionContextInterface context = getSessionContext(vendor);
		if (context == null) {
			return null;
		}
		UserContextInterface userContext = context.getUserContext();
		
		// check for Solutions profile and set system defaults if they
		if (environment == null) {
			// A null environment falls back to the shared "Solutions Common" configuration for
			// defaults.
			environment = "Solutions Common";
		}
		// have not already been set
		ProfileInterface solutionsProfile = null;
		ProfileInterface profile = null;
		// Placeholder keeps the error message readable if getName itself fails.
		String username = "ERROR: Unable to retrieve user name.";
		try {
			username = userContext.getName();
			profile = userContext.getProfile().getProfile(
					"SAS");
		} catch (Exception e) {
			throw new SASServicesException("Unable to retrive SASProfile for user " + username + ".");
		}
		
		try {
			// Any failure to read the "Solutions" subprofile is treated as the profile not
			// existing yet.
			solutionsProfile = profile.getProfile("Solutions");
		}
		catch (Exception e) {
			// create new profile for the user
			try {
				// A new profile is created, attached and persisted only on first logon; a failure
				// here is printed and logon continues.
				SolutionsProfile sp = new SolutionsProfile("Solutions");
				profile.createSubprofile(sp);
				profile.addProfile("Solutions", sp, true);
				profile.persist("Solutions",true);
				solutionsProfile = sp;
			}
			catch (Throwable t) {
				ChainedException.printStackTrace(t, System.out, true);
			}			
		}
		// Only runs when a Solutions profile was found or created; otherwise defaults are silently
		// skipped.
		if (solutionsProfile instanceof SolutionsProfileInterface)
			try {
				SolutionsProfileInterface sp = (SolutionsProfileInterface)solutionsProfile;
				// set defaults from ApplicationConfiguration properties.
				sp.setDefaults(CommonLocator.getInstance().
						getApplicationConfiguration(environment).getProperties());
			}
			catch (Exception e) {
				// just log an error.
				logger.error("Unable to set defaults for this profile", e);
			}

		// Errors while setting defaults are logged, not thrown, so the session is still returned.
		return context;
		
	}


	/*
	 * This method replaces use of .class.
	 * @param className - string containing name.
	 * @return Class representation of name.
	 */
	static Class classForName(String className) {
	    try {
		    return (Class.forName(className));
	    } catch (ClassNotFoundException e) {
		    throw new NoClassDefFoundError(e.getMessage());
	    }
	}
}
