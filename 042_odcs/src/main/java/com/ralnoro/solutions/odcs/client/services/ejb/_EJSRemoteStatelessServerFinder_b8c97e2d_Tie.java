/*
 * Serves remote RMI-IIOP requests for a server-lookup bean by decoding each call, running it on
 * the object held in target, and encoding the result into a CORBA reply. _invoke picks a private
 * handler from the operation name. Each handler reads its arguments from the request stream in the
 * order they were sent, calls target, then writes the result into a stream from the
 * ResponseHandler. setTarget must run before any request arrives, and _set_delegate keeps the
 * cached ORB in step for deactivate. Class objects used for value marshalling are looked up lazily
 * and cached in static fields shared by all instances.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

import org.omg.CORBA.portable.ResponseHandler;

/**
 * Acts as both the CORBA servant (through ObjectImpl's delegate) and the Tie that links it to a
 * Java remote object.
 */
public class _EJSRemoteStatelessServerFinder_b8c97e2d_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie{
    
    /**
     * The object every handler calls into; it stays null until setTarget, so a request before that
     * fails inside a handler and surfaces as an UnknownException from _invoke.
     */
    private EJSRemoteStatelessServerFinder_b8c97e2d target = null;
    
    /**
     * Copy of the ORB taken whenever a delegate is set, so deactivate can disconnect without
     * asking a delegate that may be gone.
     */
    private org.omg.CORBA.ORB orb = null;
    
