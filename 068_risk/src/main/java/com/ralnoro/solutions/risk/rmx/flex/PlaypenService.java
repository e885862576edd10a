package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.meta.MetaDescriptor;
import com.ralnoro.solutions.risk.flex.BlazeProxy;
import com.ralnoro.solutions.risk.rmx.ApplicationTaskType;
import com.ralnoro.solutions.risk.rmx.DataMartType;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.PlaypenTaskRetriever;
import com.ralnoro.solutions.risk.rmx.RmxException;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;
import com.ralnoro.solutions.risk.rmx.UserEntityContext;
import com.ralnoro.solutions.risk.rmx.config.FileDescriptor;
import com.ralnoro.solutions.risk.rmx.config.FolderDescriptor;
import com.ralnoro.solutions.risk.rmx.config.ResultDescriptor;
import com.ralnoro.solutions.risk.rmx.config.RmxConfigurationResolver;
import com.ralnoro.solutions.risk.rmx.config.RmxTaskDescriptor;
import com.ralnoro.solutions.risk.rmx.config.TableDescriptor;
import com.ralnoro.solutions.risk.rmx.datamart.DataMartManager;

import flex.messaging.MessageBroker;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class is the Playpen flex service.
 */
public class PlaypenService extends BlazeProxy<Void> implements PlaypenServiceInterface {

   /** Analysis task */
   private static final String ANALYSIS_TASK_KEY = "analysis_task";
   /** configuration_type_cd */
   private static final String CONFIGURATION_TYPE_CD_KEY = "configuration_type_cd";
   /** path */
   private static final String PATH_KEY = "path";
   /** uid */
   private static final String UID_KEY = "uid";
   /** published date time */
   private static final String PUBLISHED_DATETIME_KEY = "published_dt";
   /** published */
   private static final String PUBLISHED_KEY = "published";
   /** ended */
   private static final String ENDED_KEY = "ended";
   /** configuration description */
   private static final String CONFIG_DESC_KEY = "configDesc";
   /** configuration version id */
   private static final String CONFIGURATION_VERSION_ID_KEY = "configuration_version_id";
   /** configuration id */
   private static final String CONFIG_ID_KEY = "configId";
   /** status key */
   private static final String STATUS_KEY = "status";
   /** task code key */
   private static final String TASK_CD_KEY = "task_cd";
   /** rrInputs key */
   private static final String RR_INPUTS_KEY = "rrInputs";
   /** code key */
   private static final String CODE_KEY = "code";
   /** children key */
   private static final String CHILDREN_KEY = "children";
   /** constant specifying folder */
   private static final String FOLDER = "folder";
   /** constant specifying type*/
   private static final String TYPE_KEY = "type";
   /** properties key, Used by mapping and config tables*/
   private static final String PROPERTIES_KEY = "properties";
   /** constant used to define a blank string constant */
   private static final String BLANK = "";
   /** constant used to represent a . */
   private static final String DOT = ".";
   /** datasetName key. Used by mapping and config tables*/
   private static final String DATASET_NAME_KEY = "datasetName";
   /** modate key. Used by mapping and config tables*/
   private static final String MODATE_KEY = "modate";
   /** typeID key. Used by mapping and config tables*/
   private static final String TYPE_ID_KEY = "typeID";
   /** nvar key. Used by mapping and config tables*/
   private static final String NVAR_KEY = "nvar";
   /** nobs key. Used by mapping and config tables*/
   private static final String NOBS_KEY = "nobs";
   /** modificationDate key. Used by mapping and config tables*/
   private static final String MODIFICATION_DATE_KEY = "modificationDate";
   /** description key. Used by mapping and config tables*/
   private static final String DESCRIPTION_KEY = "description";
   /** modified key. Used by mapping and config tables*/
   private static final String MODIFIED_KEY = "modified";
   /** libname key. Used by mapping and config tables*/
   private static final String LIBNAME_KEY = "libname";
   /** memlabel key. Used by mapping and config tables*/
   private static final String MEMLABEL_KEY = "memlabel";
   /** memname key. Used by mapping and config tables*/
   private static final String MEMNAME_KEY = "memname";
   /** mapping tables type. */
   private static final String MAPPING_TABLE_TYPE = "mappingTable";
   /** configuration tables type. */
   private static final String CONFIGURATION_TABLE_TYPE = "configurationTable";
   /** result type constant key. */
   private static final String RESULT_TYPE_KEY = "resultType";
   /** constant indicating table type result. */
   private static final String TABLE_TYPE = "TABLE";
   /** name of the macro used to stream SAS file contents. */
   private static final String SAS_FILE_STREAMER = "sasFileStreamer";
   /** Name of the maximum length parameter to the SAS file streamer. */
   private static final String MAXLEN_ARG = "_MAXLEN";
   /** Name of a parameter to the SAS file streamer. */
   private static final String PATH_ARG = "PATH";
   /** constant indicating file type result. */
   private static final String FILE_TYPE = "FILE";
   /** result name constant key. Used for exceptions.*/
   private static final String RESULT_NAME_KEY = "resultName";
   /** playpen constant. Used for exceptions. */
   private static final String PLAYPEN_KEY = "playpen";
   /** name constant key. Used for exceptions. */
   private static final String NAME_KEY = "name";

