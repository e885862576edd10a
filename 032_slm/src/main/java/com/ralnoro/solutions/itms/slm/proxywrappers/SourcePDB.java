package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.collection.hlist.DoubleItem;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.collection.hlist.ListItem;
import com.ralnoro.collection.hlist.StringItem;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.SOURCEPDBInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Wraps a source PDB proxy and turns the HList results into plain lists and maps.
 */
public class SourcePDB extends NamedObject {

  private SOURCEPDBInterface sourcePDBInterface = null;

  private static Class proxyClass = (SourcePDB.sourcePDBInterfaceClass == null) ? (SourcePDB.sourcePDBInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.SOURCEPDBInterface")) : SourcePDB.sourcePDBInterfaceClass; 
  
/**
 * Constructor
 * @param con com.ralnoro.rmi.Connection
 */  
public SourcePDB(Connection con) {
  super(con, proxyClass);
  sourcePDBInterface = (SOURCEPDBInterface)getProxy();
}

/**
 * Constructor
 * @param con com.ralnoro.rmi.Connection
 * @param objID java.lang.Double
 */
public SourcePDB(Connection con, Double objID) {
  super(con, proxyClass, objID);
  sourcePDBInterface = (SOURCEPDBInterface)getProxy();
}

/**
 * Lets a caller supply a different proxy class; it must still implement SOURCEPDBInterface or the
 * cast throws ClassCastException.
 */
public SourcePDB(Connection con, Class proxyClass, Double objID) {
  super(con, proxyClass, objID);
  sourcePDBInterface = (SOURCEPDBInterface)getProxy();
}

/**
 * Returns the path
 * @return java.lang.String
 */
public String getPath(){
  return sourcePDBInterface.getPath();
}

/**
 * Sets the path
 * @param path java.lang.String
 */
public void setPath(String path){
  sourcePDBInterface.setPath(path);
}

/**
 * Sets the ITRMConnectionProxy
 * @param con ITRMConnection
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public void setConnection(ITRMConnection con) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
  // Stores the connection's proxy, not the wrapper, with an Object parameter type.
  invokeMethod("setConnection", con.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass); 
}

/**
 * Returns a ITRMConnectionProxy
 * @return ITRMConnection
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public ITRMConnection getConnection() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
  // Read as ITRMConnection wrappers; only one connection is expected.
  List connection = getAssociation("getConnection", (itrmConnectionClass == null) ? (itrmConnectionClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.ITRMConnection")) : itrmConnectionClass);
  // With no connection set, the empty list makes get(0) throw IndexOutOfBoundsException rather
  // than return null.
  return (ITRMConnection)connection.get(0);
}

/**
 * Removes a ITRMConnectionProxy
 */
public void removeConnection(){
  sourcePDBInterface.removeConnection();
}

/**
 * Returns the proxy's numeric result unchanged.
 */
public double assign(String libref){
  return sourcePDBInterface.assign(libref);
}

public double deassign(String libref) {
  return sourcePDBInterface.deassign(libref);
}

public double assignDictlib(){ 
  return sourcePDBInterface.assignDictlib(); 
}

public double deassignDictlib(){ 
  return sourcePDBInterface.deassignDictlib(); 
}

public double assignDetail(){ 
  return sourcePDBInterface.assignDetail(); 
}

public double deassignDetail(){ 
  return sourcePDBInterface.deassignDetail(); 
}

/**
 * Returns the tables as a list of attribute maps.
 * @return List
 */
public List getTables(){  
  // A null HList gives an empty list through hlistToList.
  HListInterface hl = sourcePDBInterface.getTables();  
  return hlistToList(hl); 
}

public List getWeightColumns(String table, String column){  
  HListInterface hl = sourcePDBInterface.getWeightColumns(table, column);  
  return hlistToList(hl); 
}

public List getMeasureColumns(String table){  
  HListInterface hl = sourcePDBInterface.getMeasureColumns(table);  
  return hlistToList(hl); 
}

public List getAllResourceColumns(String table){  
  HListInterface hl = sourcePDBInterface.getAllResourceColumns(table);  
  return hlistToList(hl); 
}

public List getClassResourceColumns(String table){  
  HListInterface hl = sourcePDBInterface.getClassResourceColumns(table);  
  return hlistToList(hl); 
}

/**
 * Returns the class values as a list of value lists, one per entry.
 * @param table
 * @param columns
 * @return List
 */
public List getClassValues(String table, String columns){  
  // Unlike the other column getters, each entry becomes a list of values in order, with names
  // dropped.
  HListInterface hl = sourcePDBInterface.getClassValues(table, columns);  
  List list = new ArrayList();
  // A null result yields an empty list, never null.
  if (hl == null)
    return list;
  
  // Each top-level element must be a ListItem holding a nested HList.
  for (int i=0; i<hl.count(); i++) {
    try {
      // A cast failure is caught below, so that entry is skipped and the loop goes on.
      HListInterface item = ((ListItem) hl.get(i)).getValue();
      List sublist = new ArrayList();
      // The sublist is added before it is filled, so an error part way through leaves a partly
      // filled sublist in the result.
      list.add(sublist);
      for (int j=0; j<item.count(); j++) {
        // Only string and double items are kept; items of any other type are silently dropped,
        // which can shorten a sublist.
        if (item.get(j) instanceof StringItem) {
          StringItem attr = (StringItem) item.get(j);
          sublist.add(attr.getValue());
        }
        else if (item.get(j) instanceof DoubleItem) {
          DoubleItem attr = (DoubleItem) item.get(j);
          // Numbers are boxed as Double so the list holds objects.
          sublist.add(new Double(attr.getValue()));
        }
      }
    }
    catch (Exception e) {
      // Errors are only printed; the caller cannot tell that an entry was skipped or cut short.
      e.printStackTrace();
    }
  }
  return list;
}
  
// Converts each nested list of the HList into a map of attribute name to value.
private List hlistToList(HListInterface hl) {
  List list = new ArrayList();
  if (hl == null)
    return list;

  for (int i=0; i<hl.count(); i++) {
    try {
      // Each element must be a ListItem whose value is an HList; otherwise this entry is skipped
      // by the catch.
      HListInterface item = ((ListItem) hl.get(i)).getValue();
      HashMap itemMap = new HashMap();
      // The map is added before filling, so a failure inside leaves a partial map in the result.
      list.add(itemMap);
      for (int j=0; j<item.count(); j++) {
        if (item.get(j) instanceof StringItem) {
          StringItem attr = (StringItem) item.get(j);
          // Duplicate attribute names within one entry keep the last value, since put replaces.
          itemMap.put(attr.getName(), attr.getValue());
        }
        else if (item.get(j) instanceof DoubleItem) {
          DoubleItem attr = (DoubleItem) item.get(j);
          // Doubles are boxed so numeric and string values share one map.
          itemMap.put(attr.getName(), new Double(attr.getValue()));
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  return list;
}

// Resolves a class by name; a missing class is turned into a NoClassDefFoundError.
static Class loadClass(String s) {
  try { return Class.forName(s); }
  catch(ClassNotFoundException x) {
    throw   new NoClassDefFoundError(x.getMessage());
  }
}

/**
 * Lazily set caches for loadClass; unsynchronised, harmless because resolution returns the same
 * Class.
 */
static Class sourcePDBInterfaceClass;
static Class objectClass;
static Class itrmConnectionClass;
}
