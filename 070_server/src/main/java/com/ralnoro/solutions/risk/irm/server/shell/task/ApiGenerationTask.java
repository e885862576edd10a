package com.ralnoro.solutions.risk.irm.server.shell.task;

import com.ralnoro.solutions.risk.irm.server.shell.api.DoxygenXmlParser;
import com.ralnoro.solutions.risk.irm.server.shell.api.IScriptingClientApiGenerator;
import com.ralnoro.solutions.risk.irm.server.shell.api.PythonApiGenerator;
import com.ralnoro.solutions.risk.irm.server.shell.api.SasApiGenerator;
import com.ralnoro.solutions.risk.irm.server.shell.model.TaskNode;
import com.ralnoro.solutions.risk.irm.server.task.JavaTask;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.taskexec.InjectProperty;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.Logger;

/**
 * JobFlowTask entry for client package API generation, e.g. SAS or Python.
 */
public class ApiGenerationTask implements Runnable {

  @InjectProperty(name = "InputData")
  public Set<TaskData> inputData;

  @InjectProperty(name = "OutputData")
  public Set<TaskData> outputData;

  @InjectProperty(name  = "Logger")
  public Logger logger;

  @InjectProperty(name = "JdbcConnection")
  public Connection jdbcConnection;

  @InjectProperty(name = "JobFlowTask")
  public JobFlowTask jobFlowTask;

  // the number of JSON files, one for each FA
  public static final String IRM_JAVA_TASK_INJECTED_PROPERTY_KEY_NUM_OF_JSON = "com.ralnoro.solutions.risk.irm.api.num.json";

  // the prefix of JSON file piled from doxygen generated xml files, one for each FA
  public static final String IRM_JAVA_TASK_INJECTED_PROPERTY_KEY_BASE_JSON_FILE_PATH = "com.ralnoro.solutions.risk.irm.api.base.json.filepath";

  // generated API file output path
  public static final String IRM_JAVA_TASK_INJECTED_PROPERTY_KEY_API_OUTPUT_PATH = "com.ralnoro.solutions.risk.irm.api.output.path";

  /**
   * Must stay in step with ApiLangStringArray: entry i of both describes the same generator and
   * output subfolder.
   */
  private static final Class[] ApiGeneratorClassArray = {
    SasApiGenerator.class,
    PythonApiGenerator.class
  };

  /**
   * Used as the log label and as the output subfolder name for the generator at the same position.
   */
  private static final String[] ApiLangStringArray = {
    "sas",
    "python"
  };