   /** logger */
   private Logger log = Logger.getLogger(PlaypenService.class);

   /** session state manager */
   private SessionStateManager _sessionStateManager;

   /** playpen task retriever */
   private PlaypenTaskRetriever _playpenTaskRetriever;

   /** configuration resolver */
   private RmxConfigurationResolver _configurationResolver;

   /** Reference to a DataMartManager instance. */
   private DataMartManager _dataMartManager;

   /** messege broker */
   private MessageBroker _messageBroker;

   /** Maximum number of bytes to read from a SAS file. */
   private int _maxLogSize = 1024 * 1024;
   
   /**
    * Retrieves the results descriptors matching the current result names in the 
    * session.
    * @return list of results descriptors
    * @see com.ralnoro.solutions.risk.rmx.flex.PlaypenServiceInterface#getResults()
    */
   @SuppressWarnings({"unchecked", "rawtypes"})
   public List<Map<String, Object>> getResults() throws Exception {
      RiskSession session = getSession();
      Playpen playpen = _sessionStateManager.getPlaypenContext(session);
      if (playpen == null) {
         throw new RmxException("rmx.no.playpen.open");
      }

      List<FolderDescriptor> results = playpen.getResults(session);

      List<Map<String, Object>> returnList = new ArrayList<Map<String, Object>>(results.size());
      for (FolderDescriptor resultFolder : results) {
         returnList.add(ASUtil.toMapWithUid(resultFolder));
      }
      return returnList;
   }

   /**
    * Opens the named playpen
    * 
    * @param force
    *           true if force login should be used.
    * @return the attributes of the opened playpen
    * @throws RmxException 
    * @see com.ralnoro.solutions.risk.rmx.flex.PlaypenServiceInterface#openPlaypen(java.lang.String,
    *      boolean)
    */
   public Map<String, Object> openPlaypen(String playpenName, boolean force) throws RmxException {
      RiskSession session = getSession();
      UserEntityContext context = _sessionStateManager.getEntityContext(session);

      Map<String,Object> playpenAttr;
      Playpen playpen;
      try
      {
         playpen = context.getPlaypen(session, playpenName);
         playpenAttr = playpen.getAttributes();
      }
      catch (Exception e)
      {
         // Failure to look up the playpen is rethrown with the cause kept and a minimal playpen
         // map holding only the requested name, since the real attributes were never read.
         RmxException rmxEx = new RmxException(e.getMessage(), e);
         playpenAttr = new HashMap<String,Object>(1);
         playpenAttr.put(NAME_KEY, playpenName);
         rmxEx.addExtendedDataItem(PLAYPEN_KEY, playpenAttr);
         throw rmxEx;
      }
      
      // Kept null until built so the catch knows whether a listener may need removing.
      PlaypenLockStatusUpdater lockStatusUpdater = null;
      try {
         // Register a listener that reports the playpen lock status
         lockStatusUpdater = new PlaypenLockStatusUpdater(session);
         lockStatusUpdater.setMessageBroker(_messageBroker);
         lockStatusUpdater.setSessionStateManager( _sessionStateManager );
         playpen.addPlaypenListener(lockStatusUpdater);
         playpen.open(session, force);
      } catch (Exception e) {
         // On a failed open the listener is cleaned up so it does not stay attached to a playpen
         // that never opened. A failure during cleanup is only logged so the original open error
         // is the one thrown.
         if (lockStatusUpdater != null)
         {
            // the open failed, so clean up the listener.
            try
            {
               lockStatusUpdater.cleanup(playpen, false);
            }
            catch (Exception e1)
            {
               log.error(e1.getMessage(), e1);
            }
         }
         // This exception is built from the message only and drops the cause, unlike the lookup
         // failure above; the playpen attributes read earlier are attached for the client.
         RmxException rmxEx = new RmxException(e.getMessage());
         rmxEx.addExtendedDataItem(PLAYPEN_KEY, playpenAttr);
         throw rmxEx;
      }
      return playpenAttr;
   }

