package com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.PropertyDialogHandler;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;

/**
 * DataLocalePropertiesHandler is an IHandler subclass which opens up the properties dialog for
 * data locales.
 */
public class DataLocalePropertiesHandler extends PropertyDialogHandler
{
    /**
     * Application lock.
     */
    private IApplicationLock _lock;

    /**
     * Create a new DataLocalePropertiesHandler.
     */
    public DataLocalePropertiesHandler()
    {
        setToolTipText(Resources.Properties_DataLocale_tip());
    }

    /**
     * Checks that the context holds a data locale whose properties may be shown.
     */
    @Override
    protected boolean validateContext()
    {
        // The superclass check runs first so a failed general context check never shows the
        // data-locale error.
        if (!(super.validateContext())) return (false);

        DataLocale dataLocale = DataLocalesCore.toDataLocale(getContext());
        // A context that does not resolve to a data locale is rejected with an error before any
        // locale-specific check.
        if (dataLocale == null)
        {
            SolutionsCommonsUIUtils.openError(getShell(), null,
                    Resources.Validation_Error_Edit_DataLocale_NoDataLocale_txt());
            return (false);
        }
        // ACTION_EDIT_DATA_LOCALE identifies the properties command
        boolean valid = DimensionUtils.validateDataLocaleContext(dataLocale,
                DimensionUtils.ACTION_EDIT_DATA_LOCALE, getShell());
        return (valid);
    }

    /**
     * Acquires the edit lock for the data locale in context.
     * 
     * @return true if the lock was obtained.
     */
    public boolean acquireLock()
    {
        DataLocale dataLocale = DataLocalesCore.toDataLocale(getContext());

        // create and acquire lock
        try
        {
            // If the lock cannot even be created, the error is shown and _lock keeps its earlier
            // value, which releaseLock may still unlock.
            _lock = DimensionLockUtils.getDataLocaleEditLock(dataLocale);
        }
        catch (ApplicationLockingException ex)
        {
            SolutionsCommonsUIUtils.openError(getShell(), null,
                    Resources.DataLocale_Edit_LockError_txt());

            return (false);
        }
        // The comment key records why the lock is held, so other users who hit it can see the
        // reason.
        boolean locked = _lock.lock(DimensionsLockCommentMap.DATA_LOCALE_EDIT_LOCK);

        // handle case where user could not obtain lock
        if (!locked)
        {
            String msg;
            LockWarningDialog dialog;

            // create user's message and warning dialog
            msg = CommonResources.LockFailed_Properties_fmt_txt(dataLocale.getLocale()
                    .getDisplayName());
            // The warning dialog gets the lock itself so it can report who holds it.
            dialog = new LockWarningDialog(getShell(), _lock, DimensionsLockCommentMap.getInstance(),
                    msg);
            dialog.open();
        }

        // false tells the caller to continue without the lock, or not at all, as
        // PropertyDialogHandler decides.
        return (locked);
    }

    /**
     * Releases the edit lock, if any.
     */
    public void releaseLock()
    {
        // Guards the case where acquireLock never ran or failed before a lock was created.
        if (_lock != null)
        {
            _lock.unlock();
        }
    }

    /**
     * Returns whether the properties are shown read-only.
     */
    @Override
    protected boolean getReadOnly()
    {
        // get the current read-only state from the super class
        boolean readOnly = super.getReadOnly();

        // apply the dimension-specific read-only rules
        readOnly = DimensionUtils.isReadOnly(readOnly);

        // Dimension rules can only be given the superclass state; the final value comes entirely
        // from DimensionUtils.isReadOnly.
        return (readOnly);
    }
}
