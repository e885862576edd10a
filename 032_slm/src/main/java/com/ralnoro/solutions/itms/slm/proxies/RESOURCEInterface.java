/*
 * Declares six string column values with getters and setters, plus the load, save, parent, audit
 * and delete operations shared with ROOTInterface. It extends ComponentInterface rather than
 * ROOTInterface, so a RESOURCEInterface cannot be passed where a ROOTInterface is expected.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface RESOURCEInterface extends ComponentInterface {
	/**
	 * Both constants can be read without an instance. The segment between SLMENV and CLASS repeats
	 * the last MODULE_NAME segment in upper case.
	 */
	public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.resource";
	static public final String contextClasspath = "SLMLIB.SLMENV.RESOURCE.CLASS";
	double saveValues(double load);
	String getColumnValue1();
	void setColumnValue1(String _columnValue1);
	String getColumnValue2();
	void setColumnValue2(String _columnValue2);
	String getColumnValue3();
	void setColumnValue3(String _columnValue3);
	String getColumnValue4();
	void setColumnValue4(String _columnValue4);
	String getColumnValue5();
	void setColumnValue5(String _columnValue5);
	String getColumnValue6();
	void setColumnValue6(String _columnValue6);
	/**
	 * Multi-valued results come back as HListInterface, and numeric results, getID included, come
	 * back as double.
	 */
	HListInterface load(double loadOptions);
	double loadKeepOpen(double loadOptions, double openDirection);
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
	double delete();
	HListInterface duplicate();
}
