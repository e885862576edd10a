package com.ralnoro.solutions.risk.irm.server.taskexec.javaremote;

import com.ralnoro.solutions.risk.irm.server.task.JavaTask;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.taskexec.InjectProperty;
import com.ralnoro.solutions.risk.irm.server.taskexec.JavaTaskThread;
import com.ralnoro.solutions.risk.irm.server.taskexec.ParallelExecTask;
import com.ralnoro.solutions.risk.irm.server.taskexec.SASHelper;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.FileAppender;
import org.apache.logging.log4j.core.config.AbstractConfiguration;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.layout.PatternLayout;

/**
 * Runs the implementation class of a Java task, injecting the annotated 
 * properties and invoking its run() method.
 */
public class JavaTaskRunnable implements Runnable {
    private static final Logger logger = LogManager.getLogger(JavaTaskRunnable.class);
    private FileAppender _logAppender = null;
    private org.apache.logging.log4j.core.Logger _taskLogger = null;

    public JavaTaskRunnable() {  
    }

    private Connection jdbcConn = null;
    private boolean isDebug = false;

    /**
     * Returns the saved opened SAS JDBC connection.
     * @return the SAS connection that was set by the execution framework
     * prior to creating this object.
     */
    private Connection getJdbcConn() {
        return (jdbcConn);
    }

    /**
     * Sets the saved opened SAS JDBC connection prior to running the user 
     * written method in the object.
     * @param connIn the open SAS JDBC connection.
     */
    public void setJdbcConnection(Connection connIn) {
        jdbcConn = connIn;
    }

    private String getSASValue(String in, boolean nullIfEmpty) {
        String out = in==null?null:in.trim();
        if (out!=null && out.length()>0)
            return out;
        else
        {
            out = nullIfEmpty?null:"";
            return out;
        }
    }
    
    private ArrayList<String> assignLibraryStatements
        = new ArrayList<String>();

    /**
     * Caches a statement to assign a library at startup.
     * @param statement Some SAS statement required to assign a library
     * such as a LIBNAME or FILENAME statement.
     */
    public void addLibnameStatement(String statement)
    {
        assignLibraryStatements.add(statement);
    }
    
    
    /**
     * Assigns the libraries that were previously identified to this object.
     * This is called from the run() method prior to invoking the user's code.
     */
    private void assignLibraries()
    {
        logger.debug("Assigning libnames using connection.");
        try 
        {
            Statement stmt = getJdbcConn().createStatement();
            for (String statement : assignLibraryStatements)
            {
                logger.debug("Executing: " + statement);
                stmt.executeUpdate(statement);
            }
            // The statement is closed only on success. If an executeUpdate throws, close is
            // skipped, and any statements after the failing one are not executed.
            stmt.close();
        }
        catch(SQLException sqlException)
        {
            String msg = "JavaTaskRunnable caught exception while assigning "
                    + "libraries " + assignLibraryStatements;
            // A failed assignment is only recorded, not rethrown, so run() still invokes the task
            // code afterwards. The task can therefore run against libraries that were never
            // assigned, and callers must check hasException().
            setException(sqlException);
            logger.error(msg, sqlException);
        }        
    }

    /**
     * Attempts to deassign any libraries assigned to this object.
     * This is called from the run() method after the user's code is executed
     * to clean up any libraries assigned by this object.
     */
    private void deassignLibraries()
    {
        if (assignLibraryStatements.size() > 0)
        {
            deassignLibrefs(
                assignLibraryStatements.toArray(
                    new String[assignLibraryStatements.size()]),
                getTask());
        }
    }
    
