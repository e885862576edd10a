package com.ralnoro.solutions.risk.irm.server.shell;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.persistence.ShellDataAccessService;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowDefinitionInfo;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowMutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.TaskNode;
import com.ralnoro.solutions.risk.irm.server.spring.ApplicationContextProvider;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.FlushMode;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.context.ApplicationContext;

/**
 * A service that collects helper functions for accessing task and job flow metadata.
 */
public class ShellService implements Startup
{

  /** Holds log object. */
  public static Logger logger = LogManager.getLogger(ShellService.class);

  // --------------------------------------------------------------------------
  // Doxygen and task node settings
  // --------------------------------------------------------------------------
  
  /** Doxygen executable path. */
  public static final String DOXYGEN_PATH_PROPERTY
      = "com.ralnoro.solutions.risk.irm.sc.doxygen.path";

  /** Max doxygen results output node size. */
  public static final String DOXYGEN_NODE_SIZE_LIMIT_PROPERTY
      = "com.ralnoro.solutions.risk.irm.sc.doxygen.node.size.limit.in.mb";

  /** Max doxygen results output node size. Current default is 1 MB. */
  public static final String DOXYGEN_DEFAULT_NODE_SIZE_LIMIT_IN_MB = "1";
  
  /** Log file name for invalid task nodes. */
  public static final String INVALID_TASK_NODES_LOG = "invalid_task_nodes.log";
  
  
  // --------------------------------------------------------------------------
  // Data members
  // --------------------------------------------------------------------------

  /** Holds task shell management object. */
  private TaskShellManager taskShellMgr;
  /** Holds Job Flow shell management object. */
  private JobFlowShellManager flowShellMgr;
  
  /** Holds the loading/unloading state. */
  private boolean started;
  
  /** Holds server shell data access service. */
  private ShellDataAccessService shellDataAccessService;
  
  /** Holds the singleton instance. */
  private static ShellService instance = new ShellService();
  
  
  // --------------------------------------------------------------------------
  // Constructors
  // --------------------------------------------------------------------------

  /**
   * Constructs <code>ShellService</code>.
   */
  private ShellService()
  {
    super();
    
    taskShellMgr = TaskShellManager.getInstance();
    flowShellMgr = JobFlowShellManager.getInstance();
    
    started = false;
    shellDataAccessService = null;
  }

  /**
   * @return the instance
   */
  public static ShellService getInstance()
  {
    return instance;
  }
  
  
  // --------------------------------------------------------------------------
  // Startup implementation
  // --------------------------------------------------------------------------

  @Override
  public void start()
  {
    // The started flag is read and written under the instance lock, so concurrent start() calls
    // initialise the task shell manager only once.
    synchronized (this)
    {
      if (!started)
      {
        logger.info(ServerLocaleHelper.getMessage("irm.server.info.startingShellService.txt"));
        
        // Task initialisation runs before started is set. If it throws, the service stays not
        // started and a later start() tries again.
        taskShellMgr.initializeAtStartUp();

        started = true;
        
        logger.info(ServerLocaleHelper.getMessage("irm.server.info.startedShellService.txt"));
      }
    }
  }

  @Override
  public void stop()
  {
    synchronized (this)
    {
      if (started)
      {
        logger.info(ServerLocaleHelper.getMessage("irm.server.info.stoppingShellService.txt"));
        
        // Stopping only clears the flag and does not undo the task shell manager initialisation. A
        // later start() runs initializeAtStartUp() again.
        started = false;
        
        logger.info(ServerLocaleHelper.getMessage("irm.server.info.stoppedShellService.txt"));
      }
    }
  }

  @Override
  public boolean isStarted()
  {
    // The flag is read without the lock and is not volatile, so another thread may briefly see an
    // out-of-date value after start() or stop().
    return started;
  }


  // --------------------------------------------------------------------------
  // Service access
  // --------------------------------------------------------------------------
  