   /**
    * Closes the current playpen.
    * @see com.ralnoro.solutions.risk.rmx.flex.PlaypenServiceInterface#closePlaypen()
    */
   public void closePlaypen() throws Exception {
      RiskSession session = getSession();
      Playpen playpen = _sessionStateManager.getPlaypenContext(session);
      if (playpen == null) {
         throw new RmxException("rmx.no.playpen.open");
      }
      playpen.close(getSession());
   }

   /**
    * Sets the session state manager
    * 
    * @param sessionStateManager
    *           The sessionStateManager to set.
    */
   public void setSessionStateManager(SessionStateManager sessionStateManager) {
      _sessionStateManager = sessionStateManager;
   }
   
   /**
    * Invoked when a session is destroyed.
    * @param session The destroyed session
    */
   public void sessionDestroyed(RiskSession session) {
      // do nothing
   }

   /** Prepares the named result for reading.
    * @param name The name of the result
    * @param path The full path to the result
    * @param type The result type
    * @return A map describing the prepared result.
    * @throws Exception Thrown by the playpen prepareForReading method. 
    */
   public Map<String,Object> prepareResultForReading(String name, String path, String type) throws Exception{

      RiskSession session = getSession();
      Playpen playpen = getPlaypen(session);
      ResultDescriptor descriptor = getMatchingResult(session, playpen, name, path, type);

      Map<String,Object> result = null;
      try {
         result = playpen.prepareForReading(session, descriptor);
      }catch(Exception e){
         // Only RmxException can carry extended data, so other exceptions pass through unchanged.
         if( e instanceof RmxException){
            ((RmxException) e).addExtendedDataItem(RESULT_NAME_KEY, name);
         }
         throw e;
      }
      return result;
   }

   /** Returns a buffer containing the file.
    * @param name The file name
    * @param path The file path
    * @return A buffer containing the requested content
    * @throws Exception Any exception thrown by the playpen.
    */
   public byte[] readFile( String name, String path ) throws Exception{

      RiskSession session = getSession();
      Playpen playpen = getPlaypen(session);

      // validate the result handle and type
      getMatchingResult(session, playpen, name, path, FILE_TYPE);

      ByteArrayOutputStream stream = new ByteArrayOutputStream(8192);

      Map<String,Object> args = new HashMap<String,Object>();
      // The file name goes in under the FILE key, the same key that names the file result type.
      args.put(FILE_TYPE, name);
      args.put(PATH_ARG, path);
      args.put(MAXLEN_ARG, new Integer(_maxLogSize));

      // The streamer writes into the buffer and returns true when the content was cut at
      // _maxLogSize bytes.
      boolean truncationOccurred = executeAndWriteToStream(session, SAS_FILE_STREAMER, stream, args);

      byte[] bytes = stream.toByteArray();

      if( truncationOccurred ){
         // The streamer reports truncation but the buffer size is only assumed: these writes
         // expect at least _maxLogSize bytes, so the last four bytes of the cap become a newline
         // and "..." to mark the cut. With the default cap of 1048576, bytes 1048572 to 1048575
         // are overwritten. A cap below 4 gives a negative index and throws.
         bytes[ _maxLogSize - 4 ] = '\n';
         bytes[ _maxLogSize - 3 ] = '.';
         bytes[ _maxLogSize - 2 ] = '.';
         bytes[ _maxLogSize - 1 ] = '.';
      }
      return bytes;
   }

