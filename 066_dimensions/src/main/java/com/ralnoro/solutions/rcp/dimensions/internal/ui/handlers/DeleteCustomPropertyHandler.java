/*
 * Deletes selected custom OLAP properties through validate, lock, delete and release steps that
 * share the selection context and the _lock field. validateContext refreshes metadata, then checks
 * each property. acquireLock locks what it can and narrows the context to those properties.
 * executeHandler refuses the whole batch if any system property is present. Otherwise it deletes
 * properties one by one, splits failures into dependency conflicts and other errors, reports each
 * group in its own warning and refreshes the active view. PropertyCodeTransform shows properties
 * by name wherever the selection is displayed.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.commons.core.ITransform;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockUtils;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLockManager;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.UIConstants;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractDeleteMultiSelectionHandler;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.CustomPropertiesView;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class DeleteCustomPropertyHandler
    extends AbstractDeleteMultiSelectionHandler
{
    /**
     * Lock manager from the latest acquireLock, used by releaseLock to free the same locks.
     */
    private IApplicationLockManager _lock;

    /**
     * Constructor.
     */
    public DeleteCustomPropertyHandler()
    {
        this.setToolTipText(Resources.Delete_CustomProperty_tip());
        setContextDisplayTransform(new PropertyCodeTransform());
    }

    @Override
    protected boolean validateContext()
    {
        if (!super.validateContext())
        {
            return false;
        }

        // Metadata is refreshed before the selection is converted to properties and validated.
        RefreshMetadataHandler handler = new RefreshMetadataHandler();
        handler.refresh();

        // Non-property entries are dropped by the conversion; if nothing remains, an error is
        // shown and validation fails.
        PropertyInterface[] properties = DimensionCoreUtils.toProperties(this.getContext());
        if (properties.length == 0)
        {
            SolutionsCommonsUIUtils.openError(this.getShell(), null,
                    Resources.Validation_Error_Delete_Property_NoProperties_txt());
            return false;
        }

        // ACTION_DELETE_PROPERTY is checked per property; the first failure blocks the delete.
        for (PropertyInterface property : properties)
        {
            // ACTION_DELETE_PROPERTY: the action checked for deleting a property
            boolean valid = DimensionUtils.validatePropertyContext(property, DimensionUtils.ACTION_DELETE_PROPERTY, 
                this.getShell());
            
            if (!valid)
            {
                return false;
            }
        }
        
        return true;
    }
    
    @Override
    protected boolean acquireLock()
    {
        PropertyInterface[] properties = DimensionCoreUtils.toProperties(this.getContext());
        // Unlike validation, an empty conversion here returns false with no message and leaves
        // _lock as it was.
        if (properties.length == 0)
        {
            return false;
        }
        
        try
        {
            // If building the lock manager throws, no lock is held and the user sees the property
            // lock error.
            this._lock = DimensionLockUtils.getPropertiesDeleteLock(properties);
        }
        catch (ApplicationLockingException ex)
        {
            SolutionsCommonsUIUtils.openError(this.getShell(), null, Resources.Property_Delete_LockError_txt());
            return false;
        }
        
        boolean locked = this._lock.lock(DimensionsLockCommentMap.PROPERTY_DELETE_LOCK);
        if (!locked)
        {
            Object[] lockedItems = ApplicationLockUtils.getLockEntities(this._lock.getLockedLocks());
            // The context is replaced by the entities whose locks succeeded, so a later
            // executeHandler deletes only those. Example: properties A, B and C with C locked
            // elsewhere leaves A and B, and the message names C by its code.
            this.setContext(lockedItems);
            
            IApplicationLock[] unlockedLocks = this._lock.getUnlockedLocks();
            String lockWarningMsg;
            // A single failed lock is named by code; several are reported only by count.
            if (unlockedLocks.length == 1)
            {
                Object[] unlockedItems = ApplicationLockUtils.getLockEntities(unlockedLocks);
                
                lockWarningMsg = CommonResources.LockFailed_Delete_fmt_txt(
                    DimensionCoreUtils.getCode(unlockedItems[0]));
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
        
        // Partial locking counts as success; only zero locks stops the delete.
        return this._lock.getLockedLocks().length > 0;
    }
    
    @Override
    protected void releaseLock()
    {
        if (this._lock != null)
        {
            this._lock.unlock();
        }
    }

    @Override
    protected void executeHandler()
        throws Exception
    {
        Object[] context = this.getContext();
        // Nothing is done for a null or empty context.
        if (null == context || context.length == 0)
        {
            return;
        }

        // One system property anywhere in the context cancels the whole delete, with a beep and a
        // warning, before anything is removed.
        for (Object obj : context)
        {
            PropertyInterface prop = (PropertyInterface) obj;
            if (PropertyUtilities.isSystemProperty(prop))
            {
                Display.getDefault().beep();
                MessageDialog.openWarning(this.getShell(), Resources.Warning_window_title(),
                        Resources.Delete_SystemProperty_Warning_txt());
                return;
            }
        }

        // Failures are split into two groups, dependency conflicts and all other errors, so each
        // group gets its own warning.
        List<PropertyInterface> propertiesWithExceptions = new ArrayList<PropertyInterface>();
        List<PropertyInterface> propertiesWithDependencies = new ArrayList<PropertyInterface>();
        MetadataInterface metadata = DimensionsCore.getCurrentMetadata();

        for (Object obj : context)
        {
            PropertyInterface prop = (PropertyInterface) obj;

            try
            {
                // Deleting one property per call ties each failure to its property and lets the
                // loop go on with the rest; deletions that succeed stay done when later ones fail.
                PropertyUtilities.deleteProperties(metadata, Collections.singleton(prop));
            }
            catch (OLAPException ex)
            {
                // 203: the property is still referenced and cannot be deleted
                if (203 == ex.getErrorCode())
                {
                    propertiesWithDependencies.add(prop);
                }
                else
                {
                    // Only these other errors are logged; dependency conflicts are reported to the
                    // user alone.
                    propertiesWithExceptions.add(prop);
                    DimensionsUIActivator.logError(this, "Unable to delete custom property: "
                            + prop.getLabel(), ex);
                }
            }
        }

        if (!propertiesWithDependencies.isEmpty())
        {
            String msg;

            // A single name goes into the single-item text; two or more names are joined into one
            // string.
            if (propertiesWithDependencies.size() == 1)
            {
                msg = Resources.Delete_CustomProp_error_dependency_fmt_txt(
                    CommonResources.Delete_Dependency_Warning_single_fmt(
                        propertiesWithDependencies.get(0).getName()));
            }
            else
            {
                StringBuilder builder = new StringBuilder();

                for (PropertyInterface property : propertiesWithDependencies)
                {
                    // The separator and a space go before every name except the first. Names A, B,
                    // C become A, separator, space, B, separator, space, C, with nothing trailing.
                    if (builder.length() > 0)
                    {
                        builder.append(UIConstants.LIST_SEPARATOR);
                        builder.append(" ");
                    }

                    builder.append(property.getName());
                }
                
                msg = Resources.Delete_CustomProp_error_dependency_fmt_txt(
                    CommonResources.Delete_Dependency_Warning_multi_fmt(builder.toString()));
            }

            SolutionsCommonsUIUtils.openWarning(this.getShell(), null, msg);
        }

        if (!propertiesWithExceptions.isEmpty())
        {
            // The see-log text goes into the message because these failures were logged above.
            String seeLogMsg = CommonResources.SeeLog_txt();
            String msg;
            
            if (propertiesWithExceptions.size() == 1)
            {
                msg = Resources.Delete_CustomProp_error_singleSelection_unknown_fmt_txt(
                        propertiesWithExceptions.get(0).getName(),
                    seeLogMsg);
            }
            else
            {
                StringBuilder builder = new StringBuilder();
                
                for (PropertyInterface property : propertiesWithExceptions)
                {
                    if (builder.length() > 0)
                    {
                        builder.append(UIConstants.LIST_SEPARATOR);
                        builder.append(" ");
                    }

                    builder.append(property.getName());
                }
                
                msg = Resources.Delete_CustomProp_error_multiSelection_unknown_fmt_txt(
                    builder.toString(), 
                    seeLogMsg);
            }
            
            SolutionsCommonsUIUtils.openWarning(this.getShell(), null, msg);
        }

        // The refresh runs after both warnings whatever the outcome, casting the active part to
        // CustomPropertiesView so its viewer reloads.
        IWorkbenchPart part = HandlerUtil.getActivePart(this.getCurrentEvent());
        if (part != null)
        {
            ((CustomPropertiesView) part).getViewer().refresh();
        }
    }
    
    /**
     * Display transform for the selection: a property gives its name, any other object its string
     * form, and null stays null.
     */
    class PropertyCodeTransform implements ITransform
    {

        public Object transform(Object object)
        {
            if (object instanceof PropertyInterface)
            {
                try
                {
                    return ((PropertyInterface) object).getName();
                }
                catch (OLAPException ex)
                {
                    // If reading the name throws, the error is logged and the code falls through
                    // to the string form.
                    DimensionsCoreActivator.logError(this, ex);
                }
            }
            
            return object != null ? object.toString() : null;
        }
        
    }

}
