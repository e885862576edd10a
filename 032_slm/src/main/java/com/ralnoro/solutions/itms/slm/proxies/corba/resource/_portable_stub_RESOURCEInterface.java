/*
 * Client-side proxy that turns each RESOURCEInterface call into a CORBA Dynamic Invocation
 * Interface request on the remote object this ObjectImpl is bound to. Every method follows the
 * same sequence: create a Request named after the remote operation, declare the result TypeCode if
 * the operation returns one, append in-arguments in parameter order, invoke, rethrow any exception
 * recorded in the request's Environment, then extract the typed result from the returned Any.
 * Strings and doubles use primitive TypeCodes obtained from the ORB, while byte-array results use
 * OctetSeqHelper's TypeCode and extractor. No per-call state survives between methods; the only
 * shared data is the static repository-id array reported by _ids.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.resource;

/**
 * Relies on ObjectImpl for _request and _orb, which both go through the delegate the ORB attaches
 * to this stub, so every method here needs that delegate set before its first call; without it
 * ObjectImpl reports BAD_OPERATION.
 */
public class _portable_stub_RESOURCEInterface extends org.omg.CORBA.portable.ObjectImpl implements RESOURCEInterface
{
    /*-------------------------------------------------------------------------*/
    public java.lang.String[] _ids()
    /*-------------------------------------------------------------------------*/
    {
        // Hands back the shared static array itself rather than a copy; ObjectImpl uses these
        // repository ids to answer type checks such as _is_a locally, so changing the array
        // contents would change those answers for every stub.
        return __ids;
    }

    
    /*-------------------------------------------------------------------------*/
    public double saveValues (double dsid)
    /*-------------------------------------------------------------------------*/
    {
        // The operation name string is the only link between this method and the remote operation,
        // so it must match the IDL spelling exactly; the Java method name plays no part in
        // dispatch.
        org.omg.CORBA.Request _request = _request ("saveValues");

        /* Set the return type */
        _request.set_return_type(_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
        // The return TypeCode is declared before invoke so the ORB can decode the reply;
        // add_in_arg returns a fresh Any that is already attached to the request, so filling it in
        // place is enough.
        org.omg.CORBA.Any argany0 = _request.add_in_arg ();
    
        // insert_double sets both the Any's TypeCode and its value, so the server receives an IDL
        // double.
        argany0.insert_double (dsid);
        // invoke is the synchronous DII call: it sends the request and waits for the reply before
        // the next line runs.
        _request.invoke ();

        java.lang.Exception exception;
        // DII can report a failure by storing it in the request's Environment instead of throwing
        // from invoke, so it is checked here and rethrown before any result is read.
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        // extract_double throws BAD_OPERATION if the returned Any does not hold a double, so the
        // declared return type above and the server's reply type must agree.
        return (double)_request.return_value ().extract_double ();
    } 
    
    /*-------------------------------------------------------------------------*/
    public java.lang.String getColumnValue1 ()
    /*-------------------------------------------------------------------------*/
    {
        // Getter shape: no in-arguments are added, only the tk_string return type is declared
        // before invoke.
        org.omg.CORBA.Request _request = _request ("getColumnValue1");

        /* Set the return type */
        _request.set_return_type(_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));

        _request.invoke ();
        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        // extract_string reads the IDL string from the reply Any; the value is whatever the remote
        // object holds for this column.
        return (java.lang.String)_request.return_value ().extract_string ();
    } 

    /*-------------------------------------------------------------------------*/
    public void setColumnValue1 (java.lang.String inColumnValue1)
    /*-------------------------------------------------------------------------*/
    {
        // Void operation: no return type is declared and nothing is extracted after invoke, so the
        // Environment check below is the only way a failure reaches the caller.
        org.omg.CORBA.Request _request = _request ("setColumnValue1");
    
        org.omg.CORBA.Any argany0 = _request.add_in_arg ();
    
        // The string is marshalled as an IDL string in the single in-argument slot.
        argany0.insert_string (inColumnValue1);
        _request.invoke ();

        java.lang.Exception exception;
        // Without this check a failed setter would return normally and the caller could not tell
        // the value was never stored.
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;
    } 
    
