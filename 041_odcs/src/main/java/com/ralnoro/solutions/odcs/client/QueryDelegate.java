package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.services.Query;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

/**
 *	Provides the operations for applications to query the ODCS engine data.
 */
public class QueryDelegate
{
	/**
	 * Resolved on the first query by getEJB() and reused by every later query on this instance.
	 */
	private Query ejb;
	/** The security used in running the query */	
	protected final SecurityDTO security;
	
	/**
	 * Caches the Class for the Query service so Class.forName runs at most once per loaded class.
	 */
	static Class class$com$sas$solutions$odcs$client$services$Query; /* synthetic field */

	public QueryDelegate () 
	{
		this (null);
	}

	/**
	 * A null security is allowed and is passed as is to every overload that takes no SecurityDTO
	 * argument.
	 */
	public QueryDelegate (final SecurityDTO securityDTO) 
	{
		this.security = securityDTO;
	}
	
	/**
	 * Wrapper Method.
	 * Query the engine using the specified VCubeID, array of selectors, and QueryOptions
	 * @param vcubeId - the VCubeID for the cube (i.e. viewpoint)
	 * @param selectors - the array of Selectors for the axis/slicer
	 * @param opts - the query options to apply when querying
	 * 
	 * @return QueryResult
	 * @see QueryOptions
	 * @throws ODCSRuntimeException
	 */
	public QueryResult query (
		final VCubeID vcubeId, 
		final Selector[] selectors, 
		final QueryOptions opts) 
	{
		// Supplies the constructor's security; the five-argument form lets one call run under
		// different security.
		return query(vcubeId, selectors, opts, security);
	}

	/**
	 * Query the engine using the specified VCubeID, array of selectors, QueryOptions and SecurityDTO.
	 * @param vcubeId - the VCubeID for the cube (i.e. viewpoint)
	 * @param selectors - the array of Selectors for the axis/slicer
	 * @param opts - the query options to apply when querying
	 * @param security - the security to use when querying
	 * 
	 * @return QueryResult
	 * @see QueryOptions
	 * @throws ODCSRuntimeException
	 */
	public QueryResult query (
		final VCubeID vcubeId, 
		final Selector[] selectors, 
		final QueryOptions opts, 
		final SecurityDTO security) 
	{
		try 
		{
			// A RemoteException from the service is rethrown as the unchecked
			// ODCSRuntimeException.
			return getEJB().query (vcubeId, selectors, opts, security);
		} 
		catch (RemoteException e) 
		{
			throw new ODCSRuntimeException(e);
		}
	}

	/**
	 * Wrapper Method.
	 * Query the engine using the specified MDXCube, array of MDXAxis, MDXSlicer, and QueryOptions.
	 * @param cube - the MDXCube for the cube (i.e. viewpoint)
	 * @param axes - the array of Axis for the query
	 * @param slicer - the slicer for the query
	 * @param opts - the query options to apply when querying
	 * 
	 * @return QueryResult
	 * @see QueryOptions
	 * @throws ODCSRuntimeException
	 */
	public QueryResult query (
		final MDXCube cube, 
		final MDXAxis[] axes, 
		final MDXSlicer slicer, 
		final QueryOptions opts)
	{
		return query (cube, axes, slicer, opts, this.security);
	}

	/**
	 * Query the engine using the specified MDXCube, array of MDXAxis, MDXSlicer, QueryOptions and SecurityDTO.
	 * @param cube - the MDXCube for the cube (i.e. viewpoint)
	 * @param axes - the array of Axis for the query
	 * @param slicer - the slicer for the query
	 * @param opts - the query options to apply when querying
	 * @param security - the security to use when querying
	 * 
	 * @return QueryResult
	 * @see QueryOptions
	 * @throws ODCSRuntimeException
	 */
	public QueryResult query (
		final MDXCube cube, 
		final MDXAxis[] axes,
		final MDXSlicer slicer,
		final QueryOptions opts, 
		final SecurityDTO security)
	{
		try
		{
			// The same remote call and exception wrapping as the VCubeID form, using an MDX cube,
			// axes and slicer.
			return getEJB().query (cube, axes, slicer, opts, security);
		}
		catch (RemoteException e)
		{
			throw new ODCSRuntimeException (e);
		}
	}

