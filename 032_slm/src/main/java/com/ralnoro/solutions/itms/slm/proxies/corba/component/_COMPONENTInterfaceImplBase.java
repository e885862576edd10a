/*
 * Server-side dynamic skeleton that turns incoming CORBA requests on one component interface into
 * calls on abstract methods that a subclass implements. A static table maps each operation name
 * the ORB reports, including the _get_/_set_ names of string attributes, to an index, and invoke
 * switches on that index. Each branch describes its in parameters in an NVList and hands the list
 * to the request so the ORB fills the Anys. It then extracts the values, calls the matching method
 * on this, and wraps any return value in a new Any. Strings, doubles and object references come
 * in; strings, doubles and octet sequences go out.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.component;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/**
 * Abstract servant base: a subclass supplies every COMPONENTInterface method, and invoke reaches
 * them through this, so an override changes what remote callers get. Each branch asks _orb() for
 * lists and Anys, so an instance can serve requests only once it is connected to an ORB. The class
 * has no instance fields. The name-to-index table and the repository id array are static and
 * shared by all instances.
 */
public abstract class _COMPONENTInterfaceImplBase extends DynamicImplementation implements COMPONENTInterface
{

  // Constructor
  public _COMPONENTInterfaceImplBase() {

  }

  /**
   * Hands back the shared static array itself, not a copy, so every instance reports the same
   * single repository id, taken from COMPONENTInterfaceHelper at class load.
   */
  public String[] _ids() {
    return __ids;
  }

