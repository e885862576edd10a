/*
 * Runs a Java task on a JavaTaskThread. It loads the task's implementation class by name, creates
 * it with the public no-argument constructor, fills its @InjectProperty fields, and invokes either
 * Runnable.run or a declared no-argument void run method. Around that call it assigns the task's
 * libraries on the thread's connection, validates data sets before and after, and deassigns the
 * returned librefs. When the task names a log file, a FileAppender is built, attached to the
 * injected logger, then removed and stopped in finally. Failures are recorded through
 * setException, not thrown, and super.run follows the cleanup in finally.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.task.JavaTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTaskLogErrorException;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.FileAppender;
import org.apache.logging.log4j.core.config.AbstractConfiguration;
import org.apache.logging.log4j.core.layout.PatternLayout;

public class JavaTaskRunnable extends TaskRunnable {

	private static final Logger logger = LogManager.getLogger(JavaTaskRunnable.class);

	/**
	 * Set by run before injectProperties so a Logger field can receive it. It stays null when the
	 * task has no log path or building the appender failed, and finally reads it again to detach
	 * and stop it.
	 */
	private FileAppender _logAppender = null;

	public JavaTaskRunnable(JavaTask task, Observer[] taskFinishListeners) {
		super(task, taskFinishListeners);
	}
	
	/**
	 * Only fields declared by clazz itself are examined, not inherited ones. The annotation name
	 * selects the value: InputTables, OutputTables, InputData, OutputData, JdbcConnection, Logger
	 * or JobFlowTask. Any other name leaves the field untouched. The method must run on a
	 * JavaTaskThread, or the cast below throws ClassCastException.
	 */
	private void injectProperties(Class<?> clazz, Object implTaskInst) {
		JavaTaskThread taskThread = (JavaTaskThread)Thread.currentThread();
		// This is the connection JavaTaskThread.run opened before invoking this runnable. The
		// thread closes it after run returns, so it is only open while the task executes.
		Connection jdbcConnection = taskThread.getJdbcConn();
		Field fields[] = clazz.getDeclaredFields();
		
		for (Field f : fields) {
			String fname = f.getName();
			InjectProperty annotation = f.getAnnotation(InjectProperty.class);
			if (annotation == null || annotation.name() == null) {
				continue;
			}
			
			try {
				// A SecurityException here is only logged. If the field is then still
				// inaccessible, the set below throws IllegalAccessException, which is rethrown as
				// RuntimeException.
				if (!f.isAccessible()) {
					logger.debug("Field '" + fname + "' is not accessible for class '" + clazz.getName() + "', attempting to make accessible.");
					f.setAccessible(true);
				}
			} catch (SecurityException e) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.couldNotSetAccessibleForField.fmt.txt", new Object [] { fname, clazz.getName() });
				logger.warn(msg);
			}
			
			try {
				if (annotation.name().equals("InputTables")) {
					f.set(implTaskInst, getTask().getInputTables());
					logger.debug("Injected " + annotation.name() + " to " + implTaskInst);
				} else if (annotation.name().equals("OutputTables")) {
					f.set(implTaskInst, getTask().getOutputTables());
					logger.debug("Injected " + annotation.name() + " to " + implTaskInst);
				} else if (annotation.name().equals("InputData")) {
					f.set(implTaskInst, getTask().getInputData());
					logger.debug("Injected " + annotation.name() + " to " + implTaskInst);
				} else if (annotation.name().equals("OutputData")) {
					f.set(implTaskInst, getTask().getOutputData());
					logger.debug("Injected " + annotation.name() + " to " + implTaskInst);
				} else if (annotation.name().equals("JdbcConnection")) {
					f.set(implTaskInst, jdbcConnection);
					logger.debug("Injected " + annotation.name() + " - " + jdbcConnection + " to " + implTaskInst);
				} else if (annotation.name().equals("Logger")) {
					// With a rank, for example rank 3 on class com.x.MyTask, the logger is named
					// com.x.MyTask_rank3, so each rank gets its own logger and level. Without one,
					// the class's own logger is used.
					Object rank = task.getTaskProperty("rank");
					Logger logger2Inject;
                    if(rank != null) {
                        logger2Inject = LogManager.getLogger(clazz.getName() + "_rank" + rank);
                    } else {
                        logger2Inject = LogManager.getLogger(clazz);
                    }

					if(_logAppender != null) {
						logger.debug("##Updating FileAppender to generate separate log file : " + _logAppender.getFileName());
						((org.apache.logging.log4j.core.Logger)logger2Inject).addAppender(_logAppender);
						// Also registers the appender in the configuration; only the injected logger
						// writes to the task log file until the appender is stopped.
						updateLogger(_logAppender);

					}

					// The level is set on the injected logger only: DEBUG for debug tasks, INFO
					// otherwise. These casts rely on log4j core backing LogManager.
					if (getTask().isDebug()) {						
						((org.apache.logging.log4j.core.Logger)logger2Inject).setLevel(Level.DEBUG);
					} else {
						((org.apache.logging.log4j.core.Logger)logger2Inject).setLevel(Level.INFO);
					}
									
					
					f.set(implTaskInst, logger2Inject);
					logger.debug("Injected " + annotation.name() + " to " + implTaskInst);
				} else if (annotation.name().equals("JobFlowTask")) {
					f.set(implTaskInst, getTask());
					logger.debug("Injected " + annotation.name() + " to " + implTaskInst);
				}
			} catch (IllegalAccessException e) {
				logger.error("Failed to inject property due to IllegalAccessException", e);
				throw new RuntimeException("JavaTaskRUnnable injectProperties ecountered exception.", e);
			}
		}
	}
	
	/**
	 * Creates a new file appender for separate log file
	 */
	private FileAppender buildFileAppender(String fileName)
	{
		 // The appender is started here and again in updateLogger; its name is unique to the
		 // running thread.
		 LoggerContext lc = (LoggerContext)LogManager.getContext(true);
		  // The layout writes level, date, thread, the caller class trimmed to its last two
		  // segments, file and line, then the message.
		  FileAppender fa = FileAppender.newBuilder()
				  		   .withName("mylogger_" + Thread.currentThread().getId())
		                   .withAppend(true)
		                   .withFileName(fileName)
		                   .withLayout(PatternLayout.newBuilder()
		                		   .withPattern("%-5p %d  [%t] %C{2} (%F:%L) - %m%n").build())
		                   .setConfiguration(lc.getConfiguration())
		                   .build();

		  fa.start();
		  return fa;
	}

	/**
	 * Updates the configuration to support separate log file
	 */
	private void updateLogger(FileAppender fa) {
		// The appender is added to the configuration, and updateLoggers then makes loggers from
		// this context pick up the change.
		LoggerContext lc = (LoggerContext)LogManager.getContext(false);
		fa.start();		
		lc.getConfiguration().addAppender(fa);

		lc.updateLoggers();
	}

	@Override
	public void run() {
		JavaTaskThread theThread = (JavaTaskThread)JavaTaskThread.currentThread();
		JavaTask theTask = (JavaTask)getTask();
		// Counts this run on the shared counter and renames the thread after the task. The old
		// name is kept and restored in finally.
		NameHelper.updateRunCount(theThread, theTask, JavaTaskThread.getRunCounter());
		String oldThreadName = NameHelper.changeThreadNameByTask(theThread, theTask);
		String implClassName = null;
		List<String> sasCodeList = null;
		
		try {
			FederatedContent helper = JavaTaskThread.getFederatedContentHelper();
			implClassName = ((JavaTask)getTask()).getJavaClassName();
			// A null or empty class name fails fast. The IllegalArgumentException reaches the
			// Throwable handler below.
			if (implClassName == null || implClassName.length() == 0) {
				throw new IllegalArgumentException("Implementation class for task " + task.getName() + " must not be null or empty.");
			}
			
			Class implClass = Class.forName(implClassName);
			// A null parameter array requests the public no-argument constructor. A class without
			// one throws NoSuchMethodException, which is reported through the Throwable handler.
			Constructor implCtr = implClass.getConstructor((Class<?>[])null);
			Object implTaskInst = implCtr.newInstance();
			Method allMethods[] = implClass.getDeclaredMethods();
			implClass.getAnnotations();
			JavaTask task = (JavaTask)getTask();
			String theLogPath = task.getLogFile();

			// A null or whitespace-only path skips the separate log. If building the appender
			// fails, that is logged and the task still runs, with only the normal logs.
			if(theLogPath != null && theLogPath.trim().length()>0) {
				try {
					logger.debug("##Creating FileAppender for separate log file (" + theLogPath + ") for Java Task - [" + task + "]");
					_logAppender = buildFileAppender(theLogPath);
					logger.debug("##Created FileAppender for separate log file (" + theLogPath + ") for Java Task - [" + task + "]");
				} catch(Exception ee) {
					logger.error("##Failed to create FileAppender for separate log file (" + theLogPath + ") for Java Task " + task, ee);
				}
			}
			else
				if(!task.getJavaClassName().equals(ParallelExecTask.class.getName()))
					logger.warn("Unable to create separate log file for Java Task [" + task.getName() + "] because the log file path for this task was null or empty.");
				else
					logger.warn("Unable to create separate log file for ParallelExecTask [" + task + "] because the log file path for this task was null or empty.");

			// Injection comes after the appender is built, so an injected Logger field gets it
			// attached.
			injectProperties(implClass, implTaskInst);
			
			// if implClass implements Runnable we don't have to
			// search for the run method.
			Method runMethod = null;
			// For non-Runnable classes, only declared methods are searched. The first method named
			// run with void return and no parameters is used, so an inherited run is not found.
			if (!(implTaskInst instanceof java.lang.Runnable)) {
				for (Method m : allMethods) {
					String mname = m.getName();
					if (mname.equals("run") &&
							void.class.equals(m.getReturnType()) &&
							m.getGenericParameterTypes().length == 0) {
						runMethod = m;
						break;
					}
				}
				if (runMethod == null) {
					throw new IllegalArgumentException("Implementation class does not implement run() method");
				}
			} else {
				logger.debug("Instance method implements 'java.lang.Runnable'.");
			}

			JavaTaskThread ourThread = (JavaTaskThread)Thread.currentThread();
			Connection ourConn = ourThread.jdbcSasConnection;
			
	        String[] allFedIds = helper.getAllFederatedAreas();

			Map<String,Map<String,String>> partitionInputLibnames = new HashMap<String,Map<String,String>>();
			// A non-null cardinality marks the task as a recombine node, and its partitioned input
			// library names are fetched. Otherwise an empty map is passed on.
			Integer recombineCardinality = SASHelper.isRecombineNode(theTask);
			if(recombineCardinality != null) {
				partitionInputLibnames = SASHelper.getPartitionedInputLibraries(theTask);
			}

			// Assign the task's libraries on this thread's connection.
			Map<Integer, String[]> assignResult = SASHelper.assignLibraries(helper, allFedIds[0], getTask(), ourConn, false, false, partitionInputLibnames, recombineCardinality, new HashMap<>(), sasCodeList);
			// Validation runs once before the implementation and once after it, with the two
			// boolean flags swapped.
			SASHelper.validateSASDataSets(ourConn, getTask(), true, false, partitionInputLibnames, sasCodeList);

			logger.debug("JavaTaskRunnable invoking the implementation code for task - " + task);
			if (runMethod != null) {
				// On this reflective path, exceptions from the task arrive wrapped in
				// InvocationTargetException. The direct Runnable call throws them unwrapped.
				runMethod.invoke(implTaskInst);
			} else {
				// cast should be safe here; otherwise we would have gone to the reflective
				// path.
				((Runnable)implTaskInst).run();
			}
			logger.debug("JavaTaskRunnable finish invoking the implementation code for task - " + task);

			SASHelper.validateSASDataSets(ourConn, getTask(), false, true, partitionInputLibnames, sasCodeList);

			// Deassignment is reached only when loading, injection, the task itself and output
			// validation all succeeded.
			String[] libsToClear = assignResult.get(SASHelper.LIBREFS_KEY);

			if(libsToClear.length>0) {
				SASHelper.deassignLibrefs(libsToClear, ourConn, getTask(), sasCodeList);
			}
		} catch (ClassNotFoundException e) {
			String msg = "JavaTaskRunnable caught ClassNotFoundException which indicates the implementation class " + implClassName + " was not found for task " + task;
			setException(new Exception(msg, e));
			logger.error(msg, e);
			return;
		} catch (com.ralnoro.solutions.risk.irm.server.task.MvaTaskLogErrorException e) {
			// Every non-null error line carried by the exception is logged before the exception
			// itself.
			String theLogLines[] = e.getTheErrorLines();
			if (theLogLines != null) {
				for (int iLine = 0; iLine < theLogLines.length; ++iLine) {
					String line = theLogLines[iLine];
					if (line != null) {
						logger.error(line);
					}
				}
			}
			logger.error(e.getMessage(), e);
			setException(e);
			return;
		} catch (Throwable t) {
			// Catch all throwables and exceptions and record them on the task.
			String msg = "JavaTaskRunnable caught exception when run task " + task.getName();
			setException(new Exception(msg, t));
			logger.error(msg, t);
			return;
		} finally {
			NameHelper.restoreThreadName(theThread, oldThreadName);
			// The appender is removed from every logger configuration and from the configuration,
			// then stopped.
			if(_logAppender != null) {
				logger.info( "##Removed logger of the separate log file when Java Task - " +  task + " is finished.");
				LoggerContext lc = (LoggerContext)LogManager.getContext(false);
				((AbstractConfiguration)lc.getConfiguration()).removeAppender(_logAppender.getName());
				lc.updateLoggers();
				_logAppender.stop();
			}
			// Sits in finally so the superclass step follows every outcome, success or recorded
			// failure, after the appender has been removed.
			super.run();
		}
	}
}
