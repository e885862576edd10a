package com.ralnoro.solutions.itms.slm.proxies.corba.contact;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

/**
 * Interface definition : CONTACTInterface
 */

public abstract class CONTACTInterfacePOA extends DynamicImplementation implements CONTACTInterfaceOperations
{
	// Constructor
	public CONTACTInterfacePOA()
	{
		// No state is set up here. The servant gets its ORB and POA when it is activated, and the
		// _orb() calls in invoke depend on that activation.
		super();
	}

	// Type strings for this class and its superclases
	private static String[] __ids = { CONTACTInterfaceHelper.id() };

	/**
	 * The servant must be activated, or activatable implicitly through its POA, for _this_object
	 * to produce a reference. The result is narrowed to the typed interface through the helper.
	 */
	public CONTACTInterface _this()
	{
		return CONTACTInterfaceHelper.narrow(_this_object());
	}

	/**
	 * This overload connects the servant to the given ORB when needed before producing the typed
	 * reference.
	 */
	public CONTACTInterface _this(ORB orb)
	{
		return CONTACTInterfaceHelper.narrow(_this_object(orb));
	}

	/**
	 * The poa and objectID arguments are ignored, and the same shared array is returned for every
	 * object. Callers that modify the array would affect every later call.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectID)
	{
		return __ids;
	}

	/**
	 * Requests are dispatched by operation name through _methodTable to a numbered case. Each case
	 * builds an NVList of typed IN parameters, binds it to the request, calls the abstract
	 * operation, and wraps any return value in an Any.
	 */
	public void invoke(ServerRequest _request)
	{
		// Operation names are matched exactly and case-sensitively against the keys put into
		// _methodTable below. An unknown name or a null result raises BAD_OPERATION with the
		// operation name, before any arguments are read from the request.
		Integer _method = (Integer) _methodTable.get(_request.operation());
		if (_method == null)
			throw new BAD_OPERATION(_request.operation());
		// The Hashtable stores boxed Integers, so the value is cast and unboxed here. Numbering
		// runs from 0 through 81 with no gaps.
		switch (_method.intValue())
		{
		// saveValues takes one double IN parameter and returns a double.
		case 0: {

			// Operation saveValues
			NVList _params = _orb().create_list(0);

			// The Any starts empty and gets only a TypeCode here. Its value arrives when
			// _request.arguments is called, and extract_double before that point would fail.
			Any $dsid = _orb().create_any();
			$dsid.type(_orb().get_primitive_tc(TCKind.tk_double));

			_params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);

			// The request's arguments are unmarshalled into the Anys in _params during this call.
			// Each Any must already carry its TypeCode, or the ORB cannot decode it. arguments()
			// is called exactly once per request, and no Any is read before it.
			_request.arguments(_params);

			// Extract parameters
			double dsid = $dsid.extract_double();

			// Invoke the operation
			double _result = saveValues(dsid);

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			// double results use insert_double, which sets the TypeCode to tk_double on the result
			// Any.
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 1: {

			// Operation putInContract
			NVList _params = _orb().create_list(0);

			// Even an operation with no parameters must call arguments with an empty list. The
			// dynamic skeleton interface requires arguments() to be called before the reply is
			// built.
			_request.arguments(_params);

			// Invoke the operation
			putInContract();
			// There is no return value (void).

			return;
		}
		case 2: {

			// Operation getIsInCatalog
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getIsInCatalog();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 3: {

			// Operation setIsInCatalog
			NVList _params = _orb().create_list(0);

			// String parameters are declared as tk_string, an unbounded string, so the TypeCode
			// places no length limit on the value.
			Any $inIsInCatalog = _orb().create_any();
			$inIsInCatalog.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inIsInCatalog", $inIsInCatalog, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inIsInCatalog = $inIsInCatalog.extract_string();

			// Invoke the operation
			setIsInCatalog(inIsInCatalog);
			// There is no return value (void).

			return;
		}
		case 4: {

			// Operation getName1
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getName1();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 5: {

			// Operation setName1
			NVList _params = _orb().create_list(0);

			Any $inName1 = _orb().create_any();
			$inName1.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inName1", $inName1, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inName1 = $inName1.extract_string();

			// Invoke the operation
			setName1(inName1);
			// There is no return value (void).

			return;
		}
		case 6: {

			// Operation getName2
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getName2();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 7: {

			// Operation setName2
			NVList _params = _orb().create_list(0);

			Any $inName2 = _orb().create_any();
			$inName2.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inName2", $inName2, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inName2 = $inName2.extract_string();

			// Invoke the operation
			setName2(inName2);
			// There is no return value (void).

			return;
		}
		case 8: {

			// Operation getName3
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getName3();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 9: {

			// Operation setName3
			NVList _params = _orb().create_list(0);

			Any $inName3 = _orb().create_any();
			$inName3.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inName3", $inName3, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inName3 = $inName3.extract_string();

			// Invoke the operation
			setName3(inName3);
			// There is no return value (void).

			return;
		}
		case 10: {

			// Operation getName4
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getName4();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 11: {

			// Operation setName4
			NVList _params = _orb().create_list(0);

			Any $inName4 = _orb().create_any();
			$inName4.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inName4", $inName4, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inName4 = $inName4.extract_string();

			// Invoke the operation
			setName4(inName4);
			// There is no return value (void).

			return;
		}
		case 12: {

			// Operation getTitle
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getTitle();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 13: {

			// Operation setTitle
			NVList _params = _orb().create_list(0);

			Any $inTitle = _orb().create_any();
			$inTitle.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inTitle", $inTitle, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inTitle = $inTitle.extract_string();

			// Invoke the operation
			setTitle(inTitle);
			// There is no return value (void).

			return;
		}
		case 14: {

			// Operation getDepartment
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getDepartment();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 15: {

			// Operation setDepartment
			NVList _params = _orb().create_list(0);

			Any $inDepartment = _orb().create_any();
			$inDepartment.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inDepartment", $inDepartment, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inDepartment = $inDepartment.extract_string();

			// Invoke the operation
			setDepartment(inDepartment);
			// There is no return value (void).

			return;
		}
		case 16: {

			// Operation getAddress1
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getAddress1();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 17: {

			// Operation setAddress1
			NVList _params = _orb().create_list(0);

			Any $inAddress1 = _orb().create_any();
			$inAddress1.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inAddress1", $inAddress1, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inAddress1 = $inAddress1.extract_string();

			// Invoke the operation
			setAddress1(inAddress1);
			// There is no return value (void).

			return;
		}
		case 18: {

			// Operation getAddress2
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getAddress2();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 19: {

			// Operation setAddress2
			NVList _params = _orb().create_list(0);

			Any $inAddress2 = _orb().create_any();
			$inAddress2.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inAddress2", $inAddress2, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inAddress2 = $inAddress2.extract_string();

			// Invoke the operation
			setAddress2(inAddress2);
			// There is no return value (void).

			return;
		}
		case 20: {

			// Operation getAddress3
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getAddress3();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 21: {

			// Operation setAddress3
			NVList _params = _orb().create_list(0);

			Any $inAddress3 = _orb().create_any();
			$inAddress3.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inAddress3", $inAddress3, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inAddress3 = $inAddress3.extract_string();

			// Invoke the operation
			setAddress3(inAddress3);
			// There is no return value (void).

			return;
		}
		case 22: {

			// Operation getAddress4
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getAddress4();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 23: {

			// Operation setAddress4
			NVList _params = _orb().create_list(0);

			Any $inAddress4 = _orb().create_any();
			$inAddress4.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inAddress4", $inAddress4, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inAddress4 = $inAddress4.extract_string();

			// Invoke the operation
			setAddress4(inAddress4);
			// There is no return value (void).

			return;
		}
		case 24: {

			// Operation getCity
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getCity();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 25: {

			// Operation setCity
			NVList _params = _orb().create_list(0);

			Any $inCity = _orb().create_any();
			$inCity.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inCity", $inCity, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inCity = $inCity.extract_string();

			// Invoke the operation
			setCity(inCity);
			// There is no return value (void).

			return;
		}
		case 26: {

			// Operation getCountycd
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getCountycd();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 27: {

			// Operation setCountycd
			NVList _params = _orb().create_list(0);

			Any $inCountycd = _orb().create_any();
			$inCountycd.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inCountycd", $inCountycd, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inCountycd = $inCountycd.extract_string();

			// Invoke the operation
			setCountycd(inCountycd);
			// There is no return value (void).

			return;
		}
		case 28: {

			// Operation getStatecd
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getStatecd();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 29: {

			// Operation setStatecd
			NVList _params = _orb().create_list(0);

			Any $inStatecd = _orb().create_any();
			$inStatecd.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inStatecd", $inStatecd, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inStatecd = $inStatecd.extract_string();

			// Invoke the operation
			setStatecd(inStatecd);
			// There is no return value (void).

			return;
		}
		case 30: {

			// Operation getCountrycd
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getCountrycd();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 31: {

			// Operation setCountrycd
			NVList _params = _orb().create_list(0);

			Any $inCountrycd = _orb().create_any();
			$inCountrycd.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inCountrycd", $inCountrycd, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inCountrycd = $inCountrycd.extract_string();

			// Invoke the operation
			setCountrycd(inCountrycd);
			// There is no return value (void).

			return;
		}
		case 32: {

			// Operation getPostalcd
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getPostalcd();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 33: {

			// Operation setPostalcd
			NVList _params = _orb().create_list(0);

			Any $inPostalcd = _orb().create_any();
			$inPostalcd.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inPostalcd", $inPostalcd, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inPostalcd = $inPostalcd.extract_string();

			// Invoke the operation
			setPostalcd(inPostalcd);
			// There is no return value (void).

			return;
		}
		case 34: {

			// Operation getPhone
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getPhone();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 35: {

			// Operation setPhone
			NVList _params = _orb().create_list(0);

			Any $inPhone = _orb().create_any();
			$inPhone.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inPhone", $inPhone, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inPhone = $inPhone.extract_string();

			// Invoke the operation
			setPhone(inPhone);
			// There is no return value (void).

			return;
		}
		case 36: {

			// Operation getPager
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getPager();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 37: {

			// Operation setPager
			NVList _params = _orb().create_list(0);

			Any $inPager = _orb().create_any();
			$inPager.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inPager", $inPager, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inPager = $inPager.extract_string();

			// Invoke the operation
			setPager(inPager);
			// There is no return value (void).

			return;
		}
		case 38: {

			// Operation getFax
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getFax();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 39: {

			// Operation setFax
			NVList _params = _orb().create_list(0);

			Any $inFax = _orb().create_any();
			$inFax.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inFax", $inFax, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inFax = $inFax.extract_string();

			// Invoke the operation
			setFax(inFax);
			// There is no return value (void).

			return;
		}
		case 40: {

			// Operation getEmail
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getEmail();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 41: {

			// Operation setEmail
			NVList _params = _orb().create_list(0);

			Any $inEmail = _orb().create_any();
			$inEmail.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inEmail", $inEmail, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inEmail = $inEmail.extract_string();

			// Invoke the operation
			setEmail(inEmail);
			// There is no return value (void).

			return;
		}
		case 42: {

			// Operation getCustomerFlag
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getCustomerFlag();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 43: {

			// Operation setCustomerFlag
			NVList _params = _orb().create_list(0);

			Any $inCustomerFlag = _orb().create_any();
			$inCustomerFlag.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inCustomerFlag", $inCustomerFlag, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inCustomerFlag = $inCustomerFlag.extract_string();

			// Invoke the operation
			setCustomerFlag(inCustomerFlag);
			// There is no return value (void).

			return;
		}
		case 44: {

			// Operation getProviderFlag
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getProviderFlag();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 45: {

			// Operation setProviderFlag
			NVList _params = _orb().create_list(0);

			Any $inProviderFlag = _orb().create_any();
			$inProviderFlag.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inProviderFlag", $inProviderFlag, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inProviderFlag = $inProviderFlag.extract_string();

			// Invoke the operation
			setProviderFlag(inProviderFlag);
			// There is no return value (void).

			return;
		}
		case 46: {

			// Operation getServiceComponentFlag
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getServiceComponentFlag();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 47: {

			// Operation setServiceComponentFlag
			NVList _params = _orb().create_list(0);

			Any $inServiceComponentFlag = _orb().create_any();
			$inServiceComponentFlag.type(_orb().get_primitive_tc(TCKind.tk_string));

			// This call is split over two lines only because of its length. It has the same effect
			// as the other add_value calls.
			_params.add_value("inServiceComponentFlag", $inServiceComponentFlag,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inServiceComponentFlag = $inServiceComponentFlag.extract_string();

			// Invoke the operation
			setServiceComponentFlag(inServiceComponentFlag);
			// There is no return value (void).

			return;
		}
		case 48: {

			// Operation duplicateToContractDomain
			NVList _params = _orb().create_list(0);

			// Operations that return byte arrays take no parameters, but still bind an empty list
			// before the call.
			_request.arguments(_params);

			// Invoke the operation
			byte[] _result = duplicateToContractDomain();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			// Byte-array results travel as an IOM octet sequence, using the helper's TypeCode.
			// That TypeCode must match what the client stub expects to extract.
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;
		}
		case 49: {

			// Operation delete
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			double _result = delete();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 50: {

			// Operation getName
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getName();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 51: {

			// Operation setName
			NVList _params = _orb().create_list(0);

			Any $inName = _orb().create_any();
			$inName.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inName = $inName.extract_string();

			// Invoke the operation
			setName(inName);
			// There is no return value (void).

			return;
		}
		case 52: {

			// Operation getNotes
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getNotes();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 53: {

			// Operation setNotes
			NVList _params = _orb().create_list(0);

			Any $innotes = _orb().create_any();
			$innotes.type(_orb().get_primitive_tc(TCKind.tk_string));

			// The parameter is named innotes with a lowercase n, unlike the other setters. The
			// name is not used when the arguments are decoded; only position and type matter.
			_params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String innotes = $innotes.extract_string();

			// Invoke the operation
			setNotes(innotes);
			// There is no return value (void).

			return;
		}
		case 54: {

			// Operation submitLogEntry
			NVList _params = _orb().create_list(0);

			Any $inAction = _orb().create_any();
			$inAction.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);

			Any $inDescription = _orb().create_any();
			$inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);

			// inAction is added before inDescription to follow the IDL parameter order. Both are
			// strings, so a reordering would not fail; the values would simply swap.
			_request.arguments(_params);

			// Extract parameters
			String inAction = $inAction.extract_string();
			String inDescription = $inDescription.extract_string();

			// Invoke the operation
			submitLogEntry(inAction, inDescription);
			// There is no return value (void).

			return;
		}
		case 55: {

			// Operation list
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			byte[] _result = list();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;
		}
		case 56: {

			// Operation getURLs
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			byte[] _result = getURLs();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;
		}
		case 57: {

			// Operation addURL
			NVList _params = _orb().create_list(0);

			Any $inURL = _orb().create_any();
			// tk_objref makes the ORB unmarshal an object reference. extract_Object then yields a
			// generic org.omg.CORBA.Object, and no narrowing to a specific interface happens in
			// this class.
			$inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));

			_params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			org.omg.CORBA.Object inURL = $inURL.extract_Object();

			// Invoke the operation
			double _result = addURL(inURL);

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 58: {

			// Operation removeURL
			NVList _params = _orb().create_list(0);

			Any $inURL = _orb().create_any();
			// removeURL and addURL use the same decoding. Only the target operation differs.
			$inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));

			_params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			org.omg.CORBA.Object inURL = $inURL.extract_Object();

			// Invoke the operation
			double _result = removeURL(inURL);

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 59: {

			// Operation clearURLs
			NVList _params = _orb().create_list(0);

			// clearURLs has no parameters and reports its outcome as a double.
			_request.arguments(_params);

			// Invoke the operation
			double _result = clearURLs();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 60: {

			// Operation duplicate
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			byte[] _result = duplicate();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;
		}
		case 61: {

			// Operation load
			NVList _params = _orb().create_list(0);

			// idx is declared as a double, as are all ids and counts on this interface.
			Any $idx = _orb().create_any();
			$idx.type(_orb().get_primitive_tc(TCKind.tk_double));

			_params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			double idx = $idx.extract_double();

			// Invoke the operation
			byte[] _result = load(idx);

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;
		}
		case 62: {

			// Operation loadKeepOpen
			NVList _params = _orb().create_list(0);

			Any $idx = _orb().create_any();
			$idx.type(_orb().get_primitive_tc(TCKind.tk_double));

			_params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);

			Any $dsid = _orb().create_any();
			$dsid.type(_orb().get_primitive_tc(TCKind.tk_double));

			_params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);

			// Parameters are decoded in the order they were added, so idx must stay before dsid to
			// match the IDL signature. Swapping the add_value calls would silently exchange the
			// two doubles, because both have the same type.
			_request.arguments(_params);

			// Extract parameters
			double idx = $idx.extract_double();
			double dsid = $dsid.extract_double();

			// Invoke the operation
			double _result = loadKeepOpen(idx, dsid);

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 63: {

			// Operation getParent
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			byte[] _result = getParent();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;
		}
		case 64: {

			// Operation addParent
			NVList _params = _orb().create_list(0);

			Any $inParent = _orb().create_any();
			// As with addURL, the parent arrives as an untyped object reference. The
			// implementation of addParent receives it un-narrowed.
			$inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));

			_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			org.omg.CORBA.Object inParent = $inParent.extract_Object();

			// Invoke the operation
			addParent(inParent);
			// There is no return value (void).

			return;
		}
		case 65: {

			// Operation removeParent
			NVList _params = _orb().create_list(0);

			Any $inParent = _orb().create_any();
			$inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));

			_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			org.omg.CORBA.Object inParent = $inParent.extract_Object();

			// Invoke the operation
			removeParent(inParent);
			// There is no return value (void).

			return;
		}
		case 66: {

			// Operation getID
			NVList _params = _orb().create_list(0);

			// getID returns the object's id as a double. Ids are carried as doubles throughout
			// this interface.
			_request.arguments(_params);

			// Invoke the operation
			double _result = getID();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 67: {

			// Operation refresh
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			double _result = refresh();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 68: {

			// Operation refreshParents
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			double _result = refreshParents();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 69: {

			// Operation getModuser
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getModuser();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 70: {

			// Operation saveWithAuditLogFlag
			NVList _params = _orb().create_list(0);

			// The audit flag is passed as a double rather than a boolean, matching the IDL
			// signature.
			Any $auditLogFlag = _orb().create_any();
			$auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));

			_params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			double auditLogFlag = $auditLogFlag.extract_double();

			// Invoke the operation
			double _result = saveWithAuditLogFlag(auditLogFlag);

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 71: {

			// Operation save
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			double _result = save();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 72: {

			// Operation forceSave
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			double _result = forceSave();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 73: {

			// Operation getDeleteFlag
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getDeleteFlag();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 74: {

			// Operation getCreated
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getCreated();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 75: {

			// Operation getModified
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getModified();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 76: {

			// Operation getDeleted
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getDeleted();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 77: {

			// Operation getSasSupplied
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			String _result = getSasSupplied();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 78: {

			// Operation setSasSupplied
			NVList _params = _orb().create_list(0);

			Any $inSasSupplied = _orb().create_any();
			$inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));

			_params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			String inSasSupplied = $inSasSupplied.extract_string();

			// Invoke the operation
			setSasSupplied(inSasSupplied);
			// There is no return value (void).

			return;
		}
		case 79: {

			// Operation getUpdateCount
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			double _result = getUpdateCount();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 80: {

			// Operation getMasterId
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Invoke the operation
			double _result = getMasterId();

			// Insert result into the request
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 81: {

			// Operation setMasterId
			NVList _params = _orb().create_list(0);

			// The master id is a double IN parameter. The setter returns nothing.
			Any $inMasterId = _orb().create_any();
			$inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));

			_params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Extract parameters
			double inMasterId = $inMasterId.extract_double();

			// Invoke the operation
			setMasterId(inMasterId);
			// There is no return value (void).

			return;
		}
		}

	}// invoke

	// Method table for this class
	private static Hashtable _methodTable = new Hashtable();
	/**
	 * Each number put here must equal the case label in invoke that handles that operation. If a
	 * name were mapped to a number with no case, the switch would fall through and return without
	 * setting a result. Adding an operation means adding both an entry here and a matching case.
	 */
	static
	{
		// Keys are the IDL operation names as the client sends them. They are not the Java method
		// names, although here the two coincide.
		_methodTable.put("saveValues", new Integer(0));
		_methodTable.put("putInContract", new Integer(1));
		_methodTable.put("getIsInCatalog", new Integer(2));
		_methodTable.put("setIsInCatalog", new Integer(3));
		_methodTable.put("getName1", new Integer(4));
		_methodTable.put("setName1", new Integer(5));
		_methodTable.put("getName2", new Integer(6));
		_methodTable.put("setName2", new Integer(7));
		_methodTable.put("getName3", new Integer(8));
		_methodTable.put("setName3", new Integer(9));
		_methodTable.put("getName4", new Integer(10));
		_methodTable.put("setName4", new Integer(11));
		_methodTable.put("getTitle", new Integer(12));
		_methodTable.put("setTitle", new Integer(13));
		_methodTable.put("getDepartment", new Integer(14));
		_methodTable.put("setDepartment", new Integer(15));
		_methodTable.put("getAddress1", new Integer(16));
		_methodTable.put("setAddress1", new Integer(17));
		_methodTable.put("getAddress2", new Integer(18));
		_methodTable.put("setAddress2", new Integer(19));
		_methodTable.put("getAddress3", new Integer(20));
		_methodTable.put("setAddress3", new Integer(21));
		_methodTable.put("getAddress4", new Integer(22));
		_methodTable.put("setAddress4", new Integer(23));
		_methodTable.put("getCity", new Integer(24));
		_methodTable.put("setCity", new Integer(25));
		_methodTable.put("getCountycd", new Integer(26));
		_methodTable.put("setCountycd", new Integer(27));
		_methodTable.put("getStatecd", new Integer(28));
		_methodTable.put("setStatecd", new Integer(29));
		_methodTable.put("getCountrycd", new Integer(30));
		_methodTable.put("setCountrycd", new Integer(31));
		_methodTable.put("getPostalcd", new Integer(32));
		_methodTable.put("setPostalcd", new Integer(33));
		_methodTable.put("getPhone", new Integer(34));
		_methodTable.put("setPhone", new Integer(35));
		_methodTable.put("getPager", new Integer(36));
		_methodTable.put("setPager", new Integer(37));
		_methodTable.put("getFax", new Integer(38));
		_methodTable.put("setFax", new Integer(39));
		_methodTable.put("getEmail", new Integer(40));
		_methodTable.put("setEmail", new Integer(41));
		_methodTable.put("getCustomerFlag", new Integer(42));
		_methodTable.put("setCustomerFlag", new Integer(43));
		_methodTable.put("getProviderFlag", new Integer(44));
		_methodTable.put("setProviderFlag", new Integer(45));
		_methodTable.put("getServiceComponentFlag", new Integer(46));
		_methodTable.put("setServiceComponentFlag", new Integer(47));
		_methodTable.put("duplicateToContractDomain", new Integer(48));
		_methodTable.put("delete", new Integer(49));
		_methodTable.put("getName", new Integer(50));
		_methodTable.put("setName", new Integer(51));
		_methodTable.put("getNotes", new Integer(52));
		_methodTable.put("setNotes", new Integer(53));
		_methodTable.put("submitLogEntry", new Integer(54));
		_methodTable.put("list", new Integer(55));
		_methodTable.put("getURLs", new Integer(56));
		_methodTable.put("addURL", new Integer(57));
		_methodTable.put("removeURL", new Integer(58));
		_methodTable.put("clearURLs", new Integer(59));
		_methodTable.put("duplicate", new Integer(60));
		_methodTable.put("load", new Integer(61));
		_methodTable.put("loadKeepOpen", new Integer(62));
		_methodTable.put("getParent", new Integer(63));
		_methodTable.put("addParent", new Integer(64));
		_methodTable.put("removeParent", new Integer(65));
		_methodTable.put("getID", new Integer(66));
		_methodTable.put("refresh", new Integer(67));
		_methodTable.put("refreshParents", new Integer(68));
		_methodTable.put("getModuser", new Integer(69));
		_methodTable.put("saveWithAuditLogFlag", new Integer(70));
		_methodTable.put("save", new Integer(71));
		_methodTable.put("forceSave", new Integer(72));
		_methodTable.put("getDeleteFlag", new Integer(73));
		_methodTable.put("getCreated", new Integer(74));
		_methodTable.put("getModified", new Integer(75));
		_methodTable.put("getDeleted", new Integer(76));
		_methodTable.put("getSasSupplied", new Integer(77));
		_methodTable.put("setSasSupplied", new Integer(78));
		_methodTable.put("getUpdateCount", new Integer(79));
		_methodTable.put("getMasterId", new Integer(80));
		_methodTable.put("setMasterId", new Integer(81));
	}
}