    /**
     * Attempts to deassign the libraries associated with some SAS statements
     * as these statements would appear in a LIBNAME statement such as 
     * <code>libname MYLIBREF slibref;</code>  All libname statements are 
     * processed in sequence and an attempt is made to create a clear 
     * statement for each with the 'clear' option specified.
     * 
     * @param theLibRefsCode The SAS statements that would appear on a LIBNAME 
     * statement used to assign to the libraries that should be deassigned or 
     * cleared in this method call.
     * @param task Unused.
     */
    private void deassignLibrefs(
        String[] theLibRefsCode, JobFlowTask task)
    {
        // A set collapses duplicate librefs, so each library is cleared only once even if several
        // statements assigned it. Set order is not the order of assignment, so the CLEAR
        // statements may run in any order.
        Set <String> theLibRefs = new HashSet<String>();
        for (int i = 0; i < theLibRefsCode.length; ++i)
        {
            String libname = SASHelper.extractLibnameOnly(theLibRefsCode[i]);
            // Statements with no extractable libref, such as ones the helper cannot parse, are
            // skipped with a warning and stay assigned.
            if (null == libname)
            {
                String msg = ServerLocaleHelper.getFormattedMessage(
                    "irm.server.warn.noLibDeassign.fmt.txt",
                    theLibRefsCode[i]);
                logger.warn(msg);
            }
            else
            {
                theLibRefs.add(libname);
            }    
        }
        String[] code = new String[theLibRefs.size()];
        String[] libRefsOut = new String[theLibRefs.size()];
        int cur = 0;
        for (String libname : theLibRefs)
        {
            libRefsOut[cur] = libname;
            // For example, a statement whose extracted libref is MYLIB produces "LIBNAME MYLIB
            // CLEAR;".
            code[cur++] = "LIBNAME " + libname + " CLEAR;";
        }
        try
        {
            logger.debug("Clearing libnames using connection.");
            Statement stmt = getJdbcConn().createStatement();
            for (int i = 0; i < code.length; ++i)
            {
                stmt.executeUpdate(code[i]);
            }
            stmt.close();
        }
        catch(SQLException sqlException)
        {
            String msg = "JavaTaskRunnable caught exception while assigning "
                    + "libraries " + assignLibraryStatements;
            setException(sqlException);
            logger.error(msg, sqlException);
        }
    }

    private JavaTask task = new JavaTask();

    /**
     * Retrieves the task object representing this task.
     * @return The task object.
     */
    private JavaTask getTask()
    {
    	return task;
    }

    /** 
     * Creates a TaskData object and fills it with the supplied values.
     * @param  table the three-level name of the table.
     * @param  path the path of the data.
     * @param isCollectionIn 1 if the table is a collection.
     * @param isPartitionIn 1 if the table is a partition.
     * @return The created taskData object.
     */
    private TaskData createTaskData(String table, String path, 
        double isCollectionIn, double isPartitionIn)
    {
        // Flags arrive as doubles, so they are rounded before being compared with 1. For example,
        // 0.9999 counts as true, while 0.4 or 2.0 count as false. Only a value that rounds to
        // exactly 1 sets the flag.
        int iCollection = (int)Math.round(isCollectionIn); 
        boolean isCollection = (iCollection == 1);
        int iPartition = (int)Math.round(isPartitionIn); 
        boolean isPartition = (iPartition == 1);
            
        if (logger.isDebugEnabled())
        {
            String logTable = (null == table) ? "NULL" : table;
            String logPath = (null == path) ? "NULL" : path;
            logger.debug("JavaTaskRunnable.createTaskData called for table '"
                + logTable + "' and path '" + logPath 
                + "' isCollection=" + isCollection);
        }

        TaskData taskData = new TaskData(table);
        // The name parts are taken by position: libref, base name, then extension. Their content
        // depends on what NameHelper returns for this table name.
        String[] threeLevelNameParts 
            = NameHelper.getThreeLevelNameParts(table, false);
        taskData.setLibname(threeLevelNameParts[0]);
        taskData.setBaseName(threeLevelNameParts[1]);
        taskData.setExtension(threeLevelNameParts[2]);
        taskData.setPath(path);
        taskData.setCollection(isCollection);
        taskData.setPartition(isPartition);
        return taskData;
    }
    
