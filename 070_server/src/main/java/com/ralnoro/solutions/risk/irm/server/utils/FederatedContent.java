package com.ralnoro.solutions.risk.irm.server.utils;

import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Federated Content access for Modeling Accelerator content.
 * <p>
 * The configured Federated Area Roots point to directories where project assets may reside.
 * Each Federated Area is identified by a federated id.
 */
public interface FederatedContent
{
   /**
    * The base property name for federated area roots; the read-only flag property is built by
    * adding ".readonly" to it.
    */
   public static final String FEDERATED_AREA_ROOT_PROP_BASE = "com.ralnoro.solutions.risk.irm.fa";
   public static final String FEDERATED_AREA_READONLY_PROP_BASE = FEDERATED_AREA_ROOT_PROP_BASE + ".readonly";

   // limit for federated ids
   public static final int FA_ID_LIMIT = 32;

   /**
    * Initializes the utility.
    */
   public void init ();

   /**
    * Returns the Federated Area Roots for this Federated Content Service.
    * 
    * @return The Federated Area Roots for Federated Content Service
    */
   public List <FederatedAreaRoot> getAllFederatedAreaRoots ();

   /**
    * Returns all federated IDs available for this Federated Content Service.
    * 
    * @return the list of federated IDs available
    */
   public String[] getAllFederatedAreas ();

   /**
    * Get the Federated IDs at or below the given federatedId.
    * 
    * @param federatedId - highest ID desired in result list
    * @return List of all Federated IDs at or below the given one
    * @throws IllegalArgumentException Thrown on missing or invalid input
    */
   public String[] getAllFederatedAreasAtOrBelowFederatedId (String federatedId)
         throws IllegalArgumentException;

   /**
    * Gets the FederateAreaRoot for an ID.
    * 
    * @param federatedId String value for the area to retrieve
    * @return FederatedAreaRoot value for the id sent in.
    * @throws IllegalArgumentException Thrown on missing or invalid input
    */
   public FederatedAreaRoot getFederateAreaRoot (String federatedId) throws IllegalArgumentException;

   /**
    * Gets the FederateAreaRoot for an ID.
    * 
    * @param federatedId - the Federated ID for request operation
    * @param fileVersionService - FileVersionService for the operation
    * 
    * @return FederatedAreaRoot value for the id sent in.
    * 
    * @throws IllegalArgumentException Thrown on missing or invalid input
    */
   public FederatedAreaRoot getFederateAreaRoot (String federatedId,
         FileVersionService fileVersionService) throws IllegalArgumentException;

   /**
    * Checks whether this FederatedID points to a ReadOnly FederatedArea 
    * 
    * @param federatedId - the Federated ID for request operation
    * 
    * @return true if the FederatedArea is ReadOnly; false otherwise
    * @throws IllegalArgumentException Thrown on missing or invalid input
    */
   public boolean isReadOnlyFederatedArea (String federatedId)
         throws IllegalArgumentException;

   /**
    * Checks whether this FederatedID points to a ReadOnly FederatedArea 
    * 
    * @param federatedId - the Federated ID for request operation
    * @param fileVersionService - FileVersionService for the operation
    * 
    * @return true if the FederatedArea is ReadOnly; false otherwise
    * @throws IllegalArgumentException Thrown on missing or invalid input
    */
   public boolean isReadOnlyFederatedArea (String federatedId,
         FileVersionService fileVersionService) throws IllegalArgumentException;

   /**
    * Method to get the Federated Path for the Federated ID
    * 
    * @param federatedId - federated Id or null
    * 
    * @return FederatedAreaFile object which holds the area path as a root
    * @throws IllegalArgumentException Thrown on missing or invalid input
    */
   public FederatedAreaFile getFederatedAreaRootPath (String federatedId)
         throws IllegalArgumentException;

   /**
    * Method to get the Federated Path for the Federated ID without filesystem verification.
    * 
    * @param federatedId - federated Id or null
    * 
    * @return FederatedAreaFile object which holds the area path as a root
    * @throws IllegalArgumentException Thrown on missing or invalid input
    */
   public FederatedAreaFile getFederatedAreaRootPathNoVerify (String federatedId)
         throws IllegalArgumentException;
   
   /**
    * Looks for the file for the given task node name.
    * 
    * @param taskNodeName the name of the Task Node file to search for
    * @return FederatedAreaFile with containing path details, or null if not found
    * @throws FileNotFoundException thrown if the file is missing on disk
    */
   public FederatedAreaFile findTaskNodeFile (String taskNodeName)
         throws IllegalArgumentException, FileNotFoundException;

   /**
    * Looks for the file for the given flow definition name.
    * 
    * @param flowDefinitionName the name of the Job Flow Definition file to search for
    * @return FederatedAreaFile with containing path details, or null if not found
    * @throws FileNotFoundException thrown if the file is missing on disk
    */
   public FederatedAreaFile findJobFlowDefinitionFile (String flowDefinitionName)
         throws IllegalArgumentException, FileNotFoundException;

   /**
    * Loads the content of a federated file.
    * 
    * @param mvaTask MvaTask for the operation
    * @param fedEval the Federated File value to retrieve the content for
    * @return Array with each line of the file contents
    * @throws IllegalArgumentException Thrown on missing or invalid input
    * @throws IOException On IO errors retrieving file
    * @throws FileNotFoundException If the file is missing
    */
   public String[] loadFederatedFile (MvaTask mvaTask, FederatedAreaFile fedEval)
         throws IllegalArgumentException, FileNotFoundException, IOException;