	/**
	 * Wrapper Method.
	 * Query the engine using the specified query string and QueryOptions.
	 * @param query - the query string
	 * @param opts - the query options to apply when querying
	 * 
	 * @return QueryResult
	 * @see QueryOptions
	 * @throws ODCSRuntimeException
	 */
	public QueryResult query (final String query, final QueryOptions opts)
	{
		return query (query, opts, this.security);
	}

	/**
	 * Query the engine using the specified query string, QueryOptions and SecurityDTO.
	 * @param query - the query string
	 * @param opts - the query options to apply when querying
	 * @param security - the security to use when querying
	 * 
	 * @return QueryResult
	 * @see QueryOptions
	 * @throws ODCSRuntimeException
	 */
	public QueryResult query (
		final String query, 
		final QueryOptions opts, 
		final SecurityDTO security)
	{
		try 
		{
			// The query string goes to the service unchanged; nothing is parsed or validated here.
			return getEJB().query (query, opts, security);
		}
		catch (RemoteException e) 
		{
			throw new ODCSRuntimeException (e);
		}
	}

	/**
	 * Wrapper Method.
	 * Query the engine using the specified VCubeID, selectors and options.
	 * @param vCubeId - the VCubeID for the cube (i.e. viewpoint)
	 * @param selectors - the array of Selectors for the query
	 * @param options - the fact query options to apply when querying
	 * 
	 * @return FactQueryResults
	 * @see FactQueryOptions
	 * @throws ODCSRuntimeException
	 */
	public FactQueryResults factQuery (
		final VCubeID vCubeId, 
		final Selector[] selectors, 
		final FactQueryOptions options) 
	{
		return factQuery (vCubeId, selectors, options, this.security);
	}

	/**
	 * Query the engine using the specified VCubeID, selectors, options and SecurityDTO.
	 * @param vCubeId - the VCubeID for the cube (i.e. viewpoint)
	 * @param selectors - the array of Selectors for the query
	 * @param options - the fact query options to apply when querying
	 * @param security - the security to use when querying
	 * 
	 * @return FactQueryResults
	 * @see FactQueryOptions
	 * @throws ODCSRuntimeException
	 */
	public FactQueryResults factQuery (
		final VCubeID vCubeId,
		final Selector[] selectors,
		final FactQueryOptions options,
		final SecurityDTO security)
	{
		try 
		{
			// The same pattern as query, but this returns FactQueryResults and takes
			// FactQueryOptions, which do not share a type with QueryOptions.
			return getEJB().factQuery (vCubeId, selectors, options, security);
		}
		catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	/**
	 * Protected so a subclass can replace how the service is obtained; the caching is not
	 * synchronized, so first calls may race.
	 */
	protected Query getEJB() {
		if (this.ejb == null) {
			Class cls;

			cls = (class$com$sas$solutions$odcs$client$services$Query == null
				?	class$com$sas$solutions$odcs$client$services$Query = class$ ("com.ralnoro.solutions.odcs.client.services.Query")
				:	class$com$sas$solutions$odcs$client$services$Query);
			// Stored on the instance, so each QueryDelegate resolves its own service once.
			this.ejb = (Query) ServicesUtils.getService (cls);
		}

		return this.ejb;
	}

	/**
	 * A missing class becomes NoClassDefFoundError, an Error that the RemoteException handlers do
	 * not catch.
	 */
	static Class class$ (String className) /* synthetic method */
	{
		try 
		{
			return Class.forName (className);
		}
		catch (ClassNotFoundException ex) 
		{
			throw new NoClassDefFoundError (ex.getMessage());
		}
	}
}
