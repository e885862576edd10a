package com.ralnoro.solutions.finance.webapp.util;

import java.util.Comparator;

/**
 * This Comparator is used to sort a List object of Strings representing the budget object for comparison. It is used by the Table object implemented for PlanningFormsBean.getFormsTable.
 *
 */
class Sortbudgetcomparator implements Comparator<String> {
    /**
     * Method to compare two Strings representing the budget object.
     *
     * @param firstStr
     *            The budget property of a Form object to sort.
     * @param secondStr
     *            The budget property of a Form object to sort.
     *
     * @return An Integer value indicating whether the two strings are the same or one is greater than the other.
     */
    @SuppressWarnings("boxing")
    public int compare(final String firstStr, final String secondStr) {
        // avoid comparing null objects
        if (PlanningFormUI.isNull(firstStr) || PlanningFormUI.isNull(secondStr)) {
            // Null values sort before non-null values; two nulls are equal.
            int nullComparison = Boolean.compare(!PlanningFormUI.isNull(firstStr), !PlanningFormUI.isNull(secondStr));
            return nullComparison;
        }
        // compare the two strings ignoring case
        return firstStr.compareToIgnoreCase(secondStr);
    }
}
