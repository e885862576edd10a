/*
 * Client-side proxy that forwards each PROVIDER operation to a remote stub held in mObject, and
 * brackets every forwarded call with _RemoteObject_enter and _RemoteObject_exit from
 * RMIBaseClient. mObject is set only by _RemoteObject_getInstance or _RemoteObject_newInstance and
 * cleared by stop, so one of those two must run before any forwarding method or newRemoteObject.
 * An IOException from a forwarded call, which covers java.rmi.RemoteException, is passed to
 * _RemoteObject_broadcast instead of being thrown. The method then returns its initial null or
 * 0.0, unless the broadcast itself throws. The delegate class is looked up by name on demand and
 * cached in a static field.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Implements PROVIDERInterface with signatures that declare no checked exceptions, so callers
 * never catch a remote failure directly; it reaches them only through the broadcast path.
 */
public class _rprxRemotePROVIDERClient extends RMIBaseClient implements PROVIDERInterface, ComponentInterface, DelegationModelInterface {
    /**
     * Shared by all instances of this client; null until the first successful _getDelegateClass
     * call, and never reset by this code afterwards.
     */
    static Class delegateClass;
    /**
     * Typed remote stub that every forwarding method dereferences. While it is null, a forwarded
     * call throws NullPointerException, which the IOException handler does not catch, though the
     * finally block still calls _RemoteObject_exit with whatever token enter returned.
     */
    private _rprxRemotePROVIDER mObject;

    /**
     * Clears the stub before the base stop runs, so forwarding methods on this object no longer
     * reach the old remote reference; another getInstance or newInstance call is needed before the
     * proxy can be used again.
     */
    public void stop() {
        mObject = null;

        super.stop();
    }

    /**
     * Accepts the handle and discards it; this class keeps no reference to it.
     */
    public void _setRemoteHandle(java.lang.Object tl) {
    }

    /**
     * Configures the base client with the remote name, no reuse of a single delegate, and the
     * local class name, all before any instance is fetched, since mObject stays null until then.
     */
    public _rprxRemotePROVIDERClient() {
        _RemoteObject_setName("PROVIDER");
        _RemoteObject_setReuseSingleDelegate(false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.PROVIDER");
    }

    /**
     * Lets the base class obtain an existing remote instance, then stores its object as the typed
     * stub. If the base call throws, the assignment is skipped and mObject keeps its previous
     * value. Synchronized on this client together with _RemoteObject_newInstance, so the two never
     * interleave their fetch-and-assign steps.
     */
    public synchronized void _RemoteObject_getInstance() throws Exception {
        super._RemoteObject_getInstance();

        mObject = (_rprxRemotePROVIDER) this._RemoteObject_getObject();
    }

    /**
     * Same two steps as _RemoteObject_getInstance, but the base class is asked for a new remote
     * instance; on failure mObject is left unchanged.
     */
    public synchronized void _RemoteObject_newInstance() throws Exception {
        super._RemoteObject_newInstance();

        mObject = (_rprxRemotePROVIDER) this._RemoteObject_getObject();
    }

    public int _RemoteObject_version() {
        return 12;
    }

    /**
     * Looks up the delegate class by its fully qualified name on the first call and returns the
     * cached value after that. If the class is absent, classForName throws NoClassDefFoundError
     * before the field is assigned, so the field stays null and the next call tries the lookup
     * again.
     */
    public Class _getDelegateClass() {
        if (delegateClass == null)
            delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.PROVIDERDelegate");

        return delegateClass;
    }

    /**
     * Does nothing on the client side; newRemoteObject calls the stub's _RemoteConstructor, not
     * this one.
     */
    public void _RemoteConstructor() throws Exception, RemoteException {
    }

    /**
     * Calls the remote constructor outside the enter/exit bracket and without the IOException
     * handler, so any exception from the stub goes straight to the caller. It also needs mObject
     * to be set first.
     */
    public void newRemoteObject() throws Exception {
        mObject._RemoteConstructor();
    }

    /**
     * Pattern shared by every forwarding method below. The token returned by enter must reach the
     * matching exit in finally, even when the stub call fails. An IOException goes to broadcast
     * and the null default is returned, so a null result can mean either a remote null or a
     * reported failure.
     */
    public String getName() {
        String retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getName");

            retObject = (String) mObject.getName();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getName", fxList1);
        }
        return retObject;
    }

