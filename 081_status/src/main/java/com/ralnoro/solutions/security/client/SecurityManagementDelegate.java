package com.ralnoro.solutions.security.client;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.security.ServerException;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * Client of the security management services.
 */
public class SecurityManagementDelegate {

	/** The security view of the user of the platform session with that key. */
	public SecurityDTO createSecurityDTO(String entityKey) throws ClientException, ServerException {
		SessionContextInterface session;
		try {
			session = SASServicesFactory.getSessionContext(entityKey);
		} catch (Exception e) {
			ClientException failure = new ClientException("Cannot reach the session " + entityKey);
			failure.initCause(e);
			throw failure;
		}
		if (session == null) {
			throw new ServerException("No session has the key " + entityKey);
		}
		SecurityDTO dto = new SecurityDTO();
		dto.setEntityKey(entityKey);
		try {
			dto.setUserName(session.getUserContext().getName());
		} catch (Exception e) {
			throw new ServerException("Cannot read the user of the session " + entityKey, e);
		}
		return dto;
	}

	/** The security context of the platform session with that key. */
	public SecurityContext createSecurityContext(String entityKey) throws ClientException, ServerException {
		return new SecurityContext(createSecurityDTO(entityKey).getEntityKey());
	}
}
