/*
 * Client-side proxy that forwards the operations of a catalog tree root to a remote object held in
 * mObject and adapts results for local callers. A caller must first run _RemoteObject_getInstance
 * or _RemoteObject_newInstance, which let the base class obtain the remote reference and then cast
 * it into mObject; stop clears it again. Each forwarding method gets a handle from
 * _RemoteObject_enter with its own name, calls the remote method and hands the same name and
 * handle to _RemoteObject_exit in a finally block. Byte-array replies go through ByteArrayToHList,
 * and local proxy arguments are swapped for the remote objects they wrap. An IOException is not
 * thrown to the caller: it is rebuilt and passed to _RemoteObject_broadcast, and the method
 * returns null, 0 or nothing.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RemoteBaseClient;

/** 
 * Proxy class for IOMPEOPLECATALOGTREEROOT.
 * @see com.ralnoro.rmi.IOMBaseClient
 */
 public class _rprxIOMPEOPLECATALOGTREEROOT extends com.ralnoro.rmi.IOMBaseClient
    implements PEOPLECATALOGTREEROOTInterface,DelegationModelInterface {

    /** 
     * Internal object reference.
     */
    protected com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterface mObject;


    
    /**
     * Relinquish and set to null the references to external resources.
     */
    public void stop() {
        // Clears the typed remote reference before the base class releases its own resources.
        // Afterwards every forwarding method dereferences a null mObject and throws
        // NullPointerException until _RemoteObject_getInstance or _RemoteObject_newInstance runs
        // again.
        mObject = null;
        super.stop();
    }
	

	/**
	 * Cache for the remote interface's Class, filled lazily by _getDelegateInterfaceClass. Because
	 * it is static, all instances share a single lookup.
	 */
	static Class peopleCatalogTreeRootInterfaceClass;
	public Class _getDelegateInterfaceClass(){
		// Check-then-assign without a lock, so two threads making the first call together may both
		// call classForName, and each stores the result of the same lookup. A missing class shows
		// up as NoClassDefFoundError thrown from classForName, never as a null return.
		return peopleCatalogTreeRootInterfaceClass == null ? (peopleCatalogTreeRootInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterface")) : peopleCatalogTreeRootInterfaceClass;
	}
	/**
	 * The handle argument is ignored; this class keeps its remote reference only in mObject.
	 */
	public void _setRemoteHandle(java.lang.Object hdl){
	}


    
    /**
     * Only records identifying strings and a flag on the base class. mObject stays null here, so
     * no forwarding method may be called until an instance has been obtained.
     */
    public _rprxIOMPEOPLECATALOGTREEROOT() {
        _RemoteObject_setCatalog("SLMLIB.SLMENV.PEOPLECATALOGTREEROOT.CLASS");
        _RemoteObject_setName("PEOPLECATALOGTREEROOT");
        _RemoteObject_setReuseSingleDelegate(false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.PEOPLECATALOGTREEROOT");
    }

    /**
     * Synchronized on this proxy, so the base class call and the cast into mObject form one step
     * with respect to _RemoteObject_newInstance. The forwarding methods are not synchronized and
     * read whatever mObject holds at the moment they run.
     */
    public synchronized void _RemoteObject_getInstance()
        throws Exception{
        // The base call must come first because _RemoteObject_getObject returns what it stored. If
        // the base call throws, the exception propagates and mObject keeps its old value. If the
        // stored object is not of the remote interface type, the cast throws ClassCastException,
        // which also leaves mObject unchanged.
        super._RemoteObject_getInstance();
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterface) _RemoteObject_getObject();
    }

    public synchronized void _RemoteObject_newInstance()
        throws Exception{
        // Same sequence as _RemoteObject_getInstance; the two differ only in which base method
        // supplies the object that is then cast into mObject.
        super._RemoteObject_newInstance();
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterface) _RemoteObject_getObject();
    }
    
    /**
     * A fixed constant; nothing in this class derives it or checks it.
     */
    public int _RemoteObject_version() {
        return 12;
    }
    
	/**
	 * Static, lazily filled cache for the local delegate class, handled exactly like
	 * peopleCatalogTreeRootInterfaceClass, including the unlocked first lookup.
	 */
	static Class peopleCatalogTreeRootDelegateClass;
	public Class _getDelegateClass(){
		return peopleCatalogTreeRootDelegateClass == null ? (peopleCatalogTreeRootDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.PEOPLECATALOGTREEROOTDelegate")) : peopleCatalogTreeRootDelegateClass;
	}


    
    /**
     * Template for the list-returning methods below: the remote call yields serialized bytes, and
     * ByteArrayToHList turns them into an HListInterface for the caller.
     */
    public HListInterface getParent()
    {
        HListInterface returnValue = null;
        // Stays null if _RemoteObject_enter itself throws; the finally block then passes null to
        // _RemoteObject_exit.
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("getParent");
            byte[] returnBytes = mObject.getParent();
            // The conversion sits inside the try, so any IOException it raises is handled like one
            // from the remote call.
            returnValue = ByteArrayToHList(returnBytes);
        }
        catch (java.io.IOException ioe){
            // The original exception is not rethrown. A new IOException whose message is
            // ioe.toString() (the original class name plus its message) goes to
            // _RemoteObject_broadcast, and the original stack trace and cause are not attached.
            // Exceptions other than IOException are not caught and reach the caller.
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            // Returns the value still held, which is null because the failed step never assigned
            // it. The finally block still runs _RemoteObject_exit before the method actually
            // returns.
            return returnValue ;
        }
        finally {
            // Runs on success, on the handled IOException and on any unchecked exception, so each
            // _RemoteObject_enter is matched by an exit under the same method name.
            _RemoteObject_exit("getParent", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * The ID is sent to the remote side as the same double; the reply is converted as in
     * getParent, and the result is null on the IOException path.
     */
    public HListInterface load(double ID)
    {
        HListInterface returnValue = null;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("load");
            byte[] returnBytes = mObject.load(ID);
            returnValue = ByteArrayToHList(returnBytes);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("load", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Template for the double-returning methods. On a handled IOException the caller receives 0,
     * which cannot be told apart from a remote call that itself returned 0.
     */
    public double save()
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("save");
            // The remote return value is passed through untouched; no local interpretation of it
            // happens here.
            returnValue = mObject.save();
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("save", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Same flow as save, including 0 on the IOException path.
     */
    public double delete()
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("delete");
            returnValue = mObject.delete();
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("delete", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Returns the converted reply. On the IOException path it returns null, so callers must check
     * before use.
     */
    public HListInterface duplicate()
    {
        HListInterface returnValue = null;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("duplicate");
            byte[] returnBytes = mObject.duplicate();
            returnValue = ByteArrayToHList(returnBytes);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("duplicate", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * A null result can follow from the IOException path; apart from the broadcast, callers get no
     * other signal of failure.
     */
    public HListInterface getProviders()
    {
        HListInterface returnValue = null;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("getProviders");
            byte[] returnBytes = mObject.getProviders();
            returnValue = ByteArrayToHList(returnBytes);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("getProviders", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Template for methods that take an object argument: a local proxy is replaced by the remote
     * object it wraps, and anything else is passed as it is.
     */
    public double addProvider(java.lang.Object provider)
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("addProvider");
            Object corbaObject = provider;
            // Example: for another proxy p, p._RemoteObject_getObject() is sent. An
            // org.omg.CORBA.Object is sent unchanged. For null, instanceof is false and the null
            // cast succeeds, so null is sent. A String fails the cast with ClassCastException;
            // that exception is not caught here and propagates after the finally block calls
            // _RemoteObject_exit.
            if ( provider instanceof RemoteBaseClient )
	        corbaObject = ((RemoteBaseClient)provider)._RemoteObject_getObject();
            // The cast is the only type check on the argument before it reaches the remote call.
            returnValue = mObject.addProvider((org.omg.CORBA.Object)corbaObject);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("addProvider", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Converts its argument exactly as addProvider does, so the same proxy or raw remote object
     * can be passed to both.
     */
    public double removeProvider(java.lang.Object provider)
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("removeProvider");
            Object corbaObject = provider;
            if ( provider instanceof RemoteBaseClient )
	        corbaObject = ((RemoteBaseClient)provider)._RemoteObject_getObject();
            returnValue = mObject.removeProvider((org.omg.CORBA.Object)corbaObject);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("removeProvider", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Same list-returning pattern as getParent, with no arguments sent.
     */
    public HListInterface loadRoot()
    {
        HListInterface returnValue = null;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("loadRoot");
            byte[] returnBytes = mObject.loadRoot();
            returnValue = ByteArrayToHList(returnBytes);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("loadRoot", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Same conversion as getParent; null when the IOException path is taken.
     */
    public HListInterface getContacts()
    {
        HListInterface returnValue = null;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("getContacts");
            byte[] returnBytes = mObject.getContacts();
            returnValue = ByteArrayToHList(returnBytes);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("getContacts", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Same conversion as getParent; null when the IOException path is taken.
     */
    public HListInterface getCustomers()
    {
        HListInterface returnValue = null;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("getCustomers");
            byte[] returnBytes = mObject.getCustomers();
            returnValue = ByteArrayToHList(returnBytes);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("getCustomers", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Argument conversion as in addProvider; returns 0 on a handled IOException.
     */
    public double addContact(java.lang.Object contact)
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("addContact");
            Object corbaObject = contact;
            if ( contact instanceof RemoteBaseClient )
	        corbaObject = ((RemoteBaseClient)contact)._RemoteObject_getObject();
            returnValue = mObject.addContact((org.omg.CORBA.Object)corbaObject);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("addContact", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Argument conversion as in addProvider; returns 0 on a handled IOException.
     */
    public double addCustomer(java.lang.Object customer)
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("addCustomer");
            Object corbaObject = customer;
            if ( customer instanceof RemoteBaseClient )
	        corbaObject = ((RemoteBaseClient)customer)._RemoteObject_getObject();
            returnValue = mObject.addCustomer((org.omg.CORBA.Object)corbaObject);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("addCustomer", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Converts its argument like addCustomer, so a proxy given to one can be given to the other.
     */
    public double removeCustomer(java.lang.Object customer)
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("removeCustomer");
            Object corbaObject = customer;
            if ( customer instanceof RemoteBaseClient )
	        corbaObject = ((RemoteBaseClient)customer)._RemoteObject_getObject();
            returnValue = mObject.removeCustomer((org.omg.CORBA.Object)corbaObject);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("removeCustomer", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Converts its argument like addContact; returns 0 on a handled IOException.
     */
    public double removeContact(java.lang.Object contact)
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("removeContact");
            Object corbaObject = contact;
            if ( contact instanceof RemoteBaseClient )
	        corbaObject = ((RemoteBaseClient)contact)._RemoteObject_getObject();
            returnValue = mObject.removeContact((org.omg.CORBA.Object)corbaObject);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("removeContact", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Argument conversion as in addProvider. An argument that is neither a RemoteBaseClient nor an
     * org.omg.CORBA.Object fails the cast before any remote call.
     */
    public double addCustomerFolder(java.lang.Object customerFolder)
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("addCustomerFolder");
            Object corbaObject = customerFolder;
            if ( customerFolder instanceof RemoteBaseClient )
	        corbaObject = ((RemoteBaseClient)customerFolder)._RemoteObject_getObject();
            returnValue = mObject.addCustomerFolder((org.omg.CORBA.Object)corbaObject);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("addCustomerFolder", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Argument conversion as in addProvider; returns 0 on a handled IOException.
     */
    public double addProviderFolder(java.lang.Object providerFolder)
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("addProviderFolder");
            Object corbaObject = providerFolder;
            if ( providerFolder instanceof RemoteBaseClient )
	        corbaObject = ((RemoteBaseClient)providerFolder)._RemoteObject_getObject();
            returnValue = mObject.addProviderFolder((org.omg.CORBA.Object)corbaObject);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("addProviderFolder", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Argument conversion as in addProvider; returns 0 on a handled IOException.
     */
    public double addContactFolder(java.lang.Object contactFolder)
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("addContactFolder");
            Object corbaObject = contactFolder;
            if ( contactFolder instanceof RemoteBaseClient )
	        corbaObject = ((RemoteBaseClient)contactFolder)._RemoteObject_getObject();
            returnValue = mObject.addContactFolder((org.omg.CORBA.Object)corbaObject);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("addContactFolder", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * List reply converted as in getParent; null on the IOException path.
     */
    public HListInterface getCustomerFolders()
    {
        HListInterface returnValue = null;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("getCustomerFolders");
            byte[] returnBytes = mObject.getCustomerFolders();
            returnValue = ByteArrayToHList(returnBytes);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("getCustomerFolders", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * List reply converted as in getParent; null on the IOException path.
     */
    public HListInterface getProviderFolders()
    {
        HListInterface returnValue = null;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("getProviderFolders");
            byte[] returnBytes = mObject.getProviderFolders();
            returnValue = ByteArrayToHList(returnBytes);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("getProviderFolders", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * List reply converted as in getParent; null on the IOException path.
     */
    public HListInterface getContactFolders()
    {
        HListInterface returnValue = null;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("getContactFolders");
            byte[] returnBytes = mObject.getContactFolders();
            returnValue = ByteArrayToHList(returnBytes);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("getContactFolders", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Converts its argument like addCustomerFolder; returns 0 on a handled IOException.
     */
    public double removeCustomerFolder(java.lang.Object customerFolder)
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("removeCustomerFolder");
            Object corbaObject = customerFolder;
            if ( customerFolder instanceof RemoteBaseClient )
	        corbaObject = ((RemoteBaseClient)customerFolder)._RemoteObject_getObject();
            returnValue = mObject.removeCustomerFolder((org.omg.CORBA.Object)corbaObject);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("removeCustomerFolder", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Converts its argument like addProviderFolder; returns 0 on a handled IOException.
     */
    public double removeProviderFolder(java.lang.Object providerFolder)
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("removeProviderFolder");
            Object corbaObject = providerFolder;
            if ( providerFolder instanceof RemoteBaseClient )
	        corbaObject = ((RemoteBaseClient)providerFolder)._RemoteObject_getObject();
            returnValue = mObject.removeProviderFolder((org.omg.CORBA.Object)corbaObject);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("removeProviderFolder", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Converts its argument like addContactFolder; returns 0 on a handled IOException.
     */
    public double removeContactFolder(java.lang.Object contactFolder)
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("removeContactFolder");
            Object corbaObject = contactFolder;
            if ( contactFolder instanceof RemoteBaseClient )
	        corbaObject = ((RemoteBaseClient)contactFolder)._RemoteObject_getObject();
            returnValue = mObject.removeContactFolder((org.omg.CORBA.Object)corbaObject);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("removeContactFolder", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Both doubles are forwarded unchanged. Unlike load, the reply is a plain double rather than a
     * converted list, and 0 is also what a handled IOException yields.
     */
    public double loadKeepOpen(double ID, double retry)
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("loadKeepOpen");
            returnValue = mObject.loadKeepOpen(ID, retry);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("loadKeepOpen", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Template for void methods: the catch path simply returns, so apart from the broadcast a
     * caller sees no sign of an IOException.
     */
    public void addParent(java.lang.Object parentObject)
    {
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("addParent");
            Object corbaObject = parentObject;
            if ( parentObject instanceof RemoteBaseClient )
	        corbaObject = ((RemoteBaseClient)parentObject)._RemoteObject_getObject();
            // The argument is converted as in addProvider before the remote call.
            mObject.addParent((org.omg.CORBA.Object)corbaObject);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return ;
        }
        finally {
            _RemoteObject_exit("addParent", _handle);
        }
    }

    
    
    /**
     * Converts its argument like addParent, so the same object passed there can be passed here.
     */
    public void removeParent(java.lang.Object parentObject)
    {
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("removeParent");
            Object corbaObject = parentObject;
            if ( parentObject instanceof RemoteBaseClient )
	        corbaObject = ((RemoteBaseClient)parentObject)._RemoteObject_getObject();
            mObject.removeParent((org.omg.CORBA.Object)corbaObject);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return ;
        }
        finally {
            _RemoteObject_exit("removeParent", _handle);
        }
    }

    
    
    /**
     * 0 is returned both for a remote value of 0 and for the IOException path.
     */
    public double getID()
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("getID");
            returnValue = mObject.getID();
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("getID", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * The remote return value is passed through; 0 on the IOException path.
     */
    public double refresh()
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("refresh");
            returnValue = mObject.refresh();
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("refresh", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Same flow as refresh; 0 on the IOException path.
     */
    public double refreshParents()
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("refreshParents");
            returnValue = mObject.refreshParents();
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("refreshParents", _handle);
        }
        return returnValue;
    }

        
    /**
     * Template for String-returning methods: the remote value is returned as is, and null is
     * returned when the IOException path is taken.
     */
    public java.lang.String getModuser()
    {
        java.lang.String returnValue = null;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("getModuser");
            returnValue = (java.lang.String)mObject.getModuser();
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("getModuser", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Both strings, null included, are passed to the remote call unchanged; the method returns
     * nothing, even on the IOException path.
     */
    public void submitLogEntry(java.lang.String type, java.lang.String text)
    {
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("submitLogEntry");
            mObject.submitLogEntry(type, text);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return ;
        }
        finally {
            _RemoteObject_exit("submitLogEntry", _handle);
        }
    }

    
    
    /**
     * The flag travels as a double, forwarded unchanged; 0 on the IOException path.
     */
    public double saveValues(double trueFalse)
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("saveValues");
            returnValue = mObject.saveValues(trueFalse);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("saveValues", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * The flag travels as a double, forwarded unchanged; 0 on the IOException path.
     */
    public double saveWithAuditLogFlag(double trueFalse)
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("saveWithAuditLogFlag");
            returnValue = mObject.saveWithAuditLogFlag(trueFalse);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("saveWithAuditLogFlag", _handle);
        }
        return returnValue;
    }

    
    
    /**
     * Same flow as save; 0 on the IOException path.
     */
    public double forceSave()
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("forceSave");
            returnValue = mObject.forceSave();
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("forceSave", _handle);
        }
        return returnValue;
    }

        
    /**
     * Remote string returned as is; null on the IOException path.
     */
    public java.lang.String getDeleteFlag()
    {
        java.lang.String returnValue = null;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("getDeleteFlag");
            returnValue = (java.lang.String)mObject.getDeleteFlag();
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("getDeleteFlag", _handle);
        }
        return returnValue;
    }

        
    /**
     * Remote string returned as is; null on the IOException path.
     */
    public java.lang.String getCreated()
    {
        java.lang.String returnValue = null;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("getCreated");
            returnValue = (java.lang.String)mObject.getCreated();
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("getCreated", _handle);
        }
        return returnValue;
    }

        
    /**
     * Remote string returned as is; null on the IOException path.
     */
    public java.lang.String getModified()
    {
        java.lang.String returnValue = null;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("getModified");
            returnValue = (java.lang.String)mObject.getModified();
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("getModified", _handle);
        }
        return returnValue;
    }

        
    /**
     * Remote string returned as is; null on the IOException path.
     */
    public java.lang.String getDeleted()
    {
        java.lang.String returnValue = null;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("getDeleted");
            returnValue = (java.lang.String)mObject.getDeleted();
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("getDeleted", _handle);
        }
        return returnValue;
    }

        
    /**
     * Remote string returned as is; null on the IOException path.
     */
    public java.lang.String getSasSupplied()
    {
        java.lang.String returnValue = null;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("getSasSupplied");
            returnValue = (java.lang.String)mObject.getSasSupplied();
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("getSasSupplied", _handle);
        }
        return returnValue;
    }

    
    /**
     * The value, null included, is forwarded unchanged; nothing is returned even if the call fails
     * with an IOException.
     */
    public void setSasSupplied(java.lang.String setVal)
    {
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("setSasSupplied");
            mObject.setSasSupplied(setVal);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return ;
        }
        finally {
            _RemoteObject_exit("setSasSupplied", _handle);
        }
    }

        
    /**
     * 0 is returned both for a remote count of 0 and for the IOException path.
     */
    public double getUpdateCount()
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("getUpdateCount");
            returnValue = mObject.getUpdateCount();
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("getUpdateCount", _handle);
        }
        return returnValue;
    }

        
    /**
     * 0 is returned both for a remote value of 0 and for the IOException path.
     */
    public double getMasterId()
    {
        double returnValue = 0;
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("getMasterId");
            returnValue = mObject.getMasterId();
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return returnValue ;
        }
        finally {
            _RemoteObject_exit("getMasterId", _handle);
        }
        return returnValue;
    }

    
    /**
     * The double is forwarded unchanged; a failed call returns silently after the broadcast.
     */
    public void setMasterId(double setVal)
    {
        Object _handle = null;
        try {
            _handle = _RemoteObject_enter("setMasterId");
            mObject.setMasterId(setVal);
        }
        catch (java.io.IOException ioe){
            _RemoteObject_broadcast(new java.io.IOException(ioe.toString()));
            return ;
        }
        finally {
            _RemoteObject_exit("setMasterId", _handle);
        }
    }

    
	/**
	 * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, keeping
	 * only its message. This lets the lazy getters call it inside a conditional expression without
	 * a throws clause.
	 */
	static Class classForName (String className) {

	    try {
	        return Class.forName(className);
			}
	    catch (ClassNotFoundException e) {
	        throw new NoClassDefFoundError (e.getMessage ());
			}
		
		}
    
}
