package com.ralnoro.solutions.finance.webapp.util;

import java.util.Comparator;

/**
 * This Comparator is used to sort a Form object (specifically the 'null' value of the attachment object) . It is used by the Table object implemented for PlanningFormsBean.getFormsTable.
 *
 */
class Sortattachmentcomparator implements Comparator<Form> {
    /**
     * Method to compare the attachment objects for null values.
     *
     * @param firstAttachment
     *            The attachment property of a Form object to sort.
     * @param secondAttachment
     *            The attachment property of a Form object to sort.
     *
     * @return An Integer value indicating whether the two attachment objects are the same or one is greater than the other.
     */
    @SuppressWarnings("boxing")
    public int compare(final Form firstAttachment, final Form secondAttachment) {

        // check whether each attachment object is null, and assign the value to the correct variable for later comparison.
        String leftAttachmentExists = Boolean.valueOf(null == firstAttachment).toString();
        // Compares "true"/"false" strings, so a null form ("true") sorts after a present one
        // ("false"); two present forms are always equal.
        String rightAttachmentExists = Boolean.valueOf(null == secondAttachment).toString();

        // return the result of the comparison: 0, 1, or -1.
        return leftAttachmentExists.compareToIgnoreCase(rightAttachmentExists);
    }
}
