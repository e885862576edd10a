/*
 * Reads a filter CSV file line by line and fills a BatchFilterBean with the scorecard GUIDs,
 * from/to dates, periodicity and project-element flag it finds. parseFilterData drives the read:
 * for each non-ignored line it checks the token count, maps the first token to a keyword index and
 * dispatches to a small getter that extracts column 1 through the inherited getValue. Once the
 * file is read, additionalValidationFilter checks the combined values and turns them into calendar
 * dates, all-periods flags and a cached period type. The static date formatter is shared between
 * parseFilterData and getFilterDate, so getFilterDate only works after parseFilterData has set it.
 */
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
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsDebug;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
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
 * Has only static members; every value it parses is written into the BatchFilterBean the caller
 * supplies.
 */
public class BatchFilterFileIO extends BatchOperationsFileIO {

   //Logger
   private static  Logger logger = Logger.getLogger(BatchFilterFileIO.class.getName());
   //RB Properties
   private static final String OBJECT_TYPE = "bmf.object.type.filter.txt";
   /**
    * Resource-bundle key for the input file type; public, and used both in messages and as the
    * file type given to the period-type cache.
    */
   public static final String DATA_FILE_TYPE = "bmf.object.input.file.filter.txt";
   private static final String BLANK ="bmf.emsg.blank.value.txt";

   /**
    * Strict MM/dd/yyyy parser. It is null until parseFilterData assigns it, and getFilterDate uses
    * whatever instance was assigned last.
    */
   private static SimpleDateFormat sdf;


    /**
     * Each filter line needs a keyword in column 0 and its value in column 1, so every MINCOLS
     * constant is 2 and every value position is 1.
     */
    private final static int FILTER_SCORECARD_MINCOLS = 2;
    private final static int DFILE_FILTER_POS_KEYWORD = 0;
    private final static int DFILE_FILTER_POS_SCGUIDS = 1;

    private final static int FILTER_FROMDATE_MINCOLS = 2;
    private final static int DFILE_FILTER_POS_FROMDATE = 1;

    private final static int FILTER_TODATE_MINCOLS = 2;
    private final static int DFILE_FILTER_POS_TODATE= 1;

    private final static int FILTER_PERIODICITY_MINCOLS = 2;

    private final static int FILTER_PROJELEMENT_MINCOLS = 2;


    private final static int DFILE_FILTER_POS_PERIODICITY = 1;

    private final static int DFILE_FILTER_POS_PROJECT_ELEMENTS = 1;




