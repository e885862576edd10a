/*
 * Maps the columns of a measures import source onto the importer configuration, then reads each
 * row's values back into that configuration. The find methods are offered one column name and data
 * item at a time. A match records the data item and sets a matching exists flag on the
 * BatchImporterBean or on a metric attribute bean. addMeasureItemsToMap and
 * addMeasureItemsToDataSelection then register every flagged item in a fixed order, and the
 * get...Value readers each consume their items' result-set columns from a running index, store the
 * trimmed or converted value on the bean and return the next index. Blank required values and read
 * failures become BatchIgnoreExceptionException carrying the data file type and line number, while
 * elementHasChanged and determineCurrentScorecard use the stored row values to compare an element
 * with cached period state and to resolve the row's scorecard.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.importer.measures;

import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.DataSelection;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.metadata.business.Role;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchExceptionParmsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterMetricAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardValueBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.util.BatchImporterUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardFinderMethods;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.util.Utility;
import com.ralnoro.text.SASDateTimeFormat;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Holds no state of its own beyond the logger. Every method is static and keeps its results in the
 * beans passed in, so the same BatchImporterBean carries both the column bindings and the values
 * of the row currently being read.
 */
public class BatchImportMeasuresUtil {
  /**
   * Shared by every method to log read and lookup failures before they are rethrown as
   * BatchIgnoreExceptionException.
   */
  private static Logger logger = Logger.getLogger(BatchImportMeasuresUtil.class
      .getName());

  /**
   * Resource-bundle keys passed to RB.getString to name the failing field in error messages. Only
   * the metric attribute readers and the scorecard name reader use these constants; the other
   * readers write their keys inline.
   */
  private static final String METRIC_ATTR_VALUE = "bmf.header.metric.attribute.value.txt";
  private static final String METRIC_ATTR_URL_VALUE = "bmf.header.metric.attribute.value.URL.txt";
  private static final String METRIC_ATTR_TEXT_VALUE = "bmf.header.metric.attribute.value.text.txt";
  private static final String SCORECARD_NAME = "bmf.header.scorecard.name.txt";

