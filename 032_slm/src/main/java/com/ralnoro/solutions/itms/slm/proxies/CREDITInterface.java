/*
 * Declares the operations of a credit component. These are term, currency and amount accessors,
 * name and notes, URL list handling, and the loading, parent, save, audit, duplicate and delete
 * calls that the other component interfaces here also declare. Getters and setters exchange
 * Strings, while IDs, flags, counters and most mutating results are doubles.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public abstract interface CREDITInterface extends ComponentInterface
{
  public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.credit";
  public static final String contextClasspath = "SLMLIB.SLMENV.CREDIT.CLASS";

  public abstract double saveValues(double flag);

  public abstract void setTerm(String term);

  public abstract String getTerm();

  public abstract String getCurrency();

  public abstract void setCurrency(String currency);

  /**
   * The amount is read and written as a String, not a double, so this interface puts no numeric
   * type on it.
   */
  public abstract String getAmount();

  public abstract void setAmount(String amount);

  public abstract double delete();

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

  public abstract HListInterface duplicate();

  /**
   * load returns a list for an ID, while loadKeepOpen takes the ID plus a second double and
   * returns a double.
   */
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
