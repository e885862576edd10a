/*
 * Serves the folder remote interface through the CORBA Dynamic Skeleton Interface. The ORB hands
 * each incoming request to invoke, which turns the operation name into an index through the static
 * _methodTable and switches on it. Each branch builds an NVList of typed, empty Any values in the
 * operation's parameter order and lets ServerRequest.arguments unmarshal the caller's values into
 * them. It then extracts them as Java values, calls the matching FOLDERInterface method that a
 * concrete subclass supplies, and wraps any return value in an Any for set_result. Byte arrays
 * travel as octet sequences, numbers as doubles and text as strings; no instance state is kept.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.folder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;

/**
 * Abstract because the folder operations themselves are declared by FOLDERInterface and left to a
 * subclass; this base supplies only the decoding of requests and the encoding of replies around
 * those calls.
 */
public abstract class _FOLDERInterfaceImplBase extends DynamicImplementation implements FOLDERInterface
{

    /**
     * Sets up no per-instance state, since dispatch data lives in static fields; the servant still
     * has to be connected to an ORB before invoke can use _orb().
     */
    public _FOLDERInterfaceImplBase ()
    {
        super ();
    }
  /**
   * Returns the repository identifiers this servant supports, a single entry taken from
   * FOLDERInterfaceHelper.id().
   */
  public String[] _ids ()
  {
    return __ids;
  }

    /**
     * Runs once per incoming request. For a known name every branch keeps the same order: declare
     * parameters, call _request.arguments once, extract the values, call the subclass method, then
     * set the result. Extracting before arguments() would read an Any that holds no value yet.
     */
    public void invoke (ServerRequest _request)
    {
        // Map the operation name to its dispatch index
        Integer _method = (Integer) _methodTable.get (_request.operation());
        // The lookup is by exact, case-sensitive string, so a name such as "GetName" yields null
        // and fails here with a BAD_OPERATION system exception before any argument is read.
        if (_method == null) {
            throw new BAD_OPERATION (_request.operation());
        }

        // Indices 0 to 39 must match the values stored in the static block. Adding an operation
        // needs both a table entry and a case; a table entry without a case falls through to
        // default.
        switch (_method.intValue())
        {
        // getItems

        case 0:
        {
            // Even with no parameters, an empty NVList is passed to arguments, because the DSI
            // contract requires arguments to be called before set_result.
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            // getItems hands back raw bytes whose layout is set by the subclass; this method does
            // not interpret them.
            byte[] _result = getItems();
            Any _resultAny = _orb().create_any();
            // OctetSeqHelper sets the octet-sequence TypeCode on the Any and writes the array, so
            // the reply carries the bytes unchanged.
            OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);
            return;
        }

        // getSubfolders

        case 1:
        {
            // Same octet-sequence reply shape as getItems; only the called method differs.
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            byte[] _result = getSubfolders();
            Any _resultAny = _orb().create_any();
            OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);
            return;
        }

        // addItem

