/*
 * Serves remote calls on a connection-folder object through the CORBA Dynamic Skeleton Interface,
 * leaving the real folder behaviour to a concrete subclass that implements
 * CONNECTIONFOLDERInterface. invoke looks up the operation name of each incoming ServerRequest in
 * the static __methods table and switches on the index it finds. Each case builds a typed NVList
 * of in-arguments, has the request fill it, pulls the Java values out and calls the matching
 * abstract method on this object. It then wraps any result in an Any as a double, a string, or an
 * octet sequence. _ids reports the single repository ID in __ids so the ORB knows which IDL
 * interface this servant stands for.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.connectionfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;

/**
 * Stays abstract because every operation the switch calls is left to the subclass; this class only
 * unmarshals requests and marshals replies, and keeps no per-instance state of its own.
 */
public abstract class _CONNECTIONFOLDERInterfaceImplBase extends DynamicImplementation implements CONNECTIONFOLDERInterface {
  public _CONNECTIONFOLDERInterfaceImplBase()
  {
    // Does nothing beyond DynamicImplementation's own setup; the subclass is expected to be
    // connected to an ORB before requests arrive, since invoke relies on _orb() to create lists
    // and Anys.
    super() ;
  }

  /**
   * Get the IDL type IDs implemented by the target interface
   * 
   * This method should return an array containing the repository IDs of the
   * IDL interface types that the remote object implements.
   */
  public java.lang.String[] _ids() {
    // Hands back the static __ids array itself, not a copy, so every instance and caller share the
    // one array holding the single ID from CONNECTIONFOLDERInterfaceHelper.
    return __ids;
  }

