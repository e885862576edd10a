package com.ralnoro.solutions.risk.rmx.flex;

import java.util.List;
import java.util.Map;

/**
 * This interface defines methods available from the playpen.
 */
public interface PlaypenServiceInterface {

    /**
    * @return List of results
    * @throws Exception exception during retrieval of results
    */
    List<Map<String, Object>> getResults() throws Exception;
    
    /**
     * Opens the selected playpen. If playpen not selected throws an error
     * @param playpenName the name of the playpen
     * @param force true if force login should be used.
     * @return the playpen attributes on success
     * @throws Exception exception thrown while opening the playpen
     */
    Map<String, Object> openPlaypen(String playpenName, boolean force) throws Exception;
    
    /**
     * Closes the current playpen.
     * @throws Exception exception closing playpen
     */
    void closePlaypen() throws Exception;
    
    /**
     * @param repository The repository
     * @param taskCode the task code.
     * @return List of RR inputs
     * @throws Exception if there is a problem going from the PlaypenService 
     *         through to the database retrieving inputs. 
     */
    List<Map<String, Object>> getRrInputs(String repository, String taskCode) throws Exception;

    /**
     * @param repository The repository
     * @param projectId the current project_id
     * @param taskCode the task code.
     * @return List of RR input values
     * @throws Exception if there is a problem going from the PlaypenService 
     *         through to the database retrieving inputs. 
     */
    List<Map<String, Object>> getRrInputValues(String repository, String projectId, 
          String taskCode) throws Exception;

    /** Prepares the named result for reading.
     * @param name The name of the result
     * @param path The full path to the result
     * @param type The result type
     * @return A map describing the prepared result.
     * @throws Exception Thrown by the playpen prepareForReading method. 
     */
    Map<String, Object> prepareResultForReading(String name, String path, String type) throws Exception;

    /** Returns a buffer containing the file.
     * @param name The file name
     * @param path The file path
     * @return A buffer containing the requested content
     * @throws Exception Any exception thrown by the playpen.
     */
    byte[] readFile(String name, String path) throws Exception;

    /**
     * Retrieves the mapping tables for the playpen
     * @return a list containing maps of the mapping tables.
     * @throws Exception if a problem occurs retrieving tables.
     */
    List<Map<String, Object>> getMappingTables() throws Exception;
    
    /**
     * Delegates to the Playpen to purge system changes 
     * @throws Exception if there is a fault retrieving a RiskSession or playpen
     * @return an empty string
     */
     String purgeAllMappingChanges() throws Exception;
     
         /**
    * Retrieves the analysis task descriptors matching the current analysis task names in the 
    * session.
    * @return list of descriptors
    */
   List<Map<String, Object>> getAnalysisTasks() throws Exception;
   
   /** Re-enriches the private data mart.
    * @return an empty string
    * @throws Exception if there is an issue retrieving session or playpen
    */
   String reEnrichEntityDataMart() throws Exception;

   /** Delegates to the Playpen to check the pending state of a SAVE operation.
    * @return The boolean value returned by isConfigurationSnapshotSavePending on the playpen.
    * @throws Exception if there is an issue retrieving session or playpen
    */
   boolean isConfigurationSnapshotSavePending() throws Exception;
   
}
