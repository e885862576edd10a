/*
 * Serves remote IIOP calls for an exchange-rate manager bean on the server side. The ORB hands
 * each request to _invoke, which picks a private handler by operation name. Each handler reads its
 * arguments from the request stream in a fixed order, calls the matching method on the target
 * given to setTarget, and writes any return value into a reply made by the ResponseHandler. The
 * target and the ORB cached in _set_delegate are the shared state: setTarget and a connection to
 * an ORB must both happen before requests can be served, and deactivate undoes the connection.
 * Argument and result classes are looked up by name on first use and kept in static fields.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * Acts as both the CORBA object seen by the ORB (through ObjectImpl) and the Tie that forwards to
 * one bean wrapper, so one instance serves exactly one target.
 */
public class _EJSRemoteStatelessExchangeRateManager_9d78c93f_Tie extends ObjectImpl implements Tie {
   
	/**
	 * The bean wrapper that receives every call; it stays null until setTarget runs, and any
	 * request before then fails with a NullPointerException that _invoke wraps in
	 * UnknownException.
	 */
	private EJSRemoteStatelessExchangeRateManager_9d78c93f target = null;
   
	/**
	 * Cached only by _set_delegate: non-null while a delegate is attached, null otherwise.
	 * deactivate uses it to tell whether there is anything to disconnect.
	 */
	private ORB orb = null;
   
