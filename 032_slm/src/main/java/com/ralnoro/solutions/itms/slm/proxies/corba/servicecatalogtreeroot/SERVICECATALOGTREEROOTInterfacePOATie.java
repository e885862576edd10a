/*
 * Serves the CORBA interface by forwarding every operation to a
 * SERVICECATALOGTREEROOTInterfaceOperations delegate, so the business logic can live in a class
 * that does not extend the POA skeleton. Each forwarding method reads the _delegate field at call
 * time and returns the delegate's result unchanged. It catches nothing, so exceptions raised by
 * the delegate reach the skeleton's caller as they are. The delegate can be replaced through the
 * setter, and later calls then go to the new object. A POA given at construction overrides the
 * default one.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot;

import org.omg.PortableServer.POA;

public class SERVICECATALOGTREEROOTInterfacePOATie extends SERVICECATALOGTREEROOTInterfacePOA {

    /**
     * Without a POA argument, _poa stays null, so _default_POA falls back to the superclass.
     */
    public SERVICECATALOGTREEROOTInterfacePOATie(SERVICECATALOGTREEROOTInterfaceOperations delegate) {
        this._delegate = delegate;
    } // ctor

    public SERVICECATALOGTREEROOTInterfacePOATie(SERVICECATALOGTREEROOTInterfaceOperations delegate, POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    } // ctor

    public SERVICECATALOGTREEROOTInterfaceOperations _delegate() {
        return this._delegate;
    } // _delegate

    /**
     * Swapping the delegate takes effect for the next forwarded call; passing null makes every
     * later forwarded call throw NullPointerException.
     */
    public void _delegate(SERVICECATALOGTREEROOTInterfaceOperations delegate) {
        this._delegate = delegate;
    } // _delegate

    /**
     * Returns the POA given to the two-argument constructor when there is one; otherwise it defers
     * to the inherited default.
     */
    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    } // _default_POA

    /**
     * From here on, each method passes its arguments straight to the delegate in the same order
     * and returns its result, adding no checks of its own.
     */
    public byte[] loadRoot() {
        return _delegate.loadRoot();
    } // loadRoot

    public byte[] getServices() {
        return _delegate.getServices();
    } // getServices

    public byte[] getComponents() {
        return _delegate.getComponents();
    } // getComponents

    public byte[] getServiceFolders() {
        return _delegate.getServiceFolders();
    } // getServiceFolders

    public byte[] getComponentFolders() {
        return _delegate.getComponentFolders();
    } // getComponentFolders

    /**
     * Add and remove calls hand the CORBA reference to the delegate exactly as received, so the
     * tie does nothing about a null or mistyped reference.
     */
    public double addService(org.omg.CORBA.Object inService) {
        return _delegate.addService(inService);
    } // addService

    public double addComponent(org.omg.CORBA.Object inComponent) {
        return _delegate.addComponent(inComponent);
    } // addComponent

    public double addServiceFolder(org.omg.CORBA.Object inServiceFolder) {
        return _delegate.addServiceFolder(inServiceFolder);
    } // addServiceFolder

    public double addComponentFolder(org.omg.CORBA.Object inComponentFolder) {
        return _delegate.addComponentFolder(inComponentFolder);
    } // addComponentFolder

    public double removeComponent(org.omg.CORBA.Object inComponent) {
        return _delegate.removeComponent(inComponent);
    } // removeComponent

    public double removeService(org.omg.CORBA.Object inService) {
        return _delegate.removeService(inService);
    } // removeService

    public double removeServiceFolder(org.omg.CORBA.Object inServiceFolder) {
        return _delegate.removeServiceFolder(inServiceFolder);
    } // removeServiceFolder

    public double removeComponentFolder(org.omg.CORBA.Object inComponentFolder) {
        return _delegate.removeComponentFolder(inComponentFolder);
    } // removeComponentFolder

    public byte[] getAgreements() {
        return _delegate.getAgreements();
    } // getAgreements

    public byte[] getAgreementFolders() {
        return _delegate.getAgreementFolders();
    } // getAgreementFolders

    public double addAgreement(org.omg.CORBA.Object inAgreement) {
        return _delegate.addAgreement(inAgreement);
    } // addAgreement

    public double addAgreementFolder(org.omg.CORBA.Object inAgreementFolder) {
        return _delegate.addAgreementFolder(inAgreementFolder);
    } // addAgreementFolder

    public double removeAgreement(org.omg.CORBA.Object inAgreement) {
        return _delegate.removeAgreement(inAgreement);
    } // removeAgreement

    public double removeAgreementFolder(org.omg.CORBA.Object inAgreementFolder) {
        return _delegate.removeAgreementFolder(inAgreementFolder);
    } // removeAgreementFolder

    public byte[] getRangeSets() {
        return _delegate.getRangeSets();
    } // getRangeSets

    public byte[] getRangeSetFolders() {
        return _delegate.getRangeSetFolders();
    } // getRangeSetFolders

    public double addRangeSet(org.omg.CORBA.Object inRangeSet) {
        return _delegate.addRangeSet(inRangeSet);
    } // addRangeSet

    public double addRangeSetFolder(org.omg.CORBA.Object inRangeSetFolder) {
        return _delegate.addRangeSetFolder(inRangeSetFolder);
    } // addRangeSetFolder

    public double removeRangeSet(org.omg.CORBA.Object inRangeSet) {
        return _delegate.removeRangeSet(inRangeSet);
    } // removeRangeSet

    public double removeRangeSetFolder(org.omg.CORBA.Object inRangeSetFolder) {
        return _delegate.removeRangeSetFolder(inRangeSetFolder);
    } // removeRangeSetFolder

    /**
     * The id and dsid values pass through as doubles with no range or rounding check.
     */
    public byte[] load(double id) {
        return _delegate.load(id);
    } // load

    public double loadKeepOpen(double id, double dsid) {
        return _delegate.loadKeepOpen(id, dsid);
    } // loadKeepOpen

    public byte[] getParent() {
        return _delegate.getParent();
    } // getParent

    /**
     * addParent, removeParent, submitLogEntry, setSasSupplied and setMasterId return nothing, so a
     * caller cannot see from the reply whether they had any effect.
     */
    public void addParent(org.omg.CORBA.Object inParent) {
        _delegate.addParent(inParent);
    } // addParent

    public void removeParent(org.omg.CORBA.Object inParent) {
        _delegate.removeParent(inParent);
    } // removeParent

    public double getID() {
        return _delegate.getID();
    } // getID

    public double refresh() {
        return _delegate.refresh();
    } // refresh

    public double refreshParents() {
        return _delegate.refreshParents();
    } // refreshParents

    public String getModuser() {
        return _delegate.getModuser();
    } // getModuser

    public void submitLogEntry(String inAction, String inDescription) {
        _delegate.submitLogEntry(inAction, inDescription);
    } // submitLogEntry

    public double saveValues(double dsid) {
        return _delegate.saveValues(dsid);
    } // saveValues

    public double saveWithAuditLogFlag(double audit) {
        return _delegate.saveWithAuditLogFlag(audit);
    } // saveWithAuditLogFlag

    /**
     * save, forceSave, saveValues and saveWithAuditLogFlag are forwarded separately, so the tie
     * keeps the delegate's distinction between them.
     */
    public double save() {
        return _delegate.save();
    } // save

    public double forceSave() {
        return _delegate.forceSave();
    } // forceSave

    public String getDeleteFlag() {
        return _delegate.getDeleteFlag();
    } // getDeleteFlag

    public String getCreated() {
        return _delegate.getCreated();
    } // getCreated

    public String getModified() {
        return _delegate.getModified();
    } // getModified

    public String getDeleted() {
        return _delegate.getDeleted();
    } // getDeleted

    public String getSasSupplied() {
        return _delegate.getSasSupplied();
    } // getSasSupplied

    public void setSasSupplied(String inSasSupplied) {
        _delegate.setSasSupplied(inSasSupplied);
    } // setSasSupplied

    public double getUpdateCount() {
        return _delegate.getUpdateCount();
    } // getUpdateCount

    public double getMasterId() {
        return _delegate.getMasterId();
    } // getMasterId

    public void setMasterId(double inMasterId) {
        _delegate.setMasterId(inMasterId);
    } // setMasterId

    /**
     * delete forwards like the other methods and leaves the tie's own delegate and POA fields
     * unchanged.
     */
    public double delete() {
        return _delegate.delete();
    } // delete

    /**
     * The byte array from duplicate is returned exactly as the delegate produced it, without a
     * copy.
     */
    public byte[] duplicate() {
        return _delegate.duplicate();
    } // duplicate

    /**
     * Starts null and is set by either constructor or by the setter; it must be non-null before
     * any operation arrives.
     */
    private SERVICECATALOGTREEROOTInterfaceOperations _delegate = null;
    /**
     * Optional; when null, _default_POA uses the superclass default.
     */
    private POA _poa = null;
    
} // class SERVICECATALOGTREEROOTInterfacePOATie
