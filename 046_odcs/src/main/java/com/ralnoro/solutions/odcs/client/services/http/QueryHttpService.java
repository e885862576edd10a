/*
 * Forwards query calls to a remote Query service: three query overloads, plus factQuery and
 * elimQuery, each passed through the inherited executeMethod. Each method names its operation and
 * lists its exact parameter types in a Class array, with the matching values in an Object array.
 * It then casts the result to QueryResult, FactQueryResults or ElimRuleResultSet. All three query
 * overloads send the same name, so the Class array alone decides which variant runs. Failures
 * reach the caller as the original RemoteException, RuntimeException or Error, or as a logged
 * java.rmi.UnexpectedException for any other cause.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.ElimQueryOptions;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.services.Query;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;

public class QueryHttpService extends WebServiceBaseDelegate implements Query, Serializable
{
	/**
	 * Builds the base delegate from the Query service path, home class name and label; these three
	 * strings are the only setup the class needs.
	 */
	public QueryHttpService()
	{
		super("sas/solutions/odcs/Query",
				"com.ralnoro.solutions.odcs.client.services.ejb.QueryHome",
				"ODCS for Sol WebServices 5.1");
	}

	public QueryResult query(VCubeID cubeId, Selector[] selectors, QueryOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
		throws java.rmi.RemoteException 
	{
		try
		{
			// The cube-id form lists four types: VCubeID, Selector[], QueryOptions and the
			// security context. The MDX and text overloads send the same name, with five and three
			// entries.
			Class[] argTypes = new Class[] {VCubeID.class,Selector[].class,QueryOptions.class,com.ralnoro.svcs.authentication.client.SecurityContext.class};
			Object[] argValues = new Object[] {cubeId,selectors,options,securityContext};

			Object retVal = super.executeMethod("query", argTypes, argValues, false);
			if (retVal instanceof InvocationTargetException) 
			{
				// This sends a returned InvocationTargetException into the catch block below, the
				// one place that maps causes to exceptions.
				throw (InvocationTargetException)retVal;
			} 
			else {
				// Every query overload casts to QueryResult, so all three variants must yield that
				// type; a null result is returned as is.
				return (QueryResult)retVal;}
		}
		catch (InvocationTargetException invocationException)
		{
			// The cause, not the wrapper, is what the caller should see, so the checks below test
			// it from the most specific allowed type to the broadest.
			Throwable realException = invocationException.getCause();

			if (realException instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException)realException;
			} 
			else if (realException instanceof RuntimeException) {
				throw (RuntimeException)realException;
			} 
			else if (realException instanceof Error) {
				throw (Error)realException;
			} 
			else if (realException instanceof Exception) 
			{
				/* Note: This should not happen */
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", realException);
				// A checked cause other than RemoteException is wrapped with the cause kept, so
				// its stack trace is still reachable through getCause on the caller's side.
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)realException);
			} 
			else
			{
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", realException);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + realException.getMessage());
			}
		}
	}

	public QueryResult query(MDXCube cube, MDXAxis[] axes, MDXSlicer slicer, QueryOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
		throws java.rmi.RemoteException 
	{
		try
		{
			// The MDX form lists five types: the cube, the axes array, the slicer, the options and
			// the security context. MDXSlicer.class is a single class, not an array, and must stay
			// so to match the slicer value.
			Class[] argTypes = new Class[] {MDXCube.class,MDXAxis[].class,MDXSlicer.class,QueryOptions.class,com.ralnoro.svcs.authentication.client.SecurityContext.class};
			Object[] argValues = new Object[] {cube,axes,slicer,options,securityContext};

			Object retVal = super.executeMethod("query", argTypes, argValues, false);
			if (retVal instanceof InvocationTargetException) 
			{
				throw (InvocationTargetException)retVal;
			} 
			else {
				// The cast is the same as in the cube-id overload; both overloads share one name
				// and one return type.
				return (QueryResult)retVal;}
		}
		catch (InvocationTargetException invocationException)
		{
			Throwable realException = invocationException.getCause();

			if (realException instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException)realException;
			} 
			else if (realException instanceof RuntimeException) {
				throw (RuntimeException)realException;
			} 
			else if (realException instanceof Error) {
				throw (Error)realException;
			} 
			else if (realException instanceof Exception) 
			{
				/* Note: This should not happen */
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", realException);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)realException);
			} 
			else
			{
				// This logs the cause in full, while the thrown exception carries only its
				// message, appended straight after the fixed text.
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", realException);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + realException.getMessage());
			}
		}
	}

	public QueryResult query(String queryText, QueryOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
		throws java.rmi.RemoteException 
	{
		try
		{
			// The text form sends only the query string, options and security context;
			// String.class tells it apart from the other two overloads, which take no String.
			Class[] argTypes = new Class[] {String.class,QueryOptions.class,com.ralnoro.svcs.authentication.client.SecurityContext.class};
			Object[] argValues = new Object[] {queryText,options,securityContext};

			Object retVal = super.executeMethod("query", argTypes, argValues, false);
			if (retVal instanceof InvocationTargetException) 
			{
				throw (InvocationTargetException)retVal;
			} 
			else {
				// The query text is passed as given; any parse failure surfaces through the catch
				// block below, not here.
				return (QueryResult)retVal;}
		}
		catch (InvocationTargetException invocationException)
		{
			Throwable realException = invocationException.getCause();

			if (realException instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException)realException;
			} 
			else if (realException instanceof RuntimeException) {
				throw (RuntimeException)realException;
			} 
			else if (realException instanceof Error) {
				throw (Error)realException;
			} 
			else if (realException instanceof Exception) 
			{
				/* Note: This should not happen */
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", realException);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)realException);
			} 
			else
			{
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", realException);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + realException.getMessage());
			}
		}
	}

	public FactQueryResults factQuery(VCubeID cubeId, Selector[] selectors, FactQueryOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
		throws java.rmi.RemoteException 
	{
		try
		{
			// factQuery takes FactQueryOptions rather than QueryOptions, so this array must carry
			// FactQueryOptions.class, although the other three entries match the cube-id query
			// overload.
			Class[] argTypes = new Class[] {VCubeID.class,Selector[].class,FactQueryOptions.class,com.ralnoro.svcs.authentication.client.SecurityContext.class};
			Object[] argValues = new Object[] {cubeId,selectors,options,securityContext};

			Object retVal = super.executeMethod("factQuery", argTypes, argValues, false);
			if (retVal instanceof InvocationTargetException) 
			{
				throw (InvocationTargetException)retVal;
			} 
			else {
				// The cast targets FactQueryResults, not QueryResult; a result of the wrong type
				// would fail here with a ClassCastException.
				return (FactQueryResults)retVal;}
		}
		catch (InvocationTargetException invocationException)
		{
			Throwable realException = invocationException.getCause();

			if (realException instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException)realException;
			} 
			else if (realException instanceof RuntimeException) {
				throw (RuntimeException)realException;
			} 
			else if (realException instanceof Error) {
				throw (Error)realException;
			} 
			else if (realException instanceof Exception) 
			{
				/* Note: This should not happen */
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", realException);
				// The same unwrapping as in the query overloads: only RemoteException, unchecked
				// exceptions and errors pass through unchanged.
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)realException);
			} 
			else
			{
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", realException);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + realException.getMessage());
			}
		}
	}

	public ElimRuleResultSet elimQuery(VCubeID cubeId, ElimQueryOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
		throws java.rmi.RemoteException 
	{
		try
		{
			// elimQuery sends no selectors, only the cube id, its ElimQueryOptions and the
			// security context, so the array has three entries.
			Class[] argTypes = new Class[] {VCubeID.class,ElimQueryOptions.class,com.ralnoro.svcs.authentication.client.SecurityContext.class};
			Object[] argValues = new Object[] {cubeId,options,securityContext};

			Object retVal = super.executeMethod("elimQuery", argTypes, argValues, false);
			if (retVal instanceof InvocationTargetException) 
			{
				throw (InvocationTargetException)retVal;
			} 
			else {
				// The result is cast to ElimRuleResultSet; a null result reaches the caller as
				// null.
				return (ElimRuleResultSet)retVal;}
		}
		catch (InvocationTargetException invocationException)
		{
			Throwable realException = invocationException.getCause();

			if (realException instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException)realException;
			} 
			else if (realException instanceof RuntimeException) {
				throw (RuntimeException)realException;
			} 
			else if (realException instanceof Error) {
				throw (Error)realException;
			} 
			else if (realException instanceof Exception) 
			{
				/* Note: This should not happen */
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", realException);
				// Logging happens before the wrap, so the original cause is recorded even if the
				// caller discards the UnexpectedException.
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)realException);
			} 
			else
			{
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", realException);
				// This is the last branch for a cause outside Exception and Error; the cause is
				// logged, and only its message travels with the thrown exception.
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + realException.getMessage());
			}
		}
	}

}
