/*
 * Serves remote calls on a provider object through the CORBA dynamic skeleton interface, passing
 * each one to an abstract operation that a subclass implements. The ORB hands each incoming
 * request to invoke. invoke looks up the operation name in a static table to get an index, and the
 * matching case builds a typed argument list, lets the request fill it, calls the operation and
 * packs any return value into an Any. Results come back as doubles, strings or byte arrays sent as
 * octet sequences; operations without a result set none. The table and the repository id array are
 * static, so all servants of this class share them.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.provider;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

/**
 * Abstract base servant that supplies only request dispatch and reference creation. The operations
 * come from PROVIDERInterfaceOperations and must be written in a subclass, which is then activated
 * in a POA.
 */
public abstract class PROVIDERInterfacePOA extends DynamicImplementation implements PROVIDERInterfaceOperations {

	/**
	 * Gets this servant's object reference from the POA machinery and narrows it through the
	 * helper to the typed PROVIDERInterface, so callers can invoke operations on it like a remote
	 * stub.
	 */
	public PROVIDERInterface _this() {
		return PROVIDERInterfaceHelper.narrow(_this_object());
	}

	/**
	 * Same as the no-argument form, but passes the given ORB to _this_object, so the reference is
	 * obtained for that ORB.
	 */
	public PROVIDERInterface _this(ORB orb) {
		return PROVIDERInterfaceHelper.narrow(_this_object(orb));
	}

	/**
	 * The POA asks this for the repository ids the servant supports. The same one-element array is
	 * returned for any POA or object id, so every object served by this class reports only the
	 * PROVIDERInterface id.
	 */
	@Override
	public String[] _all_interfaces(POA poa, byte[] objectID) {
		return __ids;
	}

