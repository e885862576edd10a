/*
 * Exposes an implementation of RESOURCELISTInterfaceOperations to CORBA clients through the
 * Dynamic Skeleton Interface rather than through a generated static skeleton. When the class
 * loads, a static table maps each of 76 operation names to an index from 0 to 75. The ORB calls
 * invoke once for each incoming request. invoke looks up the operation name, switches on the
 * index, builds an NVList of typed IN argument holders and has the ServerRequest unmarshal into
 * them. It then calls the matching abstract operation and wraps any return value in an Any. A
 * concrete subclass supplies every operation, and the name table and the switch must stay in step.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.resourcelist;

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
 * Abstract servant base. A subclass implements the operations and is registered with a POA, and it
 * inherits the request dispatching and the reference helpers defined here.
 */
public abstract class RESOURCELISTInterfacePOA extends DynamicImplementation implements RESOURCELISTInterfaceOperations {
    /**
     * The one repository id this servant reports, taken from RESOURCELISTInterfaceHelper. The id
     * returned by _all_interfaces and the one narrow checks against therefore come from the same
     * source.
     */
    static private String[] __ids = { RESOURCELISTInterfaceHelper.id() };

    /**
     * Returns a typed reference to this servant: it takes the generic reference from the inherited
     * _this_object and narrows it through the helper to RESOURCELISTInterface. It depends on
     * whatever POA context that inherited call resolves for the servant.
     */
    public RESOURCELISTInterface _this() {
        return RESOURCELISTInterfaceHelper.narrow(super._this_object());
    }

    /**
     * Same as _this() but passes an ORB, so the inherited call can associate the servant with that
     * ORB and activate it implicitly if it is not yet active, before the result is narrowed.
     */
    public RESOURCELISTInterface _this(ORB orb) {
        return RESOURCELISTInterfaceHelper.narrow(super._this_object(orb));
    }

    /**
     * Gives the POA the interface ids used for type checks and for building references. The poa
     * and objectID arguments are not consulted, so every object this servant incarnates reports
     * the same single id.
     */
    @Override
    public String[] _all_interfaces(POA poa, byte[] objectID) {
        return __ids;
    }

    /**
     * Maps each operation name to its case index. It is filled once by the static block below,
     * shared by all instances, and only read by invoke. It is a raw Hashtable holding Integer
     * values, so invoke must cast what it gets back.
     */
    static private Hashtable _methodTable = new Hashtable();

