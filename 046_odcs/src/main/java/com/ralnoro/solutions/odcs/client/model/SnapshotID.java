package com.ralnoro.solutions.odcs.client.model;

/**
 * The identifier of a snapshot.
 * 
 */
public class SnapshotID extends BaseEntityID {

   // Snapshot file name
   private String snapshotFilename;
   // Snapshot mapping file name
   private String mappingFilename;

   /**
    * Default constructor.
    */
   public SnapshotID() {
   }
   
   /**
    * Constructor providing the short-id value, but not a name.
    * 
    * @param id
    */
   public SnapshotID(int id) {
      // Both file names stay null here.
      super(id);
   }

   /**
    * Constructor providing the short-id value, snapshot and mapping file names.
    * 
    * @param id
    * @param snapshotFilename
    * @param mappingFilename
    */
   public SnapshotID(int id, String snapshotFilename, String mappingFilename) {
      // File names are kept beside the id; whether the base class uses them in equality is not
      // decided here.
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
