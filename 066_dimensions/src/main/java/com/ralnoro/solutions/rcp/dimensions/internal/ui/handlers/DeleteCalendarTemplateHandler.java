/*
 * Deletes the selected fiscal calendar templates in steps that share the selection context and the
 * _lock field. validateContext rejects a selection with no calendars and checks each calendar
 * against the delete-calendar action. acquireLock takes delete locks, narrows the context to the
 * calendars it locked and warns about the rest. executeHandler deletes whatever calendars remain
 * in the context, and releaseLock frees the locks.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockUtils;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLockManager;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractDeleteMultiSelectionHandler;
import com.ralnoro.solutions.rcp.dimensions.core.calendars.CalendarUtils;
import com.ralnoro.solutions.rcp.dimensions.core.calendars.CalendarsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.calendars.FiscalCalendarNameTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;

import java.util.Arrays;
import java.util.Collection;

public class DeleteCalendarTemplateHandler
    extends AbstractDeleteMultiSelectionHandler
{

    /**
     * Lock manager from the latest acquireLock, kept so releaseLock can free the same locks; it
     * stays null until a lock manager has been obtained.
     */
    private IApplicationLockManager _lock;

    /**
     * Constructor.
     */
    public DeleteCalendarTemplateHandler()
    {
        setToolTipText(Resources.Delete_Calendar_single_tip());
        setMultiToolTIpText(Resources.Delete_Calendar_multi_tip());
        setContextDisplayTransform(new FiscalCalendarNameTransform());
    }

    @Override
    protected void executeHandler()
        throws Exception
    {
        // The context is read when this runs, so after a partial lock it holds only the calendars
        // acquireLock locked.
        FiscalCalendarDTO[] dtos = CalendarUtils.toCalendars(this.getContext());
        Collection<FiscalCalendarDTO> calendars = Arrays.asList(dtos);
        CalendarsCore.getInstance().deleteCalendars(calendars);
    }

    @Override
    protected boolean validateContext()
    {
        if (!super.validateContext())
        {
            return false;
        }

        // Context entries that are not calendars do not count, so a selection with no calendar at
        // all ends here with an error.
        FiscalCalendarDTO[] calendars = CalendarsCore.toCalendars(this.getContext());
        if (calendars.length == 0)
        {
            SolutionsCommonsUIUtils.openError(this.getShell(), null,
                Resources.Validation_Error_Delete_Calendar_NoCalendars_txt());

            return false;
        }
        
        // Validation stops at the first calendar that fails; the validation call gives its own
        // feedback on the shell.
        for (FiscalCalendarDTO calendar : calendars)
        {
            // ACTION_DELETE_CALENDAR: the action checked for deleting a calendar
            boolean valid = DimensionUtils.validateCalendarContext(calendar, DimensionUtils.ACTION_DELETE_CALENDAR, 
                this.getShell());
            
            if (!valid)
            {
                return false;
            }
        }

        return true;
    }
    
    public boolean acquireLock()
    {
        FiscalCalendarDTO[] calendars = CalendarsCore.toCalendars(this.getContext());
        try
        {
            // Building the lock manager can fail outright; then nothing is locked, an error is
            // shown and false is returned.
            this._lock = DimensionLockUtils.getCalendarsDeleteLock(calendars);
        }
        catch (ApplicationLockingException ex)
        {
            SolutionsCommonsUIUtils.openError(
                this.getShell(), 
                null, 
                Resources.CalendarTemplate_Delete_LockError_txt());
            
            return false;
        }
        
        // A false result means only some locks were taken, not necessarily none.
        boolean locked = this._lock.lock(DimensionsLockCommentMap.CALENDAR_TEMPLATE_DELETE_LOCK);
        if (!locked)
        {
            Object[] lockedItems = ApplicationLockUtils.getLockEntities(this._lock.getLockedLocks());
            // The selection is narrowed to the locked calendars. Example: with three calendars
            // selected and one held elsewhere, the context becomes the two locked ones and the
            // message names the third.
            this.setContext(lockedItems);
            
            IApplicationLock[] unlockedLocks = this._lock.getUnlockedLocks();
            String lockWarningMsg;
            
            // One unlocked calendar is named in the message; two or more are reported only as a
            // count.
            if (unlockedLocks.length == 1)
            {
                Object[] unlockedItems = ApplicationLockUtils.getLockEntities(unlockedLocks);
                FiscalCalendarDTO calendar = CalendarsCore.toCalendar(unlockedItems[0]);
                
                lockWarningMsg = CommonResources.LockFailed_Delete_fmt_txt(calendar.getName());
            }
            else
            {
                lockWarningMsg = CommonResources.LockFailed_Multi_Delete_fmt_txt(new Integer(unlockedLocks.length));
            }
            
            LockWarningDialog dialog = new LockWarningDialog(
                this.getShell(), 
                unlockedLocks, 
                DimensionsLockCommentMap.getInstance(),
                lockWarningMsg);
            
            dialog.open();
        }
        
        // True when at least one calendar is locked, so the delete goes on with the locked subset;
        // false when none could be locked.
        return this._lock.getLockedLocks().length > 0;
    }
    
    public void releaseLock()
    {
        // Skips unlocking when no lock manager was ever created.
        if (this._lock != null)
        {
            this._lock.unlock();
        }
    }
}
