package com.ralnoro.solutions.spm.core.persistence.batch.range.v53;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchMultipleInputBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchIntervalBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRangeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRawDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchEmptyDataFileException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.range.BatchOperationsRange;
import com.ralnoro.solutions.spm.core.persistence.batch.range.BatchRangeValidation;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.version.BatchVersionUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.CSVReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class BatchBrokerUtilRange extends BatchMultipleInputBase
{
	private static Logger logger = Logger.getLogger(BatchBrokerUtilRange.class.getName());

	private static final String IMSG_UNUSED_INTERVAL = "bmf.imsg.range.interval.not.used.fmt";
	private static final String EMSG_REFNUM = "bmf.emsg.refnumber.expect.integer.fmt";

	// -----------------------------------------------------------------------
	/*
	 * readLoopRangeCreate
	 * 
	 * Used to read and process all rows in the input datafile for ranges
	 * requiring create operations. Parsing continues until either an error that
	 * cancels processing occurs or until EOF is reached.
	 */
	public static void readLoopRangeCreate(File dataFile,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws SPMException, SPMOutOfMemoryException
	{
		String inputFile = null;
		String projectId = dataBean.getProjectArg().getProject().getId();
		String cultureId = dataBean.getTemplateArg().getTemplate()
				.getDefaultCultureId();

		ArrayList<BatchIntervalBean> intervalBeans = new ArrayList<BatchIntervalBean>();

		if (logger.isDebugEnabled())
		{
			inputFile = RB.getString("bmf.object.input.file.range.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.read.start.fmt", inputFile));
		}

		int lineNumber = 1;
		String emsg;
		try
		{
			// Read in all of the General (Ranges) rows. These are the rows that
			// define Ranges, and since the Intervals are virtually useless
			// without one, this is a convenient place to start.
			ArrayList<BatchRawDataBean> generalBeans = readGeneralRows(
					dataFile, dataBean, inputFile, 0);

			validateGeneralRowCount(generalBeans.size(),
					"bmf.object.input.file.range.txt");
			// Duplicate checking uses the reference number column in create mode, while modify
			// checks the Range Id column, matching how intervals are later linked to Ranges in
			// each mode.
			validateGeneralRowForDuplicates(4, 1, -1, generalBeans,
					"bmf.header.reference.number.txt",
					"bmf.object.input.file.range.txt");

			// Now extract the Interval rows so we can apply these to any of
			// the Ranges they may apply to.
			errorBroker.setOutputFileIndex(4);
			// Intervals must all be collected before any Range is processed, because each Range
			// takes its intervals from this shared list, and whatever is left at the end is
			// reported as unused.
			getRangeIntervals(1, dataFile,
					intervalBeans, dataBean, operationsBroker, errorBroker);

			// Now loop through all of the General (Ranges) rows and process
			// each of them
			Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
			// A failure on one Range row is logged, written to the error file and flagged on the
			// data bean, and processing moves on to the next row; only the exceptions caught below
			// stop the whole file.
			while (generalIter.hasNext())
			{
				BatchRawDataBean gBean = generalIter.next();

				lineNumber = gBean.getLineNumber();
				errorBroker.setCurrentItems(gBean.getTok(), lineNumber,
						19);
				try
				{
					processRangeCreate(dataFile, gBean, dataBean, projectId,
							cultureId, intervalBeans, operationsBroker, errorBroker);
				} catch (BatchIgnoreExceptionException bie)
				{
					logger.error(bie);
					errorBroker.writeError();
					BatchOperationsUtil.logMessage(bie.getMessage(),
							operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
					// and continue
				}
			}

			// Issue info messages about unused/orphaned Intervals
			reportUnusedIntervalRows(intervalBeans, dataBean, operationsBroker);

		} catch (OutOfMemoryError oome)
		{
			logger.error(oome);
			emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.out.of.memory.processing.fmt.txt", RB
							.getString("bmf.object.input.file.range.txt"),
					Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			dataBean.setRC(1);
			throw new SPMOutOfMemoryException(emsg);
		} catch (BatchEmptyDataFileException berf)
		{
			logger.info(berf);
			BatchOperationsUtil.logMessage(berf.getMessage(),
					operationsBroker.getOutputFileBroker());
			// An empty data file is only informational: the return code is left unchanged and
			// nothing is thrown, though the finally block still closes the error writer.
			return;
		} catch (BatchDataParseException bdp)
		{
			logger.error(bdp);
			BatchOperationsUtil.logMessage(bdp.getMessage(), operationsBroker
					.getOutputFileBroker());
			dataBean.setRC(1);
			throw new SPMException(bdp.getMessage());
		} catch (Exception e)
		{
			logger.error(e);
			emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unexpected.processing.fmt.txt", RB
							.getString("bmf.object.input.file.range.txt"),
					Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			dataBean.setRC(1);
			throw new SPMException(emsg);
		} finally
		{
			// The error output writer is closed on every exit path, including the early return for
			// an empty file and all rethrows.
			errorBroker.closeOutputWriter(10);
		}
	}

	// -----------------------------------------------------------------------
	/*
	 * readLoopRangeModify
	 * 
	 * Used to read and process all rows in the input datafile for ranges
	 * requiring modification operations. Parsing continues until either an
	 * error that cancels processing occurs or until EOF is reached.
	 */
	public static void readLoopRangeModify(File dataFile,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws SPMException, SPMOutOfMemoryException
	{
		String inputFile = null;
		String projectId = dataBean.getProjectArg().getProject().getId();
		String cultureId = dataBean.getTemplateArg().getTemplate()
				.getDefaultCultureId();

		ArrayList<BatchIntervalBean> intervalBeans = new ArrayList<BatchIntervalBean>();

		if (logger.isDebugEnabled())
		{
			inputFile = RB.getString("bmf.object.input.file.range.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.read.start.fmt", inputFile));
		}

		int lineNumber = 1;
		String emsg;
		try
		{
			// Read in all of the General (Ranges) rows. These are the rows that
			// define Ranges, and since the Intervals are virtually useless
			// without one, this is a convenient place to start.
			ArrayList<BatchRawDataBean> generalBeans = readGeneralRows(
					dataFile, dataBean, inputFile, 0);

			validateGeneralRowCount(generalBeans.size(),
					"bmf.object.input.file.range.txt");
			validateGeneralRowForDuplicates(1, 2, 1, generalBeans,
					"bmf.header.range.id.txt",
					"bmf.object.input.file.range.txt");

			// Now extract the Interval rows so we can apply these to any of
			// the Ranges they may apply to.
			errorBroker.setOutputFileIndex(4);
			getRangeIntervals(3, dataFile,
					intervalBeans, dataBean, operationsBroker, errorBroker);

			// Now loop through all of the General (Ranges) rows and process
			// each of them
			Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
			while (generalIter.hasNext())
			{
				BatchRawDataBean gBean = generalIter.next();

				lineNumber = gBean.getLineNumber();
				errorBroker.setCurrentItems(gBean.getTok(), lineNumber,
						19);
				try
				{
					processRangeModify(dataFile, gBean, dataBean, projectId,
							cultureId, intervalBeans, operationsBroker, errorBroker);

				} catch (BatchIgnoreExceptionException bie)
				{
					logger.error(bie);
					errorBroker.writeError();
					BatchOperationsUtil.logMessage(bie.getMessage(),
							operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
					// and continue
				}
			}

			// Issue info messages about unused/orphaned Intervals
			reportUnusedIntervalRows(intervalBeans, dataBean, operationsBroker);

		} catch (OutOfMemoryError oome)
		{
			logger.error(oome);
			emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.out.of.memory.processing.fmt.txt", RB
							.getString("bmf.object.input.file.range.txt"),
					Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			dataBean.setRC(1);
			throw new SPMOutOfMemoryException(emsg);
		} catch (BatchEmptyDataFileException berf)
		{
			logger.info(berf);
			BatchOperationsUtil.logMessage(berf.getMessage(),
					operationsBroker.getOutputFileBroker());
			return;
		} catch (BatchDataParseException bdp)
		{
			logger.error(bdp);
			BatchOperationsUtil.logMessage(bdp.getMessage(), operationsBroker
					.getOutputFileBroker());
			dataBean.setRC(1);
			throw new SPMException(bdp.getMessage());
		} catch (Exception e)
		{
			logger.error(e);
			emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unexpected.processing.fmt.txt", RB
							.getString("bmf.object.input.file.range.txt"),
					Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			dataBean.setRC(1);
			throw new SPMException(emsg);
		} finally
		{
			errorBroker.closeOutputWriter(10);
		}
	}

	// -----------------------------------------------------------------------
	/*
	 * removeProcessedBeans
	 * 
	 * Used to remove the Interval BatchDataBeans processed by a Range from the
	 * master list of intervals. This will allow us to report in the output file
	 * which intervals were not referenced by any of the Ranges, a potential
	 * source of user error.
	 */
	public static void removeProcessedBeans(ArrayList<BatchIntervalBean> processedValues,
			ArrayList<BatchIntervalBean> masterList)
	{
		int toDelete = -1;
		Iterator<BatchIntervalBean> iter = processedValues.iterator();

		while (iter.hasNext())
		{
			BatchIntervalBean rBean = iter.next();
			Iterator<BatchIntervalBean> iter2 = masterList.iterator();

			boolean found = false;
			int i = 0;
			while (iter2.hasNext() && !found)
			{
				BatchIntervalBean mBean = iter2.next();
				// Intervals are matched by the input line number they were read from, not by
				// object identity or content, so two rows with identical values are still told
				// apart; only the first match in the master list is removed.
				if (mBean.getLineNumber() == rBean.getLineNumber())
				{
					found = true;
					toDelete = i;
				}
				i++;
			}
			if (found)
				masterList.remove(toDelete);

		}
	}

	// -----------------------------------------------------------------------
	/*
	 * The following methods are private implementations.
	 * 
	 * getRangeIntervals Reads through the entire input datafile and stores any
	 * rows containing interval parameters in the given list for use with the
	 * creation/modification of the Ranges.
	 * 
	 * processRangeCreate Processes a single Range parameter row and builds the
	 * final BatchDataBean to be submitted to the SPM interface for action
	 * Create.
	 * 
	 * processRangeModify Processes a single Range parameter row and builds the
	 * final BatchDataBean to be submitted to the SPM interface for action
	 * Modify.
	 * 
	 * reportUnusedIntervalRows When parsing has completed, all intervals that
	 * were not used by a Range are reported in an informational output message.
	 */
	private static void getRangeIntervals(int action,
			File dataFile,
			ArrayList<BatchIntervalBean> intervals,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
	{
		CSVReader csvReader = null;

		BatchIntervalBean iBean = null;

		boolean debug = logger.isDebugEnabled();

		String inputFile = RB.getString("bmf.object.input.file.range.txt");

		// The line number counts every physical record read, including ignored ones, so it matches
		// the stored line numbers that removeProcessedBeans uses to tell intervals apart.
		int lineNumber = 1;

		String emsg;

		try
		{
			csvReader = new CSVReader(
					new FileInputStream(dataFile),
					dataBean.getInputEncoding());

			String[] tok = csvReader.readNext();

			while ((tok != null))
			{
				if (debug)
				{
					logger.debug(BatchOperationsUtil.generateInfoMsg(
							"bmf.imsg.parse.fmt", inputFile, Integer
									.toString(lineNumber)));
					logger.debug(BatchTokenUtil.dumpTokens(tok));
				}

				// Rows flagged as ignorable are skipped but still counted; rows that are neither
				// keyword 20 nor 21 are passed over without comment, because the General rows were
				// read separately.
				if (!BatchOperationsUtil.isIgnore(tok))
				{
					try
					{
						int keywordType = BatchOperationsUtil
								.getKeywordIndex(
										tok[0],
										10);

						// Plain interval row
						if (keywordType == 20)
						{
							errorBroker.setCurrentItems(tok, lineNumber,
									20);

							// Create rows (action 1) need the column count for new intervals,
							// while modify rows need the shorter count; intervals are parsed with
							// the create or modify layout to match.
							if (action == 1)
							{
								int mincols = BatchVersionUtil
										.determineTokenCount(
												2,
												20,
												4);

								BatchTokenUtil.checkTokenCount(tok,
										"bmf.object.input.file.range.txt",
										"bmf.object.type.range.txt",
										mincols, errorBroker);
								iBean = BatchRangeFileIO
										.parseNewIntervalData(tok, dataBean, errorBroker);

							} else
							{
								int mincols = BatchVersionUtil
										.determineTokenCount(
												2,
												20,
												1);

								BatchTokenUtil.checkTokenCount(tok,
										"bmf.object.input.file.range.txt",
										"bmf.object.type.range.txt",
										mincols, errorBroker);
								iBean = BatchRangeFileIO
										.parseModIntervalData(tok, dataBean, errorBroker);

							}

							iBean.setTok(tok);
							iBean.setLineNumber(lineNumber);

							intervals.add(iBean);
						// Special interval row
						} else if (keywordType == 21)
						{
							errorBroker.setCurrentItems(tok, lineNumber,
									21);

							if (action == 1)
							{
								int mincols = BatchVersionUtil
										.determineTokenCount(
												2,
												21,
												4);

								BatchTokenUtil.checkTokenCount(tok,
										"bmf.object.input.file.range.txt",
										"bmf.object.type.range.txt",
										mincols, errorBroker);

								iBean = BatchRangeFileIO
										.parseNewIntervalSpecialData(tok,
												dataBean, errorBroker);

							} else
							{
								int mincols = BatchVersionUtil
										.determineTokenCount(
												2,
												21,
												1);

								BatchTokenUtil.checkTokenCount(tok,
										"bmf.object.input.file.range.txt",
										"bmf.object.type.range.txt",
										mincols, errorBroker);

								iBean = BatchRangeFileIO
										.parseModIntervalSpecialData(tok, dataBean, errorBroker);

							}

							iBean.setTok(tok);
							iBean.setLineNumber(lineNumber);

							intervals.add(iBean);
						}
					} catch (BatchIgnoreExceptionException bie)
					{
						// Something wrong with this row of data, ignore and
						// continue.
						errorBroker.writeError();
						// A bad interval row is dropped from the list and flagged, so any Range
						// that refers to it is built without it.
						BatchOperationsUtil.logMessage(
								bie.getMessage(), operationsBroker
										.getOutputFileBroker());
						BatchOperationsUtil.flagForError(dataBean);
					}
				}
				tok = csvReader.readNext();
				lineNumber++;
			}
		} catch (UnsupportedEncodingException uce)
		{
			logger.error(uce);
			emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unsupported.encoding.txt", dataBean
							.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
		} catch (OutOfMemoryError oome)
		{
			logger.error(oome);
			emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.out.of.memory.processing.fmt.txt", inputFile,
					Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
		} catch (Exception e)
		{
			logger.error(e);
			emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.unexpected.processing.fmt.txt", inputFile,
					Integer.toString(lineNumber));
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
		} finally
		{
			BatchOperationsUtil.closeReader(csvReader);
		}
	}

	// -----------------------------------------------------------------------
	/*
	 * processRangeCreate
	 * 
	 * Used to process the data from a single row of input data which is to be
	 * processed to perform an action Create on a Range.
	 */
	private static void processRangeCreate(File dataFile, BatchRawDataBean gBean, BatchDataBean dataBean,
			String projectId, String cultureId,
			ArrayList<BatchIntervalBean> intervalBeans,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, Exception
	{

		String tok[] = gBean.getTok();

		gBean.getLineNumber();

		try
		{
			// Parse the input row/token array to build a 1st pass
			// BatchDataBean
			BatchRangeBean rBean = BatchRangeFileIO.parseNewRangeData(tok,
					dataBean, errorBroker);

			// Add any/all of the applicable Intervals to the Range
			addRangeIntervals(rBean, intervalBeans, 4, dataBean, operationsBroker, errorBroker);

			BatchRangeValidation.additionalValidationCreate(rBean,
					dataBean, operationsBroker, errorBroker);

			// If intervals were formula based we have to do some processing
			// here.
			if (rBean.isFormulaBasedRange())
				adjustFormulaRanges(rBean);

			// Work done, build the DataBean and invoke SPM
			errorBroker.setCurrentItems(tok, gBean.getLineNumber(), 19);
			BatchOperationsRange.createRange(4, rBean,
					projectId, cultureId, dataBean, operationsBroker, errorBroker);

			// The Range is saved and its intervals are removed from the shared list only after
			// createRange succeeds; if it throws, those intervals stay in the list and are
			// reported as unused.
			dataBean.getSavedRanges().add(rBean);

			// Remove the processed interval beans from the ArrayList.
			removeProcessedBeans(rBean.getIntervals(), intervalBeans);
		} catch (BatchTokenCountException btc)
		{
			// Bad row, force error message back to the log
			throw new BatchIgnoreExceptionException(btc.getMessage());
		} catch (BatchIgnoreExceptionException bie)
		{
			// Something wrong with this row of data, ignore it and send message
			// back to log
			throw new BatchIgnoreExceptionException(bie.getMessage());
		} catch (Exception e)
		{
			throw new BatchIgnoreExceptionException(e.getMessage());
		}
	}

	// -----------------------------------------------------------------------
	/*
	 * cleanupCreate Hook for Range resource cleanup after Creates; currently
	 * does nothing.
	 */
	@SuppressWarnings("unused")
	private static void cleanupCreate(BatchDataBean dataBean) {

	}

	// -----------------------------------------------------------------------
	/*
	 * processRangeModify
	 * 
	 * Used to process the data from a single row of input data which is to be
	 * processed to perform an action Modify on a Range.
	 */
	private static void processRangeModify(File dataFile,
			BatchRawDataBean gBean, 
			BatchDataBean dataBean, String projectId,
			String cultureId, 
			ArrayList<BatchIntervalBean> intervalBeans,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, Exception
	{

		String tok[] = gBean.getTok();

		gBean.getLineNumber();

		try
		{
			// Parse the input row/token array to build a 1st pass
			// BatchDataBean
			BatchRangeBean rBean = BatchRangeFileIO.parseModifyRangeData(tok,
					dataBean, errorBroker);

			// Operation codes 5 and 2 skip interval handling and are not saved
			if ((rBean.getOperationCode() != 5) &&
					(rBean.getOperationCode() != 2))
			{

				// Add any/all of the applicable Intervals to the Range
				addRangeIntervals(rBean, intervalBeans, 1, dataBean, operationsBroker, errorBroker);
				BatchRangeValidation.additionalValidationModify(rBean,
						dataBean, operationsBroker, errorBroker);

				// If intervals were formula based we have to do some processing
				// here.
				if (rBean.isFormulaBasedRange())
					adjustFormulaRanges(rBean);
			}

			// Work done, build the DataBean and invoke SPM
			errorBroker.setCurrentItems(tok, gBean.getLineNumber(), 19);
			// Unlike the create path, the whole remaining interval list goes to the builder, and
			// nothing is removed from it afterwards, so in modify mode every interval row read is
			// still reported as unused at the end.
			BatchOperationsRange.modifyRange(1, 
					rBean,
					projectId, 
					cultureId, 
					dataBean, 
					intervalBeans, 
					operationsBroker, 
					errorBroker);

			// Saving only after modifyRange returns keeps a Range whose modify failed out of the
			// saved list; removing a Range from this check without also removing it above would
			// save a Range whose intervals were never attached.
			if ((rBean.getOperationCode() != 5) && 
					(rBean.getOperationCode() != 2))
			{
				dataBean.getSavedRanges().add(rBean);
			}
		} catch (BatchTokenCountException btc)
		{
			// Bad row, force error message back to the log
			throw new BatchIgnoreExceptionException(btc.getMessage());
		} catch (BatchIgnoreExceptionException bie)
		{
			// Something wrong with this row of data, ignore it and send message
			// back to log
			throw new BatchIgnoreExceptionException(bie.getMessage());
		} catch (Exception e)
		{
			throw new BatchIgnoreExceptionException(e.getMessage());
		}
	}

	// -----------------------------------------------------------------------
	/*
	 * cleanupModify Hook for Range resource cleanup after Modifys; currently
	 * does nothing.
	 */
	@SuppressWarnings("unused")
	private static void cleanupModify(BatchDataBean dataBean) {}

	// -----------------------------------------------------------------------
	/*
	 * addRangeIntervals Used to add any/all of the applicable intervals to the
	 * Range.
	 */
	private static void addRangeIntervals(BatchRangeBean rBean,
			ArrayList<BatchIntervalBean> intervals,
			int action,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, Exception
	{

		ArrayList<BatchIntervalBean> rangeIntervals = rBean.getIntervals();

		Iterator<BatchIntervalBean> iter = intervals.iterator();

		while (iter.hasNext())
		{
			BatchIntervalBean iBean = iter.next();

			// The error context is set to each interval before it is examined, so an error from a
			// reference number that will not parse names the interval row; the caller sets the
			// Range row back before building.
			errorBroker.setCurrentItems(iBean.getTok(), iBean.getLineNumber(), iBean.getKeywordType());

			if (action == 4)
			{
				// Create mode matches intervals to the Range by the reference number column; Ids
				// are not used.
				if (iBean.getRefNumber() == rBean.getRefNumber())
				{

					rangeIntervals.add(iBean);

					if (iBean.isFormulaBasedInterval())
						rBean.setFormulaBasedRange(true);
				}
			} else
			{
				// Modify mode picks how to match by the Range's operation code: 3 adds intervals,
				// either by reference number parsed from the Id or, when migrating, by Id text; 1
				// matches by Id; every other code attaches nothing.
				switch (rBean.getOperationCode())
				{
				case 3:

					// In migrate mode the Id is compared as text rather than parsed as a reference
					// number, so non-numeric Ids are accepted.
					if (!dataBean.isMigrate())
					{
						addIntervalForAdd(rBean, iBean, rangeIntervals, dataBean, operationsBroker, errorBroker);
					} else
					{
						addIntervalForAddMigrate(rBean, iBean, rangeIntervals, dataBean, operationsBroker, errorBroker);
					}
					break;
				case 1:

					if (iBean.getId().equals(rBean.getId()))
					{

						rangeIntervals.add(iBean);

						if (iBean.isFormulaBasedInterval())
							rBean.setFormulaBasedRange(true);
					}
					break;
				default:

					break;
				}
			}
		}
	}

	// -----------------------------------------------------------------------
	/*
	 * adjustFormulaRanges If the process builds any Intervals here, their
	 * intervalvalue and formula values need adjustment.
	 */
	private static void adjustFormulaRanges(BatchRangeBean rangeBean)
	{
		// Another formula based interval has been found. Because of
		// the way we handle these types of intervals we have to
		// make adjustments for the interval value field.
		rangeBean
				.setFormulaIntervalValue(3.0);

		// Bounds are numbered from 3.0 upward in list order, skipping special rows (keyword 21)
		// and the plain row with interval number 1. For example, three plain intervals numbered 1,
		// 2 and 3 leave the first unchanged and give the next two bounds 3.0 and 4.0, assuming the
		// increment adds one; the result depends on the order in which addRangeIntervals collected
		// them.
		Iterator<BatchIntervalBean> iter = rangeBean.getIntervals().iterator();

		while (iter.hasNext())
		{
			BatchIntervalBean iBean = iter.next();

			if ((iBean.getKeywordType() == 20)
					&& (iBean.getIntervalNumber() != 1))
			{
				iBean
						.setBound(rangeBean
								.getFormulaIntervalValue());
				rangeBean.incrementFormulaIntervalValue();
			}
		}
	}

	// -----------------------------------------------------------------------
	/*
	 * reportUnusedIntervalRows Used to report those intervals not used by any
	 * ranges in processing. This is normal if the datafile contains a more
	 * general set of interval data.
	 */
	private static void reportUnusedIntervalRows(
			ArrayList<BatchIntervalBean> intervalBeans,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker)
	{
		// An empty list means every interval was taken by some Range, so nothing is written.
		if (!intervalBeans.isEmpty())
		{
			StringBuilder sb = new StringBuilder(500);

			// This code converts an Interval back to a 'comma delimited string'
			// so it can be used in an informational message.
			String imsg;
			Iterator<BatchIntervalBean> parmIter = intervalBeans.iterator();
			while (parmIter.hasNext())
			{
				BatchIntervalBean lBean = parmIter.next();

				sb.setLength(0);
				// The original tokens are joined with commas so the message shows the row roughly
				// as the user wrote it; a value that held commas or quotes is not re-quoted.
				for (int i = 0; i < lBean.getTok().length; i++)
				{
					sb.append(lBean.getTok()[i]);
					if (i < lBean.getTok().length - 1)
						sb.append(",");
				}

				imsg = BatchOperationsUtil.generateInfoMsg(
						IMSG_UNUSED_INTERVAL, sb.toString());
				logger.debug(imsg);
				BatchOperationsUtil.logMessage(imsg,
						operationsBroker.getOutputFileBroker());
			}
		}
	}
	
	private static void addIntervalForAdd(BatchRangeBean rBean,
			BatchIntervalBean iBean,
			ArrayList<BatchIntervalBean> rangeIntervals,
			BatchDataBean dataBean, 
			OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker) throws Exception
	{
		try
		{
			// In non-migrate add mode the interval's Id column carries the reference number, so it
			// must parse as an integer; a non-numeric Id lands in the catch below, is reported
			// once for this interval and skipped, and the other intervals are still checked
			// against this Range.
			int refnum = Integer.parseInt(iBean.getId());
			iBean.setRefNumber(refnum);

			if (refnum == rBean.getRefNumber())
			{
				rangeIntervals.add(iBean);

				if (iBean.isFormulaBasedInterval())
					rBean.setFormulaBasedRange(true);
			}
		} catch (Exception e)
		{
			// something is wrong with this token, ignore and move onto the
			// next
			String emsg = BatchOperationsUtil.generateErrorMsg(
					EMSG_REFNUM, RB
							.getString("bmf.object.input.file.range.txt"),
					Integer.toString(errorBroker
							.getCurrentLineNumber()),
					RB.getString("bmf.header.range.id.txt"), iBean
							.getId());
			logger.error(emsg, e);
			errorBroker.writeError();
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
		}
	}
	
	private static void addIntervalForAddMigrate(BatchRangeBean rBean,
			BatchIntervalBean iBean,
			ArrayList<BatchIntervalBean> rangeIntervals,
			BatchDataBean dataBean, 
			OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker) throws Exception
	{
		try
		{
			if (iBean.getId().equals(rBean.getId()))
			{
				rangeIntervals.add(iBean);

				if (iBean.isFormulaBasedInterval())
					rBean.setFormulaBasedRange(true);
			}

		} catch (Exception e)
		{
			// something is wrong with this token, ignore and move onto the
			// next
			String emsg = BatchOperationsUtil.generateErrorMsg(
					EMSG_REFNUM, RB
							.getString("bmf.object.input.file.range.txt"),
					Integer.toString(errorBroker
							.getCurrentLineNumber()),
					RB.getString("bmf.header.range.id.txt"), iBean
							.getId());
			logger.error(emsg, e);
			errorBroker.writeError();
			BatchOperationsUtil.logMessage(emsg, operationsBroker
					.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
		}
	}

}
