/*
 * Exposes one outage record's attributes and persistence operations to remote CORBA clients
 * through the dynamic skeleton interface, so incoming requests are decoded by hand rather than by
 * typed stubs. A static table, filled once when the class loads, maps each operation name to a
 * small integer. invoke looks up the request's operation, and the matching switch case builds a
 * typed argument list and lets the ORB fill it. It then calls the abstract interface method that a
 * subclass supplies and wraps any return value in an Any for the reply. Operations that return
 * nothing get no result set.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.outage;

/**
 * Concrete servants extend this class and implement the OUTAGEInterface methods; every case in
 * invoke calls them through this, so the subclass's bodies run. Methods such as _orb() depend on
 * the servant being connected to an ORB, so invoke works only after that connection exists.
 */
public abstract class _OUTAGEInterfaceImplBase extends org.omg.CORBA.DynamicImplementation implements OUTAGEInterface {
	// Type strings for this class and its superclases
	private static String[] __ids = {
		OUTAGEInterfaceHelper.id()
	};

	/**
	 * The ORB reads these repository ids to decide which interface the servant supports; with a
	 * single id, only OUTAGEInterface is claimed. The static array itself is returned, so every
	 * servant instance shares it.
	 */
	public String[] _ids() { return __ids; }

	/**
	 * Keys are the exact, case-sensitive operation names clients send, and values are the case
	 * labels in invoke. The table is written only in the static block below and read afterwards,
	 * and Hashtable synchronizes its methods, so concurrent requests can look names up at the same
	 * time.
	 */
	private static java.util.Hashtable _methodTable = new java.util.Hashtable();

	static {
		// The numbers run without gaps from 0 to 78, one per operation, and each must equal the
		// label of the switch case that decodes that operation. To add an operation, add both a
		// name here and a case with the same number. A number without a case falls to the empty
		// default branch and returns no result.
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
		// The next four names handle the outage's exception entries: the getter returns an octet
		// sequence, add and remove take an object reference and return a double, and clear takes
		// nothing and returns nothing.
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
		// From here on, the names cover logging, listing, URLs, copying, deletion, loading and
		// parent links; their cases follow the same argument and result patterns as the attribute
		// accessors above.
		_methodTable.put("submitLogEntry", new java.lang.Integer(50));
		_methodTable.put("list", new java.lang.Integer(51));
		_methodTable.put("getURLs", new java.lang.Integer(52));
		_methodTable.put("addURL", new java.lang.Integer(53));
		_methodTable.put("removeURL", new java.lang.Integer(54));
		_methodTable.put("clearURLs", new java.lang.Integer(55));
		// Entries 56 to 78 cover the general record lifecycle (duplicate, delete, load, save,
		// refresh) and bookkeeping values such as the update count and master id, rather than
		// outage-specific fields.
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
		// saveWithAuditLogFlag, save and forceSave are three separate operations with their own
		// numbers 67, 68 and 69, so a client must send the exact name of the variant it wants.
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
		_methodTable.put("setMasterId", new java.lang.Integer(78));
	}

