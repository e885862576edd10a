package com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.UIConstants;
import com.ralnoro.solutions.app.visuals.WorkspaceComponent;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.DefaultPropertiesPane;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.LockDetailsPane;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.PropertyDialog;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.SecurityPane;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DeveloperUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.awt.Frame;

import javax.swing.JComponent;

/**
 * This class manages implementations of commands that have custom editing
 * requirements including the standard version of the Properties tabbed
 * dialog.
 * With the AbstractEditObjectCommand class, there are several hooks 
 * to perform parts of the operation:
 * <ul>
 * <li>onExecuteStart: This method is called at the start of executing the
 * command. If <code>false</code> is returned, the execution halts.</li>
 * <li>lockBeforeVisualCreation: This method returns <code>true</code> by
 * default. When <code>true</code> is returned, the lock is obtained before
 * the visual is shown; otherwise it is obtained in onClose.</li>
 * <li>onLock: If the object is editable, this method obtains the lock.
 * If the lock cannot be obtained, a warning is shown to the user.</li>
 * <li>updateContext: This method prepares the context to be edited.
 * If <code>false</code> is returned, onContextMissing is called and
 * the execution ends.</li>
 * <li>showVisual: Once the UI is to be displayed, this method is called.
 * A return value of <code>false</code> means the operation was cancelled.</li>
 * <li>onClose: This method is called with the cancelled status. If not
 * cancelled and the object is modified, the changes are committed.</li>
 * <li>onUnlock: This method releases the lock if the object is editable.</li>
 * <li>onExecuteEnd: This method represents any clean-up that needs to
 * be done at the end of the execution. It is always called.</li>
 * </ul>
 */
public abstract class AbstractEditObjectCommand extends FinanceCommand 
{
    /* The help topic to use for the Contents & Index dialog. */
    private String _contentsAndIndexHelpTopic;

    /* The message to display if updateContext fails. */
    private String _contextMissingErrorMessage;

    /* The title to use for the dialog to display contextMissingErrorMessage. */
    private String _contextMissingErrorTitle;

    /* The transform to use to copy context. */
    private TransformInterface _copyTransform;

    /**
     * Default constructor. Sets the visual type.
     */
    public AbstractEditObjectCommand() 
    {
        // The visual type 1 is kept as it stands; subclasses such as AbstractNewObjectCommand
        // overwrite it after this constructor runs.
        setVisualType(1);
    }

    /**
     * Initialize the command with a given context. Also sets the visual type.
     * @param context The non-null context.
     */
    public AbstractEditObjectCommand(final Object context) 
    {
        // The superclass is given the context before the null check, so a null context still
        // reaches the superclass constructor before the exception is thrown.
        super(context, null);
        if (context == null) 
        {
            throw new IllegalArgumentException("Context must be non-null.");
        }
        setVisualType(1);
    }

    /**
     * Constructor that allows setting of the label and copy transforms.
     */
    public AbstractEditObjectCommand(
            final TransformInterface contextLabelTransform,
            final TransformInterface contextCopyTransform) 
    {
        // Unlike the context constructor, no context is set here and either transform may be null;
        // copyContext then returns null.
        setVisualType(1);
        setContextLabelTransform(contextLabelTransform);
        setContextCopyTransform(contextCopyTransform);
    }

    /**
     * Calls onExecuteStart, obtains the lock if required, updates the context
     * and shows the UI through the showVisual method. The result is passed
     * to onClose. onUnlock and onExecuteEnd are always called at the end.
     * @exception OLAPException
     * @exception SASSolutionsException
     * @see #onExecuteStart()
     * @see #updateContext()
     * @see #onClose(boolean)
     * @see #onExecuteEnd()
     */
    @Override
    protected final void onExecute() throws OLAPException, SASSolutionsException 
    {
        try 
        {
            // An early return here still runs onUnlock and onExecuteEnd through the finally block.
            if (!onExecuteStart()) 
            {
                return;
            }
            if (lockBeforeVisualCreation()) 
            {
                // A failed lock ends the command without showing the visual, and onUnlock still
                // runs in the finally block.
                if (!onLock()) 
                {
                    return;
                }
            }
            // With lockBeforeVisualCreation true, the lock is already held here, so the finally
            // block must release it even when the context is missing.
            if (!updateContext()) 
            {
                onContextMissing();
                return;
            }
            // showVisual returns true when accepted, so the value is inverted to give onClose a
            // cancelled flag.
            boolean bCancelled = !showVisual();
            onClose(bCancelled);
        } 
        finally 
        {
            // onUnlock runs before onExecuteEnd so clean-up in onExecuteEnd sees the object
            // already unlocked; it runs even if no lock was ever taken, or after an exception.
            onUnlock();
            onExecuteEnd();
        }
    }

