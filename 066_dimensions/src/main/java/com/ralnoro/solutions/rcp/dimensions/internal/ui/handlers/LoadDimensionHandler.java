/*
 * Runs the load-dimension command for one selected dimension. validateContext refreshes metadata,
 * resolves the dimension and checks it against ACTION_LOAD_DIMENSION. executeHandler then opens
 * LoadDimensionWizard. After the wizard closes, any ETL status it produced is shown in the load
 * details window, and metadata is refreshed again only when the wizard ended with OK.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.etl.metadata.client.MetadataETLStatusDTO;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractSingleSelectionHandler;
import com.ralnoro.solutions.rcp.commons.ui.wizards.SASWizardDialog;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards.LoadDimensionWizard;
import com.ralnoro.storage.olap.DimensionInterface;

import org.eclipse.jface.wizard.WizardDialog;

public class LoadDimensionHandler extends AbstractSingleSelectionHandler {
	public LoadDimensionHandler() {
		setText(Resources.Load_Dimension_action_label());
		setToolTipText(Resources.Load_Dimension_tip());
		setImage(SASIcons.getImageDescriptor("LoadDim"));
		setDisabledImage(SASIcons.getDisabledImageDescriptor("LoadDim"));
	}

	@Override
	protected boolean validateContext() {
		if (!super.validateContext()) {
			return false;
		}
		RefreshMetadataHandler handler = new RefreshMetadataHandler();
		handler.refresh();
		// A null result means the selection is not a dimension, so the user gets an error and
		// validation fails.
		DimensionInterface dimension = DimensionCoreUtils.toDimension(getContext());
		if (dimension == null) {
			SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Validation_Error_Load_Dimension_NoDimension_txt());
			return false;
		}
		boolean valid = DimensionUtils.validateDimensionContext(dimension, DimensionUtils.ACTION_LOAD_DIMENSION, getShell());
		return valid;
	}

	protected void executeHandler() throws Exception {
		DimensionInterface dimension = DimensionCoreUtils.toDimension(getContext());

		// The wizard is kept in a local variable because its status DTO is read after the dialog
		// closes.
		LoadDimensionWizard wizard = new LoadDimensionWizard(dimension);
		SASWizardDialog dialog = new SASWizardDialog(getShell(), wizard);
		int rc = dialog.open();
		// Cancel returns before the status check, so nothing is shown or refreshed; every other
		// return code goes on.
		if (rc == WizardDialog.CANCEL) {
			return;
		}
		MetadataETLStatusDTO statusDTO = wizard.getMetadataETLStatusDTO();
		// Details appear whenever the wizard left a status, which covers any return code other
		// than CANCEL.
		if (statusDTO != null) {
			LoadDimensionDetailsHandler handler = new LoadDimensionDetailsHandler();
			handler.showDetails(getShell(), statusDTO);
		}
		// Only OK triggers the second refresh; any other code that is not CANCEL may still show
		// details but leaves metadata unrefreshed.
		if (WizardDialog.OK == rc) {
			RefreshMetadataHandler refreshHandler = new RefreshMetadataHandler();
			refreshHandler.refresh();
		}
	}
}
