package com.ralnoro.solutions.spm.core.persistence.batch.cell;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cell.util.BatchCellFormulaMethods;
import com.ralnoro.solutions.spm.core.persistence.batch.cell.util.BatchCellThresholdMethods;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Builds the BatchCellBean for one element column, the row source used by BatchCellOutput.
 */
public class BatchGetCellData {

    private static Logger logger = Logger.getLogger(BatchGetCellData.class.getName());

    private static final String ERROR_FORMULA = "<ERROR>";

    /**
     * Returns a BatchCellBean based on an elementColumn, or null if the
     * current period type or the cell's period cannot be found.
     */
    public static BatchCellBean getCellBean(BatchOutputSPMDataBean outputBean, ElementColumn elementColumn, Element element,
            BatchElementBean eBean, String cultureId, BatchCacheBean cacheBean, boolean displayShort,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws Exception {
        String value = null;
        BatchCellBean bBean = new BatchCellBean();

        // Column definitions and period data come from the data bean. The period type comes from
        // the cache bean, which must already hold the current one.
        final BatchDataBean dataBean = outputBean.getDataBean();
        final String projectId = outputBean.getProject().getId();

        bBean.setId(elementColumn.getElementId());
        bBean.setElementName(eBean.getElementName());
        bBean.setContainerName(eBean.getContainerName());

        // Match up the element column with master column definitions list.
        bBean.setColumnName(getElementColumnName(elementColumn.getColumnId(),
                dataBean.getColumnDefinitions(outputBean.getOperationsBroker(), outputBean.getTemplate().getId(), cultureId),
                cultureId));

        PeriodType periodType = cacheBean.getCurrentPeriodType();
        if (periodType == null) {
            return null;
        }

        // Save the Periodicity
        bBean.setPeriodTypeName(periodType.getName());

        // Save the period name
        value = BatchPeriodUtil.getPeriodLabelFromId(elementColumn.getPeriodId(), dataBean.getPeriodData(), cacheBean.getTps(),
                periodType, displayShort);
        // Cells whose period has no label are skipped, not written with an empty period.
        if (Utility.isBlank(value)) {
            // Just log the fact that the period was not found.
            logger.info(BatchOperationsUtil.generateErrorMsg("bmf.imsg.cell.period.not.found.fmt", elementColumn.getPeriodId()));
            return null;
        }
        bBean.setPeriodName(value);

        // Find the cell type, any text content and the metric value
        if (!Utility.isBlank(elementColumn.getFormula())) { // is a formula cell
            bBean.setCellType(2);
            String scorecardId;
            // A container that is the project itself is passed as no scorecard, so the formula
            // text is resolved at project level.
            if (element.getContainerId().equals(projectId)) {
                scorecardId = null;
            } else {
                scorecardId = element.getContainerId();
            }

            // An overridden formula cell keeps cell type 2 but exports its stored value instead of
            // the formula.
            if (!elementColumn.isUserOverrideValue()) { // cell value not overridden, store formula

                String formulaText = null;
                formulaText = BatchCellFormulaMethods.getFormulaText(elementColumn.getFormula(), dataBean.getEntityKey(),
                        cultureId, projectId, scorecardId, element.getElementTypeId(), operationsBroker);

                // When the formula text cannot be resolved, the ERROR_FORMULA marker is exported
                // so the row is still written.
                if (formulaText == null) {
                    formulaText = ERROR_FORMULA;
                }

                // Translate formula of internal ids to External Ids
                formulaText = BatchBrokerUtilCell.formatFormulaString(formulaText, outputBean.getUtilBuffer());
                bBean.setValueString(formulaText);
            } else {
                // Means that cell value is user overridden, show metric values
                // instead of the formula
                setCellMetricValue(elementColumn, bBean);
            }
        } else {
            // No formula value, cell type is manual.
            bBean.setCellType(1);
            setCellMetricValue(elementColumn, bBean);
        }

        // Save the link ID
        bBean.setNamedLinkString(elementColumn.getLinkId());

        // Save the range
        if (Utility.isBlank(elementColumn.getRangeId())) {
            // A blank range id leaves rangeId unset and writes an empty range name. Otherwise the
            // name is looked up in the template default culture, not in cultureId.
            bBean.setRangeName("");
        } else {
            // Save the rangeId of the range
            bBean.setRangeId(elementColumn.getRangeId());

            // Save the name of the range
            bBean.setRangeName(
                    getRangeNameForId(elementColumn.getRangeId(), dataBean.getRanges(), outputBean.getTemplate().getDefaultCultureId()));

        }

        // Threshold: operator 0 means no threshold; types are 1 value, 2 label, 3 grade, 4 normalized value
        final int tgOperator = elementColumn.getThresholdOperator();
        bBean.setTgOperator(tgOperator);
        // Operator 0 sets interval type 0, so BatchCellOutput writes three empty threshold
        // columns. The operator string "none" is not exported in that case.
        if (tgOperator == 0) {
            bBean.setTgIntervalType(0);
            bBean.setTgOperatorString("none");
        } else {
            final int tgType = BatchCellThresholdMethods.getThresholdType(elementColumn.getThresholdType(), errorBroker);
            bBean.setTgIntervalType(tgType);
            bBean.setTgOperatorString(
                    BatchCellThresholdMethods.convertThresholdOperatorCode(elementColumn.getThresholdOperator()));

            // Types 2 and 3 use the same lookup and pass 1 for a label or 2 for a grade. Type 4
            // stores a normalized value as a Double. Any other type sets no threshold value.
            switch (tgType) {
            case 1:
                // Type 1 takes the raw threshold. Types 2 to 4 look up the interval inside the
                // cell's range.
                bBean.setTgThresholdValue(new Double(elementColumn.getThreshold()));
                break;
            case 2:
                bBean.setTgThresholdStringValue(BatchCellThresholdMethods.getIntervalLabelOrGradeForIntervalId(elementColumn.getRangeId(),
                        elementColumn.getThresholdIntervalId(), cultureId, 1,
                        operationsBroker));
                break;
            case 3:
                bBean.setTgThresholdStringValue(BatchCellThresholdMethods.getIntervalLabelOrGradeForIntervalId(elementColumn.getRangeId(),
                        elementColumn.getThresholdIntervalId(), cultureId, 2,
                        operationsBroker));
                break;
            case 4:
                bBean.setTgThresholdValue(BatchCellThresholdMethods.getIntervalNormalizedValueForIntervalId(elementColumn.getRangeId(),
                        elementColumn.getThresholdIntervalId(), cultureId, operationsBroker));
                break;
            default:
                break;
            }
        }

        // Save text value.
        value = elementColumn.getMetricTextValue();
        // Blank text is stored as an empty string, so the exported column is never null.
        if (!Utility.isBlank(value)) {
            bBean.setCellText(value);
        } else {
            bBean.setCellText("");
        }

        return bBean;

    }

    /**
     * Returns the name of the element column by matching its id to a column definition.
     */
    private static String getElementColumnName(String id, List columnDefinitions, String defaultLanguageId) {
        String cName = null;
        boolean found = false;
        ColumnDefinition colDef;

        Iterator iter = columnDefinitions.iterator();
        while (iter.hasNext() && !found) {
            colDef = (ColumnDefinition) iter.next();
            if (colDef.getId().equals(id)) {
                found = true;
                cName = colDef.getName(defaultLanguageId);
            }
        }

        if (found) {
            return cName;
        } else {
            return null;
        }
    }

    /**
     * Returns the range name for this range ID or returns null if it's not found
     */
    private static String getRangeNameForId(String id, List ranges, String defaultLanguageId) {
        Range range = null;
        if (Utility.isBlank(id))
            return null;
        Iterator iter = ranges.iterator();
        boolean found = false;
        while (iter.hasNext() && !found) {
            range = (Range) iter.next();
            if (range.getId().equals(id)) {
                found = true;
            }
        }
        if (found) {
            return range.getNameForCultureId(defaultLanguageId);
        } else {
            return null;
        }

    }

    /**
     * Sets the metric value of the cell, in cellbean.
     */
    private static void setCellMetricValue(ElementColumn elementColumn, BatchCellBean bBean) {

        // A null value is exported as a single space, not as an empty field.
        if (elementColumn.getValue() != null) {
            Double dval = elementColumn.getValue();
            bBean.setValueString(dval.toString());
        } else {
            bBean.setValueString(" ");
        }

    }

}