   /**
    * Looks for the file for the given input.
    * 
    * @param inputName the name of the input file to search for
    * @param taskData the taskData value to find an input entry in for use in checks
    * @return FederatedAreaFile with containing path details if the input file is found, or null if not found
    * @throws FileNotFoundException thrown if the file is missing on disk
    */
   public FederatedAreaFile findInputDataFile (String inputName,
         TaskData taskData) throws IllegalArgumentException, FileNotFoundException;

   /**
    * Get the input libnames for a job flow task.
    * 
    * @param federatedId the federated ID
    * @param jobFlowTask the job flow task
    * @param checkForSuccessor true to also check successor tasks
    * @return Map of the input libnames
    * @throws IllegalArgumentException Thrown on missing or invalid input
    * @throws FileNotFoundException Thrown on files expected to be found but missing
    */
   public Map <String, List <String>> getTaskInputLibnames (String federatedId, JobFlowTask jobFlowTask, boolean checkForSuccessor)
         throws IllegalArgumentException, FileNotFoundException;
   
   /**
    * Checks if a federated content change is required.
    *
    * @param federatedId the ID of the current area
    * @param fedEvalInput the federated file being evaluated
    * @return String empty if ok, or reason why not
    * 
    * @throws IllegalArgumentException Thrown on missing or invalid input
    */
   public String isFederatedContentChangeRequired (String federatedId,
         FederatedAreaFile fedEvalInput) throws IllegalArgumentException;

   /**
    * Checks the specified input for a static input file.
    *
    * @param jobFlowTask the flow definition to check for files
    * @param taskData a configured TaskData object to check input blocks for
    * @param checkForSuccessor true to also check successor tasks
    *
    * @return a FederatedAreaFile for the static input
    *
    * @throws IllegalArgumentException Thrown on missing or invalid input
    */
   @Deprecated
   public FederatedAreaFile isStaticInput (JobFlowTask jobFlowTask, TaskData taskData, boolean checkForSuccessor)
         throws IllegalArgumentException;

   /**
    * Checks the specified input for a static input file.
    *
    * @param jobFlowTask the flow definition to check for files
    * @param taskData a configured TaskData object to check input blocks for
    *
    * @return a FederatedAreaFile for the static input
    *
    * @throws IllegalArgumentException Thrown on missing or invalid input
    */
   public FederatedAreaFile isStaticInput (JobFlowTask jobFlowTask, TaskData taskData)
         throws IllegalArgumentException;

   /**
    * Checks the specified input for a macro variable load file.
    *
    * @param jobFlowTask the flow definition to check for files
    * @param taskData a configured TaskData object to check the input blocks for
    *
    * @return a FederatedAreaFile which indicates if the file specified exists
    *
    * @throws IllegalArgumentException Thrown on missing or invalid input
    */
   public FederatedAreaFile isMacroVariableLoad (JobFlowTask jobFlowTask, TaskData taskData)
         throws IllegalArgumentException;

   /**
    * Gets the physical path and library name for the passed in value, or null
    * 
    * @param libraryName the library requested
    * 
    * @return FederatedAreaFile information about the result.
    */
   public FederatedAreaFile findLibraryMapping (String libraryName);
   
   /**
    * Finds the highest usable federated Id
    * 
    * @return The highest usable federated ID
    */
   public String getHighestFederatedId ();
   
   /**
    * Returns the federated Id of the persistent area
    * @return String federated Id of the persistent area
    */
   public String getPersistentAreaFederatedId ();
   /**
    * Finds the highest usable reference Federated Id
    * 
    * @return String The highest reference federated ID
    */
   public String getHighestReferenceFederatedId ();

   /**
    * Generate a String list of values that Base SASAUTOS path would have
    * 
    * @param federatedId as String, or null
    * @param flowDirPath String fully qualified path to be the flow root path
    * 
    * @return List of SASAUTOS to be returned
    * @throws IllegalArgumentException Thrown on missing or invalid input
    */
   public List <String> getSASAutoPaths (String federatedId, String flowDirPath)
         throws IllegalArgumentException;

   /**
    * Generate a String list of values that Base SASAUTOS path would have
    * 
    * @param federatedId as String, or null
    * @param fileVersionService as fileVersionService value
    * 
    * @return List of SASAUTOS to be returned
    * @throws IllegalArgumentException Thrown on missing or invalid input
    */
   public List <String> getSASAutoPaths (String federatedId,
                                         FileVersionService fileVersionService)
         throws IllegalArgumentException;

   /**
    * Updates the folders below the root path in the cached value
    * 
    * @param federatedId as String, or null
    * @param forceDirSameLevelLazyUpdate boolean to force a directory scan
    * 
    * @return int number of Folders encountered 
    * @throws IllegalArgumentException Thrown on missing or invalid input
    */
   public int updateFoldersInCachedFederatedArea (String federatedId,
                                                  boolean forceDirSameLevelLazyUpdate)
         throws IllegalStateException, IllegalArgumentException;

   /**
    * Adds a federated area.
    * 
    * @param federatedId String value for the new area
    * @param path String value for the new path
    * @param readOnlyFlag boolean true if read only,
    *        false if writable
    * 
    * @return boolean true if no error, false if federatedId already exists
    */
   public boolean addFederatedArea (String federatedId, String path,
                                    boolean readOnlyFlag);

   /**
    * Finds a file in a FederatedArea 
    * 
    * @param pathIn - the path to look up
    * 
    * @return FederatedAreaFile value for the path sent in, or null
    */
   public FederatedAreaFile findFileInFederatedArea (String pathIn);
   
}
