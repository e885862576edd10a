/*
 * Serves remote calls on a service-catalog tree root object through CORBA's Dynamic Skeleton
 * Interface. The ORB hands each incoming request to invoke, which looks the operation name up in a
 * static table, unmarshals the arguments into typed Any values, calls the matching abstract
 * operation that a concrete subclass supplies, and wraps the return value into the reply. The
 * method table and the repository-id array are static, so every servant of every subclass shares
 * them, and both are filled once when the class initialises. Within each request the steps run in
 * a fixed order: build the parameter list, hand it to the request, read the values out, call the
 * operation, then set the result. Replies come back in four shapes: octet sequences, doubles,
 * strings, or no value.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot;

/**
 * The class is abstract and implements none of the operations it promises, so a subclass must
 * implement every method of the operations interface before it can be instantiated and activated
 * in a POA. DynamicImplementation supplies the invoke entry point and the Servant support behind
 * _this_object.
 */
public abstract class SERVICECATALOGTREEROOTInterfacePOA extends org.omg.PortableServer.DynamicImplementation implements com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot.SERVICECATALOGTREEROOTInterfaceOperations
{

  /**
   * _this_object() with no ORB argument relies on the servant already having an ORB and POA
   * context, as it does while a request is being served. Its result is narrowed through the helper
   * so callers receive the typed interface rather than a bare object reference.
   */
  public com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot.SERVICECATALOGTREEROOTInterface _this()
  {
    return com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot.SERVICECATALOGTREEROOTInterfaceHelper.narrow(_this_object());
  }

  /**
   * Supplying the ORB lets the Servant support find this servant's default POA and, when that
   * POA's policies allow it, activate the servant implicitly. This makes the overload usable from
   * code running outside a request. The helper's narrow then checks the reference against the
   * interface's repository id.
   */
  public com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot.SERVICECATALOGTREEROOTInterface _this(org.omg.CORBA.ORB orb)
  {
    return com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot.SERVICECATALOGTREEROOTInterfaceHelper.narrow(_this_object(orb));
  }

  // Type strings for this class
  private static java.lang.String _type_ids[] = {
    com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot.SERVICECATALOGTREEROOTInterfaceHelper.id()
  };

