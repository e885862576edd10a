package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.solutions.finance.commons.ui.enums.UserRole;
import com.ralnoro.solutions.finance.commons.ui.enums.WorkflowDirection;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;

import org.apache.commons.collections.Predicate;

/**
 * A predicate that evaluates each instance of the form based on the determined context sensitive role of the calling user for that form. Used for determining whether the form 'requires
 * attention'.
 */
public class RequiresAttentionPredicate implements Predicate {

    /** Whether the user is a Process Administrator. If true then the role checks are treated as satisfied. */
    private boolean isPA;

    /**
     *
     * @param isPA
     *            whether the user is a Process Administrator.
     */
    public RequiresAttentionPredicate(boolean isPA) {
        this.isPA = isPA;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.apache.commons.collections.Predicate#evaluate(java.lang.Object)
     */
    public boolean evaluate(Object form) {
        // A null form throws NullPointerException here rather than the IllegalArgumentException.
        if (!IFormIDO.class.isAssignableFrom(form.getClass())) {
            throw new IllegalArgumentException("The form must be castable to " + IFormIDO.class.getName());
        }
        IFormIDO iFormIDO = (IFormIDO) form;

        // Overdue forms require action
        if (iFormIDO.isOverdue()) {
            return true;
        }

        // We want to determine the user's role, the current workflow direction and state for this form
        final UserRole userRole = UserWorkflowContextSensitiveStatusHelper.getUserRole(iFormIDO, isPA);
        final WorkflowDirection workflowDirection = WorkflowDirection.workflowDirectionOf(iFormIDO);
        final String state = iFormIDO.getState();

        // Any direction other than BOTTOMUP, including null, takes the author-only branch.
        if (isBottomup(workflowDirection)) {

            // Is this user the author and the form requires action?
            if (isAuthorAndFormRequiresAction(userRole, state)) {
                return true;
            }

            // Is this user the current reviewer and the form requires action?
            if (isCurrentReviewerAndFormNeedsReview(userRole, state)) {
                return true;
            }
        } else {

            // Is this user the author and the form has been edited or requires initial editing?
            if (isAuthorAndFormHasBeenEditedOrNeedsEditing(userRole, state)) {
                return true;
            }
        }
        return false;
    }

    private boolean isAuthorAndFormHasBeenEditedOrNeedsEditing(final UserRole userRole, final String state) {
        // With isPA true the role is ignored, so only the state decides.
        return (isPA || UserRole.Author.equals(userRole)) && ("READY".equals(state) || "EDITED".equals(state));
    }

    private boolean isCurrentReviewerAndFormNeedsReview(final UserRole userRole, final String state) {
        return (isPA || UserRole.CurrentReviewer.equals(userRole)) && ("SUBMITTED".equals(state) || "REVIEW".equals(state));
    }

    private boolean isAuthorAndFormRequiresAction(final UserRole userRole, final String state) {
        // A superset of the top-down author states, adding SUBMITTABLE, APPROVEALL and REJECTED.
        return (isPA || UserRole.Author.equals(userRole)) && ("EDITED".equals(state) || "READY".equals(state) || "SUBMITTABLE".equals(state) || "APPROVEALL".equals(state)
                || "REJECTED".equals(state));
    }

    private boolean isBottomup(final WorkflowDirection workflowDirection) {
        return WorkflowDirection.BOTTOMUP.equals(workflowDirection);
    }

}