  /**
   * The ORB calls this for every request on the servant. Each branch keeps one fixed order:
   * describe the in parameters, call arguments exactly once so the ORB unmarshals them, extract
   * the values, call the implementing method, and only then call set_result if the operation
   * returns something. Void operations never call set_result. Exceptions thrown by the
   * implementing methods are not caught here, so they propagate out of invoke to the ORB.
   */
  public void invoke(ServerRequest _request) {

    // Look up the dispatch index of the requested operation
    Integer _method = (Integer) _methodTable.get(_request.operation());
    // A name absent from the table ends the request with BAD_OPERATION, carrying that name as its
    // message. Matching is exact and case-sensitive. "getname" fails even though getName is
    // served, and attributes match only in the ORB's "_get_X"/"_set_X" form.
    if (_method == null)
      throw new BAD_OPERATION(_request.operation());

    // The table yields indices 0 through 149, and each one has a branch below. A case number and
    // its table entry must therefore change together; a table entry with no branch falls through
    // to default.
    switch ( _method.intValue() ) {
      // Example: a read of attribute ROLLUP_THIS_NODE arrives as "_get_ROLLUP_THIS_NODE", the
      // table gives 0, and this branch returns the subclass's string to the caller.
      case 0: {
        /* get attribute */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Whatever string the subclass returns is sent back as it stands; nothing here trims it or
        // substitutes a default.
        String _result = this.ROLLUP_THIS_NODE();

        // The result travels in a fresh Any created by the servant's ORB. insert_string sets both
        // the Any's value and its TypeCode, making it a string.
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // Index 1 is the write side of the same attribute. The ORB names it "_set_ROLLUP_THIS_NODE"
      // and passes the new value as the only in argument. No result is set, so the caller gets a
      // void reply.
      case 1: {
        /* set attribute */
        NVList _params = _orb().create_list(0);
        // The Any starts with no value. Giving it the string TypeCode before arguments is called
        // tells the ORB how to unmarshal the incoming value into it.
        Any $ROLLUP_THIS_NODE = _orb().create_any();
        $ROLLUP_THIS_NODE.type(_orb().get_primitive_tc(TCKind.tk_string));
        // The name given here is descriptive only. The ORB fills list entries by position, so when
        // there are several parameters the add_value calls must follow the interface's parameter
        // order.
        _params.add_value("ROLLUP_THIS_NODE", $ROLLUP_THIS_NODE, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        // Extraction has to come after arguments, because only that call places the sent value
        // into the Any. If the Any's type were not string, extract_string would throw
        // BAD_OPERATION.
        String ROLLUP_THIS_NODE = $ROLLUP_THIS_NODE.extract_string();        
        // The string goes to the one-argument overload exactly as sent; any check on its content
        // is up to that method.
        this.ROLLUP_THIS_NODE(ROLLUP_THIS_NODE);

        break;
        
      }
      // Indices 2 and 3 repeat the read/write pattern of 0 and 1 for CHANGED_START_OF_WEEK.
      // Through index 19, every even index reads an attribute and the following odd index writes
      // the same attribute.
      case 2: {
        /* get attribute */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // The no-argument overload serves the read; the one-argument overload of the same name, at
        // index 3, serves the write.
        String _result = this.CHANGED_START_OF_WEEK();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 3: {
        /* set attribute */
        NVList _params = _orb().create_list(0);
        // The TypeCode must be set on every setter's Any; an Any left untyped would give the ORB
        // no way to decode the argument.
        Any $CHANGED_START_OF_WEEK = _orb().create_any();
        $CHANGED_START_OF_WEEK.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("CHANGED_START_OF_WEEK", $CHANGED_START_OF_WEEK, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        String CHANGED_START_OF_WEEK = $CHANGED_START_OF_WEEK.extract_string();        
        // Example: a client writing "Y" to this attribute reaches here through
        // "_set_CHANGED_START_OF_WEEK" → 3 and calls CHANGED_START_OF_WEEK("Y").
        this.CHANGED_START_OF_WEEK(CHANGED_START_OF_WEEK);

        break;
        
      }
      // Index 4 reads CHANGED_TABLE_LABEL. Like every attribute read, it takes no arguments and
      // returns one string.
      case 4: {
        /* get attribute */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.CHANGED_TABLE_LABEL();

        // A new Any is created per reply rather than reused, so concurrent requests on the same
        // servant never share a result holder.
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // Index 5 writes CHANGED_TABLE_LABEL; its reply carries no value, matching an attribute
      // write in the interface.
      case 5: {
        /* set attribute */
        NVList _params = _orb().create_list(0);
        Any $CHANGED_TABLE_LABEL = _orb().create_any();
        $CHANGED_TABLE_LABEL.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("CHANGED_TABLE_LABEL", $CHANGED_TABLE_LABEL, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        // The local variable deliberately has the same name as the attribute. It is scoped to this
        // case block, so it does not clash with the identically named method called next.
        String CHANGED_TABLE_LABEL = $CHANGED_TABLE_LABEL.extract_string();        
        this.CHANGED_TABLE_LABEL(CHANGED_TABLE_LABEL);

        break;
        
      }
      // Index 6 reads CHANGED_SCORE_CALCULATION, dispatched from "_get_CHANGED_SCORE_CALCULATION".
      case 6: {
        /* get attribute */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.CHANGED_SCORE_CALCULATION();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // Index 7 writes CHANGED_SCORE_CALCULATION. Each case body sits in its own braces, which
      // lets branches reuse names such as _params without conflict.
      case 7: {
        /* set attribute */
        NVList _params = _orb().create_list(0);
        Any $CHANGED_SCORE_CALCULATION = _orb().create_any();
        $CHANGED_SCORE_CALCULATION.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("CHANGED_SCORE_CALCULATION", $CHANGED_SCORE_CALCULATION, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        String CHANGED_SCORE_CALCULATION = $CHANGED_SCORE_CALCULATION.extract_string();        
        this.CHANGED_SCORE_CALCULATION(CHANGED_SCORE_CALCULATION);

        break;
        
      }
      // Index 8 reads CHANGED_TARGET_CALCULATION.
      case 8: {
        /* get attribute */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.CHANGED_TARGET_CALCULATION();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // Index 9 writes CHANGED_TARGET_CALCULATION; the single in argument is a string, as with
      // every attribute in this interface.
      case 9: {
        /* set attribute */
        NVList _params = _orb().create_list(0);
        Any $CHANGED_TARGET_CALCULATION = _orb().create_any();
        $CHANGED_TARGET_CALCULATION.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("CHANGED_TARGET_CALCULATION", $CHANGED_TARGET_CALCULATION, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        String CHANGED_TARGET_CALCULATION = $CHANGED_TARGET_CALCULATION.extract_string();        
        this.CHANGED_TARGET_CALCULATION(CHANGED_TARGET_CALCULATION);

        break;
        
      }
      // Index 10 reads CHANGED_COMPOSITE_CALCULATION.
      case 10: {
        /* get attribute */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.CHANGED_COMPOSITE_CALCULATION();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // Index 11 writes CHANGED_COMPOSITE_CALCULATION.
      case 11: {
        /* set attribute */
        NVList _params = _orb().create_list(0);
        Any $CHANGED_COMPOSITE_CALCULATION = _orb().create_any();
        $CHANGED_COMPOSITE_CALCULATION.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("CHANGED_COMPOSITE_CALCULATION", $CHANGED_COMPOSITE_CALCULATION, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        String CHANGED_COMPOSITE_CALCULATION = $CHANGED_COMPOSITE_CALCULATION.extract_string();        
        this.CHANGED_COMPOSITE_CALCULATION(CHANGED_COMPOSITE_CALCULATION);

        break;
        
      }
      // Index 12 reads CHANGED_OUTAGES_POST_FACTO.
      case 12: {
        /* get attribute */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.CHANGED_OUTAGES_POST_FACTO();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // Index 13 writes CHANGED_OUTAGES_POST_FACTO.
      case 13: {
        /* set attribute */
        NVList _params = _orb().create_list(0);
        Any $CHANGED_OUTAGES_POST_FACTO = _orb().create_any();
        $CHANGED_OUTAGES_POST_FACTO.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("CHANGED_OUTAGES_POST_FACTO", $CHANGED_OUTAGES_POST_FACTO, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        String CHANGED_OUTAGES_POST_FACTO = $CHANGED_OUTAGES_POST_FACTO.extract_string();        
        this.CHANGED_OUTAGES_POST_FACTO(CHANGED_OUTAGES_POST_FACTO);

        break;
        
      }
      // Index 14 reads CHANGED_CUSTOM_CODE.
      case 14: {
        /* get attribute */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.CHANGED_CUSTOM_CODE();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // Index 15 writes CHANGED_CUSTOM_CODE.
      case 15: {
        /* set attribute */
        NVList _params = _orb().create_list(0);
        Any $CHANGED_CUSTOM_CODE = _orb().create_any();
        $CHANGED_CUSTOM_CODE.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("CHANGED_CUSTOM_CODE", $CHANGED_CUSTOM_CODE, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        String CHANGED_CUSTOM_CODE = $CHANGED_CUSTOM_CODE.extract_string();        
        this.CHANGED_CUSTOM_CODE(CHANGED_CUSTOM_CODE);

        break;
        
      }
      // Index 16 reads CHANGED_CALCULATION_METHOD.
      case 16: {
        /* get attribute */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.CHANGED_CALCULATION_METHOD();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // Index 17 writes CHANGED_CALCULATION_METHOD.
      case 17: {
        /* set attribute */
        NVList _params = _orb().create_list(0);
        Any $CHANGED_CALCULATION_METHOD = _orb().create_any();
        $CHANGED_CALCULATION_METHOD.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("CHANGED_CALCULATION_METHOD", $CHANGED_CALCULATION_METHOD, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        String CHANGED_CALCULATION_METHOD = $CHANGED_CALCULATION_METHOD.extract_string();        
        this.CHANGED_CALCULATION_METHOD(CHANGED_CALCULATION_METHOD);

        break;
        
      }
      // Index 18 reads CHANGED_NODE_NAME. Example: "_get_CHANGED_NODE_NAME" → 18 →
      // CHANGED_NODE_NAME() → string reply.
      case 18: {
        /* get attribute */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.CHANGED_NODE_NAME();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // Index 19 is the last attribute entry. From index 20 on, table keys are plain operation
      // names rather than _get_/_set_ forms.
      case 19: {
        /* set attribute */
        NVList _params = _orb().create_list(0);
        Any $CHANGED_NODE_NAME = _orb().create_any();
        $CHANGED_NODE_NAME.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("CHANGED_NODE_NAME", $CHANGED_NODE_NAME, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        String CHANGED_NODE_NAME = $CHANGED_NODE_NAME.extract_string();        
        this.CHANGED_NODE_NAME(CHANGED_NODE_NAME);

        break;
        
      }
      // saveValues takes one double and returns one double, so this branch both reads an argument
      // and sets a result.
      case 20: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $dsid = _orb().create_any();
        // The double TypeCode means identifiers arrive as floating-point values: a client sending
        // 7 is seen here as 7.0, and no rounding or integer check is applied.
        $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("dsid", $dsid, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        double dsid = $dsid.extract_double();
        
        // The double result goes back through insert_double, so a fractional value reaches the
        // caller unchanged.
        double _result = saveValues (dsid);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // getIsInCatalog takes nothing and answers with a string.
      case 21: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getIsInCatalog();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // getShowContact and setShowContact at index 23 form a read/write pair carried as plain
      // operations rather than an attribute.
      case 22: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getShowContact();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // The setter's single string parameter is declared under the name "inshowContact". Only its
      // position matters when the ORB fills the list.
      case 23: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inshowContact = _orb().create_any();
        $inshowContact.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inshowContact", $inshowContact, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inshowContact = $inshowContact.extract_string();
        
        // No result follows, so the reply to setShowContact is void.
        this.setShowContact(inshowContact);

        break;
        
      }
      // putInContract has neither parameters nor a result. Only the empty arguments call and the
      // method call happen; set_result is never reached.
      case 24: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        this.putInContract();

        break;
        
      }
      // getChildren returns raw bytes. They are sent as an octet sequence and are not interpreted
      // on this side.
      case 25: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = this.getChildren();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        // OctetSeqHelper.insert writes both the octet-sequence TypeCode and the bytes into the
        // Any. It is the byte-array counterpart of insert_string and insert_double.
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 26: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = this.getContact();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
        
      }
      // removeContact takes nothing and returns a double.
      case 27: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.removeContact();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setContact takes an object reference as its in argument and returns a double.
      case 28: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inContact = _orb().create_any();
        // The objref TypeCode makes the ORB unmarshal an object reference into this Any, which
        // extract_Object then reads.
        $inContact.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inContact", $inContact, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inContact = 
          $inContact.extract_Object();
        
        // The reference is passed on as a generic org.omg.CORBA.Object. Narrowing it to a specific
        // interface, if needed, is left to setContact.
        double _result = this.setContact(inContact);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // getResourceList returns an octet sequence, while its counterpart setResourceList at index
      // 30 takes an object reference, so the two directions use different wire types.
      case 29: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = this.getResourceList();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setResourceList follows the same objref-in, double-out shape as setContact.
      case 30: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inResourceList = _orb().create_any();
        $inResourceList.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inResourceList", $inResourceList, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inResourceList = 
          $inResourceList.extract_Object();
        
        double _result = this.setResourceList(inResourceList);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // removeResourceList mirrors removeContact: no arguments and a double result.
      case 31: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.removeResourceList();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // duplicateCatalogObject takes one double and returns bytes.
      case 32: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $forContract = _orb().create_any();
        // forContract travels as a double, like every numeric argument in this interface.
        $forContract.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("forContract", $forContract, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        double forContract = $forContract.extract_double();
        
        byte[] _result = this.duplicateCatalogObject(forContract);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
        
      }
      // duplicateToContractDomain takes no arguments and returns bytes.
      case 33: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = this.duplicateToContractDomain();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
        
      }
      // The operation name is the bare string "delete"; the table maps it to 34, and it returns a
      // double.
      case 34: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.delete();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // updatePDBTableLabel has no arguments and a double result.
      case 35: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.updatePDBTableLabel();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // purgeDataStats takes one object reference and returns nothing, so no result Any is built.
      case 36: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inLog = _orb().create_any();
        $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inLog", $inLog, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inLog = 
          $inLog.extract_Object();
        
        this.purgeDataStats(inLog);

        break;
        
      }
      // Index 37 uses the same parameter name inLog as index 36. Each branch declares its locals
      // inside its own block, so the repetition is legal.
      case 37: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inLog = _orb().create_any();
        $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inLog", $inLog, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inLog = 
          $inLog.extract_Object();
        
        double _result = this.prepareNodeForRefresh(inLog);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // generatePDBFormulas has no arguments and a double result.
      case 38: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.generatePDBFormulas();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // validate takes an object reference named inLog and returns a double.
      case 39: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inLog = _orb().create_any();
        $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inLog", $inLog, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inLog = 
          $inLog.extract_Object();
        
        double _result = this.validate(inLog);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // synch, dispatched from the exact name "synch", has the same objref-in, double-out shape as
      // validate.
      case 40: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inLog = _orb().create_any();
        $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inLog", $inLog, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inLog = 
          $inLog.extract_Object();
        
        double _result = this.synch(inLog);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // createPDBTable takes nothing and returns a double.
      case 41: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.createPDBTable();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // registerSynchAction takes one string and has a void reply.
      case 42: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inAction = _orb().create_any();
        $inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inAction", $inAction, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inAction = $inAction.extract_string();
        
        this.registerSynchAction(inAction);

        break;
        
      }
      // registerSynchActionPerObjective is the first branch with two in parameters. Both are
      // strings, and their order matters.
      case 43: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inAction = _orb().create_any();
        $inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inAction", $inAction, 
          org.omg.CORBA.ARG_IN.value);
        // The second Any is appended after the first, so the ORB fills it with the second argument
        // on the wire. Swapping these two add_value calls would swap the values the method
        // receives.
        Any $inObjectiveType = _orb().create_any();
        $inObjectiveType.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inObjectiveType", $inObjectiveType, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inAction = $inAction.extract_string();
        // Both extractions come after the single arguments call, which fills every list entry at
        // once.
        String inObjectiveType = $inObjectiveType.extract_string();
        
        // Example: a call with ("ADD", "AVAIL") arrives here as inAction "ADD" and inObjectiveType
        // "AVAIL", in that order.
        this.registerSynchActionPerObjective(inAction, inObjectiveType);

        break;
        
      }
      case 44: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getNodeType();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 45: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getOutageCode();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 46: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getTableName();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setTableName pairs with getTableName at 46; a getter index is always paired with a setter
      // at the next index in this run of the table.
      case 47: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $intableName = _orb().create_any();
        $intableName.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("intableName", $intableName, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String intableName = $intableName.extract_string();
        
        this.setTableName(intableName);

        break;
        
      }
      // getEarliestDataDatetime and setEarliestDataDatetime carry the value as a string, so its
      // format is whatever the implementing methods agree on.
      case 48: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getEarliestDataDatetime();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // The setter's reply is void, and the value is forwarded without parsing.
      case 49: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inEarliestDataDatetime = _orb().create_any();
        $inEarliestDataDatetime.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inEarliestDataDatetime", $inEarliestDataDatetime, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inEarliestDataDatetime = $inEarliestDataDatetime.extract_string();
        
        this.setEarliestDataDatetime(inEarliestDataDatetime);

        break;
        
      }
      // getLatestDataDatetime reads the other bound, also as a string.
      case 50: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getLatestDataDatetime();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setLatestDataDatetime writes that bound. Nothing here compares it with the earliest value.
      case 51: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inLatestDataDatetime = _orb().create_any();
        $inLatestDataDatetime.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inLatestDataDatetime", $inLatestDataDatetime, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inLatestDataDatetime = $inLatestDataDatetime.extract_string();
        
        this.setLatestDataDatetime(inLatestDataDatetime);

        break;
        
      }
      // getEffectiveDate returns a string; setEffectiveDate at 53 writes it.
      case 52: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getEffectiveDate();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 53: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $ineffectiveDate = _orb().create_any();
        $ineffectiveDate.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("ineffectiveDate", $ineffectiveDate, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String ineffectiveDate = $ineffectiveDate.extract_string();
        
        this.setEffectiveDate(ineffectiveDate);

        break;
        
      }
      // getExpirationDate and setExpirationDate at 55 follow the same string get/set pattern.
      case 54: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getExpirationDate();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 55: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inexpirationDate = _orb().create_any();
        $inexpirationDate.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inexpirationDate", $inexpirationDate, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inexpirationDate = $inexpirationDate.extract_string();
        
        this.setExpirationDate(inexpirationDate);

        break;
        
      }
      // getExternalFlag returns the flag as a string, not a boolean; setExternalFlag at 57 takes a
      // string as well.
      case 56: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getExternalFlag();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 57: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inexternalFlag = _orb().create_any();
        $inexternalFlag.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inexternalFlag", $inexternalFlag, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inexternalFlag = $inexternalFlag.extract_string();
        
        this.setExternalFlag(inexternalFlag);

        break;
        
      }
      // Indices 58 to 65 are four double-valued get/set pairs: avail, comp, resp and thru SLO ids.
      case 58: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.getAvailSLOId();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 59: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inavailSLOId = _orb().create_any();
        // Example: setting an id of 12 arrives as 12.0 and is passed to setAvailSLOId as that
        // double.
        $inavailSLOId.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("inavailSLOId", $inavailSLOId, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        double inavailSLOId = $inavailSLOId.extract_double();
        
        this.setAvailSLOId(inavailSLOId);

        break;
        
      }
      // getCompSLOId returns the stored id as a double.
      case 60: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.getCompSLOId();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setCompSLOId takes one double and returns nothing.
      case 61: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $incompSLOId = _orb().create_any();
        $incompSLOId.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("incompSLOId", $incompSLOId, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        double incompSLOId = $incompSLOId.extract_double();
        
        this.setCompSLOId(incompSLOId);

        break;
        
      }
      // getRespSLOId, read side of the third pair.
      case 62: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.getRespSLOId();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setRespSLOId, write side of the third pair.
      case 63: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inrespSLOId = _orb().create_any();
        $inrespSLOId.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("inrespSLOId", $inrespSLOId, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        double inrespSLOId = $inrespSLOId.extract_double();
        
        this.setRespSLOId(inrespSLOId);

        break;
        
      }
      // getThruSLOId, read side of the last SLO id pair.
      case 64: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.getThruSLOId();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setThruSLOId, write side of the last SLO id pair.
      case 65: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inthruSLOId = _orb().create_any();
        $inthruSLOId.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("inthruSLOId", $inthruSLOId, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        double inthruSLOId = $inthruSLOId.extract_double();
        
        this.setThruSLOId(inthruSLOId);

        break;
        
      }
      // getVersion returns a string and setVersion at 67 writes it; both are plain operations, not
      // attributes.
      case 66: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getVersion();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 67: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inversion = _orb().create_any();
        $inversion.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inversion", $inversion, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inversion = $inversion.extract_string();
        
        this.setVersion(inversion);

        break;
        
      }
      // Indices 68 to 75 are string get/set pairs for begin and end times and dates.
      case 68: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getBeginTime();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 69: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inbeginTime = _orb().create_any();
        $inbeginTime.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inbeginTime", $inbeginTime, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inbeginTime = $inbeginTime.extract_string();
        
        this.setBeginTime(inbeginTime);

        break;
        
      }
      // getEndTime, read side of the end-time pair.
      case 70: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getEndTime();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 71: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inendTime = _orb().create_any();
        $inendTime.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inendTime", $inendTime, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inendTime = $inendTime.extract_string();
        
        this.setEndTime(inendTime);

        break;
        
      }
      // getBeginDate, read side of the begin-date pair.
      case 72: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getBeginDate();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 73: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inbeginDate = _orb().create_any();
        $inbeginDate.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inbeginDate", $inbeginDate, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inbeginDate = $inbeginDate.extract_string();
        
        this.setBeginDate(inbeginDate);

        break;
        
      }
      // getEndDate; setEndDate at 75 closes this run.
      case 74: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getEndDate();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 75: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inendDate = _orb().create_any();
        $inendDate.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inendDate", $inendDate, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inendDate = $inendDate.extract_string();
        
        this.setEndDate(inendDate);

        break;
        
      }
      // From index 76 to 85 each setter comes before its getter in the table. Only the
      // name-to-index mapping matters, so the switch simply follows that order.
      case 76: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inRecurrencePattern = _orb().create_any();
        $inRecurrencePattern.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inRecurrencePattern", $inRecurrencePattern, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inRecurrencePattern = $inRecurrencePattern.extract_string();
        
        this.setRecurrencePattern(inRecurrencePattern);

        break;
        
      }
      case 77: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getRecurrencePattern();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setDayOfWeek takes a string, unlike the day-of-month and week-in-month setters below,
      // which take doubles.
      case 78: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inDayOfWeek = _orb().create_any();
        $inDayOfWeek.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inDayOfWeek", $inDayOfWeek, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inDayOfWeek = $inDayOfWeek.extract_string();
        
        this.setDayOfWeek(inDayOfWeek);

        break;
        
      }
      case 79: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getDayOfWeek();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setDayOfMonth takes a double. Example: day 15 arrives as 15.0 and is forwarded without
      // range checking here.
      case 80: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inDayOfMonth = _orb().create_any();
        $inDayOfMonth.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("inDayOfMonth", $inDayOfMonth, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        double inDayOfMonth = $inDayOfMonth.extract_double();
        
        this.setDayOfMonth(inDayOfMonth);

        break;
        
      }
      // getDayOfMonth returns the day as a double.
      case 81: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.getDayOfMonth();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setWeekInMonth takes a double, with no range check in this branch.
      case 82: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inWeekInMonth = _orb().create_any();
        $inWeekInMonth.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("inWeekInMonth", $inWeekInMonth, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        double inWeekInMonth = $inWeekInMonth.extract_double();
        
        this.setWeekInMonth(inWeekInMonth);

        break;
        
      }
      // getWeekInMonth returns a double.
      case 83: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.getWeekInMonth();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setLastDayOfMonth takes a string, while the other two monthly values are doubles.
      case 84: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inLastDayOfMonth = _orb().create_any();
        $inLastDayOfMonth.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inLastDayOfMonth", $inLastDayOfMonth, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inLastDayOfMonth = $inLastDayOfMonth.extract_string();
        
        this.setLastDayOfMonth(inLastDayOfMonth);

        break;
        
      }
      // getLastDayOfMonth returns that string.
      case 85: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getLastDayOfMonth();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // Indices 86 to 99 are seven string get/set pairs, one per weekday from Sunday to Saturday,
      // back in getter-first order.
      case 86: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getSunday();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 87: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inSunday = _orb().create_any();
        $inSunday.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inSunday", $inSunday, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inSunday = $inSunday.extract_string();
        
        this.setSunday(inSunday);

        break;
        
      }
      case 88: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getMonday();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setMonday forwards the sent string without interpreting it.
      case 89: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inMonday = _orb().create_any();
        $inMonday.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inMonday", $inMonday, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inMonday = $inMonday.extract_string();
        
        this.setMonday(inMonday);

        break;
        
      }
      case 90: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getTuesday();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setTuesday follows the same pattern.
      case 91: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inTuesday = _orb().create_any();
        $inTuesday.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inTuesday", $inTuesday, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inTuesday = $inTuesday.extract_string();
        
        this.setTuesday(inTuesday);

        break;
        
      }
      case 92: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getWednesday();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setWednesday follows the same pattern.
      case 93: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inWednesday = _orb().create_any();
        $inWednesday.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inWednesday", $inWednesday, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inWednesday = $inWednesday.extract_string();
        
