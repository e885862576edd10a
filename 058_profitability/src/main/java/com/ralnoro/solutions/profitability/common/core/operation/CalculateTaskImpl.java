/*
 * Keeps an ordered queue of SASCodeTask steps for one model under one key, and turns that queue
 * into code files and one combined log in the model's jobs folder. Callers add tasks in order with
 * appendTask, and a task's place in the queue becomes its step number in file names. Both
 * writeCode and writeLog create the jobs folder, then check that it exists, and throw
 * CodeGenerationException if it is still missing. getLogList and writeLog build the same per-task
 * log, framed by a banner: one returns a list of lines, the other writes newline-joined text.
 */
package com.ralnoro.solutions.profitability.common.core.operation;

import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CalculateTaskImpl {

    /**
     * The model supplies the jobs folder, and the key becomes the prefix of every code file name
     * and of the log file name.
     */
    public CalculateTaskImpl(Model model, String opKey) {
        this.model = model;
        this.key = opKey;
    }

    public String getKey() {
        return this.key;
    }

    /**
     * taskQueue is private and this is the only method that adds to it, so the SASCodeTask casts
     * elsewhere hold; the same task may be added twice.
     */
    public void appendTask(SASCodeTask task) {
        taskQueue.add(task);
    }

    public int getTaskCount() {
        return taskQueue.size();
    }

    /**
     * Returns the largest count among the tasks, not their sum: tasks reporting 1, 4 and 2 give 4,
     * and an empty queue gives 0.
     */
    public int getConcurrentTaskCount() {
        int maxCount = 0;
        
        for (Iterator it = taskQueue.iterator(); it.hasNext(); ) {
            SASCodeTask task = (SASCodeTask)it.next();
            if (task.getConcurrentTaskCount() > maxCount) {
                maxCount = task.getConcurrentTaskCount();
            }
        }
        return maxCount;
    }

    /**
     * The index is zero-based, and ArrayList throws IndexOutOfBoundsException outside
     * 0..getTaskCount()-1.
     */
    public SASCodeTask getTask(int index) {
        return (SASCodeTask) taskQueue.get(index);
    }

    public void dump() {
        for (int i = 0; i < taskQueue.size(); i++) {
            SASCodeTask task = (SASCodeTask) taskQueue.get(i);
            task.dump();
        }
    }
    
    
    /**
     * A task whose log is empty adds nothing, not even its banner: with three tasks where only the
     * second has output, the result is five banner lines and then that task's lines.
     */
    public ArrayList getLogList() {
        ArrayList logList = new ArrayList();
        for (int i = 0; i < taskQueue.size(); i++) {
            SASCodeTask task = (SASCodeTask) taskQueue.get(i);
            ArrayList taskLog = task.getLogList();
            if (taskLog.size() > 0) {
                logList.add(" ");
                logList.add("/*========================================================");
                logList.add(" " + task.getProgressMessage());
                logList.add("========================================================*/");
                logList.add(" ");
                logList.addAll(taskLog);
            }
        }
        return logList;
    }    
    

    /**
     * Write the code of each task to the model's jobs folder
     * @param service
     * @throws ProfitabilityManagementException
     */
    public void writeCode(SasWorkspaceService service) throws ProfitabilityManagementException {

        String folder = model.getJobsFolder();

        // The existence check after creation turns a folder that is still missing into a
        // CodeGenerationException, with the folder path put into the message.
        service.createFolder(folder);
        
        if (!service.folderExists(folder)) {
            // This error text comes from the codegen package's Resources, while the status text in
            // writeLog comes from the unqualified Resources of this package.
            String message = com.ralnoro.solutions.profitability.common.core.data.codegen.Resources.getString("GeneratorErrors.SASCodeFolderMissing.fmt");
            throw new CodeGenerationException(MessageFormat.format(message, folder));
        }

        String filename;
        // write the code to a file (one code file per job step)

        for (int i = 0; i < taskQueue.size(); i++) {
            SASCodeTask task = (SASCodeTask) taskQueue.get(i);
            // Step numbers are 1-based: with key "CALC", the task at index 2 is written as
            // "CALC_S3".
            filename = key + "_S" + Integer.toString(i + 1);
            task.writeCode(service, folder, filename);
        }       
    }
    
    public void writeLog(SasWorkspaceService service) throws ProfitabilityManagementException {


        String folder = model.getJobsFolder();

        service.createFolder(folder);
        
        if (!service.folderExists(folder)) {
            String message = com.ralnoro.solutions.profitability.common.core.data.codegen.Resources.getString("GeneratorErrors.SASCodeFolderMissing.fmt");
            throw new CodeGenerationException(MessageFormat.format(message, folder));
        }        
        
        // Builds the same banner-framed text as getLogList, but with a "\n" after each line, so
        // tasks with empty logs are skipped here too.
        StringBuffer sbLog = new StringBuffer();

        // collect the logs of all tasks into one log file
        for (int i = 0; i < taskQueue.size(); i++) {
            SASCodeTask task = (SASCodeTask) taskQueue.get(i);
            ArrayList taskLog = task.getLogList();
            if (taskLog.size() > 0) {
                sbLog.append("\n");
                sbLog.append("/*========================================================\n");
                sbLog.append(" " + task.getProgressMessage() + "\n");
                sbLog.append("========================================================*/\n");
                sbLog.append("\n");
                for (Iterator itLine = taskLog.iterator(); itLine.hasNext(); ) {
                    sbLog.append((String)itLine.next() + "\n");
                }
            }
        }
        // The whole log text goes to the debug log before it is written to the file.
        log.debug(sbLog.toString());
        
        String filename = key + ".log";
        // The file is written even when no task has log lines; it then holds an empty string. Key
        // "CALC" gives "CALC.log".
        service.writeTextFile(folder, filename, sbLog.toString());
        // {0} in the pattern is the file name and {1} is the folder; the message goes both to the
        // logger at info level and to standard output.
        String sMsg = MessageFormat.format(Resources.getString("CalculateTask.LogFileWritten.fmt"), new Object[]{filename, folder});
        log.info(sMsg);
        System.out.println(sMsg);
    }
        

    private Model model;
    private String key;
    /**
     * A raw list; appendTask only accepts SASCodeTask, and the getters cast each element back to
     * that type.
     */
    private ArrayList taskQueue = new ArrayList();
    
    private final static Log log = LogFactory.getLog(CalculateTaskImpl.class);


}
