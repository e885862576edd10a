/*
 * Splits one job-flow task into numbered copies, one per partition rank, runs them concurrently
 * through the task executor and waits until each has reported back. run reads the partitioned task
 * from the wrapper's original_task property and finds the partition count from the cardinality
 * property or, failing that, from a cardinality table or CSV data. It builds ranked clones with
 * rank-specific data paths, creates the partition folders and submits the clones while the parent
 * flow instance is still running. A shared observer records each clone's failure and copies its
 * log into the original task's log file under a lock. The runner polls a finished counter until it
 * matches the submitted count, then fails with a summary if any error was recorded.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileInputStream;
import com.ralnoro.solutions.risk.irm.server.io.FileOutputStream;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowGraph;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.IOException;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.Logger;

/**
 * Use this task to execute parallelized tasks (sub-tasks).
 * Class ParallelExecTask enables the 'fork-join' operation for parallel execution of MVA and Java tasks. It submits the
 * ranked tasks to the task executor to be executed concurrently and waits for all of them to finish.
 * ParallelExecTask uses some task properties of the original task. The properties that are processed/added by ParallelExecTask
     are - cardinality , cardinality_table. The following table shows the usage of these properties.
     Property name	Property definition	ParallelExecTask usage
     cardinality	cardinality value for parallelization (data partition number)	If cardinality > 0, ParallelExecTask interprets this property as a
     signature of parallel computation and takes appropriate actions to perform parallel computation of sub- tasks based on this property value
     cardinality_table	Name of partition table to obtain parallel cardinal value	If cardinality is not set and cardinality_table is defined, ParallelExecTask
     interprets this property as a signature of creating data partition. This property helps find out the cardinality for parallelizing.
     A cardinality_table ending with ".csv" is looked up in the input data of the original task and the cardinality is read from its content;
     otherwise the cardinality is read from the MAX_RANK_NO column of the table. Then ParallelExecTask will take the cardinality number, expanding the partition data definitions for each rank, then submit the ranked tasks for execution.
 */
public class ParallelExecTask implements Runnable {

    private static final String CARDINALITY_COLUMN = "MAX_RANK_NO";
    // Use only one column of cardinality table to find max rank no.

    @InjectProperty(name = "JobFlowTask")
    public JobFlowTask jobFlowTask;

    /**
     * Injected under the name InputData; the cardinality CSV lookup below searches the original
     * task's own input data, not this set.
     */
    @InjectProperty(name = "InputData")
    public Set<TaskData> inputData;

    /**
     * Connection used only by getCardinalityFromTable to run the single-column cardinality query.
     */
    @InjectProperty(name = "JdbcConnection")
    public Connection jdbcConnection;

    @InjectProperty(name = "Logger")
    public Logger logger;

    /**
     * The task being partitioned, taken from the wrapper task's original_task property; each
     * cardinality getter and run assign it, so it is set before the observer and makeRankedTask
     * read it.
     */
    JobFlowTask originalTask;

    /**
     * Holds log text for ranked tasks until it is written to the original log file; run appends a
     * header before submitting, so that header is flushed together with the first ranked task that
     * finishes, after which the buffer is reset.
     */
    final StringBuffer logSB = new StringBuffer();

