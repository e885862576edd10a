/*
 * Converts a session's security context into the SecurityDTO the ODCS services take, keyed by the
 * context's key and carrying its user name.
 */
package com.ralnoro.solutions.etl.metadata.client;

import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/** The security of a user's session in the form the ODCS services take it. */
final class ETLSecurity {

	/**
	 * Never instantiated; only the static conversion is used.
	 */
	private ETLSecurity() {
	}

	static SecurityDTO toSecurityDTO(SecurityContext context) {
		SecurityDTO security = new SecurityDTO(context.getKey());
		security.setUserName(context.getName());
		return security;
	}
}
