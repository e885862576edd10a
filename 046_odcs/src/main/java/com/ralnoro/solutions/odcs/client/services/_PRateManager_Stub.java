/*
 * Acts as the client-side RMI-IIOP stub for the PRateManager remote interface. Each interface
 * method either marshals its arguments into a CORBA request and reads the reply, or, when the
 * target object is served in the same process, calls the servant directly on copies of the
 * arguments. Each interface method runs the same loop: check Util.isLocal, take the remote or the
 * local branch, and start over when the ORB raises RemarshalException or _servant_preinvoke
 * returns null. The static Class fields are shared by all methods and all instances, filled lazily
 * through loadClass, and handed to write_value and read_value as declared types. CORBA system
 * exceptions are converted with Util.mapSystemException, user exceptions in a reply become
 * UnexpectedException, and exceptions from a local servant are copied and passed through
 * Util.wrapException.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies _request, _invoke, _releaseReply,
 * _servant_preinvoke, _orb and the delegate that decides locality. The class declares no instance
 * fields, so all per-call state lives in local variables of each method.
 */
public class _PRateManager_Stub extends Stub implements PRateManager {
    /**
     * Holds the single repository id that _ids reports for the object this stub refers to. It
     * names the PRateManager interface type to the ORB, and the same array instance is shared by
     * every stub of this class.
     */
    private static final String[] _type_ids = {"RMI:com.ralnoro.solutions.odcs.client.services.PRateManager:0000000000000000"};
    /**
     * These Class fields form a cache with one entry per distinct parameter or result type. Each
     * entry starts null and is filled by the first call that needs it, through the check-then-load
     * ternary used at every write_value, read_value and _servant_preinvoke call. If two threads
     * race on first use, both only repeat the Class.forName lookup and store the same Class,
     * because lookups of one name through one class loader yield one Class object.
     */
    static Class PRateSetIDClass;
    static Class PRateDTOArrayClass;
    static Class CreateOptionsClass;
    static Class SecurityContextClass;
    /**
     * Used only in the local branches, as the expected type given to _servant_preinvoke. This lets
     * the servant obtained there be cast to PRateManager before the direct call.
     */
    static Class PRateManagerClass;
    static Class PRateSetDTOArrayClass;
    /**
     * Class for the two-dimensional PRateDTO array, written as a single value by createPRateGroup
     * and createPRateSets.
     */
    static Class PRateDTOArrayArrayClass;
    static Class PRateGroupDTOArrayClass;
    static Class PRateGroupDTOClass;
    static Class PRateGroupIDClass;
    static Class CopyOptionsClass;
    static Class UpdateOptionsClass;
    static Class DeleteOptionsClass;
    static Class MemberIDClass;
    static Class MemberIDArrayClass;
    static Class PRateSetIDArrayClass;
    static Class PRateGroupIDArrayClass;
    /**
     * Class used for the String parameters of the where-condition overload of deletePRates and of
     * importPRates. Each of these strings is written as one value, like the other arguments.
     */
    static Class StringClass;