    /**
     * Returns -1 when the wrapper has no cardinality property, so run falls back to the table; a
     * positive value such as 4 is returned as is, and zero or a negative value is fatal. It also
     * sets originalTask as a side effect.
     */
    public int getCardinalityFromProperty() throws Exception {
        int ret = -1;

        // The wrapper task is needed to read both original_task and cardinality, so a missing one
        // is logged and raised before anything else.
        if (jobFlowTask == null) {
            IllegalStateException ies = new IllegalStateException(
                    "Unexpected null JobFlowTask for ParallelExecTask.");
            logger.error(ies.getMessage(), ies);
            throw ies;
        }
        originalTask = (JobFlowTask) jobFlowTask
                .getTaskProperty("original_task");
        if (originalTask == null) {
            IllegalArgumentException iea = new IllegalArgumentException(
                    "Unexcepted null partitioned task .");
            logger.error(iea.getMessage(), iea);
            throw iea;
        }

        // The cast assumes the property holds an Integer; a value of another type fails here with
        // a ClassCastException.
        Integer cardinalityInt = (Integer) jobFlowTask
                .getTaskProperty("cardinality");
        if (cardinalityInt != null) {
            ret = cardinalityInt;
            if (ret <= 0) {

                String msg = ServerLocaleHelper.getFormattedMessage(
                        "irm.server.error.unexpectedCardinalityForTask.fmt.txt", new Object[] {
                        ret, originalTask.getId(),
                        originalTask.getName() });
                IllegalStateException ies = new IllegalStateException(msg);
                logger.error(msg, ies);
                throw ies;
            }
        }

        return ret;
    }

    /**
     * Returns -1 when no cardinality_table property exists; run then treats that as a fatal
     * cardinality. Otherwise the count comes either from a CSV input of the original task or from
     * the first row of a database table.
     */
    public int getCardinalityFromTable() throws Exception {
        int ret = -1;
        if (jobFlowTask == null){
            IllegalStateException ies = new IllegalStateException("Unexpected null JobFlowTask for ParallelExecTask.");
            logger.error(ies.getMessage(), ies);
            throw ies;
        }

        originalTask = (JobFlowTask)jobFlowTask.getTaskProperty("original_task");
        if (originalTask == null){
            IllegalArgumentException iea = new IllegalArgumentException("Unexcepted null partitioned task .");
            logger.error(iea.getMessage(), iea);
            throw iea;
        }

        String cardinalityTable =
                (String)jobFlowTask.getTaskProperty(
                        "cardinality_table");
        // An absent property and an empty one differ: absent means there is nothing to look up,
        // while an empty name is an error.
        if (cardinalityTable == null)
            return ret;
        if (cardinalityTable.length() == 0){
            // Fatal Error, cardinality value should be declared.
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nullCardinality.fmt.txt",
                    new Object []{jobFlowTask.getId(), jobFlowTask.getName()});
            IllegalArgumentException iea = new IllegalArgumentException(msg);
            logger.error(msg, iea);
            throw iea;
        }

