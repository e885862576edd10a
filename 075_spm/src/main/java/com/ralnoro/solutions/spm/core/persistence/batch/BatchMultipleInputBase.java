package com.ralnoro.solutions.spm.core.persistence.batch;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRawDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.util.CSVReader;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Shared static helpers for batch input files that carry general rows identified by a keyword in a
 * key column.
 */
public class BatchMultipleInputBase {

	private static Logger logger = Logger
			.getLogger(BatchMultipleInputBase.class.getName());

	/**
	 * Error message reference used when the input file includes duplicate keys.
	 */
	private static final String EMSG_DUPLICATE_GENERAL = "bmf.emsg.input.file.duplicate.general.fmt";

	/**
	 * Reads the general rows for a data type.
	 * 
	 * @param dataFile
	 *            The data file to read.
	 * @param dataBean
	 *            The bean holding the contents of the data file parsing.
	 * @param dataFileType
	 *            A string identifying the type of data file to read.
	 * @param keyIndex
	 *            The index of the key in the general data lines.
	 * 
	 * @return An ArrayList containing BatchRawDataBean objects that contain the
	 *         data values for the general keys within the file.
	 * 
	 * @throws BatchDataParseException
	 *             when there is a parsing error.
	 */
	protected static ArrayList<BatchRawDataBean> readGeneralRows(File dataFile,
			BatchDataBean dataBean, String dataFileType, int keyIndex)
			throws BatchDataParseException {
		CSVReader csvReader = null;
		ArrayList<BatchRawDataBean> generalBeans = new ArrayList<BatchRawDataBean>();

		boolean debug = logger.isDebugEnabled();
		String tokensString = null;
		if (debug) {
			tokensString = RB
					.getString("bmf.imsg.token.list.txt");
		}

		// Line numbers are 1-based and count every line read, including ignored ones, so error
		// messages match the file's own line numbers.
		int lineNumber = 1;
		String emsg;
		try {
			// The reader is assigned inside the try so the finally block closes it even when
			// construction or reading fails; a null reader is also passed there if the stream
			// could not be opened.
			csvReader = new CSVReader(new FileInputStream(dataFile), dataBean
					.getInputEncoding());

			String tok[] = csvReader.readNext();
			while (tok != null) {
				if (debug) {
					logger
							.debug(BatchOperationsUtil.generateInfoMsg(
									"bmf.imsg.parse.fmt",
									dataFileType, Integer.toString(lineNumber)));
					logger.debug(BatchOperationsUtil.dumpTokens(tok,
							tokensString));
				}

				// Ignored lines still advance the line counter but are never indexed, so they may
				// hold fewer tokens than keyIndex requires.
				boolean ignoreLine = BatchOperationsUtil.isIgnore(tok);

				if (!ignoreLine) {
					// A non-ignored line shorter than keyIndex + 1 tokens throws here and is
					// reported through the general Exception handler as an unexpected processing
					// error at this line.
					String value = tok[keyIndex];

					// The keyword test receives both the raw and the upper-cased token, so the
					// match can be made case-insensitively.
					if (BatchOperationsUtil.isGeneralKeyword(value, value
							.toUpperCase())) {
						BatchRawDataBean gBean = new BatchRawDataBean(tok,
								lineNumber);
						generalBeans.add(gBean);
					}
				}
				tok = csvReader.readNext();
				lineNumber++;
			}

		} catch (UnsupportedEncodingException uce) {
			logger.error(uce);
			emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unsupported.encoding.txt",
					dataBean.getInputEncoding());
			throw new BatchDataParseException(emsg);
		} catch (OutOfMemoryError oome) {
			logger.error(oome);
			emsg = BatchOperationsUtil
					.generateErrorMsg(
							"bmf.emsg.out.of.memory.processing.fmt.txt",
							RB.getString(dataFileType), Integer
									.toString(lineNumber));
			throw new BatchDataParseException(emsg);
		} catch (Exception e) {
			logger.error(e);
			emsg = BatchOperationsUtil
					.generateErrorMsg(
							"bmf.emsg.unexpected.processing.fmt.txt",
							RB.getString(dataFileType), Integer
									.toString(lineNumber));
			throw new BatchDataParseException(emsg);
		} finally {
			BatchOperationsUtil.closeReader(csvReader);
		}

