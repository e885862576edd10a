/*
 * Declares the operations of a customer folder component. These are listing, adding and removing
 * items and subfolders, together with the name, notes, URL, loading, parent, save, audit,
 * duplicate and delete calls that the other interfaces here also declare. Items and subfolders are
 * passed in as plain Object and returned as HListInterface lists. The add and remove calls report
 * through a double.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public abstract interface CUSTOMERFOLDERInterface extends ComponentInterface
{
  public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.customerfolder";
  public static final String contextClasspath = "SLMLIB.SLMENV.CUSTOMERFOLDER.CLASS";

  /**
   * Items and subfolders are kept as two separate lists, each read through its own getter.
   */
  public abstract HListInterface getItems();

  public abstract HListInterface getSubfolders();

  /**
   * The add and remove methods take Object, so the compiler does not check what kind of item or
   * folder is passed.
   */
  public abstract double addItem(Object item);

  public abstract double addSubfolder(Object subfolder);

  public abstract double removeItem(Object item);

  public abstract double removeSubfolder(Object subfolder);

  public abstract double delete();

  public abstract HListInterface duplicate();

  public abstract double saveValues(double flag);

  public abstract String getName();

  public abstract void setName(String name);

  public abstract String getNotes();

  public abstract void setNotes(String notes);

  public abstract void submitLogEntry(String type, String message);

  public abstract HListInterface list();

  public abstract HListInterface getURLs();

  public abstract double addURL(Object url);

  public abstract double removeURL(Object url);

  public abstract double clearURLs();

  public abstract HListInterface load(double id);

  public abstract double loadKeepOpen(double id, double keepOpen);

  public abstract HListInterface getParent();

  public abstract void addParent(Object parent);

  public abstract void removeParent(Object parent);

  public abstract double getID();

  public abstract double refresh();

  public abstract double refreshParents();

  public abstract String getModuser();

  public abstract double saveWithAuditLogFlag(double auditLogFlag);

  public abstract double save();

  public abstract double forceSave();

  public abstract String getDeleteFlag();

  public abstract String getCreated();

  public abstract String getModified();

  public abstract String getDeleted();

  public abstract String getSasSupplied();

  public abstract void setSasSupplied(String sasSupplied);

  public abstract double getUpdateCount();

  public abstract double getMasterId();

  public abstract void setMasterId(double masterId);
}
