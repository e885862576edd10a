package com.ralnoro.solutions.spm.core.persistence.batch.util;

import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOutputFileException;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * A helper class that obtains BufferedWriter and CSVWriter instances for errors file processing
 * and contains the methods to write and close those objects
 * 
 */
public class BatchOperationsErrorBroker {
	
	// Error token initialization for undefined token length
	public static final int TOK_LEN_UNDEF = -1;
	
	private static Logger logger = Logger.getLogger(BatchOperationsErrorBroker.class.getName());
	
	/**
	 * Broker that supplies and closes the BufferedWriter or CSVWriter instances
	 */
	private BatchOutputFileBroker errorsFileoutputBroker;
	
	/**
	 * True only while the diagram writer (index 22) is active; writeError then writes raw text
	 * instead of CSV rows.
	 */
	private boolean isDiagramWriter;

	/**
	 * Flag to indicate whether or not an errors file is being written
	 */
	private boolean isErrorsFile;
	
	private CSVWriter currentWriter;
	
	private BufferedWriter diagramWriter;
	
	private int currentTokenLength;
	
	private String[] currentTokens;
	
	/** The batch action type. */
	private int action;

	/**
	 * Identifies the Line Number of the current row (Excel)/ record (csv) being read
	 */
	private int currentLineNumber;
	
	private Locale locale;
	
	/**
	 * Constructs a BatchOperationsErrorBroker with default properties.
	 */
	public BatchOperationsErrorBroker(BatchOutputFileBroker ob, int actionType, Locale l) {
		super();
		this.errorsFileoutputBroker = ob;
		this.action = actionType;
		this.currentWriter = null;
		this.diagramWriter = null;
		// TOK_LEN_UNDEF makes writeError fall back to the full token array length.
		this.currentTokenLength = TOK_LEN_UNDEF;
		this.currentLineNumber = 1;
		this.isErrorsFile = false;
		this.isDiagramWriter = false;
		this.locale = l;
	}
	
	/**
	 * @return the currentLineNumber
	 */
	public int getCurrentLineNumber() {
		return currentLineNumber;
	}

	/**
	 * @param currentLineNumber the currentLineNumber to set
	 */
	public void setCurrentLineNumber(int currentLineNumber) {
		this.currentLineNumber = currentLineNumber;
	}

	public String[] getTok() {
		return currentTokens;
	}

	public void setTok(String[] tok) {
		this.currentTokens = tok;
		// A null array leaves the previous length in place, so a later writeError can use a stale
		// length against new tokens.
		if (tok != null) {
			currentTokenLength = tok.length;
		}		
	}
	
	public void setCurrentTokenAndLineNumber(String[] tok, int currentLineNumber) {
		setTok(tok);
		setCurrentLineNumber(currentLineNumber);
	}

	/**
	 * @return the currentTokenLength
	 */
	public int getCurrentTokenLength() {
		return currentTokenLength;
	}


	/**
	 * @param currentTokenLength the currentTokenLength to set
	 */
	public void setCurrentTokenLength(int currentTokenLength) {
		this.currentTokenLength = currentTokenLength;
	}


