/*
 * Client-side proxy that forwards each PROVIDER operation as a named remote call through a request
 * object obtained from the J2BaseClient base. Every call follows one pattern. It brackets the work
 * with _RemoteObject_enter and _RemoteObject_exit and clears the shared argument list. When the
 * operation has a result, it queues a result slot tagged 12, then the caller's inputs tagged with
 * pmode, invokes the method by name and reads the result back with the matching getter. Either
 * _RemoteObject_getInstance or _RemoteObject_newInstance must run before any call, because they
 * set remoteObject and pmode; stop() clears both again. ServerBusyTimeoutException and
 * RemoteSasException are not thrown to the caller but handed to _RemoteObject_broadcast, the
 * latter rewrapped as IOException.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

/**
 * Implements PROVIDERInterface purely by delegation, holding no provider data locally: every
 * getter asks the remote side each time it is called, so two calls in a row may return different
 * values if the remote state changes between them.
 */
public class _rprxJ2PROVIDER extends J2BaseClient implements PROVIDERInterface, DelegationModelInterface {
    /**
     * Request object reused by every method of this instance. Each call begins with clearArguments
     * so that its argument list starts fresh. In the code shown, only the two instance methods
     * assign it, by casting the base client's utility. stop() sets it back to null.
     */
    protected AfRequestInterface remoteObject;
    protected String name;
    protected String methodName;
    /**
     * Tag sent with every caller-supplied input argument, while result slots always use 12. It
     * holds the int default 0 until an instance method sets it to 10 or 11, and stop() returns it
     * to 0.
     */
    protected int    pmode;

    /** Releases the remote references held by this proxy.
     */
    public void stop() {

        // Local fields are cleared before super.stop() runs, so this proxy has already dropped its
        // request object even if the base stop throws. Any remote method called afterwards
        // dereferences the null remoteObject and fails with NullPointerException, which none of
        // the catch blocks handle, until an instance is obtained again.
        remoteObject = null;
        name         = null;
        methodName   = null;
        pmode        = 0;

        super.stop();
    }

    public void _setRemoteHandle(Object remoteHandle) {

    }

    /**
     * Registers the catalog path, short name and local interface name with the base client, and
     * switches off reuse of a single delegate. These settings are in place before either instance
     * method can be called.
     */
    public _rprxJ2PROVIDER() {
        _RemoteObject_setCatalog("SLMLIB.SLMENV.PROVIDER.CLASS");
        _RemoteObject_setName("PROVIDER");
        _RemoteObject_setReuseSingleDelegate(false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.PROVIDER");
    }

    /**
     * Lets the base class acquire the instance first, then derives pmode and casts the base
     * utility into remoteObject. If the utility is not an AfRequestInterface, the cast throws
     * ClassCastException and remoteObject keeps its previous value.
     */
    public void _RemoteObject_getInstance() throws Exception {
        super._RemoteObject_getInstance();

        //
        //  pmode is 11 when parameters are updated, otherwise 10
        //
        pmode = (_RemoteObject_updateParms() ? 11 : 10 );

        remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
    }

    /**
     * Same steps as _RemoteObject_getInstance, run after the base creates a new instance instead.
     * Keep the two in step, since either one may be what sets remoteObject and pmode for this
     * proxy.
     */
    public void _RemoteObject_newInstance() throws Exception {
        super._RemoteObject_newInstance();

        //
        //  pmode is 11 when parameters are updated, otherwise 10
        //
        pmode = (_RemoteObject_updateParms() ? 11 : 10 );

        remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
    }

    public int _RemoteObject_version() {
        return 12;
    }

    /** Returns the delegate class, loaded once and cached.
     */
    static Class delegateCache;

    /**
     * Loads the delegate class by name on first request and afterwards returns the static cache
     * shared by every proxy instance. If the class is missing, classForName throws
     * NoClassDefFoundError and the cache stays null, so the lookup is tried again on the next
     * call.
     */
    public Class _getDelegateClass() {
        if ( delegateCache == null )
            delegateCache = classForName("com.ralnoro.solutions.itms.slm.proxies.PROVIDERDelegate");

        return delegateCache;
    }

    /**
     * Queues a null string slot tagged 12, invokes getName and reads the string back. If an
     * exception is caught and the broadcast returns normally, null is returned, so a failure looks
     * the same as a remote null name.
     */
    public String getName() {

        String retVal = null;
        Object ev     = null;

        // ev is whatever _RemoteObject_enter returns and is passed back unchanged to
        // _RemoteObject_exit in the finally block. If enter itself throws, exit still runs, with
        // ev still null.
        try { ev = _RemoteObject_enter("getName");

            // Resets the shared request object so this call's list begins with its own result slot
            // rather than anything queued by an earlier method.
            remoteObject.clearArguments();

            remoteObject.addStringArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("getName");
            retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            // Passed to the broadcast unchanged, unlike RemoteSasException below, which is
            // converted first.
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            // Only the toString() text of the remote error survives in the IOException; the
            // original exception is not attached as its cause.
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getName", ev);
        }

        return retVal;
    }

    /**
     * Uses a null list slot tagged 12 as the result holder and returns the list read back after
     * the call. The return value is null if an exception was broadcast.
     */
    public HListInterface getParent() {

        HListInterface retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getParent");

            remoteObject.clearArguments();

            remoteObject.addListArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("getParent");
            retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getParent", ev);
        }

        return retVal;
    }