    /*-------------------------------------------------------------------------*/
    public java.lang.String getColumnValue2 ()
    /*-------------------------------------------------------------------------*/
    {
        // Same request shape as getColumnValue1; only the operation name differs, and it must stay
        // paired with setColumnValue2 below.
        org.omg.CORBA.Request _request = _request ("getColumnValue2");

        /* Set the return type */
        _request.set_return_type(_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));

        _request.invoke ();
        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (java.lang.String)_request.return_value ().extract_string ();
    } 

    /*-------------------------------------------------------------------------*/
    public void setColumnValue2 (java.lang.String inColumnValue2)
    /*-------------------------------------------------------------------------*/
    {
        // Same shape as setColumnValue1; one string in-argument, no return value.
        org.omg.CORBA.Request _request = _request ("setColumnValue2");
    
        org.omg.CORBA.Any argany0 = _request.add_in_arg ();
    
        argany0.insert_string (inColumnValue2);
        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;
    } 
    
    /*-------------------------------------------------------------------------*/
    public java.lang.String getColumnValue3 ()
    /*-------------------------------------------------------------------------*/
    {
        // Getter for the third column, built exactly like the other column getters.
        org.omg.CORBA.Request _request = _request ("getColumnValue3");

        /* Set the return type */
        _request.set_return_type(_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));

        _request.invoke ();
        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (java.lang.String)_request.return_value ().extract_string ();
    } 

    /*-------------------------------------------------------------------------*/
    public void setColumnValue3 (java.lang.String inColumnValue3)
    /*-------------------------------------------------------------------------*/
    {
        // Setter for the third column; one string in-argument, no declared return type.
        org.omg.CORBA.Request _request = _request ("setColumnValue3");
    
        org.omg.CORBA.Any argany0 = _request.add_in_arg ();
    
        argany0.insert_string (inColumnValue3);
        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;
    } 
    
    /*-------------------------------------------------------------------------*/
    public java.lang.String getColumnValue4 ()
    /*-------------------------------------------------------------------------*/
    {
        // Getter for the fourth column; the string TypeCode must match what extract_string expects
        // below.
        org.omg.CORBA.Request _request = _request ("getColumnValue4");

        /* Set the return type */
        _request.set_return_type(_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));

        _request.invoke ();
        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (java.lang.String)_request.return_value ().extract_string ();
    } 

    /*-------------------------------------------------------------------------*/
    public void setColumnValue4 (java.lang.String inColumnValue4)
    /*-------------------------------------------------------------------------*/
    {
        // Setter for the fourth column, same void request shape as the other column setters.
        org.omg.CORBA.Request _request = _request ("setColumnValue4");
    
        org.omg.CORBA.Any argany0 = _request.add_in_arg ();
    
        argany0.insert_string (inColumnValue4);
        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;
    } 
    
    /*-------------------------------------------------------------------------*/
    public java.lang.String getColumnValue5 ()
    /*-------------------------------------------------------------------------*/
    {
        // Getter for the fifth column; no arguments, string result.
        org.omg.CORBA.Request _request = _request ("getColumnValue5");

        /* Set the return type */
        _request.set_return_type(_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));

        _request.invoke ();
        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (java.lang.String)_request.return_value ().extract_string ();
    } 

    /*-------------------------------------------------------------------------*/
    public void setColumnValue5 (java.lang.String inColumnValue5)
    /*-------------------------------------------------------------------------*/
    {
        // Setter for the fifth column; one string in-argument.
        org.omg.CORBA.Request _request = _request ("setColumnValue5");
    
        org.omg.CORBA.Any argany0 = _request.add_in_arg ();
    
        argany0.insert_string (inColumnValue5);
        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;
    } 
    
    /*-------------------------------------------------------------------------*/
    public java.lang.String getColumnValue6 ()
    /*-------------------------------------------------------------------------*/
    {
        // Getter for the sixth column, the last of the numbered column accessors.
        org.omg.CORBA.Request _request = _request ("getColumnValue6");

        /* Set the return type */
        _request.set_return_type(_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));

        _request.invoke ();
        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (java.lang.String)_request.return_value ().extract_string ();
    } 

    /*-------------------------------------------------------------------------*/
    public void setColumnValue6 (java.lang.String inColumnValue6)
    /*-------------------------------------------------------------------------*/
    {
        // Setter for the sixth column; failure is reported only through the Environment check.
        org.omg.CORBA.Request _request = _request ("setColumnValue6");
    
        org.omg.CORBA.Any argany0 = _request.add_in_arg ();
    
        argany0.insert_string (inColumnValue6);
        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;
    } 

    /* Operations for IDL interface RESOURCEInterface */
    
    /*-------------------------------------------------------------------------*/
    public byte[] load (double idx)
    /*-------------------------------------------------------------------------*/
    {
        // The result is an octet sequence, so its TypeCode comes from OctetSeqHelper rather than
        // from the ORB's primitive table.
        org.omg.CORBA.Request _request = _request ("load");

        /* Set the return type */
        _request.set_return_type (com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type ());
        org.omg.CORBA.Any argany0 = _request.add_in_arg();
        // idx travels as an IDL double, matching the double parameter type.
        argany0.insert_double (idx);
        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException) exception;

        // OctetSeqHelper.extract converts the reply Any into a Java byte[]; its length is whatever
        // the server sent, which may be zero.
        return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (_request.return_value ());
    } 

    /*-------------------------------------------------------------------------*/
    public double loadKeepOpen (double idx, double dsid)
    /*-------------------------------------------------------------------------*/ 
    {
        // Two in-arguments and a double result; the order in which the arguments are added is what
        // the server sees.
        org.omg.CORBA.Request _request = _request ("loadKeepOpen");

        /* Set the return type */
        _request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any argany0 = _request.add_in_arg ();

        argany0.insert_double (idx);
        // In-arguments are positional: idx is added first and dsid second, so loadKeepOpen(5, 12)
        // sends 5 then 12. Swapping the two add_in_arg calls would silently swap the values on the
        // server, since both are doubles.
        org.omg.CORBA.Any argany1 = _request.add_in_arg ();
    
        argany1.insert_double (dsid);
        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (double)_request.return_value ().extract_double ();
    } 

    /*-------------------------------------------------------------------------*/
    public byte[] getParent ()
    /*-------------------------------------------------------------------------*/
    {
        // No arguments; the result is an octet sequence read through the same helper as load.
        org.omg.CORBA.Request _request = _request ("getParent");

        /* Set the return type */
        _request.set_return_type (com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type ());

        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (_request.return_value ());
    } 

    /*-------------------------------------------------------------------------*/
    public void addParent (org.omg.CORBA.Object inParent)
    /*-------------------------------------------------------------------------*/
    {
       // The argument is an object reference rather than a data value; insert_Object marshals the
       // reference, so the server receives a reference to the same remote object.
       org.omg.CORBA.Request _request = _request ("addParent");

        org.omg.CORBA.Any argany0 = _request.add_in_arg ();
    
        argany0.insert_Object (inParent);
        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;
    } 

    /*-------------------------------------------------------------------------*/
    public void removeParent (org.omg.CORBA.Object inParent)
    /*-------------------------------------------------------------------------*/
    {
       // Mirrors addParent: one object-reference in-argument and no return value.
       org.omg.CORBA.Request _request = _request ("removeParent");

        org.omg.CORBA.Any argany0 = _request.add_in_arg ();
    
        argany0.insert_Object (inParent);
        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;
    } 

    /*-------------------------------------------------------------------------*/
    public double getID ()
    /*-------------------------------------------------------------------------*/
    {
        // No arguments; the result is read as an IDL double.
        org.omg.CORBA.Request _request = _request ("getID");

        /* Set the return type */
        _request.set_return_type(_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));

        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (double)_request.return_value ().extract_double ();
    } 

    /*-------------------------------------------------------------------------*/
    public double refresh ()
    /*-------------------------------------------------------------------------*/ 
    {
        // No arguments; the double result is returned unchanged to the caller.
        org.omg.CORBA.Request _request = _request ("refresh");

        /* Set the return type */
        _request.set_return_type(_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));

        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (double)_request.return_value ().extract_double ();
    } 

    /*-------------------------------------------------------------------------*/
    public double refreshParents ()
    /*-------------------------------------------------------------------------*/ 
    {
        // Same shape as refresh, under a separate remote operation name.
        org.omg.CORBA.Request _request = _request ("refreshParents");

        /* Set the return type */
        _request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));

        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (double)_request.return_value ().extract_double ();
    } 

    /*-------------------------------------------------------------------------*/
    public java.lang.String getModuser()
    /*-------------------------------------------------------------------------*/
    {
        // No arguments; the result is a string read with extract_string.
        org.omg.CORBA.Request _request = _request ("getModuser");

        /* Set the return type */
        _request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));

        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (java.lang.String)_request.return_value ().extract_string ();
    } 

    /*-------------------------------------------------------------------------*/
    public void submitLogEntry (java.lang.String inAction, 
                                  java.lang.String inDescription)
    /*-------------------------------------------------------------------------*/
    {
        // Two string in-arguments: inAction is added before inDescription, and that order must
        // match the IDL parameter order.
        org.omg.CORBA.Request _request = _request ("submitLogEntry");

        org.omg.CORBA.Any argany0 = _request.add_in_arg ();
    
        argany0.insert_string (inAction);
        // Second positional argument; added only after the first Any has been filled.
        org.omg.CORBA.Any argany1 = _request.add_in_arg ();
    
        argany1.insert_string (inDescription);
        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;
    } 

    /*-------------------------------------------------------------------------*/
    public double saveWithAuditLogFlag (double auditLogFlag)
    /*-------------------------------------------------------------------------*/
    {
        // The flag travels as an IDL double, not a boolean, so callers pass a numeric value.
        org.omg.CORBA.Request _request = _request ("saveWithAuditLogFlag");

        /* Set the return type */
        _request.set_return_type(_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));

        org.omg.CORBA.Any argany0 = _request.add_in_arg ();
    
        argany0.insert_double (auditLogFlag);
        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (double)_request.return_value ().extract_double ();
    } 

    /*-------------------------------------------------------------------------*/
    public double save ()
    /*-------------------------------------------------------------------------*/
    {
        // No arguments; the double result is whatever the remote operation returns.
        org.omg.CORBA.Request _request = _request ("save");

        /* Set the return type */
        _request.set_return_type(_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));

        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (double)_request.return_value ().extract_double ();
    } 

     /*-------------------------------------------------------------------------*/
    public double forceSave ()
    /*-------------------------------------------------------------------------*/
    {
        // A separate remote operation from save; the stub only forwards the call and adds no logic
        // of its own.
        org.omg.CORBA.Request _request = _request ("forceSave");

        /* Set the return type */
        _request.set_return_type(_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));

        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (double)_request.return_value ().extract_double ();
    } 

    /*-------------------------------------------------------------------------*/
    public java.lang.String getDeleteFlag ()
    /*-------------------------------------------------------------------------*/
    {
        // String getter, same request shape as the column getters.
        org.omg.CORBA.Request _request = _request ("getDeleteFlag");

        /* Set the return type */
        _request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));

        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (java.lang.String)_request.return_value().extract_string();

    } 

    /*-------------------------------------------------------------------------*/
    public java.lang.String getCreated()
    /*-------------------------------------------------------------------------*/
    {
        // String getter; no arguments.
        org.omg.CORBA.Request _request = _request ("getCreated");

        /* Set the return type */
        _request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (java.lang.String)_request.return_value().extract_string();
    } 

    /*-------------------------------------------------------------------------*/
    public java.lang.String getModified()
    /*-------------------------------------------------------------------------*/
    {
        // String getter; no arguments.
        org.omg.CORBA.Request _request = _request ("getModified");

        /* Set the return type */
        _request.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env().exception()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (java.lang.String)_request.return_value ().extract_string();
    } 

    /*-------------------------------------------------------------------------*/
    public java.lang.String getDeleted()
    /*-------------------------------------------------------------------------*/
    {
        // String getter; no arguments.
        org.omg.CORBA.Request _request = _request("getDeleted");

        /* Set the return type */
        _request.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (java.lang.String)_request.return_value ().extract_string ();
    } 

    /*-------------------------------------------------------------------------*/
    public java.lang.String getSasSupplied ()
    /*-------------------------------------------------------------------------*/
    {
        // String getter paired with setSasSupplied below.
        org.omg.CORBA.Request _request = _request ("getSasSupplied");

        /* Set the return type */
        _request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (java.lang.String)_request.return_value ().extract_string ();
    } 

    /*-------------------------------------------------------------------------*/
    public void setSasSupplied (java.lang.String inSasSupplied)
    /*-------------------------------------------------------------------------*/
    {
        // Void setter with one string in-argument.
        org.omg.CORBA.Request _request = _request ("setSasSupplied");

        org.omg.CORBA.Any argany0 = _request.add_in_arg ();
    
        argany0.insert_string (inSasSupplied);
        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;
    } 

    /*-------------------------------------------------------------------------*/
    public double getUpdateCount ()
    /*-------------------------------------------------------------------------*/
    {
        // Double getter; no arguments.
        org.omg.CORBA.Request _request = _request ("getUpdateCount");

        /* Set the return type */
        _request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));

        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (double)_request.return_value ().extract_double ();
    } 

    /*-------------------------------------------------------------------------*/
    public double getMasterId ()
    /*-------------------------------------------------------------------------*/
    {
        // Double getter paired with setMasterId below.
        org.omg.CORBA.Request _request = _request ("getMasterId");

        /* Set the return type */
        _request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));

        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (double)_request.return_value ().extract_double ();
    } 

    /*-------------------------------------------------------------------------*/
    public void setMasterId (double inMasterId)
    /*-------------------------------------------------------------------------*/
    {
        // Void setter whose single in-argument is an IDL double.
        org.omg.CORBA.Request _request = _request ("setMasterId");

        org.omg.CORBA.Any argany0 = _request.add_in_arg ();
    
        argany0.insert_double (inMasterId);
        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;
    } 

    /*-------------------------------------------------------------------------*/
    public double delete ()
    /*-------------------------------------------------------------------------*/
    {
        // The operation name is the literal string "delete"; the double result is returned
        // unchanged.
        org.omg.CORBA.Request _request = _request ("delete");

        /* Set the return type */
        _request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));

        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return (double)_request.return_value ().extract_double ();
    } 

    /*-------------------------------------------------------------------------*/
    public byte[] duplicate ()
    /*-------------------------------------------------------------------------*/
    {
        // Octet-sequence result decoded through OctetSeqHelper, like load and getParent.
        org.omg.CORBA.Request _request = _request ("duplicate");

        /* Set the return type */
        _request.set_return_type (com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type ());

        _request.invoke ();

        java.lang.Exception exception;
        if ((exception = _request.env ().exception ()) != null)
            throw (org.omg.CORBA.SystemException)exception;

        return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (_request.return_value ());
    } 

    /**
     * Static, so it is built once when the class loads, before any instance method can run;
     * RESOURCEInterfaceHelper.id() supplies the single repository id that _ids reports.
     */
    private static java.lang.String[] __ids = {RESOURCEInterfaceHelper.id()};
}
