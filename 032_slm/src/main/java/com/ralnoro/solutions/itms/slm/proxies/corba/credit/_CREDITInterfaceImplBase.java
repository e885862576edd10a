/*
 * Serves CREDITInterface requests through the CORBA Dynamic Skeleton Interface. The ORB hands
 * invoke a generic ServerRequest, and invoke decodes it and calls the matching abstract operation
 * that a concrete subclass implements. A static Hashtable, filled once when the class loads, maps
 * each of the forty operation names to a case number, and invoke switches on that number. Each
 * branch builds a typed NVList of in-arguments, lets the ORB fill it from the request, and
 * extracts the Java values. It then calls the operation and, for non-void operations, packs the
 * return value into an Any that becomes the request's result.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.credit;

/**
 * Subclasses supply the bodies of the CREDITInterface operations. This class only turns a generic
 * ServerRequest into a call to one of them.
 */
public abstract class _CREDITInterfaceImplBase extends org.omg.CORBA.DynamicImplementation
    implements com.ralnoro.solutions.itms.slm.proxies.corba.credit.CREDITInterface
{
  /**
   * This holds the one repository id that _ids reports, read from CREDITInterfaceHelper when the
   * class is initialised.
   */
  private static String[] __ids = {
    CREDITInterfaceHelper.id ()
  };
  /**
   * Maps each operation name, as it arrives in a request, to the case number used by invoke's
   * switch. It is filled only in the static block below and is only read afterwards.
   */
  private static java.util.Hashtable _methodTable = new java.util.Hashtable ();

  static
  {
    // Keys must match the operation names that clients send, character for character. The values 0
    // to 39 each match exactly one case in invoke, so a new operation needs both an entry here and
    // a case with the same number.
    _methodTable.put ("saveValues", new java.lang.Integer (0));
    _methodTable.put ("setTerm", new java.lang.Integer (1));
    _methodTable.put ("getTerm", new java.lang.Integer (2));
    _methodTable.put ("getCurrency", new java.lang.Integer (3));
    _methodTable.put ("setCurrency", new java.lang.Integer (4));
    _methodTable.put ("getAmount", new java.lang.Integer (5));
    _methodTable.put ("setAmount", new java.lang.Integer (6));
    _methodTable.put ("delete", new java.lang.Integer (7));
    _methodTable.put ("getName", new java.lang.Integer (8));
    _methodTable.put ("setName", new java.lang.Integer (9));
    _methodTable.put ("getNotes", new java.lang.Integer (10));
    _methodTable.put ("setNotes", new java.lang.Integer (11));
    _methodTable.put ("submitLogEntry", new java.lang.Integer (12));
    _methodTable.put ("list", new java.lang.Integer (13));
    _methodTable.put ("getURLs", new java.lang.Integer (14));
    _methodTable.put ("addURL", new java.lang.Integer (15));
    _methodTable.put ("removeURL", new java.lang.Integer (16));
    _methodTable.put ("clearURLs", new java.lang.Integer (17));
    _methodTable.put ("duplicate", new java.lang.Integer (18));
    _methodTable.put ("load", new java.lang.Integer (19));
    _methodTable.put ("loadKeepOpen", new java.lang.Integer (20));
    _methodTable.put ("getParent", new java.lang.Integer (21));
    _methodTable.put ("addParent", new java.lang.Integer (22));
    _methodTable.put ("removeParent", new java.lang.Integer (23));
    _methodTable.put ("getID", new java.lang.Integer (24));
    _methodTable.put ("refresh", new java.lang.Integer (25));
    _methodTable.put ("refreshParents", new java.lang.Integer (26));
    _methodTable.put ("getModuser", new java.lang.Integer (27));
    _methodTable.put ("saveWithAuditLogFlag", new java.lang.Integer (28));
    _methodTable.put ("save", new java.lang.Integer (29));
    _methodTable.put ("forceSave", new java.lang.Integer (30));
    _methodTable.put ("getDeleteFlag", new java.lang.Integer (31));
    _methodTable.put ("getCreated", new java.lang.Integer (32));
    _methodTable.put ("getModified", new java.lang.Integer (33));
    _methodTable.put ("getDeleted", new java.lang.Integer (34));
    _methodTable.put ("getSasSupplied", new java.lang.Integer (35));
    _methodTable.put ("setSasSupplied", new java.lang.Integer (36));
    _methodTable.put ("getUpdateCount", new java.lang.Integer (37));
    _methodTable.put ("getMasterId", new java.lang.Integer (38));
    _methodTable.put ("setMasterId", new java.lang.Integer (39));
  }

  /**
   * Returns the one-element array built from CREDITInterfaceHelper.id().
   */
  public String[] _ids ()
  {
    return __ids;
  }

  /**
   * Called by the ORB once per incoming request. The operation name selects a branch. Arguments
   * are decoded from the request, and results are returned through set_result rather than as a
   * Java return value.
   */
  public void invoke (org.omg.CORBA.ServerRequest _request)
  {
    // quick lookup of operation
    java.lang.Integer opsClass = (java.lang.Integer)_methodTable.get (_request.operation ());
    // A name that is not in the table, such as a misspelled or unknown operation, is rejected with
    // BAD_OPERATION carrying that name instead of being ignored.
    if (opsClass == null)
      throw new org.omg.CORBA.BAD_OPERATION (_request.operation());
    // Every branch keeps the same order: declare the typed in-arguments, call arguments once so
    // the ORB fills them, extract the values, call the operation, and for non-void operations call
    // set_result.
    switch (opsClass.intValue ())
    {
      case 0: // saveValues
      {
        // The list starts empty. The argument to create_list is only a hint for its initial size.
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        org.omg.CORBA.Any dsidAny = _orb().create_any ();
        // The type code must be set before arguments is called, because the ORB uses it to decode
        // the incoming value into this Any.
        dsidAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
        // ARG_IN marks the parameter as input only, so no value for it goes back in the reply.
        _params.add_value ("dsid", dsidAny, org.omg.CORBA.ARG_IN.value);
        // This call must come before extract_double. Until the ORB has filled dsidAny there is no
        // value to extract.
        _request.arguments (_params);
        double dsid;
        dsid = dsidAny.extract_double ();
        double _result;
        _result = this.saveValues (dsid);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        // The double result is placed in a new Any, which set_result attaches to the reply.
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      // setTerm returns void, so after the call this branch returns without calling set_result and
      // the reply carries no return value.
      case 1: // setTerm
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        org.omg.CORBA.Any intermAny = _orb().create_any ();
        intermAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
        _params.add_value ("interm", intermAny, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        String interm;
        interm = intermAny.extract_string ();
        this.setTerm (interm);
        return;
      } // case

      // Operations without parameters still pass an empty list to arguments before set_result,
      // which keeps the call order the same as in every other branch.
      case 2: // getTerm
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        String _result;
        _result = this.getTerm ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      case 3: // getCurrency
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        String _result;
        _result = this.getCurrency ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      // This uses the same single-string pattern as setTerm. Only the parameter name and the
      // target method differ.
      case 4: // setCurrency
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        org.omg.CORBA.Any incurrencyAny = _orb().create_any ();
        incurrencyAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
        _params.add_value ("incurrency", incurrencyAny, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        String incurrency;
        incurrency = incurrencyAny.extract_string ();
        this.setCurrency (incurrency);
        return;
      } // case

      case 5: // getAmount
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        String _result;
        _result = this.getAmount ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      case 6: // setAmount
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        org.omg.CORBA.Any inAmountAny = _orb().create_any ();
        inAmountAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
        _params.add_value ("inAmount", inAmountAny, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        String inAmount;
        inAmount = inAmountAny.extract_string ();
        this.setAmount (inAmount);
        return;
      } // case

      // The double returned by delete is passed back to the client as is. This code gives no
      // meaning to particular values.
      case 7: // delete
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        double _result;
        _result = this.delete ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      case 8: // getName
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        String _result;
        _result = this.getName ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      case 9: // setName
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        org.omg.CORBA.Any inNameAny = _orb().create_any ();
        inNameAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
        _params.add_value ("inName", inNameAny, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        String inName;
        inName = inNameAny.extract_string ();
        this.setName (inName);
        return;
      } // case

      case 10: // getNotes
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        String _result;
        _result = this.getNotes ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      case 11: // setNotes
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        org.omg.CORBA.Any innotesAny = _orb().create_any ();
        innotesAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
        _params.add_value ("innotes", innotesAny, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        String innotes;
        innotes = innotesAny.extract_string ();
        this.setNotes (innotes);
        return;
      } // case

      // inAction is added before inDescription. The list order must match the order of the
      // operation's parameters, because the ORB fills the entries in that order. Swapping the two
      // add_value calls would swap the values the method receives.
      case 12: // submitLogEntry
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        org.omg.CORBA.Any inActionAny = _orb().create_any ();
        inActionAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
        _params.add_value ("inAction", inActionAny, org.omg.CORBA.ARG_IN.value);
        org.omg.CORBA.Any inDescriptionAny = _orb().create_any ();
        inDescriptionAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
        _params.add_value ("inDescription", inDescriptionAny, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        String inAction;
        inAction = inActionAny.extract_string ();
        String inDescription;
        inDescription = inDescriptionAny.extract_string ();
        this.submitLogEntry (inAction, inDescription);
        return;
      } // case

      // The byte-array result is placed in the Any through OctetSeqHelper.insert, because Any has
      // no primitive insert method for a sequence of octets.
      case 13: // list
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        byte[] _result;
        _result = this.list ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);
        _request.set_result (_resultAny);
        return;
      } // case

      case 14: // getURLs
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        byte[] _result;
        _result = this.getURLs ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);
        _request.set_result (_resultAny);
        return;
      } // case

      // A tk_objref type code lets the ORB decode an object reference. extract_Object returns it
      // as a plain CORBA Object, without narrowing it to any interface.
      case 15: // addURL
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        org.omg.CORBA.Any inURLAny = _orb().create_any ();
        inURLAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inURL", inURLAny, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        org.omg.CORBA.Object inURL;
        inURL = inURLAny.extract_Object ();
        double _result;
        _result = this.addURL (inURL);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      // This mirrors addURL: an object reference goes in and a double comes out, and only the
      // method called differs.
      case 16: // removeURL
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        org.omg.CORBA.Any inURLAny = _orb().create_any ();
        inURLAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inURL", inURLAny, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        org.omg.CORBA.Object inURL;
        inURL = inURLAny.extract_Object ();
        double _result;
        _result = this.removeURL (inURL);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      // clearURLs takes no parameters. Its double result is returned the same way as in
      // saveValues.
      case 17: // clearURLs
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        double _result;
        _result = this.clearURLs ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      // duplicate and the later byte-array getters return an octet sequence through the same
      // helper as list.
      case 18: // duplicate
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        byte[] _result;
        _result = this.duplicate ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);
        _request.set_result (_resultAny);
        return;
      } // case

      // The idx value is decoded as a double and passed to load unchanged. Its valid range is
      // decided inside load.
      case 19: // load
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        org.omg.CORBA.Any idxAny = _orb().create_any ();
        idxAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
        _params.add_value ("idx", idxAny, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        double idx;
        idx = idxAny.extract_double ();
        byte[] _result;
        _result = this.load (idx);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);
        _request.set_result (_resultAny);
        return;
      } // case

      // This is one of the two-parameter branches. idx is added before dsid to match the
      // operation's parameter order, as in submitLogEntry.
      case 20: // loadKeepOpen
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        org.omg.CORBA.Any idxAny = _orb().create_any ();
        idxAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
        _params.add_value ("idx", idxAny, org.omg.CORBA.ARG_IN.value);
        org.omg.CORBA.Any dsidAny = _orb().create_any ();
        dsidAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
        _params.add_value ("dsid", dsidAny, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        double idx;
        idx = idxAny.extract_double ();
        double dsid;
        dsid = dsidAny.extract_double ();
        double _result;
        _result = this.loadKeepOpen (idx, dsid);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      // getParent returns bytes rather than object references, even though addParent and
      // removeParent take references.
      case 21: // getParent
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        byte[] _result;
        _result = this.getParent ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);
        _request.set_result (_resultAny);
        return;
      } // case

      // The object reference is decoded as in addURL. addParent returns void, so no result is set.
      case 22: // addParent
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        org.omg.CORBA.Any inParentAny = _orb().create_any ();
        inParentAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inParent", inParentAny, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        org.omg.CORBA.Object inParent;
        inParent = inParentAny.extract_Object ();
        this.addParent (inParent);
        return;
      } // case

      // This mirrors addParent and calls removeParent instead.
      case 23: // removeParent
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        org.omg.CORBA.Any inParentAny = _orb().create_any ();
        inParentAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inParent", inParentAny, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        org.omg.CORBA.Object inParent;
        inParent = inParentAny.extract_Object ();
        this.removeParent (inParent);
        return;
      } // case

      // The id travels as a double, like every other numeric value in this interface.
      case 24: // getID
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        double _result;
        _result = this.getID ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      case 25: // refresh
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        double _result;
        _result = this.refresh ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      case 26: // refreshParents
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        double _result;
        _result = this.refreshParents ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      case 27: // getModuser
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        String _result;
        _result = this.getModuser ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      // The flag arrives as a double rather than a boolean and is forwarded without any
      // interpretation here.
      case 28: // saveWithAuditLogFlag
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        org.omg.CORBA.Any auditLogFlagAny = _orb().create_any ();
        auditLogFlagAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
        _params.add_value ("auditLogFlag", auditLogFlagAny, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        double auditLogFlag;
        auditLogFlag = auditLogFlagAny.extract_double ();
        double _result;
        _result = this.saveWithAuditLogFlag (auditLogFlag);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      // save and forceSave share the same shape: no parameters and a double result. Only the
      // method called differs.
      case 29: // save
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        double _result;
        _result = this.save ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      case 30: // forceSave
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        double _result;
        _result = this.forceSave ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      // The string getters from here on all follow the getTerm pattern: an empty argument list and
      // insert_string on the result.
      case 31: // getDeleteFlag
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        String _result;
        _result = this.getDeleteFlag ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      case 32: // getCreated
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        String _result;
        _result = this.getCreated ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      case 33: // getModified
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        String _result;
        _result = this.getModified ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      case 34: // getDeleted
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        String _result;
        _result = this.getDeleted ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      case 35: // getSasSupplied
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        String _result;
        _result = this.getSasSupplied ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      // This follows the single-string in-argument pattern of setTerm.
      case 36: // setSasSupplied
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        org.omg.CORBA.Any inSasSuppliedAny = _orb().create_any ();
        inSasSuppliedAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
        _params.add_value ("inSasSupplied", inSasSuppliedAny, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        String inSasSupplied;
        inSasSupplied = inSasSuppliedAny.extract_string ();
        this.setSasSupplied (inSasSupplied);
        return;
      } // case

      // getUpdateCount returns a double and uses the same result handling as getID.
      case 37: // getUpdateCount
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        double _result;
        _result = this.getUpdateCount ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      case 38: // getMasterId
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        _request.arguments (_params);
        double _result;
        _result = this.getMasterId ();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        return;
      } // case

      // inMasterId is decoded as a double, matching the type getMasterId returns.
      case 39: // setMasterId
      {
        org.omg.CORBA.NVList _params = _orb().create_list (0);
        org.omg.CORBA.Any inMasterIdAny = _orb().create_any ();
        inMasterIdAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
        _params.add_value ("inMasterId", inMasterIdAny, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        double inMasterId;
        inMasterId = inMasterIdAny.extract_double ();
        this.setMasterId (inMasterId);
        return;
      } // case

      // Each value in the table has its own case and unknown names are rejected earlier, so only a
      // table entry added without a matching case would reach this branch. It would then return
      // without setting any result.
      default:
       return;
     } // switch
    } // invoke
  } // class _CREDITInterfaceImplBase
