/*
 * Loads a JavaTaskRunnable through this class's own loader, passes task settings to it, compiles a
 * task source found under one of the registered roots, and runs it. Failures from connection
 * setup, loading or running are caught and stored in the throwable field rather than thrown; a
 * later execute call rethrows the stored one, and the exception getters report it. Every setter
 * dereferences javaTaskRunnable, so loadJavaTask must run first, and createJdbcConn must run
 * before it for the runnable to receive the shared JDBC connection. setJavaName must precede
 * execute because the compile path is built from javaName. Separately, the static killRunningTasks
 * batches numeric process ids into taskkill or kill -9 command lines.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec.javaremote;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;

import javax.tools.JavaFileObject;

public class JavaLauncher
{
   /**
    * Holds the recorded failure; once non-null, execute rethrows it instead of running, and the
    * exception getters report it ahead of the runnable's own state.
    */
   private Throwable throwable = null;
   
   /**
    * Static, so every JavaLauncher in this class loader shares it; createJdbcConn fills it once
    * and later calls return early.
    */
   private static Connection _ourJdbcConnection = null;
   
   /**
    * Caps the ids on one kill command line; 250 valid ids produce three commands with 100, 100 and
    * 50 ids.
    */
   private static final int MAX_PIDS_PER_LINE = 100;
   
   /**
    * taskkill exit codes that logExitStatus names; any other value is logged as a raw error code.
    */
   private static final int TASKKILL_SUCCESS = 0;
   private static final int TASKKILL_ACCESS_DENIED = 1;
   private static final int TASKKILL_NO_SUCH_PROCESS = 128;
   
   /**
    * kill exit codes named by logExitStatus; other values are logged as raw codes.
    */
   private static final int KILL_SUCCESS = 0;
   private static final int KILL_FAILED = -1;
   
   /**
    * Searched in insertion order by compileJavaClass; the first root holding a readable source
    * wins.
    */
   private ArrayList<String> javaRoots = new ArrayList<String>();
   
   public void addJavaRoot(String javaRoot)
   {
      javaRoots.add(javaRoot);
   }
   
   /**
    * Every entry is handed to the runnable before compiling.
    */
   private ArrayList<String> nonReadOnlyJavaRoots = new ArrayList<String>();
   
   public void addNonReadOnlyJavaRoot(String nonReadOnlyJavaRoot)
   {
      nonReadOnlyJavaRoots.add(nonReadOnlyJavaRoot);
   }
   
   private Class<JavaTaskRunnable> executeJavaTaskClass = null;
   private JavaTaskRunnable javaTaskRunnable = null;
   private String javaName;

   /**
    * Instantiates the runnable through its no-arg constructor and gives it the static connection,
    * which is still null if createJdbcConn has not succeeded. Errors are caught and recorded, not
    * thrown, so callers learn of them through hasException or the next execute.
    */
   public void loadJavaTask() throws Throwable
   {
      try
      {
         @SuppressWarnings("unchecked")
         Class<JavaTaskRunnable> theClass = 
            (Class<JavaTaskRunnable>)getClass().getClassLoader().loadClass("com.ralnoro.solutions.risk.irm.server.taskexec.javaremote.JavaTaskRunnable");
         executeJavaTaskClass = theClass;
         System.err.println("JavaTaskRunable class '" + executeJavaTaskClass.getCanonicalName() + "' has loader '" + executeJavaTaskClass.getClassLoader().getClass().getCanonicalName() + "'.");
         javaTaskRunnable = executeJavaTaskClass.newInstance();
         javaTaskRunnable.setJdbcConnection(_ourJdbcConnection);
      }
      catch (Throwable e)
      {
         System.err.println("Caught a throwable in JavaLauncher.loadJavaTask: " + e);
         // Unwraps an InvocationTargetException so the underlying cause is what gets reported.
         throwable = ( e instanceof InvocationTargetException ? e.getCause() : e );
         throwable.printStackTrace();
      }
   }

   /**
    * Turns a dotted name into a relative path, e.g. "a.b.Task" becomes "a/b/Task" on Unix or
    * "a\b\Task" on Windows.
    */
   private String replaceAllDots(String name)
   {
      StringBuffer buffer = new StringBuffer(name);

      for (int ndx = 0; ndx < name.length(); ndx++)
      {
         if (buffer.charAt(ndx) == '.')
         {
            buffer.setCharAt(ndx, File.separatorChar);
         }
      }
      return buffer.toString();
   }

   /**
    * For each root, looks for root/nodes/path.java; with root "/r" and javaName "x.Y" that is
    * "/r/nodes/x/Y.java". Only the first readable file is compiled; if none is readable, nothing
    * is compiled and execute still runs the task.
    */
   private void compileJavaClass()
   {
      for (String nonReadOnlyJavaRoot : nonReadOnlyJavaRoots)
      {
         javaTaskRunnable.addNonReadOnlyJavaRoot(nonReadOnlyJavaRoot);
      }
      for (String javaRoot : javaRoots)
      {
         String pathToCompile = replaceAllDots(javaName) + JavaFileObject.Kind.SOURCE.extension;
         File fileToCompile = new File(javaRoot + File.separator + "nodes" + File.separator + pathToCompile);
         if (fileToCompile.canRead())
         {      
            System.out.println("We found a file to compile: " + fileToCompile);
            javaTaskRunnable.compile(fileToCompile);
            break;
         }
      }
   }

   /**
    * Runs only when nothing failed earlier. A failure during compile or run is recorded, not
    * thrown, so callers must check hasException; a second call after that failure rethrows the
    * stored throwable.
    */
   public void execute() throws Throwable
   {
      if (null == throwable)
      {
         try
         {
            compileJavaClass();
            javaTaskRunnable.run();
         }
         catch (Throwable e)
         {
            System.err.println("Caught a throwable in JavaLauncher.execute: " + e);
            throwable = ( e instanceof InvocationTargetException ? e.getCause() : e );
            throwable.printStackTrace();
         }
      }
      else
      {
         System.err.println("Ignoring execute() since an exception was thrown earlier: " + throwable);
         throwable.printStackTrace();
         throw throwable;
      }
   }

   
   /**
    * Trims the input; null or blank input gives null when nullIfEmpty is true and "" otherwise,
    * e.g. "  42 " gives "42" and "   " with true gives null.
    */
   private static String getSASValue(String in, boolean nullIfEmpty)
   {
      if (in == null) return (nullIfEmpty ? null : "");
      String out = in.trim();
      out = (((out.length()) <= 0) ? (nullIfEmpty ? null : "") : out.trim());
      return out;
   }
   
   public void setJavaName(String name)
   {
      // Kept locally as well because compileJavaClass derives the source path from it.
      javaName = name;
      javaTaskRunnable.setJavaName(name);
   }

   public void setFederatedId(String id)
   {
      // Blank or null ids reach the runnable as null.
      id = getSASValue(id, true);
      javaTaskRunnable.setFederatedId(id);
   }

   public void setId(String id)
   {
      javaTaskRunnable.setId(id);
   }
   
   public void setLogFile(String name)
   {
      javaTaskRunnable.setLogFile(name);
   }

   /**
    * Only the exact string "true" enables debug; "TRUE" or "yes" leaves it off.
    */
   public void setLogLevel(String isDebugString)
   {
      boolean isDebug = false;
      if (isDebugString.equals("true"))
      {
         isDebug = true;
      }
      javaTaskRunnable.setLogLevel(isDebug);
   }

   public void addInput(String name, String path, double isCollectionIn, double isPartitionIn)
   {
      javaTaskRunnable.addInput(name, path, isCollectionIn, isPartitionIn);
   }

   public void addInputDataState(String name, String dataState)
   {
      javaTaskRunnable.addInputDataState(name, dataState);
   }
   
   public void addOutput(String name, String path, double isCollectionIn, double isPartitionIn)
   {
      javaTaskRunnable.addOutput(name, path, isCollectionIn, isPartitionIn);
   }

   public void addOutputDataState(String name, String dataState)
   {
      javaTaskRunnable.addOutputDataState(name, dataState);
   }
   
   public void addLibnameStatement(String statement)
   {
      javaTaskRunnable.addLibnameStatement(statement);
   }
   
   public void setProperty(String key, String value)
   {
      // Sets a JVM-wide property, which createJdbcConn later reads for its database user,
      // password, host and port.
      System.setProperty(key, value);
   }

   public void addRank(String value)
   {
      javaTaskRunnable.addRank(value);
   }
   
   public void addCardinalityTable(String table)
   {
      javaTaskRunnable.addCardinalityTable(table);
   }
   
   public void addInjectedTaskProperty(String key, String value)
   {
      javaTaskRunnable.addInjectedTaskProperty(key, value);
   }

   /**
    * A local failure takes precedence; without one, the runnable's own state decides, and false is
    * returned if it was never loaded.
    */
   public boolean hasException()
   {
      if (throwable != null)
      {
         return true;
      }
      if (javaTaskRunnable == null)
      {
         return false;
      }
      return javaTaskRunnable.hasException();
   }

   /**
    * Same precedence as hasException: stored throwable first, then the runnable, else null.
    */
   public String getExceptionClassName()
   {
      if (throwable != null)
      {
         return throwable.getClass().getCanonicalName();
      }
      if (javaTaskRunnable != null)
      {
         return javaTaskRunnable.getExceptionClassName();
      }
      return null;
   }

   public String getExceptionMessage()
   {
      if (throwable != null)
      {
         return throwable.getMessage();
      }
      if (javaTaskRunnable != null)
      {
         return javaTaskRunnable.getExceptionMessage();
      }
      return null;
   }

   /**
    * Returns null when the stored throwable has no cause.
    */
   public String getCauseClassName()
   {
      if (throwable != null)
      {
         return (throwable.getCause() == null ? null : throwable.getCause().getClass().getCanonicalName());
      }
      if (javaTaskRunnable != null)
      {
          return javaTaskRunnable.getCauseClassName();
      }
      return null;
   }
   
   /**
    * Walks up the loader chain from this class's loader, logging each URLClassLoader's URLs, until
    * it reaches a loader whose class is com.ralnoro.app.AppClassLoader. LoaderMap is then loaded
    * through that ancestor, and its static getter supplies an existing connection or its setter
    * stores a newly created one for the next caller. Any failure is recorded in throwable, not
    * thrown.
    */
   public void createJdbcConn()
   {
      if (_ourJdbcConnection != null)
      {
         System.out.println("We have a connection already, with id '" + _ourJdbcConnection.toString() + "'.");
         return;
      }
      System.out.println("Walking class loader tree to find loader map.");
      ClassLoader curClassLoader = getClass().getClassLoader();
      while (curClassLoader != null)
      {
         String classLoaderName = curClassLoader.getClass().getCanonicalName();
         System.out.println("Current class loader is '" + classLoaderName + "'.");
         
         if (curClassLoader instanceof URLClassLoader)
         {
            URL[] urls = ((URLClassLoader)curClassLoader).getURLs();
            System.out.println("A total of " + urls.length + " urls in this loader.");
            for (int i = 0; i < urls.length; i++)
            {
               System.out.println(urls[i].toString());
            }
         }
         if (classLoaderName.equals("com.ralnoro.app.AppClassLoader"))
         {
            break;
         }
         curClassLoader = curClassLoader.getParent();
      }
      // Reaching the top of the chain without a match leaves curClassLoader null.
      if (curClassLoader == null)
      {
         throwable = new RuntimeException("Could not find parent classloader 'com.ralnoro.app.AppClassLoader'");
         throwable.printStackTrace();
         return;
      }
      try
      {
         Thread.currentThread().setContextClassLoader(getClass().getClassLoader());

         // Loads LoaderMap by name through the ancestor loader rather than using the class
         // literal, so the static methods of that loader's copy are the ones invoked; invoke(null)
         // works because they are static.
         Class<?> theLoaderClass = curClassLoader.loadClass(com.ralnoro.solutions.risk.irm.server.taskexec.javaremote.LoaderMap.class.getCanonicalName());
         Method getJdbcMethod = theLoaderClass.getDeclaredMethod("getJdbcConnection");
         Object tmp = getJdbcMethod.invoke(null);
         if (tmp != null)
         {
            System.out.println("Using existing JDBC connection '" + tmp.toString() + "' from loader map.");
            _ourJdbcConnection = (Connection)tmp;
            return;
         }

         System.out.println("Creating new JDBC Connection...");
         Class.forName("com.ralnoro.rio.MVADriver");
         String user = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbuserid");
         String password = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbpassword");
         String host = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbhost");
         // A missing or non-numeric port property throws NumberFormatException here, which the
         // catch below records.
         int port = Integer.parseInt(System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbport"));
         System.out.println("Connecting using JDBC...");
         String connectionString = "jdbc:sasiom://" + host + ":" + port + "?";
         _ourJdbcConnection = DriverManager.getConnection(connectionString, user, password);
         System.out.println("JDBC connection has been created: " + _ourJdbcConnection.toString());

         System.out.println("Storing connection on loader map.");
         Method setJdbcMethod = theLoaderClass.getDeclaredMethod("setJdbcConnection", Connection.class);
         setJdbcMethod.invoke(null, _ourJdbcConnection);
         System.out.println("Stored connection on loader map.");
      }
      catch (Throwable t)
      {
         throwable = t;
         t.printStackTrace();
      }
   }
   
   /**
    * Accepts only a non-empty run of ASCII digits: "123" is true, "12a", "-1" and "" are false.
    */
   private static boolean isProcessId(String pid)
   {
      for (int i = 0; i < pid.length(); i++)
      {
         char c = pid.charAt(i);
         if (c < '0' || c > '9')
         {
            return false;
         }
      }
      return pid.length() > 0;
   }

   private static boolean isWindows()
   {
      // Lower-casing lets any capitalization of "win" in os.name match.
      String os = System.getProperty("os.name").toLowerCase();
      if (os.indexOf("win") >= 0)
      {
         return true;
      }
      // we'll assume all other OSes are linux/unix
      return false;
   }

   /**
    * Picks the message table by platform, since the same exit value means different things to
    * taskkill and kill.
    */
   private static void logExitStatus(int exitValue, boolean isWindows)
   {
      String msg = "";
      if (isWindows)
      {
         switch (exitValue)
         {
         case TASKKILL_SUCCESS:
            msg = "taskkill retuned success.";
            break;
         case TASKKILL_ACCESS_DENIED:
            msg = "taskkill returned access denied.";
            break;
         case TASKKILL_NO_SUCH_PROCESS:
            msg = "taskkill returned no such process.";
            break;
         default:
            msg = "taskkill returned error code: " + Integer.toString(exitValue);
         }
      }
      else
      {
         switch (exitValue)
         {
         case KILL_SUCCESS:
            msg = "kill -9 retuned success.";
            break;
         case KILL_FAILED:
            msg = "kill -9 returned failure.";
            break;
         default:
            msg = "kill -9 returned error code: " + Integer.toString(exitValue);
         }
      }
      System.out.println(msg);
   }
   
   /**
    * Blocks until the command exits; the finally block destroys the process even when waitFor is
    * interrupted. Exceptions from exec or waitFor propagate to the caller.
    */
   private static int runCommandAndReturnExitValue(Runtime rt, String cmd) throws IOException, InterruptedException
   {
      System.out.println("Command to run: " + cmd);
      Process process = null;
      // assume a failure
      int exitValue = -1;
      try
      {
         process = rt.exec(cmd);
         exitValue = process.waitFor();
      }
      finally
      {
         if (process != null)
         {
            process.destroy();
         }
      }
      return exitValue;
   }
   
   /**
    * given the array pids kill those processes.
    * 
    * @return the number of processes killed or -1 if an error
    */
   public static int killRunningTasks(String[] pids)
   {
      int nKilled = 0;
      if ((pids != null) &&
          (pids.length > 0))
      {
         System.out.println("There are " + Integer.toString(pids.length) + " processes to kill.");
         try
         {
            Runtime rt = Runtime.getRuntime();
            StringBuffer buf = new StringBuffer();
            boolean isWindows = isWindows();
            int nToBeKilled = 0;
            if (isWindows)
            {
               buf.append("taskkill /f");
            }
            else
            {
               buf.append("kill -9");
            }
            // nDoneThisLoop counts ids in the current batch; nToBeKilled counts all ids queued so
            // far.
            int curIx = 0;
            int nDoneThisLoop = 0;
            while (curIx < pids.length)
            {
               // Empty and non-numeric entries are skipped but still advance the index.
               String curPid = getSASValue(pids[curIx], true);
               if (curPid == null)
               {
                  System.out.println("Process id for index=" + Integer.toString(curIx) + " was not killed because it is empty.");
                  curIx++;
                  continue;
               }
               if (!isProcessId(curPid))
               {
                  System.out.println("Process id for index=" + Integer.toString(curIx) + " was not killed because it is not a number.");
                  curIx++;
                  continue;
               }
               System.out.println("Adding process id: " + curPid);
               if (isWindows)
               {
                  buf.append(" /pid " + curPid);
               }
               else
               {
                  buf.append(" " + curPid);
               }
               nDoneThisLoop++;
               nToBeKilled++;
               // Flushes at 100 ids or at the last index; for ids "1","2","3" on Unix this runs
               // one command, "kill -9 1 2 3". If the last entry is skipped, the flush below sends
               // what remains.
               if ((nDoneThisLoop >= MAX_PIDS_PER_LINE) ||
                   (curIx >= (pids.length - 1)))
               {
                  String cmd = buf.toString();
                  // Resets the buffer to a bare prefix so the next batch starts clean.
                  buf.setLength(0);
                  nDoneThisLoop = 0;
                  if (isWindows)
                  {
                     buf.append("taskkill /f");
                  }
                  else
                  {
                     buf.append("kill -9");
                  }
                  int exitValue = runCommandAndReturnExitValue(rt, cmd);
                  logExitStatus(exitValue, isWindows);
               }
               curIx++;
            }
            // pids still queued when the trailing entries were empty
            if (nDoneThisLoop > 0)
            {
               int exitValue = runCommandAndReturnExitValue(rt, buf.toString());
               logExitStatus(exitValue, isWindows);
            }
            nKilled = nToBeKilled;
         }
         catch (Throwable t)
         {
            System.out.println(t.getMessage());
            t.printStackTrace();
            // Any failure returns -1, even if some commands had already run.
            nKilled = -1;
         }
      }
      else
      {
         System.out.println("No processes to kill.");
      }
      return nKilled;
   }
}
