/*
 * Member property page editing a member's name, its localized names and, for dimension types that
 * support it, an additive roll-up flag. It plugs into MemberPropertiesPropertyPage through two
 * hooks: initializeFromProperties fills the controls from a MemberProperties object, and onCommit
 * writes the edits back into one. Page validity follows the table's contentsValid property.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.ui.controls.ButtonControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.SwingComponentControl;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.CodeLocalizationsTablePane;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.core.MemberProperties;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.MemberInterface;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;

public class DimensionMemberIdentificationPropertyPage extends MemberPropertiesPropertyPage {

	private CodeLocalizationsTablePane _codeL10nPane;

	private SwingComponentControl _codeL10nControl;

	private ButtonControl _rollsUpControl;

	public DimensionMemberIdentificationPropertyPage() {

		_codeL10nPane = new CodeLocalizationsTablePane(DataLocalesCore.getInstance().getDataLocales());

		_codeL10nControl = new SwingComponentControl(_codeL10nPane);
		((GridData) _codeL10nControl.getLayoutData()).grabExcessVerticalSpace = false;
		getCompositeControl().add(_codeL10nControl);

		_codeL10nPane.addPropertyChangeListener(
				"contentsValid",
				new PropertyChangeListener() {

					public void propertyChange(PropertyChangeEvent event) {
						setValid(_codeL10nPane.isContentsValid());
					}
				});
		_rollsUpControl = new ButtonControl(SWT.CHECK, Resources.Pane_Member_Properties_Additive_checkbox_label());
		getCompositeControl().add(_rollsUpControl);
	}

	// @see com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs.MemberPropertiesPropertyPage#initializeFromProperties(com.ralnoro.solutions.rcp.dimensions.internal.core.MemberProperties)
	@Override
	protected void initializeFromProperties(MemberProperties properties) {
		MemberInterface member = getMember();
		// The name comes from OLAPUtilities.getName on the member, while the localizations come
		// from the properties object.
		_codeL10nPane.getNameComponent().setText(OLAPUtilities.getName(member));
		_codeL10nPane.setLocalizations(properties.getLocalizations());

		// When the dimension type lacks the additive property, the checkbox is hidden and a
		// different help context is used.
		if (InternalDimensionUtils.getSupportsAdditiveMemberProperty(OLAPUtilities.getDimensionType(member))) {
			MemberHelper helper = properties.getMemberHelper();
			_rollsUpControl.setSelection(helper.isAdditive());
			setHelpContext("propsmemident");
		} else {
			_rollsUpControl.setVisible(false);
			setHelpContext("propsratetypeident");
		}
	}

	// @see com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs.MemberPropertiesPropertyPage#onCommit(com.ralnoro.solutions.rcp.dimensions.internal.core.MemberProperties)
	@Override
	protected boolean onCommit(MemberProperties properties) {
		// onApply flushes pending table edits before they are read. A null result leaves the
		// properties' localizations untouched.
		_codeL10nPane.onApply();
		Localization[] updatedL10ns = _codeL10nPane.getUpdatedLocalizations();
		if (updatedL10ns != null) {
			properties.setLocalizations(updatedL10ns);
		}

		// The additive flag is written under the same support check as in
		// initializeFromProperties, so a hidden checkbox never changes it.
		if (InternalDimensionUtils.getSupportsAdditiveMemberProperty(OLAPUtilities.getDimensionType(getMember()))) {
			properties.setAdditive(_rollsUpControl.getSelection());
		}

		// Always reports success, since nothing in this hook refuses the commit.
		return true;
	}

}
