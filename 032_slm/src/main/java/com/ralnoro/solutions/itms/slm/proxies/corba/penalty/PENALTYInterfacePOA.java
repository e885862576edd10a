/*
 * Serves PENALTYInterface calls through the CORBA Dynamic Skeleton Interface. The ORB hands each
 * incoming call to invoke as a ServerRequest. invoke turns the operation name into a case number
 * through the static _methodTable, builds an NVList that describes the expected in-parameters, and
 * lets the request fill it. It then extracts the typed values, calls the matching abstract
 * operation, and wraps any return value in an Any that becomes the reply. The operations
 * themselves come from a concrete subclass, such as PENALTYInterfacePOATie, which forwards them to
 * a delegate.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.penalty;

import org.omg.PortableServer.DynamicImplementation;

/**
 * Dynamic skeleton for the PENALTYInterface CORBA object. Incoming requests are
 * dispatched by operation name to the matching PENALTYInterfaceOperations
 * method.
 */
public abstract class PENALTYInterfacePOA extends DynamicImplementation implements com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterfaceOperations {

  // Class members
  private static String[] ___ids = { com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterfaceHelper.id() };

  // Methods for casting this CORBA object
  public com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterface _this() {
    // Narrows the untyped reference from _this_object() through the helper, so callers get a typed
    // PENALTYInterface reference to this servant instead of a plain org.omg.CORBA.Object.
    return com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterfaceHelper.narrow(_this_object());
  }

  /**
   * Same as the no-argument form, but the reference is obtained through the supplied ORB, so the
   * servant can be tied to a specific ORB before its reference is produced.
   */
  public com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterface _this(org.omg.CORBA.ORB orb) {
    return com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterfaceHelper.narrow(_this_object(orb));
  }