        this.setWednesday(inWednesday);

        break;
        
      }
      case 94: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getThursday();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setThursday follows the same pattern.
      case 95: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inThursday = _orb().create_any();
        $inThursday.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inThursday", $inThursday, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inThursday = $inThursday.extract_string();
        
        this.setThursday(inThursday);

        break;
        
      }
      case 96: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getFriday();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setFriday follows the same pattern.
      case 97: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inFriday = _orb().create_any();
        $inFriday.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inFriday", $inFriday, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inFriday = $inFriday.extract_string();
        
        this.setFriday(inFriday);

        break;
        
      }
      case 98: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getSaturday();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setSaturday is the last weekday setter, at index 99.
      case 99: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inSaturday = _orb().create_any();
        $inSaturday.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inSaturday", $inSaturday, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inSaturday = $inSaturday.extract_string();
        
        this.setSaturday(inSaturday);

        break;
        
      }
      // Indices 100 to 107 are four objective pairs. Each getter returns bytes as an octet
      // sequence; each setter takes an object reference and returns a double.
      case 100: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = this.getAvailabilityObjective();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 101: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inObjective = _orb().create_any();
        $inObjective.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inObjective", $inObjective, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inObjective = 
          $inObjective.extract_Object();
        
        // The double returned by the setter is sent back to the caller. Unlike the simple string
        // setters, these object setters have a non-void reply.
        double _result = this.setAvailabilityObjective(inObjective);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // getThroughputObjective returns its data as an octet sequence.
      case 102: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = this.getThroughputObjective();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setThroughputObjective takes an object reference named inObjective.
      case 103: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inObjective = _orb().create_any();
        $inObjective.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inObjective", $inObjective, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inObjective = 
          $inObjective.extract_Object();
        
        double _result = this.setThroughputObjective(inObjective);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // getCompositeObjective has the same octet-sequence reply.
      case 104: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = this.getCompositeObjective();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setCompositeObjective has the same object-reference argument.
      case 105: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inObjective = _orb().create_any();
        $inObjective.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inObjective", $inObjective, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inObjective = 
          $inObjective.extract_Object();
        
        double _result = this.setCompositeObjective(inObjective);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // getResponseTimeObjective is the last objective getter.
      case 106: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = this.getResponseTimeObjective();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
        
      }
      // setResponseTimeObjective is the last objective setter, at index 107.
      case 107: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inObjective = _orb().create_any();
        $inObjective.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inObjective", $inObjective, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inObjective = 
          $inObjective.extract_Object();
        
        double _result = this.setResponseTimeObjective(inObjective);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // getOutages returns bytes. The outage operations up to 111 add, remove and clear by object
      // reference or with no argument.
      case 108: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = this.getOutages();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
        
      }
      // addOutage takes an outage as an object reference and returns a double.
      case 109: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inOutage = _orb().create_any();
        $inOutage.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inOutage", $inOutage, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inOutage = 
          $inOutage.extract_Object();
        
        double _result = this.addOutage(inOutage);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // removeOutage has the same shape as addOutage.
      case 110: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inOutage = _orb().create_any();
        $inOutage.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inOutage", $inOutage, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inOutage = 
          $inOutage.extract_Object();
        
        double _result = this.removeOutage(inOutage);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // clearOutages takes no argument and returns a double.
      case 111: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.clearOutages();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // The operation name is the bare "duplicate", mapped to 112. Its reply is an octet sequence.
      case 112: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = this.duplicate();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
        
      }
      // purgePDBTable takes an object reference named inLog and returns a double.
      case 113: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inLog = _orb().create_any();
        $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inLog", $inLog, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inLog = 
          $inLog.extract_Object();
        
        double _result = this.purgePDBTable(inLog);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // generateOutageCode takes an object reference and returns nothing.
      case 114: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inLog = _orb().create_any();
        $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inLog", $inLog, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inLog = 
          $inLog.extract_Object();
        
        this.generateOutageCode(inLog);

        break;
        
      }
      // includeRollupCommonPart3 takes no parameters and returns nothing, so its reply is empty.
      case 115: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        this.includeRollupCommonPart3();

        break;
        
      }
      // Rollup mixes parameter types: an object reference first, then a string. Each Any gets its
      // own TypeCode, and the add_value order fixes which wire value lands where.
      case 116: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inLog = _orb().create_any();
        $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inLog", $inLog, 
          org.omg.CORBA.ARG_IN.value);
        Any $inLib = _orb().create_any();
        $inLib.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inLib", $inLib, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inLog = 
          $inLog.extract_Object();
        // The string is extracted from the second list entry, after the object reference has been
        // taken from the first.
        String inLib = $inLib.extract_string();
        
        // The operation name is the capitalised "Rollup"; a request spelled "rollup" would not
        // match the table.
        double _result = this.Rollup(inLog, inLib);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // getSynchAction returns a string. clearSynchAction at 118 takes nothing and returns
      // nothing.
      case 117: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getSynchAction();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 118: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        this.clearSynchAction();

        break;
        
      }
      // getName and setName at 120 are a plain string get/set pair.
      case 119: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getName();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 120: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inName = _orb().create_any();
        $inName.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inName", $inName, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inName = $inName.extract_string();
        
        this.setName(inName);

        break;
        
      }
      // getNotes and setNotes at 122 are a plain string get/set pair.
      case 121: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getNotes();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 122: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $innotes = _orb().create_any();
        $innotes.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("innotes", $innotes, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String innotes = $innotes.extract_string();
        
        this.setNotes(innotes);

        break;
        
      }
      // submitLogEntry takes two strings in the order action, then description, and returns
      // nothing.
      case 123: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inAction = _orb().create_any();
        $inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inAction", $inAction, 
          org.omg.CORBA.ARG_IN.value);
        Any $inDescription = _orb().create_any();
        $inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inDescription", $inDescription, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inAction = $inAction.extract_string();
        String inDescription = $inDescription.extract_string();
        
        this.submitLogEntry(inAction, inDescription);

        break;
        
      }
      // The operation name is the bare "list"; its reply is an octet sequence.
      case 124: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = this.list();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
        
      }
      // getURLs returns bytes. addURL, removeURL and clearURLs follow the same add/remove/clear
      // shape as the outage operations.
      case 125: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = this.getURLs();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
        
      }
      // addURL takes an object reference and returns a double.
      case 126: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inURL = _orb().create_any();
        $inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inURL", $inURL, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inURL = 
          $inURL.extract_Object();
        
        double _result = this.addURL(inURL);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // removeURL takes an object reference and returns a double.
      case 127: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inURL = _orb().create_any();
        $inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inURL", $inURL, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inURL = 
          $inURL.extract_Object();
        
        double _result = this.removeURL(inURL);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // clearURLs takes no argument and returns a double.
      case 128: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.clearURLs();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // load takes one double index and returns bytes. Example: idx 3 arrives as 3.0.
      case 129: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $idx = _orb().create_any();
        $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("idx", $idx, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        double idx = $idx.extract_double();
        
        byte[] _result = this.load(idx);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
        
      }
      // loadKeepOpen takes two doubles, idx then dsid, and returns a double. Swapping the
      // add_value order would swap them.
      case 130: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $idx = _orb().create_any();
        $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("idx", $idx, 
          org.omg.CORBA.ARG_IN.value);
        Any $dsid = _orb().create_any();
        $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("dsid", $dsid, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        double idx = $idx.extract_double();
        // dsid is read from the second list entry, after idx.
        double dsid = $dsid.extract_double();
        
        double _result = this.loadKeepOpen(idx, dsid);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // getParent returns bytes. addParent and removeParent take an object reference and return
      // nothing.
      case 131: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = this.getParent();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 132: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inParent = _orb().create_any();
        $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inParent", $inParent, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inParent = 
          $inParent.extract_Object();
        
        // The reply to addParent is void, so no result Any is built.
        this.addParent(inParent);

        break;
        
      }
      case 133: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inParent = _orb().create_any();
        $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inParent", $inParent, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        org.omg.CORBA.Object inParent = 
          $inParent.extract_Object();
        
        // The reply to removeParent is void as well.
        this.removeParent(inParent);

        break;
        
      }
      // getID returns the identifier as a double, matching the double ids used elsewhere in this
      // interface.
      case 134: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.getID();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // refresh and refreshParents, at 136, each take nothing and return a double.
      case 135: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.refresh();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 136: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.refreshParents();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // getModuser returns a string with no arguments.
      case 137: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getModuser();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // saveWithAuditLogFlag receives its flag as a double, not a boolean. Example: 1 arrives as
      // 1.0.
      case 138: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $auditLogFlag = _orb().create_any();
        $auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("auditLogFlag", $auditLogFlag, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        double auditLogFlag = $auditLogFlag.extract_double();
        
        double _result = this.saveWithAuditLogFlag(auditLogFlag);

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // save and forceSave, at 140, each take nothing and return a double.
      case 139: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.save();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 140: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.forceSave();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // Indices 141 to 144 are read-only string getters with no matching setters in the table.
      case 141: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getDeleteFlag();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 142: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getCreated();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 143: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getModified();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 144: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getDeleted();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // getSasSupplied returns a string; setSasSupplied at 146 writes it.
      case 145: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = this.getSasSupplied();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      case 146: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inSasSupplied = _orb().create_any();
        $inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inSasSupplied", $inSasSupplied, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        String inSasSupplied = $inSasSupplied.extract_string();
        
        this.setSasSupplied(inSasSupplied);

        break;
        
      }
      // getUpdateCount returns the count as a double.
      case 147: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.getUpdateCount();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // getMasterId and setMasterId, at 149, are the last pair and use doubles.
      case 148: {
        /* method */
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = this.getMasterId();

        //  write return value into the request

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
        
      }
      // Index 149 is the highest in the table. A new operation needs both a new entry and a new
      // case here.
      case 149: {
        /* method */
        NVList _params = _orb().create_list(0);
        Any $inMasterId = _orb().create_any();
        $inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("inMasterId", $inMasterId, 
          org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        //  Extract 'in' parameters
        double inMasterId = $inMasterId.extract_double();
        
        this.setMasterId(inMasterId);

        break;
        
      }
      // This is reached only if the table holds an index without a branch. The request then
      // returns without setting a result, and no exception is raised.
      default: return ;
    }
  }


  /**
   * The single repository id this servant claims, returned by _ids and shared by all instances.
   */
  private static String [] __ids = { 
    COMPONENTInterfaceHelper.id ()
  };

  // Hashtable to map method names to integers.
  private static Hashtable _methodTable = new Hashtable ();
  /**
   * Runs after the _methodTable initializer because static initializers execute in text order;
   * placed above that field, it would call put on null. Each name must be unique, since a repeated
   * put would overwrite the earlier index.
   */
  static
  {
    // Attribute entries use the ORB's "_get_"/"_set_" prefixes, so an attribute read of
    // ROLLUP_THIS_NODE matches this key.
    _methodTable.put ("_get_ROLLUP_THIS_NODE", new Integer (0));
    _methodTable.put ("_set_ROLLUP_THIS_NODE", new Integer (1));
    _methodTable.put ("_get_CHANGED_START_OF_WEEK", new Integer (2));
    _methodTable.put ("_set_CHANGED_START_OF_WEEK", new Integer (3));
    _methodTable.put ("_get_CHANGED_TABLE_LABEL", new Integer (4));
    _methodTable.put ("_set_CHANGED_TABLE_LABEL", new Integer (5));
    _methodTable.put ("_get_CHANGED_SCORE_CALCULATION", new Integer (6));
    _methodTable.put ("_set_CHANGED_SCORE_CALCULATION", new Integer (7));
    _methodTable.put ("_get_CHANGED_TARGET_CALCULATION", new Integer (8));
    _methodTable.put ("_set_CHANGED_TARGET_CALCULATION", new Integer (9));
    _methodTable.put ("_get_CHANGED_COMPOSITE_CALCULATION", new Integer (10));
    _methodTable.put ("_set_CHANGED_COMPOSITE_CALCULATION", new Integer (11));
    _methodTable.put ("_get_CHANGED_OUTAGES_POST_FACTO", new Integer (12));
    _methodTable.put ("_set_CHANGED_OUTAGES_POST_FACTO", new Integer (13));
    _methodTable.put ("_get_CHANGED_CUSTOM_CODE", new Integer (14));
    _methodTable.put ("_set_CHANGED_CUSTOM_CODE", new Integer (15));
    _methodTable.put ("_get_CHANGED_CALCULATION_METHOD", new Integer (16));
    _methodTable.put ("_set_CHANGED_CALCULATION_METHOD", new Integer (17));
    _methodTable.put ("_get_CHANGED_NODE_NAME", new Integer (18));
    _methodTable.put ("_set_CHANGED_NODE_NAME", new Integer (19));
    // From here on, keys are the operation names exactly as clients send them.
    _methodTable.put ("saveValues", new Integer (20));
    _methodTable.put ("getIsInCatalog", new Integer (21));
    _methodTable.put ("getShowContact", new Integer (22));
    _methodTable.put ("setShowContact", new Integer (23));
    _methodTable.put ("putInContract", new Integer (24));
    _methodTable.put ("getChildren", new Integer (25));
    _methodTable.put ("getContact", new Integer (26));
    _methodTable.put ("removeContact", new Integer (27));
    _methodTable.put ("setContact", new Integer (28));
    _methodTable.put ("getResourceList", new Integer (29));
    _methodTable.put ("setResourceList", new Integer (30));
    _methodTable.put ("removeResourceList", new Integer (31));
    _methodTable.put ("duplicateCatalogObject", new Integer (32));
    _methodTable.put ("duplicateToContractDomain", new Integer (33));
    _methodTable.put ("delete", new Integer (34));
    _methodTable.put ("updatePDBTableLabel", new Integer (35));
    _methodTable.put ("purgeDataStats", new Integer (36));
    _methodTable.put ("prepareNodeForRefresh", new Integer (37));
    _methodTable.put ("generatePDBFormulas", new Integer (38));
    _methodTable.put ("validate", new Integer (39));
    _methodTable.put ("synch", new Integer (40));
    _methodTable.put ("createPDBTable", new Integer (41));
    _methodTable.put ("registerSynchAction", new Integer (42));
    _methodTable.put ("registerSynchActionPerObjective", new Integer (43));
    _methodTable.put ("getNodeType", new Integer (44));
    _methodTable.put ("getOutageCode", new Integer (45));
    _methodTable.put ("getTableName", new Integer (46));
    _methodTable.put ("setTableName", new Integer (47));
    _methodTable.put ("getEarliestDataDatetime", new Integer (48));
    _methodTable.put ("setEarliestDataDatetime", new Integer (49));
    _methodTable.put ("getLatestDataDatetime", new Integer (50));
    _methodTable.put ("setLatestDataDatetime", new Integer (51));
    _methodTable.put ("getEffectiveDate", new Integer (52));
    _methodTable.put ("setEffectiveDate", new Integer (53));
    _methodTable.put ("getExpirationDate", new Integer (54));
    _methodTable.put ("setExpirationDate", new Integer (55));
    _methodTable.put ("getExternalFlag", new Integer (56));
    _methodTable.put ("setExternalFlag", new Integer (57));
    _methodTable.put ("getAvailSLOId", new Integer (58));
    _methodTable.put ("setAvailSLOId", new Integer (59));
    _methodTable.put ("getCompSLOId", new Integer (60));
    _methodTable.put ("setCompSLOId", new Integer (61));
    _methodTable.put ("getRespSLOId", new Integer (62));
    _methodTable.put ("setRespSLOId", new Integer (63));
    _methodTable.put ("getThruSLOId", new Integer (64));
    _methodTable.put ("setThruSLOId", new Integer (65));
    _methodTable.put ("getVersion", new Integer (66));
    _methodTable.put ("setVersion", new Integer (67));
    _methodTable.put ("getBeginTime", new Integer (68));
    _methodTable.put ("setBeginTime", new Integer (69));
    _methodTable.put ("getEndTime", new Integer (70));
    _methodTable.put ("setEndTime", new Integer (71));
    _methodTable.put ("getBeginDate", new Integer (72));
    _methodTable.put ("setBeginDate", new Integer (73));
    _methodTable.put ("getEndDate", new Integer (74));
    _methodTable.put ("setEndDate", new Integer (75));
    // The setter-before-getter order from 76 to 85 matches the switch cases. Reordering entries
    // here without renumbering the cases would send requests to the wrong methods.
    _methodTable.put ("setRecurrencePattern", new Integer (76));
    _methodTable.put ("getRecurrencePattern", new Integer (77));
    _methodTable.put ("setDayOfWeek", new Integer (78));
    _methodTable.put ("getDayOfWeek", new Integer (79));
    _methodTable.put ("setDayOfMonth", new Integer (80));
    _methodTable.put ("getDayOfMonth", new Integer (81));
    _methodTable.put ("setWeekInMonth", new Integer (82));
    _methodTable.put ("getWeekInMonth", new Integer (83));
    _methodTable.put ("setLastDayOfMonth", new Integer (84));
    _methodTable.put ("getLastDayOfMonth", new Integer (85));
    _methodTable.put ("getSunday", new Integer (86));
    _methodTable.put ("setSunday", new Integer (87));
    _methodTable.put ("getMonday", new Integer (88));
    _methodTable.put ("setMonday", new Integer (89));
    _methodTable.put ("getTuesday", new Integer (90));
    _methodTable.put ("setTuesday", new Integer (91));
    _methodTable.put ("getWednesday", new Integer (92));
    _methodTable.put ("setWednesday", new Integer (93));
    _methodTable.put ("getThursday", new Integer (94));
    _methodTable.put ("setThursday", new Integer (95));
    _methodTable.put ("getFriday", new Integer (96));
    _methodTable.put ("setFriday", new Integer (97));
    _methodTable.put ("getSaturday", new Integer (98));
    _methodTable.put ("setSaturday", new Integer (99));
    _methodTable.put ("getAvailabilityObjective", new Integer (100));
    _methodTable.put ("setAvailabilityObjective", new Integer (101));
    _methodTable.put ("getThroughputObjective", new Integer (102));
    _methodTable.put ("setThroughputObjective", new Integer (103));
    _methodTable.put ("getCompositeObjective", new Integer (104));
    _methodTable.put ("setCompositeObjective", new Integer (105));
    _methodTable.put ("getResponseTimeObjective", new Integer (106));
    _methodTable.put ("setResponseTimeObjective", new Integer (107));
    _methodTable.put ("getOutages", new Integer (108));
    _methodTable.put ("addOutage", new Integer (109));
    _methodTable.put ("removeOutage", new Integer (110));
    _methodTable.put ("clearOutages", new Integer (111));
    _methodTable.put ("duplicate", new Integer (112));
    _methodTable.put ("purgePDBTable", new Integer (113));
    _methodTable.put ("generateOutageCode", new Integer (114));
    _methodTable.put ("includeRollupCommonPart3", new Integer (115));
    // The key is "Rollup" with a capital R, exactly as the interface names it.
    _methodTable.put ("Rollup", new Integer (116));
    _methodTable.put ("getSynchAction", new Integer (117));
    _methodTable.put ("clearSynchAction", new Integer (118));
    _methodTable.put ("getName", new Integer (119));
    _methodTable.put ("setName", new Integer (120));
    _methodTable.put ("getNotes", new Integer (121));
    _methodTable.put ("setNotes", new Integer (122));
    _methodTable.put ("submitLogEntry", new Integer (123));
    _methodTable.put ("list", new Integer (124));
    _methodTable.put ("getURLs", new Integer (125));
    _methodTable.put ("addURL", new Integer (126));
    _methodTable.put ("removeURL", new Integer (127));
    _methodTable.put ("clearURLs", new Integer (128));
    _methodTable.put ("load", new Integer (129));
    _methodTable.put ("loadKeepOpen", new Integer (130));
    _methodTable.put ("getParent", new Integer (131));
    _methodTable.put ("addParent", new Integer (132));
    _methodTable.put ("removeParent", new Integer (133));
    _methodTable.put ("getID", new Integer (134));
    _methodTable.put ("refresh", new Integer (135));
    _methodTable.put ("refreshParents", new Integer (136));
    _methodTable.put ("getModuser", new Integer (137));
    _methodTable.put ("saveWithAuditLogFlag", new Integer (138));
    _methodTable.put ("save", new Integer (139));
    _methodTable.put ("forceSave", new Integer (140));
    _methodTable.put ("getDeleteFlag", new Integer (141));
    _methodTable.put ("getCreated", new Integer (142));
    _methodTable.put ("getModified", new Integer (143));
    _methodTable.put ("getDeleted", new Integer (144));
    _methodTable.put ("getSasSupplied", new Integer (145));
    _methodTable.put ("setSasSupplied", new Integer (146));
    _methodTable.put ("getUpdateCount", new Integer (147));
    _methodTable.put ("getMasterId", new Integer (148));
    // The last entry. Its index, 149, must match the last case in invoke.
    _methodTable.put ("setMasterId", new Integer (149));
  }

}