   /** Locates the named result descriptor within a list, or its children
    * @param listToSearch The list to search
    * @param name The name to search for
    * @param path The path to search for
    * @param type The type to search for
    * @return Null or a result descriptor
    */
   public static ResultDescriptor find( List listToSearch, String name, String path, String type ){

      // The list holds raw MetaDescriptor objects; an element of another class fails the cast with
      // ClassCastException. A null path or name throws NullPointerException on the first element,
      // and an empty list returns null.
      Iterator iter = listToSearch.iterator();
      while( iter.hasNext()) {
         MetaDescriptor descriptor = (MetaDescriptor)iter.next();

         // A descriptor is only examined, and a folder only descended into, when the wanted path
         // begins with its path, so branches that cannot hold the result are skipped. The test is
         // a plain string prefix, so a path that merely begins with a sibling's name also passes.
         if( path.startsWith( descriptor.getPath())) {
            if( descriptor instanceof FolderDescriptor ){
               FolderDescriptor fd = (FolderDescriptor)descriptor;

               // check children, first
               ResultDescriptor foundDescriptor = find( fd.getChildren(), name, path, type );
               if( foundDescriptor != null ) {
                  return foundDescriptor;
               }
            }

            // check this level
            if( path.equals( descriptor.getPath())
                  && name.equals( descriptor.getName())){
               if( FILE_TYPE.equals( type )
                     && (descriptor instanceof FileDescriptor)) {
                  return (ResultDescriptor)descriptor;
               }
               if( TABLE_TYPE.equals( type )
                     && (descriptor instanceof TableDescriptor)) {
                  return (ResultDescriptor)descriptor;
               }
            }
         }
      }

      return null;
   }

   /** Obtains the results of the named playpen. Throws an exception if
    * no results are found.
    * @param session The RiskSession
    * @param playpen The Playpen providing results
    * @param name The result name
    * @param path The result path
    * @param type The result type
    * @return A only/first matching result
    * @throws Exception Exceptions from the playpen getResults call.
    */
   public static ResultDescriptor getMatchingResult(
         RiskSession session, Playpen playpen, String name, String path, String type) throws Exception {

      List<FolderDescriptor> resultFolders = playpen.getResults(session);
      // A null from find becomes an exception here, so callers never receive a null descriptor.
      // The message key carries the result name and type for the client.
      ResultDescriptor descriptor = find( resultFolders, name, path, type );
      if( descriptor == null ){
         RmxException rmxException = new RmxException("rmx.result.not.found");
         rmxException.addExtendedDataItem(RESULT_NAME_KEY, name);
         rmxException.addExtendedDataItem(RESULT_TYPE_KEY, type);
         throw rmxException;
      }
      return descriptor;
   }

   /** Retrieves the available configuration tables
    * @return list of maps
    * @throws Exception Exceptions from getConfigurationTables call.
    */
   
   public List<Map<String, Object>> getConfigurationTables() throws Exception {
      RiskSession session = getSession();
      Playpen playpen = getPlaypen(session);
      List<Map<String, Object>> tables = playpen.getConfigurationTables(session);
      return getPropertiesForConfigOrMappingTables(tables, CONFIGURATION_TABLE_TYPE);
      
     }

   /**
    * Retrieves the mapping tables for the playpen
    * 
    * @return list of maps
    * @throws Exception Exceptions from getMappingTables call.
    * @see com.ralnoro.solutions.risk.rmx.flex.PlaypenServiceInterface#getMappingTables()
    */
   public List<Map<String, Object>> getMappingTables() throws Exception {
      RiskSession session = getSession();
      Playpen playpen = getPlaypen(session);
      List<Map<String, Object>> tables = playpen.getMappingTables(session);
      return getPropertiesForConfigOrMappingTables(tables, MAPPING_TABLE_TYPE);
   }

