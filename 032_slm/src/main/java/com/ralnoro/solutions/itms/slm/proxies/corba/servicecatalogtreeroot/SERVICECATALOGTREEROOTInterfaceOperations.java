/*
 * Lists the operations a servant implementation supplies, with the same signatures as
 * SERVICECATALOGTREEROOTInterface but without extending org.omg.CORBA.Object. Because of that, an
 * ordinary Java class can implement it and be handed to SERVICECATALOGTREEROOTInterfacePOATie,
 * which forwards every call to it. No interface here extends this one, so adding or changing a
 * method means editing this list, the CORBA interface and the tie together.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot;

public interface SERVICECATALOGTREEROOTInterfaceOperations
{
    public byte[] loadRoot();
    public byte[] getServices();
    public byte[] getComponents();
    public byte[] getServiceFolders();
    public byte[] getComponentFolders();
    /**
     * The add and remove methods accept any CORBA reference and report their outcome as a double.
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
    /**
     * load returns a byte array, while loadKeepOpen takes an extra dsid and returns a double.
     */
    public byte[] load(double id);
    public double loadKeepOpen(double id, double dsid);
    public byte[] getParent();
    public void addParent(org.omg.CORBA.Object inParent);
    public void removeParent(org.omg.CORBA.Object inParent);
    public double getID();
    public double refresh();
    public double refreshParents();
    public String getModuser();
    public void submitLogEntry(String inAction, String inDescription);
    public double saveValues(double dsid);
    /**
     * There are four save variants: saveValues with a dsid, saveWithAuditLogFlag with an audit
     * value, plain save, and forceSave, and all four return a double.
     */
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
    
} // interface SERVICECATALOGTREEROOTInterfaceOperations
