/*
 * Serves remote calls on a component object through the dynamic skeleton interface rather than
 * through typed per-operation skeletons. The ORB passes each incoming request to invoke. invoke
 * looks the operation name up in the static _methodTable to get a case number, declares and
 * unmarshals the typed in-parameters, calls the matching abstract operation that a concrete
 * subclass supplies, and marshals any return value back into the request. __ids holds the single
 * repository id reported for every object, and the two _this methods turn the servant into a
 * narrowed COMPONENTInterface reference. The table and the switch cases share one numbering, so
 * they must always change together.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.component;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

/**
 * Declared abstract because it implements none of the operations the switch calls; a concrete
 * subclass supplies them through COMPONENTInterfaceOperations. Extending DynamicImplementation
 * means the POA delivers every request to invoke as a ServerRequest, not to a separate skeleton
 * method per operation. This class therefore only translates between wire values and Java calls.
 */
public abstract class COMPONENTInterfacePOA extends DynamicImplementation implements COMPONENTInterfaceOperations {

  /**
   * Returns this servant's own object reference, typed as COMPONENTInterface. _this_object is the
   * standard Servant call. Inside a request it gives the target's reference. Outside one, it
   * relies on the servant being active, or implicitly activatable, in its POA. The result then
   * goes through COMPONENTInterfaceHelper.narrow.
   */
  public COMPONENTInterface _this() {
    return COMPONENTInterfaceHelper.narrow(_this_object());
  }

  /**
   * Variant that hands an ORB to _this_object. A servant that is not yet tied to an ORB is first
   * associated with this one, and then its reference is fetched and narrowed in the same way as
   * _this().
   */
  public COMPONENTInterface _this(org.omg.CORBA.ORB orb) {
    return COMPONENTInterfaceHelper.narrow(_this_object(orb));
  }

  /**
   * Answers the POA's type query with the one-element __ids array. Both arguments are ignored, so
   * every object this servant incarnates reports the same repository id,
   * COMPONENTInterfaceHelper.id(). The default Servant _is_a check compares against this list.
   */
  public String[] _all_interfaces(POA poa, byte[] objectID) {
    return __ids;
  }

  /**
   * Entry point for every request the POA routes to this servant. Dispatch is a two-step lookup:
   * the operation name is mapped to an Integer through _methodTable, then the switch selects the
   * case with that number. Each case keeps one order. It builds an NVList, adds one typed Any per
   * in-parameter, calls _request.arguments so the ORB fills those Anys, extracts the Java values
   * and calls the operation. If the operation returns a value, the case wraps it in a new Any for
   * set_result; void operations simply return.
   */
  public void invoke(org.omg.CORBA.ServerRequest _request) {
     // Lookup uses the exact, case-sensitive operation name. Attribute accessors arrive as
     // _get_NAME and _set_NAME under the CORBA attribute naming convention. For example, a read of
     // ROLLUP_THIS_NODE comes in as _get_ROLLUP_THIS_NODE and maps to 0.
     Integer _method = (Integer)_methodTable.get(_request.operation());

     // An operation name absent from the table, such as "Save" instead of "save", gives null here.
     // It is rejected with BAD_OPERATION carrying that name, before any argument is read.
     if (_method == null)
        throw new BAD_OPERATION(_request.operation());
     // The switch has no default branch. A number without a matching case would leave invoke
     // returning with no result set. Keep the case labels and the table values in step whenever an
     // operation is added or removed.
     switch ( _method.intValue() ) {

       // read attribute ROLLUP_THIS_NODE
       case 0:
       {
         // The empty list is still handed to arguments even though there are no in-parameters. The
         // dynamic skeleton protocol requires arguments to be called once, before set_result.
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // The accessor's String is wrapped with insert_string, which also sets the Any's
         // TypeCode. That is why the result side needs no separate type call, unlike the parameter
         // side.
         String _result = ROLLUP_THIS_NODE();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         // set_result hands the Any to the ORB as the reply value. The case then returns at once,
         // because each case is a complete handler and no shared code follows the switch.
         _request.set_result(_resultAny);
         return;
       }

       // write attribute ROLLUP_THIS_NODE
       case 1:
       {
         // A write takes one in-parameter. Its Any starts empty and is given the string TypeCode
         // so the ORB knows how to decode the incoming value; the value itself is not present yet.
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyROLLUP_THIS_NODE = _orb().create_any();
         anyROLLUP_THIS_NODE.type(_orb().get_primitive_tc(TCKind.tk_string));
         // ARG_IN marks the parameter as input only, so nothing is written back to the client for
         // it. The ORB fills entries in the order they were added, one per IDL parameter.
         _params.add_value("ROLLUP_THIS_NODE", anyROLLUP_THIS_NODE, ARG_IN.value);
         // Only after this call does anyROLLUP_THIS_NODE hold the client's string. Extracting it
         // any earlier would fail, because the Any would have a type but no content.
         _request.arguments(_params);
         String ROLLUP_THIS_NODE;
         ROLLUP_THIS_NODE = anyROLLUP_THIS_NODE.extract_string();
         // A setter returns nothing, so no set_result follows and the reply carries no return
         // value.
         ROLLUP_THIS_NODE(ROLLUP_THIS_NODE);
         return;
       }

       // read attribute CHANGED_START_OF_WEEK
       case 2:
       {
         // Example: a client reading CHANGED_START_OF_WEEK sends _get_CHANGED_START_OF_WEEK. The
         // table gives 2, and this case returns whatever String the subclass's
         // CHANGED_START_OF_WEEK() yields.
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         String _result = CHANGED_START_OF_WEEK();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // write attribute CHANGED_START_OF_WEEK
       case 3:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyCHANGED_START_OF_WEEK = _orb().create_any();
         // Declaring tk_string obliges the client to send an IDL string for this attribute; a
         // value of another type would not unmarshal into this Any.
         anyCHANGED_START_OF_WEEK.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("CHANGED_START_OF_WEEK", anyCHANGED_START_OF_WEEK, ARG_IN.value);
         _request.arguments(_params);
         String CHANGED_START_OF_WEEK;
         CHANGED_START_OF_WEEK = anyCHANGED_START_OF_WEEK.extract_string();
         // Overload resolution picks the one-argument CHANGED_START_OF_WEEK(String) setter here,
         // while the read case calls the no-argument form. The local variable can share the
         // method's name because Java keeps variables and methods in separate namespaces.
         CHANGED_START_OF_WEEK(CHANGED_START_OF_WEEK);
         return;
       }

       // read attribute CHANGED_TABLE_LABEL
       case 4:
       {
         // Like every case, this one creates its own NVList and Any objects through _orb(). No
         // marshalling state is kept between requests on this servant.
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         String _result = CHANGED_TABLE_LABEL();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // write attribute CHANGED_TABLE_LABEL
       case 5:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyCHANGED_TABLE_LABEL = _orb().create_any();
         anyCHANGED_TABLE_LABEL.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("CHANGED_TABLE_LABEL", anyCHANGED_TABLE_LABEL, ARG_IN.value);
         _request.arguments(_params);
         String CHANGED_TABLE_LABEL;
         CHANGED_TABLE_LABEL = anyCHANGED_TABLE_LABEL.extract_string();
         // The extracted String reaches the subclass exactly as received; this class neither trims
         // nor validates it.
         CHANGED_TABLE_LABEL(CHANGED_TABLE_LABEL);
         return;
       }

       // read attribute CHANGED_SCORE_CALCULATION
       case 6:
       {
         // The read cases for the CHANGED_ attributes differ only in the accessor they call. That
         // accessor is what ties case 6 to its table entry _get_CHANGED_SCORE_CALCULATION.
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         String _result = CHANGED_SCORE_CALCULATION();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // write attribute CHANGED_SCORE_CALCULATION
       case 7:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyCHANGED_SCORE_CALCULATION = _orb().create_any();
         anyCHANGED_SCORE_CALCULATION.type(_orb().get_primitive_tc(TCKind.tk_string));
         // The ORB treats parameter name strings such as this one as informational. What must
         // match the IDL is the number, order, type and direction of the entries.
         _params.add_value("CHANGED_SCORE_CALCULATION", anyCHANGED_SCORE_CALCULATION, ARG_IN.value);
         _request.arguments(_params);
         String CHANGED_SCORE_CALCULATION;
         CHANGED_SCORE_CALCULATION = anyCHANGED_SCORE_CALCULATION.extract_string();
         CHANGED_SCORE_CALCULATION(CHANGED_SCORE_CALCULATION);
         return;
       }

       // read attribute CHANGED_TARGET_CALCULATION
       case 8:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // Case 8 is the read of CHANGED_TARGET_CALCULATION; the returned String becomes the whole
         // reply.
         String _result = CHANGED_TARGET_CALCULATION();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // write attribute CHANGED_TARGET_CALCULATION
       case 9:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyCHANGED_TARGET_CALCULATION = _orb().create_any();
         // Even numbers from 0 to 18 are the attribute reads and odd numbers from 1 to 19 are the
         // writes, each pair sharing one attribute name. Case 9 is the write of
         // CHANGED_TARGET_CALCULATION.
         anyCHANGED_TARGET_CALCULATION.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("CHANGED_TARGET_CALCULATION", anyCHANGED_TARGET_CALCULATION, ARG_IN.value);
         _request.arguments(_params);
         String CHANGED_TARGET_CALCULATION;
         CHANGED_TARGET_CALCULATION = anyCHANGED_TARGET_CALCULATION.extract_string();
         CHANGED_TARGET_CALCULATION(CHANGED_TARGET_CALCULATION);
         return;
       }

       // read attribute CHANGED_COMPOSITE_CALCULATION
       case 10:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // Case 10 reads CHANGED_COMPOSITE_CALCULATION; an empty String returned by the subclass
         // is sent back as an empty IDL string.
         String _result = CHANGED_COMPOSITE_CALCULATION();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // write attribute CHANGED_COMPOSITE_CALCULATION
       case 11:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyCHANGED_COMPOSITE_CALCULATION = _orb().create_any();
         anyCHANGED_COMPOSITE_CALCULATION.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("CHANGED_COMPOSITE_CALCULATION", anyCHANGED_COMPOSITE_CALCULATION, ARG_IN.value);
         _request.arguments(_params);
         String CHANGED_COMPOSITE_CALCULATION;
         CHANGED_COMPOSITE_CALCULATION = anyCHANGED_COMPOSITE_CALCULATION.extract_string();
         // Calls the setter overload with the string just extracted, so the attribute's new value
         // is whatever the client sent.
         CHANGED_COMPOSITE_CALCULATION(CHANGED_COMPOSITE_CALCULATION);
         return;
       }