  /**
   * Matches only when the element type is configured as column-mapped and the configured column
   * name equals columnName ignoring case, so a configured TYPE matches a column named type. On a
   * match the data item is kept so the later map and selection steps add it. On no match the bean
   * is left untouched, so calls for other columns cannot clear an earlier match.
   */
  public static boolean findElementTypeColumn(String columnName,
      BatchImporterBean iBean, DataItem di) {
    String elementTypeColumn = iBean.getElementTypeColumn();
    // The mapped-to-column flag is tested first, so a configured column name is ignored while that
    // flag is off.
    if (iBean.isElementTypeIsMappedToColumn()
        && !Utility.isBlank(elementTypeColumn)
        && elementTypeColumn.equalsIgnoreCase(columnName)) {
      iBean.setElementTypeColumnExists(true);
      iBean.setElementTypeDataitem(di);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Same case-insensitive match for the scorecard code column. It does not consult
   * isUsingScorecardCodes, so the flag can be set even when per-scorecard name columns drive the
   * lookup; the add methods then ignore the bound code column.
   */
  public static boolean findScorecardCodeColumnForMeasures(String columnName,
      BatchImporterBean iBean, DataItem di) {
    String scorecardCodeColumn = iBean.getMeasuresScorecardColumnName();
    if (!Utility.isBlank(scorecardCodeColumn)
        && scorecardCodeColumn.equalsIgnoreCase(columnName)) {
      iBean.setScorecardCodeColumnExists(true);
      iBean.setScorecardCodeColumn(di);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Binds the element name column; getElementNameValue later requires a nonblank value from it.
   */
  public static boolean findElementColumn(String columnName,
      BatchImporterBean iBean, DataItem di) {
    String elementNameColumn = iBean.getMeasuresElementColumnName();
    if (!Utility.isBlank(elementNameColumn)
        && elementNameColumn.equalsIgnoreCase(columnName)) {
      iBean.setElementColumnExists(true);
      iBean.setElementColumn(di);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Binds the element start period column. A blank configured name never matches because
   * Utility.isBlank is tested before the comparison.
   */
  public static boolean findElementStartPeriodColumn(String columnName,
      BatchImporterBean iBean, DataItem di) {
    String startPeriodColumn = iBean.getMeasuresElementStartPeriodColumn();
    if (!Utility.isBlank(startPeriodColumn)
        && startPeriodColumn.equalsIgnoreCase(columnName)) {
      iBean.setElementStartPeriodColumnExists(true);
      iBean.setStartPeriodDataitem(di);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Binds the element end period column under the same rule as the start period.
   */
  public static boolean findElementEndPeriodColumn(String columnName,
      BatchImporterBean iBean, DataItem di) {
    String endPeriodColumn = iBean.getMeasuresElementEndPeriodColumn();
    if (!Utility.isBlank(endPeriodColumn)
        && endPeriodColumn.equalsIgnoreCase(columnName)) {
      iBean.setElementEndPeriodColumnExists(true);
      iBean.setEndPeriodDataitem(di);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Checks the four single-column metric attribute roles in a fixed order (name, value, URL, text)
   * and returns on the first match. If two roles were configured with the same column name, only
   * the earlier role is bound. For example, with value and URL both set to AMT, a column named amt
   * sets only the value flags.
   */
  public static boolean findMetricAttributeColumnMapItems(String columnName,
      BatchImporterBean iBean, DataItem di) {
    String value = iBean.getMeasuresMAColmapName();
    if (!Utility.isBlank(value) && value.equalsIgnoreCase(columnName)) {
      iBean.setMetricAttributeColumnMapNameExists(true);
      iBean.setMetricAttributeNameDataitem(di);
      return true;
    }
    value = iBean.getMeasuresMAColmapValue();
    if (!Utility.isBlank(value) && value.equalsIgnoreCase(columnName)) {
      iBean.setMetricAttributeColumnMapValueExists(true);
      iBean.setMetricAttributeValueDataitem(di);
      return true;
    }
    value = iBean.getMeasuresMAColmapURL();
    if (!Utility.isBlank(value) && value.equalsIgnoreCase(columnName)) {
      iBean.setMetricAttributeColumnMapURLExists(true);
      iBean.setMetricAttributeURLDataitem(di);
      return true;
    }
    value = iBean.getMeasuresMAColmapText();
    if (!Utility.isBlank(value) && value.equalsIgnoreCase(columnName)) {
      iBean.setMetricAttributeColumnMapTextExists(true);
      iBean.setMetricAttributeTextDataitem(di);
      return true;
    }
    return false;
  }

  /**
   * Scans the configured metric attributes until one claims the column; within a bean, the values
   * column is tried before the URL column and then the text column. The loop stops at the first
   * match, so when two beans name the same column only the earlier bean in the list is bound.
   * Returns false and changes nothing when no bean matches or the list is empty.
   */
  public static boolean findMetricAttributeIndividualItems(
      ArrayList<BatchImporterMetricAttributeBean> metricAttributes,
      String columnName, BatchImporterBean iBean, DataItem di) {
    boolean found = false;
    Iterator<BatchImporterMetricAttributeBean> iter = metricAttributes
        .iterator();
    while (iter.hasNext() && !found) {
      BatchImporterMetricAttributeBean mBean = iter.next();
      if (!Utility.isBlank(mBean.getValuesColumnName())
          && mBean.getValuesColumnName().equalsIgnoreCase(columnName)) {
        mBean.setValuesColumnExists(true);
        mBean.setValuesColumnDataitem(di);
        found = true;
      } else if (!Utility.isBlank(mBean.getUrlColumnName())
          && mBean.getUrlColumnName().equalsIgnoreCase(columnName)) {
        mBean.setUrlColumnExists(true);
        mBean.setUrlColumnDataitem(di);
        found = true;
      } else if (!Utility.isBlank(mBean.getTextColumnName())
          && mBean.getTextColumnName().equalsIgnoreCase(columnName)) {
        mBean.setTextColumnExists(true);
        mBean.setTextColumnDataitem(di);
        found = true;
      }
    }
    return found;
  }

  /**
   * Binds the periodicity column by the same case-insensitive name match.
   */
  public static boolean findPeriodicity(String columnName,
      BatchImporterBean iBean, DataItem di) {
    String periodicity = iBean.getPeriodicityColumn();
    if (!Utility.isBlank(periodicity) && periodicity.equalsIgnoreCase(columnName)) {
      iBean.setPeriodicityColumnExists(true);
      iBean.setPeriodicityDataitem(di);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Binds the period column by the same case-insensitive name match.
   */
  public static boolean findPeriod(String columnName, BatchImporterBean iBean,
      DataItem di) {
    String period = iBean.getPeriodColumn();
    if (!Utility.isBlank(period) && period.equalsIgnoreCase(columnName)) {
      iBean.setPeriodColumnExists(true);
      iBean.setPeriodDataitem(di);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Registers every bound data item with the information map, in the same order
   * addMeasureItemsToDataSelection adds them as result items. Items whose exists flag is false are
   * skipped, so the find methods must have run over the source columns first, or nothing beyond
   * those flags already set is added.
   */
  public static void addMeasureItemsToMap(BatchImporterBean iBean,
      InformationMap map) throws MetadataException {
    if (iBean.isElementTypeColumnExists()) {
      map.addBusinessItem(iBean.getElementTypeDataitem());
    }

    // Only one scorecard scheme contributes columns: the single code column when codes are in use,
    // otherwise each bound per-scorecard name column.
    if (iBean.isUsingScorecardCodes()) {
      if (iBean.isScorecardCodeColumnExists()) {
        map.addBusinessItem(iBean.getScorecardCodeColumn());
      }
    } else {
      Iterator<BatchImporterScorecardBean> iter = iBean.getMeasureScorecards()
          .iterator();
      while (iter.hasNext()) {
        BatchImporterScorecardBean sBean = iter.next();
        if (sBean.isColumnExists()) {
          map.addBusinessItem(sBean.getScorecardDataItem());
        }
      }
    }

    if (iBean.isElementColumnExists()) {
      map.addBusinessItem(iBean.getElementColumn());
    }

    if (iBean.isElementStartPeriodColumnExists()) {
      map.addBusinessItem(iBean.getStartPeriodDataitem());
    }

    if (iBean.isElementEndPeriodColumnExists()) {
      map.addBusinessItem(iBean.getEndPeriodDataitem());
    }

    // Column-mapped attributes use the four shared roles. Otherwise each attribute bean
    // contributes up to three columns (values, URL, then text), which is the order
    // getMetricAttributeValues reads them.
    if (iBean.isMetricAttributeColumnMapped()) {
      if (iBean.isMetricAttributeColumnMapNameExists()) {
        map.addBusinessItem(iBean.getMetricAttributeNameDataitem());
      }
      if (iBean.isMetricAttributeColumnMapValueExists()) {
        map.addBusinessItem(iBean.getMetricAttributeValueDataitem());
      }
      if (iBean.isMetricAttributeColumnMapURLExists()) {
        map.addBusinessItem(iBean.getMetricAttributeURLDataitem());
      }
      if (iBean.isMetricAttributeColumnMapTextExists()) {
        map.addBusinessItem(iBean.getMetricAttributeTextDataitem());
      }
    } else {
      Iterator<BatchImporterMetricAttributeBean> iter2 = iBean
          .getMetricAttributes().iterator();
      while (iter2.hasNext()) {
        BatchImporterMetricAttributeBean mBean = iter2.next();
        if (mBean.isValuesColumnExists()) {
          map.addBusinessItem(mBean.getValuesColumnDataitem());
        }
        if (mBean.isUrlColumnExists()) {
          map.addBusinessItem(mBean.getUrlColumnDataitem());
        }
        if (mBean.isTextColumnExists()) {
          map.addBusinessItem(mBean.getTextColumnDataitem());
        }
      }
    }

    if (iBean.isPeriodicityColumnExists()) {
      map.addBusinessItem(iBean.getPeriodicityDataitem());
    }

    if (iBean.isPeriodColumnExists()) {
      map.addBusinessItem(iBean.getPeriodDataitem());
    }
  }

  /**
   * Adds the same items, in the same order, as result columns of the data selection. The readers
   * below consume columns by position in this sequence: element type, scorecard columns, element
   * name, start period, end period, metric attributes, periodicity, period. Changing the order
   * here therefore requires the same change in the read order.
   */
  public static void addMeasureItemsToDataSelection(BatchImporterBean iBean,
      DataSelection dataSelection) throws MetadataException {
    if (iBean.isElementTypeColumnExists()) {
      dataSelection.addResultItem(iBean.getElementTypeDataitem(),
          Role.COLUMN);
    }

    if (iBean.isUsingScorecardCodes()) {
      if (iBean.isScorecardCodeColumnExists()) {
        dataSelection.addResultItem(iBean.getScorecardCodeColumn(),
            Role.COLUMN);
      }
    } else {
      Iterator<BatchImporterScorecardBean> iter = iBean.getMeasureScorecards()
          .iterator();
      while (iter.hasNext()) {
        BatchImporterScorecardBean sBean = iter.next();
        if (sBean.isColumnExists()) {
          dataSelection.addResultItem(sBean.getScorecardDataItem(),
              Role.COLUMN);
        }
      }
    }

    if (iBean.isElementColumnExists()) {
      dataSelection.addResultItem(iBean.getElementColumn(),
          Role.COLUMN);
    }

    if (iBean.isElementStartPeriodColumnExists()) {
      dataSelection.addResultItem(iBean.getStartPeriodDataitem(),
          Role.COLUMN);
    }

    if (iBean.isElementEndPeriodColumnExists()) {
      dataSelection.addResultItem(iBean.getEndPeriodDataitem(),
          Role.COLUMN);
    }

    if (iBean.isMetricAttributeColumnMapped()) {
      if (iBean.isMetricAttributeColumnMapNameExists()) {
        dataSelection.addResultItem(iBean.getMetricAttributeNameDataitem(),
            Role.COLUMN);
      }
      if (iBean.isMetricAttributeColumnMapValueExists()) {
        dataSelection.addResultItem(iBean.getMetricAttributeValueDataitem(),
            Role.COLUMN);
      }
      if (iBean.isMetricAttributeColumnMapURLExists()) {
        dataSelection.addResultItem(iBean.getMetricAttributeURLDataitem(),
            Role.COLUMN);
      }
      if (iBean.isMetricAttributeColumnMapTextExists()) {
        dataSelection.addResultItem(iBean.getMetricAttributeTextDataitem(),
            Role.COLUMN);
      }
    } else {
      Iterator<BatchImporterMetricAttributeBean> iter2 = iBean
          .getMetricAttributes().iterator();
      while (iter2.hasNext()) {
        BatchImporterMetricAttributeBean mBean = iter2.next();
        if (mBean.isValuesColumnExists()) {
          dataSelection.addResultItem(mBean.getValuesColumnDataitem(),
              Role.COLUMN);
        }
        if (mBean.isUrlColumnExists()) {
          dataSelection.addResultItem(mBean.getUrlColumnDataitem(),
              Role.COLUMN);
        }
        if (mBean.isTextColumnExists()) {
          dataSelection.addResultItem(mBean.getTextColumnDataitem(),
              Role.COLUMN);
        }
      }
    }

    if (iBean.isPeriodicityColumnExists()) {
      dataSelection.addResultItem(iBean.getPeriodicityDataitem(),
          Role.COLUMN);
    }

    if (iBean.isPeriodColumnExists()) {
      dataSelection.addResultItem(iBean.getPeriodDataitem(), Role.COLUMN);
    }
  }

  /**
   * Resolves the scorecard id for the current row. With scorecard codes, the lookup uses the code
   * value already on the bean and returns null without any lookup when no code column was bound.
   * Otherwise the per-scorecard names read by getScorecardNameValuesForMeasures become a finder
   * list that is searched under the root scorecards, with resultList passed through to the finder.
   */
  public static String determineCurrentScorecard(BatchImporterBean iBean,
      String projectId, String cultureId, BatchDataBean dataBean,
      BatchExceptionParmsBean parmsBean,
      ArrayList<BatchScorecardBean> resultList,
      OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException {
    String id = null;
    if (iBean.isUsingScorecardCodes()) {
      if (iBean.isScorecardCodeColumnExists()) {
        // A failed or empty code lookup is thrown from here as BatchIgnoreExceptionException
        // rather than returned as null.
        id = getScorecardIdForCode(iBean, projectId, parmsBean, operationsBroker,
            errorBroker);
      }
    } else {
      // Build the finder list from the measure scorecard columns.
      ArrayList<BatchScorecardValueBean> inputList = BatchImporterUtil.generateScorecardFinderList(iBean.getMeasureScorecards());
      id = BatchScorecardFinderMethods.findScorecardsInList(inputList,
          projectId, cultureId, dataBean.getScorecardData(), parmsBean,
          iBean.getRootScorecards(), resultList, operationsBroker);
    }
    return id;
  }
  
  /**
   * Reads the period at column i when a period column is bound and returns i + 1; otherwise it
   * returns i unchanged. For example, i = 5 with a bound column reads column 5 and returns 6. In
   * raw-data mode the cell is read as a date and formatted with sdf; otherwise the string is
   * trimmed. A blank cell in either mode is stored as an empty string and then rejected, so the
   * period is mandatory whenever its column is bound.
   */
  public static int getPeriodValue(BatchImporterBean iBean, ResultSet rs, int i,
      int lineNumber, String dataFileType, int sourceType, SimpleDateFormat sdf)
      throws BatchIgnoreExceptionException {
    Date standardDate = null;
    int j = i;
    boolean isBlank = false;
    if (iBean.isPeriodColumnExists()) {
      try {
        String value;
        if (iBean.isUsingRawData()) {
          // With sourceType 1 the cell is read as a double and converted with SASDateToJavaDate
          // into milliseconds for java.util.Date, and a NaN cell counts as blank. Any other
          // sourceType reads a java.sql.Date, where null counts as blank.
          if (sourceType == 1) {
            double doubleValue = rs.getDouble(j);
            Double doubleObject = new Double(doubleValue);
            if (!doubleObject.isNaN()) {
              long sasTime = SASDateTimeFormat.SASDateToJavaDate(doubleValue);
              standardDate = new Date(sasTime);
              iBean.setHasNonblankValue(true);
            } else {
              isBlank = true;
            }
          } else {
            java.sql.Date sqlDate = rs.getDate(j);
            if (sqlDate != null) {
              standardDate = new Date(sqlDate.getTime());
              iBean.setHasNonblankValue(true);
            } else {
              isBlank = true;
            }
          }
          // Formatting is skipped for a blank cell so sdf never receives null.
          value = standardDate != null ? sdf.format(standardDate) : "";
        } else {
          value = rs.getString(j);
          if (Utility.isBlank(value)) {
            isBlank = true;
            value = "";
          } else {
            value = value.trim();
            iBean.setHasNonblankValue(true);
          }
        }
        // The value, possibly empty, is stored before the blank check below, so a rejected row
        // still leaves the empty string on the bean.
        iBean.setPeriodValue(value);
      } catch (SQLException sqe) {
        logger.error(sqe);
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
            RB.getString("bmf.header.cell.period.txt"),
            RB.getString("bmf.emsg.object.error.getting.value.txt"));
      } catch (Exception e) {
        // If an error in generating the date string
        logger.error(e);
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
            RB.getString("bmf.header.cell.period.txt"),
            RB.getString("bmf.emsg.object.error.getting.value.txt"));

      }
      // Checked after the try block so the blank case gets its own blank-value message instead of
      // the generic read-failure message; the index is not advanced when it throws.
      if (isBlank) {
        String emsg = RB.getString("bmf.header.cell.period.txt");
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber, emsg,
            BatchOperationsUtil.generateErrorMsg("bmf.emsg.blank.txt", emsg));
      }
      // Advancing only for a bound column is what lets callers chain readers, each returning the
      // index of the next unread column.
      j++;
    }
    return j;
  }

  /**
   * Same pattern as getPeriodValue for the periodicity name, which is always read as a trimmed
   * string; a bound but blank periodicity rejects the row.
   */
  public static int getPeriodicityValue(BatchImporterBean iBean, ResultSet rs,
      int i, int lineNumber, String dataFileType)
      throws BatchIgnoreExceptionException {
    boolean isBlank = false;
    int j = i;
    if (iBean.isPeriodicityColumnExists()) {
      try {
        String value = rs.getString(j);
        if (Utility.isBlank(value)) {
          isBlank = true;
          value = "";
        } else {
          value = value.trim();
          iBean.setHasNonblankValue(true);
        }
        iBean.setPeriodicityName(value);
      } catch (SQLException sqe) {
        logger.error(sqe);
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
            RB.getString("bmf.header.periodicity.txt"),
            RB.getString("bmf.emsg.object.error.getting.value.txt"));
      }
      if (isBlank) {
        String emsg = RB.getString("bmf.header.periodicity.txt");
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber, emsg,
            BatchOperationsUtil.generateErrorMsg("bmf.emsg.blank.txt", emsg));
      }
      j++;
    }
    return j;
  }

  /**
   * Reads the per-attribute columns for every attribute bean in list order, consuming the values,
   * URL and text columns in that order and only those that were bound, so the index stays aligned
   * with addMeasureItemsToDataSelection. Unlike the period readers, blank cells are allowed here:
   * a blank value becomes null and a blank URL or text becomes an empty string.
   */
  public static int getMetricAttributeValues(BatchImporterBean iBean,
      ResultSet rs, ResultSetMetaData meta, int i, int lineNumber,
      String dataFileType) throws BatchIgnoreExceptionException {
    int j = i;
    Iterator<BatchImporterMetricAttributeBean> iter = iBean
        .getMetricAttributes().iterator();
    while (iter.hasNext()) {
      BatchImporterMetricAttributeBean mBean = iter.next();
      if (mBean.isValuesColumnExists()) {
        try {
          // DOUBLE and FLOAT columns are read directly. Any other column type is read as a string
          // and parsed with new Double, so "12.5" yields 12.5, while "abc" throws
          // NumberFormatException, which the catch below turns into a row error.
          int type = meta.getColumnType(j);
          if (type != Types.DOUBLE
              && type != Types.FLOAT) {
            String value = rs.getString(j);
            if (!Utility.isBlank(value)) {
              Double dval = new Double(rs.getString(j));
              if (!dval.isNaN()) {
                mBean.setValue(dval);
                iBean.setHasNonblankValue(true);
              }
            } else {
              mBean.setValue(null);
            }
          } else {
            // For a numeric column, a NaN cell is stored as a null value.
            Double dval = new Double(rs.getDouble(j));
            if (!dval.isNaN()) {
              mBean.setValue(dval);
              iBean.setHasNonblankValue(true);
            } else {
              mBean.setValue(null);
            }
          }
        } catch (Exception e) {
          logger.error(e);
          throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
              RB.getString(METRIC_ATTR_VALUE),
              RB.getString("bmf.emsg.object.error.getting.value.txt"));
        }
        j++;
      }
      // URL and text cells are kept as trimmed strings, and only a nonblank one sets the nonblank
      // flag; that flag is only ever set to true by these readers, never cleared.
      if (mBean.isUrlColumnExists()) {
        try {
          String value = rs.getString(j);
          if (Utility.isBlank(value)) {
            value = "";
          } else {
            value = value.trim();
            iBean.setHasNonblankValue(true);
          }
          mBean.setUrlValue(value);
          j++;
        } catch (SQLException sqe) {
          logger.error(sqe);
          throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
              RB.getString(METRIC_ATTR_URL_VALUE),
              RB.getString("bmf.emsg.object.error.getting.value.txt"));
        }
      }
      if (mBean.isTextColumnExists()) {
        try {
          String value = rs.getString(j);
          if (Utility.isBlank(value)) {
            value = "";
          } else {
            value = value.trim();
            iBean.setHasNonblankValue(true);
          }
          mBean.setTextColumnValue(value);
          j++;
        } catch (SQLException sqe) {
          logger.error(sqe);
          throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
              RB.getString(METRIC_ATTR_TEXT_VALUE),
              RB.getString("bmf.emsg.object.error.getting.value.txt"));
        }
      }
    }
    return j;
  }

  /**
   * Reads the column-mapped metric attribute roles (name, value, URL, text) in the order
   * addMeasureItemsToDataSelection adds them. A bound name column is mandatory and a blank one
   * rejects the row. Blank value, URL and text cells are stored as null or empty strings without
   * an error.
   */
  public static int getMetricAttributeColmapValues(BatchImporterBean iBean,
      ResultSet rs, ResultSetMetaData meta, int i, int lineNumber,
      String dataFileType) throws BatchIgnoreExceptionException {
    int j = i;
    boolean isBlank = false;
    String value = null;
    if (iBean.isMetricAttributeColumnMapNameExists()) {
      try {
        // A numeric name column is turned into text with Double.toString, so a cell holding 7
        // becomes "7.0".
        int type = meta.getColumnType(j);
        if (type == Types.DOUBLE
            || type == Types.FLOAT) {
          double doubleValue = rs.getDouble(j);
          Double dval = new Double(doubleValue);
          if (!dval.isNaN()) {
            value = dval.toString();
            iBean.setHasNonblankValue(true);
          }
        } else {
          value = rs.getString(j);
          if (Utility.isBlank(value)) {
            isBlank = true;
            value = "";
          } else {
            value = value.trim();
            iBean.setHasNonblankValue(true);
          }
        }
        iBean.setMeasuresMAColmapNameValue(value);
      } catch (SQLException sqe) {
        logger.error(sqe);
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
            RB.getString("bmf.header.metric.attribute.name.txt"),
            RB.getString("bmf.emsg.object.error.getting.value.txt"));
      } catch (Exception e) {
        logger.error(e);
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
            RB.getString("bmf.header.metric.attribute.name.txt"),
            RB.getString("bmf.emsg.object.error.getting.value.txt"));
      }
      if (isBlank) {
        String emsg = RB.getString("bmf.header.metric.attribute.name.txt");
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber, emsg,
            BatchOperationsUtil.generateErrorMsg("bmf.emsg.blank.txt", emsg));
      }
      j++;
    }
    // Same numeric handling as the per-attribute values: string cells are parsed with new Double,
    // and an unparseable string becomes a row error through the catch.
    if (iBean.isMetricAttributeColumnMapValueExists()) {
      try {
        int type = meta.getColumnType(j);
        if (type != Types.DOUBLE
            && type != Types.FLOAT) {
          value = rs.getString(j);
          if (!Utility.isBlank(value)) {
            Double dval = new Double(rs.getString(j));
            if (!dval.isNaN()) {
              iBean.setMeasuresMAColmapValueValue(dval);
              iBean.setHasNonblankValue(true);
            }
          } else {
            iBean.setMeasuresMAColmapValueValue(null);
          }
        } else {
          Double dval = new Double(rs.getDouble(j));
          if (!dval.isNaN()) {
            iBean.setMeasuresMAColmapValueValue(dval);
            iBean.setHasNonblankValue(true);
          } else {
            iBean.setMeasuresMAColmapValueValue(null);
          }
        }
      } catch (Exception e) {
        logger.error(e);
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
            RB.getString(METRIC_ATTR_VALUE),
            RB.getString("bmf.emsg.object.error.getting.value.txt"));
      }
      j++;
    }
    isBlank = false;
    // URL and text may be blank; they are stored as empty strings and the row is not rejected.
    if (iBean.isMetricAttributeColumnMapURLExists()) {
      try {
        value = rs.getString(j);
        if (Utility.isBlank(value)) {
          isBlank = true;
          value = "";
        } else {
          value = value.trim();
          iBean.setHasNonblankValue(true);
        }
        iBean.setMeasuresMAColmapURLValue(value);
        j++;
      } catch (SQLException sqe) {
        logger.error(sqe);
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
            RB.getString("bmf.header.metric.attribute.value.URL.txt"),
            RB.getString("bmf.emsg.object.error.getting.value.txt"));
      }
    }
    isBlank = false;
    if (iBean.isMetricAttributeColumnMapTextExists()) {
      try {
        value = rs.getString(j);
        if (Utility.isBlank(value)) {
          isBlank = true;
          value = "";
        } else {
          value = value.trim();
          iBean.setHasNonblankValue(true);
        }
        iBean.setMeasuresMAColmapTextValue(value);
        j++;
      } catch (SQLException sqe) {
        logger.error(sqe);
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
            RB.getString("bmf.header.metric.attribute.value.text.txt"),
            RB.getString("bmf.emsg.object.error.getting.value.txt"));
      }
    }
    return j;
  }

  /**
   * Reads the element start period like getPeriodValue, with one difference: in raw-data mode a
   * missing date (NaN or null) is not an error. The value stays null and null is stored. Only in
   * string mode does a blank cell raise the blank-value error.
   */
  public static int getElementStartPeriodValue(BatchImporterBean iBean,
      ResultSet rs, int i, int lineNumber, String dataFileType, int sourceType,
      SimpleDateFormat sdf) throws BatchIgnoreExceptionException {
    String value = null;
    Date standardDate = null;
    boolean valueOK = false;
    boolean isBlank = false;
    int j = i;
    if (iBean.isElementStartPeriodColumnExists()) {
      try {
        if (iBean.isUsingRawData()) {
          if (sourceType == 1) {
            double doubleValue = rs.getDouble(j);
            Double doubleObject = new Double(doubleValue);
            if (!doubleObject.isNaN()) {
              long sasTime = SASDateTimeFormat.SASDateToJavaDate(doubleValue);
              standardDate = new Date(sasTime);
              iBean.setHasNonblankValue(true);
              valueOK = true;
            }
          } else {
            java.sql.Date sqlDate = rs.getDate(j);
            if (sqlDate != null) {
              standardDate = new Date(sqlDate.getTime());
              iBean.setHasNonblankValue(true);
              valueOK = true;
            }
          }
          // valueOK guards the format call so sdf only receives a converted date.
          if (valueOK) {
            value = sdf.format(standardDate);
          }
        } else {
          value = rs.getString(j);
          if (Utility.isBlank(value)) {
            isBlank = true;
            value = "";
          } else {
            value = value.trim();
            iBean.setHasNonblankValue(true);
          }
        }
        iBean.setMeasuresElementStartPeriodValue(value);
      } catch (SQLException sqe) {
        logger.error(sqe);
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
            RB.getString("bmf.header.period.start.txt"),
            RB.getString("bmf.emsg.object.error.getting.value.txt"));
      } catch (Exception e) {
        logger.error(e);
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
            RB.getString("bmf.header.period.start.txt"),
            RB.getString("bmf.emsg.object.error.getting.value.txt"));
      }
      if (isBlank) {
        String emsg = RB.getString("bmf.header.period.start.txt");
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber, emsg,
            BatchOperationsUtil.generateErrorMsg("bmf.emsg.blank.txt", emsg));
      }
      j++;
    }
    return j;
  }

  /**
   * Mirrors getElementStartPeriodValue for the end period, storing through
   * setMeasuresElementEndPeriodValue and naming the end-period header in its errors.
   */
  public static int getElementEndPeriodValue(BatchImporterBean iBean,
      ResultSet rs, int i, int lineNumber, String dataFileType, int sourceType,
      SimpleDateFormat sdf) throws BatchIgnoreExceptionException {
    String value = null;
    Date standardDate = null;
    boolean valueOK = false;
    boolean isBlank = false;
    int j = i;
    if (iBean.isElementEndPeriodColumnExists()) {
      try {
        if (iBean.isUsingRawData()) {
          if (sourceType == 1) {
            double doubleValue = rs.getDouble(j);
            Double doubleObject = new Double(doubleValue);
            if (!doubleObject.isNaN()) {
              long sasTime = SASDateTimeFormat.SASDateToJavaDate(doubleValue);
              standardDate = new Date(sasTime);
              iBean.setHasNonblankValue(true);
              valueOK = true;
            }
          } else {
            java.sql.Date sqlDate = rs.getDate(j);
            if (sqlDate != null) {
              standardDate = new Date(sqlDate.getTime());
              iBean.setHasNonblankValue(true);
              valueOK = true;
            }
          }
          if (valueOK) {
            value = sdf.format(standardDate);
          }
        } else {
          value = rs.getString(j);
          if (Utility.isBlank(value)) {
            isBlank = true;
            value = "";
          } else {
            value = value.trim();
            iBean.setHasNonblankValue(true);
          }
        }
        iBean.setMeasuresElementEndPeriodValue(value);
      } catch (SQLException sqe) {
        logger.error(sqe);
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
            RB.getString("bmf.header.period.end.txt"),
            RB.getString("bmf.emsg.object.error.getting.value.txt"));
      } catch (Exception e) {
        logger.error(e);
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
            RB.getString("bmf.header.period.end.txt"),
            RB.getString("bmf.emsg.object.error.getting.value.txt"));
      }
      if (isBlank) {
        String emsg = RB.getString("bmf.header.period.end.txt");
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber, emsg,
            BatchOperationsUtil.generateErrorMsg("bmf.emsg.blank.txt", emsg));
      }
      j++;
    }
    return j;
  }

  /**
   * Reads the element name, which is mandatory whenever its column is bound: null and blank cells
   * both raise the blank-value error. The name is stored and the nonblank flag set only after that
   * check passes.
   */
  public static int getElementNameValue(BatchImporterBean iBean, ResultSet rs,
      int i, int lineNumber, String dataFileType)
      throws BatchIgnoreExceptionException {
    String value = null;
    int j = i;
    if (iBean.isElementColumnExists()) {
      try {
        String rawValue = rs.getString(j);
        // The value is trimmed before the blank check, and the null guard keeps trim from running
        // on a SQL NULL.
        value = rawValue == null ? null : rawValue.trim();
      } catch (SQLException sqe) {
        logger.error(sqe);
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
            RB.getString("bmf.header.element.name.txt"),
            RB.getString("bmf.emsg.object.error.getting.value.txt"));
      }
      if (Utility.isBlank(value)) {
        String emsg = RB.getString("bmf.header.element.name.txt");
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber, emsg,
            BatchOperationsUtil.generateErrorMsg("bmf.emsg.blank.txt", emsg));
      }
      iBean.setMeasuresElementName(value);
      iBean.setHasNonblankValue(true);
      j++;
    }
    return j;
  }

  /**
   * Reads one name per bound scorecard column, in the same list order in which the columns were
   * added. A blank name is stored as null rather than rejected, so a row may leave some of these
   * scorecards without a name.
   */
  public static int getScorecardNameValuesForMeasures(BatchImporterBean iBean,
      ResultSet rs, int i, int lineNumber, String dataFileType)
      throws BatchIgnoreExceptionException {
    int j = i;
    Iterator<BatchImporterScorecardBean> iter = iBean.getMeasureScorecards()
        .iterator();
    while (iter.hasNext()) {
      BatchImporterScorecardBean sBean = iter.next();
      if (sBean.isColumnExists()) {
        try {
          String name = rs.getString(j);
          if (!Utility.isBlank(name)) {
            sBean.setScorecardName(name.trim());
            iBean.setHasNonblankValue(true);
          } else {
            sBean.setScorecardName(null);
          }
        } catch (SQLException sqe) {
          logger.error(sqe);
          throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
              RB.getString(SCORECARD_NAME),
              RB.getString("bmf.emsg.object.error.getting.value.txt"));
        }
        j++;
      }
    }
    return j;
  }

  /**
   * Reads the element type name, trimmed, and rejects a blank one with the blank-value error after
   * storing the empty string.
   */
  public static int getElementTypeValue(BatchImporterBean iBean, ResultSet rs,
      int i, int lineNumber, String dataFileType)
      throws BatchIgnoreExceptionException {
    boolean isBlank = false;
    int j = i;
    if (iBean.isElementTypeColumnExists()) {
      try {
        String value = rs.getString(j);
        if (Utility.isBlank(value)) {
          isBlank = true;
          value = "";
        } else {
          value = value.trim();
          iBean.setHasNonblankValue(true);
        }
        iBean.setElementTypeName(value);
      } catch (SQLException sqe) {
        logger.error(sqe);
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber,
            RB.getString("bmf.header.element.type.txt"),
            RB.getString("bmf.emsg.object.error.getting.value.txt"));
      }
      if (isBlank) {
        String emsg = RB.getString("bmf.header.element.type.txt");
        throw new BatchIgnoreExceptionException(dataFileType, lineNumber, emsg,
            BatchOperationsUtil.generateErrorMsg("bmf.emsg.blank.txt", emsg));
      }
      j++;
    }
    return j;
  }

  /**
   * Returns true as soon as one of four checks differs, in this order: element type id, start
   * period id, end period id, period type id. The element type id comes from the cache's element
   * type table keyed by elementType; a name missing from the table gives null, which never equals
   * the stored id. For example, a stored type id T1 that the table also maps the name to, global
   * start and end periods, and matching period type ids give false.
   */
  public static boolean elementHasChanged(BatchElementBean eBean,
      BatchImporterBean iBean, BatchCacheBean cacheBean, String elementType) {
    // Compare element type
    String elementTypeId = cacheBean.getElementTypeTable().get(
        elementType);
    // eBean.getElementTypeId() must be non-null, since equals is called on it.
    if (!eBean.getElementTypeId().equals(elementTypeId)) {
      return true;
    } else {
      // Compare start period
      if (!iBean.isUsingGlobalStartPeriodValue()) {
        // Must compare periods
        String startPeriodId = eBean.getStartPeriodId();
        // A floating start period matches only an element with no stored start period id; any
        // stored id counts as a change.
        if (cacheBean.isPeriod1Float()) {
          // Not doing date-basing
          if (startPeriodId != null) {
            // There is an ID value in the database, but not in the element
            return true;
          }
        } else {
          // Doing xbasing, - get the appropriate period
          String currentId = cacheBean.getCurrentDateStartPeriod().getPeriod()
              .getId();
          // Null-safe comparison: a null stored id matches only a null current id, and a non-null
          // stored id must equal it exactly.
          if (startPeriodId == null) {
            if (currentId != null) {
              return true;
            }
          } else {
            if (!startPeriodId.equals(currentId)) {
              return true;
            }
          }
        }
      }
    }
    // Compare end period
    if (!iBean.isUsingGlobalEndPeriodValue()) {
      // Must compare periods
      String endPeriodId = eBean.getEndPeriodId();
      // End periods follow the same floating and null-safe rules, checked only when the row
      // supplies its own end period.
      if (cacheBean.isPeriod2Float()) {
        // Not doing date-basing
        if (endPeriodId != null) {
          // There is an ID value in the database, but not in the element
          return true;
        }
      } else {
        // Doing xbasing, - get the appropriate period
        String currentId = cacheBean.getCurrentDateEndPeriod().getPeriod()
            .getId();
        if (endPeriodId == null) {
          if (currentId != null) {
            return true;
          }
        } else {
          if (!endPeriodId.equals(currentId)) {
            return true;
          }
        }
      }
    }
    // Compare period type
    if (!eBean.getPeriodTypeId()
        .equals(cacheBean.getCurrentPeriodType().getId())) {
      return true;
    }
    return false;
  }

  /**
   * Looks up scorecards by project id and the row's scorecard code already set on the bean. If
   * several match, the first in the returned list is used and also stored on the bean as the
   * current scorecard. A null or empty result and any exception from the lookup are treated alike:
   * the error is logged and rethrown as BatchIgnoreExceptionException naming the code, with the
   * line number taken from the error broker.
   */
  private static String getScorecardIdForCode(BatchImporterBean iBean,
      String projectId, BatchExceptionParmsBean parmsBean,
      OperationsObjectBroker operationsBroker,
      BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException {
    // Find a scorecard with the values required
    boolean err = false;
    String id = null;
    try {
      List scorecards = operationsBroker.getScorecardOp()
          .getScorecardForProjectIdAndScorecardCode(projectId,
              iBean.getScorecardCodeValue());
      // Both a null and an empty result count as not found.
      if (scorecards == null || scorecards.isEmpty()) {
        err = true;
      } else {
        // Take the first one;
        Scorecard currentScorecard = (Scorecard) scorecards.get(0);
        iBean.setCurrentScorecard(currentScorecard);
        id = currentScorecard.getId();
      }
    } catch (Exception e) {
      err = true;
      logger.error(e);
    }
    // Reached for both a miss and a failed lookup, so both report the same not-found message with
    // the code filled in.
    if (err) {
      String reason = BatchOperationsUtil.generateErrorMsg(
          "bmf.emsg.scorecard.not.found.id.fmt.txt",
          iBean.getScorecardCodeValue());
      logger.error(reason);
      throw new BatchIgnoreExceptionException(parmsBean.getDataFileType(),
          errorBroker.getCurrentLineNumber(), reason);
    }
    return id;
  }

}