    /**
     * Determine whether any locking should be done before creation of the visual. 
     * Defaults to return <code>true</code>.
     * @return Returns <code>true</code> if locking is done before; <code>false</code> if locking is done afterwards.
     */
    protected boolean lockBeforeVisualCreation() 
    {
        return true;
    }

    /**
     * Acquire a lock so other users cannot edit the object
     * until the lock is freed.
     * @return Returns <code>true</code> if the lock was obtained. <code>false</code> otherwise.
     * @see #onUnlock()
     */
    protected boolean onLock() throws SASSolutionsException, OLAPException 
    {
        boolean retVal = true;
        if (isEditable()) 
        {
            // A null or empty status array counts as success; only a non-empty array is treated as
            // a lock problem.
            final LockStatus[] lockStatus = lock();
            // Only the first status is shown. Continuing needs both the user to accept the warning
            // and the lock to allow editing against an existing lock; either refusal gives false.
            if (lockStatus != null && lockStatus.length != 0 &&
            		(!showUnableToLockWarning(getLockContext(), lockStatus[0]) 
            				|| !getLock().isExistingLockAllowed())) 
            {
                retVal = false;
            }
        }
        return retVal;
    }

    /**
     * Remove the lock so other users can edit the object
     * the lock is on. Called at the end of every execution.
     * @see #onLock()
     * @exception SASSolutionsException
     * @exception OLAPException
     */
    protected void onUnlock() throws SASSolutionsException, OLAPException 
    {
        if (isEditable()) 
        {
            unlock();
        }
    }

    /**
     * Called at the start of the execution. <code>true</code> should be returned
     * if processing should continue (this is the default). If <code>false</code>
     * is returned, the command will end prematurely. Typically, you would return
     * <code>false</code> if some condition has occurred which prevents the editing
     * from proceeding.
     * @exception OLAPException
     * @exception SASSolutionsException
     * @return Returns a <code>true</code> value if successful; otherwise, <code>false</code>.
     * @see #onExecuteEnd()
     */
    protected boolean onExecuteStart() 
    		throws OLAPException, SASSolutionsException 
    {
        return true;
    }

    /**
     * Anything that must be done at the end of the execution of this command
     * should be contained within this method. This is the last method to get
     * called during execution.
     * @exception OLAPException
     * @exception SASSolutionsException
     * @see #onExecuteStart()
     */
    protected void onExecuteEnd() 
    		throws OLAPException, SASSolutionsException 
    {
    }

    /**
     * Method typically called at the end of dialog operation.
     * @param wasCancelled Set to the cancelled status of the visual.
     * @exception OLAPException
     * @exception SASSolutionsException
     */
    protected void onClose(final boolean wasCancelled) 
    		throws OLAPException, SASSolutionsException 
    {
        if (wasCancelled) 
        {
            return;
        }
        
        if (!isEditable()) 
        {  
            // A non-editable command must only ever end with a cancelled visual; accepting it is
            // treated as a programming error.
            throw new IllegalStateException("Attempted to commit changes when permissions do not allow updating.");
        }
        
        // A null lock object counts as not locked.
        final boolean alreadyLocked = (getLock() != null) ? getLock().isAnyLocked() : false;
        // When locking is deferred, the lock is taken here, just before committing; when locking
        // happened earlier, onLock is not repeated.
        if (!alreadyLocked && !lockBeforeVisualCreation()) 
        {
            if (!onLock()) 
            {
                return;
            }
        }

        if (isModified()) 
        {
            // Commit the changes.
            this.start();
        }
    }

