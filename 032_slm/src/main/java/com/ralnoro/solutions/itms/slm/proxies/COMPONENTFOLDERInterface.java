/*
 * Declares what a folder proxy offers: its items and subfolders, name, notes, URLs, loading by
 * numeric ID, saving and audit fields. Collections come back as HListInterface, scalar values are
 * String or double, and linked objects are passed as Object.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface COMPONENTFOLDERInterface extends ComponentInterface
{
    /**
     * Package-style module name that differs from COMPONENTInterface's only in its last segment.
     */
    public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.componentfolder";

    /** SCL class backing this proxy. */
    public static final String contextClasspath = "SLMLIB.SLMENV.COMPONENTFOLDER.CLASS";

    /**
     * Items and subfolders are kept as separate lists, each with its own add and remove call
     * taking a plain Object.
     */
    public HListInterface getItems();

    public HListInterface getSubfolders();

    public double addItem(Object item);

    public double addSubfolder(Object subfolder);

    public double removeItem(Object item);

    public double removeSubfolder(Object subfolder);

    public double delete();

    public HListInterface duplicate();

    public double saveValues(double values);

    public String getName();

    public void setName(String newValue);

    public String getNotes();

    public void setNotes(String newValue);

    public void submitLogEntry(String entryType, String message);

    public HListInterface list();

    public HListInterface getURLs();

    public double addURL(Object url);

    public double removeURL(Object url);

    public double clearURLs();

    public HListInterface load(double ID);

    /**
     * The keep-open choice is a double, like every numeric value in this interface, IDs included.
     */
    public double loadKeepOpen(double ID, double keepOpen);

    public HListInterface getParent();

    public void addParent(Object component);

    public void removeParent(Object component);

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

    public void setSasSupplied(String newValue);

    public double getUpdateCount();

    public double getMasterId();

    public void setMasterId(double newValue);
}