    /**
     * Returns the shared static array itself rather than a copy, so a change made through the
     * result would affect every stub of this class.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Resolves a class by name through Class.forName, which uses the class loader that loaded this
     * stub. Array types are given in descriptor form: "[L…PRateDTO;" yields PRateDTO[] and
     * "[[L…PRateDTO;" yields PRateDTO[][]. A missing class surfaces as NoClassDefFoundError, an
     * Error. No catch in the interface methods handles it, so it leaves the stub as it is rather
     * than as a RemoteException.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message is carried over; the ClassNotFoundException is not attached as the
            // cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends four values in declaration order: group id, new group, copy options and security
     * context. It returns the PRateGroupDTO read from the reply. The receiving side reads the
     * values back in the same order, so the order of the write_value calls has to match the
     * parameter list. The operation name is the bare method name because this method has no
     * overloads.
     */
    public PRateGroupDTO copyPRateGroup(PRateGroupID srcID, PRateGroupDTO newPRateGrp, CopyOptions options, SecurityContext context) throws RemoteException {
        // Retries the call when the ORB asks for remarshalling or no local servant is available
        while (true) {
            // Declared fresh on each pass, so a retried call starts without a reply stream. It is
            // assigned only once a reply or exception stream exists, and the finally block
            // releases whatever was obtained.
            InputStream in;
            // Asks the stub's delegate whether the target object is served in this process. If it
            // is, the call skips marshalling and goes to the servant in the else branch. The check
            // is repeated on every pass of the loop, so a retry can take the other branch.
            if (!Util.isLocal((javax.rmi.CORBA.Stub)this)) {
                in = null;

                // The outer try makes one SystemException handler and one release step cover
                // request building, invocation, result reading and the application-exception path
                // alike.
                try {
                    try {
                        // Starts a request for the named operation. The true argument asks the ORB
                        // to wait for a reply, which is needed both for the result and for any
                        // exception the server reports.
                        OutputStream out = (OutputStream)this._request("copyPRateGroup", true);
                        // The second argument gives the encoder the declared parameter type, as
                        // distinct from the runtime class of the value. The ternary loads
                        // PRateGroupIDClass only the first time it is still null.
                        out.write_value(srcID, PRateGroupIDClass != null?PRateGroupIDClass:(PRateGroupIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateGroupID")));
                        // Written with the same cached PRateGroupDTOClass that is later used to
                        // read the result, so the class is loaded at most once for both roles.
                        out.write_value(newPRateGrp, PRateGroupDTOClass != null?PRateGroupDTOClass:(PRateGroupDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateGroupDTO")));
                        out.write_value(options, CopyOptionsClass != null?CopyOptionsClass:(CopyOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")));
                        // The security context is written last. This stub itself does nothing with
                        // it beyond marshalling it or, locally, copying it.
                        out.write_value(context, SecurityContextClass != null?SecurityContextClass:(SecurityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream)this._invoke(out);
                        // Unmarshals the reply value with the declared return class. A null result
                        // written by the server comes back as null.
                        PRateGroupDTO result = (PRateGroupDTO)in.read_value(PRateGroupDTOClass != null?PRateGroupDTOClass:(PRateGroupDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateGroupDTO")));
                        // Returning inside the try still runs the finally block, so the reply
                        // stream is released only after read_value has finished with it.
                        return result;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        // The stream of a user exception begins with that exception's repository
                        // id. The stub declares only RemoteException, so no id can be matched to a
                        // declared exception, and each one is reported as UnexpectedException
                        // carrying the id as its message. Because the stream is stored in `in`,
                        // the finally block releases it.
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException ex) {
                        // The ORB asks for the request to be sent again, for instance after a
                        // location forward. This continue first runs the finally block, where `in`
                        // is still null because _invoke did not return, and then the loop rebuilds
                        // and rewrites the whole request.
                        continue;
                    }
                } catch (SystemException ex) {
                    // Converts a CORBA system exception, such as a communication or marshalling
                    // failure, into the corresponding java.rmi RemoteException subtype. Callers
                    // therefore see the RMI exception contract instead of CORBA types.
                    throw Util.mapSystemException(ex);
                } finally {
                    // Runs on every exit from the remote branch, including the continue taken for
                    // remarshalling, so each pass hands back its reply stream.
                    this._releaseReply(in);
                }
            } else {
                // Asks the ORB for the local servant of this operation and requires it to be a
                // PRateManager. A non-null ServantObject obliges the stub to call
                // _servant_postinvoke later.
                ServantObject servantObject = this._servant_preinvoke("copyPRateGroup", PRateManagerClass != null?PRateManagerClass:(PRateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateManager")));
                if (servantObject == null) {
                    // A null result supplies no servant and creates no postinvoke obligation. The
                    // loop therefore restarts, checks isLocal again and may move to the remote
                    // branch.
                    continue;
                } else {
                    try {
                        // Copies all four arguments in one call, which keeps objects shared
                        // between arguments shared among the copies. The servant cannot change the
                        // caller's objects, giving the same by-value behaviour as a remote call.
                        Object[] copies = Util.copyObjects(new Object[]{srcID, newPRateGrp, options, context}, this._orb());
                        // The copies come back in the order of the array built above. Each index
                        // here must match that array's position, and adding a parameter means
                        // adjusting every index after it.
                        PRateGroupID copiedID = (PRateGroupID)copies[0];
                        PRateGroupDTO copiedNewPRateGrp = (PRateGroupDTO)copies[1];
                        CopyOptions copiedOptions = (CopyOptions)copies[2];
                        SecurityContext copiedContext = (SecurityContext)copies[3];
                        // The servant receives only the copies; the caller's original objects are
                        // never passed to it.
                        PRateGroupDTO ret = ((PRateManager)servantObject.servant).copyPRateGroup(copiedID, copiedNewPRateGrp, copiedOptions, copiedContext);
                        // The result is copied as well, so the caller never holds an object the
                        // servant may still reference or change.
                        PRateGroupDTO copiedRet = (PRateGroupDTO)Util.copyObject(ret, this._orb());
                        return copiedRet;
                    } catch (Throwable t) {
                        // Catches anything thrown by argument copying or by the servant. The
                        // throwable is copied first, so the caller does not share the exception
                        // object with the servant side. Util.wrapException then turns it into what
                        // a remote client of this method would receive.
                        Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                        throw Util.wrapException(ex);
                    } finally {
                        // Pairs with the successful _servant_preinvoke above. Being in finally, it
                        // runs after both the return and the throw, but never when the servant was
                        // null, because that path does not enter this block.
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }

    /**
     * Copies between two sets named by PRateSetID and returns nothing. The request still expects a
     * reply, so _invoke waits for the server and can raise the exceptions handled below.
     */
    public void copyPRates(PRateSetID srcID, PRateSetID destID, CopyOptions options, SecurityContext context) throws RemoteException {
        while (true) {
            InputStream in;
            if (!Util.isLocal((javax.rmi.CORBA.Stub)this)) {
                in = null;

                try {
                    try {
                        OutputStream out = (OutputStream)this._request("copyPRates", true);
                        out.write_value(srcID, PRateSetIDClass != null?PRateSetIDClass:(PRateSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
                        // Source and destination are both written with PRateSetIDClass. When this
                        // ternary runs, the line above has already filled the cache.
                        out.write_value(destID, PRateSetIDClass != null?PRateSetIDClass:(PRateSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
                        out.write_value(options, CopyOptionsClass != null?CopyOptionsClass:(CopyOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")));
                        out.write_value(context, SecurityContextClass != null?SecurityContextClass:(SecurityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // The reply stream returned by _invoke is discarded. As a result, `in`
                        // stays null on the normal path and is set only when an
                        // ApplicationException supplies a stream.
                        this._invoke(out);
                        return;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException ex) {
                        // Restarts the loop after remarshalling, exactly as in copyPRateGroup.
                        // With no result to read, the rebuilt request simply writes the same four
                        // values again.
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Uses the operation name copyPRates and the same PRateManager type check as every
                // local branch.
                ServantObject servantObject = this._servant_preinvoke("copyPRates", PRateManagerClass != null?PRateManagerClass:(PRateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateManager")));
                if (servantObject == null) {
                    continue;
                } else {
                    try {
                        // Sharing is preserved across the arguments. If srcID and destID are the
                        // same object, copies[0] and copies[1] are one copied object, so an
                        // identity check on the servant side still sees them as equal.
                        Object[] copies = Util.copyObjects(new Object[]{srcID, destID, options, context}, this._orb());
                        PRateSetID copiedSrcID = (PRateSetID)copies[0];
                        PRateSetID copiedDestID = (PRateSetID)copies[1];
                        CopyOptions copiedOptions = (CopyOptions)copies[2];
                        SecurityContext copiedContext = (SecurityContext)copies[3];
                        ((PRateManager)servantObject.servant).copyPRates(copiedSrcID, copiedDestID, copiedOptions, copiedContext);
                        // Nothing is returned, so only an exception copied in the catch below
                        // reaches the caller from the servant.
                        return;
                    } catch (Throwable t) {
                        Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                        throw Util.wrapException(ex);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }

    /**
     * Sends five values: a group prototype, an array of set prototypes, a two-dimensional array of
     * rates, the create options and the context. It returns the PRateGroupDTO read from the reply.
     */
    public PRateGroupDTO createPRateGroup(PRateGroupDTO proto, PRateSetDTO[] pRateSets, PRateDTO[][] pRates, CreateOptions options, SecurityContext context) throws RemoteException {
        while (true) {
            InputStream in;
            if (!Util.isLocal((javax.rmi.CORBA.Stub)this)) {
                in = null;

                try {
                    try {
                        OutputStream out = (OutputStream)this._request("createPRateGroup", true);
                        out.write_value(proto, PRateGroupDTOClass != null?PRateGroupDTOClass:(PRateGroupDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateGroupDTO")));
                        // Each array is written as a single value typed by its array class. The
                        // descriptor "[L…PRateSetDTO;" makes loadClass return the PRateSetDTO[]
                        // class, and the explicit Serializable cast selects the write_value
                        // overload that takes a declared type.
                        out.write_value((Serializable)pRateSets, PRateSetDTOArrayClass != null?PRateSetDTOArrayClass:(PRateSetDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")));
                        // The "[[L" prefix names PRateDTO[][]. The outer array and all inner
                        // arrays travel inside this one value.
                        out.write_value((Serializable)pRates, PRateDTOArrayArrayClass != null?PRateDTOArrayArrayClass:(PRateDTOArrayArrayClass = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")));
                        out.write_value(options, CreateOptionsClass != null?CreateOptionsClass:(CreateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
                        out.write_value(context, SecurityContextClass != null?SecurityContextClass:(SecurityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream)this._invoke(out);
                        // Reads the result with the same PRateGroupDTOClass used for the first
                        // argument, so for this method the class is loaded on the first write at
                        // the latest.
                        PRateGroupDTO result = (PRateGroupDTO)in.read_value(PRateGroupDTOClass != null?PRateGroupDTOClass:(PRateGroupDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateGroupDTO")));
                        return result;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // The local servant is looked up under the plain name createPRateGroup, matching
                // the remote operation name above.
                ServantObject servantObject = this._servant_preinvoke("createPRateGroup", PRateManagerClass != null?PRateManagerClass:(PRateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateManager")));
                if (servantObject == null) {
                    continue;
                } else {
                    try {
                        // The copy array has five entries here: 0 proto, 1 pRateSets, 2 pRates, 3
                        // options, 4 context. The casts below depend on that order.
                        Object[] copies = Util.copyObjects(new Object[]{proto, pRateSets, pRates, options, context}, this._orb());
                        PRateGroupDTO copiedProto = (PRateGroupDTO)copies[0];
                        PRateSetDTO[] copiedPRateSets = (PRateSetDTO[])copies[1];
                        // The nested rate arrays are copied with the outer one, so the servant
                        // cannot alter the caller's inner arrays either.
                        PRateDTO[][] copiedPRates = (PRateDTO[][])copies[2];
                        CreateOptions copiedOptions = (CreateOptions)copies[3];
                        SecurityContext copiedContext = (SecurityContext)copies[4];
                        PRateGroupDTO ret = ((PRateManager)servantObject.servant).createPRateGroup(copiedProto, copiedPRateSets, copiedPRates, copiedOptions, copiedContext);
                        // The returned group is copied before it is handed back, as in the other
                        // value-returning methods.
                        PRateGroupDTO copiedRet = (PRateGroupDTO)Util.copyObject(ret, this._orb());
                        return copiedRet;
                    } catch (Throwable t) {
                        Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                        throw Util.wrapException(ex);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }

    /**
     * Batch variant: one array of group prototypes goes in and an array of groups comes back.
     * PRateGroupDTOArrayClass serves both for writing the argument and for reading the result.
     */
    public PRateGroupDTO[] createPRateGroups(PRateGroupDTO[] protos, CreateOptions options, SecurityContext context) throws RemoteException {
        while (true) {
            InputStream in;
            if (!Util.isLocal((javax.rmi.CORBA.Stub)this)) {
                in = null;

                try {
                    try {
                        OutputStream out = (OutputStream)this._request("createPRateGroups", true);
                        // The whole prototype array is one value. An empty array is sent as an
                        // empty array, and a null array as a null value.
                        out.write_value((Serializable)protos, PRateGroupDTOArrayClass != null?PRateGroupDTOArrayClass:(PRateGroupDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;")));
                        out.write_value(options, CreateOptionsClass != null?CreateOptionsClass:(CreateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
                        out.write_value(context, SecurityContextClass != null?SecurityContextClass:(SecurityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream)this._invoke(out);
                        // Casts the unmarshalled value to PRateGroupDTO[]; the declared class
                        // passed to read_value is that same array type.
                        PRateGroupDTO[] result = (PRateGroupDTO[])in.read_value(PRateGroupDTOArrayClass != null?PRateGroupDTOArrayClass:(PRateGroupDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;")));
                        return result;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Local lookup under the operation name createPRateGroups, with no overload suffix
                // because the method name is unique.
                ServantObject servantObject = this._servant_preinvoke("createPRateGroups", PRateManagerClass != null?PRateManagerClass:(PRateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateManager")));
                if (servantObject == null) {
                    continue;
                } else {
                    try {
                        // Three arguments give three copies: index 0 the prototypes, 1 the options
                        // and 2 the context.
                        Object[] copies = Util.copyObjects(new Object[]{protos, options, context}, this._orb());
                        PRateGroupDTO[] copiedProtos = (PRateGroupDTO[])copies[0];
                        CreateOptions copiedOptions = (CreateOptions)copies[1];
                        SecurityContext copiedContext = (SecurityContext)copies[2];
                        PRateGroupDTO[] ret = ((PRateManager)servantObject.servant).createPRateGroups(copiedProtos, copiedOptions, copiedContext);
                        // The returned array and its elements are copied, so later changes by the
                        // servant do not reach the caller.
                        PRateGroupDTO[] copiedRet = (PRateGroupDTO[])Util.copyObject(ret, this._orb());
                        return copiedRet;
                    } catch (Throwable t) {
                        Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                        throw Util.wrapException(ex);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }

    /**
     * Sends an array of set prototypes, a two-dimensional array of rates, options and context, and
     * returns a PRateSetDTO array. It shares the PRateSetDTO[] and PRateDTO[][] classes with
     * createPRateGroup.
     */
    public PRateSetDTO[] createPRateSets(PRateSetDTO[] protos, PRateDTO[][] pRates, CreateOptions options, SecurityContext context) throws RemoteException {
        while (true) {
            InputStream in;
            if (!Util.isLocal((javax.rmi.CORBA.Stub)this)) {
                in = null;

                try {
                    try {
                        OutputStream out = (OutputStream)this._request("createPRateSets", true);
                        // PRateSetDTOArrayClass is filled here or by createPRateGroup, whichever
                        // runs first, since both use the same descriptor.
                        out.write_value((Serializable)protos, PRateSetDTOArrayClass != null?PRateSetDTOArrayClass:(PRateSetDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")));
                        out.write_value((Serializable)pRates, PRateDTOArrayArrayClass != null?PRateDTOArrayArrayClass:(PRateDTOArrayArrayClass = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")));
                        out.write_value(options, CreateOptionsClass != null?CreateOptionsClass:(CreateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
                        out.write_value(context, SecurityContextClass != null?SecurityContextClass:(SecurityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream)this._invoke(out);
                        // The set array type is both the first argument and the return type, so
                        // one cached class covers both.
                        PRateSetDTO[] result = (PRateSetDTO[])in.read_value(PRateSetDTOArrayClass != null?PRateSetDTOArrayClass:(PRateSetDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")));
                        return result;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Local lookup under createPRateSets, checked against the PRateManager type.
                ServantObject servantObject = this._servant_preinvoke("createPRateSets", PRateManagerClass != null?PRateManagerClass:(PRateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateManager")));
                if (servantObject == null) {
                    continue;
                } else {
                    try {
                        // Index 0 holds the prototypes, 1 the nested rate arrays, 2 the options
                        // and 3 the context.
                        Object[] copies = Util.copyObjects(new Object[]{protos, pRates, options, context}, this._orb());
                        PRateSetDTO[] copiedProtos = (PRateSetDTO[])copies[0];
                        PRateDTO[][] copiedPRates = (PRateDTO[][])copies[1];
                        CreateOptions copiedOptions = (CreateOptions)copies[2];
                        SecurityContext copiedContext = (SecurityContext)copies[3];
                        PRateSetDTO[] ret = ((PRateManager)servantObject.servant).createPRateSets(copiedProtos, copiedPRates, copiedOptions, copiedContext);
                        // The returned array is copied before the caller sees it.
                        PRateSetDTO[] copiedRet = (PRateSetDTO[])Util.copyObject(ret, this._orb());
                        return copiedRet;
                    } catch (Throwable t) {
                        Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                        throw Util.wrapException(ex);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }

    /**
     * Sends one PRateSetID together with a one-dimensional PRateDTO array, options and context,
     * and returns the PRateDTO array read from the reply.
     */
    public PRateDTO[] createPRates(PRateSetID rateSetID, PRateDTO[] pRates, CreateOptions options, SecurityContext context) throws RemoteException {
        while (true) {
            InputStream in;
            if (!Util.isLocal((javax.rmi.CORBA.Stub)this)) {
                in = null;

                try {
                    try {
                        OutputStream out = (OutputStream)this._request("createPRates", true);
                        out.write_value(rateSetID, PRateSetIDClass != null?PRateSetIDClass:(PRateSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
                        // PRateDTOArrayClass is the one-dimensional array class. It is a separate
                        // cache entry from PRateDTOArrayArrayClass, which holds the
                        // two-dimensional type.
                        out.write_value((Serializable)pRates, PRateDTOArrayClass != null?PRateDTOArrayClass:(PRateDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")));
                        out.write_value(options, CreateOptionsClass != null?CreateOptionsClass:(CreateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
                        out.write_value(context, SecurityContextClass != null?SecurityContextClass:(SecurityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream)this._invoke(out);
                        // The same one-dimensional array class declares the result type.
                        PRateDTO[] result = (PRateDTO[])in.read_value(PRateDTOArrayClass != null?PRateDTOArrayClass:(PRateDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")));
                        return result;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Local lookup under createPRates, which, unlike deletePRates, has no overloads to
                // tell apart.
                ServantObject servantObject = this._servant_preinvoke("createPRates", PRateManagerClass != null?PRateManagerClass:(PRateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateManager")));
                if (servantObject == null) {
                    continue;
                } else {
                    try {
                        // Copies the set id, the rate array, the options and the context at
                        // indices 0 to 3.
                        Object[] copies = Util.copyObjects(new Object[]{rateSetID, pRates, options, context}, this._orb());
                        PRateSetID copiedRateSetID = (PRateSetID)copies[0];
                        PRateDTO[] copiedPRates = (PRateDTO[])copies[1];
                        CreateOptions copiedOptions = (CreateOptions)copies[2];
                        SecurityContext copiedContext = (SecurityContext)copies[3];
                        PRateDTO[] ret = ((PRateManager)servantObject.servant).createPRates(copiedRateSetID, copiedPRates, copiedOptions, copiedContext);
                        // The returned rate array is copied, so the caller and the servant do not
                        // share element objects.
                        PRateDTO[] copiedRet = (PRateDTO[])Util.copyObject(ret, this._orb());
                        return copiedRet;
                    } catch (Throwable t) {
                        Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                        throw Util.wrapException(ex);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }

    /**
     * Sends an array of group ids, the delete options and the context. Nothing comes back, so only
     * exceptions report a failure.
     */
    public void deletePRateGroups(PRateGroupID[] pRateGroupIDs, DeleteOptions options, SecurityContext context) throws RemoteException {
        while (true) {
            InputStream in;
            if (!Util.isLocal((javax.rmi.CORBA.Stub)this)) {
                in = null;

                try {
                    try {
                        OutputStream out = (OutputStream)this._request("deletePRateGroups", true);
                        // The id array is written as a single value typed by
                        // PRateGroupIDArrayClass. This class is used only by this method.
                        out.write_value((Serializable)pRateGroupIDs, PRateGroupIDArrayClass != null?PRateGroupIDArrayClass:(PRateGroupIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupID;")));
                        out.write_value(options, DeleteOptionsClass != null?DeleteOptionsClass:(DeleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        out.write_value(context, SecurityContextClass != null?SecurityContextClass:(SecurityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // As in the other void methods, the reply stream is not kept, and the
                        // finally block receives null unless a user exception occurred.
                        this._invoke(out);
                        return;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Local lookup under deletePRateGroups.
                ServantObject servantObject = this._servant_preinvoke("deletePRateGroups", PRateManagerClass != null?PRateManagerClass:(PRateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateManager")));
                if (servantObject == null) {
                    continue;
                } else {
                    try {
                        // Index 0 holds the ids, 1 the options and 2 the context.
                        Object[] copies = Util.copyObjects(new Object[]{pRateGroupIDs, options, context}, this._orb());
                        PRateGroupID[] copiedPRateGroupIDs = (PRateGroupID[])copies[0];
                        DeleteOptions copiedOptions = (DeleteOptions)copies[1];
                        SecurityContext copiedContext = (SecurityContext)copies[2];
                        ((PRateManager)servantObject.servant).deletePRateGroups(copiedPRateGroupIDs, copiedOptions, copiedContext);
                        return;
                    } catch (Throwable t) {
                        Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                        throw Util.wrapException(ex);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }

    /**
     * Same shape as deletePRateGroups, but with an array of set ids typed by PRateSetIDArrayClass.
     */
    public void deletePRateSets(PRateSetID[] rateSetIDs, DeleteOptions options, SecurityContext context) throws RemoteException {
        while (true) {
            InputStream in;
            if (!Util.isLocal((javax.rmi.CORBA.Stub)this)) {
                in = null;

                try {
                    try {
                        OutputStream out = (OutputStream)this._request("deletePRateSets", true);
                        // PRateSetIDArrayClass is a separate cache entry from PRateSetIDClass,
                        // because the descriptor "[L…PRateSetID;" names the array type, not the
                        // element type.
                        out.write_value((Serializable)rateSetIDs, PRateSetIDArrayClass != null?PRateSetIDArrayClass:(PRateSetIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetID;")));
                        out.write_value(options, DeleteOptionsClass != null?DeleteOptionsClass:(DeleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        out.write_value(context, SecurityContextClass != null?SecurityContextClass:(SecurityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // The result of _invoke is ignored, since the operation returns nothing.
                        this._invoke(out);
                        return;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Local lookup under deletePRateSets.
                ServantObject servantObject = this._servant_preinvoke("deletePRateSets", PRateManagerClass != null?PRateManagerClass:(PRateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateManager")));
                if (servantObject == null) {
                    continue;
                } else {
                    try {
                        // Index 0 holds the set ids, 1 the options and 2 the context.
                        Object[] copies = Util.copyObjects(new Object[]{rateSetIDs, options, context}, this._orb());
                        PRateSetID[] copiedRateSetIDs = (PRateSetID[])copies[0];
                        DeleteOptions copiedOptions = (DeleteOptions)copies[1];
                        SecurityContext copiedContext = (SecurityContext)copies[2];
                        ((PRateManager)servantObject.servant).deletePRateSets(copiedRateSetIDs, copiedOptions, copiedContext);
                        return;
                    } catch (Throwable t) {
                        Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                        throw Util.wrapException(ex);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }

    /**
     * This is the first of four deletePRates overloads; this one takes a set id and a single
     * MemberID. IDL operation names cannot be overloaded, so each overload is sent under a name
     * built from the method name, a double underscore and the IDL type names of its parameters,
     * with dots turned into underscores. The receiving side dispatches on that exact string.
     */
    public void deletePRates(PRateSetID pRatesetID, MemberID pRateID, DeleteOptions options, SecurityContext context) throws RemoteException {
        while (true) {
            InputStream in;
            if (!Util.isLocal((javax.rmi.CORBA.Stub)this)) {
                in = null;

                try {
                    try {
                        // The mangled name lists PRateSetID, MemberID, DeleteOptions and
                        // SecurityContext in parameter order. Changing a parameter type changes
                        // the name that the receiving side must recognise.
                        OutputStream out = (OutputStream)this._request("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        out.write_value(pRatesetID, PRateSetIDClass != null?PRateSetIDClass:(PRateSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
                        // MemberIDClass is filled here or in the next overload, whichever runs
                        // first.
                        out.write_value(pRateID, MemberIDClass != null?MemberIDClass:(MemberIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
                        out.write_value(options, DeleteOptionsClass != null?DeleteOptionsClass:(DeleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        out.write_value(context, SecurityContextClass != null?SecurityContextClass:(SecurityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        this._invoke(out);
                        return;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // The local lookup uses the same mangled name, so the servant is matched to this
                // overload as well.
                ServantObject servantObject = this._servant_preinvoke("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", PRateManagerClass != null?PRateManagerClass:(PRateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateManager")));
                if (servantObject == null) {
                    continue;
                } else {
                    try {
                        // Index 0 holds the set id, 1 the single MemberID, 2 the options and 3 the
                        // context.
                        Object[] copies = Util.copyObjects(new Object[]{pRatesetID, pRateID, options, context}, this._orb());
                        PRateSetID copiedPRatesetID = (PRateSetID)copies[0];
                        MemberID copiedPRateID = (MemberID)copies[1];
                        DeleteOptions copiedOptions = (DeleteOptions)copies[2];
                        SecurityContext copiedContext = (SecurityContext)copies[3];
                        ((PRateManager)servantObject.servant).deletePRates(copiedPRatesetID, copiedPRateID, copiedOptions, copiedContext);
                        return;
                    } catch (Throwable t) {
                        Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                        throw Util.wrapException(ex);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }

    /**
     * This overload adds an array of MemberIDs after the single MemberID. The five values are
     * written in that order.
     */
    public void deletePRates(PRateSetID pRatesetID, MemberID pRateID, MemberID[] pRateWhereIdList, DeleteOptions options, SecurityContext context) throws RemoteException {
        while (true) {
            InputStream in;
            if (!Util.isLocal((javax.rmi.CORBA.Stub)this)) {
                in = null;

                try {
                    try {
                        // The MemberID array appears in the name as
                        // org_omg_boxedRMI_…_seq1_MemberID, the boxed sequence type that a Java
                        // array maps to, with seq1 marking a one-dimensional array. That segment
                        // is what separates this name from the previous overload's.
                        OutputStream out = (OutputStream)this._request("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        out.write_value(pRatesetID, PRateSetIDClass != null?PRateSetIDClass:(PRateSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
                        out.write_value(pRateID, MemberIDClass != null?MemberIDClass:(MemberIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
                        // The array is written as a single value typed by MemberIDArrayClass,
                        // which only this overload uses.
                        out.write_value((Serializable)pRateWhereIdList, MemberIDArrayClass != null?MemberIDArrayClass:(MemberIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                        out.write_value(options, DeleteOptionsClass != null?DeleteOptionsClass:(DeleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        out.write_value(context, SecurityContextClass != null?SecurityContextClass:(SecurityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        this._invoke(out);
                        return;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Looks up the servant under the same mangled name as the remote request.
                ServantObject servantObject = this._servant_preinvoke("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", PRateManagerClass != null?PRateManagerClass:(PRateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateManager")));
                if (servantObject == null) {
                    continue;
                } else {
                    try {
                        // Five copies: 0 the set id, 1 the MemberID, 2 the MemberID array, 3 the
                        // options and 4 the context. If the single MemberID is also an element of
                        // the array, that sharing survives in the copies.
                        Object[] copies = Util.copyObjects(new Object[]{pRatesetID, pRateID, pRateWhereIdList, options, context}, this._orb());
                        PRateSetID copiedPRatesetID = (PRateSetID)copies[0];
                        MemberID copiedPRateID = (MemberID)copies[1];
                        MemberID[] copiedPRateWhereIdList = (MemberID[])copies[2];
                        DeleteOptions copiedOptions = (DeleteOptions)copies[3];
                        SecurityContext copiedContext = (SecurityContext)copies[4];
                        ((PRateManager)servantObject.servant).deletePRates(copiedPRatesetID, copiedPRateID, copiedPRateWhereIdList, copiedOptions, copiedContext);
                        return;
                    } catch (Throwable t) {
                        Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                        throw Util.wrapException(ex);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }

    /**
     * This overload takes a set id and a condition string instead of member ids.
     */
    public void deletePRates(PRateSetID pRatesetID, String pRateWhereCondition, DeleteOptions options, SecurityContext context) throws RemoteException {
        while (true) {
            InputStream in;
            if (!Util.isLocal((javax.rmi.CORBA.Stub)this)) {
                in = null;

                try {
                    try {
                        // A String parameter maps to the boxed wide string CORBA::WStringValue,
                        // which is why this name contains CORBA_WStringValue in the second
                        // position.
                        OutputStream out = (OutputStream)this._request("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        out.write_value(pRatesetID, PRateSetIDClass != null?PRateSetIDClass:(PRateSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
                        // The condition string is written as a value with the String class as its
                        // declared type, so a null string is sent as a null value.
                        out.write_value(pRateWhereCondition, StringClass != null?StringClass:(StringClass = loadClass("java.lang.String")));
                        out.write_value(options, DeleteOptionsClass != null?DeleteOptionsClass:(DeleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        out.write_value(context, SecurityContextClass != null?SecurityContextClass:(SecurityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        this._invoke(out);
                        return;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Looks up the servant under the mangled name that contains CORBA_WStringValue.
                ServantObject servantObject = this._servant_preinvoke("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", PRateManagerClass != null?PRateManagerClass:(PRateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateManager")));
                if (servantObject == null) {
                    continue;
                } else {
                    try {
                        // Copies the set id, condition, options and context at indices 0 to 3. The
                        // string is cast back from index 1.
                        Object[] copies = Util.copyObjects(new Object[]{pRatesetID, pRateWhereCondition, options, context}, this._orb());
                        PRateSetID copiedPRatesetID = (PRateSetID)copies[0];
                        String copiedPRateWhereCondition = (String)copies[1];
                        DeleteOptions copiedOptions = (DeleteOptions)copies[2];
                        SecurityContext copiedContext = (SecurityContext)copies[3];
                        ((PRateManager)servantObject.servant).deletePRates(copiedPRatesetID, copiedPRateWhereCondition, copiedOptions, copiedContext);
                        return;
                    } catch (Throwable t) {
                        Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                        throw Util.wrapException(ex);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }

    /**
     * This overload takes a set id and an array of rate DTOs. Its mangled name differs from the
     * others at the second parameter.
     */
    public void deletePRates(PRateSetID pRatesetID, PRateDTO[] pRates, DeleteOptions options, SecurityContext context) throws RemoteException {
        while (true) {
            InputStream in;
            if (!Util.isLocal((javax.rmi.CORBA.Stub)this)) {
                in = null;

                try {
                    try {
                        // The PRateDTO array shows up as org_omg_boxedRMI_…_seq1_PRateDTO,
                        // following the same mangling rule as the MemberID array overload.
                        OutputStream out = (OutputStream)this._request("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        out.write_value(pRatesetID, PRateSetIDClass != null?PRateSetIDClass:(PRateSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
                        // It reuses PRateDTOArrayClass, the same cache entry that createPRates and
                        // updatePRates use.
                        out.write_value((Serializable)pRates, PRateDTOArrayClass != null?PRateDTOArrayClass:(PRateDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")));
                        out.write_value(options, DeleteOptionsClass != null?DeleteOptionsClass:(DeleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        out.write_value(context, SecurityContextClass != null?SecurityContextClass:(SecurityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        this._invoke(out);
                        return;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Looks up the servant under the mangled name ending with the seq1_PRateDTO form.
                ServantObject servantObject = this._servant_preinvoke("deletePRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", PRateManagerClass != null?PRateManagerClass:(PRateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateManager")));
                if (servantObject == null) {
                    continue;
                } else {
                    try {
                        // Index 0 holds the set id, 1 the rate array, 2 the options and 3 the
                        // context.
                        Object[] copies = Util.copyObjects(new Object[]{pRatesetID, pRates, options, context}, this._orb());
                        PRateSetID copiedPRatesetID = (PRateSetID)copies[0];
                        PRateDTO[] copiedPRates = (PRateDTO[])copies[1];
                        DeleteOptions copiedOptions = (DeleteOptions)copies[2];
                        SecurityContext copiedContext = (SecurityContext)copies[3];
                        ((PRateManager)servantObject.servant).deletePRates(copiedPRatesetID, copiedPRates, copiedOptions, copiedContext);
                        return;
                    } catch (Throwable t) {
                        Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                        throw Util.wrapException(ex);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }

    /**
     * Sends a destination set id, a string named inputXml, create options and the context. Nothing
     * is returned, so success is signalled only by the absence of an exception.
     */
    public void importPRates(PRateSetID destID, String inputXml, CreateOptions options, SecurityContext context) throws RemoteException {
        while (true) {
            InputStream in;
            if (!Util.isLocal((javax.rmi.CORBA.Stub)this)) {
                in = null;

                try {
                    try {
                        OutputStream out = (OutputStream)this._request("importPRates", true);
                        out.write_value(destID, PRateSetIDClass != null?PRateSetIDClass:(PRateSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
                        // The XML string is written whole as a single String value inside this one
                        // request.
                        out.write_value(inputXml, StringClass != null?StringClass:(StringClass = loadClass("java.lang.String")));
                        out.write_value(options, CreateOptionsClass != null?CreateOptionsClass:(CreateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
                        out.write_value(context, SecurityContextClass != null?SecurityContextClass:(SecurityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // The reply is not read, because the operation returns nothing.
                        this._invoke(out);
                        return;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Local lookup under importPRates. This name has no suffix, since importPRates is
                // not overloaded.
                ServantObject servantObject = this._servant_preinvoke("importPRates", PRateManagerClass != null?PRateManagerClass:(PRateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateManager")));
                if (servantObject == null) {
                    continue;
                } else {
                    try {
                        // Index 0 holds the destination id, 1 the string, 2 the options and 3 the
                        // context.
                        Object[] copies = Util.copyObjects(new Object[]{destID, inputXml, options, context}, this._orb());
                        PRateSetID copiedDestID = (PRateSetID)copies[0];
                        String copiedInputXml = (String)copies[1];
                        CreateOptions copiedOptions = (CreateOptions)copies[2];
                        SecurityContext copiedContext = (SecurityContext)copies[3];
                        ((PRateManager)servantObject.servant).importPRates(copiedDestID, copiedInputXml, copiedOptions, copiedContext);
                        return;
                    } catch (Throwable t) {
                        Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                        throw Util.wrapException(ex);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }

    /**
     * Sends an array of groups with update options and returns an array of groups read from the
     * reply. It uses the same array class as createPRateGroups for both directions.
     */
    public PRateGroupDTO[] updatePRateGroups(PRateGroupDTO[] pRateGroups, UpdateOptions options, SecurityContext context) throws RemoteException {
        while (true) {
            InputStream in;
            if (!Util.isLocal((javax.rmi.CORBA.Stub)this)) {
                in = null;

                try {
                    try {
                        OutputStream out = (OutputStream)this._request("updatePRateGroups", true);
                        out.write_value((Serializable)pRateGroups, PRateGroupDTOArrayClass != null?PRateGroupDTOArrayClass:(PRateGroupDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;")));
                        // UpdateOptionsClass is shared by the three update methods and is loaded
                        // by whichever of them runs first.
                        out.write_value(options, UpdateOptionsClass != null?UpdateOptionsClass:(UpdateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        out.write_value(context, SecurityContextClass != null?SecurityContextClass:(SecurityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream)this._invoke(out);
                        // The returned array is read with PRateGroupDTOArrayClass, the same type
                        // that was written as the argument.
                        PRateGroupDTO[] result = (PRateGroupDTO[])in.read_value(PRateGroupDTOArrayClass != null?PRateGroupDTOArrayClass:(PRateGroupDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;")));
                        return result;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Local lookup under updatePRateGroups.
                ServantObject servantObject = this._servant_preinvoke("updatePRateGroups", PRateManagerClass != null?PRateManagerClass:(PRateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateManager")));
                if (servantObject == null) {
                    continue;
                } else {
                    try {
                        // Index 0 holds the groups, 1 the options and 2 the context.
                        Object[] copies = Util.copyObjects(new Object[]{pRateGroups, options, context}, this._orb());
                        PRateGroupDTO[] copiedPRateGroups = (PRateGroupDTO[])copies[0];
                        UpdateOptions copiedOptions = (UpdateOptions)copies[1];
                        SecurityContext copiedContext = (SecurityContext)copies[2];
                        PRateGroupDTO[] ret = ((PRateManager)servantObject.servant).updatePRateGroups(copiedPRateGroups, copiedOptions, copiedContext);
                        // The result is copied, so groups returned by the servant are not shared
                        // with the caller.
                        PRateGroupDTO[] copiedRet = (PRateGroupDTO[])Util.copyObject(ret, this._orb());
                        return copiedRet;
                    } catch (Throwable t) {
                        Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                        throw Util.wrapException(ex);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }

    /**
     * Same shape as updatePRateGroups, but for PRateSetDTO arrays. Both the argument and the
     * result use PRateSetDTOArrayClass.
     */
    public PRateSetDTO[] updatePRateSets(PRateSetDTO[] pRateSets, UpdateOptions options, SecurityContext context) throws RemoteException {
        while (true) {
            InputStream in;
            if (!Util.isLocal((javax.rmi.CORBA.Stub)this)) {
                in = null;

                try {
                    try {
                        OutputStream out = (OutputStream)this._request("updatePRateSets", true);
                        out.write_value((Serializable)pRateSets, PRateSetDTOArrayClass != null?PRateSetDTOArrayClass:(PRateSetDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")));
                        out.write_value(options, UpdateOptionsClass != null?UpdateOptionsClass:(UpdateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        out.write_value(context, SecurityContextClass != null?SecurityContextClass:(SecurityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream)this._invoke(out);
                        // Reads the updated set array. Because the class cache is shared, the
                        // class was already loaded by the write on this call.
                        PRateSetDTO[] result = (PRateSetDTO[])in.read_value(PRateSetDTOArrayClass != null?PRateSetDTOArrayClass:(PRateSetDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")));
                        return result;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Local lookup under updatePRateSets.
                ServantObject servantObject = this._servant_preinvoke("updatePRateSets", PRateManagerClass != null?PRateManagerClass:(PRateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateManager")));
                if (servantObject == null) {
                    continue;
                } else {
                    try {
                        // Index 0 holds the sets, 1 the options and 2 the context.
                        Object[] copies = Util.copyObjects(new Object[]{pRateSets, options, context}, this._orb());
                        PRateSetDTO[] copiedPRateSets = (PRateSetDTO[])copies[0];
                        UpdateOptions copiedOptions = (UpdateOptions)copies[1];
                        SecurityContext copiedContext = (SecurityContext)copies[2];
                        PRateSetDTO[] ret = ((PRateManager)servantObject.servant).updatePRateSets(copiedPRateSets, copiedOptions, copiedContext);
                        // The returned set array is copied before it reaches the caller.
                        PRateSetDTO[] copiedRet = (PRateSetDTO[])Util.copyObject(ret, this._orb());
                        return copiedRet;
                    } catch (Throwable t) {
                        Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                        throw Util.wrapException(ex);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }

    /**
     * Sends a set id, an array of rate DTOs, update options and the context, and returns nothing.
     * The marshalled shape matches createPRates except for the options type and the absent result.
     */
    public void updatePRates(PRateSetID rateSetID, PRateDTO[] pRates, UpdateOptions options, SecurityContext context) throws RemoteException {
        while (true) {
            InputStream in;
            if (!Util.isLocal((javax.rmi.CORBA.Stub)this)) {
                in = null;

                try {
                    try {
                        OutputStream out = (OutputStream)this._request("updatePRates", true);
                        out.write_value(rateSetID, PRateSetIDClass != null?PRateSetIDClass:(PRateSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")));
                        // Reuses the one-dimensional PRateDTOArrayClass shared with createPRates
                        // and the PRateDTO-array overload of deletePRates.
                        out.write_value((Serializable)pRates, PRateDTOArrayClass != null?PRateDTOArrayClass:(PRateDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")));
                        out.write_value(options, UpdateOptionsClass != null?UpdateOptionsClass:(UpdateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        out.write_value(context, SecurityContextClass != null?SecurityContextClass:(SecurityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // The reply stream is not kept, so the finally block releases a stream
                        // only after a user exception.
                        this._invoke(out);
                        return;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String exceptionId = in.read_string();
                        throw new UnexpectedException(exceptionId);
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Local lookup under updatePRates.
                ServantObject servantObject = this._servant_preinvoke("updatePRates", PRateManagerClass != null?PRateManagerClass:(PRateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateManager")));
                if (servantObject == null) {
                    continue;
                } else {
                    try {
                        // Index 0 holds the set id, 1 the rate array, 2 the options and 3 the
                        // context.
                        Object[] copies = Util.copyObjects(new Object[]{rateSetID, pRates, options, context}, this._orb());
                        PRateSetID copiedRateSetID = (PRateSetID)copies[0];
                        PRateDTO[] copiedPRates = (PRateDTO[])copies[1];
                        UpdateOptions copiedOptions = (UpdateOptions)copies[2];
                        SecurityContext copiedContext = (SecurityContext)copies[3];
                        ((PRateManager)servantObject.servant).updatePRates(copiedRateSetID, copiedPRates, copiedOptions, copiedContext);
                        return;
                    } catch (Throwable t) {
                        Throwable ex = (Throwable)Util.copyObject(t, this._orb());
                        throw Util.wrapException(ex);
                    } finally {
                        // Releases the servant obtained by _servant_preinvoke after the call
                        // returns or throws, as in every local branch above.
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        }
    }
}
