/*
 * Serves PROVIDERFOLDERInterface requests through the dynamic skeleton interface. The ORB hands
 * each incoming request to invoke, which looks the operation name up in a static name-to-number
 * table and switches on that number. Each branch declares the expected in-arguments as typed Anys
 * in an NVList, lets the ServerRequest decode them, calls the matching operation on this, and
 * packs any return value back into the request. Byte arrays travel as octet sequences through
 * OctetSeqHelper, numbers as doubles, text as strings, and object arguments as tk_objref
 * references. The table and the switch must stay in step, so every name in the table needs a case
 * with the same number.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

/**
 * Abstract because it supplies only the request plumbing; a subclass, such as the delegating tie,
 * provides the PROVIDERFOLDERInterfaceOperations methods that each case calls on this.
 */
public abstract class PROVIDERFOLDERInterfacePOA extends DynamicImplementation implements
		PROVIDERFOLDERInterfaceOperations {

	/**
	 * get the stub.
	 * 
	 * @return PROVIDERFOLDERInterface
	 */
	public PROVIDERFOLDERInterface _this() {
		// Narrows the generic reference from _this_object into the typed interface through the
		// Helper; it depends on the servant's current POA context to produce that reference.
		return PROVIDERFOLDERInterfaceHelper.narrow(_this_object());
	}

	/**
	 * get the stub from a specific ORB.
	 * 
	 * @param orb -
	 *            the orb
	 * @return PROVIDERFOLDERInterface
	 */
	public PROVIDERFOLDERInterface _this(ORB orb) {
		// Passing the ORB lets the servant be bound to that ORB before the reference is made,
		// which is needed when it has not yet been used with one.
		return PROVIDERFOLDERInterfaceHelper.narrow(_this_object(orb));
	}

	/**
	 * Reports the repository ids of this interface whatever POA or object id is asked about, since
	 * one servant type serves only this interface.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectID) {
		return __ids;
	}

	/**
	 * The ORB calls this once per request. Each branch must call arguments exactly once before
	 * reading any argument or setting a result. Its NVList entries must match the operation's
	 * parameters in both order and type.
	 */
	public void invoke(ServerRequest _request) {
		//get the call pieces
		Integer _method = (Integer) _methodTable.get(_request.operation());

		// Names absent from the table fail with BAD_OPERATION carrying the requested name, so the
		// client gets a system exception rather than an empty reply. This includes names that
		// differ only in case, because the lookup is an exact string match.
		if (_method == null)
			throw new BAD_OPERATION(_request.operation());

		//now dispatch on pieces
		switch (_method.intValue()) {
			case 0: {
				// Operations with no parameters still pass an empty list to arguments, because the
				// request's arguments must be consumed before set_result may be called; the 0 is
				// only the initial size.
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				// The byte array from the implementation becomes the reply body, wrapped as an
				// octet sequence rather than a string or number.
				byte[] _result = this.getItems();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				OctetSeqHelper.insert(_resultAny, _result);
				// set_result may only follow arguments; each branch returns right after it, so no
				// other case runs for the same request.
				_request.set_result(_resultAny);

				return;
			}
			// Same shape as case 0, but the byte array comes from getSubfolders.
			case 1: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				byte[] _result = this.getSubfolders();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);

				return;
			}
			// Single-parameter branch: the Any is created empty and given only a type code, so the
			// ORB knows to decode an object reference into it.
			case 2: {
				NVList _params = _orb().create_list(0);
				Any $item = _orb().create_any();
				// The type must be set before arguments is called, or the ORB has no way to
				// unmarshal the incoming value into this Any.
				$item.type(_orb().get_primitive_tc(TCKind.tk_objref));

				//add in/inout args as hold Anys

				_params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				// The value is read only after arguments has filled the Any; extracting earlier
				// would find no value of the declared type and raise BAD_OPERATION.
				org.omg.CORBA.Object item = $item.extract_Object();

				// The double is placed in a double Any unchanged; this code attaches no meaning to
				// its value.
				double _result = this.addItem(item);

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			// Mirrors case 2 under the parameter name folder and calls addSubfolder; decoding goes
			// by position, and the name passed to add_value is descriptive.
			case 3: {
				NVList _params = _orb().create_list(0);
				Any $folder = _orb().create_any();
				$folder.type(_orb().get_primitive_tc(TCKind.tk_objref));

				//add in/inout args as hold Anys

				_params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				org.omg.CORBA.Object folder = $folder.extract_Object();

				double _result = this.addSubfolder(folder);

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			// Cases 4 and 5 repeat the object-reference pattern for removeItem and
			// removeSubfolder.
			case 4: {
				NVList _params = _orb().create_list(0);
				Any $item = _orb().create_any();
				$item.type(_orb().get_primitive_tc(TCKind.tk_objref));

				//add in/inout args as hold Anys

				_params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				org.omg.CORBA.Object item = $item.extract_Object();

				double _result = this.removeItem(item);

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			case 5: {
				NVList _params = _orb().create_list(0);
				Any $folder = _orb().create_any();
				$folder.type(_orb().get_primitive_tc(TCKind.tk_objref));

				//add in/inout args as hold Anys

				_params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				org.omg.CORBA.Object folder = $folder.extract_Object();

				double _result = this.removeSubfolder(folder);

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			// delete takes nothing and answers a double, so only an empty list is consumed.
			case 6: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = this.delete();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			// duplicate returns bytes, so its result goes out as an octet sequence like case 0.
			case 7: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				byte[] _result = this.duplicate();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);

				return;
			}
			// dsid arrives as tk_double and reaches saveValues as a plain double; nothing here
			// rounds it, so any fraction the client sends is kept.
			case 8: {
				NVList _params = _orb().create_list(0);
				Any $dsid = _orb().create_any();
				$dsid.type(_orb().get_primitive_tc(TCKind.tk_double));

				//add in/inout args as hold Anys

				_params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				double dsid = $dsid.extract_double();

				double _result = this.saveValues(dsid);

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			// Text results use insert_string, which types the reply as a string.
			case 9: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				String _result = this.getName();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);

				return;
			}
			// Void setters decode their one string and return without calling set_result, giving
			// the client a reply with no value.
			case 10: {
				NVList _params = _orb().create_list(0);
				Any $inName = _orb().create_any();
				$inName.type(_orb().get_primitive_tc(TCKind.tk_string));

				//add in/inout args as hold Anys

				_params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				String inName = $inName.extract_string();

				this.setName(inName);

				return;
			}
			case 11: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				String _result = this.getNotes();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);

				return;
			}
			case 12: {
				NVList _params = _orb().create_list(0);
				Any $innotes = _orb().create_any();
				$innotes.type(_orb().get_primitive_tc(TCKind.tk_string));

				//add in/inout args as hold Anys

				_params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				String innotes = $innotes.extract_string();

				this.setNotes(innotes);

				return;
			}
			// Two string parameters are added in the order inAction, then inDescription. The ORB
			// decodes them by position, so swapping the add_value calls would swap the values the
			// implementation receives.
			case 13: {
				NVList _params = _orb().create_list(0);
				Any $inAction = _orb().create_any();
				$inAction.type(_orb().get_primitive_tc(TCKind.tk_string));

				//add in/inout args as hold Anys

				_params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
				// The second Any needs its own type code as well; every parameter must be typed
				// before arguments runs.
				Any $inDescription = _orb().create_any();
				$inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));

				//add in/inout args as hold Anys

				_params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				String inAction = $inAction.extract_string();

				String inDescription = $inDescription.extract_string();

				// submitLogEntry returns nothing, so this branch only consumes the arguments.
				this.submitLogEntry(inAction, inDescription);

				return;
			}
			// list, like getURLs below, has no parameters and returns an octet sequence.
			case 14: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				byte[] _result = this.list();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);

				return;
			}
			case 15: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				byte[] _result = this.getURLs();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);

				return;
			}
			// addURL takes its URL as an object reference, not a string, so it shares the
			// tk_objref pattern of addItem.
			case 16: {
				NVList _params = _orb().create_list(0);
				Any $inURL = _orb().create_any();
				$inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));

				//add in/inout args as hold Anys

				_params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				org.omg.CORBA.Object inURL = $inURL.extract_Object();

				double _result = this.addURL(inURL);

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			// removeURL decodes its object reference the same way as addURL and answers a double.
			case 17: {
				NVList _params = _orb().create_list(0);
				Any $inURL = _orb().create_any();
				$inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));

				//add in/inout args as hold Anys

				_params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				org.omg.CORBA.Object inURL = $inURL.extract_Object();

				double _result = this.removeURL(inURL);

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			// clearURLs needs no argument and answers a double.
			case 18: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = this.clearURLs();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			// load is the only branch that combines a numeric argument with an octet-sequence
			// result.
			case 19: {
				NVList _params = _orb().create_list(0);
				Any $idx = _orb().create_any();
				$idx.type(_orb().get_primitive_tc(TCKind.tk_double));

				//add in/inout args as hold Anys

				_params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				double idx = $idx.extract_double();

				byte[] _result = this.load(idx);

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);

				return;
			}
			// Two doubles, idx then dsid, are decoded by position, and loadKeepOpen receives them
			// in that order.
			case 20: {
				NVList _params = _orb().create_list(0);
				Any $idx = _orb().create_any();
				$idx.type(_orb().get_primitive_tc(TCKind.tk_double));

				//add in/inout args as hold Anys

				_params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
				Any $dsid = _orb().create_any();
				$dsid.type(_orb().get_primitive_tc(TCKind.tk_double));

				//add in/inout args as hold Anys

				_params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				double idx = $idx.extract_double();

				double dsid = $dsid.extract_double();

				double _result = this.loadKeepOpen(idx, dsid);

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			// getParent returns bytes rather than a single object reference.
			case 21: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				byte[] _result = this.getParent();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);

				return;
			}
			// addParent, and removeParent in case 23, return nothing, so the client gets no status
			// value from them, unlike addItem.
			case 22: {
				NVList _params = _orb().create_list(0);
				Any $inParent = _orb().create_any();
				$inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));

				//add in/inout args as hold Anys

				_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				org.omg.CORBA.Object inParent = $inParent.extract_Object();

				this.addParent(inParent);

				return;
			}
			case 23: {
				NVList _params = _orb().create_list(0);
				Any $inParent = _orb().create_any();
				$inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));

				//add in/inout args as hold Anys

				_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				org.omg.CORBA.Object inParent = $inParent.extract_Object();

				this.removeParent(inParent);

				return;
			}
			// Cases 24 through 26 are parameterless calls that each return a double.
			case 24: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = this.getID();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			case 25: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = this.refresh();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			case 26: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = this.refreshParents();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			// getModuser returns text with no arguments.
			case 27: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				String _result = this.getModuser();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);

				return;
			}
			// auditLogFlag is carried as a double like the other numeric inputs, not as a boolean.
			case 28: {
				NVList _params = _orb().create_list(0);
				Any $auditLogFlag = _orb().create_any();
				$auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));

				//add in/inout args as hold Anys

				_params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				double auditLogFlag = $auditLogFlag.extract_double();

				double _result = this.saveWithAuditLogFlag(auditLogFlag);

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			// save and forceSave in case 30 take nothing and answer a double.
			case 29: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = this.save();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			case 30: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = this.forceSave();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			// Cases 31 through 35 are parameterless string getters.
			case 31: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				String _result = this.getDeleteFlag();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);

				return;
			}
			case 32: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				String _result = this.getCreated();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);

				return;
			}
			case 33: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				String _result = this.getModified();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);

				return;
			}
			case 34: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				String _result = this.getDeleted();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);

				return;
			}
			case 35: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				String _result = this.getSasSupplied();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);

				return;
			}
			// setSasSupplied is a void string setter like setName.
			case 36: {
				NVList _params = _orb().create_list(0);
				Any $inSasSupplied = _orb().create_any();
				$inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));

				//add in/inout args as hold Anys

				_params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				String inSasSupplied = $inSasSupplied.extract_string();

				this.setSasSupplied(inSasSupplied);

				return;
			}
			// Cases 37 and 38 are parameterless getters returning a double.
			case 37: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = this.getUpdateCount();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			case 38: {
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = this.getMasterId();

				//add result

				Any _resultAny = _orb().create_any();
				//insert result

				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				return;
			}
			// setMasterId is the last branch. A new operation needs a case here plus a table entry
			// below with the next free number, 40.
			case 39: {
				NVList _params = _orb().create_list(0);
				Any $inMasterId = _orb().create_any();
				$inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));

				//add in/inout args as hold Anys

				_params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				double inMasterId = $inMasterId.extract_double();

				this.setMasterId(inMasterId);

				return;
			}
		}
	}

	// Type strings for this class and its superclases
	private static String[] __ids = { PROVIDERFOLDERInterfaceHelper.id()};

	//get a method table
	private static Hashtable _methodTable = new Hashtable();
	static {
		// The static initializer fills the table once, when the class loads. Each number must
		// equal a case label in invoke. A name put twice would keep only its last number.
		_methodTable.put("getItems", new java.lang.Integer(0));
		_methodTable.put("getSubfolders", new java.lang.Integer(1));
		_methodTable.put("addItem", new java.lang.Integer(2));
		_methodTable.put("addSubfolder", new java.lang.Integer(3));
		_methodTable.put("removeItem", new java.lang.Integer(4));
		_methodTable.put("removeSubfolder", new java.lang.Integer(5));
		_methodTable.put("delete", new java.lang.Integer(6));
		_methodTable.put("duplicate", new java.lang.Integer(7));
		_methodTable.put("saveValues", new java.lang.Integer(8));
		_methodTable.put("getName", new java.lang.Integer(9));
		_methodTable.put("setName", new java.lang.Integer(10));
		_methodTable.put("getNotes", new java.lang.Integer(11));
		_methodTable.put("setNotes", new java.lang.Integer(12));
		_methodTable.put("submitLogEntry", new java.lang.Integer(13));
		_methodTable.put("list", new java.lang.Integer(14));
		_methodTable.put("getURLs", new java.lang.Integer(15));
		_methodTable.put("addURL", new java.lang.Integer(16));
		_methodTable.put("removeURL", new java.lang.Integer(17));
		_methodTable.put("clearURLs", new java.lang.Integer(18));
		// load and loadKeepOpen are separate keys, and lookup uses the exact string, so neither
		// matches the other.
		_methodTable.put("load", new java.lang.Integer(19));
		_methodTable.put("loadKeepOpen", new java.lang.Integer(20));
		_methodTable.put("getParent", new java.lang.Integer(21));
		_methodTable.put("addParent", new java.lang.Integer(22));
		_methodTable.put("removeParent", new java.lang.Integer(23));
		_methodTable.put("getID", new java.lang.Integer(24));
		_methodTable.put("refresh", new java.lang.Integer(25));
		_methodTable.put("refreshParents", new java.lang.Integer(26));
		_methodTable.put("getModuser", new java.lang.Integer(27));
		_methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(28));
		_methodTable.put("save", new java.lang.Integer(29));
		_methodTable.put("forceSave", new java.lang.Integer(30));
		_methodTable.put("getDeleteFlag", new java.lang.Integer(31));
		_methodTable.put("getCreated", new java.lang.Integer(32));
		_methodTable.put("getModified", new java.lang.Integer(33));
		_methodTable.put("getDeleted", new java.lang.Integer(34));
		_methodTable.put("getSasSupplied", new java.lang.Integer(35));
		_methodTable.put("setSasSupplied", new java.lang.Integer(36));
		_methodTable.put("getUpdateCount", new java.lang.Integer(37));
		_methodTable.put("getMasterId", new java.lang.Integer(38));
		// The highest number, 39, matches the last case: 40 entries numbered 0 to 39 with no gaps.
		_methodTable.put("setMasterId", new java.lang.Integer(39));
	}

} // class PROVIDERFOLDERInterfacePOA
