/*
 * Acts as the client-side RMI-IIOP proxy for the detail-fact bean: each call on the
 * DetailFactManager interface becomes either a CORBA request sent to the bean or a direct call on
 * a servant living in the same ORB. Every public method runs one loop. When Util.isLocal reports a
 * remote target, it marshals the arguments in declaration order, invokes the request and
 * unmarshals the reply. Otherwise it obtains the servant from _servant_preinvoke, copies
 * arguments, object results and exceptions through the ORB, and ends with _servant_postinvoke in a
 * finally block. The Class objects used as marshalling type hints live in static fields, are
 * filled lazily through loadClass and are shared by all methods. A RemarshalException, or a null
 * servant on the local path, sends the loop round again.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.DetailFactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Every call goes through the delegate of the object reference this stub is connected to, which
 * supplies _request, _invoke, _releaseReply, _servant_preinvoke, _servant_postinvoke and _orb, so
 * an instance is usable only after it is attached to a reference.
 */
public class _DetailFactManager_Stub extends Stub implements DetailFactManager {
    /**
     * Repository ids this reference answers to, most derived first: the ejb-package
     * DetailFactManager, javax.ejb.EJBObject and the services-package DetailFactManager. The ORB
     * checks these when narrowing or type-checking a reference, so the list must stay in step with
     * the interfaces the stub serves.
     */
    private static final String[] _type_ids = {"RMI:com.ralnoro.solutions.odcs.client.services.ejb.DetailFactManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.DetailFactManager:0000000000000000"};
    /**
     * Each Class field starts null and is assigned the first time a method needs it as a
     * marshalling hint or expected servant type, so a class is only looked up once some call
     * actually uses it; later calls reuse the cached object.
     */
    static Class ejbHomeClass;
    static Class ejbObjectClass;
    /**
     * Needed only by remove, to read a RemoveException value out of an ApplicationException reply.
     */
    static Class removeExceptionClass;
    static Class handleClass;
    static Class stringClass;
    static Class listClass;
    static Class securityContextClass;
    /**
     * Holds the services-package interface rather than the ejb-package one this stub implements;
     * every business method passes it to _servant_preinvoke and casts the local servant to that
     * type.
     */
    static Class detailFactManagerClass;
    static Class selectorArrayClass;
    static Class intArrayClass;
    static Class detailFactDtoArrayClass;
    static Class createOptionsClass;
    static Class deleteOptionsClass;
    static Class memberIdSetArrayClass;

