/*
 * Wraps a server-side source PDB folder proxy so client code can list, add and remove its PDB
 * items and subfolders. Each constructor hands the connection and the folder interface class to
 * NamedObject, then keeps the returned proxy cast to SOURCEPDBFOLDERInterface. Listing and adding
 * go through the inherited getAssociation and invokeMethod calls, which name the remote method as
 * a string. Removing calls the kept interface directly. The Class objects these calls need are
 * loaded on first use and cached in static fields.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.SOURCEPDBFOLDERInterface;

import java.util.List;

/**
 * SourcePDBFolder is a wrapper for the remote object created on the server.<BR>
 *
 */

public class SourcePDBFolder extends NamedObject {
  /**
   * Static fields initialize in textual order, so sourcePDBFolderInterfaceClass is still null
   * here. This line loads the interface class and stores it there too. A missing class surfaces as
   * NoClassDefFoundError while this class initializes.
   */
  private static Class proxyClass = SourcePDBFolder.sourcePDBFolderInterfaceClass == null ?   (SourcePDBFolder.sourcePDBFolderInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.SOURCEPDBFOLDERInterface"))  : SourcePDBFolder.sourcePDBFolderInterfaceClass;
  private SOURCEPDBFOLDERInterface sourcePDBFolderInterface = null;
  static Class sourcePDBFolderInterfaceClass, sourcePDBClass, sourcePDBFolderClass, objectClass;

  public SourcePDBFolder(Connection con) {
    super(con, proxyClass);
    // The cast requires the proxy from NamedObject to implement SOURCEPDBFOLDERInterface; the
    // remove methods below depend on this field being set.
    sourcePDBFolderInterface = (SOURCEPDBFOLDERInterface)getProxy();
  }

  public SourcePDBFolder(Connection con, Double objID) {
    super(con, proxyClass, objID);
    sourcePDBFolderInterface = (SOURCEPDBFOLDERInterface)getProxy();
  }

  public List getSourcePDBs() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
    // Passes the element wrapper class along with the remote method name; the class is loaded on
    // the first call and reused after that.
    return getAssociation("getItems", sourcePDBClass== null ? (sourcePDBClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.SourcePDB"))  : sourcePDBClass);
  }

  public List getSourcePDBFolders() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
    return getAssociation("getSubfolders", sourcePDBFolderClass== null ? (sourcePDBFolderClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.SourcePDBFolder"))  : sourcePDBFolderClass);
  }

  public void addSourcePDBFolder(SourcePDBFolder sourcePDBFolder) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
    // Sends the other folder's proxy, not the wrapper, with java.lang.Object as the class
    // argument; addSourcePDB below uses the same pattern.
    invokeMethod("addSubfolder", sourcePDBFolder.getProxy(), objectClass== null ? (objectClass = loadClass("java.lang.Object"))  : objectClass);
  }

  public void addSourcePDB(SourcePDB sourcePDB) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
    invokeMethod("addItem", sourcePDB.getProxy(), objectClass== null ? (objectClass = loadClass("java.lang.Object"))  : objectClass);
  }

  public void removeSourcePDBFolder(SourcePDBFolder sourcePDBFolder) {
    sourcePDBFolderInterface.removeSubfolder(sourcePDBFolder.getProxy());
  }

  public void removeSourcePDB(SourcePDB sourcePDB) {
    sourcePDBFolderInterface.removeItem(sourcePDB.getProxy());
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      // Turns the checked ClassNotFoundException into an Error, so callers and static initializers
      // need no catch block.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
