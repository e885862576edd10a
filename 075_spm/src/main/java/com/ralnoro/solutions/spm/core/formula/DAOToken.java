/*
 * Reads formula inputs and builds display labels for formula tokens. Cell values come from the
 * formula evaluator's callback, either for one element, column and period cell or, when linked
 * elements are requested, for each element that shares the given element's link and container,
 * excluding the element itself. Absent cell values become NaN. While the callback reports static
 * execution, each visited cell that carries a non-blank formula is registered as a cell
 * dependency. The label methods look up labels through DataUtil and return them in fixed
 * positions, with element or attribute in slot 0 and column in slot 1.
 */
package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.spm.core.data.DataUtil;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * DAO Token is responsible for defining all of the "tokens" which can take place within a formula
 */

public final class DAOToken {
    /**
     * This method retrieves the element column values for a given node / element.
     */

    public double[] getElementColumnValues(String sessionKey, Formula formulaEvaluator, String elementId, String columnId, String periodId,
            boolean includeLinkedElements) throws Exception {
        // Asserts run only with assertions enabled; otherwise a null evaluator fails with a
        // NullPointerException when its callback is first used.
        assert null != formulaEvaluator : "Null formula evaluator.";
        // With includeLinkedElements true the array holds one value per linked cell and may be
        // FormulaConst.EMPTY_DOUBLE; with false it always has exactly one entry.
        double[] values = internalGetElementColumnValues(sessionKey, formulaEvaluator, elementId, columnId, periodId,
                includeLinkedElements);
        return values;
    }

    public double getRangeBasedValue(String sessionKey, Formula formulaEvaluator, String elementId, String columnId, String periodId)
            throws Exception {
        assert null != formulaEvaluator : "Null formula evaluator.";
        double[] values = internalGetElementColumnValues(sessionKey, formulaEvaluator, elementId, columnId, periodId, false);
        // The non-linked path always returns a one-element array, so index 0 is this cell's value,
        // or NaN when the cell or its value is absent.
        double eleColValue = values[0];
        // A missing value is returned unchanged, so no grade-based score is computed for an empty
        // cell.
        if (Formula.isMissingValue(eleColValue)) return eleColValue;
        // The cell is fetched again because the score is computed from the ElementColumn object
        // rather than from its numeric value.
        ElementColumn ec = formulaEvaluator.getCallback().getElementColumnFor(elementId, columnId, periodId);
        return formulaEvaluator.getECOP().getGradeBasedScore(ec);
    }


    public String[] getObjectRefLabels(String sessionKey, String elementId, String columnId, String periodId, boolean isTokenPeriod)
            throws Exception {
        // All three ids are checked before any label is fetched.
        DataUtil.validateElement(sessionKey, elementId);
        DataUtil.validateColumn(sessionKey, columnId);
        DataUtil.validatePeriod(periodId);
        // Get element label
        String elementLabel = DataUtil.getElementLabel(sessionKey, elementId);
        assert (Utility.stringIsValid(elementLabel, false, false));
        String columnLabel = DataUtil.getColumnLabel(sessionKey, columnId);
        assert (Utility.stringIsValid(columnLabel, false, false));
        String periodLabel = null;
        // For example, isTokenPeriod true gives a three-slot array whose last slot takes
        // periodLabel; false gives only the element and column slots.
        int numLabels = (isTokenPeriod) ? 3 : 2;
        String[] labels = new String[numLabels];
        labels[0] = elementLabel;
        labels[1] = columnLabel;
        if (isTokenPeriod) {
            labels[2] = periodLabel;
        }
        return labels;
    }

    public String[] getAttributeRefLabels(String sessionKey, String attributeId, String columnId, String periodId, boolean isTokenPeriod)
            throws Exception {
        DataUtil.validateAttribute(sessionKey, attributeId);
        DataUtil.validateColumn(sessionKey, columnId);
        DataUtil.validatePeriod(periodId);
        // Get attribute label
        String attributeLabel = DataUtil.getAttributeLabel(sessionKey, attributeId);
        assert (Utility.stringIsValid(attributeLabel, false, false));
        String columnLabel = DataUtil.getColumnLabel(sessionKey, columnId);
        assert (Utility.stringIsValid(columnLabel, false, false));
        String periodLabel = null;
        int numLabels = (isTokenPeriod) ? 3 : 2;
        String[] labels = new String[numLabels];
        labels[0] = attributeLabel;
        labels[1] = columnLabel;
        if (isTokenPeriod) {
            labels[2] = periodLabel;
        }
        return labels;
    }

