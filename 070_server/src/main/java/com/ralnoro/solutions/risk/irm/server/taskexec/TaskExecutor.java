package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.ExecutionStatus;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.io.RemoteUtils;
import com.ralnoro.solutions.risk.irm.server.pooling.DataObjectPoolingService;
import com.ralnoro.solutions.risk.irm.server.task.CASTask;
import com.ralnoro.solutions.risk.irm.server.task.JavaTask;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.PythonTask;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Class that provides an interface to the variety of task engines used by the
 * job flow solution.
 */
public class
    TaskExecutor
{
    /**
     * Runs SAS tasks as well as remote Java, Python and CAS tasks.
     */
    private ThreadPoolExecutor  mvaPool;

    /**
     * Runs only local Java tasks.
     */
    private ThreadPoolExecutor  javaPool;

    private static TaskExecutor _theTaskExecutor;
    
    private static final Logger  logger = LogManager.getLogger(TaskExecutor.class);
    
    private static final String  JAVA_POOL_WAIT_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.javawaitonshutdown";

    private static final long DEFAULT_JAVA_WAIT_TIME = 60L;
    
    private static final String  MVA_POOL_WAIT_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.mvawaitonshutdown";

    private static final long DEFAULT_MVA_WAIT_TIME = 60L;
    
    private static Long _javaPoolWaitTime = null;
    
    private static Long _mvaPoolWaitTime = null;
    
    private static final String MIN_MVA_POOL_SIZE_PROP = 
        "com.ralnoro.solutions.risk.irm.server.taskexec.mva_min_pool_size";

    private static final String MAX_MVA_POOL_SIZE_PROP = 
        "com.ralnoro.solutions.risk.irm.server.taskexec.mva_max_pool_size";

    private static final String MIN_JAVA_POOL_SIZE_PROP =
        "com.ralnoro.solutions.risk.irm.server.taskexec.java_min_pool_size";

    private static final String MAX_JAVA_POOL_SIZE_PROP = 
        "com.ralnoro.solutions.risk.irm.server.taskexec.java_max_pool_size";

    private static final String MAX_MVA_KEEP_ALIVE_PROP = 
        "com.ralnoro.solutions.risk.irm.server.taskexec.java_idle_thread_keep_alive_second";
    
    private static final String MAX_JAVA_KEEP_ALIVE_PROP = 
        "com.ralnoro.solutions.risk.irm.server.taskexec.mva_idle_thread_keep_alive_second";

    private static final String MAX_MVA_KEEP_ALIVE_DEFAULT = 
        "28800";  // 8 hrs

    private static final String MAX_JAVA_KEEP_ALIVE_DEFAULT = 
        "28800";  // 8 hrs

    // max task execution time in ms; defaults to two minutes
    
    private static final String    TASK_EXEC_MAX_MILLISECONDS_PROP = 
		"com.ralnoro.solutions.risk.irm.server.taskexec.taskexecmaxmillis";
    
    private static final String CREDENTIAL_USERID = "IRM_USER_ID";
    
    private static final String CREDENTIAL_USERKEY = "IRM_USER_PASSWORD";

    private static Integer _totalSystemCores = null;
    
    /**
     * Set by the constructor, so it stays 0 until the first instance is created.
     */
    private static long taskMaxExecMilliSeconds;

    private static DataObjectPoolingService _poolingService = null;
    
    /**
     * --------------------- private methods ------------------------------
     */
    
    private DataObjectPoolingService getDataObjectPoolingService() {
        // The service is cached once it is non-null. A null result is looked up again on the next
        // call.
        if (_poolingService != null)
            return _poolingService;
        _poolingService = ComputationServerEngine.getInstance().getDataObjectPoolingService();
        return _poolingService;
    }

    private boolean isPoolingEnabled() {
        DataObjectPoolingService service  = getDataObjectPoolingService();
        // With no pooling service, pooling counts as disabled.
        if (service == null)
            return false;
        return service.isEnabled();
    }

    private int findTotalNumberOfCores() {
    	// The result is cached after the first call, including the 0 stored after a failure, so a
    	// failed lookup is never retried.
    	if (_totalSystemCores != null)
    		return _totalSystemCores.intValue();
    	int totalCores = 0;
    	try {
        	int nServers = ApplicationConfig.getNumberOfLogicalWorkspaceServers();
        	// Logical workspace servers are numbered from 1 to nServers inclusive.
        	for (int iServer=1; iServer <= nServers; iServer++) {
        		RemoteUtils.loadRemoteEnvironmentProperties(iServer);
        	}
        	MvaExecutionProviderInterface provider = MvaTaskThread.getMvaExecutionProvider();
        	TaskSchedulerInterface scheduler = provider.getTaskScheduler();
        	totalCores = scheduler.getTotalNumberOfCores();
        	if (totalCores <= 0) {
        		// 0 is stored so startup can continue when the core count cannot be obtained.
        		_totalSystemCores = new Integer(0); // just set something to continue
        		                                    // if unable to obtain available 
        		                                    // cpus in the system
        		String msg = ServerLocaleHelper.getMessage("irm.server.error.totalCoresError.txt");
        		IllegalStateException ies = new IllegalStateException(msg);
        		logger.error(msg, ies);
        	}
        	else {
        		_totalSystemCores = new Integer(totalCores);
        		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.totalCores.fmt.txt",
        				                                            new Object[] {new Integer(totalCores)});
        		logger.info(msg);
        	}
    	} catch (Throwable t) {
    		// Any failure, including an Error, also leaves the count at 0 instead of stopping
    		// construction.
    		_totalSystemCores = new Integer(0); // just set something to continue
    		String msg = ServerLocaleHelper.getMessage("irm.server.error.totalCoresError.txt");
    		logger.error(msg, t);
    	}
    	return _totalSystemCores.intValue();
    }
    
    
    /**
     * Private constructor, because we don't want anyone creating this class. 
     */
    private TaskExecutor()
    {
        logger.debug("TaskExecutor: Creating thread factories.");
        ThreadFactory mvaThreadFactory  = new MvaTaskThreadFactory();
        ThreadFactory javaThreadFactory = new JavaTaskThreadFactory();

        logger.debug("TaskExecutor: Creating executors");
        int totalCores = findTotalNumberOfCores();
        
        // Pool sizes default to the core count found above. With 8 cores: SAS pool core 8 and max
        // 8, Java pool core 4 (8/2) and max 8. If the count is 0, every default is 0, and a
        // maximum of 0 makes the ThreadPoolExecutor constructor throw IllegalArgumentException. In
        // that case the size properties must be set.
        int mvaMaxPoolSize = Integer.valueOf(System.getProperty(MAX_MVA_POOL_SIZE_PROP, String.valueOf(totalCores)));
        int javaMaxPoolSize = Integer.valueOf(System.getProperty(MAX_JAVA_POOL_SIZE_PROP, String.valueOf(totalCores)));
        int mvaMinPoolSize = Integer.valueOf(System.getProperty(MIN_MVA_POOL_SIZE_PROP, String.valueOf(totalCores)));
        // Integer division rounds down, so with 1 core the Java pool's core size defaults to 0.
        int javaMinPoolSize = Integer.valueOf(System.getProperty(MIN_JAVA_POOL_SIZE_PROP, String.valueOf(totalCores/2)));
        int javaIdleThreadKeepAliveSecond = Integer.valueOf(
				System.getProperty(MAX_MVA_KEEP_ALIVE_PROP, MAX_JAVA_KEEP_ALIVE_DEFAULT));
        int mvaIdleThreadKeepAliveSecond = Integer.valueOf(
				System.getProperty(MAX_JAVA_KEEP_ALIVE_PROP, MAX_MVA_KEEP_ALIVE_DEFAULT));
        // Parsed as an Integer, so the value must fit in an int (at most 2147483647 ms). The
        // default 120000 ms is two minutes.
        taskMaxExecMilliSeconds = Integer.valueOf(System.getProperty(TASK_EXEC_MAX_MILLISECONDS_PROP, "120000")).intValue();
        
        // With an unbounded LinkedBlockingQueue the pool only adds threads beyond the core size
        // when the queue refuses a task, which it never does, so the core size sets how many tasks
        // run at once.
        mvaPool  = new ThreadPoolExecutor(mvaMinPoolSize, mvaMaxPoolSize, // 1st 2 args are core & max pool sizes
                                          mvaIdleThreadKeepAliveSecond, // keepAliveTime
                                          TimeUnit.SECONDS,
                                          new LinkedBlockingQueue<Runnable>(),
                                          mvaThreadFactory);
        // Lets even core threads exit after the keep-alive time (default 28800 s, that is 8
        // hours). The keep-alive must then be greater than zero, or ThreadPoolExecutor throws
        // IllegalArgumentException.
        mvaPool.allowCoreThreadTimeOut(true);
        // Starts the core threads now so the first tasks do not wait for threads to be created.
        mvaPool.prestartAllCoreThreads();
        logger.debug("Created ThreadPool for SAS task with CoreThreadPoolSize=" + mvaMinPoolSize + ", MaxPoolSize=" + mvaMaxPoolSize + ", ThreadKeepAliveWhenIdleSeconds=" + mvaIdleThreadKeepAliveSecond);
        javaPool = new ThreadPoolExecutor(javaMinPoolSize, javaMaxPoolSize, // 1st 2 args are core & max pool sizes
                                          javaIdleThreadKeepAliveSecond, // keepAliveTime
                                          TimeUnit.SECONDS,
                                          new LinkedBlockingQueue<Runnable>(),
                                          javaThreadFactory);
        javaPool.allowCoreThreadTimeOut(true);
        javaPool.prestartAllCoreThreads();
        logger.debug("Created ThreadPool for Java task with CoreThreadPoolSize=" + javaMinPoolSize + ", MaxPoolSize=" + javaMaxPoolSize + ", ThreadKeepAliveWhenIdleSeconds=" + javaIdleThreadKeepAliveSecond);
    }

    public static long getTaskMaxExecMilliSeconds() {
    	return taskMaxExecMilliSeconds;
    }
    
    /**
     * public methods
     */
    public static TaskExecutor
    getInstance()
    {
        // The instance is created lazily on first use. The class lock makes sure two threads
        // cannot each build a set of pools.
        if (_theTaskExecutor == null)
        {
            synchronized(TaskExecutor.class)
            {
                if (_theTaskExecutor == null)
                {
                    _theTaskExecutor = new TaskExecutor();
                }
            }
        }
        return _theTaskExecutor;
    }

    public static int getNumCredentialsProperty(JobFlowTask task) {
    	int num = 0;
    	// The property must hold an Integer or the cast fails. When it is absent the count is 0.
    	Integer numCredentials = (Integer) task.getTaskProperty("num_credentials");
    	if (numCredentials != null) {
    		num = numCredentials.intValue();
    	}
    	return num;
    }

    private static int addCredentialVarsToMvaTask(MvaTask task, int numCredentials) {
    	List<String> pwList = new ArrayList<String>();
    	int numAdded = 0;
    	try {
            // Generated keys are collected into pwList, which the steps below read.
            String userId = CredentialHelper.generateOneTimeCredentials(task, numCredentials, pwList, true);
            task.addMacroVariable(CREDENTIAL_USERID, userId);
            logger.debug("Added one-time user id var " + CREDENTIAL_USERID + "=" + userId + " for task " + task);
            
            // A single credential uses the plain name IRM_USER_PASSWORD. Two or more use numbered
            // names, e.g. 3 keys give IRM_USER_PASSWORD_1, _2 and _3.
            if (numCredentials == 1) {
            	task.addMacroVariable(CREDENTIAL_USERKEY, pwList.get(0));
            	numAdded++;
            	logger.debug("Added one-time user key " + CREDENTIAL_USERKEY + " for task " + task);
            	return 1;
            }
            
            // add one numbered sas macro var IRM_USER_PASSWORD_xx per generated key
            // where xx is int 1..number of keys
            for (int i=0; i < pwList.size(); i++) {
            	String name = CREDENTIAL_USERKEY + "_" + (i+1);
            	task.addMacroVariable(name, pwList.get(i));
            	numAdded++;
            	logger.debug("Added one-time user key " + name + " for task " + task);
            }
    	} catch (Exception e) {
    		// numAdded reports how many key variables were added before the failure. The user id
    		// variable is not counted.
    		String msg = "Caught exception in generating one-time credentials for task " + task.getName() + "." +
    		             " It was expected to add " + numCredentials + " one-time keys." +
    		             " However; " + numAdded + " keys were added." + "\nnested exception:  " + e.getMessage(); 
    		throw new RuntimeException(msg, e);
    	}
        return numAdded;
    }
    
    private void logErrorInTaskLog(JobFlowTask task, List<String> errorMsgs, Exception e) {
    	// add errorMsg and message in e to task log file
    	// so end users know the task failed and why.
    	String logFilePath = task.getLogFile();
    	try {
    	    // With no log file path the messages go only to the server log.
    	    if (logFilePath == null) {
                logger.warn("Unable to log error messages in node log for task " + task.getName() + 
            	            " because its log file path is null.");
                return;
    	    }
    		File logFile = new File(logFilePath);
    		List<String> logLines = new ArrayList<String>(errorMsgs);
    		if (e != null) logLines.add(e.getMessage());
    		// append is false, so any existing content of the task log file is replaced by these
    		// messages.
    		FileUtils.writeLines(logFile, StandardCharsets.UTF_8.name(), logLines, "\n", false); // append = false
    	}
    	catch (Exception e2) {
    	    logger.error("Caught exception when writing error messages into the" +
    		             " log file of task " + task.getName() + ". The log file path: " + 
    			         logFilePath, e2);
    	}
    }
    
    /**
     * Tells the TaskExecutor to start execution of the passed task.
     * The parameter specifies an array of objects that want to know when the
     * task finishes.  This task will be run in the background, and when it
     * completes, the provided observers will be notified that they should
     * take action.
     *
     * @param task The JobFlowTask to be submitted to the engine for execution.
     * @param taskFinishListeners The array of observers that are waiting
     *                      for this task to finish so that they can initiate
     *                      new tasks.
     */
    public void
    submit(JobFlowTask task, Observer[] taskFinishListeners) throws Throwable
    {
        logger.debug("TaskExecutor: Submitting task id='"
                         + task.getId()
                         + "', name='"
                         + task.getName()
                         + "', classname='"
                         + task.getClass().getCanonicalName()
                         + "."
                    );
        // Status is set to RUNNING before any check, so the catch below can always move it to
        // COMPLETED_ERROR and rethrow.
        task.setExecutionStatus(ExecutionStatus.RUNNING);
        try {
        	task.setLastSubmittedTimestamp(System.currentTimeMillis());

        	JavaTask javaTask = (task instanceof JavaTask) ? (JavaTask) task : null;
        	boolean checkJavaTaskFaId = javaTask != null && javaTask.isRemote() && isPoolingEnabled();
        	// Only a remote Java task needs a federated area id, and only when data object pooling
        	// is enabled. Otherwise a null id is accepted.
        	if (checkJavaTaskFaId && task.getFederatedAreaId() == null) {
        		// Fail a remote Java task without a federated area id when pooling is enabled.
        		String errMsg = ServerLocaleHelper.getFormattedMessage(
        				"irm.server.error.taskexec.notsubmitnullfaid.fmt.txt",
        				new Object[] { task.getName() } );
                logger.error(errMsg);
        		List<String> errors = new ArrayList<String>();
        		errors.add(errMsg);
        		if (task instanceof JavaTask) {
        			String className = ((JavaTask) task).getJavaClassName();
        			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.cannotFindJavaClass.fmt.txt", className);
        			errors.add(msg);
        			logger.error(msg);
        		}
        		logErrorInTaskLog(task, errors, null);
        		throw new IllegalArgumentException(errMsg);
        	}
        	// check if job flow requests one-time credentials for this task
        	int numCredentials = getNumCredentialsProperty(task);
        	// num_credentials is ignored for tasks that are not MvaTask.
        	if (numCredentials > 0 && task instanceof MvaTask) {  // only support one-time credentials in SAS tasks
        		try {
        			int cnt = addCredentialVarsToMvaTask((MvaTask) task, numCredentials);
        			logger.debug("Added " + cnt + " one-time user key for task " + task);
        		}
        		catch (Exception e) {
        			String msg = "Caught exception in preparing one-time credentials for task " + task.getName();
        			logger.error(msg, e);
        			List<String> errors = new ArrayList<String>();
        			errors.add(msg);
        			logErrorInTaskLog(task, errors, e);
        			// rethrow caught exception so the task fails
        			throw e; 
        		}
        	}
            // Get the executors initialized if they aren't yet.
            if (_theTaskExecutor == null)
            {
                // This will ensure that the thread pools are
                // initialized and ready to receive tasks.
                getInstance();
            }

            // Routing: SAS tasks, remote Java tasks, Python tasks and CAS tasks all share the SAS
            // pool. Only local Java tasks use the Java pool.
            if (task instanceof MvaTask) {
            	logger.debug("Mva job flow task (" + task + ") is submitting to SAS pool");
            	mvaPool.submit(new MvaTaskRunnable((MvaTask)task, taskFinishListeners));
            } else if (task instanceof JavaTask) {
            	if (((JavaTask)task).isRemote()) {
            		logger.debug("Java job flow task (" + task + ") is submitting to SAS pool");
            		mvaPool.submit(new JavaInMvaTaskRunnable((JavaTask)task, taskFinishListeners));
            	} else {
            		logger.debug("Java job flow task (" + task + ") is submitting to Java pool");
            		javaPool.submit(new JavaTaskRunnable((JavaTask)task, taskFinishListeners));
            	}
            } else if (task instanceof PythonTask) {
            	logger.debug("Python job flow task (" + task + ") is submitting to SAS pool");
            	mvaPool.submit(new PythonInMvaTaskRunnable((PythonTask)task, taskFinishListeners));
            } else if (task instanceof CASTask) {
                logger.debug("CAS job flow task (" + task + ") is submitting to SAS pool");
                mvaPool.submit(new CASTaskRunnable((CASTask)task, taskFinishListeners));
            } else {
                throw new IllegalArgumentException("Unsupport task type " + task.getClass().getName());
            }
        } catch (Throwable t) {
        	logger.error("TaskExecutor failed to submit task " + task.getName() + " for execution.", t);
        	task.setExecutionStatus(ExecutionStatus.COMPLETED_ERROR);
        	throw t;
        }
    }

    /**
     * Tells the TaskExecutor to execute the passed task and not return
     * until the task completes.
     *
     * @param task The JobFlowTask to be submitted to the engine for execution.
     */
    public void executeBlocking(final JobFlowTask task)
    {
        // Any timeout of zero or less means wait with no time limit.
        executeBlocking(task, -1);
    }
    
    /**
     * Tells the TaskExecutor to execute the passed task and not return
     * until the task completes OR until the time-out specified is reached
     * (whichever occurs first).
     *
     * @param task The JobFlowTask to be submitted to the engine for execution.
     * @param timeoutMillis After this many milliseconds, if the job hasn't
     *                      completed, the method will return.
     */
    public void executeBlocking(final JobFlowTask task, long timeoutMillis)
    {
        logger.debug("TaskExecutor: Executing task id='"
                         + task.getId()
                         + "', name='"
                         + task.getName()
                         + "'."
                    );
        task.setExecutionStatus(ExecutionStatus.RUNNING);


        // A one-element array lets the anonymous observer hand the task's exception back to the
        // waiting thread.
        final Throwable[] exceptionsDuringExecution = new Throwable[1];
        exceptionsDuringExecution[0] = null;

        // Time to implement the wait...
        final Lock lock = new ReentrantLock();
        final Condition finished = lock.newCondition();
        Observer taskFinishListener  = new Observer()
            {
                @Override
                public void update(Observable o,
                                   Object arg)
                {
                    TaskRunnable taskRunnable = null;
                    if (o instanceof TaskRunnable)
                    {
                        taskRunnable = (TaskRunnable)o;

                        // Remember any exceptions so that we can throw
                        // them in the main method
                        exceptionsDuringExecution[0] = taskRunnable.getException();

                        // Tell the waiting main thread to wake up.
                        try
                        {
                            lock.lock();
                            finished.signal();
                        }
                        finally
                        {
                            lock.unlock();
                        }
                    }
                    else
                    {
                        throw new IllegalArgumentException("Unexpected type of Observable: "
                                                               + o.getClass());
                    }
                }
            };


        try
        {
            // This is not exceptional code because we want to block until
            // we're signalled that the job is complete.  This is essential
            // to the job flows normal operational pattern.

            // make sure we have the lock
            lock.lock();

            // Start it up and when it completes, the observer should signal
            // the condition.
            submit(task, new Observer[] { taskFinishListener });

            // Wait for the task to complete
            if (timeoutMillis > 0)
            {
                // When the timeout passes, await returns with no error. The task may still be
                // running, and this method then returns normally unless an exception was already
                // recorded.
                finished.await(timeoutMillis, TimeUnit.MILLISECONDS);
            }
            else
            {
                finished.await();
            }

            if (exceptionsDuringExecution[0] != null)
            {
                throw exceptionsDuringExecution[0];
            }
        }
        catch (InterruptedException e)
        {
            String msg = "The execution of task (" + task.getName() +
                         ", " + task.getKey() + ") was interrupted.";
            logger.error(msg,e);
            throw new RuntimeException(msg, e);
        }
        catch (Throwable t)
        {
            String msg = "Task execution for (" + task.getName() +
                         ", " + task.getKey() + ") caught exception.";
            logger.error(msg, t);
            // Every failure, including one from the task itself, reaches the caller wrapped in a
            // RuntimeException.
            throw new RuntimeException(t);
        }
        finally
        {
            // release the lock
            lock.unlock();
        }
    }



    private static long
    getJavaWaitTime()
    {
        if (_javaPoolWaitTime != null)
        {
            return _javaPoolWaitTime.longValue();
        }

        // get and clear the property
        String    s = System.clearProperty(JAVA_POOL_WAIT_PROP);
        if (s == null)
        {
            _javaPoolWaitTime = new Long(DEFAULT_JAVA_WAIT_TIME);
        }
        else
        {
            try
            {
                // The value is in seconds, as used in destroy(). A non-numeric value falls back to
                // the 60-second default with a warning.
                long tmp = Long.parseLong(s);
                _javaPoolWaitTime = new Long(tmp);
            }
            catch (NumberFormatException e)
            {
                logger.warn(e.getMessage(), e);
                _javaPoolWaitTime = new Long(DEFAULT_JAVA_WAIT_TIME);
            }
        }
        String arg =
            ServerLocaleHelper.getMessage("irm.server.info.java.txt");
        String    msg =
            ServerLocaleHelper.
                   getFormattedMessage("irm.server.info.usingwaittime.fmt.txt",
                                       new Object[] {_javaPoolWaitTime, arg});
        logger.info(msg);
        return _javaPoolWaitTime;
    }

    private static long
    getMvaWaitTime()
    {
        if (_mvaPoolWaitTime != null)
        {
            return _mvaPoolWaitTime.longValue();
        }

        // get and clear the property
        String    s = System.clearProperty(MVA_POOL_WAIT_PROP);
        if (s == null)
        {
            _mvaPoolWaitTime = new Long(DEFAULT_MVA_WAIT_TIME);
        }
        else
        {
            try
            {
                long tmp = Long.parseLong(s);
                _mvaPoolWaitTime = new Long(tmp);
            }
            catch (NumberFormatException e)
            {
                logger.warn(e.getMessage(), e);
                _mvaPoolWaitTime = new Long(DEFAULT_MVA_WAIT_TIME);
            }
        }
        String arg =
            ServerLocaleHelper.getMessage("irm.server.info.mva.txt");
        String    msg =
            ServerLocaleHelper.
                   getFormattedMessage("irm.server.info.usingwaittime.fmt.txt",
                                       new Object[] {_mvaPoolWaitTime, arg});
        logger.info(msg);
        return _mvaPoolWaitTime;
    }



    public void
    destroy()
        throws Exception
    {
        // Shutdown the thread pools
        synchronized(TaskExecutor.class)
        {
            // The singleton is cleared first so a later getInstance() builds fresh pools rather
            // than returning these shut-down ones.
            _theTaskExecutor = null;

            // No more jobs can be submitted at this point
            javaPool.shutdown();
            mvaPool.shutdown();

            // Wait for all of the existing jobs to finish.
            javaPool.awaitTermination(getJavaWaitTime(), TimeUnit.SECONDS);
            mvaPool.awaitTermination(getMvaWaitTime(), TimeUnit.SECONDS);
        }
    }

}
// class TaskExecutor
