/*
 * Receives calls for the PENALTY CORBA interface through the ORB's dynamic skeleton API and
 * forwards each one to an abstract PENALTYInterface method that a subclass implements. The ORB
 * passes every request to invoke as a ServerRequest. invoke looks up the operation name in a
 * static name-to-index table, then runs the matching switch case. Each case declares typed empty
 * Anys for the in-arguments, lets the request fill them, extracts plain Java values, calls the
 * business method and, for non-void operations, wraps the return value in a result Any. Numbers
 * travel as doubles, text as strings, references as object refs, and byte arrays as octet
 * sequences.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.penalty;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/**
 * A concrete servant extends this class and supplies all the PENALTYInterface operations. This
 * class only turns wire requests into those Java calls and turns their return values back into
 * replies, so it holds no per-instance state of its own.
 */
public abstract class _PENALTYInterfaceImplBase extends DynamicImplementation implements PENALTYInterface
{

  // Type-specific CORBA::Object operations
  private static String[] __ids = {PENALTYInterfaceHelper.id()};

  /**
   * Returns the shared static array rather than a new array, so every servant reports the same
   * single interface id.
   */
  public String[] _ids ()
  { return __ids; }

  /**
   * Dispatches one request by operation name. An unknown name gets a BAD_OPERATION that carries
   * that name. Exceptions thrown by the subclass method are not caught here, so they leave invoke
   * without any result having been set.
   */
  public void invoke (ServerRequest _request)
  {
    // Get the method index
    Integer _method = (Integer) _methodTable.get(_request.operation());

    // Switch on the method index and invoke the method
    if (_method == null) throw new BAD_OPERATION(_request.operation());
    // The index always comes from _methodTable, which only holds 0 to 39, and each of those values
    // has a case. That is why the switch has no default. When adding an operation, the table entry
    // and the case label must use the same number.
    switch (_method.intValue())
    {
      case 0:
      {
          // Every case starts with an empty NVList. The case then appends one Any per
          // in-parameter, in the IDL parameter order, because the ORB fills the list positionally
          // from the request body.
          NVList _params = _orb().create_list(0);
          Any $dsid = _orb().create_any();
          // The TypeCode must be set before arguments is called. Without it the ORB would not know
          // how to unmarshal the incoming value into this Any.
          $dsid.type (_orb().get_primitive_tc(TCKind.tk_double));
          _params.add_value ("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
          // arguments fills the Anys in the list from the request, so extraction has to follow
          // this call. Called earlier, extract_double would read an empty Any.
          _request.arguments(_params);
          
          double dsid = $dsid.extract_double();

          // saveValues receives the dsid double exactly as sent. Its double return value is passed
          // back to the caller unchanged.
          double _result = saveValues(dsid);

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          // set_result is only valid after arguments has been called. That is why every case reads
          // its parameters first, even when it has none.
          _request.set_result(_resultAny);
          break;
      }
      case 1:
      {
          NVList _params = _orb().create_list(0);
          Any $interm = _orb().create_any();
          $interm.type (_orb().get_primitive_tc(TCKind.tk_string));
          _params.add_value ("interm", $interm, org.omg.CORBA.ARG_IN.value);
          // setTerm is void, so this case sets no result and the reply carries no return value.
          _request.arguments(_params);
          
          String interm = $interm.extract_string();

          setTerm(interm);
          break;
      }
      case 2:
      {
          NVList _params = _orb().create_list(0);
          // getTerm takes no arguments, but the empty list is still handed to arguments so the
          // request's parameters are consumed before a result is set.
          _request.arguments(_params);

          String _result = getTerm();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 3:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          String _result = getCurrency();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 4:
      {
          NVList _params = _orb().create_list(0);
          Any $incurrency = _orb().create_any();
          $incurrency.type (_orb().get_primitive_tc(TCKind.tk_string));
          _params.add_value ("incurrency", $incurrency, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);
          
          String incurrency = $incurrency.extract_string();

          // Like the other setters, setCurrency returns nothing, and the case ends without
          // touching the reply.
          setCurrency(incurrency);
          break;
      }
      case 5:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          String _result = getAmount();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 6:
      {
          NVList _params = _orb().create_list(0);
          Any $inAmount = _orb().create_any();
          $inAmount.type (_orb().get_primitive_tc(TCKind.tk_string));
          _params.add_value ("inAmount", $inAmount, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);
          
          String inAmount = $inAmount.extract_string();

          setAmount(inAmount);
          break;
      }
      case 7:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          // delete takes no input and reports its outcome as a double, which is sent back just
          // like the other numeric results.
          double _result = delete();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 8:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          String _result = getName();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 9:
      {
          NVList _params = _orb().create_list(0);
          Any $inName = _orb().create_any();
          $inName.type (_orb().get_primitive_tc(TCKind.tk_string));
          _params.add_value ("inName", $inName, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);
          
          String inName = $inName.extract_string();

          setName(inName);
          break;
      }
      case 10:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          String _result = getNotes();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 11:
      {
          NVList _params = _orb().create_list(0);
          Any $innotes = _orb().create_any();
          $innotes.type (_orb().get_primitive_tc(TCKind.tk_string));
          _params.add_value ("innotes", $innotes, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);
          
          String innotes = $innotes.extract_string();

          setNotes(innotes);
          break;
      }
      case 12:
      {
          NVList _params = _orb().create_list(0);
          // submitLogEntry has two string parameters. inAction is added before inDescription, and
          // swapping these two add_value calls would hand each value to the wrong parameter.
          Any $inAction = _orb().create_any();
          $inAction.type (_orb().get_primitive_tc(TCKind.tk_string));
          _params.add_value ("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
          Any $inDescription = _orb().create_any();
          $inDescription.type (_orb().get_primitive_tc(TCKind.tk_string));
          _params.add_value ("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);
          
          String inAction = $inAction.extract_string();
          // Both strings are extracted only after the single arguments call has filled the whole
          // list.
          String inDescription = $inDescription.extract_string();

          submitLogEntry(inAction, inDescription);
          break;
      }
      case 13:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          byte _result[] = list();

          // set the result
          Any _resultAny = _orb().create_any();
          // Byte-array results have no primitive insert method on Any. The octet-sequence helper
          // sets the sequence TypeCode and copies the bytes into the Any.
          OctetSeqHelper.insert(_resultAny, _result);
          _request.set_result(_resultAny);
          break;
      }
      case 14:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          byte _result[] = getURLs();

          // set the result
          Any _resultAny = _orb().create_any();
          OctetSeqHelper.insert(_resultAny, _result);
          _request.set_result(_resultAny);
          break;
      }
      case 15:
      {
          NVList _params = _orb().create_list(0);
          Any $inURL = _orb().create_any();
          // Object-reference parameters use the generic objref TypeCode, so the servant receives
          // an untyped org.omg.CORBA.Object that it must narrow itself.
          $inURL.type (_orb().get_primitive_tc(TCKind.tk_objref));
          _params.add_value ("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);
          
          org.omg.CORBA.Object inURL = $inURL.extract_Object();

          // addURL answers with a double, which is returned like the other numeric results.
          double _result = addURL(inURL);

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 16:
      {
          NVList _params = _orb().create_list(0);
          Any $inURL = _orb().create_any();
          $inURL.type (_orb().get_primitive_tc(TCKind.tk_objref));
          _params.add_value ("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);
          
          org.omg.CORBA.Object inURL = $inURL.extract_Object();

          // removeURL unpacks its parameter exactly like addURL in case 15; only the called method
          // differs.
          double _result = removeURL(inURL);

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 17:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          double _result = clearURLs();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 18:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          // duplicate returns a byte array, which goes back as an octet sequence.
          byte _result[] = duplicate();

          // set the result
          Any _resultAny = _orb().create_any();
          OctetSeqHelper.insert(_resultAny, _result);
          _request.set_result(_resultAny);
          break;
      }
      case 19:
      {
          NVList _params = _orb().create_list(0);
          Any $idx = _orb().create_any();
          $idx.type (_orb().get_primitive_tc(TCKind.tk_double));
          _params.add_value ("idx", $idx, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);
          
          double idx = $idx.extract_double();

          // load takes a double index and returns its data as a byte array, which is wrapped as an
          // octet sequence.
          byte _result[] = load(idx);

          // set the result
          Any _resultAny = _orb().create_any();
          OctetSeqHelper.insert(_resultAny, _result);
          _request.set_result(_resultAny);
          break;
      }
      case 20:
      {
          NVList _params = _orb().create_list(0);
          Any $idx = _orb().create_any();
          $idx.type (_orb().get_primitive_tc(TCKind.tk_double));
          _params.add_value ("idx", $idx, org.omg.CORBA.ARG_IN.value);
          Any $dsid = _orb().create_any();
          $dsid.type (_orb().get_primitive_tc(TCKind.tk_double));
          // Both parameters are doubles. The list order, idx first and then dsid, must match the
          // IDL signature. For example, a client sending (3.0, 7.0) reaches loadKeepOpen with idx
          // 3.0 and dsid 7.0.
          _params.add_value ("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);
          
          double idx = $idx.extract_double();
          double dsid = $dsid.extract_double();

          double _result = loadKeepOpen(idx, dsid);

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 21:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          byte _result[] = getParent();

          // set the result
          Any _resultAny = _orb().create_any();
          OctetSeqHelper.insert(_resultAny, _result);
          _request.set_result(_resultAny);
          break;
      }
      case 22:
      {
          NVList _params = _orb().create_list(0);
          Any $inParent = _orb().create_any();
          $inParent.type (_orb().get_primitive_tc(TCKind.tk_objref));
          _params.add_value ("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);
          
          org.omg.CORBA.Object inParent = $inParent.extract_Object();

          // addParent and removeParent both take an object reference and return nothing, so
          // neither case sets a result.
          addParent(inParent);
          break;
      }
      case 23:
      {
          NVList _params = _orb().create_list(0);
          Any $inParent = _orb().create_any();
          $inParent.type (_orb().get_primitive_tc(TCKind.tk_objref));
          _params.add_value ("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);
          
          org.omg.CORBA.Object inParent = $inParent.extract_Object();

          removeParent(inParent);
          break;
      }
      case 24:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          double _result = getID();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 25:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          // refresh and refreshParents take no arguments and each return a double outcome.
          double _result = refresh();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 26:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          double _result = refreshParents();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 27:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          String _result = getModuser();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 28:
      {
          NVList _params = _orb().create_list(0);
          Any $auditLogFlag = _orb().create_any();
          $auditLogFlag.type (_orb().get_primitive_tc(TCKind.tk_double));
          _params.add_value ("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);
          
          double auditLogFlag = $auditLogFlag.extract_double();

          // The audit flag arrives as a double and is passed through unchanged. Any meaning of its
          // value is decided by the subclass.
          double _result = saveWithAuditLogFlag(auditLogFlag);

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 29:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          // save and forceSave share the same shape: no arguments and a double result. Only the
          // method they call differs.
          double _result = save();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 30:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          double _result = forceSave();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 31:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          String _result = getDeleteFlag();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 32:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          String _result = getCreated();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 33:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          String _result = getModified();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 34:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          String _result = getDeleted();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 35:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          String _result = getSasSupplied();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 36:
      {
          NVList _params = _orb().create_list(0);
          Any $inSasSupplied = _orb().create_any();
          $inSasSupplied.type (_orb().get_primitive_tc(TCKind.tk_string));
          _params.add_value ("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);
          
          String inSasSupplied = $inSasSupplied.extract_string();

          // The string is stored through setSasSupplied, and case 35 reads it back through
          // getSasSupplied.
          setSasSupplied(inSasSupplied);
          break;
      }
      case 37:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          double _result = getUpdateCount();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 38:
      {
          NVList _params = _orb().create_list(0);
          _request.arguments(_params);

          double _result = getMasterId();

          // set the result
          Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          break;
      }
      case 39:
      {
          NVList _params = _orb().create_list(0);
          Any $inMasterId = _orb().create_any();
          $inMasterId.type (_orb().get_primitive_tc(TCKind.tk_double));
          _params.add_value ("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);
          
          double inMasterId = $inMasterId.extract_double();

          // The master id travels as a double both ways, through this setter and through
          // getMasterId in case 38.
          setMasterId(inMasterId);
          break;
      }
    }
  }

  /**
   * Maps each IDL operation name to its switch index. It is filled once by the static block below
   * and then only read by invoke. Keys are case-sensitive and must match the operation names the
   * clients send.
   */
  private static Hashtable _methodTable = new Hashtable();
  static
  {
    // Example: a request whose operation is "setTerm" looks up 1 here, so invoke runs case 1,
    // reads one string and calls setTerm. Putting the same name in twice would keep only the later
    // index.
    _methodTable.put ("saveValues", new java.lang.Integer(0));
    _methodTable.put ("setTerm", new java.lang.Integer(1));
    _methodTable.put ("getTerm", new java.lang.Integer(2));
    _methodTable.put ("getCurrency", new java.lang.Integer(3));
    _methodTable.put ("setCurrency", new java.lang.Integer(4));
    _methodTable.put ("getAmount", new java.lang.Integer(5));
    _methodTable.put ("setAmount", new java.lang.Integer(6));
    _methodTable.put ("delete", new java.lang.Integer(7));
    _methodTable.put ("getName", new java.lang.Integer(8));
    _methodTable.put ("setName", new java.lang.Integer(9));
    _methodTable.put ("getNotes", new java.lang.Integer(10));
    _methodTable.put ("setNotes", new java.lang.Integer(11));
    _methodTable.put ("submitLogEntry", new java.lang.Integer(12));
    _methodTable.put ("list", new java.lang.Integer(13));
    _methodTable.put ("getURLs", new java.lang.Integer(14));
    _methodTable.put ("addURL", new java.lang.Integer(15));
    _methodTable.put ("removeURL", new java.lang.Integer(16));
    _methodTable.put ("clearURLs", new java.lang.Integer(17));
    _methodTable.put ("duplicate", new java.lang.Integer(18));
    _methodTable.put ("load", new java.lang.Integer(19));
    _methodTable.put ("loadKeepOpen", new java.lang.Integer(20));
    _methodTable.put ("getParent", new java.lang.Integer(21));
    _methodTable.put ("addParent", new java.lang.Integer(22));
    _methodTable.put ("removeParent", new java.lang.Integer(23));
    _methodTable.put ("getID", new java.lang.Integer(24));
    _methodTable.put ("refresh", new java.lang.Integer(25));
    _methodTable.put ("refreshParents", new java.lang.Integer(26));
    _methodTable.put ("getModuser", new java.lang.Integer(27));
    _methodTable.put ("saveWithAuditLogFlag", new java.lang.Integer(28));
    _methodTable.put ("save", new java.lang.Integer(29));
    _methodTable.put ("forceSave", new java.lang.Integer(30));
    _methodTable.put ("getDeleteFlag", new java.lang.Integer(31));
    _methodTable.put ("getCreated", new java.lang.Integer(32));
    _methodTable.put ("getModified", new java.lang.Integer(33));
    _methodTable.put ("getDeleted", new java.lang.Integer(34));
    _methodTable.put ("getSasSupplied", new java.lang.Integer(35));
    _methodTable.put ("setSasSupplied", new java.lang.Integer(36));
    _methodTable.put ("getUpdateCount", new java.lang.Integer(37));
    _methodTable.put ("getMasterId", new java.lang.Integer(38));
    // The highest index, 39, matches the last case in invoke. A new operation would take 40 here
    // and needs a matching case 40.
    _methodTable.put ("setMasterId", new java.lang.Integer(39));
  }

} // class _PENALTYInterfaceImplBase
