/*
 * Declares the operations of a contract tree root component. These cover loading the root,
 * listing, adding and removing contracts and contract folders, and the loading, parent, save,
 * audit and delete calls that the package's other component interfaces also declare. Collections
 * come back as HListInterface, while the add, remove, save and refresh calls return a double
 * rather than a boolean.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public abstract interface CONTRACTTREEROOTInterface extends ComponentInterface
{
  /**
   * Both strings are compile-time constants, so any class that reads them inlines the value and
   * must be recompiled if they change.
   */
  public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot";
  public static final String contextClasspath = "SLMLIB.SLMENV.CONTRACTTREEROOT.CLASS";

  public abstract HListInterface loadRoot();

  public abstract HListInterface getContracts();

  public abstract HListInterface getContractFolders();

  public abstract double addContract(Object contract);

  public abstract double addContractFolder(Object folder);

  public abstract double removeContractFolder(Object folder);

  public abstract double removeContract(Object contract);

  /**
   * IDs travel as double, which holds whole numbers exactly only up to 2^53. load returns a list,
   * while loadKeepOpen takes a second double and returns a double.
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

  public abstract void submitLogEntry(String type, String message);

  public abstract double saveValues(double flag);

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

  public abstract double delete();

  public abstract HListInterface duplicate();
}
