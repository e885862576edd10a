/*
 * Parses and validates one row of the values batch input file into a BatchValuesBean, and writes
 * that file's ten-column header. parseValuesData reads the fixed token positions and enforces
 * which combinations of element and cell data may appear together. It classifies the row as
 * scorecard-only, element-only or cell data, and then splits the scorecard column on the pipe
 * delimiter. validateElementPeriods and additionalValidation are separate public checks on the
 * parsed bean. They consult the cache and data beans, may look the element up in the database, and
 * flag '#' values as deletions. Most rejections are logged and rethrown as
 * BatchIgnoreExceptionException, while period fields given for an existing element only write a
 * warning to the output file.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.values;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardValueBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchValuesBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchElementParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchScorecardParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchValuesDataFileException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardFinderMethods;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.util.CSVWriter;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchValuesFileIO extends BatchOperationsFileIO {

   private static Logger logger = Logger.getLogger(BatchValuesFileIO.class
         .getName());

   /**
    * Separates scorecard names within the scorecard column; each parsed name also gets a path,
    * which is the column text up to and including that name.
    */
   public static final String SCORECARD_DELIMITER = "|";

   /**
    * A scorecard name equal to this ends chain parsing and marks the row as using a wildcard; a
    * scorecard-only row with it is rejected if any scorecard in the chain is neither GUID based
    * nor a wildcard.
    */
   public static final String SCORECARD_WILDCARD = "*";

   /**
    * Resource key for the month period type name, used in the not-found message when a row gives
    * no period type.
    */
   private static final String EMSG_MONTH = "bmf.object.period.type.month.txt";

   private static final String EMSG_ELEMENT_TYPE = "bmf.object.type.element.type.txt";

   private static final String EMSG_ELEMENT = "bmf.object.type.element.txt";

   private static final String EMSG_PERIOD = "bmf.object.type.time.period.txt";

   private static final String EMSG_COLUMN = "bmf.object.type.column.txt";

   /**
    * These three keys format the warnings logged when a row supplies a periodicity, start or end
    * period for an element that was found in the database.
    */
   private static final String IMSG_PERIODTYPE_ALREADY_SET = "bmf.imsg.value.element.periodtype.already.set.fmt";

   private static final String IMSG_STARTPERIOD_ALREADY_SET = "bmf.imsg.value.element.startperiod.already.set.fmt";

   private static final String IMSG_ENDPERIOD_ALREADY_SET = "bmf.imsg.value.element.endperiod.already.set.fmt";

   /**
    * Matches the ten DFILE_POS positions below, which follow the same order as the written header.
    */
   public static final int HEADERS_VALUES = 10;

   /**
    * Positions 0 to 6 are required; positions 7 to 9 (periodicity, start and end period) are read
    * only when the row is long enough.
    */
   private static final int MINCOLS = 7;

   /**
    * Zero-based token positions of each column in a values row.
    */
   private static final int DFILE_POS_SCORECARD = 0;

   private static final int DFILE_POS_ELEMENT_TYPE = 1;

   private static final int DFILE_POS_ELEMENT = 2;

   private static final int DFILE_POS_PERIOD = 3;

   private static final int DFILE_POS_COLUMN = 4;

   private static final int DFILE_POS_VALUE = 5;

   private static final int DFILE_POS_CELLTEXT = 6;

   private static final int DFILE_POS_PERIODTYPE = 7;

   private static final int DFILE_POS_STARTPERIOD = 8;

   private static final int DFILE_POS_ENDPERIOD = 9;

   /**
    * Processes one line of the value file to create a values entry. This is
    * done line by line, so we dont have to load any of the entire custom data
    * files.
    * 
    * @param tok
    *           line in a value file
    * @param errorBroker
    * @return data bean from the value data bean
    * @throws BatchIgnoreExceptionException
    * @throws IOException
    */
   public static BatchValuesBean parseValuesData(String[] tok,
         BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
      // The raw scorecard column is stored on the bean by parseData first; parseScorecardColumn
      // reads it back from there.
      BatchValuesBean vBean = parseData(tok, errorBroker);
      parseScorecardColumn(vBean);
      return vBean;
   }

   /**
    * @param vBean
    * @throws BatchScorecardParseException
    */
   private static void parseScorecardColumn(BatchValuesBean vBean)
         throws BatchScorecardParseException {
      /*
       * parse the scorecard column string to determine if it contains just one
       * scorecard or more. We do this by searching for the delimiter |
       */
      String scorecardColumnData = vBean.getScorecardChain();
      boolean done = false;
      int begin = 0;
      int delimiter;
      int end;
      ArrayList<BatchScorecardValueBean> scorecards = new ArrayList<BatchScorecardValueBean>();

      // Worked example: "A|B|*" yields name "A" with path "A", then "B" with path "A|B", then "*"
      // with path "A|B|*", and the row is flagged as wildcard.
      while (!done) {
         delimiter = scorecardColumnData.indexOf(SCORECARD_DELIMITER, begin);
         if (delimiter != -1) {
            end = delimiter;
         } else {
            // With no further delimiter the last name runs to the end of the column text.
            end = scorecardColumnData.length();
         }
         String scorecardName = scorecardColumnData.substring(begin, end);
         /*
          * the scorecard path is the chain from the start of the column up to
          * and including the current scorecard.
          */
         String scorecardPath = scorecardColumnData.substring(0, end);
         BatchScorecardValueBean svBean = new BatchScorecardValueBean(
               scorecardName, scorecardPath, null);
         scorecards.add(svBean);
         /*
          * is this the last item in the list? if it is, bomb out. if it is not,
          * then set up the next token and loop again.
          */
         if (Utility.isBlank(scorecardName)) {
            String emsg = RB.getString("bmf.emsg.value.scorecard.parse.txt");
            throw new BatchScorecardParseException(emsg);
         }
         if (delimiter != -1) {
            /*
             * just add the unique length to the token
             */
            begin += scorecardName.length() + SCORECARD_DELIMITER.length();
         } else {
            done = true;
         }
         // A wildcard ends the chain even if more text follows, so "A|*|B" yields only "A" and
         // "*".
         if (scorecardName.equals(SCORECARD_WILDCARD)) {
            vBean.setHasWildcard(true);
            done = true;
         }
      }

      vBean.setScorecardValues(scorecards);
   }

   /**
    * @param hasWildcard
    * @param scorecardsInColumnString
    * @throws BatchScorecardParseException
    */
   private static void validateWildcardUsage(boolean hasWildcard,
         ArrayList<BatchScorecardBean> scorecardsInColumnString)
         throws BatchScorecardParseException {
      /*
       * is there a wildcard. if so, make sure the scorecards are all absolute
       * or wildcards.
       */
      if (hasWildcard) {
         // Stops at the first scorecard that is neither GUID based nor a wildcard. For example, a
         // chain of a GUID-based scorecard, a named scorecard and a wildcard fails on the named
         // one.
         Iterator<BatchScorecardBean> iter = scorecardsInColumnString
               .iterator();
         boolean found = false;
         while (iter.hasNext() && !found) {
            BatchScorecardBean current = iter.next();
            if (!current.isGuidBased()) {
               if (!current.isWildcard()) {
                  found = true;
               }
            }
         }
         if (found) {
            throw new BatchScorecardParseException(
                  RB.getString("bmf.emsg.value.scorecard.wildcard.txt"));
         }
      }
   }

   /**
    * @param tok
    * @param errorBroker
    * @return
    * @throws BatchIgnoreExceptionException
    * @throws IOException
    */
   private static BatchValuesBean parseData(String[] tok,
         BatchOperationsErrorBroker errorBroker)
         throws BatchIgnoreExceptionException, IOException, SPMException {

      boolean gotCell = false;
      boolean gotElement = false;
      // The token count is checked against MINCOLS before positions 0 to 6 are read without
      // further length checks; positions 7 to 9 get explicit checks below.
      BatchTokenUtil
            .checkTokenCount(tok, "bmf.object.input.file.values.txt",
                  "bmf.object.type.value.txt", MINCOLS, errorBroker);
      errorBroker.setCurrentTokenLength(MINCOLS);
      // now lets create a bean
      BatchValuesBean vBean = new BatchValuesBean();
      // now, lets check the values themselves

      String scorecardValuesChain = getValue(
            "bmf.object.input.file.values.txt", tok[DFILE_POS_SCORECARD],
            0x10000, false, "bmf.header.scorecard.name.txt", errorBroker);
      vBean.setScorecardChain(scorecardValuesChain);

      String elementType = getValue(
            "bmf.object.input.file.values.txt", tok[DFILE_POS_ELEMENT_TYPE],
            0x10000, true, "bmf.header.element.type.txt", errorBroker);
      vBean.setElementType(elementType);

      String element = getValue("bmf.object.input.file.values.txt",
            tok[DFILE_POS_ELEMENT], 0x10000, true,
            "bmf.header.element.name.txt", errorBroker);
      vBean.setElement(element);
      // A non-blank element name is what allows the optional period columns to be read.
      if (!Utility.isBlank(element)) {
         gotElement = true;
      }

      String period = getValue("bmf.object.input.file.values.txt",
            tok[DFILE_POS_PERIOD], 0x10000, true,
            "bmf.header.cell.period.txt", errorBroker);
      vBean.setPeriod(period);

      String column = getValue("bmf.object.input.file.values.txt",
            tok[DFILE_POS_COLUMN], 0x10000, true, "bmf.header.column.txt",
            errorBroker);
      vBean.setColumn(column);

      String value = getValue("bmf.object.input.file.values.txt",
            tok[DFILE_POS_VALUE], 0x10000, true, "bmf.header.cell.value.txt",
            errorBroker);
      vBean.setValue(value);
      String cellText = getValue("bmf.object.input.file.values.txt",
            tok[DFILE_POS_CELLTEXT], 0x10000, true,
            "bmf.header.cell.text.txt", errorBroker);
      vBean.setCellText(cellText);
      // A cell is present when either the value or the cell text is given; both blank means the
      // row carries no cell data.
      if (!Utility.isBlank(value) || !Utility.isBlank(cellText)) {
         gotCell = true;
      }

      if (gotElement) {
         // Periodicity is read only from rows with at least eight tokens.
         if (tok.length >= (DFILE_POS_PERIODTYPE + 1)) {
            String periodType = getValue(
                  "bmf.object.input.file.values.txt",
                  tok[DFILE_POS_PERIODTYPE], 0x10000, true,
                  "bmf.header.periodicity.txt", errorBroker);
            vBean.setPeriodType(periodType);
         }

         // A length of at least nine means position 8 exists, so the start period is read from
         // rows with nine or more tokens.
         if (tok.length >= (DFILE_POS_ENDPERIOD)) {
            String startPeriod = getLabel(
                  "bmf.object.input.file.values.txt",
                  tok[DFILE_POS_STARTPERIOD], true,
                  "bmf.header.period.start.txt", errorBroker);
            vBean.setStartPeriod(startPeriod);

         }
         // The end period is read only when the row has exactly ten tokens.
         if (tok.length == (DFILE_POS_ENDPERIOD + 1)) {
            String endPeriod = getLabel(
                  "bmf.object.input.file.values.txt",
                  tok[DFILE_POS_ENDPERIOD], true, "bmf.header.period.end.txt",
                  errorBroker);
            vBean.setEndPeriod(endPeriod);

         }

      } else {
         /*
          * without an element, periodicity, starting and ending period are
          * not allowed
          */
         vBean.setPeriodType(null);
         // Period fields are cleared so that a row without an element never carries them into
         // validation.
         vBean.setStartPeriod(null);
         vBean.setEndPeriod(null);
      }

      // A named element must also name its element type, because the type is later used to find
      // the element's type id.
      if (gotElement) {
         if (Utility.isBlank(elementType)) {
            issueElementWithoutElementTypeError(errorBroker);
         }
      }
      // Each issue method always throws, so only the first missing item among element, period and
      // column is reported for the row.
      if (gotCell) {
         if (!gotElement) {
            issueCellWithoutSomethingError(EMSG_ELEMENT, errorBroker);
         }

         if (Utility.isBlank(period)) {
            issueCellWithoutSomethingError(EMSG_PERIOD, errorBroker);
         }

         if (Utility.isBlank(column)) {
            issueCellWithoutSomethingError(EMSG_COLUMN, errorBroker);
         }
      }
      // Neither element nor cell marks a scorecard-only row, and an element without a cell marks
      // an element-only row. A row with cell data sets neither flag.
      if (!gotElement && !gotCell) {
         vBean.setJustScorecard(true);
      } else if (gotElement && !gotCell) {
         vBean.setJustElement(true);
      }
      return vBean;
   }

   /**
    * @param vBean
    * @param errorBroker
    * @return
    * @throws BatchIgnoreExceptionException
    * @throws IOException
    */
   public static boolean validateElementPeriods(BatchValuesBean vBean,
         BatchOperationsErrorBroker errorBroker)
         throws BatchIgnoreExceptionException, IOException, SPMException {
      
	  String column = null;
	  boolean doingPeriods = false;
      boolean err = false;
      // Start and end period must be given together, and a blank string counts as not given.
      boolean gotStart = !Utility.isBlank(vBean.getStartPeriod());
      boolean gotEnd = !Utility.isBlank(vBean.getEndPeriod());

      // Start without end reports the end column as missing; end without start reports the start
      // column.
      if (gotStart && !gotEnd) {
         err = true;
         column = "bmf.header.period.end.txt";
      }
      if (gotEnd && !gotStart) {
         err = true;
         column = "bmf.header.period.start.txt";
      }
      if (gotStart && gotEnd) {
         doingPeriods = true;
      }
      if (err) {
         // The exception is thrown and caught here only to log it and rethrow it as
         // BatchIgnoreExceptionException with the same message.
         try {
            throw new BatchValuesDataFileException(
                  "bmf.object.input.file.values.txt", column,
                  "bmf.emsg.value.element.periods.both.not.present.txt",
                  errorBroker.getCurrentLineNumber(), true);
         } catch (BatchValuesDataFileException e) {
            logger.error(e);
            throw new BatchIgnoreExceptionException(e.getMessage());
         }
      }
      // True only when both periods are given; false when neither is given.
      return doingPeriods;
   }

   /**
    * @param vBean
    * @param cultureId
    * @param templateId
    * @param rootScorecards
    * @param dataBean
    * @param cacheBean
    * @param operationsBroker
    * @param errorBroker
    * @throws BatchIgnoreExceptionException
    * @throws IOException
    */
   public static void additionalValidation(BatchValuesBean vBean,
         String cultureId, String templateId, List rootScorecards,
         BatchDataBean dataBean, BatchCacheBean cacheBean,
         OperationsObjectBroker operationsBroker,
         BatchOperationsErrorBroker errorBroker)
         throws BatchIgnoreExceptionException, IOException, SPMException {
      // Scorecard-only rows need only the wildcard check, so they return before any element,
      // period or cell validation.
      if (vBean.isJustScorecard()) {
         /*
          * we can only accept a wildcard if all the scorecards in the chain are
          * absolute
          */
         validateWildcardUsage(vBean.isHasWildcard(), vBean
               .getScorecardsInColumnString());
         return;
      }
      /*
       * we have an element and/or data, so we have to treat it differently.
       */
      /*
       * if there is a wildcard in the mix, we skip the element validation.
       */
      if (!vBean.isHasWildcard()) {
         // With a wildcard the chain names no single scorecard to search, so no element bean is
         // set for such rows.
         validateElement(vBean, cultureId, dataBean, cacheBean, operationsBroker,
               errorBroker);
      }

      // Runs for element-only and cell rows alike, whether or not a wildcard is present.
      validatePeriodType(vBean, cultureId, dataBean, operationsBroker,
            errorBroker);

      if (vBean.isJustElement()) {
         /*
          * if all we have is an element, then there is no more validation to
          * do.
          */
         return;
      }
      /*
       * this is now a set of cell values to try to validate and/or determine if
       * we have a deletion of cell values.
       */
      validateValue(vBean, errorBroker);
      validateCellText(vBean);

   }

   /**
    * This method writes out the batch input header
    * 
    * @param writer
    * @throws IOException
    */
   public static void writeValuesHeader(CSVWriter writer) throws IOException {
      int i = 0;
      int len = BatchValuesFileIO.HEADERS_VALUES;

      String[] headers = new String[len];

      // The order matches DFILE_POS_SCORECARD through DFILE_POS_ENDPERIOD, the positions parseData
      // reads.
      headers[i++] = RB.getString("bmf.header.scorecard.name.txt");
      headers[i++] = RB.getString("bmf.header.element.type.txt");
      headers[i++] = RB.getString("bmf.header.element.name.txt");
      headers[i++] = RB.getString("bmf.header.cell.period.txt");
      headers[i++] = RB.getString("bmf.header.column.txt");
      headers[i++] = RB.getString("bmf.header.cell.value.txt");
      headers[i++] = RB.getString("bmf.header.cell.text.txt");
      headers[i++] = RB.getString("bmf.header.periodicity.txt");
      headers[i++] = RB.getString("bmf.header.period.start.txt");
      headers[i++] = RB.getString("bmf.header.period.end.txt");

      // len is passed so all ten entries are written.
      writer.writeNext(headers, len);
   }

   /**
    * This method determins if the cell text value represents a delete operation
    * on the cell text value
    * 
    * @param vBean
    */
   private static void validateCellText(BatchValuesBean vBean) {
      String value = vBean.getCellText();
      if (!Utility.isBlank(value)) {
         // Only the exact text "#" marks the cell text for deletion; any other non-blank text is
         // kept as the new text.
         if (value.equals("#")) {
            vBean.setDeleteText(true);
         }
      }
   }

   /**
    * @param vBean
    * @param cultureId
    * @param dataBean
    * @param operationsBroker
    * @param errorBroker
    * @throws BatchIgnoreExceptionException
    * @throws IOException
    */
   private static void validatePeriodType(BatchValuesBean vBean,
         String cultureId, BatchDataBean dataBean,
         OperationsObjectBroker operationsBroker,
         BatchOperationsErrorBroker errorBroker)
         throws BatchIgnoreExceptionException, IOException {
   
	boolean err = false;		
	String periodTypeName = null;
	BatchCacheBean cacheBean = dataBean.getCacheBean();

	// With a period type on the row, the only check is that the cache holds a current period type;
	// the row's name appears only in the error message.
	if (!Utility.isBlank(vBean.getPeriodType())) {
		if(cacheBean.getCurrentPeriodType() == null) {
			err = true;
			periodTypeName = vBean.getPeriodType();
		}
	} else if(!dataBean.getValuesControlBean().isMonthTypeValidated()) {
		// A missing current period type in the cache is treated as not found.
		PeriodType periodType = cacheBean.getCurrentPeriodType() == null ? null
				: BatchPeriodUtil.getPeriodTypeFromId(
				 cacheBean.getCurrentPeriodType().getId(), cacheBean);
		 
		// Without a row period type, the cache's current period type is resolved by id. After the
		// first success, the flag on the values control bean lets later rows sharing this data
		// bean skip the lookup.
		if(periodType == null) {
		 	err = true;
			periodTypeName = RB.getString(EMSG_MONTH);
		} else {
			dataBean.getValuesControlBean().setMonthTypeValidated(true);
		}
	}
	
	if(err) {
		// The message uses the row's period type name, or the localized month name when the row
		// gave none.
		Object[] args = BatchOperationsUtil.generateErrorMsg(periodTypeName);
		String emsg = RB.formatString("bmf.emsg.period.not.found.fmt", args);
		logger.error(emsg);
		throw new BatchIgnoreExceptionException(emsg);	
	}   
   }

   /**
    * Validates the Value in the batch input system
    * 
    * @param vBean
    * @param errorBroker
    * @throws BatchIgnoreExceptionException
    * @throws IOException
    */
   private static void validateValue(BatchValuesBean vBean,
         BatchOperationsErrorBroker errorBroker)
         throws BatchIgnoreExceptionException, IOException {
      String value = vBean.getValue();
      // A blank value leaves the cell value untouched, so a row may carry only cell text.
      if (Utility.isBlank(value)) {
         return;
      }
      // "#" requests deletion of the cell value and skips numeric parsing.
      if (value.equals("#")) {
         vBean.setDeleteValue(true);
         return;
      }
      try {
         // Double.parseDouble trims surrounding whitespace and accepts exponents, so " 12.5 "
         // gives 12.5 and "1e3" gives 1000.0. Text such as "12,5" throws, and the row is ignored
         // with the parser's message.
         Double dval = Double.parseDouble(vBean.getValue());
         vBean.setDoubleValue(dval);
      } catch (Exception e) {
         logger.error(e);
         throw new BatchIgnoreExceptionException(e.getMessage());
      }

   }

   /**
    * @param vBean
    * @param cultureId
    * @param dataBean
    * @param cacheBean
    * @param operationsBroker
    * @param errorBroker
    * @throws BatchIgnoreExceptionException
    * @throws IOException
    */
   private static void validateElement(BatchValuesBean vBean, String cultureId,
         BatchDataBean dataBean, BatchCacheBean cacheBean,
         OperationsObjectBroker operationsBroker,
         BatchOperationsErrorBroker errorBroker)
         throws BatchIgnoreExceptionException, IOException {
      BatchElementBean eBean = null;
      // if the scorecard in question is a guid based scorecard then try to find
      // a guid based element
      BatchScorecardBean sBean = BatchScorecardFinderMethods
            .getLastEntry(vBean.getScorecardsInColumnString());
      if (sBean.isGuidBased()) {
         // The row's element type name is mapped to an id through the cache table, then the
         // element is searched under that scorecard. Any failure during the lookup is logged and
         // the row is ignored.
         String elementTypeId = cacheBean.getElementTypeTable().get(
               vBean.getElementType());
         try {
            eBean = BatchElementValuesMethods.getElementDataFromDatabase(vBean
                  .getElement(), sBean.getId(), elementTypeId, cultureId,
                  operationsBroker, errorBroker);
         } catch (Exception e) {
            logger.error(e);
            throw new BatchIgnoreExceptionException(e.getMessage());
         }
      }
      // Having no database match, or a scorecard that is not GUID based, gives a placeholder
      // element. The period checks below run only for an element that was found.
      if (eBean == null) {
         eBean = BatchElementValuesMethods.createElementPlaceholder(vBean
               .getElement(), sBean.isGuidBased());
      }  else {
         // For a found element, any given periodicity, start or end period only produces a
         // warning, and the row is still accepted.
         validatePeriodType(vBean.getPeriodType(), dataBean, operationsBroker,
        		 errorBroker);
         validateStartPeriod(vBean.getStartPeriod(), dataBean, operationsBroker,
        		 errorBroker);
         validateEndPeriod(vBean.getEndPeriod(), dataBean, operationsBroker,
        		 errorBroker);
      } 
      // The bean receives either the found element or the placeholder.
      vBean.setElementBean(eBean);
   }

   /**
    * @param periodType
    * @param dataBean
    * @param operationsBroker
    * @param errorBroker
    */
   private static void validatePeriodType(String periodType,
         BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
         BatchOperationsErrorBroker errorBroker) {
	   if (!Utility.isBlank(periodType)) {
		   // The line number and the given period type are formatted into the already-set message.
		   String imsg = BatchOperationsUtil.generateInfoMsg(
		         IMSG_PERIODTYPE_ALREADY_SET, Integer.toString(errorBroker
		               .getCurrentLineNumber()), periodType);
		   try {
			   // Throwing and catching here only routes the message through the warn log and into
			   // the output file; nothing reaches the caller.
			   throw new BatchElementParseException(imsg);
		   } catch (BatchElementParseException epe) {
			   logger.warn(epe);
			   BatchOperationsUtil.logMessage(epe.getMessage(), operationsBroker
		               .getOutputFileBroker());
		   }
	   }
   }

   /**
    * @param startPeriod
    * @param dataBean
    * @param operationsBroker
    * @param errorBroker
    */
   private static void validateStartPeriod(String startPeriod,
         BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
         BatchOperationsErrorBroker errorBroker) {
	   if(!Utility.isBlank(startPeriod)) {
		   // Same warning path as the period type check, using the start period text.
		   String imsg = BatchOperationsUtil.generateInfoMsg(
				   IMSG_STARTPERIOD_ALREADY_SET, Integer.toString(errorBroker
				            .getCurrentLineNumber()), startPeriod);
		   try {
			   throw new BatchElementParseException(imsg);
		   } catch (BatchElementParseException epe) {
			   logger.warn(epe);
			   BatchOperationsUtil.logMessage(epe.getMessage(), operationsBroker
		               .getOutputFileBroker());
		   }
	   }

   }

   /**
    * @param endPeriod
    * @param dataBean
    * @param operationsBroker
    * @param errorBroker
    */
   private static void validateEndPeriod(String endPeriod,
         BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
         BatchOperationsErrorBroker errorBroker) {
	   if(!Utility.isBlank(endPeriod)) {
		   // Same warning path as the period type check, using the end period text.
		   String imsg = BatchOperationsUtil.generateInfoMsg(
				   IMSG_ENDPERIOD_ALREADY_SET, Integer.toString(errorBroker
				            .getCurrentLineNumber()), endPeriod);
		   try {
			   throw new BatchElementParseException(imsg);
		   } catch (BatchElementParseException epe) {
			   logger.warn(epe);
			   BatchOperationsUtil.logMessage(epe.getMessage(), operationsBroker
		               .getOutputFileBroker());
		   }
	   }
   }

   /**
    * @param errorBroker
    * @throws BatchIgnoreExceptionException
    * @throws IOException
    */
   private static void issueElementWithoutElementTypeError(
         BatchOperationsErrorBroker errorBroker)
         throws BatchIgnoreExceptionException, IOException {
      try {
         // This method always ends by throwing BatchIgnoreExceptionException, so code after its
         // call is never reached.
         throw new BatchValuesDataFileException(
               "bmf.object.input.file.values.txt",
               EMSG_ELEMENT_TYPE, "bmf.emsg.value.elementType.missing.txt",
               errorBroker.getCurrentLineNumber(), true);
      } catch (BatchValuesDataFileException bvfe) {
         logger.error(bvfe);
         throw new BatchIgnoreExceptionException(bvfe.getMessage());
      }
   }

   /**
    * @param object
    * @param errorBroker
    * @throws BatchIgnoreExceptionException
    * @throws IOException
    */
   private static void issueCellWithoutSomethingError(String object,
         BatchOperationsErrorBroker errorBroker)
         throws BatchIgnoreExceptionException, IOException {
      try {
         // The object key both names the column in the exception and picks the word placed into
         // its message.
         throw new BatchValuesDataFileException(
               "bmf.object.input.file.values.txt",
               object, getCellWithoutSomethingMessage(object), errorBroker
                     .getCurrentLineNumber(), false);
      } catch (BatchValuesDataFileException bvfe) {
         logger.error(bvfe);
         throw new BatchIgnoreExceptionException(bvfe.getMessage());
      }
   }

   /**
    * @param object
    * @return
    */
   private static String getCellWithoutSomethingMessage(String object) {
      // The key is first resolved to its localized name (EMSG_PERIOD gives the time-period text),
      // which is then placed into the shared cell-missing format.
      Object[] args = BatchOperationsUtil.generateErrorMsg(
            RB.getString(object));
      String emsg = RB.formatString("bmf.emsg.value.cell.something.missing.txt",
            args);
      return emsg;
   }

}
