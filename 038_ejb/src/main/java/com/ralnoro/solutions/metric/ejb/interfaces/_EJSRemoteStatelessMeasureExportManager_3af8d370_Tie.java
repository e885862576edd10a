/*
 * Receives remote calls for the measure export bean over RMI-IIOP: the ORB hands each request to
 * _invoke, which finds the operation by name, reads its arguments from the request stream, calls
 * the matching method on target, and writes the result into a reply stream. The export and lookup
 * operations are unmarshalled inline in _invoke. The EJBObject operations (handle, home, remove,
 * primary key, identity) go to private helpers that cast target to EJSWrapper. setTarget must run
 * before any request, and the servant must be connected through orb(ORB) to receive requests.
 * deactivate undoes that connection, and the static Class fields are shared by all instances.
 */
package com.ralnoro.solutions.metric.ejb.interfaces;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.metric.dto.MeasureDTO;
import com.ralnoro.solutions.metric.dto.MetricDTO;
import com.ralnoro.solutions.odcs.client.model.SOAPLocator;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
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

public class _EJSRemoteStatelessMeasureExportManager_3af8d370_Tie extends ObjectImpl implements Tie {

	/**
	 * Bean wrapper that every call is forwarded to. It stays null until setTarget runs, so a
	 * request arriving earlier fails with a NullPointerException, which _invoke wraps as
	 * UnknownException.
	 */
	private EJSRemoteStatelessMeasureExportManager_3af8d370 target = null;

	/**
	 * Holds the delegate's ORB while one is set and null otherwise. It is kept in step by
	 * _set_delegate, and deactivate uses it to decide whether there is anything to disconnect.
	 */
	private ORB orb = null;

