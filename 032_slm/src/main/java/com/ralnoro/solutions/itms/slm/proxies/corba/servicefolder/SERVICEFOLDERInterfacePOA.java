/*
 * Serves the SERVICEFOLDERInterface CORBA object through the Dynamic Skeleton Interface. The ORB
 * hands each incoming request to invoke, which looks up the operation name in a static table and
 * reads any in-arguments into local Java values. It then calls the matching abstract operation on
 * this servant and wraps any return value in an Any for the reply. The forty operations come from
 * SERVICEFOLDERInterfaceOperations and are left to subclasses such as the tie class, so this class
 * only translates between request form and Java calls. The name table is filled once by a static
 * initializer and only read afterwards, and every servant instance shares it.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder;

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
 * Being abstract, it relies on a subclass to supply every operation body; invoke calls them
 * through this, so the subclass decides what each request actually does.
 */
public abstract class SERVICEFOLDERInterfacePOA
    extends DynamicImplementation
    implements SERVICEFOLDERInterfaceOperations
{
    /**
     * Narrows the servant's generic object reference to the SERVICEFOLDERInterface type, so
     * callers get the typed operations instead of a plain org.omg.CORBA.Object.
     */
    public SERVICEFOLDERInterface _this()
    {
	return SERVICEFOLDERInterfaceHelper.narrow(_this_object());
    }
    
    /**
     * Same as _this() but passes an ORB, so a servant not yet tied to an ORB can be associated
     * with it before the reference is produced.
     */
    public SERVICEFOLDERInterface _this(ORB orb)
    {
	return SERVICEFOLDERInterfaceHelper.narrow(_this_object(orb));
    }
    
    /**
     * Reports the repository IDs this servant supports; the POA and object ID arguments are
     * ignored, so every object served by this class advertises the same single ID held in __ids.
     */
    public String[] _all_interfaces(POA poa, byte[] objectID)
    {
	return __ids;
    }
    
    /**
     * Every case follows one order: build an NVList, add one typed Any per in-parameter, pass the
     * list to _request.arguments so the ORB fills those Anys, extract the Java values, call the
     * operation, then set_result. CORBA allows arguments only once per request and before
     * set_result, so these steps cannot be reordered.
     */
    public void invoke(ServerRequest _request)
    {
   
	// The operation name carried by the request selects the case through _methodTable; for example
	// "saveValues" maps to 8, and the boxed Integer is unboxed for the switch.
	Integer _method = (Integer) _methodTable.get(_request.operation());
	// A name absent from the table means the client asked for an operation this interface lacks,
	// so the request fails with BAD_OPERATION carrying that name.
	if (_method == null)
	    throw new BAD_OPERATION(_request.operation());

	// Case numbers must match the values stored in _methodTable; a table entry with no case here
	// would fall through the switch and return without reading arguments or setting a result.
	switch(_method.intValue()) {
	
	case 0: { // getItems
	    // Operations with no in-parameters still pass an empty list to arguments, which lets the
	    // ORB finish reading the request before a result is set.
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    // The servant operation runs only after arguments returns, so an exception thrown by it
	    // propagates out of invoke with no result set.
	    byte[] _result = this.getItems();
	    
	    // Byte-array results are written through OctetSeqHelper rather than a primitive insert,
	    // because an Any has no built-in insert for a Java byte array.
	    Any _resultAny = _orb().create_any();
	    OctetSeqHelper.insert(_resultAny, _result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 1: { // getSubfolders
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    byte[] _result = this.getSubfolders();
	    
	    Any _resultAny = _orb().create_any();
	    OctetSeqHelper.insert(_resultAny, _result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 2: { // addItem
	    NVList _params = _orb().create_list(0);
	    
	    Any itemAny = _orb().create_any();
	    // The TypeCode must be set before arguments is called, because the ORB decodes the
	    // incoming value according to it, here as an object reference.
	    itemAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
	    // ARG_IN marks the parameter as client-to-server only, so nothing is written back into
	    // this Any when the reply is sent.
	    _params.add_value("item", itemAny, ARG_IN.value);
	    
	    _request.arguments(_params);
	    
	    // Extraction is valid only after arguments has filled the Any; before that call it holds a
	    // type but no value.
	    org.omg.CORBA.Object item = itemAny.extract_Object();
	    
	    double _result = this.addItem(item);
	    
	    Any _resultAny = _orb().create_any();
	    // Numeric results throughout this interface, including identifiers and counts such as
	    // getID and getUpdateCount, travel as a CORBA double.
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 3: { // addSubfolder
	    NVList _params = _orb().create_list(0);
	    
	    Any folderAny = _orb().create_any();
	    folderAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
	    _params.add_value("folder", folderAny, ARG_IN.value);
	    
	    _request.arguments(_params);
	    
	    org.omg.CORBA.Object folder = folderAny.extract_Object();
	    
	    double _result = this.addSubfolder(folder);
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 4: { // removeItem
	    NVList _params = _orb().create_list(0);
	    
	    Any itemAny = _orb().create_any();
	    itemAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
	    _params.add_value("item", itemAny, ARG_IN.value);
	    
	    _request.arguments(_params);
	    
	    org.omg.CORBA.Object item = itemAny.extract_Object();
	    
	    double _result = this.removeItem(item);
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 5: { // removeSubfolder
	    NVList _params = _orb().create_list(0);
	    
	    Any folderAny = _orb().create_any();
	    folderAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
	    _params.add_value("folder", folderAny, ARG_IN.value);
	    
	    _request.arguments(_params);
	    
	    org.omg.CORBA.Object folder = folderAny.extract_Object();
	    
	    double _result = this.removeSubfolder(folder);
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 6: { // delete
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    double _result = this.delete();
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 7: { // duplicate
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    // duplicate returns a byte array, so it takes the same OctetSeqHelper path as getItems,
	    // getSubfolders, list, getURLs, load and getParent.
	    byte[] _result = this.duplicate();
	    
	    Any _resultAny = _orb().create_any();
	    OctetSeqHelper.insert(_resultAny, _result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 8: { // saveValues
	    NVList _params = _orb().create_list(0);
	    
	    Any dsidAny = _orb().create_any();
	    dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
	    _params.add_value("dsid", dsidAny, ARG_IN.value);
	    
	    _request.arguments(_params);
	    
	    double dsid = dsidAny.extract_double();
	    
	    double _result = this.saveValues(dsid);
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 9: { // getName
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    String _result = this.getName();
	    
	    Any _resultAny = _orb().create_any();
	    // insert_string wraps the returned String; CORBA strings have no null value, so a null
	    // from getName cannot be sent as-is.
	    _resultAny.insert_string(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 10: { // setName
	    NVList _params = _orb().create_list(0);
	    
	    Any inNameAny = _orb().create_any();
	    inNameAny.type(_orb().get_primitive_tc(TCKind.tk_string));
	    _params.add_value("inName", inNameAny, ARG_IN.value);
	    
	    _request.arguments(_params);
	    
	    String inName = inNameAny.extract_string();
	    
	    this.setName(inName);
	    break;
	}
	
	case 11: { // getNotes
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    String _result = this.getNotes();
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_string(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 12: { // setNotes
	    NVList _params = _orb().create_list(0);
	    
	    Any innotesAny = _orb().create_any();
	    innotesAny.type(_orb().get_primitive_tc(TCKind.tk_string));
	    _params.add_value("innotes", innotesAny, ARG_IN.value);
	    
	    _request.arguments(_params);
	    
	    String innotes = innotesAny.extract_string();
	    
	    this.setNotes(innotes);
	    break;
	}
	
	case 13: { // submitLogEntry
	    NVList _params = _orb().create_list(0);
	    
	    // With two parameters, the add_value order must match the operation signature; the ORB
	    // fills the list by position, so swapping these two blocks would swap inAction and
	    // inDescription.
	    Any inActionAny = _orb().create_any();
	    inActionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
	    _params.add_value("inAction", inActionAny, ARG_IN.value);
	    
	    Any inDescriptionAny = _orb().create_any();
	    inDescriptionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
	    _params.add_value("inDescription", inDescriptionAny, ARG_IN.value);
	    
	    _request.arguments(_params);
	    
	    String inAction = inActionAny.extract_string();
	    
	    String inDescription = inDescriptionAny.extract_string();
	    
	    this.submitLogEntry(inAction,inDescription);
	    break;
	}
	
	case 14: { // list
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    byte[] _result = this.list();
	    
	    Any _resultAny = _orb().create_any();
	    OctetSeqHelper.insert(_resultAny, _result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 15: { // getURLs
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    byte[] _result = this.getURLs();
	    
	    Any _resultAny = _orb().create_any();
	    OctetSeqHelper.insert(_resultAny, _result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 16: { // addURL
	    NVList _params = _orb().create_list(0);
	    
	    Any inURLAny = _orb().create_any();
	    inURLAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
	    _params.add_value("inURL", inURLAny, ARG_IN.value);
	    
	    _request.arguments(_params);
	    
	    org.omg.CORBA.Object inURL = inURLAny.extract_Object();
	    
	    double _result = this.addURL(inURL);
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 17: { // removeURL
	    NVList _params = _orb().create_list(0);
	    
	    Any inURLAny = _orb().create_any();
	    inURLAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
	    _params.add_value("inURL", inURLAny, ARG_IN.value);
	    
	    _request.arguments(_params);
	    
	    org.omg.CORBA.Object inURL = inURLAny.extract_Object();
	    
	    double _result = this.removeURL(inURL);
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 18: { // clearURLs
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    double _result = this.clearURLs();
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 19: { // load
	    NVList _params = _orb().create_list(0);
	    
	    Any idxAny = _orb().create_any();
	    idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
	    _params.add_value("idx", idxAny, ARG_IN.value);
	    
	    _request.arguments(_params);
	    
	    // load is the only operation here that both reads an argument and returns an octet
	    // sequence; its index arrives as a double.
	    double idx = idxAny.extract_double();
	    
	    byte[] _result = this.load(idx);
	    
	    Any _resultAny = _orb().create_any();
	    OctetSeqHelper.insert(_resultAny, _result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 20: { // loadKeepOpen
	    NVList _params = _orb().create_list(0);
	    
	    Any idxAny = _orb().create_any();
	    idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
	    _params.add_value("idx", idxAny, ARG_IN.value);
	    
	    // dsid is added after idx to match loadKeepOpen(idx, dsid); both are decoded as doubles.
	    Any dsidAny = _orb().create_any();
	    dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
	    _params.add_value("dsid", dsidAny, ARG_IN.value);
	    
	    _request.arguments(_params);
	    
	    double idx = idxAny.extract_double();
	    
	    double dsid = dsidAny.extract_double();
	    
	    double _result = this.loadKeepOpen(idx,dsid);
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 21: { // getParent
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    byte[] _result = this.getParent();
	    
	    Any _resultAny = _orb().create_any();
	    OctetSeqHelper.insert(_resultAny, _result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 22: { // addParent
	    NVList _params = _orb().create_list(0);
	    
	    Any inParentAny = _orb().create_any();
	    inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
	    _params.add_value("inParent", inParentAny, ARG_IN.value);
	    
	    _request.arguments(_params);
	    
	    org.omg.CORBA.Object inParent = inParentAny.extract_Object();
	    
	    // The seven void operations (setName, setNotes, submitLogEntry, addParent, removeParent,
	    // setSasSupplied, setMasterId) never call set_result, so their replies carry no return
	    // value.
	    this.addParent(inParent);
	    break;
	}
	
	case 23: { // removeParent
	    NVList _params = _orb().create_list(0);
	    
	    Any inParentAny = _orb().create_any();
	    inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
	    _params.add_value("inParent", inParentAny, ARG_IN.value);
	    
	    _request.arguments(_params);
	    
	    org.omg.CORBA.Object inParent = inParentAny.extract_Object();
	    
	    this.removeParent(inParent);
	    break;
	}
	
	case 24: { // getID
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    double _result = this.getID();
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 25: { // refresh
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    double _result = this.refresh();
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 26: { // refreshParents
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    double _result = this.refreshParents();
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 27: { // getModuser
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    String _result = this.getModuser();
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_string(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	// auditLogFlag arrives as a double like the other numeric arguments and is passed to
	// saveWithAuditLogFlag unchanged.
	case 28: { // saveWithAuditLogFlag
	    NVList _params = _orb().create_list(0);
	    
	    Any auditLogFlagAny = _orb().create_any();
	    auditLogFlagAny.type(_orb().get_primitive_tc(TCKind.tk_double));
	    _params.add_value("auditLogFlag", auditLogFlagAny, ARG_IN.value);
	    
	    _request.arguments(_params);
	    
	    double auditLogFlag = auditLogFlagAny.extract_double();
	    
	    double _result = this.saveWithAuditLogFlag(auditLogFlag);
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 29: { // save
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    double _result = this.save();
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 30: { // forceSave
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    double _result = this.forceSave();
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 31: { // getDeleteFlag
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    String _result = this.getDeleteFlag();
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_string(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 32: { // getCreated
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    String _result = this.getCreated();
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_string(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 33: { // getModified
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    String _result = this.getModified();
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_string(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 34: { // getDeleted
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    String _result = this.getDeleted();
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_string(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 35: { // getSasSupplied
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    String _result = this.getSasSupplied();
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_string(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 36: { // setSasSupplied
	    NVList _params = _orb().create_list(0);
	    
	    Any inSasSuppliedAny = _orb().create_any();
	    inSasSuppliedAny.type(_orb().get_primitive_tc(TCKind.tk_string));
	    _params.add_value("inSasSupplied", inSasSuppliedAny, ARG_IN.value);
	    
	    _request.arguments(_params);
	    
	    String inSasSupplied = inSasSuppliedAny.extract_string();
	    
	    this.setSasSupplied(inSasSupplied);
	    break;
	}
	
	case 37: { // getUpdateCount
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    double _result = this.getUpdateCount();
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	case 38: { // getMasterId
	    NVList _params = _orb().create_list(0);
	    _request.arguments(_params);
	    double _result = this.getMasterId();
	    
	    Any _resultAny = _orb().create_any();
	    _resultAny.insert_double(_result);
	    _request.set_result(_resultAny);
	    break;
	}
	
	// This is the highest index, 39; a new operation needs the next free number both in a new case
	// here and in the static table.
	case 39: { // setMasterId
	    NVList _params = _orb().create_list(0);
	    
	    Any inMasterIdAny = _orb().create_any();
	    inMasterIdAny.type(_orb().get_primitive_tc(TCKind.tk_double));
	    _params.add_value("inMasterId", inMasterIdAny, ARG_IN.value);
	    
	    _request.arguments(_params);
	    
	    double inMasterId = inMasterIdAny.extract_double();
	    
	    this.setMasterId(inMasterId);
	    break;
	}
	
	
	}             
	
    }
    
    /**
     * Holds the single repository ID that _all_interfaces returns; being static, the same array is
     * handed out for every instance.
     */
    private static String[] __ids = {SERVICEFOLDERInterfaceHelper.id()};
    /**
     * Maps each operation name to its case number in invoke; it is a raw Hashtable of String keys
     * to Integer values, which is why invoke casts what get returns.
     */
    private static Hashtable _methodTable = new Hashtable();

    static {
        // Runs once when the class loads, before any request can reach invoke; lookups are exact
        // and case-sensitive, so each key must equal the operation name clients send.
        _methodTable.put("getItems", new Integer(0));   
        _methodTable.put("getSubfolders", new Integer(1));   
        _methodTable.put("addItem", new Integer(2));   
        _methodTable.put("addSubfolder", new Integer(3));   
        _methodTable.put("removeItem", new Integer(4));   
        _methodTable.put("removeSubfolder", new Integer(5));   
        _methodTable.put("delete", new Integer(6));   
        _methodTable.put("duplicate", new Integer(7));   
        _methodTable.put("saveValues", new Integer(8));   
        _methodTable.put("getName", new Integer(9));   
        _methodTable.put("setName", new Integer(10));   
        _methodTable.put("getNotes", new Integer(11));   
        _methodTable.put("setNotes", new Integer(12));   
        _methodTable.put("submitLogEntry", new Integer(13));   
        _methodTable.put("list", new Integer(14));   
        _methodTable.put("getURLs", new Integer(15));   
        _methodTable.put("addURL", new Integer(16));   
        _methodTable.put("removeURL", new Integer(17));   
        _methodTable.put("clearURLs", new Integer(18));   
        _methodTable.put("load", new Integer(19));   
        _methodTable.put("loadKeepOpen", new Integer(20));   
        _methodTable.put("getParent", new Integer(21));   
        _methodTable.put("addParent", new Integer(22));   
        _methodTable.put("removeParent", new Integer(23));   
        _methodTable.put("getID", new Integer(24));   
        _methodTable.put("refresh", new Integer(25));   
        _methodTable.put("refreshParents", new Integer(26));   
        _methodTable.put("getModuser", new Integer(27));   
        _methodTable.put("saveWithAuditLogFlag", new Integer(28));   
        _methodTable.put("save", new Integer(29));   
        _methodTable.put("forceSave", new Integer(30));   
        _methodTable.put("getDeleteFlag", new Integer(31));   
        _methodTable.put("getCreated", new Integer(32));   
        _methodTable.put("getModified", new Integer(33));   
        _methodTable.put("getDeleted", new Integer(34));   
        _methodTable.put("getSasSupplied", new Integer(35));   
        _methodTable.put("setSasSupplied", new Integer(36));   
        _methodTable.put("getUpdateCount", new Integer(37));   
        _methodTable.put("getMasterId", new Integer(38));   
        // Forty entries, indices 0 through 39 with no gaps, one per case in invoke; a repeated
        // name would overwrite the earlier entry and leave its case unreachable.
        _methodTable.put("setMasterId", new Integer(39));   
                       
    }    
}
