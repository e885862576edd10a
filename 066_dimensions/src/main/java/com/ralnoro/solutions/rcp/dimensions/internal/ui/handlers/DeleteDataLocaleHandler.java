/*
 * Deletes selected data locales through validation, locking, a confirmation prompt and release,
 * with the selection context and the _lock field shared between these steps. validateContext
 * rejects a selection without data locales and checks each one. acquireLock locks as many as it
 * can, narrows the context to them and warns about the rest. executeHandler asks for confirmation
 * before deleting what the context holds. Locales are shown by their display name.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.rcp.commons.core.ITransform;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockUtils;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLockManager;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractDeleteMultiSelectionHandler;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.datalocales.DataLocaleUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;

public class DeleteDataLocaleHandler
    extends AbstractDeleteMultiSelectionHandler
{
    /**
     * Lock manager obtained by acquireLock and freed by releaseLock.
     */
    private IApplicationLockManager _lock;

    public DeleteDataLocaleHandler()
    {
        setToolTipText(Resources.Delete_DataLocale_single_tip());
        setMultiToolTIpText(Resources.Delete_DataLocale_multi_tip());

        // Anything that is not a DataLocale is displayed as null rather than as its string form.
        setContextDisplayTransform(new ITransform()
        {
            public Object transform(Object object)
            {

                if (object instanceof DataLocale)
                {
                    return ((DataLocale) object).getLocale().getDisplayName();
                }

                return null;
            }
        });
    }

    @Override
    protected void executeHandler()
        throws Exception
    {
        // Declining the prompt deletes nothing and returns normally; any locks taken stay held
        // until releaseLock.
        boolean confirmYes = SolutionsCommonsUIUtils.openConfirm(this.getShell(),
                CommonResources.Warning_window_title(), Resources.DataLocale_Delete_Warning_fmt_txt(
                        CommonResources.Msg_ContinuePrompt_txt()));

        if (confirmYes)
        {
            // The context is read here, so after acquireLock has narrowed it, only the locked
            // locales are deleted.
            DataLocale[] locales = DataLocaleUtils.toLocales(this.getContext());
            DataLocalesCore.getInstance().deleteDataLocales(locales);
        }
    }

    @Override
    protected boolean validateContext()
    {
        if (!super.validateContext())
        {
            return false;
        }

        // Entries that are not data locales are ignored; an empty result fails validation with an
        // error.
        DataLocale[] dataLocales = DataLocalesCore.toDataLocales(this.getContext());
        if (dataLocales.length == 0)
        {
            SolutionsCommonsUIUtils.openError(this.getShell(), null,
                    Resources.Validation_Error_Delete_DataLocale_NoDataLocales_txt());
            return false;
        }

        // The first locale that fails the delete check ends validation.
        for (DataLocale dataLocale : dataLocales)
        {
            // ACTION_DELETE_DATA_LOCALE: the action checked for deleting a data locale
            boolean valid = DimensionUtils.validateDataLocaleContext(dataLocale,
                    DimensionUtils.ACTION_DELETE_DATA_LOCALE, this.getShell());

            if (!valid)
            {
                return false;
            }

        }

        return true;
    }

    @Override
    public boolean acquireLock()
    {
        DataLocale[] dataLocales = DataLocalesCore.toDataLocales(this.getContext());

        try
        {
            // A failure to build the lock manager shows an error and returns false with nothing
            // locked.
            this._lock = DimensionLockUtils.getDataLocalesDeleteLock(dataLocales);
        }
        catch (ApplicationLockingException ex)
        {
            SolutionsCommonsUIUtils.openError(this.getShell(), null, Resources.DataLocale_SetDefault_LockError_txt());

            return false;
        }

        boolean locked = this._lock.lock(DimensionsLockCommentMap.DATA_LOCALE_DELETE_LOCK);
        if (!locked)
        {
            Object[] lockedItems = ApplicationLockUtils.getLockEntities(this._lock.getLockedLocks());
            // The context shrinks to the locked locales. Example: with four selected and one
            // locked elsewhere, the context keeps three and the message names the fourth by
            // display name.
            this.setContext(lockedItems);

            IApplicationLock[] unlockedLocks = this._lock.getUnlockedLocks();
            String lockWarningMsg;

            // One unlocked locale is named; two or more are reported only by count.
            if (unlockedLocks.length == 1)
            {
                Object[] unlockedItems = ApplicationLockUtils.getLockEntities(unlockedLocks);
                DataLocale dataLocale = DataLocalesCore.toDataLocale(unlockedItems[0]);

                lockWarningMsg = CommonResources.LockFailed_Delete_fmt_txt(dataLocale.getLocale().getDisplayName());
            }
            else
            {
                lockWarningMsg = CommonResources.LockFailed_Multi_Delete_fmt_txt(new Integer(unlockedLocks.length));
            }

            LockWarningDialog dialog = new LockWarningDialog(this.getShell(), unlockedLocks,
                    DimensionsLockCommentMap.getInstance(), lockWarningMsg);

            dialog.open();
        }

        // Returns true if any locale was locked, so the delete continues with that subset.
        return this._lock.getLockedLocks().length > 0;
    }

    @Override
    public void releaseLock()
    {
        // Skips unlocking when no lock manager was ever created.
        if (this._lock != null)
        {
            this._lock.unlock();
        }
    }
}
