/*
 * Runs an external bulk-load command as an operating-system process and, when asked to wait, polls
 * the process every half second, copying its standard output into a status buffer and its error
 * output into an errors buffer until it exits. didErrorsOccur can add the text of a reject file to
 * the same errors buffer. getInformation then returns the error text if either path recorded any,
 * and the status text otherwise. Buffers and the error flag live on the instance and are never
 * reset, so repeated calls accumulate into them.
 */
package com.ralnoro.solutions.profitability.common.core.dbimport;

import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

final class BulkInsertExecutant {
  public BulkInsertExecutant() {
  }

  /**
   * <pre>
   * Execute the generated bulkload string to the database.
   * 
   * @param	command a string representing a bulk load command
   * @throws ProfitabilityManagementException
   * </pre>
   */
  public int execute(StringBuilder command, String[] envArr, boolean wait)
      throws ProfitabilityManagementException {

    // Stays -1 when wait is false, since the exit code is then never collected.
    int value = -1;
    try {
      Runtime r = Runtime.getRuntime();
      // A null envArr lets the child inherit this process's environment.
      Process p = r.exec(command.toString(), envArr);
      if (wait) {
        value = doWaitFor(p);
      }
    } catch (IOException e) {
      log.error(e);
      throw new ProfitabilityManagementException(Resources.getString("Importer.BULK.LOAD.Failure.Reason.txt"),e);
    } catch (Exception e) {
      log.error(e);
      throw new ProfitabilityManagementException(Resources.getString("Importer.BULK.LOAD.Failure.Reason.txt"),e);
    }
    return value;
  }

  public StringBuilder getInformation() {
    // Error text takes priority over status text whenever any error was recorded.
    if (!ifErrorsPresent) {
      return (status);
    }
    else {
      return (errors);
    }
  }

  private int doWaitFor(Process p)
       throws ProfitabilityManagementException {
    int exitValue = -1;

    // Each header label is written once, just before the first byte read from its stream.
    boolean bAddInfoLabel = true;
    boolean bAddErrLabel = true;
    try {
      InputStream in = p.getInputStream();
      InputStream err = p.getErrorStream();
      boolean finished = false; 
      while (!finished) {
        try {
          // Reads only bytes already buffered, so the loop never blocks on a process still
          // writing.
          while (in.available() > 0) {
            if (bAddInfoLabel) {
              status.append(Resources.getString("BulkInsertExecutant.Information.txt") + 
                            System.getProperty("line.separator"));
              bAddInfoLabel = false;
            }
            // Each byte becomes one char by a plain cast, with no charset decoding.
            Character c = new Character((char) in.read());
            status.append(c);
          }
          while (err.available() > 0) {
            if (bAddErrLabel) {
              errors.append(Resources.getString("BulkInsertExecutant.Error.txt") +
                            System.getProperty("line.separator"));
              bAddErrLabel = false;
            }
            Character c = new Character((char) err.read());
            errors.append(c);
            ifErrorsPresent = true;
          }
          // exitValue throws IllegalThreadStateException while the process runs, which sends
          // control to the sleep; once it returns, the loop ends.
          exitValue = p.exitValue();
          finished = true;  
        }
        catch (IllegalThreadStateException e) {
          // process hasn't finished yet
          Thread.sleep(500);
        }
      }
    } catch (Exception e) {
      // An interrupted sleep also lands here and is wrapped.
      log.error("doWaitFor(): unexpected exception - " + e.getMessage());
      throw new ProfitabilityManagementException(Resources.getString("Importer.BULK.LOAD.Failure.Reason.txt"), e);
    }
    return exitValue;
  }

  /**
   * Copies the file's characters into the errors buffer except CR (13), LF (10) and NUL, so
   * "a\r\nb" adds "ab". The returned flag can already be true from an earlier wait, even if the
   * file is absent or empty.
   */
  public boolean didErrorsOccur(String badFile) {
    File file = new File(badFile);
    if (file.exists()) {
      FileInputStream stream = null;
      InputStreamReader in = null;
      try {
        stream = new FileInputStream(file);
        in = new InputStreamReader(stream);

        int c;
        // The reader uses the platform default charset.
        while ((c = in.read()) != -1) {
          if (c != 13 && c != 10 && c > 0) {
            char item = (char) c;
            errors.append(item);
            ifErrorsPresent = true;
          }
        }
      } catch (FileNotFoundException e) {
      } catch (UnsupportedEncodingException e) {
      } catch (IOException e) {
      } finally {
        if (in != null) {
          try {
            in.close();
          } catch (IOException e) {
          }
        }
        if (stream != null) {
          try {
            stream.close();
          } catch (IOException e) {
          }
        }
      }
    }
    return (ifErrorsPresent);
  }

  private StringBuilder status = new StringBuilder();
  private StringBuilder errors = new StringBuilder();
  private boolean ifErrorsPresent = false;
  private static final Log log = LogFactory.getLog(BulkInsertExecutant.class);
}
