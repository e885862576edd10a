package com.ralnoro.solutions.risk.irm.server.shell.task;

import com.ralnoro.solutions.risk.irm.server.task.JavaTask;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.taskexec.InjectProperty;

import java.io.IOException;
import java.sql.Connection;
import java.util.Set;

import org.apache.logging.log4j.Logger;

/**
 * JobFlowTask entry for html help page generation and the tool tips.
 */
public class DoxygenHtmlTask extends AbstractDoxygenTask implements Runnable {

  @InjectProperty(name = "InputData")
  public Set<TaskData> inputData;

  @InjectProperty(name = "OutputData")
  public Set<TaskData> outputData;

  @InjectProperty(name = "Logger")
  public Logger logger;

  @InjectProperty(name = "JdbcConnection")
  public Connection jdbcConnection;

  @InjectProperty(name = "JobFlowTask")
  public JobFlowTask jobFlowTask;

  @Override
  public void run() {
    // read the javaTask the properties
    JavaTask javaTask = (JavaTask) jobFlowTask;

    // pre-processing for doxygen HTML doc generation:
    //  1. node source file size limit check
    scanNodeFileSize(javaTask, logger);

    // launch a blocking task of doxygen doc generation
    launchDoxygenJavaTaskInBlocking(javaTask.getInjectedProperty("com.ralnoro.solutions.risk.irm.doxygen.bin.path"),
                                    javaTask.getInjectedProperty("com.ralnoro.solutions.risk.irm.doxygen.cfg.path"),
                                    javaTask.getInjectedProperty("com.ralnoro.solutions.risk.irm.doxygen.log.path"),
                                    logger);

    // generate tool tips after the doxygen process finishes
    generateToolTip(javaTask.getInjectedProperty("com.ralnoro.solutions.risk.irm.doxygen.tool.tip.path"),
                    javaTask.getInjectedProperty("com.ralnoro.solutions.risk.irm.doxygen.task.json.path"),
                    javaTask.getInjectedProperty("com.ralnoro.solutions.risk.irm.doxygen.fa.path"));
  }

  private void generateToolTip(String toolTipPath, String taskJsonFilePath, String faRootPath) {
    // IOException is wrapped so run() can fail without a checked exception.
    ToolTipRemoteGenerator gen = new ToolTipRemoteGenerator(logger, toolTipPath, taskJsonFilePath, faRootPath);
    try {
      gen.generateToolTip();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }
}
