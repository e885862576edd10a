package com.ralnoro.solutions.spm.core.persistence.batch.importer.util;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.domain.Importer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Provides utility support for the batch data processor for importing data
 * 
 */
public class BatchDataImporterLogUtil {

  private static Logger logger =
      Logger.getLogger(BatchDataImporterLogUtil.class.getName());

  /**
   * Read and format the current contents of import log (file) for the selected
   * Import. The Import details are written ahead of the log file contents.
   * 
   * @param importEntry - the details for the import to logged
   * @param fileName - the fully qualified log file name
   * @param dateFormat - the format for the dates to be displayed
   * @param cultureId - the culture Id for the name
   * @return the formatted message for the import log and details
   * @throws SPMException
   */
  public static String getImportLog(Importer importEntry, String fileName,
      String dateFormat, String cultureId) throws SPMException {
    Reader streamReader = null;
    StringBuilder sb = new StringBuilder(5000);
    try {
      // Format the details
      String lastrun = formatLastrun(importEntry.getLastRun(), dateFormat);
      String status = formatStatus(importEntry.getStatus());

      // Read and append the log file contents if the file exists
      File logFile = new File(fileName);
      // The header block is written only if the log file is present, so the details always come
      // before the file contents and never appear alone.
      if (logFile.exists()) {
        // Append the import information
        String line = RB.getString("bmf.imsg.import.log.main.header.txt");
        sb.append(line).append("\n");
        String configName = importEntry.getNameForCultureId(cultureId);
        line =
            BatchOperationsUtil.generateInfoMsg("bmf.imsg.import.log.header2.fmt.txt",
                configName);
        sb.append(line).append("\n");
        line =
            BatchOperationsUtil.generateInfoMsg("bmf.imsg.import.log.header3.fmt.txt",
                importEntry.getId());
        sb.append(line).append("\n");
        line =
            BatchOperationsUtil.generateInfoMsg("bmf.imsg.import.log.header4.fmt.txt",
                lastrun);
        sb.append(line).append("\n");
        line =
            BatchOperationsUtil.generateInfoMsg("bmf.imsg.import.log.header5.fmt.txt",
                status);
        sb.append(line).append("\n");
        line =
            BatchOperationsUtil.generateInfoMsg("bmf.imsg.import.log.header6.fmt.txt",
                importEntry.getSecurityOwnerId());
        sb.append(line).append("\n");

        // Read the log file and append the contents
        streamReader =
            new InputStreamReader(new FileInputStream(logFile),
                Charset.forName("UTF-8"));
        BufferedReader buffer = new BufferedReader(streamReader);
        line = buffer.readLine();
        while (line != null) {
          sb.append(line).append("\n");
          line = buffer.readLine();
        }
      }
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    } finally {
      // Closing the InputStreamReader also closes the wrapped BufferedReader source and
      // FileInputStream; a failure on close is swallowed so it cannot hide the result or an
      // earlier SPMException.
      try {
        if (streamReader != null) {
          streamReader.close();
        }
      } catch (Exception e) {
        // ignore
      }
    }
    // When the log file does not exist the result is an empty string, not the header lines,
    // because the header is only built inside the exists check.
    return sb.toString();
  }

  /**
   * Returns the fully qualified log file name based on the data import Id value
   * 
   * @param importId - the import Id value
   * @param sb - buffer for building the file name
   * @param outputFolder - the output folder used for holding log files
   * @return the fully qualified log file name
   * @throws SPMException
   */
  public static String getImportLogFileName(String importId, StringBuilder sb,
      String outputFolder) throws SPMException {
    // The caller's buffer is cleared first so it can be reused across calls without carrying over
    // a previous name.
    sb.setLength(0);
    // No separator is inserted, so outputFolder must already end with a path separator or the id
    // is joined onto the folder name.
    sb.append(outputFolder);
    sb.append(importId);
    sb.append(RB.getString("bmf.file.suffix.log.txt"));
    sb.append(RB.getString("bmf.file.filetype.txt.txt"));
    return sb.toString();
  }

  /**
   * Encapsulates the formatting logic for the log file last run value
   * 
   * @param lastRunTimeStamp
   * @param dateFormat
   * @return the formatted last run String value
   * @throws SPMException
   */
  private static String formatLastrun(Timestamp lastRunTimeStamp,
      String dateFormat) throws SPMException {
    try {
      // Format the last run date/time
      String lastRunString = null;
      // A null last run, meaning the import never ran, shows the localized "unknown" text instead
      // of a date.
      if (lastRunTimeStamp != null) {
        // A new SimpleDateFormat per call, since the class is not thread-safe and this method is
        // static; an invalid pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date lastrunDate = new Date(lastRunTimeStamp.getTime());
        lastRunString = sdf.format(lastrunDate);
      } else {
        lastRunString = RB.getString("bmf.imsg.import.log.unknown.txt");
      }
      return lastRunString;
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

  /**
   * Encapsulates the formatting logic for the log file status
   * 
   * @param status
   * @return the formatted status string
   */
  private static String formatStatus(int status) {
    String statusString;
    // Status codes 0, 1 and 2 map to success, errors and in progress; any other value shows as
    // unknown rather than failing.
    switch (status) {
      case 0:
        statusString = RB.getString("bmf.job.status.success.txt");
        break;

      case 1:
        statusString = RB.getString("bmf.job.status.errors.txt");
        break;

      case 2:
        statusString = RB.getString("bmf.job.status.in.progress.txt");
        break;

      default:
        statusString = RB.getString("bmf.imsg.import.log.unknown.txt");
        break;
    }
    return statusString;
  }

}
