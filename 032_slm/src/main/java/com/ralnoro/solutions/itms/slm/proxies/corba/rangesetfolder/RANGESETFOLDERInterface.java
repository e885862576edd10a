/*
 * Declares a CORBA object interface for a folder-like remote object that holds items, subfolders,
 * URLs and parents, and has load, save and delete lifecycle operations. Because it extends
 * org.omg.CORBA.Object, callers can hold any implementation as an object reference. It repeats the
 * signatures of RANGESETFOLDERInterfaceOperations directly instead of extending that interface.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.rangesetfolder;

/**
 * Interface definition: RANGESETFOLDERInterface
 */
public interface RANGESETFOLDERInterface extends org.omg.CORBA.Object
{
    /**
     * Collection-valued operations return raw byte arrays, and the interface defines no format for
     * decoding them.
     */
    public byte[] getItems();

    public byte[] getSubfolders();

    /**
     * Arguments are typed only as org.omg.CORBA.Object, so any object reference compiles here, and
     * no narrowing happens at this level.
     */
    public double addItem(org.omg.CORBA.Object rs);

    public double addSubfolder(org.omg.CORBA.Object rsFolder);

    public double removeItem(org.omg.CORBA.Object rs);

    public double removeSubfolder(org.omg.CORBA.Object rsFolder);

    public double delete();

    public byte[] duplicate();

    public double saveValues(double keepOpen);

    public java.lang.String getName();

    public void setName(java.lang.String _newval);

    public java.lang.String getNotes();

    public void setNotes(java.lang.String _newval);

    public void submitLogEntry(java.lang.String message, java.lang.String filePath);

    public byte[] list();

    public byte[] getURLs();

    public double addURL(org.omg.CORBA.Object URL);

    public double removeURL(org.omg.CORBA.Object URL);

    public double clearURLs();

    public byte[] load(double ID);

    /**
     * Unlike load, this variant returns a double rather than a byte array.
     */
    public double loadKeepOpen(double id, double keepOpen);

    public byte[] getParent();

    public void addParent(org.omg.CORBA.Object parentBJObj);

    public void removeParent(org.omg.CORBA.Object parentBJObj);

    public double getID();

    public double refresh();

    public double refreshParents();

    public java.lang.String getModuser();

    public double saveWithAuditLogFlag(double auditLogFlag);

    public double save();

    public double forceSave();

    public java.lang.String getDeleteFlag();

    public java.lang.String getCreated();

    public java.lang.String getModified();

    public java.lang.String getDeleted();

    public java.lang.String getSasSupplied();

    public void setSasSupplied(java.lang.String _newval);

    /**
     * Numeric attributes, including counts and identifiers, are carried as double.
     */
    public double getUpdateCount();

    public double getMasterId();

    public void setMasterId(double _newval);
}
