/*
 * Forwards getSourceSystem to a service that ServicesUtils supplies on the first call and the
 * field then keeps; a null result or a DataException passes through unchanged.
 */
package com.ralnoro.solutions.data.client;

import com.ralnoro.solutions.odcs.client.util.ServicesUtils;

/**
 * Client of the source system service, reached as the ODCS services are.
 */
public class SourceSystemWebDelegate implements SourceSystemService {

	private SourceSystemService service;

	public SourceSystemTO getSourceSystem(String solutionName) throws DataException {
		if (service == null) {
			service = (SourceSystemService) ServicesUtils.getService(SourceSystemService.class);
		}
		return service.getSourceSystem(solutionName);
	}
}
