/*
 * Contract for one login back end: login returns an AuthenticationContext or throws
 * BipSecurityException; logoff releases it.
 */
package com.ralnoro.solutions.risk.irm.mid.security;

import com.ralnoro.solutions.risk.irm.mid.api.BipSecurityException;

public interface AuthenticationProvider {
	
	AuthenticationContext  login(String userid, String password, String domain) throws BipSecurityException;
	void logoff(AuthenticationContext ctx);

}