    /**
     * Adds some data which is used as input to the task.
     * @param table The three-level name of the table.
     * @param path The input path of the data.
     * @param isCollectionIn 1 if it is a collection.
     * @param isPartitionIn 1 if it is a partition.  
     * See {@link TaskData#isPartition()}.
     */
    public void addInput(String table, String path, 
        double isCollectionIn, double isPartitionIn)
    {
        if (logger.isDebugEnabled())
        {
            String logTable = (null == table) ? "NULL" : table;
            String logPath = (null == path) ? "NULL" : path;
            logger.debug("JavaTaskRunnable.addInput called for table '"
                + logTable + "' and path '" + logPath + "'");
        }
        getTask().addInputData(
            createTaskData(table, path, isCollectionIn, isPartitionIn));

    }

    /**
    * Adds some data which is used as input state to the task.
    * @param table The three-level name of the table.
    * @param dataState The state of the input data.
    */
    public void addInputDataState(String table, String dataState)
    {
        logger.debug("In JavaTaskRunnable.addInputDataState, dataState: "
        + dataState);
        List<TaskData> inputTaskData = new java.util.ArrayList<TaskData>(getTask().getInputData());
        Iterator <TaskData> iterTaskData = inputTaskData.iterator();
        while (iterTaskData.hasNext())
        {
            TaskData taskData = iterTaskData.next();
            // Only the first input whose name equals the table gets the state; a name that matches
            // nothing is silently ignored. A TaskData with a null name would throw here.
            if (taskData.getName().equals(table))
            {
                logger.debug("In JavaTaskRunnable.addInputDataState, dataState: "
                    + dataState + " to " + taskData);
                taskData.setDataState(dataState);
                break;
            }
        }
        logger.debug("In JavaTaskunnable.addInputDataState: all done!");
      }

    /**
     * Adds some data which is used as output from the task.
     * @param table The three-level name of the table.
     * @param path The output path of the data.
     * @param isCollectionIn 1 if it is a collection.
     * @param isPartitionIn 1 if it is a partition.  
     * See {@link TaskData#isPartition()}.     
     */
    public void addOutput(String table, String path, 
        double isCollectionIn, double isPartitionIn)
    {
        if (logger.isDebugEnabled())
        {
            String logTable = (null == table) ? "NULL" : table;
            String logPath = (null == path) ? "NULL" : path;
            logger.debug("JavaTaskRunnable.addOutput called for table '"
                + logTable + "' and path '" + logPath + "'");
        }
        getTask().addOutputData(
            createTaskData(table, path, isCollectionIn, isPartitionIn));
    }

    /**
    * Adds some data which is used as output state to the task.
    * @param table The three-level name of the table.
    * @param dataState The state of the output data.
    */
    public void addOutputDataState(String table, String dataState)
    {
        logger.debug("In JavaTaskRunnable.addOutputDataState, dataState: "
            + dataState);
        List<TaskData> outputTaskData = new java.util.ArrayList<TaskData>(getTask().getOutputData());
        Iterator <TaskData> iterTaskData = outputTaskData.iterator();
        while (iterTaskData.hasNext())
        {
            TaskData taskData = iterTaskData.next();
            // Only the first output whose name equals the table gets the state; a name that
            // matches nothing is silently ignored.
            if (taskData.getName().equals(table))
            {
                logger.debug("In JavaTaskRunnable.addOutputDataState, dataState: "
                    + dataState + " to " + taskData);
                taskData.setDataState(dataState);
                break;
            }
        }
        logger.debug("In JavaTaskunnable.addOutputDataState: all done!");
      }

    /**
     * Adds some property inject into the task.
     * @param key The key for task property.
     * @param value The value for task property.
    */
    public void addInjectedTaskProperty(String key, String value)
    {
        if (logger.isDebugEnabled())
        {
            String k = (null == key) ? "NULL" : key;
            String v = (null == value) ? "NULL" : value;
            logger.debug("JavaTaskRunnable.addInjectedTaskProperty called"
                + ", key: '" + k + "', and value: '" + v + "'");
        }
        getTask().putInjectedProperty(key, value);
    }
    
    /**
     * Sets the identifier of this task.
     * @param id Identifier of this task.
     */
    public void setId(String id)
    {
        getTask().setId(id);
    }

    
    /**
     * Sets the Java implementation class for this task. 
     * @param name Name of the implementation for this task.
     */
    public void setJavaName(String name)
    {
        getTask().setJavaClassName(name);
        // Clearing the cached class makes the next run() load the newly named class by name. Any
        // class built earlier by compile() is discarded.
        implClass = null;
    }

