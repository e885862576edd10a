package com.ralnoro.solutions.finance.webapp.util;

import java.util.Comparator;

/**
 * This Comparator is used to sort a FormLaunch object (specifically the 'Name' property) . It is used by the Table object implemented for PlanningFormsBean.getFormsTable.
 *
 */
class Sorttargetcomparator implements Comparator<FormLaunch> {
    /**
     * Method to compare the target objects for name values.
     *
     * @param leftTarget
     *            The target property of a FormLaunch object to sort.
     * @param rightTarget
     *            The target property of a FormLaunch object to sort.
     *
     * @return An Integer value indicating whether the two target objects are the same or one is greater than the other.
     */
    public int compare(final FormLaunch leftTarget, final FormLaunch rightTarget) {

        // get the name (or type) of each target object for comparison.
        String leftTargetName = leftTarget.getNameOrType();
        // Case-insensitive, so "abc" and "ABC" compare equal; a null name throws.
        String rightTargetName = rightTarget.getNameOrType();

        // return the result of the comparison: 0, 1, or -1.
        return leftTargetName.compareToIgnoreCase(rightTargetName);
    }
}
