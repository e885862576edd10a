/*
 * Lists the outage operations as a plain Java interface with no CORBA supertype, so an
 * implementation can be ordinary Java code; it has the same shape as the
 * OBJECTIVEInterfaceOperations object that _tie_OBJECTIVEInterface forwards to. Every member here
 * also appears in OUTAGEInterface with an identical signature, in the same order.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.outage;

public interface OUTAGEInterfaceOperations {

	double saveValues (double dsid);

	/**
	 * Implementations receive node as an untyped CORBA reference; nothing in this signature
	 * narrows it.
	 */
	void setOwningNode (org.omg.CORBA.Object node);

	byte[] getOwningNode ();

	java.lang.String getOwningNodeType ();

	java.lang.String getReason ();

	void setReason (java.lang.String reason);

	java.lang.String getActive ();

	void setActive (java.lang.String active);

	java.lang.String getBeginTime ();

	void setBeginTime (java.lang.String beginTime);

	java.lang.String getEndTime ();

	void setEndTime (java.lang.String endTime);

	java.lang.String getBeginDate ();

	void setBeginDate (java.lang.String beginDate);

	java.lang.String getEndDate ();

	void setEndDate (java.lang.String endDate);

	java.lang.String getType ();

	void setType (java.lang.String type);

	void setRecurrencePattern (java.lang.String pattern);

	java.lang.String getRecurrencePattern ();

	void setDayOfWeek (java.lang.String dayOfWeek);

	java.lang.String getDayOfWeek ();

	/**
	 * Implementations receive dayOfMonth and weekInMonth as doubles, so fractional or out-of-range
	 * values reach them unless they check.
	 */
	void setDayOfMonth (double dayOfMonth);

	double getDayOfMonth ();

	void setWeekInMonth (double weekInMonth);

	double getWeekInMonth ();

	void setLastDayOfMonth (java.lang.String lastDayOfMonth);

	java.lang.String getLastDayOfMonth ();

	byte[] getOutageExceptions ();

	double addOutageException (org.omg.CORBA.Object inOutageException);

	double removeOutageException (org.omg.CORBA.Object inOutageException);

	void clearOutageExceptions ();

	java.lang.String getSunday ();

	void setSunday (java.lang.String sunday);

	java.lang.String getMonday ();

	void setMonday (java.lang.String monday);

	java.lang.String getTuesday ();

	void setTuesday (java.lang.String tuesday);

	java.lang.String getWednesday ();

	void setWednesday (java.lang.String wednesday);

	java.lang.String getThursday ();

	void setThursday (java.lang.String thursday);

	java.lang.String getFriday ();

	void setFriday (java.lang.String friday);

	java.lang.String getSaturday ();

	void setSaturday (java.lang.String saturday);

	java.lang.String getName ();

	void setName (java.lang.String name);

	java.lang.String getNotes ();

	void setNotes (java.lang.String notes);

	void submitLogEntry (java.lang.String inAction, java.lang.String inDescription);

	/**
	 * list and the other getters returning byte arrays give no element count or format in the
	 * signature; callers depend on the implementation's encoding.
	 */
	byte[] list ();

	byte[] getURLs ();

	double addURL (org.omg.CORBA.Object inUrlObj);

	double removeURL (org.omg.CORBA.Object inUrlObj);

	double clearURLs ();

	byte[] duplicate ();

	double delete ();

	byte[] load (double idx);

	/**
	 * loadKeepOpen names its first argument id, while load calls its single argument idx.
	 */
	double loadKeepOpen (double id, double dsid);

	byte[] getParent ();

	void addParent (org.omg.CORBA.Object inParent);

	void removeParent (org.omg.CORBA.Object inParent);

	double getID ();

	double refresh ();

	double refreshParents ();

	java.lang.String getModuser ();

	/**
	 * save, saveWithAuditLogFlag and forceSave are separate operations, and each returns a double
	 * result to the caller.
	 */
	double saveWithAuditLogFlag (double auditLogFlag);

	double save ();

	double forceSave ();

	java.lang.String getDeleteFlag ();

	java.lang.String getCreated ();

	java.lang.String getModified ();

	java.lang.String getDeleted ();

	java.lang.String getSasSupplied ();

	void setSasSupplied (java.lang.String inSasSupplied);

	double getUpdateCount ();

	double getMasterId ();

	void setMasterId (double inMasterId);

}
