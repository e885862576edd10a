/*
 * Serves catalog tree root operations over RMI by forwarding each call to a
 * SERVICECATALOGTREEROOTInterface delegate held in mObject. The delegate comes from the base
 * class: _RemoteObject_newInstance and _RemoteObject_getInstance first run their superclass
 * versions, then cast _RMIBaseServer_getDelegate() and store it along with the debug flag. Every
 * interface method takes a token from _RemoteObject_enter under its own name, calls the same-named
 * delegate method, and passes that name and token to _RemoteObject_exit in a finally block before
 * returning the delegate's result. One activation hook must run before any interface method, and
 * stop clears the delegate again.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

/**
 * Adds no logic to the operations themselves: arguments go to the delegate as given and results
 * come back as the delegate returns them, wrapped only by the enter and exit calls around each
 * forwarded call.
 */
public class _rprxRemoteSERVICECATALOGTREEROOTServer extends RMIBaseServer implements _rprxRemoteSERVICECATALOGTREEROOT {

    // Variables
    private SERVICECATALOGTREEROOTInterface mObject;
    /**
     * Copy of _RemoteObject_getDebug() taken by whichever activation hook ran last; it is
     * overwritten on each activation and set back to false by stop.
     */
    private boolean			mTracing;


    /**
     * Stop.
     *
     */
    public void stop() {
        // Clear the object on shutdown
        mObject = null;
        // Reset together with the delegate; the next activation hook reads both from the base
        // class again.
        mTracing = false;
        // The base shutdown runs last, after this subclass has already dropped its delegate
        // reference.
        super.stop();
    }


    /*============================================================================*
     * Construct/Activate Support
     *============================================================================*/

    /**
     * Construct.
     *
     *
     * @exception RemoteException
     */
    public _rprxRemoteSERVICECATALOGTREEROOTServer() throws java.rmi.RemoteException, java.lang.Exception {
        // Do not reuse a single delegate
        _RMIBaseServer_setReuseSingleDelegate(false);
    }

    /*============================================================================*
     * Main method
     *============================================================================*/

    /**
     * Main.
     *
     * @param  args
     */
    public static void main(String args[]) {
        // Hands startup to the base class's static main with the service name, this class's
        // package and the command-line arguments as given; the class adds no startup steps of its
        // own.
        _RMIBaseServer_main("SERVICECATALOGTREEROOT", "com.ralnoro.solutions.itms.slm.proxies", args);
    }

    /*============================================================================*
     * Activation support
     *============================================================================*/

    /**
     * _RemoteObject_newInstance.
     *
     *
     * @exception RemoteException
     * @exception Exception
     */
    public void _RemoteObject_newInstance() throws java.rmi.RemoteException, java.lang.Exception {
        // Runs before the delegate is fetched, so the cast below sees whatever delegate the base
        // class holds once its own new-instance step has finished.
        super._RemoteObject_newInstance();
        // If the base class's delegate does not implement SERVICECATALOGTREEROOTInterface, the
        // cast throws ClassCastException and mObject keeps its previous value, which is null on a
        // first activation.
        mObject = (SERVICECATALOGTREEROOTInterface)_RMIBaseServer_getDelegate();
        // Read after the delegate so both fields reflect the same activation.
        mTracing = _RemoteObject_getDebug();
    }

    /**
     * _RemoteObject_getInstance.
     *
     *
     * @exception RemoteException
     * @exception Exception
     */
    public void _RemoteObject_getInstance() throws java.rmi.RemoteException, java.lang.Exception {
        // Same order as _RemoteObject_newInstance but built on the base class's get-instance step;
        // both hooks leave mObject and mTracing set in the same way.
        super._RemoteObject_getInstance();
        // As in the new-instance hook, a failed cast leaves mObject unchanged and skips the
        // debug-flag read below.
        mObject = (SERVICECATALOGTREEROOTInterface)_RMIBaseServer_getDelegate();
        mTracing = _RemoteObject_getDebug();
    }

    /**
     * _RemoteConstructor.
     *
     *
     * @exception RemoteException
     */
    public void _RemoteConstructor()  throws java.rmi.RemoteException {
    }

    /*============================================================================*
     * Interface Methods
     *============================================================================*/