		return generalBeans;
	}

	/**
	 * Validates that the generalRowDataSize contains a positive value.
	 * 
	 * @param generalRowDataSize
	 *            The value to validate.
	 * 
	 * @param dataFileType
	 *            A string identifying the data type of the data file.
	 * 
	 * @throws BatchDataParseException
	 *             is thrown if the value is zero.
	 */
	protected static void validateGeneralRowCount(int generalRowDataSize,
			String dataFileType) throws BatchDataParseException {
		// Only zero is rejected; a negative value passes this check.
		if (generalRowDataSize == 0) { // no general row data

			throw new BatchDataParseException(BatchOperationsUtil
					.generateErrorMsg(
							"bmf.emsg.input.file.no.general.fmt",
							RB.getString(dataFileType)));
		}

	}

	/**
	 * Validates that the general rows do not contain duplicate key values.
	 * 
	 * @param action
	 *            The action selected by Batch Migration Facility processing.
	 * 
	 * @param idIndex
	 *            The index of the general row ID within the general row token.
	 * 
	 * @param opIndex
	 *            The index of the operation token.
	 * 
	 * @param generalBeans
	 *            The ArrayList containing the general rows of data.
	 * 
	 * @param idColumn
	 *            The resource bundle code used for the ID that identifies the
	 *            type of entity for which the duplicate key error occurred.
	 * 
	 * @param inputFile
	 *            The resource bundle code for the input file identifier used
	 *            when generating an exception.
	 * 
	 * @throws BatchDataParseException
	 *             is thrown when a duplicate key is detected.
	 */
	protected static void validateGeneralRowForDuplicates(int action,
			int idIndex, int opIndex, ArrayList<BatchRawDataBean> generalBeans,
			String idColumn, String inputFile) throws BatchDataParseException {
		// The opcode is declared outside the loop, so when a row's operation token fails to parse,
		// the value from the previous row is reused.
		int opcode = 0;

		// Ids are compared in file order, so the second and later occurrences of an id are
		// reported, never the first.
		ArrayList<String> checkValues = new ArrayList<String>();
		Iterator<BatchRawDataBean> iter = generalBeans.iterator();
		while (iter.hasNext()) {
			BatchRawDataBean gBean = iter.next();
			String tok[] = gBean.getTok();
			String id = tok[idIndex];

			// Rows whose operation code is blank (no-op) are not checked
			// against earlier ids.
			boolean found = false;
			// With action 4 every row is checked regardless of its operation token.
			if (action == 4)
			{
				Iterator<String> iter2 = checkValues.iterator();
				while (iter2.hasNext()) {
					String value = iter2.next();
					if (value != null) {
						if (id.equals(value)) {
							found = true;
						}
					}
				}
			} else {
				try {
					if (Utility.isBlank(tok[opIndex])) {
						// A blank operation token is treated as opcode 5, and such rows skip the
						// duplicate check but are still recorded below, so a later non-blank row
						// with the same id is reported.
						opcode = 5;
					} else {
						opcode = Integer.parseInt(tok[opIndex]);
					}
				} catch (Exception e) {
					logger.error(e);
				}
				if (opcode != 5) {
					Iterator<String> iter2 = checkValues.iterator();
					while (iter2.hasNext()) {
						String value = iter2.next();
						if (value != null) {
							if (id.equals(value)) {
								found = true;
							}
						}
					}
				}
			}

			if (found) {
				throw new BatchDataParseException(BatchOperationsUtil
						.generateErrorMsg(EMSG_DUPLICATE_GENERAL, RB
								.getString(idColumn), RB.getString(inputFile)));
			}
			// Every id is recorded, including rows exempt from the check, so later rows are
			// compared against them.
			checkValues.add(id);
		}
		checkValues = null;
	}

}