   /**
    * Adds the properties view on the client to each of the tables
    * passed in.
    * @param tables tables to which the returned list is based from
    * @param typeID the table type
    * @return list of maps
    * @throws Exception Exceptions from getConfigurationTables call.
    */
   @SuppressWarnings({"rawtypes","unchecked"})
   private List<Map<String, Object>> getPropertiesForConfigOrMappingTables(List<Map<String, Object>> tables, String typeID) throws Exception {
      List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
      for (Map<String, Object> table : tables) {
         Map<String, Object> map = new HashMap<String, Object>();

         // name
         String name = String.valueOf(table.get(MEMNAME_KEY));
         String desc = String.valueOf(table.get(MEMLABEL_KEY));

         String libname = String.valueOf(table.get(LIBNAME_KEY));
         // The modified flag is copied only when the source row carries it, so the client can tell
         // absent from false.
         if(table.containsKey(MODIFIED_KEY)){
            map.put(MODIFIED_KEY, table.get(MODIFIED_KEY));
         }
         map.put(NAME_KEY, name);
         map.put(DESCRIPTION_KEY, desc);
         // The modate, nobs and nvar entries must be a Date and Doubles; any other type throws
         // ClassCastException, and a missing nobs or nvar throws NullPointerException on intValue.
         // A count such as 12.0 becomes 12.
         map.put(MODIFICATION_DATE_KEY, (Date) table.get(MODATE_KEY));
         map.put(LIBNAME_KEY, libname);
         map.put(NOBS_KEY, ((Double) table.get(NOBS_KEY)).intValue());
         map.put(NVAR_KEY, ((Double) table.get(NVAR_KEY)).intValue());
         map.put(TYPE_ID_KEY, typeID);

         // The dataset name is libname.memname only when both parts are non-empty. A missing map
         // entry becomes the text "null" through String.valueOf, which is non-empty, so for
         // example memname COUNTRY with no libname gives "null.COUNTRY".
         String datasetName = (name.length() > 0 && libname.length() > 0) ? libname + DOT + name : BLANK;
         map.put(DATASET_NAME_KEY, datasetName);

         // Lists which of the map entries the client shows as the table properties view.
         List<String> properties = new ArrayList<String>();
         properties.add(NAME_KEY);
         properties.add(DESCRIPTION_KEY);
         properties.add(MODIFICATION_DATE_KEY);
         properties.add(DATASET_NAME_KEY);
         map.put(PROPERTIES_KEY, properties);

         result.add(map);
      }

      return result;
   }
   /**
    * Delegates to the Playpen to purge system changes 
    * @throws Exception if there is a fault retrieving a RiskSession or playpen
    * @return an empty string
    */
   public String purgeAllMappingChanges() throws Exception {
       RiskSession session = getSession();
       Playpen playpen = getPlaypen(session);
       playpen.purgeAllMappingChanges(session);
       // The empty string is returned so the client always receives a value.
       return BLANK;
   }

   /**
    * Retrieve the current playpen from the session.
    * 
    * @param session
    *           The session
    * @return The current playpen
    * @throws Exception
    *            If there is no playpen in the session
    */
   private Playpen getPlaypen(RiskSession session) throws Exception {
      Playpen playpen = _sessionStateManager.getPlaypenContext(session);
      if (playpen == null) {
         throw new RmxException("rmx.no.playpen.open");
      }
      return playpen;
   }

   /**
    * Retrieves the analysis task descriptors matching the current analysis task names in the 
    * session.
    * @return list of descriptors
    * @throws Exception If playpen is null
    * @see com.ralnoro.solutions.risk.rmx.flex.PlaypenServiceInterface#getAnalysisTasks
    */
   public List<Map<String, Object>> getAnalysisTasks() throws Exception {
      RiskSession session = getSession();
      Playpen playpen = getPlaypen(session);
      List<MetaDescriptor> descriptors = _playpenTaskRetriever.getAnalysisTasks(session, playpen);
      return ASUtil.descriptorsToMapsWithUid( descriptors );
   }

