/*
 * Forwards each OUTAGEInterface operation to a remote CORBA object through the Dynamic Invocation
 * Interface, instead of precompiled marshalling code. Each method builds a fresh Request named
 * after the IDL operation and declares the result TypeCode when the operation returns something.
 * It then appends its in-arguments as Any values in parameter order, invokes synchronously, and
 * either rethrows the exception recorded in the request's environment or unpacks the reply.
 * Strings and doubles use the ORB's primitive TypeCodes, object references travel through
 * insert_Object, and octet sequences go through OctetSeqHelper. The only state is the object
 * reference inherited from ObjectImpl, whose delegate must be set before any call, or ObjectImpl
 * throws BAD_OPERATION.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.outage;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Nothing is cached between calls. A getter called twice makes two round trips, and a setter
 * changes only the remote object, so reading a value back always costs another remote call.
 */
public class _portable_stub_OUTAGEInterface extends ObjectImpl implements OUTAGEInterface {

	/**
	 * Returns the static array itself rather than a copy. ObjectImpl uses this list as the
	 * repository IDs the stub claims to implement.
	 */
	@Override
	public String[] _ids() {
		return __ids;
	}

	/**
	 * This is the first full instance of the pattern every method here repeats: create request,
	 * declare return type, add arguments, invoke, check environment, extract.
	 */
	@Override
	public double saveValues(double dsid) {
		// ObjectImpl asks the delegate for a new DII Request bound to this reference. The server
		// dispatches on this string, not on the Java method name, so the literal must match the
		// IDL operation exactly.
		Request _request = _request("saveValues");

		// The result TypeCode must be set before invoke so the ORB can unmarshal the reply.
		// tk_double pairs with extract_double below; if the two disagree, Any extraction throws
		// BAD_OPERATION.
		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		// add_in_arg appends a new IN parameter, and parameters are marshalled in the order they
		// are added.
		Any dsidAny = _request.add_in_arg();
		dsidAny.insert_double(dsid);

		// Blocks until the reply arrives or the call fails. Failures are recorded in the request's
		// environment, which is why the check follows.
		_request.invoke();
		// The environment must be checked before touching return_value, because after a failure
		// the result Any holds no usable value.
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			// SystemException is unchecked, so callers get no compile-time signal that any of
			// these methods can fail remotely.
			throw (SystemException) _exception;
		}