    static {
        // Indices run from 0 to 75 without gaps, and each one must equal the case label of the
        // same operation in invoke's switch. Adding an operation needs both a new entry here and a
        // matching case there. Names are compared exactly as they arrive in a request, so spelling
        // and case must match the IDL.
        _methodTable.put("saveValues", new Integer(0));
        _methodTable.put("getColumn1", new Integer(1));
        _methodTable.put("setColumn1", new Integer(2));
        _methodTable.put("getColumn2", new Integer(3));
        _methodTable.put("setColumn2", new Integer(4));
        _methodTable.put("getColumn3", new Integer(5));
        _methodTable.put("setColumn3", new Integer(6));
        _methodTable.put("getColumn4", new Integer(7));
        _methodTable.put("setColumn4", new Integer(8));
        _methodTable.put("getColumn5", new Integer(9));
        _methodTable.put("setColumn5", new Integer(10));
        _methodTable.put("getColumn6", new Integer(11));
        _methodTable.put("setColumn6", new Integer(12));
        _methodTable.put("getColumnType1", new Integer(13));
        _methodTable.put("setColumnType1", new Integer(14));
        _methodTable.put("getColumnType2", new Integer(15));
        _methodTable.put("setColumnType2", new Integer(16));
        _methodTable.put("getColumnType3", new Integer(17));
        _methodTable.put("setColumnType3", new Integer(18));
        _methodTable.put("getColumnType4", new Integer(19));
        _methodTable.put("setColumnType4", new Integer(20));
        _methodTable.put("getColumnType5", new Integer(21));
        _methodTable.put("setColumnType5", new Integer(22));
        _methodTable.put("getColumnType6", new Integer(23));
        _methodTable.put("setColumnType6", new Integer(24));
        _methodTable.put("getColumnDesc1", new Integer(25));
        _methodTable.put("setColumnDesc1", new Integer(26));
        _methodTable.put("getColumnDesc2", new Integer(27));
        _methodTable.put("setColumnDesc2", new Integer(28));
        _methodTable.put("getColumnDesc3", new Integer(29));
        _methodTable.put("setColumnDesc3", new Integer(30));
        _methodTable.put("getColumnDesc4", new Integer(31));
        _methodTable.put("setColumnDesc4", new Integer(32));
        _methodTable.put("getColumnDesc5", new Integer(33));
        _methodTable.put("setColumnDesc5", new Integer(34));
        _methodTable.put("getColumnDesc6", new Integer(35));
        _methodTable.put("setColumnDesc6", new Integer(36));
        // From this entry on, several operations return SASIOMDefs::OctetSeq byte arrays:
        // getSLMResources, duplicate, load and getParent. The earlier entries deal only in strings
        // and one double.
        _methodTable.put("getSLMResources", new Integer(37));
        _methodTable.put("addSLMResource", new Integer(38));
        _methodTable.put("removeSLMResource", new Integer(39));
        _methodTable.put("clearResources", new Integer(40));
        _methodTable.put("getResourceKeyCount", new Integer(41));
        _methodTable.put("getResourceCount", new Integer(42));
        _methodTable.put("duplicate", new Integer(43));
        _methodTable.put("delete", new Integer(44));
        _methodTable.put("createPDBClassVars", new Integer(45));
        _methodTable.put("createPDBResourceVariables", new Integer(46));
        _methodTable.put("generateKeepRenameCode", new Integer(47));
        _methodTable.put("buildFilterCode", new Integer(48));
        _methodTable.put("buildSQLResourceKeyCode", new Integer(49));
        _methodTable.put("getSASResourceKeyString", new Integer(50));
        _methodTable.put("generateSortByKeysCode", new Integer(51));
        _methodTable.put("createResourceWorkSASDataSet", new Integer(52));
        _methodTable.put("validate", new Integer(53));
        _methodTable.put("load", new Integer(54));
        _methodTable.put("loadKeepOpen", new Integer(55));
        _methodTable.put("getParent", new Integer(56));
        _methodTable.put("addParent", new Integer(57));
        _methodTable.put("removeParent", new Integer(58));
        _methodTable.put("getID", new Integer(59));
        _methodTable.put("refresh", new Integer(60));
        _methodTable.put("refreshParents", new Integer(61));
        _methodTable.put("getModuser", new Integer(62));
        _methodTable.put("submitLogEntry", new Integer(63));
        _methodTable.put("saveWithAuditLogFlag", new Integer(64));
        _methodTable.put("save", new Integer(65));
        _methodTable.put("forceSave", new Integer(66));
        _methodTable.put("getDeleteFlag", new Integer(67));
        _methodTable.put("getCreated", new Integer(68));
        _methodTable.put("getModified", new Integer(69));
        _methodTable.put("getDeleted", new Integer(70));
        _methodTable.put("getSasSupplied", new Integer(71));
        _methodTable.put("setSasSupplied", new Integer(72));
        _methodTable.put("getUpdateCount", new Integer(73));
        _methodTable.put("getMasterId", new Integer(74));
        // The last index is 75, giving 76 entries, one per case in invoke.
        _methodTable.put("setMasterId", new Integer(75));
    }