  /**
   * @return stub access to {@link ShellDataAccessService}.
   */
  public ShellDataAccessService getDataAccessService()
  {
    // lazy stub loading
    if (shellDataAccessService == null)
    {
      ApplicationContext applicationContext
          = ApplicationContextProvider.getContext();
      
      if (null != applicationContext)
      {
        try
        {
          // spring managed service layer access
          shellDataAccessService
              = (ShellDataAccessService) applicationContext.getBean(
                  "shellDataAccessService");
          
          // flush only on commit
          shellDataAccessService.getSessionFactory().getCurrentSession().setFlushMode(FlushMode.COMMIT);
          
        }
        catch (Exception e)
        {
          logger.error(ServerLocaleHelper.getMessage("irm.server.error.cannotLoadShellService.txt"), e);
          // Wrapping the error leaves the field null, so the next call tries the lookup again
          // instead of caching the failure.
          throw new RuntimeException(e); 
        }
      }
      else 
      {
        // A missing Spring context is taken to mean a unit test run. The service is then built by
        // hand from the JUnit Hibernate configuration and started, instead of being looked up as a
        // bean.
        logger.warn("Started shell service with data access for JUnit tests !");

        // in JUnit test case we have no app context
        shellDataAccessService = new ShellDataAccessService();

        shellDataAccessService.setConfigurationResource(
            "com/ralnoro/solutions/risk/irm/server/persistence/junit/hibernate.cfg.xml");
        shellDataAccessService.setHibernatePropertiesResource(
            "UnitTest/cfg/hibernate.properties");
        
        shellDataAccessService.start();
      }
    }
    
    return shellDataAccessService;
  }
  
  
  // --------------------------------------------------------------------------
  // Task Service access
  // --------------------------------------------------------------------------
  
  /**
   * Generates a document representing all tasks of the personal federated area.
   * 
   * @param personalFederatedId Identifier of the the asker's personal federated area.
   *
   * @return document representing all tasks of the personal federated area.
   */
  public String generateTaskDocument(String personalFederatedId)
  {
    if (!isStarted())
    {
      throw new RuntimeException(ServerLocaleHelper.getMessage("irm.server.error.shellServiceNotStarted.txt"));
    }

    return taskShellMgr.generateTaskDocument(personalFederatedId);
  }

  /**
   * 
   * @return List of task node information
   */
  public List<TaskNode> getTaskInfo(String personalFederatedId)
  {
    if (!isStarted())
    {
      throw new RuntimeException(ServerLocaleHelper.getMessage("irm.server.error.shellServiceNotStarted.txt"));
    }

    return taskShellMgr.getTaskInfo(personalFederatedId);
  }
  
  /**
   * @return task node information map.
   */
  public Map<String, TaskNode> getTaskNodeMap(FederatedArea personalFa)
  {
    // There is no started check here, unlike the other task accessors, so this works before
    // start().
    return taskShellMgr.getTaskNodeMap(personalFa);
  }
  
  
  // --------------------------------------------------------------------------
  // Job flow definition access
  // --------------------------------------------------------------------------

  /**
   * Wrapper for {@link JobFlowShellManager#createJobFlowDefinitionFromJson(
   *     JobFlowDefinitionInfo, String, boolean)}. Creates a job flow definition on a graphical
   * JSON object model.
   * 
   * @param jobFlowDefinitionInfo Definition info JSON object.
   * @param personalFederatedId Identifier of the the asker's personal federated area.
   *
   * @return the resulting definition info.
   * @throws GenericServerException Any internal or runtime error occurred while creating
   * the job flow definition.
   */
  public JobFlowDefinitionInfo createJobFlowDefinitionFromJson(
      JobFlowDefinitionInfo jobFlowDefinitionInfo,  String personalFederatedId)
          throws GenericServerException
  {
    if (!isStarted())
    {
      throw new RuntimeException(ServerLocaleHelper.getMessage("irm.server.error.shellServiceNotStarted.txt"));
    }

    return flowShellMgr.createJobFlowDefinitionFromJson(
        jobFlowDefinitionInfo, personalFederatedId, false);
  }

  /**
   * Wrapper for {@link JobFlowShellManager#createJobFlowDefinitionFromJson(
   *     JobFlowDefinitionInfo, String, boolean)}. Creates a job flow definition on a graphical
   * JSON object model.
   * 
   * @param jobFlowDefinitionInfo Definition info JSON object.
   * @param personalFederatedId Identifier of the the asker's personal federated area.
   * @param enableSubflowFolder Enable a separate subflow folder in the definition repository.
   *
   * @return the resulting definition info.
   * @throws GenericServerException Any internal or runtime error occurred while creating
   * the job flow definition.
   */
  public JobFlowDefinitionInfo createJobFlowDefinitionFromJson(
      JobFlowDefinitionInfo jobFlowDefinitionInfo,  String personalFederatedId,
      boolean enableSubflowFolder)
          throws GenericServerException
  {
    if (!isStarted())
    {
      throw new RuntimeException(ServerLocaleHelper.getMessage("irm.server.error.shellServiceNotStarted.txt"));
    }

    return flowShellMgr.createJobFlowDefinitionFromJson(
        jobFlowDefinitionInfo, personalFederatedId, enableSubflowFolder);
  }

