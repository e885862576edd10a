package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;

import org.eclipse.jface.wizard.Wizard;

/**
 * AbstractWizard base class which is more fully-featured than its superclass.
 * It features methods for ensuring that the overall context of the wizard
 * validates beforehand, and that any required locks are acquired and (most
 * importantly) released afterwards.
 */
public abstract class AbstractWizard extends Wizard {

    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.Wizard#performFinish()
     */
    @Override
    public boolean performFinish() {
        // Any exception from validation, locking, finishing or releasing lands in handleException,
        // so performFinish never throws and reports failure as false.
        try {
            if (validateContext()) {
                // The inner try runs only once context validation passes, so releaseLock is never
                // called for a wizard whose context failed.
                try {
                    if (acquireLock()) {
                        return onFinish();
                    }
                } finally {
                    // This runs even when acquireLock returned false or threw, so releaseLock must
                    // cope with a lock that was never obtained.
                    releaseLock();
                }
            }

            // Failed context validation or lock
            return false;
        } catch (Exception ex) {
            handleException(ex);
            // failure.
            return false;
        }
    }


    /**
     * Called after all validation or locks are acquired or ignored
     * @return true if finished, false if aborted
     */
    protected abstract boolean onFinish();

    /**
     * Called prior to {@link #onFinish()} to ensure that the targeted context
     * of this wizard is in the correct state.
     * @return true if the context is valid, false otherwise
     */
    protected boolean validateContext() {
        // Default accepts any context; subclasses override to block finishing.
        return true;
    }

    /**
     * Called prior to {@link #onFinish()} to acquire any locks needed to
     * perform the wizard.
     * @return true if the lock was acquired
     */
    protected boolean acquireLock() {
        // Default needs no lock, so onFinish always runs once the context validates.
        return true;
    }

    /**
     * Called after the {@link #onFinish()} method is called.  Any locks obtained
     * by the {@link #acquireLock()} method should be freed here.
     */
    protected void releaseLock() {
        // noop
    }

    /**
     * Hook to allow for subclasses to process runtime exceptions that occur.
     * Default just prompts the user with a generic error dialog
     * @param ex caught exception
     */
    protected void handleException(Exception ex) {
        SolutionsCommonsUIUtils.handleUnknownException(this, ex);
    }
}