    /**
     * Argument order is the list slot first, then pID tagged with pmode. For example, with pmode
     * 11, load(42.0) queues the list slot tagged 12 followed by 42.0 tagged 11. The list read back
     * is returned, or null after a broadcast failure.
     */
    public HListInterface load(double pID) {

        HListInterface retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("load");

            remoteObject.clearArguments();

            remoteObject.addListArgument(null, 12) ;
            remoteObject.addDoubleArgument(pID, pmode);
            remoteObject.invokeRemoteMethod("load");
            retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("load", ev);
        }

        return retVal;
    }

    /**
     * The parameter shadows the name field, which is left untouched: only the argument is queued,
     * tagged with pmode. There is no result slot and nothing is read back.
     */
    public void setName(final String name) {

        Object ev = null;

        try { ev = _RemoteObject_enter("setName");

            remoteObject.clearArguments();

            remoteObject.addStringArgument(name, pmode);
            remoteObject.invokeRemoteMethod("setName");
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setName", ev);
        }

    }

    /**
     * Same list-result shape as getParent: null slot tagged 12, no inputs, list read back, null on
     * broadcast failure.
     */
    public HListInterface list() {

        HListInterface retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("list");

            remoteObject.clearArguments();

            remoteObject.addListArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("list");
            retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("list", ev);
        }

        return retVal;
    }

    /**
     * A double slot holding 0 and tagged 12 receives the result. Because retVal also starts at 0,
     * a broadcast failure and a remote result of 0 are indistinguishable to the caller.
     */
    public double save() {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("save");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("save");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("save", ev);
        }

        return retVal;
    }

    /**
     * Same double-result shape as save. The value read back is returned, and 0 is returned if an
     * exception was broadcast.
     */
    public double delete() {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("delete");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("delete");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("delete", ev);
        }

        return retVal;
    }

    /**
     * No inputs. The list returned by the remote duplicate call is read from the slot tagged 12,
     * and null is returned after a broadcast failure.
     */
    public HListInterface duplicate() {

        HListInterface retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("duplicate");

            remoteObject.clearArguments();

            remoteObject.addListArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("duplicate");
            retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("duplicate", ev);
        }

        return retVal;
    }

    /**
     * The double result slot is queued first. The url object then goes through the base-class
     * helper _j2bc_addObjectArgument with pmode, unlike the string and double inputs elsewhere,
     * which are added directly on remoteObject.
     */
    public double addURL(final Object url) {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("addURL");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            _j2bc_addObjectArgument(url, pmode);
            remoteObject.invokeRemoteMethod("addURL");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("addURL", ev);
        }

        return retVal;
    }

    /**
     * List-result call with no inputs. The returned list comes straight from getListArgument, and
     * null is returned if the call was broadcast as failed.
     */
    public HListInterface getURLs() {

        HListInterface retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getURLs");

            remoteObject.clearArguments();

            remoteObject.addListArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("getURLs");
            retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getURLs", ev);
        }

        return retVal;
    }

    /**
     * Queues the double result slot, then pID with pmode. For example, with pmode 10,
     * saveValues(7.0) sends the slot tagged 12 then 7.0 tagged 10, and returns the double read
     * back, or 0 on failure.
     */
    public double saveValues(double pID) {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("saveValues");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            remoteObject.addDoubleArgument(pID, pmode);
            remoteObject.invokeRemoteMethod("saveValues");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("saveValues", ev);
        }

        return retVal;
    }

    /**
     * List-result call with no inputs; the remote list is returned, or null after a broadcast
     * failure.
     */
    public HListInterface getPrimaryApprover() {

        HListInterface retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getPrimaryApprover");

            remoteObject.clearArguments();

            remoteObject.addListArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("getPrimaryApprover");
            retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getPrimaryApprover", ev);
        }

        return retVal;
    }

    /**
     * Double result slot first, then the approver object added through _j2bc_addObjectArgument
     * with pmode. Returns the remote double, or 0 after a broadcast failure.
     */
    public double setPrimaryApprover(final Object approver) {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("setPrimaryApprover");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            _j2bc_addObjectArgument(approver, pmode);
            remoteObject.invokeRemoteMethod("setPrimaryApprover");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setPrimaryApprover", ev);
        }

        return retVal;
    }

    /**
     * No inputs beyond the double result slot. The number read back is returned, or 0 if an
     * exception was broadcast.
     */
    public double removePrimaryApprover() {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("removePrimaryApprover");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("removePrimaryApprover");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("removePrimaryApprover", ev);
        }

        return retVal;
    }

    /**
     * List-result call with no inputs, built the same way as getPrimaryApprover.
     */
    public HListInterface getPrimaryContact() {

        HListInterface retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getPrimaryContact");

            remoteObject.clearArguments();

            remoteObject.addListArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("getPrimaryContact");
            retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getPrimaryContact", ev);
        }

        return retVal;
    }

    /**
     * Mirrors setPrimaryApprover: the result slot comes first, then the contact object is queued
     * through the base helper with pmode.
     */
    public double setPrimaryContact(final Object contact) {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("setPrimaryContact");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            _j2bc_addObjectArgument(contact, pmode);
            remoteObject.invokeRemoteMethod("setPrimaryContact");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setPrimaryContact", ev);
        }

        return retVal;
    }

    /**
     * Mirrors removePrimaryApprover: a lone double slot tagged 12, with the returned number, or 0
     * on failure, handed back.
     */
    public double removePrimaryContact() {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("removePrimaryContact");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("removePrimaryContact");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("removePrimaryContact", ev);
        }

        return retVal;
    }

    /**
     * String-result call. A null slot tagged 12 receives the value, and null is returned after a
     * broadcast failure.
     */
    public String getIsInCatalog() {

        String retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getIsInCatalog");

            remoteObject.clearArguments();

            remoteObject.addStringArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("getIsInCatalog");
            retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getIsInCatalog", ev);
        }

        return retVal;
    }

    /**
     * Sends the single string tagged with pmode. Passing null queues a null string; how that is
     * handled depends on addStringArgument. Nothing is read back.
     */
    public void setIsInCatalog(final String isInCatalog) {

        Object ev = null;

        try { ev = _RemoteObject_enter("setIsInCatalog");

            remoteObject.clearArguments();

            remoteObject.addStringArgument(isInCatalog, pmode);
            remoteObject.invokeRemoteMethod("setIsInCatalog");
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setIsInCatalog", ev);
        }

    }

    /**
     * The only method in this class that queues no argument at all, so the remote call is invoked
     * with an empty list right after clearArguments.
     */
    public void putInContract() {

        Object ev = null;

        try { ev = _RemoteObject_enter("putInContract");

            remoteObject.clearArguments();

            remoteObject.invokeRemoteMethod("putInContract");
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("putInContract", ev);
        }

    }

    /**
     * One string input tagged with pmode, with no result slot. Failures are broadcast and the
     * method simply returns.
     */
    public void setEntity(final String entity) {

        Object ev = null;

        try { ev = _RemoteObject_enter("setEntity");

            remoteObject.clearArguments();

            remoteObject.addStringArgument(entity, pmode);
            remoteObject.invokeRemoteMethod("setEntity");
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setEntity", ev);
        }

    }

    /**
     * String-result call with no inputs. Returns the remote string, or null after a broadcast
     * failure.
     */
    public String getEntity() {

        String retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getEntity");

            remoteObject.clearArguments();

            remoteObject.addStringArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("getEntity");
            retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getEntity", ev);
        }

        return retVal;
    }

    /**
     * Same shape as getEntity, with the remote method name getCompany.
     */
    public String getCompany() {

        String retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getCompany");

            remoteObject.clearArguments();

            remoteObject.addStringArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("getCompany");
            retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getCompany", ev);
        }

        return retVal;
    }

    /**
     * Same shape as setEntity: the company string is tagged with pmode and no value is read back.
     */
    public void setCompany(final String company) {

        Object ev = null;

        try { ev = _RemoteObject_enter("setCompany");

            remoteObject.clearArguments();

            remoteObject.addStringArgument(company, pmode);
            remoteObject.invokeRemoteMethod("setCompany");
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setCompany", ev);
        }

    }

    /**
     * List-result call with no inputs. Returns the remote list, or null if an exception was
     * broadcast.
     */
    public HListInterface getContacts() {

        HListInterface retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getContacts");

            remoteObject.clearArguments();

            remoteObject.addListArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("getContacts");
            retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getContacts", ev);
        }

        return retVal;
    }

    /**
     * Double result slot first, then the contact object through _j2bc_addObjectArgument with
     * pmode. The number read back is returned.
     */
    public double addContact(final Object contact) {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("addContact");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            _j2bc_addObjectArgument(contact, pmode);
            remoteObject.invokeRemoteMethod("addContact");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("addContact", ev);
        }

        return retVal;
    }

    /**
     * Same argument layout as addContact, invoking removeContact instead. Returns 0 after a
     * broadcast failure.
     */
    public double removeContact(final Object contact) {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("removeContact");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            _j2bc_addObjectArgument(contact, pmode);
            remoteObject.invokeRemoteMethod("removeContact");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("removeContact", ev);
        }

        return retVal;
    }

    /**
     * Only the double result slot is queued. The remote number is returned, or 0 on failure.
     */
    public double clearContacts() {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("clearContacts");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("clearContacts");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("clearContacts", ev);
        }

        return retVal;
    }

    /**
     * List slot first, then pID with pmode. This is the same layout as load, but it invokes
     * duplicateCatalogObject and returns the list read back.
     */
    public HListInterface duplicateCatalogObject(double pID) {

        HListInterface retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("duplicateCatalogObject");

            remoteObject.clearArguments();

            remoteObject.addListArgument(null, 12) ;
            remoteObject.addDoubleArgument(pID, pmode);
            remoteObject.invokeRemoteMethod("duplicateCatalogObject");
            retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("duplicateCatalogObject", ev);
        }

        return retVal;
    }

    /**
     * List-result call with no inputs. Returns the list produced remotely, or null after a
     * broadcast failure.
     */
    public HListInterface duplicateToContractDomain() {

        HListInterface retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("duplicateToContractDomain");

            remoteObject.clearArguments();

            remoteObject.addListArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("duplicateToContractDomain");
            retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("duplicateToContractDomain", ev);
        }

        return retVal;
    }

    /**
     * String-result call with no inputs, built the same way as getEntity.
     */
    public String getNotes() {

        String retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getNotes");

            remoteObject.clearArguments();

            remoteObject.addStringArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("getNotes");
            retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getNotes", ev);
        }

        return retVal;
    }

    /**
     * Single string input tagged with pmode and no result slot, like the other void setters.
     */
    public void setNotes(final String notes) {

        Object ev = null;

        try { ev = _RemoteObject_enter("setNotes");

            remoteObject.clearArguments();

            remoteObject.addStringArgument(notes, pmode);
            remoteObject.invokeRemoteMethod("setNotes");
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setNotes", ev);
        }

    }

    /**
     * Both strings are queued in parameter order, type before text, each tagged with pmode.
     * Swapping the two calls would swap them in the argument list sent.
     */
    public void submitLogEntry(final String logEntryType, final String logEntryText) {

        Object ev = null;

        try { ev = _RemoteObject_enter("submitLogEntry");

            remoteObject.clearArguments();

            remoteObject.addStringArgument(logEntryType, pmode);
            remoteObject.addStringArgument(logEntryText, pmode);
            remoteObject.invokeRemoteMethod("submitLogEntry");
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("submitLogEntry", ev);
        }

    }

    /**
     * Same layout as addURL: the double slot first, then the url object through the base helper.
     * Returns the remote double, or 0.
     */
    public double removeURL(final Object url) {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("removeURL");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            _j2bc_addObjectArgument(url, pmode);
            remoteObject.invokeRemoteMethod("removeURL");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("removeURL", ev);
        }

        return retVal;
    }

    /**
     * Lone double result slot. Returns the number read back, or 0 after a broadcast failure.
     */
    public double clearURLs() {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("clearURLs");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("clearURLs");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("clearURLs", ev);
        }

        return retVal;
    }

    /**
     * Three arguments in this order: the double result slot tagged 12, pID, then keepOpen, both
     * tagged with pmode. For example, with pmode 11, loadKeepOpen(5.0, 1.0) sends 0/12, 5.0/11 and
     * 1.0/11.
     */
    public double loadKeepOpen(double pID, double keepOpen) {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("loadKeepOpen");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            remoteObject.addDoubleArgument(pID, pmode);
            remoteObject.addDoubleArgument(keepOpen, pmode);
            remoteObject.invokeRemoteMethod("loadKeepOpen");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("loadKeepOpen", ev);
        }

        return retVal;
    }

    /**
     * The only input is the parent object, added through _j2bc_addObjectArgument with pmode. There
     * is no result slot, so nothing is read back.
     */
    public void addParent(final Object parent) {

        Object ev = null;

        try { ev = _RemoteObject_enter("addParent");

            remoteObject.clearArguments();

            _j2bc_addObjectArgument(parent, pmode);
            remoteObject.invokeRemoteMethod("addParent");
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("addParent", ev);
        }

    }

    /**
     * Same layout as addParent, invoking removeParent.
     */
    public void removeParent(final Object parent) {

        Object ev = null;

        try { ev = _RemoteObject_enter("removeParent");

            remoteObject.clearArguments();

            _j2bc_addObjectArgument(parent, pmode);
            remoteObject.invokeRemoteMethod("removeParent");
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("removeParent", ev);
        }

    }

    /**
     * Double-result call with no inputs. Returns the value read back, or 0 if an exception was
     * broadcast.
     */
    public double getID() {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getID");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("getID");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getID", ev);
        }

        return retVal;
    }

    /**
     * Lone double result slot; the number read back is returned.
     */
    public double refresh() {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("refresh");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("refresh");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("refresh", ev);
        }

        return retVal;
    }

    /**
     * Same shape as refresh, invoking refreshParents.
     */
    public double refreshParents() {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("refreshParents");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("refreshParents");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("refreshParents", ev);
        }

        return retVal;
    }

    /**
     * String-result call with no inputs. Returns null after a broadcast failure.
     */
    public String getModuser() {

        String retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getModuser");

            remoteObject.clearArguments();

            remoteObject.addStringArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("getModuser");
            retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getModuser", ev);
        }

        return retVal;
    }

    /**
     * Double result slot first, then logFlag tagged with pmode. Returns the double read back, or
     * 0.
     */
    public double saveWithAuditLogFlag(final double logFlag) {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("saveWithAuditLogFlag");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            remoteObject.addDoubleArgument(logFlag, pmode);
            remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("saveWithAuditLogFlag", ev);
        }

        return retVal;
    }

    /**
     * Same shape as save, invoking forceSave with only the result slot.
     */
    public double forceSave() {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("forceSave");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("forceSave");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("forceSave", ev);
        }

        return retVal;
    }

    /**
     * String-result call. A null slot tagged 12 receives the flag, and null is returned on
     * failure.
     */
    public String getDeleteFlag() {

        String retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getDeleteFlag");

            remoteObject.clearArguments();

            remoteObject.addStringArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("getDeleteFlag");
            retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getDeleteFlag", ev);
        }

        return retVal;
    }

    /**
     * String-result call with no inputs; the value comes back as a String, not a parsed date type.
     */
    public String getCreated() {

        String retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getCreated");

            remoteObject.clearArguments();

            remoteObject.addStringArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("getCreated");
            retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getCreated", ev);
        }

        return retVal;
    }

    /**
     * Same shape as getCreated, invoking getModified.
     */
    public String getModified() {

        String retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getModified");

            remoteObject.clearArguments();

            remoteObject.addStringArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("getModified");
            retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getModified", ev);
        }

        return retVal;
    }

    /**
     * Same shape as getCreated, invoking getDeleted.
     */
    public String getDeleted() {

        String retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getDeleted");

            remoteObject.clearArguments();

            remoteObject.addStringArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("getDeleted");
            retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getDeleted", ev);
        }

        return retVal;
    }

    /**
     * String-result call with no inputs. Returns null after a broadcast failure.
     */
    public String getSasSupplied() {

        String retVal = null;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getSasSupplied");

            remoteObject.clearArguments();

            remoteObject.addStringArgument(null, 12) ;
            remoteObject.invokeRemoteMethod("getSasSupplied");
            retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getSasSupplied", ev);
        }

        return retVal;
    }

    /**
     * Single string input tagged with pmode, with no result slot.
     */
    public void setSasSupplied(final String sasSupplied) {

        Object ev = null;

        try { ev = _RemoteObject_enter("setSasSupplied");

            remoteObject.clearArguments();

            remoteObject.addStringArgument(sasSupplied, pmode);
            remoteObject.invokeRemoteMethod("setSasSupplied");
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setSasSupplied", ev);
        }

    }

    /**
     * Double-result call. The count arrives as a double read from the slot tagged 12, and is 0
     * after a broadcast failure.
     */
    public double getUpdateCount() {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getUpdateCount");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("getUpdateCount");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getUpdateCount", ev);
        }

        return retVal;
    }

    /**
     * Double-result call with no inputs. Returns 0 if an exception was broadcast.
     */
    public double getMasterId() {

        double retVal = 0;
        Object ev     = null;

        try { ev = _RemoteObject_enter("getMasterId");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("getMasterId");
            retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getMasterId", ev);
        }

        return retVal;
    }

    /**
     * The id is queued as the only argument, tagged with pmode. Unlike the double-returning
     * methods, no result slot precedes it.
     */
    public void setMasterId(final double id) {

        Object ev = null;

        try { ev = _RemoteObject_enter("setMasterId");

            remoteObject.clearArguments();

            remoteObject.addDoubleArgument(id, pmode);
            remoteObject.invokeRemoteMethod("setMasterId");
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setMasterId", ev);
        }

    }

    /**
     * Wraps Class.forName and turns the checked ClassNotFoundException into an unchecked
     * NoClassDefFoundError carrying only its message. This lets _getDelegateClass avoid declaring
     * a checked exception.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