    public void setLogFile(String name)
    {
        getTask().setLogFile(name);
    }

    public void setLogLevel(boolean isDebug){
        this.isDebug = isDebug;
    }
    
    /**
     * Sets the rank number of this runnable to use as the 
     * part of the unique ID for this instance.
     * @param rank The rank integer as a string.
     */
    public void addRank(String rank)
    {
        // A rank that is not an integer string throws NumberFormatException. The rank also becomes
        // part of the injected logger's name.
        getTask().addTaskProperty("rank", new Integer(rank));
    }

    /**
     * Adds the value of the Cardinality Table status property.
     * @param table The librf.memname of the cardinality 
     *   table.
     */
    public void addCardinalityTable(String table)
    {
        // Blank or whitespace-only values leave the property unset instead of storing an empty
        // name.
        table = getSASValue(table, true);
        if (table == null)
            return;
        logger.debug("Adding 'cardinality_table'"
            + " task property with value '" + table + "'.");
        JavaTask task = getTask();
        task.addTaskProperty("cardinality_table", table);
    }

    
    /**
     * Sets the federated area ID that identifies the federated area associated 
     * with this task.
     * @param idIn An identifier of the federated area associated with this 
     * task.
     */
    public void setFederatedId(String idIn)
    {
        getTask().setFederatedAreaId(idIn);
    }

    /**
     * The cached exception class name for any error that was caught in the Java implementation 
     * when executing the task and passed to the setException method.
     * For errors that happen outside of the code (i.e. while marshalling or 
     * creating instances of the class), the exception is whatever occured there 
     * and this will be set by the time the {@link #run()} method completes.
     */
    private String exceptionClassName;
    
    /**
     * The cached exception message for any error that was caught in the Java implementation 
     * when executing the task and passed to the setException method.
     * For errors that happen outside of the code (i.e. while marshalling or 
     * creating instances of the class), the exception is whatever occured there 
     * and this will be set by the time the {@link #run()} method completes.
     */    
    private String exceptionMessage;
    
    /**
     * The cached cause exception class name for any error that was caught in the Java implementation 
     * when executing the task and passed to the setException method.
     * For errors that happen outside of the code (i.e. while marshalling or 
     * creating instances of the class), the exception is whatever occured there 
     * and this will be set by the time the {@link #run()} method completes.
     */    
    private String causeClassName;
    
    /**
     * Saves any exception that was detected while running the thread.
     * @param throwable The exception for the current thread run.
     */
    public void setException(Throwable throwable)
    {
    	// Target exceptions from reflective calls can arrive wrapped in one or more
    	// InvocationTargetException layers, so the loop unwraps them all. The cached class name
    	// and message then describe the exception thrown by the task code, not the reflection
    	// wrapper. A null throwable, or a wrapper whose cause is null, would throw
    	// NullPointerException on the next line.
    	while (throwable instanceof InvocationTargetException)
    	{
    		throwable = ((InvocationTargetException)throwable).getCause();
    	}
        exceptionClassName = throwable.getClass().getCanonicalName();
        exceptionMessage = throwable.getMessage();
        // An empty string, not null, marks "no cause" once an exception has been recorded. Null
        // here means setException was never called.
        causeClassName = ((throwable.getCause() != null) 
            ? throwable.getCause().getClass().getCanonicalName() : "");
    }
    
    /**
     * @return true if there is a cached exception or false if there is not.
     */
    public boolean hasException()
    {
        // The class name is the only marker of failure, so every failure path must go through
        // setException for callers to see it.
        return exceptionClassName != null;
    }

    /**
     * Gets the class name of the cached exception
     * if there is one.  Otherwise, a null is returned.
     * @return the exception class name only if there is one cached.
     */
    public String getExceptionClassName()
    {
        return exceptionClassName;
    }

    /**
     * Gets the message from the cached exception
     * if there is one.  Otherwise, a null is returned.
     * @return the exception message only if there is one cached.
     */
    public String getExceptionMessage()
    {
        return exceptionMessage;
    }