    /**
     * The result is whatever list the stub returns, or null after a broadcast failure; callers
     * must allow for both.
     */
    public HListInterface getParent() {
        HListInterface retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getParent");

            retObject = (HListInterface) mObject.getParent();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getParent", fxList1);
        }
        return retObject;
    }

    /**
     * The ID is passed through to the stub as a double, with no range, sign or fraction check
     * here.
     */
    public HListInterface load(double ID) {
        HListInterface retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("load");

            retObject = (HListInterface) mObject.load(ID);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("load", fxList1);
        }
        return retObject;
    }

    /**
     * Void form of the pattern: the caller gets no return value, so a failed remote update shows
     * only through the broadcast.
     */
    public void setName(String name) {
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("setName");

            mObject.setName(name);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("setName", fxList1);
        }
    }

    /**
     * As with getParent, a null return does not tell an empty remote answer apart from a broadcast
     * failure.
     */
    public HListInterface list() {
        HListInterface retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("list");

            retObject = (HListInterface) mObject.list();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("list", fxList1);
        }
        return retObject;
    }

    /**
     * Returns 0.0 both when the remote save returns 0.0 and when an IOException is broadcast, so
     * the result alone cannot tell these two apart.
     */
    public double save() {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("save");

            retObject = mObject.save();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("save", fxList1);
        }
        return retObject;
    }

    public double delete() {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("delete");

            retObject = mObject.delete();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("delete", fxList1);
        }
        return retObject;
    }

    public HListInterface duplicate() {
        HListInterface retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("duplicate");

            retObject = (HListInterface) mObject.duplicate();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("duplicate", fxList1);
        }
        return retObject;
    }

    /**
     * The url is forwarded as an untyped Object; no type or null check is made on this side.
     */
    public double addURL(java.lang.Object url) {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("addURL");

            retObject = mObject.addURL(url);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("addURL", fxList1);
        }
        return retObject;
    }

    public HListInterface getURLs() {
        HListInterface retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getURLs");

            retObject = (HListInterface) mObject.getURLs();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getURLs", fxList1);
        }
        return retObject;
    }

    /**
     * The flag is a double, not a boolean, and it is passed on unchanged, so the remote side sees
     * exactly the value the caller gave.
     */
    public double saveValues(double saveNestedObjects) {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("saveValues");

            retObject = mObject.saveValues(saveNestedObjects);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("saveValues", fxList1);
        }
        return retObject;
    }

    public HListInterface getPrimaryApprover() {
        HListInterface retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getPrimaryApprover");

            retObject = (HListInterface) mObject.getPrimaryApprover();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getPrimaryApprover", fxList1);
        }
        return retObject;
    }

    /**
     * The approver goes to the stub as a plain Object, and the double result falls back to 0.0 on
     * a broadcast failure, as in the other setters that return a value.
     */
    public double setPrimaryApprover(java.lang.Object approver) {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("setPrimaryApprover");

            retObject = mObject.setPrimaryApprover(approver);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("setPrimaryApprover", fxList1);
        }
        return retObject;
    }

    public double removePrimaryApprover() {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("removePrimaryApprover");

            retObject = mObject.removePrimaryApprover();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("removePrimaryApprover", fxList1);
        }
        return retObject;
    }

    public HListInterface getPrimaryContact() {
        HListInterface retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getPrimaryContact");

            retObject = (HListInterface) mObject.getPrimaryContact();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getPrimaryContact", fxList1);
        }
        return retObject;
    }

    public double setPrimaryContact(java.lang.Object contact) {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("setPrimaryContact");

            retObject = mObject.setPrimaryContact(contact);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("setPrimaryContact", fxList1);
        }
        return retObject;
    }

    public double removePrimaryContact() {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("removePrimaryContact");

            retObject = mObject.removePrimaryContact();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("removePrimaryContact", fxList1);
        }
        return retObject;
    }

    public String getIsInCatalog() {
        String retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getIsInCatalog");

            retObject = (String) mObject.getIsInCatalog();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getIsInCatalog", fxList1);
        }
        return retObject;
    }

    public void setIsInCatalog(String isInCatalog) {
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("setIsInCatalog");

            mObject.setIsInCatalog(isInCatalog);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("setIsInCatalog", fxList1);
        }
    }

    /**
     * Takes no arguments and returns nothing, so its outcome shows only through broadcast or a
     * later read from the stub.
     */
    public void putInContract() {
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("putInContract");

            mObject.putInContract();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("putInContract", fxList1);
        }
    }

    public void setEntity(String entity) {
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("setEntity");

            mObject.setEntity(entity);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("setEntity", fxList1);
        }
    }

    public String getEntity() {
        String retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getEntity");

            retObject = (String) mObject.getEntity();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getEntity", fxList1);
        }
        return retObject;
    }

    public String getCompany() {
        String retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getCompany");

            retObject = (String) mObject.getCompany();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getCompany", fxList1);
        }
        return retObject;
    }

    public void setCompany(String company) {
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("setCompany");

            mObject.setCompany(company);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("setCompany", fxList1);
        }
    }

    /**
     * The list is fetched from the stub on each call; this client keeps no copy, so two calls can
     * return different lists if the remote state changes in between.
     */
    public HListInterface getContacts() {
        HListInterface retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getContacts");

            retObject = (HListInterface) mObject.getContacts();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getContacts", fxList1);
        }
        return retObject;
    }

    public double addContact(java.lang.Object contact) {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("addContact");

            retObject = mObject.addContact(contact);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("addContact", fxList1);
        }
        return retObject;
    }

    public double removeContact(java.lang.Object contact) {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("removeContact");

            retObject = mObject.removeContact(contact);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("removeContact", fxList1);
        }
        return retObject;
    }

    /**
     * Like the other removal calls, returns the stub's double or 0.0 after a broadcast failure.
     */
    public double clearContacts() {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("clearContacts");

            retObject = mObject.clearContacts();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("clearContacts", fxList1);
        }
        return retObject;
    }

    /**
     * The catalog id is forwarded as a double with no check, and the stub's result is returned, or
     * null on a broadcast failure.
     */
    public HListInterface duplicateCatalogObject(double catalogId) {
        HListInterface retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("duplicateCatalogObject");

            retObject = (HListInterface) mObject.duplicateCatalogObject(catalogId);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("duplicateCatalogObject", fxList1);
        }
        return retObject;
    }

    /**
     * Forwarded with no arguments; any failure is reported through broadcast and leaves a null
     * result.
     */
    public HListInterface duplicateToContractDomain() {
        HListInterface retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("duplicateToContractDomain");

            retObject = (HListInterface) mObject.duplicateToContractDomain();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("duplicateToContractDomain", fxList1);
        }
        return retObject;
    }

    public String getNotes() {
        String retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getNotes");

            retObject = (String) mObject.getNotes();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getNotes", fxList1);
        }
        return retObject;
    }

    public void setNotes(String notes) {
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("setNotes");

            mObject.setNotes(notes);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("setNotes", fxList1);
        }
    }

    /**
     * Both strings go to the stub in order, subject first and then body; neither is checked for
     * null or empty here.
     */
    public void submitLogEntry(String subject, String body) {
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("submitLogEntry");

            mObject.submitLogEntry(subject, body);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("submitLogEntry", fxList1);
        }
    }

    /**
     * Forwards the url object unchanged; the double result is 0.0 after a broadcast failure.
     */
    public double removeURL(java.lang.Object url) {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("removeURL");

            retObject = mObject.removeURL(url);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("removeURL", fxList1);
        }
        return retObject;
    }

    public double clearURLs() {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("clearURLs");

            retObject = mObject.clearURLs();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("clearURLs", fxList1);
        }
        return retObject;
    }

    /**
     * Both doubles are forwarded in order. Unlike load, the result is a double rather than a list,
     * with 0.0 after a broadcast failure.
     */
    public double loadKeepOpen(double ID, double keepOpen) {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("loadKeepOpen");

            retObject = mObject.loadKeepOpen(ID, keepOpen);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("loadKeepOpen", fxList1);
        }
        return retObject;
    }

    /**
     * Void: if the remote call fails, the failure is only broadcast, and the caller goes on
     * without any signal in a return value.
     */
    public void addParent(java.lang.Object parentFolder) {
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("addParent");

            mObject.addParent(parentFolder);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("addParent", fxList1);
        }
    }

    public void removeParent(java.lang.Object parentFolder) {
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("removeParent");

            mObject.removeParent(parentFolder);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("removeParent", fxList1);
        }
    }

    /**
     * A result of 0.0 may be the remote value or the default left after a broadcast failure.
     */
    public double getID() {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getID");

            retObject = mObject.getID();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getID", fxList1);
        }
        return retObject;
    }

    /**
     * Returns the stub's double, or 0.0 if the remote call raised an IOException that was
     * broadcast.
     */
    public double refresh() {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("refresh");

            retObject = mObject.refresh();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("refresh", fxList1);
        }
        return retObject;
    }

    public double refreshParents() {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("refreshParents");

            retObject = mObject.refreshParents();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("refreshParents", fxList1);
        }
        return retObject;
    }

    /**
     * The user string comes from the stub on each call; nothing is cached on this client.
     */
    public String getModuser() {
        String retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getModuser");

            retObject = (String) mObject.getModuser();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getModuser", fxList1);
        }
        return retObject;
    }

    /**
     * The audit flag is a double forwarded as is, following the same numeric-flag style as
     * saveValues.
     */
    public double saveWithAuditLogFlag(double isAuditLog) {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("saveWithAuditLogFlag");

            retObject = mObject.saveWithAuditLogFlag(isAuditLog);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("saveWithAuditLogFlag", fxList1);
        }
        return retObject;
    }

    public double forceSave() {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("forceSave");

            retObject = mObject.forceSave();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("forceSave", fxList1);
        }
        return retObject;
    }

    public String getDeleteFlag() {
        String retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getDeleteFlag");

            retObject = (String) mObject.getDeleteFlag();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getDeleteFlag", fxList1);
        }
        return retObject;
    }

    public String getCreated() {
        String retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getCreated");

            retObject = (String) mObject.getCreated();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getCreated", fxList1);
        }
        return retObject;
    }

    public String getModified() {
        String retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getModified");

            retObject = (String) mObject.getModified();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getModified", fxList1);
        }
        return retObject;
    }

    public String getDeleted() {
        String retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getDeleted");

            retObject = (String) mObject.getDeleted();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getDeleted", fxList1);
        }
        return retObject;
    }

    /**
     * Returns the stub's string, or null after a broadcast failure.
     */
    public String getSasSupplied() {
        String retObject = null;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getSasSupplied");

            retObject = (String) mObject.getSasSupplied();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getSasSupplied", fxList1);
        }
        return retObject;
    }

    public void setSasSupplied(String sasSupplied) {
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("setSasSupplied");

            mObject.setSasSupplied(sasSupplied);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("setSasSupplied", fxList1);
        }
    }

    /**
     * Forwarding methods are not synchronized, so a concurrent stop or instance change can replace
     * mObject between two calls on this client.
     */
    public double getUpdateCount() {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getUpdateCount");

            retObject = mObject.getUpdateCount();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getUpdateCount", fxList1);
        }
        return retObject;
    }

    public double getMasterId() {
        double retObject = 0.0D;
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("getMasterId");

            retObject = mObject.getMasterId();
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("getMasterId", fxList1);
        }
        return retObject;
    }

    /**
     * Nothing is cached locally, so a following getMasterId reads back from the stub rather than
     * from this client.
     */
    public void setMasterId(double masterId) {
        java.lang.Object fxList1 = null;
        try {
            fxList1 = _RemoteObject_enter("setMasterId");

            mObject.setMasterId(masterId);
        } catch (IOException e) {
            _RemoteObject_broadcast(e);
        } finally {
            _RemoteObject_exit("setMasterId", fxList1);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
     * _getDelegateClass needs no throws clause. Only the message of the original exception is
     * carried over.
     */
    static Class classForName(String cls) {
        Class dClass;

        try {
            dClass = Class.forName(cls);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }

        return dClass;
    }
}
