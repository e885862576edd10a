/*
 * Serves incoming CORBA requests for URLInterface through the Dynamic Skeleton Interface rather
 * than through generated per-operation skeleton code. The ORB hands each request to invoke, which
 * looks the operation name up in the static _methodTable to get a case number. The matching case
 * builds a list of typed Anys for the in-parameters, lets the request fill them, and extracts the
 * values. It then calls the Java method of the same name and, for operations that return
 * something, wraps the value in a new Any and sets it as the reply. This class is abstract and
 * does not define any of the operation methods, so a subclass must supply every one of them. The
 * id array and the method table are static and shared by all instances.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.url;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;

/**
 * Interface definition: URLInterface.
 */

public abstract class _URLInterfaceImplBase extends DynamicImplementation implements URLInterface
{
  // Constructors
  public _URLInterfaceImplBase() 
  {}

  // Type strings for this class and its superclases
  private static String [] __ids =  
  {   
    URLInterfaceHelper.id()
  };
  /**
   * Returns the shared static array itself, not a copy, so a caller that changes an element
   * changes the ids reported by every instance.
   */
  public String[] _ids() { return __ids; }

  /**
   * Maps each operation name, exactly as it arrives in the request, to the case label that handles
   * it in invoke; the raw Hashtable holds Objects, so invoke casts each entry back to Integer.
   */
  private static java.util.Hashtable _methodTable = new java.util.Hashtable();
  static {
    // The numbers have no meaning beyond selecting a case in invoke, and each one must be unique
    // and match a case there; for example "getUrl" maps to 11, and case 11 calls getUrl() and
    // returns its String.
    _methodTable.put( "saveValues", new java.lang.Integer(0) );
    _methodTable.put( "getBeginDate", new java.lang.Integer(1) );
    _methodTable.put( "setBeginDate", new java.lang.Integer(2) );
    _methodTable.put( "getEndDate", new java.lang.Integer(3) );
    _methodTable.put( "setEndDate", new java.lang.Integer(4) );
    _methodTable.put( "setReportInclude", new java.lang.Integer(5) );
    _methodTable.put( "getReportInclude", new java.lang.Integer(6) );
    _methodTable.put( "getName", new java.lang.Integer(7) );
    _methodTable.put( "setName", new java.lang.Integer(8) );
    _methodTable.put( "getNotes", new java.lang.Integer(9) );
    _methodTable.put( "setNotes", new java.lang.Integer(10) );
    _methodTable.put( "getUrl", new java.lang.Integer(11) );
    _methodTable.put( "setUrl", new java.lang.Integer(12) );
    _methodTable.put( "submitLogEntry", new java.lang.Integer(13) );
    _methodTable.put( "load", new java.lang.Integer(14) );
    _methodTable.put( "loadKeepOpen", new java.lang.Integer(15) );
    _methodTable.put( "getParent", new java.lang.Integer(16) );
    _methodTable.put( "addParent", new java.lang.Integer(17) );
    _methodTable.put( "removeParent", new java.lang.Integer(18) );
    _methodTable.put( "getID", new java.lang.Integer(19) );
    _methodTable.put( "refresh", new java.lang.Integer(20) );
    _methodTable.put( "refreshParents", new java.lang.Integer(21) );
    _methodTable.put( "getModuser", new java.lang.Integer(22) );
    _methodTable.put( "saveWithAuditLogFlag", new java.lang.Integer(23) );
    _methodTable.put( "save", new java.lang.Integer(24) );
    _methodTable.put( "forceSave", new java.lang.Integer(25) );
    _methodTable.put( "getDeleteFlag", new java.lang.Integer(26) );
    _methodTable.put( "getCreated", new java.lang.Integer(27) );
    _methodTable.put( "getModified", new java.lang.Integer(28) );
    _methodTable.put( "getDeleted", new java.lang.Integer(29) );
    _methodTable.put( "getSasSupplied", new java.lang.Integer(30) );
    _methodTable.put( "setSasSupplied", new java.lang.Integer(31) );
    _methodTable.put( "getUpdateCount", new java.lang.Integer(32) );
    _methodTable.put( "getMasterId", new java.lang.Integer(33) );
    _methodTable.put( "setMasterId", new java.lang.Integer(34) );
    _methodTable.put( "delete", new java.lang.Integer(35) );
    _methodTable.put( "duplicate", new java.lang.Integer(36) );
  }
  
