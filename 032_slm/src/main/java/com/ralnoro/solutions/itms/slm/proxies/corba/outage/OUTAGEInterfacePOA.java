/*
 * Serves incoming CORBA requests for an outage object through the Dynamic Skeleton Interface. The
 * ORB hands each call to invoke as a ServerRequest, and a subclass supplies the real behaviour by
 * implementing the OUTAGEInterfaceOperations methods. invoke turns the operation name into a
 * number through the static _methodTable. The switch case for that number declares the expected
 * in-parameters as typed Any values, lets the request fill them, calls the matching abstract
 * method and wraps any return value into the reply. Both static fields are built once at class
 * initialisation and shared by every servant instance, and the table's numbers must stay in step
 * with the case labels because neither is derived from the other.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.outage;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

/**
 * Abstract, so it cannot be activated as it stands. A concrete subclass implements every operation
 * and is registered with a POA, after which each remote call on the object reaches it through
 * invoke rather than through direct Java calls.
 */
public abstract class OUTAGEInterfacePOA extends DynamicImplementation
		implements OUTAGEInterfaceOperations {

	/**
	 * Builds a typed reference to this servant by narrowing the generic reference from
	 * _this_object() through OUTAGEInterfaceHelper. Called inside a request, it refers to the
	 * object being served. Called outside one, it relies on the servant's POA allowing implicit
	 * activation.
	 */
	public OUTAGEInterface _this() {
		return OUTAGEInterfaceHelper.narrow(_this_object());
	}

	/**
	 * Same as the no-argument form, except that the ORB is passed on so _this_object can tie this
	 * servant to that ORB before the reference is narrowed.
	 */
	public OUTAGEInterface _this(ORB orb) {
		return OUTAGEInterfaceHelper.narrow(_this_object(orb));
	}

	/**
	 * Ignores both the POA and the object id and returns the one-entry repository id list. The POA
	 * asks for this to learn which interface the servant supports, for example when answering is-a
	 * checks made during narrowing.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectID) {
		return __ids;
	}

	/**
	 * Entry point for every remote call, producing its reply in a fixed order. It maps the name to
	 * a number and picks the case. Inside the case it declares the argument Anys with their
	 * TypeCodes, calls _request.arguments once, extracts the values, calls the operation and, for
	 * non-void operations, sets the result. An exception thrown by an operation leaves invoke
	 * before set_result is reached.
	 */
	public void invoke(ServerRequest _request) {

		// The lookup matches the operation name exactly, so "getReason" yields 4 while "getreason"
		// yields null. The Hashtable holds Integer objects, which is why a cast and intValue are
		// needed.
		Integer _method = (Integer) _methodTable.get(_request.operation());
		// An unknown operation name is rejected with BAD_OPERATION carrying that name as its
		// message, before any argument is read from the request.
		if (_method == null) {
			throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
		}

		// Every number the table holds, 0 through 78, has a case below. A number without a case
		// would leave the switch with neither arguments nor a result set on the request.
		switch (_method.intValue()) {
		// Pattern for one in-parameter plus a result, traced for saveValues. The empty list gets
		// one Any typed tk_double, arguments fills it from the request, and extract_double reads
		// it, say 12.0. saveValues(12.0) then runs, and its double return goes back in a fresh
		// Any.
		case 0:
			// public double saveValues(double dsid)
		{
			// create_list(0) only sets the initial capacity; add_value grows the list as
			// parameters are declared.
			NVList _params = _orb().create_list(0);

			Any $dsid = _orb().create_any();
			// The TypeCode must be set before arguments runs, because the ORB decodes the incoming
			// value according to the type already held by this Any.
			$dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
			// The name is only a label. arguments fills the list by position, so the order of
			// add_value calls must follow the operation's declared parameter order.
			_params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);

			// Must come before the extract call, since until now $dsid has a type but no value.
			// DSI also allows this call only once per request and only before set_result.
			_request.arguments(_params);

			// extract_double throws BAD_OPERATION when the Any does not hold a double, so the type
			// set above and the extractor used here must agree.
			double dsid = $dsid.extract_double();

			// The subclass does the work; the skeleton passes the decoded value through without
			// range or value checks.
			double _result = saveValues(dsid);

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			// The reply value is attached only after the operation returns normally, so a failing
			// call never sends a partial result.
			_request.set_result(_resultAny);

		}

			break;
		// Object-reference parameters are declared as tk_objref and read with extract_Object,
		// which yields a plain org.omg.CORBA.Object. Any narrowing to a specific interface is left
		// to the implementation.
		case 1:
			// public void setOwningNode(org.omg.CORBA.Object inNode)
		{
			NVList _params = _orb().create_list(0);

			Any $inNode = _orb().create_any();
			$inNode.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params.add_value("inNode", $inNode, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			org.omg.CORBA.Object inNode = $inNode.extract_Object();

			// The operation is void, so the case ends without set_result and the caller receives a
			// reply with no value.
			setOwningNode(inNode);

		}

			break;
		// Operations without parameters still build an empty list and pass it to arguments,
		// because DSI requires that call before a result can be set.
		case 2:
			// public byte[] getOwningNode()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			byte[] _result = getOwningNode();

			Any _resultAny = _orb().create_any();
			// Any has no inserter for a Java byte array, so the bytes go out through
			// OctetSeqHelper, which also sets the Any's TypeCode. The skeleton does not interpret
			// the bytes.
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);

		}

			break;
		case 3:
			// public String getOwningNodeType()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getOwningNodeType();

			Any _resultAny = _orb().create_any();
			// insert_string both stores the value and types the Any as a string, so no separate
			// type call is needed on the result side.
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		// From here through case 17, the operations come in pairs. Each even case returns a String
		// and takes no parameters, and the following odd case takes one tk_string parameter and
		// returns nothing.
		case 4:
			// public String getReason()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getReason();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 5:
			// public void setReason(java.lang.String inReason)
		{
			// Same single-parameter steps as the numeric case, with tk_string as the declared type
			// and extract_string as the matching reader.
			NVList _params = _orb().create_list(0);

			Any $inReason = _orb().create_any();
			$inReason.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inReason", $inReason, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inReason = $inReason.extract_string();

			setReason(inReason);

		}

			break;
		case 6:
			// public String getActive()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getActive();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 7:
			// public void setActive(java.lang.String inactive)
		{
			NVList _params = _orb().create_list(0);

			Any $inactive = _orb().create_any();
			$inactive.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inactive", $inactive, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inactive = $inactive.extract_string();

			setActive(inactive);

		}

			break;
		case 8:
			// public String getBeginTime()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getBeginTime();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 9:
			// public void setBeginTime(java.lang.String inbeginTime)
		{
			NVList _params = _orb().create_list(0);

			Any $inbeginTime = _orb().create_any();
			$inbeginTime.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inbeginTime", $inbeginTime,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inbeginTime = $inbeginTime.extract_string();

			setBeginTime(inbeginTime);

		}

			break;
		case 10:
			// public String getEndTime()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getEndTime();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 11:
			// public void setEndTime(java.lang.String inendTime)
		{
			NVList _params = _orb().create_list(0);

			Any $inendTime = _orb().create_any();
			$inendTime.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inendTime", $inendTime,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inendTime = $inendTime.extract_string();

			setEndTime(inendTime);

		}

			break;
		case 12:
			// public String getBeginDate()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getBeginDate();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 13:
			// public void setBeginDate(java.lang.String inbeginDate)
		{
			NVList _params = _orb().create_list(0);

			Any $inbeginDate = _orb().create_any();
			$inbeginDate.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inbeginDate", $inbeginDate,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inbeginDate = $inbeginDate.extract_string();

			setBeginDate(inbeginDate);

		}

			break;
		case 14:
			// public String getEndDate()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getEndDate();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 15:
			// public void setEndDate(java.lang.String inendDate)
		{
			NVList _params = _orb().create_list(0);

			Any $inendDate = _orb().create_any();
			$inendDate.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inendDate", $inendDate,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inendDate = $inendDate.extract_string();

			setEndDate(inendDate);

		}

			break;
		case 16:
			// public String getType()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getType();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 17:
			// public void setType(java.lang.String intype)
		{
			NVList _params = _orb().create_list(0);

			Any $intype = _orb().create_any();
			$intype.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("intype", $intype, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String intype = $intype.extract_string();

			setType(intype);

		}

			break;
		// From here through case 27 the pairs run setter first: 18 sets and 19 gets, 20 sets and
		// 21 gets, and so on. The even/odd rule of the earlier pairs is reversed in this stretch.
		case 18:
			// public void setRecurrencePattern(java.lang.String
			// inRecurrencePattern)
		{
			NVList _params = _orb().create_list(0);

			Any $inRecurrencePattern = _orb().create_any();
			$inRecurrencePattern.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inRecurrencePattern", $inRecurrencePattern,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inRecurrencePattern = $inRecurrencePattern.extract_string();

			setRecurrencePattern(inRecurrencePattern);

		}

			break;
		case 19:
			// public String getRecurrencePattern()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getRecurrencePattern();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 20:
			// public void setDayOfWeek(java.lang.String inDayOfWeek)
		{
			NVList _params = _orb().create_list(0);

			Any $inDayOfWeek = _orb().create_any();
			$inDayOfWeek.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inDayOfWeek", $inDayOfWeek,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inDayOfWeek = $inDayOfWeek.extract_string();

			setDayOfWeek(inDayOfWeek);

		}

			break;
		case 21:
			// public String getDayOfWeek()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getDayOfWeek();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		// Day of month travels as tk_double rather than an integer type, so a value of 15 reaches
		// setDayOfMonth as 15.0.
		case 22:
			// public void setDayOfMonth(double inDayOfMonth)
		{
			NVList _params = _orb().create_list(0);

			Any $inDayOfMonth = _orb().create_any();
			$inDayOfMonth.type(_orb().get_primitive_tc(TCKind.tk_double));
			_params.add_value("inDayOfMonth", $inDayOfMonth,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			double inDayOfMonth = $inDayOfMonth.extract_double();

			setDayOfMonth(inDayOfMonth);

		}

			break;
		case 23:
			// public double getDayOfMonth()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			double _result = getDayOfMonth();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 24:
			// public void setWeekInMonth(double inWeekInMonth)
		{
			NVList _params = _orb().create_list(0);

			Any $inWeekInMonth = _orb().create_any();
			// Week in month is also typed tk_double here, and its getter in the next case returns
			// a double to match.
			$inWeekInMonth.type(_orb().get_primitive_tc(TCKind.tk_double));
			_params.add_value("inWeekInMonth", $inWeekInMonth,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			double inWeekInMonth = $inWeekInMonth.extract_double();

			setWeekInMonth(inWeekInMonth);

		}

			break;
		case 25:
			// public double getWeekInMonth()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			double _result = getWeekInMonth();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 26:
			// public void setLastDayOfMonth(java.lang.String inLastDayOfMonth)
		{
			NVList _params = _orb().create_list(0);

			Any $inLastDayOfMonth = _orb().create_any();
			$inLastDayOfMonth.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inLastDayOfMonth", $inLastDayOfMonth,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inLastDayOfMonth = $inLastDayOfMonth.extract_string();

			setLastDayOfMonth(inLastDayOfMonth);

		}

			break;
		case 27:
			// public String getLastDayOfMonth()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getLastDayOfMonth();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		// Several operations hand back byte arrays, and each one is packed the same way through
		// OctetSeqHelper.
		case 28:
			// public byte[] getOutageExceptions()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			byte[] _result = getOutageExceptions();

			Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);

		}

			break;
		// The double returned by addOutageException is sent back unchanged; the skeleton does not
		// treat any value as a success or failure marker.
		case 29:
			// public double addOutageException(org.omg.CORBA.Object
			// inOutageException)
		{
			NVList _params = _orb().create_list(0);

			Any $inOutageException = _orb().create_any();
			$inOutageException.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params.add_value("inOutageException", $inOutageException,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			org.omg.CORBA.Object inOutageException = $inOutageException
					.extract_Object();

			double _result = addOutageException(inOutageException);

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 30:
			// public double removeOutageException(org.omg.CORBA.Object inOutageException)
		{
			// Declares and decodes the parameter exactly as the add case does; only the
			// implementation method called differs.
			NVList _params = _orb().create_list(0);

			Any $inOutageException = _orb().create_any();
			$inOutageException.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params.add_value("inOutageException", $inOutageException,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			org.omg.CORBA.Object inOutageException = $inOutageException
					.extract_Object();

			double _result = removeOutageException(inOutageException);

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

		}

			break;
		// Has neither parameters nor a result. The case only satisfies DSI with an empty arguments
		// call and then invokes the operation.
		case 31:
			// public void clearOutageExceptions()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			clearOutageExceptions();

		}

			break;
		// Cases 32 through 49 return to the getter-then-setter order, with one String getter and
		// one single-string setter per weekday, then for name and notes.
		case 32:
			// public String getSunday()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getSunday();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 33:
			// public void setSunday(java.lang.String inSunday)
		{
			NVList _params = _orb().create_list(0);

			Any $inSunday = _orb().create_any();
			$inSunday.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inSunday", $inSunday, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inSunday = $inSunday.extract_string();

			setSunday(inSunday);

		}

			break;
		case 34:
			// public String getMonday()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getMonday();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 35:
			// public void setMonday(java.lang.String inMonday)
		{
			NVList _params = _orb().create_list(0);

			Any $inMonday = _orb().create_any();
			$inMonday.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inMonday", $inMonday, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inMonday = $inMonday.extract_string();

			setMonday(inMonday);

		}

			break;
		case 36:
			// public String getTuesday()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getTuesday();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 37:
			// public void setTuesday(java.lang.String inTuesday)
		{
			NVList _params = _orb().create_list(0);

			Any $inTuesday = _orb().create_any();
			$inTuesday.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inTuesday", $inTuesday,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inTuesday = $inTuesday.extract_string();

			setTuesday(inTuesday);

		}

			break;
		case 38:
			// public String getWednesday()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getWednesday();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 39:
			// public void setWednesday(java.lang.String inWednesday)
		{
			NVList _params = _orb().create_list(0);

			Any $inWednesday = _orb().create_any();
			$inWednesday.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inWednesday", $inWednesday,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inWednesday = $inWednesday.extract_string();

			setWednesday(inWednesday);

		}

			break;
		case 40:
			// public String getThursday()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getThursday();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 41:
			// public void setThursday(java.lang.String inThursday)
		{
			NVList _params = _orb().create_list(0);

			Any $inThursday = _orb().create_any();
			$inThursday.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inThursday", $inThursday,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inThursday = $inThursday.extract_string();

			setThursday(inThursday);

		}

			break;
		case 42:
			// public String getFriday()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getFriday();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 43:
			// public void setFriday(java.lang.String inFriday)
		{
			NVList _params = _orb().create_list(0);

			Any $inFriday = _orb().create_any();
			$inFriday.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inFriday", $inFriday, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inFriday = $inFriday.extract_string();

			setFriday(inFriday);

		}

			break;
		case 44:
			// public String getSaturday()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getSaturday();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 45:
			// public void setSaturday(java.lang.String inSaturday)
		{
			NVList _params = _orb().create_list(0);

			Any $inSaturday = _orb().create_any();
			$inSaturday.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inSaturday", $inSaturday,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inSaturday = $inSaturday.extract_string();

			setSaturday(inSaturday);

		}

			break;
		case 46:
			// public String getName()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getName();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 47:
			// public void setName(java.lang.String inName)
		{
			NVList _params = _orb().create_list(0);

			Any $inName = _orb().create_any();
			$inName.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inName = $inName.extract_string();

			setName(inName);

		}

			break;
		case 48:
			// public String getNotes()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getNotes();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 49:
			// public void setNotes(java.lang.String innotes)
		{
			NVList _params = _orb().create_list(0);

			Any $innotes = _orb().create_any();
			$innotes.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String innotes = $innotes.extract_string();

			setNotes(innotes);

		}

			break;
		// One of only two cases that read two parameters. inAction is declared first and
		// inDescription second; swapping the add_value calls would swap the values the operation
		// receives.
		case 50:
			// public void submitLogEntry(java.lang.String inAction, java.lang.String
			// inDescription)
		{
			NVList _params = _orb().create_list(0);

			Any $inAction = _orb().create_any();
			$inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);

			Any $inDescription = _orb().create_any();
			$inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inDescription", $inDescription,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			// Both values can be read only after the single arguments call has filled the whole
			// list.
			String inAction = $inAction.extract_string();
			String inDescription = $inDescription.extract_string();

			submitLogEntry(inAction, inDescription);

		}

			break;
		case 51:
			// public byte[] list()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			byte[] _result = list();

			Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);

		}

			break;
		case 52:
			// public byte[] getURLs()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			byte[] _result = getURLs();

			Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);

		}

			break;
		case 53:
			// public double addURL(org.omg.CORBA.Object inURL)
		{
			NVList _params = _orb().create_list(0);

			Any $inURL = _orb().create_any();
			$inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			org.omg.CORBA.Object inURL = $inURL.extract_Object();

			double _result = addURL(inURL);

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 54:
			// public double removeURL(org.omg.CORBA.Object inURL)
		{
			NVList _params = _orb().create_list(0);

			Any $inURL = _orb().create_any();
			$inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			org.omg.CORBA.Object inURL = $inURL.extract_Object();

			double _result = removeURL(inURL);

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 55:
			// public double clearURLs()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Takes no input and returns a double, unlike the void clear operation for outage
			// exceptions.
			double _result = clearURLs();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 56:
			// public byte[] duplicate()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// The returned bytes come straight from the implementation; no copy or transformation
			// happens here.
			byte[] _result = duplicate();

			Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);

		}

			break;
		case 57:
			// public double delete()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			double _result = delete();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

		}

			break;
		// The index arrives as a double, and the loaded data goes back as an octet sequence.
		case 58:
			// public byte[] load(double idx)
		{
			NVList _params = _orb().create_list(0);

			Any $idx = _orb().create_any();
			$idx.type(_orb().get_primitive_tc(TCKind.tk_double));
			_params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			double idx = $idx.extract_double();

			byte[] _result = load(idx);

			Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);

		}

			break;
		// Binding is positional: a call loadKeepOpen(3, 7) gives idx 3.0 and dsid 7.0 only because
		// idx is added to the list before dsid.
		case 59:
			// public double loadKeepOpen(double idx, double dsid)
		{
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

			double _result = loadKeepOpen(idx, dsid);

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 60:
			// public byte[] getParent()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			byte[] _result = getParent();

			Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);

		}

			break;
		case 61:
			// public void addParent(org.omg.CORBA.Object inParent)
		{
			// The parent reference is decoded as an untyped object reference, and nothing is
			// returned.
			NVList _params = _orb().create_list(0);

			Any $inParent = _orb().create_any();
			$inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			org.omg.CORBA.Object inParent = $inParent.extract_Object();

			addParent(inParent);

		}

			break;
		case 62:
			// public void removeParent(org.omg.CORBA.Object inParent)
		{
			// Declares and decodes the parameter exactly as the add case does, and likewise
			// returns nothing.
			NVList _params = _orb().create_list(0);

			Any $inParent = _orb().create_any();
			$inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			org.omg.CORBA.Object inParent = $inParent.extract_Object();

			removeParent(inParent);

		}

			break;
		case 63:
			// public double getID()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// The identifier is returned as a double, like the other numeric values this interface
			// exposes.
			double _result = getID();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 64:
			// public double refresh()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			double _result = refresh();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 65:
			// public double refreshParents()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			double _result = refreshParents();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 66:
			// public String getModuser()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getModuser();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 67:
			// public double saveWithAuditLogFlag(double auditLogFlag)
		{
			NVList _params = _orb().create_list(0);

			// The flag is declared tk_double, so a caller must send a double even for a yes/no
			// style value.
			Any $auditLogFlag = _orb().create_any();
			$auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
			_params.add_value("auditLogFlag", $auditLogFlag,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			double auditLogFlag = $auditLogFlag.extract_double();

			double _result = saveWithAuditLogFlag(auditLogFlag);

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 68:
			// public double save()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// save and forceSave both take no parameters and pass their double return to the
			// caller unchanged.
			double _result = save();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 69:
			// public double forceSave()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			double _result = forceSave();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 70:
			// public String getDeleteFlag()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getDeleteFlag();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 71:
			// public String getCreated()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getCreated();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 72:
			// public String getModified()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getModified();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 73:
			// public String getDeleted()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getDeleted();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 74:
			// public String getSasSupplied()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			String _result = getSasSupplied();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 75:
			// public void setSasSupplied(java.lang.String inSasSupplied)
		{
			NVList _params = _orb().create_list(0);

			Any $inSasSupplied = _orb().create_any();
			$inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inSasSupplied", $inSasSupplied,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			String inSasSupplied = $inSasSupplied.extract_string();

			setSasSupplied(inSasSupplied);

		}

			break;
		case 76:
			// public double getUpdateCount()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			// Counts are returned as doubles as well, so the reply's TypeCode is tk_double.
			double _result = getUpdateCount();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

		}

			break;
		case 77:
			// public double getMasterId()
		{
			NVList _params = _orb().create_list(0);

			_request.arguments(_params);

			double _result = getMasterId();

			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

		}

			break;
		// Highest case number. A new operation needs both a case here and a _methodTable entry
		// with an unused number.
		case 78:
			// public void setMasterId(double inMasterId)
		{
			NVList _params = _orb().create_list(0);

			Any $inMasterId = _orb().create_any();
			$inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
			_params.add_value("inMasterId", $inMasterId,
					org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			double inMasterId = $inMasterId.extract_double();

			setMasterId(inMasterId);

		}

			break;
		}

	}

	/**
	 * Holds the single repository id from OUTAGEInterfaceHelper.id(), read once at class
	 * initialisation and returned by _all_interfaces.
	 */
	private static String[] __ids = { OUTAGEInterfaceHelper.id() };
	/**
	 * Maps each operation name to its case number in invoke. Hashtable methods are synchronised,
	 * so concurrent requests can read it safely. It is fully populated by the static block before
	 * any instance method can run.
	 */
	private static java.util.Hashtable _methodTable = new java.util.Hashtable();
	static {
		// The numbers are positions in invoke's switch. Putting a name a second time would replace
		// its earlier number, and giving two names one number would send both to the same case.
		_methodTable.put("saveValues", new java.lang.Integer(0));
		_methodTable.put("setOwningNode", new java.lang.Integer(1));
		_methodTable.put("getOwningNode", new java.lang.Integer(2));
		_methodTable.put("getOwningNodeType", new java.lang.Integer(3));
		_methodTable.put("getReason", new java.lang.Integer(4));
		_methodTable.put("setReason", new java.lang.Integer(5));
		_methodTable.put("getActive", new java.lang.Integer(6));
		_methodTable.put("setActive", new java.lang.Integer(7));
		_methodTable.put("getBeginTime", new java.lang.Integer(8));
		_methodTable.put("setBeginTime", new java.lang.Integer(9));
		_methodTable.put("getEndTime", new java.lang.Integer(10));
		_methodTable.put("setEndTime", new java.lang.Integer(11));
		_methodTable.put("getBeginDate", new java.lang.Integer(12));
		_methodTable.put("setBeginDate", new java.lang.Integer(13));
		_methodTable.put("getEndDate", new java.lang.Integer(14));
		_methodTable.put("setEndDate", new java.lang.Integer(15));
		_methodTable.put("getType", new java.lang.Integer(16));
		_methodTable.put("setType", new java.lang.Integer(17));
		// The recurrence pattern, and the schedule fields after it, register set before get,
		// matching the case order in invoke.
		_methodTable.put("setRecurrencePattern", new java.lang.Integer(18));
		_methodTable.put("getRecurrencePattern", new java.lang.Integer(19));
		_methodTable.put("setDayOfWeek", new java.lang.Integer(20));
		_methodTable.put("getDayOfWeek", new java.lang.Integer(21));
		_methodTable.put("setDayOfMonth", new java.lang.Integer(22));
		_methodTable.put("getDayOfMonth", new java.lang.Integer(23));
		_methodTable.put("setWeekInMonth", new java.lang.Integer(24));
		_methodTable.put("getWeekInMonth", new java.lang.Integer(25));
		_methodTable.put("setLastDayOfMonth", new java.lang.Integer(26));
		_methodTable.put("getLastDayOfMonth", new java.lang.Integer(27));
		_methodTable.put("getOutageExceptions", new java.lang.Integer(28));
		_methodTable.put("addOutageException", new java.lang.Integer(29));
		_methodTable.put("removeOutageException", new java.lang.Integer(30));
		_methodTable.put("clearOutageExceptions", new java.lang.Integer(31));
		_methodTable.put("getSunday", new java.lang.Integer(32));
		_methodTable.put("setSunday", new java.lang.Integer(33));
		_methodTable.put("getMonday", new java.lang.Integer(34));
		_methodTable.put("setMonday", new java.lang.Integer(35));
		_methodTable.put("getTuesday", new java.lang.Integer(36));
		_methodTable.put("setTuesday", new java.lang.Integer(37));
		_methodTable.put("getWednesday", new java.lang.Integer(38));
		_methodTable.put("setWednesday", new java.lang.Integer(39));
		_methodTable.put("getThursday", new java.lang.Integer(40));
		_methodTable.put("setThursday", new java.lang.Integer(41));
		_methodTable.put("getFriday", new java.lang.Integer(42));
		_methodTable.put("setFriday", new java.lang.Integer(43));
		_methodTable.put("getSaturday", new java.lang.Integer(44));
		_methodTable.put("setSaturday", new java.lang.Integer(45));
		_methodTable.put("getName", new java.lang.Integer(46));
		_methodTable.put("setName", new java.lang.Integer(47));
		_methodTable.put("getNotes", new java.lang.Integer(48));
		_methodTable.put("setNotes", new java.lang.Integer(49));
		// submitLogEntry and loadKeepOpen are the only entries whose cases read two parameters.
		_methodTable.put("submitLogEntry", new java.lang.Integer(50));
		_methodTable.put("list", new java.lang.Integer(51));
		_methodTable.put("getURLs", new java.lang.Integer(52));
		_methodTable.put("addURL", new java.lang.Integer(53));
		_methodTable.put("removeURL", new java.lang.Integer(54));
		_methodTable.put("clearURLs", new java.lang.Integer(55));
		_methodTable.put("duplicate", new java.lang.Integer(56));
		_methodTable.put("delete", new java.lang.Integer(57));
		_methodTable.put("load", new java.lang.Integer(58));
		_methodTable.put("loadKeepOpen", new java.lang.Integer(59));
		_methodTable.put("getParent", new java.lang.Integer(60));
		_methodTable.put("addParent", new java.lang.Integer(61));
		_methodTable.put("removeParent", new java.lang.Integer(62));
		_methodTable.put("getID", new java.lang.Integer(63));
		_methodTable.put("refresh", new java.lang.Integer(64));
		_methodTable.put("refreshParents", new java.lang.Integer(65));
		_methodTable.put("getModuser", new java.lang.Integer(66));
		_methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(67));
		_methodTable.put("save", new java.lang.Integer(68));
		_methodTable.put("forceSave", new java.lang.Integer(69));
		_methodTable.put("getDeleteFlag", new java.lang.Integer(70));
		_methodTable.put("getCreated", new java.lang.Integer(71));
		_methodTable.put("getModified", new java.lang.Integer(72));
		_methodTable.put("getDeleted", new java.lang.Integer(73));
		_methodTable.put("getSasSupplied", new java.lang.Integer(74));
		_methodTable.put("setSasSupplied", new java.lang.Integer(75));
		_methodTable.put("getUpdateCount", new java.lang.Integer(76));
		_methodTable.put("getMasterId", new java.lang.Integer(77));
		// 78 is the highest number, so the table holds 79 operations, each with a case in invoke.
		_methodTable.put("setMasterId", new java.lang.Integer(78));

	}

}
