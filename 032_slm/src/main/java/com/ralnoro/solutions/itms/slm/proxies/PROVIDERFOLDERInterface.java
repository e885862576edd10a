/*
 * Declares the operations of a provider folder component. Item and subfolder lists come back as
 * HListInterface. Add and remove operations take an untyped Object and return a double. Name,
 * notes and URL accessors sit alongside the load, refresh, save and audit-field block that the
 * other component interfaces here also declare.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface PROVIDERFOLDERInterface extends ComponentInterface {

    /**
     * MODULE_NAME and contextClasspath are implicitly public static final constants.
     */
    String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder";
    String contextClasspath = "SLMLIB.SLMENV.PROVIDERFOLDER.CLASS";

    HListInterface getItems();
    HListInterface getSubfolders();
    /**
     * Parameters are typed Object, so the compiler accepts any reference here, including the wrong
     * kind of item; any check on the argument happens in the implementation.
     */
    double addItem(Object item);
    double addSubfolder(Object subfolder);
    double removeItem(Object item);
    double removeSubfolder(Object subfolder);
    double delete();
    HListInterface duplicate();
    double saveValues(double flag);
    String getName();
    void setName(String name);
    String getNotes();
    void setNotes(String notes);
    void submitLogEntry(String logType, String logText);
    HListInterface list();
    HListInterface getURLs();
    double addURL(Object url);
    double removeURL(Object url);
    double clearURLs();
    HListInterface load(double id);
    double loadKeepOpen(double id, double keep);
    HListInterface getParent();
    void addParent(Object parent);
    void removeParent(Object parent);
    double getID();
    double refresh();
    double refreshParents();
    String getModuser();
    double saveWithAuditLogFlag(double flag);
    double save();
    double forceSave();
    String getDeleteFlag();
    String getCreated();
    String getModified();
    String getDeleted();
    String getSasSupplied();
    void setSasSupplied(String suppliedFlag);
    double getUpdateCount();
    double getMasterId();
    void setMasterId(double masterId);
}
