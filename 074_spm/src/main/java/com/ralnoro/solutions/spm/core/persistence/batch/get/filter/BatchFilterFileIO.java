package com.ralnoro.solutions.spm.core.persistence.batch.get.filter;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchFilterBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardFilterBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchGenericValueException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidFilterException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchKeywordException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchCacheManager;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;

/**
 * BatchFilterFileIO controls inbound file processing for Batch GET 
 * filter files.
 */

public class BatchFilterFileIO extends BatchOperationsFileIO {

    private static Logger logger = Logger.getLogger(BatchFilterFileIO.class.getName());

    /**
     * Message key for a blank value, used in place of the keyword text in error reports.
     */
    private static final String BLANK = "bmf.emsg.blank.value.txt";

    /**
     * Shared by all calls; parseFilterData replaces it on each run and getFilterDate depends on
     * that, so the two must run in that order and concurrent parses would share one formatter.
     */
    private static SimpleDateFormat sdf;

    // Minimum number of input file columns

    private static final int FILTER_SCORECARD_MINCOLS = 2;
    // Data Positions
    private static final int DFILE_FILTER_POS_KEYWORD = 0;
    private static final int DFILE_FILTER_POS_SCGUIDS = 1;

    private static final int FILTER_FROMDATE_MINCOLS = 2;
    // Data Positions
    private static final int DFILE_FILTER_POS_FROMDATE = 1;

    private static final int FILTER_TODATE_MINCOLS = 2;
    // Data Positions
    private static final int DFILE_FILTER_POS_TODATE = 1;

    private static final int FILTER_PERIODICITY_MINCOLS = 2;

    // Data Positions
    private static final int DFILE_FILTER_POS_PERIODICITY = 1;

    private static final int FILTER_PROJELEMENT_MINCOLS = 2;
    // Data Positions
    private static final int DFILE_FILTER_POS_PROJECT_ELEMENTS = 1;



    /**
     * parseFilterData parses the filter file input file.<br>
     *
     * @param    dataFile    The file to read
     * @param    outputBean  The output data bean
     * @param    filterBean  The filter bean to fill in
     */

