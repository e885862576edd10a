/*
 * Declares code accessors: setCode and addCode each take a String, getCode returns one, and
 * validate and validateCode return a double. It also declares the load, save, parent and audit
 * operations repeated from ROOTInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface SAS_CODEInterface extends ComponentInterface {
	public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.code";
	static public final String contextClasspath = "SLMLIB.SLMENV.CODE.CLASS";
	double saveValues(double load);
	void setCode(String code);
	void addCode(String code);
	String getCode();
	/**
	 * validate takes its domain and error list as Object, while validateCode takes a String named
	 * oldCode.
	 */
	double validate(Object scDomain, Object errorList);
	double validateCode(String oldCode);
	double delete();
	HListInterface load(double load);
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
	HListInterface duplicate();
}
