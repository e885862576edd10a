/*
 * Serves an object that implements the folder Operations interface without subclassing the POA
 * base. The inherited invoke decodes each request and calls the tie's methods, and each of those
 * forwards the call unchanged to the current delegate. _default_POA prefers the POA given at
 * construction and otherwise falls back to the inherited default. The delegate can be replaced at
 * any time, and each later request goes to whichever delegate is set at that moment.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.connectionfolder;

import org.omg.PortableServer.POA;

public class CONNECTIONFOLDERInterfacePOATie
        extends CONNECTIONFOLDERInterfacePOA {

    /**
     * With only a delegate, _poa stays null, so _default_POA falls back to the superclass default.
     */
    public CONNECTIONFOLDERInterfacePOATie(CONNECTIONFOLDERInterfaceOperations _delegate) {
        this._delegate = _delegate;
    }

    /**
     * Supplying a POA here makes _default_POA return it, which also affects where _this()
     * activates the servant.
     */
    public CONNECTIONFOLDERInterfacePOATie(CONNECTIONFOLDERInterfaceOperations _delegate, POA _poa) {
        this._delegate = _delegate;
        this._poa = _poa;
    }

    public CONNECTIONFOLDERInterfaceOperations _delegate() {
        return _delegate;
    }

    /**
     * Replacing the delegate redirects all later requests. If it is set to null, the next
     * forwarded call throws a NullPointerException.
     */
    public void _delegate(CONNECTIONFOLDERInterfaceOperations _delegate) {
        this._delegate = _delegate;
    }

    /**
     * Returns the POA given at construction when there is one; otherwise the superclass choice
     * applies.
     */
    public POA _default_POA() {
        if (_poa != null)
            return _poa;
        else
            return super._default_POA();
    }

    /**
     * Each operation from here down passes its arguments straight to the delegate and returns the
     * delegate's value unchanged. Any runtime exception from the delegate propagates back through
     * invoke.
     */
    public byte[] getItems() {
        return _delegate.getItems();
    }


    public byte[] getSubfolders() {
        return _delegate.getSubfolders();
    }


    public double addItem(org.omg.CORBA.Object item) {
        return _delegate.addItem(item);
    }


    public double addSubfolder(org.omg.CORBA.Object folder) {
        return _delegate.addSubfolder(folder);
    }


    public double removeItem(org.omg.CORBA.Object item) {
        return _delegate.removeItem(item);
    }


    public double removeSubfolder(org.omg.CORBA.Object folder) {
        return _delegate.removeSubfolder(folder);
    }


    public double delete() {
        return _delegate.delete();
    }


    public byte[] duplicate() {
        return _delegate.duplicate();
    }


    public double saveValues(double dsid) {
        return _delegate.saveValues(dsid);
    }


    public String getName() {
        return _delegate.getName();
    }


    /**
     * Void operations forward the same way but have no return value, so invoke sends no result.
     */
    public void setName(String inName) {
        _delegate.setName(inName);
    }


    public String getNotes() {
        return _delegate.getNotes();
    }


    public void setNotes(String innotes) {
        _delegate.setNotes(innotes);
    }


    /**
     * Both strings are forwarded in the same order they were received.
     */
    public void submitLogEntry(String inAction, String inDescription) {
        _delegate.submitLogEntry(inAction, inDescription);
    }


    public byte[] list() {
        return _delegate.list();
    }


    public byte[] getURLs() {
        return _delegate.getURLs();
    }


    public double addURL(org.omg.CORBA.Object inURL) {
        return _delegate.addURL(inURL);
    }

    public double removeURL(org.omg.CORBA.Object inURL) {
        return _delegate.removeURL(inURL);
    }

    public double clearURLs() {
        return _delegate.clearURLs();
    }

    public byte[] load(double idx) {
        return _delegate.load(idx);
    }


    public double loadKeepOpen(double idx, double dsid) {
        return _delegate.loadKeepOpen(idx, dsid);
    }


    public byte[] getParent() {
        return _delegate.getParent();
    }


    public void addParent(org.omg.CORBA.Object inParent) {
        _delegate.addParent(inParent);
    }


    public void removeParent(org.omg.CORBA.Object inParent) {
        _delegate.removeParent(inParent);
    }


    public double getID() {
        return _delegate.getID();
    }


    public double refresh() {
        return _delegate.refresh();
    }


    public double refreshParents() {
        return _delegate.refreshParents();
    }

    public String getModuser() {
        return _delegate.getModuser();
    }

    public double saveWithAuditLogFlag(double auditLogFlag) {
        return _delegate.saveWithAuditLogFlag(auditLogFlag);
    }


    public double save() {
        return _delegate.save();
    }


    public double forceSave() {
        return _delegate.forceSave();
    }


    public String getDeleteFlag() {
        return _delegate.getDeleteFlag();
    }


    public String getCreated() {
        return _delegate.getCreated();
    }


    public String getModified() {
        return _delegate.getModified();
    }


    public String getDeleted() {
        return _delegate.getDeleted();
    }


    public String getSasSupplied() {
        return _delegate.getSasSupplied();
    }


    public void setSasSupplied(String inSasSupplied) {
        _delegate.setSasSupplied(inSasSupplied);
    }


    public double getUpdateCount() {
        return _delegate.getUpdateCount();
    }


    public double getMasterId() {
        return _delegate.getMasterId();
    }


    public void setMasterId(double inMasterId) {
        _delegate.setMasterId(inMasterId);
    }

    /**
     * Null until a constructor or the setter assigns it, and used by every forwarding method.
     */
    private CONNECTIONFOLDERInterfaceOperations _delegate = null;
    /**
     * Stays null unless the two-argument constructor is used.
     */
    private POA _poa = null;

}
