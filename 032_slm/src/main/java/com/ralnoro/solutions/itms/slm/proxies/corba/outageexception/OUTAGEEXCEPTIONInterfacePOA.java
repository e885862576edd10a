/*
 * Server-side dispatcher that turns dynamic CORBA requests into calls on the
 * OUTAGEEXCEPTIONInterfaceOperations methods that a subclass supplies. invoke looks up the
 * operation name in the static methodTable and switches on the case number it gets. Each case
 * builds an NVList of typed Anys for the in-parameters, has the ServerRequest fill them, calls the
 * matching method, and wraps any return value in an Any for set_result. The numbers put into
 * methodTable by the static block must match the case labels in invoke one for one. ids holds the
 * single repository id this servant reports, and OUTAGEEXCEPTIONInterfacePOATie is one subclass
 * that supplies the operations.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.outageexception;

public abstract class OUTAGEEXCEPTIONInterfacePOA extends org.omg.PortableServer.DynamicImplementation implements OUTAGEEXCEPTIONInterfaceOperations
{
   /**
    * Gets a reference for this servant from _this_object() and narrows it with the helper. Unless
    * that reference already implements the interface, narrow asks _is_a(id()) and wraps it in a
    * stub.
    */
   public OUTAGEEXCEPTIONInterface _this()
   {
      return OUTAGEEXCEPTIONInterfaceHelper.narrow(_this_object());
   }

   /**
    * Same as _this() but passes orb to _this_object, so the reference is obtained through that
    * ORB.
    */
   public OUTAGEEXCEPTIONInterface _this(org.omg.CORBA.ORB orb)
   {
      return OUTAGEEXCEPTIONInterfaceHelper.narrow(_this_object(orb));
   }

   /**
    * Ignores poa and objectID: every object served through this class reports the one repository
    * id held in ids.
    */
   public java.lang.String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectID)
   {
      return ids;
   }

   public void invoke(org.omg.CORBA.ServerRequest request)
   {
      // The lookup uses the operation name alone. An unknown name yields null and is rejected with
      // BAD_OPERATION before any argument is read.
      Integer method = (Integer)methodTable.get(request.operation());
      if(method == null) throw new org.omg.CORBA.BAD_OPERATION(request.operation());
      // No default branch is needed because methodTable only holds the values 0 to 28, and each
      // has a case below.
      switch(method.intValue())
      {
      // In-parameters are always handled in the same order: create an Any, set its TypeCode, add
      // it to the NVList as ARG_IN, call request.arguments, and only then extract. The ORB uses
      // the TypeCodes to unmarshal, and an extract before arguments finds no value.
      case 0: 
      {
	 // create_list(0) starts an empty list, and add_value appends one entry per parameter.
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 org.omg.CORBA.Any ___dsid = _orb().create_any();
	 ___dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
	 ___params.add_value("dsid", ___dsid, org.omg.CORBA.ARG_IN.value);
	 request.arguments(___params);
	 double ___in0 = ___dsid.extract_double();
	 double ____result = saveValues(___in0);
	 // The result goes into a fresh Any; set_result comes after arguments in every case here, as
	 // the DSI requires.
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_double(____result);
	 request.set_result(___result);
	 return;
      }
      case 1: 
      {
	 // Operations without parameters still pass an empty list to request.arguments, because a
	 // dynamic servant must call arguments once before it answers.
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 String ____result = getExceptionDate();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_string(____result);
	 request.set_result(___result);
	 return;
      }
      case 2: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 // Setters return nothing, so no set_result is called; returning after the call completes the
	 // request.
	 org.omg.CORBA.Any ___inExceptionDate = _orb().create_any();
	 ___inExceptionDate.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
	 ___params.add_value("inExceptionDate", ___inExceptionDate, org.omg.CORBA.ARG_IN.value);
	 request.arguments(___params);
	 String ___in0 = ___inExceptionDate.extract_string();
	 setExceptionDate(___in0);
	 return;
      }
      case 3: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 String ____result = getReason();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_string(____result);
	 request.set_result(___result);
	 return;
      }
      case 4: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 org.omg.CORBA.Any ___inReason = _orb().create_any();
	 ___inReason.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
	 ___params.add_value("inReason", ___inReason, org.omg.CORBA.ARG_IN.value);
	 request.arguments(___params);
	 String ___in0 = ___inReason.extract_string();
	 setReason(___in0);
	 return;
      }
      case 5: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 // load takes its index as a double and answers with raw bytes.
	 org.omg.CORBA.Any ___idx = _orb().create_any();
	 ___idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
	 ___params.add_value("idx", ___idx, org.omg.CORBA.ARG_IN.value);
	 request.arguments(___params);
	 double ___in0 = ___idx.extract_double();
	 byte[] ____result = load(___in0);
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 // Any has no insert for a byte array, so OctetSeqHelper.insert stores it as an octet sequence
	 // with that helper's TypeCode.
	 com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(___result, ____result);
	 request.set_result(___result);
	 return;
      }
      case 6: 
      {
	 // Parameters match by position, so idx must be added before dsid. Both are tk_double, so
	 // swapping the add_value calls would silently swap them: a call loadKeepOpen(5, 2) must
	 // arrive as idx 5 and dsid 2.
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 org.omg.CORBA.Any ___idx = _orb().create_any();
	 ___idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
	 ___params.add_value("idx", ___idx, org.omg.CORBA.ARG_IN.value);
	 org.omg.CORBA.Any ___dsid = _orb().create_any();
	 ___dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
	 ___params.add_value("dsid", ___dsid, org.omg.CORBA.ARG_IN.value);
	 request.arguments(___params);
	 double ___in0 = ___idx.extract_double();
	 double ___in1 = ___dsid.extract_double();
	 // Unlike load, loadKeepOpen answers with a double, so the result goes back through
	 // insert_double.
	 double ____result = loadKeepOpen(___in0, ___in1);
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_double(____result);
	 request.set_result(___result);
	 return;
      }
      case 7: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 // getParent answers with bytes, not an object reference, even though addParent and
	 // removeParent take references.
	 byte[] ____result = getParent();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(___result, ____result);
	 request.set_result(___result);
	 return;
      }
      case 8: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 org.omg.CORBA.Any ___inParent = _orb().create_any();
	 // The tk_objref TypeCode together with extract_Object lets any CORBA reference through here,
	 // not only outage exception objects.
	 ___inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
	 ___params.add_value("inParent", ___inParent, org.omg.CORBA.ARG_IN.value);
	 request.arguments(___params);
	 org.omg.CORBA.Object ___in0 = ___inParent.extract_Object();
	 addParent(___in0);
	 return;
      }
      case 9: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 org.omg.CORBA.Any ___inParent = _orb().create_any();
	 ___inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
	 ___params.add_value("inParent", ___inParent, org.omg.CORBA.ARG_IN.value);
	 request.arguments(___params);
	 org.omg.CORBA.Object ___in0 = ___inParent.extract_Object();
	 // removeParent unpacks its reference exactly as addParent does in case 8.
	 removeParent(___in0);
	 return;
      }
      case 10: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 double ____result = getID();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_double(____result);
	 request.set_result(___result);
	 return;
      }
      case 11: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 double ____result = refresh();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_double(____result);
	 request.set_result(___result);
	 return;
      }
      case 12: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 double ____result = refreshParents();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_double(____result);
	 request.set_result(___result);
	 return;
      }
      case 13: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 String ____result = getModuser();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_string(____result);
	 request.set_result(___result);
	 return;
      }
      case 14: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 org.omg.CORBA.Any ___inAction = _orb().create_any();
	 ___inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
	 // inAction is added first and inDescription second, matching submitLogEntry's parameter
	 // order; since both are strings, position is all that tells them apart.
	 ___params.add_value("inAction", ___inAction, org.omg.CORBA.ARG_IN.value);
	 org.omg.CORBA.Any ___inDescription = _orb().create_any();
	 ___inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
	 ___params.add_value("inDescription", ___inDescription, org.omg.CORBA.ARG_IN.value);
	 request.arguments(___params);
	 String ___in0 = ___inAction.extract_string();
	 String ___in1 = ___inDescription.extract_string();
	 submitLogEntry(___in0, ___in1);
	 return;
      }
      case 15: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 org.omg.CORBA.Any ___auditLogFlag = _orb().create_any();
	 ___auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
	 ___params.add_value("auditLogFlag", ___auditLogFlag, org.omg.CORBA.ARG_IN.value);
	 request.arguments(___params);
	 // auditLogFlag travels as a double like the interface's other numbers and is passed to
	 // saveWithAuditLogFlag unchanged.
	 double ___in0 = ___auditLogFlag.extract_double();
	 double ____result = saveWithAuditLogFlag(___in0);
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_double(____result);
	 request.set_result(___result);
	 return;
      }
      case 16: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 // save and forceSave, cases 16 and 17, take no arguments and each return a double.
	 double ____result = save();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_double(____result);
	 request.set_result(___result);
	 return;
      }
      case 17: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 double ____result = forceSave();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_double(____result);
	 request.set_result(___result);
	 return;
      }
      case 18: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 // The flag and timestamp getters in cases 18 to 22 all return strings through insert_string.
	 String ____result = getDeleteFlag();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_string(____result);
	 request.set_result(___result);
	 return;
      }
      case 19: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 String ____result = getCreated();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_string(____result);
	 request.set_result(___result);
	 return;
      }
      case 20: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 String ____result = getModified();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_string(____result);
	 request.set_result(___result);
	 return;
      }
      case 21: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 String ____result = getDeleted();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_string(____result);
	 request.set_result(___result);
	 return;
      }
      case 22: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 String ____result = getSasSupplied();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_string(____result);
	 request.set_result(___result);
	 return;
      }
      case 23: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 org.omg.CORBA.Any ___inSasSupplied = _orb().create_any();
	 ___inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
	 ___params.add_value("inSasSupplied", ___inSasSupplied, org.omg.CORBA.ARG_IN.value);
	 request.arguments(___params);
	 String ___in0 = ___inSasSupplied.extract_string();
	 setSasSupplied(___in0);
	 return;
      }
      case 24: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 // getUpdateCount and getMasterId answer with doubles, and setMasterId in case 26 takes a
	 // double, so ids and counts keep that type end to end.
	 double ____result = getUpdateCount();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_double(____result);
	 request.set_result(___result);
	 return;
      }
      case 25: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 double ____result = getMasterId();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_double(____result);
	 request.set_result(___result);
	 return;
      }
      case 26: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 org.omg.CORBA.Any ___inMasterId = _orb().create_any();
	 ___inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
	 ___params.add_value("inMasterId", ___inMasterId, org.omg.CORBA.ARG_IN.value);
	 request.arguments(___params);
	 double ___in0 = ___inMasterId.extract_double();
	 setMasterId(___in0);
	 return;
      }
      case 27: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 // delete is an ordinary operation here; its double result goes back to the caller the same
	 // way save's does.
	 double ____result = delete();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 ___result.insert_double(____result);
	 request.set_result(___result);
	 return;
      }
      case 28: 
      {
	 org.omg.CORBA.NVList ___params = _orb().create_list(0);
	 request.arguments(___params);
	 byte[] ____result = duplicate();
	 org.omg.CORBA.Any ___result = _orb().create_any();
	 // duplicate answers with raw bytes through OctetSeqHelper, as load and getParent do.
	 com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(___result, ____result);
	 request.set_result(___result);
	 return;
      }
      }
   }

   /**
    * One-element array built from the helper's id(); _all_interfaces returns this same array for
    * every object.
    */
   private static java.lang.String[] ids = {OUTAGEEXCEPTIONInterfaceHelper.id()};
   /**
    * Raw Hashtable from operation name to Integer case number; it is filled once in the static
    * block and afterwards only read by invoke.
    */
   private static java.util.Hashtable methodTable = new java.util.Hashtable();
   static
   {
      // Each number must equal the case label in invoke that handles the name. The 29 entries run
      // from 0 for saveValues to 28 for duplicate, and adding an operation needs both a new entry
      // and a new case with the same number.
      methodTable.put("saveValues", new Integer(0));
      methodTable.put("getExceptionDate", new Integer(1));
      methodTable.put("setExceptionDate", new Integer(2));
      methodTable.put("getReason", new Integer(3));
      methodTable.put("setReason", new Integer(4));
      methodTable.put("load", new Integer(5));
      methodTable.put("loadKeepOpen", new Integer(6));
      methodTable.put("getParent", new Integer(7));
      methodTable.put("addParent", new Integer(8));
      methodTable.put("removeParent", new Integer(9));
      methodTable.put("getID", new Integer(10));
      methodTable.put("refresh", new Integer(11));
      methodTable.put("refreshParents", new Integer(12));
      methodTable.put("getModuser", new Integer(13));
      methodTable.put("submitLogEntry", new Integer(14));
      methodTable.put("saveWithAuditLogFlag", new Integer(15));
      methodTable.put("save", new Integer(16));
      methodTable.put("forceSave", new Integer(17));
      methodTable.put("getDeleteFlag", new Integer(18));
      methodTable.put("getCreated", new Integer(19));
      methodTable.put("getModified", new Integer(20));
      methodTable.put("getDeleted", new Integer(21));
      methodTable.put("getSasSupplied", new Integer(22));
      methodTable.put("setSasSupplied", new Integer(23));
      methodTable.put("getUpdateCount", new Integer(24));
      methodTable.put("getMasterId", new Integer(25));
      methodTable.put("setMasterId", new Integer(26));
      methodTable.put("delete", new Integer(27));
      methodTable.put("duplicate", new Integer(28));
   }
}