    /**
     * Called by the ORB once per request; for each operation the steps run in a fixed order:
     * describe the parameters, call arguments, extract the values, call the implementation, then
     * set the result if there is one.
     */
    public void invoke( ServerRequest _request)
    {
      // operation() gives the IDL operation name; a name missing from the table yields null here
      // rather than an exception.
      java.lang.Integer _method = (java.lang.Integer) _methodTable.get( _request.operation() );
      
      if ( _method == null )
      {
	    // Unknown names are rejected with a CORBA system exception that carries the operation
	    // name, before any argument is read from the request.
	    throw new BAD_OPERATION( _request.operation() );
      }
      
      // The switch has no default, so the table and the cases must be kept in step: a table number
      // with no case leaves invoke without reading arguments or setting a result.
      switch( _method.intValue() )
      {
        case 0: // saveValues
        {
          // The 0 only sets the starting size; the list grows as each add_value appends a
          // parameter.
          NVList _params = _orb().create_list( 0 );
          Any  dsidAny;
          dsidAny = _orb().create_any();
          // The Any must have its TypeCode set before arguments is called, so the ORB knows to
          // read a double for this slot.
          dsidAny.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
          // ARG_IN marks an input-only parameter; parameters are filled by position, so the
          // add_value calls must follow the order of the IDL operation's parameters.
          _params.add_value( "dsid", dsidAny, org.omg.CORBA.ARG_IN.value );
          // Fills every Any in the list from the request; under the DSI it is called once per
          // request and must come before any extraction and before set_result.
          _request.arguments( _params );

          // Reads the value placed by arguments; extract_double throws BAD_OPERATION if the Any
          // does not hold a double.
          double dsid = dsidAny.extract_double();
          // Dispatches to the subclass's implementation; an exception thrown there leaves this
          // case before any result is set.
          double _result = saveValues(dsid);
          Any _resultAny = _orb().create_any();
          // A fresh Any is made for the reply because the parameter Anys describe inputs only.
          _resultAny.insert_double( _result);          
	      // Hands the wrapped value back to the ORB as the operation's return value.
	      _request.set_result(_resultAny);
          break;
        }
        case 1: // getBeginDate
        {
          NVList _params = _orb().create_list( 0 );
          // Even with no parameters, arguments is still called with an empty list, since the DSI
          // expects it before a result is set.
          _request.arguments( _params );

          // Getter cases share one shape: no inputs, call the method, wrap its String with
          // insert_string, set the result.
          String _result = getBeginDate();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 2: // setBeginDate
        {
          NVList _params = _orb().create_list( 0 );
          Any  inbeginDateAny;
          inbeginDateAny = _orb().create_any();
          // Setter cases declare one string in-parameter in the same way the double parameter was
          // declared in case 0.
          inbeginDateAny.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
          _params.add_value( "inbeginDate", inbeginDateAny, org.omg.CORBA.ARG_IN.value );
          _request.arguments( _params );

          String inbeginDate = inbeginDateAny.extract_string();
          // Void operations never call set_result, so the reply carries no return value.
          setBeginDate(inbeginDate);
          break;
        }
        case 3: // getEndDate
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          String _result = getEndDate();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 4: // setEndDate
        {
          NVList _params = _orb().create_list( 0 );
          Any  inendDateAny;
          inendDateAny = _orb().create_any();
          inendDateAny.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
          _params.add_value( "inendDate", inendDateAny, org.omg.CORBA.ARG_IN.value );
          _request.arguments( _params );

          // Extracted only after arguments has run, as in every other case.
          String inendDate = inendDateAny.extract_string();
          setEndDate(inendDate);
          break;
        }
        case 5: // setReportInclude
        {
          NVList _params = _orb().create_list( 0 );
          Any  inReportIncludeAny;
          inReportIncludeAny = _orb().create_any();
          inReportIncludeAny.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
          _params.add_value( "inReportInclude", inReportIncludeAny, org.omg.CORBA.ARG_IN.value );
          _request.arguments( _params );

          String inReportInclude = inReportIncludeAny.extract_string();
          setReportInclude(inReportInclude);
          break;
        }
        case 6: // getReportInclude
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          String _result = getReportInclude();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 7: // getName
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          String _result = getName();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 8: // setName
        {
          NVList _params = _orb().create_list( 0 );
          Any  inameAny;
          inameAny = _orb().create_any();
          inameAny.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
          _params.add_value( "inname", inameAny, org.omg.CORBA.ARG_IN.value );
          _request.arguments( _params );

          // The Any variable is named inameAny, but the IDL parameter name registered in the list
          // is "inname".
          String inname = inameAny.extract_string();
          setName(inname);
          break;
        }
        case 9: // getNotes
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          String _result = getNotes();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 10: // setNotes
        {
          NVList _params = _orb().create_list( 0 );
          Any  innotesAny;
          innotesAny = _orb().create_any();
          innotesAny.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
          _params.add_value( "innotes", innotesAny, org.omg.CORBA.ARG_IN.value );
          _request.arguments( _params );

          String innotes = innotesAny.extract_string();
          setNotes(innotes);
          break;
        }
        case 11: // getUrl
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          String _result = getUrl();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 12: // setUrl
        {
          NVList _params = _orb().create_list( 0 );
          Any  inurlAny;
          inurlAny = _orb().create_any();
          inurlAny.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
          _params.add_value( "inurl", inurlAny, org.omg.CORBA.ARG_IN.value );
          _request.arguments( _params );

          String inurl = inurlAny.extract_string();
          setUrl(inurl);
          break;
        }
        case 13: // submitLogEntry
        {
          // Two in-parameters are declared, and their order here, action first and description
          // second, is the order in which arguments fills them.
          NVList _params = _orb().create_list( 0 );
          Any  inActionAny;
          inActionAny = _orb().create_any();
          inActionAny.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
          _params.add_value( "inAction", inActionAny, org.omg.CORBA.ARG_IN.value );
          Any  inDescriptionAny;
          inDescriptionAny = _orb().create_any();
          inDescriptionAny.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
          _params.add_value( "inDescription", inDescriptionAny, org.omg.CORBA.ARG_IN.value );
          _request.arguments( _params );

          String inAction = inActionAny.extract_string();
          String inDescription = inDescriptionAny.extract_string();
          // Both strings are extracted before the single call, so the implementation receives them
          // together.
          submitLogEntry(inAction, inDescription);
          break;
        }
        case 14: // load
        {
          NVList _params = _orb().create_list( 0 );
          Any  idxAny;
          idxAny = _orb().create_any();
          idxAny.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
          _params.add_value( "idx", idxAny, org.omg.CORBA.ARG_IN.value );
          _request.arguments( _params );

          // The index arrives as a double, like every numeric parameter in this interface, and is
          // passed on unchanged.
          double idx = idxAny.extract_double();
          byte[] _result = load(idx);
          Any _resultAny = _orb().create_any();
          // Byte-array results are octet sequences, so the helper inserts them and sets the Any's
          // sequence TypeCode; no primitive insert method covers this type.
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert( _resultAny, _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 15: // loadKeepOpen
        {
          // Builds the same idx parameter as load, then adds dsid after it, so a caller must send
          // idx first.
          NVList _params = _orb().create_list( 0 );
          Any  idxAny;
          idxAny = _orb().create_any();
          idxAny.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
          _params.add_value( "idx", idxAny, org.omg.CORBA.ARG_IN.value );
          Any  dsidAny;
          dsidAny = _orb().create_any();
          dsidAny.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
          _params.add_value( "dsid", dsidAny, org.omg.CORBA.ARG_IN.value );
          _request.arguments( _params );

          double idx = idxAny.extract_double();
          double dsid = dsidAny.extract_double();
          // Unlike load, this operation returns a double rather than bytes, so the reply uses
          // insert_double.
          double _result = loadKeepOpen(idx, dsid);
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 16: // getParent
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          // Takes no parameters and returns an octet sequence, so it is packed through the same
          // helper as load.
          byte[] _result = getParent();
          Any _resultAny = _orb().create_any();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert( _resultAny, _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 17: // addParent
        {
          NVList _params = _orb().create_list( 0 );
          Any  inParentAny;
          inParentAny = _orb().create_any();
          // tk_objref declares an object-reference parameter, so the ORB reads an object reference
          // for this slot.
          inParentAny.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
          _params.add_value( "inParent", inParentAny, org.omg.CORBA.ARG_IN.value );
          _request.arguments( _params );

          // The reference is extracted as a plain org.omg.CORBA.Object and passed on without being
          // narrowed to a more specific interface.
          org.omg.CORBA.Object inParent = inParentAny.extract_Object();
          addParent(inParent);
          break;
        }
        case 18: // removeParent
        {
          NVList _params = _orb().create_list( 0 );
          Any  inParentAny;
          inParentAny = _orb().create_any();
          // Declared the same way as addParent's parameter, so both operations accept any object
          // reference.
          inParentAny.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
          _params.add_value( "inParent", inParentAny, org.omg.CORBA.ARG_IN.value );
          _request.arguments( _params );

          org.omg.CORBA.Object inParent = inParentAny.extract_Object();
          removeParent(inParent);
          break;
        }
        case 19: // getID
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          // Identifiers, counts and status results in this interface all travel as doubles, so
          // every such reply uses insert_double.
          double _result = getID();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 20: // refresh
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          // refresh takes no inputs; its double result is returned to the caller as is.
          double _result = refresh();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 21: // refreshParents
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          // Same shape as refresh: no parameters and a double result.
          double _result = refreshParents();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 22: // getModuser
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          // String getters like this one reply with the value exactly as the implementation
          // returned it.
          String _result = getModuser();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 23: // saveWithAuditLogFlag
        {
          NVList _params = _orb().create_list( 0 );
          Any  auditLogFlagAny;
          auditLogFlagAny = _orb().create_any();
          // The audit flag is declared as a double in-parameter, just like the other numeric
          // inputs.
          auditLogFlagAny.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
          _params.add_value( "auditLogFlag", auditLogFlagAny, org.omg.CORBA.ARG_IN.value );
          _request.arguments( _params );

          double auditLogFlag = auditLogFlagAny.extract_double();
          // The flag is forwarded unchanged; what its values mean is decided by the
          // implementation.
          double _result = saveWithAuditLogFlag(auditLogFlag);
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 24: // save
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          // save, forceSave and delete each take no inputs and return a double produced by the
          // implementation.
          double _result = save();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 25: // forceSave
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          // Dispatched separately from save, so each may be implemented differently by the
          // subclass.
          double _result = forceSave();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 26: // getDeleteFlag
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          // Dates and flags below are returned as Strings, not as structured types, so callers
          // must parse them themselves.
          String _result = getDeleteFlag();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 27: // getCreated
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          String _result = getCreated();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 28: // getModified
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          String _result = getModified();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 29: // getDeleted
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          String _result = getDeleted();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 30: // getSasSupplied
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          // Returns a String, and pairs with setSasSupplied in case 31, which takes a String.
          String _result = getSasSupplied();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 31: // setSasSupplied
        {
          NVList _params = _orb().create_list( 0 );
          Any  inSasSuppliedAny;
          inSasSuppliedAny = _orb().create_any();
          inSasSuppliedAny.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
          _params.add_value( "inSasSupplied", inSasSuppliedAny, org.omg.CORBA.ARG_IN.value );
          _request.arguments( _params );

          String inSasSupplied = inSasSuppliedAny.extract_string();
          setSasSupplied(inSasSupplied);
          break;
        }
        case 32: // getUpdateCount
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          // The count comes back as a double like the other numeric results.
          double _result = getUpdateCount();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 33: // getMasterId
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          // Pairs with setMasterId in case 34, which takes the same double type.
          double _result = getMasterId();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 34: // setMasterId
        {
          NVList _params = _orb().create_list( 0 );
          Any  inMasterIdAny;
          inMasterIdAny = _orb().create_any();
          inMasterIdAny.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
          _params.add_value( "inMasterId", inMasterIdAny, org.omg.CORBA.ARG_IN.value );
          _request.arguments( _params );

          // A setter with a double input: the Any is typed tk_double and read with extract_double.
          double inMasterId = inMasterIdAny.extract_double();
          setMasterId(inMasterId);
          break;
        }
        case 35: // delete
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          // The implementation's double result is returned to the caller, as with save.
          double _result = delete();
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double( _result);          
	      _request.set_result(_resultAny);
          break;
        }
        case 36: // duplicate
        {
          NVList _params = _orb().create_list( 0 );
          _request.arguments( _params );

          // The last case; it returns bytes, so its reply is packed through the octet-sequence
          // helper like load and getParent.
          byte[] _result = duplicate();
          Any _resultAny = _orb().create_any();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert( _resultAny, _result);          
	      _request.set_result(_resultAny);
          break;
        }
      }
    }
}
