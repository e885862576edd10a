/*
 * Client-side proxy that forwards each catalog tree root operation to a CORBA delegate cached in
 * mObject. The constructor only registers names with the inherited base client.
 * _RemoteObject_getInstance or _RemoteObject_newInstance must run before any business method,
 * because they are what fill mObject, and stop empties it again. Each business method brackets its
 * remote call with _RemoteObject_enter and _RemoteObject_exit. It turns byte-array results into
 * HListInterface lists, unwraps RemoteBaseClient arguments to their underlying objects, and
 * reports an IOException through _RemoteObject_broadcast, returning a default value instead of
 * throwing.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

/**
 * Extends IOMBaseClient, from which the _RemoteObject_* lifecycle, enter/exit/broadcast and
 * ByteArrayToHList helpers used throughout are inherited. The class itself holds only the typed
 * delegate reference and two lazily resolved Class objects.
 */
public class _rprxIOMSERVICECATALOGTREEROOT extends IOMBaseClient
    implements SERVICECATALOGTREEROOTInterface, DelegationModelInterface
{
    /**
     * Access to the delegate object.
     */
    protected com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot.SERVICECATALOGTREEROOTInterface mObject;

    /**
     * Static, so one cache is shared by all proxy instances; it stays null until the first
     * _getDelegateInterfaceClass call resolves it.
     */
    static Class corbaInterfaceClass;
    /**
     * Resolves the CORBA delegate interface by name on first use and returns the cached Class
     * afterwards. The null check and assignment are not synchronized, so concurrent first calls
     * may each run classForName before one assignment remains. A missing class surfaces as
     * NoClassDefFoundError from classForName.
     */
    public Class _getDelegateInterfaceClass() {
        return (corbaInterfaceClass == null) ? (corbaInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot.SERVICECATALOGTREEROOTInterface")) : corbaInterfaceClass;
    }

    /**
     * Set the handle to the Remote object.
     *
     * @param oRemote java.lang.Object Local instance of the delegate
     */
    public void _setRemoteHandle(Object oRemote) {
    }

    /**
     * Records only naming data with the base client and obtains no delegate, so mObject is still
     * null when the constructor returns.
     */
    public _rprxIOMSERVICECATALOGTREEROOT() {
        super();
        _RemoteObject_setCatalog("SLMLIB.SLMENV.SERVICECATALOGTREEROOT.CLASS");
        _RemoteObject_setName("SERVICECATALOGTREEROOT");
        // false is handed to the inherited reuse-single-delegate setting; what that value changes
        // is decided by the base client, not here.
        _RemoteObject_setReuseSingleDelegate( false);
        // The local name is this package's SERVICECATALOGTREEROOT class, which differs from both
        // class names resolved by _getDelegateClass and _getDelegateInterfaceClass.
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SERVICECATALOGTREEROOT");
    }
    /** Access to the shared instance of delegate.
     */
    public synchronized void _RemoteObject_getInstance() throws Exception {
        // The superclass call must come first, since _RemoteObject_getObject on the next line
        // reads the object it sets up. The method is synchronized on this proxy, as is
        // _RemoteObject_newInstance, so the two cannot interleave their refresh of mObject. The
        // business methods below read mObject without taking this lock.
        super._RemoteObject_getInstance();
        // Caches the delegate typed as the CORBA interface so each proxy method can call it
        // directly. If the object is not of that interface type, a ClassCastException leaves this
        // method and mObject keeps its previous value.
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot.SERVICECATALOGTREEROOTInterface) _RemoteObject_getObject();
    }
    public synchronized void _RemoteObject_newInstance() throws Exception {
        // Same two-step order as _RemoteObject_getInstance, with the inherited newInstance step in
        // place of getInstance; mObject is reassigned from _RemoteObject_getObject afterwards.
        super._RemoteObject_newInstance();
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot.SERVICECATALOGTREEROOTInterface) _RemoteObject_getObject();
    }
    /**
     * Returns a constant; nothing in this class reads it.
     */
    public int _RemoteObject_version() { return 12; }
    /** Clean up any local references.
     */
    public void stop() {
        // mObject is cleared before super.stop, so the reference is dropped even if the inherited
        // stop throws. After this, any business method throws NullPointerException on mObject
        // until one of the instance methods runs again.
        mObject = null;
        super.stop();
    }
    /**
     * Static cache for the delegate implementation class, filled lazily by _getDelegateClass and
     * shared by all instances.
     */
    static Class delegateClass;
    /**
     * Same lazy, unsynchronized lookup as _getDelegateInterfaceClass, but for the delegate
     * implementation class name.
     */
    public Class _getDelegateClass() {
        return (delegateClass == null) ? (delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.SERVICECATALOGTREEROOTDelegate")) : delegateClass;
    }

    /**
     * Pattern shared by the business methods that follow: take an entry token, call the delegate,
     * convert or copy the result, and always pass the token back to exit. Only IOException is
     * caught. Any other exception, including NullPointerException when mObject was never set,
     * propagates after exit runs.
     */
    public HListInterface getParent() {
        // Stays null when an IOException is caught, so a null return means either the delegate
        // returned nothing convertible or the call failed and was broadcast.
        HListInterface value = null;
        Object entry = null;
        try {
            // The string must equal the one passed to _RemoteObject_exit in the finally block, so
            // both hooks see the same method name.
            entry = _RemoteObject_enter( "getParent");
            byte[] returnByteArray = mObject.getParent();
            // The delegate returns a serialized list as bytes; the inherited ByteArrayToHList
            // rebuilds it as an HListInterface.
            HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch ( IOException e ) {
            // A new IOException is built from e.toString() alone, so the original is not attached
            // as its cause. For IOException("x") the broadcast message is "java.io.IOException:
            // x", and getParent then returns null rather than throwing.
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            // Runs on success, IOException and unchecked failures alike. entry is still null if
            // _RemoteObject_enter itself threw before returning.
            _RemoteObject_exit( "getParent", entry );
        }
        return value;
    }

    /**
     * Forwards id unchanged to the delegate and returns the decoded list, or null after a
     * broadcast IOException.
     */
    public HListInterface load(double id)  {
        HListInterface value = null;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "load");
            byte[] returnByteArray = mObject.load(id);
            HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "load", entry );
        }
        return value;
    }

    /**
     * Returns the delegate's double result. On IOException it returns the initial 0, so a caller
     * cannot tell a broadcast failure from a genuine 0.0 result.
     */
    public double save()  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "save");
            value = mObject.save();
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "save", entry );
        }
        return value;
    }

    /**
     * Same shape as save: the delegate's double, or 0 after a broadcast IOException.
     */
    public double delete()  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "delete");
            value = mObject.delete();
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "delete", entry );
        }
        return value;
    }

    /**
     * The delegate hands back bytes that are decoded into an HListInterface; the result is null
     * when the call fails with IOException.
     */
    public HListInterface duplicate()  {
        HListInterface value = null;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "duplicate");
            byte[] returnByteArray = mObject.duplicate();
            HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "duplicate", entry );
        }
        return value;
    }

    /**
     * Takes no id, unlike load; the decoded list comes straight from the delegate's loadRoot, or
     * null on a broadcast failure.
     */
    public HListInterface loadRoot()  {
        HListInterface value = null;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "loadRoot");
            byte[] returnByteArray = mObject.loadRoot();
            HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "loadRoot", entry );
        }
        return value;
    }

    /**
     * Decodes the delegate's byte result into a list; null means a broadcast IOException or a null
     * conversion result.
     */
    public HListInterface getServices()  {
        HListInterface value = null;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "getServices");
            byte[] returnByteArray = mObject.getServices();
            HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "getServices", entry );
        }
        return value;
    }

    /**
     * Same byte-to-list decoding as getServices, applied to the delegate's component result.
     */
    public HListInterface getComponents()  {
        HListInterface value = null;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "getComponents");
            byte[] returnByteArray = mObject.getComponents();
            HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "getComponents", entry );
        }
        return value;
    }

    /**
     * Byte result decoded with ByteArrayToHList; null on IOException.
     */
    public HListInterface getServiceFolders()  {
        HListInterface value = null;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "getServiceFolders");
            byte[] returnByteArray = mObject.getServiceFolders();
            HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "getServiceFolders", entry );
        }
        return value;
    }

    /**
     * Byte result decoded with ByteArrayToHList; null on IOException.
     */
    public HListInterface getComponentFolders()  {
        HListInterface value = null;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "getComponentFolders");
            byte[] returnByteArray = mObject.getComponentFolders();
            HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "getComponentFolders", entry );
        }
        return value;
    }

    /**
     * Pattern for the methods taking an Object argument: unwrap a client proxy, cast to a CORBA
     * object, forward it, and return the delegate's double, or 0 on IOException.
     */
    public double addService(Object service)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "addService");
            Object p1Object = service;
           // A RemoteBaseClient proxy is replaced by its underlying remote object, so the delegate
           // receives the CORBA reference instead of this client-side wrapper. A null argument
           // fails instanceof and is passed on as null.
           if (service instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) service)._RemoteObject_getObject();
            // An argument that is neither a RemoteBaseClient nor an org.omg.CORBA.Object throws
            // ClassCastException here. That exception is not caught, so it leaves the method after
            // exit has run.
            value = mObject.addService((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "addService", entry );
        }
        return value;
    }

    /**
     * Unwraps a RemoteBaseClient component before the CORBA cast; other non-CORBA arguments throw
     * ClassCastException.
     */
    public double addComponent(Object component)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "addComponent");
            Object p1Object = component;
           if (component instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) component)._RemoteObject_getObject();
            value = mObject.addComponent((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "addComponent", entry );
        }
        return value;
    }

    /**
     * Same unwrap-then-cast rule as addService; returns 0 when the call fails with IOException.
     */
    public double addServiceFolder(Object serviceFolder)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "addServiceFolder");
            Object p1Object = serviceFolder;
           if (serviceFolder instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) serviceFolder)._RemoteObject_getObject();
            value = mObject.addServiceFolder((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "addServiceFolder", entry );
        }
        return value;
    }

    /**
     * Same unwrap-then-cast rule as addService; returns 0 when the call fails with IOException.
     */
    public double addComponentFolder(Object componentFolder)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "addComponentFolder");
            Object p1Object = componentFolder;
           if (componentFolder instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) componentFolder)._RemoteObject_getObject();
            value = mObject.addComponentFolder((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "addComponentFolder", entry );
        }
        return value;
    }

    /**
     * Proxies are unwrapped before forwarding, so removal is requested with the underlying remote
     * object rather than its wrapper.
     */
    public double removeComponent(Object component)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "removeComponent");
            Object p1Object = component;
           if (component instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) component)._RemoteObject_getObject();
            value = mObject.removeComponent((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "removeComponent", entry );
        }
        return value;
    }

    /**
     * Same unwrap rule as removeComponent; returns 0 after a broadcast IOException.
     */
    public double removeService(Object service)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "removeService");
            Object p1Object = service;
           if (service instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) service)._RemoteObject_getObject();
            value = mObject.removeService((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "removeService", entry );
        }
        return value;
    }

    /**
     * Same unwrap rule as removeComponent; returns 0 after a broadcast IOException.
     */
    public double removeServiceFolder(Object serviceFolder)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "removeServiceFolder");
            Object p1Object = serviceFolder;
           if (serviceFolder instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) serviceFolder)._RemoteObject_getObject();
            value = mObject.removeServiceFolder((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "removeServiceFolder", entry );
        }
        return value;
    }

    /**
     * Same unwrap rule as removeComponent; returns 0 after a broadcast IOException.
     */
    public double removeComponentFolder(Object componentFolder)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "removeComponentFolder");
            Object p1Object = componentFolder;
           if (componentFolder instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) componentFolder)._RemoteObject_getObject();
            value = mObject.removeComponentFolder((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "removeComponentFolder", entry );
        }
        return value;
    }

    /**
     * Decodes the delegate's byte result into a list, or returns null after a broadcast
     * IOException.
     */
    public HListInterface getAgreements()  {
        HListInterface value = null;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "getAgreements");
            byte[] returnByteArray = mObject.getAgreements();
            HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "getAgreements", entry );
        }
        return value;
    }

    /**
     * Decodes the delegate's byte result into a list, or returns null after a broadcast
     * IOException.
     */
    public HListInterface getAgreementFolders()  {
        HListInterface value = null;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "getAgreementFolders");
            byte[] returnByteArray = mObject.getAgreementFolders();
            HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "getAgreementFolders", entry );
        }
        return value;
    }

    /**
     * Unwraps a RemoteBaseClient agreement before the CORBA cast and returns the delegate's
     * double, or 0 on IOException.
     */
    public double addAgreement(Object agreement)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "addAgreement");
            Object p1Object = agreement;
           if (agreement instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) agreement)._RemoteObject_getObject();
            value = mObject.addAgreement((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "addAgreement", entry );
        }
        return value;
    }

    /**
     * Same unwrap-then-cast handling as addAgreement.
     */
    public double addAgreementFolder(Object agreementFolder)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "addAgreementFolder");
            Object p1Object = agreementFolder;
           if (agreementFolder instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) agreementFolder)._RemoteObject_getObject();
            value = mObject.addAgreementFolder((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "addAgreementFolder", entry );
        }
        return value;
    }

    /**
     * Same unwrap-then-cast handling as addAgreement.
     */
    public double removeAgreement(Object agreement)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "removeAgreement");
            Object p1Object = agreement;
           if (agreement instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) agreement)._RemoteObject_getObject();
            value = mObject.removeAgreement((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "removeAgreement", entry );
        }
        return value;
    }

    /**
     * Same unwrap-then-cast handling as addAgreement.
     */
    public double removeAgreementFolder(Object agreementFolder)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "removeAgreementFolder");
            Object p1Object = agreementFolder;
           if (agreementFolder instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) agreementFolder)._RemoteObject_getObject();
            value = mObject.removeAgreementFolder((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "removeAgreementFolder", entry );
        }
        return value;
    }

    /**
     * Byte result decoded with ByteArrayToHList; null on IOException.
     */
    public HListInterface getRangeSets()  {
        HListInterface value = null;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "getRangeSets");
            byte[] returnByteArray = mObject.getRangeSets();
            HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "getRangeSets", entry );
        }
        return value;
    }

    /**
     * Byte result decoded with ByteArrayToHList; null on IOException.
     */
    public HListInterface getRangeSetFolders()  {
        HListInterface value = null;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "getRangeSetFolders");
            byte[] returnByteArray = mObject.getRangeSetFolders();
            HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "getRangeSetFolders", entry );
        }
        return value;
    }

    /**
     * Unwraps a RemoteBaseClient range set before the CORBA cast and returns 0 when the call fails
     * with IOException.
     */
    public double addRangeSet(Object rangeSet)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "addRangeSet");
            Object p1Object = rangeSet;
           if (rangeSet instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) rangeSet)._RemoteObject_getObject();
            value = mObject.addRangeSet((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "addRangeSet", entry );
        }
        return value;
    }

    /**
     * Same unwrap-then-cast handling as addRangeSet.
     */
    public double addRangeSetFolder(Object rangeSetFolder)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "addRangeSetFolder");
            Object p1Object = rangeSetFolder;
           if (rangeSetFolder instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) rangeSetFolder)._RemoteObject_getObject();
            value = mObject.addRangeSetFolder((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "addRangeSetFolder", entry );
        }
        return value;
    }

    /**
     * Same unwrap-then-cast handling as addRangeSet.
     */
    public double removeRangeSet(Object rangeSet)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "removeRangeSet");
            Object p1Object = rangeSet;
           if (rangeSet instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) rangeSet)._RemoteObject_getObject();
            value = mObject.removeRangeSet((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "removeRangeSet", entry );
        }
        return value;
    }

    /**
     * Same unwrap-then-cast handling as addRangeSet.
     */
    public double removeRangeSetFolder(Object rangeSetFolder)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "removeRangeSetFolder");
            Object p1Object = rangeSetFolder;
           if (rangeSetFolder instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) rangeSetFolder)._RemoteObject_getObject();
            value = mObject.removeRangeSetFolder((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "removeRangeSetFolder", entry );
        }
        return value;
    }

    /**
     * Unlike load, this returns a double rather than a decoded list. Both arguments are forwarded
     * unchanged, and the result is 0 after a broadcast IOException.
     */
    public double loadKeepOpen(double id, double keepOpen)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "loadKeepOpen");
            value = mObject.loadKeepOpen(id, keepOpen);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "loadKeepOpen", entry );
        }
        return value;
    }

    /**
     * No return value, so a caught IOException is visible only through the broadcast. The same
     * unwrap-then-cast rule applies to parent.
     */
    public void addParent(Object parent)  {
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "addParent");
            Object p1Object = parent;
           if (parent instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) parent)._RemoteObject_getObject();
            mObject.addParent((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "addParent", entry );
        }
    }

    /**
     * Mirrors addParent: the proxy is unwrapped, the cast may throw ClassCastException, and
     * IOException is only broadcast.
     */
    public void removeParent(Object parent)  {
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "removeParent");
            Object p1Object = parent;
           if (parent instanceof RemoteBaseClient)  p1Object = ((RemoteBaseClient) parent)._RemoteObject_getObject();
            mObject.removeParent((org.omg.CORBA.Object) p1Object);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "removeParent", entry );
        }
    }

    /**
     * Reads the id from the delegate on each call, with no local caching. It returns 0 after a
     * broadcast IOException.
     */
    public double getID()  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "getID");
            value = mObject.getID();
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "getID", entry );
        }
        return value;
    }

    /**
     * Returns the delegate's double result, or 0 when the call fails with IOException.
     */
    public double refresh()  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "refresh");
            value = mObject.refresh();
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "refresh", entry );
        }
        return value;
    }

    /**
     * Returns the delegate's double result, or 0 when the call fails with IOException.
     */
    public double refreshParents()  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "refreshParents");
            value = mObject.refreshParents();
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "refreshParents", entry );
        }
        return value;
    }

    /**
     * Pattern for String getters: value starts as null, so a failed call returns null instead of
     * throwing.
     */
    public String getModuser()  {
        String value = null;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "getModuser");
            value = mObject.getModuser();
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "getModuser", entry );
        }
        return value;
    }

    /**
     * Both strings are forwarded unchanged. Because the method returns nothing, a failure is
     * reported only through _RemoteObject_broadcast.
     */
    public void submitLogEntry(String logType, String message)  {
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "submitLogEntry");
            mObject.submitLogEntry(logType, message);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "submitLogEntry", entry );
        }
    }

    /**
     * flag is forwarded unchanged; the result is the delegate's double, or 0 after a broadcast
     * IOException.
     */
    public double saveValues(double flag)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "saveValues");
            value = mObject.saveValues(flag);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "saveValues", entry );
        }
        return value;
    }

    /**
     * auditLogFlag is forwarded unchanged; the result is the delegate's double, or 0 after a
     * broadcast IOException.
     */
    public double saveWithAuditLogFlag(double auditLogFlag)  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "saveWithAuditLogFlag");
            value = mObject.saveWithAuditLogFlag(auditLogFlag);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "saveWithAuditLogFlag", entry );
        }
        return value;
    }

    /**
     * Returns the delegate's double result, or 0 after a broadcast IOException.
     */
    public double forceSave()  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "forceSave");
            value = mObject.forceSave();
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "forceSave", entry );
        }
        return value;
    }

    /**
     * Read remotely on each call; returns null when the call fails with IOException.
     */
    public String getDeleteFlag()  {
        String value = null;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "getDeleteFlag");
            value = mObject.getDeleteFlag();
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "getDeleteFlag", entry );
        }
        return value;
    }

    /**
     * Read remotely on each call; returns null when the call fails with IOException.
     */
    public String getCreated()  {
        String value = null;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "getCreated");
            value = mObject.getCreated();
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "getCreated", entry );
        }
        return value;
    }

    /**
     * Read remotely on each call; returns null when the call fails with IOException.
     */
    public String getModified()  {
        String value = null;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "getModified");
            value = mObject.getModified();
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "getModified", entry );
        }
        return value;
    }

    /**
     * Read remotely on each call; returns null when the call fails with IOException.
     */
    public String getDeleted()  {
        String value = null;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "getDeleted");
            value = mObject.getDeleted();
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "getDeleted", entry );
        }
        return value;
    }

    /**
     * Read remotely on each call; returns null when the call fails with IOException.
     */
    public String getSasSupplied()  {
        String value = null;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "getSasSupplied");
            value = mObject.getSasSupplied();
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "getSasSupplied", entry );
        }
        return value;
    }

    /**
     * The value is passed to the delegate as is, with no local copy kept, so the next
     * getSasSupplied reads it back remotely.
     */
    public void setSasSupplied(String sasSupplied)  {
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "setSasSupplied");
            mObject.setSasSupplied(sasSupplied);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "setSasSupplied", entry );
        }
    }

    /**
     * Read remotely on each call; returns 0 after a broadcast IOException.
     */
    public double getUpdateCount()  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "getUpdateCount");
            value = mObject.getUpdateCount();
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "getUpdateCount", entry );
        }
        return value;
    }

    /**
     * Read remotely on each call; returns 0 after a broadcast IOException.
     */
    public double getMasterId()  {
        double value = 0;
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "getMasterId");
            value = mObject.getMasterId();
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "getMasterId", entry );
        }
        return value;
    }

    /**
     * masterId goes straight to the delegate. A failure is only broadcast, so a later getMasterId
     * is the way to see what was stored.
     */
    public void setMasterId(double masterId)  {
        Object entry = null;
        try {
            entry = _RemoteObject_enter( "setMasterId");
            mObject.setMasterId(masterId);
        } catch ( IOException e ) {
            _RemoteObject_broadcast( new IOException( e.toString() ) );
        } finally {
            _RemoteObject_exit( "setMasterId", entry );
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, carrying only the
     * message, so the conditional expressions in the two class getters can call it without a try
     * block.
     */
    static Class classForName(String name) {
        try{return Class.forName(name);
        }catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());}
    }
}