  /**
   * Wrapper for {@link JobFlowShellManager#updateJobFlowDefinitionFromJson(
   *     JobFlowDefinitionInfo, Locale, String, boolean)}. Replaces a job flow definition on a graphical
   * JSON object model.
   *
   * @param jobFlowDefinitionInfo Definition info JSON object.
   * @param locale Locale where to model.
   * @param personalFederatedId Identifier of the the asker's personal federated area.
   *
   * @return the resulting definition info.
   * @throws GenericServerException Any internal or runtime error occurred while updating
   * the job flow definition.
   */
  public JobFlowDefinitionInfo updateJobFlowDefinitionFromJson(
      JobFlowDefinitionInfo jobFlowDefinitionInfo, Locale locale, String personalFederatedId)
          throws GenericServerException
  {
    if (!isStarted())
    {
      throw new RuntimeException(ServerLocaleHelper.getMessage("irm.server.error.shellServiceNotStarted.txt"));
    }

    return flowShellMgr.updateJobFlowDefinitionFromJson(
        jobFlowDefinitionInfo, locale, personalFederatedId, false);
  }
  
  /**
   * Wrapper for {@link JobFlowShellManager#updateJobFlowDefinitionFromJson(
   *     JobFlowDefinitionInfo, Locale, String, boolean)}. Replaces a job flow definition on a graphical
   * JSON object model.
   *
   * @param jobFlowDefinitionInfo Definition info JSON object.
   * @param locale Locale where to model.
   * @param personalFederatedId Identifier of the the asker's personal federated area.
   * @param enableSubflowFolder Enable a separate subflow folder in the definition repository.
   *
   * @return the resulting definition info.
   * @throws GenericServerException Any internal or runtime error occurred while updating
   * the job flow definition.
   */
  public JobFlowDefinitionInfo updateJobFlowDefinitionFromJson(
      JobFlowDefinitionInfo jobFlowDefinitionInfo, Locale locale, String personalFederatedId,
      boolean enableSubflowFolder)
          throws GenericServerException
  {
    if (!isStarted())
    {
      throw new RuntimeException(ServerLocaleHelper.getMessage("irm.server.error.shellServiceNotStarted.txt"));
    }

    return flowShellMgr.updateJobFlowDefinitionFromJson(
        jobFlowDefinitionInfo, locale, personalFederatedId, enableSubflowFolder);
  }

  /**
   * Loads a job flow definition object model by characteristic definition ID properties.
   * 
   * @param jobFlowName Definition name.
   * @param categoryId Definition category, included into definition ID.
   * @param inSubflowFolder Indicate if definition lies in a special sub-flow directory in the
   * business repository.
   * @param personalFederatedId Personal federated area identifier.
   * 
   * @return job flow definition object model.
   */
  public JobFlowMutable loadJobFlowDefinitionFromJson(String jobFlowName, String categoryId,
      boolean inSubflowFolder, String personalFederatedId)
  {
    // check parameters
    if (StringUtils.isEmpty(jobFlowName))
    {
      throw new IllegalArgumentException(
          ServerLocaleHelper.getMessage("irm.server.error.emptyJobFlowName.txt"));
    }
    if (StringUtils.isEmpty(categoryId))
    {
      throw new IllegalArgumentException(
          ServerLocaleHelper.getMessage("irm.server.error.invalidCategoryID.txt"));
    }
    if (StringUtils.isEmpty(personalFederatedId))
    {
      throw new IllegalArgumentException(
          ServerLocaleHelper.getMessage("irm.server.error.emptyPersonalFaId.txt"));
    }

    // The namespace is built only for the log messages. For example, category "risk" with a
    // subflow gives "risk/subflow". The manager receives categoryId and the flag and works out the
    // location itself.
    final String jobFlowNameSpace
        = inSubflowFolder ? categoryId + '/' + "subflow" : categoryId;

    logger.debug(String.format(
        "ShellService: Entering loadJobFlowDefinitionFromJson for loading job flow \"%s\""
        + " under category \"%s\" in personal federated area \"%s\"",
        jobFlowName, jobFlowNameSpace, personalFederatedId));

    // Only the right-hand element of the manager's pair result is returned; the left-hand one is
    // dropped. There is no started check in this method.
    JobFlowMutable outDefinition = flowShellMgr.loadJobFlowDefinitionFromJson(
        jobFlowName, categoryId, inSubflowFolder, personalFederatedId).getRight();

    logger.debug(String.format(
        "ShellService: Leaving loadJobFlowDefinitionFromJson for loading job flow \"%s\""
        + " under category \"%s\" in personal federated area \"%s\"",
        jobFlowName, jobFlowNameSpace, personalFederatedId));

    return outDefinition;
  }

  
  /**
   * Wrapper for {@link JobFlowShellManager#deleteJobFlowDefinition(
   *     String, String)}. Deletes job flow definition by ID.
   * 
   * @param definitionId Definition ID.
   * @param personalFederatedId Identifier of the the asker's personal federated area.
   */
  public void deleteJobFlowDefinition(String definitionId, String personalFederatedId)
  {
    if (!isStarted())
    {
      throw new RuntimeException(ServerLocaleHelper.getMessage("irm.server.error.shellServiceNotStarted.txt"));
    }


    logger.debug(String.format(
        "ShellService: Entering deleteJobFlowDefinition for definition ID \"%s\""
        + " in personal federated area \"%s\"", definitionId, personalFederatedId));

    flowShellMgr.deleteJobFlowDefinition(definitionId, personalFederatedId);

    logger.debug(String.format(
        "ShellService: Leaving deleteJobFlowDefinition for definition ID \"%s\""
        + " in personal federated area \"%s\"", definitionId, personalFederatedId));
  }
  

  
  // --------------------------------------------------------------------------
  // Job flow instance access
  // --------------------------------------------------------------------------
  