  /**
   * Generic Invoke method for dynamic CORBA servants.
   *
   * This is called to process remote invocations on this servant object.
   * The supplied ServerRequest object is used both to determine the method
   * being called, and to supply the arguments to the call. It is also used
   * to set the method return results.
   * 
   */
  public void invoke(ServerRequest __r) {
    // Maps the wire operation name to a case index; the keys are exact, case-sensitive strings
    // such as "getName" and "setName", not the shorter attribute names shown in the case labels
    // below.
    Integer __method = (Integer)__methods.get(__r.operation());
    // A name missing from the table, for example "getname" or any operation added to the IDL
    // without a table entry, gets no index here.
    if (__method == null) {
        // Reports the unknown operation back to the caller as a CORBA system exception carrying
        // the operation name, before any arguments are read.
        throw new BAD_OPERATION(__r.operation());
    }
 
    // Every index stored in __methods, 0 through 39, has a case below, so a name that passes the
    // lookup always reaches a branch; adding a table entry without a case would fall out of the
    // switch silently with no reply value set.
    switch (__method.intValue()) {
    // Each case follows the same fixed order: declare the argument list, let the request fill it,
    // extract the values, call the subclass, then set the result; reordering these steps breaks
    // unmarshalling.
    case 0: // getItems
      {
        // A zero-argument operation still needs a list, even an empty one, because the DSI
        // contract requires arguments() to be called once per request before set_result.
        NVList __params = _orb().create_list(0);
        // Reads the caller's in-arguments into the list; with no entries it only satisfies the
        // ordering rule, since nothing is unmarshalled.
        __r.arguments(__params);
        // The null start value is always overwritten by the call below; it only gives the variable
        // a definite value.
        byte []__result = (byte [])null;
                    __result = this.getItems(
        );
        Any __return = _orb().create_any();
// Byte-array results go back as an octet sequence through OctetSeqHelper rather than a primitive
// insert, so the client must read the reply with the same helper.
OctetSeqHelper.insert(__return, __result);
        // The reply value is set only after the subclass call has returned normally; an exception
        // thrown by getItems leaves invoke without a result set, since nothing here catches it.
        __r.set_result(__return);
      }
      break;

    case 1: // getSubfolders
      {
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        byte []__result = (byte [])null;
                    __result = this.getSubfolders(
        );
        Any __return = _orb().create_any();
OctetSeqHelper.insert(__return, __result);
        __r.set_result(__return);
      }
      break;

    case 2: // addItem
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        // The Any must carry its TypeCode before arguments() runs, because the ORB uses that type
        // to decode the incoming value; here tk_objref means the argument is an object reference.
        Any item = _orb().create_any();item.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        // The name "item" and the ARG_IN mode describe one input parameter; the position in the
        // list, not the name, decides which wire argument fills it.
        __params.add_value("item",item, org.omg.CORBA.ARG_IN.value);
        __r.arguments(__params);
        // The zero start value is always replaced by addItem's return value below.
        double __result = (double)0;
        org.omg.CORBA.Object itemVal;
        // Extraction must come after arguments(); before it, the Any holds only a type and no
        // value.
        itemVal = (org.omg.CORBA.Object)item.extract_Object();
        // Worked path: the operation "addItem" gives index 2, one object reference is read into
        // item, addItem returns a double, and that double becomes the reply.
        __result = this.addItem(
        (org.omg.CORBA.Object)itemVal
        );
        Any __return = _orb().create_any();
// Double results are stored with insert_double, giving the reply a tk_double TypeCode that the
// client reads as a double.
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    case 3: // addSubfolder
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        // Same object-reference decoding as addItem, but passed to addSubfolder under the
        // parameter name "folder".
        Any folder = _orb().create_any();folder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        __params.add_value("folder",folder, org.omg.CORBA.ARG_IN.value);
        __r.arguments(__params);
        double __result = (double)0;
        org.omg.CORBA.Object folderVal;
        folderVal = (org.omg.CORBA.Object)folder.extract_Object();
        __result = this.addSubfolder(
        (org.omg.CORBA.Object)folderVal
        );
        Any __return = _orb().create_any();
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    case 4: // removeItem
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        Any item = _orb().create_any();item.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        __params.add_value("item",item, org.omg.CORBA.ARG_IN.value);
        __r.arguments(__params);
        double __result = (double)0;
        org.omg.CORBA.Object itemVal;
        itemVal = (org.omg.CORBA.Object)item.extract_Object();
        __result = this.removeItem(
        (org.omg.CORBA.Object)itemVal
        );
        Any __return = _orb().create_any();
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    case 5: // removeSubfolder
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        Any folder = _orb().create_any();folder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        __params.add_value("folder",folder, org.omg.CORBA.ARG_IN.value);
        __r.arguments(__params);
        double __result = (double)0;
        org.omg.CORBA.Object folderVal;
        folderVal = (org.omg.CORBA.Object)folder.extract_Object();
        __result = this.removeSubfolder(
        (org.omg.CORBA.Object)folderVal
        );
        Any __return = _orb().create_any();
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    // The Java method here is named delete; it takes no arguments and returns a double.
    case 6: // delete
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        double __result = (double)0;
                    __result = this.delete(
        );
        Any __return = _orb().create_any();
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    case 7: // duplicate
      {
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        byte []__result = (byte [])null;
                    __result = this.duplicate(
        );
        Any __return = _orb().create_any();
OctetSeqHelper.insert(__return, __result);
        __r.set_result(__return);
      }
      break;

    case 8: // saveValues
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        // dsid arrives as an IDL double, so any identifier the caller sends is carried as a
        // floating-point number, not as an integer type.
        Any dsid = _orb().create_any();dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        __params.add_value("dsid",dsid, org.omg.CORBA.ARG_IN.value);
        __r.arguments(__params);
        double __result = (double)0;
        double dsidVal;
        // extract_double reads the value arguments() placed into the Any; a mismatched TypeCode
        // would make the extract fail instead of converting.
        dsidVal = dsid.extract_double();
        __result = this.saveValues(
        dsidVal
        );
        Any __return = _orb().create_any();
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    case 9: // name
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        java.lang.String __result = (java.lang.String)null;
                    // The table key "getName" selects this case, and the reply carries the string
                    // that getName returns.
                    __result = this.getName(
        );
        Any __return = _orb().create_any();
// insert_string is handed whatever getName returned, with no null check here, so the subclass must
// supply a real string.
__return.insert_string(__result);
        __r.set_result(__return);
      }
      break;

    case 10: // name
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        // setName takes one string in-argument, so the Any is typed tk_string before the request
        // is unmarshalled into it.
        Any inName = _orb().create_any();inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        __params.add_value("inName",inName, org.omg.CORBA.ARG_IN.value);
        __r.arguments(__params);
        java.lang.String inNameVal;
        inNameVal = inName.extract_string();
        // setName returns nothing, so this case never calls set_result and the caller receives a
        // reply with no value.
        this.setName(
        inNameVal
        );
      }
      break;

