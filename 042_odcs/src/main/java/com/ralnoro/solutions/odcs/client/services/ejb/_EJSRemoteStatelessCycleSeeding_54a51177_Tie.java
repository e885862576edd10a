/*
 * Serves CORBA requests for a stateless bean object, covering the bean's seedCycle call plus the
 * standard EJBObject operations. The ORB hands each call to _invoke, which picks a private handler
 * by operation name. Each handler unmarshals its arguments in order, calls the target set through
 * setTarget, and writes the result or an exception reply through the ResponseHandler. EJBObject
 * operations go through the target cast to EJSWrapper, while seedCycle calls the target's own
 * method. Connection state follows the delegate, as in deactivate, and classes needed for
 * marshalling are loaded once into static fields.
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

public class _EJSRemoteStatelessCycleSeeding_54a51177_Tie extends ObjectImpl implements Tie
{
	/**
	 * The EJBObject handlers cast this to EJSWrapper, so a target of another kind throws
	 * ClassCastException there, which _invoke wraps as UnknownException.
	 */
	private EJSRemoteStatelessCycleSeeding_54a51177 target = null;

	private ORB orb = null;

	/**
	 * Repository ids reported through _ids, with the bean's remote interface first.
	 */
	private static final String _type_ids[] = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.CycleSeeding:0000000000000000", 
			"RMI:javax.ejb.EJBObject:0000000000000000", 
			"RMI:com.ralnoro.solutions.odcs.client.services.CycleSeeding:0000000000000000", 
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", 
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

	public String[] _ids()
	{
		return _type_ids;
	}

	public _EJSRemoteStatelessCycleSeeding_54a51177_Tie()
	{
		this.target = null;
	}

	public void setTarget(Remote target)
	{
		this.target = (EJSRemoteStatelessCycleSeeding_54a51177) target;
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
		// Non-null only while a delegate is set, so an unconnected or already deactivated object
		// is left alone.
		if (this.orb != null) {
			this.orb.disconnect(this);
			_set_delegate(null);
		}
	}

	public void _set_delegate(Delegate delegate)
	{
		super._set_delegate(delegate);
		// Keeps orb in step with the delegate so deactivate knows whether to disconnect.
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

	private OutputStream _get_EJBHome(InputStream in, ResponseHandler rh) throws java.lang.Throwable
	{
		javax.ejb.EJBHome out$ = null;
		// The home is returned as a remote reference, so the client can call it directly.
		out$ = ((com.ibm.ejs.container.EJSWrapper) target).getEJBHome();
		org.omg.CORBA.portable.OutputStream out = rh.createReply();
		javax.rmi.CORBA.Util.writeRemoteObject(out, out$);
		return out;
	}

	private OutputStream remove(InputStream in, ResponseHandler rh) throws java.lang.Throwable
	{
		// A RemoveException becomes an exception reply whose repository id string is written
		// before the exception value, the order the client reads them in.
		try {
			((com.ibm.ejs.container.EJSWrapper) target).remove();
		} catch (javax.ejb.RemoveException ex) {
			String repoid = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
			out.write_string(repoid);
			out.write_value(ex, (removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = _EJSRemoteStatelessCycleSeeding_54a51177_Tie.loadClass("javax.ejb.RemoveException"))));
			return out;
		}
		return rh.createReply();
	}

	static Class removeExceptionClass;

	private OutputStream seedCycle(InputStream in, ResponseHandler rh) throws java.lang.Throwable
	{
		// Reads seventeen arguments in the exact order of the remote method's parameters; the
		// stream carries no names, so reordering or dropping a read shifts every later value and
		// corrupts the call.
		com.ralnoro.solutions.odcs.client.model.VCubeDTO cube = (com.ralnoro.solutions.odcs.client.model.VCubeDTO) in.read_value((vCubeDTOClass != null ? vCubeDTOClass : (vCubeDTOClass = _EJSRemoteStatelessCycleSeeding_54a51177_Tie.loadClass("com.ralnoro.solutions.odcs.client.model.VCubeDTO"))));
		// Array classes are named in JVM descriptor form, with "[L" before and ";" after the
		// element class name.
		com.ralnoro.solutions.odcs.client.model.FactSetID[] factSetIds = (com.ralnoro.solutions.odcs.client.model.FactSetID[]) in.read_value((factSetIdArrayClass != null ? factSetIdArrayClass : (factSetIdArrayClass = _EJSRemoteStatelessCycleSeeding_54a51177_Tie.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;"))));
		com.ralnoro.solutions.odcs.client.model.FactSetID factSetId = (com.ralnoro.solutions.odcs.client.model.FactSetID) in.read_value((factSetIdClass != null ? factSetIdClass : (factSetIdClass = _EJSRemoteStatelessCycleSeeding_54a51177_Tie.loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		// A primitive int is read as an IDL long, which is 32 bits; the Integer after it is read
		// as a value object instead.
		int firstInt = in.read_long();
		Integer boxedInt = (Integer) in.read_value((integerClass != null ? integerClass : (integerClass = _EJSRemoteStatelessCycleSeeding_54a51177_Tie.loadClass("java.lang.Integer"))));
		boolean firstFlag = in.read_boolean();
		int secondInt = in.read_long();
		java.util.Map firstMap = (java.util.Map) in.read_value((mapClass != null ? mapClass : (mapClass = _EJSRemoteStatelessCycleSeeding_54a51177_Tie.loadClass("java.util.Map"))));
		// Both maps share the one cached class field.
		java.util.Map secondMap = (java.util.Map) in.read_value((mapClass != null ? mapClass : (mapClass = _EJSRemoteStatelessCycleSeeding_54a51177_Tie.loadClass("java.util.Map"))));
		int thirdInt = in.read_long();
		int fourthInt = in.read_long();
		double doubleValue = in.read_double();
		boolean secondFlag = in.read_boolean();
		com.ralnoro.solutions.odcs.client.model.FactSetID secondFactSetId = (com.ralnoro.solutions.odcs.client.model.FactSetID) in.read_value((factSetIdClass != null ? factSetIdClass : (factSetIdClass = _EJSRemoteStatelessCycleSeeding_54a51177_Tie.loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[] memberDimensionTypeIdSets = (com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[]) in.read_value((memberDimensionTypeIdSetArrayClass != null ? memberDimensionTypeIdSetArrayClass : (memberDimensionTypeIdSetArrayClass = _EJSRemoteStatelessCycleSeeding_54a51177_Tie.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;"))));
		boolean thirdFlag = in.read_boolean();
		com.ralnoro.svcs.authentication.client.SecurityContext securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = _EJSRemoteStatelessCycleSeeding_54a51177_Tie.loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		int[] out$ = null;
		// The target does the work; this method only converts the arguments and the result.
		out$ = target.seedCycle(cube, factSetIds, factSetId, firstInt, boxedInt, firstFlag, secondInt, firstMap, secondMap, thirdInt, fourthInt, doubleValue, secondFlag, secondFactSetId, memberDimensionTypeIdSets, thirdFlag, securityContext);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createReply();
		// The int array goes back as a value of class "[I", the descriptor for int[].
		out.write_value((java.io.Serializable) cast_array((int[]) out$), (intArrayClass != null ? intArrayClass : (intArrayClass = _EJSRemoteStatelessCycleSeeding_54a51177_Tie.loadClass("[I"))));
		return out;
	}

	static Class vCubeDTOClass;

	static Class factSetIdArrayClass;

	static Class factSetIdClass;

	static Class integerClass;

	static Class mapClass;

	static Class memberDimensionTypeIdSetArrayClass;

	static Class securityContextClass;

	private Serializable cast_array(java.lang.Object obj)
	{
		return (Serializable) obj;
	}

	private OutputStream isIdentical(InputStream in, ResponseHandler rh) throws java.lang.Throwable
	{
		// The other bean is read as an object reference checked against EJBObject.
		javax.ejb.EJBObject other = (javax.ejb.EJBObject) in.read_Object((ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = _EJSRemoteStatelessCycleSeeding_54a51177_Tie.loadClass("javax.ejb.EJBObject"))));
		boolean out$ = false;
		out$ = ((com.ibm.ejs.container.EJSWrapper) target).isIdentical(other);
		org.omg.CORBA.portable.OutputStream out = rh.createReply();
		out.write_boolean(out$);
		return out;
	}

	static Class ejbObjectClass;

	static Class intArrayClass;

	private OutputStream _get_handle(InputStream in, ResponseHandler rh) throws java.lang.Throwable
	{
		javax.ejb.Handle out$ = null;
		out$ = ((com.ibm.ejs.container.EJSWrapper) target).getHandle();
		org.omg.CORBA.portable.OutputStream out = rh.createReply();
		// The handle is written as an abstract object, matching how the client reads it.
		javax.rmi.CORBA.Util.writeAbstractObject(out, out$);
		return out;
	}

	private OutputStream _get_primaryKey(InputStream in, ResponseHandler rh) throws java.lang.Throwable
	{
		java.lang.Object out$ = null;
		out$ = ((com.ibm.ejs.container.EJSWrapper) target).getPrimaryKey();
		org.omg.CORBA.portable.OutputStream out = rh.createReply();
		// The primary key has no fixed type, so it is written as an any.
		javax.rmi.CORBA.Util.writeAny(out, out$);
		return out;
	}

	public OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _in, ResponseHandler rh) throws SystemException
	{
		try {
			org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;
			// Dispatch on the character at index 5, then confirm with equals; for example
			// "seedCycle" has 'y' there and "remove" has 'e'. A name shorter than six characters
			// throws StringIndexOutOfBoundsException here, which the last catch wraps as
			// UnknownException.
			switch (opName.charAt(5)) {
			case 69:
				if (opName.equals("_get_EJBHome"))
					return this._get_EJBHome(in, rh);
				break;
			case 101:
				if (opName.equals("remove"))
					return this.remove(in, rh);
				break;
			case 104:
				if (opName.equals("_get_handle"))
					return this._get_handle(in, rh);
				break;
			case 110:
				if (opName.equals("isIdentical"))
					return this.isIdentical(in, rh);
				break;
			case 112:
				if (opName.equals("_get_primaryKey"))
					return this._get_primaryKey(in, rh);
				break;
			case 121:
				if (opName.equals("seedCycle"))
					return this.seedCycle(in, rh);
				break;
			default:
				break;
			}
			// Reached for unmatched names; BAD_OPERATION is a SystemException, so it passes
			// through the first catch unchanged.
			throw new BAD_OPERATION();
		} catch (SystemException ex) {
			throw ex;
		} catch (java.lang.Throwable ex) {
			// Every non-system failure, including the target's runtime errors and class lookup
			// errors, is wrapped for the ORB.
			throw new UnknownException(ex);
		}
	}

	static Class loadClass(String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// A missing class becomes an Error, which _invoke turns into UnknownException.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
