package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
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

public class _EJSRemoteStatelessPropertyManager_0864035c_Tie extends
		ObjectImpl implements Tie {

	private EJSRemoteStatelessPropertyManager_0864035c target = null;

	private ORB orb = null;

	/**
	 * Repository ids that this servant reports through _ids. The order and content must match the
	 * remote interfaces that clients narrow to; an id missing from the list makes narrowing to
	 * that interface fail.
	 */
	private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager:0000000000000000",
		"RMI:javax.ejb.EJBObject:0000000000000000",
		"RMI:com.ralnoro.solutions.odcs.client.services.PropertyManager:0000000000000000",
		"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
		"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

	public _EJSRemoteStatelessPropertyManager_0864035c_Tie() {
	}

	/**
	 * Wrapper for RMI/IDL mechanism to invoke the corresponding method on the
	 * servant object.
	 * 
	 * @param __in
	 *            The unmarshalled arguments for this invocation
	 * @param __reply
	 *            The reply output stream for this invocation
	 */
	private OutputStream _get_EJBHome(InputStream __in,
			ResponseHandler __reply) throws Throwable {
		// EJB-level operations such as getEJBHome, getHandle, getPrimaryKey, isIdentical and
		// remove are reached through the EJSWrapper type. So the target set by setTarget must also
		// be an EJSWrapper, or these calls fail with ClassCastException.
		EJBHome _result = ((EJSWrapper) target).getEJBHome();
		org.omg.CORBA.portable.OutputStream _out = __reply.createReply();
		// The home is a remote reference, so it is marshalled as an object reference rather than
		// by value.
		Util.writeRemoteObject(_out, _result);
		return (OutputStream) _out;
	}

	/**
	 * Wrapper for RMI/IDL mechanism to invoke the corresponding method on the
	 * servant object.
	 * 
	 * @param __in
	 *            The unmarshalled arguments for this invocation
	 * @param __reply
	 *            The reply output stream for this invocation
	 */
	private OutputStream _get_handle(InputStream __in, ResponseHandler __reply)
			throws Throwable {
		Handle _result = ((EJSWrapper) target).getHandle();
		org.omg.CORBA.portable.OutputStream _out = __reply.createReply();
		// A Handle is written as an abstract interface, so it can travel either as a reference or
		// as a serializable value.
		Util.writeAbstractObject(_out, _result);
		return (OutputStream) _out;
	}

	/**
	 * Wrapper for RMI/IDL mechanism to invoke the corresponding method on the
	 * servant object.
	 * 
	 * @param __in
	 *            The unmarshalled arguments for this invocation
	 * @param __reply
	 *            The reply output stream for this invocation
	 */
	private OutputStream _get_primaryKey(InputStream __in,
			ResponseHandler __reply) throws Throwable {
		Object _result = ((EJSWrapper) target).getPrimaryKey();
		org.omg.CORBA.portable.OutputStream _out = __reply.createReply();
		// The primary key's type is not fixed, so it goes out as a CORBA any, which carries its
		// own type code.
		Util.writeAny(_out, _result);
		return (OutputStream) _out;
	}

	/**
	 * This returns the shared static array itself, not a copy.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Dispatches an incoming request to the wrapper for the named method.
	 * 
	 * @param __method
	 *            The name of the java method to be invoked
	 * @param __in
	 *            The unmarshalled arguments for this invocation
	 * @param __reply
	 *            The reply output stream for this invocation
	 */
	public OutputStream _invoke(String __method,
			org.omg.CORBA.portable.InputStream __in, ResponseHandler __reply)
			throws SystemException {
		try {
			InputStream in = (InputStream) __in;
			// Dispatch switches on the method-name length first, so each name is compared only
			// against the few candidates of the same length. A new operation needs its own case,
			// or a test added under the existing case for its length; otherwise it falls through
			// to BAD_OPERATION.
			switch (__method.length()) {
			case 15:

				if (__method.equals("_get_primaryKey"))
					return _get_primaryKey(in, __reply);
				break;

			case 14:

				if (__method.equals("updateProperty"))
					return updateProperty(in, __reply);
				break;

			case 3:

				if (__method.equals("etl"))
					return etl(in, __reply);
				break;

			case 6:

				if (__method.equals("remove"))
					return remove(in, __reply);
				break;

			case 11:

				if (__method.equals("isIdentical"))
					return isIdentical(in, __reply);
				if (__method.equals("_get_handle"))
					return _get_handle(in, __reply);
				break;

			case 12:

				if (__method.equals("_get_EJBHome"))
					return _get_EJBHome(in, __reply);
				break;

			case 16:

				if (__method.equals("createProperties"))
					return createProperties(in, __reply);
				if (__method.equals("updateProperties"))
					return updateProperties(in, __reply);
				if (__method.equals("deleteProperties"))
					return deleteProperties(in, __reply);
				break;
			}

			throw new BAD_OPERATION();
		} catch (SystemException ex) {
			// CORBA system exceptions, including the BAD_OPERATION thrown above for an unknown
			// name, are passed through unchanged. Any other Throwable from unmarshalling or from
			// the target is wrapped in UnknownException so it still reaches the caller as a system
			// exception.
			throw ex;
		} catch (Throwable ex) {
			throw new UnknownException(ex);
		}
	}

	/**
	 * Sets the delegate for this tie and keeps the associated ORB in step
	 * with it.
	 * 
	 * @param delegate
	 *            The new delegate, or null to clear it
	 */
	public void _set_delegate(Delegate delegate) {
		// The cached orb follows the delegate, so deactivate only disconnects a tie that is
		// currently connected. Clearing the delegate also clears orb, which makes a second
		// deactivate a no-op.
		super._set_delegate(delegate);
		if (delegate != null)
			orb = _orb();
		else
			orb = null;
	}

	/**
	 * This only narrows the static type so that the result can be passed to write_value; arrays
	 * are always Serializable.
	 */
	private Serializable cast_array(Object obj) {
		return (Serializable) obj;
	}

	/**
	 * A missing class is turned into NoClassDefFoundError, an Error, so it is not a checked
	 * failure. In _invoke it is still caught as a Throwable and reported as UnknownException.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * This does nothing when the tie was never connected or is already deactivated.
	 */
	public void deactivate() {
		if (orb != null) {
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	/**
	 * Wrapper for RMI/IDL mechanism to invoke the corresponding method on the
	 * servant object.
	 * 
	 * @param __in
	 *            The unmarshalled arguments for this invocation
	 * @param __reply
	 *            The reply output stream for this invocation
	 */
	private OutputStream createProperties(InputStream __in,
			ResponseHandler __reply) throws Throwable {
		PropertyDTO[] properties;
		CreateOptions options;
		SecurityContext context;

		// Arguments must be read in exactly the order the client stub wrote them: properties, then
		// options, then context. Reading them in any other order would misinterpret the stream.
		properties = (PropertyDTO[]) __in
				.read_value((propertyDTOArrayClass != null) ? propertyDTOArrayClass
						: (propertyDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")));
		options = (CreateOptions) __in
				.read_value((createOptionsClass != null) ? createOptionsClass
						: (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")));
		context = (SecurityContext) __in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));

		PropertyDTO[] result = target.createProperties(properties, options, context);

		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) __reply
				.createReply();
		// The result array is written as a value of the array class, which preserves null and
		// element sharing according to valuetype rules.
		_out
				.write_value(
						(java.io.Serializable) cast_array(result),
						(propertyDTOArrayClass != null) ? propertyDTOArrayClass
								: (propertyDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")));
		return (OutputStream) _out;
	}

	/**
	 * Wrapper for RMI/IDL mechanism to invoke the corresponding method on the
	 * servant object.
	 * 
	 * @param __in
	 *            The unmarshalled arguments for this invocation
	 * @param __reply
	 *            The reply output stream for this invocation
	 */
	private OutputStream deleteProperties(InputStream __in,
			ResponseHandler __reply) throws Throwable {
		PropertyID[] ids;
		DeleteOptions options;
		SecurityContext context;

		ids = (PropertyID[]) __in
				.read_value((propertyIDArrayClass != null) ? propertyIDArrayClass
						: (propertyIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyID;")));
		options = (DeleteOptions) __in
				.read_value((deleteOptionsClass != null) ? deleteOptionsClass
						: (deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions")));
		context = (SecurityContext) __in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));

		// A void operation still needs an empty normal reply. Without it the client would not
		// learn that the call completed.
		target.deleteProperties(ids, options, context);

		org.omg.CORBA.portable.OutputStream _out = __reply.createReply();
		return (OutputStream) _out;
	}

	/**
	 * Wrapper for RMI/IDL mechanism to invoke the corresponding method on the
	 * servant object.
	 * 
	 * @param __in
	 *            The unmarshalled arguments for this invocation
	 * @param __reply
	 *            The reply output stream for this invocation
	 */
	private OutputStream etl(InputStream __in, ResponseHandler __reply)
			throws Throwable {
		ETLProperty[] properties;
		ETLOptions options;
		SecurityContext context;

		properties = (ETLProperty[]) __in
				.read_value((etlPropertyArrayClass != null) ? etlPropertyArrayClass
						: (etlPropertyArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.etl.ETLProperty;")));
		options = (ETLOptions) __in
				.read_value((etlOptionsClass != null) ? etlOptionsClass
						: (etlOptionsClass = classForName("com.ralnoro.solutions.odcs.client.etl.ETLOptions")));
		context = (SecurityContext) __in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));

		ETLProperty[] result = target.etl(properties, options, context);

		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) __reply
				.createReply();
		_out
				.write_value(
						(java.io.Serializable) cast_array(result),
						(etlPropertyArrayClass != null) ? etlPropertyArrayClass
								: (etlPropertyArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.etl.ETLProperty;")));
		return (OutputStream) _out;
	}

	public Remote getTarget() {
		return target;
	}

	/**
	 * Wrapper for RMI/IDL mechanism to invoke the corresponding method on the
	 * servant object.
	 * 
	 * @param __in
	 *            The unmarshalled arguments for this invocation
	 * @param __reply
	 *            The reply output stream for this invocation
	 */
	private OutputStream isIdentical(InputStream __in, ResponseHandler __reply)
			throws Throwable {
		EJBObject other;

		// The other EJB object arrives as an object reference, not a value, so read_Object is used
		// here instead of read_value.
		other = (EJBObject) __in
				.read_Object((ejbObjectClass != null) ? ejbObjectClass
						: (ejbObjectClass = classForName("javax.ejb.EJBObject")));

		boolean result = ((EJSWrapper) target).isIdentical(other);

		org.omg.CORBA.portable.OutputStream _out = __reply.createReply();
		// The boolean is written raw, with no value header, matching the primitive return type.
		_out.write_boolean(result);
		return (OutputStream) _out;
	}

	/**
	 * @return The ORB associated with the tie
	 */
	public ORB orb() {
		return _orb();
	}

	/**
	 * Connects this tie to the given ORB.
	 * 
	 * @param orb
	 *            The ORB for this tie
	 */
	public void orb(ORB orb) {
		// Connecting to the ORB installs a delegate through _set_delegate, which is what sets the
		// orb field used by deactivate.
		orb.connect(this);
	}

	/**
	 * Wrapper for RMI/IDL mechanism to invoke the corresponding method on the
	 * servant object.
	 * 
	 * @param __in
	 *            The unmarshalled arguments for this invocation
	 * @param __reply
	 *            The reply output stream for this invocation
	 */
	private OutputStream remove(InputStream __in, ResponseHandler __reply)
			throws Throwable {
		try {
			((EJSWrapper) target).remove();
		} catch (RemoveException ex) {
			String repid;
			// The RemoveException reply is written as the repository id string followed by the
			// exception value, in that order. The client stub reads the id first to choose which
			// exception to unmarshal, so the id and the value class must stay paired.
			repid = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) __reply
					.createExceptionReply();
			_out.write_string(repid);
			_out.write_value(ex,
					(removeExceptionClass != null) ? removeExceptionClass
							: (removeExceptionClass = classForName("javax.ejb.RemoveException")));
			return (OutputStream) _out;
		}
		org.omg.CORBA.portable.OutputStream _out = __reply.createReply();
		return (OutputStream) _out;
	}

	public void setTarget(java.rmi.Remote target) {
		// The cast fails with ClassCastException for any Remote that is not this generated wrapper
		// type.
		this.target = (EJSRemoteStatelessPropertyManager_0864035c) target;
	}

	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	/**
	 * Wrapper for RMI/IDL mechanism to invoke the corresponding method on the
	 * servant object.
	 * 
	 * @param __in
	 *            The unmarshalled arguments for this invocation
	 * @param __reply
	 *            The reply output stream for this invocation
	 */
	private OutputStream updateProperties(InputStream __in,
			ResponseHandler __reply) throws Throwable {
		PropertyDTO[] properties;
		UpdateOptions options;
		SecurityContext context;

		properties = (PropertyDTO[]) __in
				.read_value((propertyDTOArrayClass != null) ? propertyDTOArrayClass
						: (propertyDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")));
		options = (UpdateOptions) __in
				.read_value((updateOptionsClass != null) ? updateOptionsClass
						: (updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions")));
		context = (SecurityContext) __in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));

		PropertyDTO[] result = target.updateProperties(properties, options, context);

		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) __reply
				.createReply();
		_out
				.write_value(
						(java.io.Serializable) cast_array(result),
						(propertyDTOArrayClass != null) ? propertyDTOArrayClass
								: (propertyDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")));
		return (OutputStream) _out;
	}

	/**
	 * Wrapper for RMI/IDL mechanism to invoke the corresponding method on the
	 * servant object.
	 * 
	 * @param __in
	 *            The unmarshalled arguments for this invocation
	 * @param __reply
	 *            The reply output stream for this invocation
	 */
	private OutputStream updateProperty(InputStream __in,
			ResponseHandler __reply) throws Throwable {
		PropertyID id;
		Localization[] localizations;
		UpdateOptions options;
		SecurityContext context;

		id = (PropertyID) __in
				.read_value((propertyIDClass != null) ? propertyIDClass
						: (propertyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.PropertyID")));
		localizations = (Localization[]) __in
				.read_value((localizationArrayClass != null) ? localizationArrayClass
						: (localizationArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
		options = (UpdateOptions) __in
				.read_value((updateOptionsClass != null) ? updateOptionsClass
						: (updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions")));
		context = (SecurityContext) __in
				.read_value((securityContextClass != null) ? securityContextClass
						: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));

		target.updateProperty(id, localizations, options, context);

		org.omg.CORBA.portable.OutputStream _out = __reply.createReply();
		return (OutputStream) _out;
	}

	// Lazily resolved classes used for marshalling values
	static Class removeExceptionClass;
	static Class ejbObjectClass;
	static Class etlPropertyArrayClass;
	static Class etlOptionsClass;
	static Class securityContextClass;
	static Class propertyDTOArrayClass;
	static Class createOptionsClass;
	static Class updateOptionsClass;
	static Class propertyIDArrayClass;
	static Class deleteOptionsClass;
	static Class propertyIDClass;
	static Class localizationArrayClass;
}
