/*
 * Property page showing a dimension's name code and its localized names in a Swing table embedded
 * in the SWT page. The constructor builds the table, ties page validity to the table's
 * contentsValid property and fixes read-only from the user's roles. setElement then loads the
 * dimension's code and localizations, adds a notice for load-only or structurally read-only
 * dimensions, and disables editing for read-only users. performOk pushes edited localizations back
 * through OLAPUtilities before finishing.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.RoleUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.LabelControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.SwingComponentControl;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.CompositeControlPropertyPage;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.StructurallyReadOnlyDimensionFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.CodeLocalizationsTablePane;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.IMessageProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.IMessageSupport;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.NDPaneErrorHandler;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.core.runtime.IAdaptable;

public class DimensionGeneralPropertyPage extends CompositeControlPropertyPage {

	private CodeLocalizationsTablePaneWithMessaging _codeL10nPane;

	private SwingComponentControl _codeL10nControl;

	private boolean _readOnly;

	// Dimensions matched by the historically alterable filter are load-only.
	private boolean isDimensionEditable(DimensionInterface dim) {
		return !HistoricallyAlterableDimensionFilter.getInstance().isMatch(dim);
	}

	/**
	 * True when the shared structurally-read-only filter matches the dimension. setElement checks
	 * this only for dimensions that are editable.
	 */
	private boolean isDimensionStructurallyReadOnly(DimensionInterface dim) {
		return (StructurallyReadOnlyDimensionFilter.getInstance().isMatch(dim));
	}

	public DimensionGeneralPropertyPage() {

		_codeL10nPane = new CodeLocalizationsTablePaneWithMessaging();

		_codeL10nControl = new SwingComponentControl(_codeL10nPane);
		getCompositeControl().add(_codeL10nControl);

		noDefaultAndApplyButton();

		// Each contentsValid change re-evaluates the table, so the page is marked invalid while
		// the table contents are invalid.
		_codeL10nPane.addPropertyChangeListener(
				"contentsValid",
				new PropertyChangeListener() {

					public void propertyChange(PropertyChangeEvent event) {
						setValid(_codeL10nPane.isContentsValid());
					}
				});
		_readOnly = false;
		// The page is read-only unless the user is a process administrator or a dimension modeler.
		if (!RoleUtils.isFMSProcessAdmin() && !RoleUtils.isDimensionModeler()) {
			_readOnly = true;
		}

		setHelpContext("propsdimident");

	}

	public void setElement(IAdaptable element) {
		// The superclass stores the element first, and getDimension then reads it back through
		// getElement.
		super.setElement(element);

		DimensionInterface dim = getDimension();
		_codeL10nPane.getNameComponent().setText(MetadataEntityToCodeTransform.getInstance().transform(dim));
		try {
			Localization[] l10ns = OLAPUtilities.getLocalizations(dim);
			this._codeL10nPane.setLocalizations(l10ns);
		} catch (OLAPException ex) {
			DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
		}

		// Load-only takes precedence over structurally read-only, so each call adds at most one
		// notice label.
		if (!isDimensionEditable(dim)) {
			LabelControl msgLabel = new LabelControl(Resources.getPaneDimensionMembersEditorLoadOnlyTxt());
			getCompositeControl().add(msgLabel);
		} else if (isDimensionStructurallyReadOnly(dim)) {
			LabelControl msgLabel = new LabelControl(Resources.getPaneDimensionMembersEditorStructurallyReadOnlyTxt());
			getCompositeControl().add(msgLabel);
		}

		_codeL10nControl.setEnabled(!_readOnly);// Only process administrators and dimension modelers may edit.
	}

	/**
	 * Retrieve the dimension from the current element.
	 */
	private DimensionInterface getDimension() {
		return getElement().getAdapter(DimensionInterface.class);
	}

	public boolean performOk() {
		// onApply runs before the updates are read so that pending table edits are included. A
		// null result means nothing changed, and no write happens.
		_codeL10nPane.onApply();
		Localization[] updatedL10ns = _codeL10nPane.getUpdatedLocalizations();
		if (updatedL10ns != null) {
			try {
				OLAPUtilities.setLocalizations(getDimension(), updatedL10ns);
			} catch (OLAPException ex) {
				DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
				// Returning false after logging keeps the page from completing the OK.
				return false;
			}
		}
		return super.performOk();
	}

	/**
	 * Table pane that can report errors through the message framework. It reports no error IDs
	 * until initializeMessageSupport has created its error handler.
	 */
	class CodeLocalizationsTablePaneWithMessaging extends CodeLocalizationsTablePane implements IMessageProvider {

		private NDPaneErrorHandler _errorHandler;

		public CodeLocalizationsTablePaneWithMessaging() {
			super(DataLocalesCore.getInstance().getDataLocales());
		}

		public void initializeMessageSupport(IMessageSupport messageSupport) {
			_errorHandler = new NDPaneErrorHandler(this, messageSupport.getErrorManager());
			_errorHandler.initForFMS();
		}

		public Object[] getErrorIDs() {
			if (_errorHandler != null)
				return _errorHandler.getErrorIDs();
			else
				return null;
		}
	}
}