    /**
     * Returns the static array itself, not a copy, so its elements must be left unchanged by
     * callers or every instance would report the changed ids.
     */
    public String[] _ids() {
        return _type_ids;
    }
    /**
     * write_value takes a Serializable and every Java array implements it, so this cast only
     * satisfies the compiler and cannot fail for an array; a null argument stays null.
     */
    private Serializable castArray( Object obj ) {
        return (Serializable)obj;
    }
    /**
     * Class.forName here uses the loader that defined this stub; a missing class surfaces as
     * NoClassDefFoundError, an Error, so the marshalling code inside each method does not have to
     * declare or catch a checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException exObj) {
            throw new NoClassDefFoundError(exObj.getMessage());
        }
    }

    /**
     * Returns the count the bean computes for one table. countFacts is overloaded, so the
     * operation name carries the parameter types; IDL long matches Java int, which is why tableId
     * is written with write_long and the 32-bit result comes back through read_long.
     */
    public int countFacts(int tableId, SecurityContext context) throws RemoteException {
        // The loop exits only by return or throw; a RemarshalException and a null servant both
        // restart it, and each pass checks again whether the target is local.
        while(true) {
            // isLocal is true when the reference's servant lives in this ORB, which selects the
            // direct-call path below instead of a request on the wire.
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream inObj = null;
                try {
                    // The second argument, true, requests a reply, needed both to read the int
                    // result and to receive any exception from the server.
                    org.omg.CORBA_2_3.portable.OutputStream outObj = (org.omg.CORBA_2_3.portable.OutputStream)_request( "countFacts__long__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    outObj.write_long(tableId);
                    // The context is written as a value type, so its state is serialized into the
                    // request; the conditional reads the cached class or loads and stores it on
                    // first use.
                    outObj.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    // _invoke sends the request and blocks until the reply stream arrives; that
                    // stream is held in inObj so the finally block can release it after the result
                    // is read.
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)_invoke( outObj );
                    return inObj.read_long();
                }
                catch(ApplicationException exObj) {
                    // An ApplicationException means the server raised a user exception; its input
                    // stream begins with that exception's repository id string.
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)exObj.getInputStream();
                    String idStr = inObj.read_string();
                    // This method declares only RemoteException, so any user exception is reported
                    // as an UnexpectedException whose message is the repository id.
                    throw new UnexpectedException(idStr);
                }
                catch(RemarshalException exObj) {
                    // RemarshalException asks the client to send the call again, for example after
                    // the ORB is forwarded to another location; continue rebuilds the request from
                    // the top of the loop.
                    continue;
                }
                catch(SystemException exObj) {
                    // mapSystemException turns the CORBA system exception into the matching RMI
                    // exception, so callers only have to handle java.rmi types.
                    throw Util.mapSystemException(exObj);
                }
                finally {
                    // Runs on every exit from the try; inObj is still null when no reply stream
                    // was obtained, so _releaseReply is given null in that case.
                    _releaseReply( inObj );
                }
            }
            // Local path: preinvoke returns the servant wrapped in a ServantObject when a direct
            // call is possible and null otherwise, in which case the block below is skipped and
            // the loop tries again.
            ServantObject servObj = _servant_preinvoke("countFacts__long__com_ralnoro_svcs_authentication_client_SecurityContext", detailFactManagerClass != null ? detailFactManagerClass : (detailFactManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DetailFactManager")));
            if(servObj != null) {
                try {
                    // The context is copied through the ORB so the servant receives its own
                    // object, as it would after a wire transfer; tableId is a primitive and passes
                    // unchanged.
                    SecurityContext context_copy = (SecurityContext)Util.copyObject(context, _orb());
                    // The int result is primitive, so it is returned without any copy.
                    return ((com.ralnoro.solutions.odcs.client.services.DetailFactManager)servObj.servant).countFacts(tableId, context_copy);
                }
                catch(Throwable exObj) {
                    // The thrown object is copied before crossing back to the caller, then
                    // wrapException converts the copy into an exception this method may throw.
                    Throwable exCopy = (Throwable)Util.copyObject(exObj, _orb());
                    throw Util.wrapException(exCopy);
                }
                finally {
                    // Must follow every successful preinvoke, even when the servant throws, to end
                    // the local invocation the ORB started.
                    _servant_postinvoke(servObj);
                }
            }
        }
    }


    /**
     * Counts facts in a table restricted to a MemberIdSet array; the array travels as a boxed RMI
     * sequence, hence the org_omg_boxedRMI ... seq1_MemberIdSet part of the operation name that
     * separates it from the two-argument overload.
     */
    public int countFacts(int tableId, MemberIdSet[] ids, SecurityContext context) throws RemoteException {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream inObj = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream outObj = (org.omg.CORBA_2_3.portable.OutputStream)_request( "countFacts__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberIdSet__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    outObj.write_long(tableId);
                    // Arguments are written in parameter order, the int first, and the server
                    // reads them positionally, so reordering these writes would misalign every
                    // value after the change.
                    outObj.write_value(castArray(ids), memberIdSetArrayClass != null ? memberIdSetArrayClass : (memberIdSetArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberIdSet;")));
                    outObj.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)_invoke( outObj );
                    return inObj.read_long();
                }
                catch(ApplicationException exObj) {
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)exObj.getInputStream();
                    String idStr = inObj.read_string();
                    throw new UnexpectedException(idStr);
                }
                catch(RemarshalException exObj) {
                    continue;
                }
                catch(SystemException exObj) {
                    throw Util.mapSystemException(exObj);
                }
                finally {
                    _releaseReply( inObj );
                }
            }
            // The preinvoke operation name must match the remote one exactly, because the ORB
            // selects the overload by this string.
            ServantObject servObj = _servant_preinvoke("countFacts__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberIdSet__com_ralnoro_svcs_authentication_client_SecurityContext", detailFactManagerClass != null ? detailFactManagerClass : (detailFactManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DetailFactManager")));
            if(servObj != null) {
                try {
                    // copyObjects copies both arguments in one pass, so objects shared between ids
                    // and context stay shared in the copies, as they would after serialization.
                    Object[] args_copy = Util.copyObjects( new Object[] {ids, context}, _orb());
                    MemberIdSet[] ids_copy = (MemberIdSet[])args_copy[0];
                    SecurityContext context_copy = (SecurityContext)args_copy[1];
                    // The servant gets only the copies; changes it makes to the MemberIdSet
                    // objects do not reach the caller's array.
                    return ((com.ralnoro.solutions.odcs.client.services.DetailFactManager)servObj.servant).countFacts(tableId, ids_copy, context_copy);
                }
                catch(Throwable exObj) {
                    Throwable exCopy = (Throwable)Util.copyObject(exObj, _orb());
                    throw Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(servObj);
                }
            }
        }
    }


