// Stand-in for the platform's com.ralnoro.svcs.authentication.helper.TrustedUserFactory (svcs.authentication.helper): only the members this program calls.
package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.services.user.UserContext;
import com.ralnoro.services.user.UserContextInterface;

public class TrustedUserFactory {

	/** A user context of the named user, made without a password: the mid tier trusts its own callers. */
	public UserContextInterface create(String user) {
		return new UserContext(user, null);
	}
}
