package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;

import java.util.Comparator;

/**
 * This Comparator is used to sort a Form object based on the localized status. It is used by the Table object implemented for PlanningFormsBean.getFormsTable.
 *
 */
class Sortstatuscomparator implements Comparator<IFormIDODecorator> {
    /**
     * Method to compare the localized State property of two form objects.
     *
     * @param firstForm
     *            The form object to sort.
     * @param secondForm
     *            The form object to sort.
     * @return An Integer value indicating whether the two IFormIDO objects are the same or one is greater than the other.
     */
    public int compare(final IFormIDODecorator firstForm, final IFormIDODecorator secondForm) {
        // Sorts by the text the user sees, so order depends on the locale; a null localized state
        // throws.
        return firstForm.getLocalizedState().compareToIgnoreCase(secondForm.getLocalizedState());
    }
}