   /** Returns true if re-enrichment of the entity data mart is required.
    * @return whether or not re-enrichment of the entity data mart is required
    * @throws Exception if there is an issue retrieving session or playpen
    */
   public boolean isReEnrichmentRequired() throws Exception {
      RiskSession session = getSession();
      Playpen playpen = getPlaypen(session);
      return playpen.isReEnrichmentRequired(session);
   }

   /** Re-enriches the private data mart through the DataMartManager.
    * @return an empty string
    * @throws Exception if there is an issue retrieving session or playpen
    */
   public String reEnrichEntityDataMart() throws Exception {
      RiskSession session = getSession();
      Playpen playpen = getPlaypen(session);
      //only enrich if data mart type is not SHARED
      if(DataMartType.SHARED == playpen.getDataMartType()) {
         throw new RmxException("rmx.cannot.enrich.shared.datamart");
      }
      
      _dataMartManager.reEnrichPrivateDataMart(session);
      return BLANK;
   }

   /** Delegates to the Playpen to check the pending state of a SAVE operation.
    * @return The boolean value returned by isConfigurationSnapshotSavePending on the playpen.
    * @throws Exception if there is an issue retrieving session or playpen
    */
   public boolean isConfigurationSnapshotSavePending() throws Exception {
      RiskSession session = getSession();
      Playpen playpen = getPlaypen(session);
      return playpen.isConfigurationSnapshotSavePending(session);
   }

   /** Set the DataMartManager when using Spring Dependency Injection.
    * @param dataMartManager The DataMartManager
    */
   public void setDataMartManager(DataMartManager dataMartManager) {
      _dataMartManager = dataMartManager;
   }

   /** Saves the current configuration.
    * @param description The configuration description
    * @return the value returned by the playpen save
    * @throws Exception if there is an issue retrieving session or playpen
    */
   public String saveConfiguration(String description) throws Exception {
      RiskSession session = getSession();
      Playpen playpen = getPlaypen(session);
      return playpen.saveConfiguration( session, description );
   }

   /** Sets playpen task retriever
    * @param retriever The retriever.
    */
   public void setPlaypenTaskRetriever(PlaypenTaskRetriever retriever) {
      _playpenTaskRetriever = retriever;
   }

   /**
    * Retrieves the utility SAS task descriptors
    * 
    * @return list maps of utility tasks
    * @throws Exception if a problem occurs retrieving descriptors
    */
   private List<Map<String, Object>> getUtilityTasks()
         throws Exception {
      RiskSession session = getSession();
      List<MetaDescriptor> descriptors = _configurationResolver
            .getTasksForComponent(session, ApplicationTaskType.UTILITY, null);
      return ASUtil.descriptorsToMapsWithUid(descriptors);
   }

   /**
    * Applies the RR inputs to each analysis task descriptor
    * component, 
    * @param descriptorsAsMaps list containing the analysis descriptors 
    *        as maps
    * @param repository current repository
    * @throws Exception if there is a problem retrieving playpen task and 
    *         inputs
    */
   @SuppressWarnings({"unchecked", "rawtypes"})
   private void applyRrInputsToAnalyses(List<Map<String, Object>> descriptorsAsMaps, 
                                        String repository) 
      throws Exception {
      // Folders are recursed into so every leaf task at any depth gets its inputs; a folder with
      // no children list throws NullPointerException.
      for (Map<String, Object> descriptorAsMap : descriptorsAsMaps) {
         String type = (String) descriptorAsMap.get(TYPE_KEY);
         if (FOLDER.equals(type)) {
            List<Map<String, Object>> children = 
               (List) descriptorAsMap.get(CHILDREN_KEY);
            applyRrInputsToAnalyses(children, repository);
         } else {
            // lowercase the code before looking up the inputs
            String taskCode = ((String) descriptorAsMap
                  .get(CODE_KEY)).toLowerCase();
            List<Map<String, Object>> rrInputs = getRrInputs(repository, taskCode);
            descriptorAsMap.put(RR_INPUTS_KEY, rrInputs);              
         }
      }
   }

