/*
 * Receives CORBA requests for the connection interface through the Dynamic Skeleton Interface and
 * passes each one to an operation that a concrete subclass implements. The ORB gives invoke the
 * request's operation name, which is looked up in a static name-to-index table. The index selects
 * one switch branch. That branch declares the expected in-parameters as typed Anys in an NVList,
 * lets the ORB fill them from the request, extracts the Java values and calls the matching
 * operation on this servant. When the operation returns something, the branch wraps the value in
 * an Any as the reply. Nothing else links the table, the switch labels and each branch's parameter
 * order, so they must stay aligned.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.connection;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

/**
 * Abstract servant base. It supplies request dispatch and repository-id reporting, while the
 * operations of CONNECTIONInterfaceOperations are left for a subclass to implement. It extends
 * DynamicImplementation, so incoming arguments are decoded at run time from the TypeCodes that
 * each switch branch declares. A change to an operation's signature must therefore be copied by
 * hand into invoke.
 */
public abstract class CONNECTIONInterfacePOA extends DynamicImplementation
  implements CONNECTIONInterfaceOperations {

  /**
   * Returns a typed reference to the CORBA object this servant incarnates. _this_object() with no
   * ORB gets the reference from the servant's existing association, for example a call currently
   * being dispatched to it. The helper's narrow then converts that reference to
   * CONNECTIONInterface.
   */
  public com.ralnoro.solutions.itms.slm.proxies.corba.connection.CONNECTIONInterface _this() {
    return com.ralnoro.solutions.itms.slm.proxies.corba.connection.CONNECTIONInterfaceHelper.narrow(_this_object());
  }

  /**
   * Works like the no-argument form, except that _this_object(orb) first ties the servant to the
   * given ORB. Under standard servant rules this lets a servant that is not yet activated obtain a
   * reference, through implicit activation when the POA policies allow it.
   */
  public com.ralnoro.solutions.itms.slm.proxies.corba.connection.CONNECTIONInterface _this(ORB orb) {
    return com.ralnoro.solutions.itms.slm.proxies.corba.connection.CONNECTIONInterfaceHelper.narrow(_this_object(orb));
  }

  /**
   * Reports the repository ids this servant supports. The POA and object id arguments are ignored,
   * so every object this servant incarnates claims the same single interface id held in __ids. The
   * ORB uses this list for type checks such as _is_a.
   */
  public String[] _all_interfaces ( POA poa, byte[] objectID ) {
    return __ids;
  }

  /**
   * Single entry point for every remote call. The ORB hands over a ServerRequest that carries the
   * operation name and the still-encoded arguments. Under the Dynamic Skeleton Interface,
   * arguments() must be called once, with an NVList describing the expected parameters, before any
   * value is read. set_result may only follow that call. Exceptions thrown by an operation are not
   * caught here and pass on to the ORB.
   */
  public void invoke(org.omg.CORBA.ServerRequest _request) {
    // Operation names are matched exactly, including case, against the static table. The Integer
    // cast holds because every value put into _methodTable is an Integer.
    Integer _method = (Integer)_methodTable.get(_request.operation());
    // An unknown name raises BAD_OPERATION with that name as its message, and the ORB returns it
    // to the caller as a system exception. No branch runs and no arguments are consumed.
    if (_method == null) {
      throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
    }
    // Each index selects one branch whose parameter list, types and return handling mirror a
    // single operation. The labels 0 to 99 match, one to one, the values stored in the static
    // table below.
    switch (_method.intValue()) {
    // Example trace for assign: the table maps "assign" to 0, so this branch declares two string
    // slots and then one double slot, in the order the caller encoded them. After arguments()
    // fills the slots, the values are extracted and passed to assign, and its double result
    // becomes the reply.
    case 0: {
      // The zero passed to create_list is only an initial size; each add_value appends a slot.
      // Every Any must receive its TypeCode before arguments(), so the ORB knows how to decode
      // that position.
      NVList _params = _orb().create_list(0);
      Any $libref = _orb().create_any();
      $libref.type(_orb().get_primitive_tc(TCKind.tk_string));
      // The name given to add_value only labels the slot, because decoding is by position.
      // Swapping two add_value calls of the same type would silently swap the values the operation
      // receives.
      _params.add_value("libref", $libref, org.omg.CORBA.ARG_IN.value);
      Any $path = _orb().create_any();
      $path.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("path", $path, org.omg.CORBA.ARG_IN.value);
      Any $write = _orb().create_any();
      $write.type(_orb().get_primitive_tc(TCKind.tk_double));
      _params.add_value("write", $write, org.omg.CORBA.ARG_IN.value);
      // This call decodes the request body into the Anys registered above. It must come after
      // every add_value and before any extract; otherwise the extracts have nothing decoded to
      // read.
      _request.arguments(_params);
      // The extract calls may run in any order, since each Any is read through its own variable.
      // It is the add_value order that decides which request value lands in which Any.
      String libref = $libref.extract_string();
      String path = $path.extract_string();
      double write = $write.extract_double();
      // The operation runs only after all three arguments are extracted. If it throws, the reply
      // is never set and the exception goes to the ORB instead.
      double _result = this.assign(libref, path, write);
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      // set_result comes after arguments(), as the Dynamic Skeleton Interface requires.
      // insert_double gives the Any a double TypeCode, so the client decodes a double.
      _request.set_result(_resultAny);
      break;
    }
    // deassign follows the same pattern with a single string: the name "deassign" gives index 1,
    // one tk_string slot is filled, and the double result is returned.
    case 1: {
      NVList _params = _orb().create_list(0);
      Any $libref = _orb().create_any();
      $libref.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("libref", $libref, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String libref = $libref.extract_string();
      double _result = this.deassign(libref);
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    // generateRlink takes three strings. The declared order (session, inPW, inUser) is the order
    // the caller must send them in, and the operation receives them in that same order.
    case 2: {
      NVList _params = _orb().create_list(0);
      Any $session = _orb().create_any();
      $session.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("session", $session, org.omg.CORBA.ARG_IN.value);
      Any $inPW = _orb().create_any();
      $inPW.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inPW", $inPW, org.omg.CORBA.ARG_IN.value);
      Any $inUser = _orb().create_any();
      $inUser.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inUser", $inUser, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String session = $session.extract_string();
      String inPW = $inPW.extract_string();
      String inUser = $inUser.extract_string();
      double _result = this.generateRlink(session, inPW, inUser);
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 3: {
      NVList _params = _orb().create_list(0);
      Any $inCatalog = _orb().create_any();
      $inCatalog.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inCatalog", $inCatalog, org.omg.CORBA.ARG_IN.value);
      Any $outCatalog = _orb().create_any();
      $outCatalog.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("outCatalog", $outCatalog, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inCatalog = $inCatalog.extract_string();
      String outCatalog = $outCatalog.extract_string();
      double _result = this.uploadCatalog(inCatalog, outCatalog);
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    // uploadCatalogMember is the widest string-only branch. Its four tk_string slots are decoded
    // by position into inCatalog, outCatalog, inEntry and inType.
    case 4: {
      NVList _params = _orb().create_list(0);
      Any $inCatalog = _orb().create_any();
      $inCatalog.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inCatalog", $inCatalog, org.omg.CORBA.ARG_IN.value);
      Any $outCatalog = _orb().create_any();
      $outCatalog.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("outCatalog", $outCatalog, org.omg.CORBA.ARG_IN.value);
      Any $inEntry = _orb().create_any();
      $inEntry.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inEntry", $inEntry, org.omg.CORBA.ARG_IN.value);
      Any $inType = _orb().create_any();
      $inType.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inType", $inType, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inCatalog = $inCatalog.extract_string();
      String outCatalog = $outCatalog.extract_string();
      String inEntry = $inEntry.extract_string();
      String inType = $inType.extract_string();
      double _result = this.uploadCatalogMember(inCatalog, outCatalog, inEntry, inType);
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    // submit returns nothing. After extracting the one string argument, the branch calls the
    // operation and never calls set_result, so the reply carries no return value.
    case 5: {
      NVList _params = _orb().create_list(0);
      Any $SAS_source = _orb().create_any();
      $SAS_source.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("SAS_source", $SAS_source, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String SAS_source = $SAS_source.extract_string();
      this.submit(SAS_source);
      break;
    }
    // An operation with no parameters still passes an empty NVList to arguments(), because the
    // request's arguments must be consumed before a result can be set.
    case 6: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.isSlmServer();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    // dsid travels as a CORBA double, so the caller must encode it with the double TypeCode as
    // well. The extracted value is passed on unchanged, with no range check here.
    case 7: {
      NVList _params = _orb().create_list(0);
      Any $dsid = _orb().create_any();
      $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
      _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      double dsid = $dsid.extract_double();
      double _result = this.saveValues(dsid);
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    // String-returning getters share one shape: an empty argument list, the call, then the value
    // placed into an Any with a string TypeCode. Branches 8 through 16 all use this shape, each
    // reading one property.
    case 8: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getHostname();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 9: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getHostOS();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 10: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getSpawner();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 11: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getScript();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 12: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getPgmlib();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 13: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getAutocall();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 14: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getSitelib();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 15: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getMxgFormat();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 16: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getPort();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    // Setters 17 through 25 mirror the getters at 8 through 16 in the same order. Each decodes a
    // single string, hands it to the operation and sends no reply value.
    case 17: {
      NVList _params = _orb().create_list(0);
      Any $inHost = _orb().create_any();
      $inHost.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inHost", $inHost, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inHost = $inHost.extract_string();
      this.setHostname(inHost);
      break;
    }
    case 18: {
      NVList _params = _orb().create_list(0);
      Any $inHostOS = _orb().create_any();
      $inHostOS.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inHostOS", $inHostOS, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inHostOS = $inHostOS.extract_string();
      this.setHostOS(inHostOS);
      break;
    }
    case 19: {
      NVList _params = _orb().create_list(0);
      Any $inSpawner = _orb().create_any();
      $inSpawner.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inSpawner", $inSpawner, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inSpawner = $inSpawner.extract_string();
      this.setSpawner(inSpawner);
      break;
    }
    case 20: {
      NVList _params = _orb().create_list(0);
      Any $inScript = _orb().create_any();
      $inScript.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inScript", $inScript, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inScript = $inScript.extract_string();
      this.setScript(inScript);
      break;
    }
    case 21: {
      NVList _params = _orb().create_list(0);
      Any $inPgmlib = _orb().create_any();
      $inPgmlib.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inPgmlib", $inPgmlib, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inPgmlib = $inPgmlib.extract_string();
      this.setPgmlib(inPgmlib);
      break;
    }
    case 22: {
      NVList _params = _orb().create_list(0);
      Any $inAutocall = _orb().create_any();
      $inAutocall.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inAutocall", $inAutocall, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inAutocall = $inAutocall.extract_string();
      this.setAutocall(inAutocall);
      break;
    }
    case 23: {
      NVList _params = _orb().create_list(0);
      Any $inSitelib = _orb().create_any();
      $inSitelib.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inSitelib", $inSitelib, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inSitelib = $inSitelib.extract_string();
      this.setSitelib(inSitelib);
      break;
    }
    case 24: {
      NVList _params = _orb().create_list(0);
      Any $inMxgFormat = _orb().create_any();
      $inMxgFormat.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inMxgFormat", $inMxgFormat, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inMxgFormat = $inMxgFormat.extract_string();
      this.setMxgFormat(inMxgFormat);
      break;
    }
    case 25: {
      NVList _params = _orb().create_list(0);
      Any $inPort = _orb().create_any();
      $inPort.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inPort", $inPort, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inPort = $inPort.extract_string();
      this.setPort(inPort);
      break;
    }
    // From index 26 through 49 the table pairs each getter with its setter at consecutive indexes,
    // getter first. For example, getSASCmd is 26 and setSASCmd is 27.
    case 26: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getSASCmd();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 27: {
      NVList _params = _orb().create_list(0);
      Any $inSASCmd = _orb().create_any();
      $inSASCmd.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inSASCmd", $inSASCmd, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inSASCmd = $inSASCmd.extract_string();
      this.setSASCmd(inSASCmd);
      break;
    }
    case 28: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getUserPrompt();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 29: {
      NVList _params = _orb().create_list(0);
      Any $inUserPrompt = _orb().create_any();
      $inUserPrompt.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inUserPrompt", $inUserPrompt, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inUserPrompt = $inUserPrompt.extract_string();
      this.setUserPrompt(inUserPrompt);
      break;
    }
    // Timeout values come back as doubles, so this branch wraps the result with insert_double
    // rather than insert_string.
    case 30: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.getUserPromptTimeout();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    // inUserPromptTimeout arrives as a double and is passed on as is. This branch checks no range
    // or sign, so any validation is up to the operation.
    case 31: {
      NVList _params = _orb().create_list(0);
      Any $inUserPromptTimeout = _orb().create_any();
      $inUserPromptTimeout.type(_orb().get_primitive_tc(TCKind.tk_double));
      _params.add_value("inUserPromptTimeout", $inUserPromptTimeout, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      double inUserPromptTimeout = $inUserPromptTimeout.extract_double();
      this.setUserPromptTimeout(inUserPromptTimeout);
      break;
    }
    case 32: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getPasswordPrompt();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 33: {
      NVList _params = _orb().create_list(0);
      Any $inPasswordPrompt = _orb().create_any();
      $inPasswordPrompt.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inPasswordPrompt", $inPasswordPrompt, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inPasswordPrompt = $inPasswordPrompt.extract_string();
      this.setPasswordPrompt(inPasswordPrompt);
      break;
    }
    case 34: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.getPasswordPromptTimeout();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 35: {
      NVList _params = _orb().create_list(0);
      Any $inPasswordPromptTimeout = _orb().create_any();
      $inPasswordPromptTimeout.type(_orb().get_primitive_tc(TCKind.tk_double));
      _params.add_value("inPasswordPromptTimeout", $inPasswordPromptTimeout, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      double inPasswordPromptTimeout = $inPasswordPromptTimeout.extract_double();
      this.setPasswordPromptTimeout(inPasswordPromptTimeout);
      break;
    }
    case 36: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getCommandPrompt();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 37: {
      NVList _params = _orb().create_list(0);
      Any $inCommandPrompt = _orb().create_any();
      $inCommandPrompt.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inCommandPrompt", $inCommandPrompt, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inCommandPrompt = $inCommandPrompt.extract_string();
      this.setCommandPrompt(inCommandPrompt);
      break;
    }
    case 38: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.getCommandPromptTimeout();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 39: {
      NVList _params = _orb().create_list(0);
      Any $inCommandPromptTimeout = _orb().create_any();
      $inCommandPromptTimeout.type(_orb().get_primitive_tc(TCKind.tk_double));
      _params.add_value("inCommandPromptTimeout", $inCommandPromptTimeout, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      double inCommandPromptTimeout = $inCommandPromptTimeout.extract_double();
      this.setCommandPromptTimeout(inCommandPromptTimeout);
      break;
    }
    case 40: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getSlmServer();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 41: {
      NVList _params = _orb().create_list(0);
      Any $inSlmServer = _orb().create_any();
      $inSlmServer.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inSlmServer", $inSlmServer, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inSlmServer = $inSlmServer.extract_string();
      this.setSlmServer(inSlmServer);
      break;
    }
    case 42: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getUsername();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 43: {
      NVList _params = _orb().create_list(0);
      Any $inUsername = _orb().create_any();
      $inUsername.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inUsername", $inUsername, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inUsername = $inUsername.extract_string();
      this.setUsername(inUsername);
      break;
    }
    case 44: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getPassword();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 45: {
      NVList _params = _orb().create_list(0);
      Any $inPassword = _orb().create_any();
      $inPassword.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inPassword", $inPassword, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inPassword = $inPassword.extract_string();
      this.setPassword(inPassword);
      break;
    }
    case 46: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getCurrentUsername();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    // setCurrentUsername uses the same parameter label, inUsername, as setUsername at 43. Labels
    // are only slot names; the two operations stay distinct through their separate table entries.
    case 47: {
      NVList _params = _orb().create_list(0);
      Any $inUsername = _orb().create_any();
      $inUsername.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inUsername", $inUsername, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inUsername = $inUsername.extract_string();
      this.setCurrentUsername(inUsername);
      break;
    }
    case 48: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getCurrentPassword();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 49: {
      NVList _params = _orb().create_list(0);
      Any $inPassword = _orb().create_any();
      $inPassword.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inPassword", $inPassword, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inPassword = $inPassword.extract_string();
      this.setCurrentPassword(inPassword);
      break;
    }
    // isPasswordSet and isUsernameSet return a double, not a boolean, so the caller receives a
    // numeric value whose meaning is set by the implementing subclass.
    case 50: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.isPasswordSet();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 51: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.isUsernameSet();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    // delete is dispatched like any other no-argument operation, and its double result is returned
    // to the caller as is.
    case 52: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.delete();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 53: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getTemporarySessionID();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 54: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getUniqueSessionID();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 55: {
      NVList _params = _orb().create_list(0);
      Any $session = _orb().create_any();
      $session.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("session", $session, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String session = $session.extract_string();
      // verifyConnection takes a session string, the same label used by generateRlink at index 2,
      // and returns a double.
      double _result = this.verifyConnection(session);
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 56: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.isConnected();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 57: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.testConnect();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 58: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.connect();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    // testDisconnect and disconnect take no arguments and return nothing. Apart from consuming the
    // empty argument list, the branch only calls the operation.
    case 59: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      this.testDisconnect();
      break;
    }
    case 60: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      this.disconnect();
      break;
    }
    case 61: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.submitPreview();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    // getLibPath combines the one-string decode with the string reply pattern: a libref goes in
    // and a string comes back.
    case 62: {
      NVList _params = _orb().create_list(0);
      Any $libref = _orb().create_any();
      $libref.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("libref", $libref, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String libref = $libref.extract_string();
      String _result = this.getLibPath(libref);
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 63: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getFileSeparatorString();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    // download and upload (index 66) declare the same two string parameters in the same order,
    // inDataset then outDataset. Only the operation called differs.
    case 64: {
      NVList _params = _orb().create_list(0);
      Any $inDataset = _orb().create_any();
      $inDataset.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inDataset", $inDataset, org.omg.CORBA.ARG_IN.value);
      Any $outDataset = _orb().create_any();
      $outDataset.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("outDataset", $outDataset, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inDataset = $inDataset.extract_string();
      String outDataset = $outDataset.extract_string();
      double _result = this.download(inDataset, outDataset);
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 65: {
      NVList _params = _orb().create_list(0);
      Any $inCatalog = _orb().create_any();
      $inCatalog.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inCatalog", $inCatalog, org.omg.CORBA.ARG_IN.value);
      Any $outCatalog = _orb().create_any();
      $outCatalog.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("outCatalog", $outCatalog, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inCatalog = $inCatalog.extract_string();
      String outCatalog = $outCatalog.extract_string();
      double _result = this.downloadCatalog(inCatalog, outCatalog);
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 66: {
      NVList _params = _orb().create_list(0);
      Any $inDataset = _orb().create_any();
      $inDataset.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inDataset", $inDataset, org.omg.CORBA.ARG_IN.value);
      Any $outDataset = _orb().create_any();
      $outDataset.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("outDataset", $outDataset, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inDataset = $inDataset.extract_string();
      String outDataset = $outDataset.extract_string();
      double _result = this.upload(inDataset, outDataset);
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    // The parameter named type is only a slot label. It is decoded as a string and has nothing to
    // do with the Any's own type() TypeCode.
    case 67: {
      NVList _params = _orb().create_list(0);
      Any $dataset = _orb().create_any();
      $dataset.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("dataset", $dataset, org.omg.CORBA.ARG_IN.value);
      Any $type = _orb().create_any();
      $type.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("type", $type, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String dataset = $dataset.extract_string();
      String type = $type.extract_string();
      double _result = this.exist(dataset, type);
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    // Object-reference arguments use the tk_objref primitive TypeCode, which describes a generic
    // CORBA Object rather than a specific interface. inLog is therefore extracted as
    // org.omg.CORBA.Object, and any narrowing to a specific type is left to validate.
    case 68: {
      NVList _params = _orb().create_list(0);
      Any $inLog = _orb().create_any();
      $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
      _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      // extract_Object returns the reference that arguments() placed in the Any. The servant
      // receives it as a plain org.omg.CORBA.Object.
      org.omg.CORBA.Object inLog = $inLog.extract_Object();
      double _result = this.validate(inLog);
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 69: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getName();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 70: {
      NVList _params = _orb().create_list(0);
      Any $inName = _orb().create_any();
      $inName.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inName = $inName.extract_string();
      this.setName(inName);
      break;
    }
    case 71: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getNotes();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 72: {
      NVList _params = _orb().create_list(0);
      Any $innotes = _orb().create_any();
      $innotes.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String innotes = $innotes.extract_string();
      this.setNotes(innotes);
      break;
    }
    case 73: {
      NVList _params = _orb().create_list(0);
      Any $inAction = _orb().create_any();
      $inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
      Any $inDescription = _orb().create_any();
      $inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inAction = $inAction.extract_string();
      String inDescription = $inDescription.extract_string();
      this.submitLogEntry(inAction, inDescription);
      break;
    }
    // Byte-array results travel as an octet sequence. OctetSeqHelper.insert sets the Any's
    // TypeCode and value together, so no separate type() call is needed. Branches 74, 75, 79, 80
    // and 82 reply this way.
    case 74: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      byte[] _result = this.list();
      Any _resultAny = _orb().create_any();
      OctetSeqHelper.insert(_resultAny, _result);
      _request.set_result(_resultAny);
      break;
    }
    case 75: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      byte[] _result = this.getURLs();
      Any _resultAny = _orb().create_any();
      OctetSeqHelper.insert(_resultAny, _result);
      _request.set_result(_resultAny);
      break;
    }
    // addURL and removeURL (index 77) take the same objref parameter. The operation receives the
    // reference exactly as the caller sent it, without narrowing.
    case 76: {
      NVList _params = _orb().create_list(0);
      Any $inURL = _orb().create_any();
      $inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
      _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      org.omg.CORBA.Object inURL = $inURL.extract_Object();
      double _result = this.addURL(inURL);
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 77: {
      NVList _params = _orb().create_list(0);
      Any $inURL = _orb().create_any();
      $inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
      _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      org.omg.CORBA.Object inURL = $inURL.extract_Object();
      double _result = this.removeURL(inURL);
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    // clearURLs needs no arguments and reports a double result.
    case 78: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.clearURLs();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 79: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      byte[] _result = this.duplicate();
      Any _resultAny = _orb().create_any();
      OctetSeqHelper.insert(_resultAny, _result);
      _request.set_result(_resultAny);
      break;
    }
    // load receives idx as a double even though the value names a position. Any conversion to an
    // integer index is done inside the operation.
    case 80: {
      NVList _params = _orb().create_list(0);
      Any $idx = _orb().create_any();
      $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
      _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      double idx = $idx.extract_double();
      // For example, a call load(3.0) arrives as the double 3.0 in the idx slot and is handed to
      // load unchanged. The returned bytes go back as an octet sequence.
      byte[] _result = this.load(idx);
      Any _resultAny = _orb().create_any();
      OctetSeqHelper.insert(_resultAny, _result);
      _request.set_result(_resultAny);
      break;
    }
    // loadKeepOpen decodes idx before dsid. A caller that reverses them would still have both
    // values accepted, because both slots are doubles.
    case 81: {
      NVList _params = _orb().create_list(0);
      Any $idx = _orb().create_any();
      $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
      _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
      Any $dsid = _orb().create_any();
      $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
      _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      double idx = $idx.extract_double();
      double dsid = $dsid.extract_double();
      double _result = this.loadKeepOpen(idx, dsid);
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 82: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      byte[] _result = this.getParent();
      Any _resultAny = _orb().create_any();
      OctetSeqHelper.insert(_resultAny, _result);
      _request.set_result(_resultAny);
      break;
    }
    // addParent and removeParent (index 84) take an objref and return nothing, so the reply
    // carries no value.
    case 83: {
      NVList _params = _orb().create_list(0);
      Any $inParent = _orb().create_any();
      $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
      _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      org.omg.CORBA.Object inParent = $inParent.extract_Object();
      this.addParent(inParent);
      break;
    }
    case 84: {
      NVList _params = _orb().create_list(0);
      Any $inParent = _orb().create_any();
      $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
      _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      org.omg.CORBA.Object inParent = $inParent.extract_Object();
      this.removeParent(inParent);
      break;
    }
    // getID reports the identifier as a double.
    case 85: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.getID();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 86: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.refresh();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 87: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.refreshParents();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 88: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getModuser();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    // saveWithAuditLogFlag passes its flag as a double. save at index 90 is the same kind of call
    // without that argument.
    case 89: {
      NVList _params = _orb().create_list(0);
      Any $auditLogFlag = _orb().create_any();
      $auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
      _params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      double auditLogFlag = $auditLogFlag.extract_double();
      double _result = this.saveWithAuditLogFlag(auditLogFlag);
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 90: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.save();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    // Branches 91 through 95 read string-valued properties using the no-argument getter pattern.
    // The text is returned exactly as the operation produces it.
    case 91: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getDeleteFlag();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 92: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getCreated();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 93: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getModified();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 94: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getDeleted();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 95: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      String _result = this.getSasSupplied();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_string(_result);
      _request.set_result(_resultAny);
      break;
    }
    // setSasSupplied is the only setter among indexes 91 to 97. It decodes one string and sends no
    // reply value.
    case 96: {
      NVList _params = _orb().create_list(0);
      Any $inSasSupplied = _orb().create_any();
      $inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
      _params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      String inSasSupplied = $inSasSupplied.extract_string();
      this.setSasSupplied(inSasSupplied);
      break;
    }
    // getUpdateCount and getMasterId return doubles, and setMasterId at index 99 takes the same
    // numeric type back.
    case 97: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.getUpdateCount();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    case 98: {
      NVList _params = _orb().create_list(0);
      _request.arguments(_params);
      double _result = this.getMasterId();
      Any _resultAny = _orb().create_any();
      _resultAny.insert_double(_result);
      _request.set_result(_resultAny);
      break;
    }
    // This is the highest case label. A new operation needs a new case here plus a table entry
    // using the next free number, 100.
    case 99: {
      NVList _params = _orb().create_list(0);
      Any $inMasterId = _orb().create_any();
      $inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
      _params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
      _request.arguments(_params);
      double inMasterId = $inMasterId.extract_double();
      this.setMasterId(inMasterId);
      break;
    }
    // Every index stored in the table has a case above, so this branch runs only if a table entry
    // is added without its case. The method would then return without consuming arguments or
    // setting a result.
    default:
      break;
    }
  }

  /**
   * Holds the single repository id, taken from CONNECTIONInterfaceHelper, that _all_interfaces
   * reports. All instances share this array, and it is returned directly.
   */
  private static String[] __ids = {
      com.ralnoro.solutions.itms.slm.proxies.corba.connection.CONNECTIONInterfaceHelper.id(),
  };
  /**
   * Maps each operation name, as sent by clients, to the case label that invoke switches on. The
   * static block fills it once when the class initializes, and it is only read afterwards.
   * Hashtable's synchronized get lets concurrent requests look up names.
   */
  private static java.util.Hashtable _methodTable = new java.util.Hashtable();
  static {
    // Each key must match an operation name exactly as clients send it. Each value must equal the
    // case label of the branch that decodes that operation's parameters. Putting the same name
    // twice would keep only the later index.
    _methodTable.put("assign", new java.lang.Integer(0));
    _methodTable.put("deassign", new java.lang.Integer(1));
    _methodTable.put("generateRlink", new java.lang.Integer(2));
    _methodTable.put("uploadCatalog", new java.lang.Integer(3));
    _methodTable.put("uploadCatalogMember", new java.lang.Integer(4));
    _methodTable.put("submit", new java.lang.Integer(5));
    _methodTable.put("isSlmServer", new java.lang.Integer(6));
    _methodTable.put("saveValues", new java.lang.Integer(7));
    _methodTable.put("getHostname", new java.lang.Integer(8));
    _methodTable.put("getHostOS", new java.lang.Integer(9));
    _methodTable.put("getSpawner", new java.lang.Integer(10));
    _methodTable.put("getScript", new java.lang.Integer(11));
    _methodTable.put("getPgmlib", new java.lang.Integer(12));
    _methodTable.put("getAutocall", new java.lang.Integer(13));
    _methodTable.put("getSitelib", new java.lang.Integer(14));
    _methodTable.put("getMxgFormat", new java.lang.Integer(15));
    _methodTable.put("getPort", new java.lang.Integer(16));
    _methodTable.put("setHostname", new java.lang.Integer(17));
    _methodTable.put("setHostOS", new java.lang.Integer(18));
    _methodTable.put("setSpawner", new java.lang.Integer(19));
    _methodTable.put("setScript", new java.lang.Integer(20));
    _methodTable.put("setPgmlib", new java.lang.Integer(21));
    _methodTable.put("setAutocall", new java.lang.Integer(22));
    _methodTable.put("setSitelib", new java.lang.Integer(23));
    _methodTable.put("setMxgFormat", new java.lang.Integer(24));
    _methodTable.put("setPort", new java.lang.Integer(25));
    _methodTable.put("getSASCmd", new java.lang.Integer(26));
    _methodTable.put("setSASCmd", new java.lang.Integer(27));
    _methodTable.put("getUserPrompt", new java.lang.Integer(28));
    _methodTable.put("setUserPrompt", new java.lang.Integer(29));
    _methodTable.put("getUserPromptTimeout", new java.lang.Integer(30));
    _methodTable.put("setUserPromptTimeout", new java.lang.Integer(31));
    _methodTable.put("getPasswordPrompt", new java.lang.Integer(32));
    _methodTable.put("setPasswordPrompt", new java.lang.Integer(33));
    _methodTable.put("getPasswordPromptTimeout", new java.lang.Integer(34));
    _methodTable.put("setPasswordPromptTimeout", new java.lang.Integer(35));
    _methodTable.put("getCommandPrompt", new java.lang.Integer(36));
    _methodTable.put("setCommandPrompt", new java.lang.Integer(37));
    _methodTable.put("getCommandPromptTimeout", new java.lang.Integer(38));
    _methodTable.put("setCommandPromptTimeout", new java.lang.Integer(39));
    _methodTable.put("getSlmServer", new java.lang.Integer(40));
    _methodTable.put("setSlmServer", new java.lang.Integer(41));
    _methodTable.put("getUsername", new java.lang.Integer(42));
    _methodTable.put("setUsername", new java.lang.Integer(43));
    _methodTable.put("getPassword", new java.lang.Integer(44));
    _methodTable.put("setPassword", new java.lang.Integer(45));
    _methodTable.put("getCurrentUsername", new java.lang.Integer(46));
    _methodTable.put("setCurrentUsername", new java.lang.Integer(47));
    _methodTable.put("getCurrentPassword", new java.lang.Integer(48));
    _methodTable.put("setCurrentPassword", new java.lang.Integer(49));
    _methodTable.put("isPasswordSet", new java.lang.Integer(50));
    _methodTable.put("isUsernameSet", new java.lang.Integer(51));
    _methodTable.put("delete", new java.lang.Integer(52));
    _methodTable.put("getTemporarySessionID", new java.lang.Integer(53));
    _methodTable.put("getUniqueSessionID", new java.lang.Integer(54));
    _methodTable.put("verifyConnection", new java.lang.Integer(55));
    _methodTable.put("isConnected", new java.lang.Integer(56));
    _methodTable.put("testConnect", new java.lang.Integer(57));
    _methodTable.put("connect", new java.lang.Integer(58));
    _methodTable.put("testDisconnect", new java.lang.Integer(59));
    _methodTable.put("disconnect", new java.lang.Integer(60));
    _methodTable.put("submitPreview", new java.lang.Integer(61));
    _methodTable.put("getLibPath", new java.lang.Integer(62));
    _methodTable.put("getFileSeparatorString", new java.lang.Integer(63));
    _methodTable.put("download", new java.lang.Integer(64));
    _methodTable.put("downloadCatalog", new java.lang.Integer(65));
    _methodTable.put("upload", new java.lang.Integer(66));
    _methodTable.put("exist", new java.lang.Integer(67));
    // validate, addURL, removeURL, addParent and removeParent (68, 76, 77, 83, 84) are the entries
    // whose branches decode an object reference rather than a string or double.
    _methodTable.put("validate", new java.lang.Integer(68));
    _methodTable.put("getName", new java.lang.Integer(69));
    _methodTable.put("setName", new java.lang.Integer(70));
    _methodTable.put("getNotes", new java.lang.Integer(71));
    _methodTable.put("setNotes", new java.lang.Integer(72));
    _methodTable.put("submitLogEntry", new java.lang.Integer(73));
    _methodTable.put("list", new java.lang.Integer(74));
    _methodTable.put("getURLs", new java.lang.Integer(75));
    _methodTable.put("addURL", new java.lang.Integer(76));
    _methodTable.put("removeURL", new java.lang.Integer(77));
    _methodTable.put("clearURLs", new java.lang.Integer(78));
    _methodTable.put("duplicate", new java.lang.Integer(79));
    _methodTable.put("load", new java.lang.Integer(80));
    _methodTable.put("loadKeepOpen", new java.lang.Integer(81));
    _methodTable.put("getParent", new java.lang.Integer(82));
    _methodTable.put("addParent", new java.lang.Integer(83));
    _methodTable.put("removeParent", new java.lang.Integer(84));
    _methodTable.put("getID", new java.lang.Integer(85));
    _methodTable.put("refresh", new java.lang.Integer(86));
    _methodTable.put("refreshParents", new java.lang.Integer(87));
    _methodTable.put("getModuser", new java.lang.Integer(88));
    _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(89));
    _methodTable.put("save", new java.lang.Integer(90));
    _methodTable.put("getDeleteFlag", new java.lang.Integer(91));
    _methodTable.put("getCreated", new java.lang.Integer(92));
    _methodTable.put("getModified", new java.lang.Integer(93));
    _methodTable.put("getDeleted", new java.lang.Integer(94));
    _methodTable.put("getSasSupplied", new java.lang.Integer(95));
    _methodTable.put("setSasSupplied", new java.lang.Integer(96));
    _methodTable.put("getUpdateCount", new java.lang.Integer(97));
    _methodTable.put("getMasterId", new java.lang.Integer(98));
    // setMasterId is the last entry, and its index 99 is also the last case label. The table
    // therefore holds 100 distinct names with indexes 0 to 99 and no gaps.
    _methodTable.put("setMasterId", new java.lang.Integer(99));
  }

}