    /**
     * If the property dialog has been displayed, this method performs 2 functions:
     * 1. Ensure the dialog is reasonably sized.
     * 2. Set the cancellation policy on the dialog.
     * @see FinanceCommand#preparePanelDialog(com.ralnoro.solutions.app.visuals.Dialog)
     */
    @Override
    protected void preparePanelDialog(final Dialog dialog) 
    {
        // Only properties panes get the size limit and cancel prompt; other panels keep the
        // superclass setup.
        if (dialog.getPanel() == null || !(dialog.getPanel() instanceof DefaultPropertiesPane)) 
        {
            return;
        }

        UIConstants.restrictPreferredPropertyDialogSize(dialog);
        // The cancel prompt is on by default and is turned off only by the developer-mode
        // property.
        if (!isHidePropertiesCancelPrompt()) 
        {
            dialog.setCancelPromptPolicy(1);
        }
    }

    /**
     * Called if updateContext returns <code>false</code>. Default behavior is to display
     * a warning. Overriding the getContextMissingError methods lets the base method
     * show a specific message.
     * @see AbstractEditObjectCommand#getContextMissingErrorMessage()
     * @see AbstractEditObjectCommand#getContextMissingErrorTitle()
     */
    protected void onContextMissing() 
    {
        final WorkspaceComponent wsComp = getWorkspaceComponent();
        JComponent comp = null;
        // The warning is shown with a null parent when there is no workspace component.
        if (wsComp != null) 
        {
            comp = wsComp.getComponent();
        }
        Util.showWarningDialog(comp, getContextMissingErrorMessage(), getContextMissingErrorTitle());
    }

    /**
     * If we are running in devmode and have set the system property <code>DevMode.NoCancelPrompt</code>
     * to <code>true</code>, then do not prompt in properties dialogs on cancel.
     */
    private static final boolean isHidePropertiesCancelPrompt() 
    {
        if (!DeveloperUtils.isDeveloperMode()) 
        {
            return false;
        }

        // Any value other than "true", in any case, and an unset property both keep the prompt.
        final String hideCancelPrompt = System.getProperty("DevMode.NoCancelPrompt");
        return "true".equalsIgnoreCase(hideCancelPrompt);
    }

    /** 
     * Get the help topic for the Contents &amp; Index window. 
     * @return The string target for the help system.
     */
    protected final String getContentsAndIndexHelpTopic() 
    {
        return _contentsAndIndexHelpTopic;
    }

    /** 
     * Set the string for the target within the help for this object.
     */
    protected void setContentsAndIndexHelpTopic(String newValue) 
    {
        _contentsAndIndexHelpTopic = newValue;
    }

    /**
     * Based on the currently set copy transform, get a copy of the original
     * context. This method attempts to use and apply the transform to the
     * original context and return the result. If the transform is not set
     * or an error occurs during transformation, <code>null</code> is returned
     * instead.
     * @param context The context object to be copied.
     * @return Returns a copy of the context passed in, or <code>null</code> if
     * the copy transform is not set or transformation fails.
     */
    protected Object copyContext(final Object context) 
    {
        Object cloneObj = null;

        try 
        {
            if (_copyTransform != null) 
            {
                // With no transform set, the result is null rather than the original context.
                cloneObj = _copyTransform.transform(context);
            }
        } 
        catch (TransformException ex) 
        {
            // Transform failures are logged and swallowed, so callers must handle a null copy.
            DimensionsCoreActivator.logError(this, "Unable to transform context: " + context, ex);
        }
        return cloneObj;
    }

    /**
     * Retrieve the copy transform.
     * @return The copy transform, or <code>null</code> if the transform was never set.
     */
    public TransformInterface getContextCopyTransform() 
    {
        return _copyTransform;
    }

    /**
     * Set the transform to use for copying the context.
     * @param transform The new transform to use.
     */
    public void setContextCopyTransform(final TransformInterface transform) 
    {
        _copyTransform = transform;
    }
    