	public static void parseFilterData(File dataFile, BatchOutputSPMDataBean outputBean,BatchFilterBean filterBean) throws BatchOperationsGetException {
		boolean didOne = false;
        CSVReader csvReader = null;
        boolean debug = logger.isDebugEnabled();

		// I18N

		String objectType = RB.getString("bmf.object.type.filter.txt");

		// Local Brokers

		OperationsObjectBroker operationsBroker = outputBean.getOperationsBroker();
        ArrayList scorecards = new ArrayList();
        // Non-lenient parsing rejects out-of-range parts such as month 13 or day 32 instead of
        // rolling them into the next month or year.
        sdf = new SimpleDateFormat("MM/dd/yyyy");
        sdf.setLenient(false);
        BatchOperationsErrorBroker errorBroker = outputBean.getErrorBroker();
        // Counts every physical line read, including ignored ones, so error messages point at the
        // line in the file.
        int lineNumber = 1;
        String readingLine = null;
        if (debug) {
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt",RB.getString("bmf.object.input.file.filter.txt")));		
            String onLineString = RB.getString("bmf.emsg.on.line.txt");
            readingLine = BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt",RB.getString("bmf.object.input.file.filter.txt"));
        }
        else {
            String onLineString = null;
        }
        try {
            csvReader = new CSVReader(new FileInputStream(dataFile));
            String[] tok = csvReader.readNext();
            while(tok != null){
                if (debug) {
                    logger.debug(BatchTokenUtil.dumpTokens(tok));
                }
                // Ignored lines still advance lineNumber below but do not count toward didOne.
                if (!BatchOperationsUtil.isIgnore(tok)) {
                    didOne = true;
                    errorBroker.setCurrentLineNumber(lineNumber);
                    // Make sure we have the keyword token
                    BatchTokenUtil.checkTokenCountNoIgnore(
                        tok,
                        1,
                        "bmf.object.input.file.filter.txt",
                        "bmf.object.type.filter.txt",
                        errorBroker);
                    // Returns -1 for an unknown keyword, which stops parsing with a keyword error;
                    // known keywords with no case below are skipped silently.
                    int keyword = BatchOperationsUtil.getKeywordIndex(tok[DFILE_FILTER_POS_KEYWORD],11);
                    if (keyword == -1) {
                        String value;

						// A blank keyword is reported with a readable placeholder rather than as
						// an empty value.
						if (Utility.isBlank(tok[0])) {
							value = RB.getString("bmf.emsg.blank.value.txt");
						}
						else {
							value = tok[0];
						}
                        throw new BatchKeywordException("bmf.object.input.file.filter.txt",value,lineNumber);
                    }
                    switch (keyword) {
						// From date
						case 12:

							BatchTokenUtil.checkTokenCountNoIgnore(
								tok,
								2,
								"bmf.object.input.file.filter.txt",
								"bmf.object.type.filter.txt",
								errorBroker);

							// Pull out the from date

                            String fromDate = getDate(tok,objectType,lineNumber, 12,errorBroker);

							// Set filter in output bean

							filterBean.setFromDate(fromDate);
							// The line is kept so the later cross-field validation can report the
							// error against the line that supplied the date.
							filterBean.setFromDateLine(lineNumber);
							break;
						// Periodicity
                      case 14:

							BatchTokenUtil.checkTokenCountNoIgnore(
								tok,
								2,
								"bmf.object.input.file.filter.txt",
								"bmf.object.type.filter.txt",
								errorBroker);

							// Pull out the periodicity

                            String periodicity = getPeriodicity(tok,objectType,lineNumber,errorBroker);

							// Set filter in output bean

							filterBean.setPeriodicity(periodicity);
							filterBean.setPeriodicityLine(lineNumber);
							break;
						// Project elements
                      case 8:

                          BatchTokenUtil.checkTokenCountNoIgnore(
                                  tok,
                                  2,
                                  "bmf.object.input.file.filter.txt",
                                  "bmf.object.type.filter.txt",
                                  errorBroker);

                              // Pull out the project elements setting

                              String projectElements = getProjectElements(tok,objectType,lineNumber,errorBroker);

                              // Set filter in output bean

                              filterBean.setIncludeProjectElements(BatchOperationsUtil.getYesKeyword(projectElements));
                              // Only a yes keyword turns project elements on; any other value
                              // leaves it off.
                              break;
						// Scorecard GUIDs
                      case 0:

						BatchTokenUtil.checkTokenCountNoIgnore(
							tok,
							2,
							"bmf.object.input.file.filter.txt",
							"bmf.object.type.filter.txt",
							errorBroker);

						// Pull out scorecard GUIDs

						String scorecardId = getScorecardData(tok,objectType,lineNumber,errorBroker);

						// Set GUID in Scorecard bean and add to list

						scorecards.add(new BatchScorecardFilterBean(scorecardId,lineNumber));

						// Set scorecard data filter to true

						filterBean.setScorecardFilter(true);


						break;
						// To date
						case 13:

						BatchTokenUtil.checkTokenCountNoIgnore(
							tok,
							2,
							"bmf.object.input.file.filter.txt",
							"bmf.object.type.filter.txt",
							errorBroker);

						// Pull out the to date

                        String toDate = getDate(tok,objectType,lineNumber, 13,errorBroker);

						// Set filter in output bean

						filterBean.setToDate(toDate);
						filterBean.setToDateLine(lineNumber);
						break;
					default:
						break;
				    }
                }
                tok = csvReader.readNext();
                lineNumber++;
            }
			// Set our GUIDs in output bean

			filterBean.setScorecardGUIDs(scorecards);


			// Do some additional validation

			additionalValidationFilter(filterBean,objectType,operationsBroker,outputBean.getDataBean().getCacheBean());


        } catch (UnsupportedEncodingException uce) {
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt", outputBean.getDataBean().getInputEncoding());
            BatchOperationsUtil.logMessage(emsg, outputBean.getOutputBroker());
            logger.error(emsg, uce);
            BatchOperationsUtil.flagForError(outputBean.getDataBean());
            throw new BatchOperationsGetException(emsg);
        }
        catch (OutOfMemoryError oome) {
            // Out-of-memory is caught separately since it is an Error and would not reach the
            // Exception handler.
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",RB.getString("bmf.object.input.file.filter.txt"), Integer.toString(lineNumber));
            logger.error(emsg, oome);
            throw new BatchOperationsGetException(emsg);
        }
        catch (BatchDataParseException bdpe) {
            // Parse exceptions already carry a formatted message, so it is passed on unchanged.
            logger.error(bdpe.getMessage(), bdpe);
            throw new BatchOperationsGetException(bdpe.getMessage());
        }
        catch (Exception e) {
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt", RB.getString("bmf.object.input.file.filter.txt"), Integer.toString(lineNumber));
            logger.error(emsg, e);
            throw new BatchOperationsGetException(emsg);
        }
		finally {
            // The reader is closed on success and on every failure path.
            BatchOperationsUtil.closeReader(csvReader);
        }
        // An empty or all-ignored file is not an error; it only produces a warning.
        if (!didOne) {
            logger.warn(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.nothing.fmt",RB.getString("bmf.object.input.file.filter.txt")));
        }
        if (debug) {
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.end.fmt",RB.getString("bmf.object.input.file.filter.txt")));
        }
    }


	/**
	 * getPeriodicity extracts the periodicity from the filter file.<br>
	 */

	private static String getPeriodicity(String[] tok, String objectType, int lineNumber, BatchOperationsErrorBroker errorBroker) throws IOException, BatchIgnoreExceptionException {

		// First try to get it by token

        String value = BatchFilterFileIO.getValue(objectType,tok[DFILE_FILTER_POS_PERIODICITY],65536,false,"bmf.header.periodicity.txt",errorBroker);

		return(value);

	}
    private static String getProjectElements(String[] tok, String objectType, int lineNumber, BatchOperationsErrorBroker errorBroker) throws IOException, BatchIgnoreExceptionException {

        // First try to get it by token

        String value = BatchFilterFileIO.getValue(objectType,tok[DFILE_FILTER_POS_PROJECT_ELEMENTS],65536,false,"bmf.header.project.elements.txt",errorBroker);

        return(value);

    }
	 /**
	  * getScorecardData extracts the scorecard GUID from the file.<br>
	  *
	  * @param    tok The string[] to get it from.
	  * @return   String  The scorecard data
	  * @exception   BatchInvalidGUIDException if the value is not a GUID
	  */

	 private static String getScorecardData(String[] tok, String objectType, int lineNumber, BatchOperationsErrorBroker errorBroker) throws BatchGenericValueException,BatchInvalidGUIDException, java.io.IOException, SPMException {
		 // The same length limit of 65536 is used for every filter value.
		 String value = BatchFilterFileIO.getValue(objectType,tok[DFILE_FILTER_POS_SCGUIDS],65536,
												false,"bmf.header.scorecard.id.txt" ,errorBroker);
		 // A non-GUID value rejects the line, so only GUID-shaped scorecard IDs reach the filter
		 // list.
		 if (!BatchOperationsUtil.isAGUID(value)) {
			throw new BatchInvalidGUIDException("bmf.object.input.file.filter.txt",value,lineNumber);
		 }
		 return(value);
	}
	/**
	 * getDate extracts a date from the filter file.<br>
	 *
	 * @param    tok The string[] to get it from.
	 * @param    objectType	The object type for error messages
	 * @param	dateType    The date type (from or to)
	 * @return   String  The date data
	 */

	private static String getDate(String[] tok, String objectType, int lineNumber, int dateType,BatchOperationsErrorBroker errorBroker) throws java.io.IOException, BatchIgnoreExceptionException {

		// From

		String value;

		// Any date type other than 12 is treated as a to-date.
		if (dateType == 12) {
			value = BatchFilterFileIO.getValue(objectType,tok[DFILE_FILTER_POS_FROMDATE],
										 65536,false,"bmf.header.filter.fromdate.txt" ,errorBroker);
		}
		// To
		else {
			value = BatchFilterFileIO.getValue(objectType,tok[DFILE_FILTER_POS_TODATE],
										 65536,false,"bmf.header.filter.todate.txt" ,errorBroker);
		}

		return(value);
	}

	/**
	 * additionalValidationFilter is meant to perform some cross-object
	 * validation for filter data.
	 *
	 * @param	filterBean The filter bean
	 * @param	objectType The object type for error messages
	 * @param	operationsBroker The operations broker
	 * @param	cacheBean The cache bean
	 */

	private static void additionalValidationFilter(BatchFilterBean filterBean, String objectType,OperationsObjectBroker operationsBroker,BatchCacheBean cacheBean) throws BatchInvalidFilterException {

		String fromDate = filterBean.getFromDate();
		String toDate = filterBean.getToDate();
		String periodicity = filterBean.getPeriodicity();
		// We're requiring to and from date, but ONLY if one is present.
		// I.e. both are blank or both are not blank 

		if ((!Utility.isBlank(fromDate)) && (Utility.isBlank(toDate))) {
			// The missing to-date is reported against its own line, which stays at its unset value
			// because no to-date line was read.
			throw new BatchInvalidFilterException(objectType,filterBean.getToDateLine(),RB.getString("bmf.header.filter.todate.txt"),RB.getString("bmf.emsg.blank.txt"));
		}
		if ((!Utility.isBlank(toDate)) && (Utility.isBlank(fromDate))) {
			throw new BatchInvalidFilterException(objectType,filterBean.getFromDateLine(),RB.getString("bmf.header.filter.fromdate.txt"),RB.getString("bmf.emsg.blank.txt"));
		}

		// Set fDate and Tdate

		// All periods = true

		if ((Utility.isBlank(fromDate)) && (Utility.isBlank(toDate))) {
			filterBean.setAllPeriods(true);
		}
		else if ((!Utility.isBlank(fromDate)) && (!Utility.isBlank(toDate))){
			// The keyword index 15 or the word Float leaves that end of the range open, with a
			// null date in place of a parsed one.
			if (fromDate.equals("15") ||
               fromDate.equalsIgnoreCase("Float")) {
                filterBean.setFdDate(null);
            }
			else {
				Date fromD = getFilterDate(fromDate,objectType,filterBean.getFromDateLine(),"bmf.header.filter.fromdate.txt");

				// Set the gregorian date

				GregorianCalendar gdate = BatchPeriodUtil.getGregorianDate(fromD);
				filterBean.setFdDate(gdate);
			}
			if (toDate.equals("15") ||
               toDate.equalsIgnoreCase("Float")) {
                filterBean.setTdDate(null);
            }
			else {
				Date toD = getFilterDate(toDate,objectType,filterBean.getToDateLine(),"bmf.header.filter.todate.txt");
				GregorianCalendar gdate = BatchPeriodUtil.getGregorianDate(toD);
				filterBean.setTdDate(gdate);
			}
		}

		// Set all periodtypes default to false

		filterBean.setAllPeriodTypes(false);

		// A blank periodicity, the keyword index 16, or ALL selects every period type.
		if (Utility.isBlank(periodicity)) {
			filterBean.setAllPeriodTypes(true);
		}
		else if (periodicity.equals("16") ||
            periodicity.equalsIgnoreCase("ALL")) {
			filterBean.setAllPeriodTypes(true);
		}
		else {
			try {
				// Looks up and caches the named period type; an unknown name is reported as an
				// invalid periodicity on the line it came from.
				BatchCacheManager.cachePeriodTypeByPeriodName(periodicity,"bmf.object.input.file.filter.txt",filterBean.getPeriodicityLine(),cacheBean);
			}
			catch (BatchIgnoreExceptionException bie) {
				throw new BatchInvalidFilterException(objectType,filterBean.getPeriodicityLine(),RB.getString("bmf.header.periodicity.txt"),
										RB.getString("bmf.emsg.filter.invalid.periodicity.txt"));
			}
			
		}

	}
	/**
	 * getFilterDate returns the date portion of a filter. <link>sdf</link> must
	 * be initialized before this method is called.<br>
	 *
	 * @param	dateString The date string to parse
	 * @return 	java.util.Date
	 */

	private static Date getFilterDate(String dateString, String objectType, int lineNumber, String column) throws BatchInvalidFilterException {
		Date date = null;
		try {
			// Parses MM/dd/yyyy strictly, so 02/30/2020 fails instead of becoming March 1, 2020.
			// Trailing text after a valid date is accepted by SimpleDateFormat.parse.
			date = sdf.parse(dateString);
		}
		catch (Exception e) {
            logger.error(e);
			throw new BatchInvalidFilterException(objectType,lineNumber,RB.getString(column),
													RB.getString("bmf.emsg.date.format.txt"));
		}
		return(date);
	}
}
