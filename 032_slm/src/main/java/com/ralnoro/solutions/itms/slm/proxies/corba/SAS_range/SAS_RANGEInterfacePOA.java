/*
 * Receives requests for the remote object through the Dynamic Skeleton Interface and routes them
 * to abstract methods that a subclass implements. invoke looks up the operation name in the static
 * method table and builds a named value list of typed Any entries, which the ORB fills from the
 * request. It then extracts the arguments, calls the matching method and wraps any return value in
 * an Any for the reply. Strings and doubles use the Any's own insert and extract calls, byte
 * arrays go through OctetSeqHelper, and object references use the objref type code.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_range;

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
 * Extending DynamicImplementation makes the ORB deliver every call to invoke, while the Operations
 * interface obliges a subclass to supply each abstract method the switch calls.
 */
public abstract class SAS_RANGEInterfacePOA extends DynamicImplementation
		implements SAS_RANGEInterfaceOperations {
	/**
	 * Returns this servant's reference through the public helper narrow, which checks the
	 * repository id with _is_a before wrapping the reference in a stub, unless the reference
	 * already implements the interface.
	 */
	public SAS_RANGEInterface _this() {
		return SAS_RANGEInterfaceHelper.narrow(_this_object());
	}

	/**
	 * Same as _this, but the reference is obtained against the given ORB rather than the one the
	 * servant is already tied to.
	 */
	public SAS_RANGEInterface _this(ORB orb) {
		return SAS_RANGEInterfaceHelper.narrow(_this_object(orb));
	}

	/**
	 * Holds the only repository id this servant reports; it comes from the helper, so it matches
	 * the id that narrow checks with _is_a.
	 */
	private static String[] __ids = { SAS_RANGEInterfaceHelper.id() };

	/**
	 * Ignores both the POA and the object id and returns the same array object on every call.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId) {
		return __ids;
	}

	/**
	 * Each branch follows one order. It creates the NVList, adds one typed Any per parameter with
	 * flag 1 (ARG_IN) in the operation's parameter order, and passes the list to
	 * _request.arguments so the ORB fills the Anys. It then extracts the values, calls the
	 * abstract method and sets a result only for non-void operations. Exceptions thrown by the
	 * abstract method are not caught here and leave invoke.
	 */
	public void invoke(ServerRequest _request) {
		// The lookup is an exact, case-sensitive match on the operation name the client sent.
		Integer _method = _methodTable.get(_request.operation());

		// An unknown name, such as a misspelled operation or one missing from the table, is
		// rejected with BAD_OPERATION carrying that name before any arguments are read.
		if (_method == null) {
			throw new BAD_OPERATION(_request.operation());
		}

		// The number from the table picks the branch, so each table value must equal the case
		// label of the operation with that name.
		switch (_method.intValue()) {
			case 0:
				// DSI: public abstract double saveValues(double dsid);
				{

					// The count given to create_list only sizes the list at the start; add_value
					// appends entries, so it does not limit the number of parameters.
					NVList _params = _orb().create_list(0);

					Any dsidAny = _orb().create_any();
					// The ORB decodes the incoming parameter with the type code set here, so it
					// must match the double the client sends.
					dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value("dsid", dsidAny, 1);

					// The Anys hold values only after this call, so extraction must follow it; a
					// ServerRequest expects arguments() exactly once, before set_result.
					_request.arguments(_params);

					// call abstract method
					double dsid = dsidAny.extract_double();

					double _result = 0;
					_result = saveValues(dsid);

					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);
					break;
				}

			// Getter branches still pass an empty list to arguments(), because the request needs
			// that call even when there is nothing to read. The returned String goes into the
			// reply through insert_string.
			case 1:
				// DSI: public abstract string getColor()
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					String _result = null;
					_result = getColor();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					break;
				}

			// Setter branches read one string and call the setter. They never call set_result, so
			// the reply carries no return value, as the void signature requires.
			case 2:
				// DSI: public abstract void setColor(string incolor)
				{

					NVList _params = _orb().create_list(0);

					Any incolorAny = _orb().create_any();
					incolorAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value("incolor", incolorAny, 1);

					_request.arguments(_params);

					// call abstract method
					String incolor = incolorAny.extract_string();
					setColor(incolor);
					break;
				}

			case 3:
				// DSI: public abstract string getHigh()
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					String _result = null;
					// As with the other string getters, whatever getHigh returns is sent as is,
					// including text that is not a number; this layer does no parsing or range
					// checking.
					_result = getHigh();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 4:
				// DSI: public abstract void setHigh(string inhigh)
				{

					NVList _params = _orb().create_list(0);

					Any inhighAny = _orb().create_any();
					inhighAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					// The name "inhigh" only labels the list entry. The ORB fills entries by their
					// position in the request, so the name need not match anything on the client
					// side.
					_params.add_value("inhigh", inhighAny, 1);

					_request.arguments(_params);

					// call abstract method
					String inhigh = inhighAny.extract_string();
					setHigh(inhigh);

					break;
				}

			case 5:
				// DSI: public abstract string getHighOperator()
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					String _result = null;
					// The operator travels as free text; no set of allowed operator strings is
					// enforced in this dispatcher.
					_result = getHighOperator();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 6:
				// DSI: public abstract void
				// setHighOperator(string inHighOperator)
				{

					NVList _params = _orb().create_list(0);

					Any inHighOperatorAny = _orb().create_any();
					inHighOperatorAny.type(_orb().get_primitive_tc(
							TCKind.tk_string));
					_params.add_value("inHighOperator", inHighOperatorAny, 1);

					_request.arguments(_params);

					// call abstract method
					String inHighOperator = inHighOperatorAny.extract_string();
					// An empty operator string is passed on to setHighOperator without any check
					// here.
					setHighOperator(inHighOperator);

					break;
				}

			case 7:
				// DSI: public abstract string getLowOperator()
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					String _result = null;
					_result = getLowOperator();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 8:
				// DSI: public abstract void
				// setLowOperator(string inLowOperator)
				{

					NVList _params = _orb().create_list(0);

					Any inLowOperatorAny = _orb().create_any();
					inLowOperatorAny
							.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value("inLowOperator", inLowOperatorAny, 1);

					_request.arguments(_params);

					// call abstract method
					String inLowOperator = inLowOperatorAny.extract_string();
					setLowOperator(inLowOperator);

					break;
				}

			case 9:
				// DSI: public abstract string getLabel()
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					String _result = null;
					_result = getLabel();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 10:
				// DSI: public abstract void setLabel(string inlabel)
				{

					NVList _params = _orb().create_list(0);

					Any inlabelAny = _orb().create_any();
					inlabelAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value("inlabel", inlabelAny, 1);

					_request.arguments(_params);

					// call abstract method
					String inlabel = inlabelAny.extract_string();
					setLabel(inlabel);

					break;
				}

			case 11:
				// DSI: public abstract string getLow()
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					String _result = null;
					_result = getLow();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 12:
				// DSI: public abstract void setLow(string inlow)
				{

					NVList _params = _orb().create_list(0);

					Any inlowAny = _orb().create_any();
					inlowAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value("inlow", inlowAny, 1);

					_request.arguments(_params);

					// call abstract method
					String inlow = inlowAny.extract_string();
					// Low and high arrive in separate requests, so this dispatcher never compares
					// a new low with the current high.
					setLow(inlow);

					break;
				}

			case 13:
				// DSI: public abstract string getScore()
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					String _result = null;
					_result = getScore();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 14:
				// DSI: public abstract void setScore(string inscore)
				{

					NVList _params = _orb().create_list(0);

					Any inscoreAny = _orb().create_any();
					inscoreAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value("inscore", inscoreAny, 1);

					_request.arguments(_params);

					// call abstract method
					String inscore = inscoreAny.extract_string();
					// The score travels as a string rather than a number, so no numeric conversion
					// or rounding happens on the way in.
					setScore(inscore);

					break;
				}

			case 15:
				// DSI: public abstract byte[] load(double idx);
				{

					NVList _params = _orb().create_list(0);

					Any idxAny = _orb().create_any();
					idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value("idx", idxAny, 1);

					_request.arguments(_params);

					// call abstract method
					double idx = idxAny.extract_double();

					byte[] _result = null;
					_result = load(idx);

					Any _resultAny = _orb().create_any();
					// The byte array from load is wrapped by OctetSeqHelper, so the reply carries
					// an octet-sequence type code; the double index was read from the request
					// first.
					OctetSeqHelper.insert(_resultAny, _result);
					_request.set_result(_resultAny);

					break;
				}

			case 16:
				// DSI: public abstract double loadKeepOpen(double idx, double
				// dsid);
				{

					NVList _params = _orb().create_list(0);

					Any idxAny = _orb().create_any();
					idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value("idx", idxAny, 1);

					Any dsidAny = _orb().create_any();
					dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
					// Both parameters are doubles, so only the order of the add_value calls tells
					// them apart: idx is filled from the first request argument and dsid from the
					// second. Swapping these two calls would silently swap the values, so a call
					// with idx 5 and dsid 2 would arrive as idx 2 and dsid 5.
					_params.add_value("dsid", dsidAny, 1);

					_request.arguments(_params);

					// call abstract method
					double idx = idxAny.extract_double();
					double dsid = dsidAny.extract_double();

					double _result = 0;
					_result = loadKeepOpen(idx, dsid);

					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 17:
				// DSI: public abstract byte[] getParent();
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					byte[] _result = null;
					_result = getParent();

					Any _resultAny = _orb().create_any();
					// Same octet-sequence wrapping as load; the bytes returned by getParent are
					// not inspected here.
					OctetSeqHelper.insert(_resultAny, _result);
					_request.set_result(_resultAny);

					break;
				}

			case 18:
				// DSI: public abstract void addParent(Object inParent);
				{

					NVList _params = _orb().create_list(0);

					Any inParentAny = _orb().create_any();
					// The tk_objref type code makes the ORB decode an object reference.
					// extract_Object yields a plain org.omg.CORBA.Object, which goes to addParent
					// without narrowing, so the subclass decides which types it accepts.
					inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
					_params.add_value("inParent", inParentAny, 1);

					_request.arguments(_params);

					// call abstract method
					org.omg.CORBA.Object inParent = inParentAny.extract_Object();
					addParent(inParent);

					break;
				}

			case 19:
				// DSI: public abstract void removeParent(Object inParent);
				{

					NVList _params = _orb().create_list(0);

					Any inParentAny = _orb().create_any();
					// Decoded exactly as in addParent; the reference reaches removeParent without
					// narrowing or comparison here.
					inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
					_params.add_value("inParent", inParentAny, 1);

					_request.arguments(_params);

					// call abstract method
					org.omg.CORBA.Object inParent = inParentAny.extract_Object();
					removeParent(inParent);

					break;
				}

			case 20:
				// DSI: public abstract double getID();
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					double _result = 0;
					_result = getID();

					Any _resultAny = _orb().create_any();
					// The id travels as a double, so a whole-number id stays exact only up to
					// 2^53; above that, a double cannot represent every integer.
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 21:
				// DSI: public abstract double refresh();
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					double _result = 0;
					// refresh and refreshParents take no parameters; their double return values
					// are passed back without interpretation.
					_result = refresh();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 22:
				// DSI: public abstract double refreshParents();
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					double _result = 0;
					_result = refreshParents();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 23:
				// DSI: public abstract string getModuser();
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					String _result = null;
					// getModuser is a parameterless string getter with no setter entry in the
					// method table.
					_result = getModuser();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 24:
				// DSI: public abstract void submitLogEntry(string inAction,
				// string inDescription);
				{

					NVList _params = _orb().create_list(0);

					Any inActionAny = _orb().create_any();
					inActionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value("inAction", inActionAny, 1);

					Any inDescriptionAny = _orb().create_any();
					inDescriptionAny.type(_orb().get_primitive_tc(
							TCKind.tk_string));
					// Two strings in a row: inAction is added before inDescription so the first
					// request argument lands in inAction, the same positional rule as in
					// loadKeepOpen.
					_params.add_value("inDescription", inDescriptionAny, 1);

					_request.arguments(_params);

					// call abstract method
					String inAction = inActionAny.extract_string();
					String inDescription = inDescriptionAny.extract_string();
					submitLogEntry(inAction, inDescription);

					break;
				}

			case 25:
				// DSI: public abstract double saveWithAuditLogFlag(double
				// auditLogFlag);
				{

					NVList _params = _orb().create_list(0);

					Any auditLogFlagAny = _orb().create_any();
					// The audit flag arrives as a double, not a boolean, and any number the client
					// sends, for example 1.0, reaches saveWithAuditLogFlag unchanged.
					auditLogFlagAny
							.type(_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value("auditLogFlag", auditLogFlagAny, 1);

					_request.arguments(_params);

					// call abstract method
					double auditLogFlag = auditLogFlagAny.extract_double();

					double _result = 0;
					_result = saveWithAuditLogFlag(auditLogFlag);

					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					break;
				}

			// save and forceSave share the same parameterless, double-returning shape here, so any
			// difference between them lies only in the subclass methods.
			case 26:
				// DSI: public abstract double save();
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					double _result = 0;
					_result = save();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 27:
				// DSI: public abstract double forceSave()
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					double _result = 0;
					_result = forceSave();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					break;
				}

			// The delete flag and the created, modified and deleted values can only be read
			// through this dispatcher, because the table has no setter names for them.
			case 28:
				// DSI: public abstract string getDeleteFlag();
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					String _result = null;
					_result = getDeleteFlag();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 29:
				// DSI: public abstract string getCreated();
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					String _result = null;
					_result = getCreated();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 30:
				// DSI: public abstract string getModified();
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					String _result = null;
					_result = getModified();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 31:
				// DSI: public abstract string getDeleted();
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					String _result = null;
					_result = getDeleted();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 32:
				// DSI: public abstract string getSasSupplied();
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					String _result = null;
					_result = getSasSupplied();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 33:
				// DSI: public abstract void setSasSupplied(string
				// inSasSupplied);
				{

					NVList _params = _orb().create_list(0);

					Any inSasSuppliedAny = _orb().create_any();
					inSasSuppliedAny.type(_orb()
							.get_primitive_tc(TCKind.tk_string));
					_params.add_value("inSasSupplied", inSasSuppliedAny, 1);

					_request.arguments(_params);

					// call abstract method
					String inSasSupplied = inSasSuppliedAny.extract_string();
					setSasSupplied(inSasSupplied);

					break;
				}

			case 34:
				// DSI: public abstract double getUpdateCount();
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					double _result = 0;
					// The update count is sent as a double, even when it is a whole number.
					_result = getUpdateCount();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 35:
				// DSI: public abstract double getMasterId();
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					double _result = 0;
					_result = getMasterId();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 36:
				// DSI: public abstract void setMasterId(double inMasterId);
				{

					NVList _params = _orb().create_list(0);

					Any inMasterIdAny = _orb().create_any();
					inMasterIdAny
							.type(_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value("inMasterId", inMasterIdAny, 1);

					_request.arguments(_params);

					// call abstract method
					double inMasterId = inMasterIdAny.extract_double();
					setMasterId(inMasterId);

					break;
				}

			case 37:
				// DSI: public abstract double delete();
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					double _result = 0;
					// delete returns a double like save, and the dispatcher treats no value
					// specially.
					_result = delete();

					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					break;
				}

			case 38:
				// DSI: public abstract byte[] duplicate();
				{

					NVList _params = _orb().create_list(0);

					_request.arguments(_params);

					// call abstract method
					byte[] _result = null;
					_result = duplicate();

					// duplicate's bytes leave through OctetSeqHelper like those of load and
					// getParent; these three are the only operations here that return byte arrays.
					Any _resultAny = _orb().create_any();
					OctetSeqHelper.insert(_resultAny, _result);
					_request.set_result(_resultAny);

					break;
				}
		}
	}

	/**
	 * Maps each operation name a client may send to the case label that handles it; the static
	 * block fills it once at class load, and invoke afterwards only reads it.
	 */
	private static Hashtable<String, Integer> _methodTable = new Hashtable<String, Integer>();

	static {
		// Each key must be the exact operation name clients send, and each number the case label
		// for it; "saveValues" maps to 0, so its requests run the first branch. A duplicate key
		// would replace the earlier number.
		_methodTable.put("saveValues", new Integer(0));
		_methodTable.put("getColor", new Integer(1));
		_methodTable.put("setColor", new Integer(2));
		_methodTable.put("getHigh", new Integer(3));
		_methodTable.put("setHigh", new Integer(4));
		_methodTable.put("getHighOperator", new Integer(5));
		_methodTable.put("setHighOperator", new Integer(6));
		_methodTable.put("getLowOperator", new Integer(7));
		_methodTable.put("setLowOperator", new Integer(8));
		_methodTable.put("getLabel", new Integer(9));
		_methodTable.put("setLabel", new Integer(10));
		_methodTable.put("getLow", new Integer(11));
		_methodTable.put("setLow", new Integer(12));
		_methodTable.put("getScore", new Integer(13));
		_methodTable.put("setScore", new Integer(14));
		_methodTable.put("load", new Integer(15));
		_methodTable.put("loadKeepOpen", new Integer(16));
		_methodTable.put("getParent", new Integer(17));
		_methodTable.put("addParent", new Integer(18));
		_methodTable.put("removeParent", new Integer(19));
		_methodTable.put("getID", new Integer(20));
		_methodTable.put("refresh", new Integer(21));
		_methodTable.put("refreshParents", new Integer(22));
		_methodTable.put("getModuser", new Integer(23));
		_methodTable.put("submitLogEntry", new Integer(24));
		_methodTable.put("saveWithAuditLogFlag", new Integer(25));
		_methodTable.put("save", new Integer(26));
		_methodTable.put("forceSave", new Integer(27));
		_methodTable.put("getDeleteFlag", new Integer(28));
		_methodTable.put("getCreated", new Integer(29));
		_methodTable.put("getModified", new Integer(30));
		_methodTable.put("getDeleted", new Integer(31));
		_methodTable.put("getSasSupplied", new Integer(32));
		_methodTable.put("setSasSupplied", new Integer(33));
		_methodTable.put("getUpdateCount", new Integer(34));
		_methodTable.put("getMasterId", new Integer(35));
		_methodTable.put("setMasterId", new Integer(36));
		_methodTable.put("delete", new Integer(37));
		_methodTable.put("duplicate", new Integer(38));
	}
}
