/*
 * Receives remote calls on the SERVICEInterface through the CORBA Dynamic Skeleton Interface and
 * hands each one to the matching abstract method that a concrete subclass supplies. When the class
 * loads, a static table maps each operation name a client can send to an integer, and invoke
 * switches on that integer. Every branch follows one order: build an empty argument list, add one
 * typed Any per input parameter, pass the list to the request so the ORB fills it, read the values
 * out, call the implementation, and wrap any return value in a new Any for the reply. Strings,
 * doubles, object references and octet sequences are the only types that cross this boundary in
 * either direction.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.service;

import java.util.Hashtable;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/**
 * Abstract, so a subclass must implement every SERVICEInterface method that the branches below
 * call. An instance can answer requests only once it is connected to an ORB, because every branch
 * calls _orb() to create its argument list and Anys.
 */
public abstract class _SERVICEInterfaceImplBase extends DynamicImplementation
        implements SERVICEInterface {
    /**
     * Holds the single repository id this servant claims, taken from the helper. _ids returns this
     * same static array to every caller, so all instances share it, and changing an element in
     * place would change the identity of every instance.
     */
    private static String[] __ids = {SERVICEInterfaceHelper.id()};

    /**
     * Maps each operation name, spelled exactly as it arrives in the request, to the case number
     * that invoke switches on. The static block below fills it once at class load, and afterwards
     * it is only read. Keys are case-sensitive, so a request for "rollup" would not find the
     * "Rollup" entry.
     */
    private static Hashtable _methodTable = new Hashtable();

    static {
        // Attribute accessors are keyed by the IDL naming rule that prefixes the attribute name
        // with _get_ or _set_, which is why ROLLUP_THIS_NODE takes two numbers, 0 for reading and
        // 1 for writing.
        _methodTable.put("_get_ROLLUP_THIS_NODE", new Integer(0));
        _methodTable.put("_set_ROLLUP_THIS_NODE", new Integer(1));
        _methodTable.put("_get_CHANGED_START_OF_WEEK", new Integer(2));
        _methodTable.put("_set_CHANGED_START_OF_WEEK", new Integer(3));
        _methodTable.put("_get_CHANGED_TABLE_LABEL", new Integer(4));
        _methodTable.put("_set_CHANGED_TABLE_LABEL", new Integer(5));
        _methodTable.put("_get_CHANGED_SCORE_CALCULATION", new Integer(6));
        _methodTable.put("_set_CHANGED_SCORE_CALCULATION", new Integer(7));
        _methodTable.put("_get_CHANGED_TARGET_CALCULATION", new Integer(8));
        _methodTable.put("_set_CHANGED_TARGET_CALCULATION", new Integer(9));
        _methodTable.put("_get_CHANGED_COMPOSITE_CALCULATION", new Integer(10));
        _methodTable.put("_set_CHANGED_COMPOSITE_CALCULATION", new Integer(11));
        _methodTable.put("_get_CHANGED_OUTAGES_POST_FACTO", new Integer(12));
        _methodTable.put("_set_CHANGED_OUTAGES_POST_FACTO", new Integer(13));
        _methodTable.put("_get_CHANGED_CUSTOM_CODE", new Integer(14));
        _methodTable.put("_set_CHANGED_CUSTOM_CODE", new Integer(15));
        _methodTable.put("_get_CHANGED_CALCULATION_METHOD", new Integer(16));
        _methodTable.put("_set_CHANGED_CALCULATION_METHOD", new Integer(17));
        _methodTable.put("_get_CHANGED_NODE_NAME", new Integer(18));
        _methodTable.put("_set_CHANGED_NODE_NAME", new Integer(19));
        // Plain operations keep their IDL names without a prefix. Each number must equal the case
        // label that handles that operation. If two names shared a number, both would run one
        // branch, and a name put twice would keep only its last number.
        _methodTable.put("saveValues", new Integer(20));
        _methodTable.put("putInContract", new Integer(21));
        _methodTable.put("getIsInCatalog", new Integer(22));
        _methodTable.put("getShowContact", new Integer(23));
        _methodTable.put("setShowContact", new Integer(24));
        _methodTable.put("getContact", new Integer(25));
        _methodTable.put("setContact", new Integer(26));
        _methodTable.put("removeContact", new Integer(27));
        _methodTable.put("getComponents", new Integer(28));
        _methodTable.put("addComponent", new Integer(29));
        _methodTable.put("getServices", new Integer(30));
        _methodTable.put("getChildren", new Integer(31));
        _methodTable.put("addService", new Integer(32));
        _methodTable.put("removeService", new Integer(33));
        _methodTable.put("removeComponent", new Integer(34));
        _methodTable.put("duplicateCatalogObject", new Integer(35));
        _methodTable.put("duplicateToContractDomain", new Integer(36));
        _methodTable.put("delete", new Integer(37));
        _methodTable.put("createPDBTable", new Integer(38));
        _methodTable.put("registerSynchAction", new Integer(39));
        _methodTable.put("registerSynchActionPerObjective", new Integer(40));
        _methodTable.put("getNodeType", new Integer(41));
        _methodTable.put("getOutageCode", new Integer(42));
        _methodTable.put("getTableName", new Integer(43));
        _methodTable.put("setTableName", new Integer(44));
        _methodTable.put("getEarliestDataDatetime", new Integer(45));
        _methodTable.put("setEarliestDataDatetime", new Integer(46));
        _methodTable.put("getLatestDataDatetime", new Integer(47));
        _methodTable.put("setLatestDataDatetime", new Integer(48));
        _methodTable.put("getEffectiveDate", new Integer(49));
        _methodTable.put("setEffectiveDate", new Integer(50));
        _methodTable.put("getExpirationDate", new Integer(51));
        _methodTable.put("setExpirationDate", new Integer(52));
        _methodTable.put("getExternalFlag", new Integer(53));
        _methodTable.put("setExternalFlag", new Integer(54));
        _methodTable.put("getAvailSLOId", new Integer(55));
        _methodTable.put("setAvailSLOId", new Integer(56));
        _methodTable.put("getCompSLOId", new Integer(57));
        _methodTable.put("setCompSLOId", new Integer(58));
        _methodTable.put("getRespSLOId", new Integer(59));
        _methodTable.put("setRespSLOId", new Integer(60));
        _methodTable.put("getThruSLOId", new Integer(61));
        _methodTable.put("setThruSLOId", new Integer(62));
        _methodTable.put("getVersion", new Integer(63));
        _methodTable.put("setVersion", new Integer(64));
        _methodTable.put("getBeginTime", new Integer(65));
        _methodTable.put("setBeginTime", new Integer(66));
        _methodTable.put("getEndTime", new Integer(67));
        _methodTable.put("setEndTime", new Integer(68));
        _methodTable.put("getBeginDate", new Integer(69));
        _methodTable.put("setBeginDate", new Integer(70));
        _methodTable.put("getEndDate", new Integer(71));
        _methodTable.put("setEndDate", new Integer(72));
        // In this stretch the setter comes before the getter, unlike the pairs around it. Order in
        // the table has no effect on dispatch; all that counts is that each name maps to the case
        // written for it.
        _methodTable.put("setRecurrencePattern", new Integer(73));
        _methodTable.put("getRecurrencePattern", new Integer(74));
        _methodTable.put("setDayOfWeek", new Integer(75));
        _methodTable.put("getDayOfWeek", new Integer(76));
        _methodTable.put("setDayOfMonth", new Integer(77));
        _methodTable.put("getDayOfMonth", new Integer(78));
        _methodTable.put("setWeekInMonth", new Integer(79));
        _methodTable.put("getWeekInMonth", new Integer(80));
        _methodTable.put("setLastDayOfMonth", new Integer(81));
        _methodTable.put("getLastDayOfMonth", new Integer(82));
        _methodTable.put("getSunday", new Integer(83));
        _methodTable.put("setSunday", new Integer(84));
        _methodTable.put("getMonday", new Integer(85));
        _methodTable.put("setMonday", new Integer(86));
        _methodTable.put("getTuesday", new Integer(87));
        _methodTable.put("setTuesday", new Integer(88));
        _methodTable.put("getWednesday", new Integer(89));
        _methodTable.put("setWednesday", new Integer(90));
        _methodTable.put("getThursday", new Integer(91));
        _methodTable.put("setThursday", new Integer(92));
        _methodTable.put("getFriday", new Integer(93));
        _methodTable.put("setFriday", new Integer(94));
        _methodTable.put("getSaturday", new Integer(95));
        _methodTable.put("setSaturday", new Integer(96));
        _methodTable.put("getAvailabilityObjective", new Integer(97));
        _methodTable.put("setAvailabilityObjective", new Integer(98));
        _methodTable.put("getThroughputObjective", new Integer(99));
        _methodTable.put("setThroughputObjective", new Integer(100));
        _methodTable.put("getCompositeObjective", new Integer(101));
        _methodTable.put("setCompositeObjective", new Integer(102));
        _methodTable.put("getResponseTimeObjective", new Integer(103));
        _methodTable.put("setResponseTimeObjective", new Integer(104));
        _methodTable.put("getOutages", new Integer(105));
        _methodTable.put("addOutage", new Integer(106));
        _methodTable.put("removeOutage", new Integer(107));
        _methodTable.put("clearOutages", new Integer(108));
        _methodTable.put("duplicate", new Integer(109));
        _methodTable.put("validate", new Integer(110));
        _methodTable.put("generatePDBFormulas", new Integer(111));
        _methodTable.put("purgeDataStats", new Integer(112));
        _methodTable.put("purgePDBTable", new Integer(113));
        _methodTable.put("prepareNodeForRefresh", new Integer(114));
        _methodTable.put("updatePDBTableLabel", new Integer(115));
        _methodTable.put("generateOutageCode", new Integer(116));
        _methodTable.put("includeRollupCommonPart3", new Integer(117));
        _methodTable.put("Rollup", new Integer(118));
        _methodTable.put("getSynchAction", new Integer(119));
        _methodTable.put("clearSynchAction", new Integer(120));
        _methodTable.put("synch", new Integer(121));
        _methodTable.put("getName", new Integer(122));
        _methodTable.put("setName", new Integer(123));
        _methodTable.put("getNotes", new Integer(124));
        _methodTable.put("setNotes", new Integer(125));
        _methodTable.put("submitLogEntry", new Integer(126));
        _methodTable.put("list", new Integer(127));
        _methodTable.put("getURLs", new Integer(128));
        _methodTable.put("addURL", new Integer(129));
        _methodTable.put("removeURL", new Integer(130));
        _methodTable.put("clearURLs", new Integer(131));
        _methodTable.put("load", new Integer(132));
        _methodTable.put("loadKeepOpen", new Integer(133));
        _methodTable.put("getParent", new Integer(134));
        _methodTable.put("addParent", new Integer(135));
        _methodTable.put("removeParent", new Integer(136));
        _methodTable.put("getID", new Integer(137));
        _methodTable.put("refresh", new Integer(138));
        _methodTable.put("refreshParents", new Integer(139));
        _methodTable.put("getModuser", new Integer(140));
        _methodTable.put("saveWithAuditLogFlag", new Integer(141));
        _methodTable.put("save", new Integer(142));
        _methodTable.put("forceSave", new Integer(143));
        _methodTable.put("getDeleteFlag", new Integer(144));
        _methodTable.put("getCreated", new Integer(145));
        _methodTable.put("getModified", new Integer(146));
        _methodTable.put("getDeleted", new Integer(147));
        _methodTable.put("getSasSupplied", new Integer(148));
        _methodTable.put("setSasSupplied", new Integer(149));
        _methodTable.put("getUpdateCount", new Integer(150));
        _methodTable.put("getMasterId", new Integer(151));
        // The numbers run without gaps from 0 through 152, and invoke has a case for each of those
        // 153 values, so every name in the table reaches a branch.
        _methodTable.put("setMasterId", new Integer(152));
    }

    /**
     * Reports the repository ids this servant implements. The ORB consults this list, for example
     * when a client asks through _is_a whether the object supports a given interface.
     */
    public String[] _ids() {
        return __ids;
    }

    /**
     * Single entry point the ORB calls for every request on this servant. It looks up the
     * operation name in _methodTable and then runs the matching branch. Each branch must call
     * _request.arguments exactly once before it reads any parameter, and may call set_result only
     * after that. Exceptions thrown by the implementation methods are not caught here, so they
     * propagate out of invoke unchanged.
     */
    public void invoke(ServerRequest _request) {
        Integer _method = (Integer) _methodTable.get(_request.operation());
        if (_method == null) {
            // A name missing from the table ends here with a system exception whose message is the
            // name itself. That covers a misspelled name and an operation added to the interface
            // without a table entry.
            throw new BAD_OPERATION(_request.operation());
        }
        // There is no default branch. The table yields only the numbers 0 to 152 and each has a
        // case, so every entry that is found gets handled.
        switch (_method.intValue()) {
            case 0:  // _get_ROLLUP_THIS_NODE
            {
                // An attribute read takes no parameters, but the empty list is still passed to
                // arguments so the request's inputs are consumed before set_result is called.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The getter and the setter for an attribute are Java overloads of one name, told
                // apart only by whether they take a String, so this no-argument call reaches the
                // reader.
                String _result = ROLLUP_THIS_NODE();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 1:  // _set_ROLLUP_THIS_NODE
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                // The Any is given the string TypeCode before the ORB sees it, so the incoming
                // value is unmarshalled as an IDL string. The name passed to add_value labels the
                // entry, but values are matched by position.
                org.omg.CORBA.Any $ROLLUP_THIS_NODE = _orb().create_any();

                $ROLLUP_THIS_NODE
                        .type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("ROLLUP_THIS_NODE", $ROLLUP_THIS_NODE,
                        ARG_IN.value);

                _request.arguments(_params);
                // Extraction works only after arguments has filled the Any, so this line must stay
                // after the arguments call. The setter returns nothing, so no reply value is set
                // and the client gets only completion.
                String ROLLUP_THIS_NODE = $ROLLUP_THIS_NODE.extract_string();
                ROLLUP_THIS_NODE(ROLLUP_THIS_NODE);
                return;
            }

            // Reads the CHANGED_START_OF_WEEK attribute and inserts the Java result as an IDL
            // string, so a client receives the exact text the implementation returns.
            case 2:  // _get_CHANGED_START_OF_WEEK
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = CHANGED_START_OF_WEEK();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 3:  // _set_CHANGED_START_OF_WEEK
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_START_OF_WEEK = _orb().create_any();

                // Same shape as the ROLLUP_THIS_NODE setter: one string comes in, and nothing goes
                // back except normal completion.
                $CHANGED_START_OF_WEEK
                        .type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("CHANGED_START_OF_WEEK",
                        $CHANGED_START_OF_WEEK, ARG_IN.value);

                _request.arguments(_params);
                String CHANGED_START_OF_WEEK = $CHANGED_START_OF_WEEK
                        .extract_string();
                CHANGED_START_OF_WEEK(CHANGED_START_OF_WEEK);
                return;
            }

            // A fresh result Any is created on every call, so no reply value is shared between
            // requests handled at the same time.
            case 4:  // _get_CHANGED_TABLE_LABEL
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = CHANGED_TABLE_LABEL();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            // Each setter branch declares a local Any with a $ prefix, which keeps it apart from
            // the plain local of the same name that holds the extracted Java string.
            case 5:  // _set_CHANGED_TABLE_LABEL
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_TABLE_LABEL = _orb().create_any();

                $CHANGED_TABLE_LABEL
                        .type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("CHANGED_TABLE_LABEL", $CHANGED_TABLE_LABEL,
                        ARG_IN.value);

                _request.arguments(_params);
                String CHANGED_TABLE_LABEL = $CHANGED_TABLE_LABEL
                        .extract_string();
                CHANGED_TABLE_LABEL(CHANGED_TABLE_LABEL);
                return;
            }

            // Reader for CHANGED_SCORE_CALCULATION. The reply type must be the IDL string the
            // client expects for this attribute; a differently typed Any would not unmarshal on
            // the client side.
            case 6:  // _get_CHANGED_SCORE_CALCULATION
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = CHANGED_SCORE_CALCULATION();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 7:  // _set_CHANGED_SCORE_CALCULATION
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_SCORE_CALCULATION = _orb()
                        .create_any();

                $CHANGED_SCORE_CALCULATION
                        .type(_orb().get_primitive_tc(TCKind.tk_string));
                // ARG_IN marks the value as flowing only from client to servant, so nothing done
                // with it here is sent back.
                _params.add_value("CHANGED_SCORE_CALCULATION",
                        $CHANGED_SCORE_CALCULATION, ARG_IN.value);

                _request.arguments(_params);
                String CHANGED_SCORE_CALCULATION = $CHANGED_SCORE_CALCULATION
                        .extract_string();
                CHANGED_SCORE_CALCULATION(CHANGED_SCORE_CALCULATION);
                return;
            }

            // Reader for CHANGED_TARGET_CALCULATION, using the same no-argument overload as the
            // other string attribute readers.
            case 8:  // _get_CHANGED_TARGET_CALCULATION
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = CHANGED_TARGET_CALCULATION();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 9:  // _set_CHANGED_TARGET_CALCULATION
            {
                // Adding the Any to _params before calling arguments is required, because the ORB
                // fills only the Anys already in the list, in the order they were added.
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_TARGET_CALCULATION = _orb()
                        .create_any();

                $CHANGED_TARGET_CALCULATION
                        .type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("CHANGED_TARGET_CALCULATION",
                        $CHANGED_TARGET_CALCULATION, ARG_IN.value);

                _request.arguments(_params);
                String CHANGED_TARGET_CALCULATION = $CHANGED_TARGET_CALCULATION
                        .extract_string();
                CHANGED_TARGET_CALCULATION(CHANGED_TARGET_CALCULATION);
                return;
            }

            // Reader for CHANGED_COMPOSITE_CALCULATION. The braces around each case scope its
            // locals, which lets every branch reuse the names _params, _result and _resultAny.
            case 10:  // _get_CHANGED_COMPOSITE_CALCULATION
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = CHANGED_COMPOSITE_CALCULATION();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 11:  // _set_CHANGED_COMPOSITE_CALCULATION
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_COMPOSITE_CALCULATION = _orb()
                        .create_any();

                $CHANGED_COMPOSITE_CALCULATION
                        .type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("CHANGED_COMPOSITE_CALCULATION",
                        $CHANGED_COMPOSITE_CALCULATION, ARG_IN.value);

                // Writer for CHANGED_COMPOSITE_CALCULATION. After arguments returns, the filled
                // Any is read once and the value is passed straight to the one-argument overload.
                _request.arguments(_params);
                String CHANGED_COMPOSITE_CALCULATION = $CHANGED_COMPOSITE_CALCULATION
                        .extract_string();
                CHANGED_COMPOSITE_CALCULATION(CHANGED_COMPOSITE_CALCULATION);
                return;
            }

            // Reader for CHANGED_OUTAGES_POST_FACTO; its reply carries a single string and no out
            // parameters.
            case 12:  // _get_CHANGED_OUTAGES_POST_FACTO
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = CHANGED_OUTAGES_POST_FACTO();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 13:  // _set_CHANGED_OUTAGES_POST_FACTO
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_OUTAGES_POST_FACTO = _orb()
                        .create_any();

                $CHANGED_OUTAGES_POST_FACTO
                        .type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("CHANGED_OUTAGES_POST_FACTO",
                        $CHANGED_OUTAGES_POST_FACTO, ARG_IN.value);

                // Writer for CHANGED_OUTAGES_POST_FACTO. Its Any is typed tk_string, so the
                // request must carry a string in this position for the unmarshalling to succeed.
                _request.arguments(_params);
                String CHANGED_OUTAGES_POST_FACTO = $CHANGED_OUTAGES_POST_FACTO
                        .extract_string();
                CHANGED_OUTAGES_POST_FACTO(CHANGED_OUTAGES_POST_FACTO);
                return;
            }

            // Reader for CHANGED_CUSTOM_CODE, dispatched when the request names
            // _get_CHANGED_CUSTOM_CODE, table number 14.
            case 14:  // _get_CHANGED_CUSTOM_CODE
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = CHANGED_CUSTOM_CODE();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 15:  // _set_CHANGED_CUSTOM_CODE
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_CUSTOM_CODE = _orb().create_any();

                $CHANGED_CUSTOM_CODE
                        .type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("CHANGED_CUSTOM_CODE", $CHANGED_CUSTOM_CODE,
                        ARG_IN.value);

                // Writer for CHANGED_CUSTOM_CODE, table number 15. Like every attribute setter
                // here, it sets no result.
                _request.arguments(_params);
                String CHANGED_CUSTOM_CODE = $CHANGED_CUSTOM_CODE
                        .extract_string();
                CHANGED_CUSTOM_CODE(CHANGED_CUSTOM_CODE);
                return;
            }

            // Reader for CHANGED_CALCULATION_METHOD. The value is sent as text even though the
            // name suggests a choice among methods; no enumeration type is used.
            case 16:  // _get_CHANGED_CALCULATION_METHOD
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = CHANGED_CALCULATION_METHOD();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 17:  // _set_CHANGED_CALCULATION_METHOD
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_CALCULATION_METHOD = _orb()
                        .create_any();

                $CHANGED_CALCULATION_METHOD
                        .type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("CHANGED_CALCULATION_METHOD",
                        $CHANGED_CALCULATION_METHOD, ARG_IN.value);

                // Writer for CHANGED_CALCULATION_METHOD, reached through
                // _set_CHANGED_CALCULATION_METHOD, number 17.
                _request.arguments(_params);
                String CHANGED_CALCULATION_METHOD = $CHANGED_CALCULATION_METHOD
                        .extract_string();
                CHANGED_CALCULATION_METHOD(CHANGED_CALCULATION_METHOD);
                return;
            }

            // Reader for CHANGED_NODE_NAME, the last of the ten attribute pairs that occupy
            // numbers 0 to 19.
            case 18:  // _get_CHANGED_NODE_NAME
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = CHANGED_NODE_NAME();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 19:  // _set_CHANGED_NODE_NAME
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_NODE_NAME = _orb().create_any();

                $CHANGED_NODE_NAME
                        .type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("CHANGED_NODE_NAME", $CHANGED_NODE_NAME,
                        ARG_IN.value);

                // Writer for CHANGED_NODE_NAME. From number 20 on, the table holds plain
                // operations instead of attribute accessors.
                _request.arguments(_params);
                String CHANGED_NODE_NAME = $CHANGED_NODE_NAME.extract_string();
                CHANGED_NODE_NAME(CHANGED_NODE_NAME);
                return;
            }

            case 20:  // saveValues
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $dsid = _orb().create_any();

                // The dsid parameter travels as an IDL double. An integer-looking id such as 42
                // arrives as 42.0, and the implementation receives that double unchanged.
                $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("dsid", $dsid, ARG_IN.value);

                _request.arguments(_params);
                double dsid = $dsid.extract_double();
                // The double status returned by saveValues goes back through insert_double; what
                // its values mean is decided by the implementation.
                double _result = saveValues(dsid);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            // Takes no parameters and returns nothing, so the branch only consumes the empty
            // argument list and calls the method; set_result is never called.
            case 21:  // putInContract
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                putInContract();
                return;
            }

            case 22:  // getIsInCatalog
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The catalog flag is carried as a string, not an IDL boolean, so the client
                // receives whatever text the implementation uses.
                String _result = getIsInCatalog();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 23:  // getShowContact
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the show-contact setting, also carried as a string.
                String _result = getShowContact();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 24:  // setShowContact
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inshowContact = _orb().create_any();

                $inshowContact.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inshowContact", $inshowContact, ARG_IN.value);

                // Writer for the show-contact setting. It is an ordinary operation rather than an
                // IDL attribute, so its name has no _set_ prefix even though it acts like a
                // setter.
                _request.arguments(_params);
                String inshowContact = $inshowContact.extract_string();
                setShowContact(inshowContact);
                return;
            }

            case 25:  // getContact
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                byte[] _result = getContact();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                // A byte array cannot go into an Any through a plain insert method, so the
                // octet-sequence helper inserts it together with its sequence TypeCode.
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,
                        _result);
                _request.set_result(_resultAny);
                return;
            }

            case 26:  // setContact
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inContact = _orb().create_any();

                // The contact arrives typed tk_objref. extract_Object gives the implementation a
                // plain org.omg.CORBA.Object, which it must narrow before calling any typed
                // methods on it.
                $inContact.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inContact", $inContact, ARG_IN.value);

                _request.arguments(_params);
                org.omg.CORBA.Object inContact = $inContact.extract_Object();
                double _result = setContact(inContact);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 27:  // removeContact
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Removes the contact without any argument; a double result is still returned to
                // the caller.
                double _result = removeContact();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 28:  // getComponents
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The component collection comes back as an opaque octet sequence; this branch
                // never looks inside the bytes.
                byte[] _result = getComponents();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,
                        _result);
                _request.set_result(_resultAny);
                return;
            }

            case 29:  // addComponent
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inComponent = _orb().create_any();

                $inComponent.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inComponent", $inComponent, ARG_IN.value);

                _request.arguments(_params);
                // The component is passed as an untyped object reference, and the double returned
                // by addComponent is the reply value.
                org.omg.CORBA.Object inComponent = $inComponent.extract_Object();
                double _result = addComponent(inComponent);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 30:  // getServices
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Services are returned as an octet sequence in the same way as components,
                // through the same helper insert.
                byte[] _result = getServices();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,
                        _result);
                _request.set_result(_resultAny);
                return;
            }

            case 31:  // getChildren
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Children come back as raw bytes too; how the bytes are laid out is up to the
                // implementation and its clients.
                byte[] _result = getChildren();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,
                        _result);
                _request.set_result(_resultAny);
                return;
            }

            case 32:  // addService
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inService = _orb().create_any();

                $inService.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inService", $inService, ARG_IN.value);

                _request.arguments(_params);
                // This inService local is separate from the one in the removeService branch below,
                // because each case body has its own block scope.
                org.omg.CORBA.Object inService = $inService.extract_Object();
                double _result = addService(inService);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 33:  // removeService
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inService = _orb().create_any();

                $inService.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inService", $inService, ARG_IN.value);

                _request.arguments(_params);
                // removeService takes the same tk_objref parameter shape as addService; only the
                // target method differs.
                org.omg.CORBA.Object inService = $inService.extract_Object();
                double _result = removeService(inService);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 34:  // removeComponent
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inComponent = _orb().create_any();

                $inComponent.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inComponent", $inComponent, ARG_IN.value);

                _request.arguments(_params);
                // Mirrors addComponent: one object reference in, one double out.
                org.omg.CORBA.Object inComponent = $inComponent.extract_Object();
                double _result = removeComponent(inComponent);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 35:  // duplicateCatalogObject
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $forContract = _orb().create_any();

                // forContract is declared as a double even though the name reads like a yes or no
                // choice; the implementation decides how the number is interpreted.
                $forContract.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("forContract", $forContract, ARG_IN.value);

                _request.arguments(_params);
                double forContract = $forContract.extract_double();
                byte[] _result = duplicateCatalogObject(forContract);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,
                        _result);
                _request.set_result(_resultAny);
                return;
            }

            case 36:  // duplicateToContractDomain
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // No input; the duplicated object comes back as an octet sequence rather than as
                // an object reference.
                byte[] _result = duplicateToContractDomain();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,
                        _result);
                _request.set_result(_resultAny);
                return;
            }

            case 37:  // delete
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // delete is a legal Java method name, so the operation keeps its IDL name both in
                // the table and in the call.
                double _result = delete();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 38:  // createPDBTable
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // No input; the double status from createPDBTable is returned as the reply.
                double _result = createPDBTable();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 39:  // registerSynchAction
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inAction = _orb().create_any();

                $inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inAction", $inAction, ARG_IN.value);

                _request.arguments(_params);
                // The action arrives as a string and the method returns nothing, so no result is
                // set.
                String inAction = $inAction.extract_string();
                registerSynchAction(inAction);
                return;
            }

            case 40:  // registerSynchActionPerObjective
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inAction = _orb().create_any();

                $inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
                // The two strings are added in the order inAction, then inObjectiveType, and the
                // ORB fills them by position, so swapping the two add_value calls would swap the
                // values the implementation receives.
                _params.add_value("inAction", $inAction, ARG_IN.value);
                org.omg.CORBA.Any $inObjectiveType = _orb().create_any();

                $inObjectiveType.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inObjectiveType", $inObjectiveType,
                        ARG_IN.value);

                _request.arguments(_params);
                String inAction = $inAction.extract_string();
                String inObjectiveType = $inObjectiveType.extract_string();
                registerSynchActionPerObjective(inAction, inObjectiveType);
                return;
            }

            case 41:  // getNodeType
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The node type is reported as a string, not as an IDL enum.
                String _result = getNodeType();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 42:  // getOutageCode
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Returns the outage code as a string; it is read-only here, since no
                // setOutageCode entry exists in the table.
                String _result = getOutageCode();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 43:  // getTableName
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the table name, registered under the plain operation name
                // getTableName rather than as an attribute.
                String _result = getTableName();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 44:  // setTableName
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $intableName = _orb().create_any();

                $intableName.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("intableName", $intableName, ARG_IN.value);

                _request.arguments(_params);
                String intableName = $intableName.extract_string();
                // Writer for the table name; it returns nothing, so the reply holds no value.
                setTableName(intableName);
                return;
            }

            case 45:  // getEarliestDataDatetime
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Date-times travel as strings, so any format agreement is between the client and
                // the implementation; nothing here parses them.
                String _result = getEarliestDataDatetime();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 46:  // setEarliestDataDatetime
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inEarliestDataDatetime = _orb().create_any();

                $inEarliestDataDatetime
                        .type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inEarliestDataDatetime",
                        $inEarliestDataDatetime, ARG_IN.value);

                _request.arguments(_params);
                String inEarliestDataDatetime = $inEarliestDataDatetime
                        .extract_string();
                // Writer for the earliest data date-time; the string is handed over unparsed.
                setEarliestDataDatetime(inEarliestDataDatetime);
                return;
            }

            case 47:  // getLatestDataDatetime
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the latest data date-time, paired with the earliest one above.
                String _result = getLatestDataDatetime();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 48:  // setLatestDataDatetime
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLatestDataDatetime = _orb().create_any();

                $inLatestDataDatetime
                        .type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inLatestDataDatetime", $inLatestDataDatetime,
                        ARG_IN.value);

                _request.arguments(_params);
                String inLatestDataDatetime = $inLatestDataDatetime
                        .extract_string();
                // Writer for the latest data date-time; nothing here checks that it is later than
                // the earliest one.
                setLatestDataDatetime(inLatestDataDatetime);
                return;
            }

            case 49:  // getEffectiveDate
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The effective date is carried as a string, like every date in this interface.
                String _result = getEffectiveDate();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 50:  // setEffectiveDate
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $ineffectiveDate = _orb().create_any();

                $ineffectiveDate
                        .type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("ineffectiveDate", $ineffectiveDate,
                        ARG_IN.value);

                _request.arguments(_params);
                // The setter passes the text on as received.
                String ineffectiveDate = $ineffectiveDate.extract_string();
                setEffectiveDate(ineffectiveDate);
                return;
            }

            case 51:  // getExpirationDate
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the expiration date as a string.
                String _result = getExpirationDate();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 52:  // setExpirationDate
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inexpirationDate = _orb().create_any();

                $inexpirationDate
                        .type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inexpirationDate", $inexpirationDate,
                        ARG_IN.value);

                _request.arguments(_params);
                // Writer for the expiration date; no ordering against the effective date is
                // enforced in this dispatcher.
                String inexpirationDate = $inexpirationDate.extract_string();
                setExpirationDate(inexpirationDate);
                return;
            }

            case 53:  // getExternalFlag
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The external flag is a string rather than a boolean.
                String _result = getExternalFlag();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 54:  // setExternalFlag
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inexternalFlag = _orb().create_any();

                $inexternalFlag
                        .type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inexternalFlag", $inexternalFlag,
                        ARG_IN.value);

                _request.arguments(_params);
                // Writer for the external flag, with one string in and nothing returned.
                String inexternalFlag = $inexternalFlag.extract_string();
                setExternalFlag(inexternalFlag);
                return;
            }

            case 55:  // getAvailSLOId
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Id values such as this SLO id are sent as IDL doubles, not as integer types.
                double _result = getAvailSLOId();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 56:  // setAvailSLOId
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inavailSLOId = _orb().create_any();

                $inavailSLOId.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inavailSLOId", $inavailSLOId, ARG_IN.value);

                _request.arguments(_params);
                // An id of 7 sent by a client arrives here as 7.0 before it is passed on.
                double inavailSLOId = $inavailSLOId.extract_double();
                setAvailSLOId(inavailSLOId);
                return;
            }

            case 57:  // getCompSLOId
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the composite SLO id, also a double.
                double _result = getCompSLOId();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 58:  // setCompSLOId
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $incompSLOId = _orb().create_any();

                $incompSLOId.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("incompSLOId", $incompSLOId, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the composite SLO id; no result is returned.
                double incompSLOId = $incompSLOId.extract_double();
                setCompSLOId(incompSLOId);
                return;
            }

            case 59:  // getRespSLOId
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the response SLO id as a double.
                double _result = getRespSLOId();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 60:  // setRespSLOId
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inrespSLOId = _orb().create_any();

                $inrespSLOId.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inrespSLOId", $inrespSLOId, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the response SLO id.
                double inrespSLOId = $inrespSLOId.extract_double();
                setRespSLOId(inrespSLOId);
                return;
            }

            case 61:  // getThruSLOId
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the throughput SLO id as a double.
                double _result = getThruSLOId();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 62:  // setThruSLOId
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inthruSLOId = _orb().create_any();

                $inthruSLOId.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inthruSLOId", $inthruSLOId, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the throughput SLO id, the last of the four SLO id pairs.
                double inthruSLOId = $inthruSLOId.extract_double();
                setThruSLOId(inthruSLOId);
                return;
            }

            case 63:  // getVersion
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The version is a string, so a value like "1.2" keeps its text form rather than
                // being converted to a number.
                String _result = getVersion();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 64:  // setVersion
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inversion = _orb().create_any();

                $inversion.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inversion", $inversion, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the version string.
                String inversion = $inversion.extract_string();
                setVersion(inversion);
                return;
            }

            case 65:  // getBeginTime
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Times of day are strings, just as dates are.
                String _result = getBeginTime();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 66:  // setBeginTime
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inbeginTime = _orb().create_any();

                $inbeginTime.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inbeginTime", $inbeginTime, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the begin time.
                String inbeginTime = $inbeginTime.extract_string();
                setBeginTime(inbeginTime);
                return;
            }

            case 67:  // getEndTime
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the end time.
                String _result = getEndTime();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 68:  // setEndTime
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inendTime = _orb().create_any();

                $inendTime.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inendTime", $inendTime, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the end time; this dispatcher does not compare it with the begin
                // time.
                String inendTime = $inendTime.extract_string();
                setEndTime(inendTime);
                return;
            }

            case 69:  // getBeginDate
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the begin date.
                String _result = getBeginDate();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 70:  // setBeginDate
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inbeginDate = _orb().create_any();

                $inbeginDate.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inbeginDate", $inbeginDate, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the begin date.
                String inbeginDate = $inbeginDate.extract_string();
                setBeginDate(inbeginDate);
                return;
            }

            case 71:  // getEndDate
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the end date.
                String _result = getEndDate();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 72:  // setEndDate
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inendDate = _orb().create_any();

                $inendDate.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inendDate", $inendDate, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the end date.
                String inendDate = $inendDate.extract_string();
                setEndDate(inendDate);
                return;
            }

            case 73:  // setRecurrencePattern
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inRecurrencePattern = _orb().create_any();

                $inRecurrencePattern
                        .type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inRecurrencePattern", $inRecurrencePattern,
                        ARG_IN.value);

                _request.arguments(_params);
                String inRecurrencePattern = $inRecurrencePattern
                        .extract_string();
                // Setter at number 73 and getter at 74, the reverse of most pairs; the case
                // numbers simply follow the table.
                setRecurrencePattern(inRecurrencePattern);
                return;
            }

            case 74:  // getRecurrencePattern
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The recurrence pattern is returned as a string.
                String _result = getRecurrencePattern();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 75:  // setDayOfWeek
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inDayOfWeek = _orb().create_any();

                $inDayOfWeek.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inDayOfWeek", $inDayOfWeek, ARG_IN.value);

                _request.arguments(_params);
                // The day of the week is a string here, while the day of the month below is a
                // double.
                String inDayOfWeek = $inDayOfWeek.extract_string();
                setDayOfWeek(inDayOfWeek);
                return;
            }

            case 76:  // getDayOfWeek
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the day of the week as a string.
                String _result = getDayOfWeek();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 77:  // setDayOfMonth
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inDayOfMonth = _orb().create_any();

                $inDayOfMonth.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inDayOfMonth", $inDayOfMonth, ARG_IN.value);

                _request.arguments(_params);
                // Day of month is a double, so a client sending 31 reaches the implementation as
                // 31.0; no range check happens in this dispatcher.
                double inDayOfMonth = $inDayOfMonth.extract_double();
                setDayOfMonth(inDayOfMonth);
                return;
            }

            case 78:  // getDayOfMonth
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the day of month, returned through insert_double.
                double _result = getDayOfMonth();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 79:  // setWeekInMonth
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inWeekInMonth = _orb().create_any();

                $inWeekInMonth.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inWeekInMonth", $inWeekInMonth, ARG_IN.value);

                _request.arguments(_params);
                // The week in the month is also a double; a value of 2 arrives as 2.0.
                double inWeekInMonth = $inWeekInMonth.extract_double();
                setWeekInMonth(inWeekInMonth);
                return;
            }

            case 80:  // getWeekInMonth
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the week in the month as a double.
                double _result = getWeekInMonth();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 81:  // setLastDayOfMonth
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLastDayOfMonth = _orb().create_any();

                $inLastDayOfMonth
                        .type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inLastDayOfMonth", $inLastDayOfMonth,
                        ARG_IN.value);

                _request.arguments(_params);
                // The last-day-of-month setting is a string, unlike the numeric day and week
                // values.
                String inLastDayOfMonth = $inLastDayOfMonth.extract_string();
                setLastDayOfMonth(inLastDayOfMonth);
                return;
            }

            case 82:  // getLastDayOfMonth
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the last-day-of-month string.
                String _result = getLastDayOfMonth();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 83:  // getSunday
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Each weekday has its own string attribute; from here on the getter comes before
                // the setter again.
                String _result = getSunday();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 84:  // setSunday
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inSunday = _orb().create_any();

                $inSunday.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inSunday", $inSunday, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the Sunday value.
                String inSunday = $inSunday.extract_string();
                setSunday(inSunday);
                return;
            }

            case 85:  // getMonday
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the Monday value.
                String _result = getMonday();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 86:  // setMonday
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inMonday = _orb().create_any();

                $inMonday.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inMonday", $inMonday, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the Monday value.
                String inMonday = $inMonday.extract_string();
                setMonday(inMonday);
                return;
            }

            case 87:  // getTuesday
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the Tuesday value.
                String _result = getTuesday();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 88:  // setTuesday
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inTuesday = _orb().create_any();

                $inTuesday.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inTuesday", $inTuesday, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the Tuesday value.
                String inTuesday = $inTuesday.extract_string();
                setTuesday(inTuesday);
                return;
            }

            case 89:  // getWednesday
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the Wednesday value.
                String _result = getWednesday();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 90:  // setWednesday
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inWednesday = _orb().create_any();

                $inWednesday.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inWednesday", $inWednesday, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the Wednesday value.
                String inWednesday = $inWednesday.extract_string();
                setWednesday(inWednesday);
                return;
            }

            case 91:  // getThursday
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the Thursday value.
                String _result = getThursday();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 92:  // setThursday
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inThursday = _orb().create_any();

                $inThursday.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inThursday", $inThursday, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the Thursday value.
                String inThursday = $inThursday.extract_string();
                setThursday(inThursday);
                return;
            }

            case 93:  // getFriday
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the Friday value.
                String _result = getFriday();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 94:  // setFriday
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inFriday = _orb().create_any();

                $inFriday.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inFriday", $inFriday, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the Friday value.
                String inFriday = $inFriday.extract_string();
                setFriday(inFriday);
                return;
            }

            case 95:  // getSaturday
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the Saturday value.
                String _result = getSaturday();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 96:  // setSaturday
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inSaturday = _orb().create_any();

                $inSaturday.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inSaturday", $inSaturday, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the Saturday value, the last of the seven weekday pairs.
                String inSaturday = $inSaturday.extract_string();
                setSaturday(inSaturday);
                return;
            }

            case 97:  // getAvailabilityObjective
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // An objective is read back as an octet sequence but set through an object
                // reference, so the get and set sides use different transports.
                byte[] _result = getAvailabilityObjective();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,
                        _result);
                _request.set_result(_resultAny);
                return;
            }

            case 98:  // setAvailabilityObjective
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inObjective = _orb().create_any();

                $inObjective.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inObjective", $inObjective, ARG_IN.value);

                _request.arguments(_params);
                // The objective arrives as an untyped reference that the implementation must
                // narrow; the double it returns becomes the reply.
                org.omg.CORBA.Object inObjective = $inObjective.extract_Object();
                double _result = setAvailabilityObjective(inObjective);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 99:  // getThroughputObjective
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the throughput objective as bytes.
                byte[] _result = getThroughputObjective();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,
                        _result);
                _request.set_result(_resultAny);
                return;
            }

            case 100:  // setThroughputObjective
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inObjective = _orb().create_any();

                $inObjective.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inObjective", $inObjective, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the throughput objective, with the same objref-in, double-out shape
                // as the availability objective.
                org.omg.CORBA.Object inObjective = $inObjective.extract_Object();
                double _result = setThroughputObjective(inObjective);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 101:  // getCompositeObjective
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the composite objective as bytes.
                byte[] _result = getCompositeObjective();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,
                        _result);
                _request.set_result(_resultAny);
                return;
            }

            case 102:  // setCompositeObjective
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inObjective = _orb().create_any();

                $inObjective.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inObjective", $inObjective, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the composite objective.
                org.omg.CORBA.Object inObjective = $inObjective.extract_Object();
                double _result = setCompositeObjective(inObjective);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 103:  // getResponseTimeObjective
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the response-time objective as bytes.
                byte[] _result = getResponseTimeObjective();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,
                        _result);
                _request.set_result(_resultAny);
                return;
            }

            case 104:  // setResponseTimeObjective
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inObjective = _orb().create_any();

                $inObjective.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inObjective", $inObjective, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the response-time objective, the last of the four objective pairs.
                org.omg.CORBA.Object inObjective = $inObjective.extract_Object();
                double _result = setResponseTimeObjective(inObjective);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 105:  // getOutages
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The outage list comes back as an octet sequence.
                byte[] _result = getOutages();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,
                        _result);
                _request.set_result(_resultAny);
                return;
            }

            case 106:  // addOutage
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inOutage = _orb().create_any();

                $inOutage.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inOutage", $inOutage, ARG_IN.value);

                _request.arguments(_params);
                // One outage is added by object reference, and a double is returned.
                org.omg.CORBA.Object inOutage = $inOutage.extract_Object();
                double _result = addOutage(inOutage);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 107:  // removeOutage
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inOutage = _orb().create_any();

                $inOutage.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inOutage", $inOutage, ARG_IN.value);

                _request.arguments(_params);
                // Removal takes the same parameter shape as addOutage.
                org.omg.CORBA.Object inOutage = $inOutage.extract_Object();
                double _result = removeOutage(inOutage);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 108:  // clearOutages
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Clears every outage without input and returns a double.
                double _result = clearOutages();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 109:  // duplicate
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // No input; the copy is returned as bytes.
                byte[] _result = duplicate();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,
                        _result);
                _request.set_result(_resultAny);
                return;
            }

            case 110:  // validate
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLog = _orb().create_any();

                $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inLog", $inLog, ARG_IN.value);

                _request.arguments(_params);
                // The log object is passed as a reference, and validate returns a double.
                org.omg.CORBA.Object inLog = $inLog.extract_Object();
                double _result = validate(inLog);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 111:  // generatePDBFormulas
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // No input; returns a double.
                double _result = generatePDBFormulas();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 112:  // purgeDataStats
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLog = _orb().create_any();

                $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inLog", $inLog, ARG_IN.value);

                _request.arguments(_params);
                org.omg.CORBA.Object inLog = $inLog.extract_Object();
                // Takes a log reference but returns nothing, so no result is set, unlike
                // purgePDBTable below.
                purgeDataStats(inLog);
                return;
            }

            case 113:  // purgePDBTable
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLog = _orb().create_any();

                $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inLog", $inLog, ARG_IN.value);

                _request.arguments(_params);
                org.omg.CORBA.Object inLog = $inLog.extract_Object();
                // Same input as purgeDataStats, but this one returns a double.
                double _result = purgePDBTable(inLog);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 114:  // prepareNodeForRefresh
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLog = _orb().create_any();

                $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inLog", $inLog, ARG_IN.value);

                _request.arguments(_params);
                org.omg.CORBA.Object inLog = $inLog.extract_Object();
                // Takes a log reference and returns a double.
                double _result = prepareNodeForRefresh(inLog);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 115:  // updatePDBTableLabel
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // No input; returns a double.
                double _result = updatePDBTableLabel();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 116:  // generateOutageCode
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLog = _orb().create_any();

                $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inLog", $inLog, ARG_IN.value);

                _request.arguments(_params);
                org.omg.CORBA.Object inLog = $inLog.extract_Object();
                // Takes a log reference and returns nothing.
                generateOutageCode(inLog);
                return;
            }

            case 117:  // includeRollupCommonPart3
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // No parameters and no result; only the argument consumption and the call happen.
                includeRollupCommonPart3();
                return;
            }

            case 118:  // Rollup
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLog = _orb().create_any();

                $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
                // The log reference is added first and the library string second, and the ORB
                // fills them in that order, so both the add_value order and the extraction order
                // must match the operation's parameter order.
                _params.add_value("inLog", $inLog, ARG_IN.value);
                org.omg.CORBA.Any $inLib = _orb().create_any();

                $inLib.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inLib", $inLib, ARG_IN.value);

                _request.arguments(_params);
                org.omg.CORBA.Object inLog = $inLog.extract_Object();
                String inLib = $inLib.extract_string();
                // The call passes the two values in the order they were added, and the double
                // result is returned.
                double _result = Rollup(inLog, inLib);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 119:  // getSynchAction
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The pending synch action is reported as a string.
                String _result = getSynchAction();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 120:  // clearSynchAction
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Clears the synch action; there are no parameters and no result.
                clearSynchAction();
                return;
            }

            case 121:  // synch
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLog = _orb().create_any();

                $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inLog", $inLog, ARG_IN.value);

                _request.arguments(_params);
                org.omg.CORBA.Object inLog = $inLog.extract_Object();
                // Takes a log reference and returns a double.
                double _result = synch(inLog);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 122:  // getName
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the name as a string.
                String _result = getName();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 123:  // setName
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inName = _orb().create_any();

                $inName.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inName", $inName, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the name; nothing is returned.
                String inName = $inName.extract_string();
                setName(inName);
                return;
            }

            case 124:  // getNotes
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the notes as a string.
                String _result = getNotes();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 125:  // setNotes
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $innotes = _orb().create_any();

                $innotes.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("innotes", $innotes, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the notes.
                String innotes = $innotes.extract_string();
                setNotes(innotes);
                return;
            }

            case 126:  // submitLogEntry
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inAction = _orb().create_any();

                $inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
                // Both parameters are strings added in the order action, then description; the
                // implementation receives them in that order.
                _params.add_value("inAction", $inAction, ARG_IN.value);
                org.omg.CORBA.Any $inDescription = _orb().create_any();

                $inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inDescription", $inDescription, ARG_IN.value);

                _request.arguments(_params);
                String inAction = $inAction.extract_string();
                String inDescription = $inDescription.extract_string();
                submitLogEntry(inAction, inDescription);
                return;
            }

            case 127:  // list
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // No input; the listing is returned as an octet sequence.
                byte[] _result = list();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,
                        _result);
                _request.set_result(_resultAny);
                return;
            }

            case 128:  // getURLs
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The URL collection comes back as bytes.
                byte[] _result = getURLs();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,
                        _result);
                _request.set_result(_resultAny);
                return;
            }

            case 129:  // addURL
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inURL = _orb().create_any();

                $inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inURL", $inURL, ARG_IN.value);

                _request.arguments(_params);
                // One URL is added by object reference, not as text, and a double is returned.
                org.omg.CORBA.Object inURL = $inURL.extract_Object();
                double _result = addURL(inURL);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 130:  // removeURL
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inURL = _orb().create_any();

                $inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inURL", $inURL, ARG_IN.value);

                _request.arguments(_params);
                // Removal by reference mirrors addURL.
                org.omg.CORBA.Object inURL = $inURL.extract_Object();
                double _result = removeURL(inURL);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 131:  // clearURLs
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Clears every URL and returns a double.
                double _result = clearURLs();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 132:  // load
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $idx = _orb().create_any();

                $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("idx", $idx, ARG_IN.value);

                _request.arguments(_params);
                // idx is a double, so an index of 3 arrives as 3.0; the loaded data comes back as
                // an octet sequence.
                double idx = $idx.extract_double();
                byte[] _result = load(idx);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,
                        _result);
                _request.set_result(_resultAny);
                return;
            }

            case 133:  // loadKeepOpen
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $idx = _orb().create_any();

                $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
                // Two doubles are added in the order idx, then dsid, and filled by position, so
                // they must stay in this order.
                _params.add_value("idx", $idx, ARG_IN.value);
                org.omg.CORBA.Any $dsid = _orb().create_any();

                $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("dsid", $dsid, ARG_IN.value);

                _request.arguments(_params);
                double idx = $idx.extract_double();
                double dsid = $dsid.extract_double();
                // Unlike load, this variant returns a double rather than bytes.
                double _result = loadKeepOpen(idx, dsid);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 134:  // getParent
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The parent data is returned as an octet sequence.
                byte[] _result = getParent();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,
                        _result);
                _request.set_result(_resultAny);
                return;
            }

            case 135:  // addParent
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inParent = _orb().create_any();

                $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inParent", $inParent, ARG_IN.value);

                _request.arguments(_params);
                org.omg.CORBA.Object inParent = $inParent.extract_Object();
                // Attaches a parent by reference and returns nothing.
                addParent(inParent);
                return;
            }

            case 136:  // removeParent
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inParent = _orb().create_any();

                $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inParent", $inParent, ARG_IN.value);

                _request.arguments(_params);
                org.omg.CORBA.Object inParent = $inParent.extract_Object();
                // Detaches a parent by reference and returns nothing.
                removeParent(inParent);
                return;
            }

            case 137:  // getID
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The object id is a double, like the other ids here.
                double _result = getID();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 138:  // refresh
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // No input; returns a double.
                double _result = refresh();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 139:  // refreshParents
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // No input; returns a double.
                double _result = refreshParents();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 140:  // getModuser
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The modifying user is reported as a string.
                String _result = getModuser();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 141:  // saveWithAuditLogFlag
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $auditLogFlag = _orb().create_any();

                $auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("auditLogFlag", $auditLogFlag, ARG_IN.value);

                _request.arguments(_params);
                // The audit flag is a double, and its meaning is left to the implementation.
                double auditLogFlag = $auditLogFlag.extract_double();
                double _result = saveWithAuditLogFlag(auditLogFlag);
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 142:  // save
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // No input; returns a double.
                double _result = save();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 143:  // forceSave
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Same shape as save, with no input and a double result, but dispatched to
                // forceSave.
                double _result = forceSave();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 144:  // getDeleteFlag
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The delete flag is a string, not a boolean.
                String _result = getDeleteFlag();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 145:  // getCreated
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The creation timestamp is returned as a string.
                String _result = getCreated();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 146:  // getModified
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The modification timestamp is returned as a string.
                String _result = getModified();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 147:  // getDeleted
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The deletion timestamp is returned as a string.
                String _result = getDeleted();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 148:  // getSasSupplied
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the supplied flag as a string.
                String _result = getSasSupplied();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 149:  // setSasSupplied
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inSasSupplied = _orb().create_any();

                $inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inSasSupplied", $inSasSupplied, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the supplied flag; nothing is returned.
                String inSasSupplied = $inSasSupplied.extract_string();
                setSasSupplied(inSasSupplied);
                return;
            }

            case 150:  // getUpdateCount
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // The update count travels as a double, so a count of 5 reaches the client as 5.0.
                double _result = getUpdateCount();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 151:  // getMasterId
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                // Reader for the master id as a double.
                double _result = getMasterId();
                org.omg.CORBA.Any _resultAny = _orb().create_any();

                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 152:  // setMasterId
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inMasterId = _orb().create_any();

                $inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inMasterId", $inMasterId, ARG_IN.value);

                _request.arguments(_params);
                // Writer for the master id, the highest number (152) in the table; nothing is
                // returned.
                double inMasterId = $inMasterId.extract_double();
                setMasterId(inMasterId);
                return;
            }
        }
    }
}
