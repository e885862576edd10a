/*
 * Receives CORBA requests for a remote stateless writeback bean and turns each into a Java call on
 * the bean's container wrapper. _invoke picks a private handler by operation name. Each handler
 * reads its arguments from the request stream in wire order, calls the target, and writes any
 * result into a reply from the response handler. The target must be set through setTarget before
 * any request is dispatched. The orb field tracks the delegate and is what deactivate uses to
 * disconnect. Classes needed for reading values are resolved by name on first use and cached in
 * static fields that all instances share.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessFMWriteback_5e891582_Tie extends ObjectImpl implements Tie {

	/**
	 * Bean wrapper that every handler forwards to. It is null until setTarget is called; a request
	 * arriving before then throws a NullPointerException, which _invoke reports as
	 * UnknownException.
	 */
	private EJSRemoteStatelessFMWriteback_5e891582 target = null;

	/**
	 * Cached from the delegate in _set_delegate and non-null only while a delegate is set, which
	 * is how deactivate knows whether to disconnect.
	 */
	private ORB orb = null;

	/**
	 * Repository ids this object reports as supported, most specific first.
	 */
	private static final String _type_ids[] = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.FMWriteback:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

	public String[] _ids() {
		// Returns the shared static array itself, not a copy.
		return _type_ids;
	}

	// Dispatches an incoming request to its handler by operation name, switching on the name length first.
	public OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _is, ResponseHandler rh) throws SystemException {
		InputStream in = null;
		try {
			in = (org.omg.CORBA_2_3.portable.InputStream) _is;
			// Switching on length first means only names of that exact length are compared with
			// equals. Lengths 15 and 11 each hold two operations, so both names are tried in turn.
			// The two executeMove overloads are told apart only by their mangled names, which
			// differ in length (197 versus 231).
			switch (opName.length()) {
			case 197:
				if (opName.equals("executeMove__long__long__long__double__double__long__long__long__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__com_ralnoro_solutions_security_dto_SecurityDTO")) {
					return executeMove__long__long__long__double__double__long__long__long__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__com_ralnoro_solutions_security_dto_SecurityDTO(in, rh);
				}
				break;
			case 231:
				if (opName.equals("executeMove__long__long__long__double__double__long__long__long__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__long__org_omg_boxedRMI_seq1_long__com_ralnoro_solutions_security_dto_SecurityDTO")) {
					return executeMove__long__long__long__double__double__long__long__long__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__long__org_omg_boxedRMI_seq1_long__com_ralnoro_solutions_security_dto_SecurityDTO(in, rh);
				}
				break;
			case 21:
				if (opName.equals("executeBatchWriteback")) {
					return executeBatchWriteback(in, rh);
				}
				break;
			case 16:
				if (opName.equals("executeWriteback")) {
					return executeWriteback(in, rh);
				}
				break;
			case 15:
				if (opName.equals("executeFormulas")) {
					return executeFormulas(in, rh);
				}
				if (opName.equals("_get_primaryKey")) {
					return _get_primaryKey(in, rh);
				}
				break;
			case 12:
				if (opName.equals("_get_EJBHome")) {
					return _get_EJBHome(in, rh);
				}
				break;
			case 11:
				if (opName.equals("isIdentical")) {
					return isIdentical(in, rh);
				}
				if (opName.equals("_get_handle")) {
					return _get_handle(in, rh);
				}
				break;
			case 6:
				if (opName.equals("remove")) {
					return remove(in, rh);
				}
				break;
			}
			// No handler matched the name, so the request is rejected as an unsupported operation.
			throw new BAD_OPERATION();
		} catch (SystemException ex) {
			// CORBA system exceptions, including the BAD_OPERATION above, go back to the client
			// unchanged.
			throw ex;
		} catch (Throwable ex) {
			// Anything else, such as an exception from the bean or a NoClassDefFoundError from
			// classForName, is reported as an unknown exception. Only remove turns its
			// RemoveException into a declared user exception reply.
			throw new UnknownException(ex);
		}
	}

	public void _set_delegate(Delegate delegate) {
		super._set_delegate(delegate);
		// Refreshing orb here keeps it in step with the delegate, whether the delegate is being
		// set or cleared by deactivate.
		if (delegate != null) {
			orb = _orb();
		} else {
			orb = null;
		}
	}

	/**
	 * Resolves a class by name for reading values. A missing class becomes NoClassDefFoundError,
	 * an Error, which _invoke reports as UnknownException.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	public void deactivate() {
		// The guard makes a second call do nothing, because _set_delegate(null) below also resets
		// orb to null.
		if (orb != null) {
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	private OutputStream executeBatchWriteback(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler rh) throws Throwable {
		// Arguments are read in the same order the caller wrote them; reading out of order would
		// misparse every later field. The class cache field is filled on first use and reused
		// afterwards.
		WritebackDTO[] _arg0 = (WritebackDTO[]) in.read_value((writebackDtoArrayClass != null) ? writebackDtoArrayClass : (writebackDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.query.WritebackDTO;")));
		// A CORBA long is 32 bits, so it maps to a Java int.
		int _arg1 = in.read_long();
		SecurityDTO _arg2 = (SecurityDTO) in.read_value((securityDtoClass != null) ? securityDtoClass : (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")));

		int _result = target.executeBatchWriteback(_arg0, _arg1, _arg2);

		// The reply is created only after the target returns, so an exception from the bean leaves
		// no partial reply.
		OutputStream out = (OutputStream) rh.createReply();
		out.write_long(_result);
		return out;
	}

	private OutputStream executeFormulas(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler rh) throws Throwable {
		VCubeID _arg0 = (VCubeID) in.read_value((vCubeIdClass != null) ? vCubeIdClass : (vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")));
		Map _arg1 = (Map) in.read_value((mapClass != null) ? mapClass : (mapClass = classForName("java.util.Map")));
		DimensionTypeID _arg2 = (DimensionTypeID) in.read_value((dimensionTypeIdClass != null) ? dimensionTypeIdClass : (dimensionTypeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")));
		com.ralnoro.solutions.odcs.client.model.FactSetID _arg3 = (FactSetID) in.read_value((factSetIdClass != null) ? factSetIdClass : (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
		int _arg4 = in.read_long();
		SecurityDTO _arg5 = (SecurityDTO) in.read_value((securityDtoClass != null) ? securityDtoClass : (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")));

		// The bean method returns nothing, so the reply below carries no body.
		target.executeFormulas(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);

		OutputStream out = (OutputStream) rh.createReply();
		return out;
	}

	private OutputStream executeMove__long__long__long__double__double__long__long__long__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__com_ralnoro_solutions_security_dto_SecurityDTO(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler rh) throws Throwable {
		int _arg0 = in.read_long();
		int _arg1 = in.read_long();
		int _arg2 = in.read_long();
		double _arg3 = in.read_double();
		double _arg4 = in.read_double();
		int _arg5 = in.read_long();
		int _arg6 = in.read_long();
		int _arg7 = in.read_long();
		int _arg8 = in.read_long();
		// All three int arrays use one cached class: intArrayClass is resolved for the first array
		// and reused for the other two.
		int __arg9[] = (int[]) in.read_value((intArrayClass != null) ? intArrayClass : (intArrayClass = classForName("[I")));
		int __arg10[] = (int[]) in.read_value((intArrayClass != null) ? intArrayClass : (intArrayClass = classForName("[I")));
		int __arg11[] = (int[]) in.read_value((intArrayClass != null) ? intArrayClass : (intArrayClass = classForName("[I")));
		SecurityDTO _arg12 = (SecurityDTO) in.read_value((securityDtoClass != null) ? securityDtoClass : (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")));

		// Calls the 13-argument executeMove; its int result is written back as a 32-bit long.
		int _result = target.executeMove(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, __arg9, __arg10, __arg11, _arg12);

		OutputStream out = (OutputStream) rh.createReply();
		out.write_long(_result);
		return out;
	}

	private OutputStream executeMove__long__long__long__double__double__long__long__long__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__long__org_omg_boxedRMI_seq1_long__com_ralnoro_solutions_security_dto_SecurityDTO(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler rh) throws Throwable {
		int _arg0 = in.read_long();
		int _arg1 = in.read_long();
		int _arg2 = in.read_long();
		double _arg3 = in.read_double();
		double _arg4 = in.read_double();
		int _arg5 = in.read_long();
		int _arg6 = in.read_long();
		int _arg7 = in.read_long();
		int _arg8 = in.read_long();
		int __arg9[] = (int[]) in.read_value((intArrayClass != null) ? intArrayClass : (intArrayClass = classForName("[I")));
		int __arg10[] = (int[]) in.read_value((intArrayClass != null) ? intArrayClass : (intArrayClass = classForName("[I")));
		int __arg11[] = (int[]) in.read_value((intArrayClass != null) ? intArrayClass : (intArrayClass = classForName("[I")));
		// This overload differs from the one above only by this int and the int array after it,
		// both read before the SecurityDTO.
		int _arg12 = in.read_long();
		int __arg13[] = (int[]) in.read_value((intArrayClass != null) ? intArrayClass : (intArrayClass = classForName("[I")));
		SecurityDTO _arg14 = (SecurityDTO) in.read_value((securityDtoClass != null) ? securityDtoClass : (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")));

		int _result = target.executeMove(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, __arg9, __arg10, __arg11, _arg12, __arg13, _arg14);

		OutputStream out = (OutputStream) rh.createReply();
		out.write_long(_result);
		return out;
	}

	private OutputStream executeWriteback(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler rh) throws Throwable {
		WritebackDTO _arg0 = (WritebackDTO) in.read_value((writebackDtoClass != null) ? writebackDtoClass : (writebackDtoClass = classForName("com.ralnoro.solutions.odcs.client.query.WritebackDTO")));
		int _arg1 = in.read_long();
		SecurityDTO _arg2 = (SecurityDTO) in.read_value((securityDtoClass != null) ? securityDtoClass : (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")));

		int _result = target.executeWriteback(_arg0, _arg1, _arg2);

		OutputStream out = (OutputStream) rh.createReply();
		out.write_long(_result);
		return out;
	}

	public Remote getTarget() {
		return target;
	}

	private OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler rh) throws Throwable {
		// Container methods are reached by casting the target to the wrapper type.
		EJBHome _result = ((EJSWrapper) target).getEJBHome();
		OutputStream out = (OutputStream) rh.createReply();
		// The home is sent as a remote object reference, not by value.
		javax.rmi.CORBA.Util.writeRemoteObject(out, _result);
		return out;
	}

	private OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler rh) throws Throwable {
		// The argument arrives as an object reference, so read_Object is used rather than
		// read_value.
		EJBObject _arg0 = (EJBObject) in.read_Object((ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));

		boolean _result = ((EJSWrapper) target).isIdentical(_arg0);

		OutputStream out = (OutputStream) rh.createReply();
		out.write_boolean(_result);
		return out;
	}

	private OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler rh) throws Throwable {
		Object _result = ((EJSWrapper) target).getPrimaryKey();
		OutputStream out = (OutputStream) rh.createReply();
		// The key's type is not fixed by the interface, so it is written as a CORBA any that
		// carries its own type code.
		javax.rmi.CORBA.Util.writeAny(out, _result);
		return out;
	}

	private OutputStream remove(InputStream in, ResponseHandler rh) throws Throwable {
		try {
			((EJSWrapper) target).remove();
		} catch (RemoveException e) {
			// A RemoveException is sent as a user exception reply: first the repository id string,
			// then the exception as a value. This lets the client rethrow it as a declared
			// exception instead of an unknown one.
			String id = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
			out.write_string(id);
			out.write_value(e, (removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
			return out;
		}
		// remove has no return value, so the normal reply is empty.
		OutputStream out = (OutputStream) rh.createReply();
		return out;
	}

	private OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler rh) throws Throwable {
		Handle _result = ((EJSWrapper) target).getHandle();
		OutputStream out = (OutputStream) rh.createReply();
		// The handle is written as an abstract interface, which can carry either a value or a
		// reference.
		javax.rmi.CORBA.Util.writeAbstractObject(out, _result);
		return out;
	}

	public void setTarget(Remote _target) {
		// The cast throws ClassCastException for any other Remote type. A null argument passes and
		// leaves the tie without a target.
		target = (com.ralnoro.solutions.odcs.client.services.ejb.EJSRemoteStatelessFMWriteback_5e891582) _target;
	}

	public org.omg.CORBA.ORB orb() {
		// Reads the ORB from the current delegate, not from the cached orb field.
		return _orb();
	}

	public void orb(org.omg.CORBA.ORB orb) {
		// Registers this object with the given ORB. The orb field is not set here but through
		// _set_delegate.
		orb.connect(this);
	}

	public org.omg.CORBA.Object thisObject() {
		return this;
	}
	
	/**
	 * Class caches shared by all instances. Each starts null and is filled by the first handler
	 * that needs it.
	 */
	static Class removeExceptionClass;
	static Class ejbObjectClass;
	static Class vCubeIdClass;
	static Class mapClass;
	static Class dimensionTypeIdClass;
	static Class factSetIdClass;
	static Class securityDtoClass;
	static Class writebackDtoArrayClass;
	static Class writebackDtoClass;
	static Class intArrayClass;
}