    /**
     * Gets the class name of the cached exception cause
     * if there is one.  Otherwise, a null is returned.
     * @return the cause class name only if there is one cached.
     */
    public String getCauseClassName()
    {
        return causeClassName;
    }
    
    private void injectProperties(Class clazz, Object implTaskInst)
    {
        if (logger.isTraceEnabled()){
            String msg = getClassLoaderDiagnostics(
                "JavaTaskRunnable.injectProperties:", getClass());
            logger.trace(msg);
        }
        Connection jdbcConnection = getJdbcConn();
        // Only fields declared directly on the class are considered, not inherited ones. Field.set
        // without setAccessible works only where reflection access already allows it, for example
        // on public fields. Otherwise IllegalAccessException turns into the RuntimeException
        // below.
        Field[] fields = clazz.getDeclaredFields();
        for (Field f : fields){
            InjectProperty annotation = f.getAnnotation(InjectProperty.class);
            if (annotation != null && annotation.name() != null){
                try{
                    if(annotation.name().equals("InputData")){
                       f.set(implTaskInst, this.getTask().getInputData());
                       logger.debug("Injected " + annotation.name() + " to " + implTaskInst);
                    }else if(annotation.name().equals("OutputData")){
                       f.set(implTaskInst, this.getTask().getOutputData());
                       logger.debug("Injected " + annotation.name() + " to " + implTaskInst);
                    }else if(annotation.name().equals("JdbcConnection")){
                        f.set(implTaskInst, jdbcConnection);
                        logger.debug("Injected " + annotation.name()
                            + " - " + jdbcConnection + " to " + implTaskInst);
                     }else if(annotation.name().equals("Logger")){
                         // A per-rank logger name keeps parallel ranks of the same class on
                         // separate logger instances. For example, the name becomes
                         // "pkg.MyTask_rank3" for rank 3.
                         Object rank = task.getTaskProperty("rank");
						 Logger logger2Inject;
                         if(null != rank ){
							logger2Inject = LogManager.getLogger(clazz.getName() + "_rank" + rank);
						 }else{
							logger2Inject = LogManager.getLogger(clazz);
						 }
						 
						// The appender is attached both to the root logger, through updateLogger,
						// and to the injected logger. With additivity, task messages may therefore
						// be written to the file twice.
						if (_logAppender != null) {
						  	logger.debug("Updating FileAppender to generate separate log file : " +  _logAppender.getFileName());
							updateLogger(_logAppender);
							((org.apache.logging.log4j.core.Logger)logger2Inject).addAppender(_logAppender);
							_taskLogger = (org.apache.logging.log4j.core.Logger)logger2Inject;
						}
						
						// The level is always forced to DEBUG or INFO, which overrides any level
						// the logging configuration gives this logger.
						if(isDebug){
							((org.apache.logging.log4j.core.Logger)logger2Inject).setLevel(Level.DEBUG);
						}else{
							((org.apache.logging.log4j.core.Logger)logger2Inject).setLevel(Level.INFO);
						}
						  
						 f.set(implTaskInst, logger2Inject);
						 logger.debug("Injected " + annotation.name() + " to " + implTaskInst);
                     }else if(annotation.name().equals("JobFlowTask")){
                         f.set(implTaskInst, this.getTask());
                         logger.debug("Injected " + annotation.name() + " to " + implTaskInst);
                     }
                }catch(IllegalAccessException e){
                    logger.error("Failed to inject property due to IllegalAccessException", e);
                    throw new RuntimeException("JavaTaskRUnnable injectProperties ecountered exception.", e);
                }
            }            
        }
    }
    