	/**
	 * The ORB calls this for each incoming request. Each branch follows the dynamic skeleton
	 * rules: arguments must be called exactly once, even for operations with no parameters, before
	 * the operation runs, and set_result may only come after it. All cases share the switch's
	 * single scope, which is why each local carries a numeric suffix.
	 */
	@Override
	public void invoke(ServerRequest _request) {
		// Example: a request named "load" maps to 32 and falls into the case that reads one double
		// and returns a byte array.
		Integer _method = (Integer) _methodTable.get(_request.operation());
		// An operation name missing from the table is rejected with a BAD_OPERATION system
		// exception carrying that name, and nothing more is read from the request.
		if (_method == null)
			throw new BAD_OPERATION(_request.operation());
		// There is no default branch. The table holds only indices 0 to 52 and each has a case, so
		// a found index always returns from inside the switch.
		switch (_method.intValue()) {
		case 0:
			// The list starts empty; create_list's argument is only an initial size, and one entry
			// is added below for each parameter.
			NVList _params = _orb().create_list(0);
			// IN
			Any $dsid = _orb().create_any();
			// The TypeCode must be set before the list goes to the request, because the ORB uses
			// it to decode the incoming value. Without it the value cannot be unmarshalled.
			$dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
			_params.add_value("dsid", $dsid, ARG_IN.value);
			// Fills every Any in the list from the request body; the extract calls below see data
			// only after this returns.
			_request.arguments(_params);
			// Extraction as a double works because the Any's type was set to tk_double above.
			double dsid = $dsid.extract_double();
			// The subclass implementation does the work. If it throws, no result is set and the
			// exception goes back to the caller through the ORB.
			double _result = this.saveValues(dsid);
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			// Setting the result is what carries the return value back. A new Any is created for
			// each call rather than reused.
			_request.set_result(_resultAny);
			return;
		case 1:
			// Operations without parameters still build and pass an empty list, because the
			// request requires arguments to be called once before a result can be set.
			NVList _params1 = _orb().create_list(0);

			_request.arguments(_params1);

			byte[] _result1 = this.getPrimaryApprover();
			Any _resultAny1 = _orb().create_any();
			// Byte array results are packed as an octet sequence through OctetSeqHelper, which
			// sets both the Any's type and its contents. The plain insert_ calls here cover only
			// doubles and strings.
			OctetSeqHelper.insert(_resultAny1, _result1);
			_request.set_result(_resultAny1);
			return;
		case 2:
			NVList _params2 = _orb().create_list(0);
			// IN
			Any $inContact = _orb().create_any();
			// Object parameters are decoded as generic references of kind tk_objref and passed to
			// the operation unnarrowed, as org.omg.CORBA.Object.
			$inContact.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params2.add_value("inContact", $inContact, ARG_IN.value);
			_request.arguments(_params2);
			// The reference is passed on exactly as extracted; this dispatcher makes no check of
			// it before the operation receives it.
			org.omg.CORBA.Object inContact = $inContact.extract_Object();

			double _result2 = this.setPrimaryApprover(inContact);
			Any _resultAny2 = _orb().create_any();
			_resultAny2.insert_double(_result2);
			_request.set_result(_resultAny2);
			return;
		case 3:
			NVList _params3 = _orb().create_list(0);

			_request.arguments(_params3);

			double _result3 = this.removePrimaryApprover();
			Any _resultAny3 = _orb().create_any();
			_resultAny3.insert_double(_result3);
			_request.set_result(_resultAny3);
			return;
		case 4:
			NVList _params4 = _orb().create_list(0);

			_request.arguments(_params4);

			byte[] _result4 = this.getPrimaryContact();
			Any _resultAny4 = _orb().create_any();
			OctetSeqHelper.insert(_resultAny4, _result4);
			_request.set_result(_resultAny4);
			return;
		case 5:
			NVList _params5 = _orb().create_list(0);
			// IN
			Any $inContact1 = _orb().create_any();
			$inContact1.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params5.add_value("inContact", $inContact1, ARG_IN.value);
			_request.arguments(_params5);
			org.omg.CORBA.Object inContact1 = $inContact1.extract_Object();

			double _result5 = this.setPrimaryContact(inContact1);
			Any _resultAny5 = _orb().create_any();
			_resultAny5.insert_double(_result5);
			_request.set_result(_resultAny5);
			return;
		case 6:
			NVList _params6 = _orb().create_list(0);

			_request.arguments(_params6);

			double _result6 = this.removePrimaryContact();
			Any _resultAny6 = _orb().create_any();
			_resultAny6.insert_double(_result6);
			_request.set_result(_resultAny6);
			return;
		case 7:
			NVList _params7 = _orb().create_list(0);

			_request.arguments(_params7);

			String _result7 = this.getIsInCatalog();
			Any _resultAny7 = _orb().create_any();
			// insert_string sets the Any's type to a string as well as its value, so string
			// results need no separate type call.
			_resultAny7.insert_string(_result7);
			_request.set_result(_resultAny7);
			return;
		case 8:
			NVList _params8 = _orb().create_list(0);
			// IN
			Any $inIsInCatalog = _orb().create_any();
			$inIsInCatalog.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params8.add_value("inIsInCatalog", $inIsInCatalog, ARG_IN.value);
			_request.arguments(_params8);
			String inIsInCatalog = $inIsInCatalog.extract_string();

			// Operations with no return value skip set_result, so the caller receives a void
			// reply.
			this.setIsInCatalog(inIsInCatalog);

			return;
		case 9:
			NVList _params9 = _orb().create_list(0);

			_request.arguments(_params9);

			this.putInContract();

			return;
		case 10:
			NVList _params10 = _orb().create_list(0);
			// IN
			Any $inEntity = _orb().create_any();
			$inEntity.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params10.add_value("inEntity", $inEntity, ARG_IN.value);
			_request.arguments(_params10);
			String inEntity = $inEntity.extract_string();

			this.setEntity(inEntity);

			return;
		case 11:
			NVList _params11 = _orb().create_list(0);

			_request.arguments(_params11);

			String _result11 = this.getEntity();
			Any _resultAny11 = _orb().create_any();
			_resultAny11.insert_string(_result11);
			_request.set_result(_resultAny11);
			return;
		case 12:
			NVList _params12 = _orb().create_list(0);

			_request.arguments(_params12);

			String _result12 = this.getCompany();
			Any _resultAny12 = _orb().create_any();
			_resultAny12.insert_string(_result12);
			_request.set_result(_resultAny12);
			return;
		case 13:
			NVList _params13 = _orb().create_list(0);
			// IN
			Any $inCompany = _orb().create_any();
			$inCompany.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params13.add_value("inCompany", $inCompany, ARG_IN.value);
			_request.arguments(_params13);
			String inCompany = $inCompany.extract_string();

			this.setCompany(inCompany);

			return;
		case 14:
			NVList _params14 = _orb().create_list(0);

			_request.arguments(_params14);

			byte[] _result14 = this.getContacts();
			Any _resultAny14 = _orb().create_any();
			OctetSeqHelper.insert(_resultAny14, _result14);
			_request.set_result(_resultAny14);
			return;
		case 15:
			NVList _params15 = _orb().create_list(0);
			// IN
			Any $inContact2 = _orb().create_any();
			$inContact2.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params15.add_value("inContact", $inContact2, ARG_IN.value);
			_request.arguments(_params15);
			org.omg.CORBA.Object inContact2 = $inContact2.extract_Object();

			// addContact receives the reference as given, and its double result goes straight back
			// to the caller with no check here.
			double _result15 = this.addContact(inContact2);
			Any _resultAny15 = _orb().create_any();
			_resultAny15.insert_double(_result15);
			_request.set_result(_resultAny15);
			return;
		case 16:
			NVList _params16 = _orb().create_list(0);
			// IN
			Any $inContact3 = _orb().create_any();
			$inContact3.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params16.add_value("inContact", $inContact3, ARG_IN.value);
			_request.arguments(_params16);
			org.omg.CORBA.Object inContact3 = $inContact3.extract_Object();

			double _result16 = this.removeContact(inContact3);
			Any _resultAny16 = _orb().create_any();
			_resultAny16.insert_double(_result16);
			_request.set_result(_resultAny16);
			return;
		case 17:
			NVList _params17 = _orb().create_list(0);

			_request.arguments(_params17);

			double _result17 = this.clearContacts();
			Any _resultAny17 = _orb().create_any();
			_resultAny17.insert_double(_result17);
			_request.set_result(_resultAny17);
			return;
		case 18:
			NVList _params18 = _orb().create_list(0);
			// IN
			Any $forContract = _orb().create_any();
			$forContract.type(_orb().get_primitive_tc(TCKind.tk_double));
			_params18.add_value("forContract", $forContract, ARG_IN.value);
			_request.arguments(_params18);
			double forContract = $forContract.extract_double();

			// forContract arrives as a double and the operation returns a byte array, so this case
			// combines the double decoding of case 0 with the octet sequence packing of case 1.
			byte[] _result18 = this.duplicateCatalogObject(forContract);
			Any _resultAny18 = _orb().create_any();
			OctetSeqHelper.insert(_resultAny18, _result18);
			_request.set_result(_resultAny18);
			return;
		case 19:
			NVList _params19 = _orb().create_list(0);

			_request.arguments(_params19);

			byte[] _result19 = this.duplicateToContractDomain();
			Any _resultAny19 = _orb().create_any();
			OctetSeqHelper.insert(_resultAny19, _result19);
			_request.set_result(_resultAny19);
			return;
		case 20:
			NVList _params20 = _orb().create_list(0);

			_request.arguments(_params20);

			byte[] _result20 = this.duplicate();
			Any _resultAny20 = _orb().create_any();
			OctetSeqHelper.insert(_resultAny20, _result20);
			_request.set_result(_resultAny20);
			return;
		case 21:
			NVList _params21 = _orb().create_list(0);

			_request.arguments(_params21);

			// delete returns a double like the other changing calls. This dispatcher changes no
			// state itself, so what deleting does is up to the subclass.
			double _result21 = this.delete();
			Any _resultAny21 = _orb().create_any();
			_resultAny21.insert_double(_result21);
			_request.set_result(_resultAny21);
			return;
		case 22:
			NVList _params22 = _orb().create_list(0);

			_request.arguments(_params22);

			String _result22 = this.getName();
			Any _resultAny22 = _orb().create_any();
			_resultAny22.insert_string(_result22);
			_request.set_result(_resultAny22);
			return;
		case 23:
			NVList _params23 = _orb().create_list(0);
			// IN
			Any $inName = _orb().create_any();
			$inName.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params23.add_value("inName", $inName, ARG_IN.value);
			_request.arguments(_params23);
			String inName = $inName.extract_string();

			this.setName(inName);

			return;
		case 24:
			NVList _params24 = _orb().create_list(0);

			_request.arguments(_params24);

			String _result24 = this.getNotes();
			Any _resultAny24 = _orb().create_any();
			_resultAny24.insert_string(_result24);
			_request.set_result(_resultAny24);
			return;
		case 25:
			NVList _params25 = _orb().create_list(0);
			// IN
			Any $innotes = _orb().create_any();
			$innotes.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params25.add_value("innotes", $innotes, ARG_IN.value);
			_request.arguments(_params25);
			String innotes = $innotes.extract_string();

			this.setNotes(innotes);

			return;
		case 26:
			NVList _params26 = _orb().create_list(0);
			// IN
			Any $inAction = _orb().create_any();
			$inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
			// With two inputs, the order of the add_value calls matters. The ORB fills entries by
			// position, so inAction must come before inDescription just as the operation declares
			// them, or the two strings would be swapped.
			_params26.add_value("inAction", $inAction, ARG_IN.value);
			// IN
			Any $inDescription = _orb().create_any();
			$inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params26.add_value("inDescription", $inDescription, ARG_IN.value);
			_request.arguments(_params26);
			// Both values are extracted only after arguments has filled the whole list.
			String inAction = $inAction.extract_string();
			String inDescription = $inDescription.extract_string();

			this.submitLogEntry(inAction, inDescription);

			return;
		case 27:
			NVList _params27 = _orb().create_list(0);

			_request.arguments(_params27);

			byte[] _result27 = this.list();
			Any _resultAny27 = _orb().create_any();
			OctetSeqHelper.insert(_resultAny27, _result27);
			_request.set_result(_resultAny27);
			return;
		case 28:
			NVList _params28 = _orb().create_list(0);

			_request.arguments(_params28);

			byte[] _result28 = this.getURLs();
			Any _resultAny28 = _orb().create_any();
			OctetSeqHelper.insert(_resultAny28, _result28);
			_request.set_result(_resultAny28);
			return;
		case 29:
			NVList _params29 = _orb().create_list(0);
			// IN
			Any $inURL = _orb().create_any();
			// The URL parameter is an object reference, not a string, so it is decoded with
			// tk_objref in the same way as the contact and parent parameters.
			$inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params29.add_value("inURL", $inURL, ARG_IN.value);
			_request.arguments(_params29);
			org.omg.CORBA.Object inURL = $inURL.extract_Object();

			double _result29 = this.addURL(inURL);
			Any _resultAny29 = _orb().create_any();
			_resultAny29.insert_double(_result29);
			_request.set_result(_resultAny29);
			return;
		case 30:
			NVList _params30 = _orb().create_list(0);
			// IN
			Any $inURL1 = _orb().create_any();
			$inURL1.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params30.add_value("inURL", $inURL1, ARG_IN.value);
			_request.arguments(_params30);
			org.omg.CORBA.Object inURL1 = $inURL1.extract_Object();

			double _result30 = this.removeURL(inURL1);
			Any _resultAny30 = _orb().create_any();
			_resultAny30.insert_double(_result30);
			_request.set_result(_resultAny30);
			return;
		case 31:
			NVList _params31 = _orb().create_list(0);

			_request.arguments(_params31);

			double _result31 = this.clearURLs();
			Any _resultAny31 = _orb().create_any();
			_resultAny31.insert_double(_result31);
			_request.set_result(_resultAny31);
			return;
		case 32:
			NVList _params32 = _orb().create_list(0);
			// IN
			Any $idx = _orb().create_any();
			$idx.type(_orb().get_primitive_tc(TCKind.tk_double));
			_params32.add_value("idx", $idx, ARG_IN.value);
			_request.arguments(_params32);
			double idx = $idx.extract_double();

			byte[] _result32 = this.load(idx);
			Any _resultAny32 = _orb().create_any();
			OctetSeqHelper.insert(_resultAny32, _result32);
			_request.set_result(_resultAny32);
			return;
		case 33:
			NVList _params33 = _orb().create_list(0);
			// IN
			Any $idx1 = _orb().create_any();
			$idx1.type(_orb().get_primitive_tc(TCKind.tk_double));
			// idx is added first and dsid second. This must match the declared parameter order:
			// both are doubles, so a swap would decode without error but pass the wrong numbers.
			_params33.add_value("idx", $idx1, ARG_IN.value);
			// IN
			Any $dsid1 = _orb().create_any();
			$dsid1.type(_orb().get_primitive_tc(TCKind.tk_double));
			_params33.add_value("dsid", $dsid1, ARG_IN.value);
			_request.arguments(_params33);
			double idx1 = $idx1.extract_double();
			double dsid1 = $dsid1.extract_double();

			double _result33 = this.loadKeepOpen(idx1, dsid1);
			Any _resultAny33 = _orb().create_any();
			_resultAny33.insert_double(_result33);
			_request.set_result(_resultAny33);
			return;
		case 34:
			NVList _params34 = _orb().create_list(0);

			_request.arguments(_params34);

			byte[] _result34 = this.getParent();
			Any _resultAny34 = _orb().create_any();
			OctetSeqHelper.insert(_resultAny34, _result34);
			_request.set_result(_resultAny34);
			return;
		case 35:
			NVList _params35 = _orb().create_list(0);
			// IN
			Any $inParent = _orb().create_any();
			$inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params35.add_value("inParent", $inParent, ARG_IN.value);
			_request.arguments(_params35);
			org.omg.CORBA.Object inParent = $inParent.extract_Object();

			// addParent and removeParent return nothing, so their callers get no value back. The
			// contact and URL add and remove cases, by contrast, return a double.
			this.addParent(inParent);

			return;
		case 36:
			NVList _params36 = _orb().create_list(0);
			// IN
			Any $inParent1 = _orb().create_any();
			$inParent1.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params36.add_value("inParent", $inParent1, ARG_IN.value);
			_request.arguments(_params36);
			org.omg.CORBA.Object inParent1 = $inParent1.extract_Object();

			this.removeParent(inParent1);

			return;
		case 37:
			NVList _params37 = _orb().create_list(0);

			_request.arguments(_params37);

			double _result37 = this.getID();
			Any _resultAny37 = _orb().create_any();
			_resultAny37.insert_double(_result37);
			_request.set_result(_resultAny37);
			return;
		case 38:
			NVList _params38 = _orb().create_list(0);

			_request.arguments(_params38);

			double _result38 = this.refresh();
			Any _resultAny38 = _orb().create_any();
			_resultAny38.insert_double(_result38);
			_request.set_result(_resultAny38);
			return;
		case 39:
			NVList _params39 = _orb().create_list(0);

			_request.arguments(_params39);

			double _result39 = this.refreshParents();
			Any _resultAny39 = _orb().create_any();
			_resultAny39.insert_double(_result39);
			_request.set_result(_resultAny39);
			return;
		case 40:
			NVList _params40 = _orb().create_list(0);

			_request.arguments(_params40);

			String _result40 = this.getModuser();
			Any _resultAny40 = _orb().create_any();
			_resultAny40.insert_string(_result40);
			_request.set_result(_resultAny40);
			return;
		case 41:
			NVList _params41 = _orb().create_list(0);
			// IN
			Any $auditLogFlag = _orb().create_any();
			$auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
			_params41.add_value("auditLogFlag", $auditLogFlag, ARG_IN.value);
			_request.arguments(_params41);
			double auditLogFlag = $auditLogFlag.extract_double();

			// Every numeric parameter in this dispatcher is a double, the audit flag included; how
			// its value is read is up to the implementation.
			double _result41 = this.saveWithAuditLogFlag(auditLogFlag);
			Any _resultAny41 = _orb().create_any();
			_resultAny41.insert_double(_result41);
			_request.set_result(_resultAny41);
			return;
		case 42:
			NVList _params42 = _orb().create_list(0);

			_request.arguments(_params42);

			double _result42 = this.save();
			Any _resultAny42 = _orb().create_any();
			_resultAny42.insert_double(_result42);
			_request.set_result(_resultAny42);
			return;
		case 43:
			NVList _params43 = _orb().create_list(0);

			_request.arguments(_params43);

			double _result43 = this.forceSave();
			Any _resultAny43 = _orb().create_any();
			_resultAny43.insert_double(_result43);
			_request.set_result(_resultAny43);
			return;
		case 44:
			NVList _params44 = _orb().create_list(0);

			_request.arguments(_params44);

			String _result44 = this.getDeleteFlag();
			Any _resultAny44 = _orb().create_any();
			_resultAny44.insert_string(_result44);
			_request.set_result(_resultAny44);
			return;
		case 45:
			NVList _params45 = _orb().create_list(0);

			_request.arguments(_params45);

			String _result45 = this.getCreated();
			Any _resultAny45 = _orb().create_any();
			_resultAny45.insert_string(_result45);
			_request.set_result(_resultAny45);
			return;
		case 46:
			NVList _params46 = _orb().create_list(0);

			_request.arguments(_params46);

			String _result46 = this.getModified();
			Any _resultAny46 = _orb().create_any();
			_resultAny46.insert_string(_result46);
			_request.set_result(_resultAny46);
			return;
		case 47:
			NVList _params47 = _orb().create_list(0);

			_request.arguments(_params47);

			String _result47 = this.getDeleted();
			Any _resultAny47 = _orb().create_any();
			_resultAny47.insert_string(_result47);
			_request.set_result(_resultAny47);
			return;
		case 48:
			NVList _params48 = _orb().create_list(0);

			_request.arguments(_params48);

			String _result48 = this.getSasSupplied();
			Any _resultAny48 = _orb().create_any();
			_resultAny48.insert_string(_result48);
			_request.set_result(_resultAny48);
			return;
		case 49:
			NVList _params49 = _orb().create_list(0);
			// IN
			Any $inSasSupplied = _orb().create_any();
			$inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params49.add_value("inSasSupplied", $inSasSupplied, ARG_IN.value);
			_request.arguments(_params49);
			String inSasSupplied = $inSasSupplied.extract_string();

			this.setSasSupplied(inSasSupplied);

			return;
		case 50:
			NVList _params50 = _orb().create_list(0);

			_request.arguments(_params50);

			// Counts and ids such as this one and getMasterId come back as doubles, the same type
			// used for every numeric value in this interface.
			double _result50 = this.getUpdateCount();
			Any _resultAny50 = _orb().create_any();
			_resultAny50.insert_double(_result50);
			_request.set_result(_resultAny50);
			return;
		case 51:
			NVList _params51 = _orb().create_list(0);

			_request.arguments(_params51);

			double _result51 = this.getMasterId();
			Any _resultAny51 = _orb().create_any();
			_resultAny51.insert_double(_result51);
			_request.set_result(_resultAny51);
			return;
		case 52:
			NVList _params52 = _orb().create_list(0);
			// IN
			Any $inMasterId = _orb().create_any();
			$inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
			_params52.add_value("inMasterId", $inMasterId, ARG_IN.value);
			_request.arguments(_params52);
			double inMasterId = $inMasterId.extract_double();

			this.setMasterId(inMasterId);

			// Returning ends the request; the ORB sends the reply after invoke returns.
			return;
		}
	}

