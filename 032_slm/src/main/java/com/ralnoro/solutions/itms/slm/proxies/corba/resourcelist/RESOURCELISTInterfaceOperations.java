/*
 * Lists the operations of a resource list object without any CORBA base type, so a plain Java
 * class can implement them. Such a class can then be wrapped by RESOURCELISTInterfacePOATie or
 * _tie_RESOURCELISTInterface, which forward every call to it. Its signatures match
 * RESOURCELISTInterface one for one, though several parameter names differ.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.resourcelist;

public interface RESOURCELISTInterfaceOperations 
{
  /**
   * Members are implicitly public and abstract, as in any Java interface, so an implementing class
   * must declare them public.
   */
  double saveValues(double inDS);
  String getColumn1();
  void setColumn1(String inColumn1);
  String getColumn2();
  void setColumn2(String inColumn2);
  String getColumn3();
  void setColumn3(String inColumn3);
  String getColumn4();
  void setColumn4(String inColumn4);
  String getColumn5();
  void setColumn5(String inColumn5);
  String getColumn6();
  void setColumn6(String inColumn6);
  String getColumnType1();
  void setColumnType1(String inColumnType1);
  String getColumnType2();
  void setColumnType2(String inColumnType2);
  String getColumnType3();
  void setColumnType3(String inColumnType3);
  String getColumnType4();
  void setColumnType4(String inColumnType4);
  String getColumnType5();
  void setColumnType5(String inColumnType5);
  String getColumnType6();
  void setColumnType6(String inColumnType6);
  String getColumnDesc1();
  void setColumnDesc1(String inColumnDesc1);
  String getColumnDesc2();
  void setColumnDesc2(String inColumnDesc2);
  String getColumnDesc3();
  void setColumnDesc3(String inColumnDesc3);
  String getColumnDesc4();
  void setColumnDesc4(String inColumnDesc4);
  String getColumnDesc5();
  void setColumnDesc5(String inColumnDesc5);
  String getColumnDesc6();
  void setColumnDesc6(String inColumnDesc6);
  byte[] getSLMResources();
  double addSLMResource(org.omg.CORBA.Object inResource);
  double removeSLMResource(org.omg.CORBA.Object inResource);
  double clearResources();
  double getResourceKeyCount();
  double getResourceCount();
  byte[] duplicate();
  double delete();
  void createPDBClassVars();
  void createPDBResourceVariables();
  void generateKeepRenameCode();
  /**
   * The parameter is named inResource here but inFilterCode in RESOURCELISTInterface; both are
   * untyped CORBA objects, so the name carries no type check.
   */
  void buildFilterCode(org.omg.CORBA.Object inResource);
  void buildSQLResourceKeyCode();
  String getSASResourceKeyString();
  void generateSortByKeysCode(String inGroupByField);
  void createResourceWorkSASDataSet();
  /**
   * validate takes two untyped references and returns a double; what kinds of object it expects is
   * decided by the implementation, not by this signature.
   */
  double validate(org.omg.CORBA.Object inModifier, org.omg.CORBA.Object inLog);
  byte[] load(double inID);
  /**
   * Both inID and inWhichDS pass as doubles, so an implementation that needs whole numbers must
   * convert them itself.
   */
  double loadKeepOpen(double inID, double inWhichDS);
  byte[] getParent();
  void addParent(org.omg.CORBA.Object inNew);
  void removeParent(org.omg.CORBA.Object inOld);
  double getID();
  double refresh();
  double refreshParents();
  String getModuser();
  void submitLogEntry(String inActionCode, String inDescription);
  double saveWithAuditLogFlag(double auditLogFlag);
  double save();
  double forceSave();
  String getDeleteFlag();
  String getCreated();
  String getModified();
  String getDeleted();
  String getSasSupplied();
  void setSasSupplied(String inSasSupplied);
  double getUpdateCount();
  double getMasterId();
  void setMasterId(double inMasterId);
}
