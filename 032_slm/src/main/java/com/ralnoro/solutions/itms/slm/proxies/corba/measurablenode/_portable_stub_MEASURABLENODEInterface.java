/*
 * Client-side proxy that turns each Java call on MEASURABLENODEInterface into a remote CORBA
 * request through the Dynamic Invocation Interface. The object reference and ORB come from
 * ObjectImpl. Every method runs the same steps: build a Request named after the remote operation,
 * declare the result TypeCode if a result is expected, and append IN arguments in parameter order
 * as Any values. It then invokes synchronously, rethrows any exception found in the request's
 * Environment, and extracts the result. The first group of pairs uses the _get_/_set_ attribute
 * operation names; the rest send plain operation names, and sequence results come back as byte
 * arrays through OctetSeqHelper. Apart from the inherited reference no state is kept between
 * calls, so this side imposes no call order.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.measurablenode;

/**
 * Extending ObjectImpl means _request, _orb and _ids all go through the delegate the ORB installs;
 * until a delegate is set, ObjectImpl raises BAD_OPERATION, so no method here can issue a call on
 * an unconnected stub.
 */
public class _portable_stub_MEASURABLENODEInterface extends org.omg.CORBA.portable.ObjectImpl implements MEASURABLENODEInterface {

    /**
     * Supplies the repository IDs that ObjectImpl consults for type checks such as _is_a; the
     * single entry comes from the helper's id(), so the stub claims exactly one interface type.
     */
    public String[] _ids() {
		return __ids;
    }

    /**
     * Attribute read: _get_ is the CORBA wire name for reading an IDL attribute, so the server
     * must expose ROLLUP_THIS_NODE as an attribute, not as an operation with that name.
     */
    public java.lang.String ROLLUP_THIS_NODE() {
		// _request asks the delegate for a DII Request bound to this stub's target reference,
		// carrying the wire operation name given here.
		org.omg.CORBA.Request request = _request("_get_ROLLUP_THIS_NODE");
		// The result TypeCode must be set before invoke so the ORB knows how to unmarshal the
		// reply; tk_string is an unbounded IDL string, mapped to java.lang.String.
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		// invoke is synchronous and blocks the calling thread until a reply or a failure arrives.
		request.invoke();
		// After invoke, failures are stored in the request's Environment instead of being thrown,
		// so this check is where a remote or transport failure first reaches the caller.
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        // Rethrown as an unchecked SystemException, so the caller gets a runtime exception and
	        // the reply value is never read.
	        throw (org.omg.CORBA.SystemException)ex;
		}

