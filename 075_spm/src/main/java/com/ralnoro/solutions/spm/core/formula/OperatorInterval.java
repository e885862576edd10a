/*
 * Expands an interval between two cell references into one value per time period. Both endpoints
 * are turned into tokens by FactoryToken; only two object references to the same element and
 * column are expanded, over the periods from the start date of the first referenced period to the
 * end date of the second, at the element's own period type. Every other case, including null ids,
 * a missing project or element, and any exception during the lookups, returns
 * FormulaConst.EMPTY_DOUBLE. During static execution each formula cell in the range is recorded as
 * a dependency.
 */
package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriodUtil;
import com.ralnoro.solutions.spm.core.time.TimePeriods;

import java.util.Date;
import java.util.List;

/**
 * Evaluates formula interval operators over a range of periods.
 */
public final class OperatorInterval {

    private OperatorInterval() {

    }

    /**
     * The same dimName array builds both tokens; only the value arrays for the start and end
     * differ.
     */
    public static double[] getDimRange(
            FormulaCallBackInterface callBack,
            String sessionKey, String[] dimName,
            String[] startElement1,
            String[] endElement2) throws Exception {

        FormulaCallback cb = (FormulaCallback) callBack;

        IToken startElement = FactoryToken.getInstance(sessionKey, dimName, startElement1);
        IToken endElement = FactoryToken.getInstance(sessionKey, dimName, endElement2);
        // Only object-reference tokens carry element, column and period ids, so any other token
        // kind falls through to the empty result.
        if (startElement instanceof TokenObjectRef && endElement instanceof TokenObjectRef) {
            String elem1Id = ((TokenObjectRef) startElement).getElementId();
            String col1Id = ((TokenObjectRef) startElement).getColumnId();
            String elem2Id = ((TokenObjectRef) endElement).getElementId();
            String col2Id = ((TokenObjectRef) endElement).getColumnId();
            if (cb.isDebugEnabled) {
                cb.logger.debug("Start Element Id =" + elem1Id + " Start Column Id = " + col1Id + "End Element Id =" + elem2Id + " End Column Id = " + col2Id);
            }
            if (elem1Id == null || elem2Id == null || col1Id == null || col2Id == null) {

                return FormulaConst.EMPTY_DOUBLE;
            }
            // An interval across different elements or columns is not expanded and yields the
            // empty result.
            if (elem1Id.equals(elem2Id) && col1Id.equals(col2Id)) {
                String startPeriodId = ((TokenObjectRef) startElement).getPeriodId();
                String endPeriodId = ((TokenObjectRef) endElement).getPeriodId();
                if (cb.isDebugEnabled) {
                    cb.logger.debug("Start Period Id =" + startPeriodId + " End Period Id = " + endPeriodId);
                }
                if (startPeriodId == null || endPeriodId == null) {
                    return FormulaConst.EMPTY_DOUBLE;
                }

                String projectId = null;
                try {
                    ElementOperation eOp = new ElementOperation(sessionKey);
                    projectId = eOp.getProjectIdForElementId(elem1Id);
                    // A null project id skips the body of the if, so the method falls through to
                    // the empty result.
                    if (projectId != null) {
                        Element elem = eOp.getElementWithId(elem1Id);
                        if (elem == null) {

                            return FormulaConst.EMPTY_DOUBLE;
                        }
                        if (cb.isDebugEnabled) {
                            cb.logger.debug("Start Period=" + startPeriodId + " EndPeriodId= " + endPeriodId);
                        }
                        TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(sessionKey);
                        TimePeriods tp = timePeriodUtil.getTimePeriods(projectId);

                        TimePeriod startTimePeriod = tp.getTimePeriod(startPeriodId);
                        // The span runs from the start date of the start period to the end date of
                        // the end period, so both endpoint periods lie inside it.
                        Date startDate = tp.getStartDate(startTimePeriod);
                        if (cb.isDebugEnabled) {
                            cb.logger.debug("Start Period=" + startTimePeriod.getName() + " Date = " + startDate);
                        }

                        TimePeriod endTimePeriod = tp.getTimePeriod(endPeriodId);
                        Date endDate = tp.getEndDate(endTimePeriod);
                        if (cb.isDebugEnabled) {
                            cb.logger.debug("End Period=" + endTimePeriod.getName() + " Date = " + endDate);
                        }
                        // The period type comes from the element, not from the referenced periods,
                        // so the list is built at the element's own granularity.
                        PeriodType periodType = TimePeriods.getPeriodType(elem.getPeriodType());
                        List periodList = tp.getTimePeriods(startDate, endDate,
                                periodType);
                        // One slot per listed period, preset to NaN so that missing cells or
                        // values stay distinguishable from zero.
                        double values[] = new double[periodList.size()];
                        for (int l = 0; l < periodList.size(); l++) {
                            values[l] = Double.NaN;
                            TimePeriod timePeriod = (TimePeriod) periodList.get(l);
                            String periodId = timePeriod.getId();
                            if (cb.isDebugEnabled) {
                                cb.logger.debug("Add Period=" + timePeriod.getName() + " Id = " + timePeriod.getId());
                            }
                            ElementColumn ec = cb.getElementColumnFor(elem1Id, col1Id, periodId);
                            // The dependency is recorded before the value check, so a formula cell
                            // that has no value yet is still registered.
                            if (cb.isStaticExecute()) {
                                if (ec != null && ec.getFormula() != null && ec.getFormula().trim().length() != 0) {
                                    cb.addCellDependency(new String[]{elem1Id, col1Id, periodId, ec.getFormula()});
                                }
                            }
                            if (ec != null && ec.getValue() != null) {
                                // The value is read with getDoubleValue once getValue has shown
                                // that it is not null.
                                values[l] = ec.getDoubleValue();
                            }

                        }

                        return values;
                    }
                } catch (Exception ex) {
                    // Any exception is logged and swallowed, and the method then returns the empty
                    // array instead of propagating the error.
                    cb.logger.error(ex);
                }
            }
        }
        return FormulaConst.EMPTY_DOUBLE;
    }
}