    /**
     * Called by the ORB for every request on this servant. For example, a request for "setColumn3"
     * finds Integer 6 in the table and runs case 6. That case reads one string argument, passes it
     * to setColumn3 and sets no result, because the operation is void.
     */
    @Override
    public void invoke(ServerRequest _request) {
        // Looks the operation up by the exact name carried in the request. The cast is needed
        // because the table is untyped.
        Integer _method = (Integer) _methodTable.get(_request.operation());
        // An unknown name, including one that differs only in letter case, raises the CORBA system
        // exception BAD_OPERATION with the name as its message. The dispatch never reaches the
        // switch in that case.
        if (_method == null)
            throw new BAD_OPERATION(_request.operation());
        // Every case follows one pattern. It creates an NVList and adds one typed Any per IDL
        // parameter, in declared order, with mode flag 1, which is ARG_IN. It calls arguments once
        // so the ORB unmarshals the request body into those Anys, then extracts the values and
        // calls the operation. For a non-void operation it puts the result in a new Any given to
        // set_result. Each case ends with return, so control never falls through to the next case.
        switch (_method.intValue()) {
        case 0:
        { // double saveValues(in double dsid);
            // The list starts empty. The size passed to create_list is only an initial hint, and
            // add_value grows the list as parameters are added.
            NVList _params = _orb().create_list(0);
            Any $dsid = _orb().create_any();
            // The Any must receive its TypeCode before arguments is called, because the ORB uses
            // that type to decide how to read the value from the request. Here it reads one IDL
            // double.
            $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
            // Mode 1 marks the parameter as IN: the value travels only from client to servant, so
            // nothing in this Any is sent back in the reply.
            _params.add_value("dsid", $dsid, 1);
            // Must be called once per request and before any extract. After it returns, $dsid
            // holds the value the client sent.
            _request.arguments(_params);

            // extract_double raises BAD_OPERATION if the Any holds another type. The TypeCode set
            // above keeps the extraction and the unmarshalled value matched.
            double dsid = $dsid.extract_double();
            // Delegates to the subclass. If the operation throws, the exception leaves invoke
            // before set_result is reached, so no result Any is set.
            double _result = saveValues(dsid);
            // A fresh Any is created for each result. insert_double stores the value and also sets
            // the Any's TypeCode to double.
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 1:
        { // string getColumn1();
            // Even with no parameters, arguments is still called with the empty list, because the
            // DSI requires it before set_result.
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getColumn1();
            Any _resultAny = _orb().create_any();
            // insert_string stores the value together with an unbounded string TypeCode, which is
            // the type the reply carries for IDL string returns.
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 2:
        { // void setColumn1(in string inColumn1);
            // Setter cases read one IDL string. The name given to add_value only labels the entry;
            // the ORB fills the list by position, not by name.
            NVList _params = _orb().create_list(0);
            Any $inColumn1 = _orb().create_any();
            $inColumn1.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumn1", $inColumn1, 1);
            _request.arguments(_params);

            String inColumn1 = $inColumn1.extract_string();
            // Void operation: set_result is never called, so the reply carries no return value.
            setColumn1(inColumn1);
            return;
        }
        case 3:
        { // string getColumn2();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            // Getter and setter pairs for the six Column values occupy consecutive indices, with
            // the getter on the odd index and the setter on the even one, from 1 to 12.
            String _result = getColumn2();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 4:
        { // void setColumn2(in string inColumn2);
            NVList _params = _orb().create_list(0);
            Any $inColumn2 = _orb().create_any();
            $inColumn2.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumn2", $inColumn2, 1);
            _request.arguments(_params);

            String inColumn2 = $inColumn2.extract_string();
            setColumn2(inColumn2);
            return;
        }
        case 5:
        { // string getColumn3();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getColumn3();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 6:
        { // void setColumn3(in string inColumn3);
            NVList _params = _orb().create_list(0);
            Any $inColumn3 = _orb().create_any();
            $inColumn3.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumn3", $inColumn3, 1);
            _request.arguments(_params);

            String inColumn3 = $inColumn3.extract_string();
            setColumn3(inColumn3);
            return;
        }
        case 7:
        { // string getColumn4();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getColumn4();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 8:
        { // void setColumn4(in string inColumn4);
            NVList _params = _orb().create_list(0);
            Any $inColumn4 = _orb().create_any();
            $inColumn4.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumn4", $inColumn4, 1);
            _request.arguments(_params);

            String inColumn4 = $inColumn4.extract_string();
            setColumn4(inColumn4);
            return;
        }
        case 9:
        { // string getColumn5();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getColumn5();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 10:
        { // void setColumn5(in string inColumn5);
            NVList _params = _orb().create_list(0);
            Any $inColumn5 = _orb().create_any();
            $inColumn5.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumn5", $inColumn5, 1);
            _request.arguments(_params);

            String inColumn5 = $inColumn5.extract_string();
            setColumn5(inColumn5);
            return;
        }
        case 11:
        { // string getColumn6();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getColumn6();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 12:
        { // void setColumn6(in string inColumn6);
            NVList _params = _orb().create_list(0);
            Any $inColumn6 = _orb().create_any();
            $inColumn6.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumn6", $inColumn6, 1);
            _request.arguments(_params);

            String inColumn6 = $inColumn6.extract_string();
            setColumn6(inColumn6);
            return;
        }
        // Cases 13 to 24 repeat the same getter and setter pattern for the six ColumnType values,
        // with the getters on odd indices and the setters on even ones.
        case 13:
        { // string getColumnType1();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getColumnType1();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 14:
        { // void setColumnType1(in string inColumnType1);
            NVList _params = _orb().create_list(0);
            Any $inColumnType1 = _orb().create_any();
            $inColumnType1.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumnType1", $inColumnType1, 1);
            _request.arguments(_params);

            String inColumnType1 = $inColumnType1.extract_string();
            setColumnType1(inColumnType1);
            return;
        }
        case 15:
        { // string getColumnType2();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getColumnType2();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 16:
        { // void setColumnType2(in string inColumnType2);
            NVList _params = _orb().create_list(0);
            Any $inColumnType2 = _orb().create_any();
            $inColumnType2.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumnType2", $inColumnType2, 1);
            _request.arguments(_params);

            String inColumnType2 = $inColumnType2.extract_string();
            setColumnType2(inColumnType2);
            return;
        }
        case 17:
        { // string getColumnType3();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getColumnType3();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 18:
        { // void setColumnType3(in string inColumnType3);
            NVList _params = _orb().create_list(0);
            Any $inColumnType3 = _orb().create_any();
            $inColumnType3.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumnType3", $inColumnType3, 1);
            _request.arguments(_params);

            String inColumnType3 = $inColumnType3.extract_string();
            setColumnType3(inColumnType3);
            return;
        }
        case 19:
        { // string getColumnType4();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getColumnType4();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 20:
        { // void setColumnType4(in string inColumnType4);
            NVList _params = _orb().create_list(0);
            Any $inColumnType4 = _orb().create_any();
            $inColumnType4.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumnType4", $inColumnType4, 1);
            _request.arguments(_params);

            String inColumnType4 = $inColumnType4.extract_string();
            setColumnType4(inColumnType4);
            return;
        }
        case 21:
        { // string getColumnType5();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getColumnType5();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 22:
        { // void setColumnType5(in string inColumnType5);
            NVList _params = _orb().create_list(0);
            Any $inColumnType5 = _orb().create_any();
            $inColumnType5.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumnType5", $inColumnType5, 1);
            _request.arguments(_params);

            String inColumnType5 = $inColumnType5.extract_string();
            setColumnType5(inColumnType5);
            return;
        }
        case 23:
        { // string getColumnType6();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getColumnType6();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 24:
        { // void setColumnType6(in string inColumnType6);
            NVList _params = _orb().create_list(0);
            Any $inColumnType6 = _orb().create_any();
            $inColumnType6.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumnType6", $inColumnType6, 1);
            _request.arguments(_params);

            String inColumnType6 = $inColumnType6.extract_string();
            setColumnType6(inColumnType6);
            return;
        }
        // Cases 25 to 36 do the same for the six ColumnDesc values, each getter returning a string
        // and each setter taking one string.
        case 25:
        { // string getColumnDesc1();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getColumnDesc1();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 26:
        { // void setColumnDesc1(in string inColumnDesc1);
            NVList _params = _orb().create_list(0);
            Any $inColumnDesc1 = _orb().create_any();
            $inColumnDesc1.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumnDesc1", $inColumnDesc1, 1);
            _request.arguments(_params);

            String inColumnDesc1 = $inColumnDesc1.extract_string();
            setColumnDesc1(inColumnDesc1);
            return;
        }
        case 27:
        { // string getColumnDesc2();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getColumnDesc2();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 28:
        { // void setColumnDesc2(in string inColumnDesc2);
            NVList _params = _orb().create_list(0);
            Any $inColumnDesc2 = _orb().create_any();
            $inColumnDesc2.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumnDesc2", $inColumnDesc2, 1);
            _request.arguments(_params);

            String inColumnDesc2 = $inColumnDesc2.extract_string();
            setColumnDesc2(inColumnDesc2);
            return;
        }
        case 29:
        { // string getColumnDesc3();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getColumnDesc3();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 30:
        { // void setColumnDesc3(in string inColumnDesc3);
            NVList _params = _orb().create_list(0);
            Any $inColumnDesc3 = _orb().create_any();
            $inColumnDesc3.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumnDesc3", $inColumnDesc3, 1);
            _request.arguments(_params);

            String inColumnDesc3 = $inColumnDesc3.extract_string();
            setColumnDesc3(inColumnDesc3);
            return;
        }
        case 31:
        { // string getColumnDesc4();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getColumnDesc4();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 32:
        { // void setColumnDesc4(in string inColumnDesc4);
            NVList _params = _orb().create_list(0);
            Any $inColumnDesc4 = _orb().create_any();
            $inColumnDesc4.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumnDesc4", $inColumnDesc4, 1);
            _request.arguments(_params);

            String inColumnDesc4 = $inColumnDesc4.extract_string();
            setColumnDesc4(inColumnDesc4);
            return;
        }
        case 33:
        { // string getColumnDesc5();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getColumnDesc5();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 34:
        { // void setColumnDesc5(in string inColumnDesc5);
            NVList _params = _orb().create_list(0);
            Any $inColumnDesc5 = _orb().create_any();
            $inColumnDesc5.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumnDesc5", $inColumnDesc5, 1);
            _request.arguments(_params);

            String inColumnDesc5 = $inColumnDesc5.extract_string();
            setColumnDesc5(inColumnDesc5);
            return;
        }
        case 35:
        { // string getColumnDesc6();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getColumnDesc6();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 36:
        { // void setColumnDesc6(in string inColumnDesc6);
            NVList _params = _orb().create_list(0);
            Any $inColumnDesc6 = _orb().create_any();
            $inColumnDesc6.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumnDesc6", $inColumnDesc6, 1);
            _request.arguments(_params);

            String inColumnDesc6 = $inColumnDesc6.extract_string();
            setColumnDesc6(inColumnDesc6);
            return;
        }
        case 37:
        { // SASIOMDefs::OctetSeq getSLMResources();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            // The OctetSeq result maps to a Java byte array. OctetSeqHelper.insert places it into
            // the Any with the TypeCode that helper defines, so the client receives the declared
            // SASIOMDefs::OctetSeq type rather than an untyped value.
            byte[] _result = getSLMResources();
            Any _resultAny = _orb().create_any();
            OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);
            return;
        }
        case 38:
        { // double addSLMResource(in Object inResource);
            NVList _params = _orb().create_list(0);
            Any $inResource = _orb().create_any();
            // Parameters declared as Object use the generic object reference TypeCode, so the ORB
            // unmarshals whatever interface reference the client sends.
            $inResource.type(_orb().get_primitive_tc(TCKind.tk_objref));
            _params.add_value("inResource", $inResource, 1);
            _request.arguments(_params);

            // The reference arrives as org.omg.CORBA.Object and is passed to addSLMResource
            // without being narrowed to a specific interface here.
            org.omg.CORBA.Object inResource = $inResource.extract_Object();
            double _result = addSLMResource(inResource);
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 39:
        { // double removeSLMResource(in Object inResource);
            NVList _params = _orb().create_list(0);
            Any $inResource = _orb().create_any();
            $inResource.type(_orb().get_primitive_tc(TCKind.tk_objref));
            _params.add_value("inResource", $inResource, 1);
            _request.arguments(_params);

            // Same reference handling as addSLMResource: one generic reference in, one double out.
            org.omg.CORBA.Object inResource = $inResource.extract_Object();
            double _result = removeSLMResource(inResource);
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 40:
        { // double clearResources();
            // Cases 40 to 42 take no arguments and each return a single double.
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            double _result = clearResources();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 41:
        { // double getResourceKeyCount();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            double _result = getResourceKeyCount();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 42:
        { // double getResourceCount();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            double _result = getResourceCount();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 43:
        { // SASIOMDefs::OctetSeq duplicate();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            // duplicate returns its result as an OctetSeq byte array rather than as an object
            // reference, and it is wrapped the same way as getSLMResources.
            byte[] _result = duplicate();
            Any _resultAny = _orb().create_any();
            OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);
            return;
        }
        case 44:
        { // double delete();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            double _result = delete();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 45:
        { // void createPDBClassVars();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            // Cases 45 to 47 have neither arguments nor a result. The empty arguments call is
            // still made before the operation runs, as in every other case.
            createPDBClassVars();
            return;
        }
        case 46:
        { // void createPDBResourceVariables();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            createPDBResourceVariables();
            return;
        }
        case 47:
        { // void generateKeepRenameCode();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            generateKeepRenameCode();
            return;
        }
        case 48:
        { // void buildFilterCode(in Object inFilterCode);
            NVList _params = _orb().create_list(0);
            Any $inFilterCode = _orb().create_any();
            $inFilterCode.type(_orb().get_primitive_tc(TCKind.tk_objref));
            _params.add_value("inFilterCode", $inFilterCode, 1);
            _request.arguments(_params);

            // The filter argument is a generic object reference handed through unchanged, and the
            // operation returns nothing.
            org.omg.CORBA.Object inFilterCode = $inFilterCode.extract_Object();
            buildFilterCode(inFilterCode);
            return;
        }
        case 49:
        { // void buildSQLResourceKeyCode();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            // No arguments and no result, like cases 45 to 47.
            buildSQLResourceKeyCode();
            return;
        }
        case 50:
        { // string getSASResourceKeyString();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getSASResourceKeyString();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 51:
        { // void generateSortByKeysCode(in string inDataSet);
            NVList _params = _orb().create_list(0);
            Any $inDataSet = _orb().create_any();
            $inDataSet.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inDataSet", $inDataSet, 1);
            _request.arguments(_params);

            // The data set name arrives as one IDL string and is passed through unchanged to
            // generateSortByKeysCode.
            String inDataSet = $inDataSet.extract_string();
            generateSortByKeysCode(inDataSet);
            return;
        }
        case 52:
        { // void createResourceWorkSASDataSet();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            createResourceWorkSASDataSet();
            return;
        }
        case 53:
        { // double validate(in Object inNode, in Object inLog);
            // The two Anys are added in IDL order, inNode then inLog. Because the ORB fills them
            // by position, swapping these add_value calls would give each value to the wrong
            // variable.
            NVList _params = _orb().create_list(0);
            Any $inNode = _orb().create_any();
            $inNode.type(_orb().get_primitive_tc(TCKind.tk_objref));
            _params.add_value("inNode", $inNode, 1);
            Any $inLog = _orb().create_any();
            $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
            _params.add_value("inLog", $inLog, 1);
            _request.arguments(_params);

            org.omg.CORBA.Object inNode = $inNode.extract_Object();
            org.omg.CORBA.Object inLog = $inLog.extract_Object();
            // Both references reach validate unnarrowed, and its double result is returned to the
            // client.
            double _result = validate(inNode, inLog);
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 54:
        { // SASIOMDefs::OctetSeq load(in double idx);
            NVList _params = _orb().create_list(0);
            Any $idx = _orb().create_any();
            $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
            _params.add_value("idx", $idx, 1);
            _request.arguments(_params);

            // idx is carried as an IDL double and passed on as is. invoke neither rounds it nor
            // checks its range.
            double idx = $idx.extract_double();
            byte[] _result = load(idx);
            Any _resultAny = _orb().create_any();
            OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);
            return;
        }
        case 55:
        { // double loadKeepOpen(in double idx, in double dsid);
            NVList _params = _orb().create_list(0);
            // idx is added before dsid to match the IDL signature. As in validate, the order
            // decides which client value lands in which variable.
            Any $idx = _orb().create_any();
            $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
            _params.add_value("idx", $idx, 1);
            Any $dsid = _orb().create_any();
            $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
            _params.add_value("dsid", $dsid, 1);
            _request.arguments(_params);

            double idx = $idx.extract_double();
            double dsid = $dsid.extract_double();
            double _result = loadKeepOpen(idx, dsid);
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 56:
        { // SASIOMDefs::OctetSeq getParent();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            // getParent returns bytes in the OctetSeq form rather than an object reference.
            byte[] _result = getParent();
            Any _resultAny = _orb().create_any();
            OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);
            return;
        }
        case 57:
        { // void addParent(in Object inParent);
            NVList _params = _orb().create_list(0);
            Any $inParent = _orb().create_any();
            $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
            _params.add_value("inParent", $inParent, 1);
            _request.arguments(_params);

            // addParent and removeParent both take one generic reference and return nothing, so
            // neither sets a result.
            org.omg.CORBA.Object inParent = $inParent.extract_Object();
            addParent(inParent);
            return;
        }
        case 58:
        { // void removeParent(in Object inParent);
            NVList _params = _orb().create_list(0);
            Any $inParent = _orb().create_any();
            $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
            _params.add_value("inParent", $inParent, 1);
            _request.arguments(_params);

            org.omg.CORBA.Object inParent = $inParent.extract_Object();
            removeParent(inParent);
            return;
        }
        case 59:
        { // double getID();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            // Cases 59 to 61 take no arguments and return a double.
            double _result = getID();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 60:
        { // double refresh();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            double _result = refresh();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 61:
        { // double refreshParents();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            double _result = refreshParents();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 62:
        { // string getModuser();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            // String getter with no arguments, wrapped the same way as the column getters.
            String _result = getModuser();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 63:
        { // void submitLogEntry(in string inAction, in string inDescription);
            NVList _params = _orb().create_list(0);
            Any $inAction = _orb().create_any();
            $inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
            // inAction is added before inDescription to match the IDL order. Both are strings, so
            // a swap would not raise a type error and would quietly exchange the two values.
            _params.add_value("inAction", $inAction, 1);
            Any $inDescription = _orb().create_any();
            $inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inDescription", $inDescription, 1);
            _request.arguments(_params);

            String inAction = $inAction.extract_string();
            String inDescription = $inDescription.extract_string();
            submitLogEntry(inAction, inDescription);
            return;
        }
        case 64:
        { // double saveWithAuditLogFlag(in double auditLogFlag);
            NVList _params = _orb().create_list(0);
            Any $auditLogFlag = _orb().create_any();
            $auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
            _params.add_value("auditLogFlag", $auditLogFlag, 1);
            _request.arguments(_params);

            // The flag is carried as a double and passed on unchanged. invoke does not interpret
            // its value.
            double auditLogFlag = $auditLogFlag.extract_double();
            double _result = saveWithAuditLogFlag(auditLogFlag);
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 65:
        { // double save();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            // Cases 65 and 66 differ only in which operation they call. Both take no arguments and
            // return a double.
            double _result = save();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 66:
        { // double forceSave();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            double _result = forceSave();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 67:
        { // string getDeleteFlag();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            // Cases 67 to 71 are string getters with no arguments, each wrapping its result with
            // insert_string.
            String _result = getDeleteFlag();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 68:
        { // string getCreated();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getCreated();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 69:
        { // string getModified();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getModified();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 70:
        { // string getDeleted();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getDeleted();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 71:
        { // string getSasSupplied();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            String _result = getSasSupplied();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 72:
        { // void setSasSupplied(in string inSasSupplied);
            NVList _params = _orb().create_list(0);
            Any $inSasSupplied = _orb().create_any();
            $inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inSasSupplied", $inSasSupplied, 1);
            _request.arguments(_params);

            // The only setter among the trailing operations that takes a string. It sets no
            // result.
            String inSasSupplied = $inSasSupplied.extract_string();
            setSasSupplied(inSasSupplied);
            return;
        }
        case 73:
        { // double getUpdateCount();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            // Cases 73 and 74 return doubles with no arguments.
            double _result = getUpdateCount();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 74:
        { // double getMasterId();
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);

            double _result = getMasterId();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 75:
        { // void setMasterId(in double inMasterId);
            NVList _params = _orb().create_list(0);
            Any $inMasterId = _orb().create_any();
            $inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
            _params.add_value("inMasterId", $inMasterId, 1);
            _request.arguments(_params);

            // setMasterId takes its value as a double, matching the type getMasterId returns.
            double inMasterId = $inMasterId.extract_double();
            // The switch has no default branch. Because every index in the table has a case, an
            // unmatched index cannot occur while the table and the switch stay in sync.
            setMasterId(inMasterId);
            return;
        }
        }
    }}
