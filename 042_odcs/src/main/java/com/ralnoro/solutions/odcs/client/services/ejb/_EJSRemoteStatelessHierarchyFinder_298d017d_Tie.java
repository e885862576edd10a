/*
 * Receives remote CORBA requests for a stateless hierarchy-finder bean and turns each into a Java
 * call on a target wrapper object. The ORB calls _invoke with an operation name and an argument
 * stream. _invoke picks a private handler by that name; the handler reads the arguments in wire
 * order, calls the matching method on target and writes the result into a reply made by the
 * ResponseHandler. setTarget must supply the target before requests arrive, and _set_delegate
 * keeps the orb field in step with the current delegate so deactivate can disconnect later. Class
 * objects needed for value marshalling are looked up by name on first use and kept in static
 * fields.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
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

public class _EJSRemoteStatelessHierarchyFinder_298d017d_Tie extends ObjectImpl implements Tie {
	/**
	 * Receiver of every business call and, through a cast to EJSWrapper, of the EJBObject
	 * operations. It stays null until setTarget runs, so a request handled before then ends in a
	 * NullPointerException, which _invoke wraps in an UnknownException.
	 */
	private EJSRemoteStatelessHierarchyFinder_298d017d target = null;
	/**
	 * Set and cleared only by _set_delegate. deactivate reads it as the sign that the tie is still
	 * connected, so it must stay null whenever there is no delegate.
	 */
	private ORB orb = null;
	/**
	 * Repository IDs that _ids reports. They are the interfaces a client may narrow a reference
	 * to, and the order matters because the first entry is taken as the most derived type.
	 */
	private static final String _type_ids[] = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinder:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.HierarchyFinder:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };
	/**
	 * Each static Class field below starts as null. The first handler that needs it fills it
	 * through class$, and later calls reuse the stored Class. The field names are used as they
	 * stand; the string passed to class$ at each use decides which class is loaded.
	 */
	static Class class$javax$ejb$RemoveException;
	static Class class$javax$ejb$EJBObject;
	static Class class$com$sas$solutions$odcs$client$model$HierarchyID;
	static Class array$Lcom$sas$solutions$odcs$client$model$MemberID;
	static Class class$com$sas$solutions$odcs$client$model$Locator;
	static Class class$com$sas$svcs$authentication$client$SecurityContext;
	static Class array$Lcom$sas$solutions$odcs$client$model$HierarchyID;
	static Class array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO;
	static Class array$Ljava$lang$String;
	static Class class$com$sas$solutions$odcs$client$model$DimensionID;
	static Class class$com$sas$solutions$odcs$client$model$MemberID;
	static Class array$Lcom$sas$solutions$odcs$client$model$ChildParentDTO;
	static Class array$Lcom$sas$solutions$odcs$client$model$LocaleID;
	static Class array$Lcom$sas$solutions$odcs$client$model$Localization;

	/**
	 * The no-argument constructor leaves the tie unbound. Wiring happens afterwards through
	 * setTarget and orb(ORB) or _set_delegate.
	 */
	public _EJSRemoteStatelessHierarchyFinder_298d017d_Tie() {
	}

	/**
	 * Reads no arguments. It asks the wrapper for its home and writes it back as a remote object
	 * reference, so the client receives a stub, not a copy.
	 */
	private OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream input, ResponseHandler handler) throws Throwable {
		EJBHome home = ((EJSWrapper) (target)).getEJBHome();
		OutputStream reply = handler.createReply();
		Util.writeRemoteObject(reply, (Object) (home));
		return reply;
	}

	/**
	 * Reads no arguments. The handle goes out through writeAbstractObject, which sends it either
	 * as a reference or as a serialized value, depending on what the object is at runtime.
	 */
	private OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream input, ResponseHandler handler) throws Throwable {
		Handle handle = ((EJSWrapper) (target)).getHandle();
		OutputStream reply = handler.createReply();
		Util.writeAbstractObject(reply, (Object) (handle));
		return reply;
	}

	/**
	 * Reads no arguments. The key is written as a CORBA any, which carries its own type code, so
	 * the reply can describe a key whose type is known only at runtime.
	 */
	private OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream input, ResponseHandler handler) throws Throwable {
		Object primaryKey = ((EJSWrapper) (target)).getPrimaryKey();
		OutputStream reply = handler.createReply();
		Util.writeAny(reply, primaryKey);
		return reply;
	}

	/**
	 * The ORB and narrowing clients use this array to decide which interfaces the object supports.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Dispatch works in two steps. A switch on the name's length narrows the candidates, then
	 * equals picks the exact operation. For example, "getDefaultMember" and "getLocalizations"
	 * both have 16 characters, so each lands in case 16 and the if/else chooses between them.
	 * Overloaded Java methods arrive with their parameter types mangled into the name, which is
	 * why each getHierarchies and findHierarchies overload has its own long case.
	 */
	public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream rawInput, ResponseHandler handler) throws SystemException {
		try {
			// The cast assumes a CORBA 2.3 stream, because read_value with a Class argument exists
			// only on that subtype.
			org.omg.CORBA_2_3.portable.InputStream input = (org.omg.CORBA_2_3.portable.InputStream) rawInput;
			switch (method.length()) {
			case 6:
				if (method.equals("remove"))
					return remove(input, handler);
				break;
			case 11:
				if (method.equals("_get_handle"))
					return _get_handle(input, handler);
				else if (method.equals("isIdentical"))
					return isIdentical(input, handler);
				break;
			case 12:
				if (method.equals("_get_EJBHome"))
					return _get_EJBHome(input, handler);
				break;
			case 15:
				if (method.equals("_get_primaryKey"))
					return _get_primaryKey(input, handler);
				else if (method.equals("containsMembers"))
					return containsMembers(input, handler);
				break;
			case 16:
				if (method.equals("getDefaultMember"))
					return getDefaultMember(input, handler);
				else if (method.equals("getLocalizations"))
					return getLocalizations(input, handler);
				break;
			case 19:
				if (method.equals("getHierarchyMembers"))
					return getHierarchyMembers(input, handler);
				break;
			case 111:
				if (method.equals("getHierarchies__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
					return getHierarchies__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(input, handler);
				break;
			case 117:
				if (method.equals("getHierarchies__long__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
					return getHierarchies__long__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(input, handler);
				break;
			case 160:
				if (method.equals("findHierarchies__long__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
					return findHierarchies__long__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(input, handler);
				else if (method.equals("getHierarchies__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
					return getHierarchies__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(input, handler);
				break;
			case 183:
				if (method.equals("findHierarchies__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_HierarchyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
					return findHierarchies__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_HierarchyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(input,
							handler);
				break;
			case 203:
				if (method.equals("findHierarchies__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
					return findHierarchies__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(input,
							handler);
				break;
			}
			// Reached by any name that matches no case, and by a length match whose text differs.
			// The client then receives BAD_OPERATION.
			throw new BAD_OPERATION();
		} catch (SystemException e) {
			// CORBA system exceptions, including the BAD_OPERATION just above, pass through
			// unchanged so the client sees their exact type.
			throw e;
		} catch (Throwable e) {
			// Anything else thrown by a handler or by the bean, checked or runtime, is wrapped in
			// UnknownException. The ORB can only report that to the client as a system exception.
			throw new UnknownException(e);
		}
	}

	/**
	 * The superclass stores the delegate first, so _orb() can resolve the ORB from it. Passing
	 * null, as deactivate does, clears the cached orb, so a second deactivate does nothing.
	 */
	public void _set_delegate(Delegate delegate) {
		super._set_delegate(delegate);
		if (delegate != null)
			orb = _orb();
		else
			orb = null;
	}

	/**
	 * Only a cast. Every array result goes through it so that write_value receives a Serializable;
	 * a null result stays null.
	 */
	private Serializable cast_array(Object value) {
		return (Serializable) value;
	}

	/**
	 * Shared lookup for the lazily filled Class fields. Array types are requested with JVM
	 * descriptor names such as "[Ljava.lang.String;". A class that cannot be found surfaces as
	 * NoClassDefFoundError, which _invoke then wraps in UnknownException.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Arguments are read in the order hierarchy ID, member ID array, locator, security context.
	 * That order must match the order in which the client stub writes them, or values are decoded
	 * into the wrong types.
	 */
	private OutputStream containsMembers(org.omg.CORBA_2_3.portable.InputStream input, ResponseHandler handler) throws Throwable {
		HierarchyID hierarchyId = (HierarchyID) input.read_value((class$com$sas$solutions$odcs$client$model$HierarchyID == null) ? (class$com$sas$solutions$odcs$client$model$HierarchyID = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID"))
				: class$com$sas$solutions$odcs$client$model$HierarchyID);
		MemberID memberIds[] = (MemberID[]) input.read_value((array$Lcom$sas$solutions$odcs$client$model$MemberID == null) ? (array$Lcom$sas$solutions$odcs$client$model$MemberID = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))
				: array$Lcom$sas$solutions$odcs$client$model$MemberID);
		Locator locator = (Locator) input.read_value((class$com$sas$solutions$odcs$client$model$Locator == null) ? (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))
				: class$com$sas$solutions$odcs$client$model$Locator);
		SecurityContext context = (SecurityContext) input.read_value((class$com$sas$svcs$authentication$client$SecurityContext == null) ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
				: class$com$sas$svcs$authentication$client$SecurityContext);
		// The boolean answer goes out as a CORBA boolean in a normal reply. Exceptions from the
		// bean propagate to _invoke.
		boolean result = target.containsMembers(hierarchyId, memberIds, locator, context);
		OutputStream reply = handler.createReply();
		reply.write_boolean(result);
		return reply;
	}

	/**
	 * Does nothing unless the tie is connected, which is judged by orb being non-null. It
	 * disconnects from the ORB before clearing the delegate, because _orb() and the disconnect
	 * both depend on the delegate still being set.
	 */
	public void deactivate() {
		if (orb != null) {
			orb.disconnect(((org.omg.CORBA.Object) this));
			_set_delegate(((Delegate) (null)));
		}
	}

	/**
	 * Dimension-scoped name search. It reads the dimension ID, then a String array sent as a boxed
	 * sequence of wide strings, then the locator and context. The HierarchyDTO array is written
	 * back typed as an array value.
	 */
	private OutputStream findHierarchies__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream input, ResponseHandler handler) throws Throwable {
		DimensionID dimensionId = (DimensionID) input.read_value((class$com$sas$solutions$odcs$client$model$DimensionID == null) ? (class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID"))
				: class$com$sas$solutions$odcs$client$model$DimensionID);
		String names[] = (String[]) input.read_value((array$Ljava$lang$String == null) ? (array$Ljava$lang$String = class$("[Ljava.lang.String;"))
				: array$Ljava$lang$String);
		Locator locator = (Locator) input.read_value((class$com$sas$solutions$odcs$client$model$Locator == null) ? (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))
				: class$com$sas$solutions$odcs$client$model$Locator);
		SecurityContext context = (SecurityContext) input.read_value((class$com$sas$svcs$authentication$client$SecurityContext == null) ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
				: class$com$sas$svcs$authentication$client$SecurityContext);
		HierarchyDTO result[] = target.findHierarchies(dimensionId, names, locator, context);
		org.omg.CORBA_2_3.portable.OutputStream reply = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		reply.write_value((Serializable) cast_array(result), (array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO == null) ? (array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;"))
				: array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO);
		return reply;
	}

	/**
	 * Same search keyed by a number. read_long reads a CORBA long, which is 32 bits, so it maps to
	 * the Java int passed to findHierarchies; the name array, locator and context follow it on the
	 * stream.
	 */
	private OutputStream findHierarchies__long__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream input, ResponseHandler handler) throws Throwable {
		int id = input.read_long();
		String names[] = (String[]) input.read_value((array$Ljava$lang$String == null) ? (array$Ljava$lang$String = class$("[Ljava.lang.String;"))
				: array$Ljava$lang$String);
		Locator locator = (Locator) input.read_value((class$com$sas$solutions$odcs$client$model$Locator == null) ? (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))
				: class$com$sas$solutions$odcs$client$model$Locator);
		SecurityContext context = (SecurityContext) input.read_value((class$com$sas$svcs$authentication$client$SecurityContext == null) ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
				: class$com$sas$svcs$authentication$client$SecurityContext);
		HierarchyDTO result[] = target.findHierarchies(id, names, locator, context);
		org.omg.CORBA_2_3.portable.OutputStream reply = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		reply.write_value((Serializable) cast_array(result), (array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO == null) ? (array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;"))
				: array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO);
		return reply;
	}

	/**
	 * Looks hierarchies up by an array of hierarchy IDs instead of names. Only three values are
	 * read: the ID array, the locator and the context.
	 */
	private OutputStream findHierarchies__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_HierarchyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream input, ResponseHandler handler) throws Throwable {
		HierarchyID hierarchyIds[] = (HierarchyID[]) input.read_value((array$Lcom$sas$solutions$odcs$client$model$HierarchyID == null) ? (array$Lcom$sas$solutions$odcs$client$model$HierarchyID = class$("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyID;"))
				: array$Lcom$sas$solutions$odcs$client$model$HierarchyID);
		Locator locator = (Locator) input.read_value((class$com$sas$solutions$odcs$client$model$Locator == null) ? (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))
				: class$com$sas$solutions$odcs$client$model$Locator);
		SecurityContext context = (SecurityContext) input.read_value((class$com$sas$svcs$authentication$client$SecurityContext == null) ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
				: class$com$sas$svcs$authentication$client$SecurityContext);
		HierarchyDTO result[] = target.findHierarchies(hierarchyIds, locator, context);
		org.omg.CORBA_2_3.portable.OutputStream reply = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		reply.write_value((Serializable) cast_array(result), (array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO == null) ? (array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;"))
				: array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO);
		return reply;
	}

	/**
	 * Reads the dimension ID before the hierarchy ID. Unlike most handlers, it returns a single
	 * MemberID value rather than an array, so the reply is typed with the MemberID class and
	 * cast_array is not used.
	 */
	private OutputStream getDefaultMember(org.omg.CORBA_2_3.portable.InputStream input, ResponseHandler handler) throws Throwable {
		DimensionID dimensionId = (DimensionID) input.read_value((class$com$sas$solutions$odcs$client$model$DimensionID == null) ? (class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID"))
				: class$com$sas$solutions$odcs$client$model$DimensionID);
		HierarchyID hierarchyId = (HierarchyID) input.read_value((class$com$sas$solutions$odcs$client$model$HierarchyID == null) ? (class$com$sas$solutions$odcs$client$model$HierarchyID = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID"))
				: class$com$sas$solutions$odcs$client$model$HierarchyID);
		Locator locator = (Locator) input.read_value((class$com$sas$solutions$odcs$client$model$Locator == null) ? (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))
				: class$com$sas$solutions$odcs$client$model$Locator);
		SecurityContext context = (SecurityContext) input.read_value((class$com$sas$svcs$authentication$client$SecurityContext == null) ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
				: class$com$sas$svcs$authentication$client$SecurityContext);
		MemberID result = target.getDefaultMember(dimensionId, hierarchyId, locator, context);
		org.omg.CORBA_2_3.portable.OutputStream reply = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		reply.write_value((Serializable) result, (class$com$sas$solutions$odcs$client$model$MemberID == null) ? (class$com$sas$solutions$odcs$client$model$MemberID = class$("com.ralnoro.solutions.odcs.client.model.MemberID"))
				: class$com$sas$solutions$odcs$client$model$MemberID);
		return reply;
	}

	/**
	 * One of three getHierarchies overloads, each with its own handler. This one reads the
	 * dimension ID, locator and context and returns an array of hierarchy DTOs.
	 */
	private OutputStream getHierarchies__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream input, ResponseHandler handler) throws Throwable {
		DimensionID dimensionId = (DimensionID) input.read_value((class$com$sas$solutions$odcs$client$model$DimensionID == null) ? (class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID"))
				: class$com$sas$solutions$odcs$client$model$DimensionID);
		Locator locator = (Locator) input.read_value((class$com$sas$solutions$odcs$client$model$Locator == null) ? (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))
				: class$com$sas$solutions$odcs$client$model$Locator);
		SecurityContext context = (SecurityContext) input.read_value((class$com$sas$svcs$authentication$client$SecurityContext == null) ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
				: class$com$sas$svcs$authentication$client$SecurityContext);
		HierarchyDTO result[] = target.getHierarchies(dimensionId, locator, context);
		org.omg.CORBA_2_3.portable.OutputStream reply = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		reply.write_value((Serializable) cast_array(result), (array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO == null) ? (array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;"))
				: array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO);
		return reply;
	}

	/**
	 * The overload with no key: only the locator and the context are on the stream.
	 */
	private OutputStream getHierarchies__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream input, ResponseHandler handler) throws Throwable {
		Locator locator = (Locator) input.read_value((class$com$sas$solutions$odcs$client$model$Locator == null) ? (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))
				: class$com$sas$solutions$odcs$client$model$Locator);
		SecurityContext context = (SecurityContext) input.read_value((class$com$sas$svcs$authentication$client$SecurityContext == null) ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
				: class$com$sas$svcs$authentication$client$SecurityContext);
		HierarchyDTO result[] = target.getHierarchies(locator, context);
		org.omg.CORBA_2_3.portable.OutputStream reply = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		reply.write_value((Serializable) cast_array(result), (array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO == null) ? (array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;"))
				: array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO);
		return reply;
	}

	/**
	 * The overload keyed by a number. The 32-bit CORBA long is read first, then the locator and
	 * the context.
	 */
	private OutputStream getHierarchies__long__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream input, ResponseHandler handler) throws Throwable {
		int id = input.read_long();
		Locator locator = (Locator) input.read_value((class$com$sas$solutions$odcs$client$model$Locator == null) ? (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))
				: class$com$sas$solutions$odcs$client$model$Locator);
		SecurityContext context = (SecurityContext) input.read_value((class$com$sas$svcs$authentication$client$SecurityContext == null) ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
				: class$com$sas$svcs$authentication$client$SecurityContext);
		HierarchyDTO result[] = target.getHierarchies(id, locator, context);
		org.omg.CORBA_2_3.portable.OutputStream reply = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		reply.write_value((Serializable) cast_array(result), (array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO == null) ? (array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;"))
				: array$Lcom$sas$solutions$odcs$client$model$HierarchyDTO);
		return reply;
	}

	/**
	 * Returns the members as ChildParentDTO entries. The reply is typed with that array class so
	 * the client can decode it without other type hints.
	 */
	private OutputStream getHierarchyMembers(org.omg.CORBA_2_3.portable.InputStream input, ResponseHandler handler) throws Throwable {
		HierarchyID hierarchyId = (HierarchyID) input.read_value((class$com$sas$solutions$odcs$client$model$HierarchyID == null) ? (class$com$sas$solutions$odcs$client$model$HierarchyID = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID"))
				: class$com$sas$solutions$odcs$client$model$HierarchyID);
		Locator locator = (Locator) input.read_value((class$com$sas$solutions$odcs$client$model$Locator == null) ? (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))
				: class$com$sas$solutions$odcs$client$model$Locator);
		SecurityContext context = (SecurityContext) input.read_value((class$com$sas$svcs$authentication$client$SecurityContext == null) ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
				: class$com$sas$svcs$authentication$client$SecurityContext);
		ChildParentDTO result[] = target.getHierarchyMembers(hierarchyId, locator, context);
		org.omg.CORBA_2_3.portable.OutputStream reply = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		reply.write_value((Serializable) cast_array(result), (array$Lcom$sas$solutions$odcs$client$model$ChildParentDTO == null) ? (array$Lcom$sas$solutions$odcs$client$model$ChildParentDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;"))
				: array$Lcom$sas$solutions$odcs$client$model$ChildParentDTO);
		return reply;
	}

	/**
	 * Reads no locator. The arguments are the hierarchy ID, an array of locale IDs and the
	 * security context, in that order, and the reply carries an array of Localization values.
	 */
	private OutputStream getLocalizations(org.omg.CORBA_2_3.portable.InputStream input, ResponseHandler handler) throws Throwable {
		HierarchyID hierarchyId = (HierarchyID) input.read_value((class$com$sas$solutions$odcs$client$model$HierarchyID == null) ? (class$com$sas$solutions$odcs$client$model$HierarchyID = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID"))
				: class$com$sas$solutions$odcs$client$model$HierarchyID);
		LocaleID localeIds[] = (LocaleID[]) input.read_value((array$Lcom$sas$solutions$odcs$client$model$LocaleID == null) ? (array$Lcom$sas$solutions$odcs$client$model$LocaleID = class$("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;"))
				: array$Lcom$sas$solutions$odcs$client$model$LocaleID);
		SecurityContext context = (SecurityContext) input.read_value((class$com$sas$svcs$authentication$client$SecurityContext == null) ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
				: class$com$sas$svcs$authentication$client$SecurityContext);
		Localization result[] = target.getLocalizations(hierarchyId, localeIds, context);
		org.omg.CORBA_2_3.portable.OutputStream reply = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		reply.write_value((Serializable) cast_array(result), (array$Lcom$sas$solutions$odcs$client$model$Localization == null) ? (array$Lcom$sas$solutions$odcs$client$model$Localization = class$("[Lcom.ralnoro.solutions.odcs.client.model.Localization;"))
				: array$Lcom$sas$solutions$odcs$client$model$Localization);
		return reply;
	}

	/**
	 * Returns the wrapper set by setTarget, or null before that.
	 */
	public Remote getTarget() {
		return target;
	}

	/**
	 * read_Object decodes an object reference and returns it as a stub implementing EJBObject. The
	 * wrapper compares identity, and the result goes back as a CORBA boolean.
	 */
	private OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream input, ResponseHandler handler) throws Throwable {
		EJBObject other = (EJBObject) input.read_Object((class$javax$ejb$EJBObject == null) ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject"))
				: class$javax$ejb$EJBObject);
		boolean identical = ((EJSWrapper) (target)).isIdentical(other);
		OutputStream reply = handler.createReply();
		reply.write_boolean(identical);
		return reply;
	}

	/**
	 * Resolved through the delegate on every call rather than read from the orb field, so it needs
	 * a delegate to be set.
	 */
	public ORB orb() {
		return ((ORB) (_orb()));
	}

	/**
	 * Registers this tie with the given ORB. The orb field is not set here; it changes only
	 * through _set_delegate.
	 */
	public void orb(ORB orb) {
		orb.connect(((org.omg.CORBA.Object) this));
	}

	/**
	 * RemoveException is the only exception answered with a user exception reply, so the client
	 * can rethrow it as a RemoveException. Any other failure propagates to _invoke and becomes a
	 * system exception.
	 */
	private OutputStream remove(org.omg.CORBA_2_3.portable.InputStream input, ResponseHandler handler) throws Throwable {
		try {
			((EJSWrapper) target).remove();
		} catch (RemoveException e) {
			// The reply carries this ID string first and then the exception as a value. The client
			// reads that ID to choose the Java exception type to rebuild.
			String exceptionId = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream reply = (org.omg.CORBA_2_3.portable.OutputStream) (org.omg.CORBA_2_3.portable.OutputStream) handler
					.createExceptionReply();
			reply.write_string(exceptionId);
			reply.write_value((Serializable) e, (class$javax$ejb$RemoveException == null) ? (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException"))
					: class$javax$ejb$RemoveException);
			return ((OutputStream) (reply));
		}
		// Successful removal returns void, so the normal reply carries no body.
		OutputStream reply = handler.createReply();
		return reply;
	}

	/**
	 * The cast rejects any Remote of another type with a ClassCastException, so target is only
	 * ever null or this wrapper type.
	 */
	public void setTarget(Remote remote) {
		target = (EJSRemoteStatelessHierarchyFinder_298d017d) remote;
	}

	/**
	 * Returns this tie as the CORBA object the ORB activates and that other parts of the program
	 * can hand to clients.
	 */
	public org.omg.CORBA.Object thisObject() {
		return ((org.omg.CORBA.Object) (this));
	}
}
