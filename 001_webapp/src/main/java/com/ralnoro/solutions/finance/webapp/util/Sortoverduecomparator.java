package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;

import java.util.Comparator;
import java.util.Date;

/**
 * This Comparator is used to sort a Form object based on the overdue flag. It is used by the Table object implemented for PlanningFormsBean.getFormsTable.
 * 
 */
class Sortoverduecomparator implements Comparator<IFormIDO> {

    /**
     * Negative means the first form sorts earlier, so overdue forms come first.
     */
    private static final int FIRST_IS_BEFORE = -1;

    private static final int FIRST_IS_AFTER = 1;

    /**
     * Method to compare the 'overdue' flag for two IFormIDO objects
     * 
     * @param firstForm
     *            The IFormIDO object to sort.
     * @param secondForm
     *            The IFormIDO object to sort.
     * @return An Integer value indicating whether the two IFormIDO objects are the same or one is greater than the other.
     */
    @SuppressWarnings("boxing")
    public int compare(final IFormIDO firstForm, final IFormIDO secondForm) {

        // avoid comparing null objects
        if (PlanningFormUI.isNull(firstForm) || PlanningFormUI.isNull(secondForm)) {
            int nullComparison = 0;
            return nullComparison;
        }
        // get the 'overdue' property of each form
        boolean leftFormOnTime = firstForm.isOverdue();
        boolean rightFormOnTime = secondForm.isOverdue();

        // return the Integer value (0, 1, or -1)
        // CHECKSTYLE:OFF
        if (leftFormOnTime && !rightFormOnTime) {
            return FIRST_IS_BEFORE;
        }
        if (rightFormOnTime && !leftFormOnTime) {
            return FIRST_IS_AFTER;
        }
        // CHECKSTYLE:ON
        // if none of the above criteria are true, then we want to return the result
        // of the due date comparison.
        Date date1 = firstForm.getDueDate();
        Date date2 = secondForm.getDueDate();

        // avoid comparing null dates
        if (PlanningFormUI.isNull(date1) || PlanningFormUI.isNull(date2)) {
            int nullComparison = PlanningFormUI.isNull(date1) ? (PlanningFormUI.isNull(date2) ? 0 : 1) : -1;
            return nullComparison;
        }
        return date1.compareTo(date2);
    }
}