    case 11: // notes
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        java.lang.String __result = (java.lang.String)null;
                    __result = this.getNotes(
        );
        Any __return = _orb().create_any();
__return.insert_string(__result);
        __r.set_result(__return);
      }
      break;

    case 12: // notes
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        Any innotes = _orb().create_any();innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        __params.add_value("innotes",innotes, org.omg.CORBA.ARG_IN.value);
        __r.arguments(__params);
        java.lang.String innotesVal;
        innotesVal = innotes.extract_string();
        this.setNotes(
        innotesVal
        );
      }
      break;

    case 13: // submitLogEntry
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        // Two in-arguments are declared in the order inAction then inDescription; the caller's
        // arguments are matched by that position, so swapping these two declarations would swap
        // the values.
        Any inAction = _orb().create_any();inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        __params.add_value("inAction",inAction, org.omg.CORBA.ARG_IN.value);
        Any inDescription = _orb().create_any();inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        __params.add_value("inDescription",inDescription, org.omg.CORBA.ARG_IN.value);
        __r.arguments(__params);
        java.lang.String inActionVal;
        // Both strings are extracted only after the single arguments() call has filled the whole
        // list.
        inActionVal = inAction.extract_string();
        java.lang.String inDescriptionVal;
        inDescriptionVal = inDescription.extract_string();
        // submitLogEntry returns nothing, so, as with the setters, no result Any is created or
        // set.
        this.submitLogEntry(
        inActionVal,
        inDescriptionVal
        );
      }
      break;

    case 14: // list
      {
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        byte []__result = (byte [])null;
                    // list returns a byte array and is sent back as an octet sequence in the same
                    // way as getItems.
                    __result = this.list(
        );
        Any __return = _orb().create_any();
OctetSeqHelper.insert(__return, __result);
        __r.set_result(__return);
      }
      break;

    case 15: // getURLs
      {
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        byte []__result = (byte [])null;
                    __result = this.getURLs(
        );
        Any __return = _orb().create_any();
OctetSeqHelper.insert(__return, __result);
        __r.set_result(__return);
      }
      break;

    case 16: // addURL
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        // The URL to add is passed as an object reference, not as a string, because its Any is
        // typed tk_objref.
        Any inURL = _orb().create_any();inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        __params.add_value("inURL",inURL, org.omg.CORBA.ARG_IN.value);
        __r.arguments(__params);
        double __result = (double)0;
        org.omg.CORBA.Object inURLVal;
        inURLVal = (org.omg.CORBA.Object)inURL.extract_Object();
        __result = this.addURL(
        (org.omg.CORBA.Object)inURLVal
        );
        Any __return = _orb().create_any();
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    case 17: // removeURL
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        // removeURL decodes its inURL argument as an object reference, exactly as addURL does.
        Any inURL = _orb().create_any();inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        __params.add_value("inURL",inURL, org.omg.CORBA.ARG_IN.value);
        __r.arguments(__params);
        double __result = (double)0;
        org.omg.CORBA.Object inURLVal;
        inURLVal = (org.omg.CORBA.Object)inURL.extract_Object();
        __result = this.removeURL(
        (org.omg.CORBA.Object)inURLVal
        );
        Any __return = _orb().create_any();
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    case 18: // clearURLs
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        double __result = (double)0;
                    __result = this.clearURLs(
        );
        Any __return = _orb().create_any();
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    case 19: // load
      {
        NVList __params = _orb().create_list(0);
        // The index is carried as an IDL double and handed to load unchanged, with no rounding or
        // range check made here.
        Any idx = _orb().create_any();idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        __params.add_value("idx",idx, org.omg.CORBA.ARG_IN.value);
        __r.arguments(__params);
        byte []__result = (byte [])null;
        double idxVal;
        idxVal = idx.extract_double();
        // load turns a double argument into a byte-array reply, the one case here that mixes a
        // scalar input with an octet-sequence output.
        __result = this.load(
        idxVal
        );
        Any __return = _orb().create_any();
OctetSeqHelper.insert(__return, __result);
        __r.set_result(__return);
      }
      break;

    case 20: // loadKeepOpen
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        // loadKeepOpen declares idx first and dsid second, so the caller must send them in that
        // order.
        Any idx = _orb().create_any();idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        __params.add_value("idx",idx, org.omg.CORBA.ARG_IN.value);
        Any dsid = _orb().create_any();dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        __params.add_value("dsid",dsid, org.omg.CORBA.ARG_IN.value);
        __r.arguments(__params);
        double __result = (double)0;
        double idxVal;
        idxVal = idx.extract_double();
        double dsidVal;
        dsidVal = dsid.extract_double();
        // Both doubles are passed in declaration order, and loadKeepOpen's double result becomes
        // the reply.
        __result = this.loadKeepOpen(
        idxVal,
        dsidVal
        );
        Any __return = _orb().create_any();
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    case 21: // parent
      {
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        byte []__result = (byte [])null;
                    // The key "getParent" selects this case; its result goes back as an octet
                    // sequence, not as an object reference.
                    __result = this.getParent(
        );
        Any __return = _orb().create_any();
OctetSeqHelper.insert(__return, __result);
        __r.set_result(__return);
      }
      break;

    case 22: // addParent
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        // addParent takes an object reference and returns nothing, so no reply value follows the
        // call.
        Any inParent = _orb().create_any();inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        __params.add_value("inParent",inParent, org.omg.CORBA.ARG_IN.value);
        __r.arguments(__params);
        org.omg.CORBA.Object inParentVal;
        inParentVal = (org.omg.CORBA.Object)inParent.extract_Object();
        this.addParent(
        (org.omg.CORBA.Object)inParentVal
        );
      }
      break;

    case 23: // removeParent
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        // removeParent mirrors addParent: one object-reference input and no result.
        Any inParent = _orb().create_any();inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        __params.add_value("inParent",inParent, org.omg.CORBA.ARG_IN.value);
        __r.arguments(__params);
        org.omg.CORBA.Object inParentVal;
        inParentVal = (org.omg.CORBA.Object)inParent.extract_Object();
        this.removeParent(
        (org.omg.CORBA.Object)inParentVal
        );
      }
      break;

    case 24: // ID
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        double __result = (double)0;
                    // getID returns a double, sent back with insert_double like the other numeric
                    // replies.
                    __result = this.getID(
        );
        Any __return = _orb().create_any();
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    case 25: // refresh
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        double __result = (double)0;
                    __result = this.refresh(
        );
        Any __return = _orb().create_any();
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    case 26: // refreshParents
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        double __result = (double)0;
                    __result = this.refreshParents(
        );
        Any __return = _orb().create_any();
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    case 27: // moduser
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        java.lang.String __result = (java.lang.String)null;
                    // getModuser's string is returned with insert_string, under the same non-null
                    // need as getName.
                    __result = this.getModuser(
        );
        Any __return = _orb().create_any();
