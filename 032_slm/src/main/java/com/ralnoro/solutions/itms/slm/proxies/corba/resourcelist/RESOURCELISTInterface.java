/*
 * Declares the remote view of a resource list object as a CORBA object reference. Its methods get
 * and set three groups of six numbered strings (Column, ColumnType and ColumnDesc), add, remove
 * and count member resources and parents, and run load, validate, save, refresh and delete steps.
 * Callers obtain it through RESOURCELISTInterfaceHelper.narrow or read. On the server side, the
 * two tie classes take the same signatures through RESOURCELISTInterfaceOperations. Numbers cross
 * as double, object arguments as plain org.omg.CORBA.Object, and several results as byte arrays.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.resourcelist;

public interface RESOURCELISTInterface extends org.omg.CORBA.Object
{
  /**
   * Parameter names here differ from those in RESOURCELISTInterfaceOperations, for example dsid
   * against inDS; only the types must match, so implementations line up by signature alone.
   */
  public double saveValues (double dsid);
  public String getColumn1 ();
  public void setColumn1 (String inColumn1);
  public String getColumn2 ();
  public void setColumn2 (String inColumn2);
  public String getColumn3 ();
  public void setColumn3 (String inColumn3);
  public String getColumn4 ();
  public void setColumn4 (String inColumn4);
  public String getColumn5 ();
  public void setColumn5 (String inColumn5);
  public String getColumn6 ();
  public void setColumn6 (String inColumn6);
  public String getColumnType1 ();
  public void setColumnType1 (String inColumnType1);
  public String getColumnType2 ();
  public void setColumnType2 (String inColumnType2);
  public String getColumnType3 ();
  public void setColumnType3 (String inColumnType3);
  public String getColumnType4 ();
  public void setColumnType4 (String inColumnType4);
  public String getColumnType5 ();
  public void setColumnType5 (String inColumnType5);
  public String getColumnType6 ();
  public void setColumnType6 (String inColumnType6);
  public String getColumnDesc1 ();
  public void setColumnDesc1 (String inColumnDesc1);
  public String getColumnDesc2 ();
  public void setColumnDesc2 (String inColumnDesc2);
  public String getColumnDesc3 ();
  public void setColumnDesc3 (String inColumnDesc3);
  public String getColumnDesc4 ();
  public void setColumnDesc4 (String inColumnDesc4);
  public String getColumnDesc5 ();
  public void setColumnDesc5 (String inColumnDesc5);
  public String getColumnDesc6 ();
  public void setColumnDesc6 (String inColumnDesc6);
  /**
   * getSLMResources, duplicate, load and getParent return byte arrays rather than object
   * references; this interface does not define how the bytes are laid out.
   */
  public byte[] getSLMResources ();
  /**
   * Resources and parents are passed as untyped CORBA objects, so nothing at compile time ties
   * them to a particular interface.
   */
  public double addSLMResource (org.omg.CORBA.Object inResource);
  public double removeSLMResource (org.omg.CORBA.Object inResource);
  public double clearResources ();
  public double getResourceKeyCount ();
  public double getResourceCount ();
  public byte[] duplicate ();
  public double delete ();
  public void createPDBClassVars ();
  public void createPDBResourceVariables ();
  public void generateKeepRenameCode ();
  public void buildFilterCode (org.omg.CORBA.Object inFilterCode);
  public void buildSQLResourceKeyCode ();
  public String getSASResourceKeyString ();
  public void generateSortByKeysCode (String inDataSet);
  public void createResourceWorkSASDataSet ();
  public double validate (org.omg.CORBA.Object inNode, org.omg.CORBA.Object inLog);
  public byte[] load (double idx);
  public double loadKeepOpen (double idx, double dsid);
  public byte[] getParent ();
  public void addParent (org.omg.CORBA.Object inParent);
  public void removeParent (org.omg.CORBA.Object inParent);
  public double getID ();
  public double refresh ();
  public double refreshParents ();
  public String getModuser ();
  public void submitLogEntry (String inAction, String inDescription);
  public double saveWithAuditLogFlag (double auditLogFlag);
  public double save ();
  public double forceSave ();
  /**
   * Like getID, getModuser and getUpdateCount, the methods from getDeleteFlag to getDeleted have
   * no matching setter, so these values can only be read through this interface.
   */
  public String getDeleteFlag ();
  public String getCreated ();
  public String getModified ();
  public String getDeleted ();
  public String getSasSupplied ();
  public void setSasSupplied (String inSasSupplied);
  public double getUpdateCount ();
  public double getMasterId ();
  public void setMasterId (double inMasterId);
} // interface RESOURCELISTInterface
