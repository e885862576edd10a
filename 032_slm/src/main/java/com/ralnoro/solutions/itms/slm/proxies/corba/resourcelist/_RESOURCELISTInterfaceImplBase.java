package com.ralnoro.solutions.itms.slm.proxies.corba.resourcelist;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/**
 * Dynamic skeleton for RESOURCELISTInterface. Instead of generated typed stubs, every incoming
 * call goes through invoke(), which looks up the operation name and unmarshals the arguments by
 * hand. Subclasses supply the business methods declared by the interface.
 */
abstract public class _RESOURCELISTInterfaceImplBase
	extends DynamicImplementation
	implements RESOURCELISTInterface
{
	// Constructor
	public _RESOURCELISTInterfaceImplBase() {
		// No state is set up here. The ORB and the object identity come from DynamicImplementation
		// once the servant is connected.
		super();
	}


	// Get the Repository ID
	public String[] _ids() { return __ids; }


	// Dispatch the call
	// Implementation of abstract method in DynamicImplementation
	public void invoke( ServerRequest _request ) {
		// Look up the method
		Integer _method = (Integer) _methodTable.get( _request.operation() );
		// A name that is missing from _methodTable means the client asked for an operation this
		// servant does not know. It is reported as BAD_OPERATION, carrying the operation name,
		// before any arguments are read.
		if( _method == null ) {
			throw new BAD_OPERATION( _request.operation() );
		}

		// Handle the method
		switch( _method.intValue() ) {

			// SAVEVALUES
			case 0: {
				// The list starts with a size hint of zero and grows as values are added. A new
				// list is made for every request, so no state is shared between calls.
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any dsidAny = _orb().create_any();
				// The type code set here tells the ORB how to unmarshal the incoming value. If it
				// does not match the type the client sends, the call fails during unmarshalling
				// instead of reaching saveValues.
				dsidAny.type( _orb().get_primitive_tc( TCKind.tk_double ) );
				// Parameters are matched by position in the order they are added, not by name. The
				// name is carried for the NVList only.
				_params.add_value( "dsid", dsidAny, ARG_IN.value );


				// arguments() must be called even when the list is empty. The request may be
				// completed only after its arguments have been consumed, and set_result may not
				// come before it. Call it once per request.
				_request.arguments( _params );

				// Extraction must come after arguments(). Until then dsidAny holds only a type
				// code and no value, so extract_double would fail.
				double dsid = dsidAny.extract_double();

				// Perform the method call
				double _result = saveValues( dsid);

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double( _result );
				// set_result may be called at most once per request, and only for operations that
				// return a value. Void operations such as the setters never call it.
				_request.set_result( _resultAny );

				// Every case ends with break. Falling through would run the next case's
				// arguments() on the same request a second time.
				break;
			}


			// GETCOLUMN1
			case 1: {
				// Getter operations take no IN parameters, but the empty list is still required
				// for the arguments() call below.
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumn1();

				// Return the method result
				Any _resultAny = _orb().create_any();
				// insert_string sets the tk_string type code on the Any. A null returned by
				// getColumn1 cannot be marshalled as an IDL string.
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMN1
			case 2: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumn1Any = _orb().create_any();
				// Strings arrive as unbounded IDL strings. An empty string is passed on unchanged
				// to setColumn1.
				inColumn1Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumn1", inColumn1Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumn1 = inColumn1Any.extract_string();

				// Perform the method call
				setColumn1( inColumn1);

				break;
			}


			// GETCOLUMN2
			case 3: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumn2();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMN2
			case 4: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumn2Any = _orb().create_any();
				inColumn2Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumn2", inColumn2Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumn2 = inColumn2Any.extract_string();

				// Perform the method call
				setColumn2( inColumn2);

				break;
			}


			// GETCOLUMN3
			case 5: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumn3();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMN3
			case 6: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumn3Any = _orb().create_any();
				inColumn3Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumn3", inColumn3Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumn3 = inColumn3Any.extract_string();

				// Perform the method call
				setColumn3( inColumn3);

				break;
			}


			// GETCOLUMN4
			case 7: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumn4();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMN4
			case 8: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumn4Any = _orb().create_any();
				inColumn4Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumn4", inColumn4Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumn4 = inColumn4Any.extract_string();

				// Perform the method call
				setColumn4( inColumn4);

				break;
			}


			// GETCOLUMN5
			case 9: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumn5();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMN5
			case 10: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumn5Any = _orb().create_any();
				inColumn5Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumn5", inColumn5Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumn5 = inColumn5Any.extract_string();

				// Perform the method call
				setColumn5( inColumn5);

				break;
			}


			// GETCOLUMN6
			case 11: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumn6();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMN6
			case 12: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumn6Any = _orb().create_any();
				inColumn6Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumn6", inColumn6Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumn6 = inColumn6Any.extract_string();

				// Perform the method call
				setColumn6( inColumn6);

				break;
			}


			// GETCOLUMNTYPE1
			case 13: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumnType1();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMNTYPE1
			case 14: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumnType1Any = _orb().create_any();
				inColumnType1Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumnType1", inColumnType1Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumnType1 = inColumnType1Any.extract_string();

				// Perform the method call
				setColumnType1( inColumnType1);

				break;
			}


			// GETCOLUMNTYPE2
			case 15: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumnType2();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMNTYPE2
			case 16: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumnType2Any = _orb().create_any();
				inColumnType2Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumnType2", inColumnType2Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumnType2 = inColumnType2Any.extract_string();

				// Perform the method call
				setColumnType2( inColumnType2);

				break;
			}


			// GETCOLUMNTYPE3
			case 17: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumnType3();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMNTYPE3
			case 18: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumnType3Any = _orb().create_any();
				inColumnType3Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumnType3", inColumnType3Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumnType3 = inColumnType3Any.extract_string();

				// Perform the method call
				setColumnType3( inColumnType3);

				break;
			}


			// GETCOLUMNTYPE4
			case 19: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumnType4();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMNTYPE4
			case 20: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumnType4Any = _orb().create_any();
				inColumnType4Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumnType4", inColumnType4Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumnType4 = inColumnType4Any.extract_string();

				// Perform the method call
				setColumnType4( inColumnType4);

				break;
			}


			// GETCOLUMNTYPE5
			case 21: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumnType5();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMNTYPE5
			case 22: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumnType5Any = _orb().create_any();
				inColumnType5Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumnType5", inColumnType5Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumnType5 = inColumnType5Any.extract_string();

				// Perform the method call
				setColumnType5( inColumnType5);

				break;
			}


			// GETCOLUMNTYPE6
			case 23: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumnType6();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMNTYPE6
			case 24: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumnType6Any = _orb().create_any();
				inColumnType6Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumnType6", inColumnType6Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumnType6 = inColumnType6Any.extract_string();

				// Perform the method call
				setColumnType6( inColumnType6);

				break;
			}


			// GETCOLUMNDESC1
			case 25: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumnDesc1();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMNDESC1
			case 26: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumnDesc1Any = _orb().create_any();
				inColumnDesc1Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumnDesc1", inColumnDesc1Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumnDesc1 = inColumnDesc1Any.extract_string();

				// Perform the method call
				setColumnDesc1( inColumnDesc1);

				break;
			}


			// GETCOLUMNDESC2
			case 27: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumnDesc2();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMNDESC2
			case 28: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumnDesc2Any = _orb().create_any();
				inColumnDesc2Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumnDesc2", inColumnDesc2Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumnDesc2 = inColumnDesc2Any.extract_string();

				// Perform the method call
				setColumnDesc2( inColumnDesc2);

				break;
			}


			// GETCOLUMNDESC3
			case 29: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumnDesc3();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMNDESC3
			case 30: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumnDesc3Any = _orb().create_any();
				inColumnDesc3Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumnDesc3", inColumnDesc3Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumnDesc3 = inColumnDesc3Any.extract_string();

				// Perform the method call
				setColumnDesc3( inColumnDesc3);

				break;
			}


			// GETCOLUMNDESC4
			case 31: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumnDesc4();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMNDESC4
			case 32: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumnDesc4Any = _orb().create_any();
				inColumnDesc4Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumnDesc4", inColumnDesc4Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumnDesc4 = inColumnDesc4Any.extract_string();

				// Perform the method call
				setColumnDesc4( inColumnDesc4);

				break;
			}


			// GETCOLUMNDESC5
			case 33: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumnDesc5();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMNDESC5
			case 34: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumnDesc5Any = _orb().create_any();
				inColumnDesc5Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumnDesc5", inColumnDesc5Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumnDesc5 = inColumnDesc5Any.extract_string();

				// Perform the method call
				setColumnDesc5( inColumnDesc5);

				break;
			}


			// GETCOLUMNDESC6
			case 35: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getColumnDesc6();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETCOLUMNDESC6
			case 36: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inColumnDesc6Any = _orb().create_any();
				inColumnDesc6Any.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inColumnDesc6", inColumnDesc6Any, ARG_IN.value );


				_request.arguments( _params );

				String inColumnDesc6 = inColumnDesc6Any.extract_string();

				// Perform the method call
				setColumnDesc6( inColumnDesc6);

				break;
			}


			// GETSLMRESOURCES
			case 37: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				byte[] _result = getSLMResources();

				// Return the method result
				Any _resultAny = _orb().create_any();
				// byte[] results are sent as an octet sequence. OctetSeqHelper sets both the
				// sequence type code and the contents on the Any, which insert_* on a primitive
				// cannot do.
				OctetSeqHelper.insert( _resultAny, _result );
				_request.set_result( _resultAny );

				break;
			}


			// ADDSLMRESOURCE
			case 38: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inResourceAny = _orb().create_any();
				// Object references travel as tk_objref. The extracted value is a plain
				// org.omg.CORBA.Object, and narrowing it to a specific interface is left to the
				// implementation.
				inResourceAny.type( _orb().get_primitive_tc( TCKind.tk_objref ) );
				_params.add_value( "inResource", inResourceAny, ARG_IN.value );


				_request.arguments( _params );

				// The reference is passed to addSLMResource unchanged. A nil reference sent by the
				// client is handed on as well, since nothing here checks it.
				org.omg.CORBA.Object inResource = inResourceAny.extract_Object();

				// Perform the method call
				double _result = addSLMResource( inResource);

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double( _result );
				_request.set_result( _resultAny );

				break;
			}


			// REMOVESLMRESOURCE
			case 39: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inResourceAny = _orb().create_any();
				inResourceAny.type( _orb().get_primitive_tc( TCKind.tk_objref ) );
				_params.add_value( "inResource", inResourceAny, ARG_IN.value );


				_request.arguments( _params );

				org.omg.CORBA.Object inResource = inResourceAny.extract_Object();

				// Perform the method call
				double _result = removeSLMResource( inResource);

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double( _result );
				_request.set_result( _resultAny );

				break;
			}


			// CLEARRESOURCES
			case 40: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				double _result = clearResources();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double( _result );
				_request.set_result( _resultAny );

				break;
			}


			// GETRESOURCEKEYCOUNT
			case 41: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				double _result = getResourceKeyCount();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double( _result );
				_request.set_result( _resultAny );

				break;
			}


			// GETRESOURCECOUNT
			case 42: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				double _result = getResourceCount();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double( _result );
				_request.set_result( _resultAny );

				break;
			}


			// DUPLICATE
			case 43: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				byte[] _result = duplicate();

				// Return the method result
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert( _resultAny, _result );
				_request.set_result( _resultAny );

				break;
			}


			// DELETE
			case 44: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				double _result = delete();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double( _result );
				_request.set_result( _resultAny );

				break;
			}


			// CREATEPDBCLASSVARS
			case 45: {
				NVList _params = _orb().create_list(0);

				// Void operations with no parameters still consume their empty argument list. They
				// leave the request without a result, which the ORB answers as a void reply.
				_request.arguments( _params );

				// Perform the method call
				createPDBClassVars();

				break;
			}


			// CREATEPDBRESOURCEVARIABLES
			case 46: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				createPDBResourceVariables();

				break;
			}


			// GENERATEKEEPRENAMECODE
			case 47: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				generateKeepRenameCode();

				break;
			}


			// BUILDFILTERCODE
			case 48: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inFilterCodeAny = _orb().create_any();
				// buildFilterCode takes an object reference even though it returns nothing. Any
				// output has to go through that object rather than through a result.
				inFilterCodeAny.type( _orb().get_primitive_tc( TCKind.tk_objref ) );
				_params.add_value( "inFilterCode", inFilterCodeAny, ARG_IN.value );


				_request.arguments( _params );

				// Like the other object parameters, this one is not narrowed or checked before it
				// is passed on.
				org.omg.CORBA.Object inFilterCode = inFilterCodeAny.extract_Object();

				// Perform the method call
				buildFilterCode( inFilterCode);

				break;
			}


			// BUILDSQLRESOURCEKEYCODE
			case 49: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				buildSQLResourceKeyCode();

				break;
			}


			// GETSASRESOURCEKEYSTRING
			case 50: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getSASResourceKeyString();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// GENERATESORTBYKEYSCODE
			case 51: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inDataSetAny = _orb().create_any();
				inDataSetAny.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inDataSet", inDataSetAny, ARG_IN.value );


				_request.arguments( _params );

				String inDataSet = inDataSetAny.extract_string();

				// Perform the method call
				generateSortByKeysCode( inDataSet);

				break;
			}


			// CREATERESOURCEWORKSASDATASET
			case 52: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				createResourceWorkSASDataSet();

				break;
			}


			// VALIDATE
			case 53: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inNodeAny = _orb().create_any();
				inNodeAny.type( _orb().get_primitive_tc( TCKind.tk_objref ) );
				_params.add_value( "inNode", inNodeAny, ARG_IN.value );


				Any inLogAny = _orb().create_any();
				inLogAny.type( _orb().get_primitive_tc( TCKind.tk_objref ) );
				_params.add_value( "inLog", inLogAny, ARG_IN.value );


				// Both Anys were added in IDL order, inNode first and then inLog. Swapping the two
				// add_value calls would swap the values the client meant for each parameter.
				_request.arguments( _params );

				org.omg.CORBA.Object inNode = inNodeAny.extract_Object();
				org.omg.CORBA.Object inLog = inLogAny.extract_Object();

				// Perform the method call
				double _result = validate( inNode, inLog);

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double( _result );
				_request.set_result( _resultAny );

				break;
			}


			// LOAD
			case 54: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any idxAny = _orb().create_any();
				idxAny.type( _orb().get_primitive_tc( TCKind.tk_double ) );
				_params.add_value( "idx", idxAny, ARG_IN.value );


				_request.arguments( _params );

				// Indexes and identifiers are carried as IDL doubles throughout this interface, so
				// a whole-number index such as 3 arrives as 3.0. Any conversion to an integer
				// happens in the implementation.
				double idx = idxAny.extract_double();

				// Perform the method call
				byte[] _result = load( idx);

				// Return the method result
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert( _resultAny, _result );
				_request.set_result( _resultAny );

				break;
			}


			// LOADKEEPOPEN
			case 55: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any idxAny = _orb().create_any();
				idxAny.type( _orb().get_primitive_tc( TCKind.tk_double ) );
				_params.add_value( "idx", idxAny, ARG_IN.value );


				Any dsidAny = _orb().create_any();
				dsidAny.type( _orb().get_primitive_tc( TCKind.tk_double ) );
				_params.add_value( "dsid", dsidAny, ARG_IN.value );


				// idx was added before dsid, so they are received in that order. loadKeepOpen(idx,
				// dsid) relies on the same order.
				_request.arguments( _params );

				double idx = idxAny.extract_double();
				double dsid = dsidAny.extract_double();

				// Perform the method call
				double _result = loadKeepOpen( idx, dsid);

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double( _result );
				_request.set_result( _resultAny );

				break;
			}


			// GETPARENT
			case 56: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				byte[] _result = getParent();

				// Return the method result
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert( _resultAny, _result );
				_request.set_result( _resultAny );

				break;
			}


			// ADDPARENT
			case 57: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inParentAny = _orb().create_any();
				inParentAny.type( _orb().get_primitive_tc( TCKind.tk_objref ) );
				_params.add_value( "inParent", inParentAny, ARG_IN.value );


				_request.arguments( _params );

				org.omg.CORBA.Object inParent = inParentAny.extract_Object();

				// Perform the method call
				addParent( inParent);

				break;
			}


			// REMOVEPARENT
			case 58: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inParentAny = _orb().create_any();
				inParentAny.type( _orb().get_primitive_tc( TCKind.tk_objref ) );
				_params.add_value( "inParent", inParentAny, ARG_IN.value );


				_request.arguments( _params );

				org.omg.CORBA.Object inParent = inParentAny.extract_Object();

				// Perform the method call
				removeParent( inParent);

				break;
			}


			// GETID
			case 59: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				double _result = getID();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double( _result );
				_request.set_result( _resultAny );

				break;
			}


			// REFRESH
			case 60: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				double _result = refresh();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double( _result );
				_request.set_result( _resultAny );

				break;
			}


			// REFRESHPARENTS
			case 61: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				double _result = refreshParents();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double( _result );
				_request.set_result( _resultAny );

				break;
			}


			// GETMODUSER
			case 62: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getModuser();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SUBMITLOGENTRY
			case 63: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inActionAny = _orb().create_any();
				inActionAny.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inAction", inActionAny, ARG_IN.value );


				Any inDescriptionAny = _orb().create_any();
				inDescriptionAny.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inDescription", inDescriptionAny, ARG_IN.value );


				// inAction precedes inDescription in the list. Both are strings, so a swap would
				// not fail at unmarshalling time; it would pass the values silently to the wrong
				// parameters.
				_request.arguments( _params );

				String inAction = inActionAny.extract_string();
				String inDescription = inDescriptionAny.extract_string();

				// Perform the method call
				submitLogEntry( inAction, inDescription);

				break;
			}


			// SAVEWITHAUDITLOGFLAG
			case 64: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any auditLogFlagAny = _orb().create_any();
				auditLogFlagAny.type( _orb().get_primitive_tc( TCKind.tk_double ) );
				_params.add_value( "auditLogFlag", auditLogFlagAny, ARG_IN.value );


				_request.arguments( _params );

				// The audit flag is a double and not a boolean. How its values are read is up to
				// saveWithAuditLogFlag.
				double auditLogFlag = auditLogFlagAny.extract_double();

				// Perform the method call
				double _result = saveWithAuditLogFlag( auditLogFlag);

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SAVE
			case 65: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				double _result = save();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double( _result );
				_request.set_result( _resultAny );

				break;
			}


			// FORCESAVE
			case 66: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				double _result = forceSave();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double( _result );
				_request.set_result( _resultAny );

				break;
			}


			// GETDELETEFLAG
			case 67: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getDeleteFlag();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// GETCREATED
			case 68: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getCreated();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// GETMODIFIED
			case 69: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getModified();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// GETDELETED
			case 70: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getDeleted();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// GETSASSUPPLIED
			case 71: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				String _result = getSasSupplied();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETSASSUPPLIED
			case 72: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inSasSuppliedAny = _orb().create_any();
				inSasSuppliedAny.type( _orb().get_primitive_tc( TCKind.tk_string ) );
				_params.add_value( "inSasSupplied", inSasSuppliedAny, ARG_IN.value );


				_request.arguments( _params );

				String inSasSupplied = inSasSuppliedAny.extract_string();

				// Perform the method call
				setSasSupplied( inSasSupplied);

				break;
			}


			// GETUPDATECOUNT
			case 73: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				double _result = getUpdateCount();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double( _result );
				_request.set_result( _resultAny );

				break;
			}


			// GETMASTERID
			case 74: {
				NVList _params = _orb().create_list(0);

				_request.arguments( _params );

				// Perform the method call
				double _result = getMasterId();

				// Return the method result
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double( _result );
				_request.set_result( _resultAny );

				break;
			}


			// SETMASTERID
			case 75: {
				NVList _params = _orb().create_list(0);

				// Extract IN and INOUT parameters

				Any inMasterIdAny = _orb().create_any();
				inMasterIdAny.type( _orb().get_primitive_tc( TCKind.tk_double ) );
				_params.add_value( "inMasterId", inMasterIdAny, ARG_IN.value );


				_request.arguments( _params );

				// The master id arrives as a double, like the other ids returned by getMasterId
				// and getID.
				double inMasterId = inMasterIdAny.extract_double();

				// Perform the method call
				setMasterId( inMasterId);

				break;
			}


		}
	}


	// Repository IDs for this class
	private static String[] __ids = {
		RESOURCELISTInterfaceHelper.id(),
	};


	// Hashtable to look up method for a given method name
	private static Hashtable _methodTable = new Hashtable();
	static {
		// Each number here must match the case label that unmarshals that operation's parameters.
		// Renumbering an entry without its case would decode arguments with the wrong types.
		_methodTable.put( "saveValues", new Integer(0) );
		_methodTable.put( "getColumn1", new Integer(1) );
		_methodTable.put( "setColumn1", new Integer(2) );
		_methodTable.put( "getColumn2", new Integer(3) );
		_methodTable.put( "setColumn2", new Integer(4) );
		_methodTable.put( "getColumn3", new Integer(5) );
		_methodTable.put( "setColumn3", new Integer(6) );
		_methodTable.put( "getColumn4", new Integer(7) );
		_methodTable.put( "setColumn4", new Integer(8) );
		_methodTable.put( "getColumn5", new Integer(9) );
		_methodTable.put( "setColumn5", new Integer(10) );
		_methodTable.put( "getColumn6", new Integer(11) );
		_methodTable.put( "setColumn6", new Integer(12) );
		_methodTable.put( "getColumnType1", new Integer(13) );
		_methodTable.put( "setColumnType1", new Integer(14) );
		_methodTable.put( "getColumnType2", new Integer(15) );
		_methodTable.put( "setColumnType2", new Integer(16) );
		_methodTable.put( "getColumnType3", new Integer(17) );
		_methodTable.put( "setColumnType3", new Integer(18) );
		_methodTable.put( "getColumnType4", new Integer(19) );
		_methodTable.put( "setColumnType4", new Integer(20) );
		_methodTable.put( "getColumnType5", new Integer(21) );
		_methodTable.put( "setColumnType5", new Integer(22) );
		_methodTable.put( "getColumnType6", new Integer(23) );
		_methodTable.put( "setColumnType6", new Integer(24) );
		_methodTable.put( "getColumnDesc1", new Integer(25) );
		_methodTable.put( "setColumnDesc1", new Integer(26) );
		_methodTable.put( "getColumnDesc2", new Integer(27) );
		_methodTable.put( "setColumnDesc2", new Integer(28) );
		_methodTable.put( "getColumnDesc3", new Integer(29) );
		_methodTable.put( "setColumnDesc3", new Integer(30) );
		_methodTable.put( "getColumnDesc4", new Integer(31) );
		_methodTable.put( "setColumnDesc4", new Integer(32) );
		_methodTable.put( "getColumnDesc5", new Integer(33) );
		_methodTable.put( "setColumnDesc5", new Integer(34) );
		_methodTable.put( "getColumnDesc6", new Integer(35) );
		_methodTable.put( "setColumnDesc6", new Integer(36) );
		_methodTable.put( "getSLMResources", new Integer(37) );
		_methodTable.put( "addSLMResource", new Integer(38) );
		_methodTable.put( "removeSLMResource", new Integer(39) );
		_methodTable.put( "clearResources", new Integer(40) );
		_methodTable.put( "getResourceKeyCount", new Integer(41) );
		_methodTable.put( "getResourceCount", new Integer(42) );
		// Operation names are matched exactly and are case-sensitive. The keys must equal the IDL
		// operation names that clients send.
		_methodTable.put( "duplicate", new Integer(43) );
		// "delete" is a Java method here and an ordinary operation name on the wire. Only the
		// table key decides which case runs.
		_methodTable.put( "delete", new Integer(44) );
		_methodTable.put( "createPDBClassVars", new Integer(45) );
		_methodTable.put( "createPDBResourceVariables", new Integer(46) );
		_methodTable.put( "generateKeepRenameCode", new Integer(47) );
		_methodTable.put( "buildFilterCode", new Integer(48) );
		_methodTable.put( "buildSQLResourceKeyCode", new Integer(49) );
		_methodTable.put( "getSASResourceKeyString", new Integer(50) );
		_methodTable.put( "generateSortByKeysCode", new Integer(51) );
		_methodTable.put( "createResourceWorkSASDataSet", new Integer(52) );
		_methodTable.put( "validate", new Integer(53) );
		_methodTable.put( "load", new Integer(54) );
		_methodTable.put( "loadKeepOpen", new Integer(55) );
		_methodTable.put( "getParent", new Integer(56) );
		_methodTable.put( "addParent", new Integer(57) );
		_methodTable.put( "removeParent", new Integer(58) );
		_methodTable.put( "getID", new Integer(59) );
		_methodTable.put( "refresh", new Integer(60) );
		_methodTable.put( "refreshParents", new Integer(61) );
		_methodTable.put( "getModuser", new Integer(62) );
		_methodTable.put( "submitLogEntry", new Integer(63) );
		_methodTable.put( "saveWithAuditLogFlag", new Integer(64) );
		_methodTable.put( "save", new Integer(65) );
		_methodTable.put( "forceSave", new Integer(66) );
		_methodTable.put( "getDeleteFlag", new Integer(67) );
		_methodTable.put( "getCreated", new Integer(68) );
		_methodTable.put( "getModified", new Integer(69) );
		_methodTable.put( "getDeleted", new Integer(70) );
		_methodTable.put( "getSasSupplied", new Integer(71) );
		_methodTable.put( "setSasSupplied", new Integer(72) );
		_methodTable.put( "getUpdateCount", new Integer(73) );
		_methodTable.put( "getMasterId", new Integer(74) );
		// The highest index is 75, matching the last case in invoke().
		_methodTable.put( "setMasterId", new Integer(75) );
	}

}
