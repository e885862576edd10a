/*
 * Declares the operations of a data tree root component. It has three parallel groups: contract
 * PDBs, source PDBs and connections. Each group has its own item list and folder list, with add,
 * remove and get methods for both. The interface also carries the shared loading, parent, save,
 * audit, duplicate and delete calls. Items and folders are passed in as Object and read back as
 * HListInterface lists, and the add and remove calls return a double.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public abstract interface DATATREEROOTInterface extends ComponentInterface
{
  public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.datatreeroot";
  public static final String contextClasspath = "SLMLIB.SLMENV.DATATREEROOT.CLASS";

  /**
   * loadRoot takes no ID, unlike load(double), which needs one.
   */
  public abstract HListInterface loadRoot();

  public abstract HListInterface getContractPDBs();

  public abstract HListInterface getSourcePDBs();

  public abstract HListInterface getConnections();

  /**
   * The item add and remove methods take Object, so nothing at compile time stops a source PDB
   * from being passed to a contract PDB method.
   */
  public abstract double addContractPDB(Object pdb);

  public abstract double addSourcePDB(Object pdb);

  public abstract double addConnection(Object connection);

  public abstract double removeSourcePDB(Object pdb);

  public abstract double removeContractPDB(Object pdb);

  public abstract double removeConnection(Object connection);

  /**
   * Folders use separate methods from the items of the same group, so adding a folder does not go
   * through addSourcePDB or the other item methods.
   */
  public abstract double addSourcePDBFolder(Object folder);

  public abstract double addConnectionFolder(Object folder);

  public abstract double addContractPDBFolder(Object folder);

  public abstract HListInterface getSourcePDBFolders();

  public abstract HListInterface getConnectionFolders();

  public abstract HListInterface getContractPDBFolders();

  public abstract double removeSourcePDBFolder(Object folder);

  public abstract double removeConnectionFolder(Object folder);

  public abstract double removeContractPDBFolder(Object folder);

  /**
   * IDs are doubles here too, exact for whole numbers only up to 2^53. load returns a list, while
   * loadKeepOpen returns a double.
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

  /**
   * saveValues, saveWithAuditLogFlag, save and forceSave each return a double; the first two take
   * one double argument and the last two take none.
   */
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
