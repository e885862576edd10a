/*
 * Receives IIOP requests for a remote stateless bean, unmarshals each request's arguments, calls
 * the matching method on the held target and marshals the result into the reply. The ORB enters
 * through _invoke, which picks a private handler by operation name: it switches first on the
 * name's length and then compares exact strings. Each handler reads its arguments from the CORBA
 * input stream in parameter order, calls target, and writes the return value into a stream
 * obtained from the ResponseHandler. Argument and result classes are looked up by name once and
 * kept in static fields shared by all instances. setTarget must be called before requests arrive;
 * orb(ORB) connects the servant and deactivate disconnects it.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.Remote;
import java.sql.Timestamp;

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
 * Acts as the server-side servant: extending ObjectImpl gives it CORBA object identity and a
 * delegate, and implementing Tie lets the ORB hand every incoming request to _invoke.
 */
public class _EJSRemoteStatelessMemberFinder_83661d87_Tie extends ObjectImpl implements Tie {

	/**
	 * The bean object that every business handler forwards to. It stays null until setTarget runs,
	 * so a request arriving earlier throws NullPointerException inside a handler, and _invoke
	 * reports that to the client as UnknownException.
	 */
	private EJSRemoteStatelessMemberFinder_83661d87 target = null;

	/**
	 * ORB cached by _set_delegate. deactivate treats a non-null value as meaning the servant is
	 * still connected, and clears it again through _set_delegate(null).
	 */
	private ORB orb = null;

