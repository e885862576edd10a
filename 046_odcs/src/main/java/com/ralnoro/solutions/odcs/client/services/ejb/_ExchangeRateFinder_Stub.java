/*
 * Client-side RMI-IIOP proxy for the ExchangeRateFinder remote interface, covering its
 * exchange-rate, rate-set, rate-group and rate-type lookups plus the EJBObject operations. Each
 * public method first checks Util.isLocal. When the servant sits in this ORB, the method borrows
 * it with _servant_preinvoke, calls it on copies of the arguments and copies the result back.
 * Otherwise it marshals the arguments in declaration order into a request named after the IDL
 * operation, invokes it and unmarshals the reply. Both paths run inside endless loops that end
 * only by return or throw, and static Class fields form a lazy cache filled by loadClass.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends javax.rmi.CORBA.Stub, so the ORB delegate attached to this object supplies _request,
 * _invoke, _releaseReply, _servant_preinvoke, _servant_postinvoke and _orb. The class keeps no
 * per-instance fields of its own, only the static caches below.
 */
public class _ExchangeRateFinder_Stub extends Stub implements ExchangeRateFinder {
    /**
     * Repository ids reported through _ids for this stub type, filled once by the static
     * initializer at the end of the class.
     */
    private static final String[] _type_ids;
    /**
     * Lazily filled Class cache. Each use site tests the field for null and otherwise stores the
     * result of loadClass, so the lookup by name normally runs once per field. Access is
     * unsynchronized, so two threads racing here only repeat the same Class.forName and store the
     * same Class.
     */
    static Class class$javax$ejb$EJBHome;
    /**
     * Expected servant type for the five EJBObject operations getEJBHome, getHandle,
     * getPrimaryKey, isIdentical and remove; their servants are cast to EJBObject to match.
     */
    static Class class$javax$ejb$EJBObject;
    /**
     * Read only in remove, where it types the RemoveException read out of an exception reply.
     */
    static Class class$javax$ejb$RemoveException;
    /**
     * Used only by getHandle, as the class handed to read_abstract_interface.
     */
    static Class class$javax$ejb$Handle;
    /**
     * Used by every business method, since each one ends with a SecurityContext argument that is
     * written with this declared type.
     */
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    /**
     * Cache for String[], shared by the three String-array overloads as an argument type and by
     * getXRateGroupCodes as its reply type.
     */
    static Class array$Ljava$lang$String;
    /**
     * Interface passed to _servant_preinvoke by every business method on the local path; the
     * servant is cast to this same interface right after.
     */
    static Class class$com$sas$solutions$odcs$client$services$ExchangeRateFinder;
    static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID;
    static Class class$com$sas$solutions$odcs$client$model$Locator;
    static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO;
    static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID;
    static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO;
    static Class class$com$sas$solutions$odcs$client$model$ExchangeRateSetID;
    static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberID;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberDTO;
    static Class class$com$sas$solutions$odcs$client$model$VCubeID;
    static Class class$com$sas$solutions$odcs$client$model$MemberID;
    static Class array$$I;
    /**
     * Cache for double[], binary name [D, the reply type of that same int-matrix overload.
     */
    static Class array$D;
    static Class array$$Lcom$sas$solutions$odcs$client$model$MemberID;
    static Class array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO;

    /**
     * Returns the static array itself rather than a copy; every instance of this stub shares it.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Upcasts an array argument to Serializable so that the write_value(Serializable, Class)
     * overload of the CORBA 2.3 output stream is chosen. Java arrays always implement
     * Serializable, so the cast holds for every array passed here, and the same object comes back
     * with nothing copied.
     */
    private Serializable castArray(Object obj) {
        return (Serializable)obj;
    }

