/*
 * Declares the client-visible OUTAGEInterface type, which is both a CORBA object reference and a
 * carrier of the outage operations, so a narrowed reference can be called directly and also passed
 * wherever an org.omg.CORBA.Object is expected. Its operations match OUTAGEInterfaceOperations one
 * for one, in the same order. Setters that attach other objects take generic CORBA references
 * while the corresponding getters return byte arrays, so a value read back is not in the form its
 * setter accepts.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.outage;

public interface OUTAGEInterface extends org.omg.CORBA.Object {

	public double saveValues (double dsid);

	/**
	 * node is an untyped CORBA reference; getOwningNode returns a byte array, not a reference, so
	 * its result cannot be passed straight back here.
	 */
	public void setOwningNode (org.omg.CORBA.Object node);

	public byte[] getOwningNode ();

	public java.lang.String getOwningNodeType ();

	public java.lang.String getReason ();

	public void setReason (java.lang.String reason);

	public java.lang.String getActive ();

	public void setActive (java.lang.String active);

	/**
	 * Begin and end times and dates are plain strings; this type enforces no format on them.
	 */
	public java.lang.String getBeginTime ();

	public void setBeginTime (java.lang.String beginTime);

	public java.lang.String getEndTime ();

	public void setEndTime (java.lang.String endTime);

	public java.lang.String getBeginDate ();

	public void setBeginDate (java.lang.String beginDate);

	public java.lang.String getEndDate ();

	public void setEndDate (java.lang.String endDate);

	public java.lang.String getType ();

	public void setType (java.lang.String type);

	public void setRecurrencePattern (java.lang.String pattern);

	public java.lang.String getRecurrencePattern ();

	public void setDayOfWeek (java.lang.String dayOfWeek);

	public java.lang.String getDayOfWeek ();

	/**
	 * Day of month and week in month are doubles while day of week and the last-day flag are
	 * strings, so callers must match each setter's type.
	 */
	public void setDayOfMonth (double dayOfMonth);

	public double getDayOfMonth ();

	public void setWeekInMonth (double weekInMonth);

	public double getWeekInMonth ();

	public void setLastDayOfMonth (java.lang.String lastDayOfMonth);

	public java.lang.String getLastDayOfMonth ();

	public byte[] getOutageExceptions ();

	/**
	 * Adding and removing an exception return a double, but clearOutageExceptions returns nothing;
	 * clearURLs, by contrast, does return a double.
	 */
	public double addOutageException (org.omg.CORBA.Object inOutageException);

	public double removeOutageException (org.omg.CORBA.Object inOutageException);

	public void clearOutageExceptions ();

	public java.lang.String getSunday ();

	public void setSunday (java.lang.String sunday);

	public java.lang.String getMonday ();

	public void setMonday (java.lang.String monday);

	public java.lang.String getTuesday ();

	public void setTuesday (java.lang.String tuesday);

	public java.lang.String getWednesday ();

	public void setWednesday (java.lang.String wednesday);

	public java.lang.String getThursday ();

	public void setThursday (java.lang.String thursday);

	public java.lang.String getFriday ();

	public void setFriday (java.lang.String friday);

	public java.lang.String getSaturday ();

	public void setSaturday (java.lang.String saturday);

	public java.lang.String getName ();

	public void setName (java.lang.String name);

	public java.lang.String getNotes ();

	public void setNotes (java.lang.String notes);

	public void submitLogEntry (java.lang.String inAction, java.lang.String inDescription);

	public byte[] list ();

	public byte[] getURLs ();

	public double addURL (org.omg.CORBA.Object inUrlObj);

	public double removeURL (org.omg.CORBA.Object inUrlObj);

	public double clearURLs ();

	public byte[] duplicate ();

	public double delete ();

	public byte[] load (double idx);

	public double loadKeepOpen (double id, double dsid);

	public byte[] getParent ();

	public void addParent (org.omg.CORBA.Object inParent);

	public void removeParent (org.omg.CORBA.Object inParent);

	public double getID ();

	public double refresh ();

	public double refreshParents ();

	public java.lang.String getModuser ();

	public double saveWithAuditLogFlag (double auditLogFlag);

	public double save ();

	public double forceSave ();

	public java.lang.String getDeleteFlag ();

	public java.lang.String getCreated ();

	public java.lang.String getModified ();

	public java.lang.String getDeleted ();

	public java.lang.String getSasSupplied ();

	public void setSasSupplied (java.lang.String inSasSupplied);

	public double getUpdateCount ();

	public double getMasterId ();

	public void setMasterId (double inMasterId);

}
