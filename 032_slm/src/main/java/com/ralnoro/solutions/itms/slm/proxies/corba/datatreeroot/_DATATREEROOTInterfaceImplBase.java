/*
 * Serves remote calls on DATATREEROOTInterface through the CORBA Dynamic Skeleton Interface. The
 * ORB passes each incoming request to invoke, which looks up the operation name in the static
 * methodTable and switches on the number it gets back. Each case builds an NVList that declares
 * the expected in-parameters and their type codes, lets the request fill it, and reads out the
 * Java values. It then calls the matching abstract method, which a subclass implements, and wraps
 * any return value in an Any. The id array and the name table are static, shared by every servant
 * of this class, and filled once when the class loads.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.datatreeroot;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/**
 * Subclasses supply the real behaviour by implementing the interface methods. This base only
 * converts between the request's marshalled form and plain Java calls, and it declares no
 * per-instance fields of its own.
 */
public abstract class _DATATREEROOTInterfaceImplBase extends DynamicImplementation implements DATATREEROOTInterface {

 /**
  * Gives the ORB the repository ids this servant answers to. The ORB uses them to match the
  * servant against object references and type checks. The single entry comes from the helper's
  * id() when the class is initialised, and the shared static array itself is returned.
  */
 public String[] _ids() {
    return ids;
  }