__return.insert_string(__result);
        __r.set_result(__return);
      }
      break;

    case 28: // saveWithAuditLogFlag
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        // The flag is sent as an IDL double, not a boolean, so any distinction between values is
        // left to saveWithAuditLogFlag.
        Any auditLogFlag = _orb().create_any();auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        __params.add_value("auditLogFlag",auditLogFlag, org.omg.CORBA.ARG_IN.value);
        __r.arguments(__params);
        double __result = (double)0;
        double auditLogFlagVal;
        auditLogFlagVal = auditLogFlag.extract_double();
        __result = this.saveWithAuditLogFlag(
        auditLogFlagVal
        );
        Any __return = _orb().create_any();
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    case 29: // save
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        double __result = (double)0;
                    // save, forceSave and saveWithAuditLogFlag each have a separate table key and
                    // case, even though all three return a double.
                    __result = this.save(
        );
        Any __return = _orb().create_any();
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    case 30: // forceSave
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        double __result = (double)0;
                    __result = this.forceSave(
        );
        Any __return = _orb().create_any();
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    case 31: // deleteFlag
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        java.lang.String __result = (java.lang.String)null;
                    // Getters for deleteFlag, created, modified and deleted all return strings, so
                    // any date or flag values cross the wire as text.
                    __result = this.getDeleteFlag(
        );
        Any __return = _orb().create_any();
__return.insert_string(__result);
        __r.set_result(__return);
      }
      break;

    case 32: // created
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        java.lang.String __result = (java.lang.String)null;
                    __result = this.getCreated(
        );
        Any __return = _orb().create_any();
__return.insert_string(__result);
        __r.set_result(__return);
      }
      break;

    case 33: // modified
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        java.lang.String __result = (java.lang.String)null;
                    __result = this.getModified(
        );
        Any __return = _orb().create_any();
__return.insert_string(__result);
        __r.set_result(__return);
      }
      break;

    case 34: // deleted
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        java.lang.String __result = (java.lang.String)null;
                    __result = this.getDeleted(
        );
        Any __return = _orb().create_any();
__return.insert_string(__result);
        __r.set_result(__return);
      }
      break;

    case 35: // SASSupplied
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        java.lang.String __result = (java.lang.String)null;
                    // The key "getSasSupplied" selects this getter, and index 36 selects the
                    // matching setter below.
                    __result = this.getSasSupplied(
        );
        Any __return = _orb().create_any();
