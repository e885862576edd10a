/*
 * Declares string color, high and low values, an operator for each of high and low, a label and a
 * score, each with a getter and setter. It also declares the load, save, parent and audit
 * operations repeated from ROOTInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface SAS_RANGEInterface extends ComponentInterface {
	public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.range";
	static public final String contextClasspath = "SLMLIB.SLMENV.RANGE.CLASS";
	double saveValues(double load);
	String getColor();
	void setColor(String color);
	/**
	 * The high and low values and the score are declared as String, so their types put no numeric
	 * limit on them.
	 */
	String getHigh();
	void setHigh(String high);
	String getHighOperator();
	void setHighOperator(String highOperator);
	String getLowOperator();
	void setLowOperator(String lowOperator);
	String getLabel();
	void setLabel(String label);
	String getLow();
	void setLow(String low);
	String getScore();
	void setScore(String score);
	HListInterface load(double load);
	/**
	 * loadKeepOpen returns a double, while load returns an HListInterface.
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
	double delete();
	HListInterface duplicate();
}
