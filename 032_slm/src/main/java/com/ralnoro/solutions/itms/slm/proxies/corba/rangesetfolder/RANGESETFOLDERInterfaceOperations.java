package com.ralnoro.solutions.itms.slm.proxies.corba.rangesetfolder;

/**
 * Interface definition: RANGESETFOLDERInterface
 */
public interface RANGESETFOLDERInterfaceOperations
{
    /**
     * Operation getItems
     */
    public byte[] getItems();

    /**
     * Operation getSubfolders
     */
    public byte[] getSubfolders();

    /**
     * Operation addItem
     */
    public double addItem(org.omg.CORBA.Object rs);

    /**
     * Operation addSubfolder
     */
    public double addSubfolder(org.omg.CORBA.Object rsFolder);

    /**
     * Operation removeItem
     */
    public double removeItem(org.omg.CORBA.Object rs);

    /**
     * Operation removeSubfolder
     */
    public double removeSubfolder(org.omg.CORBA.Object rsFolder);

    /**
     * Operation delete
     */
    public double delete();

    /**
     * Operation duplicate
     */
    public byte[] duplicate();

    /**
     * Operation saveValues
     */
    public double saveValues(double keepOpen);

    /**
     * Attribute getName
     */
    public java.lang.String getName();

    /**
     * Attribute setName
     */
    public void setName(java.lang.String _newval);

    /**
     * Attribute getNotes
     */
    public java.lang.String getNotes();

    /**
     * Attribute setNotes
     */
    public void setNotes(java.lang.String _newval);

    /**
     * Operation submitLogEntry
     */
    public void submitLogEntry(java.lang.String message, java.lang.String filePath);

    /**
     * Operation list
     */
    public byte[] list();

    /**
     * Operation getURLs
     */
    public byte[] getURLs();

    /**
     * Operation addURL
     */
    public double addURL(org.omg.CORBA.Object URL);

    /**
     * Operation removeURL
     */
    public double removeURL(org.omg.CORBA.Object URL);

    /**
     * Operation clearURLs
     */
    public double clearURLs();

    /**
     * Operation load
     */
    public byte[] load(double ID);

    /**
     * Operation loadKeepOpen
     */
    public double loadKeepOpen(double id, double keepOpen);

    /**
     * Operation getParent
     */
    public byte[] getParent();

    /**
     * Operation addParent
     */
    public void addParent(org.omg.CORBA.Object parentBJObj);

    /**
     * Operation removeParent
     */
    public void removeParent(org.omg.CORBA.Object parentBJObj);

    /**
     * Attribute getID
     */
    public double getID();

    /**
     * Operation refresh
     */
    public double refresh();

    /**
     * Operation refreshParents
     */
    public double refreshParents();

    /**
     * Attribute getModuser
     */
    public java.lang.String getModuser();

    /**
     * Operation saveWithAuditLogFlag
     */
    public double saveWithAuditLogFlag(double auditLogFlag);

    /**
     * Operation save
     */
    public double save();

    /**
     * Operation forceSave
     */
    public double forceSave();

    /**
     * Attribute getDeleteFlag
     */
    public java.lang.String getDeleteFlag();

    /**
     * Attribute getCreated
     */
    public java.lang.String getCreated();

    /**
     * Attribute getModified
     */
    public java.lang.String getModified();

    /**
     * Attribute getDeleted
     */
    public java.lang.String getDeleted();

    /**
     * Attribute getSasSupplied
     */
    public java.lang.String getSasSupplied();

    /**
     * Attribute setSasSupplied
     */
    public void setSasSupplied(java.lang.String _newval);

    /**
     * Attribute getUpdateCount
     */
    public double getUpdateCount();

    /**
     * Attribute getMasterId
     */
    public double getMasterId();

    /**
     * Attribute setMasterId
     */
    public void setMasterId(double _newval);

}
