/*
 * Declares the operations of a folder object reached through a proxy, extending
 * ComponentInterface. A folder has add and remove calls for items, subfolders, URLs and parents,
 * and read calls that return HListInterface results. Objects are loaded with load or loadKeepOpen
 * using a double ID, and stored with save, forceSave, saveValues or saveWithAuditLogFlag. IDs,
 * flags and most results are typed double, while the name, the notes and values such as getCreated
 * are Strings.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public interface FOLDERInterface
extends com.ralnoro.ComponentInterface
{
    /** MODULE_NAME identifies the name of the remote module in which this remote object is defined. */
    public static final java.lang.String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.folder";

    /** contextClasspath names the catalog entry of the remote class. */
    public static final java.lang.String contextClasspath = "SLMLIB.SLMENV.FOLDER.CLASS";

    public com.ralnoro.collection.hlist.HListInterface getItems();

    public com.ralnoro.collection.hlist.HListInterface getSubfolders();

    /**
     * Items, subfolders and URLs are passed as plain Object, so the declared type does not
     * restrict what a caller hands in.
     */
    public double addItem (java.lang.Object item);

    public double addSubfolder (java.lang.Object subitem);

    public double removeItem (java.lang.Object item);

    public double removeSubfolder (java.lang.Object subfolder);

    public double delete();

    public com.ralnoro.collection.hlist.HListInterface duplicate();

    public double saveValues (double saveLogFlag);

    public java.lang.String getName();

    public void setName (java.lang.String name);

    public java.lang.String getNotes();

    public void setNotes (java.lang.String notes);

    public void submitLogEntry (java.lang.String query, java.lang.String comment);

    public com.ralnoro.collection.hlist.HListInterface list();

    public com.ralnoro.collection.hlist.HListInterface getURLs();

    public double addURL (java.lang.Object url);

    public double removeURL (java.lang.Object url);

    public double clearURLs();

    public com.ralnoro.collection.hlist.HListInterface load (double inID);

    /**
     * Both the ID and the editing switch are doubles, and this variant returns a double where load
     * returns an HListInterface.
     */
    public double loadKeepOpen (double inID, double enableEditing);

    public com.ralnoro.collection.hlist.HListInterface getParent();

    public void addParent (java.lang.Object parent);

    public void removeParent (java.lang.Object parent);

    public double getID();

    public double refresh();

    public double refreshParents();

    public java.lang.String getModuser();

    public double saveWithAuditLogFlag (double saveLogFlag);

    public double save();

    public double forceSave();

    public java.lang.String getDeleteFlag();

    public java.lang.String getCreated();

    public java.lang.String getModified();

    public java.lang.String getDeleted();

    public java.lang.String getSasSupplied();

    public void setSasSupplied (java.lang.String sasSupplied);

    public double getUpdateCount();

    /**
     * getMasterId and setMasterId use double, as getID does.
     */
    public double getMasterId();

    public void setMasterId (double masterID);

}
