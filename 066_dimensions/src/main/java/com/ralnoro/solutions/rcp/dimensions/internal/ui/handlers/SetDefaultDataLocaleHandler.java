/*
 * Makes the selected data locale the default one. executeHandler scans the active
 * DataLocalesView's elements for the current default, clears its flag, sets the flag on the
 * selected locale and sends the changed locales to DataLocalesCore in one update call.
 * validateContext ensures the context converts to a DataLocale and passes the set-default check.
 * acquireLock stores a set-default lock in _lock, which releaseLock unlocks.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractSingleSelectionHandler;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales.DataLocalesContentProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.solutions.rcp.dimensions.ui.datalocales.DataLocalesView;

import org.eclipse.ui.handlers.HandlerUtil;

public class SetDefaultDataLocaleHandler extends AbstractSingleSelectionHandler
{
    /**
     * Null when lock creation failed, which releaseLock checks.
     */
    private IApplicationLock _lock;
    
    public SetDefaultDataLocaleHandler()
    {
        setText(Resources.DataLocales_Default_action_label());
        setToolTipText(Resources.DataLocales_Default_tip());
        setImage(SASIcons.getImageDescriptor("SetDefaultDataLocale"));
        setDisabledImage(SASIcons.getDisabledImageDescriptor("SetDefaultDataLocale"));
    }
    
    protected void executeHandler() throws Exception
    {
        DataLocale oldDefault = null;
        // Casting the active part requires the handler to run from a DataLocalesView; any other
        // part throws ClassCastException.
        DataLocalesView view = (DataLocalesView) HandlerUtil.getActivePart(getCurrentEvent());        
        DataLocalesContentProvider contentProvider = 
            (DataLocalesContentProvider) ((DataLocalesView)HandlerUtil.getActivePart(getCurrentEvent())).getViewer().getContentProvider();
        Object[] dataLocales = contentProvider.getElements(view.getInput());
        
        int cnt = dataLocales.length;
        // Stops at the first default found, so only that locale has its flag cleared.
        for(int i = 0; i < cnt; i++)
        {
            if(((DataLocale)dataLocales[i]).isDefault())
            {
                oldDefault = (DataLocale)dataLocales[i];
                oldDefault.setDefault(false);
                break;
            }
        }
        // The context is converted through toDataLocale. validateContext has already checked it through
        // toDataLocale.
        DataLocale newDefault = DataLocalesCore.toDataLocale(getContext());
        newDefault.setDefault(true);
        // Both changed locales go in one update call, so the old one loses the flag in the same
        // call that gives it to the new one; with no previous default, only the new locale is
        // sent.
        if (oldDefault != null)
        {
            DataLocalesCore.getInstance().updateDataLocales(new DataLocale[]{newDefault, oldDefault});
        }
        else
        {
            DataLocalesCore.getInstance().updateDataLocales(new DataLocale[]{newDefault});
        }
        
        // The warning is shown only after the update call returns without throwing.
        SolutionsCommonsUIUtils.openWarning(getShell(), Resources.SetDefault_Warning_txt());
    }

    @Override
    protected boolean validateContext()
    {
        if(!super.validateContext())
        {
            return false;
        }
        DataLocale dataLocale = DataLocalesCore.toDataLocale(getContext());
        // A context that does not convert to a DataLocale is reported as an error and fails
        // validation.
        if(dataLocale == null)
        {
            SolutionsCommonsUIUtils.openError(getShell(), null, 
                Resources.Validation_Error_SetDefault_DataLocale_NoDataLocale_txt());
            return false;
        }
        boolean valid = 
            DimensionUtils.validateDataLocaleContext(dataLocale, DimensionUtils.ACTION_SET_DEFAULT_DATA_LOCALE, getShell());
        return valid;
    }
    
    /**
     * Returns the lock result. On refusal it shows a dialog naming the locale's display name and
     * returns false. A lock-creation failure shows an error and returns false.
     */
    public boolean acquireLock()
    {
        DataLocale dataLocale = DataLocalesCore.toDataLocale(getContext());
        try
        {
            _lock = DimensionLockUtils.getDataLocaleSetDefaultLock(dataLocale);
        }
        catch (ApplicationLockingException e)
        {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.DataLocale_SetDefault_LockError_txt());
            return false;        
        }
                
        boolean locked = _lock.lock(DimensionsLockCommentMap.DATA_LOCALE_EDIT_LOCK);
        if(!locked)
        {
            String msg = CommonResources.LockFailed_Properties_fmt_txt(
                dataLocale.getLocale().getDisplayName());
            LockWarningDialog dialog = new LockWarningDialog(getShell(), 
                _lock, 
                DimensionsLockCommentMap.getInstance(), 
                msg);
            dialog.open();
        }
        return locked;
    }

    public void releaseLock()
    {
        // Unlocks only when a lock object was created in acquireLock.
        if(_lock != null)
        {
            _lock.unlock();
        }
    }
}