  /**
   * Single entry point for every remote operation on this servant. Inside each case the steps
   * follow the DSI contract: build the parameter list, call request.arguments once so the ORB
   * unmarshals into it, read the values, and only then call set_result. Exceptions thrown by the
   * subclass methods are not caught here.
   */
  public void invoke(ServerRequest request) {  

    // The lookup matches the exact, case-sensitive operation name. For example, "loadKeepOpen"
    // yields 20, while "LoadKeepOpen" yields null. Because methodTable is a raw Hashtable, the
    // value has to be cast back to Integer.
    Integer method = (Integer)methodTable.get(request.operation());
    // A name missing from methodTable is rejected with the standard CORBA system exception, with
    // the operation name as its message, before any arguments are read from the request.
    if (method == null)
      throw new BAD_OPERATION(request.operation());

    // Each case number must equal the value stored for that name in the static block below. A name
    // mapped to a number that has no case would drop through the switch, and the call would return
    // with no result set.
    switch (method.intValue()) {

    //------------------------------------------------
    //   METHOD: public abstract byte[] loadRoot()
    //------------------------------------------------
      case 0:
      {
        // The list is passed to request.arguments even though loadRoot takes no parameters. The
        // DSI requires that call before a result may be set.
        NVList params = _orb().create_list(0);
        request.arguments(params);

        // The subclass produces the bytes, and the skeleton passes them on without inspecting
        // them.
        byte[] result =  loadRoot();
        
        // The Any comes from this servant's ORB. _orb() only works once the servant is connected
        // to an ORB, which holds whenever the ORB is dispatching to it.
        Any resultAny = _orb().create_any();
        // OctetSeqHelper stores the array and sets the octet-sequence type code, so the client
        // reads the value back as byte[].
        OctetSeqHelper.insert(resultAny, result);
        // set_result places the return value in the reply. Leaving it out on an operation that
        // returns a value would send a reply without that value.
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract byte[] getContractPDBs()
    //------------------------------------------------
      case 1:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        // Same zero-argument pattern as loadRoot: an empty parameter list, the call, then the
        // bytes wrapped as an octet sequence.
        byte[] result = getContractPDBs();
        
        Any resultAny = _orb().create_any();
        OctetSeqHelper.insert(resultAny, result);
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract byte[] getSourcePDBs()
    //------------------------------------------------
      case 2:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        byte[] result = getSourcePDBs();
        
        Any resultAny = _orb().create_any();
        OctetSeqHelper.insert(resultAny, result);
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract byte[] getConnections()
    //------------------------------------------------
      case 3:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        // Returns the connection data as opaque bytes, marshalled the same way as the other
        // list-style getters.
        byte[] result = getConnections();
        
        Any resultAny = _orb().create_any();
        OctetSeqHelper.insert(resultAny, result);
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double addContractPDB(org.omg.CORBA.Object inContractPDB)
    //------------------------------------------------
      case 4:
      {
        NVList params = _orb().create_list(0);

        // The Any starts out empty. Setting the object-reference type code tells the ORB how to
        // unmarshal the incoming parameter into it.
        Any inContractPDBAny = _orb().create_any();
        inContractPDBAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        // Flag 1 is the value of ARG_IN and marks an input-only parameter. The ORB fills the list
        // by position, so the name is descriptive only.
        params.add_value("inContractPDB", inContractPDBAny, 1);
        // This call makes the ORB write the request's parameter into inContractPDBAny. Before it,
        // the Any holds no value to extract.
        request.arguments(params);

        // extract_Object yields a generic object reference. Narrowing it to a specific interface
        // is left to the implementing method.
        org.omg.CORBA.Object inContractPDB = inContractPDBAny.extract_Object(); 

        // The implementation decides what the returned double means. The skeleton forwards it
        // unchanged.
        double result =  addContractPDB(inContractPDB);
        
        Any resultAny = _orb().create_any();
        // insert_double sets both the value and the tk_double type code on the result Any.
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double addSourcePDB(org.omg.CORBA.Object inSourcePDB)
    //------------------------------------------------
      case 5:
      {
        NVList params = _orb().create_list(0);

        // Same steps as addContractPDB. Only the parameter name and the method called are
        // different.
        Any inSourcePDBAny = _orb().create_any();
        inSourcePDBAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        params.add_value("inSourcePDB", inSourcePDBAny, 1);
        request.arguments(params);

        org.omg.CORBA.Object inSourcePDB = inSourcePDBAny.extract_Object(); 

        double result =  addSourcePDB(inSourcePDB);
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double addConnection(org.omg.CORBA.Object inConnection)
    //------------------------------------------------
      case 6:
      {
        NVList params = _orb().create_list(0);

        Any inConnectionAny = _orb().create_any();
        inConnectionAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        params.add_value("inConnection", inConnectionAny, 1);
        request.arguments(params);

        // The reference is read only after request.arguments has filled inConnectionAny, as in the
        // other object-parameter cases.
        org.omg.CORBA.Object inConnection = inConnectionAny.extract_Object(); 

        // Any exception from addConnection leaves invoke before set_result is reached.
        double result =  addConnection(inConnection);
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double removeSourcePDB(org.omg.CORBA.Object inSourcePDB)
    //------------------------------------------------
      case 7:
      {
        // "removeSourcePDB" maps to 7 and "removeContractPDB" to 8, the reverse of the add order
        // (4 for contract, 5 for source). The cases follow the table, not the order of the add
        // methods.
        NVList params = _orb().create_list(0);

        Any inSourcePDBAny = _orb().create_any();
        inSourcePDBAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        params.add_value("inSourcePDB", inSourcePDBAny, 1);
        request.arguments(params);

        org.omg.CORBA.Object inSourcePDB = inSourcePDBAny.extract_Object(); 

        double result =  removeSourcePDB(inSourcePDB);
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double removeContractPDB(org.omg.CORBA.Object inContractPDB)
    //------------------------------------------------
      case 8:
      {
        NVList params = _orb().create_list(0);

        Any inContractPDBAny = _orb().create_any();
        inContractPDBAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        params.add_value("inContractPDB", inContractPDBAny, 1);
        request.arguments(params);

        org.omg.CORBA.Object inContractPDB = inContractPDBAny.extract_Object(); 

        // The double comes from the implementation, and the remove cases marshal it exactly as the
        // add cases do.
        double result =  removeContractPDB(inContractPDB);
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double removeConnection(org.omg.CORBA.Object inConnection)
    //------------------------------------------------
      case 9:
      {
        NVList params = _orb().create_list(0);

        // The object-reference type code here must match the type the client marshals. On a
        // mismatch the ORB cannot unmarshal the parameter into this Any.
        Any inConnectionAny = _orb().create_any();
        inConnectionAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        params.add_value("inConnection", inConnectionAny, 1);
        request.arguments(params);

        org.omg.CORBA.Object inConnection = inConnectionAny.extract_Object(); 

        double result =  removeConnection(inConnection);
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double addSourcePDBFolder(org.omg.CORBA.Object inSourcePDBFolder)
    //------------------------------------------------
      case 10:
      {
        NVList params = _orb().create_list(0);

        // The three folder "add" operations (10 to 12) repeat the single object-reference
        // parameter pattern used by cases 4 to 9.
        Any inSourcePDBFolderAny = _orb().create_any();
        inSourcePDBFolderAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        params.add_value("inSourcePDBFolder", inSourcePDBFolderAny, 1);
        request.arguments(params);

        org.omg.CORBA.Object inSourcePDBFolder = inSourcePDBFolderAny.extract_Object(); 

        double result =  addSourcePDBFolder(inSourcePDBFolder);
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double addConnectionFolder(org.omg.CORBA.Object inConnectionFolder)
    //------------------------------------------------
      case 11:
      {
        NVList params = _orb().create_list(0);

        Any inConnectionFolderAny = _orb().create_any();
        inConnectionFolderAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        params.add_value("inConnectionFolder", inConnectionFolderAny, 1);
        request.arguments(params);

        org.omg.CORBA.Object inConnectionFolder = inConnectionFolderAny.extract_Object(); 

        // addConnectionFolder is given the reference exactly as received, with no null check in
        // this skeleton.
        double result =  addConnectionFolder(inConnectionFolder);
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double addContractPDBFolder(org.omg.CORBA.Object inContractPDBFolder)
    //------------------------------------------------
      case 12:
      {
        NVList params = _orb().create_list(0);

        Any inContractPDBFolderAny = _orb().create_any();
        inContractPDBFolderAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        params.add_value("inContractPDBFolder", inContractPDBFolderAny, 1);
        request.arguments(params);

        org.omg.CORBA.Object inContractPDBFolder = inContractPDBFolderAny.extract_Object(); 

        double result =  addContractPDBFolder(inContractPDBFolder);
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract byte[] getSourcePDBFolders()
    //------------------------------------------------
      case 13:
      {
        // The three folder getters (13 to 15) take no parameters and return octet sequences, like
        // the getters in cases 0 to 3.
        NVList params = _orb().create_list(0);
        request.arguments(params);

        byte[] result = getSourcePDBFolders();
        
        Any resultAny = _orb().create_any();
        OctetSeqHelper.insert(resultAny, result);
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract byte[] getConnectionFolders()
    //------------------------------------------------
      case 14:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        byte[] result = getConnectionFolders();
        
        Any resultAny = _orb().create_any();
        // The result is wrapped as an octet sequence through OctetSeqHelper, as in the other
        // byte-array getters.
        OctetSeqHelper.insert(resultAny, result);
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract byte[] getContractPDBFolders()
    //------------------------------------------------
      case 15:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        byte[] result = getContractPDBFolders();
        
        Any resultAny = _orb().create_any();
        OctetSeqHelper.insert(resultAny, result);
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double removeSourcePDBFolder(org.omg.CORBA.Object inSourcePDBFolder)
    //------------------------------------------------
      case 16:
      {
        // The folder "remove" operations use numbers 16 to 18 in source, connection, contract
        // order, matching the table entries below.
        NVList params = _orb().create_list(0);

        Any inSourcePDBFolderAny = _orb().create_any();
        inSourcePDBFolderAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        params.add_value("inSourcePDBFolder", inSourcePDBFolderAny, 1);
        request.arguments(params);

        org.omg.CORBA.Object inSourcePDBFolder = inSourcePDBFolderAny.extract_Object(); 

        double result =  removeSourcePDBFolder(inSourcePDBFolder);
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double removeConnectionFolder(org.omg.CORBA.Object inConnectionFolder)
    //------------------------------------------------
      case 17:
      {
        NVList params = _orb().create_list(0);

        Any inConnectionFolderAny = _orb().create_any();
        inConnectionFolderAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        params.add_value("inConnectionFolder", inConnectionFolderAny, 1);
        request.arguments(params);

        org.omg.CORBA.Object inConnectionFolder = inConnectionFolderAny.extract_Object(); 

        // The double result is returned just as for the non-folder remove operations.
        double result =  removeConnectionFolder(inConnectionFolder);
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double removeContractPDBFolder(org.omg.CORBA.Object inContractPDBFolder)
    //------------------------------------------------
      case 18:
      {
        NVList params = _orb().create_list(0);

        Any inContractPDBFolderAny = _orb().create_any();
        inContractPDBFolderAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        params.add_value("inContractPDBFolder", inContractPDBFolderAny, 1);
        request.arguments(params);

        org.omg.CORBA.Object inContractPDBFolder = inContractPDBFolderAny.extract_Object(); 

        double result =  removeContractPDBFolder(inContractPDBFolder);
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract byte[] load(double idx)
    //------------------------------------------------
      case 19:
      {
        NVList params = _orb().create_list(0);

        Any idxAny = _orb().create_any();
        // The tk_double type code makes the ORB read the parameter as an IDL double, which maps to
        // a Java double.
        idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
        params.add_value("idx", idxAny, 1);
        request.arguments(params);

        // extract_double throws BAD_OPERATION if the Any does not hold a double. Declaring the
        // type code first ensures the filled value is a double.
        double idx = idxAny.extract_double();

        // The idx value reaches load exactly as the client sent it, with no range check in this
        // skeleton.
        byte[] result =  load(idx);
        
        Any resultAny = _orb().create_any();
        OctetSeqHelper.insert(resultAny, result);
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double loadKeepOpen(double idx,double dsid)
    //------------------------------------------------
      case 20:
      {
        NVList params = _orb().create_list(0);

        Any idxAny = _orb().create_any();
        idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
        // idx is added before dsid. Because the ORB fills list entries by position, the first
        // value the client sends lands in idx. For example, a call with (3.0, 7.0) gives idx = 3.0
        // and dsid = 7.0. Swapping the two add_value calls would swap them.
        params.add_value("idx", idxAny, 1);

        Any dsidAny = _orb().create_any();
        dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
        params.add_value("dsid", dsidAny, 1);
        request.arguments(params);

        // Both values are read only after request.arguments, when both Anys have been filled.
        double idx = idxAny.extract_double();	    
        double dsid = dsidAny.extract_double();	    

        // Unlike load, this operation returns a double rather than bytes, so its result goes
        // through insert_double.
        double result =  loadKeepOpen(idx,dsid);
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract byte[] getParent()
    //------------------------------------------------
      case 21:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        // getParent returns bytes like the other getters, even though addParent and removeParent
        // take object references.
        byte[] result = getParent();
        
        Any resultAny = _orb().create_any();
        OctetSeqHelper.insert(resultAny, result);
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract void addParent(org.omg.CORBA.Object inParent)
    //------------------------------------------------
      case 22:
      {
        NVList params = _orb().create_list(0);

        Any inParentAny = _orb().create_any();
        inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        params.add_value("inParent", inParentAny, 1);
        request.arguments(params);

        // The parent reference is extracted after unmarshalling, as in the other object-parameter
        // cases.
        org.omg.CORBA.Object inParent = inParentAny.extract_Object(); 

        // addParent is void, so there is no set_result call, and the reply carries no return
        // value, matching an IDL void operation.
        addParent(inParent);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract void removeParent(org.omg.CORBA.Object inParent)
    //------------------------------------------------
      case 23:
      {
        NVList params = _orb().create_list(0);

        Any inParentAny = _orb().create_any();
        inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        params.add_value("inParent", inParentAny, 1);
        request.arguments(params);

        org.omg.CORBA.Object inParent = inParentAny.extract_Object(); 

        // removeParent is also void, so the case ends without setting a result.
        removeParent(inParent);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double getID()
    //------------------------------------------------
      case 24:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        // The id is carried as a double on the wire, the same type the index and dsid parameters
        // use.
        double result = getID();
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double refresh()
    //------------------------------------------------
      case 25:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        // refresh takes no parameters, and its double result is forwarded unchanged.
        double result = refresh();
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double refreshParents()
    //------------------------------------------------
      case 26:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        // refreshParents follows the same zero-argument, double-result pattern as refresh.
        double result = refreshParents();
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract java.lang.String getModuser()
    //------------------------------------------------
      case 27:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        String result = getModuser();
        
        Any resultAny = _orb().create_any();
        // insert_string sets the string type code along with the value, so the client reads it
        // back as a String.
        resultAny.insert_string(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract void submitLogEntry(java.lang.String inAction,java.lang.String inDescription)
    //------------------------------------------------
      case 28:
      {
        NVList params = _orb().create_list(0);

        Any inActionAny = _orb().create_any();
        inActionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
        // inAction is declared first, so the first string the client sends fills it and the second
        // fills inDescription.
        params.add_value("inAction", inActionAny, 1);

        Any inDescriptionAny = _orb().create_any();
        inDescriptionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
        params.add_value("inDescription", inDescriptionAny, 1);
        request.arguments(params);

        // extract_string throws BAD_OPERATION if the filled Any does not hold a string, which the
        // tk_string type code on both Anys is there to ensure.
        String inAction = inActionAny.extract_string();	    
        String inDescription = inDescriptionAny.extract_string();	    

        // submitLogEntry is void, so no result Any is built.
        submitLogEntry(inAction,inDescription);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double saveValues(double dsid)
    //------------------------------------------------
      case 29:
      {
        NVList params = _orb().create_list(0);

        Any dsidAny = _orb().create_any();
        dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
        // dsid is the only parameter, marked as an input with flag 1 like every parameter in this
        // class.
        params.add_value("dsid", dsidAny, 1);
        request.arguments(params);

        double dsid = dsidAny.extract_double();

        double result =  saveValues(dsid);
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double saveWithAuditLogFlag(double auditLogFlag)
    //------------------------------------------------
      case 30:
      {
        NVList params = _orb().create_list(0);

        Any auditLogFlagAny = _orb().create_any();
        auditLogFlagAny.type(_orb().get_primitive_tc(TCKind.tk_double));
        // The flag value arrives as a double, not a boolean. The skeleton passes it on without
        // interpreting it.
        params.add_value("auditLogFlag", auditLogFlagAny, 1);
        request.arguments(params);

        double auditLogFlag = auditLogFlagAny.extract_double();

        double result =  saveWithAuditLogFlag(auditLogFlag);
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double save()
    //------------------------------------------------
      case 31:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        // save, forceSave and the other save operations all return doubles, which are marshalled
        // the same way.
        double result = save();
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double forceSave()
    //------------------------------------------------
      case 32:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        // forceSave takes no parameters. The skeleton does the same marshalling for it as for
        // save.
        double result = forceSave();
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract java.lang.String getDeleteFlag()
    //------------------------------------------------
      case 33:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        // The string getters (cases 33 to 37) share one pattern: empty parameter list, call,
        // insert_string, set_result.
        String result = getDeleteFlag();
        
        Any resultAny = _orb().create_any();
        resultAny.insert_string(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract java.lang.String getCreated()
    //------------------------------------------------
      case 34:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        String result = getCreated();
        
        Any resultAny = _orb().create_any();
        resultAny.insert_string(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract java.lang.String getModified()
    //------------------------------------------------
      case 35:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        String result = getModified();
        
        Any resultAny = _orb().create_any();
        resultAny.insert_string(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract java.lang.String getDeleted()
    //------------------------------------------------
      case 36:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        String result = getDeleted();
        
        Any resultAny = _orb().create_any();
        resultAny.insert_string(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract java.lang.String getSasSupplied()
    //------------------------------------------------
      case 37:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        // getSasSupplied returns its value through the same string-result path.
        String result = getSasSupplied();
        
        Any resultAny = _orb().create_any();
        resultAny.insert_string(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract void setSasSupplied(java.lang.String inSasSupplied)
    //------------------------------------------------
      case 38:
      {
        NVList params = _orb().create_list(0);

        Any inSasSuppliedAny = _orb().create_any();
        inSasSuppliedAny.type(_orb().get_primitive_tc(TCKind.tk_string));
        params.add_value("inSasSupplied", inSasSuppliedAny, 1);
        request.arguments(params);

        // The string is read only after request.arguments has filled inSasSuppliedAny.
        String inSasSupplied = inSasSuppliedAny.extract_string();	    

        // setSasSupplied is void, so the reply carries no value.
        setSasSupplied(inSasSupplied);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double getUpdateCount()
    //------------------------------------------------
      case 39:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        // The count is returned as a double, like every numeric result in this class.
        double result = getUpdateCount();
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double getMasterId()
    //------------------------------------------------
      case 40:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        double result = getMasterId();
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract void setMasterId(double inMasterId)
    //------------------------------------------------
      case 41:
      {
        NVList params = _orb().create_list(0);

        Any inMasterIdAny = _orb().create_any();
        inMasterIdAny.type(_orb().get_primitive_tc(TCKind.tk_double));
        params.add_value("inMasterId", inMasterIdAny, 1);
        request.arguments(params);

        // The id arrives as a double and is handed to setMasterId as is.
        double inMasterId = inMasterIdAny.extract_double();

        // setMasterId is void, so no result is set.
        setMasterId(inMasterId);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract double delete()
    //------------------------------------------------
      case 42:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        // delete reports its outcome as a double, marshalled like the other numeric results.
        double result = delete();
        
        Any resultAny = _orb().create_any();
        resultAny.insert_double(result); 
        request.set_result(resultAny);
      }
      break;

    //------------------------------------------------
    //   METHOD: public abstract byte[] duplicate()
    //------------------------------------------------
      case 43:
      {
        NVList params = _orb().create_list(0);
        request.arguments(params);

        // duplicate returns bytes, marshalled as an octet sequence like the getters. 43 is the
        // highest case number and the last entry in methodTable.
        byte[] result = duplicate();
        
        Any resultAny = _orb().create_any();
        OctetSeqHelper.insert(resultAny, result);
        request.set_result(resultAny);
      }
      break;

    }
  }

  /**
   * Holds exactly one repository id, so this servant advertises only DATATREEROOTInterface.
   */
  private static String[] ids = { DATATREEROOTInterfaceHelper.id() };
  /**
   * Maps each IDL operation name to its case number in invoke. It is filled only by the static
   * block, which runs once at class initialisation, and invoke only reads from it afterwards.
   */
  private static Hashtable methodTable = new Hashtable();
  static {
    // The numbers run from 0 to 43 without gaps, and each must match its case label in invoke.
    // Adding an operation takes both a new entry here and a new case. Reusing a number would route
    // two names to the same case.
    methodTable.put("loadRoot", new Integer(0));
    methodTable.put("getContractPDBs", new Integer(1));
    methodTable.put("getSourcePDBs", new Integer(2));
    methodTable.put("getConnections", new Integer(3));
    methodTable.put("addContractPDB", new Integer(4));
    methodTable.put("addSourcePDB", new Integer(5));
    methodTable.put("addConnection", new Integer(6));
    methodTable.put("removeSourcePDB", new Integer(7));
    methodTable.put("removeContractPDB", new Integer(8));
    methodTable.put("removeConnection", new Integer(9));
    methodTable.put("addSourcePDBFolder", new Integer(10));
    methodTable.put("addConnectionFolder", new Integer(11));
    methodTable.put("addContractPDBFolder", new Integer(12));
    methodTable.put("getSourcePDBFolders", new Integer(13));
    methodTable.put("getConnectionFolders", new Integer(14));
    methodTable.put("getContractPDBFolders", new Integer(15));
    methodTable.put("removeSourcePDBFolder", new Integer(16));
    methodTable.put("removeConnectionFolder", new Integer(17));
    methodTable.put("removeContractPDBFolder", new Integer(18));
    methodTable.put("load", new Integer(19));
    methodTable.put("loadKeepOpen", new Integer(20));
    methodTable.put("getParent", new Integer(21));
    methodTable.put("addParent", new Integer(22));
    methodTable.put("removeParent", new Integer(23));
    methodTable.put("getID", new Integer(24));
    methodTable.put("refresh", new Integer(25));
    methodTable.put("refreshParents", new Integer(26));
    methodTable.put("getModuser", new Integer(27));
    methodTable.put("submitLogEntry", new Integer(28));
    methodTable.put("saveValues", new Integer(29));
    methodTable.put("saveWithAuditLogFlag", new Integer(30));
    methodTable.put("save", new Integer(31));
    methodTable.put("forceSave", new Integer(32));
    methodTable.put("getDeleteFlag", new Integer(33));
    methodTable.put("getCreated", new Integer(34));
    methodTable.put("getModified", new Integer(35));
    methodTable.put("getDeleted", new Integer(36));
    methodTable.put("getSasSupplied", new Integer(37));
    methodTable.put("setSasSupplied", new Integer(38));
    methodTable.put("getUpdateCount", new Integer(39));
    methodTable.put("getMasterId", new Integer(40));
    methodTable.put("setMasterId", new Integer(41));
    methodTable.put("delete", new Integer(42));
    // This last entry, "duplicate" mapped to 43, sets the upper end of the range that invoke
    // handles.
    methodTable.put("duplicate", new Integer(43));
  }
}