  /**
   * Gets the root process keys of the non-root job flow instances of a definition file.
   *
   * @param bpmnFileName Job flow definition file name.
   * @param categoryId Job flow definition category identifier.
   * @param faId Job flow definition federated area identifier.
   *
   * @return the root process keys.
   */
  public List<Long> getAssociatedRootJobflowInstances(String bpmnFileName,String categoryId,String faId )
  {
	  List<Long> instKeys = new ArrayList<Long>();
     // The current session is bound to the calling context. Opening a transaction here fails if
     // one is already active on that session.
     Session session = getDataAccessService().getSessionFactory().getCurrentSession();
     String SQL_QUERY =
                          "select ROOT_PROCESS_KEY from JOBFLOW_INSTANCE where DEFINITION_FILE = :DEFINITION_FILE and CATEGORY_ID = :CATEGORY_ID and FEDERATED_AREA_ID = :FEDERATED_AREA_ID and ROOT_PROCESS_KEY <> 0";
     Query query =null;
     try{
     session.beginTransaction();
     
     query=   session.createSQLQuery(SQL_QUERY).setString("DEFINITION_FILE", bpmnFileName).setString("CATEGORY_ID", categoryId).setString("FEDERATED_AREA_ID", faId);
     List result = query.list();
     for ( Object key : result){
    	 // Native SQL hands back the numeric column as BigInteger here, and the cast relies on
    	 // that mapping. longValue() keeps only the low 64 bits, so a key above Long.MAX_VALUE
    	 // would come back wrong without any error.
    	 instKeys.add(((BigInteger)key).longValue());
     }
     
     session.getTransaction().commit();
     }catch(HibernateException e) {
         logger.error(e.getMessage(), e);
         // The rollback runs only for HibernateException. Any other runtime failure leaves the
         // transaction begun and neither committed nor rolled back.
         session.getTransaction().rollback();
         throw new RuntimeException(e);
     }
     return instKeys;
  }
  
