/*
 * Pulls log lines from a language service in batches of up to 100 and appends their text to one
 * string. It records each line's number under a LineTypes category, and raises the status to
 * SASERRORS when an error-category line appears. It is used once for a synchronous run, and
 * repeatedly by the listener for partial and final reads.
 */
package com.ralnoro.solutions.hcm.core.sasexecution;

import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.List;

class LogReaderHelper  {
	
	private static LoggerInterface logger = HcmCoreUtil.getLogger(LogReaderHelper.class.getName());
	
	/**
	 * With readCompleteLog false, only one batch is fetched; with true, batches are fetched until
	 * an empty one comes back.
	 */
	ExecutionStatus readLog(ILanguageService languageService, boolean readCompleteLog) {
		StringBuffer builder = new StringBuffer();
		ExecutionStatus status = new ExecutionStatus();
		
		// Starts at NOSASERRORS; only an error-category line or a read failure changes it.
		status.setStatus(SASCodeSubmissionOperation.NOSASERRORS);
		
		List<Integer> linesOfAType = null;
		int numberOfLinesRead = 0;
		
		logger.debug("Reading logs");
		
		try {
			
			String[] logLines = null;
			do {
				LineTypeSeqHolder lineType = new LineTypeSeqHolder();
				StringSeqHolder textHolder = new StringSeqHolder();
				
				languageService.FlushLogLines(100, new CarriageControlSeqHolder(), lineType, textHolder);
					
				logLines = textHolder.value;
				
				// Line numbers are 1-based across all batches of this call: in the second batch of
				// 100, i = 0 gives 100 + 0 + 1 = 101. Codes not listed in the switch keep their
				// text but get no index entry.
				for (int i=0; i < logLines.length; i++) {
					int lineTypeValue = lineType.value[i].value();
					switch (lineTypeValue) {
						case 0:
							linesOfAType = status.getLinesOfType(LineTypes.LineTypeNormal);
							linesOfAType.add(numberOfLinesRead + i + 1);
							break;
						case 2:
							linesOfAType = status.getLinesOfType(LineTypes.LineTypeSource);
							linesOfAType.add(numberOfLinesRead + i + 1);
							break;
						case 3:
							linesOfAType = status.getLinesOfType(LineTypes.LineTypeTitle);
							linesOfAType.add(numberOfLinesRead + i + 1);
							break;
						case 6:
							status.setStatus(SASCodeSubmissionOperation.SASERRORS);
							linesOfAType = status.getLinesOfType(LineTypes.LineTypeError);
							linesOfAType.add(numberOfLinesRead + i + 1);
							break;
						case 7:
							linesOfAType = status.getLinesOfType(LineTypes.LineTypeWarning);
							linesOfAType.add(numberOfLinesRead + i + 1);
							break;
						case 8:
							linesOfAType = status.getLinesOfType(LineTypes.LineTypeNote);
							linesOfAType.add(numberOfLinesRead + i + 1);
							break;
						default:
							break;							
					}
					builder.append(logLines[i]);
					builder.append(System.getProperty("line.separator"));
				}
				numberOfLinesRead += logLines.length;
		
			} while (logLines.length > 0 && readCompleteLog);
		} catch (GenericError e) {
			// A failure keeps the lines gathered so far and returns them with status
			// ERRORREADINGLOGS.
			status.setStatus(SASCodeSubmissionOperation.ERRORREADINGLOGS);	
			logger.error("LogReaderHelper.readLog - Error reading logs", e);
			
		}
		logger.debug("No of lines read = " + numberOfLinesRead);
		status.setLogs(builder.toString());
		status.setNumberOfLinesRead(numberOfLinesRead);
		return status;
	}
}