   /**
    * Retrieves the descriptors matching the current analysis names in the 
    *         session with RR inputs set to default 
    * @param repository The name of the current repository
    * @return a list of descriptors as maps
    * @throws Exception if there is a problem retrieving a playpen or task 
    *         information
    */
   public List<Map<String, Object>> getAnalysisTasksWithDefaultRRInputs(String repository) 
      throws Exception {
      RiskSession session = getSession();
      Playpen playpen = _sessionStateManager.getPlaypenContext(session);
      if (playpen == null) {
         throw new RmxException("rmx.no.playpen.open");
      }
      // Only analysis tasks receive RR inputs; utility tasks are appended afterwards without them.
      List<Map<String, Object>> descriptorsAsMaps = getAnalysisTasks();
      applyRrInputsToAnalyses(descriptorsAsMaps, repository);
      List<Map<String, Object>> utilityTaskDescriptors = getUtilityTasks();

      descriptorsAsMaps.addAll(utilityTaskDescriptors);

      return descriptorsAsMaps;
   }

   /**
    * Set all status messages specific to the selected task
    * 
    * @param analysis The analysis descriptor that status will be associated with
    * @param results The defined results available from the get results
    * @param status The struct retrieved which outlines the task status
    * @throws Exception if there is a problem retrieving task information
    */
   @SuppressWarnings({"unchecked", "rawtypes"})
   private void getStatusAndResultsForTask(Map<String,Object> analysis, List<Map<String,Object>> results, List<Map<String,Object>> status) 
   throws Exception{
   // loop over the results, and add status details to the current descriptor.
      String analysisCode = ((String) analysis.get(CODE_KEY)).toLowerCase();
      for( Map<String,Object> taskStatus : status ) {
         String taskCode = ((String) taskStatus.get(TASK_CD_KEY)).toLowerCase();
         if( analysisCode.equals( taskCode )) {
            analysis.put(STATUS_KEY, taskStatus.get(STATUS_KEY));
            analysis.put(CONFIG_ID_KEY, taskStatus.get(CONFIGURATION_VERSION_ID_KEY));
            analysis.put(CONFIG_DESC_KEY, taskStatus.get(DESCRIPTION_KEY));
            analysis.put(ENDED_KEY, taskStatus.get(ENDED_KEY));
            analysis.put(PUBLISHED_KEY, taskStatus.get(PUBLISHED_DATETIME_KEY));

            // if the task has status, it might have result folders;
            // the results of a matching folder become children of the task.
            for( Map<String,Object>result : results ) {
               // A result folder with the same code becomes the task's children, and the task's
               // path is reused as its uid so the tree node stays addressable.
               if( analysisCode.equalsIgnoreCase( (String) result.get(CODE_KEY))){
                  analysis.put(UID_KEY, analysis.get(PATH_KEY));
                  analysis.put(CHILDREN_KEY, result.get(CHILDREN_KEY));
               }
            }
         }
      }
   }
      
   /** Retrieves the analysis tasks
    * @return list of analysis tasks
    * @throws RmxException , thrown when no playpen exists,
    *         if a problem occurs retrieving tasks.
    */
   @SuppressWarnings({"unchecked", "rawtypes"})
   public List<Map<String,Object>> getTasks() throws Exception{
      RiskSession session = getSession();
      Playpen playpen = _sessionStateManager.getPlaypenContext(session);
      if (playpen == null) {
         throw new RmxException("rmx.no.playpen.open");
      }

      List<Map<String,Object>> analyses = getAnalysisTasks();
      List<Map<String,Object>> utilityTaskDescriptors = getUtilityTasks();
      analyses.addAll(utilityTaskDescriptors);

      // if the task has status, it might have result folders
      List<Map<String,Object>> results = getResults();

      // get the status of each task, to see if additional properties need
      // to be set.
      List<Map<String,Object>> status = playpen.getResultStatus(session);


      // Only one folder level is expanded: tasks nested in a sub-folder of a folder get no status
      // or results.
      for( Map<String,Object> analysis : analyses ){
         if( FOLDER.equalsIgnoreCase(( String )analysis.get(TYPE_KEY))){
            List<Map<String,Object>> children = (List<Map<String,Object>>)analysis.get(CHILDREN_KEY);
            for( Map<String,Object> subAnalysis : children ) {
               getStatusAndResultsForTask(subAnalysis, results, status);
            }
         } else {        
            getStatusAndResultsForTask(analysis, results, status);
         }        
      }
      return analyses;
   }