  /**
   * Delete associated root job flow instances managed by the processService on deploy.
   *
   * @param faId Job flow definition federated area identifier.
   * @param categoryId Job flow definition category identifier.
   * @param jobFlowName Job flow definition name.
   */
  public void deleteAssociatedRootJobFlowInstances(String faId, String categoryId, String jobFlowName){
	  
	   if (!isStarted())
	    {
	      throw new RuntimeException(ServerLocaleHelper.getMessage("irm.server.error.shellServiceNotStarted.txt"));
	    }
	   
	   JobFlowService jfSrv = ComputationServerEngine.getInstance().getJobFlowService();
	   String definitionId = flowShellMgr.generateDefinitionId(faId, categoryId, jobFlowName);
	   Collection<JobFlowInstance> instances = jfSrv.getJobFlowInstances(definitionId);
	   // Any running instance aborts the whole call before anything is deleted, so a definition is
	   // never left half cleaned up because of a running instance. The check covers only instances
	   // known to the job flow service under this definition ID.
	   for (JobFlowInstance instance : instances)
	      {
	         if (instance.getStatus() == JobFlowStatus.RUNNING) {
	            String msg = ServerLocaleHelper.getFormattedMessage(
	            "irm.server.error.failedToDeleteStillRunningDef.fmt.txt", new Object[]{instance.getKey()});
	                // cannot delete instance
	                throw new RuntimeException(msg);
	         } // end if instance is still running
	      } // next instance
	   // The lookup goes through the definition file name, so "myflow" becomes "myflow.bpmn". It
	   // has to match the DEFINITION_FILE column exactly, or no rows are found and nothing is
	   // deleted.
	   String bpmnFileName = jobFlowName + '.'
                + "bpmn";
	   List<Long> instKeys=getAssociatedRootJobflowInstances(bpmnFileName, categoryId, faId);
	   // Each delete is logged separately. An exception part way through leaves the earlier
	   // instances deleted and the rest untouched.
	   for (long key : instKeys)
	   {
		   jfSrv.deleteJobFlowInstance(key);
		   String  msg =  ServerLocaleHelper.getFormattedMessage(
                "irm.server.info.deleteAssociatedRootInstDueToDef.fmt.txt", new Object[]{definitionId, key});
		   logger.info( msg);
	   }
  }
  
  
  /**
   * Delete root job flow instances managed by the processService on deploy.
   *
   * @param faId Job flow definition federated area identifier.
   * @param categoryId Job flow definition category identifier.
   * @param jobFlowName Job flow definition name.
   */
  public void deleteRootJobFlowInstances(String faId, String categoryId, String jobFlowName)
  {

	  // Unlike deleteAssociatedRootJobFlowInstances, this method does not check isStarted(). It
	  // can therefore run before start(), as long as the data access service can be loaded.
	  JobFlowService jfSrv = ComputationServerEngine.getInstance().getJobFlowService();
	   String definitionId = flowShellMgr.generateDefinitionId(faId, categoryId, jobFlowName);
	   Collection<JobFlowInstance> instances = jfSrv.getJobFlowInstances(definitionId);
	   for (JobFlowInstance instance : instances)
	      {
	         if (instance.getStatus() == JobFlowStatus.RUNNING) {
	            String msg = ServerLocaleHelper.getFormattedMessage(
	            "irm.server.error.failedToDeleteStillRunningDef.fmt.txt", new Object[]{instance.getKey()});
	                // cannot delete instance
	                throw new RuntimeException(msg);
	         } // end if instance is still running
	      } // next instance
	   String bpmnFileName = jobFlowName + '.'
                + "bpmn";
	   // This collects the roots themselves, while deleteAssociatedRootJobFlowInstances collects
	   // the roots referenced by child rows. A caller that wants both sets has to call both
	   // methods.
	   List<Long> instKeys=getRootJobflowInstances(bpmnFileName, categoryId, faId);
	   for (long key : instKeys)
	   {
		   jfSrv.deleteJobFlowInstance(key);
		   String  msg =  ServerLocaleHelper.getFormattedMessage(
	                "irm.server.info.deleteRootInstDueToDef.fmt.txt", new Object[]{definitionId, key});
		   logger.info( msg);
	   }
	    
  }
  
  /**
   * Gets the instance keys of the root job flow instances of a definition file.
   *
   * @param bpmnFileName Job flow definition file name.
   * @param categoryId Job flow definition category identifier.
   * @param faId Job flow definition federated area identifier.
   *
   * @return the root instance keys.
   */
  public List<Long> getRootJobflowInstances(String bpmnFileName,String categoryId,String faId )
  {
	 
	  List<Long> instKeys = new ArrayList<Long>();
     Session session = getDataAccessService().getSessionFactory().getCurrentSession();
     String SQL_QUERY =
                          "select INSTANCE_KEY from JOBFLOW_INSTANCE where DEFINITION_FILE = :DEFINITION_FILE and CATEGORY_ID = :CATEGORY_ID and FEDERATED_AREA_ID = :FEDERATED_AREA_ID and ROOT_PROCESS_KEY = 0";
     Query query =null;
     try{
     session.beginTransaction();
     
     query=   session.createSQLQuery(SQL_QUERY).setString("DEFINITION_FILE", bpmnFileName).setString("CATEGORY_ID", categoryId).setString("FEDERATED_AREA_ID", faId);
     List result = query.list();
     for ( Object key : result){
    	 // The same BigInteger mapping holds for INSTANCE_KEY. A result of a different numeric
    	 // type would throw a ClassCastException, which the HibernateException handler below does
    	 // not catch, so the transaction would stay open.
    	 instKeys.add(((BigInteger)key).longValue());
     }
     
     session.getTransaction().commit();
     }catch(HibernateException e) {
         logger.error(e.getMessage(), e);
         session.getTransaction().rollback();
         throw new RuntimeException(e);
     }
     return instKeys;
  }
	   
}
