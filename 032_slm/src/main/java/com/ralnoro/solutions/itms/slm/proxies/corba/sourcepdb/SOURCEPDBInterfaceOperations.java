/*
 * Lists the operations a server-side implementation of SOURCEPDBInterface must provide, without
 * requiring it to be a CORBA object. A plain class can implement it and be wrapped by
 * SOURCEPDBInterfacePOATie, which forwards each remote call here. The members mirror
 * SOURCEPDBInterface exactly, so any change must be made in both.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb;

public interface SOURCEPDBInterfaceOperations
{

  double isPDBCorrectVersion();

  double saveValues(double dsid);

  void setPath(String inpath);

  String getPath();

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

  /**
   * Indexes and ids are typed as doubles, so how fractional or negative values are treated is left
   * to the implementation.
   */
  byte[] load(double idx);

  double loadKeepOpen(double idx, double dsid);

  byte[] getParent();

  void addParent(org.omg.CORBA.Object inParent);

  void removeParent(org.omg.CORBA.Object inParent);

  double getID();

  double refresh();

  double refreshParents();

  String getModuser();

  /**
   * Only this save variant takes a flag; save and forceSave take none, and how the three differ is
   * decided by the implementation.
   */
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
