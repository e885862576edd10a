/*
 * Runs a wizard that either creates a new hierarchy in a dimension or copies an existing
 * hierarchy, depending on which constructor is used. The dimension constructor adds an
 * identification page and then a page for choosing the default member. The copy constructor adds
 * only the identification page, prefilled from the source hierarchy. performFinish runs finishPage
 * on a non-cancelable forked thread through the wizard container, and finishPage picks the create
 * or copy path by whether _dimension is set. Both paths turn off metadata events while changing
 * the model and turn them back on in a finally block, so events are restored even when the OLAP
 * call fails.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.olap.MutableDimensionInterface;
import com.ralnoro.solutions.odcs.client.olap.MutableHierarchyInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.StatusInfo;
import com.ralnoro.solutions.rcp.commons.core.StringCollectionValidator;
import com.ralnoro.solutions.rcp.commons.ui.IObjectSelectionChangedListener;
import com.ralnoro.solutions.rcp.commons.ui.IObjectSelector;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.ButtonControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.wizards.CompositeControlWizardPage;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IdentificationWizardPage;
import com.ralnoro.solutions.rcp.commons.ui.wizards.SASWizardDialog;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinancialDataView;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers.AddHierarchyMemberHandler;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.selectors.DimensionMemberTableSelector;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class NewHierarchyWizard
    extends Wizard
{
    /**
     * Used in both modes; it supplies the code, name and description that finishPage reads.
     */
    private IdentificationWizardPage _idPage;
    /**
     * Set only in new-hierarchy mode and null when copying; finishPage reads it only on the path
     * taken when _dimension is set.
     */
    private DefaultHierarchyMemberPage _defMbrPage;

    /**
     * Non-null only in new-hierarchy mode. finishPage uses its nullness to choose between creating
     * and copying, so each constructor must set exactly one of _dimension and _hierarchy.
     */
    private DimensionInterface         _dimension;
    /**
     * Source hierarchy for copy mode; null in new-hierarchy mode.
     */
    private HierarchyInterface         _hierarchy;

    //-------------------------------------------------------------------------
    // New hierarchy.
    //-------------------------------------------------------------------------

    public NewHierarchyWizard(DimensionInterface dimension)
    {
        super();

        // finishPage reports three progress steps through the container's monitor on this path.
        setNeedsProgressMonitor(true);
        Assert.isNotNull(dimension);
        _dimension = dimension;

        setWindowTitle(Resources.Hierarchy_New_window_title());

        _idPage = new NHW_IdentificationWizardPage(dimension);
        _idPage.getIdentificationControl().enableTextSynchronization();
        _defMbrPage = new DefaultHierarchyMemberPage(dimension);

        // The identification page comes first, then the default member choice, which finishPage
        // needs to add the new hierarchy's top member.
        addPage(_idPage);
        addPage(_defMbrPage);
    }

    //-------------------------------------------------------------------------
    // Copy hierarchy.
    //-------------------------------------------------------------------------

    public NewHierarchyWizard(HierarchyInterface hierarchyToCopy)
    {
        super();

        Assert.isNotNull(hierarchyToCopy);
        _hierarchy = hierarchyToCopy;

        setWindowTitle(Resources.Hierarchy_Copy_window_title());

        try
        {
            // Code-in-use checks use the active hierarchy codes of the source hierarchy's own
            // dimension.
            _idPage = new NHW_IdentificationWizardPage(hierarchyToCopy.getDimension());
            // The name, label and description getters can throw OLAPException, and the page is
            // added only after all three succeed.
            _idPage.initializeCopyCode(hierarchyToCopy.getName());
            _idPage.setNameValue(hierarchyToCopy.getLabel());
            _idPage.setDescriptionValue(hierarchyToCopy.getDescription());

            addPage(_idPage);
        }
        catch (OLAPException ex)
        {
            // On failure the error is logged and the constructor returns normally without adding
            // the identification page.
            DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, NewHierarchyWizard.class,
                                                            "Unable to initialize wizard.", ex);
        }
    }

    @Override
    public boolean performFinish()
    {
        // Wraps finishPage so it runs under the container's progress monitor. finishPage converts
        // OLAPException to InvocationTargetException, which is the checked failure run passes on.
        IRunnableWithProgress runnable = new IRunnableWithProgress()
        {
            public void run(IProgressMonitor monitor)
                throws InvocationTargetException, InterruptedException
            {
                finishPage(monitor);
            }
        };

        try
        {
            // The arguments fork the work to a separate thread and make it non-cancelable. Either
            // exception is logged and makes the method return false, which keeps the wizard open.
            getContainer().run(true, false, runnable);
        }
        catch (InvocationTargetException ex)
        {
            DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
            return false;
        }
        catch (InterruptedException ex)
        {
            DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
            return false;
        }

        // Returns true, closing the wizard, only when finishPage completed; an OLAPException in
        // finishPage reaches this method wrapped in InvocationTargetException.
        return true;
    }

    /**
     * Performs the model change for the current mode and reports progress on monitor. Any
     * OLAPException is logged and rethrown wrapped in InvocationTargetException, so performFinish
     * returns false.
     */
    protected void finishPage(IProgressMonitor monitor)
        throws InvocationTargetException
    {
        if (_dimension != null)
        {
            try
            {
                // There are three units of work: create the hierarchy, initialize it in the data
                // view, then add and set the default member. Each step calls worked(1).
                monitor.beginTask(Resources.Hierarchy_New_TaskName_txt(), 3);

                // Events stay off for the whole build and are switched back on in finally,
                // whatever the outcome.
                OLAPUtilities.setEventsEnabled(DimensionsCore.getCurrentMetadata(), false);

                String code = _idPage.getCodeValue();
                String name = _idPage.getNameValue();
                String desc = _idPage.getDescriptionValue();
                // The member is read from the member page before any model change. That page sets
                // an error status while nothing is selected.
                MemberInterface defMember = _defMbrPage.getSelectedMember();

                monitor.subTask(Resources.Hierarchy_New_CreatingHierarchy_TaskMsg_txt());
                // The cast requires the dimension given to the constructor to be a
                // MutableDimensionInterface. A ClassCastException is not caught by the
                // OLAPException handler below.
                MutableDimensionInterface dimension = (MutableDimensionInterface)_dimension;
                HierarchyInterface hierarchy = dimension.createHierarchy(code, name, desc);
                monitor.worked(1);

                monitor.subTask(Resources.Hierarchy_New_InitializingHierarchy_TaskMsg_txt());
                FinancialDataView dataView = DimensionsMode.getInstance().getDataView();
                // This step runs between creating the hierarchy and adding the default member.
                dataView.initializeHierarchy(hierarchy);
                monitor.worked(1);

                monitor.subTask(Resources.Hierarchy_New_SettingDefaultMember_TaskMsg_txt());
                // addTopMember returns the member it placed in the hierarchy. That returned
                // member, not the one selected on the page, becomes the default member.
                defMember = FinancialEditingRules.addTopMember(hierarchy, -1, defMember);
                ((MutableHierarchyInterface)hierarchy).setDefaultMember(defMember);
                monitor.worked(1);

            }
            catch (OLAPException ex)
            {
                DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this,
                                                                "Unable to create hierarchy.", ex);
                throw new InvocationTargetException(ex);
            }
            finally
            {
                // Runs on success and failure alike, so events are re-enabled and the monitor
                // finished even when the exception is rethrown.
                OLAPUtilities.setEventsEnabled(DimensionsCore.getCurrentMetadata(), true);
                monitor.done();
            }
        }
        else
        {
            try
            {
                // A copy is one unit of work, done in a single copyHierarchy call.
                monitor.beginTask(Resources.Hierarchy_Copy_TaskName_txt(), 1);

                OLAPUtilities.setEventsEnabled(DimensionsCore.getCurrentMetadata(), false);

                String code = _idPage.getCodeValue();
                String name = _idPage.getNameValue();
                String desc = _idPage.getDescriptionValue();

                monitor.subTask(Resources.Hierarchy_Copy_CreatingHierarchy_TaskMsg_txt());
                // Copies the source hierarchy under the code, name and description entered on the
                // page; the resulting hierarchy object is not kept here.
                OLAPUtilities.copyHierarchy(_hierarchy, code, name, desc);
                monitor.worked(1);
            }
            catch (OLAPException ex)
            {
                DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this,
                                                                "Unable to create hierarchy.", ex);
                throw new InvocationTargetException(ex);
            }
            finally
            {
                OLAPUtilities.setEventsEnabled(DimensionsCore.getCurrentMetadata(), true);
                monitor.done();
            }
        }
    }

    /**
     * Wizard page for picking the default member from the dimension's members. Its buttons let the
     * user add a new member or search the list without leaving the wizard.
     */
    class DefaultHierarchyMemberPage
        extends CompositeControlWizardPage
    {
        private DimensionMemberTableSelector _selector;

        public DefaultHierarchyMemberPage(final DimensionInterface dimension)
        {
            super("DefaultMember");
            setTitle(Resources.Hierarchy_New_DefaultMemberPage_header_title());
            setDescription(Resources.Hierarchy_New_DefaultMemberPage_description_txt());
            setHelpContext("wizhierdefault");

            // These casts assume the page's composite uses GridLayout and that added controls
            // carry GridData.
            GridLayout layout = (GridLayout)getCompositeControl().getLayout();
            layout.verticalSpacing = 3;

            _selector = new DimensionMemberTableSelector(dimension);
            getCompositeControl().add(_selector);

            // The selector takes the remaining space in both directions, while the button row
            // below keeps its natural height.
            GridData data = (GridData)_selector.getLayoutData();
            data.grabExcessHorizontalSpace = true;
            data.grabExcessVerticalSpace = true;
            data.horizontalAlignment = SWT.FILL;
            data.verticalAlignment = SWT.FILL;

            // Each selection change re-checks the page, so the error clears once a member is
            // picked and comes back if the selection is emptied.
            _selector.addSelectionChangedListener(new IObjectSelectionChangedListener()
            {
                public void selectionChanged(IObjectSelector selector)
                {
                    verifySelection();
                }
            });

            // A right-aligned two-column row that holds the new-member button and the find button.
            CompositeControl buttonComposite = new CompositeControl();
            GridLayout bcLayout = (GridLayout) buttonComposite.getLayout();
            bcLayout.numColumns = 2;
            bcLayout.marginHeight = 0;
            bcLayout.marginWidth = 0;
            bcLayout.horizontalSpacing = 6;
            bcLayout.verticalSpacing = 0;
            GridData bcData = (GridData) buttonComposite.getLayoutData();
            bcData.horizontalAlignment = SWT.END;
            bcData.grabExcessVerticalSpace = false;
            getCompositeControl().add(buttonComposite);

            ButtonControl button = new ButtonControl(AddHierarchyMemberHandler.getNewMemberImage(dimension));
            button.setToolTipText(Resources.New_DimensionMember_tip());
            buttonComposite.add(button);
            button.addListener(SWT.Selection, new Listener()
            {
                // Opens the member wizard on this page's shell. Only when it ends with OK is the
                // table refreshed, so the new member can be chosen.
                public void handleEvent(Event event)
                {
                    ImageDescriptor wizardIcon = AddHierarchyMemberHandler.getMemberWizardImage(dimension);
                    NewMemberWizard wizard = new NewMemberWizard(dimension);
                    SASWizardDialog dialog = new SASWizardDialog(getControl().getShell(), wizard, wizardIcon);
                    if (dialog.open() == Window.OK)
                    {
                        _selector.getMembersControl().getViewer().refresh();
                    }
                }
            });

            ButtonControl findButton = SolutionsCommonsUIUtils.createFindButton(_selector.getMembersControl());
            buttonComposite.add(findButton);

            setDisplayRequired(true);

            // Runs once during construction, so the page starts with the no-selection error before
            // the user touches the table.
            verifySelection();
        }

        /**
         * Builds a status that is an error when no member is selected and carries no error
         * otherwise, then passes it to updateStatus.
         */
        void verifySelection()
        {
            StatusInfo status = new StatusInfo();

            if (getSelectedMember() == null)
            {
                status.setError(Resources.Hierarchy_New_DefaultMemberPage_NoSelection_error_txt());
            }

            // Update the status.
            updateStatus(status);
        }

        /**
         * Returns the first selected object cast to MemberInterface, or null when the selector
         * returns null or an empty array. When several are selected, only the first counts.
         */
        public MemberInterface getSelectedMember()
        {
            Object[] selObjs = _selector.getSelectedObjects();
            return(selObjs != null && selObjs.length > 0) ? (MemberInterface)selObjs[0] : null;
        }
    }

    /**
     * Identification page that takes its code, name and description rules and length limits from
     * HierarchyDTO. The code must also not match an active hierarchy code in the given dimension.
     */
    class NHW_IdentificationWizardPage
        extends IdentificationWizardPage
    {
        public NHW_IdentificationWizardPage(final DimensionInterface dimension)
        {
            super(true);

            setCodeRequired(true);
            setTitle(Resources.Hierarchy_New_IDPage_header_title());
            setDescription(Resources.Hierarchy_New_IDPage_description_txt());

            // Initialize validators.
            setValidCodeValidator(new IValidator() {
                // Casts without a type check, so the control must pass String values to this
                // validator.
                public boolean isValid(Object element)
                {
                    return HierarchyDTO.isValidCode((String)element);
                }
            });
            setValidNameValidator(new IValidator() {
                public boolean isValid(Object element)
                {
                    return HierarchyDTO.isValidName((String)element);
                }
            });
            setValidDescriptionValidator(new IValidator() {
                public boolean isValid(Object element)
                {
                    return HierarchyDTO.isValidDescription((String)element);
                }
            });

            // Initialize maximum sizes.
            setMaximumCodeLength(HierarchyDTO.getMaxCodeLen());
            setMaximumNameLength(HierarchyDTO.getMaxNameLen());
            setMaximumDescriptionLength(HierarchyDTO.getMaxDescriptionLen());

            // Initialize the set of disallowed codes.
            setCodeInUseValidator(new StringCollectionValidator
                                    (InternalDimensionUtils.getActiveHierarchyCodes(dimension),
                                     false, false));
        }
    }
}