   /**
    * @param repository The repository
    * @param taskCode the task code.
    * @return List of RR inputs
    * @throws Exception if there is a problem going from the PlaypenService
    *           through to the database retrieving inputs.
    */
   public List<Map<String, Object>> getRrInputs(String repository, String taskCode)
         throws Exception {
      RiskSession session = getSession();
      Playpen playpen = _sessionStateManager.getPlaypenContext(session);
      if (playpen == null) {
         throw new RmxException("rmx.no.playpen.open");
      }
      List<Map<String, Object>> rrInputs = _playpenTaskRetriever.getRrInputs(
            session, playpen, repository, taskCode);
      addAnalysisTaskDescription(rrInputs);
      return rrInputs;
   }

   /**
    * @param repository The repository
    * @param projectId the current project_id
    * @param taskCode the task code.
    * @return List of RR input values
    * @throws Exception if there is a problem going from the PlaypenService
    *           through to the database retrieving inputs.
    */
   public List<Map<String, Object>> getRrInputValues(String repository, String projectId,
         String taskCode) throws Exception {
      RiskSession session = getSession();
      Playpen playpen = _sessionStateManager.getPlaypenContext(session);
      if (playpen == null) {
         throw new RmxException("rmx.no.playpen.open");
      }
      List<Map<String, Object>> rrInputValues = _playpenTaskRetriever.getRrInputValues(session, playpen, repository,
            projectId, taskCode);
      addAnalysisTaskDescription(rrInputValues);
      return rrInputValues;
   }

   /**
    * Searches for and adds an Analysis Task field into the parameter
    * rrInputValues list, based on the configuration_type_cd value.
    * @param rrInputValues analysis tasks to add parameters to
    * @throws Exception If error occurs retrieving parameters
    */
   private void addAnalysisTaskDescription(List<Map<String, Object>> rrInputValues) throws Exception {
      // A null list is treated as empty rather than failing.
      int rrInputValues_size = rrInputValues != null ? rrInputValues.size() : 0;
      Map<String, Object> rrInputValue;
      String configurationTypeCode;
      RmxTaskDescriptor descriptor = null;
      String analysisTask;
      for (int i = 0; i < rrInputValues_size; i++) {
         rrInputValue = rrInputValues.get(i);
         // use configuration type code to retrieve analysis task descriptor
         configurationTypeCode = (String) rrInputValue.get(CONFIGURATION_TYPE_CD_KEY);
         // Rows with a null or blank configuration type code are left without an analysis task
         // entry.
         if (configurationTypeCode != null && configurationTypeCode.trim().length() > 0) {
            try {
               descriptor = _configurationResolver.getTaskDescriptor(getSession(),configurationTypeCode);
            } catch (IllegalArgumentException iae) { // descriptor not found 
               descriptor = null;
            }
            analysisTask = descriptor != null ? descriptor.getLabel() : null;
            if (analysisTask != null) {
               rrInputValue.put(ANALYSIS_TASK_KEY, analysisTask);
            } else {
               rrInputValue.put(ANALYSIS_TASK_KEY, configurationTypeCode);
            }
         }
      }
   }

   /** Set the log file size cap.
    * @param maxLogSize The new limit for a single result string being returned.
    */
   public void setMaxLogSize(int maxLogSize) {
      // Zero or negative caps are rejected here; readFile still needs a cap of at least 4 so the
      // truncation marker fits.
      if( maxLogSize < 1 ) {
         throw new IllegalArgumentException("maxLogSize must be greater than zero");
      }
      _maxLogSize = maxLogSize;
   }

   /**
    * configuration resolver setter
    * 
    * @param resolver
    *           The RmxConfigurationResolver injected by Spring
    */
   public void setConfigurationResolver(RmxConfigurationResolver resolver) {
      _configurationResolver = resolver;
   }

   /** @param messageBroker the messageBroker to set */
   public void setMessageBroker(MessageBroker messageBroker) {
      _messageBroker = messageBroker;
   }
}