    /**
     * Shows the warning that the lock could not be obtained for editing.
     * @return The result of the lock warning.
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.LockDetailsPane#showLockWarning
     */
    protected boolean showUnableToLockWarning(final Object objectToLock, final LockStatus lockStatus) 
    {
        final String msg = Resources.getMsgEditUnableToObtainLockTxt();
        return LockDetailsPane.showLockWarning(FinanceApp.getInstance().getCurrentWindow(), 
        		msg, null, lockStatus, false);
    }

    /**
     * Determine whether the current operation can result in modifications to the
     * context.
     * @return Returns <code>true</code> if the current context can be modified; <code>false</code> otherwise.
     */
    protected boolean isEditable() 
    {
        return true;
    }
    
    /**
     * Prepare information for the processing to follow, such as
     * retrieving the object to be edited.
     * @return Returns <code>true</code> if the context can be displayed; <code>false</code> otherwise.
     * @see #onContextMissing()
     */
    protected boolean updateContext() throws OLAPException, SASSolutionsException 
    {
        return true;
    }

    /**
     * Get the context missing error message to use if updateContext returns <code>false</code>.
     * @return The error message used for context missing errors. Returns <code>null</code> if not set.
     */
    public String getContextMissingErrorMessage() 
    {
        return _contextMissingErrorMessage;
    }

    /**
     * Set the error message to use by default when updateContext returns <code>false</code>.
     */
    public void setContextMissingErrorMessage(final String message) 
    {
        _contextMissingErrorMessage = message;
    }

    /**
     * Get the error title used for context missing errors. 
     */
    public String getContextMissingErrorTitle() 
    {
        return _contextMissingErrorTitle;
    }

    /**
     * Set the title to use for the dialog notifying the user that 
     * updateContext returned <code>false</code>.
     * @param title
     */
    public void setContextMissingErrorTitle(final String title) 
    {
        _contextMissingErrorTitle = title;
    }

    /**
     * Updates the security of the properties pane's security pane, if there is one.
     */
    protected void updateSecurity() 
    {
        final PanelInterface panel = getPanelInterface();
        // Nothing happens unless the panel is a properties pane whose security pane is a
        // SecurityPane.
        if ( panel == null || !(panel instanceof DefaultPropertiesPane) )
        {
            return;
        }
        
        final DefaultPropertiesPane defProps = (DefaultPropertiesPane)panel;
        final PanelInterface securityPane = defProps.getSecurityPane();
        if ( securityPane != null && securityPane instanceof SecurityPane )
        {
            ((SecurityPane)securityPane).updateSecurity();
        }
    }

    /**
     * Commits the object, then updates security.
     */
    @Override
    protected final Object onConstruct() throws OLAPException, SASSolutionsException 
    {
        // Security is updated only after onCommit returns, so a failed commit leaves security
        // unchanged.
        final Object commitObj = onCommit();
        updateSecurity();
        return commitObj;
    }

    /**
     * This is intended to be sub-classed to alter the
     * code as needed.
     * @exception OLAPException
     * @exception SASSolutionsException
     */
    protected abstract Object onCommit() 
    		throws OLAPException, SASSolutionsException;

    /**
     * Returns the property pane message.
     * @return Property pane message
     */
    @Override
    protected String getPanelCreationThreadMessage() 
    {
        return Resources.getMsgInitializingPropertiesWindowTxt();
    }

    /**
     * Returns the buttons of the superclass.
     * @param panel PanelInterface being checked for creating the dialog
     * @return The buttons for the dialog
     */
    @Override
    protected int getButtonsForPanel(final PanelInterface panel) 
    {
        final int buttons = super.getButtonsForPanel(panel);
        return buttons;
    }

    /**
     * @return <code>true</code> if the object has been modified
     */
    protected boolean isModified() 
    {
        return true;
    }

    /**
     * Creates a property dialog.
     * @see FinanceCommand#onCreateDialog(java.awt.Frame, com.ralnoro.swing.visuals.PanelInterface)
     */
    @Override
    protected Dialog onCreateDialog(final Frame frame, final PanelInterface panelInterface) 
    {
        if (panelInterface instanceof DefaultPropertiesPane) 
        {
            final PropertyDialog pDlg = new PropertyDialog(frame, panelInterface);
            return pDlg;
        } 
        else 
        {
            return super.onCreateDialog(frame, panelInterface);
        }
    }
}
