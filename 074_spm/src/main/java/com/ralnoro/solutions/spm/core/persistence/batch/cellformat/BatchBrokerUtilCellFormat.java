package com.ralnoro.solutions.spm.core.persistence.batch.cellformat;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellFormatBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchFormatBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTextStyleBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cellformat.v54.BatchCellFormatFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchCacheManager;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchFormatUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.CSVReader;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * This is a utility class to consolidate handling of SPMCellFormat operations.
 */
public class BatchBrokerUtilCellFormat {

	/**
	 * log for messages and errors
	 */
	private static Logger logger = Logger.getLogger(BatchBrokerUtilCellFormat.class.getName());

	/**
	 * Index into a data item to access opcode & modifier
	 */
	public static final int DFILE_POS_OPCODE_MOD = 0;
	
	/**
	 * Main dispatcher to initiate processing of data items for the object type.
	 * 
	 * @param operation Operation code
	 * @param dataFile Data file
	 * @param owner Owner id
	 * @param dataBean Data bean
	 * @param operationsBroker Operations Broker object
	 * @param errorBroker error broker
	 */
	public static void processCellFormats(int operation, File dataFile, String owner, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws SPMException {
		boolean debug = logger.isDebugEnabled();
		// Only operation codes 4 and 1 do anything here; any other code returns without reading
		// the file.
		if (operation == 4) {
			readloopCellFormatCreate(debug, dataFile, dataBean, operationsBroker, errorBroker);
			// Cleanup runs only when the read loop returns normally; if it throws, the cell format
			// list is left set on the data bean.
			cleanupCreate(dataBean);
		} else if (operation == 1) {
			readloopCellFormatModify(debug, dataFile, dataBean, operationsBroker, errorBroker);
			cleanupModify(dataBean);
		}
	}
	
	//
	// ------------- Private Modify Methods --------------------------
	//

	/**
	 * Read all data entries for modify and update the repository.
	 * 
	 * @param debug True if debug messaging
	 * @param dataFile Data file
	 * @param dataBean Data bean
	 * @param operationsBroker Operations Broker object
	 * @param errorBroker error broker
	 */
	private static void readloopCellFormatModify(boolean debug, File dataFile, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws SPMException {
		CSVReader csvReader = null;
		// Starts at 2 because the first line of the file is the column header, so the line numbers
		// in messages match the file.
		int lineNumber = 2;
		String inputFile		= null;
		// A fresh list is set for every run, and the cleanup methods set it back to null
		// afterwards.
		dataBean.setCellFormatData(new ArrayList());
		BatchCacheBean cacheBean = dataBean.getCacheBean();
		String templateId 		= dataBean.getTemplateArg().getTemplate().getId();
		String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();

		if (debug) {
			inputFile = RB.getString("bmf.object.input.file.cellformat.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
		}
		try {
			// Sets the output file index on the error broker before any row is read, so row errors
			// are written with it.
			errorBroker.setOutputFileIndex(6);
			String[] currencyCodes = BatchFormatUtil.getCurrencyCodes(dataBean.getLocale());
			//
			// Clear the cache before reading the file
			//
			BatchCacheManager.clearCache(dataBean.getCacheBean());

			csvReader = new CSVReader (new FileInputStream(dataFile), dataBean.getInputEncoding());
			// The header row is read and discarded; an empty file gives a null token array and the
			// loop body never runs.
			String[] tok = csvReader.readNext();	// Skip first line of column descriptions
			tok = csvReader.readNext();
			
            while (tok != null) {
            	if (debug) {
            		logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt", inputFile, Integer.toString(lineNumber)));
            		logger.debug(BatchTokenUtil.dumpTokens(tok));
            	}
        		try {
        			// Registers the current tokens and line number with the error broker so a row
        			// error can be written against this line.
        			errorBroker.setCurrentItems(tok, lineNumber, 17);

        			processCellFormatModify(debug, tok, currencyCodes, cacheBean, dataBean, templateId, cultureId, operationsBroker, errorBroker);
        		} catch (BatchIgnoreExceptionException bie) {
        			errorBroker.writeError();
					BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
					logger.debug(bie.getMessage());
        		}
 				tok = csvReader.readNext();
 				// The counter moves only after the next row is read, so messages from the catch
 				// blocks below report the line being handled.
 				lineNumber++;
            }			
		} catch (UnsupportedEncodingException uce) {
			String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt", dataBean.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			logger.error(emsg, uce);
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();

		} catch (OutOfMemoryError oome) {
			String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt", RB.getString("bmf.object.input.file.cellformat.txt"), Integer.toString(lineNumber));
			logger.error(emsg, oome);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMOutOfMemoryException(emsg);
		} catch (BatchDataParseException bdpe) {
			logger.error(bdpe.getMessage(), bdpe);
			BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();
		} catch (Exception e) {
			String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt", RB.getString("bmf.object.input.file.cellformat.txt"), Integer.toString(lineNumber));
			logger.error(emsg, e);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException(emsg);
		} finally {
			// The reader is closed on every path, including after a thrown exception.
			BatchOperationsUtil.closeReader(csvReader);			// Cleanup CSVreader
		}
	}
	
	//
	// ------------- Private Create Methods --------------------------
	//

	/**
	 * Read all data entries for create and update the repository.
	 * 
	 * @param debug True if debug messaging
	 * @param dataFile Data file
	 * @param dataBean Data bean
	 * @param operationsBroker Operations Broker object
	 * @param errorBroker error broker	
	 */
	private static void readloopCellFormatCreate(boolean debug, File dataFile, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws SPMException {
		CSVReader csvReader = null;
		// Starts at 2 for the same reason as the modify loop: line 1 is the header.
		int lineNumber = 2;
		String inputFile = null;
		dataBean.setCellFormatData(new ArrayList());
		BatchCacheBean cacheBean = dataBean.getCacheBean();
		String templateId = dataBean.getTemplateArg().getTemplate().getId();
		String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();

		if (debug) {
			inputFile = RB.getString("bmf.object.input.file.cellformat.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
		}
		try {
			errorBroker.setOutputFileIndex(6);
			String[] currencyCodes = BatchFormatUtil.getCurrencyCodes(dataBean.getLocale());
			//
			// Clear the cache before reading the file
			//
			BatchCacheManager.clearCache(cacheBean);

			csvReader = new CSVReader (new FileInputStream(dataFile), dataBean.getInputEncoding());
			String[] tok = csvReader.readNext();	// Skip first line of column descriptions
			tok = csvReader.readNext();
			
            while (tok != null) {
            	if (debug) {
            		logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt", inputFile, Integer.toString(lineNumber)));
            		logger.debug(BatchTokenUtil.dumpTokens(tok));
            	}
        		try {
        			errorBroker.setCurrentItems(tok, lineNumber, 17);

        			processCellFormatCreate(debug, tok, currencyCodes, cacheBean, dataBean, templateId, cultureId, operationsBroker, errorBroker);
        		} catch (BatchIgnoreExceptionException bie) {
        			errorBroker.writeError();
					BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
					logger.debug(bie.getMessage());
        		}
 				tok = csvReader.readNext();
 				lineNumber++;
            }			
		} catch (UnsupportedEncodingException uce) {
			String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt", dataBean.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			logger.error(emsg, uce);
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();

		} catch (OutOfMemoryError oome) {
			String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt", RB.getString("bmf.object.input.file.cellformat.txt"), Integer.toString(lineNumber));
			logger.error(emsg, oome);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMOutOfMemoryException(emsg);
		} catch (BatchDataParseException bdpe) {
			logger.error(bdpe.getMessage(), bdpe);
			BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException();
		} catch (Exception e) {
			String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt", RB.getString("bmf.object.input.file.cellformat.txt"), Integer.toString(lineNumber));
			logger.error(emsg, e);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException(emsg);
		} finally {
			// The reader is closed on every path, including after a thrown exception.
			BatchOperationsUtil.closeReader(csvReader);			// Cleanup CSVreader
		}
	}
	
	//
	// ------------- Private create methods --------------------------
	//
	
	/**
	 * Process a single data entry for the create of a SPMCellFormat.
	 * 
	 * @param debug True if debug messaging
	 * @param tok Tokens
	 * @param currencyCodes locale specific currency codes
	 * @param cacheBean Cache bean
	 * @param dataBean Data bean
	 * @param templateId Id of template
	 * @param cultureId used in compound id of the column definition
	 * @param operationsBroker Operations Broker object
	 * @param errorBroker error broker
	 */
	private static void processCellFormatCreate(boolean debug, String[] tok, String[] currencyCodes,
												BatchCacheBean cacheBean, BatchDataBean dataBean,
												String templateId, String cultureId,
												OperationsObjectBroker operationsBroker,
												BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
		BatchCellFormatBean bBean = null;
		// The input version picks the parser and validator: 1 uses the classes in the v54 package
		// imported above, 2 uses the v53 package. Caching runs between parsing and validation so
		// the validators see the element and column definition for this row.
		switch(dataBean.getVersionIn()) {
			case 1:
				bBean = BatchCellFormatFileIO.parseNewCellFormatData(debug, tok, dataBean, operationsBroker, errorBroker);
				cacheObjects(bBean, cacheBean, dataBean, templateId, cultureId, operationsBroker, errorBroker);
				BatchCellFormatFileIO.additionalValidationCreate(debug, bBean, currencyCodes, dataBean, operationsBroker, errorBroker);
				break;
			case 2:
				bBean = com.ralnoro.solutions.spm.core.persistence.batch.cellformat.v53.BatchCellFormatFileIO.parseNewCellFormatData(debug, tok, dataBean, operationsBroker, errorBroker);
				cacheObjects(bBean, cacheBean, dataBean, templateId, cultureId, operationsBroker, errorBroker);
				com.ralnoro.solutions.spm.core.persistence.batch.cellformat.v53.BatchCellFormatFileIO.additionalValidationCreate(debug, bBean, dataBean, operationsBroker, errorBroker);
				break;
			default:
		}
		// Building runs only after parsing, caching and validation have all returned without
		// throwing.
		operationsBroker.getBMFCellFormatOperations().createCellFormats(bBean, cacheBean, dataBean, operationsBroker, errorBroker);
		// Resets the token length on the error broker once the row has been handled.
		errorBroker.setCurrentTokenLength(-1);
	}
	
	//
	// ------------- Private Modify Methods --------------------------
	//
	
	/**
	 * Process a single data entry for the modify of a SPMCellFormat.
	 * 
	 * @param debug True if debug messaging
	 * @param tok Tokens
	 * @param currencyCodes locale specific currency codes
	 * @param cacheBean Cache bean
	 * @param dataBean Data bean
	 * @param templateId Id of template
	 * @param cultureId used in compound id of the column definition
	 * @param operationsBroker Operations Broker object
	 * @param errorBroker error broker
	 */
	private static void processCellFormatModify(boolean debug, String[] tok, String[] currencyCodes,
												BatchCacheBean cacheBean, BatchDataBean dataBean, 
												String templateId, String cultureId,
												OperationsObjectBroker operationsBroker,
												BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
		BatchCellFormatBean bBean = null;
		//
		// The 1st token is the operation code; entries with operation code 5 are skipped here
		//
		int operationCode = BatchOperationsFileIO.getOperationCode("bmf.object.type.cellformat.txt", tok[DFILE_POS_OPCODE_MOD], "bmf.header.operation.code.txt", errorBroker);
		// Rows with operation code 5 are passed over entirely: nothing is parsed, cached,
		// validated or modified for them.
		if (operationCode != 5) {
			switch(dataBean.getVersionIn()) {
				case 1:
					bBean = BatchCellFormatFileIO.parseModifyCellFormatData(debug, dataBean.isMigrate(), tok, operationCode, dataBean, operationsBroker, errorBroker);
					cacheObjects(bBean, cacheBean, dataBean, templateId, cultureId, operationsBroker, errorBroker);
					BatchCellFormatFileIO.additionalValidationModify(debug, bBean, currencyCodes, dataBean, cacheBean, operationsBroker, errorBroker);
					break;
				case 2:
					bBean = com.ralnoro.solutions.spm.core.persistence.batch.cellformat.v53.BatchCellFormatFileIO.parseModifyCellFormatData(debug, dataBean.isMigrate(), tok, operationCode, dataBean, operationsBroker, errorBroker);
					cacheObjects(bBean, cacheBean, dataBean, templateId, cultureId, operationsBroker, errorBroker);
					com.ralnoro.solutions.spm.core.persistence.batch.cellformat.v53.BatchCellFormatFileIO.additionalValidationModify(debug, bBean, dataBean, cacheBean, operationsBroker, errorBroker);
					break;
				default:
			}
			operationsBroker.getBMFCellFormatOperations().modifyCellFormats(bBean, cacheBean, dataBean, operationsBroker, errorBroker);
			errorBroker.setCurrentTokenLength(-1);
		}
	}
	
	//
	// ------------- Common private methods --------------------------
	//


	/**
	 * Cache the element and the column definition referenced by a cell format entry.
	 * 
	 * @param bBean Cell format bean
	 * @param cacheBean Cache bean
	 * @param dataBean Data bean
	 * @param templateId Id of template
	 * @param cultureId used in compound id of the column definition	 
	 * @param operationsBroker Operations Broker object
	 * @param errorBroker error broker
	 */
	private static void cacheObjects(BatchCellFormatBean bBean, BatchCacheBean cacheBean, BatchDataBean dataBean, String templateId, String cultureId, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		String elementId = null;
		// Entries not based on a container id name the element by reference number, which is
		// looked up in the element data loaded earlier in the run.
		if (!bBean.isContainerGuidBased()) {
			int refnum = bBean.getElementRefnum();
			// The lookup and cache call are skipped when the cached element already has this
			// reference number, so consecutive rows for the same element reuse it.
			if (cacheBean.getCachedElementReferenceNumber() != refnum) {
				BatchElementBean eBean = dataBean.getElementData().getElement(refnum);
				if (eBean != null) {
					elementId = eBean.getId();
					BatchCacheManager.cacheElement(elementId, refnum, cacheBean, "bmf.object.input.file.cellformat.txt", "bmf.header.element.id.txt", operationsBroker, errorBroker);
				} else {
					// An unknown reference number is reported through the error broker instead of
					// caching anything.
					BatchCacheManager.issueElementError("bmf.object.input.file.cellformat.txt", "bmf.header.element.id.txt", errorBroker);
				}
			}
		} else {
			elementId = bBean.getElementId();
			BatchCacheManager.cacheElement(elementId, cacheBean, "bmf.object.input.file.cellformat.txt", "bmf.header.element.id.txt", operationsBroker, errorBroker);
		}
		//
		// We need it cached on both create and modify
		//
		BatchCacheManager.cacheColumnDefinition(bBean.getMetricAttribute(), templateId, cultureId, cacheBean, "bmf.object.input.file.cellformat.txt", operationsBroker, errorBroker);
	}

	/**
	 * Given the database value, and type, return either a display equivalent value, or its code.
	 * 
	 * @param type The type of data for this request
	 * @param databaseValue String representing the database value for this format
	 * @param displayShort True if a shortened display value is requested
	 * @param formatData Format data
	 * @return String value for the passed in format, or null if none matches
	 */
	public static String getDisplayValue(int type, String databaseValue, boolean displayShort, ArrayList formatData) {
		String value = null;
		// Matching is case-insensitive and stops at the first bean whose database value matches,
		// so duplicate database values in formatData resolve to the earliest entry.
		if (!Utility.isBlank(databaseValue)) {
			Iterator iter = formatData.iterator();
			boolean found = false;
			while (iter.hasNext() && !found) {
				BatchFormatBean formatBean = (BatchFormatBean) iter.next();
				if (databaseValue.equalsIgnoreCase(formatBean.getDatabaseValue())) {
					found = true;
					// The short form takes precedence over the type, so with displayShort set the
					// integer value is returned whatever the type is.
					if (displayShort) {
						value = formatBean.getIntegerValue();
					} else if (type == 0) {
						value = formatBean.getDisplayValue();
					} else {
						value = formatBean.getDatabaseValue();
					}
				}
			}
		} else {
			// Blank fill this field
			if (type == 1) {
                if (displayShort) {
					value = "0";
				} else {
					value = " ";
				}
			} else {
				value = " ";
			}
		}
		// Null means a non-blank value had no match in formatData.
		return value;
	}
	
	/**
	 * This method builds either a blank value, or the appropriate text style list, for cell format based upon the
	 * text style flags. Selected styles are separated by "|".
	 * 
	 * @param textStyle String representing the text style string
	 * @param styles Array of possible text styles
	 * @param sb Sb to be reused
	 * @param displayShort True if short text display
	 * @return String for text style processing
	 */
	public static String getTextStyleDisplayValue(String textStyle, BatchTextStyleBean[] styles, StringBuilder sb, boolean displayShort) {
		// A blank flag string yields a single space rather than an empty string, matching the
		// blank fill used by getDisplayValue.
		if (Utility.isBlank(textStyle)) {
			return " ";
		}
		// The caller's builder is reused across calls, so it must be emptied here or the previous
		// result would prefix this one.
		sb.setLength(0);
		int len = textStyle.length();
		boolean isAValue = false;
		// Walks the flag string one character at a time, with j always one past i, so each
		// substring is a single flag; position i selects styles[i], and only positions 0 to 4 map
		// to a style, so longer strings ignore their extra flags.
		for (int i = 0, j = 1; i < len; i++, j++) {
			String selected = textStyle.substring(i,j);
			if (selected.equals("1")) {
				// The separator goes in front of every selected style except the first, so "10100"
				// gives styles 0 and 2 joined as "style0|style2" with no leading or trailing bar.
				if (isAValue) sb.append("|");
				switch (i) {
					case 0:
						if (displayShort) {
							sb.append(styles[0].getIndex());
						} else {
							sb.append(styles[0].getStyle());
						}
						isAValue = true;
						break;
					case 1:
						if (displayShort) {
							sb.append(styles[1].getIndex());
						} else {
							sb.append(styles[1].getStyle());
						}
						isAValue = true;
						break;
					case 2:
						if (displayShort) {
							sb.append(styles[2].getIndex());
						} else {
							sb.append(styles[2].getStyle());
						}
						isAValue = true;
						break;
					case 3:
						if (displayShort) {
							sb.append(styles[3].getIndex());
						} else {
							sb.append(styles[3].getStyle());
						}
						isAValue = true;
						break;
					case 4:
						if (displayShort) {
							sb.append(styles[4].getIndex());
						} else {
							sb.append(styles[4].getStyle());
						}
						isAValue = true;
						break;
				}
			}
		}
		return sb.toString();
	}
	
	//
	// ------------- Private Cleanup Methods --------------------------
	//

	/**
	 * Cleanup for Create.
	 * 
	 * @param dataBean Data bean
	 */
	private static void cleanupCreate(BatchDataBean dataBean) {
		//
		// Cleanup CellFormatBeans, etc
		//
		dataBean.setCellFormatData(null);
	}
	
	/**
	 * Cleanup for Modify.
	 * 
	 * @param dataBean Data bean
	 */
	private static void cleanupModify(BatchDataBean dataBean) {
		//
		// Cleanup CellFormatBeans, etc
		//
		dataBean.setCellFormatData(null);
	}
}
