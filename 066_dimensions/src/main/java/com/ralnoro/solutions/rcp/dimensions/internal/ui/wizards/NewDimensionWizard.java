package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.olap.DimensionCopy;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPEntity;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToDescriptionTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToNameTransform;
import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.StringCollectionValidator;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.ui.AbstractColumnViewerView;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.RunnableWithProgress;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IdentificationWizardPage;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCodeValidator;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DeveloperUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers.RefreshMetadataHandler;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.solutions.rcp.dimensions.ui.filters.DimensionTypesFilter;
import com.ralnoro.solutions.rcp.dimensions.ui.wizards.DimensionTypeSelectorPage;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IFilter;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * The Wizard for creating a new Dimension.
 */
public class NewDimensionWizard extends Wizard
	{
	private IdentificationWizardPage _idPage;
	private DimensionTypeSelectorPage _dtPage;
	// The source dimension (for "New Like" functionality).
	// Dimension type context is also taken from the source.
	// If this field is null, the user has to select the
	// dimension type before the new dimension is created.
	private DimensionInterface _context;

	// Indicates whether this wizard creates a duplicate
	// of the dimension context or a new dimension.
	private boolean _isDuplicateWizard;

	public NewDimensionWizard(DimensionInterface context, boolean isDuplicateWizard)
		{
		super();
		setNeedsProgressMonitor(true);

		// A duplicate needs a source dimension, so a null context is rejected before any page is
		// built.
		if(isDuplicateWizard)
			Assert.isNotNull(context);
		_context = context;
		_isDuplicateWizard = isDuplicateWizard;

		setWindowTitle(isDuplicateWizard
				? Resources.Dimension_Copy_window_title()
				: Resources.Dimension_New_window_title());

		addPage(_idPage = new NDW_IdentificationWizardPage());
		// Only a new dimension needs the type page; a duplicate keeps the type of its source, so
		// _dtPage stays null then.
		if(!isDuplicateWizard)
			{
			_idPage.getIdentificationControl().enableTextSynchronization();
			addPage(_dtPage = new DimensionTypeSelectorPage(
					DimensionsCore.getCurrentMetadata()));
			_dtPage.setDescription(
								Resources.Dimension_New_DimensionTypePage_description());
			_dtPage.setDisplayRequired(true);
			// With a template dimension its type is preselected; the user can still choose
			// another.
			if(context != null)
				_dtPage.setDefaultSelectedObject(OLAPUtilities.getDimensionType(context));
			_dtPage.getDimensionTypeSelector().setMultiSelectionAllowed(false);
			_dtPage.getSelector().addFilter(getDimensionTypesFilter());
			}
		}

	/**
	 * Returns the filter for project contents specific to the CRE
	 * to use in the dimension type selector of the new dimension page.
	 *
	 * @return The filter for project contents specific to the CRE
	 * to use in the dimension type selector of the new dimension page.
	 */
	private IFilter getDimensionTypesFilter()
		{
		// Each well-known type is added only if it exists in the current metadata, so the list can
		// hold fewer than six entries or none at all.
		List<DimensionType> dimTypes = new ArrayList<DimensionType>(6);
		DimensionType dimType;
		dimType = DimensionCoreUtils.getSourceDimensionType();
		if(dimType != null) dimTypes.add(dimType);
		dimType = DimensionCoreUtils.getToCurrencyDimensionType();
		if(dimType != null) dimTypes.add(dimType);
		dimType = DimensionCoreUtils.getTraderDimensionType();
		if(dimType != null) dimTypes.add(dimType);
		dimType = DimensionCoreUtils.getRateTypeDimensionType();
		if(dimType != null) dimTypes.add(dimType);
		dimType = DimensionCoreUtils.getExchangeRateTypeDimensionType();
		if(dimType != null) dimTypes.add(dimType);
		dimType = DimensionCoreUtils.getFrequencyDimensionType();
		if(dimType != null) dimTypes.add(dimType);

		// In debug mode every type is offered; otherwise the listed types are handled by
		// DimensionTypesFilter with the false flag.
		return new DimensionTypesFilter(dimTypes, false)
			{
			@Override
			public boolean select(Object item)
			{
			if(DeveloperUtils.isDebugMode())
			return true;
			return super.select(item);
			}
			};
		}

	/**
	 * Returns the dimension type actually selected
	 * by the user within this wizard, or null.
	 *
	 * @return The dimension type actually selected
	 * by the user within this wizard, or null
	 */
	public DimensionType getDimensionType()
		{
		// Without the type page the type comes from _context, which the constructor guarantees to
		// be non-null in duplicate mode.
		if(_dtPage != null)
			return _dtPage.getDimensionType();
		return OLAPUtilities.getDimensionType(_context);
		}

	@Override
	public boolean performFinish()
		{
		boolean finished = true;
		if(_isDuplicateWizard)
			finished = performFinishDuplicate();
		else
			finished = performFinishNew();
		return finished;
		}

	private boolean performFinishDuplicate()
		{
		DimensionCopy copy = new DimensionCopy(_context, _idPage.getCodeValue(),
									_idPage.getNameValue(), _idPage.getDescriptionValue(),
									DimensionsCore.getDefaultDataLocaleId());

		IRunnableWithProgress runnable = new CopyDimensionTask(copy);
		try
			{
			// Any failure, including the wrapped exceptions from run, is reported to the user and
			// keeps the wizard open.
			getContainer().run(true, false, runnable);
			return true;
			}
		catch(Exception ex)
			{
			SolutionsCommonsUIUtils.handleException(this,
							Resources.New_Dimension_error_unknown_txt(), ex);
			return false;
			}
		}

	private boolean performFinishNew()
		{
		DimensionType dimType = getDimensionType();
		final DimensionInterface[] newDimension = new DimensionInterface[1];
		IRunnableWithProgress runnable = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
				{
				try {
					newDimension[0] = createDimension(monitor);
				} catch (OLAPException ex) {
					throw new InvocationTargetException(ex);
				}
				}
		};

		// refresh the metadata to insure we are working with the most up to date information
		RefreshMetadataHandler handler = new RefreshMetadataHandler();
		// Metadata is refreshed before validation and locking so that both act on the latest
		// server state.
		handler.refresh();

		// see whether it's possible to create a new dimension of this type
		boolean valid = DimensionUtils.validateDimensionTypeContext(
				dimType, DimensionUtils.ACTION_NEW_DIMENSION, getShell());
		// Validation reports its own problems to the user; returning false keeps the wizard open.
		if(!valid)
			return false;

		// Try to get a lock on the new dimension
		IApplicationLock lock = null;
		try
			{
			// The lock is acquired for the chosen type before creation so that no other session
			// creates a dimension of that type at the same time.
			lock = DimensionLockUtils.getDimensionNewLock(dimType);
			}
		catch (ApplicationLockingException e)
			{
			SolutionsCommonsUIUtils.openError(getShell(), null,
					Resources.Dimension_New_LockError_txt());
			return false;
			}
		try{
			boolean locked = lock.lock(DimensionsLockCommentMap.DIM_NEW_LOCK);
			if (locked)
				{
				getContainer().run(true, false, runnable);
				}
			else
				{
				// When the lock is held elsewhere the user is shown a warning with the lock
				// details and nothing is created.
				new LockWarningDialog(getShell(), lock, DimensionsLockCommentMap.getInstance(),
						CommonResources.LockFailed_Properties_fmt_txt(
								DimensionCoreUtils.getCode(dimType))).open();
				return false;
				}
		} catch (final Exception ex) {
			SolutionsCommonsUIUtils.handleException(this,
									Resources.New_Dimension_error_unknown_txt(), ex);
			return false;
		} finally {
			// The lock is released on every path after it was obtained, including errors inside
			// the creation runnable.
			if(lock!=null) lock.unlock();
		}

		// Selecting the new dimension is posted to the UI thread to run after the wizard closes;
		// it assumes the active part is a column viewer view.
		SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
			public void run()
				{
				// Select the new dimension
				IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				StructuredViewer viewer =
					((AbstractColumnViewerView) page.getActivePart()).getViewer();
				viewer.setSelection(new StructuredSelection(newDimension[0]));
				viewer.reveal(newDimension[0]);
				}
		}, true);

		return true;
		}

	/**
	 * Creates a new dimension from the user provided identification
	 * data within the supplied progress monitor and returns the
	 * created dimension.
	 *
	 * @param monitor The IProgressMonitor to populate and update
	 *
	 * @return The created dimension from the user provided identification
	 * data within the supplied progress monitor
	 *
	 * @throws OLAPException If an error occurs
	 */
	protected DimensionInterface createDimension(IProgressMonitor monitor) throws OLAPException
		{
		// Code, name and description come from the identification page and use the default data
		// locale.
		OLAPEntity entity = new OLAPEntity(_idPage.getCodeValue(),
													_idPage.getNameValue(),
													_idPage.getDescriptionValue(),
													DimensionsCore.getDefaultDataLocaleId());

		// create the new dimension
		DimensionInterface dimension = DimensionsUIActivator.getDefault().
			getEditingRules().createDimension(getDimensionType(), entity);
		return dimension;
		}

	/**
	 * Service class for copying a dimension together with its aliases.
	 */
	class CopyDimensionTask extends RunnableWithProgress
		{
		private DimensionCopy _dimensionCopy;
		private DimensionInterface _copy;

		/**
		 * Constructor for this task.
		 *
		 * @param dimensionCopy The object describing the dimension
		 * to copy and the new dimension to create
		 */
		public CopyDimensionTask(DimensionCopy dimensionCopy)
			{
			_dimensionCopy = dimensionCopy;
			}

		/**
		 * Returns the new top dimension whether or not a copy operation
		 * has occurred.
		 *
		 * @return The new top dimension whether or not a copy operation
		 * has occurred.
		 */
		public DimensionInterface getCopy()
			{
			return _copy;
			}

		/**
		 * Copies the dimension for which this instance was initialized.
		 *
		 * @param monitor The IProgressMonitor which shows progress
		 */
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
			{
			// The total work is unknown, so the monitor shows indeterminate progress.
			monitor.beginTask(Resources.Dimension_Copy_task_title_txt(),
								IProgressMonitor.UNKNOWN);
			monitor.subTask(Resources.Dimension_Copy_task_msg_fmt_txt(
							OLAPUtilities.getName(_dimensionCopy.getDimension())));
			try
				{
				// Metadata events are switched off during the copy and switched back on in
				// finally, even when copying fails.
				OLAPUtilities.setEventsEnabled(
						_dimensionCopy.getDimension().getMetadata(), false);

				DimensionType dimType = OLAPUtilities.getDimensionType(
						_dimensionCopy.getDimension());

				// Create DimensionCopy object for the aliases
				DimensionCopy[] aliasCopies = null;
				String[] activeCodes = DimensionUtils.getActiveDimensionCodes(
						_dimensionCopy.getDimension().getMetadata());
				// Holds all codes already in use plus each alias code as it is generated, so
				// generated alias codes never clash with each other either; one extra slot is
				// reserved.
				List<String> codesList = new ArrayList<String>(
								activeCodes != null ? activeCodes.length+1 : 1);
				if(activeCodes != null)
					codesList.addAll(Arrays.asList(activeCodes));
				DimensionInterface[] aliases = OLAPUtilities.getDimensionAliases(
						_dimensionCopy.getDimension());
				if((aliases != null) && (aliases.length > 0))
					{
					aliasCopies = new DimensionCopy[aliases.length];
					// The validator wraps codesList itself, so codes added later in the loop are
					// counted on the next iteration.
					IValidator inUseValidator = new StringCollectionValidator(
										codesList, false, false);
					IValidator  validCodeValidator = new DimensionCodeValidator();

					int cnt = aliases.length;
					String aliasCode;
					for(int i=0; i < cnt; ++i)
						{
						dimType = OLAPUtilities.getDimensionType(aliases[i]);
						// Alias codes must be unique, but some names will not validate,
						// so use the same base prefix of the generic alias dimension
						// name and append the dimension type name even though this
						// will create a longer code than is normal for aliases
						aliasCode = _dimensionCopy.getName() + "_" + dimType.getName();
						aliasCode = IdentificationWizardPage.getUniqueName(
								aliasCode, validCodeValidator, inUseValidator,
								DimensionTypeDTO.getMaxCodeLen());
						aliasCopies[i] = new DimensionCopy
							(aliases[i],
							 aliasCode,
							 aliases[i].getLabel(),
							 aliases[i].getDescription(),
							 _dimensionCopy.getLocaleId());
						codesList.add(aliasCode);
						}
					}

				// When the source has no aliases aliasCopies is null and only the main dimension
				// is copied.
				_copy = OLAPUtilities.copyDimension(_dimensionCopy, aliasCopies);
				return;
				} // try
			catch(OLAPException ex)
				{
				// Errors here are logged and passed on to the wizard, which reports them and
				// stays open.
				DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
				throw new InvocationTargetException(ex);
				}
			finally
				{
				try
					{
					// Events are re-enabled even after a failure; an error doing so is logged but
					// does not replace an earlier outcome.
					OLAPUtilities.setEventsEnabled(
							_dimensionCopy.getDimension().getMetadata(), true);
					}
				catch(OLAPException ex)
					{
					DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
					}
				monitor.done();
				}
			}
		}

	/**
	 * Concrete subclass of the IdentificationWizardPage class. Provide implementation
	 * for methods specific to the NewDimensionWizard such as validation.
	 */
	class NDW_IdentificationWizardPage extends IdentificationWizardPage
		{
		/**
		 * Implements a basic constructor
		 */
		public NDW_IdentificationWizardPage()
			{
			super(true);

			// Set default properties for a New Dimension Wizard
			setCodeRequired(true);
			setDescription(Resources.Dimension_New_IDPage_description_txt());
			setValidCodeValidator(new DimensionCodeValidator());
			// The in-use code list is fetched once, when the page is built.
			setCodeInUseValidator(new StringCollectionValidator(
					InternalDimensionUtils.getActiveDimensionCodes(), false, false));
			setValidNameValidator(new IValidator() {
				public boolean isValid(Object object) {return DimensionDTO.isValidName((String)object);}});
			setValidDescriptionValidator(new IValidator(){
				public boolean isValid(Object object) {return DimensionDTO.isValidDescription((String)object);}});
			setMaximumCodeLength(DimensionDTO.getMaxCodeLen());
			setMaximumNameLength(DimensionDTO.getMaxNameLen());
			setMaximumDescriptionLength(DimensionDTO.getMaxDescriptionLen());
			if(_isDuplicateWizard)
				{
				// In duplicate mode the fields are prefilled from the source, and the code is
				// passed through initializeCopyCode.
				initializeCopyCode(MetadataEntityToCodeTransform.getInstance().transform(_context));
				setNameValue(MetadataEntityToNameTransform.getInstance().transform(_context));
				setDescriptionValue(MetadataEntityToDescriptionTransform.getInstance().transform(_context));
				}
			}
		}
	}
