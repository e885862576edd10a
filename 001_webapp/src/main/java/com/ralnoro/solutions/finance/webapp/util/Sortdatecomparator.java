package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;

import java.util.Comparator;
import java.util.Date;

/**
 * This Comparator is used to sort a Form object based on the due date. It is used by the Table object implemented for PlanningFormsBean.getFormsTable.
 *
 */
class Sortdatecomparator implements Comparator<IFormIDO> {
    /**
     * Method to compare the DueDate property of two form objects.
     *
     * @param firstForm
     *            The form object to sort.
     * @param secondForm
     *            The form object to sort.
     * @return An Integer value indicating whether the two IFormIDO objects are the same or one is greater than the other.
     */
    @SuppressWarnings({

                        "boxing"

    })
    public int compare(final IFormIDO firstForm, final IFormIDO secondForm) {
        // avoid comparing null objects
        if (PlanningFormUI.isNull(firstForm) || PlanningFormUI.isNull(secondForm)) {
            // Nulls compare equal to everything, so their place after sorting is not fixed.
            int nullComparison = 0;
            return nullComparison;
        }
        // get the DueDate date properties of the forms to compare
        Date date1 = firstForm.getDueDate();
        Date date2 = secondForm.getDueDate();

        // avoid comparing null dates
        if (PlanningFormUI.isNull(date1) || PlanningFormUI.isNull(date2)) {
            // Forms without a due date are grouped after the forms that have one.
            int nullComparison = PlanningFormUI.isNull(date1) ? (PlanningFormUI.isNull(date2) ? 0 : 1) : -1;
            return nullComparison;
        }
        // compare the two dates (do NOT reverse order because we want the first date before the second date)
        return date1.compareTo(date2);
    }
}
