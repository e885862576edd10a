/*
 * Serves the customer folder interface through CORBA's dynamic skeleton interface. The ORB hands
 * every incoming call to invoke, which looks the operation name up in a static table to get a case
 * number. The matching case builds an NVList of typed Anys for the expected in-parameters, has the
 * request fill them, and calls the abstract interface method a subclass implements. The return
 * value goes back as a double, a string or an octet sequence (the last through OctetSeqHelper);
 * operations that return nothing set no result. The name table and repository ID array are static
 * and shared by all instances, while each request gets its own fresh NVList and Anys.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.customerfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.NVList;
import org.omg.CORBA.TCKind;

/**
 * Abstract so that a concrete subclass supplies the CUSTOMERFOLDERInterface methods. This base
 * only turns the wire form of a request into plain Java calls and back, so implementations never
 * handle Any, NVList or ServerRequest themselves.
 */
public abstract class _CUSTOMERFOLDERInterfaceImplBase extends org.omg.CORBA.DynamicImplementation implements com.ralnoro.solutions.itms.slm.proxies.corba.customerfolder.CUSTOMERFOLDERInterface {

        // Constructor
        public _CUSTOMERFOLDERInterfaceImplBase() { super(); }

        // Type strings for this class and its superclases
        private static final String _type_ids[] = {
                CUSTOMERFOLDERInterfaceHelper.id()
        };

        /**
         * Returns the shared static array itself rather than a copy, so writing into the result
         * would change the IDs seen for every instance.
         */
        public String[] _ids() { return _type_ids; }

        /**
         * Maps each operation name, exactly as it arrives from ServerRequest.operation(), to the
         * case number used by the switch in invoke. A name missing here is rejected before any
         * argument is read. Hashtable is synchronized, so request threads can look up names
         * concurrently without extra locking, and the table is never written after this static
         * block runs.
         */
        private static java.util.Hashtable _methodTable = new java.util.Hashtable();

