/*
 * Declares the base set of operations: loading, parent links, save variants, audit log entries,
 * timestamps, flags, master id, delete and duplicate. The other interfaces in this package repeat
 * these methods and extend ComponentInterface rather than this interface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface ROOTInterface extends ComponentInterface {
	public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.root";
	static public final String contextClasspath = "SLMLIB.SLMENV.ROOT.CLASS";
	/**
	 * load returns its results as an HListInterface, and numeric results such as getID come back
	 * as double.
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
	double saveValues(double load);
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
