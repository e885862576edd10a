/*
 * Serves a remote folder object through the CORBA Dynamic Skeleton Interface: the ORB hands each
 * incoming request to invoke, which maps the operation name through the static _methodTable to an
 * integer and switches on it. Each case declares the expected in-parameters with their TypeCodes
 * in an NVList, lets the ServerRequest fill them, and extracts the values. It then calls the
 * matching abstract CONTRACTFOLDERInterface method that a subclass supplies, and wraps any return
 * value in an Any for set_result. Byte arrays travel as octet sequences via OctetSeqHelper,
 * numeric values as doubles, text as strings, and object arguments as plain object references.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/**
 * Declared abstract because none of the CONTRACTFOLDERInterface methods are implemented here; a
 * concrete subclass supplies them, while this class only unmarshals arguments and marshals results
 * around those calls.
 */
public abstract class _CONTRACTFOLDERInterfaceImplBase
    extends org.omg.CORBA.DynamicImplementation
    implements CONTRACTFOLDERInterface{

  /**
   * Returns the shared static array itself, so a caller that writes into it changes the reported
   * repository id for every instance of every subclass.
   */
  public String[] _ids() {
    return( __ids );
  }

  /**
   * Holds no per-request state of its own; everything for one call lives in local Anys and
   * NVLists. For each case, parameters are declared, arguments is called once, values are
   * extracted, the implementation runs, and only then is set_result called.
   */
  public void invoke( final ServerRequest _request ) {
    // Lookup is an exact, case-sensitive String match on the operation name sent by the client, so
    // "getname" or any unlisted name yields null here.
    Integer _method = ( Integer )_methodTable.get( _request.operation() );

    // Rejects unknown operations before any arguments are read, so the client gets a BAD_OPERATION
    // system exception naming the operation it asked for.
    if( _method == null ) {
      throw new org.omg.CORBA.BAD_OPERATION( _request.operation() );
    }

    // Every index placed in _methodTable must have a case below; an index with no case would fall
    // out of the switch without calling anything or setting a result.
    switch( _method.intValue() ) {
      case 0 : { // getItems
        // Operations without parameters still pass an empty list, because the DSI requires
        // arguments to be called before set_result even when nothing is read.
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        // The implementation's byte array is carried back unchanged as an IDL octet sequence; its
        // inner layout is decided by the subclass and the client, not by this dispatcher.
        final byte[] _result = getItems();
        Any _resultAny = _orb().create_any();
        // OctetSeqHelper writes both the octet-sequence TypeCode and the bytes into the Any, so
        // the client sees a typed sequence rather than an untyped value.
        OctetSeqHelper.insert( _resultAny, _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 1 : { // getSubfolders
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final byte[] _result = getSubfolders();
        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result );
        _request.set_result( _resultAny );
        return;
      } // case

      // Parameter cases follow a fixed three-step order: create an Any, set its TypeCode, and
      // register it in the list before arguments is called.
      case 2 : { // addItem
        NVList _params = _orb().create_list( 0 );
        Any $item = _orb().create_any();
        // The TypeCode must be set before arguments is called, because the ORB uses it to decide
        // how to unmarshal the incoming value into this Any.
        $item.type( _orb().get_primitive_tc( TCKind.tk_objref ) );
        // The name "item" and the ARG_IN mode describe the parameter to the ORB; only the position
        // and type in the list decide which incoming value lands here.
        _params.add_value( "item", $item, org.omg.CORBA.ARG_IN.value );
        _request.arguments( _params );
        // Extraction is valid only after arguments has filled the Any; reading it earlier would
        // find an Any with a TypeCode but no value.
        final org.omg.CORBA.Object item = $item.extract_Object();
        // The reference is passed as a generic org.omg.CORBA.Object; narrowing it to a concrete
        // interface is left to the subclass implementation.
        final double _result = addItem( item );
        Any _resultAny = _orb().create_any();
        // Numeric results of these operations are always marshalled as IDL doubles, so the client
        // reads, for example, 1.0 rather than an integer 1.
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 3 : { // addSubfolder
        NVList _params = _orb().create_list( 0 );
        Any $folder = _orb().create_any();
        $folder.type( _orb().get_primitive_tc( TCKind.tk_objref ) );
        _params.add_value( "folder", $folder, org.omg.CORBA.ARG_IN.value );
        _request.arguments( _params );
        final org.omg.CORBA.Object folder = $folder.extract_Object();
        final double _result = addSubfolder( folder );
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 4 : { // removeItem
        NVList _params = _orb().create_list( 0 );
        Any $item = _orb().create_any();
        $item.type( _orb().get_primitive_tc( TCKind.tk_objref ) );
        _params.add_value( "item", $item, org.omg.CORBA.ARG_IN.value );
        _request.arguments( _params );
        final org.omg.CORBA.Object item = $item.extract_Object();
        final double _result = removeItem( item );
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 5 : { // removeSubfolder
        NVList _params = _orb().create_list( 0 );
        Any $folder = _orb().create_any();
        $folder.type( _orb().get_primitive_tc( TCKind.tk_objref ) );
        _params.add_value( "folder", $folder, org.omg.CORBA.ARG_IN.value );
        _request.arguments( _params );
        final org.omg.CORBA.Object folder = $folder.extract_Object();
        final double _result = removeSubfolder( folder );
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 6 : { // delete
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final double _result = delete();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 7 : { // duplicate
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final byte[] _result = duplicate();
        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 8 : { // saveValues
        NVList _params = _orb().create_list( 0 );
        Any $dsid = _orb().create_any();
        // The dsid identifier is declared as a double, so a client sending an integer-typed value
        // would not match this TypeCode.
        $dsid.type( _orb().get_primitive_tc( TCKind.tk_double ) );
        _params.add_value( "dsid", $dsid, org.omg.CORBA.ARG_IN.value );
        _request.arguments( _params );
        final double dsid = $dsid.extract_double();
        final double _result = saveValues( dsid );
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 9 : { // getName
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final String _result = getName();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      // setName returns nothing, so no result Any is built; a request completed without set_result
      // is treated by the ORB as a void reply.
      case 10 : { // setName
        NVList _params = _orb().create_list( 0 );
        Any $inName = _orb().create_any();
        $inName.type( _orb().get_primitive_tc( TCKind.tk_string ) );
        _params.add_value( "inName", $inName, org.omg.CORBA.ARG_IN.value );
        _request.arguments( _params );
        // The string is extracted only after arguments has filled the Any, just as with the other
        // parameter types.
        final String inName = $inName.extract_string();
        setName( inName );
        return;
      } // case

      case 11 : { // getNotes
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final String _result = getNotes();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 12 : { // setNotes
        NVList _params = _orb().create_list( 0 );
        Any $innotes = _orb().create_any();
        $innotes.type( _orb().get_primitive_tc( TCKind.tk_string ) );
        _params.add_value( "innotes", $innotes, org.omg.CORBA.ARG_IN.value );
        _request.arguments( _params );
        final String innotes = $innotes.extract_string();
        setNotes( innotes );
        return;
      } // case

      // This two-parameter operation relies on list order: the first string sent by the client
      // fills inAction and the second fills inDescription, so swapping the add_value calls would
      // swap the values.
      case 13 : { // submitLogEntry
        NVList _params = _orb().create_list( 0 );
        Any $inAction = _orb().create_any();
        $inAction.type( _orb().get_primitive_tc( TCKind.tk_string ) );
        _params.add_value( "inAction", $inAction, org.omg.CORBA.ARG_IN.value );
        Any $inDescription = _orb().create_any();
        $inDescription.type( _orb().get_primitive_tc( TCKind.tk_string ) );
        _params.add_value( "inDescription", $inDescription, org.omg.CORBA.ARG_IN.value );
        _request.arguments( _params );
        // Both values are extracted only after the single arguments call has filled the whole
        // list.
        final String inAction = $inAction.extract_string();
        final String inDescription = $inDescription.extract_string();
        // No result is set, so submitLogEntry is answered as a void operation.
        submitLogEntry( inAction, inDescription );
        return;
      } // case

      case 14 : { // list
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final byte[] _result = list();
        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 15 : { // getURLs
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final byte[] _result = getURLs();
        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 16 : { // addURL
        NVList _params = _orb().create_list( 0 );
        Any $inURL = _orb().create_any();
        $inURL.type( _orb().get_primitive_tc( TCKind.tk_objref ) );
        _params.add_value( "inURL", $inURL, org.omg.CORBA.ARG_IN.value );
        _request.arguments( _params );
        final org.omg.CORBA.Object inURL = $inURL.extract_Object();
        final double _result = addURL( inURL );
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 17 : { // removeURL
        NVList _params = _orb().create_list( 0 );
        Any $inURL = _orb().create_any();
        $inURL.type( _orb().get_primitive_tc( TCKind.tk_objref ) );
        _params.add_value( "inURL", $inURL, org.omg.CORBA.ARG_IN.value );
        _request.arguments( _params );
        final org.omg.CORBA.Object inURL = $inURL.extract_Object();
        final double _result = removeURL( inURL );
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 18 : { // clearURLs
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final double _result = clearURLs();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 19 : { // load
        NVList _params = _orb().create_list( 0 );
        Any $idx = _orb().create_any();
        $idx.type( _orb().get_primitive_tc( TCKind.tk_double ) );
        _params.add_value( "idx", $idx, org.omg.CORBA.ARG_IN.value );
        _request.arguments( _params );
        final double idx = $idx.extract_double();
        // load takes its index as a double and returns bytes; for example an idx of 3.0 is passed
        // straight through as load(3.0) and the returned array goes back as an octet sequence.
        final byte[] _result = load( idx );
        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result );
        _request.set_result( _resultAny );
        return;
      } // case

      // Worked example: a client calling "loadKeepOpen" with 3.0 and 7.0 maps through the table to
      // 20 and reaches this case. Two double Anys are registered in order, filled by arguments,
      // and extracted as idx = 3.0 and dsid = 7.0. Then loadKeepOpen(3.0, 7.0) runs, and its
      // double result is returned.
      case 20 : { // loadKeepOpen
        NVList _params = _orb().create_list( 0 );
        Any $idx = _orb().create_any();
        $idx.type( _orb().get_primitive_tc( TCKind.tk_double ) );
        _params.add_value( "idx", $idx, org.omg.CORBA.ARG_IN.value );
        Any $dsid = _orb().create_any();
        $dsid.type( _orb().get_primitive_tc( TCKind.tk_double ) );
        // Registering idx before dsid fixes their wire order; the client must send them in that
        // same order.
        _params.add_value( "dsid", $dsid, org.omg.CORBA.ARG_IN.value );
        _request.arguments( _params );
        final double idx = $idx.extract_double();
        final double dsid = $dsid.extract_double();
        final double _result = loadKeepOpen( idx, dsid );
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 21 : { // getParent
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final byte[] _result = getParent();
        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 22 : { // addParent
        NVList _params = _orb().create_list( 0 );
        Any $inParent = _orb().create_any();
        $inParent.type( _orb().get_primitive_tc( TCKind.tk_objref ) );
        _params.add_value( "inParent", $inParent, org.omg.CORBA.ARG_IN.value );
        _request.arguments( _params );
        final org.omg.CORBA.Object inParent = $inParent.extract_Object();
        // addParent and removeParent are void operations, so, unlike addItem or addSubfolder,
        // nothing is returned to the client after the call.
        addParent( inParent );
        return;
      } // case

      case 23 : { // removeParent
        NVList _params = _orb().create_list( 0 );
        Any $inParent = _orb().create_any();
        $inParent.type( _orb().get_primitive_tc( TCKind.tk_objref ) );
        _params.add_value( "inParent", $inParent, org.omg.CORBA.ARG_IN.value );
        _request.arguments( _params );
        final org.omg.CORBA.Object inParent = $inParent.extract_Object();
        removeParent( inParent );
        return;
      } // case

      case 24 : { // getID
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final double _result = getID();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 25 : { // refresh
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final double _result = refresh();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 26 : { // refreshParents
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final double _result = refreshParents();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 27 : { // getModuser
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final String _result = getModuser();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 28 : { // saveWithAuditLogFlag
        NVList _params = _orb().create_list( 0 );
        Any $auditLogFlag = _orb().create_any();
        $auditLogFlag.type( _orb().get_primitive_tc( TCKind.tk_double ) );
        _params.add_value( "auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value );
        _request.arguments( _params );
        final double auditLogFlag = $auditLogFlag.extract_double();
        final double _result = saveWithAuditLogFlag( auditLogFlag );
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 29 : { // save
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final double _result = save();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 30 : { // forceSave
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final double _result = forceSave();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 31 : { // getDeleteFlag
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final String _result = getDeleteFlag();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 32 : { // getCreated
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final String _result = getCreated();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 33 : { // getModified
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final String _result = getModified();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 34 : { // getDeleted
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final String _result = getDeleted();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 35 : { // getSasSupplied
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final String _result = getSasSupplied();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 36 : { // setSasSupplied
        NVList _params = _orb().create_list( 0 );
        Any $inSasSupplied = _orb().create_any();
        $inSasSupplied.type( _orb().get_primitive_tc( TCKind.tk_string ) );
        _params.add_value( "inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value );
        _request.arguments( _params );
        final String inSasSupplied = $inSasSupplied.extract_string();
        // setSasSupplied is answered as void, like the other setters here, so the client receives
        // no confirmation value beyond normal completion.
        setSasSupplied( inSasSupplied );
        return;
      } // case

      case 37 : { // getUpdateCount
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final double _result = getUpdateCount();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 38 : { // getMasterId
        NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        final double _result = getMasterId();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
        return;
      } // case

      case 39 : { // setMasterId
        NVList _params = _orb().create_list( 0 );
        Any $inMasterId = _orb().create_any();
        $inMasterId.type( _orb().get_primitive_tc( TCKind.tk_double ) );
        _params.add_value( "inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value );
        _request.arguments( _params );
        final double inMasterId = $inMasterId.extract_double();
        // setMasterId passes the extracted double straight through and sets no result.
        setMasterId( inMasterId );
        return;
      } // case

    }
  }

  /**
   * Holds exactly one repository id, taken from CONTRACTFOLDERInterfaceHelper, so this servant
   * reports only that single interface to the ORB.
   */
  private static String[] __ids = {
    CONTRACTFOLDERInterfaceHelper.id ( )
  };

  /**
   * Filled once by the static initializer and only read afterwards by invoke; being a Hashtable,
   * its reads are synchronized when several requests are dispatched concurrently.
   */
  private static java.util.Hashtable _methodTable = new java.util.Hashtable( );

  static {
    // Each key must equal the IDL operation name exactly as clients send it, and each number must
    // equal the case label that handles it; for example "addURL" maps to 16, and case 16 reads one
    // object-reference argument named inURL.
    _methodTable.put( "getItems", new Integer( 0 ) );
    _methodTable.put( "getSubfolders", new Integer( 1 ) );
    _methodTable.put( "addItem", new Integer( 2 ) );
    _methodTable.put( "addSubfolder", new Integer( 3 ) );
    _methodTable.put( "removeItem", new Integer( 4 ) );
    _methodTable.put( "removeSubfolder", new Integer( 5 ) );
    _methodTable.put( "delete", new Integer( 6 ) );
    _methodTable.put( "duplicate", new Integer( 7 ) );
    _methodTable.put( "saveValues", new Integer( 8 ) );
    _methodTable.put( "getName", new Integer( 9 ) );
    _methodTable.put( "setName", new Integer( 10 ) );
    _methodTable.put( "getNotes", new Integer( 11 ) );
    _methodTable.put( "setNotes", new Integer( 12 ) );
    _methodTable.put( "submitLogEntry", new Integer( 13 ) );
    _methodTable.put( "list", new Integer( 14 ) );
    _methodTable.put( "getURLs", new Integer( 15 ) );
    _methodTable.put( "addURL", new Integer( 16 ) );
    _methodTable.put( "removeURL", new Integer( 17 ) );
    _methodTable.put( "clearURLs", new Integer( 18 ) );
    _methodTable.put( "load", new Integer( 19 ) );
    _methodTable.put( "loadKeepOpen", new Integer( 20 ) );
    _methodTable.put( "getParent", new Integer( 21 ) );
    _methodTable.put( "addParent", new Integer( 22 ) );
    _methodTable.put( "removeParent", new Integer( 23 ) );
    _methodTable.put( "getID", new Integer( 24 ) );
    _methodTable.put( "refresh", new Integer( 25 ) );
    _methodTable.put( "refreshParents", new Integer( 26 ) );
    _methodTable.put( "getModuser", new Integer( 27 ) );
    _methodTable.put( "saveWithAuditLogFlag", new Integer( 28 ) );
    _methodTable.put( "save", new Integer( 29 ) );
    _methodTable.put( "forceSave", new Integer( 30 ) );
    _methodTable.put( "getDeleteFlag", new Integer( 31 ) );
    _methodTable.put( "getCreated", new Integer( 32 ) );
    _methodTable.put( "getModified", new Integer( 33 ) );
    _methodTable.put( "getDeleted", new Integer( 34 ) );
    _methodTable.put( "getSasSupplied", new Integer( 35 ) );
    _methodTable.put( "setSasSupplied", new Integer( 36 ) );
    _methodTable.put( "getUpdateCount", new Integer( 37 ) );
    _methodTable.put( "getMasterId", new Integer( 38 ) );
    // setMasterId takes the highest index, 39, so the 40 entries here run continuously from 0 to
    // 39 and line up one-to-one with the switch cases.
    _methodTable.put( "setMasterId", new Integer( 39 ) );
  }

}