    /**
     * Resolves a class by its binary name through Class.forName; for example "[D" yields double[].
     * A ClassNotFoundException becomes a NoClassDefFoundError with the same message, which is
     * unchecked, so the stub methods need not declare it.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Fetches ExchangeRateGroupDTO values for a Locator. The Locator and SecurityContext travel as
     * valuetypes, and the reply is read back as an ExchangeRateGroupDTO array. Its steps are the
     * template every later method repeats, with a different operation name, argument list and
     * result type.
     */
    public ExchangeRateGroupDTO[] findExchangeRateGroups(Locator x0, SecurityContext x1) throws RemoteException {
        // Two endless loops with no exit condition, so the method leaves only by return or throw.
        // A continue in the remote branch restarts the inner loop after a RemarshalException. A
        // null servant in the local branch falls through to the next pass, which asks Util.isLocal
        // again.
        while(true) {
            while(true) {
                // Util.isLocal asks the stub's delegate whether the servant lives in this ORB. The
                // answer is taken afresh on each pass, so a retry can switch between the remote
                // and local branches.
                if(!Util.isLocal(this)) {
                    // Declared before the try so the finally block can release whichever reply
                    // stream was obtained; it stays null if the failure comes before any reply.
                    InputStream _in = null;
                    try {
                        try {
                            // Overloaded Java methods map to IDL operation names that append each
                            // parameter type after double underscores, so this string must match
                            // exactly what the server dispatches on. The true argument asks for a
                            // reply, so the call waits for a result. The cast to the CORBA 2.3
                            // stream is needed for write_value with a Class.
                            OutputStream _out = (OutputStream)_request("findExchangeRateGroups__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            // Arguments are marshalled in declaration order, and the server reads
                            // them back in that same order. Passing the declared type, here
                            // Locator, lets the stream encode the value against that type. The
                            // ternary reuses the cached Class or loads it and stores it.
                            _out.write_value(x0, class$com$sas$solutions$odcs$client$model$Locator != null?class$com$sas$solutions$odcs$client$model$Locator:(class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(x1, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            // _invoke sends the request and blocks for the reply. A normal reply
                            // comes back as the input stream; a user exception from the server
                            // surfaces as ApplicationException, and a request that must be resent
                            // surfaces as RemarshalException.
                            _in = (InputStream)_invoke(_out);
                            // The reply body is a single valuetype read with the expected array
                            // class; a null array written by the server reads back as null.
                            ExchangeRateGroupDTO[] _return = (ExchangeRateGroupDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null?array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO:(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));
                            // Returning here still runs the finally block, which releases the
                            // reply after the value has been fully read.
                            return _return;
                        } catch(ApplicationException _ex1) {
                            ApplicationException _exCopy = _ex1;
                            // Reassigning _in to the exception stream makes the finally block
                            // release that stream too.
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            // This operation declares no exception besides RemoteException, so any
                            // user exception is reported as java.rmi.UnexpectedException whose
                            // message is the repository id just read.
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            // RemarshalException asks for the request to be sent again, for
                            // instance after the ORB follows a location forward. The continue
                            // rebuilds the request from the same, unchanged arguments.
                            continue;
                        }
                    } catch(SystemException _ex) {
                        // CORBA system exceptions, including any raised while reading an exception
                        // reply, are turned into Java RMI exceptions; for instance
                        // OBJECT_NOT_EXIST maps to java.rmi.NoSuchObjectException.
                        throw Util.mapSystemException(_ex);
                    } finally {
                        // Hands the reply stream back to the ORB on every exit: after a return,
                        // after each throw and before a continue retry. It runs even when _in is
                        // still null because no reply was obtained.
                        _releaseReply(_in);
                    }
                } else {
                    // Local path. It asks the ORB for the servant, naming the operation and the
                    // interface the servant must implement. The servant is cast to that interface
                    // below, so the class passed here and the cast must agree.
                    ServantObject _so = _servant_preinvoke("findExchangeRateGroups__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null?class$com$sas$solutions$odcs$client$services$ExchangeRateFinder:(class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
                    // A null ServantObject means the local call cannot go ahead now. The if then
                    // skips to the end of the loop body, and the next pass checks locality again,
                    // possibly taking the remote path.
                    if(_so != null) {
                        try {
                            // Copies the arguments in one call so a local call keeps RMI
                            // pass-by-value rules. The servant cannot change the caller's Locator
                            // or SecurityContext, and objects shared between arguments stay shared
                            // in the copies.
                            Object[] _ce = Util.copyObjects(new Object[]{x0, x1}, _orb());
                            Locator _ce1 = (Locator)_ce[0];
                            SecurityContext _ce2 = (SecurityContext)_ce[1];
                            // A direct Java call on the servant with the copied arguments; nothing
                            // is marshalled on this path.
                            ExchangeRateGroupDTO[] _ce3 = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder)_so.servant).findExchangeRateGroups(_ce1, _ce2);
                            // The result is copied too, so the caller and the servant never hold
                            // the same array or the same DTO objects.
                            ExchangeRateGroupDTO[] _ce4 = (ExchangeRateGroupDTO[])Util.copyObject(_ce3, _orb());
                            ExchangeRateGroupDTO[] _return = _ce4;
                            return _return;
                        } catch(Throwable _ex) {
                            // Any Throwable from the servant, checked or not, is copied, then
                            // Util.wrapException converts it into the corresponding client-side
                            // exception, which is thrown since this method declares nothing else.
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            // Each _servant_preinvoke that returned a servant must be matched by
                            // _servant_postinvoke, so this call sits in finally and runs after a
                            // return or a throw alike.
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches group DTOs for an array of ExchangeRateGroupID values scoped by a Locator. The array
     * is sent whole as one boxed valuetype. Three findExchangeRateGroups overloads share this Java
     * name and are told apart on the wire only by their mangled operation strings.
     */
    public ExchangeRateGroupDTO[] findExchangeRateGroups(ExchangeRateGroupID[] x0, Locator x1, SecurityContext x2) throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        try {
                            // The array parameter appears in the mangled name as a boxed
                            // one-dimensional sequence, marked seq1, of its element type; this
                            // keeps the overload distinct from the Locator-only and String-array
                            // forms.
                            OutputStream _out = (OutputStream)_request("findExchangeRateGroups__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateGroupID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            // castArray only retypes the array for the Serializable write_value
                            // overload; the array class given next fixes the declared type.
                            _out.write_value(castArray(x0), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID != null?array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID:(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;")));
                            _out.write_value(x1, class$com$sas$solutions$odcs$client$model$Locator != null?class$com$sas$solutions$odcs$client$model$Locator:(class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(x2, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            ExchangeRateGroupDTO[] _return = (ExchangeRateGroupDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null?array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO:(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));
                            return _return;
                        } catch(ApplicationException _ex1) {
                            ApplicationException _exCopy = _ex1;
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("findExchangeRateGroups__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateGroupID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null?class$com$sas$solutions$odcs$client$services$ExchangeRateFinder:(class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
                    if(_so != null) {
                        try {
                            // Copying the array argument gives the servant its own array, so
                            // filling or reordering it on the servant side cannot reach the
                            // caller's array.
                            Object[] _ce = Util.copyObjects(new Object[]{x0, x1, x2}, _orb());
                            ExchangeRateGroupID[] _ce1 = (ExchangeRateGroupID[])_ce[0];
                            Locator _ce2 = (Locator)_ce[1];
                            SecurityContext _ce3 = (SecurityContext)_ce[2];
                            ExchangeRateGroupDTO[] _ce4 = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder)_so.servant).findExchangeRateGroups(_ce1, _ce2, _ce3);
                            ExchangeRateGroupDTO[] _ce5 = (ExchangeRateGroupDTO[])Util.copyObject(_ce4, _orb());
                            ExchangeRateGroupDTO[] _return = _ce5;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes a String array in place of the ExchangeRateGroupID array; it still sends a Locator and
     * a SecurityContext and reads back the same DTO array type.
     */
    public ExchangeRateGroupDTO[] findExchangeRateGroups(String[] x0, Locator x1, SecurityContext x2) throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        try {
                            // A Java String[] maps to a boxed sequence of CORBA WStringValue,
                            // which is why this operation name differs from the ID-array overload.
                            OutputStream _out = (OutputStream)_request("findExchangeRateGroups__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            // Uses the shared String[] class cache, also used for the reply of
                            // getXRateGroupCodes.
                            _out.write_value(castArray(x0), array$Ljava$lang$String != null?array$Ljava$lang$String:(array$Ljava$lang$String = loadClass("[Ljava.lang.String;")));
                            _out.write_value(x1, class$com$sas$solutions$odcs$client$model$Locator != null?class$com$sas$solutions$odcs$client$model$Locator:(class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(x2, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            ExchangeRateGroupDTO[] _return = (ExchangeRateGroupDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null?array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO:(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));
                            return _return;
                        } catch(ApplicationException _ex1) {
                            ApplicationException _exCopy = _ex1;
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("findExchangeRateGroups__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null?class$com$sas$solutions$odcs$client$services$ExchangeRateFinder:(class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
                    if(_so != null) {
                        try {
                            Object[] _ce = Util.copyObjects(new Object[]{x0, x1, x2}, _orb());
                            String[] _ce1 = (String[])_ce[0];
                            Locator _ce2 = (Locator)_ce[1];
                            SecurityContext _ce3 = (SecurityContext)_ce[2];
                            ExchangeRateGroupDTO[] _ce4 = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder)_so.servant).findExchangeRateGroups(_ce1, _ce2, _ce3);
                            ExchangeRateGroupDTO[] _ce5 = (ExchangeRateGroupDTO[])Util.copyObject(_ce4, _orb());
                            ExchangeRateGroupDTO[] _return = _ce5;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends an ExchangeRateSetID array plus a Locator and a SecurityContext and reads back an
     * ExchangeRateSetDTO array. The same reply type is read by the String[] overload and by
     * getExchangeRateSets, which share one cache field.
     */
    public ExchangeRateSetDTO[] findExchangeRateSets(ExchangeRateSetID[] x0, Locator x1, SecurityContext x2) throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        try {
                            // Mangled because findExchangeRateSets also has a String[] overload;
                            // seq1_ExchangeRateSetID marks the array parameter.
                            OutputStream _out = (OutputStream)_request("findExchangeRateSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            _out.write_value(castArray(x0), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID != null?array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID:(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;")));
                            _out.write_value(x1, class$com$sas$solutions$odcs$client$model$Locator != null?class$com$sas$solutions$odcs$client$model$Locator:(class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(x2, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            ExchangeRateSetDTO[] _return = (ExchangeRateSetDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO != null?array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO:(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
                            return _return;
                        } catch(ApplicationException _ex1) {
                            ApplicationException _exCopy = _ex1;
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("findExchangeRateSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null?class$com$sas$solutions$odcs$client$services$ExchangeRateFinder:(class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
                    if(_so != null) {
                        try {
                            Object[] _ce = Util.copyObjects(new Object[]{x0, x1, x2}, _orb());
                            ExchangeRateSetID[] _ce1 = (ExchangeRateSetID[])_ce[0];
                            Locator _ce2 = (Locator)_ce[1];
                            SecurityContext _ce3 = (SecurityContext)_ce[2];
                            ExchangeRateSetDTO[] _ce4 = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder)_so.servant).findExchangeRateSets(_ce1, _ce2, _ce3);
                            ExchangeRateSetDTO[] _ce5 = (ExchangeRateSetDTO[])Util.copyObject(_ce4, _orb());
                            ExchangeRateSetDTO[] _return = _ce5;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * String[] counterpart of findExchangeRateSets; only the first parameter type and its part of
     * the operation name change.
     */
    public ExchangeRateSetDTO[] findExchangeRateSets(String[] x0, Locator x1, SecurityContext x2) throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        try {
                            // Both findExchangeRateSets overloads write the Locator and
                            // SecurityContext identically after the array; only the first write
                            // and the name differ.
                            OutputStream _out = (OutputStream)_request("findExchangeRateSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            _out.write_value(castArray(x0), array$Ljava$lang$String != null?array$Ljava$lang$String:(array$Ljava$lang$String = loadClass("[Ljava.lang.String;")));
                            _out.write_value(x1, class$com$sas$solutions$odcs$client$model$Locator != null?class$com$sas$solutions$odcs$client$model$Locator:(class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(x2, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            ExchangeRateSetDTO[] _return = (ExchangeRateSetDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO != null?array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO:(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
                            return _return;
                        } catch(ApplicationException _ex1) {
                            ApplicationException _exCopy = _ex1;
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("findExchangeRateSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null?class$com$sas$solutions$odcs$client$services$ExchangeRateFinder:(class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
                    if(_so != null) {
                        try {
                            Object[] _ce = Util.copyObjects(new Object[]{x0, x1, x2}, _orb());
                            String[] _ce1 = (String[])_ce[0];
                            Locator _ce2 = (Locator)_ce[1];
                            SecurityContext _ce3 = (SecurityContext)_ce[2];
                            ExchangeRateSetDTO[] _ce4 = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder)_so.servant).findExchangeRateSets(_ce1, _ce2, _ce3);
                            ExchangeRateSetDTO[] _ce5 = (ExchangeRateSetDTO[])Util.copyObject(_ce4, _orb());
                            ExchangeRateSetDTO[] _return = _ce5;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a MemberID array with a Locator and a SecurityContext and returns MemberDTO values.
     * The MemberDTO[] class cache is shared with getExchangeRateTypes.
     */
    public MemberDTO[] findExchangeRateTypes(MemberID[] x0, Locator x1, SecurityContext x2) throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        try {
                            // seq1_MemberID in the name marks the one-dimensional MemberID array
                            // parameter that sets this overload apart from the String[] one.
                            OutputStream _out = (OutputStream)_request("findExchangeRateTypes__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            // Shares the MemberID[] cache with getExchangeRate, which sends the
                            // same array type as its second argument.
                            _out.write_value(castArray(x0), array$Lcom$sas$solutions$odcs$client$model$MemberID != null?array$Lcom$sas$solutions$odcs$client$model$MemberID:(array$Lcom$sas$solutions$odcs$client$model$MemberID = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                            _out.write_value(x1, class$com$sas$solutions$odcs$client$model$Locator != null?class$com$sas$solutions$odcs$client$model$Locator:(class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(x2, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            MemberDTO[] _return = (MemberDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null?array$Lcom$sas$solutions$odcs$client$model$MemberDTO:(array$Lcom$sas$solutions$odcs$client$model$MemberDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                            return _return;
                        } catch(ApplicationException _ex1) {
                            ApplicationException _exCopy = _ex1;
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("findExchangeRateTypes__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null?class$com$sas$solutions$odcs$client$services$ExchangeRateFinder:(class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
                    if(_so != null) {
                        try {
                            Object[] _ce = Util.copyObjects(new Object[]{x0, x1, x2}, _orb());
                            MemberID[] _ce1 = (MemberID[])_ce[0];
                            Locator _ce2 = (Locator)_ce[1];
                            SecurityContext _ce3 = (SecurityContext)_ce[2];
                            MemberDTO[] _ce4 = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder)_so.servant).findExchangeRateTypes(_ce1, _ce2, _ce3);
                            MemberDTO[] _ce5 = (MemberDTO[])Util.copyObject(_ce4, _orb());
                            MemberDTO[] _return = _ce5;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * String[] overload of findExchangeRateTypes; it returns the same MemberDTO array type as the
     * MemberID-array form.
     */
    public MemberDTO[] findExchangeRateTypes(String[] x0, Locator x1, SecurityContext x2) throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        try {
                            OutputStream _out = (OutputStream)_request("findExchangeRateTypes__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            _out.write_value(castArray(x0), array$Ljava$lang$String != null?array$Ljava$lang$String:(array$Ljava$lang$String = loadClass("[Ljava.lang.String;")));
                            _out.write_value(x1, class$com$sas$solutions$odcs$client$model$Locator != null?class$com$sas$solutions$odcs$client$model$Locator:(class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(x2, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            MemberDTO[] _return = (MemberDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null?array$Lcom$sas$solutions$odcs$client$model$MemberDTO:(array$Lcom$sas$solutions$odcs$client$model$MemberDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                            return _return;
                        } catch(ApplicationException _ex1) {
                            ApplicationException _exCopy = _ex1;
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("findExchangeRateTypes__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null?class$com$sas$solutions$odcs$client$services$ExchangeRateFinder:(class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
                    if(_so != null) {
                        try {
                            Object[] _ce = Util.copyObjects(new Object[]{x0, x1, x2}, _orb());
                            String[] _ce1 = (String[])_ce[0];
                            Locator _ce2 = (Locator)_ce[1];
                            SecurityContext _ce3 = (SecurityContext)_ce[2];
                            MemberDTO[] _ce4 = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder)_so.servant).findExchangeRateTypes(_ce1, _ce2, _ce3);
                            MemberDTO[] _ce5 = (MemberDTO[])Util.copyObject(_ce4, _orb());
                            MemberDTO[] _return = _ce5;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the home of the remote object. On the remote path the home comes back as a CORBA
     * object reference, not as a valuetype. On the local path the servant's home is passed through
     * copyObject before it is returned.
     */
    public EJBHome getEJBHome() throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    // The plain CORBA input stream is enough here because read_Object exists on
                    // it. No valuetype is read, so no CORBA 2.3 cast is needed.
                    org.omg.CORBA.portable.InputStream _in = null;
                    try {
                        try {
                            // getEJBHome counts as a property accessor under the Java-to-IDL
                            // mapping, so the operation is the attribute read _get_EJBHome. There
                            // are no arguments, so the request goes straight to _invoke.
                            _in = _invoke(_request("_get_EJBHome", true));
                            // read_Object with the EJBHome class unmarshals the reference and
                            // returns an instance of the given class, ready to cast.
                            EJBHome _return = (EJBHome)_in.read_Object(class$javax$ejb$EJBHome != null?class$javax$ejb$EJBHome:(class$javax$ejb$EJBHome = loadClass("javax.ejb.EJBHome")));
                            return _return;
                        } catch(ApplicationException _ex1) {
                            org.omg.CORBA.portable.ApplicationException _exCopy = _ex1;
                            _in = _exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    // EJBObject operations pass EJBObject, not ExchangeRateFinder, as the expected
                    // servant type, matching the cast on the servant below.
                    ServantObject _so = _servant_preinvoke("_get_EJBHome", class$javax$ejb$EJBObject != null?class$javax$ejb$EJBObject:(class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject")));
                    if(_so != null) {
                        try {
                            // No arguments, so nothing is copied before the call; only the
                            // returned home goes through copyObject.
                            EJBHome _ce = ((EJBObject)_so.servant).getEJBHome();
                            EJBHome _ce1 = (EJBHome)Util.copyObject(_ce, _orb());
                            EJBHome _return = _ce1;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a single exchange rate as a double for a VCubeID, a MemberID array and one more
     * MemberID. The method is not overloaded, so its operation name is just getExchangeRate.
     */
    public double getExchangeRate(VCubeID x0, MemberID[] x1, MemberID x2, SecurityContext x3) throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    // Declared as the plain input stream, yet cast to the CORBA 2.3 type on
                    // assignment; only read_double and read_string are called on it.
                    org.omg.CORBA.portable.InputStream _in = null;
                    try {
                        try {
                            OutputStream _out = (OutputStream)_request("getExchangeRate", true);
                            _out.write_value(x0, class$com$sas$solutions$odcs$client$model$VCubeID != null?class$com$sas$solutions$odcs$client$model$VCubeID:(class$com$sas$solutions$odcs$client$model$VCubeID = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                            _out.write_value(castArray(x1), array$Lcom$sas$solutions$odcs$client$model$MemberID != null?array$Lcom$sas$solutions$odcs$client$model$MemberID:(array$Lcom$sas$solutions$odcs$client$model$MemberID = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                            _out.write_value(x2, class$com$sas$solutions$odcs$client$model$MemberID != null?class$com$sas$solutions$odcs$client$model$MemberID:(class$com$sas$solutions$odcs$client$model$MemberID = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
                            _out.write_value(x3, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            // A primitive double is read straight from the reply, with no Class
                            // argument and no null case.
                            double _return = _in.read_double();
                            double _result = _return;
                            return _result;
                        } catch(ApplicationException _ex1) {
                            org.omg.CORBA.portable.ApplicationException _exCopy = _ex1;
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("getExchangeRate", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null?class$com$sas$solutions$odcs$client$services$ExchangeRateFinder:(class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
                    if(_so != null) {
                        try {
                            // All four reference arguments go through one copyObjects call, so the
                            // array and the lone MemberID handed to the servant are separate from
                            // the caller's objects.
                            Object[] _ce = Util.copyObjects(new Object[]{x0, x1, x2, x3}, _orb());
                            VCubeID _ce1 = (VCubeID)_ce[0];
                            MemberID[] _ce2 = (MemberID[])_ce[1];
                            MemberID _ce3 = (MemberID)_ce[2];
                            SecurityContext _ce4 = (SecurityContext)_ce[3];
                            // The double result is returned as is; a primitive needs no
                            // copyObject.
                            double _ce5 = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder)_so.servant).getExchangeRate(_ce1, _ce2, _ce3, _ce4);
                            double _return = _ce5;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends an ExchangeRateSetID and a two-dimensional MemberID array and returns a
     * two-dimensional ExchangeRateDTO array. Each array travels as one nested valuetype.
     */
    public ExchangeRateDTO[][] getExchangeRateConversions(ExchangeRateSetID x0, MemberID[][] x1, SecurityContext x2) throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        try {
                            // Not overloaded, so the operation name carries no type suffix.
                            OutputStream _out = (OutputStream)_request("getExchangeRateConversions", true);
                            _out.write_value(x0, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null?class$com$sas$solutions$odcs$client$model$ExchangeRateSetID:(class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
                            // [[L...; is the binary name form for MemberID[][]. The outer array is
                            // upcast by castArray, and its inner arrays are marshalled inside it.
                            _out.write_value(castArray(x1), array$$Lcom$sas$solutions$odcs$client$model$MemberID != null?array$$Lcom$sas$solutions$odcs$client$model$MemberID:(array$$Lcom$sas$solutions$odcs$client$model$MemberID = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                            _out.write_value(x2, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            // Read back with the two-dimensional ExchangeRateDTO class; the shape
                            // of the result, row count and row lengths, comes entirely from the
                            // server.
                            ExchangeRateDTO[][] _return = (ExchangeRateDTO[][])_in.read_value(array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO != null?array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO:(array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
                            return _return;
                        } catch(ApplicationException _ex1) {
                            ApplicationException _exCopy = _ex1;
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("getExchangeRateConversions", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null?class$com$sas$solutions$odcs$client$services$ExchangeRateFinder:(class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
                    if(_so != null) {
                        try {
                            Object[] _ce = Util.copyObjects(new Object[]{x0, x1, x2}, _orb());
                            ExchangeRateSetID _ce1 = (ExchangeRateSetID)_ce[0];
                            // The copy keeps the nested structure, so the inner rows seen by the
                            // servant are also separate from the caller's rows.
                            MemberID[][] _ce2 = (MemberID[][])_ce[1];
                            SecurityContext _ce3 = (SecurityContext)_ce[2];
                            ExchangeRateDTO[][] _ce4 = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder)_so.servant).getExchangeRateConversions(_ce1, _ce2, _ce3);
                            ExchangeRateDTO[][] _ce5 = (ExchangeRateDTO[][])Util.copyObject(_ce4, _orb());
                            ExchangeRateDTO[][] _return = _ce5;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends only a Locator and a SecurityContext and reads back an ExchangeRateSetDTO array.
     */
    public ExchangeRateSetDTO[] getExchangeRateSets(Locator x0, SecurityContext x1) throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        try {
                            // Unlike the findExchangeRateSets overloads, this name carries no type
                            // suffix because getExchangeRateSets has only one signature.
                            OutputStream _out = (OutputStream)_request("getExchangeRateSets", true);
                            _out.write_value(x0, class$com$sas$solutions$odcs$client$model$Locator != null?class$com$sas$solutions$odcs$client$model$Locator:(class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(x1, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            ExchangeRateSetDTO[] _return = (ExchangeRateSetDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO != null?array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO:(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
                            return _return;
                        } catch(ApplicationException _ex1) {
                            ApplicationException _exCopy = _ex1;
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("getExchangeRateSets", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null?class$com$sas$solutions$odcs$client$services$ExchangeRateFinder:(class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
                    if(_so != null) {
                        try {
                            Object[] _ce = Util.copyObjects(new Object[]{x0, x1}, _orb());
                            Locator _ce1 = (Locator)_ce[0];
                            SecurityContext _ce2 = (SecurityContext)_ce[1];
                            ExchangeRateSetDTO[] _ce3 = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder)_so.servant).getExchangeRateSets(_ce1, _ce2);
                            ExchangeRateSetDTO[] _ce4 = (ExchangeRateSetDTO[])Util.copyObject(_ce3, _orb());
                            ExchangeRateSetDTO[] _return = _ce4;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Counterpart of getExchangeRateSets for MemberDTO results: a Locator and a SecurityContext go
     * out, and a MemberDTO array comes back under the unmangled name getExchangeRateTypes.
     */
    public MemberDTO[] getExchangeRateTypes(Locator x0, SecurityContext x1) throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        try {
                            OutputStream _out = (OutputStream)_request("getExchangeRateTypes", true);
                            _out.write_value(x0, class$com$sas$solutions$odcs$client$model$Locator != null?class$com$sas$solutions$odcs$client$model$Locator:(class$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                            _out.write_value(x1, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            MemberDTO[] _return = (MemberDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null?array$Lcom$sas$solutions$odcs$client$model$MemberDTO:(array$Lcom$sas$solutions$odcs$client$model$MemberDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
                            return _return;
                        } catch(ApplicationException _ex1) {
                            ApplicationException _exCopy = _ex1;
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("getExchangeRateTypes", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null?class$com$sas$solutions$odcs$client$services$ExchangeRateFinder:(class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
                    if(_so != null) {
                        try {
                            Object[] _ce = Util.copyObjects(new Object[]{x0, x1}, _orb());
                            Locator _ce1 = (Locator)_ce[0];
                            SecurityContext _ce2 = (SecurityContext)_ce[1];
                            MemberDTO[] _ce3 = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder)_so.servant).getExchangeRateTypes(_ce1, _ce2);
                            MemberDTO[] _ce4 = (MemberDTO[])Util.copyObject(_ce3, _orb());
                            MemberDTO[] _return = _ce4;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Five-argument overload taking an ExchangeRateSetID, three MemberID values and a
     * SecurityContext, and returning an ExchangeRateDTO array. Four getExchangeRates overloads
     * exist, so each one carries its full parameter list in the operation name.
     */
    public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID x0, MemberID x1, MemberID x2, MemberID x3, SecurityContext x4) throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        try {
                            // The three MemberID segments in this name are all that separate this
                            // operation from the two-MemberID overload below.
                            OutputStream _out = (OutputStream)_request("getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            _out.write_value(x0, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null?class$com$sas$solutions$odcs$client$model$ExchangeRateSetID:(class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
                            // The three MemberID values must keep their positions. The server
                            // reads them in this order, and because they share one declared type,
                            // a swap would not be caught by typing.
                            _out.write_value(x1, class$com$sas$solutions$odcs$client$model$MemberID != null?class$com$sas$solutions$odcs$client$model$MemberID:(class$com$sas$solutions$odcs$client$model$MemberID = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
                            _out.write_value(x2, class$com$sas$solutions$odcs$client$model$MemberID != null?class$com$sas$solutions$odcs$client$model$MemberID:(class$com$sas$solutions$odcs$client$model$MemberID = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
                            _out.write_value(x3, class$com$sas$solutions$odcs$client$model$MemberID != null?class$com$sas$solutions$odcs$client$model$MemberID:(class$com$sas$solutions$odcs$client$model$MemberID = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
                            _out.write_value(x4, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            ExchangeRateDTO[] _return = (ExchangeRateDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO != null?array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO:(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
                            return _return;
                        } catch(ApplicationException _ex1) {
                            ApplicationException _exCopy = _ex1;
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null?class$com$sas$solutions$odcs$client$services$ExchangeRateFinder:(class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
                    if(_so != null) {
                        try {
                            // x0 to x4 are copied in one call; if the caller passes the same
                            // MemberID object twice, the two copies are also one shared object.
                            Object[] _ce = Util.copyObjects(new Object[]{x0, x1, x2, x3, x4}, _orb());
                            ExchangeRateSetID _ce1 = (ExchangeRateSetID)_ce[0];
                            MemberID _ce2 = (MemberID)_ce[1];
                            MemberID _ce3 = (MemberID)_ce[2];
                            MemberID _ce4 = (MemberID)_ce[3];
                            SecurityContext _ce5 = (SecurityContext)_ce[4];
                            ExchangeRateDTO[] _ce6 = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder)_so.servant).getExchangeRates(_ce1, _ce2, _ce3, _ce4, _ce5);
                            ExchangeRateDTO[] _ce7 = (ExchangeRateDTO[])Util.copyObject(_ce6, _orb());
                            ExchangeRateDTO[] _return = _ce7;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Four-argument overload with two MemberID values; otherwise its flow is the same as the
     * five-argument form.
     */
    public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID x0, MemberID x1, MemberID x2, SecurityContext x3) throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        try {
                            // The name ends after two MemberID segments, matching the four
                            // parameters written below.
                            OutputStream _out = (OutputStream)_request("getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            _out.write_value(x0, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null?class$com$sas$solutions$odcs$client$model$ExchangeRateSetID:(class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
                            _out.write_value(x1, class$com$sas$solutions$odcs$client$model$MemberID != null?class$com$sas$solutions$odcs$client$model$MemberID:(class$com$sas$solutions$odcs$client$model$MemberID = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
                            _out.write_value(x2, class$com$sas$solutions$odcs$client$model$MemberID != null?class$com$sas$solutions$odcs$client$model$MemberID:(class$com$sas$solutions$odcs$client$model$MemberID = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
                            _out.write_value(x3, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            ExchangeRateDTO[] _return = (ExchangeRateDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO != null?array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO:(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
                            return _return;
                        } catch(ApplicationException _ex1) {
                            ApplicationException _exCopy = _ex1;
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null?class$com$sas$solutions$odcs$client$services$ExchangeRateFinder:(class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
                    if(_so != null) {
                        try {
                            Object[] _ce = Util.copyObjects(new Object[]{x0, x1, x2, x3}, _orb());
                            ExchangeRateSetID _ce1 = (ExchangeRateSetID)_ce[0];
                            MemberID _ce2 = (MemberID)_ce[1];
                            MemberID _ce3 = (MemberID)_ce[2];
                            SecurityContext _ce4 = (SecurityContext)_ce[3];
                            ExchangeRateDTO[] _ce5 = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder)_so.servant).getExchangeRates(_ce1, _ce2, _ce3, _ce4);
                            ExchangeRateDTO[] _ce6 = (ExchangeRateDTO[])Util.copyObject(_ce5, _orb());
                            ExchangeRateDTO[] _return = _ce6;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Smallest getExchangeRates overload: only an ExchangeRateSetID and the SecurityContext are
     * sent, and an ExchangeRateDTO array is read back.
     */
    public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID x0, SecurityContext x1) throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        try {
                            OutputStream _out = (OutputStream)_request("getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            _out.write_value(x0, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null?class$com$sas$solutions$odcs$client$model$ExchangeRateSetID:(class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
                            _out.write_value(x1, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            ExchangeRateDTO[] _return = (ExchangeRateDTO[])_in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO != null?array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO:(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
                            return _return;
                        } catch(ApplicationException _ex1) {
                            ApplicationException _exCopy = _ex1;
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null?class$com$sas$solutions$odcs$client$services$ExchangeRateFinder:(class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
                    if(_so != null) {
                        try {
                            Object[] _ce = Util.copyObjects(new Object[]{x0, x1}, _orb());
                            ExchangeRateSetID _ce1 = (ExchangeRateSetID)_ce[0];
                            SecurityContext _ce2 = (SecurityContext)_ce[1];
                            ExchangeRateDTO[] _ce3 = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder)_so.servant).getExchangeRates(_ce1, _ce2);
                            ExchangeRateDTO[] _ce4 = (ExchangeRateDTO[])Util.copyObject(_ce3, _orb());
                            ExchangeRateDTO[] _return = _ce4;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Numeric overload that sends a VCubeID, an int matrix and a single int, and returns a double
     * array. The int is the only primitive argument among this class's business methods, and it is
     * written and passed without copying.
     */
    public double[] getExchangeRates(VCubeID x0, int[][] x1, int x2, SecurityContext x3) throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        try {
                            // int[][] appears as seq2_long and int as long because a Java int maps
                            // to the 32-bit IDL long type.
                            OutputStream _out = (OutputStream)_request("getExchangeRates__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_seq2_long__long__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            _out.write_value(x0, class$com$sas$solutions$odcs$client$model$VCubeID != null?class$com$sas$solutions$odcs$client$model$VCubeID:(class$com$sas$solutions$odcs$client$model$VCubeID = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                            // The matrix goes out as one boxed value typed int[][].
                            _out.write_value(castArray(x1), array$$I != null?array$$I:(array$$I = loadClass("[[I")));
                            // write_long writes the int as a 32-bit IDL long, in its argument
                            // position between the matrix and the SecurityContext.
                            _out.write_long(x2);
                            _out.write_value(x3, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            // Read as a double[] valuetype; a null array from the server stays
                            // null.
                            double[] _return = (double[])_in.read_value(array$D != null?array$D:(array$D = loadClass("[D")));
                            return _return;
                        } catch(ApplicationException _ex1) {
                            ApplicationException _exCopy = _ex1;
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("getExchangeRates__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_seq2_long__long__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null?class$com$sas$solutions$odcs$client$services$ExchangeRateFinder:(class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
                    if(_so != null) {
                        try {
                            // Only the three reference arguments are copied, so x2 is absent from
                            // the array and the indexes shift: the SecurityContext sits at index 2
                            // here although it is the fourth parameter.
                            Object[] _ce = Util.copyObjects(new Object[]{x0, x1, x3}, _orb());
                            VCubeID _ce1 = (VCubeID)_ce[0];
                            int[][] _ce2 = (int[][])_ce[1];
                            SecurityContext _ce3 = (SecurityContext)_ce[2];
                            // x2 is passed straight through, since an int argument is already a
                            // copy of the caller's value.
                            double[] _ce4 = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder)_so.servant).getExchangeRates(_ce1, _ce2, x2, _ce3);
                            double[] _ce5 = (double[])Util.copyObject(_ce4, _orb());
                            double[] _return = _ce5;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the EJB Handle for this object. Handle maps to an IDL abstract interface, so the
     * reply may carry either an object reference or a value.
     */
    public Handle getHandle() throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    // Declared as the CORBA 2.3 stream because read_abstract_interface exists only
                    // there.
                    InputStream _in = null;
                    try {
                        try {
                            // Attribute-style operation _get_handle with no arguments, so no
                            // output stream is kept.
                            _in = (InputStream)_invoke(_request("_get_handle", true));
                            // read_abstract_interface reads a leading discriminator, then either a
                            // reference or a valuetype, and returns it as the Handle class.
                            Handle _return = (Handle)_in.read_abstract_interface(class$javax$ejb$Handle != null?class$javax$ejb$Handle:(class$javax$ejb$Handle = loadClass("javax.ejb.Handle")));
                            return _return;
                        } catch(ApplicationException _ex1) {
                            ApplicationException _exCopy = _ex1;
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("_get_handle", class$javax$ejb$EJBObject != null?class$javax$ejb$EJBObject:(class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject")));
                    if(_so != null) {
                        try {
                            Handle _ce = ((EJBObject)_so.servant).getHandle();
                            Handle _ce1 = (Handle)Util.copyObject(_ce, _orb());
                            Handle _return = _ce1;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the primary key as a plain Object. The interface does not fix its type, so it
     * travels as a CORBA any.
     */
    public Object getPrimaryKey() throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    org.omg.CORBA.portable.InputStream _in = null;
                    try {
                        try {
                            _in = _invoke(_request("_get_primaryKey", true));
                            // Util.readAny reads the any and turns it into the matching Java
                            // object, whatever type the server put in it.
                            Object _return = Util.readAny(_in);
                            return _return;
                        } catch(ApplicationException _ex1) {
                            org.omg.CORBA.portable.ApplicationException _exCopy = _ex1;
                            _in = _exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("_get_primaryKey", class$javax$ejb$EJBObject != null?class$javax$ejb$EJBObject:(class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject")));
                    if(_so != null) {
                        try {
                            Object _ce = ((EJBObject)_so.servant).getPrimaryKey();
                            // The key is copied before it is returned, so the caller gets its own
                            // instance.
                            Object _ce1 = Util.copyObject(_ce, _orb());
                            Object _return = _ce1;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads a String array for the given SecurityContext, the only business method here whose sole
     * argument is that context.
     */
    public String[] getXRateGroupCodes(SecurityContext x0) throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        try {
                            OutputStream _out = (OutputStream)_request("getXRateGroupCodes", true);
                            _out.write_value(x0, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            _in = (InputStream)_invoke(_out);
                            // Reply read with the shared String[] class cache.
                            String[] _return = (String[])_in.read_value(array$Ljava$lang$String != null?array$Ljava$lang$String:(array$Ljava$lang$String = loadClass("[Ljava.lang.String;")));
                            return _return;
                        } catch(ApplicationException _ex1) {
                            ApplicationException _exCopy = _ex1;
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("getXRateGroupCodes", class$com$sas$solutions$odcs$client$services$ExchangeRateFinder != null?class$com$sas$solutions$odcs$client$services$ExchangeRateFinder:(class$com$sas$solutions$odcs$client$services$ExchangeRateFinder = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")));
                    if(_so != null) {
                        try {
                            // With a single argument, copyObject is used directly, with no
                            // copyObjects call and no argument array.
                            SecurityContext _ce = (SecurityContext)Util.copyObject(x0, _orb());
                            String[] _ce1 = ((com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder)_so.servant).getXRateGroupCodes(_ce);
                            String[] _ce2 = (String[])Util.copyObject(_ce1, _orb());
                            String[] _return = _ce2;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks whether x0 refers to the same EJB object as this stub. The argument is sent as a remote
     * object reference, not as a value.
     */
    public boolean isIdentical(EJBObject x0) throws RemoteException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    org.omg.CORBA.portable.InputStream _in = null;
                    try {
                        try {
                            // No valuetypes are written, so the plain CORBA output stream from
                            // _request is used without a cast.
                            org.omg.CORBA.portable.OutputStream _out = _request("isIdentical", true);
                            // writeRemoteObject writes x0 as a CORBA object reference rather than
                            // serializing its state.
                            Util.writeRemoteObject(_out, x0);
                            _in = _invoke(_out);
                            // A boolean reply, read and returned directly as a primitive.
                            boolean _return = _in.read_boolean();
                            boolean _result = _return;
                            return _result;
                        } catch(ApplicationException _ex1) {
                            org.omg.CORBA.portable.ApplicationException _exCopy = _ex1;
                            _in = _exCopy.getInputStream();
                            String _name = _in.read_string();
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("isIdentical", class$javax$ejb$EJBObject != null?class$javax$ejb$EJBObject:(class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject")));
                    if(_so != null) {
                        try {
                            // On the local path the argument still goes through copyObject before
                            // the servant compares it.
                            EJBObject _ce = (EJBObject)Util.copyObject(x0, _orb());
                            boolean _ce1 = ((EJBObject)_so.servant).isIdentical(_ce);
                            boolean _return = _ce1;
                            return _return;
                        } catch(Throwable _ex) {
                            Throwable _exCopy1 = (Throwable)Util.copyObject(_ex, _orb());
                            throw Util.wrapException(_exCopy1);
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the EJB object. Unlike the other methods it declares RemoveException, so that one
     * user exception is unmarshalled and rethrown as itself on both paths.
     */
    public void remove() throws RemoteException, RemoveException {
        while(true) {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        try {
                            // The reply carries no value and _invoke's returned stream is not
                            // kept, so on this path the finally block releases only _in, which is
                            // null unless an exception reply was read.
                            _invoke(_request("remove", true));
                            return;
                        } catch(ApplicationException _ex1) {
                            ApplicationException _exCopy = _ex1;
                            _in = (InputStream)_exCopy.getInputStream();
                            String _name = _in.read_string();
                            // A match on this repository id means the rest of the exception stream
                            // holds a RemoveException as a valuetype.
                            if(_name.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                                throw (RemoveException)_in.read_value(class$javax$ejb$RemoveException != null?class$javax$ejb$RemoveException:(class$javax$ejb$RemoveException = loadClass("javax.ejb.RemoveException")));
                            }

                            // Any other repository id is not declared by remove and is reported as
                            // UnexpectedException, as in the other methods.
                            throw new UnexpectedException(_name);
                        } catch(RemarshalException _ex1) {
                            continue;
                        }
                    } catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("remove", class$javax$ejb$EJBObject != null?class$javax$ejb$EJBObject:(class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject")));
                    if(_so != null) {
                        try {
                            ((EJBObject)_so.servant).remove();
                        } catch(Throwable _ex) {
                            // The servant's exception is copied first, then tested: a
                            // RemoveException copy is thrown directly so the caller sees the
                            // declared type.
                            Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                            if(_exCopy instanceof RemoveException) {
                                throw (RemoveException)_exCopy;
                            }

                            // Every other Throwable is converted by wrapException into its
                            // client-side form.
                            throw Util.wrapException(_exCopy);
                        } finally {
                            _servant_postinvoke(_so);
                        }

                        // Reached only after _servant_postinvoke when remove finished normally;
                        // without this return the loop would call remove again.
                        return;
                    }
                }
            }
        }
    }

    static {
        // Three repository ids in this order: the ExchangeRateFinder in this stub's package,
        // EJBObject, then the ExchangeRateFinder interface that local servants are cast to. Each
        // id has the RMI: prefix followed by the class name and a trailing field.
        String[] ss = new String[]{"RMI:com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder:0000000000000000"};
        // Assigned once during class initialization, before any instance can call _ids.
        _type_ids = ss;
    }
}
