/*
 * Property page editing a dimension type's name code and localized names in a Swing table. The
 * constructor fixes read-only from the user's roles, and setElement loads the code and
 * localizations of the element's dimension type. performOk writes changed localizations back
 * through OLAPUtilities. Page validity tracks the table's contentsValid property.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.commons.core.RoleUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.SwingComponentControl;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.CompositeControlPropertyPage;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.CodeLocalizationsTablePane;
import com.ralnoro.storage.olap.OLAPException;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.core.runtime.IAdaptable;

public class DimensionTypeGeneralPropertyPage extends CompositeControlPropertyPage {

	private CodeLocalizationsTablePane _codeL10nPane;

	private SwingComponentControl _codeL10nControl;

	private boolean _readOnly;

	public DimensionTypeGeneralPropertyPage() {

		_codeL10nPane = new CodeLocalizationsTablePane(DataLocalesCore.getInstance().getDataLocales());

		_codeL10nControl = new SwingComponentControl(_codeL10nPane);
		getCompositeControl().add(_codeL10nControl);

		noDefaultAndApplyButton();

		// The page is marked invalid whenever the table reports invalid contents.
		_codeL10nPane.addPropertyChangeListener(
				"contentsValid",
				new PropertyChangeListener() {

					public void propertyChange(PropertyChangeEvent event) {
						setValid(_codeL10nPane.isContentsValid());
					}
				});

		_readOnly = false;
		// Only users who are neither process administrators nor dimension modelers get a read-only
		// page.
		if (!RoleUtils.isFMSProcessAdmin() && !RoleUtils.isDimensionModeler()) {
			_readOnly = true;
		}
		setHelpContext("propsdimtypeident");

	}


	public void setElement(IAdaptable element) {
		// Stores the element first so that getDimensionType can adapt it.
		super.setElement(element);
		DimensionType dimType = getDimensionType();
		_codeL10nPane.getNameComponent().setText(MetadataEntityToCodeTransform.getInstance().transform(dimType));
		try {
			Localization[] l10ns = OLAPUtilities.getLocalizations(dimType);
			this._codeL10nPane.setLocalizations(l10ns);
		} catch (OLAPException ex) {
			// If the lookup fails, the stack trace is printed and the page still opens with the
			// table as it was.
			ex.printStackTrace();
		}
		_codeL10nControl.setEnabled(!_readOnly);// Only process administrators and dimension modelers may edit.
	}

	/**
	 * Retrieve the dimension type from the current element.
	 */
	private DimensionType getDimensionType() {
		return getElement().getAdapter(DimensionType.class);
	}


	public boolean performOk() {
		// Pending edits are flushed before reading. A null result means no change and skips the
		// write, while a failed write returns false so the OK does not complete.
		_codeL10nPane.onApply();
		Localization[] updatedL10ns = _codeL10nPane.getUpdatedLocalizations();
		if (updatedL10ns != null) {
			try {
				OLAPUtilities.setLocalizations(getDimensionType(), updatedL10ns);
			} catch (OLAPException ex) {
				ex.printStackTrace();
				return false;
			}
		}
		return super.performOk();
	}

}
