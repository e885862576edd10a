/*
 * Writes the rows that failed during a batch action into per-kind error files obtained from a
 * BatchOutputFileBroker. Callers set the current tokens, line number and header type, choose a
 * writer index, then call writeError or logErrorAndOutputData. On the first write for an index,
 * writeError opens that writer. On the first row of each header type, it writes the matching CSV
 * header. Diagram output goes through a plain BufferedWriter and writes only the first token. All
 * other kinds go through a CSVWriter. closeOutputWriter closes by its own case values and clears
 * the current writer, index and header type.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.util;

import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchElementAttributeOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.cell.BatchCellOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.cellformat.BatchCellFormatFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchElementOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOutputFileException;
import com.ralnoro.solutions.spm.core.persistence.batch.link.BatchLinkOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.project.BatchProjectFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.range.BatchRangeOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.BatchElementTypeOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef.BatchAttributeDefOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr.BatchMetricAttributeOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.template.BatchTemplateOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.values.BatchValuesOutput;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.BufferedWriter;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

import org.apache.log4j.Logger;

public class BatchOperationsErrorBroker {

	/**
	 * Sentinel length: when currentTokenLength holds it, writeError writes the whole token array.
	 */
	public static final int TOK_LEN_UNDEF = -1;
	
	private static Logger logger = Logger.getLogger(BatchOperationsErrorBroker.class.getName());  

	/**
	 * Set only by writer index 7. While true, writeError emits plain text instead of CSV rows.
	 */
	private boolean isDiagramWriter;
	/**
	 * Gates CSV output in writeError. It becomes true when a writer is opened and false on index
	 * 24 or on close.
	 */
	private boolean isErrorsFile;
	private BatchOutputFileBroker errorsFileoutputBroker;
	private CSVWriter currentWriter;
	private BufferedWriter diagramWriter;
	/**
	 * Number of tokens written per row. setTok resets it to the array length, and
	 * setCurrentTokenLength can lower it to write fewer columns.
	 */
	private int currentTokenLength;
	private int currentWriterIndex;
	/**
	 * Stays -1 until set. writeError indexes hasHeaderBeenWritten with it, so a header type must
	 * be set before writing.
	 */
	private int currentHeaderType;
	private String[] currentTokens;
	/**
	 * An action of 1 is passed as true to the header writers. An action of 2 makes
	 * closeOutputWriter return without closing or resetting anything.
	 */
	private int action;
	private int currentLineNumber;
	private Locale locale;
	/**
	 * One flag per writer index 0 to 10, marking that setOutputWriter has already run for that
	 * index.
	 */
	public boolean[]  isErrorFileReady;
	/**
	 * One flag per header type 0 to 27. A header type outside that range fails on the array
	 * access.
	 */
	public boolean[]  hasHeaderBeenWritten;
	private String encoding;
	
	
	/**
	 * Starts with no writer, index, header type or token length (all -1), line number 1, and every
	 * readiness and header flag false.
	 */
	public BatchOperationsErrorBroker(BatchOutputFileBroker outputBroker, int actionType, Locale locale, String encoding) {
		errorsFileoutputBroker = outputBroker;
		action = actionType;
		currentWriter = null;
		diagramWriter = null;
		currentHeaderType = -1;
		currentWriterIndex = -1;
		currentTokenLength = -1;
		currentLineNumber = 1;
		this.isErrorsFile = false;
		this.isDiagramWriter = false;
		this.locale  = locale;
		this.encoding= encoding;
		
		// Are any writers ready? (i.e. is outputfileBroker ready?)
		isErrorFileReady = new boolean[11];
		int i;
		for (i=0; i < 11; i++) {
			isErrorFileReady[i] = false;
		}
		
		// Have any header types been written?
		hasHeaderBeenWritten = new boolean[28];
		for (i=0; i < 28; i++) {
			hasHeaderBeenWritten[i] = false;
		}

	}
	
	public void setOutputFileIndex(int index){
		currentWriterIndex = index;
	}
	public int getCurrentLineNumber() {
		return currentLineNumber;
	}
	public void setCurrentLineNumber(int currentLineNumber) {
		this.currentLineNumber = currentLineNumber;
	}
	public String[] getTok() {
		return currentTokens;
	}
	public void setTok(String[] tok) {
		this.currentTokens = tok;
		// A null array leaves the previous tokens' length in place.
		if (tok != null) this.currentTokenLength = tok.length;
	}
	
	/**
	 * A change of header type clears the header flag for the new type, so its header is written
	 * again before its next row. For example, types 0, 3, 0 in turn write header 0 twice.
	 */
	public void setCurrentItems(String[] tok, int currentLineNumber, int headerType) {
		
		boolean resetHeaderFlag = false;
		if (headerType != this.currentHeaderType) {
			resetHeaderFlag = true;
		}
		this.setTok(tok);
		this.setCurrentLineNumber(currentLineNumber);
		this.setCurrentHeaderType(headerType);
		
		if (resetHeaderFlag) {
			// The setter above has already run, so this clears the flag for the new type, not the
			// old one.
			this.hasHeaderBeenWritten[this.currentHeaderType] = false;
		}
										 	
	}
	public void setCurrentTokenAndLineNumber(String[] tok, int currentLineNumber) {
		setTok(tok);
		setCurrentLineNumber(currentLineNumber);
	}

	/**
	 * Logs the message and writes the row it is about to the errors file; a failure to write is
	 * logged too.
	 */
	public void logErrorAndOutputData(org.apache.log4j.Logger logger, String[] tok, String message) {
		logErrorAndOutputData(logger, tok, message, null);
	}

	/**
	 * The message is logged with a stack trace only when an exception is given. A failure to write
	 * the row is logged here and not rethrown.
	 */
	public void logErrorAndOutputData(org.apache.log4j.Logger logger, String[] tok, String message, Exception e) {
		if (e != null) {
			logger.error(message, e);
		} else {
			logger.error(message);
		}
		setTok(tok);
		try {
			writeError();
		} catch (Exception we) {
			logger.error(we);
		}
	}

	public int getCurrentTokenLength() {
		return currentTokenLength;
	}
	/**
	 * Lets a caller write only the first N tokens of the current row. The next setTok with a
	 * non-null array undoes this.
	 */
	public void setCurrentTokenLength(int currentTokenLength) {
		this.currentTokenLength = currentTokenLength;
	}
	public int getCurrentHeaderType() {
		return currentHeaderType;
	}
	public void setCurrentHeaderType(int currentHeaderType) {
		this.currentHeaderType = currentHeaderType;
	}
	
	/**
	 * Maps an index to one broker writer. Index 7 sets the diagram writer, 24 only clears
	 * isErrorsFile, and any other index changes nothing but the stored index.
	 */
	public void setOutputWriter(int writerIndex, String encoding) throws UnsupportedEncodingException, BatchOutputFileException {
		currentWriterIndex = writerIndex;
		switch (writerIndex) {
			 case 0: {
				 currentWriter = errorsFileoutputBroker.getScorecardWriter(encoding);
				 this.isErrorsFile = true;
				 break;
			 }
			 case 1: {
				 currentWriter = errorsFileoutputBroker.getElementWriter(encoding);
				 this.isErrorsFile = true;
				 break;
			 }
			 case 2: {
				 currentWriter = errorsFileoutputBroker.getAttributeWriter(encoding);
				 this.isErrorsFile = true;
				 break;
			 }
			 case 3: {
				 currentWriter = errorsFileoutputBroker.getCellWriter(encoding); 
				 this.isErrorsFile = true;
				 break;
			 }
			 case 4: {
				 currentWriter = errorsFileoutputBroker.getRangeWriter(encoding);
				 this.isErrorsFile = true;
				 break;
			 }
			 
			 case 5: {
				 currentWriter = errorsFileoutputBroker.getProjectWriter(encoding);
				 this.isErrorsFile = true;
				 break;
			 }
			 
			 case 6: {
				 currentWriter = errorsFileoutputBroker.getCellFormatWriter(encoding);
				 this.isErrorsFile = true;
				 break;
			 }
			 case 7: {
				 diagramWriter = errorsFileoutputBroker.getDiagramWriter(encoding);
				 this.isDiagramWriter = true;
				 this.isErrorsFile = true;
				 break;
			 }
			 case 8: {
				 currentWriter = errorsFileoutputBroker.getSetupWriter(encoding);
				 this.isErrorsFile = true;
				 break;
			 }
			 case 9: {
				 currentWriter = errorsFileoutputBroker.getLinkWriter(encoding);
				 this.isErrorsFile = true;
				 break;
			 }
			 case 10: {
				 currentWriter = errorsFileoutputBroker.getValuesWriter(encoding);
				 this.isErrorsFile = true;
				 break;
			 }
			 case 24: {
				 this.isErrorsFile = false;
				 break;
			 }
			 
		}
		
	}

	/**
	 * An action of 2 skips all of this, including the reset at the end.
	 */
	public void closeOutputWriter(int writerIndex) throws BatchOutputFileException {
		if (action == 2) {
			return;  //not needed for export
		}
		
		// When no CSV writer is set, only an open diagram writer can be closed.
		if (currentWriter != null) {
			switch (writerIndex) {
				 case 0: {
					 errorsFileoutputBroker.closeScorecardFile();
					 this.isErrorsFile = false;
					 break;
				 }
				 case 1: {
					 errorsFileoutputBroker.closeElementFile();
					 this.isErrorsFile = false;
					 break;
				 }
				 case 2: {
					 errorsFileoutputBroker.closeAttributeFile();
					 this.isErrorsFile = false;
					 break;
				 }
				 case 3: {
					 errorsFileoutputBroker.closeCellFile();
					 this.isErrorsFile = false;
					 break;
				 }
				 case 4: {
					 errorsFileoutputBroker.closeSetupFile();
					 this.isErrorsFile = false;
					 break;
				 }
				 case 8: {
					 errorsFileoutputBroker.closeProjectFile();
					 this.isErrorsFile = false;
					 break;
				 }
				 case 10: {
					 errorsFileoutputBroker.closeRangeFile();
					 this.isErrorsFile = false;
					 break;
				 }
				 case 17: {
					 errorsFileoutputBroker.closeCellFormatFile();
					 this.isErrorsFile = false;
					 break;
				 }
				 case 22: {
					 // Closes the diagram file only if a diagram writer was actually opened.
					 if (this.isDiagramWriter && diagramWriter != null) {
						 errorsFileoutputBroker.closeDiagramFile();
						 this.isDiagramWriter = false;
						 this.isErrorsFile = false;
					 }
					 break;
				 }
				 case 23: {
					 errorsFileoutputBroker.closeValuesFile();
					 this.isErrorsFile = false;
					 break;
				 }
				 case 24: {
					 this.isErrorsFile = false;
					 break;
				 }
				 case 25: {
					 errorsFileoutputBroker.closeLinkFile();
					 this.isErrorsFile = false;
					 break;
				 }
			}
		}
		else {
			if (this.isDiagramWriter && diagramWriter != null) {
				errorsFileoutputBroker.closeDiagramFile();
				this.isDiagramWriter = false;
				this.isErrorsFile = false;
			}
		}

		// Clears the writers and sets index and header type back to -1. Both must be set again
		// before the next writeError.
		this.diagramWriter = null;
		this.currentWriter = null;
		currentWriterIndex = -1;
		currentHeaderType = -1;
	}

	public BatchOutputFileBroker getErrorsFileoutputBroker() {
		return errorsFileoutputBroker;
	}
	
	public void writeError() throws java.io.IOException {

		// The writer is opened lazily, once per index. A current index of -1 fails on this array
		// access.
		if (!isErrorFileReady[currentWriterIndex]) {
			try { setOutputWriter(currentWriterIndex, encoding); } catch (BatchOutputFileException e) { throw new java.io.IOException(e); }
			isErrorFileReady[currentWriterIndex] = true;
		}
		
		// Write header ONCE 
		if (!hasHeaderBeenWritten[currentHeaderType]) {
			// The header is written only when a CSV writer is set. An IOException passes through
			// unchanged, and any other exception is wrapped in one.
			try { writeErrorHeader(currentHeaderType, currentWriter); } catch (java.io.IOException e) { throw e; } catch (Exception e) { throw new java.io.IOException(e); }
		   	 hasHeaderBeenWritten[currentHeaderType] = true;
		}
		
		
		// Diagram output is written as plain text
		if (this.isDiagramWriter) {
			// Only the first token is written, and no line break is added here.
			diagramWriter.write(currentTokens[0]);
		}
		else if (this.isErrorsFile) { //cannot be diagram
			// Writes the first currentTokenLength tokens. For example, 10 tokens with a length of
			// 6 give a 6-column row.
			if (currentTokenLength!= TOK_LEN_UNDEF) {
				currentWriter.writeNext(currentTokens, currentTokenLength);
			}
			else {
				currentWriter.writeNext(currentTokens, currentTokens.length);
			}
			
		}
	}
	public Locale getLocale() {
		return locale;
	}
	public void setLocale(Locale locale) {
		this.locale = locale;
	}
	
	/**
	 * The action == 1 flag selects a header variant inside each writer. Header types without a
	 * case here, such as 7, 8 and 22, write no header.
	 */
	private void writeErrorHeader(int headerIndex, CSVWriter writer) throws Exception {
		if (writer != null) {
			switch (headerIndex) {
				case 0: {
					BatchScorecardFileIO.writeScorecardHeader(writer, (action == 1));
					break;
				}
				case 19: {
					BatchRangeOutput.writeHeader1(writer, (action == 1), false);
					break;
				}
				case 20: {
					BatchRangeOutput.writeHeader2(writer, false);
					break;
				}
				case 21: {
					BatchRangeOutput.writeHeader3(writer, false);
					break;
				}
				case 18: {
					BatchProjectFileIO.writeHeader2(writer, false);
					break;
				}
				case 9: {
					BatchProjectFileIO.writeHeader1(writer, (action == 1), false);
					break;
				}
				case 17: {
					BatchCellFormatFileIO.writeCellFormatHeader(writer, (action == 1));
					break;
				}
				case 3: {
					BatchCellOutput.writeCellHeader(writer, (action == 1));
					break;
				}
				case 4: {
					BatchTemplateOutput.writeTemplateHeader(writer, (action == 1), false);
					break;
				}
				case 5: {
					BatchElementTypeOutput.writeElementTypeHeader(writer, (action == 1), false);
					break;
				}
				case 15: {
					BatchAttributeDefOutput.writeAttrDefsHeader(writer, (action == 1), false);
					break;
				}
				case 16: {
					BatchTemplateOutput.writeTemplatePermissionsHeader(writer, false);
					break;
				}
				case 6: {
					BatchMetricAttributeOutput.writeMetricAttrHeader(writer, (action == 1), false);
					break;
				}
				 
				case 1: {
					BatchElementOutput.writeElementHeader(writer, (action == 1));
					break;
				}
				case 2: {
					BatchElementAttributeOutput.writeAttributeHeader(writer, (action == 1));
					break;
				}
				case 25: {
					BatchLinkOutput.writeHeader1(writer, (action == 1), false);
					break;
				}
				case 26: {
					BatchLinkOutput.writeHeader2(writer, false);
					break;
				}
				case 23: {
					BatchValuesOutput.writeValuesHeader(writer);
					break;
				}
			}
		}
	}

	
}