	/**
	 * Repository ids returned by _ids, naming each remote interface this servant answers for.
	 * ObjectImpl uses this list when asked whether the object supports a given type, so an
	 * interface missing here is not recognised for this object.
	 */
	private static final String _type_ids[] = {
			"RMI:com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000",
			"RMI:com.ralnoro.solutions.odcs.client.services.MemberFinder:0000000000000000",
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000", };

	/**
	 * No-argument constructor; the bean and the ORB link are supplied afterwards through setTarget
	 * and orb(ORB).
	 */
	public _EJSRemoteStatelessMemberFinder_83661d87_Tie() {
	}

	/**
	 * Get a reference to the EJB's home interface.
	 */
	private OutputStream _get_EJBHome(InputStream in, ResponseHandler reply) throws Throwable {

		// Casts target to EJSWrapper to reach the EJBObject operations. A target of any other type
		// fails here with ClassCastException, which _invoke wraps as UnknownException.
		EJBHome result = ((EJSWrapper) target).getEJBHome();
		OutputStream out = reply.createReply();
		// The home is written as an object reference, so the client receives a remote stub rather
		// than a copy of the home.
		Util.writeRemoteObject(out, result);
		return out;
	}

	/**
	 * Get a handle to the EJBObject for this enterprise bean.
	 */
	private OutputStream _get_handle(InputStream in, ResponseHandler reply) throws Throwable {
		Handle result = ((EJSWrapper) target).getHandle();
		OutputStream out = reply.createReply();
		// Handle goes through writeAbstractObject, which sends a reference when the handle is a
		// remote object and a serialized value otherwise.
		Util.writeAbstractObject(out, result);
		return out;
	}

	/**
	 * Get a reference to the primary key for this enterprise bean.
	 */
	private OutputStream _get_primaryKey(InputStream in, ResponseHandler reply) throws Throwable {
		Object result = ((EJSWrapper) target).getPrimaryKey();
		OutputStream out = reply.createReply();
		// The primary key is declared as Object, so it travels as a CORBA any that carries its
		// runtime type with it.
		Util.writeAny(out, result);
		return out;
	}

	/**
	 * Returns the shared static array itself, not a copy. A caller that writes into it changes the
	 * ids for every instance of this class.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Every request on this servant arrives here. method holds either a plain Java method name or,
	 * for an overloaded method, the name followed by double underscores and the mangled parameter
	 * types. The handler's reply stream is returned to the ORB.
	 */
	public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler reply) throws SystemException {
		try {
			// Narrows to the CORBA 2.3 stream because read_value(Class) and read_Object(Class) are
			// defined only there. If the ORB passed an older stream, the ClassCastException would
			// come back to the client as UnknownException.
			InputStream in = (InputStream) _in;
			// Switching on length first leaves only one or two equals checks per request. For
			// example, "remove" has 6 characters and lands in case 6. "getMemberIds" and
			// "_get_EJBHome" both have 12 and are told apart by equals. The cases have no break,
			// so a name of a listed length that matches nothing falls through into later cases.
			// Those hold names of other lengths, so none can match, and control reaches the
			// BAD_OPERATION throw.
			switch (method.length()) {
			case 6:
				if (method.equals("remove")) {
					return remove(in, reply);
				}
			// The EJBObject operations share this dispatch with the business methods. An attribute
			// read such as handle arrives with a "_get_" prefix.
			case 11:
				if (method.equals("_get_handle")) {
					return _get_handle(in, reply);
				}
				if (method.equals("isIdentical")) {
					return isIdentical(in, reply);
				}
			case 12:
				if (method.equals("getMemberIds")) {
					return getMemberIds(in, reply);
				}
				if (method.equals("_get_EJBHome")) {
					return _get_EJBHome(in, reply);
				}
			case 15:
				if (method.equals("_get_primaryKey")) {
					return _get_primaryKey(in, reply);
				}
				if (method.equals("findMemberCodes")) {
					return findMemberCodes(in, reply);
				}
			case 16:
				if (method.equals("getLocalizations")) {
					return getLocalizations(in, reply);
				}
			case 17:
				if (method.equals("getFormulaMembers")) {
					return getFormulaMembers(in, reply);
				}
				if (method.equals("hasFormulaMembers")) {
					return hasFormulaMembers(in, reply);
				}
			case 18:
				if (method.equals("findPropertyValues")) {
					return findPropertyValues(in, reply);
				}
			case 20:
				if (method.equals("getActiveMemberCodes")) {
					return getActiveMemberCodes(in, reply);
				}
			case 24:
				if (method.equals("getHistoricalMemberCodes")) {
					return getHistoricalMemberCodes(in, reply);
				}
			// The three getMembers overloads are told apart only by their mangled suffixes. The
			// 126-character name is the overload taking an Integer first argument.
			case 126:
				if (method.equals("getMembers__java_lang_Integer__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return getMembers__java_lang_Integer__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
			// The HierarchyID and DimensionID overloads of getMembers have mangled names of the
			// same length, so both are tried under this one case.
			case 156:
				if (method.equals("getMembers__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return getMembers__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				if (method.equals("getMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return getMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
			case 163:
				if (method.equals("getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
			case 175:
				// In mangled names, a String[] parameter appears as
				// org_omg_boxedRMI_CORBA_seq1_WStringValue and a MemberID[] as
				// org_omg_boxedRMI_..._seq1_MemberID. Each overload therefore gets a distinct
				// operation name.
				if (method.equals("findMembersByCode__java_lang_Integer__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return findMembersByCode__java_lang_Integer__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
			case 195:
				if (method.equals("findMembers__java_lang_Integer__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return findMembers__java_lang_Integer__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
			case 205:
				if (method.equals("findMembersByCode__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return findMembersByCode__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
			case 206:
				// In these mangled names a single String parameter shows up as CORBA_WStringValue.
				// Both getMembersWithProperty names taking a String are 206 characters long.
				if (method.equals("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				if (method.equals("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
			case 225:
				if (method.equals("findMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return findMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
			case 231:
				if (method.equals("getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
			case 234:
				// The PropertyID variants of getMembersWithProperty are 234 characters long and
				// differ from each other only in their first parameter type.
				if (method.equals("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
				if (method.equals("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
					return getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
				}
			}
			// Reached for any name not handled above. BAD_OPERATION is a SystemException, so the
			// first catch passes it to the ORB unchanged.
			throw new BAD_OPERATION();
		} catch (SystemException ex) {
			// CORBA system exceptions, including the BAD_OPERATION above and any raised while
			// unmarshalling, return to the client with their own type.
			throw ex;
		} catch (Throwable ex) {
			// Every other throwable is wrapped in UnknownException before reaching the client.
			// That covers runtime exceptions, errors such as the NoClassDefFoundError from
			// classForName, and any checked exception a target method throws. Only remove writes a
			// typed user exception reply.
			throw new UnknownException(ex);
		}
	}

	/**
	 * ObjectImpl stores the delegate. This override also caches the ORB so deactivate can reach
	 * it. Passing null, as deactivate does, clears that cache, so a second deactivate does
	 * nothing.
	 */
	public void _set_delegate(Delegate delegate) {
		super._set_delegate(delegate);
		// _orb() needs a delegate to answer, so it is called only when one was supplied.
		orb = ((delegate != null) ? _orb() : null);
	}

	/**
	 * Cast an array Object to Serializable for writing as a value.
	 */
	private Serializable castArray(Object obj) {
		// Every Java array implements Serializable, so this cast succeeds for each array result
		// here, and for null too. It makes write_value resolve to the overload that takes a
		// Serializable and an explicit Class.
		return (Serializable) obj;
	}

	/**
	 * Lookup a Class by class name.
	 */
	static Class classForName(String name) {
		// Names use the form Class.forName expects: "[L...;" for a one-dimensional object array
		// and "[[L...;" for a two-dimensional one.
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			// Turns the checked failure into an Error, so the lazy lookups in the handlers need no
			// try blocks. Thrown inside a handler, it reaches _invoke's Throwable catch and
			// reaches the client as UnknownException.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Acts only while connected. disconnect stops the ORB from routing requests here, and the null
	 * delegate resets orb through _set_delegate, which makes repeated calls harmless.
	 */
	public void deactivate() {
		if (orb != null) {
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	/**
	 * Each business handler follows this shape: read the arguments in declaration order, call the
	 * same-named method on target, then create a normal reply and write the result into it.
	 */
	private OutputStream findMemberCodes(InputStream in, ResponseHandler reply) throws Throwable {

		// Lazy class lookup: the static field is filled by classForName on first use and reused
		// afterwards. The Class tells read_value which value type to expect next.
		DimensionTypeID sasDimensionTypeId = (DimensionTypeID) in.read_value(((dimensionTypeIdClass) != null ? dimensionTypeIdClass : (dimensionTypeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))));

		// The stream is sequential, so the reads must follow the remote method's parameter order
		// exactly. Swapping two reads would misread that argument and every one after it.
		MemberID[] sasMemberIds = (MemberID[]) in.read_value(((memberIdArrayClass) != null ? memberIdArrayClass : (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value(((securityContextClass) != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		// This operation takes no Locator, unlike most handlers below; its three arguments are the
		// dimension type, the member ids and the security context.
		String[] result = target.findMemberCodes(sasDimensionTypeId, sasMemberIds, sasSecurityContext);

		// The reply stream is created only after target returns. An exception from the target
		// therefore leaves no half-written reply and goes straight to _invoke.
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// The result is written as a value of declared type String[], the type the client expects
		// to read back for this operation.
		out.write_value(castArray(result), ((stringArrayClass) != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;"))));
		return out;
	}

	/**
	 * DimensionID overload of findMembersByCode. Its sibling below differs only in reading an
	 * Integer as the first argument; the remaining three reads and the result type are the same.
	 */
	private OutputStream findMembersByCode__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler reply) throws Throwable {

		DimensionID sasDimensionId = (DimensionID) in.read_value(((dimensionIdClass) != null ? dimensionIdClass : (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID"))));

		// The String[] argument is read as one value, the boxed sequence named in the mangled
		// operation name.
		String[] softwareWstringvalue = (String[]) in.read_value(((stringArrayClass) != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;"))));

		Locator sasLocator = (Locator) in.read_value(((locatorClass) != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		// The compile-time type of the first argument selects which findMembersByCode overload on
		// target runs.
		MemberDTO[] result = target.findMembersByCode(sasDimensionId, softwareWstringvalue, sasLocator, sasSecurityContext);

		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		out.write_value(castArray(result), ((memberDtoArrayClass) != null ? memberDtoArrayClass : (memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));
		return out;
	}

	private OutputStream findMembersByCode__java_lang_Integer__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler reply) throws Throwable {
		// The Integer is read as a boxed value rather than a primitive, matching the Integer
		// parameter in the operation name.
		Integer sasDimensionTypeIdIntegerValue = (Integer) in.read_value(((integerClass) != null ? integerClass : (integerClass = classForName("java.lang.Integer"))));

		String[] softwareWstringvalue = (String[]) in.read_value(((stringArrayClass) != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;"))));

		Locator sasLocator = (Locator) in.read_value(((locatorClass) != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		MemberDTO[] result = target.findMembersByCode(sasDimensionTypeIdIntegerValue, softwareWstringvalue, sasLocator, sasSecurityContext);

		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		out.write_value(castArray(result), ((memberDtoArrayClass) != null ? memberDtoArrayClass : (memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));
		return out;
	}

	/**
	 * DimensionID overload of findMembers. It reads a MemberID[] where findMembersByCode reads a
	 * String[], and also returns MemberDTO[].
	 */
	private OutputStream findMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler reply) throws Throwable {

		DimensionID sasDimensionId = (DimensionID) in.read_value(((dimensionIdClass) != null ? dimensionIdClass : (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID"))));

		MemberID[] sasMemberIds = (MemberID[]) in.read_value(((memberIdArrayClass) != null ? memberIdArrayClass : (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))));

		Locator sasLocator = (Locator) in.read_value(((locatorClass) != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		MemberDTO[] result = target.findMembers(sasDimensionId, sasMemberIds, sasLocator, sasSecurityContext);

		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		out.write_value(castArray(result), ((memberDtoArrayClass) != null ? memberDtoArrayClass : (memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));
		return out;
	}

	private OutputStream findMembers__java_lang_Integer__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler reply) throws Throwable {
		
		// Integer overload of findMembers. Only this first read and the overload chosen on target
		// differ from the DimensionID version above.
		Integer sasDimensionTypeIdIntegerValue = (Integer) in.read_value(((integerClass) != null ? integerClass 
				: (integerClass = classForName("java.lang.Integer"))));

		MemberID[] sasMemberIds = (MemberID[]) in.read_value(((memberIdArrayClass) != null ? memberIdArrayClass 
				: (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))));

		Locator sasLocator = (Locator) in.read_value(((locatorClass) != null ? locatorClass 
				: (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass 
				: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		MemberDTO[] result = target.findMembers(sasDimensionTypeIdIntegerValue,
				sasMemberIds, sasLocator, sasSecurityContext);

		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		out.write_value(castArray(result), ((memberDtoArrayClass) != null ? memberDtoArrayClass : (memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));
		return out;
	}

	/**
	 * Takes an array of MemberIdSet and an array of strings and answers with a flat
	 * MemberPropertyValueDTO[].
	 */
	private OutputStream findPropertyValues(InputStream in, ResponseHandler reply) throws Throwable {

		MemberIdSet[] sasMemberIdSetArray = (MemberIdSet[]) in.read_value(((memberIdSetArrayClass) != null ? memberIdSetArrayClass : (memberIdSetArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberIdSet;"))));

		String[] software_Wstringvalue = (String[]) in.read_value(((stringArrayClass) != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;"))));

		Locator sasLocator = (Locator) in.read_value(((locatorClass) != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		MemberPropertyValueDTO[] result = target.findPropertyValues(sasMemberIdSetArray, software_Wstringvalue, sasLocator, sasSecurityContext);

		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Shares the MemberPropertyValueDTO[] class cache with the DimensionID form of
		// getPropertyValues.
		out.write_value(castArray(result), ((memberPropertyValueDtoArrayClass) != null ? memberPropertyValueDtoArrayClass : (memberPropertyValueDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;"))));
		return out;
	}

	private OutputStream getActiveMemberCodes(InputStream in, ResponseHandler reply) throws Throwable {

		DimensionTypeID sasDimensionTypeId = (DimensionTypeID) in.read_value(((dimensionTypeIdClass) != null ? dimensionTypeIdClass : (dimensionTypeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))));

		// The timestamp arrives as a serialized java.sql.Timestamp value, read between the
		// dimension type and the security context.
		Timestamp sqlTimestamp = (Timestamp) in.read_value(((timestampClass) != null ? timestampClass : (timestampClass = classForName("java.sql.Timestamp"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value(((securityContextClass) != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));

		// No Locator is read for this operation; only the three arguments above reach target.
		String[] result = target.getActiveMemberCodes(sasDimensionTypeId, sqlTimestamp, sasSecurityContext);

		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		_out.write_value(castArray(result), ((stringArrayClass) != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;"))));
		return _out;
	}

	private OutputStream getFormulaMembers(InputStream in, ResponseHandler reply) throws Throwable {

		// Shared shape with hasFormulaMembers: HierarchyID, boolean, Locator, SecurityContext.
		// Only the result type differs between the two.
		HierarchyID sasHierarchyID = (HierarchyID) in.read_value(((hierarchyIdClass) != null ? hierarchyIdClass : (hierarchyIdClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID"))));

		// The primitive boolean is read directly, with no class lookup and no value header. Its
		// place between the HierarchyID and the Locator must still match the parameter order. The
		// cast has no effect.
		boolean isLeafFlag = (boolean) in.read_boolean();

		Locator sasLocator = (Locator) in.read_value(((locatorClass) != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		MemberID[] result = target.getFormulaMembers(sasHierarchyID, isLeafFlag, sasLocator, sasSecurityContext);

		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// The MemberID[] result uses the same class cache as the MemberID[] arguments read in
		// other handlers.
		_out.write_value(castArray(result), ((memberIdArrayClass) != null ? memberIdArrayClass : (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))));
		return _out;
	}

	private OutputStream getHistoricalMemberCodes(InputStream in, ResponseHandler reply) throws Throwable {

		DimensionTypeID sasDimensionTypeId = (DimensionTypeID) in.read_value(((dimensionTypeIdClass) != null ? dimensionTypeIdClass : (dimensionTypeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value(((securityContextClass) != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));

		// Only two arguments, a dimension type and a security context, are read for this
		// operation.
		String[] result = target.getHistoricalMemberCodes(sasDimensionTypeId, sasSecurityContext);

		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		_out.write_value(castArray(result), ((stringArrayClass) != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;"))));
		return _out;
	}

	private OutputStream getLocalizations(InputStream in, ResponseHandler reply) throws Throwable {

		// Fully qualified names here refer to the same imported model classes, and the same class
		// caches as elsewhere are used.
		com.ralnoro.solutions.odcs.client.model.DimensionID sasDimensionId = (com.ralnoro.solutions.odcs.client.model.DimensionID) in.read_value(((dimensionIdClass) != null ? dimensionIdClass : (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID"))));

		// Reads a single MemberID, so it uses memberIdClass rather than the array cache
		// memberIdArrayClass.
		com.ralnoro.solutions.odcs.client.model.MemberID sasMemberId = (com.ralnoro.solutions.odcs.client.model.MemberID) in.read_value(((memberIdClass) != null ? memberIdClass : (memberIdClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID"))));

		com.ralnoro.solutions.odcs.client.model.LocaleID[] sasLocaleIdArray = (com.ralnoro.solutions.odcs.client.model.LocaleID[]) in.read_value(((localeIdArrayClass) != null ? localeIdArrayClass : (localeIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		Localization[] result = target.getLocalizations(sasDimensionId, sasMemberId, sasLocaleIdArray, sasSecurityContext);

		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// The reply is written as a value of declared type Localization[].
		_out.write_value(castArray(result), ((localizationArrayClass) != null ? localizationArrayClass : (localizationArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.Localization;"))));
		return _out;
	}

	private OutputStream getMemberIds(InputStream in, ResponseHandler reply) throws Throwable {

		// Same arguments as the HierarchyID form of getMembers, but answers with a MemberID[]
		// rather than MemberDTO[].
		HierarchyID sasHierarchyID = (HierarchyID) in.read_value(((hierarchyIdClass) != null ? hierarchyIdClass : (hierarchyIdClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID"))));

		Locator sasLocator = (Locator) in.read_value(((locatorClass) != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		MemberID[] result = target.getMemberIds(sasHierarchyID, sasLocator, sasSecurityContext);

		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		_out.write_value(castArray(result), ((memberIdArrayClass) != null ? memberIdArrayClass : (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))));
		return _out;
	}

	private OutputStream getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler reply) throws Throwable {

		com.ralnoro.solutions.odcs.client.model.DimensionID sasDimensionId = (com.ralnoro.solutions.odcs.client.model.DimensionID) in.read_value(((dimensionIdClass) != null ? dimensionIdClass : (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID"))));

		// The property is named by a String here. The variants below that take a PropertyID are
		// otherwise identical.
		String propertyCode = (String) in.read_value(((stringClass) != null ? stringClass : (stringClass = classForName("java.lang.String"))));

		// The parameter is declared as Object, so it travels as a CORBA any and readAny decodes
		// whatever type the client put in. No Class is needed, and the read keeps its place
		// between the property and the Locator.
		Object value = Util.readAny(in);

		com.ralnoro.solutions.odcs.client.model.Locator sasLocator = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value(((locatorClass) != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		// Overload chosen on target by the DimensionID and String argument types.
		MemberDTO[] result = target.getMembersWithProperty(sasDimensionId, propertyCode, value, sasLocator, sasSecurityContext);

		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		_out.write_value(castArray(result), ((memberDtoArrayClass) != null ? memberDtoArrayClass : (memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));
		return _out;
	}

	private OutputStream getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler reply) throws Throwable {

		com.ralnoro.solutions.odcs.client.model.DimensionID sasDimensionId = (com.ralnoro.solutions.odcs.client.model.DimensionID) in.read_value(((dimensionIdClass) != null ? dimensionIdClass : (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID"))));

		// Reads a PropertyID value where the String variant reads a string; the reads before and
		// after it are the same.
		com.ralnoro.solutions.odcs.client.model.PropertyID sasPropertyId = (com.ralnoro.solutions.odcs.client.model.PropertyID) in.read_value(((propertyIdClass) != null ? propertyIdClass : (propertyIdClass = classForName("com.ralnoro.solutions.odcs.client.model.PropertyID"))));

		Object value = Util.readAny(in);

		com.ralnoro.solutions.odcs.client.model.Locator sasLocator = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value(((locatorClass) != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		MemberDTO[] result = target.getMembersWithProperty(sasDimensionId, sasPropertyId, value, sasLocator, sasSecurityContext);

		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		_out.write_value(castArray(result), ((memberDtoArrayClass) != null ? memberDtoArrayClass : (memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));
		return _out;
	}

	private OutputStream getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler reply) throws Throwable {

		// HierarchyID counterpart of the DimensionID and String variant; only the first read and
		// the overload called differ.
		com.ralnoro.solutions.odcs.client.model.HierarchyID sasHierarchyId = (com.ralnoro.solutions.odcs.client.model.HierarchyID) in.read_value(((hierarchyIdClass) != null ? hierarchyIdClass : (hierarchyIdClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID"))));

		String propertyCode = (String) in.read_value(((stringClass) != null ? stringClass : (stringClass = classForName("java.lang.String"))));

		Object value =  Util.readAny(in);

		com.ralnoro.solutions.odcs.client.model.Locator sasLocator = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value(((locatorClass) != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		// Overload chosen on target by the HierarchyID and String argument types.
		MemberDTO[] result = target.getMembersWithProperty(sasHierarchyId, propertyCode, value, sasLocator, sasSecurityContext);

		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		_out.write_value(castArray(result), ((memberDtoArrayClass) != null ? memberDtoArrayClass : (memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));
		return _out;
	}

	private OutputStream getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_PropertyID__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler reply) throws Throwable {

		// HierarchyID and PropertyID variant, the fourth combination of the getMembersWithProperty
		// overloads dispatched in _invoke.
		com.ralnoro.solutions.odcs.client.model.HierarchyID sasHierarchyID = (com.ralnoro.solutions.odcs.client.model.HierarchyID) in.read_value(((hierarchyIdClass) != null ? hierarchyIdClass : (hierarchyIdClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID"))));

		com.ralnoro.solutions.odcs.client.model.PropertyID sasPropertyId = (com.ralnoro.solutions.odcs.client.model.PropertyID) in.read_value(((propertyIdClass) != null ? propertyIdClass : (propertyIdClass = classForName("com.ralnoro.solutions.odcs.client.model.PropertyID"))));

		Object value = Util.readAny(in);

		com.ralnoro.solutions.odcs.client.model.Locator sasLocator = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value(((locatorClass) != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		MemberDTO[] result = target.getMembersWithProperty(sasHierarchyID, sasPropertyId, value, sasLocator, sasSecurityContext);

		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		_out.write_value(castArray(result), ((memberDtoArrayClass) != null ? memberDtoArrayClass : (memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));
		return _out;
	}

	private OutputStream getMembers__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler reply) throws Throwable {

		// Three-argument getMembers keyed by a dimension. Its siblings take a HierarchyID or an
		// Integer instead, and all three return MemberDTO[].
		DimensionID sasDimensionId = (DimensionID) in.read_value(((dimensionIdClass) != null ? dimensionIdClass : (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID"))));
		
		Locator sasLocator = (Locator) in.read_value(((locatorClass) != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		
		MemberDTO[] result = target.getMembers(sasDimensionId, sasLocator, sasSecurityContext);
		
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		out.write_value(castArray(result), ((memberDtoArrayClass) != null ? memberDtoArrayClass : (memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));
		
		return out;
	}

	private OutputStream getMembers__com_ralnoro_solutions_odcs_client_model_HierarchyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler reply) throws Throwable {

		HierarchyID sasHierarchyID = (HierarchyID) in.read_value(((hierarchyIdClass) != null ? hierarchyIdClass : (hierarchyIdClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID"))));

		Locator sasLocator = (Locator) in.read_value(((locatorClass) != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		// Overload chosen on target by the HierarchyID argument type.
		MemberDTO[] result = target.getMembers(sasHierarchyID, sasLocator, sasSecurityContext);

		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		out.write_value(castArray(result), ((memberDtoArrayClass) != null ? memberDtoArrayClass : (memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));
		return out;
	}

	private OutputStream getMembers__java_lang_Integer__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler reply) throws Throwable {
		// Integer-keyed getMembers; the Integer is read as a boxed value, as in the other Integer
		// overloads.
		Integer sasDimensionTypeIdIntegerValue = (Integer) in.read_value(((integerClass) != null ? integerClass : (integerClass = classForName("java.lang.Integer"))));

		Locator sasLocator = (Locator) in.read_value(((locatorClass) != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		MemberDTO[] result = target.getMembers(sasDimensionTypeIdIntegerValue, sasLocator, sasSecurityContext);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		out.write_value(castArray(result), ((memberDtoArrayClass) != null ? memberDtoArrayClass : (memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));
		return out;
	}

	private OutputStream getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler reply) throws Throwable {
		
		DimensionID sasDimensionId = (DimensionID) in.read_value(((dimensionIdClass) != null ? dimensionIdClass 
				: (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID"))));

		Locator sasLocator = (Locator) in.read_value(((locatorClass) != null ? locatorClass 
				: (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass 
				: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		
		// The DimensionID-only form returns a flat MemberPropertyValueDTO[].
		MemberPropertyValueDTO[] result = target.getPropertyValues(sasDimensionId, sasLocator, sasSecurityContext);
		
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		out.write_value(castArray(result), ((memberPropertyValueDtoArrayClass) != null ? memberPropertyValueDtoArrayClass : (memberPropertyValueDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;"))));
		return out;
	}

	private OutputStream getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler reply) throws Throwable {
		
		com.ralnoro.solutions.odcs.client.model.DimensionID sasDimensionId = (com.ralnoro.solutions.odcs.client.model.DimensionID) in.read_value(((dimensionIdClass) != null ? dimensionIdClass 
				: (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID"))));

		com.ralnoro.solutions.odcs.client.model.MemberID[] sasMemberIdArray = (com.ralnoro.solutions.odcs.client.model.MemberID[]) in.read_value(((memberIdArrayClass) != null ? memberIdArrayClass 
				: (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))));

		com.ralnoro.solutions.odcs.client.model.Locator sasLocator = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value(((locatorClass) != null ? locatorClass 
				: (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass 
				: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		
		// When member ids are given, the result is a two-dimensional array.
		MemberPropertyValueDTO[][] result = target.getPropertyValues(sasDimensionId, sasMemberIdArray, sasLocator, sasSecurityContext);
		
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Written with the "[[L" class so the client reads an array of arrays; using the
		// one-dimensional class here would not match the declared result type.
		out.write_value(castArray(result), ((memberPropertyValueDtoArrayArrayClass) != null ? memberPropertyValueDtoArrayArrayClass : (memberPropertyValueDtoArrayArrayClass = classForName("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;"))));
		return out;
	}

	/**
	 * Part of the Tie contract; returns whatever setTarget stored, or null before it has been
	 * called.
	 */
	public Remote getTarget() {
		return target;
	}

	private OutputStream hasFormulaMembers(InputStream in, ResponseHandler reply) throws Throwable {
		
		HierarchyID hierarchyID = (HierarchyID) in.read_value(((hierarchyIdClass) != null ? hierarchyIdClass 
				: (hierarchyIdClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID"))));

		// Read as a primitive at the same position as in getFormulaMembers; the cast has no
		// effect.
		boolean isLeafFlag = (boolean) in.read_boolean();

		Locator sasLocator = (Locator) in.read_value(((locatorClass) != null ? locatorClass 
				: (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))));

		SecurityContext sasSecurityContext = (SecurityContext) in.read_value((securityContextClass != null ? securityContextClass 
				: (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		
        // The primitive result needs no Serializable cast or class lookup.
        boolean flag = target.hasFormulaMembers(hierarchyID, isLeafFlag, sasLocator, sasSecurityContext);
        // Uses the plain CORBA output stream type, since only write_boolean is called and it needs
        // no 2.3 methods.
        org.omg.CORBA.portable.OutputStream out = (org.omg.CORBA.portable.OutputStream) reply.createReply();
        out.write_boolean(flag);
        return out;
	}

	private OutputStream isIdentical(InputStream in, ResponseHandler reply) throws Throwable {
		// The other EJBObject arrives as an object reference. read_Object with a Class asks for a
		// stub of that type, which is then cast to EJBObject.
		EJBObject obj = (EJBObject) in.read_Object(((ejbObjectClass) != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))));
		// Identity comparison is left to EJSWrapper; this handler only moves the boolean answer
		// onto the wire.
		boolean result = ((EJSWrapper) target).isIdentical(obj);
		OutputStream out = reply.createReply();
		out.write_boolean(result);
		return out;
	}

	public org.omg.CORBA.ORB orb() {
		// Reads the ORB from the delegate, so it depends on a delegate having been set, for
		// example by orb(ORB).
		return _orb();
	}

	public void orb(org.omg.CORBA.ORB orb) {
		// Registers this servant with the given ORB. The orb field is not assigned directly here;
		// it is updated only through _set_delegate.
		orb.connect(this);
	}

	/**
	 * remove is the only handler that writes a user exception reply instead of leaving its
	 * exception to _invoke.
	 */
	private OutputStream remove(InputStream in, ResponseHandler reply) throws Throwable {

		// Casts to EJSWrapper like the other EJBObject operations. Any failure other than
		// RemoveException still propagates to _invoke.
		try {
			((EJSWrapper) target).remove();
		} catch (RemoveException ex) {
			// A user exception reply starts with the exception's repository id string, which lets
			// the client side map the reply back to RemoveException.
			String exId = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
			out.write_string(exId);
			// The exception object itself follows the id, written as a value of class
			// RemoveException.
			out.write_value(ex, ((removeExceptionClass) != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException"))));
			return out;
		}

		// remove returns void, so on success an empty normal reply is sent.
		return reply.createReply();
	}

	public void setTarget(Remote target) {
		// The cast accepts only that bean type. Any other Remote fails here with
		// ClassCastException and target keeps its previous value.
		this.target = (EJSRemoteStatelessMemberFinder_83661d87) target;
	}

	/**
	 * The servant is itself the CORBA object, because it extends ObjectImpl.
	 */
	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	/**
	 * Class caches for the lazy lookups in the handlers. They are static, so all instances share
	 * them, and each is filled from its name string on first use. Until a handler runs, a field
	 * stays null.
	 */
	static Class removeExceptionClass;

	static Class ejbObjectClass;

	static Class dimensionTypeIdClass;

	/**
	 * Serves both MemberID[] arguments and the MemberID[] results of getFormulaMembers and
	 * getMemberIds.
	 */
	static Class memberIdArrayClass;

	static Class securityContextClass;

	/**
	 * Serves both String[] arguments and the String[] results of the member-code operations.
	 */
	static Class stringArrayClass;

	static Class timestampClass;

	static Class dimensionIdClass;

	static Class locatorClass;

	static Class memberDtoArrayClass;

	static Class integerClass;

	static Class hierarchyIdClass;

	static Class memberIdSetArrayClass;

	static Class memberPropertyValueDtoArrayClass;

	/**
	 * Class of the two-dimensional MemberPropertyValueDTO array; only the MemberID[] form of
	 * getPropertyValues uses it.
	 */
	static Class memberPropertyValueDtoArrayArrayClass;

	/**
	 * Single String, used for the property code in the getMembersWithProperty variants that take a
	 * String.
	 */
	static Class stringClass;

	static Class propertyIdClass;

	/**
	 * Single MemberID, used only by getLocalizations; array arguments use memberIdArrayClass.
	 */
	static Class memberIdClass;

	static Class localeIdArrayClass;

	static Class localizationArrayClass;
}