	/**
	 * Repository ids returned by _ids. The first entry names the bean's own remote interface, and
	 * the rest are the further interfaces this object reports.
	 */
	private static final String[] typeIds = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.ExchangeRateManager:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };
   
	/**
	 * Each of these Class fields is null until a handler first needs that type; every use then
	 * runs `field != null ? field : (field = classForName(name))`, so after the first successful
	 * lookup the cached Class is reused instead of loading it by name again.
	 */
	static Class removeExceptionClass;
   
	static Class ejbObjectClass;
   
	static Class exchangeRateSetIdClass;
   
	static Class stringClass;
   
	static Class createOptionsClass;
   
	static Class securityContextClass;
   
	static Class deleteOptionsClass;
   
	/**
	 * The names ending in ArrayClass and MatrixClass hold array classes, loaded from JVM array
	 * names such as "[L...;" for one dimension and "[[L...;" for two.
	 */
	static Class exchangeRateDtoArrayClass;
   
	static Class exchangeRateSetDtoArrayClass;
   
	static Class exchangeRateDtoMatrixClass;
   
	static Class exchangeRateGroupDtoArrayClass;
   
	static Class exchangeRateGroupDtoClass;
   
	static Class memberDtoArrayClass;
   
	static Class updateOptionsClass;
   
	static Class memberIdArrayClass;
   
	static Class copyOptionsClass;
   
	static Class exchangeRateGroupIdClass;
   
	static Class memberIdClass;
   
	static Class exchangeRateSetIdArrayClass;
   
	static Class exchangeRateGroupIdArrayClass;
   
	/**
	 * Leaves target and orb null; setTarget and a connection to an ORB must follow before the tie
	 * can serve requests.
	 */
	public _EJSRemoteStatelessExchangeRateManager_9d78c93f_Tie() {
	}
   
	/**
	 * Serves the EJBObject home attribute. There are no arguments, so the input stream is not
	 * read. The home is written as a remote object reference, so the caller gets a stub and not a
	 * copy. The target must be an EJSWrapper, as it must for every EJBObject operation in this
	 * class.
	 */
	private OutputStream _get_EJBHome( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		EJBHome result = ((EJSWrapper)target).getEJBHome();
		OutputStream _out = responsehandler.createReply();
		Util.writeRemoteObject( _out, result );
		return _out;
	}
   
	/**
	 * The handle is written with writeAbstractObject, which sends it as an object reference or as
	 * a value depending on what the handle object is.
	 */
	private OutputStream _get_handle( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		Handle result = ((EJSWrapper)target).getHandle();
		OutputStream _out = responsehandler.createReply();
		Util.writeAbstractObject( _out, result );
		return _out;
	}
   
	/**
	 * The key is written as a CORBA any, which carries its own type code, so the caller can decode
	 * a key of any type.
	 */
	private OutputStream _get_primaryKey( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		Object result = ((EJSWrapper)target).getPrimaryKey();
		OutputStream _out = responsehandler.createReply();
		Util.writeAny( _out, result );
		return _out;
	}
   
	/**
	 * Returns the static array itself, so every caller shares the same ids.
	 */
	public String[] _ids() {
		return typeIds;
	}
   
	/**
	 * Runs each incoming request: it selects a handler, and that handler both reads the arguments
	 * and builds the reply. Exactly one reply stream comes back on success, and on failure the
	 * method throws instead of returning one.
	 */
	public OutputStream _invoke( String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler responsehandler ) throws SystemException {
		try {
			// read_value(Class) exists only on the CORBA_2_3 stream, so every handler needs this
			// narrower type. A plain portable stream would fail this cast and reach the caller as
			// UnknownException.
			InputStream _in_cast = (InputStream)_in;
			// Dispatches first on the length of the operation name, then by equals within that
			// length, so a request is compared against at most four names. For example "remove"
			// has 6 characters and only reaches case 6. A new operation must go under the case
			// equal to its exact length, or it falls through to BAD_OPERATION.
			switch( method.length() ) {
				case 19:
					if( method.equals( "createExchangeRates" ) ) {
						return createExchangeRates( _in_cast, responsehandler );
					}
					else if( method.equals( "updateExchangeRates" ) ) {
						return updateExchangeRates( _in_cast, responsehandler );
					}
					else if( method.equals( "importExchangeRates" ) ) {
						return importExchangeRates( _in_cast, responsehandler );
					}
					break;
				case 22:
					if( method.equals( "updateExchangeRateSets" ) ) {
						return updateExchangeRateSets( _in_cast, responsehandler );
					}
					else if( method.equals( "createExchangeRateSets" ) ) {
						return createExchangeRateSets( _in_cast, responsehandler );
					}
					else if( method.equals( "deleteExchangeRateSets" ) ) {
						return deleteExchangeRateSets( _in_cast, responsehandler );
					}
					break;
				case 16:
					if( method.equals( "setExchangeRates" ) ) {
						return setExchangeRates( _in_cast, responsehandler );
					}
					break;
				case 6:
					if( method.equals( "remove" ) ) {
						return remove( _in_cast, responsehandler );
					}
					break;
				case 23:
					if( method.equals( "createExchangeRateTypes" ) ) {
						return createExchangeRateTypes( _in_cast, responsehandler );
					}
					else if( method.equals( "updateExchangeRateTypes" ) ) {
						return updateExchangeRateTypes( _in_cast, responsehandler );
					}
					else if( method.equals( "deleteExchangeRateTypes" ) ) {
						return deleteExchangeRateTypes( _in_cast, responsehandler );
					}
					else if( method.equals( "createExchangeRateGroup" ) ) {
						return createExchangeRateGroup( _in_cast, responsehandler );
					}
					break;
				// Both names here have 11 characters. EJBObject attributes arrive with a _get_
				// prefix, so "_get_handle" and "isIdentical" share this bucket.
				case 11:
					if( method.equals( "_get_handle" ) ) {
						return _get_handle( _in_cast, responsehandler );
					}
					else if( method.equals( "isIdentical" ) ) {
						return isIdentical( _in_cast, responsehandler );
					}
					break;
				case 12:
					if( method.equals( "_get_EJBHome" ) ) {
						return _get_EJBHome( _in_cast, responsehandler );
					}
					break;
				case 17:
					if( method.equals( "copyExchangeRates" ) ) {
						return copyExchangeRates( _in_cast, responsehandler );
					}
					break;
				case 24:
					if( method.equals( "createExchangeRateGroups" ) ) {
						return createExchangeRateGroups( _in_cast, responsehandler );
					}
					else if( method.equals( "updateExchangeRateGroups" ) ) {
						return updateExchangeRateGroups( _in_cast, responsehandler );
					}
					else if( method.equals( "deleteExchangeRateGroups" ) ) {
						return deleteExchangeRateGroups( _in_cast, responsehandler );
					}
					break;
				case 15:
					if( method.equals( "_get_primaryKey" ) ) {
						return _get_primaryKey( _in_cast, responsehandler );
					}
					break;
				// The overloaded deleteExchangeRates methods arrive under names that append their
				// mangled parameter types. That gives each overload its own name and length, and
				// its own handler with a matching long name.
				case 246:
					if( method.equals( "deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext" ) ) {
						return deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext( _in_cast, responsehandler );
					}
					break;
				case 21:
					if( method.equals( "copyExchangeRateGroup" ) ) {
						return copyExchangeRateGroup( _in_cast, responsehandler );
					}
					break;
				case 263:
					if( method.equals( "deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext" ) ) {
						return deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext( _in_cast, responsehandler );
					}
					break;
				case 331:
					if( method.equals( "deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext" ) ) {
						return deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext( _in_cast, responsehandler );
					}
					break;
				case 191:
					if( method.equals( "deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext" ) ) {
						return deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext( _in_cast, responsehandler );
					}
					break;
			}
			// Reached for any name not matched above, including a known name filed under the wrong
			// length. BAD_OPERATION is itself a SystemException, so the first catch passes it out
			// unchanged.
			throw new BAD_OPERATION();
		}
		catch( SystemException _ex ) {
			// CORBA system exceptions, whether raised by the ORB streams or by the dispatch above,
			// go back to the caller as they are.
			throw _ex;
		}
		catch( Throwable _ex ) {
			// Anything else is wrapped: an application exception from the target, a
			// ClassCastException from a stream or target cast, or a NoClassDefFoundError from
			// classForName. Only remove writes a declared exception into its own reply.
			throw new UnknownException( _ex );
		}
	}
   
	/**
	 * Keeps orb in step with the delegate. Attaching one caches the ORB it belongs to, and
	 * detaching clears the cache, so orb is non-null exactly while a delegate is attached.
	 */
	public void _set_delegate( Delegate delegate ) {
		super._set_delegate( delegate );
		if( delegate != null ) {
			orb = _orb();
		}
		else {
			orb = null;
		}
	}
   
	/**
	 * The cast makes Java pick the write_value(Serializable, Class) overload for array results.
	 * Java arrays are Serializable and null casts freely, so the cast cannot fail.
	 */
	private Serializable castArray( Object seq ) {
		return (Serializable)seq;
	}
   
	/**
	 * Loads a class by binary name for the Class caches. The JVM form is needed for arrays, e.g.
	 * "[Lcom...MemberID;" for MemberID[].
	 */
	static Class classForName( String className ) {
		try {
			return Class.forName( className );
		}
		catch( ClassNotFoundException _ex ) {
			// A missing class becomes an Error, which no handler declares. Inside _invoke it is
			// caught as Throwable and returned as UnknownException.
			throw new NoClassDefFoundError( _ex.getMessage() );
		}
	}
   
	/**
	 * Reads the group id, the group DTO, the copy options and the security context in exactly that
	 * order. The order must match what the caller wrote, because the stream has no field names and
	 * a swap would misread or fail the casts. The copied group returned by the target is written
	 * back as one value.
	 */
	private OutputStream copyExchangeRateGroup( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		ExchangeRateGroupID exchangeRateGroupId = (ExchangeRateGroupID)_in.read_value( exchangeRateGroupIdClass != null ? exchangeRateGroupIdClass : (exchangeRateGroupIdClass = classForName( "com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID" )) );
		ExchangeRateGroupDTO exchangeRateGroupDTO = (ExchangeRateGroupDTO)_in.read_value( exchangeRateGroupDtoClass != null ? exchangeRateGroupDtoClass : (exchangeRateGroupDtoClass = classForName( "com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO" )) );
		CopyOptions copyOptions = (CopyOptions)_in.read_value( copyOptionsClass != null ? copyOptionsClass : (copyOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.CopyOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		ExchangeRateGroupDTO result = target.copyExchangeRateGroup( exchangeRateGroupId, exchangeRateGroupDTO, copyOptions, securityContext );
		// The reply is cast to the CORBA_2_3 stream because write_value(Serializable, Class) is
		// defined only there. Handlers without a result skip this cast.
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
		_out.write_value( result, exchangeRateGroupDtoClass != null ? exchangeRateGroupDtoClass : (exchangeRateGroupDtoClass = classForName( "com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO" )) );
		return (OutputStream)_out;
	}
   
	/**
	 * Both set ids are read with the same cached class: the first is passed to the target as the
	 * source, the second as the destination.
	 */
	private OutputStream copyExchangeRates( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		ExchangeRateSetID fromExchangeRateSetId = (ExchangeRateSetID)_in.read_value( exchangeRateSetIdClass != null ? exchangeRateSetIdClass : (exchangeRateSetIdClass = classForName( "com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID" )) );
		ExchangeRateSetID toExchangeRateSetId = (ExchangeRateSetID)_in.read_value( exchangeRateSetIdClass != null ? exchangeRateSetIdClass : (exchangeRateSetIdClass = classForName( "com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID" )) );
		CopyOptions copyOptions = (CopyOptions)_in.read_value( copyOptionsClass != null ? copyOptionsClass : (copyOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.CopyOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		target.copyExchangeRates( fromExchangeRateSetId, toExchangeRateSetId, copyOptions, securityContext );
		// The target method returns nothing, so the reply carries no body. Creating it is enough
		// to report normal completion.
		OutputStream _out = responsehandler.createReply();
		return _out;
	}
   
	/**
	 * Takes five arguments: a group DTO, an array of set DTOs, a two-dimensional array of rate
	 * DTOs, create options and a security context.
	 */
	private OutputStream createExchangeRateGroup( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		ExchangeRateGroupDTO exchangeRateGroupDTO = (ExchangeRateGroupDTO)_in.read_value( exchangeRateGroupDtoClass != null ? exchangeRateGroupDtoClass : (exchangeRateGroupDtoClass = classForName( "com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO" )) );
		// read_value needs the array class itself and not its element class. A single value read
		// here brings back the whole ExchangeRateSetDTO array.
		ExchangeRateSetDTO[] set1 = (ExchangeRateSetDTO[])_in.read_value( exchangeRateSetDtoArrayClass != null ? exchangeRateSetDtoArrayClass : (exchangeRateSetDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;" )) );
		// The "[[L...;" name loads the class of a two-dimensional array, so all rows come back
		// from this one read as ExchangeRateDTO[][].
		ExchangeRateDTO[][] rates = (ExchangeRateDTO[][])_in.read_value( exchangeRateDtoMatrixClass != null ? exchangeRateDtoMatrixClass : (exchangeRateDtoMatrixClass = classForName( "[[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;" )) );
		CreateOptions createOptions = (CreateOptions)_in.read_value( createOptionsClass != null ? createOptionsClass : (createOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.CreateOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		ExchangeRateGroupDTO result = target.createExchangeRateGroup( exchangeRateGroupDTO, set1, rates, createOptions, securityContext );
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
		_out.write_value( result, exchangeRateGroupDtoClass != null ? exchangeRateGroupDtoClass : (exchangeRateGroupDtoClass = classForName( "com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO" )) );
		return (OutputStream)_out;
	}
   
	/**
	 * Reads an array of group DTOs plus options and context, and returns the array the target
	 * produces. An empty or null array is passed through unchanged; what it means is up to the
	 * target.
	 */
	private OutputStream createExchangeRateGroups( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		ExchangeRateGroupDTO[] set = (ExchangeRateGroupDTO[])_in.read_value( exchangeRateGroupDtoArrayClass != null ? exchangeRateGroupDtoArrayClass : (exchangeRateGroupDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;" )) );
		CreateOptions createOptions = (CreateOptions)_in.read_value( createOptionsClass != null ? createOptionsClass : (createOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.CreateOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		ExchangeRateGroupDTO[] result = target.createExchangeRateGroups( set, createOptions, securityContext );
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
		// Written with the same array class that was used for reading, so the caller decodes the
		// reply as ExchangeRateGroupDTO[].
		_out.write_value( castArray( result ), exchangeRateGroupDtoArrayClass != null ? exchangeRateGroupDtoArrayClass : (exchangeRateGroupDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;" )) );
		return (OutputStream)_out;
	}
   
	/**
	 * Reads the set DTOs and the rate matrix in that order, then returns the target's
	 * ExchangeRateSetDTO array.
	 */
	private OutputStream createExchangeRateSets( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		ExchangeRateSetDTO[] set = (ExchangeRateSetDTO[])_in.read_value( exchangeRateSetDtoArrayClass != null ? exchangeRateSetDtoArrayClass : (exchangeRateSetDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;" )) );
		ExchangeRateDTO[][] rates = (ExchangeRateDTO[][])_in.read_value( exchangeRateDtoMatrixClass != null ? exchangeRateDtoMatrixClass : (exchangeRateDtoMatrixClass = classForName( "[[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;" )) );
		CreateOptions createOptions = (CreateOptions)_in.read_value( createOptionsClass != null ? createOptionsClass : (createOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.CreateOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		ExchangeRateSetDTO[] result = target.createExchangeRateSets( set, rates, createOptions, securityContext );
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
		_out.write_value( castArray( result ), exchangeRateSetDtoArrayClass != null ? exchangeRateSetDtoArrayClass : (exchangeRateSetDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;" )) );
		return (OutputStream)_out;
	}
   
	/**
	 * Exchange rate types travel as MemberDTO arrays. The result is written back with the same
	 * cached array class as the input.
	 */
	private OutputStream createExchangeRateTypes( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		MemberDTO[] set = (MemberDTO[])_in.read_value( memberDtoArrayClass != null ? memberDtoArrayClass : (memberDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;" )) );
		CreateOptions createOptions = (CreateOptions)_in.read_value( createOptionsClass != null ? createOptionsClass : (createOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.CreateOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		MemberDTO[] result = target.createExchangeRateTypes( set, createOptions, securityContext );
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
		_out.write_value( castArray( result ), memberDtoArrayClass != null ? memberDtoArrayClass : (memberDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;" )) );
		return (OutputStream)_out;
	}
   
	/**
	 * Reads the set id, the rate array, the options and the context, then writes the target's
	 * returned rate array into the reply.
	 */
	private OutputStream createExchangeRates( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		ExchangeRateSetID exchangeRateSetId = (ExchangeRateSetID)_in.read_value( exchangeRateSetIdClass != null ? exchangeRateSetIdClass : (exchangeRateSetIdClass = classForName( "com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID" )) );
		ExchangeRateDTO[] set = (ExchangeRateDTO[])_in.read_value( exchangeRateDtoArrayClass != null ? exchangeRateDtoArrayClass : (exchangeRateDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;" )) );
		CreateOptions createOptions = (CreateOptions)_in.read_value( createOptionsClass != null ? createOptionsClass : (createOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.CreateOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		ExchangeRateDTO[] result = target.createExchangeRates( exchangeRateSetId, set, createOptions, securityContext );
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
		_out.write_value( castArray( result ), exchangeRateDtoArrayClass != null ? exchangeRateDtoArrayClass : (exchangeRateDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;" )) );
		return (OutputStream)_out;
	}
   
	/**
	 * Disconnects from the cached ORB, then drops the delegate, which also nulls orb through
	 * _set_delegate. A second call, or a call made before any connection, finds orb null and does
	 * nothing.
	 */
	public void deactivate() {
		if( orb != null ) {
			orb.disconnect( this );
			_set_delegate( null );
		}
	}
   
	/**
	 * Reads an array of group ids, delete options and a security context. The delete has no
	 * result, so the reply stays empty.
	 */
	private OutputStream deleteExchangeRateGroups( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		ExchangeRateGroupID[] set = (ExchangeRateGroupID[])_in.read_value( exchangeRateGroupIdArrayClass != null ? exchangeRateGroupIdArrayClass : (exchangeRateGroupIdArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;" )) );
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value( deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.DeleteOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		target.deleteExchangeRateGroups( set, deleteOptions, securityContext );
		OutputStream _out = responsehandler.createReply();
		return _out;
	}
   
	/**
	 * Same shape as deleteExchangeRateGroups, but for set ids.
	 */
	private OutputStream deleteExchangeRateSets( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		ExchangeRateSetID[] set = (ExchangeRateSetID[])_in.read_value( exchangeRateSetIdArrayClass != null ? exchangeRateSetIdArrayClass : (exchangeRateSetIdArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;" )) );
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value( deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.DeleteOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		target.deleteExchangeRateSets( set, deleteOptions, securityContext );
		OutputStream _out = responsehandler.createReply();
		return _out;
	}
   
	/**
	 * Exchange rate types are addressed by MemberID here, read as one MemberID[] value.
	 */
	private OutputStream deleteExchangeRateTypes( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		MemberID[] set = (MemberID[])_in.read_value( memberIdArrayClass != null ? memberIdArrayClass : (memberIdArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.MemberID;" )) );
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value( deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.DeleteOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		target.deleteExchangeRateTypes( set, deleteOptions, securityContext );
		OutputStream _out = responsehandler.createReply();
		return _out;
	}
   
	/**
	 * This overload takes a set id and a String. The String is read as a value with the
	 * java.lang.String class, which is why its mangled name carries WStringValue.
	 */
	private OutputStream deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		ExchangeRateSetID exchangeRateSetId = (ExchangeRateSetID)_in.read_value( exchangeRateSetIdClass != null ? exchangeRateSetIdClass : (exchangeRateSetIdClass = classForName( "com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID" )) );
		String stringField = (String)_in.read_value( stringClass != null ? stringClass : (stringClass = classForName( "java.lang.String" )) );
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value( deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.DeleteOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		target.deleteExchangeRates( exchangeRateSetId, stringField, deleteOptions, securityContext );
		OutputStream _out = responsehandler.createReply();
		return _out;
	}
   
	/**
	 * This overload reads two MemberIDs in a row from the same cached class. Their order on the
	 * wire decides which one reaches the target as the second argument and which as the third.
	 */
	private OutputStream deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		ExchangeRateSetID exchangeRateSetId = (ExchangeRateSetID)_in.read_value( exchangeRateSetIdClass != null ? exchangeRateSetIdClass : (exchangeRateSetIdClass = classForName( "com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID" )) );
		MemberID memberId = (MemberID)_in.read_value( memberIdClass != null ? memberIdClass : (memberIdClass = classForName( "com.ralnoro.solutions.odcs.client.model.MemberID" )) );
		MemberID secondMemberId = (MemberID)_in.read_value( memberIdClass != null ? memberIdClass : (memberIdClass = classForName( "com.ralnoro.solutions.odcs.client.model.MemberID" )) );
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value( deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.DeleteOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		target.deleteExchangeRates( exchangeRateSetId, memberId, secondMemberId, deleteOptions, securityContext );
		OutputStream _out = responsehandler.createReply();
		return _out;
	}
   
	/**
	 * The longest overload: a set id, two MemberIDs, then a MemberID array, then options and
	 * context. Each read must stay in this position to match the caller.
	 */
	private OutputStream deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		ExchangeRateSetID exchangeRateSetId = (ExchangeRateSetID)_in.read_value( exchangeRateSetIdClass != null ? exchangeRateSetIdClass : (exchangeRateSetIdClass = classForName( "com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID" )) );
		MemberID memberId = (MemberID)_in.read_value( memberIdClass != null ? memberIdClass : (memberIdClass = classForName( "com.ralnoro.solutions.odcs.client.model.MemberID" )) );
		MemberID secondMemberIdField = (MemberID)_in.read_value( memberIdClass != null ? memberIdClass : (memberIdClass = classForName( "com.ralnoro.solutions.odcs.client.model.MemberID" )) );
		MemberID[] set = (MemberID[])_in.read_value( memberIdArrayClass != null ? memberIdArrayClass : (memberIdArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.MemberID;" )) );
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value( deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.DeleteOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		target.deleteExchangeRates( exchangeRateSetId, memberId, secondMemberIdField, set, deleteOptions, securityContext );
		OutputStream _out = responsehandler.createReply();
		return _out;
	}
   
	/**
	 * This overload takes the rates themselves as an ExchangeRateDTO array, in place of member ids
	 * or a string.
	 */
	private OutputStream deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		ExchangeRateSetID exchangeRateSetId = (ExchangeRateSetID)_in.read_value( exchangeRateSetIdClass != null ? exchangeRateSetIdClass : (exchangeRateSetIdClass = classForName( "com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID" )) );
		ExchangeRateDTO[] set = (ExchangeRateDTO[])_in.read_value( exchangeRateDtoArrayClass != null ? exchangeRateDtoArrayClass : (exchangeRateDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;" )) );
		DeleteOptions deleteOptions = (DeleteOptions)_in.read_value( deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.DeleteOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		target.deleteExchangeRates( exchangeRateSetId, set, deleteOptions, securityContext );
		OutputStream _out = responsehandler.createReply();
		return _out;
	}
   
	/**
	 * Returns the same object setTarget stored, or null before it is called.
	 */
	public Remote getTarget() {
		return target;
	}
   
	/**
	 * Reads a set id and a String, then create options and context. Like the other void
	 * operations, it answers with an empty reply.
	 */
	private OutputStream importExchangeRates( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		ExchangeRateSetID exchangeRateSetId = (ExchangeRateSetID)_in.read_value( exchangeRateSetIdClass != null ? exchangeRateSetIdClass : (exchangeRateSetIdClass = classForName( "com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID" )) );
		String stringField = (String)_in.read_value( stringClass != null ? stringClass : (stringClass = classForName( "java.lang.String" )) );
		CreateOptions createOptions = (CreateOptions)_in.read_value( createOptionsClass != null ? createOptionsClass : (createOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.CreateOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		target.importExchangeRates( exchangeRateSetId, stringField, createOptions, securityContext );
		OutputStream _out = responsehandler.createReply();
		return _out;
	}
   
	/**
	 * Compares the target with another bean object. The argument is read as an object reference
	 * with read_Object, not as a value, because an EJBObject is a remote reference.
	 */
	private OutputStream isIdentical( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		EJBObject ejbobject = (EJBObject)_in.read_Object( ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName( "javax.ejb.EJBObject" )) );
		boolean result = ((EJSWrapper)target).isIdentical( ejbobject );
		OutputStream _out = responsehandler.createReply();
		// The result goes out as a bare CORBA boolean, which needs only the portable stream and
		// not the CORBA_2_3 one.
		_out.write_boolean( result );
		return _out;
	}
   
	/**
	 * Asks the delegate instead of returning the cached field, so it depends on a delegate being
	 * attached.
	 */
	public ORB orb() {
		return _orb();
	}
   
	/**
	 * Registers this tie with the given ORB. The parameter shadows the field, so the field orb is
	 * not assigned here; it changes only in _set_delegate.
	 */
	public void orb( ORB orb ) {
		orb.connect( this );
	}
   
	/**
	 * The one handler that writes an application exception into its own reply. Any other failure
	 * from the wrapper escapes to _invoke and becomes UnknownException.
	 */
	private OutputStream remove( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		try {
			((EJSWrapper)target).remove();
		}
		catch( RemoveException _ex ) {
			// The exception reply begins with this repository id string, followed by the exception
			// marshalled as a value. The caller reads the id first to decide which exception to
			// rebuild.
			String _id = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
			_out.write_string( _id );
			_out.write_value( _ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName( "javax.ejb.RemoveException" )) );
			return (OutputStream)_out;
		}
		// Reached only when removal succeeded; an empty normal reply signals completion.
		OutputStream _out = responsehandler.createReply();
		return _out;
	}
   
	/**
	 * Unlike the other writes, this takes no options: it reads the set id, the rate array and the
	 * context, and answers with an empty reply.
	 */
	private OutputStream setExchangeRates( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		ExchangeRateSetID exchangeRateSetId = (ExchangeRateSetID)_in.read_value( exchangeRateSetIdClass != null ? exchangeRateSetIdClass : (exchangeRateSetIdClass = classForName( "com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID" )) );
		ExchangeRateDTO[] set = (ExchangeRateDTO[])_in.read_value( exchangeRateDtoArrayClass != null ? exchangeRateDtoArrayClass : (exchangeRateDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		target.setExchangeRates( exchangeRateSetId, set, securityContext );
		OutputStream _out = responsehandler.createReply();
		return _out;
	}
   
	/**
	 * The cast requires the EJSRemoteStatelessExchangeRateManager_9d78c93f type: passing any other
	 * Remote throws ClassCastException here, and passing null leaves the tie unable to serve.
	 */
	public void setTarget( Remote obj ) {
		target = (EJSRemoteStatelessExchangeRateManager_9d78c93f)obj;
	}
   
	/**
	 * The tie is its own CORBA object, so the reference handed out for it is this instance.
	 */
	public org.omg.CORBA.Object thisObject() {
		return this;
	}
   
	/**
	 * Reads the group DTO array, the update options and the context, then writes back the updated
	 * array the target returns.
	 */
	private OutputStream updateExchangeRateGroups( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		ExchangeRateGroupDTO[] set = (ExchangeRateGroupDTO[])_in.read_value( exchangeRateGroupDtoArrayClass != null ? exchangeRateGroupDtoArrayClass : (exchangeRateGroupDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;" )) );
		UpdateOptions updateOptions = (UpdateOptions)_in.read_value( updateOptionsClass != null ? updateOptionsClass : (updateOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.UpdateOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		ExchangeRateGroupDTO[] result = target.updateExchangeRateGroups( set, updateOptions, securityContext );
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
		_out.write_value( castArray( result ), exchangeRateGroupDtoArrayClass != null ? exchangeRateGroupDtoArrayClass : (exchangeRateGroupDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;" )) );
		return (OutputStream)_out;
	}
   
	/**
	 * Same flow as updateExchangeRateGroups, but for set DTOs.
	 */
	private OutputStream updateExchangeRateSets( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		ExchangeRateSetDTO[] set = (ExchangeRateSetDTO[])_in.read_value( exchangeRateSetDtoArrayClass != null ? exchangeRateSetDtoArrayClass : (exchangeRateSetDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;" )) );
		UpdateOptions updateOptions = (UpdateOptions)_in.read_value( updateOptionsClass != null ? updateOptionsClass : (updateOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.UpdateOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		ExchangeRateSetDTO[] result = target.updateExchangeRateSets( set, updateOptions, securityContext );
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
		_out.write_value( castArray( result ), exchangeRateSetDtoArrayClass != null ? exchangeRateSetDtoArrayClass : (exchangeRateSetDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;" )) );
		return (OutputStream)_out;
	}
   
	/**
	 * Updates exchange rate types given as MemberDTOs, and returns the target's array with the
	 * same cached array class.
	 */
	private OutputStream updateExchangeRateTypes( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		MemberDTO[] set = (MemberDTO[])_in.read_value( memberDtoArrayClass != null ? memberDtoArrayClass : (memberDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;" )) );
		UpdateOptions updateOptions = (UpdateOptions)_in.read_value( updateOptionsClass != null ? updateOptionsClass : (updateOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.UpdateOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		MemberDTO[] result = target.updateExchangeRateTypes( set, updateOptions, securityContext );
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
		_out.write_value( castArray( result ), memberDtoArrayClass != null ? memberDtoArrayClass : (memberDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;" )) );
		return (OutputStream)_out;
	}
   
	/**
	 * Reads the set id, the rate array, the update options and the context in that order. The
	 * target returns nothing, so the reply is empty.
	 */
	private OutputStream updateExchangeRates( InputStream _in, ResponseHandler responsehandler ) throws Throwable {
		ExchangeRateSetID exchangeRateSetId = (ExchangeRateSetID)_in.read_value( exchangeRateSetIdClass != null ? exchangeRateSetIdClass : (exchangeRateSetIdClass = classForName( "com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID" )) );
		ExchangeRateDTO[] set = (ExchangeRateDTO[])_in.read_value( exchangeRateDtoArrayClass != null ? exchangeRateDtoArrayClass : (exchangeRateDtoArrayClass = classForName( "[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;" )) );
		UpdateOptions updateOptions = (UpdateOptions)_in.read_value( updateOptionsClass != null ? updateOptionsClass : (updateOptionsClass = classForName( "com.ralnoro.solutions.odcs.client.UpdateOptions" )) );
		SecurityContext securityContext = (SecurityContext)_in.read_value( securityContextClass != null ? securityContextClass : (securityContextClass = classForName( "com.ralnoro.svcs.authentication.client.SecurityContext" )) );
		target.updateExchangeRates( exchangeRateSetId, set, updateOptions, securityContext );
		OutputStream _out = responsehandler.createReply();
		return _out;
	}
}
