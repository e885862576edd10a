/*
 * Declares the operations of the PDB object reached through CONTRACTPDBDelegate's handle: an
 * existence check, path get and set, creation and activation for reading or writing from a start
 * month and year, deactivation, validation and a table listing. After these come the same naming,
 * URL, parent, load and save members, with the same signatures, as CONTRACTPDBFOLDERInterface.
 * Most results come back as double, and collections as HListInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface CONTRACTPDBInterface extends ComponentInterface
{
	public final static String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb";
	public final static String contextClasspath = "SLMLIB.SLMENV.CONTRACTPDB.CLASS";


	public double pdbExists();


	public double saveValues(double saveParent);


	public void setPath(String inString);


	public String getPath();


	public double delete();


	public double deactivate();


	public double setStartOfWeek(String inDay);


	/**
	 * createPDB and both activate methods take the month as a double but the year as a String, so
	 * a caller holding a numeric year must convert it first.
	 */
	public double createPDB(double startMonth, String startYear);


	public double activateForRead(double startMonth, String startYear);


	public double activateForWrite(double startMonth, String startYear);


	/**
	 * validate accepts a key of any object type together with a number and a string.
	 */
	public double validate(Object inKey, double inNumber, String inString);


	public HListInterface getTables();


	public String getName();


	public void setName(String name);


	public String getNotes();


	public void setNotes(String notes);


	public void submitLogEntry(String in_string, String in_string2);


	public HListInterface list();


	public HListInterface getURLs();


	public double addURL(Object url);


	public double removeURL(Object url);


	public double clearURLs();


	public HListInterface duplicate();


	public HListInterface load(double in_key);


	public double loadKeepOpen(double in_key, double in_num);


	public HListInterface getParent();


	public void addParent(Object in_parent);


	public void removeParent(Object in_parent);


	public double getID();


	public double refresh();


	public double refreshParents();


	public String getModuser();


	public double saveWithAuditLogFlag(double in_num);


	public double save();


	public double forceSave();


	public String getDeleteFlag();


	public String getCreated();


	public String getModified();


	public String getDeleted();


	public String getSasSupplied();


	public void setSasSupplied(String in_string);


	public double getUpdateCount();


	public double getMasterId();


	public void setMasterId(double in_num);

}