	/**
	 * Repository ids that _ids reports for this servant. The first names the remote business
	 * interface; the others name the further interfaces the object advertises.
	 */
	private static final String _type_ids[] = { "RMI:com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

	// Lazily loaded classes, one per marshalled type
	static Class ___CachedClass_RemoveException = null;

	static Class ___CachedClass_EJBObject = null;

	static Class ___CachedClass_String = null;

	static Class ___CachedClass_SecurityContext = null;

	/**
	 * Array classes are looked up by their JVM descriptor names, such as "[Ljava.lang.String;" for
	 * String[] and "[I" for int[], because Class.forName does not accept source syntax like
	 * String[].
	 */
	static Class ___CachedClass_StringArray = null;

	static Class ___CachedClass_MeasureDTO = null;

	static Class ___CachedClass_IntArray = null;

	static Class ___CachedClass_MetricDTOArray = null;

	static Class ___CachedClass_SOAPLocator = null;

	static Class ___CachedClass_MetricDTO = null;

	static Class ___CachedClass_SingleDimAxisArray = null;

	/**
	 * Does nothing unless connected. _set_delegate(null) also clears orb, so a second call is a
	 * no-op.
	 */
	public void deactivate() {
		if (orb != null) {
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error so it can sit inside the lazy-load
	 * ternaries. Inside _invoke that Error is caught by the Throwable handler and reaches the
	 * client as UnknownException.
	 */
	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException t) {
			throw new NoClassDefFoundError(t.getMessage());
		}
	}

	/**
	 * Dispatches an incoming request to the target bean by operation name.
	 */

	public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, ResponseHandler handler)
				throws SystemException {
		try {
			// The cast to the CORBA 2.3 stream is what provides read_value(Class); the base
			// portable InputStream has no such method.
			InputStream input = (InputStream) _input;
			// Switching on the name length narrows each request to a few string comparisons. For
			// example, "exportWithQuery" has 15 characters, so it lands in case 15 and is tested
			// against "_get_primaryKey", then "exportWithCodes", then "exportWithQuery". The cases
			// have no break. When no name matches, control falls into the next block, whose names
			// all have a different length and so cannot match, until the switch ends. A length
			// with no case, such as 7, skips the switch entirely.
			switch (method.length()) {
				case 6: {
					if (method.equals("export")) { /* export(SecurityContext, MeasureDTO, MetricDTO[], SOAPLocator) */
						// Arguments must be read in exactly the order and with exactly the types
						// the caller wrote them. Reading out of order would misalign every later
						// read on the stream. Each read passes the cached Class, loading it on
						// first use.
						SecurityContext arg1 = (SecurityContext) input.read_value(___CachedClass_SecurityContext == null ? ___CachedClass_SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext") : ___CachedClass_SecurityContext);
						MeasureDTO arg2 = (MeasureDTO) input.read_value(___CachedClass_MeasureDTO == null ? ___CachedClass_MeasureDTO = loadClass("com.ralnoro.solutions.metric.dto.MeasureDTO") : ___CachedClass_MeasureDTO);
						MetricDTO[] arg3 = (MetricDTO[]) input.read_value(___CachedClass_MetricDTOArray == null ? ___CachedClass_MetricDTOArray = loadClass("[Lcom.ralnoro.solutions.metric.dto.MetricDTO;") : ___CachedClass_MetricDTOArray);
						SOAPLocator arg4 = (SOAPLocator) input.read_value(___CachedClass_SOAPLocator == null ? ___CachedClass_SOAPLocator = loadClass("com.ralnoro.solutions.odcs.client.model.SOAPLocator") : ___CachedClass_SOAPLocator);
						// Any exception from the bean call leaves this block before a reply is
						// created and is handled by the catch clauses at the end of _invoke.
						String _arg0 = target.export(arg1, arg2, arg3, arg4);
						// createReply starts a normal (non-exception) reply. It is cast to the 2.3
						// stream for write_value(Object, Class).
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
						out.write_value(_arg0, ___CachedClass_String == null ? ___CachedClass_String = loadClass("java.lang.String") : ___CachedClass_String);
						return (OutputStream) out;
					} else if (method.equals("remove")) // remove()
					return remove(input, handler);
				}
				case 11: {
					if (method.equals("_get_handle")) // _get_handle()
					return _get_handle(input, handler);
					else if (method.equals("isIdentical")) // isIdentical(EJBObject)
					return isIdentical(input, handler);
				}
				case 12: {
					if (method.equals("_get_EJBHome")) // _get_EJBHome()
					return _get_EJBHome(input, handler);
				}
				case 15: {
					if (method.equals("_get_primaryKey")) // _get_primaryKey()
					return _get_primaryKey(input, handler);
					else if (method.equals("exportWithCodes")) { /* exportWithCodes(String, SecurityContext, String, String[], String[], String[], double) */
						// The first String argument is read before the SecurityContext here,
						// unlike the other operations, which take the context first. This matches
						// the parameter order noted above.
						String arg1 = (String) input.read_value(___CachedClass_String == null ? ___CachedClass_String = loadClass("java.lang.String") : ___CachedClass_String);
						SecurityContext arg2 = (SecurityContext) input.read_value(___CachedClass_SecurityContext == null ? ___CachedClass_SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext") : ___CachedClass_SecurityContext);
						String arg3 = (String) input.read_value(___CachedClass_String == null ? ___CachedClass_String = loadClass("java.lang.String") : ___CachedClass_String);
						String[] arg4 = (String[]) input.read_value(___CachedClass_StringArray == null ? ___CachedClass_StringArray = loadClass("[Ljava.lang.String;") : ___CachedClass_StringArray);
						String[] arg5 = (String[]) input.read_value(___CachedClass_StringArray == null ? ___CachedClass_StringArray = loadClass("[Ljava.lang.String;") : ___CachedClass_StringArray);
						String[] arg6 = (String[]) input.read_value(___CachedClass_StringArray == null ? ___CachedClass_StringArray = loadClass("[Ljava.lang.String;") : ___CachedClass_StringArray);
						// Primitive parameters are read with the matching primitive reader rather
						// than read_value, since they are not sent as value types.
						double arg7 = input.read_double();
						String _arg0 = target.exportWithCodes(arg1, arg2, arg3, arg4, arg5, arg6, arg7);
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
						out.write_value(_arg0, ___CachedClass_String == null ? ___CachedClass_String = loadClass("java.lang.String") : ___CachedClass_String);
						return (OutputStream) out;
					} else if (method.equals("exportWithQuery")) { /* exportWithQuery(SecurityContext, MeasureDTO, MetricDTO, int, SingleDimAxis[], SingleDimAxis[], boolean, int[], SOAPLocator) */
						SecurityContext arg1 = (SecurityContext) input.read_value(___CachedClass_SecurityContext == null ? ___CachedClass_SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext") : ___CachedClass_SecurityContext);
						MeasureDTO arg2 = (MeasureDTO) input.read_value(___CachedClass_MeasureDTO == null ? ___CachedClass_MeasureDTO = loadClass("com.ralnoro.solutions.metric.dto.MeasureDTO") : ___CachedClass_MeasureDTO);
						MetricDTO arg3 = (MetricDTO) input.read_value(___CachedClass_MetricDTO == null ? ___CachedClass_MetricDTO = loadClass("com.ralnoro.solutions.metric.dto.MetricDTO") : ___CachedClass_MetricDTO);
						// A Java int travels as an IDL long (32 bits), hence read_long rather than
						// a method named for int.
						int arg4 = input.read_long();
						SingleDimAxis[] arg5 = (SingleDimAxis[]) input.read_value(___CachedClass_SingleDimAxisArray == null ? ___CachedClass_SingleDimAxisArray = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.SingleDimAxis;") : ___CachedClass_SingleDimAxisArray);
						SingleDimAxis[] arg6 = (SingleDimAxis[]) input.read_value(___CachedClass_SingleDimAxisArray == null ? ___CachedClass_SingleDimAxisArray = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.SingleDimAxis;") : ___CachedClass_SingleDimAxisArray);
						// This boolean sits between the two axis arrays and the int array on the
						// wire, so it must be read at exactly this point.
						boolean arg7 = input.read_boolean();
						int[] arg8 = (int[]) input.read_value(___CachedClass_IntArray == null ? ___CachedClass_IntArray = loadClass("[I") : ___CachedClass_IntArray);
						SOAPLocator arg9 = (SOAPLocator) input.read_value(___CachedClass_SOAPLocator == null ? ___CachedClass_SOAPLocator = loadClass("com.ralnoro.solutions.odcs.client.model.SOAPLocator") : ___CachedClass_SOAPLocator);
						String _arg0 = target.exportWithQuery(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
						out.write_value(_arg0, ___CachedClass_String == null ? ___CachedClass_String = loadClass("java.lang.String") : ___CachedClass_String);
						return (OutputStream) out;
					} // exportWithQuery
					else if (method.equals("getMeasureNames")) { /* getMeasureNames(SecurityContext, String) */
						SecurityContext arg1 = (SecurityContext) input.read_value(___CachedClass_SecurityContext == null ? ___CachedClass_SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext") : ___CachedClass_SecurityContext);
						String arg2 = (String) input.read_value(___CachedClass_String == null ? ___CachedClass_String = loadClass("java.lang.String") : ___CachedClass_String);
						String[] _arg0 = target.getMeasureNames(arg1, arg2);
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
						// cast_array performs no conversion. It only gives the String[] the
						// Serializable static type that write_value requires.
						out.write_value(cast_array(_arg0), ___CachedClass_StringArray == null ? ___CachedClass_StringArray = loadClass("[Ljava.lang.String;") : ___CachedClass_StringArray);
						return (OutputStream) out;
					} // getMeasureNames
				}
				case 16: {
					if (method.equals("getMetricColumns")) { /* getMetricColumns(SecurityContext, int[], int[]) */
						SecurityContext arg1 = (SecurityContext) input.read_value(___CachedClass_SecurityContext == null ? ___CachedClass_SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext") : ___CachedClass_SecurityContext);
						int[] arg2 = (int[]) input.read_value(___CachedClass_IntArray == null ? ___CachedClass_IntArray = loadClass("[I") : ___CachedClass_IntArray);
						int[] arg3 = (int[]) input.read_value(___CachedClass_IntArray == null ? ___CachedClass_IntArray = loadClass("[I") : ___CachedClass_IntArray);
						String[] _arg0 = target.getMetricColumns(arg1, arg2, arg3);
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
						// Both int arrays were read in parameter order before the call. The reply
						// carries only the returned String array.
						out.write_value(cast_array(_arg0), ___CachedClass_StringArray == null ? ___CachedClass_StringArray = loadClass("[Ljava.lang.String;") : ___CachedClass_StringArray);
						return (OutputStream) out;
					} // getMetricColumns
				}
				case 18: {
					if (method.equals("getMeasureCategory")) { /* getMeasureCategory(SecurityContext) */
						SecurityContext arg1 = (SecurityContext) input.read_value(___CachedClass_SecurityContext == null ? ___CachedClass_SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext") : ___CachedClass_SecurityContext);
						String[] _arg0 = target.getMeasureCategory(arg1);
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
						out.write_value(cast_array(_arg0), ___CachedClass_StringArray == null ? ___CachedClass_StringArray = loadClass("[Ljava.lang.String;") : ___CachedClass_StringArray);
						return (OutputStream) out;
					} // getMeasureCategory
				}
				case 20: {
					if (method.equals("getMeasureByCategory")) { /* getMeasureByCategory(SecurityContext, String) */
						SecurityContext arg1 = (SecurityContext) input.read_value(___CachedClass_SecurityContext == null ? ___CachedClass_SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext") : ___CachedClass_SecurityContext);
						String arg2 = (String) input.read_value(___CachedClass_String == null ? ___CachedClass_String = loadClass("java.lang.String") : ___CachedClass_String);
						String[] _arg0 = target.getMeasureByCategory(arg1, arg2);
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
						out.write_value(cast_array(_arg0), ___CachedClass_StringArray == null ? ___CachedClass_StringArray = loadClass("[Ljava.lang.String;") : ___CachedClass_StringArray);
						return (OutputStream) out;
					} // getMeasureByCategory
				}
				case 25: {
					if (method.equals("exportToSingleMetricTable")) { /* exportToSingleMetricTable(SecurityContext, MeasureDTO, int[], int[], MetricDTO[], SOAPLocator) */
						SecurityContext arg1 = (SecurityContext) input.read_value(___CachedClass_SecurityContext == null ? ___CachedClass_SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext") : ___CachedClass_SecurityContext);
						MeasureDTO arg2 = (MeasureDTO) input.read_value(___CachedClass_MeasureDTO == null ? ___CachedClass_MeasureDTO = loadClass("com.ralnoro.solutions.metric.dto.MeasureDTO") : ___CachedClass_MeasureDTO);
						int[] arg3 = (int[]) input.read_value(___CachedClass_IntArray == null ? ___CachedClass_IntArray = loadClass("[I") : ___CachedClass_IntArray);
						int[] arg4 = (int[]) input.read_value(___CachedClass_IntArray == null ? ___CachedClass_IntArray = loadClass("[I") : ___CachedClass_IntArray);
						MetricDTO[] arg5 = (MetricDTO[]) input.read_value(___CachedClass_MetricDTOArray == null ? ___CachedClass_MetricDTOArray = loadClass("[Lcom.ralnoro.solutions.metric.dto.MetricDTO;") : ___CachedClass_MetricDTOArray);
						SOAPLocator arg6 = (SOAPLocator) input.read_value(___CachedClass_SOAPLocator == null ? ___CachedClass_SOAPLocator = loadClass("com.ralnoro.solutions.odcs.client.model.SOAPLocator") : ___CachedClass_SOAPLocator);
						// Six arguments are read: two int arrays and a MetricDTO array sit between
						// the MeasureDTO and the SOAPLocator, matching the parameter order noted
						// above.
						String _arg0 = target.exportToSingleMetricTable(arg1, arg2, arg3, arg4, arg5, arg6);
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
						out.write_value(_arg0, ___CachedClass_String == null ? ___CachedClass_String = loadClass("java.lang.String") : ___CachedClass_String);
						return (OutputStream) out;
					} // exportToSingleMetricTable
				}
			}
		} catch (SystemException ex) {
			// CORBA system exceptions are rethrown unchanged so the ORB reports them as they are.
			throw ex;
		} catch (Throwable ex) {
			// Every other Throwable is wrapped in UnknownException. This includes checked
			// exceptions from the business methods and the NoClassDefFoundError from loadClass.
			// Only remove writes a typed exception reply, so other failures reach the caller as
			// this wrapper.
			throw new UnknownException(ex);
		}
		// Reached only when no operation name matched, whether the length had no case or no
		// comparison succeeded.
		throw new BAD_OPERATION();
	}

	/**
	 * The handle is written with writeAbstractObject, which can send either an object reference or
	 * a serialized value, depending on what the handle object is.
	 */
	private OutputStream _get_handle(InputStream input, ResponseHandler handler) throws Throwable {
		Handle retVal = ((EJSWrapper) target).getHandle();
		OutputStream out = (OutputStream) handler.createReply();
		Util.writeAbstractObject(out, retVal);
		return out;
	}

	/**
	 * writeRemoteObject sends the home as a remote reference rather than copying it by value.
	 */
	private OutputStream _get_EJBHome(InputStream input, ResponseHandler handler) throws Throwable {
		EJBHome retVal = ((EJSWrapper) target).getEJBHome();
		OutputStream out = (OutputStream) handler.createReply();
		Util.writeRemoteObject(out, retVal);
		return out;
	}

	/**
	 * A RemoveException becomes an exception reply carrying its id string followed by the
	 * exception as a value. Any other Throwable propagates to the catch clauses in _invoke. On
	 * success the reply is empty because remove returns nothing.
	 */
	private OutputStream remove(InputStream input, ResponseHandler handler) throws Throwable {
		try {
			((EJSWrapper) target).remove();
		} catch (RemoveException ex) {
			// The id must precede the value in the exception reply so the receiving side can tell
			// which exception type follows.
			String _id = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
			out.write_string(_id);
			out.write_value((Serializable) ex, ___CachedClass_RemoveException == null ? ___CachedClass_RemoveException = loadClass("javax.ejb.RemoveException") : ___CachedClass_RemoveException);
			return (OutputStream) out;
		}
		return (OutputStream) handler.createReply();
	}

	/**
	 * The key's static type is Object, so it is written as an any, which carries its own type
	 * information.
	 */
	private OutputStream _get_primaryKey(InputStream input, ResponseHandler handler) throws Throwable {
		java.lang.Object retVal = ((EJSWrapper) target).getPrimaryKey();
		OutputStream out = (OutputStream) handler.createReply();
		Util.writeAny(out, retVal);
		return out;
	}

	/**
	 * Only changes the static type. The array is passed on unchanged.
	 */
	private Serializable cast_array(java.lang.Object obj) {
		return (Serializable) obj;
	}

	public Remote getTarget() {
		return target;
	}

	/**
	 * The argument is an object reference, so it is read with read_Object(Class) rather than
	 * read_value, yielding a stub narrowed to EJBObject.
	 */
	private OutputStream isIdentical(InputStream input, ResponseHandler handler) throws Throwable {
		EJBObject arg0 = (EJBObject) input.read_Object(___CachedClass_EJBObject == null ? ___CachedClass_EJBObject = loadClass("javax.ejb.EJBObject") : ___CachedClass_EJBObject);
		boolean retVal = ((EJSWrapper) target).isIdentical(arg0);
		OutputStream out = (OutputStream) handler.createReply();
		out.write_boolean(retVal);
		return out;
	}

	public ORB orb() {
		return _orb();
	}

	/**
	 * Registers this servant with the given ORB. The orb field is filled later, when the delegate
	 * arrives through _set_delegate, not here.
	 */
	public void orb(ORB orb) {
		orb.connect(this);
	}

	/**
	 * The cast fails with a ClassCastException for any Remote that is not this bean's wrapper
	 * type.
	 */
	public void setTarget(Remote target) {
		this.target = (EJSRemoteStatelessMeasureExportManager_3af8d370) target;
	}

	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Keeps orb in step with the delegate: a non-null delegate records its ORB, and null clears
	 * the field. deactivate relies on this to avoid disconnecting twice.
	 */
	public void _set_delegate(Delegate delegate) {
		super._set_delegate(delegate);
		if (delegate != null) {
			orb = _orb();
		} else {
			orb = null;
		}
	}

	/**
	 * The tie is itself the CORBA object, so it returns itself.
	 */
	public org.omg.CORBA.Object thisObject() {
		return (org.omg.CORBA.Object) this;
	}

}
