/*
 * Starts the migration: it logs in with credentials from the environment properties and runs the
 * geographic step and then the org chart step under that single user context.
 */
package com.ralnoro.solutions.hcm.webapp.migration;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserInitializationException;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HCMHelper;

import java.rmi.RemoteException;
import java.util.Properties;

public class MigrationUtil {

	
	public static void migrateHCM44To51(UserServiceInterface userService, InformationServiceInterface infoService) throws HCMCoreException {
		System.out.println("\n*****************************");
		System.out.println("\nAttempting to Migrate HCM 4.4 Content Types to HCM 5.1");
		System.out.println("\n*****************************");
		
		// get system credentials
		Properties props = HCMHelper.getEnvironmentProperties();
		// A missing key yields null, which is passed to newUser as is.
		String trustedUser = (String)props.get("omr_user");
		String trustedPwd = (String)props.get("omr_password");
		String trustedDomain = (String)props.get("metadata.domain");

	    try {
			// Login failures are printed and the method returns normally without migrating
			// anything, while an HCMCoreException from either step is not caught here and reaches
			// the caller.
			UserContextInterface uci = userService.newUser(trustedUser, trustedPwd, trustedDomain);

			// Geographic content is migrated before org charts; a failure of the geographic step
			// ends the migration before the org charts.
			GeographicAnalysisMigration.migrate44To51(uci);
			OrgChartMigration.migrate44To51(uci);
			
		} catch (UserInitializationException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (ServiceException e) {
			e.printStackTrace();
		}
	}
	
}
