/*
 * Looks up the remote dimension import manager on first use and keeps it for later calls on the
 * same instance. A load becomes one remote call with the security, user and NONE-currency flags
 * taken from the options, and the session converted by ETLSecurity. The returned status is copied
 * into this package's status type, and any failure, including the lookup, becomes an ETLException
 * naming the dimension.
 */
package com.ralnoro.solutions.etl.metadata.client;

import com.ralnoro.solutions.etl.client.ETLException;
import com.ralnoro.solutions.etl.client.ETLOptions;
import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactory;
import com.ralnoro.solutions.odcs.client.interfaces.DimensionImportManager;
import com.ralnoro.solutions.odcs.client.interfaces.DimensionImportManagerHome;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * Client of the ODCS dimension import manager: loads a dimension's members (with their security
 * settings and users when asked) from its staging tables as the signed-in user.
 */
public class DimensionImportManagerDelegate {

	private DimensionImportManager _manager;

	private DimensionImportManager getManager() throws Exception {
		// A failed lookup leaves the field null, so the next call tries the home again.
		if (_manager == null) {
			_manager = (DimensionImportManager) EJBFactory.getInstance().createRemoteEJB(DimensionImportManagerHome.class);
		}
		return _manager;
	}

	/** Starts the load of the dimension; the status tells how it went. */
	public MetadataETLStatusDTO load(DimensionID dimension, ETLOptions options, SecurityContext context) throws ETLException {
		try {
			// The export library in the options is not used here.
			com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO status = getManager().load(dimension,
					options.getSecurityIncludeStatus(), options.getUserIncludeStatus(), options.getIncludeNONECurrencyMember(),
					ETLSecurity.toSecurityDTO(context));
			// A null status from the manager comes back as null.
			return status == null ? null : new MetadataETLStatusDTO(status);
		} catch (Exception e) {
			throw new ETLException("Cannot load the dimension " + dimension, e);
		}
	}
}
