/*
 * Implements PRateFinder on the client side as an RMI-IIOP stub: each public method either calls a
 * servant living in the same ORB or marshals its arguments into a remote request and reads back a
 * typed array. Every method follows the same loop: when Util.isLocal reports a co-located object
 * it copies the arguments, calls the servant directly and copies the result back; otherwise it
 * writes the arguments in declaration order, invokes, and reads the reply. A RemarshalException or
 * a missing local servant sends control round the loop again. The methods share only the
 * repository id array and a set of static Class fields filled in lazily by classForName.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;

import java.io.Serializable;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/****************************************************************************************************
* Stub for PRateFinder: retrieves PRate sets and groups, as well as individual PRates.
****************************************************************************************************/
public class _PRateFinder_Stub extends Stub
     implements PRateFinder 
{
    /**
     * The single repository id this stub claims to support; the ORB matches it against the target
     * object's type, so it must equal the id the server registers for PRateFinder.
     */
    private static final String[] _type_ids = {
        "RMI:com.ralnoro.solutions.odcs.client.services.PRateFinder:0000000000000000"
    };

    /**
     * Returns the shared static array itself rather than a copy, so a caller that writes into the
     * returned array changes the ids every later call sees.
     */
    public String[] _ids ()
    {
        return (String[])_type_ids;
    }

    //private methods    
    private Serializable cast_array(Object obj) {
        // write_value takes a Serializable, and every Java array is Serializable, so the cast
        // cannot fail for the array parameters passed here; it only changes the static type.
        return (Serializable) obj;
    }    
    
	/**
	 * Loads a class by its binary name, used to fill the lazily cached Class fields below; array
	 * types are passed in JVM form such as "[Ljava.lang.String;".
	 */
	static Class classForName (String className)
    {
		try {
			return Class.forName (className);
		} catch (ClassNotFoundException e) {
			// ClassNotFoundException is checked and none of the remote methods declare it, so it
			// is rethrown as the unchecked NoClassDefFoundError, keeping the message.
			throw new NoClassDefFoundError (e.getMessage ());
		}
    }
    
    /**
     * Class objects cached on first use by the expressions "field != null ? field : (field =
     * classForName(...))". The fields are neither volatile nor locked, so two threads may both
     * look a class up, but both store the same Class object for the same loader, and later calls
     * skip the lookup.
     */
    static Class securityContextClass;
    static Class stringArrayClass;
    static Class pRateFinderClass;
    static Class pRateGroupIdArrayClass;
    static Class locatorClass;
    static Class pRateGroupDtoArrayClass;
    static Class pRateSetIdArrayClass;
    static Class pRateSetDtoArrayClass;
    static Class pRateSetIdClass;
    static Class pRateDtoArrayClass;
    static Class memberIdClass;

    // methods to retrieve PRate groups by locator, ids or codes
    public PRateGroupDTO[] findPRateGroups( com.ralnoro.solutions.odcs.client.model.Locator _locator, com.ralnoro.svcs.authentication.client.SecurityContext _credential) throws java.rmi.RemoteException {
         // The loop exists only for retries: each successful path returns and each failure throws,
         // so the loop repeats only after a RemarshalException or when no local servant could be
         // obtained.
         while (true) {
             // When the object reference points at a servant in this same ORB, the call skips
             // marshalling and invokes the servant in-process.
             if (Util.isLocal (this)) {
                 // The operation name must match the servant's name for this overload exactly;
                 // because findPRateGroups is overloaded, the name carries the mangled parameter
                 // types, here Locator and SecurityContext.
                 ServantObject so = _servant_preinvoke ("findPRateGroups__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = classForName ("com.ralnoro.solutions.odcs.client.services.PRateFinder")));
                 if (so != null) {
                     try {
                         // Arguments are deep-copied through the ORB so the local call keeps
                         // pass-by-value semantics: the servant gets its own Locator and
                         // SecurityContext and cannot change the caller's objects, just as with a
                         // real remote call.
                         Object[] arguments = Util.copyObjects(new Object[] {_locator,_credential}, _orb());
                         com.ralnoro.solutions.odcs.client.model.Locator _localLocator = (com.ralnoro.solutions.odcs.client.model.Locator) arguments[0];
                         com.ralnoro.svcs.authentication.client.SecurityContext _localCredential = (com.ralnoro.svcs.authentication.client.SecurityContext) arguments[1];
                         com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _local_result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder) so.servant).findPRateGroups(_localLocator,_localCredential);
                         // The returned array is copied too, so the caller and the servant never
                         // share the DTO objects.
                         _local_result = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[]) Util.copyObject(_local_result, _orb());
                         return _local_result;
                     } catch (Throwable t) {
                         // Any throwable from the servant is copied first for the same value
                         // semantics, then handed to Util.wrapException so that it surfaces in the
                         // form a remote call would produce.
                         throw Util.wrapException((Throwable) Util.copyObject(t, _orb()));
                     } finally {
                         // Pairs with _servant_preinvoke and runs on every exit from the try,
                         // including return and throw, so the servant acquired above is always
                         // released.
                         _servant_postinvoke(so);
                     }
                 }
                 // _servant_preinvoke returned null, so the loop starts over and checks
                 // Util.isLocal again; if the object is no longer local the next pass takes the
                 // remote path.
                 continue;
             }

             // Declared outside the inner try so the finally below can release whatever reply
             // stream was obtained, including the one taken from an ApplicationException.
             InputStream _in_stream = null;
             try {
                 try {
                     // Write the request
                     OutputStream _out_stream = (OutputStream) _request ("findPRateGroups__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",true);
                     // Arguments are written in the same order as the method's parameters, Locator
                     // then SecurityContext; the server reads them in that order, so the two
                     // writes must not be swapped.
                     _out_stream.write_value(_locator,locatorClass != null ? locatorClass : (locatorClass = classForName ("com.ralnoro.solutions.odcs.client.model.Locator")));
                     _out_stream.write_value(_credential,securityContextClass != null ? securityContextClass : (securityContextClass = classForName ("com.ralnoro.svcs.authentication.client.SecurityContext")));

                     // Send the request and get the response
                     _in_stream = (InputStream) _invoke(_out_stream);
                     
                     // Read the response
                     com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _result = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[]) _in_stream.read_value (pRateGroupDtoArrayClass != null ? pRateGroupDtoArrayClass : (pRateGroupDtoArrayClass = classForName ("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;")));

                     // The finally block still runs after this return and releases the reply
                     // stream once the result has been read.
                     return _result;
                 } catch (ApplicationException _app_ex) {
                     // The server replied with a user exception; its stream starts with the
                     // exception's repository id.
                     _in_stream = (InputStream) _app_ex.getInputStream ();
                     String _ex_id = _in_stream.read_string ();
                     // The interface methods declare only RemoteException, so any application
                     // exception from the server is reported as an UnexpectedException carrying
                     // the id that was read.
                     throw new UnexpectedException(_ex_id);
                 } catch (RemarshalException _remarsh_ex) {
                     // retry the request
                 }
             } catch (SystemException _sys_ex) {
                 // CORBA system exceptions such as communication failures are converted into the
                 // matching java.rmi.RemoteException subtype the method declares.
                 throw Util.mapSystemException (_sys_ex);
             } finally {
                 // Runs after every attempt, whether it returned, threw or ended in a
                 // RemarshalException; on a retry the previous reply is released before the next
                 // request is built.
                 _releaseReply (_in_stream);
             }
         }
     }
    
    /**
     * Looks up groups by an array of PRateGroupID values, passing the locator and credential
     * along; the flow is identical to the Locator-only overload, with one extra argument written
     * first.
     */
    public PRateGroupDTO[] findPRateGroups( com.ralnoro.solutions.odcs.client.model.PRateGroupID[] _pRateGroupIDs, com.ralnoro.solutions.odcs.client.model.Locator _locator, com.ralnoro.svcs.authentication.client.SecurityContext _credential) throws java.rmi.RemoteException {
         while (true) {
             if (Util.isLocal (this)) {
                 // The mangled operation name encodes the PRateGroupID array as a boxed sequence
                 // type, which keeps it distinct from the two other findPRateGroups overloads on
                 // the server.
                 ServantObject so = _servant_preinvoke ("findPRateGroups__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateGroupID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = classForName ("com.ralnoro.solutions.odcs.client.services.PRateFinder")));
                 if (so != null) {
                     try {
                         // All three arguments are copied in one copyObjects call, and the results
                         // are read back by position 0, 1 and 2 in parameter order.
                         Object[] arguments = Util.copyObjects(new Object[] {_pRateGroupIDs,_locator,_credential}, _orb());
                         com.ralnoro.solutions.odcs.client.model.PRateGroupID[] _localPRateGroupIDs = (com.ralnoro.solutions.odcs.client.model.PRateGroupID[]) arguments[0];
                         com.ralnoro.solutions.odcs.client.model.Locator _localLocator = (com.ralnoro.solutions.odcs.client.model.Locator) arguments[1];
                         com.ralnoro.svcs.authentication.client.SecurityContext _localCredential = (com.ralnoro.svcs.authentication.client.SecurityContext) arguments[2];
                         com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _local_result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder) so.servant).findPRateGroups(_localPRateGroupIDs,_localLocator,_localCredential);
                         _local_result = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[]) Util.copyObject(_local_result, _orb());
                         return _local_result;
                     } catch (Throwable t) {
                         throw Util.wrapException((Throwable) Util.copyObject(t, _orb()));
                     } finally {
                         _servant_postinvoke(so);
                     }
                 }
                 continue;
             }

             InputStream _in_stream = null;
             try {
                 try {
                     // Write the request
                     OutputStream _out_stream = (OutputStream) _request ("findPRateGroups__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateGroupID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",true);
                     // The id array is written as a value of the array's class, so a null array is
                     // written as a null value and not rejected here.
                     _out_stream.write_value(cast_array(_pRateGroupIDs),pRateGroupIdArrayClass != null ? pRateGroupIdArrayClass : (pRateGroupIdArrayClass = classForName ("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupID;")));
                     _out_stream.write_value(_locator,locatorClass != null ? locatorClass : (locatorClass = classForName ("com.ralnoro.solutions.odcs.client.model.Locator")));
                     _out_stream.write_value(_credential,securityContextClass != null ? securityContextClass : (securityContextClass = classForName ("com.ralnoro.svcs.authentication.client.SecurityContext")));

                     // Send the request and get the response
                     _in_stream = (InputStream) _invoke(_out_stream);
                     
                     // Read the response
                     com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _result = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[]) _in_stream.read_value (pRateGroupDtoArrayClass != null ? pRateGroupDtoArrayClass : (pRateGroupDtoArrayClass = classForName ("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;")));

                     return _result;
                 } catch (ApplicationException _app_ex) {
                     _in_stream = (InputStream) _app_ex.getInputStream ();
                     String _ex_id = _in_stream.read_string ();
                     throw new UnexpectedException(_ex_id);
                 } catch (RemarshalException _remarsh_ex) {
                     // retry the request
                 }
             } catch (SystemException _sys_ex) {
                 throw Util.mapSystemException (_sys_ex);
             } finally {
                 _releaseReply (_in_stream);
             }
         }
     }
    
    /**
     * Looks up groups by an array of group codes; it differs from the id overload only in the
     * String[] parameter and the operation name used to select it.
     */
    public PRateGroupDTO[] findPRateGroups( String[] _pRateGroupCodes, com.ralnoro.solutions.odcs.client.model.Locator _locator, com.ralnoro.svcs.authentication.client.SecurityContext _credential) throws java.rmi.RemoteException {
         while (true) {
             if (Util.isLocal (this)) {
                 // String[] maps to a boxed sequence of wide-string values, which is how this
                 // overload's name differs from the one taking PRateGroupID[].
                 ServantObject so = _servant_preinvoke ("findPRateGroups__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = classForName ("com.ralnoro.solutions.odcs.client.services.PRateFinder")));
                 if (so != null) {
                     try {
                         Object[] arguments = Util.copyObjects(new Object[] {_pRateGroupCodes,_locator,_credential}, _orb());
                         String[] _localPRateGroupCodes = (String[]) arguments[0];
                         com.ralnoro.solutions.odcs.client.model.Locator _localLocator = (com.ralnoro.solutions.odcs.client.model.Locator) arguments[1];
                         com.ralnoro.svcs.authentication.client.SecurityContext _localCredential = (com.ralnoro.svcs.authentication.client.SecurityContext) arguments[2];
                         com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _local_result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder) so.servant).findPRateGroups(_localPRateGroupCodes,_localLocator,_localCredential);
                         _local_result = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[]) Util.copyObject(_local_result, _orb());
                         return _local_result;
                     } catch (Throwable t) {
                         throw Util.wrapException((Throwable) Util.copyObject(t, _orb()));
                     } finally {
                         _servant_postinvoke(so);
                     }
                 }
                 continue;
             }

             InputStream _in_stream = null;
             try {
                 try {
                     // Write the request
                     OutputStream _out_stream = (OutputStream) _request ("findPRateGroups__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",true);
                     // The String[] Class is cached in stringArrayClass and shared with
                     // getPRateGroupCodes, which reads its result with the same type.
                     _out_stream.write_value(cast_array(_pRateGroupCodes),stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName ("[Ljava.lang.String;")));
                     _out_stream.write_value(_locator,locatorClass != null ? locatorClass : (locatorClass = classForName ("com.ralnoro.solutions.odcs.client.model.Locator")));
                     _out_stream.write_value(_credential,securityContextClass != null ? securityContextClass : (securityContextClass = classForName ("com.ralnoro.svcs.authentication.client.SecurityContext")));

                     // Send the request and get the response
                     _in_stream = (InputStream) _invoke(_out_stream);
                     
                     // Read the response
                     com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] _result = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[]) _in_stream.read_value (pRateGroupDtoArrayClass != null ? pRateGroupDtoArrayClass : (pRateGroupDtoArrayClass = classForName ("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;")));

                     // Every findPRateGroups overload reads its reply as a PRateGroupDTO array and
                     // shares the pRateGroupDtoArrayClass cache.
                     return _result;
                 } catch (ApplicationException _app_ex) {
                     _in_stream = (InputStream) _app_ex.getInputStream ();
                     String _ex_id = _in_stream.read_string ();
                     throw new UnexpectedException(_ex_id);
                 } catch (RemarshalException _remarsh_ex) {
                     // retry the request
                 }
             } catch (SystemException _sys_ex) {
                 throw Util.mapSystemException (_sys_ex);
             } finally {
                 _releaseReply (_in_stream);
             }
         }
     }
    
    // methods to retrieve PRate sets by ids or codes
    public PRateSetDTO[] findPRateSets( com.ralnoro.solutions.odcs.client.model.PRateSetID[] _PRateSetIDs, com.ralnoro.solutions.odcs.client.model.Locator _locator, com.ralnoro.svcs.authentication.client.SecurityContext _credential) throws java.rmi.RemoteException {
         // Fetches PRate sets for an array of PRateSetID values under a locator and credential;
         // the reply is read as a PRateSetDTO array.
         while (true) {
             if (Util.isLocal (this)) {
                 // The operation name selects this findPRateSets overload, the one taking
                 // PRateSetID[], rather than the one taking String[].
                 ServantObject so = _servant_preinvoke ("findPRateSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateSetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = classForName ("com.ralnoro.solutions.odcs.client.services.PRateFinder")));
                 if (so != null) {
                     try {
                         // The parameter is named _PRateSetIDs with a capital P, unlike the
                         // others, but it is used exactly like them: copied at index 0 and later
                         // written first.
                         Object[] arguments = Util.copyObjects(new Object[] {_PRateSetIDs,_locator,_credential}, _orb());
                         com.ralnoro.solutions.odcs.client.model.PRateSetID[] _localPRateSetIDs = (com.ralnoro.solutions.odcs.client.model.PRateSetID[]) arguments[0];
                         com.ralnoro.solutions.odcs.client.model.Locator _localLocator = (com.ralnoro.solutions.odcs.client.model.Locator) arguments[1];
                         com.ralnoro.svcs.authentication.client.SecurityContext _localCredential = (com.ralnoro.svcs.authentication.client.SecurityContext) arguments[2];
                         com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _local_result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder) so.servant).findPRateSets(_localPRateSetIDs,_localLocator,_localCredential);
                         _local_result = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[]) Util.copyObject(_local_result, _orb());
                         return _local_result;
                     } catch (Throwable t) {
                         throw Util.wrapException((Throwable) Util.copyObject(t, _orb()));
                     } finally {
                         _servant_postinvoke(so);
                     }
                 }
                 continue;
             }

             InputStream _in_stream = null;
             try {
                 try {
                     // Write the request
                     OutputStream _out_stream = (OutputStream) _request ("findPRateSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateSetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",true);
                     // pRateSetIdArrayClass caches the PRateSetID array type; the single
                     // PRateSetID used by getPRates has its own field, pRateSetIdClass, because
                     // the element type and the array type are different classes.
                     _out_stream.write_value(cast_array(_PRateSetIDs),pRateSetIdArrayClass != null ? pRateSetIdArrayClass : (pRateSetIdArrayClass = classForName ("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetID;")));
                     _out_stream.write_value(_locator,locatorClass != null ? locatorClass : (locatorClass = classForName ("com.ralnoro.solutions.odcs.client.model.Locator")));
                     _out_stream.write_value(_credential,securityContextClass != null ? securityContextClass : (securityContextClass = classForName ("com.ralnoro.svcs.authentication.client.SecurityContext")));

                     // Send the request and get the response
                     _in_stream = (InputStream) _invoke(_out_stream);
                     
                     // Read the response
                     com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _result = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[]) _in_stream.read_value (pRateSetDtoArrayClass != null ? pRateSetDtoArrayClass : (pRateSetDtoArrayClass = classForName ("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")));

                     // Both findPRateSets overloads and getPRateSets read their replies through
                     // the same pRateSetDtoArrayClass cache.
                     return _result;
                 } catch (ApplicationException _app_ex) {
                     _in_stream = (InputStream) _app_ex.getInputStream ();
                     String _ex_id = _in_stream.read_string ();
                     throw new UnexpectedException(_ex_id);
                 } catch (RemarshalException _remarsh_ex) {
                     // retry the request
                 }
             } catch (SystemException _sys_ex) {
                 throw Util.mapSystemException (_sys_ex);
             } finally {
                 _releaseReply (_in_stream);
             }
         }
     }
    
    /**
     * Fetches PRate sets by code; only the first argument's type and the operation name differ
     * from the ID-based overload above.
     */
    public PRateSetDTO[] findPRateSets( String[] _pRateSetCodes, com.ralnoro.solutions.odcs.client.model.Locator _locator, com.ralnoro.svcs.authentication.client.SecurityContext _credential) throws java.rmi.RemoteException {
         while (true) {
             if (Util.isLocal (this)) {
                 // This name and the one in the ID overload differ only in the encoded first
                 // parameter type, so the mangled suffix must be kept exact for the server to
                 // dispatch to the code-based lookup.
                 ServantObject so = _servant_preinvoke ("findPRateSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = classForName ("com.ralnoro.solutions.odcs.client.services.PRateFinder")));
                 if (so != null) {
                     try {
                         // The codes array is copied along with the other arguments, so later
                         // changes the caller makes to its array cannot reach the servant during a
                         // local call.
                         Object[] arguments = Util.copyObjects(new Object[] {_pRateSetCodes,_locator,_credential}, _orb());
                         String[] _localPRateSetCodes = (String[]) arguments[0];
                         com.ralnoro.solutions.odcs.client.model.Locator _localLocator = (com.ralnoro.solutions.odcs.client.model.Locator) arguments[1];
                         com.ralnoro.svcs.authentication.client.SecurityContext _localCredential = (com.ralnoro.svcs.authentication.client.SecurityContext) arguments[2];
                         com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _local_result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder) so.servant).findPRateSets(_localPRateSetCodes,_localLocator,_localCredential);
                         _local_result = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[]) Util.copyObject(_local_result, _orb());
                         return _local_result;
                     } catch (Throwable t) {
                         throw Util.wrapException((Throwable) Util.copyObject(t, _orb()));
                     } finally {
                         _servant_postinvoke(so);
                     }
                 }
                 continue;
             }

             InputStream _in_stream = null;
             try {
                 try {
                     // Write the request
                     OutputStream _out_stream = (OutputStream) _request ("findPRateSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",true);
                     // Codes are written with the String[] class, the same cached type used by the
                     // group-code overload.
                     _out_stream.write_value(cast_array(_pRateSetCodes),stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName ("[Ljava.lang.String;")));
                     _out_stream.write_value(_locator,locatorClass != null ? locatorClass : (locatorClass = classForName ("com.ralnoro.solutions.odcs.client.model.Locator")));
                     _out_stream.write_value(_credential,securityContextClass != null ? securityContextClass : (securityContextClass = classForName ("com.ralnoro.svcs.authentication.client.SecurityContext")));

                     // Send the request and get the response
                     _in_stream = (InputStream) _invoke(_out_stream);
                     
                     // Read the response
                     com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _result = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[]) _in_stream.read_value (pRateSetDtoArrayClass != null ? pRateSetDtoArrayClass : (pRateSetDtoArrayClass = classForName ("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")));

                     // The PRateSetDTO array comes straight from read_value with a cast; the
                     // declared type passed in must match what the server wrote, or the cast
                     // fails.
                     return _result;
                 } catch (ApplicationException _app_ex) {
                     _in_stream = (InputStream) _app_ex.getInputStream ();
                     String _ex_id = _in_stream.read_string ();
                     // Same handling as in every other method: the exception's repository id
                     // becomes the message of the UnexpectedException.
                     throw new UnexpectedException(_ex_id);
                 } catch (RemarshalException _remarsh_ex) {
                     // retry the request
                 }
             } catch (SystemException _sys_ex) {
                 throw Util.mapSystemException (_sys_ex);
             } finally {
                 _releaseReply (_in_stream);
             }
         }
     }
    
    // Retrieve all PRate group codes
    public String[] getPRateGroupCodes( com.ralnoro.svcs.authentication.client.SecurityContext _credential) throws java.rmi.RemoteException {
         // Returns the list of PRate group codes for a credential; with only one argument, its
         // local path copies that argument on its own instead of through an array.
         while (true) {
             if (Util.isLocal (this)) {
                 // getPRateGroupCodes is not overloaded, so its operation name is the plain method
                 // name with no mangled parameter suffix.
                 ServantObject so = _servant_preinvoke ("getPRateGroupCodes", pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = classForName ("com.ralnoro.solutions.odcs.client.services.PRateFinder")));
                 if (so != null) {
                     try {
                         // Util.copyObject is used for the single argument, giving the same
                         // pass-by-value copy that copyObjects gives the multi-argument methods.
                         com.ralnoro.svcs.authentication.client.SecurityContext _localCredential = (com.ralnoro.svcs.authentication.client.SecurityContext) Util.copyObject(_credential, _orb());
                         String[] _local_result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder) so.servant).getPRateGroupCodes(_localCredential);
                         // The String array is copied before it is returned, so the servant keeps
                         // no reference to the array the caller receives.
                         _local_result = (String[]) Util.copyObject(_local_result, _orb());
                         return _local_result;
                     } catch (Throwable t) {
                         throw Util.wrapException((Throwable) Util.copyObject(t, _orb()));
                     } finally {
                         _servant_postinvoke(so);
                     }
                 }
                 continue;
             }

             InputStream _in_stream = null;
             try {
                 try {
                     // Write the request
                     OutputStream _out_stream = (OutputStream) _request ("getPRateGroupCodes",true);
                     // The credential is the only request argument, so the request body holds just
                     // this one value.
                     _out_stream.write_value(_credential,securityContextClass != null ? securityContextClass : (securityContextClass = classForName ("com.ralnoro.svcs.authentication.client.SecurityContext")));

                     // Send the request and get the response
                     _in_stream = (InputStream) _invoke(_out_stream);
                     
                     // Read the response
                     String[] _result = (String[]) _in_stream.read_value (stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName ("[Ljava.lang.String;")));

                     // The result is cast from read_value using the String[] class, matching the
                     // type the server writes for this operation.
                     return _result;
                 } catch (ApplicationException _app_ex) {
                     _in_stream = (InputStream) _app_ex.getInputStream ();
                     String _ex_id = _in_stream.read_string ();
                     throw new UnexpectedException(_ex_id);
                 } catch (RemarshalException _remarsh_ex) {
                     // retry the request
                 }
             } catch (SystemException _sys_ex) {
                 // As in every method, ORB-level failures leave here as RemoteException, never as
                 // raw CORBA SystemException.
                 throw Util.mapSystemException (_sys_ex);
             } finally {
                 _releaseReply (_in_stream);
             }
         }
     }
    
    // Retrieve all PRate sets
    public PRateSetDTO[] getPRateSets( com.ralnoro.solutions.odcs.client.model.Locator _locator, com.ralnoro.svcs.authentication.client.SecurityContext _credential) throws java.rmi.RemoteException {
         // Returns PRate sets filtered only by locator and credential; the request and reply have
         // the same shape as findPRateGroups(Locator, SecurityContext) except for the result type.
         while (true) {
             if (Util.isLocal (this)) {
                 // Like getPRateGroupCodes, getPRateSets has a single signature, so it is
                 // dispatched by its bare name.
                 ServantObject so = _servant_preinvoke ("getPRateSets", pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = classForName ("com.ralnoro.solutions.odcs.client.services.PRateFinder")));
                 if (so != null) {
                     try {
                         // Locator and credential are copied together and read back by position,
                         // index 0 for the locator and index 1 for the credential.
                         Object[] arguments = Util.copyObjects(new Object[] {_locator,_credential}, _orb());
                         com.ralnoro.solutions.odcs.client.model.Locator _localLocator = (com.ralnoro.solutions.odcs.client.model.Locator) arguments[0];
                         com.ralnoro.svcs.authentication.client.SecurityContext _localCredential = (com.ralnoro.svcs.authentication.client.SecurityContext) arguments[1];
                         com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _local_result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder) so.servant).getPRateSets(_localLocator,_localCredential);
                         _local_result = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[]) Util.copyObject(_local_result, _orb());
                         return _local_result;
                     } catch (Throwable t) {
                         throw Util.wrapException((Throwable) Util.copyObject(t, _orb()));
                     } finally {
                         _servant_postinvoke(so);
                     }
                 }
                 continue;
             }

             InputStream _in_stream = null;
             try {
                 try {
                     // Write the request
                     OutputStream _out_stream = (OutputStream) _request ("getPRateSets",true);
                     // The locator goes first and the credential second, matching the parameter
                     // order the server expects when it unmarshals.
                     _out_stream.write_value(_locator,locatorClass != null ? locatorClass : (locatorClass = classForName ("com.ralnoro.solutions.odcs.client.model.Locator")));
                     _out_stream.write_value(_credential,securityContextClass != null ? securityContextClass : (securityContextClass = classForName ("com.ralnoro.svcs.authentication.client.SecurityContext")));

                     // Send the request and get the response
                     _in_stream = (InputStream) _invoke(_out_stream);
                     
                     // Read the response
                     com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] _result = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[]) _in_stream.read_value (pRateSetDtoArrayClass != null ? pRateSetDtoArrayClass : (pRateSetDtoArrayClass = classForName ("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")));

                     // The array read here is returned as is, with no copy, since it came from the
                     // wire and is not shared with anything else.
                     return _result;
                 } catch (ApplicationException _app_ex) {
                     _in_stream = (InputStream) _app_ex.getInputStream ();
                     String _ex_id = _in_stream.read_string ();
                     throw new UnexpectedException(_ex_id);
                 } catch (RemarshalException _remarsh_ex) {
                     // retry the request
                 }
             } catch (SystemException _sys_ex) {
                 throw Util.mapSystemException (_sys_ex);
             } finally {
                 // Releasing the reply in finally also covers the UnexpectedException path, where
                 // _in_stream holds the exception's stream.
                 _releaseReply (_in_stream);
             }
         }
     }
    
    // Retrieve the PRates of a PRate set for a member
    public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates( com.ralnoro.solutions.odcs.client.model.PRateSetID _pRateSetID, com.ralnoro.solutions.odcs.client.model.MemberID _optionalMemberID, com.ralnoro.svcs.authentication.client.SecurityContext _credential) throws java.rmi.RemoteException {
         // Returns the PRates of one set for an optional member; this three-argument overload and
         // the two-argument one below are told apart on the server only by their operation names.
         while (true) {
             if (Util.isLocal (this)) {
                 // The suffix encodes PRateSetID, MemberID and SecurityContext; leaving MemberID
                 // out of it would route the call to the other getPRates overload.
                 ServantObject so = _servant_preinvoke ("getPRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext", pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = classForName ("com.ralnoro.solutions.odcs.client.services.PRateFinder")));
                 if (so != null) {
                     try {
                         // The member id is copied along with the others and handed to the servant
                         // as is; this code does no null check on it.
                         Object[] arguments = Util.copyObjects(new Object[] {_pRateSetID,_optionalMemberID,_credential}, _orb());
                         com.ralnoro.solutions.odcs.client.model.PRateSetID _localPRateSetID = (com.ralnoro.solutions.odcs.client.model.PRateSetID) arguments[0];
                         com.ralnoro.solutions.odcs.client.model.MemberID _localOptionalMemberID = (com.ralnoro.solutions.odcs.client.model.MemberID) arguments[1];
                         com.ralnoro.svcs.authentication.client.SecurityContext _localCredential = (com.ralnoro.svcs.authentication.client.SecurityContext) arguments[2];
                         com.ralnoro.solutions.odcs.client.model.PRateDTO[] _local_result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder) so.servant).getPRates(_localPRateSetID,_localOptionalMemberID,_localCredential);
                         // PRateDTO arrays are copied back the same way as the other result types,
                         // keeping the servant's array private.
                         _local_result = (com.ralnoro.solutions.odcs.client.model.PRateDTO[]) Util.copyObject(_local_result, _orb());
                         return _local_result;
                     } catch (Throwable t) {
                         throw Util.wrapException((Throwable) Util.copyObject(t, _orb()));
                     } finally {
                         _servant_postinvoke(so);
                     }
                 }
                 continue;
             }

             InputStream _in_stream = null;
             try {
                 try {
                     // Write the request
                     OutputStream _out_stream = (OutputStream) _request ("getPRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext",true);
                     _out_stream.write_value(_pRateSetID,pRateSetIdClass != null ? pRateSetIdClass : (pRateSetIdClass = classForName ("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
                     // The member id is written as a value of the MemberID class whatever it
                     // holds, null included; any meaning of a missing member is left to the
                     // server.
                     _out_stream.write_value(_optionalMemberID,memberIdClass != null ? memberIdClass : (memberIdClass = classForName ("com.ralnoro.solutions.odcs.client.model.MemberID")));
                     _out_stream.write_value(_credential,securityContextClass != null ? securityContextClass : (securityContextClass = classForName ("com.ralnoro.svcs.authentication.client.SecurityContext")));

                     // Send the request and get the response
                     _in_stream = (InputStream) _invoke(_out_stream);
                     
                     // Read the response
                     com.ralnoro.solutions.odcs.client.model.PRateDTO[] _result = (com.ralnoro.solutions.odcs.client.model.PRateDTO[]) _in_stream.read_value (pRateDtoArrayClass != null ? pRateDtoArrayClass : (pRateDtoArrayClass = classForName ("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")));

                     // pRateDtoArrayClass is shared by both getPRates overloads, so whichever runs
                     // first fills the cache for the other.
                     return _result;
                 } catch (ApplicationException _app_ex) {
                     _in_stream = (InputStream) _app_ex.getInputStream ();
                     String _ex_id = _in_stream.read_string ();
                     // An exception the server raises for a bad set or member id still arrives as
                     // an UnexpectedException, since only RemoteException is declared.
                     throw new UnexpectedException(_ex_id);
                 } catch (RemarshalException _remarsh_ex) {
                     // retry the request
                 }
             } catch (SystemException _sys_ex) {
                 // Mapping here keeps communication errors distinct from application exceptions,
                 // which took the UnexpectedException path above.
                 throw Util.mapSystemException (_sys_ex);
             } finally {
                 // Release happens on every loop pass, so a retry never keeps two reply streams
                 // open at once.
                 _releaseReply (_in_stream);
             }
         }
     }
    
    // Retrieve the PRates of a PRate set
    public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates( com.ralnoro.solutions.odcs.client.model.PRateSetID _pRateSetID, com.ralnoro.svcs.authentication.client.SecurityContext _credential) throws java.rmi.RemoteException {
         // Returns all PRates of a set without a member filter; apart from the missing MemberID it
         // follows the three-argument getPRates step for step.
         while (true) {
             if (Util.isLocal (this)) {
                 // The name carries only PRateSetID and SecurityContext in its suffix, which is
                 // what separates it from the member-filtered overload.
                 ServantObject so = _servant_preinvoke ("getPRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_svcs_authentication_client_SecurityContext", pRateFinderClass != null ? pRateFinderClass : (pRateFinderClass = classForName ("com.ralnoro.solutions.odcs.client.services.PRateFinder")));
                 if (so != null) {
                     try {
                         // Only two arguments are copied here, so the credential sits at index 1
                         // rather than 2 as in the member-filtered overload.
                         Object[] arguments = Util.copyObjects(new Object[] {_pRateSetID,_credential}, _orb());
                         com.ralnoro.solutions.odcs.client.model.PRateSetID _localPRateSetID = (com.ralnoro.solutions.odcs.client.model.PRateSetID) arguments[0];
                         com.ralnoro.svcs.authentication.client.SecurityContext _localCredential = (com.ralnoro.svcs.authentication.client.SecurityContext) arguments[1];
                         com.ralnoro.solutions.odcs.client.model.PRateDTO[] _local_result = ((com.ralnoro.solutions.odcs.client.services.PRateFinder) so.servant).getPRates(_localPRateSetID,_localCredential);
                         _local_result = (com.ralnoro.solutions.odcs.client.model.PRateDTO[]) Util.copyObject(_local_result, _orb());
                         return _local_result;
                     } catch (Throwable t) {
                         throw Util.wrapException((Throwable) Util.copyObject(t, _orb()));
                     } finally {
                         _servant_postinvoke(so);
                     }
                 }
                 continue;
             }

             InputStream _in_stream = null;
             try {
                 try {
                     // Write the request
                     OutputStream _out_stream = (OutputStream) _request ("getPRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_svcs_authentication_client_SecurityContext",true);
                     // The set id is written with pRateSetIdClass, the single-value class, not the
                     // array class used by findPRateSets.
                     _out_stream.write_value(_pRateSetID,pRateSetIdClass != null ? pRateSetIdClass : (pRateSetIdClass = classForName ("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
                     _out_stream.write_value(_credential,securityContextClass != null ? securityContextClass : (securityContextClass = classForName ("com.ralnoro.svcs.authentication.client.SecurityContext")));

                     // Send the request and get the response
                     _in_stream = (InputStream) _invoke(_out_stream);
                     
                     // Read the response
                     com.ralnoro.solutions.odcs.client.model.PRateDTO[] _result = (com.ralnoro.solutions.odcs.client.model.PRateDTO[]) _in_stream.read_value (pRateDtoArrayClass != null ? pRateDtoArrayClass : (pRateDtoArrayClass = classForName ("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")));

                     // Reaching this return means the reply was read in full; a RemarshalException
                     // instead falls through to the retry comment and around the loop.
                     return _result;
                 } catch (ApplicationException _app_ex) {
                     _in_stream = (InputStream) _app_ex.getInputStream ();
                     String _ex_id = _in_stream.read_string ();
                     // The repository id read from the stream is the only detail kept from the
                     // server's exception; the exception's own data stays unread in the stream
                     // that finally releases.
                     throw new UnexpectedException(_ex_id);
                 } catch (RemarshalException _remarsh_ex) {
                     // retry the request
                 }
             } catch (SystemException _sys_ex) {
                 // mapSystemException returns the RemoteException, and the throw here rethrows it,
                 // so the loop ends with an error instead of retrying.
                 throw Util.mapSystemException (_sys_ex);
             } finally {
                 // This last release mirrors every other method; any change to the stream handling
                 // must be made in all of them, since each repeats the same loop inline.
                 _releaseReply (_in_stream);
             }
         }
     }
    

}