    /**
     * Creates a table from a name, description and list of fact definitions and returns the int
     * the bean gives back; the method is not overloaded, so the bare name is the operation.
     */
    public int createDetailFactTable(String name, String description, List factDefinitions, SecurityContext context) throws RemoteException {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream inObj = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream outObj = (org.omg.CORBA_2_3.portable.OutputStream)_request( "createDetailFactTable", true);
                    // Strings go as value types, not plain IDL strings, so name and description
                    // may be null; both writes share the stringClass cache with the other String
                    // parameters in this stub.
                    outObj.write_value(name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                    outObj.write_value(description, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                    // The List is cast to Serializable for write_value; a list implementation that
                    // is not Serializable throws ClassCastException here, before the request is
                    // sent.
                    outObj.write_value((Serializable)factDefinitions, listClass != null ? listClass : (listClass = loadClass("java.util.List")));
                    outObj.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)_invoke( outObj );
                    // The int returned by the bean is read directly from the reply.
                    return inObj.read_long();
                }
                catch(ApplicationException exObj) {
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)exObj.getInputStream();
                    String idStr = inObj.read_string();
                    throw new UnexpectedException(idStr);
                }
                catch(RemarshalException exObj) {
                    continue;
                }
                catch(SystemException exObj) {
                    throw Util.mapSystemException(exObj);
                }
                finally {
                    _releaseReply( inObj );
                }
            }
            // The same expected type is used for every business method, so one cached class serves
            // all of them.
            ServantObject servObj = _servant_preinvoke("createDetailFactTable", detailFactManagerClass != null ? detailFactManagerClass : (detailFactManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DetailFactManager")));
            if(servObj != null) {
                try {
                    // All four reference arguments are copied together; the definitions list and
                    // its elements reach the servant as copies, so the caller's list is untouched
                    // by whatever the servant does.
                    Object[] args_copy = Util.copyObjects( new Object[] {name, description, factDefinitions, context}, _orb());
                    String name_copy = (String)args_copy[0];
                    String description_copy = (String)args_copy[1];
                    List factDefinitions_copy = (List)args_copy[2];
                    SecurityContext context_copy = (SecurityContext)args_copy[3];
                    return ((com.ralnoro.solutions.odcs.client.services.DetailFactManager)servObj.servant).createDetailFactTable(name_copy, description_copy, factDefinitions_copy, context_copy);
                }
                catch(Throwable exObj) {
                    Throwable exCopy = (Throwable)Util.copyObject(exObj, _orb());
                    throw Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(servObj);
                }
            }
        }
    }


    /**
     * Sends a batch of DetailFactDTO rows to a table; the method is void, so the reply carries no
     * data.
     */
    public void createFacts(int detailFactTableId, DetailFactDTO[] detailFacts, CreateOptions options, SecurityContext context) throws RemoteException {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream inObj = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream outObj = (org.omg.CORBA_2_3.portable.OutputStream)_request( "createFacts", true);
                    outObj.write_long(detailFactTableId);
                    // The DTO array is written as a value with class DetailFactDTO[], filling the
                    // same cache that findFacts uses to read its result.
                    outObj.write_value(castArray(detailFacts), detailFactDtoArrayClass != null ? detailFactDtoArrayClass : (detailFactDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DetailFactDTO;")));
                    // CreateOptions goes as a value type; its class is cached separately and also
                    // used by importFacts.
                    outObj.write_value(options, createOptionsClass != null ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
                    outObj.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    // The reply stream from _invoke is dropped, so inObj stays null for
                    // _releaseReply unless an ApplicationException handler assigned it.
                    _invoke( outObj );
                    return;
                }
                catch(ApplicationException exObj) {
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)exObj.getInputStream();
                    String idStr = inObj.read_string();
                    throw new UnexpectedException(idStr);
                }
                catch(RemarshalException exObj) {
                    continue;
                }
                catch(SystemException exObj) {
                    throw Util.mapSystemException(exObj);
                }
                finally {
                    _releaseReply( inObj );
                }
            }
            ServantObject servObj = _servant_preinvoke("createFacts", detailFactManagerClass != null ? detailFactManagerClass : (detailFactManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DetailFactManager")));
            if(servObj != null) {
                try {
                    // Only the reference arguments pass through copyObjects; detailFactTableId is
                    // an int and goes to the servant directly.
                    Object[] args_copy = Util.copyObjects( new Object[] {detailFacts, options, context}, _orb());
                    DetailFactDTO[] detailFacts_copy = (DetailFactDTO[])args_copy[0];
                    CreateOptions options_copy = (CreateOptions)args_copy[1];
                    SecurityContext context_copy = (SecurityContext)args_copy[2];
                    ((com.ralnoro.solutions.odcs.client.services.DetailFactManager)servObj.servant).createFacts(detailFactTableId, detailFacts_copy, options_copy, context_copy);
                    // The explicit return leaves the retry loop after a successful void call;
                    // without it the loop would run the operation again.
                    return;
                }
                catch(Throwable exObj) {
                    Throwable exCopy = (Throwable)Util.copyObject(exObj, _orb());
                    throw Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(servObj);
                }
            }
        }
    }


    /**
     * Removes the table with the given id; only the id and the security context are marshalled,
     * and nothing is read from the reply.
     */
    public void deleteDetailFactTable(int detailFactTableId, SecurityContext context) throws RemoteException {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream inObj = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream outObj = (org.omg.CORBA_2_3.portable.OutputStream)_request( "deleteDetailFactTable", true);
                    // The id is written as an IDL long, matching the server's read of a 32-bit
                    // int.
                    outObj.write_long(detailFactTableId);
                    outObj.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    _invoke( outObj );
                    return;
                }
                catch(ApplicationException exObj) {
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)exObj.getInputStream();
                    String idStr = inObj.read_string();
                    throw new UnexpectedException(idStr);
                }
                catch(RemarshalException exObj) {
                    continue;
                }
                catch(SystemException exObj) {
                    throw Util.mapSystemException(exObj);
                }
                finally {
                    _releaseReply( inObj );
                }
            }
            // Not overloaded, so both the remote and local paths use the plain method name as the
            // operation.
            ServantObject servObj = _servant_preinvoke("deleteDetailFactTable", detailFactManagerClass != null ? detailFactManagerClass : (detailFactManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DetailFactManager")));
            if(servObj != null) {
                try {
                    // With a single reference argument, copyObject is used instead of copyObjects.
                    SecurityContext context_copy = (SecurityContext)Util.copyObject(context, _orb());
                    ((com.ralnoro.solutions.odcs.client.services.DetailFactManager)servObj.servant).deleteDetailFactTable(detailFactTableId, context_copy);
                    return;
                }
                catch(Throwable exObj) {
                    Throwable exCopy = (Throwable)Util.copyObject(exObj, _orb());
                    throw Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(servObj);
                }
            }
        }
    }


    /**
     * Overload that targets one fact by id and returns the bean's int result. Its name,
     * deleteFacts__long__long__ followed by the context type, encodes the two int parameters and
     * keeps it apart from the filter and MemberIdSet overloads.
     */
    public int deleteFacts(int detailFactTableId, int detailFactId, SecurityContext context) throws RemoteException {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream inObj = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream outObj = (org.omg.CORBA_2_3.portable.OutputStream)_request( "deleteFacts__long__long__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    outObj.write_long(detailFactTableId);
                    // The table id is written before the fact id, and the server reads two longs
                    // by position, so swapping these writes would swap their meaning without any
                    // error.
                    outObj.write_long(detailFactId);
                    outObj.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)_invoke( outObj );
                    return inObj.read_long();
                }
                catch(ApplicationException exObj) {
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)exObj.getInputStream();
                    String idStr = inObj.read_string();
                    throw new UnexpectedException(idStr);
                }
                catch(RemarshalException exObj) {
                    continue;
                }
                catch(SystemException exObj) {
                    throw Util.mapSystemException(exObj);
                }
                finally {
                    _releaseReply( inObj );
                }
            }
            // If this name and the remote name ever differed, the local and remote paths would
            // reach different server methods.
            ServantObject servObj = _servant_preinvoke("deleteFacts__long__long__com_ralnoro_svcs_authentication_client_SecurityContext", detailFactManagerClass != null ? detailFactManagerClass : (detailFactManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DetailFactManager")));
            if(servObj != null) {
                try {
                    SecurityContext context_copy = (SecurityContext)Util.copyObject(context, _orb());
                    return ((com.ralnoro.solutions.odcs.client.services.DetailFactManager)servObj.servant).deleteFacts(detailFactTableId, detailFactId, context_copy);
                }
                catch(Throwable exObj) {
                    Throwable exCopy = (Throwable)Util.copyObject(exObj, _orb());
                    throw Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(servObj);
                }
            }
        }
    }


    /**
     * Overload that deletes by a String filter; the name contains CORBA_WStringValue because a
     * Java String parameter maps to a boxed wide-string value.
     */
    public void deleteFacts(int detailFactTableId, String filter, DeleteOptions options, SecurityContext context) throws RemoteException {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream inObj = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream outObj = (org.omg.CORBA_2_3.portable.OutputStream)_request( "deleteFacts__long__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    outObj.write_long(detailFactTableId);
                    // The filter is written as a String value, sharing the stringClass cache used
                    // by createDetailFactTable and importFacts.
                    outObj.write_value(filter, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                    // DeleteOptions goes as a value type whose class cache is also used by the
                    // MemberIdSet overload.
                    outObj.write_value(options, deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                    outObj.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    _invoke( outObj );
                    return;
                }
                catch(ApplicationException exObj) {
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)exObj.getInputStream();
                    String idStr = inObj.read_string();
                    throw new UnexpectedException(idStr);
                }
                catch(RemarshalException exObj) {
                    continue;
                }
                catch(SystemException exObj) {
                    throw Util.mapSystemException(exObj);
                }
                finally {
                    _releaseReply( inObj );
                }
            }
            ServantObject servObj = _servant_preinvoke("deleteFacts__long__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", detailFactManagerClass != null ? detailFactManagerClass : (detailFactManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DetailFactManager")));
            if(servObj != null) {
                try {
                    // Filter, options and context are copied as one group; the String copy keeps
                    // its content, and options and context reach the servant as separate objects.
                    Object[] args_copy = Util.copyObjects( new Object[] {filter, options, context}, _orb());
                    String filter_copy = (String)args_copy[0];
                    DeleteOptions options_copy = (DeleteOptions)args_copy[1];
                    SecurityContext context_copy = (SecurityContext)args_copy[2];
                    ((com.ralnoro.solutions.odcs.client.services.DetailFactManager)servObj.servant).deleteFacts(detailFactTableId, filter_copy, options_copy, context_copy);
                    return;
                }
                catch(Throwable exObj) {
                    Throwable exCopy = (Throwable)Util.copyObject(exObj, _orb());
                    throw Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(servObj);
                }
            }
        }
    }


    /**
     * Overload that deletes by a MemberIdSet array and returns an int; it shares the boxed
     * sequence encoding and the memberIdSetArrayClass cache with the second countFacts.
     */
    public int deleteFacts(int detailFactTableId, MemberIdSet[] ids, DeleteOptions options, SecurityContext context) throws RemoteException {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream inObj = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream outObj = (org.omg.CORBA_2_3.portable.OutputStream)_request( "deleteFacts__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    outObj.write_long(detailFactTableId);
                    // castArray only satisfies write_value's Serializable parameter; the array
                    // class is the type hint that yields the boxed sequence encoding.
                    outObj.write_value(castArray(ids), memberIdSetArrayClass != null ? memberIdSetArrayClass : (memberIdSetArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberIdSet;")));
                    outObj.write_value(options, deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                    outObj.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)_invoke( outObj );
                    return inObj.read_long();
                }
                catch(ApplicationException exObj) {
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)exObj.getInputStream();
                    String idStr = inObj.read_string();
                    throw new UnexpectedException(idStr);
                }
                catch(RemarshalException exObj) {
                    continue;
                }
                catch(SystemException exObj) {
                    throw Util.mapSystemException(exObj);
                }
                finally {
                    _releaseReply( inObj );
                }
            }
            ServantObject servObj = _servant_preinvoke("deleteFacts__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", detailFactManagerClass != null ? detailFactManagerClass : (detailFactManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DetailFactManager")));
            if(servObj != null) {
                try {
                    // The servant gets copied ids and options, so it cannot alter the caller's
                    // arrays or options object.
                    Object[] args_copy = Util.copyObjects( new Object[] {ids, options, context}, _orb());
                    MemberIdSet[] ids_copy = (MemberIdSet[])args_copy[0];
                    DeleteOptions options_copy = (DeleteOptions)args_copy[1];
                    SecurityContext context_copy = (SecurityContext)args_copy[2];
                    // The int result is primitive and returned without copying.
                    return ((com.ralnoro.solutions.odcs.client.services.DetailFactManager)servObj.servant).deleteFacts(detailFactTableId, ids_copy, options_copy, context_copy);
                }
                catch(Throwable exObj) {
                    Throwable exCopy = (Throwable)Util.copyObject(exObj, _orb());
                    throw Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(servObj);
                }
            }
        }
    }


    /**
     * Reads facts from a table by selector array and fact-id array and returns a DTO array; unlike
     * the other business methods, no SecurityContext is sent.
     */
    public DetailFactDTO[] findFacts(int detailFactTableId, Selector[] selectors, int[] detailFactIds) throws RemoteException {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream inObj = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream outObj = (org.omg.CORBA_2_3.portable.OutputStream)_request( "findFacts", true);
                    outObj.write_long(detailFactTableId);
                    // Selectors are written as a value of class Selector[], so a null array can be
                    // passed as a null value.
                    outObj.write_value(castArray(selectors), selectorArrayClass != null ? selectorArrayClass : (selectorArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.Selector;")));
                    // The int[] is written as a value with class [I, which is encoded as a boxed
                    // sequence of long.
                    outObj.write_value(castArray(detailFactIds), intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)_invoke( outObj );
                    // The reply is read as a value of class DetailFactDTO[] and cast to that type;
                    // the class comes from the cache that createFacts may already have filled.
                    return (DetailFactDTO[])inObj.read_value(detailFactDtoArrayClass != null ? detailFactDtoArrayClass : (detailFactDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DetailFactDTO;")));
                }
                catch(ApplicationException exObj) {
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)exObj.getInputStream();
                    String idStr = inObj.read_string();
                    throw new UnexpectedException(idStr);
                }
                catch(RemarshalException exObj) {
                    continue;
                }
                catch(SystemException exObj) {
                    throw Util.mapSystemException(exObj);
                }
                finally {
                    _releaseReply( inObj );
                }
            }
            ServantObject servObj = _servant_preinvoke("findFacts", detailFactManagerClass != null ? detailFactManagerClass : (detailFactManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DetailFactManager")));
            if(servObj != null) {
                try {
                    // Both arrays are copied before the call, so the servant can neither see nor
                    // change the caller's arrays.
                    Object[] args_copy = Util.copyObjects( new Object[] {selectors, detailFactIds}, _orb());
                    Selector[] selectors_copy = (Selector[])args_copy[0];
                    int[] detailFactIds_copy = (int[])args_copy[1];
                    // The result is an object, so the servant's array is copied before return;
                    // without the copy the caller and the servant would share the same DTO
                    // objects.
                    return (DetailFactDTO[])Util.copyObject(((com.ralnoro.solutions.odcs.client.services.DetailFactManager)servObj.servant).findFacts(detailFactTableId, selectors_copy, detailFactIds_copy), _orb());
                }
                catch(Throwable exObj) {
                    Throwable exCopy = (Throwable)Util.copyObject(exObj, _orb());
                    throw Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(servObj);
                }
            }
        }
    }


    /**
     * EJBObject method: fetches the bean's home through the _get_EJBHome attribute accessor.
     */
    public EJBHome getEJBHome() throws RemoteException {
        while(true) {
            if(!Util.isLocal(this)) {
                InputStream inObj = null;
                try {
                    // Uses the plain CORBA stream types, since only an object reference is read
                    // back and no value types are involved.
                    org.omg.CORBA.portable.OutputStream outObj = _request("_get_EJBHome", true);
                    inObj = _invoke(outObj);
                    // read_Object with the EJBHome class returns a reference already typed as that
                    // interface, which makes the cast succeed.
                    return (EJBHome)inObj.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                }
                catch(ApplicationException exObj) {
                    inObj = exObj.getInputStream();
                    String idStr = inObj.read_string();
                    throw new UnexpectedException(idStr);
                }
                catch(RemarshalException exObj) {
                    continue;
                }
                catch(SystemException exObj) {
                    throw Util.mapSystemException(exObj);
                }
                finally {
                    _releaseReply(inObj);
                }
            }
            // EJBObject operations use ejbObjectClass as the expected servant type, because they
            // come from javax.ejb.EJBObject and not from the business interface.
            ServantObject servObj = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(servObj != null) {
                try {
                    // The home is copied through the ORB before return, as every non-primitive
                    // local result in this stub is.
                    return (EJBHome)Util.copyObject(((EJBObject)servObj.servant).getEJBHome(), _orb());
                }
                catch(Throwable exObj) {
                    Throwable exCopy = (Throwable)Util.copyObject(exObj, _orb());
                    throw Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(servObj);
                }
            }
        }
    }


    /**
     * Returns the bean's handle through the _get_handle attribute accessor.
     */
    public Handle getHandle() throws RemoteException {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream inObj = null;
                try {
                    org.omg.CORBA.portable.OutputStream outObj = _request( "_get_handle", true);
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)_invoke( outObj );
                    // Handle is read as an abstract interface, which lets the server send it
                    // either as an object reference or as a value; read_abstract_interface accepts
                    // both forms.
                    return (Handle)inObj.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
                }
                catch(ApplicationException exObj) {
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)exObj.getInputStream();
                    String idStr = inObj.read_string();
                    throw new UnexpectedException(idStr);
                }
                catch(RemarshalException exObj) {
                    continue;
                }
                catch(SystemException exObj) {
                    throw Util.mapSystemException(exObj);
                }
                finally {
                    _releaseReply( inObj );
                }
            }
            ServantObject servObj = _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(servObj != null) {
                try {
                    // The handle from the servant is copied so the caller never holds the
                    // servant's own object.
                    return (Handle)Util.copyObject(((EJBObject)servObj.servant).getHandle(), _orb());
                }
                catch(Throwable exObj) {
                    Throwable exCopy = (Throwable)Util.copyObject(exObj, _orb());
                    throw Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(servObj);
                }
            }
        }
    }


    /**
     * Returns the bean's primary key through the _get_primaryKey accessor.
     */
    public Object getPrimaryKey() throws RemoteException {
        while(true) {
            if(!Util.isLocal(this)) {
                InputStream inObj = null;
                try {
                    org.omg.CORBA.portable.OutputStream outObj = _request("_get_primaryKey", true);
                    inObj = _invoke(outObj);
                    // The key's type is not fixed by the interface, so it arrives as a CORBA any
                    // and Util.readAny turns it back into a Java object.
                    return Util.readAny(inObj);
                }
                catch(ApplicationException exObj) {
                    inObj = exObj.getInputStream();
                    String idStr = inObj.read_string();
                    throw new UnexpectedException(idStr);
                }
                catch(RemarshalException exObj) {
                    continue;
                }
                catch(SystemException exObj) {
                    throw Util.mapSystemException(exObj);
                }
                finally {
                    _releaseReply(inObj);
                }
            }
            ServantObject servObj = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(servObj != null) {
                try {
                    // The key is copied like any object result, so changes made by the caller do
                    // not reach the servant's key.
                    return Util.copyObject(((EJBObject)servObj.servant).getPrimaryKey(), _orb());
                }
                catch(Throwable exObj) {
                    Throwable exCopy = (Throwable)Util.copyObject(exObj, _orb());
                    throw Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(servObj);
                }
            }
        }
    }


    /**
     * Asks the bean to load facts into a table from the table named by qualifiedFactTableName,
     * applying createOptions; void, so the reply is not read.
     */
    public void importFacts(int detailFactTableId, String qualifiedFactTableName, CreateOptions createOptions, SecurityContext context) throws RemoteException {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream inObj = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream outObj = (org.omg.CORBA_2_3.portable.OutputStream)_request( "importFacts", true);
                    outObj.write_long(detailFactTableId);
                    // The qualified name goes as a String value, so null is allowed on the wire.
                    outObj.write_value(qualifiedFactTableName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                    outObj.write_value(createOptions, createOptionsClass != null ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
                    outObj.write_value(context, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    _invoke( outObj );
                    return;
                }
                catch(ApplicationException exObj) {
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)exObj.getInputStream();
                    String idStr = inObj.read_string();
                    throw new UnexpectedException(idStr);
                }
                catch(RemarshalException exObj) {
                    continue;
                }
                catch(SystemException exObj) {
                    throw Util.mapSystemException(exObj);
                }
                finally {
                    _releaseReply( inObj );
                }
            }
            ServantObject servObj = _servant_preinvoke("importFacts", detailFactManagerClass != null ? detailFactManagerClass : (detailFactManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DetailFactManager")));
            if(servObj != null) {
                try {
                    // Name, options and context are copied together; the table id is an int and
                    // passes unchanged.
                    Object[] args_copy = Util.copyObjects( new Object[] {qualifiedFactTableName, createOptions, context}, _orb());
                    String qualifiedFactTableName_copy = (String)args_copy[0];
                    CreateOptions createOptions_copy = (CreateOptions)args_copy[1];
                    SecurityContext context_copy = (SecurityContext)args_copy[2];
                    ((com.ralnoro.solutions.odcs.client.services.DetailFactManager)servObj.servant).importFacts(detailFactTableId, qualifiedFactTableName_copy, createOptions_copy, context_copy);
                    return;
                }
                catch(Throwable exObj) {
                    Throwable exCopy = (Throwable)Util.copyObject(exObj, _orb());
                    throw Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(servObj);
                }
            }
        }
    }


    /**
     * Asks the bean whether obj refers to the same bean object and returns its boolean answer.
     */
    public boolean isIdentical(EJBObject obj) throws RemoteException {
        while(true) {
            if(!Util.isLocal(this)) {
                InputStream inObj = null;
                try {
                    org.omg.CORBA.portable.OutputStream outObj = _request("isIdentical", true);
                    // writeRemoteObject marshals obj as a CORBA object reference rather than as a
                    // serialized value, which is how an EJBObject must travel.
                    Util.writeRemoteObject(outObj, obj);
                    inObj = _invoke(outObj);
                    // The boolean comes straight from the reply stream.
                    return inObj.read_boolean();
                }
                catch(ApplicationException exObj) {
                    inObj = exObj.getInputStream();
                    String idStr = inObj.read_string();
                    throw new UnexpectedException(idStr);
                }
                catch(RemarshalException exObj) {
                    continue;
                }
                catch(SystemException exObj) {
                    throw Util.mapSystemException(exObj);
                }
                finally {
                    _releaseReply( inObj );
                }
            }
            ServantObject servObj = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(servObj != null) {
                try {
                    // On the local path obj is copied like any other argument before the servant
                    // makes its comparison.
                    EJBObject obj_copy = (EJBObject)Util.copyObject(obj, _orb());
                    return ((EJBObject)servObj.servant).isIdentical(obj_copy);
                }
                catch(Throwable exObj) {
                    Throwable exCopy = (Throwable)Util.copyObject(exObj, _orb());
                    throw Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(servObj);
                }
            }
        }
    }


    /**
     * The only method here that declares a checked exception besides RemoteException, so it alone
     * inspects the repository id of a user exception.
     */
    public void remove() throws RemoteException, RemoveException {
        while(true) {
            if(!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream inObj = null;
                try {
                    org.omg.CORBA.portable.OutputStream outObj = _request( "remove", true);
                    _invoke( outObj );
                    return;
                }
                catch(ApplicationException exObj) {
                    inObj = (org.omg.CORBA_2_3.portable.InputStream)exObj.getInputStream();
                    String idStr = inObj.read_string();
                    // The repository id is compared exactly against the RemoveException id; on a
                    // match the exception value is read from the same stream, just after the id
                    // string.
                    if(idStr.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    // The value read is thrown as a RemoveException, so remote callers get the
                    // same checked type the bean raised.
                    throw (RemoveException)inObj.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    }
                    // Any other id keeps the common handling and becomes an UnexpectedException.
                    throw new UnexpectedException(idStr);
                }
                catch(RemarshalException exObj) {
                    continue;
                }
                catch(SystemException exObj) {
                    throw Util.mapSystemException(exObj);
                }
                finally {
                    _releaseReply( inObj );
                }
            }
            ServantObject servObj = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(servObj != null) {
                try {
                    ((EJBObject)servObj.servant).remove();
                    return;
                }
                catch(Throwable exObj) {
                    Throwable exCopy = (Throwable)Util.copyObject(exObj, _orb());
                    // Local counterpart of the id check: a copied RemoveException is rethrown as
                    // itself instead of wrapped, so callers see the same checked type on both
                    // paths.
                    if(exCopy instanceof RemoveException) {
                        throw (RemoveException)exCopy;
                    }
                    // Every other throwable is wrapped exactly as in the other methods.
                    throw Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(servObj);
                }
            }
        }
    }

}
