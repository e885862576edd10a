/*
 * Looks up the remote dimension export manager on first use and keeps it for later calls on the
 * same instance. An export becomes one remote call with the library and the two include flags
 * taken from the options, and the session converted by ETLSecurity. The returned status is copied
 * into this package's status type, and any failure, including the home lookup, becomes an
 * ETLException naming the dimension.
 */
package com.ralnoro.solutions.etl.metadata.client;

import com.ralnoro.solutions.etl.client.ETLException;
import com.ralnoro.solutions.etl.client.ETLOptions;
import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactory;
import com.ralnoro.solutions.odcs.client.interfaces.DimensionExportManager;
import com.ralnoro.solutions.odcs.client.interfaces.DimensionExportManagerHome;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * Client of the ODCS dimension export manager: writes a dimension's members (with their security
 * settings and users when asked) to the tables of a library as the signed-in user.
 */
public class DimensionExportManagerDelegate {

	private DimensionExportManager _manager;

	private DimensionExportManager getManager() throws Exception {
		// Created on first call and reused afterwards; a failed lookup leaves the field null, so
		// the next call tries again.
		if (_manager == null) {
			_manager = (DimensionExportManager) EJBFactory.getInstance().createRemoteEJB(DimensionExportManagerHome.class);
		}
		return _manager;
	}

	/** Starts the export of the dimension to the options' library; the status tells how it went. */
	public MetadataETLStatusDTO export(DimensionID dimension, ETLOptions options, SecurityContext context) throws ETLException {
		try {
			// The options and the context must not be null; a null one fails inside the try and is
			// reported as ETLException.
			com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO status = getManager().export(dimension,
					options.getExportLibrary(), options.getSecurityIncludeStatus(), options.getUserIncludeStatus(),
					ETLSecurity.toSecurityDTO(context));
			// A null status from the manager is returned as null, not copied.
			return status == null ? null : new MetadataETLStatusDTO(status);
		} catch (Exception e) {
			throw new ETLException("Cannot export the dimension " + dimension, e);
		}
	}
}