    /**
     * getParent.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public HListInterface getParent() throws ServerBusyTimeoutException  {
        // List results start at null and double results at 0; either way the value is returned
        // only after _RemoteObject_exit has run.
        HListInterface       value  = null;
        Object       _o = null;
        try {
            // The token from _RemoteObject_enter is kept so the matching exit call receives it; if
            // enter itself throws, _o is still null when the finally block passes it to exit.
            _o = _RemoteObject_enter("getParent");
            value = mObject.getParent();
        } finally {
            // Runs whether the delegate returns or throws, so each entered call is exited under
            // the same method name.
            _RemoteObject_exit("getParent", _o);
        }

        return value;
    }

    /**
     * load.
     *
     * @param  id
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public HListInterface load(double id) throws ServerBusyTimeoutException  {
        HListInterface       value  = null;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("load");
            // id is forwarded as the same double, and whatever list the delegate returns, null
            // included, reaches the caller.
            value = mObject.load(id);
        } finally {
            _RemoteObject_exit("load", _o);
        }

        return value;
    }

    /**
     * save.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double save() throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("save");
            // The double from the delegate is passed back without any check or conversion here.
            value = mObject.save();
        } finally {
            _RemoteObject_exit("save", _o);
        }

        return value;
    }

    /**
     * delete.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double delete() throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("delete");
            // Same shape as save: no argument, and one double result passed straight back.
            value = mObject.delete();
        } finally {
            _RemoteObject_exit("delete", _o);
        }

        return value;
    }

    /**
     * duplicate.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public HListInterface duplicate() throws ServerBusyTimeoutException  {
        HListInterface       value  = null;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("duplicate");
            // Returns the delegate's list reference; this wrapper neither builds nor keeps a list
            // of its own.
            value = mObject.duplicate();
        } finally {
            _RemoteObject_exit("duplicate", _o);
        }

        return value;
    }

    /**
     * loadRoot.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public HListInterface loadRoot() throws ServerBusyTimeoutException  {
        HListInterface       value  = null;
        Object       _o = null;
        try {
            // Enter and exit both take the literal "loadRoot"; as in every wrapper here, the two
            // strings match each other and the method name, and a rename has to keep all three in
            // step.
            _o = _RemoteObject_enter("loadRoot");
            value = mObject.loadRoot();
        } finally {
            _RemoteObject_exit("loadRoot", _o);
        }

        return value;
    }

    /**
     * getServices.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public HListInterface getServices() throws ServerBusyTimeoutException  {
        HListInterface       value  = null;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("getServices");
            // The four getters for services, components and their folders differ only in which
            // delegate method they call and which name they pass to enter and exit.
            value = mObject.getServices();
        } finally {
            _RemoteObject_exit("getServices", _o);
        }

        return value;
    }

    /**
     * getComponents.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public HListInterface getComponents() throws ServerBusyTimeoutException  {
        HListInterface       value  = null;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("getComponents");
            value = mObject.getComponents();
        } finally {
            _RemoteObject_exit("getComponents", _o);
        }

        return value;
    }

    /**
     * getServiceFolders.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public HListInterface getServiceFolders() throws ServerBusyTimeoutException  {
        HListInterface       value  = null;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("getServiceFolders");
            // A null list from the delegate is returned as null; no empty list is put in its
            // place.
            value = mObject.getServiceFolders();
        } finally {
            _RemoteObject_exit("getServiceFolders", _o);
        }

        return value;
    }

    /**
     * getComponentFolders.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public HListInterface getComponentFolders() throws ServerBusyTimeoutException  {
        HListInterface       value  = null;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("getComponentFolders");
            value = mObject.getComponentFolders();
        } finally {
            _RemoteObject_exit("getComponentFolders", _o);
        }

        return value;
    }

    /**
     * addService.
     *
     * @param  service
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double addService(Object service) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("addService");
            // service is typed Object and passed on as given; this wrapper does no type or null
            // check on it.
            value = mObject.addService(service);
        } finally {
            _RemoteObject_exit("addService", _o);
        }

        return value;
    }

    /**
     * addComponent.
     *
     * @param  component
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double addComponent(Object component) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("addComponent");
            // Same forwarding as addService, with component passed through unchanged and the
            // delegate's double returned.
            value = mObject.addComponent(component);
        } finally {
            _RemoteObject_exit("addComponent", _o);
        }

        return value;
    }

    /**
     * addServiceFolder.
     *
     * @param  folder
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double addServiceFolder(Object folder) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("addServiceFolder");
            // The folder add and remove wrappers for services and components take one Object and
            // return the delegate's double, like the item wrappers.
            value = mObject.addServiceFolder(folder);
        } finally {
            _RemoteObject_exit("addServiceFolder", _o);
        }

        return value;
    }

    /**
     * addComponentFolder.
     *
     * @param  folder
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double addComponentFolder(Object folder) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("addComponentFolder");
            value = mObject.addComponentFolder(folder);
        } finally {
            _RemoteObject_exit("addComponentFolder", _o);
        }

        return value;
    }

    /**
     * removeComponent.
     *
     * @param  component
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double removeComponent(Object component) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("removeComponent");
            // Removals mirror the additions: the same argument passes through, and the double
            // result is returned without interpretation.
            value = mObject.removeComponent(component);
        } finally {
            _RemoteObject_exit("removeComponent", _o);
        }

        return value;
    }

    /**
     * removeService.
     *
     * @param  service
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double removeService(Object service) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("removeService");
            value = mObject.removeService(service);
        } finally {
            _RemoteObject_exit("removeService", _o);
        }

        return value;
    }

    /**
     * removeServiceFolder.
     *
     * @param  folder
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double removeServiceFolder(Object folder) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("removeServiceFolder");
            // If the delegate throws here, nothing is returned; the exception leaves the method
            // after _RemoteObject_exit has run.
            value = mObject.removeServiceFolder(folder);
        } finally {
            _RemoteObject_exit("removeServiceFolder", _o);
        }

        return value;
    }

    /**
     * removeComponentFolder.
     *
     * @param  folder
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double removeComponentFolder(Object folder) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("removeComponentFolder");
            value = mObject.removeComponentFolder(folder);
        } finally {
            _RemoteObject_exit("removeComponentFolder", _o);
        }

        return value;
    }

    /**
     * getAgreements.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public HListInterface getAgreements() throws ServerBusyTimeoutException  {
        HListInterface       value  = null;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("getAgreements");
            // Agreements follow the same pattern as services and components: one list getter, one
            // folder getter, and paired add and remove calls.
            value = mObject.getAgreements();
        } finally {
            _RemoteObject_exit("getAgreements", _o);
        }

        return value;
    }

    /**
     * getAgreementFolders.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public HListInterface getAgreementFolders() throws ServerBusyTimeoutException  {
        HListInterface       value  = null;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("getAgreementFolders");
            value = mObject.getAgreementFolders();
        } finally {
            _RemoteObject_exit("getAgreementFolders", _o);
        }

        return value;
    }

    /**
     * addAgreement.
     *
     * @param  agreement
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double addAgreement(Object agreement) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("addAgreement");
            // agreement is forwarded unchanged, and the enter and exit names stay "addAgreement"
            // on both sides of the call.
            value = mObject.addAgreement(agreement);
        } finally {
            _RemoteObject_exit("addAgreement", _o);
        }

        return value;
    }

    /**
     * addAgreementFolder.
     *
     * @param  folder
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double addAgreementFolder(Object folder) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("addAgreementFolder");
            value = mObject.addAgreementFolder(folder);
        } finally {
            _RemoteObject_exit("addAgreementFolder", _o);
        }

        return value;
    }

    /**
     * removeAgreement.
     *
     * @param  agreement
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double removeAgreement(Object agreement) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("removeAgreement");
            // Any exception from the delegate's removal propagates to the caller after the exit
            // call in the finally block.
            value = mObject.removeAgreement(agreement);
        } finally {
            _RemoteObject_exit("removeAgreement", _o);
        }

        return value;
    }

    /**
     * removeAgreementFolder.
     *
     * @param  folder
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double removeAgreementFolder(Object folder) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("removeAgreementFolder");
            value = mObject.removeAgreementFolder(folder);
        } finally {
            _RemoteObject_exit("removeAgreementFolder", _o);
        }

        return value;
    }

    /**
     * getRangeSets.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public HListInterface getRangeSets() throws ServerBusyTimeoutException  {
        HListInterface       value  = null;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("getRangeSets");
            // Range sets repeat the same layout again: list and folder getters plus add and remove
            // for each.
            value = mObject.getRangeSets();
        } finally {
            _RemoteObject_exit("getRangeSets", _o);
        }

        return value;
    }

    /**
     * getRangeSetFolders.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public HListInterface getRangeSetFolders() throws ServerBusyTimeoutException  {
        HListInterface       value  = null;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("getRangeSetFolders");
            value = mObject.getRangeSetFolders();
        } finally {
            _RemoteObject_exit("getRangeSetFolders", _o);
        }

        return value;
    }

    /**
     * addRangeSet.
     *
     * @param  rangeSet
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double addRangeSet(Object rangeSet) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("addRangeSet");
            // rangeSet goes through as an Object, and the delegate alone decides the double that
            // comes back.
            value = mObject.addRangeSet(rangeSet);
        } finally {
            _RemoteObject_exit("addRangeSet", _o);
        }

        return value;
    }

    /**
     * addRangeSetFolder.
     *
     * @param  folder
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double addRangeSetFolder(Object folder) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("addRangeSetFolder");
            value = mObject.addRangeSetFolder(folder);
        } finally {
            _RemoteObject_exit("addRangeSetFolder", _o);
        }

        return value;
    }

    /**
     * removeRangeSet.
     *
     * @param  rangeSet
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double removeRangeSet(Object rangeSet) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("removeRangeSet");
            value = mObject.removeRangeSet(rangeSet);
        } finally {
            _RemoteObject_exit("removeRangeSet", _o);
        }

        return value;
    }

    /**
     * removeRangeSetFolder.
     *
     * @param  folder
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double removeRangeSetFolder(Object folder) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("removeRangeSetFolder");
            // The last of the folder removals; its token handling matches every other wrapper.
            value = mObject.removeRangeSetFolder(folder);
        } finally {
            _RemoteObject_exit("removeRangeSetFolder", _o);
        }

        return value;
    }

    /**
     * loadKeepOpen.
     *
     * @param  id
     * @param  keepOpen
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double loadKeepOpen(double id, double keepOpen) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("loadKeepOpen");
            // Both doubles are forwarded in their declared order, id first and keepOpen second,
            // and a double comes back where load returns a list.
            value = mObject.loadKeepOpen(id, keepOpen);
        } finally {
            _RemoteObject_exit("loadKeepOpen", _o);
        }

        return value;
    }

    /**
     * addParent.
     *
     * @param  parent
     *
     * @exception ServerBusyTimeoutException
     */
    public void addParent(Object parent) throws ServerBusyTimeoutException  {
        // Void wrappers keep only the token, with no result to default or return.
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("addParent");
            mObject.addParent(parent);
        } finally {
            _RemoteObject_exit("addParent", _o);
        }

    }

    /**
     * removeParent.
     *
     * @param  parent
     *
     * @exception ServerBusyTimeoutException
     */
    public void removeParent(Object parent) throws ServerBusyTimeoutException  {
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("removeParent");
            // parent is passed through unchanged, exactly as in addParent.
            mObject.removeParent(parent);
        } finally {
            _RemoteObject_exit("removeParent", _o);
        }

    }

    /**
     * getID.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double getID() throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("getID");
            // The id comes back as a double, the same type load and loadKeepOpen take as input.
            value = mObject.getID();
        } finally {
            _RemoteObject_exit("getID", _o);
        }

        return value;
    }

    /**
     * refresh.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double refresh() throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("refresh");
            value = mObject.refresh();
        } finally {
            _RemoteObject_exit("refresh", _o);
        }

        return value;
    }

    /**
     * refreshParents.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double refreshParents() throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("refreshParents");
            // No argument is needed; the delegate's double is returned as is.
            value = mObject.refreshParents();
        } finally {
            _RemoteObject_exit("refreshParents", _o);
        }

        return value;
    }

    /**
     * getModuser.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public String getModuser() throws ServerBusyTimeoutException  {
        // String getters default to null like the list getters, and a null from the delegate is
        // returned unchanged.
        String       value  = null;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("getModuser");
            value = mObject.getModuser();
        } finally {
            _RemoteObject_exit("getModuser", _o);
        }

        return value;
    }

    /**
     * submitLogEntry.
     *
     * @param  type
     * @param  text
     *
     * @exception ServerBusyTimeoutException
     */
    public void submitLogEntry(String type, String text) throws ServerBusyTimeoutException  {
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("submitLogEntry");
            // type and text are passed in that order, and neither is checked for null here.
            mObject.submitLogEntry(type, text);
        } finally {
            _RemoteObject_exit("submitLogEntry", _o);
        }

    }

    /**
     * saveValues.
     *
     * @param  mode
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double saveValues(double mode) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("saveValues");
            // mode is forwarded as a double, with no range check in this wrapper.
            value = mObject.saveValues(mode);
        } finally {
            _RemoteObject_exit("saveValues", _o);
        }

        return value;
    }

    /**
     * saveWithAuditLogFlag.
     *
     * @param  auditLogFlag
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double saveWithAuditLogFlag(double auditLogFlag) throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("saveWithAuditLogFlag");
            // The flag is forwarded as a double, not a boolean, so any encoding of it is the
            // delegate's concern.
            value = mObject.saveWithAuditLogFlag(auditLogFlag);
        } finally {
            _RemoteObject_exit("saveWithAuditLogFlag", _o);
        }

        return value;
    }

    /**
     * forceSave.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double forceSave() throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("forceSave");
            // No arguments; the result is the delegate's double, as with save.
            value = mObject.forceSave();
        } finally {
            _RemoteObject_exit("forceSave", _o);
        }

        return value;
    }

    /**
     * getDeleteFlag.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public String getDeleteFlag() throws ServerBusyTimeoutException  {
        String       value  = null;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("getDeleteFlag");
            value = mObject.getDeleteFlag();
        } finally {
            _RemoteObject_exit("getDeleteFlag", _o);
        }

        return value;
    }

    /**
     * getCreated.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public String getCreated() throws ServerBusyTimeoutException  {
        String       value  = null;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("getCreated");
            // The created, modified and deleted getters all return the delegate's String without
            // parsing or formatting it.
            value = mObject.getCreated();
        } finally {
            _RemoteObject_exit("getCreated", _o);
        }

        return value;
    }

    /**
     * getModified.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public String getModified() throws ServerBusyTimeoutException  {
        String       value  = null;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("getModified");
            value = mObject.getModified();
        } finally {
            _RemoteObject_exit("getModified", _o);
        }

        return value;
    }

    /**
     * getDeleted.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public String getDeleted() throws ServerBusyTimeoutException  {
        String       value  = null;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("getDeleted");
            value = mObject.getDeleted();
        } finally {
            _RemoteObject_exit("getDeleted", _o);
        }

        return value;
    }

    /**
     * getSasSupplied.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public String getSasSupplied() throws ServerBusyTimeoutException  {
        String       value  = null;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("getSasSupplied");
            value = mObject.getSasSupplied();
        } finally {
            _RemoteObject_exit("getSasSupplied", _o);
        }

        return value;
    }

    /**
     * setSasSupplied.
     *
     * @param  sasSupplied
     *
     * @exception ServerBusyTimeoutException
     */
    public void setSasSupplied(String sasSupplied) throws ServerBusyTimeoutException  {
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("setSasSupplied");
            // Setter wrappers pass the value through and return nothing; any validation rests with
            // the delegate.
            mObject.setSasSupplied(sasSupplied);
        } finally {
            _RemoteObject_exit("setSasSupplied", _o);
        }

    }

    /**
     * getUpdateCount.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double getUpdateCount() throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("getUpdateCount");
            // The count comes back as a double from the delegate, unchanged.
            value = mObject.getUpdateCount();
        } finally {
            _RemoteObject_exit("getUpdateCount", _o);
        }

        return value;
    }

    /**
     * getMasterId.
     *
     * @return
     *
     * @exception ServerBusyTimeoutException
     */
    public double getMasterId() throws ServerBusyTimeoutException  {
        double       value  = 0;
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("getMasterId");
            value = mObject.getMasterId();
        } finally {
            _RemoteObject_exit("getMasterId", _o);
        }

        return value;
    }

    /**
     * setMasterId.
     *
     * @param  masterId
     *
     * @exception ServerBusyTimeoutException
     */
    public void setMasterId(double masterId) throws ServerBusyTimeoutException  {
        Object       _o = null;
        try {
            _o = _RemoteObject_enter("setMasterId");
            // masterId is forwarded as the same double that getMasterId returns.
            mObject.setMasterId(masterId);
        } finally {
            _RemoteObject_exit("setMasterId", _o);
        }

    }

}
