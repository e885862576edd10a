/*
 * Declares the remote operations of a CORBA interface, and because it extends
 * org.omg.CORBA.Object, any implementing value is also an object reference that can be marshalled
 * and narrowed. Collections and loaded state come back as byte arrays. Add, remove, save and
 * refresh calls report a double, and timestamps and flags come back as strings. The method list
 * matches SERVICECATALOGTREEROOTInterfaceOperations one for one, but neither interface extends the
 * other, so a signature change here must be repeated there and in the POA tie.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot;

public interface SERVICECATALOGTREEROOTInterface extends org.omg.CORBA.Object
{
    public byte[] loadRoot();
    public byte[] getServices();
    public byte[] getComponents();
    public byte[] getServiceFolders();
    public byte[] getComponentFolders();
    /**
     * Every add and remove method takes a plain org.omg.CORBA.Object, so the signature alone does
     * not restrict which kind of reference the caller passes.
     */
    public double addService(org.omg.CORBA.Object inService);
    public double addComponent(org.omg.CORBA.Object inComponent);
    public double addServiceFolder(org.omg.CORBA.Object inServiceFolder);
    public double addComponentFolder(org.omg.CORBA.Object inComponentFolder);
    public double removeComponent(org.omg.CORBA.Object inComponent);
    public double removeService(org.omg.CORBA.Object inService);
    public double removeServiceFolder(org.omg.CORBA.Object inServiceFolder);
    public double removeComponentFolder(org.omg.CORBA.Object inComponentFolder);
    public byte[] getAgreements();
    public byte[] getAgreementFolders();
    public double addAgreement(org.omg.CORBA.Object inAgreement);
    public double addAgreementFolder(org.omg.CORBA.Object inAgreementFolder);
    public double removeAgreement(org.omg.CORBA.Object inAgreement);
    public double removeAgreementFolder(org.omg.CORBA.Object inAgreementFolder);
    public byte[] getRangeSets();
    public byte[] getRangeSetFolders();
    public double addRangeSet(org.omg.CORBA.Object inRangeSet);
    public double addRangeSetFolder(org.omg.CORBA.Object inRangeSetFolder);
    public double removeRangeSet(org.omg.CORBA.Object inRangeSet);
    public double removeRangeSetFolder(org.omg.CORBA.Object inRangeSetFolder);
    public byte[] load(double id);
    public double loadKeepOpen(double id, double dsid);
    public byte[] getParent();
    /**
     * Unlike the other add and remove methods, addParent and removeParent return nothing.
     */
    public void addParent(org.omg.CORBA.Object inParent);
    public void removeParent(org.omg.CORBA.Object inParent);
    public double getID();
    public double refresh();
    public double refreshParents();
    public String getModuser();
    public void submitLogEntry(String inAction, String inDescription);
    public double saveValues(double dsid);
    public double saveWithAuditLogFlag(double audit);
    public double save();
    public double forceSave();
    public String getDeleteFlag();
    public String getCreated();
    public String getModified();
    public String getDeleted();
    public String getSasSupplied();
    public void setSasSupplied(String inSasSupplied);
    public double getUpdateCount();
    public double getMasterId();
    public void setMasterId(double inMasterId);
    public double delete();
    public byte[] duplicate();
    
} // interface SERVICECATALOGTREEROOTInterface