	/**
	 * Holds the single repository id taken from the helper. All instances share it, and
	 * _all_interfaces hands it out directly.
	 */
	private static String[] __ids = { PROVIDERInterfaceHelper.id() };

	// Maps each operation name to its dispatch index in invoke
	private static Hashtable _methodTable = new Hashtable();
	static {
		// Each index here must match its case label in invoke; renumbering an entry without moving
		// its case would run a different operation. Keys are exact operation names as they arrive
		// in the request, so lookups are case sensitive.
		_methodTable.put("saveValues", new Integer(0));
		_methodTable.put("getPrimaryApprover", new Integer(1));
		_methodTable.put("setPrimaryApprover", new Integer(2));
		_methodTable.put("removePrimaryApprover", new Integer(3));
		_methodTable.put("getPrimaryContact", new Integer(4));
		_methodTable.put("setPrimaryContact", new Integer(5));
		_methodTable.put("removePrimaryContact", new Integer(6));
		_methodTable.put("getIsInCatalog", new Integer(7));
		_methodTable.put("setIsInCatalog", new Integer(8));
		_methodTable.put("putInContract", new Integer(9));
		_methodTable.put("setEntity", new Integer(10));
		_methodTable.put("getEntity", new Integer(11));
		_methodTable.put("getCompany", new Integer(12));
		_methodTable.put("setCompany", new Integer(13));
		_methodTable.put("getContacts", new Integer(14));
		_methodTable.put("addContact", new Integer(15));
		_methodTable.put("removeContact", new Integer(16));
		_methodTable.put("clearContacts", new Integer(17));
		_methodTable.put("duplicateCatalogObject", new Integer(18));
		_methodTable.put("duplicateToContractDomain", new Integer(19));
		_methodTable.put("duplicate", new Integer(20));
		_methodTable.put("delete", new Integer(21));
		_methodTable.put("getName", new Integer(22));
		_methodTable.put("setName", new Integer(23));
		_methodTable.put("getNotes", new Integer(24));
		_methodTable.put("setNotes", new Integer(25));
		_methodTable.put("submitLogEntry", new Integer(26));
		_methodTable.put("list", new Integer(27));
		_methodTable.put("getURLs", new Integer(28));
		_methodTable.put("addURL", new Integer(29));
		_methodTable.put("removeURL", new Integer(30));
		_methodTable.put("clearURLs", new Integer(31));
		_methodTable.put("load", new Integer(32));
		_methodTable.put("loadKeepOpen", new Integer(33));
		_methodTable.put("getParent", new Integer(34));
		_methodTable.put("addParent", new Integer(35));
		_methodTable.put("removeParent", new Integer(36));
		_methodTable.put("getID", new Integer(37));
		_methodTable.put("refresh", new Integer(38));
		_methodTable.put("refreshParents", new Integer(39));
		_methodTable.put("getModuser", new Integer(40));
		_methodTable.put("saveWithAuditLogFlag", new Integer(41));
		_methodTable.put("save", new Integer(42));
		_methodTable.put("forceSave", new Integer(43));
		_methodTable.put("getDeleteFlag", new Integer(44));
		_methodTable.put("getCreated", new Integer(45));
		_methodTable.put("getModified", new Integer(46));
		_methodTable.put("getDeleted", new Integer(47));
		_methodTable.put("getSasSupplied", new Integer(48));
		_methodTable.put("setSasSupplied", new Integer(49));
		_methodTable.put("getUpdateCount", new Integer(50));
		_methodTable.put("getMasterId", new Integer(51));
		// setMasterId has the highest index, 52, which is the last case in invoke. A new operation
		// needs both a new entry here and a new case there.
		_methodTable.put("setMasterId", new Integer(52));
	}
}
