/*
 * Static role checks that compare a user's roles with the role names read from the HCMAnalyst,
 * HCMAdministrator and HCMUser configuration properties. Each public check builds a set of those
 * names and passes it to the private matcher. The matcher needs the product to be licensed and
 * compares trimmed roles without regard to case. isUserAuthorized also needs a user-to-employee
 * mapping. Role names are read again from configuration on every call.
 */
package com.ralnoro.solutions.hcm.core.security.authorization.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.common.brokers.CommonBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.validation.ValidationHelper;

import java.util.HashSet;
import java.util.Set;

public final class AuthorizationUtil {

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(AuthorizationUtil.class);
				
	private AuthorizationUtil() {
		/** Prevent instantiation **/
	}

	/**
	 * Leaves out the plain user role, so isUserAnalystOrAdmin accepts only the analyst and
	 * administrator names.
	 */
	private static String[] getAnalystAdminRoles() {
		final String analystRole = ConfigurationUtility.getPropertyValue("HCMAnalyst");
		final String adminRole = ConfigurationUtility.getPropertyValue("HCMAdministrator");
		if (logger.isDebugEnabled()) {
			logger.debug("Analyst Role : " + analystRole);
			logger.debug("Admin Role : " + adminRole);
		}
		return new String[] { analystRole, adminRole };
	}

	private static String[] getAllRoles() {
		final String analystRole = ConfigurationUtility.getPropertyValue("HCMAnalyst");
		final String adminRole = ConfigurationUtility.getPropertyValue("HCMAdministrator");
		final String userRole = ConfigurationUtility.getPropertyValue("HCMUser");
		if (logger.isDebugEnabled()) {
			logger.debug("Analyst Role : " + analystRole);
			logger.debug("Admin Role : " + adminRole);
			logger.debug("User Role : " + userRole);
		}
		return new String[] { analystRole, adminRole, userRole };
	}

	/**
	 * Checks set membership without regard to case: "hcmanalyst" matches a configured
	 * "HCMAnalyst". Unlike the user checks, this one does not check licensing.
	 */
	public static boolean isValidRole(final String role) {
		boolean isValid = false;
		final Set<String> hcmRoles = getHCMRoles(getAllRoles());
		for (final String hcmRole : hcmRoles) {
			if (hcmRole.equalsIgnoreCase(role)) {
				isValid = true;
				break;
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug("isValidRole : " + isValid);
		}
		return isValid;
	}

	public static boolean isUserAuthorized(final SecurityDTO securityDTO) {
		boolean isAuthorized = false;
		try {
			if (securityDTO != null) {
				// The employee-mapping lookup on the next line runs only when a role matched,
				// because && short-circuits.
				isAuthorized = isUserAuthorized(securityDTO, getHCMRoles(getAllRoles()));
				/** Verify user is mapped to an employee **/
				isAuthorized = isAuthorized && CommonBroker.userEmployeeMappingExists(securityDTO.getUserName());
			}
		} catch (final HCMCoreException hcmCoreException) {
			// If the mapping lookup fails, the error is logged and the user is treated as not
			// authorized; the exception is not passed on.
			HcmCoreUtil.getLogger(AuthorizationUtil.class).error("Error verifying user authrization", hcmCoreException);
			isAuthorized = false;
		}
		if (logger.isDebugEnabled()) {
			logger.debug("isAuthorized : " + isAuthorized);
		}
		return isAuthorized;
	}

	public static boolean isUserHavingHCMRole(final SecurityDTO securityDTO) {
		return isUserAuthorized(securityDTO, getHCMRoles(getAllRoles()));
	}

	public static boolean isUserAnalystOrAdmin(final SecurityDTO securityDTO) {
		return isUserAuthorized(securityDTO, getHCMRoles(getAnalystAdminRoles()));
	}

	/**
	 * Licensing is checked first, so an unlicensed product denies every user. A null roles array
	 * gives false rather than an error. Each role is trimmed before comparison, so " HCMUser "
	 * matches "HCMUser". The break leaves only the inner loop, and later roles cannot reset the
	 * flag once it is true.
	 */
	private static boolean isUserAuthorized(final SecurityDTO securityDTO, final Set<String> roleNames) {
		boolean isUserAuthorized = false;
		if (ValidationHelper.isProductLicensed() && securityDTO != null) {
			final String[] userRoles = securityDTO.getRoles();
			if (userRoles != null) {
				for (int i = 0; i < userRoles.length; i++) {
					final String role = userRoles[i].trim();
					for (final String hcmRole : roleNames) {
						if (hcmRole.equalsIgnoreCase(role)) {
							isUserAuthorized = true;
							break;
						}
					}
				}
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug("isUserAuthorized : " + isUserAuthorized);
		}
		return isUserAuthorized;
	}

	/**
	 * Copies the names into a HashSet, which drops duplicates. If two properties hold the same
	 * value, the set has one entry. A null argument falls back to all three roles.
	 */
	private static Set<String> getHCMRoles(String[] forRoleIds) {
		final Set<String> hcmRoles = new HashSet<String>();
		if (forRoleIds == null) {
			forRoleIds = getAllRoles();
		}
		for (int i = 0; i < forRoleIds.length; i++) {
			hcmRoles.add(forRoleIds[i]);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("hcmRoles : " + hcmRoles);
		}
		return hcmRoles;
	}
	/**
	 * Builds a new set on each call, so a caller that changes the returned set does not affect
	 * later checks.
	 */
	public static Set<String> getHCMRoles(){
	    return getHCMRoles(getAllRoles());
	  }

}
