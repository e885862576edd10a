/*
 * Receives CORBA requests for the customer interface through the Dynamic Skeleton Interface and
 * forwards each one to an abstract operation that a concrete subclass implements. The ORB calls
 * invoke with a ServerRequest. invoke maps the operation name to an index through the static
 * _methodTable, and the matching case declares the expected in-parameters with their type codes,
 * has the request fill them, calls the operation, and packs any return value into an Any. Doubles,
 * strings and object references travel as primitive CORBA types, while byte-array results are
 * written as octet sequences by OctetSeqHelper. The name table and the switch must stay in step:
 * each name maps to one index, and each index from 0 to 52 has a case.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.customer;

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
 * Abstract because the operations themselves are declared by CUSTOMERInterfaceOperations and left
 * to a subclass. That subclass inherits the request decoding below from DynamicImplementation and
 * only writes the business methods.
 */
public abstract class CUSTOMERInterfacePOA
    extends DynamicImplementation
    implements CUSTOMERInterfaceOperations
{
	/**
	 * Narrows the generic reference returned by _this_object into the typed CUSTOMERInterface
	 * through the helper. Callers then get the interface's operations rather than a bare
	 * org.omg.CORBA.Object.
	 */
	public CUSTOMERInterface _this()
    {
        return CUSTOMERInterfaceHelper.narrow(_this_object());
    }

    /**
     * Same narrowing as the no-argument form, except that the ORB is handed to _this_object
     * explicitly, so the reference is obtained under that ORB.
     */
    public CUSTOMERInterface _this(ORB orb)
    {
        return CUSTOMERInterfaceHelper.narrow(_this_object(orb));
    }

    /**
     * Ignores both the POA and the object id and returns the same static array for every object
     * this servant incarnates. The array holds only the repository id from
     * CUSTOMERInterfaceHelper, so the servant reports exactly one interface. Callers receive the
     * shared array itself.
     */
    public String[] _all_interfaces(POA poa, byte[] objectID)
    {
        return __ids;
    }

    /**
     * The ORB calls this once per incoming request. Each case follows the DSI order: build an
     * NVList describing the in-parameters, pass it to _request.arguments so the ORB unmarshals the
     * request body into those Anys, then extract the values, call the operation and hand the reply
     * back with set_result. arguments must run before any value is extracted and before
     * set_result. Operations without parameters still call it with an empty list.
     */
    public void invoke(ServerRequest _request)
    {
        // Looks up the operation name as sent by the client. The Hashtable is filled only by the
        // static initialiser, so this is a read. For example, the name "getEntity" yields 11 and
        // selects the case that returns a string.
        Integer _method = (Integer)_methodTable.get(_request.operation());
        // An unknown name gives null. Throwing BAD_OPERATION carrying that name sends a CORBA
        // system exception back to the client, instead of letting intValue fail with a
        // NullPointerException.
        if(_method == null) {
            throw new BAD_OPERATION(_request.operation());
        }

        // Each index stored in _methodTable has its own case here. Adding an operation therefore
        // needs both a table entry and a case with the same number. An index with no case would
        // leave the switch without reading arguments or setting a result.
        switch(_method.intValue())
        {

//            implementation of saveValues operation
            case 0:
            {
                // The list is created with initial size 0 and grows with each add_value. Here it
                // gets a single entry: a double named dsid, marked ARG_IN.
                NVList _params = _orb().create_list(0);
                Any $dsid = _orb().create_any();
                // Setting the type code before arguments tells the ORB how to unmarshal this slot.
                // Without it the Any would have no type to decode the incoming value into.
                $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
                // After this call the Any holds the client's value, which is why extract_double
                // comes only after it.
                _request.arguments(_params);
                double dsid = $dsid.extract_double();
                // The double returned by the subclass is wrapped in a fresh Any and set as the
                // reply value. Every operation with a double result below follows this same
                // pattern.
                double _result = saveValues(dsid);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of getPrimaryApprover operation
            case 1:
            {
                // There are no in-parameters, but the empty list is still passed to arguments so
                // the ORB processes the request body before the result is set.
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte[] _result = getPrimaryApprover();
                Any _resultAny = _orb().create_any();
                // The byte array is written as an octet sequence by OctetSeqHelper rather than
                // inserted as a primitive, because a sequence is a constructed CORBA type with its
                // own type code.
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of setPrimaryApprover operation
            case 2:
            {
                NVList _params = _orb().create_list(0);
                Any $inContact = _orb().create_any();
                // The contact arrives as tk_objref, so extract_Object yields a generic CORBA
                // object reference. The operation receives it without narrowing to any specific
                // interface.
                $inContact.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inContact", $inContact, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inContact = $inContact.extract_Object();
                // The double that setPrimaryApprover returns is sent back exactly as in
                // saveValues.
                double _result = setPrimaryApprover(inContact);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of removePrimaryApprover operation
            case 3:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // A zero-argument operation with a double result: an empty argument list, a call,
                // and a double reply.
                double _result = removePrimaryApprover();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of getPrimaryContact operation
            case 4:
            {
                // Same encoding as getPrimaryApprover: no inputs, and the byte array comes back as
                // an octet sequence.
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte[] _result = getPrimaryContact();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of setPrimaryContact operation
            case 5:
            {
                NVList _params = _orb().create_list(0);
                Any $inContact = _orb().create_any();
                // As in setPrimaryApprover, the single input is declared as an object reference
                // and extracted with extract_Object.
                $inContact.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inContact", $inContact, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inContact = $inContact.extract_Object();
                double _result = setPrimaryContact(inContact);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of removePrimaryContact operation
            case 6:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // The double result is returned directly, following the same pattern as
                // removePrimaryApprover.
                double _result = removePrimaryContact();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of getIsInCatalog operation
            case 7:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // String results are wrapped with insert_string, which gives the Any the unbounded
                // CORBA string type.
                String _result = getIsInCatalog();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of setIsInCatalog operation
            case 8:
            {
                NVList _params = _orb().create_list(0);
                Any $inIsInCatalog = _orb().create_any();
                // The flag is declared as tk_string, not a boolean type code, so it is extracted
                // with extract_string and passed on as text.
                $inIsInCatalog.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inIsInCatalog", $inIsInCatalog, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inIsInCatalog = $inIsInCatalog.extract_string();
                // setIsInCatalog returns void, so set_result is skipped. The client gets a reply
                // with no return value once invoke returns.
                setIsInCatalog(inIsInCatalog);
                break;
            }

//            implementation of putInContract operation
            case 9:
            {
                // putInContract takes and returns nothing. Even so, its empty argument list is
                // read before the call, keeping the required DSI order.
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                putInContract();
                break;
            }

//            implementation of setEntity operation
            case 10:
            {
                NVList _params = _orb().create_list(0);
                Any $inEntity = _orb().create_any();
                // The entity value is a plain string input, decoded from the request the same way
                // as inIsInCatalog.
                $inEntity.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inEntity", $inEntity, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inEntity = $inEntity.extract_string();
                // A void setter: the request gets no result, as in setIsInCatalog.
                setEntity(inEntity);
                break;
            }

//            implementation of getEntity operation
            case 11:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // Reads back the entity as a string reply, mirroring setEntity.
                String _result = getEntity();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of getCompany operation
            case 12:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // Returns the company as a string, with the same encoding as getEntity.
                String _result = getCompany();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of setCompany operation
            case 13:
            {
                NVList _params = _orb().create_list(0);
                Any $inCompany = _orb().create_any();
                // The company name arrives as tk_string and is passed unchanged to the void
                // setCompany.
                $inCompany.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inCompany", $inCompany, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inCompany = $inCompany.extract_string();
                setCompany(inCompany);
                break;
            }

//            implementation of getContacts operation
            case 14:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // The whole contact collection is returned as one octet sequence, not as a list of
                // object references.
                byte[] _result = getContacts();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of addContact operation
            case 15:
            {
                NVList _params = _orb().create_list(0);
                Any $inContact = _orb().create_any();
                // A single contact is sent in as an object reference, while getContacts sends the
                // collection back as bytes.
                $inContact.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inContact", $inContact, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inContact = $inContact.extract_Object();
                double _result = addContact(inContact);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of removeContact operation
            case 16:
            {
                NVList _params = _orb().create_list(0);
                Any $inContact = _orb().create_any();
                $inContact.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inContact", $inContact, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inContact = $inContact.extract_Object();
                // removeContact takes the same object-reference input as addContact and returns a
                // double.
                double _result = removeContact(inContact);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of clearContacts operation
            case 17:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // clearContacts takes no input and returns a double, following the
                // removePrimaryContact pattern.
                double _result = clearContacts();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of duplicateCatalogObject operation
            case 18:
            {
                NVList _params = _orb().create_list(0);
                Any $forContract = _orb().create_any();
                // The contract is identified by a double here, not by an object reference.
                $forContract.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("forContract", $forContract, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double forContract = $forContract.extract_double();
                // A double input and an octet-sequence output: the byte array from
                // duplicateCatalogObject is encoded by OctetSeqHelper, just like getContacts.
                byte[] _result = duplicateCatalogObject(forContract);
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of duplicateToContractDomain operation
            case 19:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // Same output encoding as duplicateCatalogObject, but without the contract
                // argument.
                byte[] _result = duplicateToContractDomain();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of duplicate operation
            case 20:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // duplicate takes no input and returns bytes encoded as an octet sequence.
                byte[] _result = duplicate();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of delete operation
            case 21:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // delete reports its outcome as a double, which is wrapped like every other double
                // result.
                double _result = delete();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of getName operation
            case 22:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // The name is returned as a string reply.
                String _result = getName();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of setName operation
            case 23:
            {
                NVList _params = _orb().create_list(0);
                Any $inName = _orb().create_any();
                // The new name is declared as tk_string and passed unchanged to the void setName.
                $inName.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inName = $inName.extract_string();
                setName(inName);
                break;
            }

//            implementation of getNotes operation
            case 24:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // Notes are read back as a string.
                String _result = getNotes();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of setNotes operation
            case 25:
            {
                NVList _params = _orb().create_list(0);
                Any $innotes = _orb().create_any();
                $innotes.type(_orb().get_primitive_tc(TCKind.tk_string));
                // The parameter is registered under the name innotes. The ORB matches DSI
                // arguments by position, so the NVList order matters more than the name.
                _params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String innotes = $innotes.extract_string();
                setNotes(innotes);
                break;
            }

//            implementation of submitLogEntry operation
            case 26:
            {
                NVList _params = _orb().create_list(0);
                // Two string inputs are declared, inAction first and inDescription second. Because
                // the ORB fills NVList entries in order, swapping these add_value calls would swap
                // the values the operation receives.
                Any $inAction = _orb().create_any();
                $inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
                Any $inDescription = _orb().create_any();
                $inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // Both values are extracted only after the single arguments call, which fills
                // every entry of the list at once.
                String inAction = $inAction.extract_string();
                String inDescription = $inDescription.extract_string();
                // submitLogEntry is void, so no result is set.
                submitLogEntry(inAction, inDescription);
                break;
            }

//            implementation of list operation
            case 27:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // list takes no input and returns its whole answer as one octet sequence.
                byte[] _result = list();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of getURLs operation
            case 28:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // URLs come back as bytes, in the same form as getContacts.
                byte[] _result = getURLs();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of addURL operation
            case 29:
            {
                NVList _params = _orb().create_list(0);
                Any $inURL = _orb().create_any();
                // A URL is passed as an object reference, not as a string, so it is extracted with
                // extract_Object.
                $inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inURL = $inURL.extract_Object();
                double _result = addURL(inURL);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of removeURL operation
            case 30:
            {
                NVList _params = _orb().create_list(0);
                Any $inURL = _orb().create_any();
                $inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inURL = $inURL.extract_Object();
                // removeURL takes the same object-reference input as addURL and returns a double.
                double _result = removeURL(inURL);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of clearURLs operation
            case 31:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // clearURLs takes no input and returns a double, mirroring clearContacts.
                double _result = clearURLs();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of load operation
            case 32:
            {
                NVList _params = _orb().create_list(0);
                Any $idx = _orb().create_any();
                // The index is declared as a double, so any fractional value the client sends
                // reaches load unchanged.
                $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double idx = $idx.extract_double();
                // load returns a byte array, which is encoded as an octet sequence.
                byte[] _result = load(idx);
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of loadKeepOpen operation
            case 33:
            {
                NVList _params = _orb().create_list(0);
                // Two doubles are declared in order, idx first and dsid second. The ORB fills them
                // positionally, so this order must match the client's argument order.
                Any $idx = _orb().create_any();
                $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
                Any $dsid = _orb().create_any();
                $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double idx = $idx.extract_double();
                double dsid = $dsid.extract_double();
                // Unlike load, loadKeepOpen returns a double rather than bytes.
                double _result = loadKeepOpen(idx, dsid);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of getParent operation
            case 34:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // The parent is returned as an octet sequence, not as an object reference.
                byte[] _result = getParent();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of addParent operation
            case 35:
            {
                NVList _params = _orb().create_list(0);
                Any $inParent = _orb().create_any();
                // A parent is supplied as an object reference, while getParent returns bytes.
                $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inParent = $inParent.extract_Object();
                // addParent is void, so the client gets an empty reply.
                addParent(inParent);
                break;
            }

//            implementation of removeParent operation
            case 36:
            {
                NVList _params = _orb().create_list(0);
                Any $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inParent = $inParent.extract_Object();
                // removeParent is void as well, with the same object-reference input as addParent.
                removeParent(inParent);
                break;
            }

//            implementation of getID operation
            case 37:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // The id is returned as a double.
                double _result = getID();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of refresh operation
            case 38:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // refresh takes no input and reports its outcome as a double.
                double _result = refresh();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of refreshParents operation
            case 39:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // refreshParents follows the same zero-argument, double-result pattern as refresh.
                double _result = refreshParents();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of getModuser operation
            case 40:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // The modifying user is returned as a string.
                String _result = getModuser();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of saveWithAuditLogFlag operation
            case 41:
            {
                NVList _params = _orb().create_list(0);
                Any $auditLogFlag = _orb().create_any();
                // The audit log flag is declared as a double, not a boolean type code, so it is
                // extracted with extract_double.
                $auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double auditLogFlag = $auditLogFlag.extract_double();
                // saveWithAuditLogFlag takes the flag and returns a double, like save.
                double _result = saveWithAuditLogFlag(auditLogFlag);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of save operation
            case 42:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // save takes no input and returns a double.
                double _result = save();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of forceSave operation
            case 43:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // forceSave has the same signature as save, so the two cases differ only in which
                // method they call.
                double _result = forceSave();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of getDeleteFlag operation
            case 44:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // The delete flag is returned as a string, not as a boolean.
                String _result = getDeleteFlag();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of getCreated operation
            case 45:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // The creation value is returned as a string. No date type is used on the wire.
                String _result = getCreated();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of getModified operation
            case 46:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // The modification value is returned as a string, like getCreated.
                String _result = getModified();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of getDeleted operation
            case 47:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // The deletion value is returned as a string, like getCreated.
                String _result = getDeleted();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of getSasSupplied operation
            case 48:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // This value is returned as a string, as the getter half of setSasSupplied.
                String _result = getSasSupplied();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of setSasSupplied operation
            case 49:
            {
                NVList _params = _orb().create_list(0);
                Any $inSasSupplied = _orb().create_any();
                // The input is declared as tk_string, matching the string that getSasSupplied
                // returns.
                $inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inSasSupplied = $inSasSupplied.extract_string();
                // setSasSupplied is void, so no result is set.
                setSasSupplied(inSasSupplied);
                break;
            }

//            implementation of getUpdateCount operation
            case 50:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // The update count is carried as a double rather than an integer type.
                double _result = getUpdateCount();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of getMasterId operation
            case 51:
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // The master id is returned as a double, the same type setMasterId accepts.
                double _result = getMasterId();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
            }

//            implementation of setMasterId operation
            case 52:
            {
                NVList _params = _orb().create_list(0);
                Any $inMasterId = _orb().create_any();
                // The new master id is declared as a double, matching what getMasterId returns.
                $inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double inMasterId = $inMasterId.extract_double();
                // setMasterId is void, and it is the last case: its index 52 is the highest value
                // in _methodTable.
                setMasterId(inMasterId);
                break;
            }

        }
    }

    /**
     * Built once when the class loads and returned by _all_interfaces. It holds exactly one
     * repository id, the one CUSTOMERInterfaceHelper reports.
     */
    private static String[] __ids = {
        CUSTOMERInterfaceHelper.id()
    };
    /**
     * Maps each operation name sent on the wire to the case number used by invoke. It is a raw
     * Hashtable holding Integer values, which is why invoke casts the lookup result. After class
     * initialisation it is only read.
     */
    private static Hashtable _methodTable;
    /**
     * Runs once when the class is loaded, so the table is complete before any request can reach
     * invoke. Each name is put once. Putting the same name again would replace its earlier index,
     * leaving the other case unreachable. For example, "setMasterId" maps to 52, the final case of
     * the switch.
     */
    static
    {
        _methodTable = new Hashtable();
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
        _methodTable.put("setMasterId", new Integer(52));
    }


}
