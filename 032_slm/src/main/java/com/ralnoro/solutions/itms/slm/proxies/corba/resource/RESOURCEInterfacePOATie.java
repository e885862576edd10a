package com.ralnoro.solutions.itms.slm.proxies.corba.resource;

import org.omg.PortableServer.POA;

//
//  This class is the server-side DATA delegate.  This class is called by
//  The skeleton, and it delegates the call to a JAVA implementation class,
//  which is specified in this class's constructor.
//
public class RESOURCEInterfacePOATie extends RESOURCEInterfacePOA {


    //
    //  Constructor
    //
    public RESOURCEInterfacePOATie(RESOURCEInterfaceOperations delegate) {
        // The one-argument form leaves _poa null, so _default_POA falls back to the inherited POA
        // until one is supplied through the two-argument constructor.
        this._delegate = delegate;
    }


    //
    //  Constructor
    //
    public RESOURCEInterfacePOATie(RESOURCEInterfaceOperations delegate, POA poa) {
        // Both fields are stored as given; a null poa behaves exactly like the one-argument
        // constructor.
        this._delegate = delegate;
        this._poa = poa;
    }


    //
    //  Returns the RESOURCEInterfaceOperations delegate
    //
    public RESOURCEInterfaceOperations _delegate() {
        // This can be null only if a caller passed null to a constructor or to the setter, in
        // which case every forwarding method below throws NullPointerException.
        return _delegate;
    }


    //
    //  Sets the RESOURCEInterfaceOperations delegate
    //
    public void _delegate(RESOURCEInterfaceOperations delegate) {
        // Swapping the delegate takes effect on the next forwarded call, because each method reads
        // _delegate fresh and nothing else holds a reference to the old one.
        _delegate = delegate;
    }


    //
    //  Returns the default POA, if set
    //
    public POA _default_POA() {
        // A POA given at construction wins; without one the choice is left to the superclass, so
        // servants built with the one-argument constructor end up in whatever POA the base class
        // reports.
        if (_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }


    //
    //  Calls a Java method within the delegate class
    //
    public double saveValues(double dsid) {
        // Every operation below forwards unchanged, so arguments, results and exceptions are
        // exactly those of the delegate; none of them checks for a null delegate.
        return _delegate.saveValues(dsid);
    }


    //
    //  Calls a Java method within the delegate class
    //
    public java.lang.String getColumnValue1() {
        return _delegate.getColumnValue1();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public void setColumnValue1(java.lang.String inColumnValue1) {
        _delegate.setColumnValue1(inColumnValue1);
    }


    //
    //  Calls a Java method within the delegate class
    //
    public java.lang.String getColumnValue2() {
        return _delegate.getColumnValue2();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public void setColumnValue2(java.lang.String inColumnValue2) {
        _delegate.setColumnValue2(inColumnValue2);
    }


    //
    //  Calls a Java method within the delegate class
    //
    public java.lang.String getColumnValue3() {
        return _delegate.getColumnValue3();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public void setColumnValue3(java.lang.String inColumnValue3) {
        _delegate.setColumnValue3(inColumnValue3);
    }


    //
    //  Calls a Java method within the delegate class
    //
    public java.lang.String getColumnValue4() {
        return _delegate.getColumnValue4();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public void setColumnValue4(java.lang.String inColumnValue4) {
        _delegate.setColumnValue4(inColumnValue4);
    }


    //
    //  Calls a Java method within the delegate class
    //
    public java.lang.String getColumnValue5() {
        return _delegate.getColumnValue5();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public void setColumnValue5(java.lang.String inColumnValue5) {
        _delegate.setColumnValue5(inColumnValue5);
    }


    //
    //  Calls a Java method within the delegate class
    //
    public java.lang.String getColumnValue6() {
        return _delegate.getColumnValue6();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public void setColumnValue6(java.lang.String inColumnValue6) {
        _delegate.setColumnValue6(inColumnValue6);
    }


    //
    //  Calls a Java method within the delegate class
    //
    public byte[] load(double idx) {
        // The returned byte array is passed back as is, with no copy made here.
        return _delegate.load(idx);
    }


    //
    //  Calls a Java method within the delegate class
    //
    public double loadKeepOpen(double idx, double dsid) {
        return _delegate.loadKeepOpen(idx, dsid);
    }


    //
    //  Calls a Java method within the delegate class
    //
    public byte[] getParent() {
        return _delegate.getParent();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public void addParent(org.omg.CORBA.Object inParent) {
        // The object reference goes to the delegate untouched; a null reference is not rejected at
        // this layer.
        _delegate.addParent(inParent);
    }


    //
    //  Calls a Java method within the delegate class
    //
    public void removeParent(org.omg.CORBA.Object inParent) {
        _delegate.removeParent(inParent);
    }


    //
    //  Calls a Java method within the delegate class
    //
    public double getID() {
        return _delegate.getID();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public double refresh() {
        return _delegate.refresh();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public double refreshParents() {
        return _delegate.refreshParents();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public java.lang.String getModuser() {
        return _delegate.getModuser();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription) {
        _delegate.submitLogEntry(inAction, inDescription);
    }


    //
    //  Calls a Java method within the delegate class
    //
    public double saveWithAuditLogFlag(double auditLogFlag) {
        return _delegate.saveWithAuditLogFlag(auditLogFlag);
    }


    //
    //  Calls a Java method within the delegate class
    //
    public double save() {
        return _delegate.save();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public double forceSave() {
        return _delegate.forceSave();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public java.lang.String getDeleteFlag() {
        return _delegate.getDeleteFlag();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public java.lang.String getCreated() {
        return _delegate.getCreated();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public java.lang.String getModified() {
        return _delegate.getModified();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public java.lang.String getDeleted() {
        return _delegate.getDeleted();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public java.lang.String getSasSupplied() {
        return _delegate.getSasSupplied();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public void setSasSupplied(java.lang.String inSasSupplied) {
        _delegate.setSasSupplied(inSasSupplied);
    }


    //
    //  Calls a Java method within the delegate class
    //
    public double getUpdateCount() {
        return _delegate.getUpdateCount();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public double getMasterId() {
        return _delegate.getMasterId();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public void setMasterId(double inMasterId) {
        _delegate.setMasterId(inMasterId);
    }


    //
    //  Calls a Java method within the delegate class
    //
    public double delete() {
        return _delegate.delete();
    }


    //
    //  Calls a Java method within the delegate class
    //
    public byte[] duplicate() {
        // The returned byte array is handed on directly, so the caller and the delegate share the
        // same array instance.
        return _delegate.duplicate();
    }


    //
    //  Private variables
    //
    private RESOURCEInterfaceOperations _delegate = null;
    private POA _poa = null;
}
