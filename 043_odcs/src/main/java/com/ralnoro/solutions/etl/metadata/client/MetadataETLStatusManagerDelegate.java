/*
 * Looks up the remote ETL status manager on first use and keeps it. Its two calls turn the session
 * into a SecurityDTO and either read a request's status by transaction id, copied into this
 * package's status type, or read the address of a status report. Every failure, including the
 * lookup, becomes an ETLException naming the requested id.
 */
package com.ralnoro.solutions.etl.metadata.client;

import com.ralnoro.solutions.etl.client.ETLException;
import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactory;
import com.ralnoro.solutions.odcs.client.interfaces.MetadataETLStatusManager;
import com.ralnoro.solutions.odcs.client.interfaces.MetadataETLStatusManagerHome;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * Client of the ODCS metadata ETL status manager for a signed-in user: the status of a request
 * by its transaction id, and the address of a status report.
 */
public class MetadataETLStatusManagerDelegate {

	private MetadataETLStatusManager _manager;

	private MetadataETLStatusManager getManager() throws Exception {
		// A failed lookup leaves the field null, so each later call tries again.
		if (_manager == null) {
			_manager = (MetadataETLStatusManager) EJBFactory.getInstance().createRemoteEJB(MetadataETLStatusManagerHome.class);
		}
		return _manager;
	}

	/** The status of the request with the transaction id, or null if the queue holds none. */
	public MetadataETLStatusDTO get(int transactionId, SecurityContext context) throws ETLException {
		try {
			com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO status =
					getManager().get(new MetadataETLStatusID(transactionId), ETLSecurity.toSecurityDTO(context));
			return status == null ? null : new MetadataETLStatusDTO(status);
		} catch (Exception e) {
			throw new ETLException("Cannot read the status of the ETL request " + transactionId, e);
		}
	}

	/** The address of the status report with the id. */
	public String getReportURI(String reportGUID, SecurityContext context) throws ETLException {
		try {
			// The report id is passed as given and the manager's answer, null included, is
			// returned unchanged.
			return getManager().getReportURI(reportGUID, ETLSecurity.toSecurityDTO(context));
		} catch (Exception e) {
			throw new ETLException("Cannot find the ETL status report " + reportGUID, e);
		}
	}
}