        // The suffix test ignores case, so both data.csv and DATA.CSV take the file branch.
        if (cardinalityTable.toLowerCase().endsWith(".csv")){
            // read cardinality from csv file.
            // find data and get its path.
            String path = null;
            // The CSV is matched by name, ignoring case, against the original task's input data,
            // and the first match wins.
            for (TaskData data : originalTask.getInputData()){
                if (data.getName().equalsIgnoreCase(cardinalityTable)){
                    path = data.getPath();
                    break;
                }
            }
            if (path == null || path.isEmpty())
                throw new RuntimeException("Failed to find cardinality data by name " + cardinalityTable);
            try{
                File cardFile = new File(path);
                String content = FileUtils.readFileToString(cardFile);
                // StringUtils.split breaks the whole file on whitespace, so the count is the
                // second token regardless of line layout; content "N\n4" yields tokens N and 4 and
                // returns 4. A file with fewer than two tokens or a non-numeric second token ends
                // in the RuntimeException below.
                String [] lines = StringUtils.split(content);
                int maxRank = Integer.valueOf(lines[1].trim());
                // Unlike the table branch, no positive check is made here; run rejects a value of
                // zero or less after the call.
                return maxRank;
            } catch (Exception e){
                throw new RuntimeException("Caught exception in reading cardinality from csv file " + path, e);
            }
        } else {
            PreparedStatement statement = null;
            ResultSet rs = null;
            String queryString = null;
            try {

                // Drop the part after the last "." to get the table name.
                String tableName = cardinalityTable;
                // Everything after the last dot is dropped, so "PART_RANKS.sas7bdat" queries
                // PART_RANKS. The i > 0 test leaves a name with only a leading dot unchanged, and
                // isQualifiedIdentifier then rejects it because its first part is empty.
                int i = cardinalityTable.lastIndexOf('.');
                if (i > 0) {
                    tableName = cardinalityTable.substring(0, i);
                }
                // The table name is concatenated into the SQL text, so only dotted identifier
                // parts made of letters, digits, underscore, dollar or hash are allowed through.
                if (!isQualifiedIdentifier(tableName)) {
                    throw new IllegalArgumentException(
                            "Invalid cardinality table name " + cardinalityTable);
                }

                queryString = "SELECT " + CARDINALITY_COLUMN + " FROM  "
                        + tableName;

                statement = jdbcConnection
                        .prepareStatement(queryString);
                rs = statement.executeQuery();
                // Only the first row is read; an empty table leaves ret at -1 and it is reported
                // as an unexpected cardinality.
                if (rs.next()) {
                    ret = rs.getInt(1);
                }
                if (ret <= 0) {

                    String msg = ServerLocaleHelper
                            .getFormattedMessage(
                                    "irm.server.error.unexpectedCardinality.fmt.txt",
                                    new Object[] { ret,
                                            cardinalityTable });
                    IllegalStateException ies = new IllegalStateException(
                            msg);
                    logger.error(msg, ies);
                    throw ies;
                }

            } catch (Throwable t) {
                // Every failure in this block, including the invalid-name and non-positive-count
                // errors raised above, is rewrapped as an IllegalStateException with the query
                // text, which is still null if the failure came before the query was built.
                String msg = ServerLocaleHelper.getFormattedMessage(
                        "irm.server.error.cardinalityReadFailed.fmt.txt", new Object[] {
                        t.getMessage(), queryString });
                logger.error(msg, t);
                throw new IllegalStateException(msg, t);
            } finally {
                // Closing happens in finally so the result set and statement are released on
                // success and failure alike; the result set is closed first.
                if (rs != null) {
                    rs.close();
                }
                if (statement != null) {
                    statement.close();
                }
            }
        }