    private Logger getLogger(Class clazz, Object implTaskInst) {
    	
    	Logger out = null;
    	
    	if(implTaskInst == null) {
    	    logger.debug("Task implementation is null, no logger returned.");
    		return null;
    	}
    	
        Field[] fields = clazz.getDeclaredFields();
        for (Field f : fields) {
            InjectProperty annotation = f.getAnnotation(InjectProperty.class);
            // This finds the first field named "Logger" and returns it even if it is null or of
            // another type. Later fields with the same name are never examined.
            if(annotation != null && annotation.name() != null && annotation.name().equals("Logger")) {
            	try {
	                Object obj = f.get(implTaskInst);
	                if(obj == null) {
	            	    logger.debug("Field get of logger was null!");
	                    return out;
	                }
	            	
	                if( ! (obj instanceof Logger)) {
	            	    logger.debug("Object form field get of logger is not an instance of '"
	            	        + Logger.class.getName() + "'");
	                    return out;
	                }
	                
	                out = (Logger) obj;
	                
	        	    logger.debug("Returning logger '" + out.toString() + "'.");
	                return out;
            	} catch (IllegalAccessException e) {
            		logger.error("Failed to get logger due to IllegalAccessException", e);
            	}
            }
        }
        return out;
    }
    
    /**
     * Replaces all dots in the target with some character provided and returns the result.
     * @param target The original string which may have dots in it.
     * @param newChar The character to replace the dots with.
     * @return The new string with modifications.
     */
    private static String replaceAllDots(String target, char newChar)
    {
        StringBuffer buffer = new StringBuffer(target);
        for (int ndx = 0; ndx < buffer.length(); ++ndx)
        {
            if (buffer.charAt(ndx) == '.')
                buffer.setCharAt(ndx, newChar);
        }
        return buffer.toString();
    }
    
    private Class implClass = null;

    public static String getClassLoaderDiagnostics(String preamble, Class clsIn)
    {
        ClassLoader thisLoader = clsIn.getClassLoader();
        String thisClassName = clsIn.getName();
        // Converts a class name into its classpath resource path. For example, "a.b.C" becomes
        // "a/b/C.class", so the loader can report where the class file came from.
        String resourceName = replaceAllDots(thisClassName, '/')
            + ".class";
        String msg = preamble + " class '" + thisClassName + "' was loaded from '"
            + thisLoader.getResource(resourceName) + "', using loader '"
            + thisLoader.getClass().getCanonicalName() + "'.";
        return msg;
    }




    private FileAppender buildFileAppender(String fileName)
    {
        LoggerContext lc
            = (LoggerContext)org.apache.logging.log4j.LogManager.getContext(true);
            
        FileAppender fa
        	= FileAppender.newBuilder()
        		.withName("mylogger_" + UUID.randomUUID())
        		.withAppend(true)
        		.withFileName(fileName)
        		.withLayout(PatternLayout.newBuilder()
        			.withPattern("%-5p %d  [%t] %C{2} (%F:%L) - %m%n")
        			.build()
        			)
        		.setConfiguration(lc.getConfiguration())
        		.build();
        fa.start();
        return fa;
    }

