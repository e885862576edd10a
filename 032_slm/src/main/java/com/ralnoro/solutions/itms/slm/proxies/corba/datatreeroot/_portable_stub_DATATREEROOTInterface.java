/*
 * Client-side proxy that turns each Java call on the data-tree-root interface into a CORBA Dynamic
 * Invocation request on the remote object it wraps. Every operation takes the same path: create a
 * Request named after the method, declare the return TypeCode, append any in-arguments as Anys in
 * parameter order, invoke synchronously, rethrow any exception the ORB recorded, then extract the
 * typed result. Byte-array results arrive as octet sequences decoded by the octet-sequence helper,
 * numeric results as IDL doubles and text as IDL strings. Besides the shared repository-ID array,
 * nothing is kept between calls.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.datatreeroot;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Extending ObjectImpl supplies _request and _orb, which work through the ORB delegate attached
 * when the stub is bound to a remote reference; an unbound stub cannot build requests.
 */
public class _portable_stub_DATATREEROOTInterface extends ObjectImpl implements DATATREEROOTInterface
  {
    //  Methods
    //  ~~~~~~~
    public String[] _ids()
      {
        // Returns the single repository ID taken from the interface helper, which the ORB uses to
        // identify the IDL interface this stub represents; every call hands back the same static
        // array instance.
        return __ids;
      }

    public byte[] loadRoot() 
      {
        // The string given to _request is the operation name the server dispatches on, so it must
        // match the IDL operation exactly; each method in this class passes its own Java name.
        org.omg.CORBA.Request _request = _request("loadRoot");
        // The return TypeCode must be set before invoke so the ORB knows how to unmarshal the
        // reply, here an octet sequence.
        _request.set_return_type(OctetSeqHelper.type());

        // invoke blocks until the reply arrives or the call fails; a failure is not thrown here
        // but stored in the request's environment.
        _request.invoke();
        Exception _exception = _request.env().exception();
        // This check is what turns a failed remote call into a Java exception; without it a
        // failure would run on to the extract step below instead of raising.
        if (_exception != null)  throw (SystemException) _exception;

        // The helper converts the reply Any into a byte array; the stub never interprets the
        // bytes, so their layout is agreed between server and caller.
        return OctetSeqHelper.extract(_request.return_value());
      }

    public byte[] getContractPDBs() 
      {
        // Same request shape as loadRoot with no arguments; only the operation name differs, so
        // adding a new getter of this kind means copying the pattern and changing the name and
        // TypeCode together.
        org.omg.CORBA.Request _request = _request("getContractPDBs");
        _request.set_return_type(OctetSeqHelper.type());

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        // A mismatch between the TypeCode set above and this extract call would fail at
        // extraction, so both must describe an octet sequence.
        return OctetSeqHelper.extract(_request.return_value());
      }

    public byte[] getSourcePDBs() 
      {
        org.omg.CORBA.Request _request = _request("getSourcePDBs");
        _request.set_return_type(OctetSeqHelper.type());

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return OctetSeqHelper.extract(_request.return_value());
      }

    public byte[] getConnections() 
      {
        org.omg.CORBA.Request _request = _request("getConnections");
        _request.set_return_type(OctetSeqHelper.type());

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return OctetSeqHelper.extract(_request.return_value());
      }

    public double addContractPDB(org.omg.CORBA.Object inContractPDB) 
      {
        org.omg.CORBA.Request _request = _request("addContractPDB");
        // Primitive TypeCodes come from the ORB this stub is bound to via _orb(); numeric results
        // travel as IDL double, so callers get a Java double even when the value is whole, such as
        // 1.0.
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        // add_in_arg appends a fresh Any to the argument list; the order of these calls fixes the
        // wire order of parameters and must follow the operation's signature.
        org.omg.CORBA.Any inContractPDBAny = _request.add_in_arg();
        // The argument goes over as a CORBA object reference, so it must be an ORB-managed
        // reference rather than a plain Java object.
        inContractPDBAny.insert_Object(inContractPDB);

        // No result is read until invoke returns, so argument setup above must be complete before
        // this point.
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        // extract_double works because the return TypeCode was set to tk_double before invoke.
        return _request.return_value().extract_double();
      }

    public double addSourcePDB(org.omg.CORBA.Object inSourcePDB) 
      {
        org.omg.CORBA.Request _request = _request("addSourcePDB");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        org.omg.CORBA.Any inSourcePDBAny = _request.add_in_arg();
        inSourcePDBAny.insert_Object(inSourcePDB);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public double addConnection(org.omg.CORBA.Object inConnection) 
      {
        // Connections use the same single object-reference argument as the PDB add and remove
        // calls; the server tells them apart only by the operation name.
        org.omg.CORBA.Request _request = _request("addConnection");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        org.omg.CORBA.Any inConnectionAny = _request.add_in_arg();
        inConnectionAny.insert_Object(inConnection);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public double removeSourcePDB(org.omg.CORBA.Object inSourcePDB) 
      {
        // Remove operations are built exactly like their add counterparts and also return a double
        // from the server.
        org.omg.CORBA.Request _request = _request("removeSourcePDB");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        org.omg.CORBA.Any inSourcePDBAny = _request.add_in_arg();
        inSourcePDBAny.insert_Object(inSourcePDB);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public double removeContractPDB(org.omg.CORBA.Object inContractPDB) 
      {
        org.omg.CORBA.Request _request = _request("removeContractPDB");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        org.omg.CORBA.Any inContractPDBAny = _request.add_in_arg();
        inContractPDBAny.insert_Object(inContractPDB);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public double removeConnection(org.omg.CORBA.Object inConnection) 
      {
        org.omg.CORBA.Request _request = _request("removeConnection");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        org.omg.CORBA.Any inConnectionAny = _request.add_in_arg();
        inConnectionAny.insert_Object(inConnection);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public double addSourcePDBFolder(org.omg.CORBA.Object inSourcePDBFolder) 
      {
        // The folder operations mirror the item operations above with their own operation names,
        // so renaming one on the server side means changing only this string.
        org.omg.CORBA.Request _request = _request("addSourcePDBFolder");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        org.omg.CORBA.Any inSourcePDBFolderAny = _request.add_in_arg();
        inSourcePDBFolderAny.insert_Object(inSourcePDBFolder);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public double addConnectionFolder(org.omg.CORBA.Object inConnectionFolder) 
      {
        org.omg.CORBA.Request _request = _request("addConnectionFolder");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        org.omg.CORBA.Any inConnectionFolderAny = _request.add_in_arg();
        inConnectionFolderAny.insert_Object(inConnectionFolder);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public double addContractPDBFolder(org.omg.CORBA.Object inContractPDBFolder) 
      {
        org.omg.CORBA.Request _request = _request("addContractPDBFolder");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        org.omg.CORBA.Any inContractPDBFolderAny = _request.add_in_arg();
        inContractPDBFolderAny.insert_Object(inContractPDBFolder);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public byte[] getSourcePDBFolders() 
      {
        org.omg.CORBA.Request _request = _request("getSourcePDBFolders");
        // The folder listings, like the item listings, return an octet sequence that this stub
        // passes back uninterpreted.
        _request.set_return_type(OctetSeqHelper.type());

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return OctetSeqHelper.extract(_request.return_value());
      }

    public byte[] getConnectionFolders() 
      {
        org.omg.CORBA.Request _request = _request("getConnectionFolders");
        _request.set_return_type(OctetSeqHelper.type());

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return OctetSeqHelper.extract(_request.return_value());
      }

    public byte[] getContractPDBFolders() 
      {
        org.omg.CORBA.Request _request = _request("getContractPDBFolders");
        _request.set_return_type(OctetSeqHelper.type());

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return OctetSeqHelper.extract(_request.return_value());
      }

    public double removeSourcePDBFolder(org.omg.CORBA.Object inSourcePDBFolder) 
      {
        org.omg.CORBA.Request _request = _request("removeSourcePDBFolder");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        org.omg.CORBA.Any inSourcePDBFolderAny = _request.add_in_arg();
        inSourcePDBFolderAny.insert_Object(inSourcePDBFolder);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public double removeConnectionFolder(org.omg.CORBA.Object inConnectionFolder) 
      {
        org.omg.CORBA.Request _request = _request("removeConnectionFolder");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        org.omg.CORBA.Any inConnectionFolderAny = _request.add_in_arg();
        inConnectionFolderAny.insert_Object(inConnectionFolder);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public double removeContractPDBFolder(org.omg.CORBA.Object inContractPDBFolder) 
      {
        org.omg.CORBA.Request _request = _request("removeContractPDBFolder");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        org.omg.CORBA.Any inContractPDBFolderAny = _request.add_in_arg();
        inContractPDBFolderAny.insert_Object(inContractPDBFolder);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public byte[] load(double idx) 
      {
        org.omg.CORBA.Request _request = _request("load");
        _request.set_return_type(OctetSeqHelper.type());

        // A Java call such as load(5) widens 5 to 5.0, which insert_double writes as the single
        // IDL double argument.
        org.omg.CORBA.Any idxAny = _request.add_in_arg();
        idxAny.insert_double(idx);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        // Unlike the add and remove calls, load sends a numeric argument yet returns bytes, so its
        // return TypeCode is the octet sequence, not tk_double.
        return OctetSeqHelper.extract(_request.return_value());
      }

    public double loadKeepOpen(double idx, double dsid) 
      {
        org.omg.CORBA.Request _request = _request("loadKeepOpen");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        // Two in-arguments are appended, idx first and dsid second; for loadKeepOpen(3, 7) the
        // server receives 3.0 then 7.0, and swapping these two steps would swap what it sees.
        org.omg.CORBA.Any idxAny = _request.add_in_arg();
        idxAny.insert_double(idx);

        org.omg.CORBA.Any dsidAny = _request.add_in_arg();
        dsidAny.insert_double(dsid);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        // The result of this call is a double, not the bytes load returns.
        return _request.return_value().extract_double();
      }

    public byte[] getParent() 
      {
        org.omg.CORBA.Request _request = _request("getParent");
        _request.set_return_type(OctetSeqHelper.type());

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return OctetSeqHelper.extract(_request.return_value());
      }

    public void addParent(org.omg.CORBA.Object inParent) 
      {
        // Void operations set no return type, so the request expects no result and nothing is
        // extracted after invoke.
        org.omg.CORBA.Request _request = _request("addParent");

        org.omg.CORBA.Any inParentAny = _request.add_in_arg();
        inParentAny.insert_Object(inParent);

        _request.invoke();
        Exception _exception = _request.env().exception();
        // For void calls this check is the only signal that the remote operation failed.
        if (_exception != null)  throw (SystemException) _exception;

      }

    public void removeParent(org.omg.CORBA.Object inParent) 
      {
        // Built like addParent, with one object-reference argument and no result.
        org.omg.CORBA.Request _request = _request("removeParent");

        org.omg.CORBA.Any inParentAny = _request.add_in_arg();
        inParentAny.insert_Object(inParent);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

      }

    public double getID() 
      {
        org.omg.CORBA.Request _request = _request("getID");
        // Operations with no arguments go straight from the return type to invoke.
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public double refresh() 
      {
        org.omg.CORBA.Request _request = _request("refresh");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public double refreshParents() 
      {
        org.omg.CORBA.Request _request = _request("refreshParents");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public String getModuser() 
      {
        org.omg.CORBA.Request _request = _request("getModuser");
        // String results use the primitive tk_string TypeCode, and extract_string then yields the
        // Java String.
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_string();
      }

    public void submitLogEntry(String inAction, String inDescription) 
      {
        org.omg.CORBA.Request _request = _request("submitLogEntry");

        // The action string is appended first and the description second; that order is the
        // parameter order the server reads.
        org.omg.CORBA.Any inActionAny = _request.add_in_arg();
        inActionAny.insert_string(inAction);

        org.omg.CORBA.Any inDescriptionAny = _request.add_in_arg();
        inDescriptionAny.insert_string(inDescription);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

      }

    public double saveValues(double dsid) 
      {
        org.omg.CORBA.Request _request = _request("saveValues");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        // dsid is sent as a double in the single argument slot, matching the second argument of
        // loadKeepOpen.
        org.omg.CORBA.Any dsidAny = _request.add_in_arg();
        dsidAny.insert_double(dsid);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public double saveWithAuditLogFlag(double auditLogFlag) 
      {
        org.omg.CORBA.Request _request = _request("saveWithAuditLogFlag");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        org.omg.CORBA.Any auditLogFlagAny = _request.add_in_arg();
        // The flag travels as a double rather than a boolean, matching the declared parameter
        // type, so callers pass a numeric value.
        auditLogFlagAny.insert_double(auditLogFlag);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public double save() 
      {
        // save and forceSave take no arguments; they differ only in the operation name sent.
        org.omg.CORBA.Request _request = _request("save");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public double forceSave() 
      {
        org.omg.CORBA.Request _request = _request("forceSave");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public String getDeleteFlag() 
      {
        org.omg.CORBA.Request _request = _request("getDeleteFlag");
        // Each of these string getters follows the tk_string pattern with no arguments.
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_string();
      }

    public String getCreated() 
      {
        org.omg.CORBA.Request _request = _request("getCreated");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_string();
      }

    public String getModified() 
      {
        org.omg.CORBA.Request _request = _request("getModified");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_string();
      }

    public String getDeleted() 
      {
        org.omg.CORBA.Request _request = _request("getDeleted");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_string();
      }

    public String getSasSupplied() 
      {
        org.omg.CORBA.Request _request = _request("getSasSupplied");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_string();
      }

    public void setSasSupplied(String inSasSupplied) 
      {
        org.omg.CORBA.Request _request = _request("setSasSupplied");

        org.omg.CORBA.Any inSasSuppliedAny = _request.add_in_arg();
        // The new value goes as a single string argument; the operation returns nothing, so only a
        // thrown exception reports failure.
        inSasSuppliedAny.insert_string(inSasSupplied);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

      }

    public double getUpdateCount() 
      {
        org.omg.CORBA.Request _request = _request("getUpdateCount");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public double getMasterId() 
      {
        org.omg.CORBA.Request _request = _request("getMasterId");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public void setMasterId(double inMasterId) 
      {
        org.omg.CORBA.Request _request = _request("setMasterId");

        org.omg.CORBA.Any inMasterIdAny = _request.add_in_arg();
        // The master ID is sent as a double, the same type getMasterId returns, so a value read
        // can be written back unchanged.
        inMasterIdAny.insert_double(inMasterId);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

      }

    public double delete() 
      {
        org.omg.CORBA.Request _request = _request("delete");
        // delete returns a double from the server; the stub itself does no local cleanup.
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return _request.return_value().extract_double();
      }

    public byte[] duplicate() 
      {
        // duplicate returns an octet sequence decoded like the other byte-array results.
        org.omg.CORBA.Request _request = _request("duplicate");
        _request.set_return_type(OctetSeqHelper.type());

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)  throw (SystemException) _exception;

        return OctetSeqHelper.extract(_request.return_value());
      }


    //  Fields
    //  ~~~~~~

    private static String[] __ids = { DATATREEROOTInterfaceHelper.id() };

  }