        return ret;
    }

    /**
     * Splitting with limit -1 keeps trailing empty parts, so "S.T" passes while "S..T", "S." and
     * an empty name all fail because one part is empty.
     */
    private static boolean isQualifiedIdentifier(String name) {
        for (String part : name.split("\\.", -1)) {
            if (part.isEmpty()) {
                return false;
            }
            for (int k = 0; k < part.length(); k++) {
                char c = part.charAt(k);
                if (!Character.isLetterOrDigit(c) && c != '_' && c != '$' && c != '#') {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void run() {
        try{
        // The outer try around this whole body turns any failure, including one that happens
        // before the inner try such as opening the log stream, into a logged RuntimeException.
        originalTask = (JobFlowTask) jobFlowTask
                .getTaskProperty("original_task");

        String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.partStart.fmt.txt",
                new Object[]{originalTask.getId(), originalTask.getName()});
        logger.info(msg);

        // Counts observer callbacks; it is atomic because executor threads increment it while this
        // thread polls it.
        final AtomicInteger numFinished = new AtomicInteger(0);
        int numSubmitted = 0;
        // Collects clone failures and submission stops; the observer adds to it while holding its
        // lock, and it is read only after the wait loop ends.
        final ArrayList<Throwable> exceptions = new ArrayList<Throwable>();
        String logDestPath = originalTask.getLogFile();
        final File destFile = new File(logDestPath);
        // Opened in append mode so the original task's existing log content is kept, and shared by
        // every observer callback until the finally block closes it.
        final FileOutputStream fouts = new FileOutputStream(destFile, true);

        // Called once per finished ranked task on an executor thread; the finally block increments
        // numFinished on every call, even when handling fails, so the wait loop in run can end.
        final Observer parallelExecFinishListener = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                TaskRunnable taskRunnable = null;
                try {
                    // Only TaskRunnable notifications carry a task and its exception; any other
                    // Observable type is logged and raised as an IllegalArgumentException.
                    if (o instanceof TaskRunnable) {
                        taskRunnable = (TaskRunnable) o;
                        if (taskRunnable.getException() != null) {
                            synchronized(exceptions) {
                                Throwable t = taskRunnable.getException();
                                exceptions.add(t);
                                logger.debug(
                                        "Internal partitioned task "
                                                + taskRunnable.getTask()
                                                .getName()
                                                + " finished with exception.",
                                        t);
                            }
                        } else {
                            logger.debug("Internal partitioned task "
                                    + taskRunnable.getTask().getName()
                                    + " finished successfully.");
                        }
                        // capture the log lines of the internal ran task, and
                        // output to the original log file.
                        appendToParentTaskLog(taskRunnable, fouts);
                    } else {
                        IllegalArgumentException iea = new IllegalArgumentException(
                                "Unexpected type of Observable: "
                                        + o.getClass());
                        logger.error(iea.getMessage(), iea);
                        throw iea;
                    }
                } catch (Throwable t) {
                    JobFlowTask task = taskRunnable.getTask();
                    String msg = ServerLocaleHelper.getFormattedMessage(
                            "irm.server.error.partTaskCompleteError.fmt.txt", new Object[] { task.getId(),
                            task.getName() });
                    logger.error(msg, t);
                    return;
                } finally{
                    numFinished.incrementAndGet();
                }

            }

            // Appends a banner with the ranked task's name and rank, then its log text and any
            // failure message, to logSB, writes the buffer as UTF-8 to the shared stream and
            // resets it. An IOException from reading or writing is logged and not rethrown, but
            // one from closing the source stream propagates to update's catch.
            private void appendToParentTaskLog(TaskRunnable taskRunnable,
                                               FileOutputStream logOS) throws IOException {
                JobFlowTask task = taskRunnable.getTask();
                String logSrcPath = task.getLogFile();
                String logDestPath = originalTask.getLogFile();
                File srcFile = new File(logSrcPath);
                FileInputStream fins = null;

                // Locking on originalTask serialises concurrent completions, so two ranked tasks
                // never interleave their text in logSB or in the output stream.
                synchronized (originalTask) {
                    try {

                        String msg = "\n*** " + task.getName() + ", Rank: "
                                + task.getTaskProperty("rank") + " ***\n";

                        logSB.append(msg);

                        // Java and Python-in-MVA runners write their own log file, which is read
                        // in 4096-byte chunks; every other runner is cast to MvaTaskRunnable and
                        // its log lines are taken from it directly.
                        if (taskRunnable instanceof JavaTaskRunnable
                                || taskRunnable instanceof PythonInMvaTaskRunnable) {
                            fins = FileUtils.openInputStream(srcFile);
                            byte[] buffer1 = new byte[4096];
                            int len = 0;
                            while ((len = fins.read(buffer1)) > 0) {
                                logSB.append(new String(buffer1, 0, len,
                                        Charset.forName("UTF-8")));
                            }

                        } else {
                            // handle MVA task runner.
                            String[] logLines = ((MvaTaskRunnable) taskRunnable)
                                    .getLogLines(true, true, true);
                            for (String line : logLines) {
                                logSB.append(line).append('\n');
                            }
                        }

                        Throwable t = taskRunnable.getException();
                        if (t != null) {
                            String eMsg = "The partitioned task "
                                    + taskRunnable.getTask().getName()
                                    + " finished with exception: "
                                    + t.getMessage();
                            logSB.append(eMsg);
                        }

                        logOS.write(logSB.toString().getBytes(
                                Charset.forName("UTF-8")));
                        // Resetting after each write keeps text from one ranked task from being
                        // written again with the next.
                        logSB.setLength(0); // reset string buffer.
                        logger.debug("ParallelExecTask appended log lines of a ranked task ("
                                + logSrcPath
                                + ") to the original task log file("
                                + logDestPath + "). ");

                    } catch (IOException e) {
                        logger.error(
                                "ParallelExecTask caught exception when appending log lines of a ranked task ("
                                        + logSrcPath
                                        + ") to the original task log file("
                                        + logDestPath + "). ", e);
                    } finally {
                        if (fins != null) {
                            fins.close();
                        }
                    }
                }
            }
        };

        try {
            JobFlowGraph jGraph =
                    (JobFlowGraph)jobFlowTask.getTaskProperty(
                            "parent_jobflowgraph");
            JobFlowInstance inst =
                    (jGraph == null) ? null : jGraph.getFlowInstance();
            // Partitioning proceeds when there is no parent graph or instance, or when the
            // instance is RUNNING and its tasks-to-run counter is above zero; otherwise nothing is
            // submitted and a failure is recorded in the else branch.
            if ((jGraph == null) || (inst == null) ||
                    (inst.getStatus().equals(JobFlowStatus.RUNNING) &&
                            (jGraph.tasksToRunCounterMap.get(inst.getKey()).get() >
                                    0))) {
                boolean addCardinality = false;

                // the number of internal partition tasks
                int cardinality = getCardinalityFromProperty();
                // A positive cardinality property marks parallel computation over existing
                // partitions; otherwise the table or CSV count marks the creation of data
                // partitions, and only the first case sets addCardinality.
                if (cardinality > 0){
                    addCardinality = true;
                    logger.debug("Task " + originalTask +
                            " is detected as partition node for parallel computation.");
                } else {
                    // get cardinality value from the cardinality table.
                    cardinality = getCardinalityFromTable();
                    if (cardinality <= 0)  {
                        msg = "Unexpected cardinlaity value " + cardinality +
                                " found for partition task " + originalTask;
                        logger.error(msg);
                        throw new IllegalArgumentException(msg);
                    }
                    logger.debug("Task " + originalTask +
                            " is detected as partition node for creating the data partitions.");
                }

                // make ranked tasks.
                List<JobFlowTask> rankedTasks = new ArrayList<JobFlowTask>();
                // Ranks run from 1 to cardinality inclusive, so a cardinality of 3 gives ranked
                // tasks 1, 2 and 3.
                for (int rank = 1; rank <= cardinality; rank++) {
                    JobFlowTask task = makeRankedTask(rank);

                    // pass the cardinality settings to the ranked task.
                    if (addCardinality)
                        task.addTaskProperty(
                            "cardinality",
                            new Integer(cardinality));
                    else if (jobFlowTask != null &&
                        jobFlowTask.getTaskProperty(
                            "cardinality") != null)
                        task.addTaskProperty(
                            "cardinality",
                            jobFlowTask.getTaskProperty(
                                "cardinality"));
                    // Each ranked task gets the same cardinality_table property as the wrapper
                    // when one is set.
                    if (jobFlowTask.getTaskProperty(
                        "cardinality_table") !=
                        null)
                        task.addTaskProperty(
                            "cardinality_table",
                            jobFlowTask.getTaskProperty(
                                "cardinality_table"));

                    // Pass the debug flag from the mediator task to the execution task.
                    logger.debug("Debug mode: for original partitioned task - " +
                        originalTask +
                        "\n wrapped in Java task - " + jobFlowTask + "with debug (" +
                        jobFlowTask.isDebug()  +
                        "), pass debug flag to the execution task - " + task);
                    // Each ranked task inherits the wrapper's debug flag rather than the original
                    // task's.
                    task.setDebug(jobFlowTask.isDebug());

                    rankedTasks.add(task);
                }

                // collect the parent folders of the partitioned output data.
                Set<String> parentDirs = new HashSet<String>();
                // Only output data marked as partitioned contributes a parent folder; a set
                // removes duplicates when several outputs share one.
                for (TaskData taskData : originalTask.getOutputData()) {
                    if (taskData.isPartition()) {
                        String dirPath =
                            NameHelper.getPartitionedDirectoryPath(
                                originalTask.getName(), taskData, 1);
                        // The rank-1 path ends in "/1", so cutting its last two characters gives
                        // the common parent; for example ".../out/1" becomes ".../out".
                        dirPath = dirPath.substring(0, dirPath.length() - 2); // get off the last /1 for rank 1.
                        parentDirs.add(dirPath);
                    }
                }
                logger.debug("Creating partitioned folders and cardinality.txt under parent folder " +
                    parentDirs);
                // Folders are created before any ranked task is submitted, so every rank finds its
                // output directory in place.
                FileUtils.createPartitionFolders(parentDirs, cardinality);

                // submit the ranked tasks.
                logSB.append("This log file contains logs of all ranked tasks for task ").append(originalTask.getName()).append("\n");
                for (JobFlowTask curTask : rankedTasks) {
                    // The flow state is checked again before each submission, so a flow that stops
                    // midway halts further submissions and records one failure. Tasks already
                    // submitted are still awaited, because numSubmitted counts only those.
                    if ((jGraph == null) || (inst == null) ||
                        (inst.getStatus().equals(JobFlowStatus.RUNNING) &&
                        (jGraph.tasksToRunCounterMap.get(inst.getKey()).
                            get() > 0))) {
                        TaskExecutor.getInstance().submit(curTask,
                            new Observer[] {
                                parallelExecFinishListener });
                        logger.debug("Submitting ranked task " +
                            curTask.getName() + " rank= " +
                            curTask.getTaskProperty("rank"));
                        numSubmitted++;
                    } else {
                        msg = "Stopped submitting ranked tasks since parent flow instance is not running. Flow instance: " +
                            inst.getName() + ", State: " + inst.getStatus() +
                            ", Running task count: " +
                            jGraph.tasksToRunCounterMap.get(inst.getKey()).get();
                        logger.debug(msg);
                        logSB.append(msg);
                        exceptions.add(new RuntimeException(msg));
                        break;
                    }
                }

                // wait for the tasks completion.
                while (numFinished.get() < numSubmitted) {
                    Thread.sleep(100);
                }

            } else {
                msg = "Ranked tasks are not submitted since parent flow instance is not running. Flow instance: " +
                    inst.getName() + ", State: " + inst.getStatus() +
                    ", Running task count: " +
                    jGraph.tasksToRunCounterMap.get(inst.getKey()).get();
                logger.debug(msg);
                logSB.setLength(0);
                logSB.append(msg);
                exceptions.add(new RuntimeException(msg));
            }

            // handle exceptions.
            String curMsg = null;
            // Each recorded failure is logged with the same heading, which is built once on the
            // first pass.
            for (Throwable t : exceptions) {
                if (curMsg == null) {
                    curMsg =
                            ServerLocaleHelper.getFormattedMessage("irm.server.error.parallelExceptionCaught.fmt.txt",
                                    new Object[] { originalTask.getId(), originalTask.getName() });
                }
                logger.error(curMsg, t);
            }
            // A single recorded failure is enough to fail the whole partitioned run with a summary
            // that includes the failure count.
            if (exceptions.size() != 0) {
                String failMsg =
                        ServerLocaleHelper.getFormattedMessage("irm.server.error.parallelErrors.fmt.txt",
                                new Object[] { originalTask.getId(), originalTask.getName(),
                                        new Integer(exceptions.size()) });
                logger.error(failMsg);
                throw new RuntimeException(failMsg);
            } else {
                String okMsg =
                        ServerLocaleHelper.getFormattedMessage("irm.server.info.parallelFinish.fmt.txt",
                                new Object[] { originalTask.getId(), originalTask.getName(),
                                        new Integer(numSubmitted), new Integer(numFinished.get()) });
                logger.info(okMsg);
            }
        } catch(Throwable e){
            logger.error("Caught exception in ParallelExecTask.run().", e);
            logSB.append(e.getMessage());
            // This wrapped exception is caught by the outer handler and wrapped again, so callers
            // receive a RuntimeException around this one.
            throw new RuntimeException(e);
        }finally {
            // The shared log stream is closed after all callbacks have finished or the run has
            // failed; a failure to close is logged and not rethrown.
            if (fouts != null) {
                try {
                    fouts.close();
                } catch (IOException e) {
                    logger.error("Caught exception when close the FileOutputStream of task log file " + logDestPath);
                }
            }
        }

        } catch(Throwable t){
            logger.error("Caught exception in ParallelExecTask.run().", t);
            throw new RuntimeException("Caught exception in ParallelExecTask.run().", t);
        }
    }

    /**
     * Make a ranked task based on the original task.
     * Add ranked task properties and expand the partitioned data definitions for the rank.
     * @param rank the rank of the task
     * @return the ranked task
     */
    private JobFlowTask makeRankedTask(int rank) {
        // Each ranked task starts as a clone of the original task and points back to it through
        // original_task, and the rank property tells the task and the log banner which partition
        // it handles.
        JobFlowTask task = originalTask.clone();
        task.addTaskProperty(
            "original_task", originalTask);
        task.addTaskProperty("rank", new Integer(rank));
        task.setName(task.getName() + " (partition rank=" + rank + " )");

        // make private log file for the ranked task.
        String logPath =
            task.getLogFile().replace(".log", "_" + rank + ".log");
        task.setLogFile(logPath);
        // Marks the ranked task as not poolable.
        task.setPoolable(false);

        // expand input data if the original task in-data is declared as partitioned.
        Set<TaskData> tmpSet = new HashSet<TaskData>();
        for (TaskData taskData : originalTask.getInputData()) {
            // A partitioned entry is cloned and gets a rank property and rank-specific path and
            // raw path from NameHelper, using the ranked task's name; a non-partitioned entry is
            // added as the same object, so every rank shares it.
            if (taskData.isPartition()) {
                TaskData taskData2 = taskData.clone();
                taskData2.setPartition(true);
                taskData2.addProperty("rank", String.valueOf(rank));
                String path =
                    NameHelper.getPartitionedPath(task.getName(), taskData,
                        rank);
                taskData2.setPath(path);
                taskData2.setRawPath(NameHelper.getPartitionedRawPath(task.getName(),
                    taskData, rank));
                tmpSet.add(taskData2);
            } else {
                tmpSet.add(taskData);
            }
        }
        // Clearing and refilling replaces the clone's input set in place with the expanded
        // entries.
        task.getInputData().clear();
        task.getInputData().addAll(tmpSet);

        // expand output data if the original task out-data is declared as partitioned.
        tmpSet.clear();
        for (TaskData taskData : originalTask.getOutputData()) {
            if (taskData.isPartition()) {
                TaskData taskData2 = taskData.clone();
                taskData2.setPartition(true);
                taskData2.addProperty("rank", String.valueOf(rank));
                String path =
                    NameHelper.getPartitionedPath(task.getName(), taskData,
                        rank);
                taskData2.setPath(path);
                taskData2.setRawPath(NameHelper.getPartitionedRawPath(task.getName(),
                    taskData, rank));
                tmpSet.add(taskData2);
            } else {
                tmpSet.add(taskData);
            }
        }
        task.getOutputData().clear();
        task.getOutputData().addAll(tmpSet);
        // pass the number of credentials.
        Integer numCredentials =
            (Integer)originalTask.getTaskProperty("num_credentials");
        // The credential count and running user context are copied only when the original task has
        // them, so an absent property stays absent on the ranked task.
        if (numCredentials != null) {
            task.addTaskProperty("num_credentials", numCredentials);
        }

        // pass running user context.
        Object ui =
            originalTask.getTaskProperty("IrmRunningUserContext");
        if (ui != null) {
            task.addTaskProperty("IrmRunningUserContext",
                ui);
        }
        return task;

    }


}