    /**
     * No ids are validated here. Labels are fetched attribute first but returned element first and
     * attribute second.
     */
    public String[] getAttributeValueLabels(String sessionKey, String elementId, String attributeId) throws Exception {
        String attributeLabel = DataUtil.getAttributeLabel(sessionKey, attributeId);
        assert (Utility.stringIsValid(attributeLabel, false, false));
        String elementLabel = DataUtil.getElementLabel(sessionKey, elementId);
        assert (Utility.stringIsValid(elementLabel, false, false));
        int numLabels = 2;
        String[] labels = new String[numLabels];
        labels[0] = elementLabel;
        labels[1] = attributeLabel;

        return labels;
    }

    private double[] internalGetElementColumnValues(String sessionKey, Formula formulaEvaluator, String elementId, String columnId,
            String periodId, boolean includeLinkedElements) throws Exception {
        // false reads the single cell; true gathers the values of the element's linked peers
        // instead.
        if (!includeLinkedElements) {
            ElementColumn ec = formulaEvaluator.getCallback().getElementColumnFor(elementId, columnId, periodId);
            double eleColValue = Double.NaN;
            if (null != ec && null != ec.getValue()) {
                eleColValue = ec.getDoubleValue();
            }
            // Dependencies are recorded only during static execution and only for cells whose
            // formula is non-blank after trimming; each record is element id, column id, period id
            // and formula text, in that order.
            if (formulaEvaluator.getCallback().isStaticExecute()) {
                if (null != ec && null != ec.getFormula() && (ec.getFormula().trim().length() != 0)) {
                    // Dependency tracking.
                    formulaEvaluator.getCallback().addCellDependency(new String[] { elementId, columnId, periodId, ec.getFormula() });
                }
            }
            return new double[] { eleColValue };
        } else {
            return this.getElementColumnValuesForLinkedElements(sessionKey, formulaEvaluator, elementId, columnId, periodId);
        }
    }

    private double[] getElementColumnValuesForLinkedElements(String sessionKey, Formula formulaEvaluator, String elementId,
            String columnId, String periodId) throws Exception {
        ElementOperation eop = new ElementOperation(sessionKey);
        Element elem = eop.getElementWithId(elementId);
        if (null == elem) return FormulaConst.EMPTY_DOUBLE;

        // Linked elements are those sharing the element's link id within its container; the list
        // can include the element itself, which is filtered out below.
        List linkedElements = eop.getLinkedElements(elem.getLinkId(), elem.getContainerId());
        if (0 == linkedElements.size()) return FormulaConst.EMPTY_DOUBLE;
        Iterator iter = linkedElements.iterator();

        List ecList = new ArrayList();
        while (iter.hasNext()) {
            elem = (Element) iter.next();
            ElementColumn ec = formulaEvaluator.getCallback().getElementColumnFor(elem.getId(), columnId, periodId);
            // A linked element with no cell for this column and period is dropped, so the result
            // can be shorter than the linked list.
            if (null != ec) ecList.add(ec);
            if (formulaEvaluator.getCallback().isStaticExecute()) {
                if (null != ec && null != ec.getFormula() && (ec.getFormula().trim().length() != 0)) {
                    // Dependency tracking.
                    formulaEvaluator.getCallback().addCellDependency(
                            new String[] { elem.getId(), columnId, periodId, ec.getFormula() });
                }
            }
        }
        int numElements = ecList.size();
        if (0 == ecList.size()) return FormulaConst.EMPTY_DOUBLE;

        numElements = ecList.size();
        // Sized for every cell, although the element's own cell is skipped; unused slots are
        // trimmed before returning.
        double[] values = new double[numElements];
        int j = 0;
        // Collect the values of the linked elements other than the element itself
        for (int i = 0; i < numElements; i++) {
            ElementColumn ec = (ElementColumn) ecList.get(i);
            // Ids are compared case-insensitively, so the element's own cell is skipped even when
            // its id differs only in letter case.
            if (!elementId.equalsIgnoreCase(ec.getElementId())) {
                // NaN marks a linked cell with no value.
                values[j] = Double.NaN;
                if (null != ec.getValue()) {
                    values[j] = ec.getDoubleValue();
                }
                j++;
            }
        }
        // If the only collected cell was the element's own, nothing remains and the empty result
        // is returned.
        if (0 == j) return FormulaConst.EMPTY_DOUBLE;
        // Example: three collected cells, one of them the element's own, give j = 2, so a
        // two-element copy is returned; if none matched, j equals numElements and the array is
        // returned as is.
        return (j == numElements) ? values : Arrays.copyOf(values, j);
    }

} // End DAOToken