    /**
     * Repository ids this servant claims to support, returned by _ids and so used by the ORB for
     * type checks on this object.
     */
    private static final String _type_ids[] = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.ServerFinder:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ralnoro.solutions.odcs.client.services.ServerFinder:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };
    
    /**
     * Returns the reply stream built by the chosen handler; any unknown operation name ends in
     * BAD_OPERATION.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler reply)
    throws org.omg.CORBA.SystemException{
        try {
            org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream)_in;
            // Switching on the name's length first limits each request to a few string
            // comparisons, e.g. "getServers" and "findByCode" both have length 10 and share one
            // case.
            switch (method.length()) {
                // Cases have no break, so a name of matching length but different text falls
                // through the later cases, fails each equals check and reaches default.
                case 6 :
                    if (method.equals("remove")) {
                        return remove(in, reply);
                    }
                case 9:
                    if (method.equals("findByIds")) {
                        return findByIds(in, reply);
                    }
                case 10:
                    if (method.equals("getServers")) {
                        return getServers(in, reply);
                    }
                    if (method.equals("findByCode")) {
                        return findByCode(in, reply);
                    }
                case 11:
                    if (method.equals("_get_handle")) {
                        return _get_handle(in, reply);
                    }
                    if (method.equals("isIdentical")) {
                        return isIdentical(in, reply);
                    }
                case 12:
                    if (method.equals("_get_EJBHome")) {
                        return _get_EJBHome(in, reply);
                    }
                case 15:
                    if (method.equals("_get_primaryKey")) {
                        return _get_primaryKey(in, reply);
                    }
                    if (method.equals("getMasterServer")) {
                        return getMasterServer(in, reply);
                    }
                case 17:
                    if (method.equals("findIdsByVCubeIds")) {
                        return findIdsByVCubeIds(in, reply);
                    }
                case 18:
                    if (method.equals("getVerifiedServers")) {
                        return getVerifiedServers(in, reply);
                    }
                // The overloaded bean method get is sent under names that encode its parameter
                // types, which is how the single-ServerID form is told apart from the array form
                // in the next case.
                case 101:
                    if (method.equals("get__com_ralnoro_solutions_odcs_client_model_ServerID__com_ralnoro_svcs_authentication_client_SecurityContext")) {
                        return getByServerId(in, reply);
                    }
                case 123:
                    if (method.equals("get__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ServerID__com_ralnoro_svcs_authentication_client_SecurityContext")) {
                        return getByServerIds(in, reply);
                    }
                // Reached both by lengths with no case and by fall-through from any case whose
                // names did not match.
                default :
                    throw new org.omg.CORBA.BAD_OPERATION();
            }
        }
        catch(org.omg.CORBA.SystemException ex) {
            // CORBA system exceptions are rethrown unchanged so the ORB reports them to the caller
            // as they are.
            throw ex;
        }
        catch(java.lang.Throwable ex) {
            // Any other failure, including a checked exception a handler does not map to an
            // exception reply, is wrapped so the ORB can send it back as an unknown exception.
            throw new org.omg.CORBA.portable.UnknownException(ex);
        }
    }
    
    /**
     * Returns the shared static array itself rather than a copy.
     */
    public java.lang.String[] _ids() {
        return _type_ids;
    }
    
    /**
     * Registers this servant with the given ORB; the orb field is filled through _set_delegate
     * rather than here.
     */
    public void orb(org.omg.CORBA.ORB p1) {
        p1.connect(this);
    }
    
    public java.rmi.Remote getTarget() {
        return target;
    }
    
    /**
     * Keeps orb consistent with the delegate: a non-null delegate yields its ORB, and clearing the
     * delegate clears orb.
     */
    public void _set_delegate(org.omg.CORBA.portable.Delegate p1) {
        super._set_delegate(p1);
        if(p1 != null) {
            orb = _orb();
        } else {
            orb = null;
        }
    }
    
    /**
     * The cast means only an EJSRemoteStatelessServerFinder_b8c97e2d is accepted; any other Remote
     * throws ClassCastException.
     */
    public void setTarget(java.rmi.Remote p1) {
        target = (EJSRemoteStatelessServerFinder_b8c97e2d)p1;
    }
    
    public org.omg.CORBA.ORB orb() {
        return _orb();
    }
    
    /**
     * Does nothing unless a delegate has set orb; after one call orb is null again, so a repeated
     * call is a no-op.
     */
    public void deactivate() {
        if(orb != null) {
            orb.disconnect(this);
            // Clearing the delegate also nulls orb through _set_delegate, which is what makes a
            // second deactivate do nothing.
            _set_delegate(null);
        }
    }
    
    public org.omg.CORBA.Object thisObject() {
        return this;
    }
    
    /**
     * write_value takes a Serializable, and Java arrays are Serializable, so this cast lets the
     * array results be written directly.
     */
    private java.io.Serializable castArray(java.lang.Object p1) {
        return (java.io.Serializable)p1;
    }
    
    /**
     * Each Class field starts null and is filled on first use by the ternary checks in the
     * handlers, then reused by later calls.
     */
    static java.lang.Class removeExceptionClass;
    static java.lang.Class ejbObjectClass;
    static java.lang.Class vCubeIDArrayClass;
    static java.lang.Class securityContextClass;
    static java.lang.Class serverIDArrayClass;
    static java.lang.Class serverDTOArrayClass;
    static java.lang.Class serverIDClass;
    static java.lang.Class serverDTOClass;
    static java.lang.Class stringClass;
    static java.lang.Class collectionClass;
    /**
     * Resolves a class by name; the array classes are requested with JVM descriptor names such as
     * "[L...ServerID;".
     */
    static java.lang.Class classForName(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        }
        catch(java.lang.ClassNotFoundException ex) {
            // Turns the checked lookup failure into an Error so the inline ternary expressions
            // need no try block.
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /**
     * Takes no arguments from the stream; the reply is created only after remove returns, so a
     * failure leaves no normal reply behind.
     */
    private org.omg.CORBA.portable.OutputStream remove(org.omg.CORBA_2_3.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        try {
            // invoke bean method
            ((EJSWrapper)target).remove();
            // The reply stays empty because remove returns nothing.
            org.omg.CORBA.portable.OutputStream _out = reply.createReply();
            
            // create and initialize the return value here
            return _out;
        } catch (javax.ejb.RemoveException ex) {
            // A RemoveException is not thrown on to _invoke (which would wrap it as unknown) but
            // sent as an exception reply that names its repository id.
            String repId = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _ex = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _ex.write_string(repId);
            // The id string must be written before the exception value, since the caller reads the
            // id first to choose the exception type.
            _ex.write_value(ex, 
                (removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException")) : removeExceptionClass));
            return _ex;
            
        }
    }
    
    /**
     * Handles the "_get_handle" operation, the remote form of getHandle, and needs target to also
     * be an EJSWrapper.
     */
    private org.omg.CORBA.portable.OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        // invoke bean method
        javax.ejb.Handle _result = ((EJSWrapper)target).getHandle();
        
        // create and initialize the return value here
        org.omg.CORBA.portable.OutputStream _out = reply.createReply();
        // The handle is written as an abstract interface value, so it may travel as an object
        // reference or as a serialized value.
        javax.rmi.CORBA.Util.writeAbstractObject(_out, _result);
        return _out;
    }
    
    private org.omg.CORBA.portable.OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        // invoke bean method
        javax.ejb.EJBHome _result = ((EJSWrapper)target).getEJBHome();
        
        // create and initialize the return value here
        org.omg.CORBA.portable.OutputStream _out = reply.createReply();
        // The home is sent as a remote object reference, not a copy.
        javax.rmi.CORBA.Util.writeRemoteObject(_out, _result);
        return _out;
    }
    
    private org.omg.CORBA.portable.OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        // invoke bean method
        java.lang.Object _result = ((EJSWrapper)target).getPrimaryKey();
        
        // create and initialize the return value here
        org.omg.CORBA.portable.OutputStream _out = reply.createReply();
        // The primary key's type is not fixed, so it is written as a CORBA any carrying its own
        // type information.
        javax.rmi.CORBA.Util.writeAny(_out, _result);
        return _out;
    }
    
    /**
     * Reads the other EJBObject as a CORBA object reference narrowed to EJBObject, then writes the
     * comparison as one boolean.
     */
    private org.omg.CORBA.portable.OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        // create parameter list
        javax.ejb.EJBObject arg0 = (javax.ejb.EJBObject)_is.read_Object((ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass));
        
        // invoke bean method
        boolean _result = ((EJSWrapper)target).isIdentical(arg0);
        
        // create and initialize the return value here
        org.omg.CORBA.portable.OutputStream _out = reply.createReply();
        _out.write_boolean(_result);
        return _out;
    }
    
    /**
     * Reads a String code and a SecurityContext in that order; swapping the reads would misdecode
     * the stream, since values are taken sequentially.
     */
    private org.omg.CORBA.portable.OutputStream findByCode(org.omg.CORBA_2_3.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        // create parameter list
        java.lang.String arg0 = (java.lang.String)_is.read_value((stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
        // Every business handler below reads the SecurityContext after its other arguments, or
        // alone when there are none.
        com.ralnoro.svcs.authentication.client.SecurityContext arg1 = (com.ralnoro.svcs.authentication.client.SecurityContext)_is.read_value((securityContextClass == null ? (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")) : securityContextClass));
        
        // invoke bean method
        com.ralnoro.solutions.odcs.client.model.ServerDTO _result = target.findByCode(arg0, arg1);
        
        // create and initialize the return value here
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        // A single ServerDTO is written as a value type; a null result is still written by
        // write_value.
        _out.write_value(_result, (serverDTOClass == null ? (serverDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.ServerDTO")) : serverDTOClass));
        return _out;
    }
    
    /**
     * Converts an array of VCubeID values into an array of ServerID values through
     * target.findIdsByVCubeIds.
     */
    private org.omg.CORBA.portable.OutputStream findIdsByVCubeIds(org.omg.CORBA_2_3.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        // create parameter list
        com.ralnoro.solutions.odcs.client.model.VCubeID[] arg0 = (com.ralnoro.solutions.odcs.client.model.VCubeID[])_is.read_value((vCubeIDArrayClass == null ? (vCubeIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeID;")) : vCubeIDArrayClass));
        com.ralnoro.svcs.authentication.client.SecurityContext arg1 = (com.ralnoro.svcs.authentication.client.SecurityContext)_is.read_value((securityContextClass == null ? (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")) : securityContextClass));
        
        // invoke bean method
        com.ralnoro.solutions.odcs.client.model.ServerID[] _result = target.findIdsByVCubeIds(arg0, arg1);
        
        // create and initialize the return value here
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        // The array is written with its array class so the caller rebuilds a ServerID[] and not a
        // plain object.
        _out.write_value(castArray(_result), (serverIDArrayClass == null ? (serverIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ServerID;")) : serverIDArrayClass));
        return _out;
    }
    
    /**
     * The ids arrive as a java.util.Collection value; its element type is not checked here before
     * target receives it.
     */
    private org.omg.CORBA.portable.OutputStream findByIds(org.omg.CORBA_2_3.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        // create parameter list
        java.util.Collection arg0 = (java.util.Collection)_is.read_value((collectionClass == null ? (collectionClass = classForName("java.util.Collection")) : collectionClass));
        com.ralnoro.svcs.authentication.client.SecurityContext arg1 = (com.ralnoro.svcs.authentication.client.SecurityContext)_is.read_value((securityContextClass == null ? (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")) : securityContextClass));
        
        // invoke bean method
        com.ralnoro.solutions.odcs.client.model.ServerDTO[] _result = target.findByIds(arg0, arg1);
        
        // create and initialize the return value here
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        _out.write_value(castArray(_result), (serverDTOArrayClass == null ? (serverDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ServerDTO;")) : serverDTOArrayClass));
        return _out;
    }
    
    /**
     * Handles the single-ServerID overload of get, dispatched from the 101-character operation
     * name.
     */
    private org.omg.CORBA.portable.OutputStream getByServerId(org.omg.CORBA_2_3.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        // create parameter list
        com.ralnoro.solutions.odcs.client.model.ServerID arg0 = (com.ralnoro.solutions.odcs.client.model.ServerID)_is.read_value((serverIDClass == null ? (serverIDClass = classForName("com.ralnoro.solutions.odcs.client.model.ServerID")) : serverIDClass));
        com.ralnoro.svcs.authentication.client.SecurityContext arg1 = (com.ralnoro.svcs.authentication.client.SecurityContext)_is.read_value((securityContextClass == null ? (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")) : securityContextClass));
        
        // invoke bean method
        com.ralnoro.solutions.odcs.client.model.ServerDTO _result = target.get(arg0, arg1);
        
        // create and initialize the return value here
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        _out.write_value(_result, (serverDTOClass == null ? (serverDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.ServerDTO")) : serverDTOClass));
        return _out;
    }
    
    /**
     * Handles the ServerID-array overload of get, whose request carries the array as a boxed value
     * before the SecurityContext.
     */
    private org.omg.CORBA.portable.OutputStream getByServerIds(org.omg.CORBA_2_3.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        // create parameter list
        com.ralnoro.solutions.odcs.client.model.ServerID[] arg0 = (com.ralnoro.solutions.odcs.client.model.ServerID[])_is.read_value((serverIDArrayClass == null ? (serverIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ServerID;")) : serverIDArrayClass));
        com.ralnoro.svcs.authentication.client.SecurityContext arg1 = (com.ralnoro.svcs.authentication.client.SecurityContext)_is.read_value((securityContextClass == null ? (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")) : securityContextClass));
        
        // invoke bean method
        com.ralnoro.solutions.odcs.client.model.ServerDTO[] _result = target.get(arg0, arg1);
        
        // create and initialize the return value here
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        _out.write_value(castArray(_result), (serverDTOArrayClass == null ? (serverDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ServerDTO;")) : serverDTOArrayClass));
        return _out;
    }
    
    /**
     * Takes only a SecurityContext and returns a ServerDTO array from target.getServers.
     */
    private org.omg.CORBA.portable.OutputStream getServers(org.omg.CORBA_2_3.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        // create parameter list
        com.ralnoro.svcs.authentication.client.SecurityContext arg0 = (com.ralnoro.svcs.authentication.client.SecurityContext)_is.read_value((securityContextClass == null ? (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")) : securityContextClass));
        
        // invoke bean method
        com.ralnoro.solutions.odcs.client.model.ServerDTO[] _result = target.getServers(arg0);
        
        // create and initialize the return value here
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        _out.write_value(castArray(_result), (serverDTOArrayClass == null ? (serverDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ServerDTO;")) : serverDTOArrayClass));
        return _out;
    }
    
    /**
     * Same shape as getServers, but returns one ServerDTO from target.getMasterServer.
     */
    private org.omg.CORBA.portable.OutputStream getMasterServer(org.omg.CORBA_2_3.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        // create parameter list
        com.ralnoro.svcs.authentication.client.SecurityContext arg0 = (com.ralnoro.svcs.authentication.client.SecurityContext)_is.read_value((securityContextClass == null ? (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")) : securityContextClass));
        
        // invoke bean method
        com.ralnoro.solutions.odcs.client.model.ServerDTO _result = target.getMasterServer(arg0);
        
        // create and initialize the return value here
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        _out.write_value(_result, (serverDTOClass == null ? (serverDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.ServerDTO")) : serverDTOClass));
        return _out;
    }
    
    /**
     * Returns the ServerDTO array from target.getVerifiedServers, read and written as in
     * getServers.
     */
    private org.omg.CORBA.portable.OutputStream getVerifiedServers(org.omg.CORBA_2_3.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        // create parameter list
        com.ralnoro.svcs.authentication.client.SecurityContext arg0 = (com.ralnoro.svcs.authentication.client.SecurityContext)_is.read_value((securityContextClass == null ? (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")) : securityContextClass));
        
        // invoke bean method
        com.ralnoro.solutions.odcs.client.model.ServerDTO[] _result = target.getVerifiedServers(arg0);
        
        // create and initialize the return value here
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        // Shares the cached ServerDTO array class with getServers and the array get, so whichever
        // runs first performs the lookup.
        _out.write_value(castArray(_result), (serverDTOArrayClass == null ? (serverDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ServerDTO;")) : serverDTOArrayClass));
        return _out;
    }
    
}
