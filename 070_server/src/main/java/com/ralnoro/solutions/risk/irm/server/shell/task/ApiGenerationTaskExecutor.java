/*
 * Gathers the task JSON file paths of the personal federated area and of every area that follows
 * it in the family tree. It then builds a non-poolable JavaTask that runs ApiGenerationTask and
 * runs it synchronously. The paths are injected as numbered properties starting at 1, which is the
 * layout ApiGenerationTask reads back, with index 1 standing for the personal area. The class also
 * acts as an Observer that logs a localized success or failure message once a TaskRunnable reports
 * completion.
 */
package com.ralnoro.solutions.risk.irm.server.shell.task;

import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.task.JavaTask;
import com.ralnoro.solutions.risk.irm.server.taskexec.MvaTaskThread;
import com.ralnoro.solutions.risk.irm.server.taskexec.TaskExecutor;
import com.ralnoro.solutions.risk.irm.server.taskexec.TaskRunnable;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Observable;
import java.util.Observer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ApiGenerationTaskExecutor implements Observer {

  private static Logger logger = LogManager.getLogger(ApiGenerationTaskExecutor.class);

  /**
   * The output and log paths come from the DoxygenXmlConfigurator singleton, so they are derived
   * from the personal area alone. The JSON list depends on where the personal area sits in the
   * tree.
   */
  public void execute(Collection<FederatedArea> faFamilyTree, FederatedArea personalFa) {
    ArrayList<String> taskJsonFilePaths = getSortedTaskJsonFilePaths(faFamilyTree, personalFa);
    String apiOutputFilePath = DoxygenXmlConfigurator.getInstance().getClientPackagePath(personalFa);
    String taskLogFilePath = DoxygenXmlConfigurator.getInstance().getApiGenerationTaskLogFilePath(personalFa);
    logger.debug("ShellService: launching client package API generation for personal FA " + personalFa.getId());
    launchTaskInBlocking(taskJsonFilePaths, apiOutputFilePath, taskLogFilePath, personalFa.getId());
  }

  private void launchTaskInBlocking(ArrayList<String> taskJsonFilePaths, String apiOutputFilePath, String taskLogFilePath, String personalFaId) {
    JavaTask javaTask = new JavaTask();
    javaTask.setId("Launch client package API generation for personal FA: " + personalFaId);
    javaTask.setName("Launch client package API generation");
    // non-poolable task with rank 1
    javaTask.setPoolable(false);
    javaTask.setJavaClassName(ApiGenerationTask.class.getName());
    // The rank is passed as a task property and not as an injected property, so ApiGenerationTask
    // never sees it.
    javaTask.addTaskProperty("rank", new Integer(1));
    javaTask.setLogFile(taskLogFilePath);
    // run the task federated on the highest reference FA
    FederatedContent fedHelper = MvaTaskThread.getFederatedContentHelper();
    String highestPlatformFaId = fedHelper.getHighestReferenceFederatedId();
    javaTask.setFederatedAreaId(highestPlatformFaId);
    // inject properties
    // 1. the number of input json file
    // 2. the path list of input json file
    // 3. the path of client package generation
    javaTask.putInjectedProperty(ApiGenerationTask.IRM_JAVA_TASK_INJECTED_PROPERTY_KEY_API_OUTPUT_PATH, apiOutputFilePath);
    // If the personal area is not in the tree, the list is empty and "0" is injected.
    // ApiGenerationTask then finds no entry at index 1 and fails with "Failed to load task nodes
    // from personal federated area".
    javaTask.putInjectedProperty(ApiGenerationTask.IRM_JAVA_TASK_INJECTED_PROPERTY_KEY_NUM_OF_JSON, String.valueOf(taskJsonFilePaths.size()));
    // Numbering starts at 1 because ApiGenerationTask reads keys ".1" to ".n" and treats ".1" as
    // the personal area. For example, with three paths the keys are ".1", ".2" and ".3", and the
    // count is "3".
    int index = 1;
    for (String jsonFilePath : taskJsonFilePaths) {
      String key = ApiGenerationTask.IRM_JAVA_TASK_INJECTED_PROPERTY_KEY_BASE_JSON_FILE_PATH + '.' + index;
      javaTask.putInjectedProperty(key, jsonFilePath);
      index++;
    }
    // execute the task in blocking mode
    TaskExecutor taskExecutor = TaskExecutor.getInstance();
    taskExecutor.executeBlocking(javaTask);
  }

  /**
   * Return the task json file paths of the pfa and the FAs after pfa in the family tree.
   *
   * @param faFamilyTree
   * @param personalFa
   * @return
   */
  private ArrayList<String> getSortedTaskJsonFilePaths(Collection<FederatedArea> faFamilyTree, FederatedArea personalFa) {
    ArrayList<String> taskJsonFilePaths = new ArrayList<String>();
    boolean shouldStartNow = false;
    for (FederatedArea fa : faFamilyTree) {
      // Areas are matched by id. Once the personal area is found the flag stays true, so the list
      // keeps the tree's iteration order. For example, the tree [A, P, B, C] with personal area P
      // gives [P, B, C], and A is dropped.
      if (fa.getId().equals(personalFa.getId())) {
        shouldStartNow = true;
      }
      if (shouldStartNow) {
        // add task json paths of the pfa and the FAs after it
        taskJsonFilePaths.add(DoxygenXmlConfigurator.getInstance().getTaskJsonFilePath(fa));
      }
    }
    return taskJsonFilePaths;
  }

  @Override
  public void update(Observable o, Object arg) {
    TaskRunnable taskRunnable = null;
    // Only TaskRunnable observables are accepted; any other kind of Observable causes an
    // IllegalArgumentException. A null exception on the runnable counts as success.
    if (o instanceof TaskRunnable) {
      taskRunnable = (TaskRunnable) o;
      Throwable exception = taskRunnable.getException();
      if (exception == null) {
        logger.info(ServerLocaleHelper.getMessage("irm.server.info.genClientPackageAPISuccess.txt"));
      } else {
        logger.error(ServerLocaleHelper.getMessage("irm.server.error.genClientPackageAPIFail.txt"));
      }
    } else {
      throw new IllegalArgumentException("Unexpected type of Observable: " + o.getClass());
    }
  }

}