  /**
   * The POA calls this to learn which repository ids the servant supports. The poa and objectId
   * arguments are not consulted, so every object id served by this servant reports the same single
   * interface. The same static one-element array instance is handed to every caller.
   */
  public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return _type_ids;
  }

  /**
   * Maps each operation name a client can send to the case index that invoke switches on. Keys
   * must equal the IDL operation names exactly, because invoke looks them up with the raw string
   * from the request. Hashtable methods are synchronized, and after the static block the table is
   * only read.
   */
  private static java.util.Hashtable _methodTable = new java.util.Hashtable();
  /**
   * Runs once at class initialisation, before any request can reach invoke. The indices run from 0
   * to 49 without gaps, and each must equal the case label in invoke that handles the same name.
   * Renumbering an entry here without changing its case sends that name to the wrong operation. A
   * name whose index matched no case would leave the switch without setting a result.
   */
  static
  {
    // Indices 0 to 24 hold the root-specific operations: loading the root, then services,
    // components, agreements and range sets together with their folders, each with get, add and
    // remove entries.
    _methodTable.put("loadRoot", new java.lang.Integer(0));
    _methodTable.put("getServices", new java.lang.Integer(1));
    _methodTable.put("getComponents", new java.lang.Integer(2));
    _methodTable.put("getServiceFolders", new java.lang.Integer(3));
    _methodTable.put("getComponentFolders", new java.lang.Integer(4));
    _methodTable.put("addService", new java.lang.Integer(5));
    _methodTable.put("addComponent", new java.lang.Integer(6));
    _methodTable.put("addServiceFolder", new java.lang.Integer(7));
    _methodTable.put("addComponentFolder", new java.lang.Integer(8));
    _methodTable.put("removeComponent", new java.lang.Integer(9));
    _methodTable.put("removeService", new java.lang.Integer(10));
    _methodTable.put("removeServiceFolder", new java.lang.Integer(11));
    _methodTable.put("removeComponentFolder", new java.lang.Integer(12));
    _methodTable.put("getAgreements", new java.lang.Integer(13));
    _methodTable.put("getAgreementFolders", new java.lang.Integer(14));
    _methodTable.put("addAgreement", new java.lang.Integer(15));
    _methodTable.put("addAgreementFolder", new java.lang.Integer(16));
    _methodTable.put("removeAgreement", new java.lang.Integer(17));
    _methodTable.put("removeAgreementFolder", new java.lang.Integer(18));
    _methodTable.put("getRangeSets", new java.lang.Integer(19));
    _methodTable.put("getRangeSetFolders", new java.lang.Integer(20));
    _methodTable.put("addRangeSet", new java.lang.Integer(21));
    _methodTable.put("addRangeSetFolder", new java.lang.Integer(22));
    _methodTable.put("removeRangeSet", new java.lang.Integer(23));
    _methodTable.put("removeRangeSetFolder", new java.lang.Integer(24));
    // From index 25 on, the names cover loading by index, parent links, identity, refresh, logging
    // and saving, metadata getters and setters, delete and duplicate.
    _methodTable.put("load", new java.lang.Integer(25));
    _methodTable.put("loadKeepOpen", new java.lang.Integer(26));
    _methodTable.put("getParent", new java.lang.Integer(27));
    _methodTable.put("addParent", new java.lang.Integer(28));
    _methodTable.put("removeParent", new java.lang.Integer(29));
    _methodTable.put("getID", new java.lang.Integer(30));
    _methodTable.put("refresh", new java.lang.Integer(31));
    _methodTable.put("refreshParents", new java.lang.Integer(32));
    _methodTable.put("getModuser", new java.lang.Integer(33));
    _methodTable.put("submitLogEntry", new java.lang.Integer(34));
    _methodTable.put("saveValues", new java.lang.Integer(35));
    _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(36));
    _methodTable.put("save", new java.lang.Integer(37));
    _methodTable.put("forceSave", new java.lang.Integer(38));
    _methodTable.put("getDeleteFlag", new java.lang.Integer(39));
    _methodTable.put("getCreated", new java.lang.Integer(40));
    _methodTable.put("getModified", new java.lang.Integer(41));
    _methodTable.put("getDeleted", new java.lang.Integer(42));
    _methodTable.put("getSasSupplied", new java.lang.Integer(43));
    _methodTable.put("setSasSupplied", new java.lang.Integer(44));
    _methodTable.put("getUpdateCount", new java.lang.Integer(45));
    _methodTable.put("getMasterId", new java.lang.Integer(46));
    _methodTable.put("setMasterId", new java.lang.Integer(47));
    _methodTable.put("delete", new java.lang.Integer(48));
    _methodTable.put("duplicate", new java.lang.Integer(49));
  }

  /**
   * The ORB calls this once for each request aimed at this servant. Every branch follows the
   * ServerRequest contract. First, arguments is called exactly once with an NVList whose Anys
   * already carry their TypeCodes. Only after that are values read and set_result called, since
   * the ORB unmarshals the wire data into those Anys during arguments. Exceptions thrown by an
   * operation are not caught here and leave invoke unchanged.
   */
  public void invoke(org.omg.CORBA.ServerRequest _request)
  {
    // Example: a request named "getID" yields Integer 30, which selects the case that calls
    // getID() and returns its double. A differently cased name such as "GetID" finds no entry,
    // because the Hashtable compares strings exactly.
    java.lang.Integer _method = (java.lang.Integer)_methodTable.get(_request.operation());
    // The unmatched operation name becomes the exception's message, so the failure reports which
    // name was not recognised.
    if (_method == null)
      throw new org.omg.CORBA.BAD_OPERATION(_request.operation());

    // Each case declares its locals inside its own braces, so later cases can reuse the names
    // _params, _resultAny and the parameter variables without clashing.
    switch(_method.intValue())
    {
      case 0: // loadRoot
      {
        // Even with no parameters an empty NVList is created and handed over, because the request
        // must receive its argument list before set_result is allowed.
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // The call dispatches to the subclass implementation. Whatever byte array it returns
        // becomes the reply payload.
        byte[] loadRootRetVal = this.loadRoot();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        // The bytes are written as the octet-sequence type from the shared SASIOMDefs definitions,
        // so the client must read the reply with the matching octet-sequence helper.
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, loadRootRetVal);
        // set_result may be called only once per request and only after arguments. It gives the
        // Any to the ORB, which marshals it into the reply.
        _request.set_result(_resultAny);
        break;
      }

      // This case and the getter cases that follow it take no arguments and return an octet
      // sequence. Each repeats the loadRoot steps and differs only in which operation it calls.
      case 1: // getServices
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] getServicesRetVal = this.getServices();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, getServicesRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 2: // getComponents
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] getComponentsRetVal = this.getComponents();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, getComponentsRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 3: // getServiceFolders
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] getServiceFoldersRetVal = this.getServiceFolders();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, getServiceFoldersRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 4: // getComponentFolders
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] getComponentFoldersRetVal = this.getComponentFolders();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, getComponentFoldersRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // Object-reference parameters are prepared by giving the Any the tk_objref TypeCode first
      // and then adding it to the list under its IDL name with ARG_IN. Without the TypeCode the
      // ORB would not know how to unmarshal the incoming value into it.
      case 5: // addService
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inService = _orb().create_any();
        $inService.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inService", $inService, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        // extract_Object is valid only after arguments has filled the Any. Reading it before the
        // call above would find no value to extract.
        org.omg.CORBA.Object inService = $inService.extract_Object();
        // The subclass's double result is sent back unchanged as a tk_double reply value.
        double addServiceRetVal = this.addService(inService);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(addServiceRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // Same shape as addService: one object reference in, a double out. Only the parameter name
      // and the target method change.
      case 6: // addComponent
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inComponent = _orb().create_any();
        $inComponent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inComponent", $inComponent, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inComponent = $inComponent.extract_Object();
        double addComponentRetVal = this.addComponent(inComponent);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(addComponentRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // The folder variant follows the same object-in, double-out pattern. The parameter name
      // "inServiceFolder" is the name recorded in the NVList.
      case 7: // addServiceFolder
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inServiceFolder = _orb().create_any();
        $inServiceFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inServiceFolder", $inServiceFolder, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inServiceFolder = $inServiceFolder.extract_Object();
        double addServiceFolderRetVal = this.addServiceFolder(inServiceFolder);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(addServiceFolderRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 8: // addComponentFolder
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inComponentFolder = _orb().create_any();
        $inComponentFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inComponentFolder", $inComponentFolder, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inComponentFolder = $inComponentFolder.extract_Object();
        double addComponentFolderRetVal = this.addComponentFolder(inComponentFolder);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(addComponentFolderRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // The remove operations mirror the add operations exactly: one object reference in and a
      // double out. They therefore share the same NVList setup.
      case 9: // removeComponent
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inComponent = _orb().create_any();
        $inComponent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inComponent", $inComponent, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inComponent = $inComponent.extract_Object();
        double removeComponentRetVal = this.removeComponent(inComponent);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(removeComponentRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 10: // removeService
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inService = _orb().create_any();
        $inService.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inService", $inService, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inService = $inService.extract_Object();
        double removeServiceRetVal = this.removeService(inService);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(removeServiceRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 11: // removeServiceFolder
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inServiceFolder = _orb().create_any();
        $inServiceFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inServiceFolder", $inServiceFolder, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inServiceFolder = $inServiceFolder.extract_Object();
        double removeServiceFolderRetVal = this.removeServiceFolder(inServiceFolder);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(removeServiceFolderRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // Like the other removals, the folder reference is extracted after arguments and passed
      // straight through to the subclass method.
      case 12: // removeComponentFolder
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inComponentFolder = _orb().create_any();
        $inComponentFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inComponentFolder", $inComponentFolder, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inComponentFolder = $inComponentFolder.extract_Object();
        double removeComponentFolderRetVal = this.removeComponentFolder(inComponentFolder);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(removeComponentFolderRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // The agreement getters return octet sequences in the same way as the service and component
      // getters.
      case 13: // getAgreements
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] getAgreementsRetVal = this.getAgreements();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, getAgreementsRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 14: // getAgreementFolders
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] getAgreementFoldersRetVal = this.getAgreementFolders();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, getAgreementFoldersRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // Agreement add and remove cases (15 to 18) repeat the object-in, double-out pattern used
      // for services and components.
      case 15: // addAgreement
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inAgreement = _orb().create_any();
        $inAgreement.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inAgreement", $inAgreement, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inAgreement = $inAgreement.extract_Object();
        double addAgreementRetVal = this.addAgreement(inAgreement);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(addAgreementRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 16: // addAgreementFolder
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inAgreementFolder = _orb().create_any();
        $inAgreementFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inAgreementFolder", $inAgreementFolder, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inAgreementFolder = $inAgreementFolder.extract_Object();
        double addAgreementFolderRetVal = this.addAgreementFolder(inAgreementFolder);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(addAgreementFolderRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 17: // removeAgreement
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inAgreement = _orb().create_any();
        $inAgreement.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inAgreement", $inAgreement, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inAgreement = $inAgreement.extract_Object();
        double removeAgreementRetVal = this.removeAgreement(inAgreement);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(removeAgreementRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 18: // removeAgreementFolder
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inAgreementFolder = _orb().create_any();
        $inAgreementFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inAgreementFolder", $inAgreementFolder, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inAgreementFolder = $inAgreementFolder.extract_Object();
        double removeAgreementFolderRetVal = this.removeAgreementFolder(inAgreementFolder);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(removeAgreementFolderRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // Range-set getters (19 and 20) take nothing and return octet sequences.
      case 19: // getRangeSets
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] getRangeSetsRetVal = this.getRangeSets();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, getRangeSetsRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 20: // getRangeSetFolders
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] getRangeSetFoldersRetVal = this.getRangeSetFolders();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, getRangeSetFoldersRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // Range-set add and remove cases (21 to 24) follow the same object-reference handling as
      // indices 5 to 12.
      case 21: // addRangeSet
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inRangeSet = _orb().create_any();
        $inRangeSet.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inRangeSet", $inRangeSet, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inRangeSet = $inRangeSet.extract_Object();
        double addRangeSetRetVal = this.addRangeSet(inRangeSet);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(addRangeSetRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 22: // addRangeSetFolder
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inRangeSetFolder = _orb().create_any();
        $inRangeSetFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inRangeSetFolder", $inRangeSetFolder, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inRangeSetFolder = $inRangeSetFolder.extract_Object();
        double addRangeSetFolderRetVal = this.addRangeSetFolder(inRangeSetFolder);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(addRangeSetFolderRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 23: // removeRangeSet
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inRangeSet = _orb().create_any();
        $inRangeSet.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inRangeSet", $inRangeSet, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inRangeSet = $inRangeSet.extract_Object();
        double removeRangeSetRetVal = this.removeRangeSet(inRangeSet);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(removeRangeSetRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 24: // removeRangeSetFolder
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inRangeSetFolder = _orb().create_any();
        $inRangeSetFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inRangeSetFolder", $inRangeSetFolder, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inRangeSetFolder = $inRangeSetFolder.extract_Object();
        double removeRangeSetFolderRetVal = this.removeRangeSetFolder(inRangeSetFolder);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(removeRangeSetFolderRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // load takes one double named idx. Its Any is typed tk_double before the argument list is
      // handed over, then read with extract_double. The octet sequence returned by load becomes
      // the reply.
      case 25: // load
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $idx = _orb().create_any();
        $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value ("idx", $idx, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double idx = $idx.extract_double();
        byte[] loadRetVal = this.load(idx);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, loadRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // The two doubles are listed in the order idx, then dsid. The ORB fills NVList entries by
      // position, so this order must match the operation's declared parameter order, or each value
      // would land in the other variable. The values are then passed to loadKeepOpen in the same
      // order.
      case 26: // loadKeepOpen
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $idx = _orb().create_any();
        $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value ("idx", $idx, org.omg.CORBA.ARG_IN.value);
        org.omg.CORBA.Any $dsid = _orb().create_any();
        $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value ("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double idx = $idx.extract_double();
        double dsid = $dsid.extract_double();
        double loadKeepOpenRetVal = this.loadKeepOpen(idx, dsid);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(loadKeepOpenRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // getParent takes no arguments and answers with an octet sequence, like the other getters
      // that return byte arrays.
      case 27: // getParent
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] getParentRetVal = this.getParent();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, getParentRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // addParent returns nothing, so this case never calls set_result and the reply carries no
      // result value. The extracted reference goes straight to the subclass.
      case 28: // addParent
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inParent = _orb().create_any();
        $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inParent = $inParent.extract_Object();
        this.addParent(inParent);
        break;
      }

      // removeParent mirrors addParent: one object reference in and no result set.
      case 29: // removeParent
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inParent = _orb().create_any();
        $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inParent = $inParent.extract_Object();
        this.removeParent(inParent);
        break;
      }

      // getID takes no arguments and answers with a double, written with insert_double.
      case 30: // getID
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double getIDRetVal = this.getID();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(getIDRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // refresh and refreshParents both take no arguments and return a double from the subclass.
      case 31: // refresh
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double refreshRetVal = this.refresh();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(refreshRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 32: // refreshParents
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double refreshParentsRetVal = this.refreshParents();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(refreshParentsRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // The returned String is written with insert_string, so the reply carries an unbounded CORBA
      // string.
      case 33: // getModuser
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        java.lang.String getModuserRetVal = this.getModuser();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(getModuserRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // Both strings are given the tk_string TypeCode and added in the order inAction, then
      // inDescription. The same order is used when calling submitLogEntry. As with the other void
      // operations, no result is set.
      case 34: // submitLogEntry
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inAction = _orb().create_any();
        $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value ("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
        org.omg.CORBA.Any $inDescription = _orb().create_any();
        $inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value ("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        java.lang.String inAction = $inAction.extract_string();
        java.lang.String inDescription = $inDescription.extract_string();
        this.submitLogEntry(inAction, inDescription);
        break;
      }

      // saveValues reads a single double named dsid and returns the subclass's double.
      case 35: // saveValues
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $dsid = _orb().create_any();
        $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value ("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double dsid = $dsid.extract_double();
        double saveValuesRetVal = this.saveValues(dsid);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(saveValuesRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // The auditLogFlag parameter travels as a double, not a boolean. The subclass receives
      // exactly the numeric value the client sent.
      case 36: // saveWithAuditLogFlag
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
        $auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value ("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double auditLogFlag = $auditLogFlag.extract_double();
        double saveWithAuditLogFlagRetVal = this.saveWithAuditLogFlag(auditLogFlag);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(saveWithAuditLogFlagRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // save and forceSave take no arguments and differ only in which subclass method they call.
      // Both return a double.
      case 37: // save
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double saveRetVal = this.save();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(saveRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 38: // forceSave
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double forceSaveRetVal = this.forceSave();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(forceSaveRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // This case and the following metadata getters (indices 39 to 43) each take no arguments and
      // return a String through insert_string.
      case 39: // getDeleteFlag
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        java.lang.String getDeleteFlagRetVal = this.getDeleteFlag();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(getDeleteFlagRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 40: // getCreated
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        java.lang.String getCreatedRetVal = this.getCreated();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(getCreatedRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 41: // getModified
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        java.lang.String getModifiedRetVal = this.getModified();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(getModifiedRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 42: // getDeleted
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        java.lang.String getDeletedRetVal = this.getDeleted();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(getDeletedRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 43: // getSasSupplied
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        java.lang.String getSasSuppliedRetVal = this.getSasSupplied();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(getSasSuppliedRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // setSasSupplied receives one string and returns nothing, so no result is set.
      case 44: // setSasSupplied
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
        $inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value ("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        java.lang.String inSasSupplied = $inSasSupplied.extract_string();
        this.setSasSupplied(inSasSupplied);
        break;
      }

      // getUpdateCount and getMasterId return doubles written with insert_double.
      case 45: // getUpdateCount
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double getUpdateCountRetVal = this.getUpdateCount();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(getUpdateCountRetVal);
        _request.set_result(_resultAny);
        break;
      }

      case 46: // getMasterId
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double getMasterIdRetVal = this.getMasterId();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(getMasterIdRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // setMasterId takes one tk_double named inMasterId and, being void, sets no result.
      case 47: // setMasterId
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inMasterId = _orb().create_any();
        $inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value ("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double inMasterId = $inMasterId.extract_double();
        this.setMasterId(inMasterId);
        break;
      }

      // delete takes no arguments and reports a double from the subclass.
      case 48: // delete
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double deleteRetVal = this.delete();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(deleteRetVal);
        _request.set_result(_resultAny);
        break;
      }

      // duplicate, the last index in the table, returns an octet sequence through the same helper
      // as the getters. Any index the table held beyond 49 would fall through the switch without a
      // result.
      case 49: // duplicate
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] duplicateRetVal = this.duplicate();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, duplicateRetVal);
        _request.set_result(_resultAny);
        break;
      }

    }
  }
} // class SERVICECATALOGTREEROOTInterfacePOA
