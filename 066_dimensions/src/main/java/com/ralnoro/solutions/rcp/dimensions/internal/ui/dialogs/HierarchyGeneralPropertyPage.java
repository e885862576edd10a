/*
 * Lets the user edit a hierarchy's code name, its localized names and descriptions, and its
 * default member. The constructor builds a Swing localization pane inside an SWT control and adds
 * a default-member selector below it. initialize() reads current values from the hierarchy, which
 * is adapted from the page element, and applies the container's read-only state. performOk()
 * writes the localizations first and then the default member, and returns false on any failure so
 * the page stays open. The page's validity follows the pane's "contentsValid" property.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.olap.MutableHierarchyInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.SwingComponentControl;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.CompositeControlPropertyPage;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.IPropertyContainer;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.CodeLocalizationsTablePane;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.DimensionsIconMap;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.IMessageProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.IMessageSupport;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelectorInfo;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelectorLabel;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelectorProducer;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.NDPaneErrorHandler;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.SelectorUtil;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.swing.visuals.util.DefaultIconMap;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;

/**
 * General property page for a {@link HierarchyInterface}.
 * 
 */
public class HierarchyGeneralPropertyPage extends CompositeControlPropertyPage {
	/**
	 * Swing table holding the code name and the per-locale names and descriptions; its validity
	 * drives setValid through the listener registered in the constructor.
	 */
	private CodeLocalizationsTablePaneWithMessaging _codeL10nPane;
	/**
	 * SWT wrapper that hosts the pane; initialize() enables or disables it according to the
	 * container's read-only state.
	 */
	private SwingComponentControl _codeL10nControl;
	private DefaultMemberSelector _defMbrSelector;

	/**
	 * Constructor
	 */
	public HierarchyGeneralPropertyPage() {
		// With Default and Apply hidden, edits reach the hierarchy only through performOk.
		noDefaultAndApplyButton();
		// create swing component
		_codeL10nPane = new CodeLocalizationsTablePaneWithMessaging();
		// Limits come from HierarchyDTO, so the pane enforces the same name and description
		// lengths as the model.
		_codeL10nPane.setMaxNameLength(HierarchyDTO.getMaxNameLen());
		_codeL10nPane.setMaxDescriptionLength(HierarchyDTO.getMaxDescriptionLen());
		// create control from swing component
		_codeL10nControl = new SwingComponentControl(_codeL10nPane);
		getCompositeControl().add(_codeL10nControl);
		// Each change in the pane's validity is copied to the page, so the page reports invalid
		// while any entry is invalid.
		_codeL10nPane.addPropertyChangeListener("contentsValid", new PropertyChangeListener() { //$NON-NLS-1$
			public void propertyChange(final PropertyChangeEvent event) {
				setValid(_codeL10nPane.isContentsValid());
			}
		});

		// Added after the localization control, so it is laid out below it.
		_defMbrSelector = new DefaultMemberSelector();
		getCompositeControl().add(_defMbrSelector);

		// configure layout data
		GridData clcData = (GridData) _codeL10nControl.getLayoutData();
		// The localization control keeps its preferred height instead of stretching.
		clcData.grabExcessVerticalSpace = false;

		// configure layout data
		GridData dmsData = (GridData) _defMbrSelector.getLayoutData();
		// The selector takes the remaining vertical space but stays pinned to the top of it.
		dmsData.grabExcessVerticalSpace = true;
		dmsData.verticalAlignment = SWT.TOP;

		setHelpContext("propshierarchyident");
	}

	/**
	 * Initialize field values.
	 */
	@Override
	protected void initialize() {
		// The hierarchy is adapted fresh on each call; performOk adapts it again rather than
		// caching it.
		HierarchyInterface hierarchy = getHierarchy();

		// get the hierarchy's code name
		_codeL10nPane.getNameComponent().setText(MetadataEntityToCodeTransform.getInstance().transform(hierarchy));

		// A failure to read localizations is only logged; the pane keeps its previous contents and
		// initialization goes on to the selector.
		try {
			// get its localized names/descriptions and put it in the pane
			com.ralnoro.solutions.odcs.client.model.Localization[] l10ns = OLAPUtilities.getLocalizations(hierarchy);
			_codeL10nPane.setLocalizations(l10ns);
		} catch (OLAPException ex) {
			DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
		}
		// set the member editor info on the default member selector:
		MetadataEntitySelectorInfo info = new MetadataEntitySelectorInfo();

		// Members get their member icon, with true passed as the second argument; every other
		// object is delegated to a DimensionsIconMap instance held by this map.
		info.setIconMap(new DefaultIconMap() {
			DimensionsIconMap dim = new DimensionsIconMap();

			@Override
			public Icon getObjectIcon(Object obj) {
				if (obj instanceof MemberInterface) {
					return DimensionsIconMap.getMemberIcon((MemberInterface) obj, true);
				} else {
					return dim.getObjectIcon(obj);
				}
			}
		});

		info.setDialogTitle(Resources.DefaultHierarchyMember_Selector_window_title());
		info.setSerializationKey("DefaultReadMember"); //$NON-NLS-1$
		// SelectorUtil builds the producer for this hierarchy and info; the selector label uses it
		// when the user picks a member.
		MetadataEntitySelectorProducer producer = SelectorUtil.getHierarchyMemberSelectorProducer(hierarchy, info);
		_defMbrSelector.setAddSelector(producer);
		// If the default member cannot be read, the error is logged and the selector keeps
		// whatever entity it already had.
		try {
			MemberInterface member = hierarchy.getDefaultMember();
			_defMbrSelector.setDefaultMember(member);
		} catch (OLAPException ex) {
			DimensionsUIActivator.logError(this, "An error occurred trying to get the default member for hierarchy: "  //$NON-NLS-1$
					+ hierarchy, ex);
		}

		// Assumes the container implements IPropertyContainer; a different container throws
		// ClassCastException. Both branches set the state explicitly, so a repeated initialize()
		// also undoes an earlier read-only setting.
		if (((IPropertyContainer) getContainer()).isReadOnly()) {
			_codeL10nControl.setEnabled(false);
			_defMbrSelector.setReadOnly(true);
		} else {
			_codeL10nControl.setEnabled(true);
			_defMbrSelector.setReadOnly(false);
		}
	}