    private void updateLogger(FileAppender fa)
    {
        LoggerContext lc
            = (LoggerContext)org.apache.logging.log4j.LogManager.getContext(false);
        
        // The appender is built and started in run(), but it may have been stopped since then. It
        // is restarted so that it can accept events again before being attached.
        if (fa.isStopped() || fa.isStopping())
        {
            fa.start();
        }
            
        Configuration config = lc.getConfiguration();
            
        config.addAppender(fa);
        lc.getRootLogger().addAppender(
            config.getAppender(fa.getName()));
        lc.updateLoggers();
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run()
    {
        Thread theThread = Thread.currentThread();
        JavaTask theTask = getTask();
        logger.info("Execution begins for Java task ID='" 
            + theTask.getId() + " ('" + theTask.getName() + "').");
        NameHelper.updateRunCount(
            theThread, theTask, JavaTaskThread.getRunCounter());
        String oldThreadName = NameHelper.changeThreadNameByTask(
            theThread, theTask);
        String implClassName = null;
        try
        {
            // A class set by compile() is reused here. Otherwise the class is loaded by name, so
            // compile() must be called after setJavaName() to take effect.
            if (null == implClass)
            {
                implClassName = getTask().getJavaClassName();
                if (implClassName == null || implClassName.length() == 0)
                {
                    throw new IllegalArgumentException(
                        "Implementation class for task "
                        + this.task
                        + " must not be null or empty.");
                }
                logger.info("JavaTaskRunnable: run() for "
                        + implClassName);
                this.implClass = Class.forName(implClassName);
            }else{
                logger.info("JavaTaskRunnable: run() for "
                        + "pre-compiled " + implClassName);
            }
            
            if (logger.isTraceEnabled())
            {
                String msg = getClassLoaderDiagnostics(
                "JavaTaskRunnable.run:", getClass());
                logger.trace(msg);
            }
            // A public no-argument constructor is required; without one, NoSuchMethodException is
            // caught by the general handler below.
            Constructor implCtr 
            	= implClass.getConstructor((Class[])null);
            Object implTaskInst = implCtr.newInstance();
            logger.debug("Created instance of '" + implClass.getName() 
            	+ "' instance is " + implTaskInst.toString());
            Method[] allMethods = implClass.getDeclaredMethods();
            implClass.getAnnotations();
			
            // NOTE: log file generation start
            JavaTask task = getTask();
            String theLogPath = task.getLogFile();
           
            // The appender must exist before injectProperties, because the logger injection
            // attaches it to the task logger.
            if ((null != theLogPath) && (0 < theLogPath.trim().length())){
                try {
                    logger.debug("Creating FileAppender for separate log file ("
                            + theLogPath + ") for Java Task - " + "[" + task + "]");
                    _logAppender = buildFileAppender(theLogPath);  
                    logger.debug("Created FileAppender for separate log file ("
                            + theLogPath + ") for Java Task - " + "[" + task + "]");
                } catch (Exception e) {
                   logger.error("Failed to create FileAppender for separate log file ("
                           + theLogPath + ") for Java Task " + task, e);
                }  
            }else{
                   String name = task.getJavaClassName();
                   // This would throw NullPointerException for a null class name, but a null name
                   // already failed earlier in this method when the class was loaded by name.
                   if(!name.equals(ParallelExecTask.class.getName())){
                        logger.warn("Unable to create separate log file for Java Task ["
                               + task.getName() + "] because the log file path for"
                               + " this task was null or empty.");
                   }else{
                          logger.warn("Unable to create separate log file for ParallelExecTask ["
                                  +  task + "] because the log file path for"
                                  + " this task was null or empty.");
                   }
            }
            // NOTE: log file generation end
                
            injectProperties(implClass, implTaskInst);
                     
            Method runMethod = null;
            // Only methods declared on the class itself are searched, so an inherited run() is not
            // found. The first void, parameterless method named run is used.
            for (Method m : allMethods)
            {
                String mname = m.getName();
                if (mname.equals("run") 
                    && void.class.equals(m.getReturnType())
                    && (m.getGenericParameterTypes().length == 0))
                {
                    runMethod = m;
                    break;
                }
            }
            if (runMethod == null)
            {
                throw new IllegalArgumentException(
                    "Implementation class does not implement run() method");
            }

            // The return value is ignored. If no connection was set, assignLibraries throws
            // NullPointerException, which the general Throwable handler catches.
            getJdbcConn();
            // Libraries are assigned only after the class, the instance and the run method have
            // all been validated, so a bad setup never assigns libraries.
            assignLibraries();
                    
            logger.debug("Attempting to get logger for java task - " + task);
            Logger taskLogger = getLogger(implClass, implTaskInst);
            String startMsg = null;
            String endMsg = null;

            if (taskLogger != null) {
                startMsg = ServerLocaleHelper.getFormattedMessage(
                    "irm.server.into.userTaskStartMsg.fmt.txt"
                    , new Object[]{theTask.getName(), implClassName});
            
                endMsg = ServerLocaleHelper.getFormattedMessage(
                    "irm.server.into.userTaskEndMsg.fmt.txt"
                    , new Object[]{theTask.getName(), implClassName});
            }
            
            logger.debug("JavaTaskRunnable invoking the implementation code for task - " + task);
            if (taskLogger != null && startMsg != null) {
                logger.debug("Adding java task start message.");
                taskLogger.info(startMsg);
            }
                        
            // Any exception thrown by the task arrives wrapped in InvocationTargetException and is
            // handled by the matching catch below.
            runMethod.invoke(implTaskInst);

            if (taskLogger != null && endMsg != null) {
                logger.debug("Adding java task end message.");
                taskLogger.info(endMsg);
                                
            }
            logger.debug("JavaTaskRunnable finish invoking the implementation code for task - " + task);
            // Deassignment runs only on success. On any exception, the libraries assigned above
            // stay in place on the connection.
            deassignLibraries();
        }
        catch (ClassNotFoundException e)
        {
            String msg = "JavaTaskRunnable caught ClassNotFoundException"
                + " which indicates the implementation class "
                + implClassName + " was not found for task " 
                + this.task;
            setException(e);
            logger.error(msg, e);
            return;
        }
        catch (InvocationTargetException t)
        {
            String msg = "JavaTaskRunnable caught exception when run task " 
                + this.task;
            logger.error(msg,t);
            t.printStackTrace();
            // The target exception is passed in directly so that the recorded class is the one the
            // task code threw.
            setException(t.getTargetException());
        }
        catch(Throwable t)
        {
            String msg = "JavaTaskRunnable caught exception when run task " 
                + this.task;
            logger.error(msg,t);
            t.printStackTrace();
            setException(t);
        }
        finally
        {
            // The thread name is restored and the appender is removed on every path, including
            // failure, so that a pooled thread does not keep this task's name or log file.
            NameHelper.restoreThreadName(theThread, oldThreadName);
            logger.info("Execution ends for Java task ID='" 
                + theTask.getId() + " ('" + theTask.getName() + "').");
            
            if(_logAppender != null) {
            	logger.info("Removed logger of the separate log file when Java Task - " + this.task + " is finished.");
                ((org.apache.logging.log4j.core.Logger)logger).removeAppender(_logAppender);
                LoggerContext lc
                    = (LoggerContext)org.apache.logging.log4j.LogManager.getContext(false);
                lc.getRootLogger().removeAppender(_logAppender);
                if (_taskLogger != null) {
                    _taskLogger.removeAppender(_logAppender);
                    _taskLogger = null;
                }
                Configuration config = lc.getConfiguration();
                if (config instanceof AbstractConfiguration) {
                    ((AbstractConfiguration)config).removeAppender(_logAppender.getName());
                }
                lc.updateLoggers();
                _logAppender.stop();
                _logAppender = null;
            }
        }
    }
    
    /**
     * A set of directories that do not need to be read-only.
     */
    private Set<String> nonReadOnlyJavaRoots = new HashSet<String>();
    
    /**
     * Adds one directory that does NOT need to be read-only.  
     * @param nonReadOnlyJavaRoot is the full path name of the directory.
     */
    public void addNonReadOnlyJavaRoot(String nonReadOnlyJavaRoot)
    {
        nonReadOnlyJavaRoots.add(nonReadOnlyJavaRoot);        
    }
    
    public void compile(File fileToCompile)
    {
        String path = fileToCompile.getAbsolutePath();
        String source;

        try
        {
            logger.debug("Loading " + path + "...");
            source = readFileIntoString(path);
        }
        catch(IOException e)
        {
            logger.error("Failed to load file " + fileToCompile, e);
            throw new RuntimeException("JavaTaskRUnnable compile encountered exception.", e);
        }
        logger.info("Compiling class " + getTask().getJavaClassName() + " from file " + path + "...");
        // The source is compiled against this class's loader. The result replaces any class loaded
        // by name, and run() then uses it directly.
        implClass = new InMemoryJavaCompiler().compile(getTask().getJavaClassName(), source, getClass().getClassLoader());
        logger.debug("Done compiling " + path + "!");     
        
    }
    
    private String readFileIntoString(String path) throws IOException 
    {
        FileInputStream inputStream = new FileInputStream(path);
        // available() is used as the full file size, and a single read call is assumed to fill the
        // buffer. The bytes are decoded with the platform default charset.
        byte[] data = new byte[inputStream.available()];
        inputStream.read(data);
        inputStream.close();
        return new String(data);
      }
}