		// extract_string reads the Any filled from the reply; it throws BAD_OPERATION if that Any
		// holds something other than a string.
		return request.return_value().extract_string();
    } // ROLLUP_THIS_NODE

	/**
	 * Attribute write via _set_; this one-argument overload is the setter, and the no-argument one
	 * above is the getter.
	 */
	public void ROLLUP_THIS_NODE(java.lang.String ROLLUP_THIS_NODE) {
		org.omg.CORBA.Request request = _request("_set_ROLLUP_THIS_NODE");
		// add_in_arg appends an IN-mode entry to the request's argument list and returns its Any,
		// which must be filled before invoke runs.
		org.omg.CORBA.Any $ROLLUP_THIS_NODE = request.add_in_arg();
        $ROLLUP_THIS_NODE.insert_string(ROLLUP_THIS_NODE);
		// No return type is declared, so nothing is read back; success is signalled only by the
		// absence of an exception.
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}

    /**
     * Reads CHANGED_START_OF_WEEK; the string given to _request must match the IDL attribute name
     * exactly, case included.
     */
    public java.lang.String CHANGED_START_OF_WEEK() {
		org.omg.CORBA.Request request = _request("_get_CHANGED_START_OF_WEEK");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // CHANGED_START_OF_WEEK

	/**
	 * Writes CHANGED_START_OF_WEEK; the new value is the sole IN argument, and the method returns
	 * only after the server has replied.
	 */
	public void CHANGED_START_OF_WEEK(java.lang.String CHANGED_START_OF_WEEK) {
		org.omg.CORBA.Request request = _request("_set_CHANGED_START_OF_WEEK");
		org.omg.CORBA.Any $CHANGED_START_OF_WEEK = request.add_in_arg();
        $CHANGED_START_OF_WEEK.insert_string(CHANGED_START_OF_WEEK);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}

    /**
     * Reads CHANGED_TABLE_LABEL; like every string getter here, it returns whatever string the
     * reply carries, with no trimming or defaulting on this side.
     */
    public java.lang.String CHANGED_TABLE_LABEL() {
		org.omg.CORBA.Request request = _request("_get_CHANGED_TABLE_LABEL");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // CHANGED_TABLE_LABEL

	/**
	 * Sends the new CHANGED_TABLE_LABEL; the parameter shares the method's name, and the
	 * $-prefixed local keeps the Any that carries it distinct.
	 */
	public void CHANGED_TABLE_LABEL(java.lang.String CHANGED_TABLE_LABEL) {
		org.omg.CORBA.Request request = _request("_set_CHANGED_TABLE_LABEL");
		org.omg.CORBA.Any $CHANGED_TABLE_LABEL = request.add_in_arg();
        $CHANGED_TABLE_LABEL.insert_string(CHANGED_TABLE_LABEL);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}

    /**
     * Reads CHANGED_SCORE_CALCULATION with the same steps as the other attribute getters: create,
     * type the result, invoke, check the Environment, extract.
     */
    public java.lang.String CHANGED_SCORE_CALCULATION() {
		org.omg.CORBA.Request request = _request("_get_CHANGED_SCORE_CALCULATION");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // CHANGED_SCORE_CALCULATION

	/**
	 * Writes CHANGED_SCORE_CALCULATION; because the call blocks, a getter issued afterwards by the
	 * same thread is sent only after this write has been answered.
	 */
	public void CHANGED_SCORE_CALCULATION(java.lang.String CHANGED_SCORE_CALCULATION) {
		org.omg.CORBA.Request request = _request("_set_CHANGED_SCORE_CALCULATION");
		org.omg.CORBA.Any $CHANGED_SCORE_CALCULATION = request.add_in_arg();
        $CHANGED_SCORE_CALCULATION.insert_string(CHANGED_SCORE_CALCULATION);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}

    /**
     * Reads CHANGED_TARGET_CALCULATION as an unbounded string in one round trip.
     */
    public java.lang.String CHANGED_TARGET_CALCULATION() {
		org.omg.CORBA.Request request = _request("_get_CHANGED_TARGET_CALCULATION");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // CHANGED_TARGET_CALCULATION

	/**
	 * Writes CHANGED_TARGET_CALCULATION with a single string argument and no result.
	 */
	public void CHANGED_TARGET_CALCULATION(java.lang.String CHANGED_TARGET_CALCULATION) {
		org.omg.CORBA.Request request = _request("_set_CHANGED_TARGET_CALCULATION");
		org.omg.CORBA.Any $CHANGED_TARGET_CALCULATION = request.add_in_arg();
        $CHANGED_TARGET_CALCULATION.insert_string(CHANGED_TARGET_CALCULATION);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}

    /**
     * Reads CHANGED_COMPOSITE_CALCULATION; each attribute read is its own remote round trip, so
     * reading five attributes costs five requests.
     */
    public java.lang.String CHANGED_COMPOSITE_CALCULATION() {
		org.omg.CORBA.Request request = _request("_get_CHANGED_COMPOSITE_CALCULATION");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // CHANGED_COMPOSITE_CALCULATION

	/**
	 * Writes CHANGED_COMPOSITE_CALCULATION; nothing is cached locally, so the next read fetches
	 * the value from the server again.
	 */
	public void CHANGED_COMPOSITE_CALCULATION(java.lang.String CHANGED_COMPOSITE_CALCULATION) {
		org.omg.CORBA.Request request = _request("_set_CHANGED_COMPOSITE_CALCULATION");
		org.omg.CORBA.Any $CHANGED_COMPOSITE_CALCULATION = request.add_in_arg();
        $CHANGED_COMPOSITE_CALCULATION.insert_string(CHANGED_COMPOSITE_CALCULATION);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}

    /**
     * Reads CHANGED_OUTAGES_POST_FACTO through its _get_ operation.
     */
    public java.lang.String CHANGED_OUTAGES_POST_FACTO() {
		org.omg.CORBA.Request request = _request("_get_CHANGED_OUTAGES_POST_FACTO");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // CHANGED_OUTAGES_POST_FACTO

	/**
	 * Writes CHANGED_OUTAGES_POST_FACTO; the setter and getter share a Java name and differ only
	 * in arity.
	 */
	public void CHANGED_OUTAGES_POST_FACTO(java.lang.String CHANGED_OUTAGES_POST_FACTO) {
		org.omg.CORBA.Request request = _request("_set_CHANGED_OUTAGES_POST_FACTO");
		org.omg.CORBA.Any $CHANGED_OUTAGES_POST_FACTO = request.add_in_arg();
        $CHANGED_OUTAGES_POST_FACTO.insert_string(CHANGED_OUTAGES_POST_FACTO);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}

    /**
     * Reads CHANGED_CUSTOM_CODE from the remote node as a string.
     */
    public java.lang.String CHANGED_CUSTOM_CODE() {
		org.omg.CORBA.Request request = _request("_get_CHANGED_CUSTOM_CODE");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // CHANGED_CUSTOM_CODE

	/**
	 * Writes CHANGED_CUSTOM_CODE; if invoke fails, the completion status inside the thrown
	 * SystemException is the only sign of whether the server applied the value.
	 */
	public void CHANGED_CUSTOM_CODE(java.lang.String CHANGED_CUSTOM_CODE) {
		org.omg.CORBA.Request request = _request("_set_CHANGED_CUSTOM_CODE");
		org.omg.CORBA.Any $CHANGED_CUSTOM_CODE = request.add_in_arg();
        $CHANGED_CUSTOM_CODE.insert_string(CHANGED_CUSTOM_CODE);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}

    /**
     * Reads CHANGED_CALCULATION_METHOD as a string.
     */
    public java.lang.String CHANGED_CALCULATION_METHOD() {
		org.omg.CORBA.Request request = _request("_get_CHANGED_CALCULATION_METHOD");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // CHANGED_CALCULATION_METHOD

	/**
	 * Writes CHANGED_CALCULATION_METHOD through the _set_ operation.
	 */
	public void CHANGED_CALCULATION_METHOD(java.lang.String CHANGED_CALCULATION_METHOD) {
		org.omg.CORBA.Request request = _request("_set_CHANGED_CALCULATION_METHOD");
		org.omg.CORBA.Any $CHANGED_CALCULATION_METHOD = request.add_in_arg();
        $CHANGED_CALCULATION_METHOD.insert_string(CHANGED_CALCULATION_METHOD);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}

    /**
     * Reads CHANGED_NODE_NAME, the last _get_/_set_ attribute pair; the methods below send plain
     * operation names instead.
     */
    public java.lang.String CHANGED_NODE_NAME() {
		org.omg.CORBA.Request request = _request("_get_CHANGED_NODE_NAME");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // CHANGED_NODE_NAME

	/**
	 * Writes CHANGED_NODE_NAME with one string argument.
	 */
	public void CHANGED_NODE_NAME(java.lang.String CHANGED_NODE_NAME) {
		org.omg.CORBA.Request request = _request("_set_CHANGED_NODE_NAME");
		org.omg.CORBA.Any $CHANGED_NODE_NAME = request.add_in_arg();
        $CHANGED_NODE_NAME.insert_string(CHANGED_NODE_NAME);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}

    /**
     * A plain operation with no arguments; its numeric result is declared as tk_double and read
     * with extract_double, which throws BAD_OPERATION if the reply holds another type.
     */
    public double createPDBTable() {
		org.omg.CORBA.Request request = _request("createPDBTable");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    }

   /**
    * Sends one string argument to registerSynchAction and reads no result.
    */
   public void registerSynchAction(java.lang.String inAction) {
		org.omg.CORBA.Request request = _request("registerSynchAction");
		org.omg.CORBA.Any $inAction = request.add_in_arg();
        $inAction.insert_string(inAction);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}

    /**
     * Two IN arguments are appended in parameter order, and the server matches them by position,
     * not by name, so swapping the two add_in_arg blocks would swap the values it receives.
     */
    public void registerSynchActionPerObjective(java.lang.String inAction, java.lang.String inObjectiveType) {
		org.omg.CORBA.Request request = _request("registerSynchActionPerObjective");
		org.omg.CORBA.Any $inAction = request.add_in_arg();
		$inAction.insert_string(inAction);
		org.omg.CORBA.Any $inObjectiveType = request.add_in_arg();
		$inObjectiveType.insert_string(inObjectiveType);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}
    }

    /**
     * The return type is declared before the argument is added; both calls only need to come
     * before invoke. dsid travels as IDL double, so 7 arrives as 7.0, and not every integer above
     * 2^53 can be represented.
     */
    public double saveValues(double dsid) {
		org.omg.CORBA.Request request = _request("saveValues");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $dsid = request.add_in_arg();
		$dsid.insert_double(dsid);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    }

    /**
     * Returns the server's string for getNodeType; no conversion or lookup happens locally.
     */
    public java.lang.String getNodeType() {
		org.omg.CORBA.Request request = _request("getNodeType");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    }

    /**
     * Fetches the string result of getOutageCode in one synchronous call.
     */
    public java.lang.String getOutageCode() {
		org.omg.CORBA.Request request = _request("getOutageCode");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    }

    /**
     * Sequence result: the return TypeCode comes from OctetSeqHelper.type(), and the bytes are
     * handed back as received, without being interpreted here.
     */
    public byte[] getChildren() {
		org.omg.CORBA.Request request = _request("getChildren");
		// The helper's TypeCode replaces the primitive string or double TypeCode used elsewhere,
		// because an octet sequence is not a primitive kind.
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		// OctetSeqHelper.extract unpacks the reply Any into a Java byte array.
		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
    }

    /**
     * getTableName is a plain operation, so its name goes on the wire as is, with no _get_ prefix.
     */
    public java.lang.String getTableName() {
		org.omg.CORBA.Request request = _request("getTableName");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // getTableName

    /**
     * setTableName is sent as a plain operation; the server must declare an operation with this
     * exact name, not an attribute.
     */
    public void setTableName(java.lang.String intableName) {
		org.omg.CORBA.Request request = _request("setTableName");
		org.omg.CORBA.Any $intableName = request.add_in_arg();
        $intableName.insert_string(intableName);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } //setTableName

    /**
     * Returns the getEarliestDataDatetime string as sent; no date format is parsed or checked
     * here.
     */
    public java.lang.String getEarliestDataDatetime() {
		org.omg.CORBA.Request request = _request("getEarliestDataDatetime");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // getEarliestDataDatetime

    /**
     * Passes the caller's string to setEarliestDataDatetime unchanged, with no check that it
     * parses as a date or time.
     */
    public void setEarliestDataDatetime(java.lang.String inEarliestDataDatetime) {
		org.omg.CORBA.Request request = _request("setEarliestDataDatetime");
		org.omg.CORBA.Any $inEarliestDataDatetime = request.add_in_arg();
        $inEarliestDataDatetime.insert_string(inEarliestDataDatetime);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } //setEarliestDataDatetime

    /**
     * Returns the getLatestDataDatetime string from the server.
     */
    public java.lang.String getLatestDataDatetime() {
		org.omg.CORBA.Request request = _request("getLatestDataDatetime");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // getLatestDataDatetime

    /**
     * Sends setLatestDataDatetime; this side does not compare it with the earliest value.
     */
    public void setLatestDataDatetime(java.lang.String inLatestDataDatetime) {
		org.omg.CORBA.Request request = _request("setLatestDataDatetime");
		org.omg.CORBA.Any $inLatestDataDatetime = request.add_in_arg();
        $inLatestDataDatetime.insert_string(inLatestDataDatetime);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } //setLatestDataDatetime

    /**
     * Returns getEffectiveDate as a string, not as a date object.
     */
    public java.lang.String getEffectiveDate() {
		org.omg.CORBA.Request request = _request("getEffectiveDate");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } //getEffectiveDate

    /**
     * Sends one string to setEffectiveDate; any empty or malformed value is passed through as is.
     */
    public void setEffectiveDate(java.lang.String ineffectiveDate) {
		org.omg.CORBA.Request request = _request("setEffectiveDate");
		org.omg.CORBA.Any $ineffectiveDate = request.add_in_arg();
        $ineffectiveDate.insert_string(ineffectiveDate);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } //setEffectiveDate

    /**
     * Returns getExpirationDate as a string.
     */
    public java.lang.String getExpirationDate() {
		org.omg.CORBA.Request request = _request("getExpirationDate");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // getExpirationDate

    /**
     * Sends setExpirationDate; the stub does not order it against the effective date.
     */
    public void setExpirationDate(java.lang.String inexpirationDate) {
		org.omg.CORBA.Request request = _request("setExpirationDate");
		org.omg.CORBA.Any $inexpirationDate = request.add_in_arg();
        $inexpirationDate.insert_string(inexpirationDate);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } //setExpirationDate

    /**
     * getExternalFlag yields a string, not a boolean, so callers compare text values themselves.
     */
    public java.lang.String getExternalFlag() {
		org.omg.CORBA.Request request = _request("getExternalFlag");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // getExternalFlag

    /**
     * setExternalFlag accepts any string; no set of allowed values is enforced locally.
     */
    public void setExternalFlag(java.lang.String inexternalFlag) {
		org.omg.CORBA.Request request = _request("setExternalFlag");
		org.omg.CORBA.Any $inexternalFlag = request.add_in_arg();
        $inexternalFlag.insert_string(inexternalFlag);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } //setExternalFlag

    /**
     * Identifiers arrive as tk_double; a caller needing an integer casts, so 12.0 becomes 12 and a
     * fractional value is truncated toward zero.
     */
    public double getAvailSLOId() {
		org.omg.CORBA.Request request = _request("getAvailSLOId");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // getAvailSLOId

    /**
     * insert_double carries the identifier; an int argument widens to double at the call site, so
     * 5 is sent as 5.0.
     */
    public void setAvailSLOId(double inavailSLOId) {
		org.omg.CORBA.Request request = _request("setAvailSLOId");
		org.omg.CORBA.Any $inavailSLOId = request.add_in_arg();
        $inavailSLOId.insert_double(inavailSLOId);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // setAvailSLOId

    /**
     * Returns getCompSLOId as a double, on the same terms as the other identifier getters.
     */
    public double getCompSLOId() {
		org.omg.CORBA.Request request = _request("getCompSLOId");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // getCompSLOId

    /**
     * Sends setCompSLOId with one double argument.
     */
    public void setCompSLOId(double incompSLOId) {
		org.omg.CORBA.Request request = _request("setCompSLOId");
		org.omg.CORBA.Any $incompSLOId = request.add_in_arg();
        $incompSLOId.insert_double(incompSLOId);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // setCompSLOId

    /**
     * Returns getRespSLOId as a double.
     */
    public double getRespSLOId() {
		org.omg.CORBA.Request request = _request("getRespSLOId");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // getRespSLOId

    /**
     * Sends setRespSLOId with one double argument.
     */
    public void setRespSLOId(double inrespSLOId) {
		org.omg.CORBA.Request request = _request("setRespSLOId");
		org.omg.CORBA.Any $inrespSLOId = request.add_in_arg();
        $inrespSLOId.insert_double(inrespSLOId);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // setRespSLOId

    /**
     * Returns getThruSLOId as a double.
     */
    public double getThruSLOId() {
		org.omg.CORBA.Request request = _request("getThruSLOId");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // getThruSLOId

    /**
     * Sends setThruSLOId; no range or sign check happens on this side.
     */
    public void setThruSLOId(double inthruSLOId) {
		org.omg.CORBA.Request request = _request("setThruSLOId");
		org.omg.CORBA.Any $inthruSLOId = request.add_in_arg();
        $inthruSLOId.insert_double(inthruSLOId);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // setThruSLOId

    /**
     * getVersion returns text, so a value such as "2" compares as a string, not as a number.
     */
    public java.lang.String getVersion() {
		org.omg.CORBA.Request request = _request("getVersion");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // getVersion

    /**
     * Sends setVersion with one string argument.
     */
    public void setVersion(java.lang.String inversion) {
		org.omg.CORBA.Request request = _request("setVersion");
		org.omg.CORBA.Any $inversion = request.add_in_arg();
        $inversion.insert_string(inversion);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // setVersion

    /**
     * Returns getBeginTime as a string.
     */
    public java.lang.String getBeginTime() {
		org.omg.CORBA.Request request = _request("getBeginTime");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // getBeginTime

    /**
     * Sends setBeginTime; the format is left to the server.
     */
    public void setBeginTime(java.lang.String inbeginTime) {
		org.omg.CORBA.Request request = _request("setBeginTime");
		org.omg.CORBA.Any $inbeginTime = request.add_in_arg();
        $inbeginTime.insert_string(inbeginTime);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // setBeginTime

    /**
     * Returns getEndTime as a string.
     */
    public java.lang.String getEndTime() {
		org.omg.CORBA.Request request = _request("getEndTime");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // getEndTime

    /**
     * Sends setEndTime; this side does not order it against the begin time.
     */
    public void setEndTime(java.lang.String inendTime) {
		org.omg.CORBA.Request request = _request("setEndTime");
		org.omg.CORBA.Any $inendTime = request.add_in_arg();
        $inendTime.insert_string(inendTime);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // setEndTime

    /**
     * Returns getBeginDate as a string.
     */
    public java.lang.String getBeginDate() {
		org.omg.CORBA.Request request = _request("getBeginDate");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    }// getBeginDate

    /**
     * Sends setBeginDate with one string argument.
     */
    public void setBeginDate(java.lang.String inbeginDate) {
		org.omg.CORBA.Request request = _request("setBeginDate");
		org.omg.CORBA.Any $inbeginDate = request.add_in_arg();
        $inbeginDate.insert_string(inbeginDate);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // setBeginDate

    /**
     * Returns getEndDate as a string.
     */
    public java.lang.String getEndDate() {
		org.omg.CORBA.Request request = _request("getEndDate");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    }// getEndDate

    /**
     * Sends setEndDate; begin and end values are written by separate requests, so each one takes
     * effect on its own.
     */
    public void setEndDate(java.lang.String inendDate) {
		org.omg.CORBA.Request request = _request("setEndDate");
		org.omg.CORBA.Any $inendDate = request.add_in_arg();
        $inendDate.insert_string(inendDate);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // setEndDate

    /**
     * The setter comes before its getter in this class; method order in the class has no effect on
     * what goes over the wire.
     */
    public void setRecurrencePattern(java.lang.String inRecurrencePattern) {
		org.omg.CORBA.Request request = _request("setRecurrencePattern");
		org.omg.CORBA.Any $inRecurrencePattern = request.add_in_arg();
        $inRecurrencePattern.insert_string(inRecurrencePattern);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}// setRecurrencePattern

    /**
     * Returns getRecurrencePattern as a string.
     */
    public java.lang.String getRecurrencePattern() {
		org.omg.CORBA.Request request = _request("getRecurrencePattern");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    }// getRecurrencePattern

    /**
     * Sends setDayOfWeek as a string, while the day-of-month and week-in-month values below travel
     * as doubles.
     */
    public void setDayOfWeek(java.lang.String inDayOfWeek) {
		org.omg.CORBA.Request request = _request("setDayOfWeek");
		org.omg.CORBA.Any $inDayOfWeek = request.add_in_arg();
        $inDayOfWeek.insert_string(inDayOfWeek);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}// setDayOfWeek

    /**
     * Returns getDayOfWeek as a string.
     */
    public java.lang.String getDayOfWeek() {
		org.omg.CORBA.Request request = _request("getDayOfWeek");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    }// getDayOfWeek

    /**
     * The day number travels as IDL double, so 15 is sent as 15.0; nothing here checks its range,
     * so 0 or 32 would reach the server unchanged.
     */
    public void setDayOfMonth(double inDayOfMonth) {
		org.omg.CORBA.Request request = _request("setDayOfMonth");
		org.omg.CORBA.Any $inDayOfMonth = request.add_in_arg();
        $inDayOfMonth.insert_double(inDayOfMonth);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}// setDayOfMonth

    /**
     * Returns getDayOfMonth as a double; casting 31.0 to int gives 31.
     */
    public double getDayOfMonth() {
		org.omg.CORBA.Request request = _request("getDayOfMonth");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    }// getDayOfMonth

    /**
     * Sends setWeekInMonth as a double with no local range check.
     */
    public void setWeekInMonth(double inWeekInMonth) {
		org.omg.CORBA.Request request = _request("setWeekInMonth");
		org.omg.CORBA.Any $inWeekInMonth = request.add_in_arg();
        $inWeekInMonth.insert_double(inWeekInMonth);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}// setWeekInMonth

    /**
     * Returns getWeekInMonth as a double.
     */
    public double getWeekInMonth() {
		org.omg.CORBA.Request request = _request("getWeekInMonth");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    }// getWeekInMonth

    /**
     * Sends setLastDayOfMonth as a string, unlike the numeric day-of-month setter.
     */
    public void setLastDayOfMonth(java.lang.String inLastDayOfMonth) {
		org.omg.CORBA.Request request = _request("setLastDayOfMonth");
		org.omg.CORBA.Any $inLastDayOfMonth = request.add_in_arg();
        $inLastDayOfMonth.insert_string(inLastDayOfMonth);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}// setLastDayOfMonth

    /**
     * Returns getLastDayOfMonth as a string.
     */
    public java.lang.String getLastDayOfMonth() {
		org.omg.CORBA.Request request = _request("getLastDayOfMonth");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    }// getLastDayOfMonth

    /**
     * Seven get/set pairs follow, one per weekday, all string-valued; updating all seven takes
     * fourteen requests if each is read back.
     */
    public java.lang.String getSunday() {
		org.omg.CORBA.Request request = _request("getSunday");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    }// getSunday

    /**
     * Sends setSunday with one string argument.
     */
    public void setSunday(java.lang.String inSunday) {
		org.omg.CORBA.Request request = _request("setSunday");
		org.omg.CORBA.Any $inSunday = request.add_in_arg();
        $inSunday.insert_string(inSunday);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}// setSunday

    /**
     * Returns getMonday as a string.
     */
    public java.lang.String getMonday() {
		org.omg.CORBA.Request request = _request("getMonday");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    }// getMonday

    /**
     * Sends setMonday with one string argument.
     */
    public void setMonday(java.lang.String inMonday) {
		org.omg.CORBA.Request request = _request("setMonday");
		org.omg.CORBA.Any $inMonday = request.add_in_arg();
        $inMonday.insert_string(inMonday);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}// setMonday

    /**
     * Returns getTuesday as a string.
     */
    public java.lang.String getTuesday() {
		org.omg.CORBA.Request request = _request("getTuesday");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    }// getTuesday

    /**
     * Sends setTuesday with one string argument.
     */
    public void setTuesday(java.lang.String inTuesday) {
		org.omg.CORBA.Request request = _request("setTuesday");
		org.omg.CORBA.Any $inTuesday = request.add_in_arg();
        $inTuesday.insert_string(inTuesday);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}// setTuesday

    /**
     * Returns getWednesday as a string.
     */
    public java.lang.String getWednesday() {
		org.omg.CORBA.Request request = _request("getWednesday");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    }// getWednesday

    /**
     * Sends setWednesday with one string argument.
     */
    public void setWednesday(java.lang.String inWednesday) {
		org.omg.CORBA.Request request = _request("setWednesday");
		org.omg.CORBA.Any $inWednesday = request.add_in_arg();
        $inWednesday.insert_string(inWednesday);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}// setWednesday

    /**
     * Returns getThursday as a string.
     */
    public java.lang.String getThursday() {
		org.omg.CORBA.Request request = _request("getThursday");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    }// getThursday

    /**
     * Sends setThursday with one string argument.
     */
    public void setThursday(java.lang.String inThursday) {
		org.omg.CORBA.Request request = _request("setThursday");
		org.omg.CORBA.Any $inThursday = request.add_in_arg();
        $inThursday.insert_string(inThursday);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}// setThursday

    /**
     * Returns getFriday as a string.
     */
    public java.lang.String getFriday() {
		org.omg.CORBA.Request request = _request("getFriday");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    }// getFriday

    /**
     * Sends setFriday with one string argument.
     */
    public void setFriday(java.lang.String inFriday) {
		org.omg.CORBA.Request request = _request("setFriday");
		org.omg.CORBA.Any $inFriday = request.add_in_arg();
        $inFriday.insert_string(inFriday);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}// setFriday

    /**
     * Returns getSaturday as a string.
     */
    public java.lang.String getSaturday() {
		org.omg.CORBA.Request request = _request("getSaturday");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    }// getSaturday

    /**
     * Sends setSaturday, the last weekday setter.
     */
    public void setSaturday(java.lang.String inSaturday) {
		org.omg.CORBA.Request request = _request("setSaturday");
		org.omg.CORBA.Any $inSaturday = request.add_in_arg();
        $inSaturday.insert_string(inSaturday);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

	}// setSaturday

    /**
     * Returns the getAvailabilityObjective reply as raw octets; the byte array is not decoded
     * here.
     */
    public byte[] getAvailabilityObjective() {
		org.omg.CORBA.Request request = _request("getAvailabilityObjective");
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
    }

    /**
     * Passes an object reference, not the object's state: insert_Object types the Any as a generic
     * CORBA Object reference. The server reports a double result.
     */
    public double setAvailabilityObjective(org.omg.CORBA.Object inObjective) {
		org.omg.CORBA.Request request = _request("setAvailabilityObjective");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $inObjective = request.add_in_arg();
        // insert_Object both stores the reference and sets the Any's TypeCode, so no separate type
        // needs to be declared for this argument.
        $inObjective.insert_Object(inObjective);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    }

    /**
     * Returns getThroughputObjective as an octet sequence mapped to byte[].
     */
    public byte[] getThroughputObjective() {
		org.omg.CORBA.Request request = _request("getThroughputObjective");
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
    }

    /**
     * Sends an object reference to setThroughputObjective and returns the server's double.
     */
    public double setThroughputObjective(org.omg.CORBA.Object inObjective) {
		org.omg.CORBA.Request request = _request("setThroughputObjective");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $inObjective = request.add_in_arg();
        $inObjective.insert_Object(inObjective);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    }

    /**
     * Returns getCompositeObjective as raw octets.
     */
    public byte[] getCompositeObjective() {
		org.omg.CORBA.Request request = _request("getCompositeObjective");
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
    }

    /**
     * Sends an object reference to setCompositeObjective and returns the server's double.
     */
    public double setCompositeObjective(org.omg.CORBA.Object inObjective) {
		org.omg.CORBA.Request request = _request("setCompositeObjective");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $inObjective = request.add_in_arg();
        $inObjective.insert_Object(inObjective);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    }

    /**
     * Returns getResponseTimeObjective as raw octets.
     */
    public byte[] getResponseTimeObjective() {
		org.omg.CORBA.Request request = _request("getResponseTimeObjective");
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
    }  // getResponseTimeObjective

    /**
     * Sends an object reference to setResponseTimeObjective and returns the server's double.
     */
    public double setResponseTimeObjective(org.omg.CORBA.Object inObjective) {
		org.omg.CORBA.Request request = _request("setResponseTimeObjective");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $inObjective = request.add_in_arg();
        $inObjective.insert_Object(inObjective);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    }  // setResponseTimeObjective

    /**
     * Returns getOutages as one byte array; this stub has no per-entry access.
     */
    public byte[] getOutages() {
		org.omg.CORBA.Request request = _request("getOutages");
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
    } // getOutages

    /**
     * addOutage passes the caller's reference and returns the server's double result.
     */
    public double addOutage(org.omg.CORBA.Object inOutage) {
		org.omg.CORBA.Request request = _request("addOutage");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $inOutage = request.add_in_arg();
        $inOutage.insert_Object(inOutage);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // addOutage

    /**
     * removeOutage sends a reference; any matching against stored entries happens on the server.
     */
    public double removeOutage(org.omg.CORBA.Object inOutage) {
		org.omg.CORBA.Request request = _request("removeOutage");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $inOutage = request.add_in_arg();
        $inOutage.insert_Object(inOutage);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // removeOutage

    /**
     * clearOutages takes no arguments and returns a double.
     */
    public double clearOutages() {
		org.omg.CORBA.Request request = _request("clearOutages");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // clearOutages

    /**
     * Returns the duplicate reply as bytes; nothing is copied on the client side.
     */
    public byte[] duplicate() {
		org.omg.CORBA.Request request = _request("duplicate");
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
    } // duplicate

    /**
     * The single double argument goes through insert_double before invoke, and the octet reply is
     * unpacked through OctetSeqHelper.
     */
    public byte[] duplicateCatalogObject(double forContract) {
		org.omg.CORBA.Request request = _request("duplicateCatalogObject");
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		org.omg.CORBA.Any $forContract = request.add_in_arg();
        $forContract.insert_double(forContract);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
    } // duplicateCatalogObject

    /**
     * delete is not a Java keyword, so the method can carry the wire name directly; the result is
     * a double.
     */
    public double delete() {
		org.omg.CORBA.Request request = _request("delete");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // delete

    /**
     * Sends validate with one object reference and returns a double.
     */
    public double validate(org.omg.CORBA.Object inLog) {
		org.omg.CORBA.Request request = _request("validate");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $inLog = request.add_in_arg();
        $inLog.insert_Object(inLog);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // validate

    /**
     * generatePDBFormulas takes no arguments and returns a double.
     */
    public double generatePDBFormulas() {
		org.omg.CORBA.Request request = _request("generatePDBFormulas");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // generatePDBFormulas

    /**
     * purgeDataStats sends a reference and reads no result, so a thrown exception is its only
     * outcome signal.
     */
    public void purgeDataStats(org.omg.CORBA.Object inLog) {
		org.omg.CORBA.Request request = _request("purgeDataStats");
		org.omg.CORBA.Any $inLog = request.add_in_arg();
        $inLog.insert_Object(inLog);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // purgeDataStats

    /**
     * purgePDBTable sends a reference and returns a double.
     */
    public double purgePDBTable(org.omg.CORBA.Object inLog) {
		org.omg.CORBA.Request request = _request("purgePDBTable");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $inLog = request.add_in_arg();
        $inLog.insert_Object(inLog);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // purgePDBTable

    /**
     * prepareNodeForRefresh sends a reference and returns a double.
     */
    public double prepareNodeForRefresh(org.omg.CORBA.Object inLog) {
		org.omg.CORBA.Request request = _request("prepareNodeForRefresh");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $inLog = request.add_in_arg();
        $inLog.insert_Object(inLog);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // prepareNodeForRefresh

    /**
     * updatePDBTableLabel takes no arguments and returns a double.
     */
    public double updatePDBTableLabel() {
		org.omg.CORBA.Request request = _request("updatePDBTableLabel");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // updatePDBTableLabel

    /**
     * generateOutageCode sends a reference and returns nothing.
     */
    public void generateOutageCode(org.omg.CORBA.Object inLog) {
		org.omg.CORBA.Request request = _request("generateOutageCode");
		org.omg.CORBA.Any $inLog = request.add_in_arg();
        $inLog.insert_Object(inLog);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // generateOutageCode

    /**
     * No arguments and no return type, so the only observable result is whether an exception is
     * raised.
     */
    public void includeRollupCommonPart3() {
		org.omg.CORBA.Request request = _request("includeRollupCommonPart3");
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    }

    /**
     * Two arguments of different kinds, an object reference then a string, are appended in that
     * order to match the remote signature.
     */
    public double Rollup(org.omg.CORBA.Object inLog, java.lang.String inLib) {
		org.omg.CORBA.Request request = _request("Rollup");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		// The reference is appended first, so it occupies the first parameter position on the
		// server.
		org.omg.CORBA.Any $inLog = request.add_in_arg();
        $inLog.insert_Object(inLog);
		// The string is appended second; reordering these blocks would send each value into the
		// other's slot.
		org.omg.CORBA.Any $inLib = request.add_in_arg();
        $inLib.insert_string(inLib);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    }

    /**
     * Returns getSynchAction as a string.
     */
    public java.lang.String getSynchAction() {
		org.omg.CORBA.Request request = _request("getSynchAction");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    }

    /**
     * clearSynchAction takes no arguments and returns nothing.
     */
    public void clearSynchAction() {
		org.omg.CORBA.Request request = _request("clearSynchAction");
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    }

    /**
     * synch sends one object reference and returns a double.
     */
    public double synch(org.omg.CORBA.Object inLog) {
		org.omg.CORBA.Request request = _request("synch");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $inLog = request.add_in_arg();
        $inLog.insert_Object(inLog);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    }

    /**
     * Returns getName as a string.
     */
    public java.lang.String getName() {
		org.omg.CORBA.Request request = _request("getName");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // getName

    /**
     * Sends setName with one string argument.
     */
    public void setName(java.lang.String inName) {
		org.omg.CORBA.Request request = _request("setName");
		org.omg.CORBA.Any $inName = request.add_in_arg();
        $inName.insert_string(inName);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // setName

    /**
     * Returns getNotes as a string.
     */
    public java.lang.String getNotes() {
		org.omg.CORBA.Request request = _request("getNotes");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // getNotes

    /**
     * Sends setNotes with one string argument.
     */
    public void setNotes(java.lang.String innotes) {
		org.omg.CORBA.Request request = _request("setNotes");
		org.omg.CORBA.Any $innotes = request.add_in_arg();
        $innotes.insert_string(innotes);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // setNotes

    /**
     * Action comes first and description second, matching the remote parameter order.
     */
    public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription) {
		org.omg.CORBA.Request request = _request("submitLogEntry");
		org.omg.CORBA.Any $inAction = request.add_in_arg();
        $inAction.insert_string(inAction);
		org.omg.CORBA.Any $inDescription = request.add_in_arg();
        $inDescription.insert_string(inDescription);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // submitLogEntry

    /**
     * Returns the list reply as raw octets.
     */
    public byte[] list() {
		org.omg.CORBA.Request request = _request("list");
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
    }

    /**
     * Returns getURLs as raw octets.
     */
    public byte[] getURLs() {
		org.omg.CORBA.Request request = _request("getURLs");
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
    }

    /**
     * addURL sends a reference and returns a double.
     */
    public double addURL(org.omg.CORBA.Object inURL) {
		org.omg.CORBA.Request request = _request("addURL");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $inURL = request.add_in_arg();
        $inURL.insert_Object(inURL);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // addURL

    /**
     * removeURL sends a reference and returns a double.
     */
    public double removeURL(org.omg.CORBA.Object inURL) {
		org.omg.CORBA.Request request = _request("removeURL");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $inURL = request.add_in_arg();
        $inURL.insert_Object(inURL);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // removeURL

    /**
     * clearURLs takes no arguments and returns a double.
     */
    public double clearURLs() {
		org.omg.CORBA.Request request = _request("clearURLs");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // clearURLs

    /**
     * idx travels as a double, so index 3 is sent as 3.0; the reply is an octet sequence.
     */
    public byte[] load(double idx) {
		org.omg.CORBA.Request request = _request("load");
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		org.omg.CORBA.Any $idx = request.add_in_arg();
        $idx.insert_double(idx);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
    }

    /**
     * Two doubles go in parameter order, idx first and dsid second; with idx 2 and dsid 9 the
     * server receives 2.0 then 9.0.
     */
    public double loadKeepOpen(double idx, double dsid) {
		org.omg.CORBA.Request request = _request("loadKeepOpen");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		// First argument position: idx.
		org.omg.CORBA.Any $idx = request.add_in_arg();
        $idx.insert_double(idx);
		// Second argument position: dsid.
		org.omg.CORBA.Any $dsid = request.add_in_arg();
        $dsid.insert_double(dsid);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}
		return request.return_value().extract_double();
    }   // loadKeepOpen

    /**
     * Returns getParent as raw octets.
     */
    public byte[] getParent() {
		org.omg.CORBA.Request request = _request("getParent");
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
    }

    /**
     * addParent sends a reference and reads no result.
     */
    public void addParent(org.omg.CORBA.Object inParent) {
		org.omg.CORBA.Request request = _request("addParent");
		org.omg.CORBA.Any $inParent = request.add_in_arg();
        $inParent.insert_Object(inParent);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // addParent

    /**
     * removeParent sends a reference and reads no result.
     */
    public void removeParent(org.omg.CORBA.Object inParent) {
		org.omg.CORBA.Request request = _request("removeParent");
		org.omg.CORBA.Any $inParent = request.add_in_arg();
        $inParent.insert_Object(inParent);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // removeParent

    /**
     * Returns getID as a double; integers up to 2^53 convert back to an integer without loss.
     */
    public double getID() {
		org.omg.CORBA.Request request = _request("getID");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    }

    /**
     * refresh takes no arguments and returns a double.
     */
    public double refresh() {
		org.omg.CORBA.Request request = _request("refresh");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    }

    /**
     * refreshParents takes no arguments and returns a double.
     */
    public double refreshParents() {
		org.omg.CORBA.Request request = _request("refreshParents");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // refreshParents

    /**
     * Returns getModuser as a string.
     */
    public java.lang.String getModuser() {
		org.omg.CORBA.Request request = _request("getModuser");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // getModuser

    /**
     * The flag travels as a double; which values the server accepts is not checked here.
     */
    public double saveWithAuditLogFlag(double auditLogFlag) {
		org.omg.CORBA.Request request = _request("saveWithAuditLogFlag");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $auditLogFlag = request.add_in_arg();
		$auditLogFlag.insert_double(auditLogFlag);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // saveWithAuditLogFlag

    /**
     * save takes no arguments and returns a double.
     */
    public double save() {
		org.omg.CORBA.Request request = _request("save");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // save

    /**
     * forceSave is a separate remote operation from save, with the same shape: no arguments and a
     * double result.
     */
    public double forceSave() {
		org.omg.CORBA.Request request = _request("forceSave");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // forceSave

    /**
     * getDeleteFlag returns a string, not a boolean.
     */
    public java.lang.String getDeleteFlag() {
		org.omg.CORBA.Request request = _request("getDeleteFlag");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // getDeleteFlag

    /**
     * Returns getCreated as a string.
     */
    public java.lang.String getCreated() {
		org.omg.CORBA.Request request = _request("getCreated");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // getCreated

    /**
     * Returns getModified as a string.
     */
    public java.lang.String getModified() {
		org.omg.CORBA.Request request = _request("getModified");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // getModified

    /**
     * Returns getDeleted as a string.
     */
    public java.lang.String getDeleted() {
		org.omg.CORBA.Request request = _request("getDeleted");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // getDeleted

    /**
     * Returns getSasSupplied as a string.
     */
    public java.lang.String getSasSupplied() {
		org.omg.CORBA.Request request = _request("getSasSupplied");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_string();
    } // getSasSupplied

    /**
     * Sends setSasSupplied with one string argument.
     */
    public void setSasSupplied(java.lang.String inSasSupplied) {
		org.omg.CORBA.Request request = _request("setSasSupplied");
		org.omg.CORBA.Any $inSasSupplied = request.add_in_arg();
        $inSasSupplied.insert_string(inSasSupplied);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // setSasSupplied

    /**
     * Returns getUpdateCount as a double.
     */
    public double getUpdateCount() {
		org.omg.CORBA.Request request = _request("getUpdateCount");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // getUpdateCount

    /**
     * Returns getMasterId as a double.
     */
    public double getMasterId() {
		org.omg.CORBA.Request request = _request("getMasterId");
		request.set_return_type(((org.omg.CORBA.ORB)_orb()).get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

		return request.return_value().extract_double();
    } // getMasterId

    /**
     * Sends setMasterId as a double, so an int argument widens before it is inserted.
     */
    public void setMasterId(double inMasterId) {
		org.omg.CORBA.Request request = _request("setMasterId");
		org.omg.CORBA.Any $inMasterId = request.add_in_arg();
        $inMasterId.insert_double(inMasterId);
		request.invoke();
		java.lang.Exception ex = request.env().exception();
		if (ex != null) {
	        throw (org.omg.CORBA.SystemException)ex;
		}

    } // setMasterId

    /**
     * Built once when the class is initialised from the helper's repository ID; _ids returns this
     * same array on every call.
     */
    private static String[] __ids = { MEASURABLENODEInterfaceHelper.id() };
}
