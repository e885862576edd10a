/*
 * Overrides only the service lookup, so forwarded audit calls go over HTTP through
 * ServicesUtils.getHttpService, while AuditDelegate's direct database methods stay unchanged.
 */
package com.ralnoro.solutions.audit.client;

import com.ralnoro.solutions.odcs.client.util.ServicesUtils;

/** The audit service reached over the HTTP services endpoint. */
public class AuditWebDelegate extends AuditDelegate {

	private AuditService service;

	protected AuditService getService() {
		if (service == null) {
			service = (AuditService) ServicesUtils.getHttpService(AuditService.class);
		}
		return service;
	}
}
