/*
 * Runs a Java task inside a SAS session by wrapping it in an MvaTask that executes the shared
 * template irm_node_run_java.sas, with the task's details spliced into that template. The template
 * is loaded once from the reference federated areas and cached for all instances. Each run copies
 * it, then a chain of add* methods replaces each marker line with generated
 * launcher.callVoidMethod statements carrying classpath, federated area arrays, class name,
 * inputs, outputs, librefs, log settings, rank, cardinality table, injected properties and system
 * properties. After the SAS code runs, the log check also reads WORK.JAVA_EXECUTION for a Java
 * exception reported by the run. The end-of-run notification then hands the original JavaTask to
 * the listeners given at construction.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.mid.util.RepositoryHelper;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.task.JavaTask;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTaskLogErrorException;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaFile;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaRoot;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("deprecation")
public final class JavaInMvaTaskRunnable extends MvaTaskRunnable {

  private static final Logger logger = LogManager.getLogger(JavaInMvaTaskRunnable.class);

  /**
   * The caller's task; the superclass holds the derived MvaTask until endOfRunNotification swaps
   * this one back in.
   */
  private JavaTask theJavaTask;
  /**
   * Kept aside rather than passed to the superclass, which receives an empty array, so these
   * listeners are registered only when endOfRunNotification runs.
   */
  private Observer[] theTaskFinishListeners;

  /**
   * Guards the one-time load of the shared template in getCodeToRun.
   */
  private static Object _codeLinesLock = new Object();
  /**
   * Template lines shared by every instance; null until the first successful getCodeToRun, then
   * reused and handed out only as copies.
   */
  private static String []_sas_code_to_run_lines = null;

  public JavaInMvaTaskRunnable(JavaTask task, Observer[] taskFinishListeners) {
    // The SAS side runs the fixed template named here, while id, name, inputs, outputs and
    // properties come straight from the JavaTask.
    super(
      new MvaTask(
        task.getId(),
        task.getName(),
        task.getInputData(),
        task.getOutputData(),
        "irm_node_run_java.sas",
        task.getTaskPropertiesMap()
      ),
      new Observer[]{}
    );
    MvaTask ourTask = (MvaTask)getTask();
    ourTask.setProcessKey(task.getProcessKey());
    ourTask.setWriteLogFile(false);
    theJavaTask = task;
    theTaskFinishListeners = taskFinishListeners;
    setUsePercentInclude(false);
    // A task without a federated area id cannot be placed, so the failure is recorded and
    // listeners are told before the constructor throws; they still hear about a task that never
    // ran.
    if (theJavaTask.getFederatedAreaId() == null) {
      // can't run the task: throw an exception
      String msg = ServerLocaleHelper.getFormattedMessage(
        "irm.server.error.nullFAIdOnTask.fmt.txt",
        new Object[]{theJavaTask.getId(), theJavaTask.getName()}
      );
      IllegalArgumentException iae = new IllegalArgumentException(msg);
      logger.error(msg, iae);
      // signal that we're done
      setException(iae);
      if (theTaskFinishListeners != null) {
        endOfRunNotification();
      }
      throw iae;
    }

  }

  @Override
  protected String[] executeSASCode(
      MvaExecutionInterface theExecutor,
      String []theCode,
      JobFlowTask theTask,
      String []librefs,
      List<String> codeList
  ) throws MvaExecutionException, JVMFailureException {
    logger.debug("We add classname, inputs, outputs, logfile, ... to the (template) code that was passed in.");
    // Works on a mutable copy; each add* call replaces one or more marker lines, and findMarker
    // throws IllegalArgumentException if the template lacks any marker.
    ArrayList<String> statements = new ArrayList<String>(Arrays.asList(theCode));
    FederatedContent fedHelper = MvaTaskThread.getFederatedContentHelper();
    // The highest reference federated area supplies the platform Java root, e.g. a root path of
    // /fa gives /fa/source/java after normalizePath.
    String _id = fedHelper.getHighestReferenceFederatedId();
    FederatedAreaRoot root = fedHelper.getFederateAreaRoot(_id);
    String platformRoot = root.getRootPath();
    String platformJavaRoot = IOUtils.normalizePath(platformRoot + "/source/java");
    // Each add* call looks up its own marker afresh, so lines inserted by earlier calls cannot
    // leave a later call with a stale index.
    addSetupLoader(platformJavaRoot, statements);
    addClasspath(statements);
    addClassname(theJavaTask, statements);
    addInputs(theTask, statements);
    addOutputs(theTask, statements);
    addLibrefs(statements, librefs);
    addLogFile(theJavaTask, statements);
    addRank(theJavaTask, statements);
    addCardinalityTable(theJavaTask, statements);
    addInjectedTaskProperties(theJavaTask, statements);
    addProperties(statements);
    logger.debug("About execute SAS code that executes Java code...");
    String []logLines = super.executeSASCode(
      theExecutor,
      statements.toArray(new String[statements.size()]),
      theTask,
      librefs,
      codeList
    );

    // With a non-null codeList, the lines accumulated in it are run as one batch by
    // executeAllAndGetResults, and that log replaces the one returned above.
    if (codeList != null) {
      String[] allOfTheCodeToRun = codeList == null ? new String[0] : codeList.toArray(new String[codeList.size()]);
      try
      {
        logLines = super.executeAllAndGetResults(theExecutor, theTask, allOfTheCodeToRun);
      }
      catch (JVMFailureException jvme)
      {
        // JVM failures pass through unchanged so callers can tell them apart; any other failure,
        // checked or not, is wrapped as MvaExecutionException.
        throw jvme;
      }
      catch (Throwable t)
      {
        MvaExecutionException mve = new MvaExecutionException(t.getMessage(), t);
        throw mve;
      }
      // Cleared only after a successful batch run; when an exception is thrown the list keeps its
      // contents.
      codeList.clear();
    }
    logger.debug("Done executing SAS code that executes Java code...");

    return logLines;
  }

  @Override
  protected void endOfRunNotification() {
    // Listeners are attached only now, and the JavaTask replaces the MvaTask so observers receive
    // the task object their caller created.
    for (Observer obs : theTaskFinishListeners) {
      addObserver(obs);
    }
    setTask(theJavaTask);
    setChanged();
    notifyObservers();
  }

  @Override
  protected void checkLogForErrors(
    MvaExecutionInterface theExecutor,
    JobFlowTask theTask,
    String[] submitLogLines
  )
  throws MvaTaskLogErrorException, JVMFailureException,
    MvaSecureLibraryException, MvaLockedMemberException
  {
    // Normal SAS log checks run first; if they throw, the Java exception table is not read.
    super.checkLogForErrors(theExecutor, theTask, submitLogLines);
    checkForJavaException(theExecutor);
  }

  /**
   * Read the JAVA_EXECUTION table and get the information from it.
   * If we have anything, then record an exception on this runnable.
   *
   * @param theExecutorIn  The SAS language executor instance we used during this task.
   */
  private void checkForJavaException(MvaExecutionInterface theExecutorIn) {
    logger.debug(
      "Checking for Java Exception for task ID='"
      + theJavaTask.getId()
      + "' ('"
      + theJavaTask.getName()
      + "')."
    );
    RuntimeException runtimeException = null;
    Connection sasJdbcConnection = null;
    Statement stmt = null;
    ResultSet rs = null;
    try {
      sasJdbcConnection = theExecutorIn.getJDBCConnection();
      // Each row is a key/value pair; only the three keys tested below are used and others are
      // ignored. If the table cannot be queried, the error is rethrown as a RuntimeException.
      String query = "SELECT KEY, VALUE FROM WORK.JAVA_EXECUTION";
      logger.debug("SQL: " + query);
      stmt = sasJdbcConnection.createStatement();
      rs = stmt.executeQuery(query);
      String message = null;
      String exception = null;
      String cause = null;
      while (rs.next()) {
        String name = rs.getString(1).trim();
        String value = rs.getString(2).trim();
        if (name.equals("getExceptionClassName")) {
          exception = value;
        } else if (name.equals("getExceptionMessage")) {
          message = value;
        } else if (name.equals("getCauseClassName")) {
          cause = value;
        }
      }
      // Any one of the three values is enough to record a failure; missing ones reach the message
      // format as null.
      if ((null != message) || (null != exception) || (null != cause)) {
        String localizedMessage = ServerLocaleHelper.getFormattedMessage(
          "irm.server.warn.javaTaskException.fmt.txt",
          new String[]{message, exception, cause}
        );
        // The exception is only recorded through setException below, not thrown, so a Java failure
        // marks the task as failed without interrupting the log check.
        runtimeException = new RuntimeException(localizedMessage);
      }
    } catch (Exception sqlException) {
      logger.error("Error while checking for Java exceptions: " + sqlException);
      throw new RuntimeException(sqlException);
    } finally {
      // Result set, statement and connection are closed in that order; a close failure is rethrown
      // as RuntimeException, which replaces any exception already leaving the try block.
      try {
        if (null != rs) {
          rs.close();
        }
        if (null != stmt) {
          stmt.close();
        }
        if (null != sasJdbcConnection) {
          sasJdbcConnection.close();
        }
      } catch (SQLException sqlException) {
        logger.error("Error while checking for Java exceptions: " + sqlException);
        throw new RuntimeException(sqlException);
      }
    }
    if (null != runtimeException) {
      setException(runtimeException);
    }
  }

  private String getHighestReferenceFAId()
  {
    FederatedContent fedHelper = MvaTaskThread.getFederatedContentHelper();
    String defaultFedId = fedHelper.getHighestReferenceFederatedId();
    return defaultFedId;
  }

  /**
   * Returns the index of the first line containing marker as a substring, so only the first
   * occurrence is ever replaced; absence is reported as IllegalArgumentException.
   */
  private int findMarker(ArrayList<String> statements, String marker)
  {
    for (int position = 0; position < statements.size(); position++)
    {
      String statement = statements.get(position);
      if (statement.indexOf(marker) >= 0)
      {
        return position;
      }
    }
    throw new IllegalArgumentException("Cannot find marker (" + marker + ") in template SAS code!");
  }
  
  /**
   * Markers are matched as substrings of template lines, so they must match the template text
   * exactly, including spacing and quotes.
   */
  private final String FAID_ARRAY_MARKER = "ARRAY FAIDS[*] $ 255 (\"\");";
  private final String FAROOT_ARRAY_MARKER = "ARRAY FAROOTS[*] $ 255 (\"\");";
  private final String FAREADONLY_ARRAY_MARKER = "ARRAY FARDONLY[*] 8 (0)";

  private final String CLASSPATH_MARKER = "OPTIONS SET=CLASSPATH ";
  private final String CLS_ID_MARKER = " CLS_ID=\"\";";
  private final String CLS_ROOT_MARKER = " CLS_ROOT=\"\";";
  private final String JAVAROOTS_MARKER = "launcher.callVoidMethod(\"addJavaRoots\", ";
  
  /**
   * Two federated areas are involved: the highest reference area supplies the launcher classpath
   * and the platform Java root, while the task's own area supplies CLS_ID, CLS_ROOT and, through
   * its user name, the three arrays.
   */
  private void addClasspath(ArrayList<String> statements)
  {
    int position = findMarker(statements, CLASSPATH_MARKER);
    // Removing and then inserting at the same index puts the new line in the marker's slot and
    // leaves every other line where it was.
    statements.remove(position);
    
    FederatedContent fedHelper = MvaTaskThread.getFederatedContentHelper();
    String highestReferenceFA = getHighestReferenceFAId();
    FederatedAreaRoot root = fedHelper.getFederateAreaRoot(highestReferenceFA);
    String platformRoot = root.getRootPath();
    String platformJavaRoot = IOUtils.normalizePath(platformRoot + "/source/java");
    String defaultClasspath = SASHelper.buildLauncherClasspath(fedHelper);
    String statement = "OPTIONS SET=CLASSPATH \"" + defaultClasspath + "\";";
    statements.add(position, statement);

    String classFAId = theJavaTask.getFederatedAreaId();
    position = findMarker(statements, CLS_ID_MARKER);
    statements.remove(position);
    statements.add(position, "  CLS_ID=\"" + classFAId + "\";");

    position = findMarker(statements, CLS_ROOT_MARKER);
    statements.remove(position);
    FileVersionService service = ComputationServerEngine.getInstance().getFileVersionService();
    // The class's area is resolved through the FileVersionService, unlike the highest reference
    // area above.
    FederatedAreaRoot clazzRoot = fedHelper.getFederateAreaRoot(classFAId, service);

    statements.add(position, " CLS_ROOT=\"" + clazzRoot.getRootPath() + "/source/java\";");
    StringBuffer idsArray = new StringBuffer();
    StringBuffer rootsArray = new StringBuffer();
    StringBuffer readonlyArray = new StringBuffer();

    // All three positions are found before any replacement; they stay valid because each
    // replacement removes one line and inserts one at the same index, leaving the list length and
    // other indices unchanged.
    int id_position = findMarker(statements, FAID_ARRAY_MARKER);
    int root_position = findMarker(statements, FAROOT_ARRAY_MARKER);
    int readonly_position = findMarker(statements, FAREADONLY_ARRAY_MARKER);

    FederatedArea fa = service.getFederatedArea(classFAId);
    // An area unknown to the service leaves userid null, and that null is passed on to
    // buildFederatedAreaArrays.
    String userid = (fa == null) ? null : fa.getUserName();

    // Fills the three buffers with whole replacement lines for the FAIDS, FAROOTS and FARDONLY
    // declarations.
    SASHelper.buildFederatedAreaArrays(fedHelper, classFAId, idsArray, rootsArray, readonlyArray, userid);

    String idsArrayStrg = idsArray.toString();
    statements.remove(id_position);
    statements.add(id_position, idsArrayStrg);

    String rootsArrayStrg = rootsArray.toString();
    statements.remove(root_position);
    statements.add(root_position, rootsArrayStrg);

    String readOnlyArrayStrg = readonlyArray.toString();
    statements.remove(readonly_position);
    statements.add(readonly_position, readOnlyArrayStrg);

    position = findMarker(statements, JAVAROOTS_MARKER);
    statements.remove(position);

    // The platform Java root is written as a literal, while CLS_ID and the arrays are referred to
    // by the SAS variable names set by the lines replaced above.
    statement = " launcher.callVoidMethod(\"addJavaRoots\", \"" 
      + platformJavaRoot 
      +  "\", CLS_ID, FAIDS, FAROOTS, FARDONLY);";
    statements.add(position, statement);
  }

  private final String SETUP_LOADER_MARKER = "launcher.callVoidMethod(\"setupLoader\", ";
  /**
   * Passes the platform Java root computed in executeSASCode together with the same CLS_ID and
   * array variables that addJavaRoots uses.
   */
  private void addSetupLoader(String platformJavaRoot, ArrayList<String> statements)
  {
    int position = findMarker(statements, SETUP_LOADER_MARKER);
    statements.remove(position);
    String statement = " launcher.callVoidMethod(\"setupLoader\", \"" 
      + platformJavaRoot
      + "\", CLS_ID, FAIDS, FAROOTS, FARDONLY);";
    statements.add(position, statement);
  }

  private final String ID_MARKER = "launcher.callVoidMethod(\"setId\", ";
  private final String CLASSNAME_MARKER = "launcher.callVoidMethod(\"setJavaName\", ";
  private final String FEDERATED_ID_MARKER = "launcher.callVoidMethod(\"setFederatedId\", ";
  
  /**
   * Writes the task id, Java class name and federated area id into three launcher calls, each
   * value placed verbatim between double quotes.
   */
  private void addClassname(JavaTask theTask, ArrayList<String> statements)
  {
    logger.debug("Using existing federated id '" + theTask.getFederatedAreaId() + "' for federated area id.");

    int position = findMarker(statements, ID_MARKER);
    statements.remove(position);
    String statement = " launcher.callVoidMethod(\"setId\", \"" + theTask.getId() + "\");";
    statements.add(position, statement);
    
    position = findMarker(statements, CLASSNAME_MARKER);
    statements.remove(position);
    statement = " launcher.callVoidMethod(\"setJavaName\", \"" + theTask.getJavaClassName() + "\");";
    statements.add(position, statement);
    
    position = findMarker(statements, FEDERATED_ID_MARKER);
    statements.remove(position);

    String setFAIdArg = "\"" + theTask.getFederatedAreaId() + "\"";
    statement = " launcher.callVoidMethod(\"setFederatedId\", " + setFAIdArg + ");";
    statements.add(position, statement);

  }

  private final String INPUT_MARKER = "launcher.callVoidMethod(\"addInput\", ";
  private final String INPUT_DATASTATE_MARKER = "launcher.callVoidMethod(\"addInputDataState\", ";

  /**
   * Every line is inserted at the marker's index, so later lines land above earlier ones. For
   * input A with a data state and input B without one, the result is addInput B, addInput A,
   * addInputDataState A: inputs come out in reverse, each directly above its own data state line.
   * Collection and partition flags are sent as 1 or 0.
   */
  @SuppressWarnings("unused")
  private void addInputs(JobFlowTask theTask, ArrayList<String> statements)
  {
    int position = findMarker(statements, INPUT_MARKER);
    statements.remove(position);
    java.util.List<TaskData> inputs = new java.util.ArrayList<TaskData>(theTask.getInputData());
    for (TaskData input : theTask.getInputData())
    {
      String dataState = input.getDataState();
      if (null != dataState)
      {
        String statement = " launcher.callVoidMethod(\"addInputDataState\", \"" + input.getName() + "\", '" + dataState + "');";
        statements.add(position, statement);
      }
      int iCollection = input.isCollection() ? 1: 0;
      int iPartition = input.isPartition() ? 1: 0;
      String statement = " launcher.callVoidMethod(\"addInput\", \"" + input.getName() + "\", \"" + input.getPath() + "\", " + iCollection + ", " + iPartition + ");";
      statements.add(position, statement);
    }
  }

  private final String OUTPUT_MARKER = "launcher.callVoidMethod(\"addOutput\", ";
  private final String OUTPUT_DATASTATE_MARKER = "launcher.callVoidMethod(\"addOutputDataState\", ";
  
  @SuppressWarnings("unused")
  private void addOutputs(JobFlowTask theTask, ArrayList<String> statements)
  {
    int position = findMarker(statements, OUTPUT_MARKER);
    statements.remove(position);
    theTask.getInputData();
    for (TaskData output : theTask.getOutputData())
    {
      String dataState = output.getDataState();
      if (null != dataState)
      {
        String statement = " launcher.callVoidMethod(\"addOutputDataState\", \"" + output.getName() + "\", '" + dataState + "');";
        statements.add(position, statement);
      }
      int iCollection = output.isCollection() ? 1: 0;
      int iPartition = output.isPartition() ? 1: 0;
      String statement = " launcher.callVoidMethod(\"addOutput\", \"" + output.getName() + "\", \"" + output.getPath() + "\", " + iCollection + ", " + iPartition + ");";
      statements.add(position, statement);
    }
  }

  private final String INJECTEDPROPERTY_MARKER = "launcher.callVoidMethod(\"addInjectedTaskProperty\", ";
  
  /**
   * A null map removes the marker and adds nothing. Entries are inserted at one index, so they
   * appear in reverse of the key set's iteration order.
   */
  private void addInjectedTaskProperties(JavaTask theTask, ArrayList<String> statements)
  {
    int position = findMarker(statements, INJECTEDPROPERTY_MARKER);
    statements.remove(position);
    Map<String, String> propertyMap = theTask.getInjectedPropertyMap();
    if (propertyMap == null)
    {
      return;
    }
    Iterator<String> keys = propertyMap.keySet().iterator();
    while (keys.hasNext())
    {
      String key = keys.next();
      String value = propertyMap.get(key);
      String statement;
      if (null == value)
      {
        // A missing value is sent as the four-character text null in quotes, not as an absent
        // argument.
        value = "null";
      }
      statement = " launcher.callVoidMethod(\"addInjectedTaskProperty\", \"" + key + "\", \"" + value + "\");";
      statements.add(position, statement);
    }
    
  }

  private final String LOG_MARKER = "launcher.callVoidMethod(\"setLogFile\", ";
  private final String LOG_LEVEL_MARKER = "launcher.callVoidMethod(\"setLogLevel\", ";

  /**
   * setLogLevel is inserted at the same index after setLogFile, so it ends up above it. The level
   * is the string true when the task is in debug mode, false otherwise.
   */
  private void addLogFile(JobFlowTask theTask, ArrayList<String> statements)
  {
    int position = findMarker(statements, LOG_MARKER);
    statements.remove(position);
    String statement = " launcher.callVoidMethod(\"setLogFile\", \"" + theTask.getLogFile() + "\");";
    statements.add(position,  statement);
    StringBuffer buff = new StringBuffer();
    buff.append(" launcher.callVoidMethod(\"setLogLevel\", ");
    buff.append(theTask.isDebug() ? "\"true\"" : "\"false\"");
    buff.append(");");
    statements.add(position, buff.toString());
  }
  
  private final String LIBREF_MARKER = "launcher.callVoidMethod(\"addLibnameStatement\", ";
  
  /**
   * Entries containing % are treated as unresolved pathnames and skipped with a warning. The rest
   * become addLibnameStatement calls in reverse array order, and an empty array leaves no line at
   * all.
   */
  private void addLibrefs(ArrayList<String> statements, String []librefs)
  {
    int position = findMarker(statements, LIBREF_MARKER);
    statements.remove(position);
    for (String libref : librefs)
    {
      if (libref.contains("%"))
      {
        logger.warn("Ignoring unresolved pathname in libname assignment: " + libref);
      }
      else
      {
        String statement = " launcher.callVoidMethod(\"addLibnameStatement\", \"" + libref + "\");";
        statements.add(position, statement);
      }
    }
  }
  
  private final String RANK_MARKER = "launcher.callVoidMethod(\"addRank\", ";
  
  /**
   * An absent rank property leaves no addRank line, though the marker is removed either way; any
   * value is written through its string form.
   */
  private void addRank(JobFlowTask theTask, ArrayList<String> statements)
  {
    int position = findMarker(statements, RANK_MARKER);
    statements.remove(position);
    Object rank = theTask.getTaskProperty("rank");
    if (null != rank)
    {
      String statement = " launcher.callVoidMethod(\"addRank\", \"" + rank + "\");";
      statements.add(position, statement);
    }
  }
  
  private final String CARDINALITY_TABLE_MARKER = "launcher.callVoidMethod(\"addCardinalityTable\", ";
  
  /**
   * Mirrors addRank: the cardinality_table property, when present, becomes one addCardinalityTable
   * call; otherwise the marker simply disappears.
   */
  private void addCardinalityTable(JobFlowTask theTask, ArrayList<String> statements)
  {
    int position = findMarker(statements, CARDINALITY_TABLE_MARKER);
    statements.remove(position);
    Object table = theTask.getTaskProperty("cardinality_table");
    if (null != table)
    {
      String statement = " launcher.callVoidMethod(\"addCardinalityTable\", \"" + table.toString() + "\");";
      statements.add(position, statement);
    }
  }

  /**
   * Pairs of system property name and fixed value; a null value means addProperties reads the
   * current JVM system property at run time.
   */
  private String [][]propertyPairs = new String[][] { 
    {"com.ralnoro.solutions.risk.irm.mid.dbport", null},
    {"com.ralnoro.solutions.risk.irm.mid.dbuserid", null},
    {"com.ralnoro.solutions.risk.irm.mid.dbpassword", null},
    {"com.ralnoro.solutions.risk.irm.mid.dbhost", null},
    {"com.ralnoro.solutions.risk.irm.server.io.forcejavaio", "true"}
  };
  
  private final String PROPERTIES_MARKER = "launcher.callVoidMethod(\"setProperty\", ";

  /**
   * Each pair becomes a setProperty call, in reverse of the array order. The password property is
   * passed through RepositoryHelper.toClear first. Any other unset property turns into the text
   * null through string concatenation.
   */
  private void addProperties(ArrayList<String> statements)
  {
    int position = findMarker(statements, PROPERTIES_MARKER);
    statements.remove(position);
    for (String propertyPair[] : propertyPairs)
    {
      String name = propertyPair[0];
      String value;
      String statement;
      if (null == propertyPair[1])
      {
        value = System.getProperty(name);
        if (name.equals("com.ralnoro.solutions.risk.irm.mid.dbpassword"))
        {
          value = RepositoryHelper.toClear(value);
        }
      }
      else
      {
        value = propertyPair[1];
      }
      statement = " launcher.callVoidMethod(\"setProperty\", \"" + name + "\", \"" + value + "\");";
      statements.add(position, statement);
    }
  }

  /**
   * Returns a fresh array copy of the cached template, or null if none is loaded, so callers
   * cannot change the shared lines through the returned array.
   */
  private String[] copyCodeToRun()
  {
    if (_sas_code_to_run_lines == null)
    {
      return null;
    }
    String []out = new String[_sas_code_to_run_lines.length];
    for (int i = 0; i < _sas_code_to_run_lines.length; i++)
    {
      out[i] = _sas_code_to_run_lines[i];
    }
    return out;
  }
  
  @Override
  protected String[] getCodeToRun(String fedId, MvaExecutionInterface theExecutor, FederatedContent helper, MvaTask theTask)
  throws FileNotFoundException, IOException
  {
    // Fast path that skips the lock once the template is cached.
    if (_sas_code_to_run_lines != null)
    {
      logger.debug("Returning cached copy of 'irm_node_run_java.sas'");
      return copyCodeToRun();
    }

    // findTaskNodeFile searches the reference federated areas. A missing file raises a localized
    // FileNotFoundException and leaves the cache null, so a later call tries again.
    synchronized (_codeLinesLock)
    {
      logger.debug("Looking for file 'irm_node_run_java.sas' in reference federated areas.");
      FederatedAreaFile fedFile = helper.findTaskNodeFile("irm_node_run_java.sas");
      if (fedFile == null){
        String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.couldnotFindFile.fmt.txt", "irm_node_run_java.sas");
        FileNotFoundException fne = new FileNotFoundException(msg);
        logger.error(msg, fne);
        throw fne;
 
      } // end if no such named file was found in our list of folders to look in

      logger.debug("Reading code to run file '" + fedFile.getFilename() + "'.");
      // Loaded through the thread's federated content helper rather than the helper parameter.
      _sas_code_to_run_lines = MvaTaskThread.getFederatedContentHelper().loadFederatedFile(theTask, fedFile);
    }

    return copyCodeToRun();
  }
  
}
