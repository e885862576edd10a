/*
 * Lets a client call the PRateFinder bean over RMI-IIOP while keeping Java RMI pass-by-value
 * rules, whether the bean runs in another process or inside the same ORB. Every business method
 * and EJBObject method runs the same loop. If Util.isLocal reports a remote target, the method
 * marshals the arguments into a named request, invokes it and unmarshals the reply. Otherwise it
 * fetches the servant with _servant_preinvoke, copies arguments in and results out through
 * Util.copyObject(s), and releases the servant with _servant_postinvoke. Failures become
 * RemoteException subtypes, and a RemarshalException or a missing local servant sends control back
 * to the top of the loop.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;

/**
 * RMI-IIOP client stub for PRateFinder.
 */

public class _PRateFinder_Stub
	extends Stub
	implements com.ralnoro.solutions.odcs.client.services.ejb.PRateFinder
{

	/**
	 * Supplies the repository ids this reference claims to support. The ORB compares against them
	 * when a reference is narrowed or checked with is_a, so the list must name every interface the
	 * remote object is to be narrowed to.
	 */
	public String[] _ids()
	{
		return __ids;
	}

	/**
	 * Holds three ids: the remote ejb interface first, then EJBObject, then the PRateFinder
	 * interface in the parent services package. That last interface is also the type the local
	 * path casts the servant to. _ids returns this array itself, so callers share this one
	 * instance.
	 */
	private String[] __ids = {
		"RMI:com.ralnoro.solutions.odcs.client.services.ejb.PRateFinder:0000000000000000",
		"RMI:javax.ejb.EJBObject:0000000000000000",
		"RMI:com.ralnoro.solutions.odcs.client.services.PRateFinder:0000000000000000"
	};

	/**
	 * Only casts its argument to Serializable so that write_value(Serializable, Class) accepts the
	 * array arguments. No copy or check is made, and a null array passes through as null.
	 */
	private java.io.Serializable _set_delegate(Object obj)
	{
		return (java.io.Serializable)obj;
	}

	/**
	 * Fetches rate groups for a locator and a security context. This is one of three
	 * findPRateGroups overloads, which is why its operation name spells out both parameter types.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
			throws java.rmi.RemoteException
	{
		// The loop is left only by return or throw. A RemarshalException on the remote path, or a
		// null servant on the local path, falls through to the next pass, which re-runs the
		// isLocal test and starts over.
		while (true)
		{
			// Tested on every pass, so a retry can switch between the remote and local paths.
			if (!javax.rmi.CORBA.Util.isLocal(this))
			{
				// Starts null so the finally block can hand _releaseReply a value even when
				// _request or _invoke throws before any reply exists.
				org.omg.CORBA_2_3.portable.InputStream _in = null;

				try
				{
					try
					{
						// The second argument, true, asks for a reply. The operation string must
						// match the server side exactly, and the types spelled out in it keep this
						// overload apart from the id-array and code-array ones.
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("findPRateGroups__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",true);
						// Arguments go out in declared order, locator then securityContext, and
						// the server reads them in that same order, so reordering these writes
						// would mismatch the two sides.
						_out.write_value( locator,(Class) (com.ralnoro.solutions.odcs.client.model.Locator.class));
						_out.write_value( securityContext,(Class) (com.ralnoro.svcs.authentication.client.SecurityContext.class));
						// Sends the request and waits. A normal reply comes back as the input
						// stream, while a user exception or a request to remarshal arrives as one
						// of the exceptions caught below.
						_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);

						// read_value is given the expected array type so the stream can rebuild a
						// PRateGroupDTO array from the reply.
						com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _result=(com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[])
							_in.read_value(com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[].class);

						return _result;
					}
					catch (org.omg.CORBA.portable.ApplicationException ex)
					{
						// For an application exception, the reply stream begins with the
						// exception's repository id, which is read next.
						_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String _id = _in.read_string();

						// This method declares no checked exception besides RemoteException, so
						// any id is reported as UnexpectedException, with the id as its message.
						throw new UnexpectedException(_id);
					}
					catch (org.omg.CORBA.portable.RemarshalException _rx)
					{
						// the request has to be sent again
					}
				}
				catch (org.omg.CORBA.SystemException ex)
				{
					// Translates a CORBA system exception into the matching RemoteException
					// subtype that callers of the remote interface expect.
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
				finally
				{
					// Runs on every exit from the remote path, including a return, a throw and a
					// remarshal retry, so the reply stream is handed back before the next pass. If
					// no reply was received, null is passed.
					_releaseReply(_in);
				}

			}
			else
			{
				// Asks the ORB for the in-process servant, passing the interface it must
				// implement. The Class is loaded on the first use and kept in pRateFinderClass.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findPRateGroups__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", (pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateFinder"))));
				// Because the loop re-tests isLocal, a null here can end with the call going out
				// over the remote path instead.
				if (_so == null)
					continue;	// no local servant, try again
				try
				{
					// Copies both arguments in one call so the servant cannot change the caller's
					// objects, just as it could not across the wire. Copying them together keeps
					// any object shared by both arguments shared in the copies.
					java.lang.Object[] _args = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{locator,securityContext}, _orb());
					// The copies replace the parameters so the servant sees only the copies. _args
					// keeps the order in which the array above was built: index 0 is locator,
					// index 1 is securityContext.
					locator = (com.ralnoro.solutions.odcs.client.model.Locator)_args[0];
					securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)_args[1];

					// The servant is cast to the PRateFinder interface in the services package,
					// the same type passed to _servant_preinvoke.
					com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder)_so.servant).findPRateGroups(locator,securityContext);
					// The result is copied before it is returned, so the caller does not hold
					// objects the servant may still use.
					return (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[])javax.rmi.CORBA.Util.copyObject(_result, _orb());
				}
				catch (Throwable _ex)
				{
					// The thrown exception is copied like any other value, then passed to
					// wrapException, which turns it into the form a client of the remote interface
					// receives.
					Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
				finally
				{
					// Pairs with the _servant_preinvoke above and runs on return and throw alike.
					// It is reached only once a servant was obtained, because the null case
					// continues before this try.
					_servant_postinvoke(_so);
				}

			}
		}
	}	// findPRateGroups


	/**
	 * The same rate-group lookup, keyed by an array of PRateGroupID values. It shares the control
	 * flow of the locator-only overload and differs only in the request name and the extra first
	 * argument.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(com.ralnoro.solutions.odcs.client.model.PRateGroupID[] aPRateGroupIds, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
			throws java.rmi.RemoteException
	{
		while (true)
		{
			if (!javax.rmi.CORBA.Util.isLocal(this))
			{
				org.omg.CORBA_2_3.portable.InputStream _in = null;

				try
				{
					try
					{
						// The boxedRMI seq1 part names the PRateGroupID array parameter, which
						// makes this operation string differ from both sibling overloads.
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("findPRateGroups__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateGroupID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",true);
						// Arrays go out through write_value as Serializable values. The array
						// Class is found by its binary name on the first use and cached in
						// pRateGroupIdArrayClass for later calls.
						_out.write_value( _set_delegate(aPRateGroupIds),(Class)(pRateGroupIdArrayClass != null ? pRateGroupIdArrayClass : (pRateGroupIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupID;"))));
						_out.write_value( locator,(Class) (com.ralnoro.solutions.odcs.client.model.Locator.class));
						_out.write_value( securityContext,(Class) (com.ralnoro.svcs.authentication.client.SecurityContext.class));
						_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);

						com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _result=(com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[])
							_in.read_value(com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[].class);

						return _result;
					}
					catch (org.omg.CORBA.portable.ApplicationException ex)
					{
						_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String _id = _in.read_string();

						throw new UnexpectedException(_id);
					}
					catch (org.omg.CORBA.portable.RemarshalException _rx)
					{
						// the request has to be sent again
					}
				}
				catch (org.omg.CORBA.SystemException ex)
				{
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(_in);
				}

			}
			else
			{
				// Uses the same operation name as the remote request, so both paths address one
				// server operation.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findPRateGroups__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateGroupID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", (pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateFinder"))));
				if (_so == null)
					continue;	// no local servant, try again
				try
				{
					// All three arguments, the id array included, are copied before the servant
					// sees them, so the servant editing the array leaves the caller's array
					// unchanged.
					java.lang.Object[] _args = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{aPRateGroupIds,locator,securityContext}, _orb());
					aPRateGroupIds = (com.ralnoro.solutions.odcs.client.model.PRateGroupID[])_args[0];
					locator = (com.ralnoro.solutions.odcs.client.model.Locator)_args[1];
					securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)_args[2];

					com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder)_so.servant).findPRateGroups(aPRateGroupIds,locator,securityContext);
					return (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[])javax.rmi.CORBA.Util.copyObject(_result, _orb());
				}
				catch (Throwable _ex)
				{
					Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
				finally
				{
					_servant_postinvoke(_so);
				}

			}
		}
	}	// findPRateGroups


	/**
	 * Rate-group lookup keyed by group codes. Together with the other two findPRateGroups
	 * overloads, it forms the set whose operation names must stay distinct.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(String[] anArrayOfPRateGroupCodes, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
			throws java.rmi.RemoteException
	{
		while (true)
		{
			if (!javax.rmi.CORBA.Util.isLocal(this))
			{
				org.omg.CORBA_2_3.portable.InputStream _in = null;

				try
				{
					try
					{
						// Strings travel as WStringValue boxes, hence the CORBA_seq1_WStringValue
						// part of the operation name for the String array.
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("findPRateGroups__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",true);
						// stringArrayClass is shared with findPRateSets and getPRateGroupCodes, so
						// whichever of these runs first loads it.
						_out.write_value( _set_delegate(anArrayOfPRateGroupCodes),(Class)(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;"))));
						_out.write_value( locator,(Class) (com.ralnoro.solutions.odcs.client.model.Locator.class));
						_out.write_value( securityContext,(Class) (com.ralnoro.svcs.authentication.client.SecurityContext.class));
						_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);

						com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _result=(com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[])
							_in.read_value(com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[].class);

						return _result;
					}
					catch (org.omg.CORBA.portable.ApplicationException ex)
					{
						_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String _id = _in.read_string();

						throw new UnexpectedException(_id);
					}
					catch (org.omg.CORBA.portable.RemarshalException _rx)
					{
						// the request has to be sent again
					}
				}
				catch (org.omg.CORBA.SystemException ex)
				{
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(_in);
				}

			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findPRateGroups__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", (pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateFinder"))));
				if (_so == null)
					continue;	// no local servant, try again
				try
				{
					// The code array is copied together with the other two arguments, in the same
					// one call.
					java.lang.Object[] _args = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{anArrayOfPRateGroupCodes,locator,securityContext}, _orb());
					anArrayOfPRateGroupCodes = (String[])_args[0];
					locator = (com.ralnoro.solutions.odcs.client.model.Locator)_args[1];
					securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)_args[2];

					com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder)_so.servant).findPRateGroups(anArrayOfPRateGroupCodes,locator,securityContext);
					return (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[])javax.rmi.CORBA.Util.copyObject(_result, _orb());
				}
				catch (Throwable _ex)
				{
					Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
				finally
				{
					_servant_postinvoke(_so);
				}

			}
		}
	}	// findPRateGroups


	/**
	 * Returns rate sets for the given PRateSetID values. The request name separates it from the
	 * code-based findPRateSets.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] findPRateSets(com.ralnoro.solutions.odcs.client.model.PRateSetID[] aPRateSetIds, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
			throws java.rmi.RemoteException
	{
		while (true)
		{
			if (!javax.rmi.CORBA.Util.isLocal(this))
			{
				org.omg.CORBA_2_3.portable.InputStream _in = null;

				try
				{
					try
					{
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("findPRateSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateSetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",true);
						// pRateSetIdArrayClass caches the PRateSetID array type, which is loaded
						// by name the first time this write runs.
						_out.write_value( _set_delegate(aPRateSetIds),(Class)(pRateSetIdArrayClass != null ? pRateSetIdArrayClass : (pRateSetIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetID;"))));
						_out.write_value( locator,(Class) (com.ralnoro.solutions.odcs.client.model.Locator.class));
						_out.write_value( securityContext,(Class) (com.ralnoro.svcs.authentication.client.SecurityContext.class));
						_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);

						com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _result=(com.ralnoro.solutions.odcs.client.model.PRateSetDTO[])
							_in.read_value(com.ralnoro.solutions.odcs.client.model.PRateSetDTO[].class);

						return _result;
					}
					catch (org.omg.CORBA.portable.ApplicationException ex)
					{
						_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String _id = _in.read_string();

						throw new UnexpectedException(_id);
					}
					catch (org.omg.CORBA.portable.RemarshalException _rx)
					{
						// the request has to be sent again
					}
				}
				catch (org.omg.CORBA.SystemException ex)
				{
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(_in);
				}

			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findPRateSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateSetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", (pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateFinder"))));
				if (_so == null)
					continue;	// no local servant, try again
				try
				{
					// Copying the id array first means changes the servant makes to it stay on the
					// servant's side.
					java.lang.Object[] _args = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{aPRateSetIds,locator,securityContext}, _orb());
					aPRateSetIds = (com.ralnoro.solutions.odcs.client.model.PRateSetID[])_args[0];
					locator = (com.ralnoro.solutions.odcs.client.model.Locator)_args[1];
					securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)_args[2];

					com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder)_so.servant).findPRateSets(aPRateSetIds,locator,securityContext);
					return (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[])javax.rmi.CORBA.Util.copyObject(_result, _orb());
				}
				catch (Throwable _ex)
				{
					Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
				finally
				{
					_servant_postinvoke(_so);
				}

			}
		}
	}	// findPRateSets


	/**
	 * Returns rate sets for an array of codes. It mirrors the code-based findPRateGroups except
	 * for the operation name and the returned PRateSetDTO type.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] findPRateSets(String[] anArrayOfPRateSetCodes, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
			throws java.rmi.RemoteException
	{
		while (true)
		{
			if (!javax.rmi.CORBA.Util.isLocal(this))
			{
				org.omg.CORBA_2_3.portable.InputStream _in = null;

				try
				{
					try
					{
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("findPRateSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",true);
						// Reuses the shared String array Class cache.
						_out.write_value( _set_delegate(anArrayOfPRateSetCodes),(Class)(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;"))));
						_out.write_value( locator,(Class) (com.ralnoro.solutions.odcs.client.model.Locator.class));
						_out.write_value( securityContext,(Class) (com.ralnoro.svcs.authentication.client.SecurityContext.class));
						_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);

						com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _result=(com.ralnoro.solutions.odcs.client.model.PRateSetDTO[])
							_in.read_value(com.ralnoro.solutions.odcs.client.model.PRateSetDTO[].class);

						return _result;
					}
					catch (org.omg.CORBA.portable.ApplicationException ex)
					{
						_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String _id = _in.read_string();

						throw new UnexpectedException(_id);
					}
					catch (org.omg.CORBA.portable.RemarshalException _rx)
					{
						// the request has to be sent again
					}
				}
				catch (org.omg.CORBA.SystemException ex)
				{
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(_in);
				}

			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findPRateSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", (pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateFinder"))));
				if (_so == null)
					continue;	// no local servant, try again
				try
				{
					java.lang.Object[] _args = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{anArrayOfPRateSetCodes,locator,securityContext}, _orb());
					anArrayOfPRateSetCodes = (String[])_args[0];
					locator = (com.ralnoro.solutions.odcs.client.model.Locator)_args[1];
					securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)_args[2];

					com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder)_so.servant).findPRateSets(anArrayOfPRateSetCodes,locator,securityContext);
					return (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[])javax.rmi.CORBA.Util.copyObject(_result, _orb());
				}
				catch (Throwable _ex)
				{
					Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
				finally
				{
					_servant_postinvoke(_so);
				}

			}
		}
	}	// findPRateSets


	/**
	 * Returns this bean's home interface, which is served by the EJBObject part of the remote
	 * object rather than by the PRateFinder methods.
	 */
	public EJBHome getEJBHome()
			throws RemoteException
	{
		while (true)
		{
			if (!javax.rmi.CORBA.Util.isLocal(this))
			{
				// The plain portable stream type is enough here because only read_Object is used.
				// The value-reading calls that need the CORBA 2.3 cast elsewhere are not made.
				org.omg.CORBA.portable.InputStream _in = null;

				try
				{
					try
					{
						// Getter methods of EJBObject go out as IDL attribute reads, hence the
						// _get_ prefix instead of the method name.
						org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBHome", true);
						_in = _invoke(_out);

						EJBHome _result=(EJBHome)
							_in.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));

						return _result;
					}
					catch (org.omg.CORBA.portable.ApplicationException ex)
					{
						_in = ex.getInputStream();
						String _id = _in.read_string();

						throw new UnexpectedException(_id);
					}
					catch (org.omg.CORBA.portable.RemarshalException _rx)
					{
						// the request has to be sent again
					}
				}
				catch (org.omg.CORBA.SystemException ex)
				{
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(_in);
				}

			}
			else
			{
				// The servant is checked against EJBObject because getEJBHome belongs to that
				// interface. That Class is cached in ejbObjectClass and reused by the other
				// EJBObject methods.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_EJBHome", (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
				if (_so == null)
					continue;	// no local servant, try again
				try
				{

					// There are no arguments, so nothing is copied in; only the result is copied
					// out on the next line.
					EJBHome _result = ((EJBObject)_so.servant).getEJBHome();
					return (EJBHome)javax.rmi.CORBA.Util.copyObject(_result, _orb());
				}
				catch (Throwable _ex)
				{
					Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
				finally
				{
					_servant_postinvoke(_so);
				}

			}
		}
	}	// getEJBHome


	/**
	 * Returns the EJB Handle for this bean through the _get_handle attribute read.
	 */
	public Handle getHandle()
			throws RemoteException
	{
		while (true)
		{
			if (!javax.rmi.CORBA.Util.isLocal(this))
			{
				// The CORBA 2.3 stream type is needed here because read_abstract_interface is used
				// below.
				org.omg.CORBA_2_3.portable.InputStream _in = null;

				try
				{
					try
					{
						org.omg.CORBA.portable.OutputStream _out = _request("_get_handle", true);
						_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);

						// Handle maps to an abstract interface, so the reply may carry either an
						// object reference or a value, and read_abstract_interface tells which
						// from the stream.
						Handle _result=(Handle)
							_in.read_abstract_interface(handleClass != null ? handleClass : (handleClass= loadClass("javax.ejb.Handle")));

						return _result;
					}
					catch (org.omg.CORBA.portable.ApplicationException ex)
					{
						_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String _id = _in.read_string();

						throw new UnexpectedException(_id);
					}
					catch (org.omg.CORBA.portable.RemarshalException _rx)
					{
						// the request has to be sent again
					}
				}
				catch (org.omg.CORBA.SystemException ex)
				{
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(_in);
				}

			}
			else
			{
				// Like getEJBHome, this is checked against EJBObject and shares the ejbObjectClass
				// cache.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_handle", (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
				if (_so == null)
					continue;	// no local servant, try again
				try
				{

					Handle _result = ((EJBObject)_so.servant).getHandle();
					// The Handle is copied before it is returned, so the caller gets its own
					// instance.
					return (Handle)javax.rmi.CORBA.Util.copyObject(_result, _orb());
				}
				catch (Throwable _ex)
				{
					Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
				finally
				{
					_servant_postinvoke(_so);
				}

			}
		}
	}	// getHandle


	/**
	 * Lists the rate-group codes. The method is not overloaded, so its operation name is the bare
	 * method name.
	 */
	public String[] getPRateGroupCodes(com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
			throws java.rmi.RemoteException
	{
		while (true)
		{
			if (!javax.rmi.CORBA.Util.isLocal(this))
			{
				org.omg.CORBA_2_3.portable.InputStream _in = null;

				try
				{
					try
					{
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getPRateGroupCodes",true);
						// The security context is the only argument written.
						_out.write_value( securityContext,(Class) (com.ralnoro.svcs.authentication.client.SecurityContext.class));
						_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);

						String[] _result=(String[])
							_in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));

						return _result;
					}
					catch (org.omg.CORBA.portable.ApplicationException ex)
					{
						_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String _id = _in.read_string();

						throw new UnexpectedException(_id);
					}
					catch (org.omg.CORBA.portable.RemarshalException _rx)
					{
						// the request has to be sent again
					}
				}
				catch (org.omg.CORBA.SystemException ex)
				{
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(_in);
				}

			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getPRateGroupCodes", (pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateFinder"))));
				if (_so == null)
					continue;	// no local servant, try again
				try
				{
					// With a single argument, the code uses copyObject instead of copyObjects and
					// keeps the copy in a new local rather than reassigning the parameter.
					com.ralnoro.svcs.authentication.client.SecurityContext securityContext2 = (com.ralnoro.svcs.authentication.client.SecurityContext)javax.rmi.CORBA.Util.copyObject(securityContext, _orb());

					String[] _result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder)_so.servant).getPRateGroupCodes(securityContext2);
					// The String array is copied on the way out, just as DTO arrays are in the
					// other methods.
					return (String[])javax.rmi.CORBA.Util.copyObject(_result, _orb());
				}
				catch (Throwable _ex)
				{
					Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
				finally
				{
					_servant_postinvoke(_so);
				}

			}
		}
	}	// getPRateGroupCodes


	/**
	 * Returns rate sets for a locator. The operation name is bare because only one getPRateSets
	 * exists.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] getPRateSets(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
			throws java.rmi.RemoteException
	{
		while (true)
		{
			if (!javax.rmi.CORBA.Util.isLocal(this))
			{
				org.omg.CORBA_2_3.portable.InputStream _in = null;

				try
				{
					try
					{
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getPRateSets",true);
						// locator is written before securityContext, following the parameter order
						// the server reads.
						_out.write_value( locator,(Class) (com.ralnoro.solutions.odcs.client.model.Locator.class));
						_out.write_value( securityContext,(Class) (com.ralnoro.svcs.authentication.client.SecurityContext.class));
						_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);

						com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _result=(com.ralnoro.solutions.odcs.client.model.PRateSetDTO[])
							_in.read_value(com.ralnoro.solutions.odcs.client.model.PRateSetDTO[].class);

						return _result;
					}
					catch (org.omg.CORBA.portable.ApplicationException ex)
					{
						_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String _id = _in.read_string();

						throw new UnexpectedException(_id);
					}
					catch (org.omg.CORBA.portable.RemarshalException _rx)
					{
						// the request has to be sent again
					}
				}
				catch (org.omg.CORBA.SystemException ex)
				{
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(_in);
				}

			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getPRateSets", (pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateFinder"))));
				if (_so == null)
					continue;	// no local servant, try again
				try
				{
					java.lang.Object[] _args = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{locator,securityContext}, _orb());
					locator = (com.ralnoro.solutions.odcs.client.model.Locator)_args[0];
					securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)_args[1];

					com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder)_so.servant).getPRateSets(locator,securityContext);
					// The returned PRateSetDTO array is copied before it reaches the caller.
					return (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[])javax.rmi.CORBA.Util.copyObject(_result, _orb());
				}
				catch (Throwable _ex)
				{
					Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
				finally
				{
					_servant_postinvoke(_so);
				}

			}
		}
	}	// getPRateSets


	/**
	 * Returns rates for a rate set and a member. Its request name includes MemberID, which tells
	 * it apart from the two-argument getPRates.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates(com.ralnoro.solutions.odcs.client.model.PRateSetID pRateSetId, com.ralnoro.solutions.odcs.client.model.MemberID memberId, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
			throws java.rmi.RemoteException
	{
		while (true)
		{
			if (!javax.rmi.CORBA.Util.isLocal(this))
			{
				org.omg.CORBA_2_3.portable.InputStream _in = null;

				try
				{
					try
					{
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getPRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext",true);
						// The PRateSetID and MemberID Classes are loaded by name on first use and
						// cached. A missing class surfaces through loadClass as
						// NoClassDefFoundError, not as a RemoteException.
						_out.write_value( pRateSetId,(Class) (pRateSetIdClass != null ? pRateSetIdClass : (pRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID"))));
						_out.write_value( memberId,(Class) (memberIdClass != null ? memberIdClass : (memberIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID"))));
						_out.write_value( securityContext,(Class) (com.ralnoro.svcs.authentication.client.SecurityContext.class));
						_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);

						com.ralnoro.solutions.odcs.client.model.PRateDTO[] _result=(com.ralnoro.solutions.odcs.client.model.PRateDTO[])
							_in.read_value(com.ralnoro.solutions.odcs.client.model.PRateDTO[].class);

						return _result;
					}
					catch (org.omg.CORBA.portable.ApplicationException ex)
					{
						_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String _id = _in.read_string();

						throw new UnexpectedException(_id);
					}
					catch (org.omg.CORBA.portable.RemarshalException _rx)
					{
						// the request has to be sent again
					}
				}
				catch (org.omg.CORBA.SystemException ex)
				{
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(_in);
				}

			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getPRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext", (pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateFinder"))));
				if (_so == null)
					continue;	// no local servant, try again
				try
				{
					// There are three arguments and three slots: _args[0] is the set id, _args[1]
					// the member id and _args[2] the security context, matching the casts that
					// follow.
					java.lang.Object[] _args = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{pRateSetId,memberId,securityContext}, _orb());
					pRateSetId = (com.ralnoro.solutions.odcs.client.model.PRateSetID)_args[0];
					memberId = (com.ralnoro.solutions.odcs.client.model.MemberID)_args[1];
					securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)_args[2];

					com.ralnoro.solutions.odcs.client.model.PRateDTO[] _result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder)_so.servant).getPRates(pRateSetId,memberId,securityContext);
					// The PRateDTO array result is copied out like the other DTO results.
					return (com.ralnoro.solutions.odcs.client.model.PRateDTO[])javax.rmi.CORBA.Util.copyObject(_result, _orb());
				}
				catch (Throwable _ex)
				{
					Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
				finally
				{
					_servant_postinvoke(_so);
				}

			}
		}
	}	// getPRates


	/**
	 * Returns rates for a rate set without a member argument.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates(com.ralnoro.solutions.odcs.client.model.PRateSetID pRateSetId, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
			throws java.rmi.RemoteException
	{
		while (true)
		{
			if (!javax.rmi.CORBA.Util.isLocal(this))
			{
				org.omg.CORBA_2_3.portable.InputStream _in = null;

				try
				{
					try
					{
						// This name differs from the three-argument request name only by the
						// missing MemberID part, so editing either string can send a call to the
						// wrong server method.
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getPRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_svcs_authentication_client_SecurityContext",true);
						_out.write_value( pRateSetId,(Class) (pRateSetIdClass != null ? pRateSetIdClass : (pRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID"))));
						_out.write_value( securityContext,(Class) (com.ralnoro.svcs.authentication.client.SecurityContext.class));
						_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);

						com.ralnoro.solutions.odcs.client.model.PRateDTO[] _result=(com.ralnoro.solutions.odcs.client.model.PRateDTO[])
							_in.read_value(com.ralnoro.solutions.odcs.client.model.PRateDTO[].class);

						return _result;
					}
					catch (org.omg.CORBA.portable.ApplicationException ex)
					{
						_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String _id = _in.read_string();

						throw new UnexpectedException(_id);
					}
					catch (org.omg.CORBA.portable.RemarshalException _rx)
					{
						// the request has to be sent again
					}
				}
				catch (org.omg.CORBA.SystemException ex)
				{
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(_in);
				}

			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getPRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_svcs_authentication_client_SecurityContext", (pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateFinder"))));
				if (_so == null)
					continue;	// no local servant, try again
				try
				{
					// Two arguments are copied here: _args[0] is the set id and _args[1] the
					// security context.
					java.lang.Object[] _args = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{pRateSetId,securityContext}, _orb());
					pRateSetId = (com.ralnoro.solutions.odcs.client.model.PRateSetID)_args[0];
					securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext)_args[1];

					com.ralnoro.solutions.odcs.client.model.PRateDTO[] _result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder)_so.servant).getPRates(pRateSetId,securityContext);
					return (com.ralnoro.solutions.odcs.client.model.PRateDTO[])javax.rmi.CORBA.Util.copyObject(_result, _orb());
				}
				catch (Throwable _ex)
				{
					Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
				finally
				{
					_servant_postinvoke(_so);
				}

			}
		}
	}	// getPRates


	/**
	 * Returns this bean's primary key as an untyped Object.
	 */
	public Object getPrimaryKey()
			throws RemoteException
	{
		while (true)
		{
			if (!javax.rmi.CORBA.Util.isLocal(this))
			{
				// The plain stream type is used because the key is read through Util.readAny, not
				// read_value.
				org.omg.CORBA.portable.InputStream _in = null;

				try
				{
					try
					{
						org.omg.CORBA.portable.OutputStream _out = _request("_get_primaryKey", true);
						_in = _invoke(_out);

						Object _result=(Object)
							javax.rmi.CORBA.Util.readAny(_in);

						return _result;
					}
					catch (org.omg.CORBA.portable.ApplicationException ex)
					{
						_in = ex.getInputStream();
						String _id = _in.read_string();

						throw new UnexpectedException(_id);
					}
					catch (org.omg.CORBA.portable.RemarshalException _rx)
					{
						// the request has to be sent again
					}
				}
				catch (org.omg.CORBA.SystemException ex)
				{
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(_in);
				}

			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_primaryKey", (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
				if (_so == null)
					continue;	// no local servant, try again
				try
				{

					Object _result = ((EJBObject)_so.servant).getPrimaryKey();
					// The key is copied before it is returned, so the caller never shares the
					// servant's key object.
					return (Object)javax.rmi.CORBA.Util.copyObject(_result, _orb());
				}
				catch (Throwable _ex)
				{
					Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
				finally
				{
					_servant_postinvoke(_so);
				}

			}
		}
	}	// getPrimaryKey


	/**
	 * Asks whether other refers to the same bean as this reference.
	 */
	public boolean isIdentical(EJBObject other)
			throws RemoteException
	{
		while (true)
		{
			if (!javax.rmi.CORBA.Util.isLocal(this))
			{
				org.omg.CORBA.portable.InputStream _in = null;

				try
				{
					try
					{
						org.omg.CORBA.portable.OutputStream _out = _request("isIdentical", true);
						// other is written as a remote object reference rather than as a value, so
						// the server receives a reference to compare.
						javax.rmi.CORBA.Util.writeRemoteObject(_out,other);
						_in = _invoke(_out);

						// The reply body is a single boolean.
						boolean _result=(boolean)
							 _in.read_boolean();

						return _result;
					}
					catch (org.omg.CORBA.portable.ApplicationException ex)
					{
						_in = ex.getInputStream();
						String _id = _in.read_string();

						throw new UnexpectedException(_id);
					}
					catch (org.omg.CORBA.portable.RemarshalException _rx)
					{
						// the request has to be sent again
					}
				}
				catch (org.omg.CORBA.SystemException ex)
				{
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(_in);
				}

			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("isIdentical", (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
				if (_so == null)
					continue;	// no local servant, try again
				try
				{
					// other is run through copyObject, like every argument on the local path,
					// before it reaches the servant.
					EJBObject other2 = (EJBObject)javax.rmi.CORBA.Util.copyObject(other, _orb());

					boolean _result = ((EJBObject)_so.servant).isIdentical(other2);
					// A primitive boolean needs no copy, so it is returned as the servant produced
					// it.
					return _result;
				}
				catch (Throwable _ex)
				{
					Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
				finally
				{
					_servant_postinvoke(_so);
				}

			}
		}
	}	// isIdentical


	/**
	 * Removes the bean. Unlike the other methods it can end with RemoveException, so both paths
	 * single that exception out.
	 */
	public void remove()
			throws RemoteException, RemoveException
	{
		while (true)
		{
			if (!javax.rmi.CORBA.Util.isLocal(this))
			{
				org.omg.CORBA_2_3.portable.InputStream _in = null;

				try
				{
					try
					{
						org.omg.CORBA.portable.OutputStream _out = _request("remove", true);
						// Nothing is read from a normal reply, so _in stays null and the finally
						// block passes null to _releaseReply.
						_invoke(_out);
						return;
					}
					catch (org.omg.CORBA.portable.ApplicationException ex)
					{
						_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String _id = _in.read_string();

						// The id is compared with the repository id for RemoveException. On a
						// match, the exception object follows in the stream and is read with
						// read_value and thrown as is. For example, a server-side RemoveException
						// reaches the caller as RemoveException, while any other id falls to the
						// next line.
						if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
							throw (RemoveException)
								_in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
						// Any id other than the one tested above becomes UnexpectedException, with
						// that id as its message.
						throw new UnexpectedException(_id);
					}
					catch (org.omg.CORBA.portable.RemarshalException _rx)
					{
						// the request has to be sent again
					}
				}
				catch (org.omg.CORBA.SystemException ex)
				{
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(_in);
				}

			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove", (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
				if (_so == null)
					continue;	// no local servant, try again
				try
				{
					((EJBObject)_so.servant).remove();
					// The call has no result, so nothing is copied out after the servant returns.
					return;
				}
				catch (Throwable _ex)
				{
					Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					// A copied RemoveException is rethrown directly so callers see the declared
					// checked exception. Every other throwable goes through wrapException, as in
					// the other methods.
					if (_exCopy instanceof RemoveException)
						throw (RemoveException)_exCopy;
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
				finally
				{
					_servant_postinvoke(_so);
				}

			}
		}
	}	// remove


	/**
	 * These are Class caches, filled lazily by the conditional expressions in the methods. Each
	 * starts null and holds its Class after the first lookup that needs it.
	 */
	private java.lang.Class pRateFinderClass = null;
	private java.lang.Class ejbHomeClass = null;
	private java.lang.Class ejbObjectClass = null;
	private java.lang.Class removeExceptionClass = null; 
	private java.lang.Class handleClass = null; 
	private java.lang.Class stringArrayClass = null; 
	private java.lang.Class pRateGroupIdArrayClass = null; 
	private java.lang.Class pRateSetIdArrayClass = null; 
	private java.lang.Class pRateSetIdClass = null; 
	private java.lang.Class memberIdClass = null; 

	/**
	 * Resolves a class by name for the caches above. A missing class becomes NoClassDefFoundError
	 * carrying the lookup's message. Neither path catches that Error, so it reaches the caller
	 * unchanged rather than as a RemoteException.
	 */
	static java.lang.Class loadClass(java.lang.String name){
		try {
			return java.lang.Class.forName( name );
		} catch( java.lang.ClassNotFoundException ex ){
			throw new java.lang.NoClassDefFoundError( ex.getMessage() );
		}
	}

}	// class _PRateFinder_Stub