	private HierarchyInterface getHierarchy() {
		return CoreUtilities.adapt(HierarchyInterface.class, getElement());
	}

	@Override
	public boolean performOk() {
		// onApply() runs before the updated localizations are read. A null result skips the write
		// entirely.
		_codeL10nPane.onApply();
		Localization[] updatedL10ns = _codeL10nPane.getUpdatedLocalizations(); // get localizations

		// set localizations on hierarchy
		if (updatedL10ns != null) {
			try {
				OLAPUtilities.setLocalizations(getHierarchy(), updatedL10ns);
			} catch (OLAPException ex) {
				// On failure the default member is not written and the page stays open.
				DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
				return false;
			}
		}

		// set default member on hierarchy
		HierarchyInterface hierarchy = getHierarchy();
		// The cast to MutableHierarchyInterface requires the adapted hierarchy to implement it;
		// otherwise ClassCastException is thrown, and the catch below does not handle it.
		try {
			MemberInterface member = hierarchy.getDefaultMember();
			// The default member is written only when the hierarchy has none or the selection
			// differs by id. A failure here is logged and keeps the page open.
			if (member == null || !OLAPUtilities.equalsById(member, _defMbrSelector.getDefaultMember())) {
				((MutableHierarchyInterface) hierarchy).setDefaultMember(_defMbrSelector.getDefaultMember());
			}
		} catch (OLAPException ex) {
			DimensionsUIActivator.logError(this, "An error occurred trying to set the default member for hierarchy: " //$NON-NLS-1$
					+ hierarchy, ex);
			return false;
		}

		// Reached only after both writes succeed or are skipped.
		return super.performOk();
	}

	/**
	 * Subclass of {@link CodeLocalizationsTablePane} that implements {@link IMessageProvider}. It provides the error IDs
	 * of its error handler.<br>
	 */
	class CodeLocalizationsTablePaneWithMessaging extends CodeLocalizationsTablePane implements IMessageProvider {
		private static final long serialVersionUID = 1L;
		/**
		 * Null until initializeMessageSupport() is called; getErrorIDs() returns null until then.
		 */
		private NDPaneErrorHandler _errorHandler;

		/** Constructor */
		public CodeLocalizationsTablePaneWithMessaging() {
			// The pane is built for the set of data locales currently held by the DataLocalesCore
			// singleton.
			super(DataLocalesCore.getInstance().getDataLocales());
		}

		/**
		 * Initializes the NDPane error handler.
		 */
		public void initializeMessageSupport(IMessageSupport messageSupport) {
			// Connects the handler to this pane and to the support's error manager, then calls
			// initForFMS on it right away.
			this._errorHandler = new NDPaneErrorHandler(this, messageSupport.getErrorManager());
			this._errorHandler.initForFMS();
		}

		/**
		 * Returns the error IDs of the pane, or null if message support has not been initialized.
		 * 
		 * @return error IDs array
		 */
		public Object[] getErrorIDs() {
			if (_errorHandler != null) {
				return _errorHandler.getErrorIDs();
			} else {
				return null;
			}
		}
	}

	/**
	 * The default member selector.<br>
	 */
	class DefaultMemberSelector extends CompositeControl {
		/**
		 * The label's entity holds the selection; getDefaultMember casts it to MemberInterface, so
		 * it must be a member or null.
		 */
		private MetadataEntitySelectorLabel _selLabel = new MetadataEntitySelectorLabel();

		public DefaultMemberSelector() {
			// The label's Swing panel is wrapped in an SWT control so it can sit inside this
			// composite.
			add(new SwingComponentControl(_selLabel.getPanel()));
			_selLabel.setLabelText(Resources.DefaultHierarchyMember_control_label());
		}

		public void setAddSelector(MetadataEntitySelectorProducer producer) {
			_selLabel.setAddSelector(producer);
		}

		public MemberInterface getDefaultMember() {
			return (MemberInterface) _selLabel.getEntity();
		}

		public void setDefaultMember(MemberInterface member) {
			_selLabel.setEntity(member);
		}

		public void setReadOnly(boolean readOnly) {
			_selLabel.setReadOnly(readOnly);
		}
	}
}
