/*
 * Declares, beyond ComponentInterface, the calls on a folder holding items and subfolders, plus
 * name, notes, URL, load, save, parent and created/modified/deleted accessors. Collection results
 * come back as HListInterface. Most changing calls return double, while setName, setNotes,
 * submitLogEntry, addParent, removeParent, setSasSupplied and setMasterId return void.
 * SOURCEPDBFOLDERInterfaceSCLClassInfo lists these methods in the same order, with one entry per
 * argument.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

//--------------------------------------------------------------------
//  SOURCEPDBFOLDERInterface.java
//--------------------------------------------------------------------

public interface SOURCEPDBFOLDERInterface
    extends
        ComponentInterface

{
    public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder";
    public static final String contextClasspath = "SLMLIB.SLMENV.SOURCEPDBFOLDER.CLASS";
    
    
    //----------------------------------------------------------------
    //  Public methods
    //----------------------------------------------------------------
    

    public HListInterface getItems();

    public HListInterface getSubfolders();

    /**
     * Items and subfolders are added and removed as plain Object values, and each call returns a
     * double.
     */
    public double addItem(Object item);

    public double addSubfolder(Object subfolder);

    public double removeItem(Object item);

    public double removeSubfolder(Object subfolder);

    public double delete();

    /**
     * duplicate takes no arguments and returns an HListInterface, not a folder interface type.
     */
    public HListInterface duplicate();

    public double saveValues(double propagateChildren);

    public String getName();

    public void setName(String name);

    public String getNotes();

    public void setNotes(String notes);

    public void submitLogEntry(String releaseId, String entryText);

    public HListInterface list();

    public HListInterface getURLs();

    public double addURL(Object insertBeforeURL);

    public double removeURL(Object deleteURL);

    public double clearURLs();

    public HListInterface load(double loadFilter);

    /**
     * Both loadKeepOpen arguments are passed as double, like the flags to saveValues and
     * saveWithAuditLogFlag.
     */
    public double loadKeepOpen(double loadFilter, double keepOpen);

    /**
     * getParent returns an HListInterface while addParent and removeParent take one parent each.
     */
    public HListInterface getParent();

    public void addParent(Object parent);

    public void removeParent(Object parent);

    public double getID();

    public double refresh();

    public double refreshParents();

    public String getModuser();

    public double saveWithAuditLogFlag(double auditLogFlag);

    public double save();

    public double forceSave();

    public String getDeleteFlag();

    public String getCreated();

    public String getModified();

    public String getDeleted();

    public String getSasSupplied();

    public void setSasSupplied(String sasSupplied);

    public double getUpdateCount();

    public double getMasterId();

    public void setMasterId(double masterId);
}
