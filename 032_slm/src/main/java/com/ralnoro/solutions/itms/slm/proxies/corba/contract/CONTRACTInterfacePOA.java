/*
 * Dispatches remote calls for one CORBA interface through the dynamic skeleton interface. The ORB
 * hands each incoming request to invoke, which looks the operation name up in a static
 * name-to-index table and switches on that index. Each branch prepares typed Any slots for the in
 * and inout parameters, lets the ORB fill them through ServerRequest.arguments, calls the matching
 * abstract operation that a concrete subclass supplies, and boxes any return value as the reply
 * result. The string table and the switch labels must stay in step, because the index is the only
 * link between a name and its branch.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contract;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

/**
 * Abstract because only the request plumbing lives here: every operation that invoke calls is
 * declared by the operations interface and must be written in a concrete subclass. Extending
 * DynamicImplementation rather than a static skeleton means all argument decoding happens at run
 * time through NVList and Any objects. A wrong TypeCode or a misordered parameter therefore shows
 * up only when a request arrives, not at compile time.
 */
public abstract class CONTRACTInterfacePOA
	extends org.omg.PortableServer.DynamicImplementation
	implements com.ralnoro.solutions.itms.slm.proxies.corba.contract.CONTRACTInterfaceOperations {

  // Get a reference to the CORBA object
  public CONTRACTInterface _this() {
    // Servant._this_object returns the reference this servant incarnates. During a request on this
    // servant that is the request's target; outside one, the result depends on the POA policies,
    // such as implicit activation. The helper's narrow turns the generic reference into the typed
    // interface, so callers can invoke operations without a cast.
    return CONTRACTInterfaceHelper.narrow(_this_object());
  }

  /**
   * Overload for code that has an ORB at hand: _this_object(orb) first associates this servant
   * with that ORB and then obtains the reference as the no-argument form does. Use it when the
   * servant may not yet be bound to an ORB.
   */
  public CONTRACTInterface _this(org.omg.CORBA.ORB orb) {
    return CONTRACTInterfaceHelper.narrow(_this_object(orb));
  }

  /** Returns an array containing this object's ids */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectID) {
    // Answers the POA's question of which repository ids this servant supports. Both parameters
    // are ignored, so every POA and object id gets the same one-element array built from the
    // helper's id. The static array itself is returned, not a copy.
    return __ids;
  }

  // Invoke an CORBA request directly - used by the ORB
  public void invoke(org.omg.CORBA.ServerRequest _request) {
    // Entry point for every request. The operation string is the name the caller used, including
    // the _get_ and _set_ prefixes that CORBA gives attribute accessors, and the table maps it to
    // a switch label. For example, a call to getCycle finds 93 and runs the branch that returns
    // getCycle's string. The cast relies on every table value being an Integer, which the static
    // block guarantees.
    Integer _method = (Integer)_methodTable.get( _request.operation());

    // A name with no table entry is rejected here before any arguments are read. This includes a
    // correctly spelt operation whose put was never made, and a name differing only in letter
    // case, because Hashtable keys match exactly.
    if ( _method == null) {
      // BAD_OPERATION is a CORBA system exception, so throwing it from invoke sends an exception
      // reply to the caller instead of a result. The operation name is carried as its message,
      // which shows which call failed.
      throw new org.omg.CORBA.BAD_OPERATION( _request. operation());
    }

    // Each label equals the Integer stored for one operation name in _methodTable. Labels 0 to 77
    // cover attribute accessors, paired as getter at 2k and setter at 2k+1; labels 78 to 273 cover
    // ordinary operations. Renumbering one side without the other would route requests to the
    // wrong branch, since nothing else checks the match.
    switch (_method.intValue()) {
    // Getter pattern, repeated for every attribute pair: an empty parameter list, a call to the
    // no-argument overload, and the returned string boxed as the reply result. Reached for the
    // name _get_CHANGED_AVAILABILITY_SCORE, which the table maps to 0.
    case 0 : // Get CHANGED_AVAILABILITY_SCORE( )
      {
        // create_list's count is only a size hint, and this request has no parameters, so the list
        // stays empty.
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        // The list is handed over even when empty, because the dynamic skeleton interface expects
        // arguments to be called once per request, ahead of set_result or set_exception.
        _request.arguments( _params );
        // Calls the subclass's no-argument overload; the same name, taking a String, serves as the
        // setter. Any exception it throws leaves invoke before set_result, so no result is
        // recorded for this request.
        String _result = CHANGED_AVAILABILITY_SCORE  (  );
        // Each reply needs its own Any from this servant's ORB. The Any carries both the value and
        // its TypeCode, and the insert below sets that TypeCode to string.
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        // insert_string stores the value and marks the Any as an IDL string, which is what the
        // caller's stub decodes for this attribute.
        _resultAny.insert_string( _result );
        // set_result records the reply value, which the ORB marshals after invoke returns. It
        // comes after arguments and runs at most once per request.
        _request.set_result( _resultAny );
      }
      // Without break, control would fall into the setter branch and try to decode a parameter
      // that this request never carried.
      break;
    // Setter pattern: one string in parameter and no result. Reached for the name
    // _set_CHANGED_AVAILABILITY_SCORE, which maps to 1 = 2×0+1, the partner of getter 0.
    case 1 : // Set CHANGED_AVAILABILITY_SCORE( String )
      {
        // A fresh list for this request only; the add_value call below grows it to one entry.
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        // The empty Any is the slot the ORB will fill with the decoded argument. The $ prefix is a
        // legal Java identifier character and keeps the slot distinct from the plain local
        // declared below.
        org.omg.CORBA.Any $CHANGED_AVAILABILITY_SCORE = _orb().create_any();
        // The ORB decodes each slot according to the TypeCode given here, so the type must be set
        // before arguments is called. A string slot expects an IDL string in the request body.
        $CHANGED_AVAILABILITY_SCORE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        // ARG_IN marks the value as travelling from caller to server only, so nothing is written
        // back. The name is informational: the ORB fills the list by position, not by name.
        _params.add_value( "CHANGED_AVAILABILITY_SCORE", $CHANGED_AVAILABILITY_SCORE, org.omg.CORBA. ARG_IN.value );
        // This is where the ORB unmarshals the request body into the typed slots. Reads placed
        // before this line would not see the caller's value.
        _request.arguments( _params );
        // The local shares its name with the setter method. Java keeps method and variable names
        // in separate namespaces, so the call below still resolves to the method. extract_string
        // throws BAD_OPERATION if the slot does not hold a string.
        String CHANGED_AVAILABILITY_SCORE  =
          $CHANGED_AVAILABILITY_SCORE.extract_string();
        // Passes the decoded string to the one-argument overload unchanged, so an empty string
        // arrives as an empty string. No set_result follows, because a setter has a void reply.
        CHANGED_AVAILABILITY_SCORE  ( CHANGED_AVAILABILITY_SCORE );
      }
      // Ends the setter branch; the reply goes out with no value once invoke returns.
      break;
    // Same getter sequence as label 0, for _get_CHANGED_RESPONSETIME_SCORE. Its index is 2 = 2×1,
    // so its setter sits at 3.
    case 2 : // Get CHANGED_RESPONSETIME_SCORE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_RESPONSETIME_SCORE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Trace: a request named _set_CHANGED_RESPONSETIME_SCORE looks up 3 = 2×1+1, lands here, and
    // hands its one decoded string to CHANGED_RESPONSETIME_SCORE(String).
    case 3 : // Set CHANGED_RESPONSETIME_SCORE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_RESPONSETIME_SCORE = _orb().create_any();
        $CHANGED_RESPONSETIME_SCORE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_RESPONSETIME_SCORE", $CHANGED_RESPONSETIME_SCORE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_RESPONSETIME_SCORE  =
          $CHANGED_RESPONSETIME_SCORE.extract_string();
        CHANGED_RESPONSETIME_SCORE  ( CHANGED_RESPONSETIME_SCORE );
      }
      break;
    // The getter returns whatever string the subclass produces. The skeleton adds no default and
    // no formatting, so an empty string comes back as an empty string.
    case 4 : // Get CHANGED_THROUGHPUT_SCORE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_THROUGHPUT_SCORE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // The skeleton keeps no copy of the value set here. A later _get_CHANGED_THROUGHPUT_SCORE at
    // label 4 returns only what the subclass chose to keep.
    case 5 : // Set CHANGED_THROUGHPUT_SCORE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_THROUGHPUT_SCORE = _orb().create_any();
        $CHANGED_THROUGHPUT_SCORE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_THROUGHPUT_SCORE", $CHANGED_THROUGHPUT_SCORE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_THROUGHPUT_SCORE  =
          $CHANGED_THROUGHPUT_SCORE.extract_string();
        CHANGED_THROUGHPUT_SCORE  ( CHANGED_THROUGHPUT_SCORE );
      }
      break;
    // Each branch body is wrapped in braces, so _params and _resultAny are separate locals per
    // label. That lets every branch reuse the same names without clashing.
    case 6 : // Get CHANGED_AVAILABILITY_TARGET( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_AVAILABILITY_TARGET  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Setters never call set_result. The caller sees success as soon as
    // CHANGED_AVAILABILITY_TARGET returns without throwing.
    case 7 : // Set CHANGED_AVAILABILITY_TARGET( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_AVAILABILITY_TARGET = _orb().create_any();
        $CHANGED_AVAILABILITY_TARGET.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_AVAILABILITY_TARGET", $CHANGED_AVAILABILITY_TARGET, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_AVAILABILITY_TARGET  =
          $CHANGED_AVAILABILITY_TARGET.extract_string();
        CHANGED_AVAILABILITY_TARGET  ( CHANGED_AVAILABILITY_TARGET );
      }
      break;
    // Lists and Anys are created per request from _orb() and held only in locals, so requests
    // served at the same time never share them. Any state the getter reads belongs to the
    // subclass.
    case 8 : // Get CHANGED_RESPONSETIME_TARGET( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_RESPONSETIME_TARGET  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Trace: _set_CHANGED_RESPONSETIME_TARGET → 9 → this branch →
    // CHANGED_RESPONSETIME_TARGET(String). The index 9 = 2×4+1 pairs it with getter 8.
    case 9 : // Set CHANGED_RESPONSETIME_TARGET( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_RESPONSETIME_TARGET = _orb().create_any();
        $CHANGED_RESPONSETIME_TARGET.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_RESPONSETIME_TARGET", $CHANGED_RESPONSETIME_TARGET, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_RESPONSETIME_TARGET  =
          $CHANGED_RESPONSETIME_TARGET.extract_string();
        CHANGED_RESPONSETIME_TARGET  ( CHANGED_RESPONSETIME_TARGET );
      }
      break;
    // Index 10 = 2×5 makes this the sixth attribute pair; its setter at 11 uses the same attribute
    // name with the _set_ prefix.
    case 10 : // Get CHANGED_THROUGHPUT_TARGET( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_THROUGHPUT_TARGET  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // The extraction has to stay below the arguments call at 159. Moved above it, it would read an
    // Any the ORB has not yet filled.
    case 11 : // Set CHANGED_THROUGHPUT_TARGET( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_THROUGHPUT_TARGET = _orb().create_any();
        $CHANGED_THROUGHPUT_TARGET.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_THROUGHPUT_TARGET", $CHANGED_THROUGHPUT_TARGET, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_THROUGHPUT_TARGET  =
          $CHANGED_THROUGHPUT_TARGET.extract_string();
        CHANGED_THROUGHPUT_TARGET  ( CHANGED_THROUGHPUT_TARGET );
      }
      break;
    // Labels 12 to 17 follow the same getter and setter steps, with only the attribute name
    // changing. Any edit to the shared pattern therefore has to be repeated in every pair.
    case 12 : // Get CHANGED_AVAILABILITY_INDICATOR( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_AVAILABILITY_INDICATOR  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 13 : // Set CHANGED_AVAILABILITY_INDICATOR( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_AVAILABILITY_INDICATOR = _orb().create_any();
        $CHANGED_AVAILABILITY_INDICATOR.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_AVAILABILITY_INDICATOR", $CHANGED_AVAILABILITY_INDICATOR, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_AVAILABILITY_INDICATOR  =
          $CHANGED_AVAILABILITY_INDICATOR.extract_string();
        CHANGED_AVAILABILITY_INDICATOR  ( CHANGED_AVAILABILITY_INDICATOR );
      }
      break;
    // _get_CHANGED_RESPONSETIME_INDICATOR maps to 14 = 2×7; the matching _set_ request is handled
    // at 15.
    case 14 : // Get CHANGED_RESPONSETIME_INDICATOR( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_RESPONSETIME_INDICATOR  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 15 : // Set CHANGED_RESPONSETIME_INDICATOR( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_RESPONSETIME_INDICATOR = _orb().create_any();
        $CHANGED_RESPONSETIME_INDICATOR.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_RESPONSETIME_INDICATOR", $CHANGED_RESPONSETIME_INDICATOR, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_RESPONSETIME_INDICATOR  =
          $CHANGED_RESPONSETIME_INDICATOR.extract_string();
        CHANGED_RESPONSETIME_INDICATOR  ( CHANGED_RESPONSETIME_INDICATOR );
      }
      break;
    // Trace: a client reading this attribute sends _get_CHANGED_THROUGHPUT_INDICATOR, the table
    // yields 16, and the reply carries the string from the no-argument overload.
    case 16 : // Get CHANGED_THROUGHPUT_INDICATOR( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_THROUGHPUT_INDICATOR  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // A setter request with a non-string argument would not decode into this tk_string slot, so
    // the call would not reach CHANGED_THROUGHPUT_INDICATOR(String).
    case 17 : // Set CHANGED_THROUGHPUT_INDICATOR( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_THROUGHPUT_INDICATOR = _orb().create_any();
        $CHANGED_THROUGHPUT_INDICATOR.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_THROUGHPUT_INDICATOR", $CHANGED_THROUGHPUT_INDICATOR, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_THROUGHPUT_INDICATOR  =
          $CHANGED_THROUGHPUT_INDICATOR.extract_string();
        CHANGED_THROUGHPUT_INDICATOR  ( CHANGED_THROUGHPUT_INDICATOR );
      }
      break;
    // Index 18 = 2×9. From here to 23 the attribute names share another suffix, but the dispatch
    // steps are the same as at label 0.
    case 18 : // Get CHANGED_COMPOSITE_SCORE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_COMPOSITE_SCORE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // The slot name passed to add_value equals the attribute name, CHANGED_COMPOSITE_SCORE, but
    // has no effect on decoding, which is positional.
    case 19 : // Set CHANGED_COMPOSITE_SCORE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_COMPOSITE_SCORE = _orb().create_any();
        $CHANGED_COMPOSITE_SCORE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_COMPOSITE_SCORE", $CHANGED_COMPOSITE_SCORE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_COMPOSITE_SCORE  =
          $CHANGED_COMPOSITE_SCORE.extract_string();
        CHANGED_COMPOSITE_SCORE  ( CHANGED_COMPOSITE_SCORE );
      }
      break;
    // _get_CHANGED_COMPOSITE_TARGET → 20. Like every getter it passes a zero-entry list to
    // arguments before building the result.
    case 20 : // Get CHANGED_COMPOSITE_TARGET( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_COMPOSITE_TARGET  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Setter at 21 = 2×10+1. The local string shadows nothing that matters here, since only the
    // method call reads it.
    case 21 : // Set CHANGED_COMPOSITE_TARGET( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_COMPOSITE_TARGET = _orb().create_any();
        $CHANGED_COMPOSITE_TARGET.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_COMPOSITE_TARGET", $CHANGED_COMPOSITE_TARGET, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_COMPOSITE_TARGET  =
          $CHANGED_COMPOSITE_TARGET.extract_string();
        CHANGED_COMPOSITE_TARGET  ( CHANGED_COMPOSITE_TARGET );
      }
      break;
    // The last attribute of this group, at 22. Its string result is boxed exactly as at label 0,
    // with insert_string and then set_result.
    case 22 : // Get CHANGED_COMPOSITE_INDICATOR( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_COMPOSITE_INDICATOR  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Trace: _set_CHANGED_COMPOSITE_INDICATOR → 23 → one decoded string →
    // CHANGED_COMPOSITE_INDICATOR(String), with a void reply.
    case 23 : // Set CHANGED_COMPOSITE_INDICATOR( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_COMPOSITE_INDICATOR = _orb().create_any();
        $CHANGED_COMPOSITE_INDICATOR.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_COMPOSITE_INDICATOR", $CHANGED_COMPOSITE_INDICATOR, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_COMPOSITE_INDICATOR  =
          $CHANGED_COMPOSITE_INDICATOR.extract_string();
        CHANGED_COMPOSITE_INDICATOR  ( CHANGED_COMPOSITE_INDICATOR );
      }
      break;
    // Index 24 = 2×12. This getter returns a string, like every attribute accessor in labels 0 to
    // 77.
    case 24 : // Get ADDED_CHILD_NODE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = ADDED_CHILD_NODE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // A setter receives exactly one string. The ORB delivers the caller's value unaltered, and the
    // skeleton does no validation, so the subclass sees any text the caller sent.
    case 25 : // Set ADDED_CHILD_NODE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $ADDED_CHILD_NODE = _orb().create_any();
        $ADDED_CHILD_NODE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "ADDED_CHILD_NODE", $ADDED_CHILD_NODE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String ADDED_CHILD_NODE  =
          $ADDED_CHILD_NODE.extract_string();
        ADDED_CHILD_NODE  ( ADDED_CHILD_NODE );
      }
      break;
    // _get_DELETED_CHILD_NODE → 26; its partner _set_DELETED_CHILD_NODE is at 27 = 26+1, as for
    // every pair.
    case 26 : // Get DELETED_CHILD_NODE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = DELETED_CHILD_NODE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // No result is produced here. A caller that wants to confirm the stored value has to issue a
    // separate _get_ request, which the table routes to label 26.
    case 27 : // Set DELETED_CHILD_NODE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $DELETED_CHILD_NODE = _orb().create_any();
        $DELETED_CHILD_NODE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "DELETED_CHILD_NODE", $DELETED_CHILD_NODE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String DELETED_CHILD_NODE  =
          $DELETED_CHILD_NODE.extract_string();
        DELETED_CHILD_NODE  ( DELETED_CHILD_NODE );
      }
      break;
    // Index 28 = 2×14. The getter's result travels as a plain string, with no check on its
    // contents.
    case 28 : // Get CHANGED_START_OF_WEEK( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_START_OF_WEEK  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // The string for this setter reaches CHANGED_START_OF_WEEK(String) as the caller sent it. Any
    // rules on its contents are up to the subclass.
    case 29 : // Set CHANGED_START_OF_WEEK( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_START_OF_WEEK = _orb().create_any();
        $CHANGED_START_OF_WEEK.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_START_OF_WEEK", $CHANGED_START_OF_WEEK, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_START_OF_WEEK  =
          $CHANGED_START_OF_WEEK.extract_string();
        CHANGED_START_OF_WEEK  ( CHANGED_START_OF_WEEK );
      }
      break;
    // _get_CHANGED_DATE_RANGE → 30. Like every getter, it needs no TypeCode setup, because there
    // is no incoming slot to decode.
    case 30 : // Get CHANGED_DATE_RANGE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_DATE_RANGE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Trace: _set_CHANGED_DATE_RANGE → 31 = 2×15+1 → a single tk_string slot →
    // CHANGED_DATE_RANGE(String).
    case 31 : // Set CHANGED_DATE_RANGE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_DATE_RANGE = _orb().create_any();
        $CHANGED_DATE_RANGE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_DATE_RANGE", $CHANGED_DATE_RANGE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_DATE_RANGE  =
          $CHANGED_DATE_RANGE.extract_string();
        CHANGED_DATE_RANGE  ( CHANGED_DATE_RANGE );
      }
      break;
    // Index 32 = 2×16. The reply Any is created only after the getter returns, so an exception
    // from the getter leaves no Any allocated.
    case 32 : // Get CHANGED_NODE_NAME( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_NODE_NAME  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Setter at 33; ARG_IN means nothing from this slot is sent back, even if the subclass were to
    // change its copy of the string.
    case 33 : // Set CHANGED_NODE_NAME( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_NODE_NAME = _orb().create_any();
        $CHANGED_NODE_NAME.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_NODE_NAME", $CHANGED_NODE_NAME, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_NODE_NAME  =
          $CHANGED_NODE_NAME.extract_string();
        CHANGED_NODE_NAME  ( CHANGED_NODE_NAME );
      }
      break;
    // _get_CHANGED_OUTAGE → 34. The reply value is a string, not an object reference, even though
    // the outage operations later in the table use references.
    case 34 : // Get CHANGED_OUTAGE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_OUTAGE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Trace: _set_CHANGED_OUTAGE → 35 = 2×17+1 → CHANGED_OUTAGE(String) with the decoded value,
    // then break with no result.
    case 35 : // Set CHANGED_OUTAGE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_OUTAGE = _orb().create_any();
        $CHANGED_OUTAGE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_OUTAGE", $CHANGED_OUTAGE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_OUTAGE  =
          $CHANGED_OUTAGE.extract_string();
        CHANGED_OUTAGE  ( CHANGED_OUTAGE );
      }
      break;
    // Index 36 = 2×18. The getter pattern is the same as at label 0.
    case 36 : // Get CHANGED_RESOURCE_COLUMNS( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_RESOURCE_COLUMNS  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Only one slot is added, so a request carrying extra arguments does not match this one-entry
    // list.
    case 37 : // Set CHANGED_RESOURCE_COLUMNS( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_RESOURCE_COLUMNS = _orb().create_any();
        $CHANGED_RESOURCE_COLUMNS.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_RESOURCE_COLUMNS", $CHANGED_RESOURCE_COLUMNS, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_RESOURCE_COLUMNS  =
          $CHANGED_RESOURCE_COLUMNS.extract_string();
        CHANGED_RESOURCE_COLUMNS  ( CHANGED_RESOURCE_COLUMNS );
      }
      break;
    // _get_CHANGED_RESOURCE_ROWS → 38; the setter for the same attribute follows at 39.
    case 38 : // Get CHANGED_RESOURCE_ROWS( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_RESOURCE_ROWS  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // The Any slot and the local string both live only for this branch. Nothing survives into the
    // next request except what CHANGED_RESOURCE_ROWS(String) stores.
    case 39 : // Set CHANGED_RESOURCE_ROWS( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_RESOURCE_ROWS = _orb().create_any();
        $CHANGED_RESOURCE_ROWS.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_RESOURCE_ROWS", $CHANGED_RESOURCE_ROWS, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_RESOURCE_ROWS  =
          $CHANGED_RESOURCE_ROWS.extract_string();
        CHANGED_RESOURCE_ROWS  ( CHANGED_RESOURCE_ROWS );
      }
      break;
    // Index 40 = 2×20. From here to 47 the attribute names begin with ROLLUP_ or REBUILD_, yet the
    // dispatch is the same string getter.
    case 40 : // Get ROLLUP_THIS_NODE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = ROLLUP_THIS_NODE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Trace: _set_ROLLUP_THIS_NODE → 41 → ROLLUP_THIS_NODE(String). The skeleton does not act on
    // the value itself; it only forwards it.
    case 41 : // Set ROLLUP_THIS_NODE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $ROLLUP_THIS_NODE = _orb().create_any();
        $ROLLUP_THIS_NODE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "ROLLUP_THIS_NODE", $ROLLUP_THIS_NODE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String ROLLUP_THIS_NODE  =
          $ROLLUP_THIS_NODE.extract_string();
        ROLLUP_THIS_NODE  ( ROLLUP_THIS_NODE );
      }
      break;
    // _get_REBUILD_FORMULAS → 42; its string comes straight from the subclass overload.
    case 42 : // Get REBUILD_FORMULAS( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = REBUILD_FORMULAS  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Setter at 43 = 2×21+1, with a void reply like all setters in 0 to 77.
    case 43 : // Set REBUILD_FORMULAS( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $REBUILD_FORMULAS = _orb().create_any();
        $REBUILD_FORMULAS.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "REBUILD_FORMULAS", $REBUILD_FORMULAS, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String REBUILD_FORMULAS  =
          $REBUILD_FORMULAS.extract_string();
        REBUILD_FORMULAS  ( REBUILD_FORMULAS );
      }
      break;
    // Index 44 = 2×22. The empty list given to arguments has no entries to fill.
    case 44 : // Get REBUILD_RESOURCE_KEYS( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = REBUILD_RESOURCE_KEYS  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Trace: _set_REBUILD_RESOURCE_KEYS → 45 → one tk_string slot → REBUILD_RESOURCE_KEYS(String).
    case 45 : // Set REBUILD_RESOURCE_KEYS( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $REBUILD_RESOURCE_KEYS = _orb().create_any();
        $REBUILD_RESOURCE_KEYS.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "REBUILD_RESOURCE_KEYS", $REBUILD_RESOURCE_KEYS, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String REBUILD_RESOURCE_KEYS  =
          $REBUILD_RESOURCE_KEYS.extract_string();
        REBUILD_RESOURCE_KEYS  ( REBUILD_RESOURCE_KEYS );
      }
      break;
    // _get_REBUILD_RESOURCE_ROWS → 46, a plain string getter like label 0.
    case 46 : // Get REBUILD_RESOURCE_ROWS( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = REBUILD_RESOURCE_ROWS  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Setter at 47. As elsewhere, extract_string throws BAD_OPERATION if the slot holds something
    // other than a string.
    case 47 : // Set REBUILD_RESOURCE_ROWS( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $REBUILD_RESOURCE_ROWS = _orb().create_any();
        $REBUILD_RESOURCE_ROWS.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "REBUILD_RESOURCE_ROWS", $REBUILD_RESOURCE_ROWS, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String REBUILD_RESOURCE_ROWS  =
          $REBUILD_RESOURCE_ROWS.extract_string();
        REBUILD_RESOURCE_ROWS  ( REBUILD_RESOURCE_ROWS );
      }
      break;
    // Index 48 = 2×24 starts a group of eight ENABLED_ and DISABLED_ attributes, 48 to 63; all are
    // string attributes.
    case 48 : // Get ENABLED_AVAILABILITY_OBJECTIVE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = ENABLED_AVAILABILITY_OBJECTIVE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Trace: _set_ENABLED_AVAILABILITY_OBJECTIVE → 49 → ENABLED_AVAILABILITY_OBJECTIVE(String),
    // with no reply value.
    case 49 : // Set ENABLED_AVAILABILITY_OBJECTIVE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $ENABLED_AVAILABILITY_OBJECTIVE = _orb().create_any();
        $ENABLED_AVAILABILITY_OBJECTIVE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "ENABLED_AVAILABILITY_OBJECTIVE", $ENABLED_AVAILABILITY_OBJECTIVE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String ENABLED_AVAILABILITY_OBJECTIVE  =
          $ENABLED_AVAILABILITY_OBJECTIVE.extract_string();
        ENABLED_AVAILABILITY_OBJECTIVE  ( ENABLED_AVAILABILITY_OBJECTIVE );
      }
      break;
    // _get_ENABLED_RESPONSETIME_OBJECTIVE → 50 = 2×25.
    case 50 : // Get ENABLED_RESPONSETIME_OBJECTIVE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = ENABLED_RESPONSETIME_OBJECTIVE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Setter at 51. The value is a string, so any true/false meaning is read by the subclass, not
    // here.
    case 51 : // Set ENABLED_RESPONSETIME_OBJECTIVE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $ENABLED_RESPONSETIME_OBJECTIVE = _orb().create_any();
        $ENABLED_RESPONSETIME_OBJECTIVE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "ENABLED_RESPONSETIME_OBJECTIVE", $ENABLED_RESPONSETIME_OBJECTIVE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String ENABLED_RESPONSETIME_OBJECTIVE  =
          $ENABLED_RESPONSETIME_OBJECTIVE.extract_string();
        ENABLED_RESPONSETIME_OBJECTIVE  ( ENABLED_RESPONSETIME_OBJECTIVE );
      }
      break;
    // Index 52 = 2×26. The string getter reply is built with insert_string and set_result, in that
    // order.
    case 52 : // Get ENABLED_THROUGHPUT_OBJECTIVE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = ENABLED_THROUGHPUT_OBJECTIVE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Trace: _set_ENABLED_THROUGHPUT_OBJECTIVE → 53 → ENABLED_THROUGHPUT_OBJECTIVE(String).
    case 53 : // Set ENABLED_THROUGHPUT_OBJECTIVE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $ENABLED_THROUGHPUT_OBJECTIVE = _orb().create_any();
        $ENABLED_THROUGHPUT_OBJECTIVE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "ENABLED_THROUGHPUT_OBJECTIVE", $ENABLED_THROUGHPUT_OBJECTIVE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String ENABLED_THROUGHPUT_OBJECTIVE  =
          $ENABLED_THROUGHPUT_OBJECTIVE.extract_string();
        ENABLED_THROUGHPUT_OBJECTIVE  ( ENABLED_THROUGHPUT_OBJECTIVE );
      }
      break;
    // _get_ENABLED_COMPOSITE_OBJECTIVE → 54, the last of the ENABLED_ getters.
    case 54 : // Get ENABLED_COMPOSITE_OBJECTIVE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = ENABLED_COMPOSITE_OBJECTIVE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Setter at 55 = 2×27+1, which completes the ENABLED_ half of the group.
    case 55 : // Set ENABLED_COMPOSITE_OBJECTIVE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $ENABLED_COMPOSITE_OBJECTIVE = _orb().create_any();
        $ENABLED_COMPOSITE_OBJECTIVE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "ENABLED_COMPOSITE_OBJECTIVE", $ENABLED_COMPOSITE_OBJECTIVE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String ENABLED_COMPOSITE_OBJECTIVE  =
          $ENABLED_COMPOSITE_OBJECTIVE.extract_string();
        ENABLED_COMPOSITE_OBJECTIVE  ( ENABLED_COMPOSITE_OBJECTIVE );
      }
      break;
    // Index 56 = 2×28 opens the DISABLED_ half of the group. These are separate attributes from
    // the ENABLED_ ones, each with its own table entry.
    case 56 : // Get DISABLED_AVAILABILITY_OBJECTIVE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = DISABLED_AVAILABILITY_OBJECTIVE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Trace: _set_DISABLED_AVAILABILITY_OBJECTIVE → 57 → DISABLED_AVAILABILITY_OBJECTIVE(String).
    case 57 : // Set DISABLED_AVAILABILITY_OBJECTIVE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $DISABLED_AVAILABILITY_OBJECTIVE = _orb().create_any();
        $DISABLED_AVAILABILITY_OBJECTIVE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "DISABLED_AVAILABILITY_OBJECTIVE", $DISABLED_AVAILABILITY_OBJECTIVE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String DISABLED_AVAILABILITY_OBJECTIVE  =
          $DISABLED_AVAILABILITY_OBJECTIVE.extract_string();
        DISABLED_AVAILABILITY_OBJECTIVE  ( DISABLED_AVAILABILITY_OBJECTIVE );
      }
      break;
    // _get_DISABLED_RESPONSETIME_OBJECTIVE → 58 = 2×29.
    case 58 : // Get DISABLED_RESPONSETIME_OBJECTIVE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = DISABLED_RESPONSETIME_OBJECTIVE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Setter at 59, with one ARG_IN string slot and no set_result.
    case 59 : // Set DISABLED_RESPONSETIME_OBJECTIVE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $DISABLED_RESPONSETIME_OBJECTIVE = _orb().create_any();
        $DISABLED_RESPONSETIME_OBJECTIVE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "DISABLED_RESPONSETIME_OBJECTIVE", $DISABLED_RESPONSETIME_OBJECTIVE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String DISABLED_RESPONSETIME_OBJECTIVE  =
          $DISABLED_RESPONSETIME_OBJECTIVE.extract_string();
        DISABLED_RESPONSETIME_OBJECTIVE  ( DISABLED_RESPONSETIME_OBJECTIVE );
      }
      break;
    // Index 60 = 2×30, a string getter built as at label 0.
    case 60 : // Get DISABLED_THROUGHPUT_OBJECTIVE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = DISABLED_THROUGHPUT_OBJECTIVE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Trace: _set_DISABLED_THROUGHPUT_OBJECTIVE → 61 → DISABLED_THROUGHPUT_OBJECTIVE(String).
    case 61 : // Set DISABLED_THROUGHPUT_OBJECTIVE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $DISABLED_THROUGHPUT_OBJECTIVE = _orb().create_any();
        $DISABLED_THROUGHPUT_OBJECTIVE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "DISABLED_THROUGHPUT_OBJECTIVE", $DISABLED_THROUGHPUT_OBJECTIVE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String DISABLED_THROUGHPUT_OBJECTIVE  =
          $DISABLED_THROUGHPUT_OBJECTIVE.extract_string();
        DISABLED_THROUGHPUT_OBJECTIVE  ( DISABLED_THROUGHPUT_OBJECTIVE );
      }
      break;
    // _get_DISABLED_COMPOSITE_OBJECTIVE → 62, the last of the DISABLED_ getters.
    case 62 : // Get DISABLED_COMPOSITE_OBJECTIVE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = DISABLED_COMPOSITE_OBJECTIVE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Setter at 63 = 2×31+1, which closes the ENABLED_/DISABLED_ group.
    case 63 : // Set DISABLED_COMPOSITE_OBJECTIVE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $DISABLED_COMPOSITE_OBJECTIVE = _orb().create_any();
        $DISABLED_COMPOSITE_OBJECTIVE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "DISABLED_COMPOSITE_OBJECTIVE", $DISABLED_COMPOSITE_OBJECTIVE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String DISABLED_COMPOSITE_OBJECTIVE  =
          $DISABLED_COMPOSITE_OBJECTIVE.extract_string();
        DISABLED_COMPOSITE_OBJECTIVE  ( DISABLED_COMPOSITE_OBJECTIVE );
      }
      break;
    // Index 64 = 2×32. The return is a string like every attribute accessor, whatever the name
    // suggests.
    case 64 : // Get CELLS_MERGED_ROLLUP( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CELLS_MERGED_ROLLUP  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Trace: _set_CELLS_MERGED_ROLLUP → 65 → CELLS_MERGED_ROLLUP(String).
    case 65 : // Set CELLS_MERGED_ROLLUP( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CELLS_MERGED_ROLLUP = _orb().create_any();
        $CELLS_MERGED_ROLLUP.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CELLS_MERGED_ROLLUP", $CELLS_MERGED_ROLLUP, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CELLS_MERGED_ROLLUP  =
          $CELLS_MERGED_ROLLUP.extract_string();
        CELLS_MERGED_ROLLUP  ( CELLS_MERGED_ROLLUP );
      }
      break;
    // _get_PARENT_CHANGED_NODE_NAME → 66. This is a different table key from
    // _get_CHANGED_NODE_NAME at 32, because keys match the whole string.
    case 66 : // Get PARENT_CHANGED_NODE_NAME( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = PARENT_CHANGED_NODE_NAME  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Setter at 67 = 2×33+1, with one string slot.
    case 67 : // Set PARENT_CHANGED_NODE_NAME( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $PARENT_CHANGED_NODE_NAME = _orb().create_any();
        $PARENT_CHANGED_NODE_NAME.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "PARENT_CHANGED_NODE_NAME", $PARENT_CHANGED_NODE_NAME, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String PARENT_CHANGED_NODE_NAME  =
          $PARENT_CHANGED_NODE_NAME.extract_string();
        PARENT_CHANGED_NODE_NAME  ( PARENT_CHANGED_NODE_NAME );
      }
      break;
    // Index 68 = 2×34 starts three _MEASURE attributes, 68 to 73.
    case 68 : // Get CHANGED_AVAILABILITY_MEASURE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_AVAILABILITY_MEASURE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Trace: _set_CHANGED_AVAILABILITY_MEASURE → 69 → CHANGED_AVAILABILITY_MEASURE(String).
    case 69 : // Set CHANGED_AVAILABILITY_MEASURE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_AVAILABILITY_MEASURE = _orb().create_any();
        $CHANGED_AVAILABILITY_MEASURE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_AVAILABILITY_MEASURE", $CHANGED_AVAILABILITY_MEASURE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_AVAILABILITY_MEASURE  =
          $CHANGED_AVAILABILITY_MEASURE.extract_string();
        CHANGED_AVAILABILITY_MEASURE  ( CHANGED_AVAILABILITY_MEASURE );
      }
      break;
    // _get_CHANGED_RESPONSETIME_MEASURE → 70 = 2×35.
    case 70 : // Get CHANGED_RESPONSETIME_MEASURE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_RESPONSETIME_MEASURE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Setter at 71, decoded with the same tk_string slot as every other setter.
    case 71 : // Set CHANGED_RESPONSETIME_MEASURE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_RESPONSETIME_MEASURE = _orb().create_any();
        $CHANGED_RESPONSETIME_MEASURE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_RESPONSETIME_MEASURE", $CHANGED_RESPONSETIME_MEASURE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_RESPONSETIME_MEASURE  =
          $CHANGED_RESPONSETIME_MEASURE.extract_string();
        CHANGED_RESPONSETIME_MEASURE  ( CHANGED_RESPONSETIME_MEASURE );
      }
      break;
    // Index 72 = 2×36, the last _MEASURE getter.
    case 72 : // Get CHANGED_THROUGHPUT_MEASURE( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_THROUGHPUT_MEASURE  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Trace: _set_CHANGED_THROUGHPUT_MEASURE → 73 → CHANGED_THROUGHPUT_MEASURE(String).
    case 73 : // Set CHANGED_THROUGHPUT_MEASURE( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_THROUGHPUT_MEASURE = _orb().create_any();
        $CHANGED_THROUGHPUT_MEASURE.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_THROUGHPUT_MEASURE", $CHANGED_THROUGHPUT_MEASURE, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_THROUGHPUT_MEASURE  =
          $CHANGED_THROUGHPUT_MEASURE.extract_string();
        CHANGED_THROUGHPUT_MEASURE  ( CHANGED_THROUGHPUT_MEASURE );
      }
      break;
    // _get_CHANGED_RESPONSETIME_WEIGHT → 74. It is still a string getter, so any number inside is
    // text to the skeleton.
    case 74 : // Get CHANGED_RESPONSETIME_WEIGHT( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_RESPONSETIME_WEIGHT  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Setter at 75 = 2×37+1.
    case 75 : // Set CHANGED_RESPONSETIME_WEIGHT( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_RESPONSETIME_WEIGHT = _orb().create_any();
        $CHANGED_RESPONSETIME_WEIGHT.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_RESPONSETIME_WEIGHT", $CHANGED_RESPONSETIME_WEIGHT, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_RESPONSETIME_WEIGHT  =
          $CHANGED_RESPONSETIME_WEIGHT.extract_string();
        CHANGED_RESPONSETIME_WEIGHT  ( CHANGED_RESPONSETIME_WEIGHT );
      }
      break;
    // Index 76 = 2×38, the last attribute getter.
    case 76 : // Get CHANGED_THROUGHPUT_WEIGHT( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = CHANGED_THROUGHPUT_WEIGHT  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Setter at 77 = 2×38+1, the highest attribute index; from 78 on, table keys carry no _get_ or
    // _set_ prefix.
    case 77 : // Set CHANGED_THROUGHPUT_WEIGHT( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $CHANGED_THROUGHPUT_WEIGHT = _orb().create_any();
        $CHANGED_THROUGHPUT_WEIGHT.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "CHANGED_THROUGHPUT_WEIGHT", $CHANGED_THROUGHPUT_WEIGHT, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String CHANGED_THROUGHPUT_WEIGHT  =
          $CHANGED_THROUGHPUT_WEIGHT.extract_string();
        CHANGED_THROUGHPUT_WEIGHT  ( CHANGED_THROUGHPUT_WEIGHT );
      }
      break;
    // First ordinary operation: the table key getAggregationTimePeriod has no prefix and maps to
    // 78. The double result is boxed with insert_double, so the caller receives an IDL double.
    case 78 : // double getAggregationTimePeriod ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = getAggregationTimePeriod  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // byte [] results travel as an octet sequence. OctetSeqHelper.insert writes the array and the
    // sequence TypeCode into the Any, since the Any interface has no direct insert for a whole
    // Java byte array. Every byte [] result below is boxed the same way.
    case 79 : // byte [] getpdb ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getpdb  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    // Same no-parameter, double-result shape as label 78; save takes nothing from the caller.
    case 80 : // double save ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = save  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // First branch with a double parameter: the slot is typed tk_double, so the ORB decodes an IDL
    // double, and extract_double reads it. The value reaches saveValues as is; for example 42.0
    // arrives as 42.0, with no rounding or range check here.
    case 81 : // double saveValues ( double )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $dsid = _orb().create_any();
        $dsid.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
        _params.add_value( "dsid", $dsid, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        double dsid =
          $dsid.extract_double();
        double _result = saveValues  ( dsid );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // First void operation with a parameter: the string is decoded and passed on, and because
    // set_result is never called the reply has no value. The table key setReportPath maps to 82.
    case 82 : // void setReportPath ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inReportPath = _orb().create_any();
        $inReportPath.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inReportPath", $inReportPath, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inReportPath =
          $inReportPath.extract_string();
        setReportPath  ( inReportPath  );
      }
      break;
    // Getter for the same path, at 83. Unlike the attribute getters, the table key here is the
    // Java method name itself.
    case 83 : // String getReportPath ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getReportPath  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Same string-in, void-out steps as label 82; only the slot name and the called method differ.
    case 84 : // void setReportUrl ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inReportUrl = _orb().create_any();
        $inReportUrl.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inReportUrl", $inReportUrl, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inReportUrl =
          $inReportUrl.extract_string();
        setReportUrl  ( inReportUrl  );
      }
      break;
    case 85 : // String getReportUrl ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getReportUrl  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Flag values arrive as strings; the skeleton passes the text on and does not interpret it.
    case 86 : // void setDetailReportFlag ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inDetailReportFlag = _orb().create_any();
        $inDetailReportFlag.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inDetailReportFlag", $inDetailReportFlag, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inDetailReportFlag =
          $inDetailReportFlag.extract_string();
        setDetailReportFlag  ( inDetailReportFlag  );
      }
      break;
    case 87 : // String getDetailReportFlag ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getDetailReportFlag  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 88 : // void setDayReportFlag ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inDayReportFlag = _orb().create_any();
        $inDayReportFlag.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inDayReportFlag", $inDayReportFlag, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inDayReportFlag =
          $inDayReportFlag.extract_string();
        setDayReportFlag  ( inDayReportFlag  );
      }
      break;
    case 89 : // String getDayReportFlag ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getDayReportFlag  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 90 : // void setMonthReportFlag ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inMonthReportFlag = _orb().create_any();
        $inMonthReportFlag.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inMonthReportFlag", $inMonthReportFlag, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inMonthReportFlag =
          $inMonthReportFlag.extract_string();
        setMonthReportFlag  ( inMonthReportFlag  );
      }
      break;
    case 91 : // String getMonthReportFlag ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getMonthReportFlag  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // setCycle and getCycle sit at 92 and 93; a request for getCycle never touches the setter
    // branch.
    case 92 : // void setCycle ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inCycle = _orb().create_any();
        $inCycle.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inCycle", $inCycle, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inCycle =
          $inCycle.extract_string();
        setCycle  ( inCycle  );
      }
      break;
    case 93 : // String getCycle ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getCycle  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 94 : // void setTerm ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $interm = _orb().create_any();
        $interm.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "interm", $interm, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String interm =
          $interm.extract_string();
        setTerm  ( interm  );
      }
      break;
    case 95 : // String getTerm ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getTerm  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Here the getter precedes its setter (96, 97), unlike 82 to 95 where each setter comes first.
    // The order carries no meaning; only the table entry and the case label need to agree.
    case 96 : // String getCurrency ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getCurrency  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 97 : // void setCurrency ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $incurrency = _orb().create_any();
        $incurrency.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "incurrency", $incurrency, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String incurrency =
          $incurrency.extract_string();
        setCurrency  ( incurrency  );
      }
      break;
    // getPrice returns a string, so any amount is text here, with no numeric conversion.
    case 98 : // String getPrice ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getPrice  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 99 : // void setPrice ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inPrice = _orb().create_any();
        $inPrice.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inPrice", $inPrice, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inPrice =
          $inPrice.extract_string();
        setPrice  ( inPrice  );
      }
      break;
    // The bytes the subclass returns are sent untouched; the skeleton does not look inside them.
    case 100 : // byte [] getAllChildOutages ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getAllChildOutages  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    case 101 : // byte [] getAgreements ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getAgreements  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    // First object-reference parameter. The slot is typed with the generic tk_objref TypeCode, and
    // extract_Object hands the reference over as a plain org.omg.CORBA.Object. The skeleton does
    // no narrowing.
    case 102 : // double addAgreement ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inAgreement = _orb().create_any();
        $inAgreement.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inAgreement", $inAgreement, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inAgreement =
          $inAgreement.extract_Object();
        double _result = addAgreement  ( inAgreement );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Decoded exactly as in label 102; the two branches differ only in the method they call and
    // return its double the same way.
    case 103 : // double removeAgreement ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inAgreement = _orb().create_any();
        $inAgreement.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inAgreement", $inAgreement, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inAgreement =
          $inAgreement.extract_Object();
        double _result = removeAgreement  ( inAgreement );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 104 : // byte [] getServices ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getServices  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    // addService and removeService (105, 106) repeat the reference-in, double-out steps of 102 and
    // 103 with a slot named inService.
    case 105 : // double addService ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inService = _orb().create_any();
        $inService.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inService", $inService, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inService =
          $inService.extract_Object();
        double _result = addService  ( inService );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 106 : // double removeService ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inService = _orb().create_any();
        $inService.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inService", $inService, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inService =
          $inService.extract_Object();
        double _result = removeService  ( inService );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 107 : // byte [] getComponents ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getComponents  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    // addComponent at 108 follows the same reference-in, double-out shape, as does removeComponent
    // at 109.
    case 108 : // double addComponent ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inComponent = _orb().create_any();
        $inComponent.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inComponent", $inComponent, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inComponent =
          $inComponent.extract_Object();
        double _result = addComponent  ( inComponent );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 109 : // double removeComponent ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inComponent = _orb().create_any();
        $inComponent.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inComponent", $inComponent, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inComponent =
          $inComponent.extract_Object();
        double _result = removeComponent  ( inComponent );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // getChildren returns an octet sequence, boxed with OctetSeqHelper as at label 79.
    case 110 : // byte [] getChildren ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getChildren  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    // getStatus and setStatus (111, 112) are ordinary operations, so their keys are plain method
    // names, not _get_ or _set_ forms.
    case 111 : // String getStatus ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getStatus  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 112 : // void setStatus ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inStatus = _orb().create_any();
        $inStatus.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inStatus", $inStatus, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inStatus =
          $inStatus.extract_string();
        setStatus  ( inStatus  );
      }
      break;
    case 113 : // String getCustomerApprovalDate ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getCustomerApprovalDate  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 114 : // void setCustomerApprovalDate ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $incustomerApprovalDate = _orb().create_any();
        $incustomerApprovalDate.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "incustomerApprovalDate", $incustomerApprovalDate, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String incustomerApprovalDate =
          $incustomerApprovalDate.extract_string();
        setCustomerApprovalDate  ( incustomerApprovalDate  );
      }
      break;
    case 115 : // String getProviderApprovalDate ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getProviderApprovalDate  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 116 : // void setProviderApprovalDate ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inproviderApprovalDate = _orb().create_any();
        $inproviderApprovalDate.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inproviderApprovalDate", $inproviderApprovalDate, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inproviderApprovalDate =
          $inproviderApprovalDate.extract_string();
        setProviderApprovalDate  ( inproviderApprovalDate  );
      }
      break;
    case 117 : // String getNextScheduledReviewDate ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getNextScheduledReviewDate  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 118 : // void setNextScheduledReviewDate ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inNextScheduledReviewDate = _orb().create_any();
        $inNextScheduledReviewDate.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inNextScheduledReviewDate", $inNextScheduledReviewDate, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inNextScheduledReviewDate =
          $inNextScheduledReviewDate.extract_string();
        setNextScheduledReviewDate  ( inNextScheduledReviewDate  );
      }
      break;
    case 119 : // byte [] getProvider ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getProvider  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    // setProvider returns a double even though it sets a reference, so unlike a void setter this
    // branch does call set_result.
    case 120 : // double setProvider ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inProvider = _orb().create_any();
        $inProvider.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inProvider", $inProvider, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inProvider =
          $inProvider.extract_Object();
        double _result = setProvider  ( inProvider );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // A remove with no argument: unlike removeAgreement it takes no reference, so the parameter
    // list stays empty.
    case 121 : // double removeProvider ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = removeProvider  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 122 : // byte [] getCustomer ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getCustomer  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    case 123 : // double setCustomer ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inCustomer = _orb().create_any();
        $inCustomer.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inCustomer", $inCustomer, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inCustomer =
          $inCustomer.extract_Object();
        double _result = setCustomer  ( inCustomer );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 124 : // double removeCustomer ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = removeCustomer  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 125 : // byte [] getCredit ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getCredit  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    case 126 : // double setCredit ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inCredit = _orb().create_any();
        $inCredit.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inCredit", $inCredit, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inCredit =
          $inCredit.extract_Object();
        double _result = setCredit  ( inCredit );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 127 : // double removeCredit ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = removeCredit  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // setPDB has no getter of the same spelling in the table. The getter at 79 is keyed getpdb, so
    // a request named getPDB finds no entry and gets BAD_OPERATION, because keys are
    // case-sensitive.
    case 128 : // double setPDB ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inPDB = _orb().create_any();
        $inPDB.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inPDB", $inPDB, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inPDB =
          $inPDB.extract_Object();
        double _result = setPDB  ( inPDB );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 129 : // byte [] getPenalty ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getPenalty  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    case 130 : // double setPenalty ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inPenalty = _orb().create_any();
        $inPenalty.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inPenalty", $inPenalty, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inPenalty =
          $inPenalty.extract_Object();
        double _result = setPenalty  ( inPenalty );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 131 : // double removePenalty ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = removePenalty  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // setAggregationTimePeriod at 132 sits far from its getter at 78. Its double argument is
    // decoded as at label 81, and nothing is returned.
    case 132 : // void setAggregationTimePeriod ( double )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inTimePeriod = _orb().create_any();
        $inTimePeriod.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
        _params.add_value( "inTimePeriod", $inTimePeriod, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        double inTimePeriod =
          $inTimePeriod.extract_double();
        setAggregationTimePeriod  ( inTimePeriod  );
      }
      break;
    case 133 : // String getStartOfWeek ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getStartOfWeek  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 134 : // void setStartOfWeek ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inStartOfWeek = _orb().create_any();
        $inStartOfWeek.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inStartOfWeek", $inStartOfWeek, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inStartOfWeek =
          $inStartOfWeek.extract_string();
        setStartOfWeek  ( inStartOfWeek  );
      }
      break;
    // duplicate here is only an operation name. Its result is an octet sequence built as at label
    // 79.
    case 135 : // byte [] duplicate ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = duplicate  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    case 136 : // double delete ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = delete  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 137 : // double deactivatePDB ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inLog = _orb().create_any();
        $inLog.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inLog", $inLog, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inLog =
          $inLog.extract_Object();
        double _result = deactivatePDB  ( inLog );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // String in, string out: the mode is decoded first, then the returned string is boxed, so this
    // branch calls both arguments and set_result.
    case 138 : // String verifyPDB ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $mode = _orb().create_any();
        $mode.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "mode", $mode, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String mode =
          $mode.extract_string();
        String _result = verifyPDB  ( mode );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Two in parameters, added in the order inLog then mode. Because the ORB fills the list by
    // position, this order must match the caller's; swapping the two add_value calls would make
    // the ORB read a string where an object reference was sent.
    case 139 : // double activatePDB ( org.omg.CORBA.Object , String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inLog = _orb().create_any();
        $inLog.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inLog", $inLog, org.omg.CORBA. ARG_IN.value );
        org.omg.CORBA.Any $mode = _orb().create_any();
        $mode.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "mode", $mode, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        // Both slots were filled by the single arguments call above, so the two extractions can
        // run in either order.
        org.omg.CORBA.Object inLog =
          $inLog.extract_Object();
        String mode =
          $mode.extract_string();
        double _result = activatePDB  ( inLog, mode );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 140 : // double setPDBStartOfWeek ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = setPDBStartOfWeek  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Same two-slot shape as 139, with a string second. The table key Rollup starts with a capital
    // R, so a request spelt rollup would not match.
    case 141 : // double Rollup ( org.omg.CORBA.Object , String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inLog = _orb().create_any();
        $inLog.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inLog", $inLog, org.omg.CORBA. ARG_IN.value );
        org.omg.CORBA.Any $inLib = _orb().create_any();
        $inLib.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inLib", $inLib, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inLog =
          $inLog.extract_Object();
        String inLib =
          $inLib.extract_string();
        double _result = Rollup  ( inLog, inLib );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 142 : // byte [] getAllDataSourceConnections ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getAllDataSourceConnections  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    case 143 : // byte [] getUnsafeRemoteConnections ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getUnsafeRemoteConnections  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    // generateETLJob, generateValidateJob and generateSynchronizeJob (144 to 146) share one
    // decoding sequence for inFilename; only the method called differs.
    case 144 : // double generateETLJob ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inFilename = _orb().create_any();
        $inFilename.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inFilename", $inFilename, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inFilename =
          $inFilename.extract_string();
        double _result = generateETLJob  ( inFilename );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 145 : // double generateValidateJob ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inFilename = _orb().create_any();
        $inFilename.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inFilename", $inFilename, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inFilename =
          $inFilename.extract_string();
        double _result = generateValidateJob  ( inFilename );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 146 : // double generateSynchronizeJob ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inFilename = _orb().create_any();
        $inFilename.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inFilename", $inFilename, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inFilename =
          $inFilename.extract_string();
        double _result = generateSynchronizeJob  ( inFilename );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 147 : // double validate ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inLog = _orb().create_any();
        $inLog.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inLog", $inLog, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inLog =
          $inLog.extract_Object();
        double _result = validate  ( inLog );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 148 : // double validateForETL ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = validateForETL  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // The log getters at 149, 151 and 153 return octet sequences like label 79.
    case 149 : // byte [] getValidationLog ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getValidationLog  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    case 150 : // double synchronizeContract ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = synchronizeContract  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 151 : // byte [] getSynchronizeLog ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getSynchronizeLog  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    case 152 : // double etl ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = etl  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 153 : // byte [] getETLLog ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getETLLog  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    // Void with one string: the reply carries no value, so the caller learns only whether an
    // exception was raised.
    case 154 : // void notifyParentAboutChildChange ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inAction = _orb().create_any();
        $inAction.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inAction", $inAction, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inAction =
          $inAction.extract_string();
        notifyParentAboutChildChange  ( inAction  );
      }
      break;
    case 155 : // double createPDBTable ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inLog = _orb().create_any();
        $inLog.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inLog", $inLog, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inLog =
          $inLog.extract_Object();
        double _result = createPDBTable  ( inLog );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 156 : // void registerSynchAction ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inAction = _orb().create_any();
        $inAction.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inAction", $inAction, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inAction =
          $inAction.extract_string();
        registerSynchAction  ( inAction  );
      }
      break;
    // Two string parameters, inAction then inObjectiveType. Both are typed tk_string, so a caller
    // that swapped them would still decode without error, but each value would reach the wrong
    // parameter.
    case 157 : // void registerSynchActionPerObjective ( String , String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inAction = _orb().create_any();
        $inAction.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inAction", $inAction, org.omg.CORBA. ARG_IN.value );
        org.omg.CORBA.Any $inObjectiveType = _orb().create_any();
        $inObjectiveType.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inObjectiveType", $inObjectiveType, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inAction =
          $inAction.extract_string();
        String inObjectiveType =
          $inObjectiveType.extract_string();
        registerSynchActionPerObjective  ( inAction, inObjectiveType );
      }
      break;
    // The only branch with an inout parameter: hasChildData arrives from the caller, and its
    // possibly changed value goes back in the reply alongside the double result.
    case 158 : // double synchChildren ( org.omg.CORBA.Object , org.omg.CORBA.DoubleHolder )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inLog = _orb().create_any();
        $inLog.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inLog", $inLog, org.omg.CORBA. ARG_IN.value );
        org.omg.CORBA.Any $hasChildData = _orb().create_any();
        $hasChildData.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
        // ARG_INOUT tells the ORB to decode this slot from the request and, once invoke returns,
        // to marshal the slot's current contents into the reply.
        _params.add_value( "hasChildData", $hasChildData, org.omg.CORBA. ARG_INOUT.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inLog =
          $inLog.extract_Object();
        // A DoubleHolder is the Java mapping of an inout double. The operation reads and may
        // replace holder.value, because Java passes a bare double by value.
        org.omg.CORBA.DoubleHolder hasChildData =
				  new org.omg.CORBA.DoubleHolder();
          // Copies the caller's value into the holder before the call; for example 0.0 sent by the
          // caller is what synchChildren sees in hasChildData.value.
          hasChildData.value = $hasChildData.extract_double();
        // Must run after the holder is filled and before the write-back on the next lines.
        double _result = synchChildren  ( inLog, hasChildData );
        // Writes the holder's final value back into the same Any that sits in the argument list,
        // which is what the ORB returns for the inout parameter. If synchChildren sets value to
        // 1.0, the caller's holder receives 1.0; without this line the caller would get back its
        // original value.
        $hasChildData.insert_double( hasChildData.value );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 159 : // double synch ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inLog = _orb().create_any();
        $inLog.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inLog", $inLog, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inLog =
          $inLog.extract_Object();
        double _result = synch  ( inLog );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 160 : // double isSynchAction ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inAction = _orb().create_any();
        $inAction.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inAction", $inAction, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inAction =
          $inAction.extract_string();
        // isSynchAction returns its answer as a double, not a boolean; the skeleton boxes whatever
        // number comes back.
        double _result = isSynchAction  ( inAction );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 161 : // String getNodeType ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getNodeType  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // The only operation here that returns an object reference. insert_Object stores it with the
    // generic Object TypeCode, so the caller receives an untyped reference.
    case 162 : // org.omg.CORBA.Object getOutageCode ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        org.omg.CORBA.Object _result = getOutageCode  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_Object( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 163 : // String getTableName ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getTableName  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 164 : // void setTableName ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $intableName = _orb().create_any();
        $intableName.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "intableName", $intableName, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String intableName =
          $intableName.extract_string();
        setTableName  ( intableName  );
      }
      break;
    // Date and time values in 165 to 172 travel as plain strings. The skeleton does no parsing, so
    // their format is a matter between caller and subclass.
    case 165 : // String getEarliestDataDatetime ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getEarliestDataDatetime  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 166 : // void setEarliestDataDatetime ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inEarliestDataDatetime = _orb().create_any();
        $inEarliestDataDatetime.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inEarliestDataDatetime", $inEarliestDataDatetime, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inEarliestDataDatetime =
          $inEarliestDataDatetime.extract_string();
        setEarliestDataDatetime  ( inEarliestDataDatetime  );
      }
      break;
    case 167 : // String getLatestDataDatetime ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getLatestDataDatetime  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 168 : // void setLatestDataDatetime ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inLatestDataDatetime = _orb().create_any();
        $inLatestDataDatetime.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inLatestDataDatetime", $inLatestDataDatetime, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inLatestDataDatetime =
          $inLatestDataDatetime.extract_string();
        setLatestDataDatetime  ( inLatestDataDatetime  );
      }
      break;
    case 169 : // String getEffectiveDate ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getEffectiveDate  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 170 : // void setEffectiveDate ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $ineffectiveDate = _orb().create_any();
        $ineffectiveDate.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "ineffectiveDate", $ineffectiveDate, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String ineffectiveDate =
          $ineffectiveDate.extract_string();
        setEffectiveDate  ( ineffectiveDate  );
      }
      break;
    case 171 : // String getExpirationDate ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getExpirationDate  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 172 : // void setExpirationDate ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inexpirationDate = _orb().create_any();
        $inexpirationDate.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inexpirationDate", $inexpirationDate, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inexpirationDate =
          $inexpirationDate.extract_string();
        setExpirationDate  ( inexpirationDate  );
      }
      break;
    case 173 : // String getExternalFlag ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getExternalFlag  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 174 : // void setExternalFlag ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inexternalFlag = _orb().create_any();
        $inexternalFlag.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inexternalFlag", $inexternalFlag, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inexternalFlag =
          $inexternalFlag.extract_string();
        setExternalFlag  ( inexternalFlag  );
      }
      break;
    // Identifiers in this interface are doubles; for example 1234.0 passes through insert_double
    // unchanged.
    case 175 : // double getAvailSLOId ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = getAvailSLOId  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Double in, void out: a fractional value such as 7.5 reaches setAvailSLOId as 7.5, because no
    // conversion to an integer happens here.
    case 176 : // void setAvailSLOId ( double )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inavailSLOId = _orb().create_any();
        $inavailSLOId.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
        _params.add_value( "inavailSLOId", $inavailSLOId, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        double inavailSLOId =
          $inavailSLOId.extract_double();
        setAvailSLOId  ( inavailSLOId  );
      }
      break;
    case 177 : // double getCompSLOId ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = getCompSLOId  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 178 : // void setCompSLOId ( double )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $incompSLOId = _orb().create_any();
        $incompSLOId.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
        _params.add_value( "incompSLOId", $incompSLOId, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        double incompSLOId =
          $incompSLOId.extract_double();
        setCompSLOId  ( incompSLOId  );
      }
      break;
    case 179 : // double getRespSLOId ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = getRespSLOId  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 180 : // void setRespSLOId ( double )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inrespSLOId = _orb().create_any();
        $inrespSLOId.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
        _params.add_value( "inrespSLOId", $inrespSLOId, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        double inrespSLOId =
          $inrespSLOId.extract_double();
        setRespSLOId  ( inrespSLOId  );
      }
      break;
    case 181 : // double getThruSLOId ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = getThruSLOId  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 182 : // void setThruSLOId ( double )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inthruSLOId = _orb().create_any();
        $inthruSLOId.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
        _params.add_value( "inthruSLOId", $inthruSLOId, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        double inthruSLOId =
          $inthruSLOId.extract_double();
        setThruSLOId  ( inthruSLOId  );
      }
      break;
    case 183 : // String getVersion ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getVersion  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 184 : // void setVersion ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inversion = _orb().create_any();
        $inversion.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inversion", $inversion, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inversion =
          $inversion.extract_string();
        setVersion  ( inversion  );
      }
      break;
    case 185 : // String getBeginTime ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getBeginTime  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 186 : // void setBeginTime ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inbeginTime = _orb().create_any();
        $inbeginTime.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inbeginTime", $inbeginTime, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inbeginTime =
          $inbeginTime.extract_string();
        setBeginTime  ( inbeginTime  );
      }
      break;
    case 187 : // String getEndTime ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getEndTime  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 188 : // void setEndTime ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inendTime = _orb().create_any();
        $inendTime.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inendTime", $inendTime, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inendTime =
          $inendTime.extract_string();
        setEndTime  ( inendTime  );
      }
      break;
    case 189 : // String getBeginDate ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getBeginDate  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 190 : // void setBeginDate ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inbeginDate = _orb().create_any();
        $inbeginDate.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inbeginDate", $inbeginDate, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inbeginDate =
          $inbeginDate.extract_string();
        setBeginDate  ( inbeginDate  );
      }
      break;
    case 191 : // String getEndDate ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getEndDate  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 192 : // void setEndDate ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inendDate = _orb().create_any();
        $inendDate.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inendDate", $inendDate, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inendDate =
          $inendDate.extract_string();
        setEndDate  ( inendDate  );
      }
      break;
    // Setter before getter again (193, 194); the shared name, not the numeric order, is what links
    // the two.
    case 193 : // void setRecurrencePattern ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inRecurrencePattern = _orb().create_any();
        $inRecurrencePattern.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inRecurrencePattern", $inRecurrencePattern, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inRecurrencePattern =
          $inRecurrencePattern.extract_string();
        setRecurrencePattern  ( inRecurrencePattern  );
      }
      break;
    case 194 : // String getRecurrencePattern ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getRecurrencePattern  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 195 : // void setDayOfWeek ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inDayOfWeek = _orb().create_any();
        $inDayOfWeek.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inDayOfWeek", $inDayOfWeek, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inDayOfWeek =
          $inDayOfWeek.extract_string();
        setDayOfWeek  ( inDayOfWeek  );
      }
      break;
    case 196 : // String getDayOfWeek ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getDayOfWeek  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // setDayOfMonth takes a double, so a value such as 31.0 or 0.0 is passed through without the
    // skeleton checking that it names a real day.
    case 197 : // void setDayOfMonth ( double )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inDayOfMonth = _orb().create_any();
        $inDayOfMonth.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
        _params.add_value( "inDayOfMonth", $inDayOfMonth, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        double inDayOfMonth =
          $inDayOfMonth.extract_double();
        setDayOfMonth  ( inDayOfMonth  );
      }
      break;
    case 198 : // double getDayOfMonth ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = getDayOfMonth  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 199 : // void setWeekInMonth ( double )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inWeekInMonth = _orb().create_any();
        $inWeekInMonth.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
        _params.add_value( "inWeekInMonth", $inWeekInMonth, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        double inWeekInMonth =
          $inWeekInMonth.extract_double();
        setWeekInMonth  ( inWeekInMonth  );
      }
      break;
    case 200 : // double getWeekInMonth ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = getWeekInMonth  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Unlike the numeric day and week setters above it, setLastDayOfMonth takes a string.
    case 201 : // void setLastDayOfMonth ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inLastDayOfMonth = _orb().create_any();
        $inLastDayOfMonth.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inLastDayOfMonth", $inLastDayOfMonth, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inLastDayOfMonth =
          $inLastDayOfMonth.extract_string();
        setLastDayOfMonth  ( inLastDayOfMonth  );
      }
      break;
    case 202 : // String getLastDayOfMonth ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getLastDayOfMonth  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // The seven weekday accessors, 203 to 216, alternate getter then setter, each with a single
    // string value.
    case 203 : // String getSunday ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getSunday  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 204 : // void setSunday ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inSunday = _orb().create_any();
        $inSunday.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inSunday", $inSunday, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inSunday =
          $inSunday.extract_string();
        setSunday  ( inSunday  );
      }
      break;
    case 205 : // String getMonday ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getMonday  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 206 : // void setMonday ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inMonday = _orb().create_any();
        $inMonday.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inMonday", $inMonday, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inMonday =
          $inMonday.extract_string();
        setMonday  ( inMonday  );
      }
      break;
    case 207 : // String getTuesday ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getTuesday  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 208 : // void setTuesday ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inTuesday = _orb().create_any();
        $inTuesday.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inTuesday", $inTuesday, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inTuesday =
          $inTuesday.extract_string();
        setTuesday  ( inTuesday  );
      }
      break;
    case 209 : // String getWednesday ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getWednesday  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 210 : // void setWednesday ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inWednesday = _orb().create_any();
        $inWednesday.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inWednesday", $inWednesday, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inWednesday =
          $inWednesday.extract_string();
        setWednesday  ( inWednesday  );
      }
      break;
    case 211 : // String getThursday ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getThursday  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 212 : // void setThursday ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inThursday = _orb().create_any();
        $inThursday.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inThursday", $inThursday, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inThursday =
          $inThursday.extract_string();
        setThursday  ( inThursday  );
      }
      break;
    case 213 : // String getFriday ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getFriday  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 214 : // void setFriday ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inFriday = _orb().create_any();
        $inFriday.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inFriday", $inFriday, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inFriday =
          $inFriday.extract_string();
        setFriday  ( inFriday  );
      }
      break;
    case 215 : // String getSaturday ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getSaturday  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 216 : // void setSaturday ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inSaturday = _orb().create_any();
        $inSaturday.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inSaturday", $inSaturday, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inSaturday =
          $inSaturday.extract_string();
        setSaturday  ( inSaturday  );
      }
      break;
    // The objective getters at 217, 219, 221 and 223 return octet sequences, while their setters
    // at 218, 220, 222 and 224 take an object reference and return a double.
    case 217 : // byte [] getAvailabilityObjective ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getAvailabilityObjective  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    case 218 : // double setAvailabilityObjective ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inObjective = _orb().create_any();
        $inObjective.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inObjective", $inObjective, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inObjective =
          $inObjective.extract_Object();
        double _result = setAvailabilityObjective  ( inObjective );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 219 : // byte [] getThroughputObjective ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getThroughputObjective  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    case 220 : // double setThroughputObjective ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inObjective = _orb().create_any();
        $inObjective.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inObjective", $inObjective, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inObjective =
          $inObjective.extract_Object();
        double _result = setThroughputObjective  ( inObjective );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 221 : // byte [] getCompositeObjective ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getCompositeObjective  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    case 222 : // double setCompositeObjective ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inObjective = _orb().create_any();
        $inObjective.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inObjective", $inObjective, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inObjective =
          $inObjective.extract_Object();
        double _result = setCompositeObjective  ( inObjective );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 223 : // byte [] getResponseTimeObjective ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getResponseTimeObjective  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    case 224 : // double setResponseTimeObjective ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inObjective = _orb().create_any();
        $inObjective.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inObjective", $inObjective, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inObjective =
          $inObjective.extract_Object();
        double _result = setResponseTimeObjective  ( inObjective );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 225 : // byte [] getOutages ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getOutages  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    case 226 : // double addOutage ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inOutage = _orb().create_any();
        $inOutage.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inOutage", $inOutage, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inOutage =
          $inOutage.extract_Object();
        double _result = addOutage  ( inOutage );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 227 : // double removeOutage ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inOutage = _orb().create_any();
        $inOutage.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inOutage", $inOutage, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inOutage =
          $inOutage.extract_Object();
        double _result = removeOutage  ( inOutage );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // clearOutages has no parameters, yet still returns a double through set_result.
    case 228 : // double clearOutages ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = clearOutages  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // A double in and an octet sequence out; load at 253 is the only other branch that pairs
    // extract_double with OctetSeqHelper.insert.
    case 229 : // byte [] duplicateCatalogObject ( double )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $forContract = _orb().create_any();
        $forContract.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
        _params.add_value( "forContract", $forContract, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        double forContract =
          $forContract.extract_double();
        byte _result [] = duplicateCatalogObject  ( forContract )  ;
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    // The table key NodeTypeSpecificValidation starts with a capital letter, and the lookup is
    // exact, so the caller must use this spelling.
    case 230 : // double NodeTypeSpecificValidation ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inLog = _orb().create_any();
        $inLog.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inLog", $inLog, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inLog =
          $inLog.extract_Object();
        double _result = NodeTypeSpecificValidation  ( inLog );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 231 : // double generatePDBFormulas ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inLog = _orb().create_any();
        $inLog.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inLog", $inLog, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inLog =
          $inLog.extract_Object();
        double _result = generatePDBFormulas  ( inLog );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 232 : // double buildViewsOnly ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inLog = _orb().create_any();
        $inLog.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inLog", $inLog, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inLog =
          $inLog.extract_Object();
        double _result = buildViewsOnly  ( inLog );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Void with an object reference: the reference is decoded as in the double-returning branches,
    // but no set_result follows.
    case 233 : // void purgeDataStats ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inLog = _orb().create_any();
        $inLog.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inLog", $inLog, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inLog =
          $inLog.extract_Object();
        purgeDataStats  ( inLog );
      }
      break;
    case 234 : // double purgePDBTable ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inLog = _orb().create_any();
        $inLog.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inLog", $inLog, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inLog =
          $inLog.extract_Object();
        double _result = purgePDBTable  ( inLog );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 235 : // double prepareNodeForRefresh ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inLog = _orb().create_any();
        $inLog.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inLog", $inLog, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inLog =
          $inLog.extract_Object();
        double _result = prepareNodeForRefresh  ( inLog );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 236 : // double updatePDBTableLabel ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = updatePDBTableLabel  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 237 : // void generateOutageCode ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inLog = _orb().create_any();
        $inLog.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inLog", $inLog, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inLog =
          $inLog.extract_Object();
        generateOutageCode  ( inLog );
      }
      break;
    // The only parameter here is named whereCode rather than inLog, yet it is decoded with the
    // same generic object-reference TypeCode.
    case 238 : // void buildDateRangeFilterCode ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $whereCode = _orb().create_any();
        $whereCode.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "whereCode", $whereCode, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object whereCode =
          $whereCode.extract_Object();
        buildDateRangeFilterCode  ( whereCode );
      }
      break;
    // getSynchAction takes a string and returns one, decoded and boxed like verifyPDB at 138.
    case 239 : // String getSynchAction ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inAction = _orb().create_any();
        $inAction.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inAction", $inAction, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inAction =
          $inAction.extract_string();
        String _result = getSynchAction  ( inAction );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // No parameters and no result: the empty list still goes to arguments, and nothing else is put
    // into the reply.
    case 240 : // void clearSynchActions ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        clearSynchActions  (  );
      }
      break;
    case 241 : // void clearSynchAction ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $actionToClear = _orb().create_any();
        $actionToClear.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "actionToClear", $actionToClear, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String actionToClear =
          $actionToClear.extract_string();
        clearSynchAction  ( actionToClear  );
      }
      break;
    case 242 : // double hasData ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = hasData  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 243 : // String getName ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getName  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 244 : // void setName ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inName = _orb().create_any();
        $inName.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inName", $inName, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inName =
          $inName.extract_string();
        setName  ( inName  );
      }
      break;
    case 245 : // String getNotes ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getNotes  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 246 : // void setNotes ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $innotes = _orb().create_any();
        $innotes.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "innotes", $innotes, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String innotes =
          $innotes.extract_string();
        setNotes  ( innotes  );
      }
      break;
    // Two string parameters and a void reply. The order inAction then inDescription must match the
    // caller's, since a swap would pass the ORB's type checks unnoticed.
    case 247 : // void submitLogEntry ( String , String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inAction = _orb().create_any();
        $inAction.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inAction", $inAction, org.omg.CORBA. ARG_IN.value );
        org.omg.CORBA.Any $inDescription = _orb().create_any();
        $inDescription.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inDescription", $inDescription, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inAction =
          $inAction.extract_string();
        String inDescription =
          $inDescription.extract_string();
        submitLogEntry  ( inAction, inDescription );
      }
      break;
    // The operation named list returns an octet sequence built like getpdb at 79.
    case 248 : // byte [] list ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = list  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    case 249 : // byte [] getURLs ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getURLs  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    case 250 : // double addURL ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inURL = _orb().create_any();
        $inURL.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inURL", $inURL, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inURL =
          $inURL.extract_Object();
        double _result = addURL  ( inURL );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 251 : // double removeURL ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inURL = _orb().create_any();
        $inURL.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inURL", $inURL, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inURL =
          $inURL.extract_Object();
        double _result = removeURL  ( inURL );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 252 : // double clearURLs ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = clearURLs  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // load takes its index as a double; for example 2.0 arrives as 2.0, and any conversion to a
    // position is left to the subclass.
    case 253 : // byte [] load ( double )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $idx = _orb().create_any();
        $idx.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
        _params.add_value( "idx", $idx, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        double idx =
          $idx.extract_double();
        byte _result [] = load  ( idx )  ;
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    // Two doubles in the order idx then dsid. Both carry tk_double, so swapped arguments would
    // decode without error and be used in the wrong roles.
    case 254 : // double loadKeepOpen ( double , double )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $idx = _orb().create_any();
        $idx.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
        _params.add_value( "idx", $idx, org.omg.CORBA. ARG_IN.value );
        org.omg.CORBA.Any $dsid = _orb().create_any();
        $dsid.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
        _params.add_value( "dsid", $dsid, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        double idx =
          $idx.extract_double();
        double dsid =
          $dsid.extract_double();
        double _result = loadKeepOpen  ( idx, dsid );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 255 : // byte [] getParent ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        byte _result [] = getParent  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert( _resultAny, _result);
        _request.set_result( _resultAny );
      }
      break;
    // addParent and removeParent (256, 257) are void, unlike addAgreement and the other add and
    // remove pairs, which return doubles.
    case 256 : // void addParent ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inParent = _orb().create_any();
        $inParent.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inParent", $inParent, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inParent =
          $inParent.extract_Object();
        addParent  ( inParent );
      }
      break;
    case 257 : // void removeParent ( org.omg.CORBA.Object )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inParent = _orb().create_any();
        $inParent.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref));
        _params.add_value( "inParent", $inParent, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        org.omg.CORBA.Object inParent =
          $inParent.extract_Object();
        removeParent  ( inParent );
      }
      break;
    case 258 : // double getID ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = getID  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 259 : // double refresh ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = refresh  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 260 : // double refreshParents ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = refreshParents  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 261 : // String getModuser ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getModuser  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // The flag is a double, decoded like saveValues's dsid at 81, and the double result is
    // returned the same way.
    case 262 : // double saveWithAuditLogFlag ( double )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
        $auditLogFlag.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
        _params.add_value( "auditLogFlag", $auditLogFlag, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        double auditLogFlag =
          $auditLogFlag.extract_double();
        double _result = saveWithAuditLogFlag  ( auditLogFlag );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 263 : // double forceSave ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = forceSave  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 264 : // String getDeleteFlag ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getDeleteFlag  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 265 : // String getCreated ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getCreated  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Like label 240, this branch has no parameters and a void reply, but the empty argument list
    // is still passed to the ORB.
    case 266 : // void setCreatedToNow ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        setCreatedToNow  (  );
      }
      break;
    case 267 : // String getModified ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getModified  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 268 : // String getDeleted ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getDeleted  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 269 : // String getSasSupplied ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        String _result = getSasSupplied  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 270 : // void setSasSupplied ( String )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
        $inSasSupplied.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
        _params.add_value( "inSasSupplied", $inSasSupplied, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        String inSasSupplied =
          $inSasSupplied.extract_string();
        setSasSupplied  ( inSasSupplied  );
      }
      break;
    case 271 : // double getUpdateCount ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = getUpdateCount  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    case 272 : // double getMasterId ( )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        _request.arguments( _params );
        double _result = getMasterId  (  );
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double( _result );
        _request.set_result( _resultAny );
      }
      break;
    // Last table index. A new operation needs the next free number, 274, both in a new case here
    // and in a matching put below.
    case 273 : // void setMasterId ( double )
      {
        org.omg.CORBA.NVList _params = _orb().create_list( 0 );
        org.omg.CORBA.Any $inMasterId = _orb().create_any();
        $inMasterId.type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
        _params.add_value( "inMasterId", $inMasterId, org.omg.CORBA. ARG_IN.value );
        _request.arguments( _params );
        double inMasterId =
          $inMasterId.extract_double();
        setMasterId  ( inMasterId  );
      }
      break;
    // Not reached while the table and the labels agree, because the null check above already
    // rejects unknown names. An index with a table entry but no case would end here with no result
    // and no exception.
    default:
      break;
    }
  }

  /**
   * Repository ids reported by _all_interfaces: just the one id the helper gives for this
   * interface, computed once when the class loads.
   */
  private static String [] __ids = {
    (com.ralnoro.solutions.itms.slm.proxies.corba.contract.CONTRACTInterfaceHelper.id())
  };

  /**
   * Maps operation names to switch indices and is filled once by the static block when the class
   * initializes, before any instance can receive a request. The raw Hashtable holds boxed
   * Integers; invoke only reads it, and Hashtable's methods are synchronized, so concurrent
   * lookups see the completed table.
   */
  private static java.util.Hashtable _methodTable = new java.util.Hashtable();
  static {
    // Get CHANGED_AVAILABILITY_SCORE( )
    _methodTable.put( "_get_CHANGED_AVAILABILITY_SCORE", new Integer(0));
    // Set CHANGED_AVAILABILITY_SCORE( String )
    _methodTable.put( "_set_CHANGED_AVAILABILITY_SCORE", new Integer(1));
    // Get CHANGED_RESPONSETIME_SCORE( )
    _methodTable.put( "_get_CHANGED_RESPONSETIME_SCORE", new Integer(2));
    // Set CHANGED_RESPONSETIME_SCORE( String )
    _methodTable.put( "_set_CHANGED_RESPONSETIME_SCORE", new Integer(3));
    // Get CHANGED_THROUGHPUT_SCORE( )
    _methodTable.put( "_get_CHANGED_THROUGHPUT_SCORE", new Integer(4));
    // Set CHANGED_THROUGHPUT_SCORE( String )
    _methodTable.put( "_set_CHANGED_THROUGHPUT_SCORE", new Integer(5));
    // Get CHANGED_AVAILABILITY_TARGET( )
    _methodTable.put( "_get_CHANGED_AVAILABILITY_TARGET", new Integer(6));
    // Set CHANGED_AVAILABILITY_TARGET( String )
    _methodTable.put( "_set_CHANGED_AVAILABILITY_TARGET", new Integer(7));
    // Get CHANGED_RESPONSETIME_TARGET( )
    _methodTable.put( "_get_CHANGED_RESPONSETIME_TARGET", new Integer(8));
    // Set CHANGED_RESPONSETIME_TARGET( String )
    _methodTable.put( "_set_CHANGED_RESPONSETIME_TARGET", new Integer(9));
    // Get CHANGED_THROUGHPUT_TARGET( )
    _methodTable.put( "_get_CHANGED_THROUGHPUT_TARGET", new Integer(10));
    // Set CHANGED_THROUGHPUT_TARGET( String )
    _methodTable.put( "_set_CHANGED_THROUGHPUT_TARGET", new Integer(11));
    // Get CHANGED_AVAILABILITY_INDICATOR( )
    _methodTable.put( "_get_CHANGED_AVAILABILITY_INDICATOR", new Integer(12));
    // Set CHANGED_AVAILABILITY_INDICATOR( String )
    _methodTable.put( "_set_CHANGED_AVAILABILITY_INDICATOR", new Integer(13));
    // Get CHANGED_RESPONSETIME_INDICATOR( )
    _methodTable.put( "_get_CHANGED_RESPONSETIME_INDICATOR", new Integer(14));
    // Set CHANGED_RESPONSETIME_INDICATOR( String )
    _methodTable.put( "_set_CHANGED_RESPONSETIME_INDICATOR", new Integer(15));
    // Get CHANGED_THROUGHPUT_INDICATOR( )
    _methodTable.put( "_get_CHANGED_THROUGHPUT_INDICATOR", new Integer(16));
    // Set CHANGED_THROUGHPUT_INDICATOR( String )
    _methodTable.put( "_set_CHANGED_THROUGHPUT_INDICATOR", new Integer(17));
    // Get CHANGED_COMPOSITE_SCORE( )
    _methodTable.put( "_get_CHANGED_COMPOSITE_SCORE", new Integer(18));
    // Set CHANGED_COMPOSITE_SCORE( String )
    _methodTable.put( "_set_CHANGED_COMPOSITE_SCORE", new Integer(19));
    // Get CHANGED_COMPOSITE_TARGET( )
    _methodTable.put( "_get_CHANGED_COMPOSITE_TARGET", new Integer(20));
    // Set CHANGED_COMPOSITE_TARGET( String )
    _methodTable.put( "_set_CHANGED_COMPOSITE_TARGET", new Integer(21));
    // Get CHANGED_COMPOSITE_INDICATOR( )
    _methodTable.put( "_get_CHANGED_COMPOSITE_INDICATOR", new Integer(22));
    // Set CHANGED_COMPOSITE_INDICATOR( String )
    _methodTable.put( "_set_CHANGED_COMPOSITE_INDICATOR", new Integer(23));
    // Get ADDED_CHILD_NODE( )
    _methodTable.put( "_get_ADDED_CHILD_NODE", new Integer(24));
    // Set ADDED_CHILD_NODE( String )
    _methodTable.put( "_set_ADDED_CHILD_NODE", new Integer(25));
    // Get DELETED_CHILD_NODE( )
    _methodTable.put( "_get_DELETED_CHILD_NODE", new Integer(26));
    // Set DELETED_CHILD_NODE( String )
    _methodTable.put( "_set_DELETED_CHILD_NODE", new Integer(27));
    // Get CHANGED_START_OF_WEEK( )
    _methodTable.put( "_get_CHANGED_START_OF_WEEK", new Integer(28));
    // Set CHANGED_START_OF_WEEK( String )
    _methodTable.put( "_set_CHANGED_START_OF_WEEK", new Integer(29));
    // Get CHANGED_DATE_RANGE( )
    _methodTable.put( "_get_CHANGED_DATE_RANGE", new Integer(30));
    // Set CHANGED_DATE_RANGE( String )
    _methodTable.put( "_set_CHANGED_DATE_RANGE", new Integer(31));
    // Get CHANGED_NODE_NAME( )
    _methodTable.put( "_get_CHANGED_NODE_NAME", new Integer(32));
    // Set CHANGED_NODE_NAME( String )
    _methodTable.put( "_set_CHANGED_NODE_NAME", new Integer(33));
    // Get CHANGED_OUTAGE( )
    _methodTable.put( "_get_CHANGED_OUTAGE", new Integer(34));
    // Set CHANGED_OUTAGE( String )
    _methodTable.put( "_set_CHANGED_OUTAGE", new Integer(35));
    // Get CHANGED_RESOURCE_COLUMNS( )
    _methodTable.put( "_get_CHANGED_RESOURCE_COLUMNS", new Integer(36));
    // Set CHANGED_RESOURCE_COLUMNS( String )
    _methodTable.put( "_set_CHANGED_RESOURCE_COLUMNS", new Integer(37));
    // Get CHANGED_RESOURCE_ROWS( )
    _methodTable.put( "_get_CHANGED_RESOURCE_ROWS", new Integer(38));
    // Set CHANGED_RESOURCE_ROWS( String )
    _methodTable.put( "_set_CHANGED_RESOURCE_ROWS", new Integer(39));
    // Get ROLLUP_THIS_NODE( )
    _methodTable.put( "_get_ROLLUP_THIS_NODE", new Integer(40));
    // Set ROLLUP_THIS_NODE( String )
    _methodTable.put( "_set_ROLLUP_THIS_NODE", new Integer(41));
    // Get REBUILD_FORMULAS( )
    _methodTable.put( "_get_REBUILD_FORMULAS", new Integer(42));
    // Set REBUILD_FORMULAS( String )
    _methodTable.put( "_set_REBUILD_FORMULAS", new Integer(43));
    // Get REBUILD_RESOURCE_KEYS( )
    _methodTable.put( "_get_REBUILD_RESOURCE_KEYS", new Integer(44));
    // Set REBUILD_RESOURCE_KEYS( String )
    _methodTable.put( "_set_REBUILD_RESOURCE_KEYS", new Integer(45));
    // Get REBUILD_RESOURCE_ROWS( )
    _methodTable.put( "_get_REBUILD_RESOURCE_ROWS", new Integer(46));
    // Set REBUILD_RESOURCE_ROWS( String )
    _methodTable.put( "_set_REBUILD_RESOURCE_ROWS", new Integer(47));
    // Get ENABLED_AVAILABILITY_OBJECTIVE( )
    _methodTable.put( "_get_ENABLED_AVAILABILITY_OBJECTIVE", new Integer(48));
    // Set ENABLED_AVAILABILITY_OBJECTIVE( String )
    _methodTable.put( "_set_ENABLED_AVAILABILITY_OBJECTIVE", new Integer(49));
    // Get ENABLED_RESPONSETIME_OBJECTIVE( )
    _methodTable.put( "_get_ENABLED_RESPONSETIME_OBJECTIVE", new Integer(50));
    // Set ENABLED_RESPONSETIME_OBJECTIVE( String )
    _methodTable.put( "_set_ENABLED_RESPONSETIME_OBJECTIVE", new Integer(51));
    // Get ENABLED_THROUGHPUT_OBJECTIVE( )
    _methodTable.put( "_get_ENABLED_THROUGHPUT_OBJECTIVE", new Integer(52));
    // Set ENABLED_THROUGHPUT_OBJECTIVE( String )
    _methodTable.put( "_set_ENABLED_THROUGHPUT_OBJECTIVE", new Integer(53));
    // Get ENABLED_COMPOSITE_OBJECTIVE( )
    _methodTable.put( "_get_ENABLED_COMPOSITE_OBJECTIVE", new Integer(54));
    // Set ENABLED_COMPOSITE_OBJECTIVE( String )
    _methodTable.put( "_set_ENABLED_COMPOSITE_OBJECTIVE", new Integer(55));
    // Get DISABLED_AVAILABILITY_OBJECTIVE( )
    _methodTable.put( "_get_DISABLED_AVAILABILITY_OBJECTIVE", new Integer(56));
    // Set DISABLED_AVAILABILITY_OBJECTIVE( String )
    _methodTable.put( "_set_DISABLED_AVAILABILITY_OBJECTIVE", new Integer(57));
    // Get DISABLED_RESPONSETIME_OBJECTIVE( )
    _methodTable.put( "_get_DISABLED_RESPONSETIME_OBJECTIVE", new Integer(58));
    // Set DISABLED_RESPONSETIME_OBJECTIVE( String )
    _methodTable.put( "_set_DISABLED_RESPONSETIME_OBJECTIVE", new Integer(59));
    // Get DISABLED_THROUGHPUT_OBJECTIVE( )
    _methodTable.put( "_get_DISABLED_THROUGHPUT_OBJECTIVE", new Integer(60));
    // Set DISABLED_THROUGHPUT_OBJECTIVE( String )
    _methodTable.put( "_set_DISABLED_THROUGHPUT_OBJECTIVE", new Integer(61));
    // Get DISABLED_COMPOSITE_OBJECTIVE( )
    _methodTable.put( "_get_DISABLED_COMPOSITE_OBJECTIVE", new Integer(62));
    // Set DISABLED_COMPOSITE_OBJECTIVE( String )
    _methodTable.put( "_set_DISABLED_COMPOSITE_OBJECTIVE", new Integer(63));
    // Get CELLS_MERGED_ROLLUP( )
    _methodTable.put( "_get_CELLS_MERGED_ROLLUP", new Integer(64));
    // Set CELLS_MERGED_ROLLUP( String )
    _methodTable.put( "_set_CELLS_MERGED_ROLLUP", new Integer(65));
    // Get PARENT_CHANGED_NODE_NAME( )
    _methodTable.put( "_get_PARENT_CHANGED_NODE_NAME", new Integer(66));
    // Set PARENT_CHANGED_NODE_NAME( String )
    _methodTable.put( "_set_PARENT_CHANGED_NODE_NAME", new Integer(67));
    // Get CHANGED_AVAILABILITY_MEASURE( )
    _methodTable.put( "_get_CHANGED_AVAILABILITY_MEASURE", new Integer(68));
    // Set CHANGED_AVAILABILITY_MEASURE( String )
    _methodTable.put( "_set_CHANGED_AVAILABILITY_MEASURE", new Integer(69));
    // Get CHANGED_RESPONSETIME_MEASURE( )
    _methodTable.put( "_get_CHANGED_RESPONSETIME_MEASURE", new Integer(70));
    // Set CHANGED_RESPONSETIME_MEASURE( String )
    _methodTable.put( "_set_CHANGED_RESPONSETIME_MEASURE", new Integer(71));
    // Get CHANGED_THROUGHPUT_MEASURE( )
    _methodTable.put( "_get_CHANGED_THROUGHPUT_MEASURE", new Integer(72));
    // Set CHANGED_THROUGHPUT_MEASURE( String )
    _methodTable.put( "_set_CHANGED_THROUGHPUT_MEASURE", new Integer(73));
    // Get CHANGED_RESPONSETIME_WEIGHT( )
    _methodTable.put( "_get_CHANGED_RESPONSETIME_WEIGHT", new Integer(74));
    // Set CHANGED_RESPONSETIME_WEIGHT( String )
    _methodTable.put( "_set_CHANGED_RESPONSETIME_WEIGHT", new Integer(75));
    // Get CHANGED_THROUGHPUT_WEIGHT( )
    _methodTable.put( "_get_CHANGED_THROUGHPUT_WEIGHT", new Integer(76));
    // Set CHANGED_THROUGHPUT_WEIGHT( String )
    _methodTable.put( "_set_CHANGED_THROUGHPUT_WEIGHT", new Integer(77));
    // double getAggregationTimePeriod ( )
    _methodTable.put( "getAggregationTimePeriod", new Integer(78));
    // byte [] getpdb ( )
    _methodTable.put( "getpdb", new Integer(79));
    // double save ( )
    _methodTable.put( "save", new Integer(80));
    // double saveValues ( double )
    _methodTable.put( "saveValues", new Integer(81));
    // void setReportPath ( String )
    _methodTable.put( "setReportPath", new Integer(82));
    // String getReportPath ( )
    _methodTable.put( "getReportPath", new Integer(83));
    // void setReportUrl ( String )
    _methodTable.put( "setReportUrl", new Integer(84));
    // String getReportUrl ( )
    _methodTable.put( "getReportUrl", new Integer(85));
    // void setDetailReportFlag ( String )
    _methodTable.put( "setDetailReportFlag", new Integer(86));
    // String getDetailReportFlag ( )
    _methodTable.put( "getDetailReportFlag", new Integer(87));
    // void setDayReportFlag ( String )
    _methodTable.put( "setDayReportFlag", new Integer(88));
    // String getDayReportFlag ( )
    _methodTable.put( "getDayReportFlag", new Integer(89));
    // void setMonthReportFlag ( String )
    _methodTable.put( "setMonthReportFlag", new Integer(90));
    // String getMonthReportFlag ( )
    _methodTable.put( "getMonthReportFlag", new Integer(91));
    // void setCycle ( String )
    _methodTable.put( "setCycle", new Integer(92));
    // String getCycle ( )
    _methodTable.put( "getCycle", new Integer(93));
    // void setTerm ( String )
    _methodTable.put( "setTerm", new Integer(94));
    // String getTerm ( )
    _methodTable.put( "getTerm", new Integer(95));
    // String getCurrency ( )
    _methodTable.put( "getCurrency", new Integer(96));
    // void setCurrency ( String )
    _methodTable.put( "setCurrency", new Integer(97));
    // String getPrice ( )
    _methodTable.put( "getPrice", new Integer(98));
    // void setPrice ( String )
    _methodTable.put( "setPrice", new Integer(99));
    // byte [] getAllChildOutages ( )
    _methodTable.put( "getAllChildOutages", new Integer(100));
    // byte [] getAgreements ( )
    _methodTable.put( "getAgreements", new Integer(101));
    // double addAgreement ( org.omg.CORBA.Object )
    _methodTable.put( "addAgreement", new Integer(102));
    // double removeAgreement ( org.omg.CORBA.Object )
    _methodTable.put( "removeAgreement", new Integer(103));
    // byte [] getServices ( )
    _methodTable.put( "getServices", new Integer(104));
    // double addService ( org.omg.CORBA.Object )
    _methodTable.put( "addService", new Integer(105));
    // double removeService ( org.omg.CORBA.Object )
    _methodTable.put( "removeService", new Integer(106));
    // byte [] getComponents ( )
    _methodTable.put( "getComponents", new Integer(107));
    // double addComponent ( org.omg.CORBA.Object )
    _methodTable.put( "addComponent", new Integer(108));
    // double removeComponent ( org.omg.CORBA.Object )
    _methodTable.put( "removeComponent", new Integer(109));
    // byte [] getChildren ( )
    _methodTable.put( "getChildren", new Integer(110));
    // String getStatus ( )
    _methodTable.put( "getStatus", new Integer(111));
    // void setStatus ( String )
    _methodTable.put( "setStatus", new Integer(112));
    // String getCustomerApprovalDate ( )
    _methodTable.put( "getCustomerApprovalDate", new Integer(113));
    // void setCustomerApprovalDate ( String )
    _methodTable.put( "setCustomerApprovalDate", new Integer(114));
    // String getProviderApprovalDate ( )
    _methodTable.put( "getProviderApprovalDate", new Integer(115));
    // void setProviderApprovalDate ( String )
    _methodTable.put( "setProviderApprovalDate", new Integer(116));
    // String getNextScheduledReviewDate ( )
    _methodTable.put( "getNextScheduledReviewDate", new Integer(117));
    // void setNextScheduledReviewDate ( String )
    _methodTable.put( "setNextScheduledReviewDate", new Integer(118));
    // byte [] getProvider ( )
    _methodTable.put( "getProvider", new Integer(119));
    // double setProvider ( org.omg.CORBA.Object )
    _methodTable.put( "setProvider", new Integer(120));
    // double removeProvider ( )
    _methodTable.put( "removeProvider", new Integer(121));
    // byte [] getCustomer ( )
    _methodTable.put( "getCustomer", new Integer(122));
    // double setCustomer ( org.omg.CORBA.Object )
    _methodTable.put( "setCustomer", new Integer(123));
    // double removeCustomer ( )
    _methodTable.put( "removeCustomer", new Integer(124));
    // byte [] getCredit ( )
    _methodTable.put( "getCredit", new Integer(125));
    // double setCredit ( org.omg.CORBA.Object )
    _methodTable.put( "setCredit", new Integer(126));
    // double removeCredit ( )
    _methodTable.put( "removeCredit", new Integer(127));
    // double setPDB ( org.omg.CORBA.Object )
    _methodTable.put( "setPDB", new Integer(128));
    // byte [] getPenalty ( )
    _methodTable.put( "getPenalty", new Integer(129));
    // double setPenalty ( org.omg.CORBA.Object )
    _methodTable.put( "setPenalty", new Integer(130));
    // double removePenalty ( )
    _methodTable.put( "removePenalty", new Integer(131));
    // void setAggregationTimePeriod ( double )
    _methodTable.put( "setAggregationTimePeriod", new Integer(132));
    // String getStartOfWeek ( )
    _methodTable.put( "getStartOfWeek", new Integer(133));
    // void setStartOfWeek ( String )
    _methodTable.put( "setStartOfWeek", new Integer(134));
    // byte [] duplicate ( )
    _methodTable.put( "duplicate", new Integer(135));
    // double delete ( )
    _methodTable.put( "delete", new Integer(136));
    // double deactivatePDB ( org.omg.CORBA.Object )
    _methodTable.put( "deactivatePDB", new Integer(137));
    // String verifyPDB ( String )
    _methodTable.put( "verifyPDB", new Integer(138));
    // double activatePDB ( org.omg.CORBA.Object , String )
    _methodTable.put( "activatePDB", new Integer(139));
    // double setPDBStartOfWeek ( )
    _methodTable.put( "setPDBStartOfWeek", new Integer(140));
    // double Rollup ( org.omg.CORBA.Object , String )
    _methodTable.put( "Rollup", new Integer(141));
    // byte [] getAllDataSourceConnections ( )
    _methodTable.put( "getAllDataSourceConnections", new Integer(142));
    // byte [] getUnsafeRemoteConnections ( )
    _methodTable.put( "getUnsafeRemoteConnections", new Integer(143));
    // double generateETLJob ( String )
    _methodTable.put( "generateETLJob", new Integer(144));
    // double generateValidateJob ( String )
    _methodTable.put( "generateValidateJob", new Integer(145));
    // double generateSynchronizeJob ( String )
    _methodTable.put( "generateSynchronizeJob", new Integer(146));
    // double validate ( org.omg.CORBA.Object )
    _methodTable.put( "validate", new Integer(147));
    // double validateForETL ( )
    _methodTable.put( "validateForETL", new Integer(148));
    // byte [] getValidationLog ( )
    _methodTable.put( "getValidationLog", new Integer(149));
    // double synchronizeContract ( )
    _methodTable.put( "synchronizeContract", new Integer(150));
    // byte [] getSynchronizeLog ( )
    _methodTable.put( "getSynchronizeLog", new Integer(151));
    // double etl ( )
    _methodTable.put( "etl", new Integer(152));
    // byte [] getETLLog ( )
    _methodTable.put( "getETLLog", new Integer(153));
    // void notifyParentAboutChildChange ( String )
    _methodTable.put( "notifyParentAboutChildChange", new Integer(154));
    // double createPDBTable ( org.omg.CORBA.Object )
    _methodTable.put( "createPDBTable", new Integer(155));
    // void registerSynchAction ( String )
    _methodTable.put( "registerSynchAction", new Integer(156));
    // void registerSynchActionPerObjective ( String , String )
    _methodTable.put( "registerSynchActionPerObjective", new Integer(157));
    // double synchChildren ( org.omg.CORBA.Object , org.omg.CORBA.DoubleHolder )
    _methodTable.put( "synchChildren", new Integer(158));
    // double synch ( org.omg.CORBA.Object )
    _methodTable.put( "synch", new Integer(159));
    // double isSynchAction ( String )
    _methodTable.put( "isSynchAction", new Integer(160));
    // String getNodeType ( )
    _methodTable.put( "getNodeType", new Integer(161));
    // org.omg.CORBA.Object getOutageCode ( )
    _methodTable.put( "getOutageCode", new Integer(162));
    // String getTableName ( )
    _methodTable.put( "getTableName", new Integer(163));
    // void setTableName ( String )
    _methodTable.put( "setTableName", new Integer(164));
    // String getEarliestDataDatetime ( )
    _methodTable.put( "getEarliestDataDatetime", new Integer(165));
    // void setEarliestDataDatetime ( String )
    _methodTable.put( "setEarliestDataDatetime", new Integer(166));
    // String getLatestDataDatetime ( )
    _methodTable.put( "getLatestDataDatetime", new Integer(167));
    // void setLatestDataDatetime ( String )
    _methodTable.put( "setLatestDataDatetime", new Integer(168));
    // String getEffectiveDate ( )
    _methodTable.put( "getEffectiveDate", new Integer(169));
    // void setEffectiveDate ( String )
    _methodTable.put( "setEffectiveDate", new Integer(170));
    // String getExpirationDate ( )
    _methodTable.put( "getExpirationDate", new Integer(171));
    // void setExpirationDate ( String )
    _methodTable.put( "setExpirationDate", new Integer(172));
    // String getExternalFlag ( )
    _methodTable.put( "getExternalFlag", new Integer(173));
    // void setExternalFlag ( String )
    _methodTable.put( "setExternalFlag", new Integer(174));
    // double getAvailSLOId ( )
    _methodTable.put( "getAvailSLOId", new Integer(175));
    // void setAvailSLOId ( double )
    _methodTable.put( "setAvailSLOId", new Integer(176));
    // double getCompSLOId ( )
    _methodTable.put( "getCompSLOId", new Integer(177));
    // void setCompSLOId ( double )
    _methodTable.put( "setCompSLOId", new Integer(178));
    // double getRespSLOId ( )
    _methodTable.put( "getRespSLOId", new Integer(179));
    // void setRespSLOId ( double )
    _methodTable.put( "setRespSLOId", new Integer(180));
    // double getThruSLOId ( )
    _methodTable.put( "getThruSLOId", new Integer(181));
    // void setThruSLOId ( double )
    _methodTable.put( "setThruSLOId", new Integer(182));
    // String getVersion ( )
    _methodTable.put( "getVersion", new Integer(183));
    // void setVersion ( String )
    _methodTable.put( "setVersion", new Integer(184));
    // String getBeginTime ( )
    _methodTable.put( "getBeginTime", new Integer(185));
    // void setBeginTime ( String )
    _methodTable.put( "setBeginTime", new Integer(186));
    // String getEndTime ( )
    _methodTable.put( "getEndTime", new Integer(187));
    // void setEndTime ( String )
    _methodTable.put( "setEndTime", new Integer(188));
    // String getBeginDate ( )
    _methodTable.put( "getBeginDate", new Integer(189));
    // void setBeginDate ( String )
    _methodTable.put( "setBeginDate", new Integer(190));
    // String getEndDate ( )
    _methodTable.put( "getEndDate", new Integer(191));
    // void setEndDate ( String )
    _methodTable.put( "setEndDate", new Integer(192));
    // void setRecurrencePattern ( String )
    _methodTable.put( "setRecurrencePattern", new Integer(193));
    // String getRecurrencePattern ( )
    _methodTable.put( "getRecurrencePattern", new Integer(194));
    // void setDayOfWeek ( String )
    _methodTable.put( "setDayOfWeek", new Integer(195));
    // String getDayOfWeek ( )
    _methodTable.put( "getDayOfWeek", new Integer(196));
    // void setDayOfMonth ( double )
    _methodTable.put( "setDayOfMonth", new Integer(197));
    // double getDayOfMonth ( )
    _methodTable.put( "getDayOfMonth", new Integer(198));
    // void setWeekInMonth ( double )
    _methodTable.put( "setWeekInMonth", new Integer(199));
    // double getWeekInMonth ( )
    _methodTable.put( "getWeekInMonth", new Integer(200));
    // void setLastDayOfMonth ( String )
    _methodTable.put( "setLastDayOfMonth", new Integer(201));
    // String getLastDayOfMonth ( )
    _methodTable.put( "getLastDayOfMonth", new Integer(202));
    // String getSunday ( )
    _methodTable.put( "getSunday", new Integer(203));
    // void setSunday ( String )
    _methodTable.put( "setSunday", new Integer(204));
    // String getMonday ( )
    _methodTable.put( "getMonday", new Integer(205));
    // void setMonday ( String )
    _methodTable.put( "setMonday", new Integer(206));
    // String getTuesday ( )
    _methodTable.put( "getTuesday", new Integer(207));
    // void setTuesday ( String )
    _methodTable.put( "setTuesday", new Integer(208));
    // String getWednesday ( )
    _methodTable.put( "getWednesday", new Integer(209));
    // void setWednesday ( String )
    _methodTable.put( "setWednesday", new Integer(210));
    // String getThursday ( )
    _methodTable.put( "getThursday", new Integer(211));
    // void setThursday ( String )
    _methodTable.put( "setThursday", new Integer(212));
    // String getFriday ( )
    _methodTable.put( "getFriday", new Integer(213));
    // void setFriday ( String )
    _methodTable.put( "setFriday", new Integer(214));
    // String getSaturday ( )
    _methodTable.put( "getSaturday", new Integer(215));
    // void setSaturday ( String )
    _methodTable.put( "setSaturday", new Integer(216));
    // byte [] getAvailabilityObjective ( )
    _methodTable.put( "getAvailabilityObjective", new Integer(217));
    // double setAvailabilityObjective ( org.omg.CORBA.Object )
    _methodTable.put( "setAvailabilityObjective", new Integer(218));
    // byte [] getThroughputObjective ( )
    _methodTable.put( "getThroughputObjective", new Integer(219));
    // double setThroughputObjective ( org.omg.CORBA.Object )
    _methodTable.put( "setThroughputObjective", new Integer(220));
    // byte [] getCompositeObjective ( )
    _methodTable.put( "getCompositeObjective", new Integer(221));
    // double setCompositeObjective ( org.omg.CORBA.Object )
    _methodTable.put( "setCompositeObjective", new Integer(222));
    // byte [] getResponseTimeObjective ( )
    _methodTable.put( "getResponseTimeObjective", new Integer(223));
    // double setResponseTimeObjective ( org.omg.CORBA.Object )
    _methodTable.put( "setResponseTimeObjective", new Integer(224));
    // byte [] getOutages ( )
    _methodTable.put( "getOutages", new Integer(225));
    // double addOutage ( org.omg.CORBA.Object )
    _methodTable.put( "addOutage", new Integer(226));
    // double removeOutage ( org.omg.CORBA.Object )
    _methodTable.put( "removeOutage", new Integer(227));
    // double clearOutages ( )
    _methodTable.put( "clearOutages", new Integer(228));
    // byte [] duplicateCatalogObject ( double )
    _methodTable.put( "duplicateCatalogObject", new Integer(229));
    // double NodeTypeSpecificValidation ( org.omg.CORBA.Object )
    _methodTable.put( "NodeTypeSpecificValidation", new Integer(230));
    // double generatePDBFormulas ( org.omg.CORBA.Object )
    _methodTable.put( "generatePDBFormulas", new Integer(231));
    // double buildViewsOnly ( org.omg.CORBA.Object )
    _methodTable.put( "buildViewsOnly", new Integer(232));
    // void purgeDataStats ( org.omg.CORBA.Object )
    _methodTable.put( "purgeDataStats", new Integer(233));
    // double purgePDBTable ( org.omg.CORBA.Object )
    _methodTable.put( "purgePDBTable", new Integer(234));
    // double prepareNodeForRefresh ( org.omg.CORBA.Object )
    _methodTable.put( "prepareNodeForRefresh", new Integer(235));
    // double updatePDBTableLabel ( )
    _methodTable.put( "updatePDBTableLabel", new Integer(236));
    // void generateOutageCode ( org.omg.CORBA.Object )
    _methodTable.put( "generateOutageCode", new Integer(237));
    // void buildDateRangeFilterCode ( org.omg.CORBA.Object )
    _methodTable.put( "buildDateRangeFilterCode", new Integer(238));
    // String getSynchAction ( String )
    _methodTable.put( "getSynchAction", new Integer(239));
    // void clearSynchActions ( )
    _methodTable.put( "clearSynchActions", new Integer(240));
    // void clearSynchAction ( String )
    _methodTable.put( "clearSynchAction", new Integer(241));
    // double hasData ( )
    _methodTable.put( "hasData", new Integer(242));
    // String getName ( )
    _methodTable.put( "getName", new Integer(243));
    // void setName ( String )
    _methodTable.put( "setName", new Integer(244));
    // String getNotes ( )
    _methodTable.put( "getNotes", new Integer(245));
    // void setNotes ( String )
    _methodTable.put( "setNotes", new Integer(246));
    // void submitLogEntry ( String , String )
    _methodTable.put( "submitLogEntry", new Integer(247));
    // byte [] list ( )
    _methodTable.put( "list", new Integer(248));
    // byte [] getURLs ( )
    _methodTable.put( "getURLs", new Integer(249));
    // double addURL ( org.omg.CORBA.Object )
    _methodTable.put( "addURL", new Integer(250));
    // double removeURL ( org.omg.CORBA.Object )
    _methodTable.put( "removeURL", new Integer(251));
    // double clearURLs ( )
    _methodTable.put( "clearURLs", new Integer(252));
    // byte [] load ( double )
    _methodTable.put( "load", new Integer(253));
    // double loadKeepOpen ( double , double )
    _methodTable.put( "loadKeepOpen", new Integer(254));
    // byte [] getParent ( )
    _methodTable.put( "getParent", new Integer(255));
    // void addParent ( org.omg.CORBA.Object )
    _methodTable.put( "addParent", new Integer(256));
    // void removeParent ( org.omg.CORBA.Object )
    _methodTable.put( "removeParent", new Integer(257));
    // double getID ( )
    _methodTable.put( "getID", new Integer(258));
    // double refresh ( )
    _methodTable.put( "refresh", new Integer(259));
    // double refreshParents ( )
    _methodTable.put( "refreshParents", new Integer(260));
    // String getModuser ( )
    _methodTable.put( "getModuser", new Integer(261));
    // double saveWithAuditLogFlag ( double )
    _methodTable.put( "saveWithAuditLogFlag", new Integer(262));
    // double forceSave ( )
    _methodTable.put( "forceSave", new Integer(263));
    // String getDeleteFlag ( )
    _methodTable.put( "getDeleteFlag", new Integer(264));
    // String getCreated ( )
    _methodTable.put( "getCreated", new Integer(265));
    // void setCreatedToNow ( )
    _methodTable.put( "setCreatedToNow", new Integer(266));
    // String getModified ( )
    _methodTable.put( "getModified", new Integer(267));
    // String getDeleted ( )
    _methodTable.put( "getDeleted", new Integer(268));
    // String getSasSupplied ( )
    _methodTable.put( "getSasSupplied", new Integer(269));
    // void setSasSupplied ( String )
    _methodTable.put( "setSasSupplied", new Integer(270));
    // double getUpdateCount ( )
    _methodTable.put( "getUpdateCount", new Integer(271));
    // double getMasterId ( )
    _methodTable.put( "getMasterId", new Integer(272));
    // void setMasterId ( double )
    _methodTable.put( "setMasterId", new Integer(273));
  }
}
