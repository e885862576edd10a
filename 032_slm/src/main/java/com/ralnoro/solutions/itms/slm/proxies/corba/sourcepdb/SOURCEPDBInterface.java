/*
 * Declares SOURCEPDBInterface as a CORBA object reference type. Because it extends
 * org.omg.CORBA.Object, a value of this type can be passed, narrowed and invoked through an ORB.
 * Its operations cover path and connection handling, library assignment, table and column queries,
 * descriptive and audit fields, URL and parent links, loading and saving. The list matches
 * SOURCEPDBInterfaceOperations one for one, so the two must change together.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb;

public interface SOURCEPDBInterface extends org.omg.CORBA.Object
{

  /**
   * Most results come back as doubles or byte arrays whose meaning is set by the implementation
   * behind the reference, not by this declaration.
   */
  double isPDBCorrectVersion();

  double saveValues(double dsid);

  void setPath(String inpath);

  String getPath();

  /**
   * A connection goes in as an object reference but comes back as a byte array from getConnection
   * and as a reference from getConnectionObject.
   */
  double setConnection(org.omg.CORBA.Object inConnection);

  byte[] getConnection();

  double removeConnection();

  byte[] duplicate();

  double delete();

  org.omg.CORBA.Object getConnectionObject();

  double assign(String libref);

  double deassign(String libref);

  double assignDictlib();

  double deassignDictlib();

  double assignDetail();

  double deassignDetail();

  double assignAll();

  double deassignAll();

  byte[] getTables();

  byte[] getClassValues(String table, String columns);

  byte[] getColumns(String table, String attrList, String whereClause, String sortOrder);

  byte[] getMeasureColumns(String table);

  byte[] getWeightColumns(String table, String measure);

  byte[] getAllResourceColumns(String table);

  byte[] getClassResourceColumns(String table);

  double isFormulaVariable(String table, String column);

  double validate(org.omg.CORBA.Object inLog);

  String getName();

  void setName(String inName);

  String getNotes();

  void setNotes(String innotes);

  void submitLogEntry(String inAction, String inDescription);

  byte[] list();

  byte[] getURLs();

  double addURL(org.omg.CORBA.Object inURL);

  double removeURL(org.omg.CORBA.Object inURL);

  double clearURLs();

  byte[] load(double idx);

  double loadKeepOpen(double idx, double dsid);

  byte[] getParent();

  void addParent(org.omg.CORBA.Object inParent);

  void removeParent(org.omg.CORBA.Object inParent);

  double getID();

  double refresh();

  double refreshParents();

  String getModuser();

  double saveWithAuditLogFlag(double auditLogFlag);

  double save();

  double forceSave();

  String getDeleteFlag();

  String getCreated();

  void setCreatedToNow();

  String getModified();

  String getDeleted();

  String getSasSupplied();

  void setSasSupplied(String inSasSupplied);

  double getUpdateCount();

  double getMasterId();

  void setMasterId(double inMasterId);
}
