/*
 * Local EJB view of the query service, so no method declares RemoteException or any other checked
 * exception. Every call takes a SecurityDTO as its last argument.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBLocalObject;

/**
 * This interface provides local query access.
 */
public interface QueryLocal extends EJBLocalObject {
	/**
	 * Queries the cube named by the VCubeID, restricted by the given selectors.
	 */
	public com.ralnoro.solutions.odcs.client.query.QueryResult query(
			com.ralnoro.solutions.odcs.client.model.VCubeID pCubeId,
			com.ralnoro.solutions.odcs.client.query.Selector[] pSelectors,
			com.ralnoro.solutions.odcs.client.QueryOptions pOptions,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);

	/**
	 * Gives the same result type as the selector form, but the query is built from MDX cube, axes
	 * and slicer objects.
	 */
	public com.ralnoro.solutions.odcs.client.query.QueryResult query(
			com.ralnoro.solutions.odcs.client.query.MDXCube pCube,
			com.ralnoro.solutions.odcs.client.query.MDXAxis[] pAxes,
			com.ralnoro.solutions.odcs.client.query.MDXSlicer pSlicer,
			com.ralnoro.solutions.odcs.client.QueryOptions pOptions,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);

	/**
	 * Takes the whole query as MDX text.
	 */
	public com.ralnoro.solutions.odcs.client.query.QueryResult query(
			java.lang.String pMDX,
			com.ralnoro.solutions.odcs.client.QueryOptions pOptions,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);

	/**
	 * Returns FactQueryResults rather than a QueryResult and takes fact query options.
	 */
	public com.ralnoro.solutions.odcs.client.FactQueryResults factQuery(
			com.ralnoro.solutions.odcs.client.model.VCubeID vqry,
			com.ralnoro.solutions.odcs.client.query.Selector[] slctr,
			com.ralnoro.solutions.odcs.client.query.FactQueryOptions opt,
			com.ralnoro.solutions.security.dto.SecurityDTO sc);

	/**
	 * Returns an ElimRuleResultSet for the cube and takes no selectors.
	 */
	public com.ralnoro.solutions.odcs.client.ElimRuleResultSet elimQuery(
			com.ralnoro.solutions.odcs.client.model.VCubeID vqry,
			com.ralnoro.solutions.odcs.client.ElimQueryOptions opt,
			com.ralnoro.solutions.security.dto.SecurityDTO sc);
}
