/*
 * Dispatches CORBA requests for the folder interface through the dynamic skeleton interface. The
 * ORB hands each incoming ServerRequest to invoke, which looks up the operation name in a static
 * table to get an index. The matching case unmarshals the in-parameters into typed Any values
 * registered in an NVList, calls the matching abstract operation, and marshals any return value
 * back into the request. The operation methods are not defined here, so the class only works as
 * the base of a servant such as the tie class that forwards them. The table and the repository ID
 * array are shared by all instances and are written only during class initialization.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.customerfolder;

public abstract class CUSTOMERFOLDERInterfacePOA extends org.omg.PortableServer.DynamicImplementation implements com.ralnoro.solutions.itms.slm.proxies.corba.customerfolder.CUSTOMERFOLDERInterfaceOperations
{
  /**
   * Repository IDs this servant claims to support. It holds one entry, the ID reported by the
   * interface helper, and _all_interfaces returns this same array for every POA and object ID.
   */
  private static String [] __ids = {
    CUSTOMERFOLDERInterfaceHelper.id()};

  /**
   * Returns a typed reference to this servant by narrowing the generic reference obtained from the
   * servant base, so callers can use the operation methods on it directly.
   */
  public CUSTOMERFOLDERInterface _this()
  {
    return CUSTOMERFOLDERInterfaceHelper.narrow(super._this_object());
  }

  /**
   * Same as the no-argument form, but the servant is first associated with the given ORB, which
   * matters when it has not yet been tied to one.
   */
  public CUSTOMERFOLDERInterface _this(org.omg.CORBA.ORB orb)
  {
    return CUSTOMERFOLDERInterfaceHelper.narrow(super._this_object(orb));
  }

  /**
   * Both arguments are ignored: whatever POA or object ID the servant is activated under, it
   * reports the single interface in __ids.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectID)
  {
    return __ids;
  }

  /**
   * Maps each operation name as sent by clients to the case index used in invoke. Keys are
   * case-sensitive, and every index must match a case label in the switch. A new operation needs
   * both an entry here and a case below: with no entry, requests throw BAD_OPERATION, and with no
   * case, they fall into the default branch and return nothing.
   */
  private static java.util.Hashtable m_opsHash = new java.util.Hashtable();

  static {
   // Indices run densely from 0 to 39, one per operation, so the forty case labels in invoke line
   // up one-to-one with these entries.
   m_opsHash.put( "getItems", new java.lang.Integer(0));
   m_opsHash.put( "getSubfolders", new java.lang.Integer(1));
   m_opsHash.put( "addItem", new java.lang.Integer(2));
   m_opsHash.put( "addSubfolder", new java.lang.Integer(3));
   m_opsHash.put( "removeItem", new java.lang.Integer(4));
   m_opsHash.put( "removeSubfolder", new java.lang.Integer(5));
   m_opsHash.put( "delete", new java.lang.Integer(6));
   m_opsHash.put( "duplicate", new java.lang.Integer(7));
   m_opsHash.put( "saveValues", new java.lang.Integer(8));
   m_opsHash.put( "getName", new java.lang.Integer(9));
   m_opsHash.put( "setName", new java.lang.Integer(10));
   m_opsHash.put( "getNotes", new java.lang.Integer(11));
   m_opsHash.put( "setNotes", new java.lang.Integer(12));
   m_opsHash.put( "submitLogEntry", new java.lang.Integer(13));
   m_opsHash.put( "list", new java.lang.Integer(14));
   m_opsHash.put( "getURLs", new java.lang.Integer(15));
   m_opsHash.put( "addURL", new java.lang.Integer(16));
   m_opsHash.put( "removeURL", new java.lang.Integer(17));
   m_opsHash.put( "clearURLs", new java.lang.Integer(18));
   m_opsHash.put( "load", new java.lang.Integer(19));
   m_opsHash.put( "loadKeepOpen", new java.lang.Integer(20));
   m_opsHash.put( "getParent", new java.lang.Integer(21));
   m_opsHash.put( "addParent", new java.lang.Integer(22));
   m_opsHash.put( "removeParent", new java.lang.Integer(23));
   m_opsHash.put( "getID", new java.lang.Integer(24));
   m_opsHash.put( "refresh", new java.lang.Integer(25));
   m_opsHash.put( "refreshParents", new java.lang.Integer(26));
   m_opsHash.put( "getModuser", new java.lang.Integer(27));
   m_opsHash.put( "saveWithAuditLogFlag", new java.lang.Integer(28));
   m_opsHash.put( "save", new java.lang.Integer(29));
   m_opsHash.put( "forceSave", new java.lang.Integer(30));
   m_opsHash.put( "getDeleteFlag", new java.lang.Integer(31));
   m_opsHash.put( "getCreated", new java.lang.Integer(32));
   m_opsHash.put( "getModified", new java.lang.Integer(33));
   m_opsHash.put( "getDeleted", new java.lang.Integer(34));
   m_opsHash.put( "getSasSupplied", new java.lang.Integer(35));
   m_opsHash.put( "setSasSupplied", new java.lang.Integer(36));
   m_opsHash.put( "getUpdateCount", new java.lang.Integer(37));
   m_opsHash.put( "getMasterId", new java.lang.Integer(38));
   m_opsHash.put( "setMasterId", new java.lang.Integer(39));
  }

  /**
   * The ORB calls this for every request on this servant. Every case follows the same order:
   * create an NVList, add one typed Any per in-parameter in signature order, and call r.arguments
   * once so the ORB unmarshals the request body into those Anys. It then extracts the Java values
   * and calls the operation. For non-void operations it wraps the result in a new Any passed to
   * set_result. The arguments call is made even when the list is empty, because the dynamic
   * skeleton rules require it before a result can be set. Exceptions thrown by an operation are
   * not caught here, so they leave invoke before any result is set.
   */
  public void invoke(org.omg.CORBA.ServerRequest r)
  {
    // Looks up the operation name. For a request named "addItem" this yields 2, which selects the
    // case that unmarshals one object reference and returns a double.
    Object _o = m_opsHash.get( r.operation() );
    // A name missing from the table is answered with BAD_OPERATION carrying that name, so a client
    // calling an unknown operation gets a system exception rather than an empty reply.
    if ( _o != null ) 
    {
      Integer _opsIndx = (Integer)_o;
      switch ( _opsIndx.intValue() )
      {
        case 0:
        {
        // No parameters: the list is created empty with initial size 0 and is still handed to
        // arguments below.
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        // Octet-sequence results come back from the operation as byte arrays.
        byte [] $result = getItems();

        org.omg.CORBA.Any any = _orb().create_any();
        // OctetSeqHelper sets both the Any's sequence type code and its contents in one step, so
        // the byte array goes into the reply as an octet sequence.
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(any, $result);
        r.set_result(any);
        break;
        }
        case 1:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        byte [] $result = getSubfolders();

        org.omg.CORBA.Any any = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(any, $result);
        r.set_result(any);
        break;
        }
        case 2:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // create and initialize the parameter
        org.omg.CORBA.Any item = _orb().create_any();
        // The type code must be set before arguments is called, because the ORB uses it to decide
        // how to unmarshal this parameter; here it is an object reference.
        item.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        // Flag value 1 is ARG_IN, so the parameter travels only from client to server and nothing
        // is written back into it.
        list.add_value ("item", item, 1);

        // get arguments
        r.arguments(list );

        org.omg.CORBA.Object _item;
        // The reference is read only after arguments has filled the Any.
        _item = item.extract_Object();

        // The returned double is the operation's only answer to the client; this case adds nothing
        // to it.
        double $result = addItem( _item);

        org.omg.CORBA.Any any = _orb().create_any();
        // insert_double also sets the Any's type code, so return values need no separate type
        // call.
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 3:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // create and initialize the parameter
        org.omg.CORBA.Any folder = _orb().create_any();
        folder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        list.add_value ("folder", folder, 1);

        // get arguments
        r.arguments(list );

        org.omg.CORBA.Object _folder;
        _folder = folder.extract_Object();

        double $result = addSubfolder( _folder);

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 4:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // create and initialize the parameter
        org.omg.CORBA.Any item = _orb().create_any();
        item.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        list.add_value ("item", item, 1);

        // get arguments
        r.arguments(list );

        org.omg.CORBA.Object _item;
        _item = item.extract_Object();

        double $result = removeItem( _item);

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 5:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // create and initialize the parameter
        org.omg.CORBA.Any folder = _orb().create_any();
        folder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        list.add_value ("folder", folder, 1);

        // get arguments
        r.arguments(list );

        org.omg.CORBA.Object _folder;
        _folder = folder.extract_Object();

        double $result = removeSubfolder( _folder);

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 6:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        // Same zero-argument pattern as getItems, but the double result goes through insert_double
        // instead of the octet-sequence helper.
        double $result = delete();

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 7:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        byte [] $result = duplicate();

        org.omg.CORBA.Any any = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(any, $result);
        r.set_result(any);
        break;
        }
        case 8:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // create and initialize the parameter
        org.omg.CORBA.Any dsid = _orb().create_any();
        // Numeric parameters such as this ID are declared as double on the wire, so a whole-number
        // ID like 42 arrives as 42.0 and is passed on unchanged.
        dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        list.add_value ("dsid", dsid, 1);

        // get arguments
        r.arguments(list );

        double _dsid;
        _dsid = dsid.extract_double();

        double $result = saveValues( _dsid);

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 9:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        String $result = getName();

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_string($result);
        r.set_result(any);
        break;
        }
        case 10:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // create and initialize the parameter
        org.omg.CORBA.Any inName = _orb().create_any();
        // String parameters use the primitive string type code, which describes an unbounded
        // string.
        inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        list.add_value ("inName", inName, 1);

        // get arguments
        r.arguments(list );

        String _inName;
        _inName = inName.extract_string();

        // setName is void, so no set_result call follows and the reply carries no return value.
        // The same holds for every case that ends with a bare call and break.
        setName( _inName);

        break;
        }
        case 11:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        String $result = getNotes();

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_string($result);
        r.set_result(any);
        break;
        }
        case 12:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // create and initialize the parameter
        org.omg.CORBA.Any innotes = _orb().create_any();
        innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        list.add_value ("innotes", innotes, 1);

        // get arguments
        r.arguments(list );

        String _innotes;
        _innotes = innotes.extract_string();

        setNotes( _innotes);

        break;
        }
        case 13:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // create and initialize the parameter
        org.omg.CORBA.Any inAction = _orb().create_any();
        inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        // Parameters are added in signature order because the ORB fills the list by position: the
        // first string in the request goes to inAction, the second to inDescription.
        list.add_value ("inAction", inAction, 1);

        // create and initialize the parameter
        org.omg.CORBA.Any inDescription = _orb().create_any();
        inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        list.add_value ("inDescription", inDescription, 1);

        // get arguments
        r.arguments(list );

        String _inAction;
        _inAction = inAction.extract_string();

        String _inDescription;
        _inDescription = inDescription.extract_string();

        // Arguments are passed in the same order they were registered in the list.
        submitLogEntry( _inAction,  _inDescription);

        break;
        }
        case 14:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        // The local NVList named list and the operation method list() share a name; the call with
        // parentheses resolves to the method, not the variable.
        byte [] $result = list();

        org.omg.CORBA.Any any = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(any, $result);
        r.set_result(any);
        break;
        }
        case 15:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        byte [] $result = getURLs();

        org.omg.CORBA.Any any = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(any, $result);
        r.set_result(any);
        break;
        }
        case 16:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // create and initialize the parameter
        org.omg.CORBA.Any inURL = _orb().create_any();
        // The URL argument is an object reference, not a string, so it is declared with the objref
        // type code like the item and folder parameters.
        inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        list.add_value ("inURL", inURL, 1);

        // get arguments
        r.arguments(list );

        org.omg.CORBA.Object _inURL;
        _inURL = inURL.extract_Object();

        double $result = addURL( _inURL);

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 17:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // create and initialize the parameter
        org.omg.CORBA.Any inURL = _orb().create_any();
        inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        list.add_value ("inURL", inURL, 1);

        // get arguments
        r.arguments(list );

        org.omg.CORBA.Object _inURL;
        _inURL = inURL.extract_Object();

        double $result = removeURL( _inURL);

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 18:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        double $result = clearURLs();

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 19:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // create and initialize the parameter
        org.omg.CORBA.Any idx = _orb().create_any();
        idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        list.add_value ("idx", idx, 1);

        // get arguments
        r.arguments(list );

        double _idx;
        _idx = idx.extract_double();

        // load combines the double-parameter pattern with the byte-array result pattern above.
        byte [] $result = load( _idx);

        org.omg.CORBA.Any any = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(any, $result);
        r.set_result(any);
        break;
        }
        case 20:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // create and initialize the parameter
        org.omg.CORBA.Any idx = _orb().create_any();
        idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // Two in-parameters: idx is registered first and dsid second, matching loadKeepOpen(idx,
        // dsid). Swapping these registrations would swap the values the operation receives.
        list.add_value ("idx", idx, 1);

        // create and initialize the parameter
        org.omg.CORBA.Any dsid = _orb().create_any();
        dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        list.add_value ("dsid", dsid, 1);

        // get arguments
        r.arguments(list );

        double _idx;
        _idx = idx.extract_double();

        double _dsid;
        _dsid = dsid.extract_double();

        double $result = loadKeepOpen( _idx,  _dsid);

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 21:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        byte [] $result = getParent();

        org.omg.CORBA.Any any = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(any, $result);
        r.set_result(any);
        break;
        }
        case 22:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // create and initialize the parameter
        org.omg.CORBA.Any inParent = _orb().create_any();
        inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        list.add_value ("inParent", inParent, 1);

        // get arguments
        r.arguments(list );

        org.omg.CORBA.Object _inParent;
        _inParent = inParent.extract_Object();

        // addParent returns nothing, so the request completes with no result after the call;
        // removeParent below does the same.
        addParent( _inParent);

        break;
        }
        case 23:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // create and initialize the parameter
        org.omg.CORBA.Any inParent = _orb().create_any();
        inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        list.add_value ("inParent", inParent, 1);

        // get arguments
        r.arguments(list );

        org.omg.CORBA.Object _inParent;
        _inParent = inParent.extract_Object();

        removeParent( _inParent);

        break;
        }
        case 24:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        double $result = getID();

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 25:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        double $result = refresh();

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 26:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        double $result = refreshParents();

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 27:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        String $result = getModuser();

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_string($result);
        r.set_result(any);
        break;
        }
        case 28:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // create and initialize the parameter
        org.omg.CORBA.Any auditLogFlag = _orb().create_any();
        // The audit flag is passed as a double rather than a boolean, so whatever numeric value
        // the client sends reaches saveWithAuditLogFlag unchanged.
        auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        list.add_value ("auditLogFlag", auditLogFlag, 1);

        // get arguments
        r.arguments(list );

        double _auditLogFlag;
        _auditLogFlag = auditLogFlag.extract_double();

        double $result = saveWithAuditLogFlag( _auditLogFlag);

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 29:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        double $result = save();

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 30:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        double $result = forceSave();

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 31:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        // The delete flag, like the created, modified and deleted values in the next cases, is
        // returned as a string and inserted with insert_string.
        String $result = getDeleteFlag();

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_string($result);
        r.set_result(any);
        break;
        }
        case 32:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        String $result = getCreated();

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_string($result);
        r.set_result(any);
        break;
        }
        case 33:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        String $result = getModified();

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_string($result);
        r.set_result(any);
        break;
        }
        case 34:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        String $result = getDeleted();

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_string($result);
        r.set_result(any);
        break;
        }
        case 35:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        String $result = getSasSupplied();

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_string($result);
        r.set_result(any);
        break;
        }
        case 36:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // create and initialize the parameter
        org.omg.CORBA.Any inSasSupplied = _orb().create_any();
        inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        list.add_value ("inSasSupplied", inSasSupplied, 1);

        // get arguments
        r.arguments(list );

        String _inSasSupplied;
        _inSasSupplied = inSasSupplied.extract_string();

        // Void setter: the string is forwarded and no result is set.
        setSasSupplied( _inSasSupplied);

        break;
        }
        case 37:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        double $result = getUpdateCount();

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 38:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // get arguments
        r.arguments(list );

        double $result = getMasterId();

        org.omg.CORBA.Any any = _orb().create_any();
        any.insert_double($result);
        r.set_result(any);
        break;
        }
        case 39:
        {
        org.omg.CORBA.NVList list = _orb().create_list(0 );

        // create and initialize the parameter
        org.omg.CORBA.Any inMasterId = _orb().create_any();
        // The last case mirrors saveValues, with one double in-parameter, but has no return value.
        inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        list.add_value ("inMasterId", inMasterId, 1);

        // get arguments
        r.arguments(list );

        double _inMasterId;
        _inMasterId = inMasterId.extract_double();

        setMasterId( _inMasterId);

        break;
        }
        // Reached only if the table maps a name to an index with no case. It ends the request
        // without calling any operation or setting a result.
        default:
            break;
     }
   }
   else
     throw new org.omg.CORBA.BAD_OPERATION(r.operation());
  }


} // class CUSTOMERFOLDERInterfacePOA
