package com.ralnoro.solutions.spm.core.persistence.batch;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchExportFileIO
    extends BatchOperationsFileIO {
	private static Logger logger =
		Logger.getLogger(BatchExportFileIO.class.getName());
	private static final String IMSG_FILENAME_CONVERT = "bmf.imsg.filename.convert.fmt";
	private static final String EMSG_UNEXPECTED = "bmf.emsg.unexpected.txt";
	private static final String EMSG_RESULTS_FILE = "bmf.emsg.output.exported.file.close.txt";	
	private static final String DOUBLE_QUOTE = "\"";
	private static final String SINGLE_QUOTE = "'";	
	
	/**
	 * @param inString The string to be cleaned for filename appropriateness.
	 * @param invalidCharacterList.
	 * @return String The cleaned string.
	 */
	public static String cleanFilename(String inString, String[] invalidCharacterList) {
		// Each character is compared as a one-character string; surrogate pairs are treated as two
		// characters.
		int len = inString.length();
		StringBuffer sb = new StringBuffer(len);
		
		for (int i=0;i<len;i++) {
			String s = inString.substring(i, i+1);    
			boolean found = false;
			// Quote characters are replaced only inside this loop, so with an empty
			// invalidCharacterList no quotes are replaced.
			for (int j=0;j<invalidCharacterList.length && ! found;j++) {
				if (s.equals(invalidCharacterList[j])) {
					found = true;              
				} else if (s.equals(DOUBLE_QUOTE)) {
					found = true;
				} else if (s.equals(SINGLE_QUOTE)) {
					found = true;
				}
			}
			if (found) {
				// Replacement keeps the length: "a'b" becomes "a_b".
				sb.append("_");
			} else {
				sb.append(s);
			}
		}
		String outputString = sb.toString();
		if(logger.isDebugEnabled()){
			logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_FILENAME_CONVERT, inString, outputString));
		}
		return outputString;
	}
	
	
	/**
	 * @param projectName The name of the project.
	 * @param outputFolder The name of the folder where the output is to be written.
	 * @param tableMap The data naturally organized in a grid that must be written to the data output.
	 * @param nameVar The friendly name of the read-only "name" column in the output.
	 * @param scorecardVar The friendly name of the read-only "Scorecard" column in the output.
	 *
	 * Writes out the contents of tableMap into a CSV file.  Will make the directory if not there.
	 */
	public static void createExportedScorecardDataFile(String projectName, String outputFolder, HashMap tableMap, String nameVar, String scorecardVar)
	     throws SPMException {
		File tmpFile = new File(outputFolder);
		// The mkdirs result is ignored; a missing folder shows up later as a FileWriter failure.
		tmpFile.mkdirs();
		StringBuffer sb = new StringBuffer(256);
		// The file name must match the one built in destroyExportedScorecardDataFile, or that file
		// will not be deleted.
		sb.append(outputFolder).append("/").append(projectName).append("_Exported").append(".csv");
		String fileName = sb.toString();
		createExportedResultsFile(new File(fileName), tableMap, nameVar, scorecardVar);		
	}
	  
	  
	 /**
	 * @param projectName
	 * @param outputFolder
	 *
	 * Deletes the exported file and removes the directory
	 */
	 public static void destroyExportedScorecardDataFile(String projectName, String outputFolder) {
		 StringBuffer sb = new StringBuffer(256);
		 sb.append(outputFolder).append("/").append(projectName).append("_Exported").append(".csv");
		 String fileName = sb.toString();
		 File tmpFile = new File(fileName);
		 tmpFile.delete();
		 File tmpDir = new File(outputFolder);
		 // Only removes the folder if it is empty; the delete results are ignored.
		 tmpDir.delete();
	} 
	 
	/**
	 * @param resultsFile The name of the file to which the table in tableMap will be written.
	 * @param tableMap The data to be written out to a file.
	 * @param nameVar The friendly name of the read-only "name" column in the output.
	 * @param scorecardVar The friendly name of the read-only "Scorecard" column in the output.
	 *
	 * writes the exported data to disk
	 * uses tableMap to build a buffer and write it out to disk
	 */
	 private static void createExportedResultsFile(File resultsFile, HashMap tableMap, String nameVar, String scorecardVar)
	     throws SPMException {
		FileWriter fw = null;
		try {
			if (logger.isDebugEnabled()) logger.debug("in createExportedResultsFile().");
			fw = new FileWriter(resultsFile);
			StringBuffer sb = new StringBuffer(255);
			
			// put out header
			List tmpList = (List) tableMap.get("BatchOperationsBrokerHeader");
			// Without a header entry an empty file is written.
			if(tmpList != null){
				Iterator headerIter = tmpList.iterator();
				sb.append(scorecardVar);
				sb.append(",");
				sb.append(nameVar);
				while (headerIter.hasNext()) {
					sb.append(",");
					sb.append((String)headerIter.next());
				}
				sb.append("\n");
				if (logger.isDebugEnabled()) logger.debug("going to put header out to file: "+sb.toString());
				fw.write(sb.toString());
				
				// out rest
				Iterator elementIter = tableMap.keySet().iterator();
				while (elementIter.hasNext()) {
					sb = new StringBuffer(600);
					String elementName = (String)elementIter.next();
					if (logger.isDebugEnabled()) logger.debug("elementName: "+elementName);
					// Keys look like "scorecard:_:name:_:..."; the first two parts become the
					// first two columns, and a key without a separator fills one column.
					int p = elementName.indexOf(":_:");
					if (logger.isDebugEnabled()) logger.debug("p: "+p);
					if (p >= 0) {
						sb.append(csvValue(elementName.substring(0, p)));
						sb.append(",");
						String tmpEName = elementName.substring(p+3);
						p = tmpEName.indexOf(":_:");
						if (p >= 0) {
							tmpEName = tmpEName.substring(0, p);
						}
						sb.append(csvValue(tmpEName));
					} else {
						sb.append(csvValue(elementName));
					}
					// The header key is also a map key, so it must be skipped here or it would be
					// written twice.
					if (! "BatchOperationsBrokerHeader".equals(elementName)) {
						if (logger.isDebugEnabled()) logger.debug("building row: "+elementName);
						Iterator cellVals = ((List)tableMap.get(elementName)).iterator();
						while (cellVals.hasNext()) {
							String cellVal = (String)cellVals.next();
							sb.append(",");
							sb.append(csvValue(cellVal));
						}
						sb.append("\n");
						if (logger.isDebugEnabled()) logger.debug("going to put row out to file: "+sb.toString());
						fw.write(sb.toString());
					}
				}
			}
		} catch(Exception e) {
			logger.error(RB.getString(EMSG_UNEXPECTED), e);
			throw new SPMException(e);
		} finally {
			// Closing in finally ensures the file handle is released on failure too; close errors
			// are only logged.
			closeWriter(fw, EMSG_RESULTS_FILE);
		}
	}

	/**
	 * Quotes a CSV value when it contains a comma, quote or line break.
	 */
	private static String csvValue(String value) {
		if (value == null || (value.indexOf(',') < 0 && value.indexOf('"') < 0
				&& value.indexOf('\n') < 0 && value.indexOf('\r') < 0)) {
			return value;
		}
		return DOUBLE_QUOTE + value.replace(DOUBLE_QUOTE, "\"\"") + DOUBLE_QUOTE;
	}
	  
	/**
	 * @param fw
	 * @param emsg
	 *
	 * Flushes and closes the writer.  This is used to close
	 * the exported results file.
	 */
	private static void closeWriter(FileWriter fw, String emsg) {
		try {
			if (fw != null) {
				// Flushing first ensures buffered rows reach the file before it is closed.
				fw.flush(); 
	            fw.close();
			}
		} catch(Exception e) {
			logger.error(RB.getString(emsg), e);
		}
	}
}