	/**
	 * Sets up the appropriate writer for errors file processing
	 * 
	 * @param writerIndex, index
	 * @param encoding, the encoding of the writer
	 * @throws UnsupportedEncodingException, BatchOutputFileException
	 */
	public void setOutputWriter(int writerIndex, String encoding) throws UnsupportedEncodingException, BatchOutputFileException {
		switch (writerIndex) {
		case 0:
			// Writer indexes select one broker file each; only one CSV writer is held, so opening
			// another index replaces the current reference without closing it.
			currentWriter = errorsFileoutputBroker.getScorecardWriter(encoding);
			isErrorsFile = true;
			break;						
		case 1:
			currentWriter = errorsFileoutputBroker.getElementWriter(encoding);
			isErrorsFile = true;

			break;
			
		case 2:	
			currentWriter = errorsFileoutputBroker.getAttributeWriter(encoding);
			isErrorsFile = true;
			break;

		case 3:
			currentWriter = errorsFileoutputBroker.getCellWriter(encoding);
			isErrorsFile = true;
			break;

		case 4:
			currentWriter = errorsFileoutputBroker.getSetupWriter(encoding);
			isErrorsFile = true;
			break;

		case 8:
			currentWriter = errorsFileoutputBroker.getProjectWriter(encoding);
			isErrorsFile = true;
			break;

		case 10:
			currentWriter = errorsFileoutputBroker.getRangeWriter(encoding);
			isErrorsFile = true;
			break;

		case 17:
			currentWriter = errorsFileoutputBroker.getCellFormatWriter(encoding);
			isErrorsFile = true;
			break;

		case 22:
			diagramWriter = errorsFileoutputBroker.getDiagramWriter(encoding); 
			isDiagramWriter = true;
			isErrorsFile = true;
			break;

		case 23:
			currentWriter = errorsFileoutputBroker.getValuesWriter(encoding);
			isErrorsFile = true;
			break;
			
		case 24:
			// Index 24 opens no writer and turns error output off, so writeError does nothing.
			isErrorsFile = false;
			break;

		case 25:
			currentWriter = errorsFileoutputBroker.getLinkWriter(encoding);
			isErrorsFile = true;
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Closes the appropriate writer (based on the writer index) for errors file processing
	 * and nullifies the corresponding writer instance
	 * 
	 * @param writerIndex - the index of the writer to close
	 * @throws BatchOutputFileException
	 * 
	 */
	public void closeOutputWriter(int writerIndex) throws BatchOutputFileException {
		// For action type 2 nothing is closed and the writer references are kept as they are.
		if (action == 2) {
			return;  // nothing to close for this action type
		}
		// When no CSV writer is open, only the diagram writer can need closing, which the else
		// branch handles.
		if (currentWriter != null) {
			switch (writerIndex) {
			case 0:
				errorsFileoutputBroker.closeScorecardFile();
				isErrorsFile = false;
				break;

			case 1:
				errorsFileoutputBroker.closeElementFile();
				isErrorsFile = false;
				break;

			case 2:	
				errorsFileoutputBroker.closeAttributeFile();
				isErrorsFile = false;
				break;

			case 3:
				errorsFileoutputBroker.closeCellFile();
				isErrorsFile = false;
				break;

			case 4:
				errorsFileoutputBroker.closeSetupFile();
				isErrorsFile = false;
				break;

			case 8:
				errorsFileoutputBroker.closeProjectFile();
				isErrorsFile = false;
				break;

			case 17:
				errorsFileoutputBroker.closeCellFormatFile();
				isErrorsFile = false;
				break;

			case 10:
				errorsFileoutputBroker.closeRangeFile();
				isErrorsFile = false;
				break;
				
			case 24:
				isErrorsFile = false;
				break;

			case 23:
				errorsFileoutputBroker.closeValuesFile();
				isErrorsFile = false;
				break;

			case 22:
				// The diagram file is closed only if it was actually opened, since index 22 never
				// sets currentWriter.
				if (isDiagramWriter && diagramWriter != null) {
					errorsFileoutputBroker.closeDiagramFile();
					isDiagramWriter = false;
					isErrorsFile = false;
				}
				break;

			case 25:
				errorsFileoutputBroker.closeLinkFile();
				isErrorsFile = false;
				break;
				
			default:
				break;
			}
		} else {
			if (isDiagramWriter && diagramWriter != null) {
				errorsFileoutputBroker.closeDiagramFile();
				isDiagramWriter = false;
				isErrorsFile = false;
			}
		}
		// Both references are cleared even for unmatched indexes, so the broker's file may stay
		// open while this object forgets it.
		diagramWriter = null;
		currentWriter = null;
	}

	public BatchOutputFileBroker getErrorsFileoutputBroker() {
		return errorsFileoutputBroker;
	}
	
	public void writeError() throws IOException {
		// The diagram writer takes only the first token as a preformatted line; other tokens are
		// ignored.
		if (isDiagramWriter) {
			diagramWriter.write(currentTokens[0]);
		} else if (isErrorsFile) {
			// An explicit length lets callers write fewer columns than the array holds.
			if (currentTokenLength != TOK_LEN_UNDEF) { 
				currentWriter.writeNext(currentTokens, currentTokenLength);
			} else {
				currentWriter.writeNext(currentTokens, currentTokens.length);
			}
		}
		
	}

	/**
	 * @return the locale
	 */
	public Locale getLocale() {
		return locale;
	}

	/**
	 * @param locale the locale to set
	 */
	public void setLocale(Locale locale) {
		this.locale = locale;
	}

}