  /**
   * Returns the one repository id from the helper whatever poa and objectId are passed. The static
   * array itself is returned rather than a copy, so any change a caller makes to it is seen by
   * every later call.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
    return ___ids;
  }

  /**
   * Handles a method call by the client: reads the arguments, calls the
   * matching operation and stores its result in the request.
   * 
   * @param _request
   *          the request being received from the client.
   */
  public void invoke(org.omg.CORBA.ServerRequest _request) {
    // The lookup uses the raw operation string, so matching is exact and case-sensitive. A name
    // missing from _methodTable gives null, which is reported to the client as BAD_OPERATION
    // carrying that name. The cast is needed because the table is a raw Hashtable.
    Integer method = (Integer)_methodTable.get(_request.operation());
    if (method == null) throw new org.omg.CORBA.BAD_OPERATION(_request.operation());

    // Every number stored in _methodTable, 0 through 39, has its own case below. So the default
    // branch is reached only if the table and the switch fall out of step.
    switch (method.intValue()) {
      case 0: // saveValues
      {
        // Each case follows the same order. It creates an empty NVList and adds one typed Any per
        // in-parameter. It calls arguments once so the ORB unmarshals the client's values into
        // those Anys, then extracts them, and finally sets the result. The DSI requires arguments
        // to be called before set_result.
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $dsid = _orb().create_any();
        // Setting the TypeCode to tk_double tells the ORB how to decode the incoming value. The
        // Any has no type until this line, and the ORB could not unmarshal into it.
        $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
        // This call fills $dsid in place. Reading $dsid before it would find no value.
        _request.arguments(_params);
        // extract_double succeeds only because the Any was typed as a double above. A mismatched
        // type makes the standard Any raise BAD_OPERATION.
        double dsid = $dsid.extract_double();
        double $result = saveValues(dsid);
        // A fresh Any holds the reply. The double returned by saveValues is inserted and attached
        // with set_result, which is how a DSI servant returns a value.
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double($result);
        _request.set_result(_resultAny);
      }
        break;
      case 1: // setTerm
      {
        // setTerm returns nothing, so this case only reads its one string argument and never calls
        // set_result; the reply carries no result value.
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $interm = _orb().create_any();
        // tk_string marks the parameter as a CORBA string, so extract_string below can read it.
        $interm.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("interm", $interm, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String interm = $interm.extract_string();
        setTerm(interm);
      }
        break;
      case 2: // getTerm
      {
        // Even with no parameters, an empty NVList is still passed to arguments. The request must
        // be told its argument list before a result can be set.
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String $result = getTerm();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        // The String from getTerm is returned to the client as a CORBA string Any.
        _resultAny.insert_string($result);
        _request.set_result(_resultAny);
      }
        break;
      case 3: // getCurrency
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String $result = getCurrency();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string($result);
        _request.set_result(_resultAny);
      }
        break;
      case 4: // setCurrency
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $incurrency = _orb().create_any();
        $incurrency.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("incurrency", $incurrency, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String incurrency = $incurrency.extract_string();
        setCurrency(incurrency);
      }
        break;
      case 5: // getAmount
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // getAmount returns a String, so the amount travels as a string Any, not a number.
        String $result = getAmount();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string($result);
        _request.set_result(_resultAny);
      }
        break;
      case 6: // setAmount
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inAmount = _orb().create_any();
        $inAmount.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inAmount", $inAmount, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inAmount = $inAmount.extract_string();
        setAmount(inAmount);
      }
        break;
      case 7: // delete
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // delete takes no arguments, and its double result is returned the same way as saveValues.
        double $result = delete();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double($result);
        _request.set_result(_resultAny);
      }
        break;
      case 8: // getName
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String $result = getName();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string($result);
        _request.set_result(_resultAny);
      }
        break;
      case 9: // setName
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inName = _orb().create_any();
        $inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inName = $inName.extract_string();
        setName(inName);
      }
        break;
      case 10: // getNotes
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String $result = getNotes();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string($result);
        _request.set_result(_resultAny);
      }
        break;
      case 11: // setNotes
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $innotes = _orb().create_any();
        $innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String innotes = $innotes.extract_string();
        setNotes(innotes);
      }
        break;
      case 12: // submitLogEntry
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        // submitLogEntry has two parameters. The ORB fills NVList entries by position, so inAction
        // must be added before inDescription to match the order in which the client sends them.
        org.omg.CORBA.Any $inAction = _orb().create_any();
        $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
        org.omg.CORBA.Any $inDescription = _orb().create_any();
        $inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        // The values are extracted only after arguments has filled both Anys; the extraction order
        // itself does not matter.
        String inAction = $inAction.extract_string();
        String inDescription = $inDescription.extract_string();
        submitLogEntry(inAction, inDescription);
      }
        break;
      case 13: // list
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] $result = list();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        // A byte[] has no primitive insert method on Any, so the octet sequence is written through
        // OctetSeqHelper.insert, which also sets the Any's type.
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, $result);
        _request.set_result(_resultAny);
      }
        break;
      case 14: // getURLs
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] $result = getURLs();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, $result);
        _request.set_result(_resultAny);
      }
        break;
      case 15: // addURL
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inURL = _orb().create_any();
        // tk_objref makes the parameter an object reference. extract_Object yields an
        // org.omg.CORBA.Object that is passed unchanged to addURL.
        $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inURL = $inURL.extract_Object();
        double $result = addURL(inURL);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double($result);
        _request.set_result(_resultAny);
      }
        break;
      case 16: // removeURL
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inURL = _orb().create_any();
        $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        // removeURL reads its argument the same way as addURL and returns a double.
        org.omg.CORBA.Object inURL = $inURL.extract_Object();
        double $result = removeURL(inURL);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double($result);
        _request.set_result(_resultAny);
      }
        break;
      case 17: // clearURLs
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // clearURLs takes no parameters and returns a double.
        double $result = clearURLs();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double($result);
        _request.set_result(_resultAny);
      }
        break;
      case 18: // duplicate
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // duplicate returns its byte[] through the same octet-sequence helper as list.
        byte[] $result = duplicate();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, $result);
        _request.set_result(_resultAny);
      }
        break;
      case 19: // load
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $idx = _orb().create_any();
        // load takes one double idx and returns bytes, so input and output use different
        // encodings: a primitive TypeCode in, OctetSeqHelper out.
        $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double idx = $idx.extract_double();
        byte[] $result = load(idx);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, $result);
        _request.set_result(_resultAny);
      }
        break;
      case 20: // loadKeepOpen
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        // loadKeepOpen adds idx first and dsid second. Swapping the two add_value calls would
        // silently swap the values the client sent.
        org.omg.CORBA.Any $idx = _orb().create_any();
        $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
        org.omg.CORBA.Any $dsid = _orb().create_any();
        $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double idx = $idx.extract_double();
        double dsid = $dsid.extract_double();
        double $result = loadKeepOpen(idx, dsid);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double($result);
        _request.set_result(_resultAny);
      }
        break;
      case 21: // getParent
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // getParent returns a byte[] through the octet-sequence helper.
        byte[] $result = getParent();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, $result);
        _request.set_result(_resultAny);
      }
        break;
      case 22: // addParent
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inParent = _orb().create_any();
        $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inParent = $inParent.extract_Object();
        // addParent receives an object reference and returns nothing, so no set_result call
        // follows.
        addParent(inParent);
      }
        break;
      case 23: // removeParent
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inParent = _orb().create_any();
        $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inParent = $inParent.extract_Object();
        // removeParent mirrors addParent and also has no result.
        removeParent(inParent);
      }
        break;
      case 24: // getID
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // getID returns a double, inserted as the reply.
        double $result = getID();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double($result);
        _request.set_result(_resultAny);
      }
        break;
      case 25: // refresh
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double $result = refresh();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double($result);
        _request.set_result(_resultAny);
      }
        break;
      case 26: // refreshParents
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // refreshParents, like refresh, takes no arguments and returns a double.
        double $result = refreshParents();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double($result);
        _request.set_result(_resultAny);
      }
        break;
      case 27: // getModuser
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String $result = getModuser();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string($result);
        _request.set_result(_resultAny);
      }
        break;
      case 28: // saveWithAuditLogFlag
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
        $auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        // auditLogFlag arrives as a double because it was typed tk_double, even though its name
        // suggests a flag.
        double auditLogFlag = $auditLogFlag.extract_double();
        double $result = saveWithAuditLogFlag(auditLogFlag);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double($result);
        _request.set_result(_resultAny);
      }
        break;
      case 29: // save
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // save and forceSave below share the same shape: no parameters, double result.
        double $result = save();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double($result);
        _request.set_result(_resultAny);
      }
        break;
      case 30: // forceSave
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double $result = forceSave();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double($result);
        _request.set_result(_resultAny);
      }
        break;
      case 31: // getDeleteFlag
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // getDeleteFlag, getCreated, getModified and getDeleted all return Strings wrapped as
        // string Anys.
        String $result = getDeleteFlag();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string($result);
        _request.set_result(_resultAny);
      }
        break;
      case 32: // getCreated
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String $result = getCreated();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string($result);
        _request.set_result(_resultAny);
      }
        break;
      case 33: // getModified
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String $result = getModified();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string($result);
        _request.set_result(_resultAny);
      }
        break;
      case 34: // getDeleted
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String $result = getDeleted();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string($result);
        _request.set_result(_resultAny);
      }
        break;
      case 35: // getSasSupplied
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String $result = getSasSupplied();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string($result);
        _request.set_result(_resultAny);
      }
        break;
      case 36: // setSasSupplied
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
        $inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        // setSasSupplied reads one string argument and has no result.
        String inSasSupplied = $inSasSupplied.extract_string();
        setSasSupplied(inSasSupplied);
      }
        break;
      case 37: // getUpdateCount
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // getUpdateCount returns its count as a double, not an integer type.
        double $result = getUpdateCount();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double($result);
        _request.set_result(_resultAny);
      }
        break;
      case 38: // getMasterId
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double $result = getMasterId();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double($result);
        _request.set_result(_resultAny);
      }
        break;
      case 39: // setMasterId
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inMasterId = _orb().create_any();
        $inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double inMasterId = $inMasterId.extract_double();
        // setMasterId takes a double and returns nothing.
        setMasterId(inMasterId);
      }
        break;
      // Reached only if the table holds a number with no case. The request is then left with no
      // arguments read and no result set.
      default:
        break;
    }

  }

  /**
   * Maps each operation name to the case number used by invoke.
   */
  private static java.util.Hashtable _methodTable = new java.util.Hashtable();

  static {
    // The keys must match the operation names clients send exactly, and each number must match a
    // case label in invoke. Renaming or adding an operation therefore needs a change in both
    // places.
    _methodTable.put("saveValues", new java.lang.Integer(0));
    _methodTable.put("setTerm", new java.lang.Integer(1));
    _methodTable.put("getTerm", new java.lang.Integer(2));
    _methodTable.put("getCurrency", new java.lang.Integer(3));
    _methodTable.put("setCurrency", new java.lang.Integer(4));
    _methodTable.put("getAmount", new java.lang.Integer(5));
    _methodTable.put("setAmount", new java.lang.Integer(6));
    _methodTable.put("delete", new java.lang.Integer(7));
    _methodTable.put("getName", new java.lang.Integer(8));
    _methodTable.put("setName", new java.lang.Integer(9));
    _methodTable.put("getNotes", new java.lang.Integer(10));
    _methodTable.put("setNotes", new java.lang.Integer(11));
    _methodTable.put("submitLogEntry", new java.lang.Integer(12));
    _methodTable.put("list", new java.lang.Integer(13));
    _methodTable.put("getURLs", new java.lang.Integer(14));
    _methodTable.put("addURL", new java.lang.Integer(15));
    _methodTable.put("removeURL", new java.lang.Integer(16));
    _methodTable.put("clearURLs", new java.lang.Integer(17));
    _methodTable.put("duplicate", new java.lang.Integer(18));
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
    _methodTable.put("setMasterId", new java.lang.Integer(39));
  }

}
