/*
 * Declares the remote operations of SERVICECATALOGTREEROOT. loadRoot and the get methods return
 * HListInterface lists of services, components, agreements, range sets and their folders. Each add
 * and remove method takes one Object and returns a double. The load, refresh, save, delete and
 * audit methods repeat those in the folder and service interfaces.
 * SERVICECATALOGTREEROOTInterfaceSCLClassInfo lists these methods in the same order, one array per
 * method.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface SERVICECATALOGTREEROOTInterface extends ComponentInterface {
    /**
     * Interface fields are implicitly public static final. These String constants are inlined into
     * the classes that read them, so changing a value means recompiling those classes.
     */
    final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot";
    final String contextClasspath = "SLMLIB.SLMENV.SERVICECATALOGTREEROOT.CLASS";

    HListInterface loadRoot();
    HListInterface getServices();
    HListInterface getComponents();
    HListInterface getServiceFolders();
    HListInterface getComponentFolders();
    double addService(Object pdbnode);
    double addComponent(Object pdbnode);
    double addServiceFolder(Object pdbnode);
    double addComponentFolder(Object pdbnode);
    double removeComponent(Object pdbnode);
    double removeService(Object pdbnode);
    double removeServiceFolder(Object pdbnode);
    double removeComponentFolder(Object pdbnode);
    HListInterface getAgreements();
    HListInterface getAgreementFolders();
    double addAgreement(Object agreement);
    double addAgreementFolder(Object folder);
    double removeAgreement(Object agreement);
    double removeAgreementFolder(Object folder);
    HListInterface getRangeSets();
    HListInterface getRangeSetFolders();
    double addRangeSet(Object rangeset);
    double addRangeSetFolder(Object folder);
    double removeRangeSet(Object rangeset);
    double removeRangeSetFolder(Object folder);
    /**
     * IDs travel as double, which holds integers exactly up to 2^53. For example, id 42 is passed
     * as 42.0.
     */
    HListInterface load(double id);
    double loadKeepOpen(double id, double updateCount);
    HListInterface getParent();
    void addParent(Object parent);
    void removeParent(Object parent);
    double getID();
    double refresh();
    double refreshParents();
    String getModuser();
    void submitLogEntry(String objectName, String message);
    double saveValues(double save);
    double saveWithAuditLogFlag(double logFlag);
    double save();
    double forceSave();
    String getDeleteFlag();
    String getCreated();
    String getModified();
    String getDeleted();
    String getSasSupplied();
    void setSasSupplied(String value);
    double getUpdateCount();
    double getMasterId();
    void setMasterId(double masterId);
    double delete();
    HListInterface duplicate();
}
