package com.ralnoro.solutions.odcs.client.model;

/**
 * The <code>SnapshotID</code> is the natural key for a Snapshot.
 *
  */
public class SnapshotID extends BaseEntityID {
    private static final long serialVersionUID = 1L;

	/**
	 * Unlike the other ID classes, this class is not final and carries mutable file names besides
	 * the int ID.
	 */
	private String snapshotFilename;
	private String mappingFilename;
	
    /**
     * Constructor.
     */
    public SnapshotID() {
        super();
    }
    
    /**
     * Constructs a <code>SnapshotID</code>, given an integer.
     * @param id the unique integer ID for this snapshot
     */
    public SnapshotID(int id) {
        super(id);
    }
    /**
     * The file names are stored unchecked and may be null.
     */
    public SnapshotID(int id, String snapshotFilename, String mappingFilename) {
        super(id);
        this.snapshotFilename = snapshotFilename;
        this.mappingFilename = mappingFilename;
    }
    
    public String getSnapshotFilename() {
        return snapshotFilename;
    }
    public void setSnapshotFilename(String snapshotFilename) {
        this.snapshotFilename = snapshotFilename;
    }
    public String getMappingFilename() {
        return mappingFilename;
    }
    public void setMappingFilename(String mappingFilename) {
        this.mappingFilename = mappingFilename;
    }
}
