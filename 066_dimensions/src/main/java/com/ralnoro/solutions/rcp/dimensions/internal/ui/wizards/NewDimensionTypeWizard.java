/*
 * Collects a code, name and description on one identification page whose validators and length
 * limits come from DimensionTypeDTO. On finish it creates a dimension type in the current metadata
 * inside the container's progress runnable. The runnable hands its result back through a
 * one-element array and wraps OLAPException in InvocationTargetException, which performFinish logs
 * before returning false. After a successful creation the new type is selected and revealed in the
 * active part's viewer. The code-in-use check is rebuilt each time the page is shown, so it uses
 * the active dimension type codes read at that moment.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.StringCollectionValidator;
import com.ralnoro.solutions.rcp.commons.ui.AbstractColumnViewerView;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IdentificationWizardPage;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.OLAPException;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * The Wizard for creating a new Dimension Type.
 */
public class NewDimensionTypeWizard extends Wizard
	{
	private IdentificationWizardPage _idPage;

	/**
	 * Creates the New Wizard
	 */
	public NewDimensionTypeWizard()
		{
		setWindowTitle(Resources.DimensionType_New_window_title());

		// With useCode true the page makes the code field required rather than the name.
		addPage(_idPage = new NDTW_IdentificationWizardPage(true));
		_idPage.getIdentificationControl().enableTextSynchronization();
		}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish()
		{
		// A one-element array lets the anonymous runnable, which can only capture final locals,
		// pass the created type back to this method.
		final DimensionType[] dimType = new DimensionType[1];
		IRunnableWithProgress runnable = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				String code = _idPage.getCodeValue();
				String name = _idPage.getNameValue();
				String desc = _idPage.getDescriptionValue();
				try {
					dimType[0] = OLAPUtilities.createDimensionType(
							DimensionsCore.getCurrentMetadata(), code, name, desc);
				} catch (OLAPException ex) {
					// Wrapping is needed because IRunnableWithProgress.run may only throw
					// InvocationTargetException or InterruptedException.
					throw new InvocationTargetException(ex);
				}
			}
		};

		try {
			// fork is true and cancelable is false, so creation runs in a separate thread and
			// cannot be cancelled; run waits for it and rethrows the runnable's
			// InvocationTargetException here.
			getContainer().run(true, false, runnable);

			// Set the selected dimension type and return true
			if(dimType[0] != null)
				{
				// The cast requires the active part to be an AbstractColumnViewerView.
				IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				StructuredViewer viewer =
					((AbstractColumnViewerView) page.getActivePart()).getViewer();
				viewer.setSelection(new StructuredSelection(dimType[0]));
				viewer.reveal(dimType[0]);
				}
			// True is returned even when no type was set; only a thrown exception makes finish
			// fail.
			return true;

		} catch (InvocationTargetException ex) {
			DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
			return false;
		} catch (InterruptedException ex) {
			// An interruption is handled like a creation failure: it is logged and the wizard
			// stays open.
			DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
			return false;
		} // catch
		} // performFinish

	/**
	 * Concrete subclass of the IdentificationWizardPage class. Provide implementation
	 * for methods specific to the NewDimensionTypeWizard such as validation.
	 */
	class NDTW_IdentificationWizardPage extends IdentificationWizardPage
		{
		// Implements a basic constructor
		public NDTW_IdentificationWizardPage(boolean useCode)
			{
			super(useCode);
			// Exactly one field is mandatory: the code when it is used, otherwise the name.
			if(useCode)
				setCodeRequired(true);
			else
				setNameRequired(true);

			// Set default properties for a New Dimension Type Wizard
			setTitle(     Resources.DimensionType_New_IDPage_header_title());
			setDescription(Resources.DimensionType_New_IDPage_description_txt());
			// Each validator casts the field text to String and delegates to the matching static
			// check on DimensionTypeDTO.
			setValidCodeValidator(new IValidator() {
				public boolean isValid(Object element) {
					return DimensionTypeDTO.isValidCode((String)element);
				}});
			setValidNameValidator(new IValidator() {
				public boolean isValid(Object object) {
					return DimensionTypeDTO.isValidName((String)object);
				}});
			setValidDescriptionValidator(new IValidator() {
				public boolean isValid(Object object) {
					return DimensionTypeDTO.isValidDescription((String)object);
				}});
			// Maximum lengths are also taken from DimensionTypeDTO.
			setMaximumCodeLength(DimensionTypeDTO.getMaxCodeLen());
			setMaximumNameLength(DimensionTypeDTO.getMaxNameLen());
			setMaximumDescriptionLength(DimensionTypeDTO.getMaxDescriptionLen());
			} // constructor

		/* (non-Javadoc)
		 * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
		 */
		@Override
		public void setVisible(boolean visible)
			{
			if(visible)
				{
				// The validator is replaced on every show with the active codes read then, so
				// types created since the wizard opened are counted as in use.
				setCodeInUseValidator(new StringCollectionValidator(
						InternalDimensionUtils.getActiveDimensionTypeCodes(),
						false, false));
				// Called after the swap so the page status reflects the new validator.
				updateStatus();
				}
			// The validator is set before super runs, so it is already in place when the page
			// becomes visible.
			super.setVisible(visible);
			} // setVisible

		} // inner class NDTW_IdentificationWizardPage
	} // class NewDimensionTypeWizard