        static {
                // Each number must match its case label in invoke: the case decides both which
                // method is called and which argument types are unmarshalled. For example, mapping
                // getName to 10 would send getName requests into the setName case, which expects a
                // string argument. The 40 entries use the numbers 0 through 39 once each, so a new
                // operation takes 40 and needs a matching case.
                _methodTable.put("getItems", new java.lang.Integer(0));
                _methodTable.put("getSubfolders", new java.lang.Integer(1));
                _methodTable.put("addItem", new java.lang.Integer(2));
                _methodTable.put("addSubfolder", new java.lang.Integer(3));
                _methodTable.put("removeItem", new java.lang.Integer(4));
                _methodTable.put("removeSubfolder", new java.lang.Integer(5));
                _methodTable.put("delete", new java.lang.Integer(6));
                _methodTable.put("duplicate", new java.lang.Integer(7));
                _methodTable.put("saveValues", new java.lang.Integer(8));
                _methodTable.put("getName", new java.lang.Integer(9));
                _methodTable.put("setName", new java.lang.Integer(10));
                _methodTable.put("getNotes", new java.lang.Integer(11));
                _methodTable.put("setNotes", new java.lang.Integer(12));
                _methodTable.put("submitLogEntry", new java.lang.Integer(13));
                _methodTable.put("list", new java.lang.Integer(14));
                _methodTable.put("getURLs", new java.lang.Integer(15));
                _methodTable.put("addURL", new java.lang.Integer(16));
                _methodTable.put("removeURL", new java.lang.Integer(17));
                _methodTable.put("clearURLs", new java.lang.Integer(18));
                // load and loadKeepOpen have separate numbers and separate cases because they take
                // different arguments (one double versus two) and return different types (octet
                // sequence versus double).
                _methodTable.put("load", new java.lang.Integer(19));
                _methodTable.put("loadKeepOpen", new java.lang.Integer(20));
                _methodTable.put("getParent", new java.lang.Integer(21));
                _methodTable.put("addParent", new java.lang.Integer(22));
                _methodTable.put("removeParent", new java.lang.Integer(23));
                _methodTable.put("getID", new java.lang.Integer(24));
                _methodTable.put("refresh", new java.lang.Integer(25));
                _methodTable.put("refreshParents", new java.lang.Integer(26));
                _methodTable.put("getModuser", new java.lang.Integer(27));
                // Kept distinct from save at 29 and forceSave at 30, since only this variant reads
                // an argument before calling into the implementation.
                _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(28));
                _methodTable.put("save", new java.lang.Integer(29));
                _methodTable.put("forceSave", new java.lang.Integer(30));
                _methodTable.put("getDeleteFlag", new java.lang.Integer(31));
                _methodTable.put("getCreated", new java.lang.Integer(32));
                _methodTable.put("getModified", new java.lang.Integer(33));
                _methodTable.put("getDeleted", new java.lang.Integer(34));
                _methodTable.put("getSasSupplied", new java.lang.Integer(35));
                _methodTable.put("setSasSupplied", new java.lang.Integer(36));
                _methodTable.put("getUpdateCount", new java.lang.Integer(37));
                _methodTable.put("getMasterId", new java.lang.Integer(38));
                _methodTable.put("setMasterId", new java.lang.Integer(39));
        }

        /**
         * Entry point the ORB calls for each request to this servant. Within each case the order
         * is fixed. First the NVList is filled with Anys whose type codes are set. Then
         * _request.arguments is called, which unmarshals the incoming values into those Anys. Only
         * after that can values be extracted, and set_result comes last, once the implementation
         * method has returned.
         */
        public void invoke(org.omg.CORBA.ServerRequest _request) {
                // Operation names are case-sensitive keys. For example, a request for "getname"
                // returns null here and is rejected below.
                java.lang.Integer _method = (java.lang.Integer) _methodTable.get(_request.operation());

                if (_method == null) {
                        // The exception carries the unknown operation name as its message, so the
                        // caller can see which name was refused.
                        throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
                }

                // _any first holds an in-argument and is later replaced by a fresh Any for the
                // result. Each argument is extracted into a local before that reassignment, so the
                // incoming value is never overwritten.
                Any _any;
                NVList _args;


                // No default branch is needed: every value the table can hold has a case, so any
                // lookup that passed the null check lands in exactly one of them.
                switch (_method.intValue()) {

                        case 0: { // getItems
                                // Even an operation with no parameters passes an empty NVList to
                                // arguments, because the request expects its arguments to be
                                // processed before a result is set.
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                byte _result[] = getItems();
                                _any = _orb().create_any();
                                // Inserting through OctetSeqHelper gives the Any that helper's
                                // sequence type code, so the client can read the bytes back with
                                // the matching helper.
                                OctetSeqHelper.insert(_any, _result);
                                _request.set_result(_any);
                                break;
                        }
                        case 1: { // getSubfolders
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // Same path as getItems: no arguments in, raw bytes out as an
                                // octet sequence.
                                byte _result[] = getSubfolders();
                                _any = _orb().create_any();
                                OctetSeqHelper.insert(_any, _result);
                                _request.set_result(_any);
                                break;
                        }
                        case 2: { // addItem
                                _args = _orb().create_list(0);
                                _any = _orb().create_any();
                                // The type code is set before arguments() so the ORB knows to
                                // unmarshal an object reference into this Any. tk_objref here
                                // pairs with extract_Object below, and the two must change
                                // together.
                                _any.type(_orb().get_primitive_tc(TCKind.tk_objref));
                                // Arguments are matched by position on the wire, so the string
                                // "item" only labels the entry. What must agree with the client is
                                // the order and type of the add_value calls.
                                _args.add_value("item", _any, org.omg.CORBA.ARG_IN.value);
                                _request.arguments(_args);

                                // Any object reference is handed to addItem as a plain
                                // org.omg.CORBA.Object. Narrowing it to a more specific type, if
                                // needed, is left to the implementation.
                                org.omg.CORBA.Object iItem = _any.extract_Object();
                                double _result = addItem(iItem);
                                _any = _orb().create_any();
                                // addItem's double becomes the reply value. The result Any is a
                                // new one, not the argument Any reused.
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 3: { // addSubfolder
                                _args = _orb().create_list(0);
                                _any = _orb().create_any();
                                _any.type(_orb().get_primitive_tc(TCKind.tk_objref));
                                // Same layout as addItem, with the one object-reference parameter
                                // labelled "folder" and passed to addSubfolder.
                                _args.add_value("folder", _any, org.omg.CORBA.ARG_IN.value);
                                _request.arguments(_args);

                                org.omg.CORBA.Object iFolder = _any.extract_Object();
                                double _result = addSubfolder(iFolder);
                                _any = _orb().create_any();
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 4: { // removeItem
                                _args = _orb().create_list(0);
                                _any = _orb().create_any();
                                _any.type(_orb().get_primitive_tc(TCKind.tk_objref));
                                // Mirrors addItem's argument handling, but the extracted reference
                                // goes to removeItem, whose double is returned.
                                _args.add_value("item", _any, org.omg.CORBA.ARG_IN.value);
                                _request.arguments(_args);

                                org.omg.CORBA.Object iItem = _any.extract_Object();
                                double _result = removeItem(iItem);
                                _any = _orb().create_any();
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 5: { // removeSubfolder
                                _args = _orb().create_list(0);
                                _any = _orb().create_any();
                                _any.type(_orb().get_primitive_tc(TCKind.tk_objref));
                                // Mirrors addSubfolder, calling removeSubfolder with the single
                                // object-reference argument.
                                _args.add_value("folder", _any, org.omg.CORBA.ARG_IN.value);
                                _request.arguments(_args);

                                org.omg.CORBA.Object iFolder = _any.extract_Object();
                                double _result = removeSubfolder(iFolder);
                                _any = _orb().create_any();
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 6: { // delete
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // Takes no arguments and reports its outcome only through the
                                // returned double.
                                double _result = delete();
                                _any = _orb().create_any();
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 7: { // duplicate
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // Returns its outcome as an octet sequence, not an object
                                // reference, so the client gets raw bytes back.
                                byte _result[] = duplicate();
                                _any = _orb().create_any();
                                OctetSeqHelper.insert(_any, _result);
                                _request.set_result(_any);
                                break;
                        }
                        case 8: { // saveValues
                                _args = _orb().create_list(0);
                                _any = _orb().create_any();
                                // The tk_double type code means dsid is read as an IDL double and
                                // taken out with extract_double. A whole-number identifier
                                // therefore reaches saveValues as a double, for example 42.0.
                                _any.type(_orb().get_primitive_tc(TCKind.tk_double));
                                _args.add_value("dsid", _any, org.omg.CORBA.ARG_IN.value);
                                _request.arguments(_args);

                                double iDsid = _any.extract_double();
                                double _result = saveValues(iDsid);
                                _any = _orb().create_any();
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 9: { // getName
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // The string is wrapped with insert_string, giving the reply the
                                // IDL string type that clients read with extract_string.
                                String _result = getName();
                                _any = _orb().create_any();
                                _any.insert_string(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 10: { // setName
                                _args = _orb().create_list(0);
                                _any = _orb().create_any();
                                _any.type(_orb().get_primitive_tc(TCKind.tk_string));
                                _args.add_value("inName", _any, org.omg.CORBA.ARG_IN.value);
                                _request.arguments(_args);

                                // setName returns nothing, so this case calls no set_result and
                                // the reply carries a void result.
                                String inName = _any.extract_string();
                                setName(inName);
                                break;
                        }
                        case 11: { // getNotes
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // Same shape as getName: no arguments, one string result.
                                String _result = getNotes();
                                _any = _orb().create_any();
                                _any.insert_string(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 12: { // setNotes
                                _args = _orb().create_list(0);
                                _any = _orb().create_any();
                                _any.type(_orb().get_primitive_tc(TCKind.tk_string));
                                // The lowercase label "innotes" does not affect decoding, because
                                // the single string is matched by position.
                                _args.add_value("innotes", _any, org.omg.CORBA.ARG_IN.value);
                                _request.arguments(_args);

                                String inNotes = _any.extract_string();
                                setNotes(inNotes);
                                break;
                        }
                        case 13: { // submitLogEntry
                                _args = _orb().create_list(0);
                                _any = _orb().create_any();
                                _any.type(_orb().get_primitive_tc(TCKind.tk_string));
                                _args.add_value("inAction", _any, org.omg.CORBA.ARG_IN.value);
                                // A second argument needs its own Any. The two are added in the
                                // order inAction then inDescription, which must match the order
                                // the client marshals them. Swapping the add_value calls would
                                // hand the description text to inAction and the action text to
                                // inDescription.
                                Any _descriptionAny = _orb().create_any();
                                _descriptionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                                _args.add_value("inDescription", _descriptionAny, org.omg.CORBA.ARG_IN.value);
                                _request.arguments(_args);

                                String inAction = _any.extract_string();
                                // Both strings are extracted only after arguments() has filled
                                // both Anys. submitLogEntry returns nothing, so no result is set.
                                String inDescription = _descriptionAny.extract_string();
                                submitLogEntry(inAction, inDescription);
                                break;
                        }
                        case 14: { // list
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // Same shape as getItems: no arguments, octet-sequence result.
                                byte _result[] = list();
                                _any = _orb().create_any();
                                OctetSeqHelper.insert(_any, _result);
                                _request.set_result(_any);
                                break;
                        }
                        case 15: { // getURLs
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // The URL collection is returned as raw bytes in an octet
                                // sequence, not as a list of references.
                                byte _result[] = getURLs();
                                _any = _orb().create_any();
                                OctetSeqHelper.insert(_any, _result);
                                _request.set_result(_any);
                                break;
                        }
                        case 16: { // addURL
                                _args = _orb().create_list(0);
                                _any = _orb().create_any();
                                // The URL arrives as an object reference, not a string, so it is
                                // declared tk_objref and extracted with extract_Object.
                                _any.type(_orb().get_primitive_tc(TCKind.tk_objref));
                                _args.add_value("inURL", _any, org.omg.CORBA.ARG_IN.value);
                                _request.arguments(_args);

                                org.omg.CORBA.Object inURL = _any.extract_Object();
                                double _result = addURL(inURL);
                                _any = _orb().create_any();
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 17: { // removeURL
                                _args = _orb().create_list(0);
                                _any = _orb().create_any();
                                // Same argument shape as addURL. removeURL's double is returned.
                                _any.type(_orb().get_primitive_tc(TCKind.tk_objref));
                                _args.add_value("inURL", _any, org.omg.CORBA.ARG_IN.value);
                                _request.arguments(_args);

                                org.omg.CORBA.Object inURL = _any.extract_Object();
                                double _result = removeURL(inURL);
                                _any = _orb().create_any();
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 18: { // clearURLs
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // Takes no arguments; its double result is sent back unchanged.
                                double _result = clearURLs();
                                _any = _orb().create_any();
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 19: { // load
                                _args = _orb().create_list(0);
                                _any = _orb().create_any();
                                // idx is an IDL double, so an index such as 3 arrives as 3.0 and
                                // is passed to load as that double.
                                _any.type(_orb().get_primitive_tc(TCKind.tk_double));
                                _args.add_value("idx", _any, org.omg.CORBA.ARG_IN.value);
                                _request.arguments(_args);

                                double inIdx = _any.extract_double();
                                // load returns bytes, so the result goes through OctetSeqHelper
                                // rather than insert_double.
                                byte _result[] = load(inIdx);
                                _any = _orb().create_any();
                                OctetSeqHelper.insert(_any, _result);
                                _request.set_result(_any);
                                break;
                        }
                        case 20: { // loadKeepOpen
                                _args = _orb().create_list(0);
                                _any = _orb().create_any();
                                _any.type(_orb().get_primitive_tc(TCKind.tk_double));
                                _args.add_value("idx", _any, org.omg.CORBA.ARG_IN.value);
                                // The second double needs its own Any, added after idx. The client
                                // must send idx first and dsid second, or the two values are
                                // swapped when they reach loadKeepOpen.
                                Any _dsidAny = _orb().create_any();
                                _dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                                _args.add_value("dsid", _dsidAny, org.omg.CORBA.ARG_IN.value);
                                _request.arguments(_args);

                                double inIdx = _any.extract_double();
                                double iDsid = _dsidAny.extract_double();
                                // Unlike load, loadKeepOpen returns a double, so its result is
                                // wrapped with insert_double.
                                double _result = loadKeepOpen(inIdx, iDsid);
                                _any = _orb().create_any();
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 21: { // getParent
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // The parent comes back as an octet sequence, not as an object
                                // reference.
                                byte _result[] = getParent();
                                _any = _orb().create_any();
                                OctetSeqHelper.insert(_any, _result);
                                _request.set_result(_any);
                                break;
                        }
                        case 22: { // addParent
                                _args = _orb().create_list(0);
                                _any = _orb().create_any();
                                _any.type(_orb().get_primitive_tc(TCKind.tk_objref));
                                // One object-reference argument labelled "inParent". addParent
                                // returns nothing, so no result is set.
                                _args.add_value("inParent", _any, org.omg.CORBA.ARG_IN.value);
                                _request.arguments(_args);

                                org.omg.CORBA.Object inParent = _any.extract_Object();
                                addParent(inParent);
                                break;
                        }
                        case 23: { // removeParent
                                _args = _orb().create_list(0);
                                _any = _orb().create_any();
                                _any.type(_orb().get_primitive_tc(TCKind.tk_objref));
                                // Same argument handling as addParent, passed to removeParent,
                                // again with a void reply.
                                _args.add_value("inParent", _any, org.omg.CORBA.ARG_IN.value);
                                _request.arguments(_args);

                                org.omg.CORBA.Object inParent = _any.extract_Object();
                                removeParent(inParent);
                                break;
                        }
                        case 24: { // getID
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // The identifier is returned as an IDL double, matching the
                                // double-typed ids other cases receive.
                                double _result = getID();
                                _any = _orb().create_any();
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 25: { // refresh
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // Takes no arguments and returns a double, as refreshParents does
                                // below.
                                double _result = refresh();
                                _any = _orb().create_any();
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 26: { // refreshParents
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // Same no-argument, double-result shape as refresh.
                                double _result = refreshParents();
                                _any = _orb().create_any();
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 27: { // getModuser
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // Returns a string with no arguments, like getName.
                                String _result = getModuser();
                                _any = _orb().create_any();
                                _any.insert_string(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 28: { // saveWithAuditLogFlag
                                _args = _orb().create_list(0);
                                _any = _orb().create_any();
                                // The flag is sent as an IDL double, not a boolean. How its value
                                // is read is up to saveWithAuditLogFlag.
                                _any.type(_orb().get_primitive_tc(TCKind.tk_double));
                                _args.add_value("auditLogFlag", _any, org.omg.CORBA.ARG_IN.value);
                                _request.arguments(_args);

                                double auditLogFlag = _any.extract_double();
                                double _result = saveWithAuditLogFlag(auditLogFlag);
                                _any = _orb().create_any();
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 29: { // save
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // save and forceSave below take no arguments and return a double;
                                // this layer treats the two the same way and differs only in which
                                // method it calls.
                                double _result = save();
                                _any = _orb().create_any();
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 30: { // forceSave
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // Same no-argument, double-result shape as save.
                                double _result = forceSave();
                                _any = _orb().create_any();
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 31: { // getDeleteFlag
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // The flag is returned as a string rather than a boolean or
                                // number, so clients read it with extract_string.
                                String _result = getDeleteFlag();
                                _any = _orb().create_any();
                                _any.insert_string(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 32: { // getCreated
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // Returned as a string, like getModified and getDeleted below. Any
                                // parsing of the value is up to the caller.
                                String _result = getCreated();
                                _any = _orb().create_any();
                                _any.insert_string(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 33: { // getModified
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // Same no-argument, string-result shape as getCreated.
                                String _result = getModified();
                                _any = _orb().create_any();
                                _any.insert_string(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 34: { // getDeleted
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // Same no-argument, string-result shape as getCreated.
                                String _result = getDeleted();
                                _any = _orb().create_any();
                                _any.insert_string(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 35: { // getSasSupplied
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // Returned as a string, which pairs with the string that
                                // setSasSupplied accepts below.
                                String _result = getSasSupplied();
                                _any = _orb().create_any();
                                _any.insert_string(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 36: { // setSasSupplied
                                _args = _orb().create_list(0);
                                _any = _orb().create_any();
                                _any.type(_orb().get_primitive_tc(TCKind.tk_string));
                                // One string argument. setSasSupplied returns nothing, so no
                                // result is set.
                                _args.add_value("inSasSupplied", _any, org.omg.CORBA.ARG_IN.value);
                                _request.arguments(_args);

                                String inSasSupplied = _any.extract_string();
                                setSasSupplied(inSasSupplied);
                                break;
                        }
                        case 37: { // getUpdateCount
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // The count travels as an IDL double, not as an integer type.
                                double _result = getUpdateCount();
                                _any = _orb().create_any();
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 38: { // getMasterId
                                _args = _orb().create_list(0);
                                _request.arguments(_args);

                                // Returned as a double, the same type setMasterId accepts below.
                                double _result = getMasterId();
                                _any = _orb().create_any();
                                _any.insert_double(_result);
                                _request.set_result(_any);
                                break;
                        }
                        case 39: { // setMasterId
                                _args = _orb().create_list(0);
                                _any = _orb().create_any();
                                _any.type(_orb().get_primitive_tc(TCKind.tk_double));
                                // One double argument labelled "inMasterId". setMasterId returns
                                // nothing, so, like the other setters, this case ends without
                                // set_result.
                                _args.add_value("inMasterId", _any, org.omg.CORBA.ARG_IN.value);
                                _request.arguments(_args);

                                double inMasterId = _any.extract_double();
                                setMasterId(inMasterId);
                                break;
                        }
                } // switch

        } // invoke

}
