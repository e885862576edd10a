/*
 * Serves CORBA requests for a stateless bean's home object. The ORB hands each call to _invoke,
 * which picks a private handler by operation name. Each handler reads its arguments from the input
 * stream, calls the target given to setTarget, and fills either a normal reply or an exception
 * reply from the ResponseHandler. The target must be set and the object connected through orb(ORB)
 * before requests arrive. The orb field follows the current delegate, so deactivate disconnects
 * only while connected, and value classes used for marshalling are looked up once and kept in
 * static fields.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.io.Serializable;
import java.rmi.Remote;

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

public class _EJSRemoteStatelessCycleSeedingHome_54a51177_Tie extends ObjectImpl implements Tie
{
	/**
	 * Receives every call this object serves; it stays null until setTarget runs, so a request
	 * before then fails inside a handler and reaches the caller as an UnknownException.
	 */
	private EJSRemoteStatelessCycleSeedingHome_54a51177 target = null;

	private ORB orb = null;

	/**
	 * Repository ids reported through _ids, with the bean's home interface first.
	 */
	private static final String _type_ids[] = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.CycleSeedingHome:0000000000000000", 
			"RMI:javax.ejb.EJBHome:0000000000000000", 
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", 
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000", 
			"RMI:javax.ejb.EJBObject:0000000000000000" };

	public String[] _ids()
	{
		return _type_ids;
	}

	public _EJSRemoteStatelessCycleSeedingHome_54a51177_Tie()
	{
		this.target = null;
	}

	public void setTarget(Remote target)
	{
		this.target = (EJSRemoteStatelessCycleSeedingHome_54a51177) target;
	}

	public Remote getTarget()
	{
		return target;
	}

	public org.omg.CORBA.Object thisObject()
	{
		return this;
	}

	public void deactivate()
	{
		// The orb field is non-null only while a delegate is set, so calling this before
		// connecting, or a second time, does nothing.
		if (this.orb != null) {
			this.orb.disconnect(this);
			_set_delegate(null);
		}
	}

	public void _set_delegate(Delegate delegate)
	{
		super._set_delegate(delegate);
		// Keeps orb in step with the delegate, which is what deactivate checks before
		// disconnecting.
		if (delegate != null)
			this.orb = _orb();
		else
			this.orb = null;
	}

	public org.omg.CORBA.ORB orb()
	{
		return this._orb();
	}

	public void orb(org.omg.CORBA.ORB o)
	{
		o.connect(this);
	}

	private OutputStream _get_EJBMetaData(InputStream in, ResponseHandler rh) throws java.lang.Throwable
	{
		javax.ejb.EJBMetaData out$ = null;
		out$ = target.getEJBMetaData();
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createReply();
		// The class is loaded on first use and kept in the static field for later calls; passing
		// it tells the stream which value type to marshal.
		out.write_value((Serializable) out$, (ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = _EJSRemoteStatelessCycleSeedingHome_54a51177_Tie.loadClass("javax.ejb.EJBMetaData"))));
		return out;
	}

	static Class ejbMetaDataClass;

	private OutputStream _get_homeHandle(InputStream in, ResponseHandler rh) throws java.lang.Throwable
	{
		javax.ejb.HomeHandle out$ = null;
		out$ = target.getHomeHandle();
		org.omg.CORBA.portable.OutputStream out = rh.createReply();
		javax.rmi.CORBA.Util.writeAbstractObject(out, out$);
		return out;
	}

	private OutputStream create(InputStream in, ResponseHandler rh) throws java.lang.Throwable
	{
		com.ralnoro.solutions.odcs.client.services.ejb.CycleSeeding out$ = null;
		try {
			out$ = target.create();
		} catch (javax.ejb.CreateException ex) {
			// An exception reply carries the repository id string ahead of the exception value;
			// the client reads the id first to choose which exception to rebuild, so this order
			// must stay.
			String repoid = "IDL:javax/ejb/CreateEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
			out.write_string(repoid);
			out.write_value(ex, (createExceptionClass != null ? createExceptionClass : (createExceptionClass = _EJSRemoteStatelessCycleSeedingHome_54a51177_Tie.loadClass("javax.ejb.CreateException"))));
			return out;
		}
		org.omg.CORBA.portable.OutputStream out = rh.createReply();
		// The created bean goes back as a remote object reference, not as a serialized copy.
		javax.rmi.CORBA.Util.writeRemoteObject(out, out$);
		return out;
	}

	static Class createExceptionClass;

	private OutputStream remove__javax_ejb_Handle(InputStream in, ResponseHandler rh) throws java.lang.Throwable
	{
		// The handle arrives as an abstract interface, read against the Handle class.
		javax.ejb.Handle handle = (javax.ejb.Handle) in.read_abstract_interface((handleClass != null ? handleClass : (handleClass = _EJSRemoteStatelessCycleSeedingHome_54a51177_Tie.loadClass("javax.ejb.Handle"))));
		try {
			target.remove(handle);
		} catch (javax.ejb.RemoveException ex) {
			String repoid = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
			out.write_string(repoid);
			out.write_value(ex, (removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = _EJSRemoteStatelessCycleSeedingHome_54a51177_Tie.loadClass("javax.ejb.RemoveException"))));
			return out;
		}
		return rh.createReply();
	}

	static Class handleClass;

	static Class removeExceptionClass;

	private OutputStream remove__java_lang_Object(InputStream in, ResponseHandler rh) throws java.lang.Throwable
	{
		// The key has no fixed type, so it travels as a CORBA any.
		java.lang.Object primaryKey = javax.rmi.CORBA.Util.readAny(in);
		try {
			target.remove(primaryKey);
		} catch (javax.ejb.RemoveException ex) {
			String repoid = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
			out.write_string(repoid);
			out.write_value(ex, (removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = _EJSRemoteStatelessCycleSeedingHome_54a51177_Tie.loadClass("javax.ejb.RemoveException"))));
			return out;
		}
		return rh.createReply();
	}

	public OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _in, ResponseHandler rh) throws SystemException
	{
		try {
			org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;
			// Dispatch on name length, then confirm with equals: "create" has 6 characters,
			// "_get_homeHandle" 15, "_get_EJBMetaData" 16, and both remove variants 24, so length
			// 24 tests both names.
			switch (opName.length()) {
			case 6:
				if (opName.equals("create"))
					return this.create(in, rh);
				break;
			case 15:
				if (opName.equals("_get_homeHandle"))
					return this._get_homeHandle(in, rh);
				break;
			case 16:
				if (opName.equals("_get_EJBMetaData"))
					return this._get_EJBMetaData(in, rh);
				break;
			case 24:
				if (opName.equals("remove__java_lang_Object"))
					return this.remove__java_lang_Object(in, rh);
				if (opName.equals("remove__javax_ejb_Handle"))
					return this.remove__javax_ejb_Handle(in, rh);
				break;
			default:
				break;
			}
			// Reached for any name that matches no handler; BAD_OPERATION is a SystemException, so
			// the first catch passes it on unchanged.
			throw new BAD_OPERATION();
		} catch (SystemException ex) {
			throw ex;
		} catch (java.lang.Throwable ex) {
			// Any other failure, such as a runtime error from the target or a NoClassDefFoundError
			// from loadClass, is wrapped so the ORB returns it as an unknown system exception.
			throw new UnknownException(ex);
		}
	}

	static Class loadClass(String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// A missing class becomes an Error rather than a checked exception; _invoke then wraps
			// it as UnknownException.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
