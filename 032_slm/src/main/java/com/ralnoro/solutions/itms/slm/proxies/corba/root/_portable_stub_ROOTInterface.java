/*
 * Client-side proxy that forwards each ROOTInterface call to the remote object through the CORBA
 * Dynamic Invocation Interface. Every method creates a Request named after the operation and
 * declares the return TypeCode when there is a result. It then appends in-arguments as Any values
 * in the order the server-side list expects, invokes synchronously, rethrows any exception
 * recorded in the request's environment and unpacks the return Any into a Java value. Nothing is
 * kept between calls, because each method builds a fresh Request.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.root;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

/**
 * _request and _orb come from ObjectImpl and work only once this stub has been bound to a remote
 * reference; the server side that decodes these calls is _ROOTInterfaceImplBase.
 */
@SuppressWarnings({"nls"})
public class _portable_stub_ROOTInterface
    extends  org.omg.CORBA.portable.ObjectImpl
    implements  ROOTInterface
{
    // Returns the static array shared by all stubs, holding the single id from ROOTInterfaceHelper
    // that the ORB uses to identify the remote type.
    public String[] _ids() { return __ids; }

    public byte[] load(double idx)
    {
        org.omg.CORBA.Request _request;

        // The name must equal the key in the skeleton's operation table exactly, or the server
        // rejects the call with BAD_OPERATION.
        _request = _request("load");
        // The return TypeCode is declared before invoking so that the reply's octet sequence can
        // be decoded into the return Any.
        _request.set_return_type(OctetSeqHelper.type());
        // add_in_arg appends a new empty Any to the argument list; arguments are sent by position,
        // so the order of these calls matters.
        org.omg.CORBA.Any $idx = _request.add_in_arg();
        $idx.insert_double(idx);

        // invoke blocks until the reply has arrived or the call has failed.
        _request.invoke();

        // Failures of the remote call are read from the request's Environment and rethrown here;
        // the cast means callers see them as unchecked CORBA system exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        // Decoded with the same helper the server used to insert the bytes.
        return OctetSeqHelper.extract(_request.return_value());
    }

    public double loadKeepOpen(double idx, double dsid)
    {
        org.omg.CORBA.Request _request;

        _request = _request("loadKeepOpen");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any $idx = _request.add_in_arg();
        $idx.insert_double(idx);
        // dsid is appended after idx, the order in which the server's list declares them.
        org.omg.CORBA.Any $dsid = _request.add_in_arg();
        $dsid.insert_double(dsid);

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        // Reads the tk_double value whose type was declared before invoking.
        return _request.return_value().extract_double();
    }

    public byte[] getParent()
    {
        org.omg.CORBA.Request _request;

        _request = _request("getParent");
        // No in-arguments; only the octet-sequence return type is declared.
        _request.set_return_type(OctetSeqHelper.type());

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return OctetSeqHelper.extract(_request.return_value());
    }

    public void addParent(org.omg.CORBA.Object inParent)
    {
        org.omg.CORBA.Request _request;

        _request = _request("addParent");
        // No return type is set for this void operation, and no return value is read; the
        // reference is sent as a generic object reference, which the server decodes as tk_objref.
        org.omg.CORBA.Any $inParent = _request.add_in_arg();
        $inParent.insert_Object(inParent);

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return;
    }

    public void removeParent(org.omg.CORBA.Object inParent)
    {
        org.omg.CORBA.Request _request;

        _request = _request("removeParent");
        // Same encoding as addParent, with the reference sent unchanged.
        org.omg.CORBA.Any $inParent = _request.add_in_arg();
        $inParent.insert_Object(inParent);

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return;
    }

    public double getID()
    {
        org.omg.CORBA.Request _request;

        _request = _request("getID");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return _request.return_value().extract_double();
    }

    public double refresh()
    {
        org.omg.CORBA.Request _request;

        _request = _request("refresh");
        // Like the other parameterless numeric calls, only a tk_double return type is declared.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return _request.return_value().extract_double();
    }

    public double refreshParents()
    {
        org.omg.CORBA.Request _request;

        _request = _request("refreshParents");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return _request.return_value().extract_double();
    }

    public String getModuser()
    {
        org.omg.CORBA.Request _request;

        _request = _request("getModuser");
        // String calls declare tk_string and read the reply with extract_string.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return _request.return_value().extract_string();
    }

    public void submitLogEntry(String inAction, String inDescription)
    {
        org.omg.CORBA.Request _request;

        _request = _request("submitLogEntry");
        org.omg.CORBA.Any $inAction = _request.add_in_arg();
        $inAction.insert_string(inAction);
        // inDescription follows inAction, the order the server reads them.
        org.omg.CORBA.Any $inDescription = _request.add_in_arg();
        $inDescription.insert_string(inDescription);

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return;
    }

    public double saveValues(double dsid)
    {
        org.omg.CORBA.Request _request;

        _request = _request("saveValues");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any $dsid = _request.add_in_arg();
        // Only dsid is sent; the server's list for this operation declares that single double.
        $dsid.insert_double(dsid);

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return _request.return_value().extract_double();
    }

    public double saveWithAuditLogFlag(double auditLogFlag)
    {
        org.omg.CORBA.Request _request;

        _request = _request("saveWithAuditLogFlag");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any $auditLogFlag = _request.add_in_arg();
        // The flag is sent as a double, the type the server declares for it.
        $auditLogFlag.insert_double(auditLogFlag);

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return _request.return_value().extract_double();
    }

    public double save()
    {
        org.omg.CORBA.Request _request;

        _request = _request("save");
        // save and forceSave send no arguments and each read back a double.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return _request.return_value().extract_double();
    }

    public double forceSave()
    {
        org.omg.CORBA.Request _request;

        _request = _request("forceSave");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return _request.return_value().extract_double();
    }

    public String getDeleteFlag()
    {
        org.omg.CORBA.Request _request;

        _request = _request("getDeleteFlag");
        // This and the next four getters follow the same string pattern with no arguments.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return _request.return_value().extract_string();
    }

    public String getCreated()
    {
        org.omg.CORBA.Request _request;

        _request = _request("getCreated");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return _request.return_value().extract_string();
    }

    public String getModified()
    {
        org.omg.CORBA.Request _request;

        _request = _request("getModified");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return _request.return_value().extract_string();
    }

    public String getDeleted()
    {
        org.omg.CORBA.Request _request;

        _request = _request("getDeleted");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return _request.return_value().extract_string();
    }

    public String getSasSupplied()
    {
        org.omg.CORBA.Request _request;

        _request = _request("getSasSupplied");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return _request.return_value().extract_string();
    }

    public void setSasSupplied(String inSasSupplied)
    {
        org.omg.CORBA.Request _request;

        _request = _request("setSasSupplied");
        org.omg.CORBA.Any $inSasSupplied = _request.add_in_arg();
        // Void call carrying one string; the environment is still checked so that remote failures
        // are not lost.
        $inSasSupplied.insert_string(inSasSupplied);

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return;
    }

    public double getUpdateCount()
    {
        org.omg.CORBA.Request _request;

        _request = _request("getUpdateCount");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return _request.return_value().extract_double();
    }

    public double getMasterId()
    {
        org.omg.CORBA.Request _request;

        _request = _request("getMasterId");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return _request.return_value().extract_double();
    }

    public void setMasterId(double inMasterId)
    {
        org.omg.CORBA.Request _request;

        _request = _request("setMasterId");
        org.omg.CORBA.Any $inMasterId = _request.add_in_arg();
        // The master id is sent as a double, matching what getMasterId returns.
        $inMasterId.insert_double(inMasterId);

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return;
    }

    public double delete()
    {
        org.omg.CORBA.Request _request;

        _request = _request("delete");
        // Parameterless call that reads back a double.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return _request.return_value().extract_double();
    }

    public byte[] duplicate()
    {
        org.omg.CORBA.Request _request;

        _request = _request("duplicate");
        // Declares the octet-sequence type so the returned bytes decode into a byte[].
        _request.set_return_type(OctetSeqHelper.type());

        _request.invoke();

        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }

        return OctetSeqHelper.extract(_request.return_value());
    }

    // Exactly one repository id, fixed when the class initializes.
    private static String[] __ids = { ROOTInterfaceHelper.id()};
}
