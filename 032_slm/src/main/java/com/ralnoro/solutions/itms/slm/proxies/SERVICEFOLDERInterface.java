/*
 * Declares the remote operations of SERVICEFOLDER. getItems and getSubfolders return
 * HListInterface lists. addItem, addSubfolder and their remove counterparts take an Object and
 * return a double. The name, notes and URL accessors sit beside load, refresh, save and audit
 * methods shared with SERVICEInterface. SERVICEFOLDERInterfaceSCLClassInfo lists the same methods
 * in the same order.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface SERVICEFOLDERInterface extends ComponentInterface {
    final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder";
    final String contextClasspath = "SLMLIB.SLMENV.SERVICEFOLDER.CLASS";

    HListInterface getItems();
    HListInterface getSubfolders();
    double addItem(Object item);
    double addSubfolder(Object folder);
    double removeItem(Object item);
    double removeSubfolder(Object folder);
    double delete();
    HListInterface duplicate();
    double saveValues(double forceSave);
    String getName();
    void setName(String name);
    String getNotes();
    void setNotes(String notes);
    void submitLogEntry(String objectName, String message);
    HListInterface list();
    HListInterface getURLs();
    double addURL(Object url);
    double removeURL(Object url);
    double clearURLs();
    HListInterface load(double id);
    /**
     * The second argument is named openFlag here but updateCount in
     * SERVICECATALOGTREEROOTInterface, and both are double.
     */
    double loadKeepOpen(double id, double openFlag);
    HListInterface getParent();
    void addParent(Object parent);
    void removeParent(Object parent);
    double getID();
    double refresh();
    double refreshParents();
    String getModuser();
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
}
