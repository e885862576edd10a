/*
 * Lists the contract PDB operations as plain Java methods without the CORBA object base type, so a
 * class can implement them without itself being a CORBA reference. The signatures match
 * CONTRACTPDBInterface one for one and in the same order, yet that interface does not extend this
 * one, so the two must be edited together. Numeric parameters and many results are doubles, and
 * several reads return byte arrays whose contents are not defined here.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb;

public interface CONTRACTPDBInterfaceOperations
{

  public double pdbExists ();
  public double saveValues (double flags);

  /*
   * The PDBpath attribute is data. A set/get is used to access it.
   */
  public void setPath (String pdbPath);
  public String getPath ();
  public double delete ();
  public double deactivate ();
  public double setStartOfWeek (String startOfWeek);
  public double createPDB (double backupPrevPDB, String backupPrevPrefix);
  public double activateForRead (double openFlag, String version);
  public double activateForWrite (double openFlag, String version);

  public double validate (org.omg.CORBA.Object classObject, double dcl, String cvr);

  public byte[] getTables ();
  public String getName ();
  public void setName (String newname);
  public String getNotes ();
  public void setNotes (String newnotes);
  public void submitLogEntry (String newlogentry, String addnotes);

  public byte[] list ();
  public byte[] getURLs ();
  public double addURL (org.omg.CORBA.Object itsURL);
  public double removeURL (org.omg.CORBA.Object itsURL);
  public double clearURLs ();
  public byte[] duplicate ();
  public byte[] load (double dclType);
  /**
   * Unlike load, this also takes a dclNum alongside the dclType and returns a double instead of a
   * byte array.
   */
  public double loadKeepOpen (double dclNum, double dclType);
  public byte[] getParent ();
  public void addParent (org.omg.CORBA.Object parent);
  public void removeParent (org.omg.CORBA.Object parent);
  public double getID ();
  public double refresh ();
  public double refreshParents ();
  public String getModuser ();
  /**
   * The audit choice is passed as a double, while save and forceSave take no arguments.
   */
  public double saveWithAuditLogFlag (double auditlog);
  public double save ();
  public double forceSave ();
  public String getDeleteFlag ();
  public String getCreated ();
  public String getModified ();
  public String getDeleted ();
  public String getSasSupplied ();
  public void setSasSupplied (String sasSupplied);
  public double getUpdateCount ();
  public double getMasterId ();
  public void setMasterId (double masterID);
} // interface CONTRACTPDBInterfaceOperations
