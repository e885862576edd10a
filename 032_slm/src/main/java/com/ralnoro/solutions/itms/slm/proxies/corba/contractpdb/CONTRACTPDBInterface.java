/*
 * Declares the contract PDB operations as a CORBA object type, so a reference returned by
 * CONTRACTPDBInterfaceHelper.narrow can be called like a local object. Numeric arguments and many
 * results are doubles, and several queries return byte arrays whose layout this interface does not
 * define. The signatures match CONTRACTPDBInterfaceOperations one for one and in the same order,
 * but this type repeats them instead of extending it, so any change must be made in both.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb;

public interface CONTRACTPDBInterface extends org.omg.CORBA.Object
{
  public double pdbExists() ;
  public double saveValues(double flags) ;

  /*The PDBpath attribute is data. A set/get is used to access it.*/
  public void setPath(String pdbPath) ;
  public String getPath() ;

  public double delete() ;
  public double deactivate() ;
  public double setStartOfWeek(String startOfWeek) ;

  public double createPDB(double backupPrevPDB,
			  String backupPrevPrefix) ;

  public double activateForRead(double openFlag,
				String version) ;
  public double activateForWrite(double openFlag,
				 String version) ;

  public double validate(org.omg.CORBA.Object classObject,double dcl,String cvr);

  public byte[] getTables() ;

  public String getName() ;
  public void setName(String newName);
  public String getNotes() ;
  public void setNotes(String newNotes) ;
  public void submitLogEntry(String newLogEntry,String additionalNotes) ;


  public byte[] list() ;
  public byte[] getURLs() ;
  /**
   * URLs are passed as CORBA object references rather than strings, so a caller must already hold
   * a reference to add or remove one.
   */
  public double addURL(org.omg.CORBA.Object itsURL) ;
  public double removeURL(org.omg.CORBA.Object itsURL) ;
  public double clearURLs() ;
  public byte[] duplicate() ;
  public byte[] load(double dclType) ;
  public double loadKeepOpen(double dclNum,double dclType) ;
  public byte[] getParent() ;
  public void addParent(org.omg.CORBA.Object parent);
  public void removeParent(org.omg.CORBA.Object parent);

  public double getID() ;
  public double refresh() ;
  public double refreshParents() ;
  public String getModuser() ;
  public double saveWithAuditLogFlag(double auditLog) ;
  public double save() ;
  public double forceSave() ;
  public String getDeleteFlag() ;
  public String getCreated() ;
  public String getModified() ;
  public String getDeleted() ;
  public String getSasSupplied() ;
  public void setSasSupplied(String sasSupplied);
  public double getUpdateCount();
  public double getMasterId();
  public void setMasterId(double masterId);
}