       // read attribute CHANGED_OUTAGES_POST_FACTO
       case 12:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // Same read shape as the other CHANGED_ attributes. A change to how strings are returned
         // would have to be repeated in each such case.
         String _result = CHANGED_OUTAGES_POST_FACTO();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // write attribute CHANGED_OUTAGES_POST_FACTO
       case 13:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyCHANGED_OUTAGES_POST_FACTO = _orb().create_any();
         // The string TypeCode comes from the ORB because string is a built-in IDL type. The
         // octet-sequence results further down use OctetSeqHelper instead.
         anyCHANGED_OUTAGES_POST_FACTO.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("CHANGED_OUTAGES_POST_FACTO", anyCHANGED_OUTAGES_POST_FACTO, ARG_IN.value);
         _request.arguments(_params);
         String CHANGED_OUTAGES_POST_FACTO;
         CHANGED_OUTAGES_POST_FACTO = anyCHANGED_OUTAGES_POST_FACTO.extract_string();
         CHANGED_OUTAGES_POST_FACTO(CHANGED_OUTAGES_POST_FACTO);
         return;
       }

       // read attribute CHANGED_CUSTOM_CODE
       case 14:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // Case 14 sends the String from the subclass's CHANGED_CUSTOM_CODE() back to the client.
         String _result = CHANGED_CUSTOM_CODE();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // write attribute CHANGED_CUSTOM_CODE
       case 15:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyCHANGED_CUSTOM_CODE = _orb().create_any();
         anyCHANGED_CUSTOM_CODE.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("CHANGED_CUSTOM_CODE", anyCHANGED_CUSTOM_CODE, ARG_IN.value);
         // The ORB reads the request body once, at this call, into every Any registered in
         // _params. The case then only copies values out.
         _request.arguments(_params);
         String CHANGED_CUSTOM_CODE;
         CHANGED_CUSTOM_CODE = anyCHANGED_CUSTOM_CODE.extract_string();
         CHANGED_CUSTOM_CODE(CHANGED_CUSTOM_CODE);
         return;
       }

       // read attribute CHANGED_CALCULATION_METHOD
       case 16:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // Case 16 reads CHANGED_CALCULATION_METHOD and returns it as an IDL string.
         String _result = CHANGED_CALCULATION_METHOD();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // write attribute CHANGED_CALCULATION_METHOD
       case 17:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyCHANGED_CALCULATION_METHOD = _orb().create_any();
         anyCHANGED_CALCULATION_METHOD.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("CHANGED_CALCULATION_METHOD", anyCHANGED_CALCULATION_METHOD, ARG_IN.value);
         _request.arguments(_params);
         String CHANGED_CALCULATION_METHOD;
         CHANGED_CALCULATION_METHOD = anyCHANGED_CALCULATION_METHOD.extract_string();
         CHANGED_CALCULATION_METHOD(CHANGED_CALCULATION_METHOD);
         return;
       }

       // read attribute CHANGED_NODE_NAME
       case 18:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // Case 18 is the last attribute read. From case 20 on, the operations are ordinary
         // methods, so their table keys carry no _get_ or _set_ prefix.
         String _result = CHANGED_NODE_NAME();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // write attribute CHANGED_NODE_NAME
       case 19:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyCHANGED_NODE_NAME = _orb().create_any();
         anyCHANGED_NODE_NAME.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("CHANGED_NODE_NAME", anyCHANGED_NODE_NAME, ARG_IN.value);
         _request.arguments(_params);
         String CHANGED_NODE_NAME;
         CHANGED_NODE_NAME = anyCHANGED_NODE_NAME.extract_string();
         CHANGED_NODE_NAME(CHANGED_NODE_NAME);
         return;
       }

       // saveValues
       case 20:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         // saveValues takes one double named dsid. tk_double makes the ORB decode a 64-bit IDL
         // double from the request.
         org.omg.CORBA.Any anyDsid = _orb().create_any();
         anyDsid.type(_orb().get_primitive_tc(TCKind.tk_double));
         _params.add_value("dsid", anyDsid, ARG_IN.value);
         _request.arguments(_params);
         double dsid;
         // extract_double returns the value as sent, with no rounding or range check here: a whole
         // number such as 42 arrives as 42.0.
         dsid = anyDsid.extract_double();
         // The double that saveValues returns is sent back unchanged; this class does not
         // interpret it.
         double _result = saveValues(dsid);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getIsInCatalog
       case 21:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getIsInCatalog takes no parameters, and the String it returns is the entire reply.
         String _result = getIsInCatalog();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getShowContact
       case 22:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getShowContact pairs with setShowContact in the next case: a String comes out here and
         // a String goes in there.
         String _result = getShowContact();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setShowContact
       case 23:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInshowContact = _orb().create_any();
         anyInshowContact.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inshowContact", anyInshowContact, ARG_IN.value);
         _request.arguments(_params);
         String inshowContact;
         inshowContact = anyInshowContact.extract_string();
         // setShowContact receives the client's string as is. As with the attribute writes,
         // nothing is returned.
         setShowContact(inshowContact);
         return;
       }

       // putInContract
       case 24:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // putInContract has neither parameters nor a result, so after the empty arguments call
         // the case only invokes it and returns.
         putInContract();
         return;
       }

       // getChildren
       case 25:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getChildren returns raw bytes, which go back to the client as an IDL octet sequence.
         byte[] _result = getChildren();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         // Any has no insert method for a Java byte[], so OctetSeqHelper.insert supplies the
         // sequence TypeCode and the content together.
         OctetSeqHelper.insert(_resultAny, _result);
         _request.set_result(_resultAny);
         return;
       }

       // getContact
       case 26:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getContact uses the same octet-sequence reply path as getChildren, passing the byte[]
         // through without inspecting it.
         byte[] _result = getContact();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         OctetSeqHelper.insert(_resultAny, _result);
         _request.set_result(_resultAny);
         return;
       }

       // removeContact
       case 27:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // removeContact takes no input; its double result goes back through insert_double.
         double _result = removeContact();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setContact
       case 28:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInContact = _orb().create_any();
         // Object-reference parameters are declared with the tk_objref TypeCode and read back with
         // extract_Object.
         anyInContact.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inContact", anyInContact, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inContact;
         // extract_Object yields a plain org.omg.CORBA.Object, which is null if the client sent a
         // nil reference. The subclass must narrow it itself to use a specific interface.
         inContact = anyInContact.extract_Object();
         // The double that setContact returns becomes the reply value.
         double _result = setContact(inContact);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getResourceList
       case 29:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getResourceList sends back an octet sequence, like getChildren and getContact.
         byte[] _result = getResourceList();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         OctetSeqHelper.insert(_resultAny, _result);
         _request.set_result(_resultAny);
         return;
       }

       // setResourceList
       case 30:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInResourceList = _orb().create_any();
         // setResourceList mirrors setContact: one object reference comes in and one double goes
         // out.
         anyInResourceList.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inResourceList", anyInResourceList, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inResourceList;
         inResourceList = anyInResourceList.extract_Object();
         double _result = setResourceList(inResourceList);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // removeResourceList
       case 31:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // removeResourceList has no input, and its double result is returned.
         double _result = removeResourceList();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // duplicateCatalogObject
       case 32:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyForContract = _orb().create_any();
         // duplicateCatalogObject combines both conversions: a double named forContract comes in,
         // and the byte[] result goes out as an octet sequence.
         anyForContract.type(_orb().get_primitive_tc(TCKind.tk_double));
         _params.add_value("forContract", anyForContract, ARG_IN.value);
         _request.arguments(_params);
         double forContract;
         forContract = anyForContract.extract_double();
         byte[] _result = duplicateCatalogObject(forContract);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         OctetSeqHelper.insert(_resultAny, _result);
         _request.set_result(_resultAny);
         return;
       }

       // duplicateToContractDomain
       case 33:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // duplicateToContractDomain takes nothing and returns bytes, which are sent back through
         // OctetSeqHelper.
         byte[] _result = duplicateToContractDomain();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         OctetSeqHelper.insert(_resultAny, _result);
         _request.set_result(_resultAny);
         return;
       }

       // delete
       case 34:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // delete is an ordinary method name in Java, which has no delete keyword. Its double
         // result is returned like the other calls.
         double _result = delete();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // updatePDBTableLabel
       case 35:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // updatePDBTableLabel takes no arguments and sends back a double.
         double _result = updatePDBTableLabel();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // purgeDataStats
       case 36:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInLog = _orb().create_any();
         // purgeDataStats takes an object reference named inLog and returns nothing, so its reply
         // carries no value.
         anyInLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inLog", anyInLog, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inLog;
         inLog = anyInLog.extract_Object();
         purgeDataStats(inLog);
         return;
       }

       // prepareNodeForRefresh
       case 37:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInLog = _orb().create_any();
         // prepareNodeForRefresh takes the same inLog object reference as purgeDataStats but also
         // returns a double.
         anyInLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inLog", anyInLog, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inLog;
         inLog = anyInLog.extract_Object();
         double _result = prepareNodeForRefresh(inLog);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // generatePDBFormulas
       case 38:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // generatePDBFormulas has no parameters; only its double result is marshalled.
         double _result = generatePDBFormulas();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // validate
       case 39:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInLog = _orb().create_any();
         // validate takes one object reference in and returns a double; inLog reaches the subclass
         // untyped.
         anyInLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inLog", anyInLog, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inLog;
         inLog = anyInLog.extract_Object();
         double _result = validate(inLog);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // synch
       case 40:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInLog = _orb().create_any();
         anyInLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inLog", anyInLog, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inLog;
         inLog = anyInLog.extract_Object();
         // synch has the same shape as validate: one object reference named inLog in, one double
         // out.
         double _result = synch(inLog);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // createPDBTable
       case 41:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // createPDBTable takes no input and sends back a double.
         double _result = createPDBTable();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // registerSynchAction
       case 42:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInAction = _orb().create_any();
         anyInAction.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inAction", anyInAction, ARG_IN.value);
         _request.arguments(_params);
         String inAction;
         inAction = anyInAction.extract_string();
         // registerSynchAction takes one string and returns nothing.
         registerSynchAction(inAction);
         return;
       }

       // registerSynchActionPerObjective
       case 43:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInAction = _orb().create_any();
         anyInAction.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inAction", anyInAction, ARG_IN.value);
         // The two in-parameters are added in IDL order, inAction then inObjectiveType, and the
         // ORB fills them in that order. Swapping the two add_value blocks would hand the client's
         // first string to the second parameter.
         org.omg.CORBA.Any anyInObjectiveType = _orb().create_any();
         anyInObjectiveType.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inObjectiveType", anyInObjectiveType, ARG_IN.value);
         _request.arguments(_params);
         String inAction;
         inAction = anyInAction.extract_string();
         String inObjectiveType;
         // Both values are extracted only after the single arguments call has filled them. The
         // order of these extractions does not matter; only the order of the add_value calls does.
         inObjectiveType = anyInObjectiveType.extract_string();
         registerSynchActionPerObjective(inAction, inObjectiveType);
         return;
       }

       // getNodeType
       case 44:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getNodeType reads no arguments and returns a String.
         String _result = getNodeType();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getOutageCode
       case 45:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getOutageCode takes no input and sends back a String.
         String _result = getOutageCode();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getTableName
       case 46:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getTableName pairs with setTableName below: a string in one direction and then the
         // other.
         String _result = getTableName();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setTableName
       case 47:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyIntableName = _orb().create_any();
         anyIntableName.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("intableName", anyIntableName, ARG_IN.value);
         _request.arguments(_params);
         String intableName;
         intableName = anyIntableName.extract_string();
         // setTableName hands the client's string to the subclass and returns nothing.
         setTableName(intableName);
         return;
       }

       // getEarliestDataDatetime
       case 48:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getEarliestDataDatetime returns its value as a String, not as a structured time type.
         String _result = getEarliestDataDatetime();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setEarliestDataDatetime
       case 49:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInEarliestDataDatetime = _orb().create_any();
         anyInEarliestDataDatetime.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inEarliestDataDatetime", anyInEarliestDataDatetime, ARG_IN.value);
         _request.arguments(_params);
         String inEarliestDataDatetime;
         // Dates and datetimes in this interface travel as IDL strings, so no format is enforced
         // here; the subclass receives the text exactly as the client sent it.
         inEarliestDataDatetime = anyInEarliestDataDatetime.extract_string();
         setEarliestDataDatetime(inEarliestDataDatetime);
         return;
       }

       // getLatestDataDatetime
       case 50:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getLatestDataDatetime follows the same string reply as getEarliestDataDatetime.
         String _result = getLatestDataDatetime();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setLatestDataDatetime
       case 51:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInLatestDataDatetime = _orb().create_any();
         anyInLatestDataDatetime.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inLatestDataDatetime", anyInLatestDataDatetime, ARG_IN.value);
         _request.arguments(_params);
         String inLatestDataDatetime;
         inLatestDataDatetime = anyInLatestDataDatetime.extract_string();
         // setLatestDataDatetime passes the client's text unchanged to the subclass.
         setLatestDataDatetime(inLatestDataDatetime);
         return;
       }

       // getEffectiveDate
       case 52:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // The effective and expiration dates use the same string get/set pattern as the data
         // datetimes, at numbers 52 to 55.
         String _result = getEffectiveDate();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setEffectiveDate
       case 53:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyIneffectiveDate = _orb().create_any();
         anyIneffectiveDate.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("ineffectiveDate", anyIneffectiveDate, ARG_IN.value);
         _request.arguments(_params);
         String ineffectiveDate;
         ineffectiveDate = anyIneffectiveDate.extract_string();
         // setEffectiveDate passes the client's text through unchanged and sends back no value.
         setEffectiveDate(ineffectiveDate);
         return;
       }

       // getExpirationDate
       case 54:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getExpirationDate returns its String as the reply value.
         String _result = getExpirationDate();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setExpirationDate
       case 55:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInexpirationDate = _orb().create_any();
         anyInexpirationDate.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inexpirationDate", anyInexpirationDate, ARG_IN.value);
         _request.arguments(_params);
         String inexpirationDate;
         inexpirationDate = anyInexpirationDate.extract_string();
         setExpirationDate(inexpirationDate);
         return;
       }

       // getExternalFlag
       case 56:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getExternalFlag returns a String rather than a boolean; whatever text the subclass
         // yields is sent back.
         String _result = getExternalFlag();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setExternalFlag
       case 57:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInexternalFlag = _orb().create_any();
         anyInexternalFlag.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inexternalFlag", anyInexternalFlag, ARG_IN.value);
         _request.arguments(_params);
         String inexternalFlag;
         inexternalFlag = anyInexternalFlag.extract_string();
         // setExternalFlag accepts any string the client sends; this case puts no restriction on
         // its value.
         setExternalFlag(inexternalFlag);
         return;
       }

       // getAvailSLOId
       case 58:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // Identifiers such as this one travel as IDL doubles rather than integers: 1234 is sent
         // and returned as 1234.0.
         double _result = getAvailSLOId();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setAvailSLOId
       case 59:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInavailSLOId = _orb().create_any();
         anyInavailSLOId.type(_orb().get_primitive_tc(TCKind.tk_double));
         _params.add_value("inavailSLOId", anyInavailSLOId, ARG_IN.value);
         _request.arguments(_params);
         double inavailSLOId;
         // setAvailSLOId receives the double unchanged; this case does not check that it is a
         // whole number.
         inavailSLOId = anyInavailSLOId.extract_double();
         setAvailSLOId(inavailSLOId);
         return;
       }

       // getCompSLOId
       case 60:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // The Comp, Resp and Thru SLO ids follow the same double get/set pair as the availability
         // id, at numbers 60 to 65.
         double _result = getCompSLOId();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setCompSLOId
       case 61:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyIncompSLOId = _orb().create_any();
         anyIncompSLOId.type(_orb().get_primitive_tc(TCKind.tk_double));
         _params.add_value("incompSLOId", anyIncompSLOId, ARG_IN.value);
         _request.arguments(_params);
         double incompSLOId;
         incompSLOId = anyIncompSLOId.extract_double();
         // setCompSLOId takes a double and returns nothing.
         setCompSLOId(incompSLOId);
         return;
       }

       // getRespSLOId
       case 62:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         double _result = getRespSLOId();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setRespSLOId
       case 63:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInrespSLOId = _orb().create_any();
         anyInrespSLOId.type(_orb().get_primitive_tc(TCKind.tk_double));
         _params.add_value("inrespSLOId", anyInrespSLOId, ARG_IN.value);
         _request.arguments(_params);
         double inrespSLOId;
         inrespSLOId = anyInrespSLOId.extract_double();
         // setRespSLOId: a double in, no reply value.
         setRespSLOId(inrespSLOId);
         return;
       }

       // getThruSLOId
       case 64:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         double _result = getThruSLOId();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setThruSLOId
       case 65:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInthruSLOId = _orb().create_any();
         anyInthruSLOId.type(_orb().get_primitive_tc(TCKind.tk_double));
         _params.add_value("inthruSLOId", anyInthruSLOId, ARG_IN.value);
         _request.arguments(_params);
         double inthruSLOId;
         inthruSLOId = anyInthruSLOId.extract_double();
         // setThruSLOId completes the four SLO id setters, each taking a single double.
         setThruSLOId(inthruSLOId);
         return;
       }

       // getVersion
       case 66:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getVersion returns a String, so the version's text form is entirely up to the subclass.
         String _result = getVersion();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setVersion
       case 67:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInversion = _orb().create_any();
         anyInversion.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inversion", anyInversion, ARG_IN.value);
         _request.arguments(_params);
         String inversion;
         inversion = anyInversion.extract_string();
         // setVersion passes the client's string through and sends back no value.
         setVersion(inversion);
         return;
       }

       // getBeginTime
       case 68:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // Begin and end times and dates, at numbers 68 to 75, are plain string get/set pairs.
         String _result = getBeginTime();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setBeginTime
       case 69:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInbeginTime = _orb().create_any();
         anyInbeginTime.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inbeginTime", anyInbeginTime, ARG_IN.value);
         _request.arguments(_params);
         String inbeginTime;
         inbeginTime = anyInbeginTime.extract_string();
         // setBeginTime takes one string and returns nothing.
         setBeginTime(inbeginTime);
         return;
       }

       // getEndTime
       case 70:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         String _result = getEndTime();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setEndTime
       case 71:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInendTime = _orb().create_any();
         anyInendTime.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inendTime", anyInendTime, ARG_IN.value);
         _request.arguments(_params);
         String inendTime;
         inendTime = anyInendTime.extract_string();
         // setEndTime has the same shape as setBeginTime.
         setEndTime(inendTime);
         return;
       }

       // getBeginDate
       case 72:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         String _result = getBeginDate();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setBeginDate
       case 73:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInbeginDate = _orb().create_any();
         anyInbeginDate.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inbeginDate", anyInbeginDate, ARG_IN.value);
         _request.arguments(_params);
         String inbeginDate;
         inbeginDate = anyInbeginDate.extract_string();
         // setBeginDate passes its string through unchanged.
         setBeginDate(inbeginDate);
         return;
       }

       // getEndDate
       case 74:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         String _result = getEndDate();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setEndDate
       case 75:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInendDate = _orb().create_any();
         anyInendDate.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inendDate", anyInendDate, ARG_IN.value);
         _request.arguments(_params);
         String inendDate;
         inendDate = anyInendDate.extract_string();
         // setEndDate is the last of the begin/end string setters.
         setEndDate(inendDate);
         return;
       }

       // setRecurrencePattern
       case 76:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInRecurrencePattern = _orb().create_any();
         anyInRecurrencePattern.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inRecurrencePattern", anyInRecurrencePattern, ARG_IN.value);
         _request.arguments(_params);
         String inRecurrencePattern;
         inRecurrencePattern = anyInRecurrencePattern.extract_string();
         // In this part of the table the setter takes the lower number (76 set, 77 get). The order
         // is arbitrary as long as each case label matches its table value.
         setRecurrencePattern(inRecurrencePattern);
         return;
       }

       // getRecurrencePattern
       case 77:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getRecurrencePattern returns the pattern as a String.
         String _result = getRecurrencePattern();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setDayOfWeek
       case 78:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInDayOfWeek = _orb().create_any();
         anyInDayOfWeek.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inDayOfWeek", anyInDayOfWeek, ARG_IN.value);
         _request.arguments(_params);
         String inDayOfWeek;
         inDayOfWeek = anyInDayOfWeek.extract_string();
         // setDayOfWeek takes a string, while setDayOfMonth and setWeekInMonth below take doubles.
         // A client must match each declared TypeCode, or unmarshalling fails.
         setDayOfWeek(inDayOfWeek);
         return;
       }

       // getDayOfWeek
       case 79:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         String _result = getDayOfWeek();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setDayOfMonth
       case 80:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInDayOfMonth = _orb().create_any();
         anyInDayOfMonth.type(_orb().get_primitive_tc(TCKind.tk_double));
         _params.add_value("inDayOfMonth", anyInDayOfMonth, ARG_IN.value);
         _request.arguments(_params);
         double inDayOfMonth;
         inDayOfMonth = anyInDayOfMonth.extract_double();
         // setDayOfMonth receives a double. A value such as 15 arrives as 15.0, and this case
         // checks no range.
         setDayOfMonth(inDayOfMonth);
         return;
       }

       // getDayOfMonth
       case 81:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getDayOfMonth returns a double through insert_double.
         double _result = getDayOfMonth();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setWeekInMonth
       case 82:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInWeekInMonth = _orb().create_any();
         anyInWeekInMonth.type(_orb().get_primitive_tc(TCKind.tk_double));
         _params.add_value("inWeekInMonth", anyInWeekInMonth, ARG_IN.value);
         _request.arguments(_params);
         double inWeekInMonth;
         inWeekInMonth = anyInWeekInMonth.extract_double();
         // setWeekInMonth also takes a double rather than a string.
         setWeekInMonth(inWeekInMonth);
         return;
       }

       // getWeekInMonth
       case 83:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         double _result = getWeekInMonth();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setLastDayOfMonth
       case 84:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInLastDayOfMonth = _orb().create_any();
         anyInLastDayOfMonth.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inLastDayOfMonth", anyInLastDayOfMonth, ARG_IN.value);
         _request.arguments(_params);
         String inLastDayOfMonth;
         inLastDayOfMonth = anyInLastDayOfMonth.extract_string();
         // setLastDayOfMonth takes a string, unlike the day-of-month setter just above.
         setLastDayOfMonth(inLastDayOfMonth);
         return;
       }

       // getLastDayOfMonth
       case 85:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getLastDayOfMonth returns that string value.
         String _result = getLastDayOfMonth();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getSunday
       case 86:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // Each weekday has its own string get/set pair, numbered 86 to 99 from Sunday to
         // Saturday.
         String _result = getSunday();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setSunday
       case 87:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInSunday = _orb().create_any();
         anyInSunday.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inSunday", anyInSunday, ARG_IN.value);
         _request.arguments(_params);
         String inSunday;
         inSunday = anyInSunday.extract_string();
         // setSunday passes the client's string to the subclass and returns nothing.
         setSunday(inSunday);
         return;
       }

       // getMonday
       case 88:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         String _result = getMonday();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setMonday
       case 89:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInMonday = _orb().create_any();
         anyInMonday.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inMonday", anyInMonday, ARG_IN.value);
         _request.arguments(_params);
         String inMonday;
         inMonday = anyInMonday.extract_string();
         // setMonday has the same shape as setSunday.
         setMonday(inMonday);
         return;
       }

       // getTuesday
       case 90:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         String _result = getTuesday();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setTuesday
       case 91:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInTuesday = _orb().create_any();
         anyInTuesday.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inTuesday", anyInTuesday, ARG_IN.value);
         _request.arguments(_params);
         String inTuesday;
         inTuesday = anyInTuesday.extract_string();
         // setTuesday: one string in, no reply value.
         setTuesday(inTuesday);
         return;
       }

       // getWednesday
       case 92:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         String _result = getWednesday();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setWednesday
       case 93:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInWednesday = _orb().create_any();
         anyInWednesday.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inWednesday", anyInWednesday, ARG_IN.value);
         _request.arguments(_params);
         String inWednesday;
         inWednesday = anyInWednesday.extract_string();
         // setWednesday: one string in, no reply value.
         setWednesday(inWednesday);
         return;
       }

       // getThursday
       case 94:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         String _result = getThursday();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setThursday
       case 95:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInThursday = _orb().create_any();
         anyInThursday.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inThursday", anyInThursday, ARG_IN.value);
         _request.arguments(_params);
         String inThursday;
         inThursday = anyInThursday.extract_string();
         // setThursday: one string in, no reply value.
         setThursday(inThursday);
         return;
       }

       // getFriday
       case 96:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         String _result = getFriday();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setFriday
       case 97:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInFriday = _orb().create_any();
         anyInFriday.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inFriday", anyInFriday, ARG_IN.value);
         _request.arguments(_params);
         String inFriday;
         inFriday = anyInFriday.extract_string();
         // setFriday: one string in, no reply value.
         setFriday(inFriday);
         return;
       }

       // getSaturday
       case 98:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         String _result = getSaturday();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setSaturday
       case 99:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInSaturday = _orb().create_any();
         anyInSaturday.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inSaturday", anyInSaturday, ARG_IN.value);
         _request.arguments(_params);
         String inSaturday;
         inSaturday = anyInSaturday.extract_string();
         // setSaturday is the last weekday setter, case 99.
         setSaturday(inSaturday);
         return;
       }

       // getAvailabilityObjective
       case 100:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // Each objective getter returns bytes, sent back as an octet sequence.
         byte[] _result = getAvailabilityObjective();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         OctetSeqHelper.insert(_resultAny, _result);
         _request.set_result(_resultAny);
         return;
       }

       // setAvailabilityObjective
       case 101:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInObjective = _orb().create_any();
         // Each objective setter takes an untyped object reference named inObjective and returns a
         // double.
         anyInObjective.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inObjective", anyInObjective, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inObjective;
         inObjective = anyInObjective.extract_Object();
         double _result = setAvailabilityObjective(inObjective);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getThroughputObjective
       case 102:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getThroughputObjective uses the same octet-sequence reply path as the availability
         // objective.
         byte[] _result = getThroughputObjective();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         OctetSeqHelper.insert(_resultAny, _result);
         _request.set_result(_resultAny);
         return;
       }

       // setThroughputObjective
       case 103:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInObjective = _orb().create_any();
         anyInObjective.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inObjective", anyInObjective, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inObjective;
         inObjective = anyInObjective.extract_Object();
         // setThroughputObjective: an object reference in, a double out.
         double _result = setThroughputObjective(inObjective);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getCompositeObjective
       case 104:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getCompositeObjective returns bytes through OctetSeqHelper.
         byte[] _result = getCompositeObjective();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         OctetSeqHelper.insert(_resultAny, _result);
         _request.set_result(_resultAny);
         return;
       }

       // setCompositeObjective
       case 105:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInObjective = _orb().create_any();
         anyInObjective.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inObjective", anyInObjective, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inObjective;
         inObjective = anyInObjective.extract_Object();
         // setCompositeObjective has the same shape as the other objective setters.
         double _result = setCompositeObjective(inObjective);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getResponseTimeObjective
       case 106:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getResponseTimeObjective is the last of the four objective getters.
         byte[] _result = getResponseTimeObjective();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         OctetSeqHelper.insert(_resultAny, _result);
         _request.set_result(_resultAny);
         return;
       }

       // setResponseTimeObjective
       case 107:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInObjective = _orb().create_any();
         anyInObjective.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inObjective", anyInObjective, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inObjective;
         inObjective = anyInObjective.extract_Object();
         // setResponseTimeObjective: an object reference in, a double out.
         double _result = setResponseTimeObjective(inObjective);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getOutages
       case 108:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getOutages returns the outages as bytes in an octet sequence.
         byte[] _result = getOutages();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         OctetSeqHelper.insert(_resultAny, _result);
         _request.set_result(_resultAny);
         return;
       }

       // addOutage
       case 109:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInOutage = _orb().create_any();
         anyInOutage.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inOutage", anyInOutage, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inOutage;
         inOutage = anyInOutage.extract_Object();
         // addOutage and removeOutage each take one object reference named inOutage and return a
         // double.
         double _result = addOutage(inOutage);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // removeOutage
       case 110:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInOutage = _orb().create_any();
         anyInOutage.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inOutage", anyInOutage, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inOutage;
         inOutage = anyInOutage.extract_Object();
         // removeOutage receives the reference untyped and narrows nothing here.
         double _result = removeOutage(inOutage);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // clearOutages
       case 111:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // clearOutages takes no input and returns a double.
         double _result = clearOutages();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // duplicate
       case 112:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // duplicate takes no arguments and returns bytes, like duplicateToContractDomain.
         byte[] _result = duplicate();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         OctetSeqHelper.insert(_resultAny, _result);
         _request.set_result(_resultAny);
         return;
       }

       // purgePDBTable
       case 113:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInLog = _orb().create_any();
         anyInLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inLog", anyInLog, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inLog;
         inLog = anyInLog.extract_Object();
         // purgePDBTable takes inLog and, unlike purgeDataStats, returns a double.
         double _result = purgePDBTable(inLog);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // generateOutageCode
       case 114:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInLog = _orb().create_any();
         anyInLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inLog", anyInLog, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inLog;
         inLog = anyInLog.extract_Object();
         // generateOutageCode takes inLog and returns nothing, so no set_result follows.
         generateOutageCode(inLog);
         return;
       }

       // includeRollupCommonPart3
       case 115:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // includeRollupCommonPart3 has no parameters and no result.
         includeRollupCommonPart3();
         return;
       }

       // Rollup
       case 116:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInLog = _orb().create_any();
         anyInLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inLog", anyInLog, ARG_IN.value);
         // The second parameter is a string added after the object reference. The ORB decodes
         // inLog first and inLib second, so these two add_value blocks must stay in this order.
         org.omg.CORBA.Any anyInLib = _orb().create_any();
         anyInLib.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inLib", anyInLib, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inLog;
         inLog = anyInLog.extract_Object();
         String inLib;
         inLib = anyInLib.extract_string();
         // Rollup receives the untyped reference and the string in IDL order, and its double
         // becomes the reply.
         double _result = Rollup(inLog, inLib);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getSynchAction
       case 117:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getSynchAction returns a String.
         String _result = getSynchAction();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // clearSynchAction
       case 118:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // clearSynchAction takes nothing and returns nothing.
         clearSynchAction();
         return;
       }

       // getName
       case 119:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getName returns the name as a String.
         String _result = getName();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setName
       case 120:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInName = _orb().create_any();
         anyInName.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inName", anyInName, ARG_IN.value);
         _request.arguments(_params);
         String inName;
         inName = anyInName.extract_string();
         // setName passes the client's string through unchanged.
         setName(inName);
         return;
       }

       // getNotes
       case 121:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getNotes returns a String.
         String _result = getNotes();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setNotes
       case 122:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInnotes = _orb().create_any();
         anyInnotes.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("innotes", anyInnotes, ARG_IN.value);
         _request.arguments(_params);
         String innotes;
         innotes = anyInnotes.extract_string();
         // setNotes passes the client's string through unchanged.
         setNotes(innotes);
         return;
       }

       // submitLogEntry
       case 123:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInAction = _orb().create_any();
         anyInAction.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inAction", anyInAction, ARG_IN.value);
         // submitLogEntry takes two strings, inAction then inDescription. The add order decides
         // which client value lands in which parameter.
         org.omg.CORBA.Any anyInDescription = _orb().create_any();
         anyInDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inDescription", anyInDescription, ARG_IN.value);
         _request.arguments(_params);
         String inAction;
         inAction = anyInAction.extract_string();
         String inDescription;
         inDescription = anyInDescription.extract_string();
         // Returns nothing, so the reply carries no value.
         submitLogEntry(inAction, inDescription);
         return;
       }

       // list
       case 124:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // list takes no parameters and returns bytes as an octet sequence.
         byte[] _result = list();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         OctetSeqHelper.insert(_resultAny, _result);
         _request.set_result(_resultAny);
         return;
       }

       // getURLs
       case 125:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getURLs returns bytes, like the other list-style getters.
         byte[] _result = getURLs();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         OctetSeqHelper.insert(_resultAny, _result);
         _request.set_result(_resultAny);
         return;
       }

       // addURL
       case 126:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInURL = _orb().create_any();
         // addURL takes an untyped object reference named inURL and returns a double.
         anyInURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inURL", anyInURL, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inURL;
         inURL = anyInURL.extract_Object();
         double _result = addURL(inURL);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // removeURL
       case 127:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInURL = _orb().create_any();
         anyInURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inURL", anyInURL, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inURL;
         inURL = anyInURL.extract_Object();
         // removeURL has the same shape as addURL.
         double _result = removeURL(inURL);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // clearURLs
       case 128:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // clearURLs takes no input and returns a double.
         double _result = clearURLs();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // load
       case 129:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         // load takes one double named idx and returns bytes. A whole-number index such as 3
         // arrives as 3.0.
         org.omg.CORBA.Any anyIdx = _orb().create_any();
         anyIdx.type(_orb().get_primitive_tc(TCKind.tk_double));
         _params.add_value("idx", anyIdx, ARG_IN.value);
         _request.arguments(_params);
         double idx;
         idx = anyIdx.extract_double();
         byte[] _result = load(idx);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         OctetSeqHelper.insert(_resultAny, _result);
         _request.set_result(_resultAny);
         return;
       }

       // loadKeepOpen
       case 130:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyIdx = _orb().create_any();
         anyIdx.type(_orb().get_primitive_tc(TCKind.tk_double));
         _params.add_value("idx", anyIdx, ARG_IN.value);
         // loadKeepOpen takes two doubles, idx then dsid, and returns a double rather than bytes
         // like load does. The add order fixes which client value becomes which argument.
         org.omg.CORBA.Any anyDsid = _orb().create_any();
         anyDsid.type(_orb().get_primitive_tc(TCKind.tk_double));
         _params.add_value("dsid", anyDsid, ARG_IN.value);
         _request.arguments(_params);
         double idx;
         idx = anyIdx.extract_double();
         double dsid;
         dsid = anyDsid.extract_double();
         double _result = loadKeepOpen(idx, dsid);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getParent
       case 131:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getParent returns bytes through OctetSeqHelper.
         byte[] _result = getParent();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         OctetSeqHelper.insert(_resultAny, _result);
         _request.set_result(_resultAny);
         return;
       }

       // addParent
       case 132:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInParent = _orb().create_any();
         anyInParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inParent", anyInParent, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inParent;
         inParent = anyInParent.extract_Object();
         // addParent takes an untyped object reference and returns nothing.
         addParent(inParent);
         return;
       }

       // removeParent
       case 133:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInParent = _orb().create_any();
         anyInParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
         _params.add_value("inParent", anyInParent, ARG_IN.value);
         _request.arguments(_params);
         org.omg.CORBA.Object inParent;
         inParent = anyInParent.extract_Object();
         // removeParent has the same shape as addParent: a reference in, no reply value.
         removeParent(inParent);
         return;
       }

       // getID
       case 134:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getID returns the identifier as a double.
         double _result = getID();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // refresh
       case 135:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // refresh takes no input and returns a double.
         double _result = refresh();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // refreshParents
       case 136:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // refreshParents has the same shape as refresh.
         double _result = refreshParents();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getModuser
       case 137:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getModuser returns a String.
         String _result = getModuser();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // saveWithAuditLogFlag
       case 138:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyAuditLogFlag = _orb().create_any();
         // The audit-log flag is declared as a double, not a boolean or string. The subclass
         // receives whatever number the client sent.
         anyAuditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
         _params.add_value("auditLogFlag", anyAuditLogFlag, ARG_IN.value);
         _request.arguments(_params);
         double auditLogFlag;
         auditLogFlag = anyAuditLogFlag.extract_double();
         double _result = saveWithAuditLogFlag(auditLogFlag);
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // save
       case 139:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // save and forceSave both take no arguments and return a double.
         double _result = save();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // forceSave
       case 140:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // forceSave has a separate case and table entry from save.
         double _result = forceSave();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getDeleteFlag
       case 141:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getDeleteFlag returns a String.
         String _result = getDeleteFlag();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getCreated
       case 142:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getCreated, getModified and getDeleted return String values with no format imposed
         // here.
         String _result = getCreated();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getModified
       case 143:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         String _result = getModified();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getDeleted
       case 144:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         String _result = getDeleted();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getSasSupplied
       case 145:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getSasSupplied pairs with setSasSupplied in the next case.
         String _result = getSasSupplied();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_string(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setSasSupplied
       case 146:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInSasSupplied = _orb().create_any();
         anyInSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
         _params.add_value("inSasSupplied", anyInSasSupplied, ARG_IN.value);
         _request.arguments(_params);
         String inSasSupplied;
         inSasSupplied = anyInSasSupplied.extract_string();
         // setSasSupplied passes the client's string through unchanged.
         setSasSupplied(inSasSupplied);
         return;
       }

       // getUpdateCount
       case 147:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getUpdateCount returns a count as a double, for example 7 comes back as 7.0.
         double _result = getUpdateCount();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // getMasterId
       case 148:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         _request.arguments(_params);
         // getMasterId returns a double, and setMasterId in the last case takes one.
         double _result = getMasterId();
         org.omg.CORBA.Any _resultAny = _orb().create_any();
         _resultAny.insert_double(_result);
         _request.set_result(_resultAny);
         return;
       }

       // setMasterId
       case 149:
       {
         org.omg.CORBA.NVList _params = _orb().create_list(0);
         org.omg.CORBA.Any anyInMasterId = _orb().create_any();
         anyInMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
         _params.add_value("inMasterId", anyInMasterId, ARG_IN.value);
         _request.arguments(_params);
         double inMasterId;
         inMasterId = anyInMasterId.extract_double();
         // Case 149 is the highest number the table assigns.
         setMasterId(inMasterId);
         return;
       }
     }
  }

  /**
   * __ids holds the repository ids returned by _all_interfaces. It is static and shared by every
   * instance, filled once from COMPONENTInterfaceHelper.id() during class initialization.
   */
  private static String[] __ids = { COMPONENTInterfaceHelper.id()
  };

  /**
   * _methodTable maps each operation name to its case number in invoke. It must be declared before
   * the static block, which fills it and refers to it by name.
   */
  private static Hashtable _methodTable = new Hashtable();

  static {
    // Runs once at class load, before any request can reach invoke. Hashtable methods are
    // synchronized, and this private table is written only in this block, so request threads only
    // read it.
    _methodTable.put("_get_ROLLUP_THIS_NODE", new java.lang.Integer(0));
    // Putting an existing key again would replace its earlier number, so every key here must be
    // distinct.
    _methodTable.put("_set_ROLLUP_THIS_NODE", new java.lang.Integer(1));
    _methodTable.put("_get_CHANGED_START_OF_WEEK", new java.lang.Integer(2));
    _methodTable.put("_set_CHANGED_START_OF_WEEK", new java.lang.Integer(3));
    _methodTable.put("_get_CHANGED_TABLE_LABEL", new java.lang.Integer(4));
    _methodTable.put("_set_CHANGED_TABLE_LABEL", new java.lang.Integer(5));
    _methodTable.put("_get_CHANGED_SCORE_CALCULATION", new java.lang.Integer(6));
    _methodTable.put("_set_CHANGED_SCORE_CALCULATION", new java.lang.Integer(7));
    _methodTable.put("_get_CHANGED_TARGET_CALCULATION", new java.lang.Integer(8));
    _methodTable.put("_set_CHANGED_TARGET_CALCULATION", new java.lang.Integer(9));
    _methodTable.put("_get_CHANGED_COMPOSITE_CALCULATION", new java.lang.Integer(10));
    _methodTable.put("_set_CHANGED_COMPOSITE_CALCULATION", new java.lang.Integer(11));
    _methodTable.put("_get_CHANGED_OUTAGES_POST_FACTO", new java.lang.Integer(12));
    _methodTable.put("_set_CHANGED_OUTAGES_POST_FACTO", new java.lang.Integer(13));
    _methodTable.put("_get_CHANGED_CUSTOM_CODE", new java.lang.Integer(14));
    _methodTable.put("_set_CHANGED_CUSTOM_CODE", new java.lang.Integer(15));
    _methodTable.put("_get_CHANGED_CALCULATION_METHOD", new java.lang.Integer(16));
    _methodTable.put("_set_CHANGED_CALCULATION_METHOD", new java.lang.Integer(17));
    _methodTable.put("_get_CHANGED_NODE_NAME", new java.lang.Integer(18));
    _methodTable.put("_set_CHANGED_NODE_NAME", new java.lang.Integer(19));
    // From here on the keys are plain operation names, not _get_/_set_ attribute names.
    _methodTable.put("saveValues", new java.lang.Integer(20));
    _methodTable.put("getIsInCatalog", new java.lang.Integer(21));
    _methodTable.put("getShowContact", new java.lang.Integer(22));
    _methodTable.put("setShowContact", new java.lang.Integer(23));
    _methodTable.put("putInContract", new java.lang.Integer(24));
    _methodTable.put("getChildren", new java.lang.Integer(25));
    _methodTable.put("getContact", new java.lang.Integer(26));
    _methodTable.put("removeContact", new java.lang.Integer(27));
    _methodTable.put("setContact", new java.lang.Integer(28));
    _methodTable.put("getResourceList", new java.lang.Integer(29));
    _methodTable.put("setResourceList", new java.lang.Integer(30));
    _methodTable.put("removeResourceList", new java.lang.Integer(31));
    _methodTable.put("duplicateCatalogObject", new java.lang.Integer(32));
    _methodTable.put("duplicateToContractDomain", new java.lang.Integer(33));
    // The key delete maps to 34, the case that calls the subclass's delete().
    _methodTable.put("delete", new java.lang.Integer(34));
    _methodTable.put("updatePDBTableLabel", new java.lang.Integer(35));
    _methodTable.put("purgeDataStats", new java.lang.Integer(36));
    _methodTable.put("prepareNodeForRefresh", new java.lang.Integer(37));
    _methodTable.put("generatePDBFormulas", new java.lang.Integer(38));
    _methodTable.put("validate", new java.lang.Integer(39));
    _methodTable.put("synch", new java.lang.Integer(40));
    _methodTable.put("createPDBTable", new java.lang.Integer(41));
    _methodTable.put("registerSynchAction", new java.lang.Integer(42));
    _methodTable.put("registerSynchActionPerObjective", new java.lang.Integer(43));
    _methodTable.put("getNodeType", new java.lang.Integer(44));
    _methodTable.put("getOutageCode", new java.lang.Integer(45));
    _methodTable.put("getTableName", new java.lang.Integer(46));
    _methodTable.put("setTableName", new java.lang.Integer(47));
    _methodTable.put("getEarliestDataDatetime", new java.lang.Integer(48));
    _methodTable.put("setEarliestDataDatetime", new java.lang.Integer(49));
    _methodTable.put("getLatestDataDatetime", new java.lang.Integer(50));
    _methodTable.put("setLatestDataDatetime", new java.lang.Integer(51));
    _methodTable.put("getEffectiveDate", new java.lang.Integer(52));
    _methodTable.put("setEffectiveDate", new java.lang.Integer(53));
    _methodTable.put("getExpirationDate", new java.lang.Integer(54));
    _methodTable.put("setExpirationDate", new java.lang.Integer(55));
    _methodTable.put("getExternalFlag", new java.lang.Integer(56));
    _methodTable.put("setExternalFlag", new java.lang.Integer(57));
    _methodTable.put("getAvailSLOId", new java.lang.Integer(58));
    _methodTable.put("setAvailSLOId", new java.lang.Integer(59));
    _methodTable.put("getCompSLOId", new java.lang.Integer(60));
    _methodTable.put("setCompSLOId", new java.lang.Integer(61));
    _methodTable.put("getRespSLOId", new java.lang.Integer(62));
    _methodTable.put("setRespSLOId", new java.lang.Integer(63));
    _methodTable.put("getThruSLOId", new java.lang.Integer(64));
    _methodTable.put("setThruSLOId", new java.lang.Integer(65));
    _methodTable.put("getVersion", new java.lang.Integer(66));
    _methodTable.put("setVersion", new java.lang.Integer(67));
    _methodTable.put("getBeginTime", new java.lang.Integer(68));
    _methodTable.put("setBeginTime", new java.lang.Integer(69));
    _methodTable.put("getEndTime", new java.lang.Integer(70));
    _methodTable.put("setEndTime", new java.lang.Integer(71));
    _methodTable.put("getBeginDate", new java.lang.Integer(72));
    _methodTable.put("setBeginDate", new java.lang.Integer(73));
    _methodTable.put("getEndDate", new java.lang.Integer(74));
    _methodTable.put("setEndDate", new java.lang.Integer(75));
    // Set comes before get in this stretch, mirroring case numbers 76 and 77; only the number
    // matters to lookup.
    _methodTable.put("setRecurrencePattern", new java.lang.Integer(76));
    _methodTable.put("getRecurrencePattern", new java.lang.Integer(77));
    _methodTable.put("setDayOfWeek", new java.lang.Integer(78));
    _methodTable.put("getDayOfWeek", new java.lang.Integer(79));
    _methodTable.put("setDayOfMonth", new java.lang.Integer(80));
    _methodTable.put("getDayOfMonth", new java.lang.Integer(81));
    _methodTable.put("setWeekInMonth", new java.lang.Integer(82));
    _methodTable.put("getWeekInMonth", new java.lang.Integer(83));
    _methodTable.put("setLastDayOfMonth", new java.lang.Integer(84));
    _methodTable.put("getLastDayOfMonth", new java.lang.Integer(85));
    _methodTable.put("getSunday", new java.lang.Integer(86));
    _methodTable.put("setSunday", new java.lang.Integer(87));
    _methodTable.put("getMonday", new java.lang.Integer(88));
    _methodTable.put("setMonday", new java.lang.Integer(89));
    _methodTable.put("getTuesday", new java.lang.Integer(90));
    _methodTable.put("setTuesday", new java.lang.Integer(91));
    _methodTable.put("getWednesday", new java.lang.Integer(92));
    _methodTable.put("setWednesday", new java.lang.Integer(93));
    _methodTable.put("getThursday", new java.lang.Integer(94));
    _methodTable.put("setThursday", new java.lang.Integer(95));
    _methodTable.put("getFriday", new java.lang.Integer(96));
    _methodTable.put("setFriday", new java.lang.Integer(97));
    _methodTable.put("getSaturday", new java.lang.Integer(98));
    _methodTable.put("setSaturday", new java.lang.Integer(99));
    _methodTable.put("getAvailabilityObjective", new java.lang.Integer(100));
    _methodTable.put("setAvailabilityObjective", new java.lang.Integer(101));
    _methodTable.put("getThroughputObjective", new java.lang.Integer(102));
    _methodTable.put("setThroughputObjective", new java.lang.Integer(103));
    _methodTable.put("getCompositeObjective", new java.lang.Integer(104));
    _methodTable.put("setCompositeObjective", new java.lang.Integer(105));
    _methodTable.put("getResponseTimeObjective", new java.lang.Integer(106));
    _methodTable.put("setResponseTimeObjective", new java.lang.Integer(107));
    _methodTable.put("getOutages", new java.lang.Integer(108));
    _methodTable.put("addOutage", new java.lang.Integer(109));
    _methodTable.put("removeOutage", new java.lang.Integer(110));
    _methodTable.put("clearOutages", new java.lang.Integer(111));
    _methodTable.put("duplicate", new java.lang.Integer(112));
    _methodTable.put("purgePDBTable", new java.lang.Integer(113));
    _methodTable.put("generateOutageCode", new java.lang.Integer(114));
    _methodTable.put("includeRollupCommonPart3", new java.lang.Integer(115));
    // The key Rollup keeps its capital R. Lookups are case-sensitive, so a request for rollup
    // would get BAD_OPERATION.
    _methodTable.put("Rollup", new java.lang.Integer(116));
    _methodTable.put("getSynchAction", new java.lang.Integer(117));
    _methodTable.put("clearSynchAction", new java.lang.Integer(118));
    _methodTable.put("getName", new java.lang.Integer(119));
    _methodTable.put("setName", new java.lang.Integer(120));
    _methodTable.put("getNotes", new java.lang.Integer(121));
    _methodTable.put("setNotes", new java.lang.Integer(122));
    _methodTable.put("submitLogEntry", new java.lang.Integer(123));
    _methodTable.put("list", new java.lang.Integer(124));
    _methodTable.put("getURLs", new java.lang.Integer(125));
    _methodTable.put("addURL", new java.lang.Integer(126));
    _methodTable.put("removeURL", new java.lang.Integer(127));
    _methodTable.put("clearURLs", new java.lang.Integer(128));
    // load and loadKeepOpen are separate keys with separate cases, since their parameters and
    // results differ.
    _methodTable.put("load", new java.lang.Integer(129));
    _methodTable.put("loadKeepOpen", new java.lang.Integer(130));
    _methodTable.put("getParent", new java.lang.Integer(131));
    _methodTable.put("addParent", new java.lang.Integer(132));
    _methodTable.put("removeParent", new java.lang.Integer(133));
    _methodTable.put("getID", new java.lang.Integer(134));
    _methodTable.put("refresh", new java.lang.Integer(135));
    _methodTable.put("refreshParents", new java.lang.Integer(136));
    _methodTable.put("getModuser", new java.lang.Integer(137));
    _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(138));
    _methodTable.put("save", new java.lang.Integer(139));
    _methodTable.put("forceSave", new java.lang.Integer(140));
    _methodTable.put("getDeleteFlag", new java.lang.Integer(141));
    _methodTable.put("getCreated", new java.lang.Integer(142));
    _methodTable.put("getModified", new java.lang.Integer(143));
    _methodTable.put("getDeleted", new java.lang.Integer(144));
    _methodTable.put("getSasSupplied", new java.lang.Integer(145));
    _methodTable.put("setSasSupplied", new java.lang.Integer(146));
    _methodTable.put("getUpdateCount", new java.lang.Integer(147));
    _methodTable.put("getMasterId", new java.lang.Integer(148));
    // A new operation needs a new unique number here and a case with the same label in invoke.
    // Otherwise its requests either fail with BAD_OPERATION or return with no result.
    _methodTable.put("setMasterId", new java.lang.Integer(149));
  }

}