    /**
     * Parses dataFile into filterBean and then validates the result. Every failure is rethrown as
     * BatchOperationsGetException with a localized message, and the reader is closed on every
     * path.
     */
    public static void parseFilterData(File dataFile,
                                         BatchOutputSPMDataBean outputBean,
                                         BatchFilterBean filterBean) throws BatchOperationsGetException
     {
       // Set once any non-ignored line is seen; if it stays false, a warning is logged after the
       // file is read.
       boolean didOne = false;
       CSVReader csvReader = null;
	   boolean debug = logger.isDebugEnabled();
       String objectType = RB.getString(OBJECT_TYPE);

       OperationsObjectBroker operationsBroker = outputBean.getOperationsBroker();
       ArrayList scorecards = new ArrayList();
       // Non-lenient, so impossible dates such as 02/30/2020 or 13/01/2020 fail to parse instead
       // of rolling over into a later month.
       sdf = new SimpleDateFormat("MM/dd/yyyy");
       sdf.setLenient(false);
       //get the error broker
       BatchOperationsErrorBroker errorBroker = outputBean.getErrorBroker();

       // Counts every record read, including skipped ones, so error messages point at the record's
       // position in the file.
       int lineNumber = 1;
       String readingLine = null;
       String onLineString;
       String tokensString;
       String emsg;

       // The debug strings are built only when debug logging is on; otherwise the unused message
       // parts are left null.
       if (debug)
       {
         logger.debug( BatchOperationsDebug.getInfoMessage("bmf.imsg.read.start.fmt",
                                                  true,DATA_FILE_TYPE,true));
         onLineString=RB.getString("bmf.emsg.on.line.txt");
         readingLine  = BatchOperationsDebug.getInfoMessage("bmf.imsg.parse.fmt",true,
                                             DATA_FILE_TYPE,true);
         tokensString = RB.getString("bmf.imsg.token.list.txt");
       }
       else
       {
         onLineString = null;
         tokensString = null;
       }

       try
       {
          csvReader = new CSVReader(new FileInputStream(dataFile));
          String [] tok = csvReader.readNext();
          while (tok != null)
          {

            if (debug)
            {
              logger.debug(BatchOperationsDebug.getInfoMessage(readingLine, false,
                                 onLineString, false,
                                 Integer.toString(lineNumber), false, " "));
              logger.debug(BatchOperationsUtil.dumpTokens(tok,tokensString));
            }

            // skip blank lines and possibly headers
            if ( !BatchOperationsUtil.isIgnore(tok))
            {

              //got some data
              didOne = true;
              //set current line number for error broker
              errorBroker.setCurrentLineNumber(lineNumber);
              //validate that we have at least one token only
              checkTokenCount(11, tok, objectType,
                              1, errorBroker);
              //get the object type index
              int keyword = BatchOperationsUtil.getKeywordIndex
                            (tok[0],11);

              // Holds the text reported for an unrecognized keyword; a blank first token is
              // reported with the localized blank-value text instead of an empty string.
              String value;

              // An index of -1 means the first token matched no keyword, and the whole parse
              // aborts on that line.
              if  (keyword == -1)
            {
             //throw something about missing Object Type
              if(Utility.isBlank(tok[0]))
              {
                  value = RB.getString(BLANK);
              }
              else
              {
                  value=tok[0];
              }
              throw new BatchKeywordException(DATA_FILE_TYPE,value,lineNumber);
            }

              String scorecardId;
            //process based on the keyword

            switch (keyword)
            {
                // Each scorecard line adds one entry, so repeated lines add repeated GUIDs to the
                // list in file order.
                case 0: // scorecard

                  //validate the number of columns
                  checkTokenCount(11, tok, objectType,
                                  FILTER_SCORECARD_MINCOLS, errorBroker);
                  // Throws if the value in column 1 is not a GUID, which ends the parse before
                  // anything is added for this line.
                  scorecardId = getScorecardData(tok, objectType,lineNumber, errorBroker);
                  
                  scorecards.add(new BatchScorecardFilterBean(scorecardId,lineNumber));
                  filterBean.setScorecardFilter(true);
                  break;

                // Periodicity, the dates and project elements are single-valued, so a later line
                // of the same kind overwrites an earlier one, line number included.
                case 14: // periodicity
                  //validate the number of columns
                  checkTokenCount(11, tok, objectType,
                                  FILTER_PERIODICITY_MINCOLS, errorBroker);
                  String periodicity =
                      getPeriodicity(tok, objectType,lineNumber, errorBroker);
                  // The line number is kept beside the value so that errors found after the file
                  // is read can still name the line the value came from.
                  filterBean.setPeriodicity(periodicity);
                  filterBean.setPeriodicityLine(lineNumber);
                  break;

                // Dates are stored here as raw strings; they are parsed only after the whole file
                // is read, in additionalValidationFilter.
                case 12: // from date
                  //validate the number of columns
                  checkTokenCount(11, tok, objectType,
                                  FILTER_FROMDATE_MINCOLS, errorBroker);
                  String fromDate =
                      getDate(tok, objectType,lineNumber,12, errorBroker);
                  filterBean.setFromDate(fromDate);
                  filterBean.setFromDateLine(lineNumber);
                break;
                case 13: // to date
                    //validate the number of columns
                    checkTokenCount(11, tok, objectType,
                            FILTER_TODATE_MINCOLS, errorBroker);
                    String toDate =
                        getDate(tok, objectType,lineNumber,13, errorBroker);
                    filterBean.setToDate(toDate);
                    filterBean.setToDateLine(lineNumber);
                  break;

                // The column text is turned into a boolean by the yes-keyword check, so any text
                // it does not recognize as yes yields false.
                case 8: // project elements
                    //validate the number of columns
                    checkTokenCount(11, tok, objectType,
                            FILTER_PROJELEMENT_MINCOLS, errorBroker);
                    String projectElements = getProjectElements(tok, objectType,lineNumber, errorBroker);
                    // A keyword index that is valid but has no case in this switch falls through
                    // silently, so its line is ignored.
                    filterBean.setIncludeProjectElements(BatchOperationsUtil.getYesKeyword(projectElements));
                    break;
              }// end keyword switch
            }// end is ignore or header
            // The scorecard list is stored and additionalValidationFilter runs only after the
            // loop, because the date pairing and periodicity checks need the final values from
            // every line.
            tok = csvReader.readNext();
            lineNumber++;
          
            } // end while

          //set the scorecardIds
            filterBean.setScorecardGUIDs(scorecards);
          //add additional validations based on filter

          additionalValidationFilter(filterBean, objectType,operationsBroker,outputBean.getDataBean().getCacheBean());

       }
     catch (UnsupportedEncodingException uce)
     {
       // Encoding failures are also queued to the output broker and the data bean is flagged as
       // failed, which the other catch branches do not do.
       emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt",
                                                   outputBean.getDataBean().getInputEncoding());
       //put message on queue
       BatchOperationsUtil.logMessage(emsg, outputBean.getOutputBroker());
       logger.error(emsg,uce);
       BatchOperationsUtil.flagForError(outputBean.getDataBean());
         throw new BatchOperationsGetException(emsg);
     }
     catch(OutOfMemoryError oome)
     {
         // OutOfMemoryError is an Error, not an Exception, so it needs its own branch to be turned
         // into a message that names the current line.
         emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
                    RB.getString(DATA_FILE_TYPE), Integer.toString(lineNumber));
         logger.error(emsg,oome);
         throw new BatchOperationsGetException(emsg);
       }
       catch(BatchDataParseException bdpe)
       {
            // Parse exceptions already carry a localized message, so it is passed on unchanged
            // rather than replaced by the generic one below.
            logger.error(bdpe.getMessage(),bdpe);
            throw new BatchOperationsGetException(bdpe.getMessage());
       }
     catch(Exception e)
     {
         // Any other exception is replaced by a generic message naming the file type and the line
         // reached; the cause is only logged.
         emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
                   RB.getString(DATA_FILE_TYPE), Integer.toString(lineNumber));
         logger.error(emsg,e);
         throw new BatchOperationsGetException(emsg);
       }

     finally
       {
         // Runs on both success and failure, so the input stream is released even when the parse
         // throws.
         BatchOperationsUtil.closeReader(csvReader);
       }

       // Reached only after a successful parse, since every catch branch above rethrows.
       if (!didOne)
       {
         logger.warn(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.nothing.fmt",
                                                         RB.getString(DATA_FILE_TYPE)));
       }

       if (debug)
       {
         logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.end.fmt",
                                                          RB.getString(DATA_FILE_TYPE)));
       }
       
       
   }

    /**
     * The getters below read column 1 through the inherited getValue, passing a header key that
     * names the column in any error it raises; lineNumber is unused here.
     */
    private static String getPeriodicity(String[] tok, String objectType, int lineNumber,
                                            BatchOperationsErrorBroker errorBroker) throws IOException, BatchIgnoreExceptionException
    {
      String value = getValue(objectType, tok[DFILE_FILTER_POS_PERIODICITY],
                                65535, false,
                                 "bmf.header.periodicity.txt",errorBroker);

       return value;
    }

    private static String getProjectElements(String[] tok, String objectType,
                                                int lineNumber,
                                                BatchOperationsErrorBroker errorBroker) throws IOException, BatchIgnoreExceptionException
    {
      String value = getValue(objectType, tok[DFILE_FILTER_POS_PROJECT_ELEMENTS],
                                  65535, false,
                                 "bmf.header.project.elements.txt",errorBroker);

        return value;
    }

    /**
     * Unlike the other getters it also validates the format, rejecting any value that isn't a GUID
     * with the current line number.
     */
    private static String getScorecardData(String[] tok, String objectType,int lineNumber,
                                           BatchOperationsErrorBroker errorBroker) throws
        BatchGenericValueException, BatchInvalidGUIDException, IOException, SPMException
    {
      String value = getValue(objectType, tok[DFILE_FILTER_POS_SCGUIDS],
                                  65535, false,
                                 "bmf.header.scorecard.id.txt",errorBroker);

      if(!BatchOperationsUtil.isAGUID(value))
          throw new BatchInvalidGUIDException(OBJECT_TYPE,value,lineNumber);

       return value;
    }

    /**
     * Both date positions are column 1, so dateType only chooses the header key; 12 selects the
     * from-date key and any other value selects the to-date key.
     */
    private static String getDate(String[] tok, String objectType, int lineNumber, int dateType,
                                     BatchOperationsErrorBroker errorBroker) throws IOException, BatchIgnoreExceptionException

    {
        String value ;
        if(dateType == 12)
        {
          value = getValue(objectType, tok[DFILE_FILTER_POS_FROMDATE],
                            65535, false,
                             "bmf.header.filter.fromdate.txt",errorBroker);
        }
        else{
          value = getValue(objectType, tok[DFILE_FILTER_POS_TODATE],
            65535, false,
             "bmf.header.filter.todate.txt",errorBroker);
        }

        return value;
    }

    /**
     * Runs once after parsing and turns the raw filter strings into derived state. It requires
     * dates to come in pairs and maps special date and periodicity values to flags.
     */
    private static void additionalValidationFilter(BatchFilterBean filterBean,
                                                      String objectType,
                                                      OperationsObjectBroker operationsBroker,
                                                      BatchCacheBean cacheBean) throws
        BatchInvalidFilterException
    {
       String fromDate = filterBean.getFromDate();
       String toDate = filterBean.getToDate();
       String periodicity = filterBean.getPeriodicity();

       //both dates must be given together
       if(!Utility.isBlank(fromDate) && Utility.isBlank(toDate))
       {
          // A from date without a to date fails here, with the error reported against the to-date
          // line number.
          throw new BatchInvalidFilterException
          (objectType,filterBean.getToDateLine(),
             RB.getString("bmf.header.filter.todate.txt"),RB.getString("bmf.emsg.blank.txt"));
       }
       if(!Utility.isBlank(toDate) && Utility.isBlank(fromDate))
       {
            throw new BatchInvalidFilterException
            (objectType,filterBean.getFromDateLine(),
               RB.getString("bmf.header.filter.fromdate.txt"),RB.getString("bmf.emsg.blank.txt"));
         }

       // With no dates at all, the filter covers every period and no calendar dates are set.
       if(Utility.isBlank(fromDate) && Utility.isBlank(toDate))
       {
           filterBean.setAllPeriods(true);
       }else if(!Utility.isBlank(fromDate) && !Utility.isBlank(toDate))
       {
           //translate "15" or "Float" into the defaults
           if(!fromDate.equals("15") && !fromDate.equalsIgnoreCase("Float"))
           {                  
               // Example: "03/01/2021" parses to 1 March 2021 and is stored as a
               // GregorianCalendar; "15" or "float" skips parsing and stores null.
               Date fromD = getFilterDate(fromDate,objectType,filterBean.getFromDateLine(),"bmf.header.filter.fromdate.txt");
               GregorianCalendar gdate = BatchPeriodUtil.getGregorianDate(fromD);
               filterBean.setFdDate(gdate);
           }else
           {
               
               // Null marks the date as taking its default, as the preceding comment describes.
               filterBean.setFdDate(null);
           }
 
            //translate "15" or "Float" into the defaults
           if(!toDate.equals("15") && !toDate.equalsIgnoreCase("Float"))
           {                  
               Date toD = getFilterDate(toDate,objectType,filterBean.getToDateLine(),"bmf.header.filter.todate.txt");
               GregorianCalendar gdate = BatchPeriodUtil.getGregorianDate(toD);
               filterBean.setTdDate(gdate);
           }else
           {
               
               filterBean.setTdDate(null);
           }

       }

       //blank periodicity, "16" or "ALL" select all period types
       filterBean.setAllPeriodTypes(false);
       // The flag is cleared first so the outcome depends only on the current periodicity value;
       // blank, "16" or "ALL" in any case turn it back on.
       if(Utility.isBlank(periodicity))
          {
              filterBean.setAllPeriodTypes(true);
          }else if(periodicity.equals("16") || periodicity.equalsIgnoreCase("ALL"))
          {
              filterBean.setAllPeriodTypes(true);
          }else
       {
           //put it in the cache
           try{
           // Any other value must name a known period type; it is cached by name for later
           // lookups, and a failed lookup becomes an invalid-periodicity error on the periodicity
           // line.
           BatchCacheManager.cachePeriodTypeByPeriodName(periodicity,DATA_FILE_TYPE,filterBean.getPeriodicityLine(),cacheBean);
           }catch(BatchIgnoreExceptionException bie)
           {
                throw new BatchInvalidFilterException(
                           objectType,filterBean.getPeriodicityLine(), RB.getString("bmf.header.periodicity.txt"),
                           RB.getString("bmf.emsg.filter.invalid.periodicity.txt") );
           }

       }

       
    }

    /**
     * Parses with the shared strict formatter; any exception, including a null input, becomes a
     * BatchInvalidFilterException that carries the column header and the expected-format message.
     */
    private static Date getFilterDate(String dateString,
                                         String objectType,
                                         int lineNumber,
                                         String column) throws BatchInvalidFilterException
    {
        Date date = null;
        try
        {
            date=  sdf.parse(dateString);
        }
        catch(Exception e)
        {
            logger.error(e);
            throw new BatchInvalidFilterException(objectType,lineNumber,
                                                  RB.getString(column),
                                                  RB.getString("bmf.emsg.date.format.txt"));
        }
        return date;
    }
}
