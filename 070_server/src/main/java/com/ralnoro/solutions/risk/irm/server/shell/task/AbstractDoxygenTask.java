package com.ralnoro.solutions.risk.irm.server.shell.task;

import com.ralnoro.solutions.risk.irm.server.shell.api.NodeFileFilter;
import com.ralnoro.solutions.risk.irm.server.task.JavaTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Logger;

/**
 * An abstract class for common function in doxygen tasks.
 */
public abstract class AbstractDoxygenTask implements IDoxygenTask {

  /**
   * Property keys are numbered from 1 up to the count, so a count of 0 yields an empty list and a
   * missing count property fails in parseInt.
   */
  private List<String> getNodePathsFromJavaTask(JavaTask javaTask) {
    List<String> paths = new ArrayList<String>();
    int numOfPaths = Integer.parseInt(javaTask.getInjectedProperty("com.ralnoro.solutions.risk.irm.doxygen.num.node.source"));
    for (int index = 1; index <= numOfPaths; index ++) {
      paths.add(javaTask.getInjectedProperty("com.ralnoro.solutions.risk.irm.doxygen.node.source.path." + index));
    }
    return paths;
  }

  /**
   * Scan the files under doxygen path to check whether they are
   * exhibiting unexpected large size.
   * If found, throw a RuntimeException with detailed message.
   * @param javaTask
   * @param logger
   */
  protected void scanNodeFileSize(JavaTask javaTask, Logger logger) {
    // find out the node file size threshold
    String sizeLimitInMB = javaTask.getInjectedProperty("com.ralnoro.solutions.risk.irm.doxygen.node.source.size.limit.in.mb");
    // 1048576 bytes per MB, so a limit of 5 gives 5242880 bytes; an int holds this only up to a
    // limit of 2047.
    int sizeLimitInByte = 1048576 * Integer.parseInt(sizeLimitInMB);
    List<String> paths = getNodePathsFromJavaTask(javaTask);
    List<String> oversizedNodePaths = new ArrayList<String>();
    try {
      // go through files to find oversized ones
      for (String path : paths) {
        // Each configured path is scanned separately, so a path that is not a directory adds
        // nothing.
        findOversizedFile(sizeLimitInByte, new File(path), oversizedNodePaths);
      }
    } catch (IOException e) {
      // Only the message is kept, so the stack trace of the IOException is lost.
      throw new RuntimeException(e.getMessage());
    }
    // Every oversized file is collected before failing, so one error lists them all.
    if (0 != oversizedNodePaths.size()) {
      // found oversized node file
      String msg = "Found nodes file above size limit " + sizeLimitInMB + "MB: {" +
          getStringFromList(oversizedNodePaths) + "}.";
      logger.error(msg);
      throw new RuntimeException(msg);
    }
    logger.info("No oversized nodes file are found.");
  }

  /**
   * Join the paths into a comma separated string.
   * @param oversizedNodePaths
   * @return
   */
  private String getStringFromList(List<String> oversizedNodePaths) {
    StringBuffer buff = new StringBuffer();
    boolean isFirst = true;
    for (String path : oversizedNodePaths) {
      if (isFirst) {
        isFirst = false;
      } else {
        buff.append(", ");
      }
      buff.append(path);
    }
    return buff.toString();
  }

  /**
   * Recursively locate the oversized file (source node file) starting from
   * the parameter folder.
   *
   * @param sizeLimitInByte Size limit
   * @param dir Folder to start scanning
   * @param oversizedNodePath List for oversized file caller to collect
   * @throws IOException
   */
  private void findOversizedFile(int sizeLimitInByte, File dir, List<String> oversizedNodePath) throws IOException {
    // A plain file passed as the start path is not checked itself; only files inside directories
    // are.
    if (dir.isDirectory()) {
      // Subdirectories are searched first, so deeper oversized files appear in the list before
      // those of the current folder.
      for (File subFile : dir.listFiles()) {
        if (subFile.isDirectory()) {
          findOversizedFile(sizeLimitInByte, subFile, oversizedNodePath);
        }
      }
      for (File nodeFile : dir.listFiles(new NodeFileFilter())) {
        // A file exactly at the limit counts as oversized.
        if (nodeFile.length() >= sizeLimitInByte) {
          // Canonical paths let the error message point at the real file even when the configured
          // path is relative or holds links.
          oversizedNodePath.add(nodeFile.getCanonicalPath());
        }
      }
    }
  }

  /**
   * Blocks the calling thread until the Doxygen process exits and turns any non-zero exit into a
   * RuntimeException.
   */
  protected void launchDoxygenJavaTaskInBlocking(String doxygenPath, String configFilePath, String logFilePath, Logger logger) {
    logger.info("Staring Doxygen process " + doxygenPath + " for config file " + configFilePath);
    try {
      Process p = Runtime.getRuntime().exec(new String[] { doxygenPath, configFilePath });
      // The process output streams are never read, so the wait relies on Doxygen writing its
      // output to its own log file.
      int errorCode = p.waitFor();
      if (0 != errorCode) {
        // Exit code 2 is reported as a separate message from every other non-zero code.
        if (2 == errorCode) {
          throw new RuntimeException("Doxygen exit with fatal error in Flex internal token scanning.");
        }
        throw new RuntimeException("Doxygen exit with fatal error. Check Doxygen log file in : " + logFilePath);
      }
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      // The exception from the branches above is logged and then wrapped again here.
      throw new RuntimeException(e);
    } finally {
      logger.info("Finished Doxygen process " + doxygenPath + " for config file " + configFilePath);
    }
  }
}
