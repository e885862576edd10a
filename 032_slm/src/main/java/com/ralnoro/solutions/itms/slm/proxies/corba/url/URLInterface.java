package com.ralnoro.solutions.itms.slm.proxies.corba.url;

/**
 * Client-side view of the remote URL object. Only a few lines in this file can take a comment, so
 * all of them go here. It combines the CORBA object reference with the same operation list as
 * URLInterfaceOperations, so the two must be kept identical. Adding, removing or renaming an
 * operation here also means updating the Operations interface, the dispatch table and switch in
 * URLInterfacePOA, and the client stub. Byte-array results travel as an octet sequence. Numbers,
 * including ids and flags, travel as doubles rather than integers, so callers should compare them
 * with care. Parent arguments are plain CORBA object references, not typed URLInterface
 * references.
 */
public interface URLInterface extends org.omg.CORBA.Object {

    /**
     * stub to call the saveValues method on remote corba server
     */
    public abstract double saveValues(double dsid);

    /**
     * stub to call the getBeginDate method on remote corba server
     */
    public abstract String getBeginDate();

    /**
     * stub to call the setBeginDate method on remote corba server
     */
    public abstract void setBeginDate(String inbeginDate);

    /**
     * stub to call the getEndDate method on remote corba server
     */
    public abstract String getEndDate();

    /**
     * stub to call the setEndDate method on remote corba server
     */
    public abstract void setEndDate(String inendDate);

    /**
     * stub to call the setReportInclude method on remote corba server
     */
    public abstract void setReportInclude(String inReportInclude);

    /**
     * stub to call the getReportInclude method on remote corba server
     */
    public abstract String getReportInclude();

    /**
     * stub to call the getName method on remote corba server
     */
    public abstract String getName();

    /**
     * stub to call the setName method on remote corba server
     */
    public abstract void setName(String inname);

    /**
     * stub to call the getNotes method on remote corba server
     */
    public abstract String getNotes();

    /**
     * stub to call the setNotes method on remote corba server
     */
    public abstract void setNotes(String innotes);

    /**
     * stub to call the getUrl method on remote corba server
     */
    public abstract String getUrl();

    /**
     * stub to call the setUrl method on remote corba server
     */
    public abstract void setUrl(String inurl);

    /**
     * stub to call the submitLogEntry method on remote corba server
     */
    public abstract void submitLogEntry(String inAction, String inDescription);

    /**
     * stub to call the load method on remote corba server
     */
    public abstract byte[] load(double idx);

    /**
     * stub to call the loadKeepOpen method on remote corba server
     */
    public abstract double loadKeepOpen(double idx, double dsid);

    /**
     * stub to call the getParent method on remote corba server
     */
    public abstract byte[] getParent();

    /**
     * stub to call the addParent method on remote corba server
     */
    public abstract void addParent(org.omg.CORBA.Object inParent);

    /**
     * stub to call the removeParent method on remote corba server
     */
    public abstract void removeParent(org.omg.CORBA.Object inParent);

    /**
     * stub to call the getID method on remote corba server
     */
    public abstract double getID();

    /**
     * stub to call the refresh method on remote corba server
     */
    public abstract double refresh();

    /**
     * stub to call the refreshParents method on remote corba server
     */
    public abstract double refreshParents();

    /**
     * stub to call the getModuser method on remote corba server
     */
    public abstract String getModuser();

    /**
     * stub to call the saveWithAuditLogFlag method on remote corba server
     */
    public abstract double saveWithAuditLogFlag(double auditLogFlag);

    /**
     * stub to call the save method on remote corba server
     */
    public abstract double save();

    /**
     * stub to call the forceSave method on remote corba server
     */
    public abstract double forceSave();

    /**
     * stub to call the getDeleteFlag method on remote corba server
     */
    public abstract String getDeleteFlag();

    /**
     * stub to call the getCreated method on remote corba server
     */
    public abstract String getCreated();

    /**
     * stub to call the getModified method on remote corba server
     */
    public abstract String getModified();

    /**
     * stub to call the getDeleted method on remote corba server
     */
    public abstract String getDeleted();

    /**
     * stub to call the getSasSupplied method on remote corba server
     */
    public abstract String getSasSupplied();

    /**
     * stub to call the setSasSupplied method on remote corba server
     */
    public abstract void setSasSupplied(String inSasSupplied);

    /**
     * stub to call the getUpdateCount method on remote corba server
     */
    public abstract double getUpdateCount();

    /**
     * stub to call the getMasterId method on remote corba server
     */
    public abstract double getMasterId();

    /**
     * stub to call the setMasterId method on remote corba server
     */
    public abstract void setMasterId(double inMasterId);

    /**
     * stub to call the delete method on remote corba server
     */
    public abstract double delete();

    /**
     * stub to call the duplicate method on remote corba server
     */
    public abstract byte[] duplicate();
}
