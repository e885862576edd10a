/*
 * Writes a project's ranges to the range output file as up to three tables: a general row per
 * range, the intervals whose keyword type is 20, and the intervals whose keyword type is 21.
 * doRanges runs the work inside try/finally, turning any exception into a
 * BatchOperationsGetException and closing the range file on every path. outputRangeData fetches
 * the ranges and builds numbered beans through getRangeData with a formula delegate. It then walks
 * the bean list three times, so each table is complete before the next begins.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.formula.DelegateFormula;
import com.ralnoro.solutions.spm.core.formula.FormulaIdToNameTranslator;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchIntervalBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRangeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.range.BatchOperationsRange;
import com.ralnoro.solutions.spm.core.persistence.batch.range.BatchRangeFileIO;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class handles all output related to ranges.
 */
public class OutputRangeData {

  private static Logger logger = Logger.getLogger(OutputRangeData.class.getName());
  /**
   * Resource key, resolved with RB.getString for the writer and passed unresolved as the exception
   * message in doRanges.
   */
  public static final String EMSG_GET_RANGE_FILE = "bmf.emsg.get.error.outputfile.range.txt";

  /**
   * handles outputting all of the data in the range file
   * 
   * @param outputBean
   * @throws BatchOperationsGetException
   */
  public static void doRanges(BatchOutputSPMDataBean outputBean, OperationsObjectBroker operationsBroker, BatchOutputFileBroker outputBroker) throws BatchOperationsGetException {
    try {
      OutputRangeData.outputRangeData(outputBean, outputBroker, operationsBroker);
    } catch (Exception e) {
      logger.error(e);
      throw new BatchOperationsGetException(EMSG_GET_RANGE_FILE);
    } finally {
      // Also runs when the project has no ranges and no writer was requested.
      outputBroker.closeRangeFile();
    }
  }

  /**
   * outputs all three tables related to the ranges (range general, interval, and special heading)
   * 
   * @param outputBean
   * @throws Exception
   */
  private static void outputRangeData(BatchOutputSPMDataBean outputBean, BatchOutputFileBroker outputBroker, OperationsObjectBroker operationsBroker) throws Exception {

    Project project = outputBean.getProject();
    List ranges = operationsBroker.getRangeBroker().getRangesForProjectId(project.getId());
    // A null or empty list skips everything, so the file receives no header at all.
    if (!((ranges == null) || ranges.isEmpty())) {

      // 4 is the range file type
      CSVWriter writer = BatchOperationsGetUtil.getWriter(outputBroker, 4, RB.getString(EMSG_GET_RANGE_FILE),
          outputBean.getDataBean().getInputEncoding());

      String[] headers = outputBean.getHeaders();
      StringBuilder utilBuffer = outputBean.getUtilBuffer();

      BatchDataBean dataBean = outputBean.getDataBean();
      Template template = outputBean.getTemplate();
      String cultureId = template.getDefaultCultureId();
      boolean displayShort = outputBean.isDisplayShort();

      // The translator is built from the data bean's entity key, the template's default culture
      // and the project id. The delegate that wraps it is passed to every range conversion.
      FormulaIdToNameTranslator translator = new FormulaIdToNameTranslator(dataBean.getEntityKey(), template.getDefaultCultureId(), project.getId(), true);
      DelegateFormula del = new DelegateFormula(translator);
      ArrayList<BatchRangeBean> rangeBeans = getRangeData(ranges, del, cultureId);

      // **** output general table ****
      BatchRangeFileIO.writeHeader1(writer, false, displayShort);

      Iterator<BatchRangeBean> iter = rangeBeans.iterator();
      while (iter.hasNext()) {
        BatchRangeBean rBean = iter.next();
        BatchRangeFileIO.writeRangeGeneralRow(writer, headers, dataBean, rBean, utilBuffer, displayShort);
      }

      // **** output regular tables (keyword type 20) ****
      boolean first = true;

      // Second pass over the same beans; the type 20 intervals of all ranges go into this one
      // table.
      iter = rangeBeans.iterator();
      while (iter.hasNext()) {
        BatchRangeBean rBean = iter.next();
        Iterator<BatchIntervalBean> iter3 = rBean.getIntervals().iterator();
        while (iter3.hasNext()) {
          BatchIntervalBean iBean = iter3.next();

          if (iBean.getKeywordType() == 20) {
            // The header goes out only when the first matching interval is found. If no range has
            // a type 20 interval, this table and its header are left out.
            if (first) {
              BatchRangeFileIO.writeHeader2(writer, false, displayShort);
              first = false;
            }
            BatchRangeFileIO.writeRangeIntervalRow(writer, headers, dataBean, iBean, utilBuffer, displayShort);
          }
        }
      }

      // **** output the 2nd table for special items (keyword type 21) ****
      first = true;

      // Third pass; first was reset above, so this table gets its own header. Intervals of any
      // keyword type other than 20 or 21 appear in neither interval table. For example, a range
      // with intervals of types 20, 21 and 20 adds two rows to the second table and one to the
      // third.
      iter = rangeBeans.iterator();
      while (iter.hasNext()) {
        BatchRangeBean rBean = iter.next();

        Iterator<BatchIntervalBean> iter3 = rBean.getIntervals().iterator();
        while (iter3.hasNext()) {
          BatchIntervalBean iBean = iter3.next();
          if (iBean.getKeywordType() == 21) {
            if (first) {
              BatchRangeFileIO.writeHeader3(writer, false, displayShort);
              first = false;
            }
            BatchRangeFileIO.writeRangeSpecialRow(writer, headers, dataBean, iBean, utilBuffer, displayShort);
          }
        }
      }
    }
  }

  /**
   * This generates a ArrayList of range bean objects for all of the ranges in the ranges List
   * 
   * @param ranges
   * @param del
   * @param cultureId
   * @return
   */
  private static ArrayList<BatchRangeBean> getRangeData(List ranges, DelegateFormula del, String cultureId) {

    // The beans keep the order of the ranges list.
    ArrayList<BatchRangeBean> rangeBeans = new ArrayList<BatchRangeBean>();

    // number each range 1-N
    int refnum = 1;

    // loop through all requested ranges
    Iterator iter = ranges.iterator();
    while (iter.hasNext()) {
      BatchRangeBean rBean = null;
      Range range = (Range) iter.next();

      // create and populate the big range bean
      rBean = BatchOperationsRange.getRangeData(range, refnum, cultureId, del);
      // Sorting uses the intervals' natural ordering, so within each range the rows of both
      // interval tables follow that order.
      Collections.sort(rBean.getIntervals());
      rangeBeans.add(rBean);
      // With three ranges, the beans get reference numbers 1, 2 and 3.
      refnum++;
    }

    return rangeBeans;
  }
}
