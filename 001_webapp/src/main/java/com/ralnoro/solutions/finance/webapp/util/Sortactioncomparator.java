package com.ralnoro.solutions.finance.webapp.util;

import java.util.Comparator;

/**
 * This Comparator is used to sort a FormActions object by the available actions returned as a String. It is used by the Table object implemented for PlanningFormsBean.getFormsTable.
 *
 */
class Sortactioncomparator implements Comparator<FormActions> {

    /**
     * Method to compare the available actions of two FormActions objects.
     *
     * @param firstForm
     *            The FormActions object to sort.
     * @param secondForm
     *            The FormActions object to sort.
     * @return An Integer value indicating whether the two FormActions objects are the same or one is greater than the other.
     */
    @SuppressWarnings("boxing")
    public int compare(final FormActions firstForm, final FormActions secondForm) {
        // get the available actions for each FormActions object
        String leftActions = firstForm.getFormActions().toString();
        // Relies on the collection's toString wrapping its contents in one bracket pair, for
        // example "[Approve, Reject]" becomes "Approve, Reject".
        String rightActions = secondForm.getFormActions().toString();

        // parse out the opening and closing square brackets
        leftActions = leftActions.substring(1, leftActions.length() - 1);
        // A string shorter than two characters would make substring throw.
        rightActions = rightActions.substring(1, rightActions.length() - 1);

        // return the result of the comparison: 0, 1, or -1.
        return leftActions.compareToIgnoreCase(rightActions);
    }

}