  @Override
  public void run() {
    logger.info("Starting to generate client package API.");
    // The job flow always hands this task a JavaTask; any other type fails the cast.
    JavaTask javaTask = (JavaTask) jobFlowTask;
    try {
      // get the list of task json files
      int numOfJsonFile = Integer.parseInt(javaTask.getInjectedProperty(IRM_JAVA_TASK_INJECTED_PROPERTY_KEY_NUM_OF_JSON));
      String outputPath = javaTask.getInjectedProperty(IRM_JAVA_TASK_INJECTED_PROPERTY_KEY_API_OUTPUT_PATH);

      // read value as ArrayList<TaskNode>
      SortedMap<Integer, ArrayList<TaskNode>> taskNodeMap = readValueAsTaskNodeArray(javaTask, numOfJsonFile);

      // check node naming conflict between different Fas
      checkNodeNamingConflict(taskNodeMap, numOfJsonFile);
      // resolve the node conflict by FA order
      String taskNodeJsonString = resolveTaskNodeArrayByFederatedAreaOrder(taskNodeMap, numOfJsonFile);

      // generate the API packages
      int index = 0;
      // Each generator class needs a public constructor taking (String, Logger); it gets the same
      // resolved JSON.
      for (Class implApiGenClass : ApiGeneratorClassArray) {
        logger.info("Generating client package: " + ApiLangStringArray[index]);
        IScriptingClientApiGenerator apiGen = (IScriptingClientApiGenerator) implApiGenClass.getDeclaredConstructor(String.class, Logger.class).newInstance(taskNodeJsonString, logger);
        apiGen.generateApiPackage(outputPath + '/' + ApiLangStringArray[index]);
        index++;
      }

      logger.info("Finished client package API generation.");

    } catch (Exception e) {
      // Logging and rethrowing marks the job flow task as failed.
      logger.error(e.getMessage());
      // rethrow it to notify failure
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  /**
   * Check the naming between personal FA and other FAs.
   *
   * @param taskNodeMap
   * @param numOfJsonFile
   */
  private void checkNodeNamingConflict(SortedMap<Integer, ArrayList<TaskNode>> taskNodeMap, int numOfJsonFile) {
    // Index 1 is always the personal FA, as the executor lists it first.
    int personalFaIndex = 1;
    // put nodes in pfa into map first
    ArrayList<TaskNode> pfaTaskNodes = taskNodeMap.get(personalFaIndex);
    if (null == pfaTaskNodes) {
      throw new RuntimeException("Failed to load task nodes from personal federated area.");
    }
    Map<String,TaskNode> lowerCaseNodeName2PfaNodeMap = new HashMap<String, TaskNode>();
    for (TaskNode node : pfaTaskNodes) {
      // Names are compared without case, so "Foo" and "foo" in the personal FA count as
      // duplicates.
      String lowerCaseNodeName = node.getNodeName().toLowerCase();
      if (lowerCaseNodeName2PfaNodeMap.containsKey(lowerCaseNodeName)) {
        TaskNode duplicatedTaskNode = lowerCaseNodeName2PfaNodeMap.get(lowerCaseNodeName);
        throw new RuntimeException("Found duplicated node name in personal FA: \"" + node.getNodePath() + "\" and \"" + duplicatedTaskNode.getNodePath() + "\".");
      }
      lowerCaseNodeName2PfaNodeMap.put(lowerCaseNodeName, node);
    }
    // the personal FA is index 1, check the FAs after it
    for (int index = 2; index <= numOfJsonFile; index++) {
      ArrayList<TaskNode> taskNodeArray = taskNodeMap.get(index);
      if (null != taskNodeArray) {
        // check the naming conflict against personal FA
        for (TaskNode node : taskNodeArray) {
          String lowerCaseNodeName = node.getNodeName().toLowerCase();
          if (lowerCaseNodeName2PfaNodeMap.containsKey(lowerCaseNodeName)) {
            TaskNode pfaNode = lowerCaseNodeName2PfaNodeMap.get(lowerCaseNodeName);
            // found duplicated node between PFA and other FA
            if (!matchNodePackage(pfaNode, node)) {
              throw new RuntimeException("The node \"" + pfaNode.getNodePath() + "\" from personal FA failed to override the node \"" + node.getNodePath() + "\".");
            }
          }
        }
      }
    }
  }

  /**
   * Check leftNode and rightNode have the same node package, after stripping the language part.
   * @param leftNode
   * @param rightNode
   * @return
   */
  private boolean matchNodePackage(TaskNode leftNode, TaskNode rightNode) {
    String leftNodePackage = stripLangFromNodePackage(leftNode.getNodePackage());
    String rightNodePackage = stripLangFromNodePackage(rightNode.getNodePackage());
    return leftNodePackage.equals(rightNodePackage);
  }

  /**
   * Strip the language part (e.g. sas, python) from node package path.
   * @param nodePackage
   * @return
   */
  private String stripLangFromNodePackage(String nodePackage) {
    // Keeps everything from the first '/', e.g. "sas/a/b" becomes "/a/b"; a package with no '/'
    // becomes "", so all such packages match each other.
    int index = nodePackage.indexOf('/');
    if (-1 == index) {
      return "";
    }
    return nodePackage.substring(index);
  }

  /**
   * Parse task json files and generate the value object ArrayList<TaskNode>.
   * @param javaTask
   * @param numOfJsonFile
   * @return
   * @throws IOException
   */
  private SortedMap<Integer, ArrayList<TaskNode>> readValueAsTaskNodeArray(JavaTask javaTask, int numOfJsonFile) throws IOException {
    SortedMap<Integer, ArrayList<TaskNode>> taskNodeMap = new TreeMap<Integer, ArrayList<TaskNode>>();
    // task json files start from 1
    for (int index = 1; index <= numOfJsonFile; index++) {
      String taskJsonFilePath = javaTask.getInjectedProperty(IRM_JAVA_TASK_INJECTED_PROPERTY_KEY_BASE_JSON_FILE_PATH + "." + index);
      File taskJsonFile = new File(taskJsonFilePath);
      // a missing task json file is skipped with warning
      if (taskJsonFile.exists()) {
        logger.info("Reading task json file: " + taskJsonFilePath);
        String taskJsonString = FileUtils.readFileToString(taskJsonFile);
        ArrayList<TaskNode> taskNodeArray = DoxygenXmlParser.generateTaskNodeArrayFromJsonString(taskJsonString);
        taskNodeMap.put(index, taskNodeArray);
      } else {
        logger.warn("Task json file " + taskJsonFilePath + " doesn't exist.");
      }
    }
    // Logs the configured count, not how many files were actually read.
    logger.info("The total number of task json files read: " + numOfJsonFile);
    return taskNodeMap;
  }

  /**
   * Strip the trailing extension of given file path.
   * @param filePath
   * @return
   */
  private String stripFileExtension(String filePath) {
    // Only the last dot is cut, e.g. "a/b.sas" becomes "a/b", so the same node in two languages
    // shares one key.
    int index = filePath.lastIndexOf('.');
    if (-1 == index) {
      return filePath;
    }
    return filePath.substring(0, index);
  }

  /**
   * Consume and resolve the task node array, list of value object TaskNode, and generate an unique JSON string, based on FA order.
   * @param taskNodeMap
   * @param numOfJsonFile
   * @return
   */
  private String resolveTaskNodeArrayByFederatedAreaOrder(SortedMap<Integer, ArrayList<TaskNode>> taskNodeMap, int numOfJsonFile) {
    // the final list and de-dup set
    ArrayList<TaskNode> retList = new ArrayList<TaskNode>();
    Set<String> nodePathSet = new HashSet<String>();
    Map<String, String> caseInsensitiveNodeNameMap = new HashMap<String, String>();
    // task json files start from 1
    for (int index = 1; index <= numOfJsonFile; index++) {
      ArrayList<TaskNode> taskNodeArray = taskNodeMap.get(index);
      // The task json file may be missing, skip that
      if (null != taskNodeArray) {
        // check the parsed node name and group, de-dup and insert into list
        for (TaskNode taskNode : taskNodeArray) {
          String nodeName = taskNode.getNodeName();
          if (caseInsensitiveNodeNameMap.containsKey(nodeName.toLowerCase())) {
            String duplicateNodeName = caseInsensitiveNodeNameMap.get(nodeName.toLowerCase());
            // The same name with identical case is allowed; only case-only differences fail.
            if (!duplicateNodeName.equals(nodeName)) {
              // found duplicated node name difference only on case
              throw new RuntimeException("Found duplicated node name with different case: \"" + nodeName + "\" and \"" + duplicateNodeName + "\".");
            }
          } else {
            caseInsensitiveNodeNameMap.put(nodeName.toLowerCase(), nodeName);
          }
          // check the node path, de-dup and insert into list
          String nodePackagePath = stripFileExtension(taskNode.getNodePath());
          if (!nodePathSet.contains(nodePackagePath)) {
            nodePathSet.add(nodePackagePath);
            retList.add(taskNode);
          }
        }
      }
    }
    logger.info("The number of resolved API from task json file: " + retList.size());
    return DoxygenXmlParser.generateJsonFromTaskNodeArray(retList);
  }
}
