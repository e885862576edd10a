package com.ralnoro.solutions.hcm.core.security.dataaccess.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.Iterator;
import java.util.List;

/**
 * Helpers for checking group membership on a user context.
 */
public class UserUtil {

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(UserUtil.class);

	/**
	 * Checks to see if the group exists in the UserContext
	 * 
	 * @param userContext - 
	 * 				user context whose groups are checked
	 * @param group - 
	 * 				group to check for
	 * @return true if exists othewise false
	 * @throws HCMCoreException
	 */
	public static boolean doesGroupExist(UserContextInterface userContext,
			String group) throws HCMCoreException {
		try {
			boolean hasGroup = false;			
			List groups = userContext.getGroups();
			if (groups != null) {
				// Matching ignores case, so "Admins" and "admins" count as the same group.
				for (Iterator it = groups.iterator(); it != null && it.hasNext();) {
					String g = (String) it.next();
					if (g.equalsIgnoreCase(group)) {
						hasGroup = true;
						break;
					}
				}	 
			}
			// False when the context has no groups or none match.
			return hasGroup;
		} catch (Exception ex) {
			UserUtil.logger.error(ex);
			// Any failure, such as a non-String group entry, surfaces as HCMCoreException.
			throw new HCMCoreException(ex.getMessage(), ex);
		}
	}
}
