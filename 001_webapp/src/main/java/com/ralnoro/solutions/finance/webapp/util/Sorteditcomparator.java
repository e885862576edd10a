package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.solutions.finance.commons.ui.enums.WorkflowDirection;

import java.util.Comparator;

/**
 * Class used for sorting FormLaunch objects by the workflow direction of their forms.
 *
 */
class Sorteditcomparator implements Comparator<FormLaunch> {
    /**
     * {@inheritDoc}
     */
    public int compare(final FormLaunch t1, final FormLaunch t2) {
        // Throws NullPointerException if workflowDirectionOf returns null; order follows the
        // enum's declaration order.
        WorkflowDirection d1 = WorkflowDirection.workflowDirectionOf(t1.getFormIDO());
        WorkflowDirection d2 = WorkflowDirection.workflowDirectionOf(t2.getFormIDO());
        return d1.compareTo(d2);
    }

}