	// Dispatcher method
	public void invoke(org.omg.CORBA.ServerRequest _request) {
		// The operation name is matched against the table exactly. For example, a request for
		// "getName" yields 46, and case 46 calls getName and returns its string.
		java.lang.Integer _method = (java.lang.Integer) _methodTable.get(_request.operation());
		// A null lookup means the name is not in the table, for example a misspelled or
		// differently cased operation. This check happens before any arguments are read from the
		// request.
		if (_method == null) {
			// The CORBA system exception carries the unknown operation name as its message and
			// leaves invoke before any result is set.
			throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
		}
		// Each case follows the same order. It creates Any holders with their type codes, adds
		// them to the list in parameter order and hands the list to the request. Only after that
		// does it extract the values, call the implementation and set the result.
		switch (_method.intValue()) {
			case 0 : {
			// The list starts empty and grows with add_value. Cases without parameters still pass
			// an empty list to arguments, because the dynamic skeleton requires that call before a
			// result can be set.
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			// The Any is created without a value; it only receives one when the request's
			// arguments are unmarshalled into it.
			org.omg.CORBA.Any $dsid = _orb().create_any();
			// Setting the type code tells the ORB how to decode the incoming value. Here it is an
			// IDL double, which matches the Java double parameter of saveValues.
			$dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			// ARG_IN marks this as an input-only parameter, so nothing is written back to the
			// client through it. The name "dsid" is only a label; unmarshalling follows the order
			// of the entries in the list.
			_params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value); 
			// After this call the ORB has filled each Any in the list from the request body.
			// Extracting before this point would find no value.
			_request.arguments(_params);
			// The value extracted from the now-filled Any is passed straight to the
			// implementation. If the method throws, the exception leaves invoke before set_result.
			double _result = this.saveValues($dsid.extract_double());
			// The double return value is wrapped in a fresh Any so that the reply carries an IDL
			// double.
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			// Each case returns straight away, so control never falls through into the next case.
			return;
			}
			case 1 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inNode = _orb().create_any();
			// tk_objref declares the parameter as a generic object reference. extract_Object gives
			// an org.omg.CORBA.Object, which is passed to setOwningNode as it is.
			$inNode.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inNode", $inNode, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			// setOwningNode returns nothing, so no set_result call follows, and the reply carries
			// no return value.
			this.setOwningNode($inNode.extract_Object());
			return;
			}
			case 2 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// The byte array is returned as an IDL octet sequence. It needs the sequence helper to
			// insert it, because Any has no built-in insert method for byte arrays.
			byte[] _result = this.getOwningNode();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			// The helper writes both the sequence type code and the bytes into the Any, so the
			// client sees the octet sequence type rather than a generic array.
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
			_request.set_result(_resultAny);
			return;
			}
			case 3 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// String getters such as this one use insert_string, which gives the Any the IDL
			// string type.
			String _result = this.getOwningNodeType();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 4 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getReason();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			// Setter cases with one string follow the same pattern: one tk_string Any named after
			// the IDL parameter, filled by arguments, then extracted with extract_string.
			case 5 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inReason = _orb().create_any();
			$inReason.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inReason", $inReason, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			// The extracted string is handed to setReason unchanged. Nothing in this method checks
			// for empty strings or validates them.
			this.setReason($inReason.extract_string());
			return;
			}
			case 6 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// Although the name suggests a flag, getActive travels as an IDL string. The client
			// gets whatever text the implementation returns.
			String _result = this.getActive();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 7 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inactive = _orb().create_any();
			$inactive.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inactive", $inactive, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setActive($inactive.extract_string());
			return;
			}
			case 8 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getBeginTime();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 9 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inbeginTime = _orb().create_any();
			$inbeginTime.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inbeginTime", $inbeginTime, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			// Begin and end times and dates (cases 8 to 15) are all exchanged as strings, so any
			// format rules belong to the implementation, not to this dispatcher.
			this.setBeginTime($inbeginTime.extract_string());
			return;
			}
			case 10 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getEndTime();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 11 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inendTime = _orb().create_any();
			$inendTime.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inendTime", $inendTime, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setEndTime($inendTime.extract_string());
			return;
			}
			case 12 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getBeginDate();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 13 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inbeginDate = _orb().create_any();
			$inbeginDate.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inbeginDate", $inbeginDate, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setBeginDate($inbeginDate.extract_string());
			return;
			}
			case 14 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getEndDate();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 15 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inendDate = _orb().create_any();
			$inendDate.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inendDate", $inendDate, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setEndDate($inendDate.extract_string());
			return;
			}
			case 16 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getType();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 17 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $intype = _orb().create_any();
			$intype.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("intype", $intype, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setType($intype.extract_string());
			return;
			}
			case 18 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inRecurrencePattern = _orb().create_any();
			$inRecurrencePattern.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inRecurrencePattern", $inRecurrencePattern, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setRecurrencePattern($inRecurrencePattern.extract_string());
			return;
			}
			case 19 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getRecurrencePattern();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 20 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inDayOfWeek = _orb().create_any();
			$inDayOfWeek.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inDayOfWeek", $inDayOfWeek, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setDayOfWeek($inDayOfWeek.extract_string());
			return;
			}
			case 21 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getDayOfWeek();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 22 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inDayOfMonth = _orb().create_any();
			// The day of month arrives as an IDL double rather than an integer type, so the client
			// must send a double for the request to decode.
			$inDayOfMonth.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("inDayOfMonth", $inDayOfMonth, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setDayOfMonth($inDayOfMonth.extract_double());
			return;
			}
			case 23 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// Getters for numeric fields return double and use insert_double, which mirrors the
			// double setters in cases 22 and 24.
			double _result = this.getDayOfMonth();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 24 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inWeekInMonth = _orb().create_any();
			$inWeekInMonth.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("inWeekInMonth", $inWeekInMonth, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setWeekInMonth($inWeekInMonth.extract_double());
			return;
			}
			case 25 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			double _result = this.getWeekInMonth();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 26 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inLastDayOfMonth = _orb().create_any();
			$inLastDayOfMonth.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inLastDayOfMonth", $inLastDayOfMonth, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			// The last-day-of-month value is a string, unlike day of month and week in month,
			// which are doubles.
			this.setLastDayOfMonth($inLastDayOfMonth.extract_string());
			return;
			}
			case 27 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getLastDayOfMonth();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 28 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// The outage exceptions come back as one octet sequence rather than as object
			// references, so the client must decode the bytes itself.
			byte[] _result = this.getOutageExceptions();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
			_request.set_result(_resultAny);
			return;
			}
			case 29 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inOutageException = _orb().create_any();
			$inOutageException.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inOutageException", $inOutageException, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			// Adding an exception takes an object reference and returns a double status from the
			// implementation, which is passed back unchanged.
			double _result = this.addOutageException($inOutageException.extract_Object());
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 30 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inOutageException = _orb().create_any();
			$inOutageException.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inOutageException", $inOutageException, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			// Removal uses the same object reference parameter type and double return as the add
			// case above it.
			double _result = this.removeOutageException($inOutageException.extract_Object());
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 31 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// clearOutageExceptions has no parameters and no return value. The empty argument list
			// is still registered so that the request is handled correctly.
			this.clearOutageExceptions();
			return;
			}
			case 32 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// Each day-of-week getter and setter pair (cases 32 to 45) exchanges a single string
			// per day, with the getter before the setter in numbering.
			String _result = this.getSunday();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 33 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inSunday = _orb().create_any();
			$inSunday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inSunday", $inSunday, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setSunday($inSunday.extract_string());
			return;
			}
			case 34 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getMonday();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 35 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inMonday = _orb().create_any();
			$inMonday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inMonday", $inMonday, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setMonday($inMonday.extract_string());
			return;
			}
			case 36 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getTuesday();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 37 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inTuesday = _orb().create_any();
			$inTuesday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inTuesday", $inTuesday, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setTuesday($inTuesday.extract_string());
			return;
			}
			case 38 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getWednesday();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 39 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inWednesday = _orb().create_any();
			$inWednesday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inWednesday", $inWednesday, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setWednesday($inWednesday.extract_string());
			return;
			}
			case 40 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getThursday();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 41 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inThursday = _orb().create_any();
			$inThursday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inThursday", $inThursday, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setThursday($inThursday.extract_string());
			return;
			}
			case 42 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getFriday();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 43 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inFriday = _orb().create_any();
			$inFriday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inFriday", $inFriday, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setFriday($inFriday.extract_string());
			return;
			}
			case 44 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getSaturday();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 45 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inSaturday = _orb().create_any();
			$inSaturday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inSaturday", $inSaturday, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setSaturday($inSaturday.extract_string());
			return;
			}
			case 46 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// getName and setName follow the plain string accessor pattern, numbered 46 and 47.
			String _result = this.getName();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 47 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inName = _orb().create_any();
			$inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setName($inName.extract_string());
			return;
			}
			case 48 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getNotes();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 49 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $innotes = _orb().create_any();
			$innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			// The notes text is passed through whole; the dispatcher applies no length limit of
			// its own.
			this.setNotes($innotes.extract_string());
			return;
			}
			case 50 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			// submitLogEntry takes two string parameters, and their Anys must be added in
			// declaration order because unmarshalling is positional. Swapping these two add_value
			// calls would put the action text into the description and the description into the
			// action.
			org.omg.CORBA.Any $inAction = _orb().create_any();
			$inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value); 
			org.omg.CORBA.Any $inDescription = _orb().create_any();
			$inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			// The two extractions run only after arguments has filled both Anys. The method
			// returns nothing, so no result is set.
			this.submitLogEntry($inAction.extract_string(),$inDescription.extract_string());
			return;
			}
			case 51 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// list returns its data as an octet sequence, the same reply form used by
			// getOwningNode, getURLs, duplicate, load and getParent.
			byte[] _result = this.list();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
			_request.set_result(_resultAny);
			return;
			}
			case 52 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			byte[] _result = this.getURLs();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
			_request.set_result(_resultAny);
			return;
			}
			case 53 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inURL = _orb().create_any();
			$inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			// addURL takes an object reference and returns a double, following the outage
			// exception add case in case 29.
			double _result = this.addURL($inURL.extract_Object());
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 54 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inURL = _orb().create_any();
			$inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			double _result = this.removeURL($inURL.extract_Object());
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 55 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// clearURLs returns a double, unlike clearOutageExceptions, which returns nothing, so
			// its reply does carry a result.
			double _result = this.clearURLs();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 56 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// duplicate takes no arguments and returns its result as an octet sequence, not as a
			// new object reference.
			byte[] _result = this.duplicate();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
			_request.set_result(_resultAny);
			return;
			}
			case 57 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// delete returns a double, which is inserted into the reply Any as it stands.
			double _result = this.delete();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 58 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $idx = _orb().create_any();
			// The load index arrives as an IDL double, so a whole-number index such as 3 must be
			// sent as 3.0.
			$idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			// The byte array that load returns goes into the reply through the octet sequence
			// helper.
			byte[] _result = this.load($idx.extract_double());
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
			_request.set_result(_resultAny);
			return;
			}
			case 59 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $idx = _orb().create_any();
			// loadKeepOpen has two double inputs, idx and then dsid. They are unmarshalled in the
			// order added here, so a request with idx 2.0 and dsid 7.0 produces loadKeepOpen(2.0,
			// 7.0).
			$idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value); 
			org.omg.CORBA.Any $dsid = _orb().create_any();
			$dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			// Both Anys are read only after arguments has filled them, and the double result goes
			// back as an IDL double.
			double _result = this.loadKeepOpen($idx.extract_double(),$dsid.extract_double());
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 60 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// getParent returns its data as an octet sequence rather than as an object reference.
			byte[] _result = this.getParent();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
			_request.set_result(_resultAny);
			return;
			}
			case 61 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inParent = _orb().create_any();
			$inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			// addParent and removeParent take an object reference and return nothing, so neither
			// sets a result.
			this.addParent($inParent.extract_Object());
			return;
			}
			case 62 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inParent = _orb().create_any();
			$inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.removeParent($inParent.extract_Object());
			return;
			}
			case 63 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// The record id is a double on the wire, like the other numeric ids in this interface.
			double _result = this.getID();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 64 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// refresh and refreshParents take no arguments and each returns a double status.
			double _result = this.refresh();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 65 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			double _result = this.refreshParents();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 66 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getModuser();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 67 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
			// The audit flag is a double, not a boolean, so the client sends a numeric value. The
			// dispatcher passes it through without interpreting it.
			$auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			double _result = this.saveWithAuditLogFlag($auditLogFlag.extract_double());
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 68 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// save and forceSave share the no-argument, double-result pattern; their only
			// difference here is the operation name and number.
			double _result = this.save();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 69 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			double _result = this.forceSave();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 70 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// The delete flag and the created, modified and deleted values (cases 70 to 73) are
			// all returned as strings with no conversion.
			String _result = this.getDeleteFlag();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 71 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getCreated();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 72 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getModified();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 73 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getDeleted();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 74 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getSasSupplied();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 75 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
			// The setter takes a single string, matching the string that the getter in case 74
			// returns.
			$inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			this.setSasSupplied($inSasSupplied.extract_string());
			return;
			}
			case 76 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// The update count comes back as a double, inserted into the reply Any as it stands.
			double _result = this.getUpdateCount();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 77 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// The master id getter and setter both use doubles; the setter in case 78 returns
			// nothing.
			double _result = this.getMasterId();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
			}
			case 78 : {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inMasterId = _orb().create_any();
			$inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value); 
			_request.arguments(_params);
			// Like the other setters, this case sets no result after the call, so the reply has no
			// return value.
			this.setMasterId($inMasterId.extract_double());
			return;
			}
			// Every value in the table has a matching case, so this branch runs only if the table
			// and the switch are changed without keeping their numbers aligned.
			default :
				return;
		}
	}
}
