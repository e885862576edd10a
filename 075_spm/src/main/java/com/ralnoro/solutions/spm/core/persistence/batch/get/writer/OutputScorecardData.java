package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchBrokerUtilElement;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardFileIO;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class handles the output of data to the scorecard file.
 */
public class OutputScorecardData {

  private static Logger logger = Logger.getLogger(OutputScorecardData.class.getName());

  public static final String EMSG_GET_SCORECARD_FILE = "bmf.emsg.get.error.outputfile.scorecard.txt";

  /**
   * handles output of scorecard data to the scorecard output file
   * 
   * @param scorecardData
   * @param outputBean
   * @param template
   * @param cultureId
   * @throws BatchOperationsGetException
   */
  public static void doScorecards(List scorecardData, BatchOutputSPMDataBean outputBean, BatchOutputFileBroker outputBroker, Template template, String cultureId, OperationsObjectBroker operationsBroker)
      throws BatchOperationsGetException {
    // The outputBroker argument is replaced by the one held in outputBean; the passed-in value is
    // never used.
    outputBroker = outputBean.getOutputBroker();
    BatchCacheBean cacheBean = outputBean.getDataBean().getCacheBean();

    try {

      CSVWriter scorecardWriter = BatchOperationsGetUtil.openScorecardOutputFile(outputBean, outputBroker);
      // The scorecard header is written even when scorecardData is empty.
      BatchOperationsGetUtil.writeScorecardHeader(outputBean, scorecardWriter);

      Iterator iter = scorecardData.iterator();
      while (iter.hasNext()) {
        Scorecard scorecard = (Scorecard) iter.next();

        processScorecard(scorecard, outputBean, scorecardWriter, template, cultureId, cacheBean, outputBroker, operationsBroker);
      }

    } catch (Exception e) {
      // Any failure aborts the remaining scorecards; the files below are then not closed, since
      // the closing calls run only on success.
      logger.error(e);
      throw new BatchOperationsGetException(EMSG_GET_SCORECARD_FILE);
    }

    // The cell format, cell, attribute and element files are filled across all scorecards in the
    // recursion, so they are closed only after the whole tree is done.
    outputBroker.closeCellFormatFile();
    outputBroker.closeCellFile();
    outputBroker.closeAttributeFile();
    outputBroker.closeElementFile();
    outputBroker.closeScorecardFile();
  }

  /**
   * This output the scorecard general data to the scorecard result file
   * 
   * @param scorecard
   * @param outputBean
   * @param scorecardWriter
   * @param template
   * @param cultureId
   * @param displayShort
   * @param operationsBroker
   * @throws Exception
   */
  public static void outputScorecardData(Scorecard scorecard, BatchOutputSPMDataBean outputBean, CSVWriter scorecardWriter, Template template, String cultureId, boolean displayShort, OperationsObjectBroker operationsBroker)
      throws Exception {
    String[] lineData = outputBean.getHeaders();
    StringBuilder utilBuffer = outputBean.getUtilBuffer();

    List scorecardBeans = operationsBroker.getBatchScorecard().getScorecardBeans(scorecard, template, cultureId, displayShort, operationsBroker);

    // write the scorecard results
    Iterator iter = scorecardBeans.iterator();
    while (iter.hasNext()) {
      BatchScorecardBean sBean = (BatchScorecardBean) iter.next();
      BatchScorecardFileIO.writeScorecardResultsData(scorecardWriter, lineData, outputBean.getDataBean(), sBean, utilBuffer);
    }
  }

  /**
   * runs all of the object related processing for a scorecard (scorecard data, elements, child scorecards)
   * 
   * @param scorecard
   * @param outputBean
   * @param scorecardWriter
   * @param template
   * @param cultureId
   * @param cacheBean
   */
  private static void processScorecard(Scorecard scorecard, BatchOutputSPMDataBean outputBean, CSVWriter scorecardWriter, Template template, String cultureId, BatchCacheBean cacheBean,
      BatchOutputFileBroker outputBroker, OperationsObjectBroker operationsBroker) throws Exception {
    String scorecardId = scorecard.getId();
    boolean displayShort = outputBean.isDisplayShort();

    // A denied scorecard writes no scorecard row, but its elements and children are still
    // processed.
    if (!(scorecard.isAccessDenied())) {
      // write a scorecard result for each scorecard
      outputScorecardData(scorecard, outputBean, scorecardWriter, template, cultureId, displayShort, operationsBroker);
    }

    List eData = BatchBrokerUtilElement.getElementsForContainer(operationsBroker, scorecardId, "bmf.imsg.while.elements.txt");

    if (!((eData == null) || eData.isEmpty())) {
      // The element file is opened and its header written for each scorecard that has elements;
      // this relies on openElementOutputFile and writeElementHeader handling repeat calls.
      CSVWriter elementWriter = BatchOperationsGetUtil.openElementOutputFile(outputBean, outputBroker);
      // writes out header line to the result_element output file
      BatchOperationsGetUtil.writeElementHeader(outputBean, elementWriter);

      OutputElementData.outputForContainer(outputBean, scorecardId, scorecard.getName(cultureId), elementWriter, eData, cacheBean, displayShort, operationsBroker);
    }

    // get child scorecards
    List childScorecards = operationsBroker.getScorecardLiteOperation().getAllImmediateChildScorecardsForScorecardId(scorecardId);

    // recurse for each child
    Iterator iter = childScorecards.iterator();
    while (iter.hasNext()) {
      scorecard = (Scorecard) iter.next();
      processScorecard(scorecard, outputBean, scorecardWriter, template, cultureId, cacheBean, outputBroker, operationsBroker);
    }
  }
}