__return.insert_string(__result);
        __r.set_result(__return);
      }
      break;

    case 36: // SASSupplied
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        // setSasSupplied takes one string in-argument and produces no result.
        Any inSasSupplied = _orb().create_any();inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        __params.add_value("inSasSupplied",inSasSupplied, org.omg.CORBA.ARG_IN.value);
        __r.arguments(__params);
        java.lang.String inSasSuppliedVal;
        inSasSuppliedVal = inSasSupplied.extract_string();
        this.setSasSupplied(
        inSasSuppliedVal
        );
      }
      break;

    case 37: // updateCount
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        double __result = (double)0;
                    // getUpdateCount returns a double even though it is read as a count.
                    __result = this.getUpdateCount(
        );
        Any __return = _orb().create_any();
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    case 38: // masterId
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        __r.arguments(__params);
        double __result = (double)0;
                    __result = this.getMasterId(
        );
        Any __return = _orb().create_any();
__return.insert_double(__result);
        __r.set_result(__return);
      }
      break;

    case 39: // masterId
      {
        // Scalar arguments and return type
        NVList __params = _orb().create_list(0);
        // The master id is sent as a double, the same way dsid and idx are.
        Any inMasterId = _orb().create_any();inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        __params.add_value("inMasterId",inMasterId, org.omg.CORBA.ARG_IN.value);
        __r.arguments(__params);
        double inMasterIdVal;
        inMasterIdVal = inMasterId.extract_double();
        // setMasterId returns nothing, so this last case also sets no result.
        this.setMasterId(
        inMasterIdVal
        );
      }
      break;
    }
  }

  /** 
   * Lookup table used to determine the method being invoked.
   */
  private static Hashtable __methods = new Hashtable();
  static {
    // Filled once in the static initializer, before any request can reach invoke; every index put
    // here must match a case number in the switch, and reusing a key would overwrite the earlier
    // index.
    __methods.put("getItems", new java.lang.Integer(0));
    __methods.put("getSubfolders", new java.lang.Integer(1));
    __methods.put("addItem", new java.lang.Integer(2));
    __methods.put("addSubfolder", new java.lang.Integer(3));
    __methods.put("removeItem", new java.lang.Integer(4));
    __methods.put("removeSubfolder", new java.lang.Integer(5));
    __methods.put("delete", new java.lang.Integer(6));
    __methods.put("duplicate", new java.lang.Integer(7));
    __methods.put("saveValues", new java.lang.Integer(8));
    // Getter and setter pairs get separate keys with "get" and "set" prefixes, which is why
    // "name", "notes", "SASSupplied" and "masterId" each appear as two adjacent cases.
    __methods.put("getName", new java.lang.Integer(9));
    __methods.put("setName", new java.lang.Integer(10));
    __methods.put("getNotes", new java.lang.Integer(11));
    __methods.put("setNotes", new java.lang.Integer(12));
    __methods.put("submitLogEntry", new java.lang.Integer(13));
    __methods.put("list", new java.lang.Integer(14));
    __methods.put("getURLs", new java.lang.Integer(15));
    __methods.put("addURL", new java.lang.Integer(16));
    __methods.put("removeURL", new java.lang.Integer(17));
    __methods.put("clearURLs", new java.lang.Integer(18));
    __methods.put("load", new java.lang.Integer(19));
    __methods.put("loadKeepOpen", new java.lang.Integer(20));
    __methods.put("getParent", new java.lang.Integer(21));
    __methods.put("addParent", new java.lang.Integer(22));
    __methods.put("removeParent", new java.lang.Integer(23));
    __methods.put("getID", new java.lang.Integer(24));
    __methods.put("refresh", new java.lang.Integer(25));
    __methods.put("refreshParents", new java.lang.Integer(26));
    __methods.put("getModuser", new java.lang.Integer(27));
    __methods.put("saveWithAuditLogFlag", new java.lang.Integer(28));
    __methods.put("save", new java.lang.Integer(29));
    __methods.put("forceSave", new java.lang.Integer(30));
    __methods.put("getDeleteFlag", new java.lang.Integer(31));
    __methods.put("getCreated", new java.lang.Integer(32));
    __methods.put("getModified", new java.lang.Integer(33));
    __methods.put("getDeleted", new java.lang.Integer(34));
    __methods.put("getSasSupplied", new java.lang.Integer(35));
    __methods.put("setSasSupplied", new java.lang.Integer(36));
    __methods.put("getUpdateCount", new java.lang.Integer(37));
    __methods.put("getMasterId", new java.lang.Integer(38));
    __methods.put("setMasterId", new java.lang.Integer(39));
  }
  /**
   * Holds one repository ID from CONNECTIONFOLDERInterfaceHelper.id(), which _ids returns so the
   * ORB can tell what type this servant is.
   */
  private static String [] __ids = {
    CONNECTIONFOLDERInterfaceHelper.id()
  };
}
