/*
 * Declares six columns, each with a name, type and description accessor pair, and operations to
 * add, remove, clear and count resources. It also declares void methods whose names describe
 * building code, plus the load, save, parent and audit operations shared with ROOTInterface. It
 * extends ComponentInterface rather than ROOTInterface, so the shared methods are declared again
 * here.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface RESOURCELISTInterface extends ComponentInterface {
	public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.resourcelist";
	static public final String contextClasspath = "SLMLIB.SLMENV.RESOURCELIST.CLASS";
	double saveValues(double load);
	/**
	 * Column, ColumnType and ColumnDesc each come in six numbered slots with no indexed form, so a
	 * caller picks a slot by method name.
	 */
	String getColumn1();
	void setColumn1(String _column1);
	String getColumn2();
	void setColumn2(String _column2);
	String getColumn3();
	void setColumn3(String _column3);
	String getColumn4();
	void setColumn4(String _column4);
	String getColumn5();
	void setColumn5(String _column5);
	String getColumn6();
	void setColumn6(String _column6);
	String getColumnType1();
	void setColumnType1(String _columnType1);
	String getColumnType2();
	void setColumnType2(String _columnType2);
	String getColumnType3();
	void setColumnType3(String _columnType3);
	String getColumnType4();
	void setColumnType4(String _columnType4);
	String getColumnType5();
	void setColumnType5(String _columnType5);
	String getColumnType6();
	void setColumnType6(String _columnType6);
	String getColumnDesc1();
	void setColumnDesc1(String _columnDesc1);
	String getColumnDesc2();
	void setColumnDesc2(String _columnDesc2);
	String getColumnDesc3();
	void setColumnDesc3(String _columnDesc3);
	String getColumnDesc4();
	void setColumnDesc4(String _columnDesc4);
	String getColumnDesc5();
	void setColumnDesc5(String _columnDesc5);
	String getColumnDesc6();
	void setColumnDesc6(String _columnDesc6);
	HListInterface getSLMResources();
	/**
	 * Add and remove take Object, so the compiler does not check the argument's type; both return
	 * a double.
	 */
	double addSLMResource(Object newResource);
	double removeSLMResource(Object killResource);
	double clearResources();
	/**
	 * Two counts are declared, one of resource keys and one of resources, both returned as double.
	 */
	double getResourceKeyCount();
	double getResourceCount();
	HListInterface duplicate();
	double delete();
	void createPDBClassVars();
	void createPDBResourceVariables();
	void generateKeepRenameCode();
	/**
	 * buildFilterCode receives its buffer as Object and returns nothing.
	 */
	void buildFilterCode(Object inCodeBuffer);
	void buildSQLResourceKeyCode();
	String getSASResourceKeyString();
	void generateSortByKeysCode(String filterCodePrefix);
	void createResourceWorkSASDataSet();
	double validate(Object scDomain, Object errorList);
	HListInterface load(double load);
	/**
	 * Here the loadKeepOpen parameters are named load and ll, where ROOTInterface names them
	 * loadOptions and openDirection.
	 */
	double loadKeepOpen(double load, double ll);
	HListInterface getParent();
	void addParent(Object parent);
	void removeParent(Object parent);
	double getID();
	double refresh();
	double refreshParents();
	String getModuser();
	void submitLogEntry(String deleteMsg, String addMsg);
	double saveWithAuditLogFlag(double submitAuditFlag);
	double save();
	double forceSave();
	String getDeleteFlag();
	String getCreated();
	String getModified();
	String getDeleted();
	String getSasSupplied();
	void setSasSupplied(String sasSupplied);
	double getUpdateCount();
	double getMasterId();
	void setMasterId(double masterId);
}