		// Read only after the environment check passes, so a value is extracted only from a
		// successful reply.
		double _result = _request.return_value().extract_double();
		return _result;
	}

	/**
	 * Passes a reference rather than a value: insert_Object marshals the object reference itself,
	 * so the server receives a reference to the caller's object. No return type is set and nothing
	 * is read after invoke.
	 */
	@Override
	public void setOwningNode(org.omg.CORBA.Object inNode) {
		Request _request = _request("setOwningNode");

		Any inNodeAny = _request.add_in_arg();
		inNodeAny.insert_Object(inNode);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	/**
	 * Setting and getting the owning node are asymmetric. The setter takes an object reference,
	 * while this getter returns raw bytes, which callers must decode themselves.
	 */
	@Override
	public byte[] getOwningNode() {
		Request _request = _request("getOwningNode");

		// The same helper supplies both the declared TypeCode here and the extraction below, which
		// keeps the two in step.
		_request.set_return_type(OctetSeqHelper.type());
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * Plain string getter; tk_string is the unbounded string TypeCode, matched by extract_string.
	 */
	@Override
	public String getOwningNodeType() {
		Request _request = _request("getOwningNodeType");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public String getReason() {
		Request _request = _request("getReason");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	/**
	 * Each setter is its own synchronous round trip, and nothing is grouped. Five setters followed
	 * by save cost six remote calls.
	 */
	@Override
	public void setReason(String inReason) {
		Request _request = _request("setReason");

		Any inReasonAny = _request.add_in_arg();
		inReasonAny.insert_string(inReason);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	/**
	 * The active state travels as a string rather than a boolean, and the stub passes whatever
	 * text the server returns unchanged.
	 */
	@Override
	public String getActive() {
		Request _request = _request("getActive");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public void setActive(String inactive) {
		Request _request = _request("setActive");

		Any inactiveAny = _request.add_in_arg();
		inactiveAny.insert_string(inactive);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	/**
	 * Begin and end times and dates are four separate string fields, each with its own remote
	 * getter and setter. The stub does no parsing or validation of their text.
	 */
	@Override
	public String getBeginTime() {
		Request _request = _request("getBeginTime");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	/**
	 * Setting a begin time and a begin date takes two calls, and a failure in the second leaves
	 * the first already applied remotely, because the stub has no grouping.
	 */
	@Override
	public void setBeginTime(String inbeginTime) {
		Request _request = _request("setBeginTime");

		Any inbeginTimeAny = _request.add_in_arg();
		inbeginTimeAny.insert_string(inbeginTime);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	@Override
	public String getEndTime() {
		Request _request = _request("getEndTime");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public void setEndTime(String inendTime) {
		Request _request = _request("setEndTime");

		Any inendTimeAny = _request.add_in_arg();
		inendTimeAny.insert_string(inendTime);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	@Override
	public String getBeginDate() {
		Request _request = _request("getBeginDate");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public void setBeginDate(String inbeginDate) {
		Request _request = _request("setBeginDate");

		Any inbeginDateAny = _request.add_in_arg();
		inbeginDateAny.insert_string(inbeginDate);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	@Override
	public String getEndDate() {
		Request _request = _request("getEndDate");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public void setEndDate(String inendDate) {
		Request _request = _request("setEndDate");

		Any inendDateAny = _request.add_in_arg();
		inendDateAny.insert_string(inendDate);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	/**
	 * Type is a string on the wire. Its accepted values are not checked here.
	 */
	@Override
	public String getType() {
		Request _request = _request("getType");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public void setType(String intype) {
		Request _request = _request("setType");

		Any intypeAny = _request.add_in_arg();
		intypeAny.insert_string(intype);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	/**
	 * Recurrence data mixes types: pattern, day of week and last day of month are strings, while
	 * day of month and week in month are doubles.
	 */
	@Override
	public void setRecurrencePattern(String inRecurrencePattern) {
		Request _request = _request("setRecurrencePattern");

		Any inRecurrencePatternAny = _request.add_in_arg();
		inRecurrencePatternAny.insert_string(inRecurrencePattern);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	@Override
	public String getRecurrencePattern() {
		Request _request = _request("getRecurrencePattern");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public void setDayOfWeek(String inDayOfWeek) {
		Request _request = _request("setDayOfWeek");

		Any inDayOfWeekAny = _request.add_in_arg();
		inDayOfWeekAny.insert_string(inDayOfWeek);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	@Override
	public String getDayOfWeek() {
		Request _request = _request("getDayOfWeek");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	/**
	 * The day of month goes as a double. A day of 15 is sent via insert_double as 15.0 and comes
	 * back from getDayOfMonth through extract_double as 15.0.
	 */
	@Override
	public void setDayOfMonth(double inDayOfMonth) {
		Request _request = _request("setDayOfMonth");

		Any inDayOfMonthAny = _request.add_in_arg();
		inDayOfMonthAny.insert_double(inDayOfMonth);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	@Override
	public double getDayOfMonth() {
		Request _request = _request("getDayOfMonth");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		double _result = _request.return_value().extract_double();
		return _result;
	}

	/**
	 * Same double encoding as the day of month; the stub does not reject fractional values such as
	 * 2.5 before sending them.
	 */
	@Override
	public void setWeekInMonth(double inWeekInMonth) {
		Request _request = _request("setWeekInMonth");

		Any inWeekInMonthAny = _request.add_in_arg();
		inWeekInMonthAny.insert_double(inWeekInMonth);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	@Override
	public double getWeekInMonth() {
		Request _request = _request("getWeekInMonth");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		double _result = _request.return_value().extract_double();
		return _result;
	}

	@Override
	public void setLastDayOfMonth(String inLastDayOfMonth) {
		Request _request = _request("setLastDayOfMonth");

		Any inLastDayOfMonthAny = _request.add_in_arg();
		inLastDayOfMonthAny.insert_string(inLastDayOfMonth);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	@Override
	public String getLastDayOfMonth() {
		Request _request = _request("getLastDayOfMonth");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	/**
	 * The collection comes back as an opaque octet sequence rather than as references, although
	 * add and remove below take object references.
	 */
	@Override
	public byte[] getOutageExceptions() {
		Request _request = _request("getOutageExceptions");

		_request.set_return_type(OctetSeqHelper.type());
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * Both a return type and an in-argument are declared. They touch separate parts of the
	 * Request, so their relative order does not matter, but both must come before invoke.
	 */
	@Override
	public double addOutageException(org.omg.CORBA.Object inOutageException) {
		Request _request = _request("addOutageException");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		Any inOutageExceptionAny = _request.add_in_arg();
		inOutageExceptionAny.insert_Object(inOutageException);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		double _result = _request.return_value().extract_double();
		return _result;
	}

	/**
	 * Mirrors addOutageException: one reference in, one double out, both handled through the same
	 * Any calls.
	 */
	@Override
	public double removeOutageException(org.omg.CORBA.Object inOutageException) {
		Request _request = _request("removeOutageException");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		Any inOutageExceptionAny = _request.add_in_arg();
		inOutageExceptionAny.insert_Object(inOutageException);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		double _result = _request.return_value().extract_double();
		return _result;
	}

	/**
	 * Unlike clearURLs, this clear declares no return type, so the caller receives no result
	 * value.
	 */
	@Override
	public void clearOutageExceptions() {
		Request _request = _request("clearOutageExceptions");

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	/**
	 * Each weekday has its own string getter and setter, seven pairs in all. Updating a full week
	 * therefore costs seven setter round trips.
	 */
	@Override
	public String getSunday() {
		Request _request = _request("getSunday");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public void setSunday(String inSunday) {
		Request _request = _request("setSunday");

		Any inSundayAny = _request.add_in_arg();
		inSundayAny.insert_string(inSunday);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	@Override
	public String getMonday() {
		Request _request = _request("getMonday");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public void setMonday(String inMonday) {
		Request _request = _request("setMonday");

		Any inMondayAny = _request.add_in_arg();
		inMondayAny.insert_string(inMonday);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	@Override
	public String getTuesday() {
		Request _request = _request("getTuesday");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public void setTuesday(String inTuesday) {
		Request _request = _request("setTuesday");

		Any inTuesdayAny = _request.add_in_arg();
		inTuesdayAny.insert_string(inTuesday);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	@Override
	public String getWednesday() {
		Request _request = _request("getWednesday");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public void setWednesday(String inWednesday) {
		Request _request = _request("setWednesday");

		Any inWednesdayAny = _request.add_in_arg();
		inWednesdayAny.insert_string(inWednesday);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	@Override
	public String getThursday() {
		Request _request = _request("getThursday");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public void setThursday(String inThursday) {
		Request _request = _request("setThursday");

		Any inThursdayAny = _request.add_in_arg();
		inThursdayAny.insert_string(inThursday);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	@Override
	public String getFriday() {
		Request _request = _request("getFriday");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public void setFriday(String inFriday) {
		Request _request = _request("setFriday");

		Any inFridayAny = _request.add_in_arg();
		inFridayAny.insert_string(inFriday);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	@Override
	public String getSaturday() {
		Request _request = _request("getSaturday");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public void setSaturday(String inSaturday) {
		Request _request = _request("setSaturday");

		Any inSaturdayAny = _request.add_in_arg();
		inSaturdayAny.insert_string(inSaturday);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	/**
	 * Name and notes are plain string fields with the same getter and setter shape as the weekday
	 * pairs.
	 */
	@Override
	public String getName() {
		Request _request = _request("getName");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public void setName(String inName) {
		Request _request = _request("setName");

		Any inNameAny = _request.add_in_arg();
		inNameAny.insert_string(inName);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	@Override
	public String getNotes() {
		Request _request = _request("getNotes");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public void setNotes(String innotes) {
		Request _request = _request("setNotes");

		Any innotesAny = _request.add_in_arg();
		innotesAny.insert_string(innotes);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	/**
	 * Action is added before description, so they fill the first and second IDL parameters.
	 * Swapping the two add_in_arg calls would swap the values on the server without raising any
	 * error.
	 */
	@Override
	public void submitLogEntry(String inAction, String inDescription) {
		Request _request = _request("submitLogEntry");

		Any inActionAny = _request.add_in_arg();
		inActionAny.insert_string(inAction);

		Any inDescriptionAny = _request.add_in_arg();
		inDescriptionAny.insert_string(inDescription);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	/**
	 * Returns an octet sequence through the same helper pattern as getOwningNode; the bytes are
	 * handed back unparsed.
	 */
	@Override
	public byte[] list() {
		Request _request = _request("list");

		_request.set_return_type(OctetSeqHelper.type());
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * The URL collection is returned as bytes, while addURL and removeURL take object references.
	 */
	@Override
	public byte[] getURLs() {
		Request _request = _request("getURLs");

		_request.set_return_type(OctetSeqHelper.type());
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * The reference is marshalled with insert_Object, and the double reply is extracted only after
	 * the environment check.
	 */
	@Override
	public double addURL(org.omg.CORBA.Object inURL) {
		Request _request = _request("addURL");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		Any inURLAny = _request.add_in_arg();
		inURLAny.insert_Object(inURL);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		double _result = _request.return_value().extract_double();
		return _result;
	}

	@Override
	public double removeURL(org.omg.CORBA.Object inURL) {
		Request _request = _request("removeURL");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		Any inURLAny = _request.add_in_arg();
		inURLAny.insert_Object(inURL);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		double _result = _request.return_value().extract_double();
		return _result;
	}

	/**
	 * Unlike clearOutageExceptions, this declares a double return type and hands that number back
	 * to the caller.
	 */
	@Override
	public double clearURLs() {
		Request _request = _request("clearURLs");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		double _result = _request.return_value().extract_double();
		return _result;
	}

	/**
	 * Invokes the remote operation named duplicate and returns its bytes. It is unrelated to
	 * ObjectImpl's _duplicate, which copies the reference locally.
	 */
	@Override
	public byte[] duplicate() {
		Request _request = _request("duplicate");

		_request.set_return_type(OctetSeqHelper.type());
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * Only the remote operation named delete runs. This stub and its delegate are left unchanged
	 * and can still issue calls afterwards.
	 */
	@Override
	public double delete() {
		Request _request = _request("delete");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		double _result = _request.return_value().extract_double();
		return _result;
	}

	/**
	 * The index goes as a double and the reply as an octet sequence, so load(4) sends 4.0 and
	 * returns the raw bytes.
	 */
	@Override
	public byte[] load(double idx) {
		Request _request = _request("load");

		_request.set_return_type(OctetSeqHelper.type());
		Any idxAny = _request.add_in_arg();
		idxAny.insert_double(idx);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * idx is added before dsid, so they map to the first and second IDL parameters. With idx 3 and
	 * dsid 7, the server receives 3.0 and then 7.0.
	 */
	@Override
	public double loadKeepOpen(double idx, double dsid) {
		Request _request = _request("loadKeepOpen");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		Any idxAny = _request.add_in_arg();
		idxAny.insert_double(idx);

		Any dsidAny = _request.add_in_arg();
		dsidAny.insert_double(dsid);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		double _result = _request.return_value().extract_double();
		return _result;
	}

	/**
	 * Parents are read back as bytes, but added and removed as object references.
	 */
	@Override
	public byte[] getParent() {
		Request _request = _request("getParent");

		_request.set_return_type(OctetSeqHelper.type());
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * Neither addParent nor removeParent declares a result. A caller learns of failure only
	 * through the rethrown exception or by reading getParent again.
	 */
	@Override
	public void addParent(org.omg.CORBA.Object inParent) {
		Request _request = _request("addParent");

		Any inParentAny = _request.add_in_arg();
		inParentAny.insert_Object(inParent);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	@Override
	public void removeParent(org.omg.CORBA.Object inParent) {
		Request _request = _request("removeParent");

		Any inParentAny = _request.add_in_arg();
		inParentAny.insert_Object(inParent);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	/**
	 * The ID comes back as a double, so a caller that needs an integer must convert it.
	 */
	@Override
	public double getID() {
		Request _request = _request("getID");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		double _result = _request.return_value().extract_double();
		return _result;
	}

	/**
	 * refresh and refreshParents are separate remote operations, each returning a double. The stub
	 * keeps no local copy to refresh.
	 */
	@Override
	public double refresh() {
		Request _request = _request("refresh");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		double _result = _request.return_value().extract_double();
		return _result;
	}

	@Override
	public double refreshParents() {
		Request _request = _request("refreshParents");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		double _result = _request.return_value().extract_double();
		return _result;
	}

	/**
	 * Like the created, modified and deleted getters below, this has no matching setter in the
	 * stub, so it is read-only from the client side.
	 */
	@Override
	public String getModuser() {
		Request _request = _request("getModuser");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	/**
	 * The flag is a double rather than a boolean, and the stub passes the number unchanged.
	 */
	@Override
	public double saveWithAuditLogFlag(double auditLogFlag) {
		Request _request = _request("saveWithAuditLogFlag");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		Any auditLogFlagAny = _request.add_in_arg();
		auditLogFlagAny.insert_double(auditLogFlag);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		double _result = _request.return_value().extract_double();
		return _result;
	}

	/**
	 * save, forceSave and saveWithAuditLogFlag are three distinct remote operations; the stub adds
	 * no logic linking them.
	 */
	@Override
	public double save() {
		Request _request = _request("save");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		double _result = _request.return_value().extract_double();
		return _result;
	}

	@Override
	public double forceSave() {
		Request _request = _request("forceSave");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		double _result = _request.return_value().extract_double();
		return _result;
	}

	/**
	 * The delete flag is exposed only as a string getter, with no setter here.
	 */
	@Override
	public String getDeleteFlag() {
		Request _request = _request("getDeleteFlag");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public String getCreated() {
		Request _request = _request("getCreated");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public String getModified() {
		Request _request = _request("getModified");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public String getDeleted() {
		Request _request = _request("getDeleted");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	/**
	 * One of the few metadata fields with a setter; the value travels as a string.
	 */
	@Override
	public String getSasSupplied() {
		Request _request = _request("getSasSupplied");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		String _result = _request.return_value().extract_string();
		return _result;
	}

	@Override
	public void setSasSupplied(String inSasSupplied) {
		Request _request = _request("setSasSupplied");

		Any inSasSuppliedAny = _request.add_in_arg();
		inSasSuppliedAny.insert_string(inSasSupplied);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	/**
	 * Read-only double. Each call asks the server again, so two reads can differ if the remote
	 * object changes between them.
	 */
	@Override
	public double getUpdateCount() {
		Request _request = _request("getUpdateCount");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		double _result = _request.return_value().extract_double();
		return _result;
	}

	/**
	 * The master ID is a double in both directions, so a value set to 12 is sent as 12.0 and
	 * returns as 12.0.
	 */
	@Override
	public double getMasterId() {
		Request _request = _request("getMasterId");

		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}

		double _result = _request.return_value().extract_double();
		return _result;
	}

	@Override
	public void setMasterId(double inMasterId) {
		Request _request = _request("setMasterId");

		Any inMasterIdAny = _request.add_in_arg();
		inMasterIdAny.insert_double(inMasterId);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw (SystemException) _exception;
		}
	}

	/**
	 * Built once when the class loads, from OUTAGEInterfaceHelper.id(). It holds a single
	 * repository ID, the one _ids reports.
	 */
	private static String[] __ids = { OUTAGEInterfaceHelper.id() };
}