        case 2:
        {
            NVList _params = _orb().create_list(0);
            // The Any is created empty and only given a TypeCode; its value arrives when
            // arguments() unmarshals the request.
            Any itemAny = _orb().create_any();
            // Typing the slot as tk_objref tells the ORB to read an object reference at this
            // position; a different TypeCode would make it read other data from the request.
            itemAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
            // ARG_IN marks the slot as input only, so nothing is written back to the caller for
            // it; values are matched by position, not by the name given here.
            _params.add_value ("item", itemAny, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            // extract_Object is valid only now that arguments() has filled the Any.
            org.omg.CORBA.Object item = itemAny.extract_Object();
            // addItem reports its outcome as a double, which is sent back with insert_double.
            double _result = addItem(item);
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }

        // addSubfolder

        case 3:
        {
            // Decoded exactly like addItem, with the object reference passed as folder to
            // addSubfolder.
            NVList _params = _orb().create_list(0);
            Any folderAny = _orb().create_any();
            folderAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
            _params.add_value ("folder", folderAny, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            org.omg.CORBA.Object folder = folderAny.extract_Object();
            double _result = addSubfolder(folder);
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }

        // removeItem

        case 4:
        {
            NVList _params = _orb().create_list(0);
            Any itemAny = _orb().create_any();
            itemAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
            _params.add_value ("item", itemAny, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            org.omg.CORBA.Object item = itemAny.extract_Object();
            // removeItem takes the same kind of reference that addItem accepts and also replies
            // with a double.
            double _result = removeItem(item);
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }

        // removeSubfolder

        case 5:
        {
            NVList _params = _orb().create_list(0);
            Any folderAny = _orb().create_any();
            folderAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
            _params.add_value ("folder", folderAny, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            org.omg.CORBA.Object folder = folderAny.extract_Object();
            double _result = removeSubfolder(folder);
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }

      // delete

      case 6:
        {
          // delete takes no arguments; its double result is returned like the other numeric
          // replies.
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          double _result = this.delete();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double (_result);
          _request.set_result(_resultAny);
            return;
        }
        
        // duplicate

        case 7:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            // duplicate returns bytes rather than a number, so its reply is encoded as an octet
            // sequence like getItems.
            byte[] _result = duplicate();
            Any _resultAny = _orb().create_any();               
            OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);
            return;
        }
        
        // saveValues

        case 8:
        {
            NVList _params = _orb().create_list(0);
            Any dsidAny = _orb().create_any();
            // Identifiers such as dsid travel as IDL double, so the caller must send a double; a
            // dsid of 12 arrives as 12.0 and is passed on unchanged.
            dsidAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
            _params.add_value ("dsid", dsidAny, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            double dsid = dsidAny.extract_double();
            double _result = saveValues(dsid);
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        
        // getName

        case 9:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = getName();
            Any _resultAny = _orb().create_any();
            // insert_string writes the Java String as an IDL string in the reply.
            _resultAny.insert_string (_result);
            _request.set_result(_resultAny);
            return;
        }
        
        // setName

        case 10:
        {
            NVList _params = _orb().create_list(0);
            Any inNameAny = _orb().create_any();
            inNameAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
            _params.add_value ("inName", inNameAny, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String inName = inNameAny.extract_string();
            // setName is void, so set_result is never called and the reply carries no return
            // value.
            setName(inName);
            return;
        }
        
        // getNotes

        case 11:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = getNotes();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string (_result);
            _request.set_result(_resultAny);
            return;
        }
        
        // setNotes

        case 12:
        {
            NVList _params = _orb().create_list(0);
            Any innotesAny = _orb().create_any();
            innotesAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
            _params.add_value ("innotes", innotesAny, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String innotes = innotesAny.extract_string();
            // As with setName, no result is set for setNotes.
            setNotes(innotes);
            return;
        }
        
        // submitLogEntry

        case 13:
        {
            NVList _params = _orb().create_list(0);
            Any inActionAny = _orb().create_any();
            inActionAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
            _params.add_value ("inAction", inActionAny, org.omg.CORBA.ARG_IN.value);
            // The second slot is registered after inAction; arguments() fills slots by position,
            // so swapping these two add_value calls would swap the two strings the caller sent.
            Any inDescriptionAny = _orb().create_any();
            inDescriptionAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
            _params.add_value ("inDescription", inDescriptionAny, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String inAction = inActionAny.extract_string();
            String inDescription = inDescriptionAny.extract_string();
            // submitLogEntry returns nothing to the caller.
            submitLogEntry(inAction, inDescription);
            return;
        }
        
        // list

        case 14:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            // list, like getURLs below, replies with an octet sequence.
            byte[] _result = list();
            Any _resultAny = _orb().create_any();
            OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);
            return;
        }
        
        // getURLs

        case 15:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            byte[] _result = getURLs();
            Any _resultAny = _orb().create_any();
            OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);
            return;
        }
        
        // addURL

        case 16:
        {
            NVList _params = _orb().create_list(0);
            Any inURLAny = _orb().create_any();
            // The URL argument is declared as an object reference, not a string, so callers must
            // send a reference here.
            inURLAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
            _params.add_value ("inURL", inURLAny, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            org.omg.CORBA.Object inURL = inURLAny.extract_Object();
            double _result = addURL(inURL);
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        
        // removeURL

        case 17:
        {
            NVList _params = _orb().create_list(0);
            Any inURLAny = _orb().create_any();
            inURLAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
            _params.add_value ("inURL", inURLAny, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            org.omg.CORBA.Object inURL = inURLAny.extract_Object();
            // removeURL mirrors addURL: the same argument shape and a double result.
            double _result = removeURL(inURL);
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        
        // clearURLs

        case 18:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            // clearURLs needs no argument and returns a double.
            double _result = clearURLs();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        
        // load

        case 19:
        {
            NVList _params = _orb().create_list(0);
            Any idxAny = _orb().create_any();
            // idx is sent as a double while load returns bytes, so the argument and the result use
            // different encodings.
            idxAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
            _params.add_value ("idx", idxAny, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            double idx = idxAny.extract_double();
            byte[] _result = load(idx);
            Any _resultAny = _orb().create_any();
            OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);
            return;
        }
        
        // loadKeepOpen

        case 20:
        {
            NVList _params = _orb().create_list(0);
            Any idxAny = _orb().create_any();
            idxAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
            _params.add_value ("idx", idxAny, org.omg.CORBA.ARG_IN.value);
            // idx is registered before dsid, so values arrive in that order: a caller sending 3
            // and 7 yields idx 3.0 and dsid 7.0. Reversing these add_value calls would swap them.
            Any dsidAny = _orb().create_any();
            dsidAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
            _params.add_value ("dsid", dsidAny, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            double idx = idxAny.extract_double();
            double dsid = dsidAny.extract_double();
            double _result = loadKeepOpen(idx, dsid);
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        
        // getParent

        case 21:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            // getParent returns the parent as bytes rather than as an object reference.
            byte[] _result = getParent();
            Any _resultAny = _orb().create_any();
            OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);
            return;
        }
        
        // addParent

        case 22:
        {
            NVList _params = _orb().create_list(0);
            Any inParentAny = _orb().create_any();
            inParentAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
            _params.add_value ("inParent", inParentAny, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            org.omg.CORBA.Object inParent = inParentAny.extract_Object();
            // addParent, and removeParent below, both take a reference and set no result.
            addParent(inParent);
            return;
        }
        
        // removeParent

        case 23:
        {
            NVList _params = _orb().create_list(0);
            Any inParentAny = _orb().create_any();
            inParentAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
            _params.add_value ("inParent", inParentAny, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            org.omg.CORBA.Object inParent = inParentAny.extract_Object();
            removeParent(inParent);
            return;
        }
        
        // getID

        case 24:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            // The ID goes out as a double through insert_double.
            double _result = getID();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        
        // refresh

        case 25:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            // refresh, and refreshParents in the next case, share the no-argument, double-reply
            // shape.
            double _result = refresh();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        
        // refreshParents

        case 26:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            double _result = refreshParents();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        
        // getModuser

        case 27:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            // getModuser takes no arguments and replies with a string.
            String _result = getModuser();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string (_result);
            _request.set_result(_resultAny);
            return;
        }
     
        // saveWithAuditLogFlag
        case 28:
        {
            NVList _params = _orb().create_list(0);
            Any auditLogFlagAny = _orb().create_any();
            // The audit flag is carried as a double rather than a boolean; how its value is read
            // is up to the subclass's saveWithAuditLogFlag.
            auditLogFlagAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
            _params.add_value ("auditLogFlag", auditLogFlagAny, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            double auditLogFlag = auditLogFlagAny.extract_double();
            double _result = saveWithAuditLogFlag(auditLogFlag);
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        
        // save
        
        case 29:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            // save takes no argument, unlike saveWithAuditLogFlag just above; both reply with a
            // double.
            double _result = save();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        
        // forceSave   
        case 30:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            // forceSave has the same shape as save: no argument and a double reply.
            double _result = forceSave();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        
      // get deleteflag

        case 31:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            // Cases 31 to 35 all return strings, including getDeleteFlag, whose value goes out as
            // text with no conversion here.
            String _result = getDeleteFlag();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
         
      // get created

        case 32:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = getCreated();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        
       // get modified

        case 33:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = getModified();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        
       // get deleted

        case 34:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = getDeleted();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        

       // get sassupplied

        case 35:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = getSasSupplied();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }

       // set sassupplied

        case 36:
        {
            NVList _params = _orb().create_list(0);
            Any inSasSuppliedAny = _orb().create_any();
            // setSasSupplied takes a string and, being void, sets no result.
            inSasSuppliedAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
            _params.add_value ("inSasSupplied", inSasSuppliedAny, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String inSasSupplied = inSasSuppliedAny.extract_string();
            setSasSupplied(inSasSupplied);
            return;
        }
        
       // get UpdateCount

        case 37:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            // The update count is a double on the wire.
            double _result = getUpdateCount();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        
       // getMasterId

        case 38:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            double _result = getMasterId();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        
       // setMasterId

        case 39:
        {
            NVList _params = _orb().create_list(0);
            Any inMasterIdAny = _orb().create_any();
            // setMasterId takes its id as a double and returns nothing; it pairs with getMasterId
            // in case 38.
            inMasterIdAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
            _params.add_value ("inMasterId", inMasterIdAny, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            double inMasterId = inMasterIdAny.extract_double();
            setMasterId(inMasterId);
            return;
        }
       
     
         // Reached only if _methodTable maps a name to an index with no case here; the request
         // then returns without arguments or a result being set.
         default: return;
                                                  
        }
    }

    /**
     * Holds the single repository ID read through _ids(); it is initialised when the class loads.
     */
    private static String[] __ids = {FOLDERInterfaceHelper.id()};
  /**
   * Maps each operation name to its switch index; the static block below fills it once, and invoke
   * only reads it.
   */
  private static Hashtable _methodTable = new Hashtable();
  /**
   * Runs once at class load, so the table is complete before any invoke call. Each key must match
   * the operation name the ORB reports exactly.
   */
  static
  {
        // For example, a request for "getItems" finds 0 here and runs case 0.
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
        // 39 is the highest index; a new operation would take 40 and needs a matching case ahead
        // of default.
        _methodTable.put("setMasterId", new Integer(39));
     
  }
}
