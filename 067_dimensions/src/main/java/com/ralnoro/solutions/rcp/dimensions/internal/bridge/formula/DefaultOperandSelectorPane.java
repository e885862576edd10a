/*
 * Lets the user pick either the default members of a dimension type or one specific member of it.
 * Two grouped radio buttons switch a card layout between a default-members table and a member
 * selector. Contents validity is recomputed whenever a radio button fires and whenever the
 * selector's item state changes. In default mode the pane is always valid and reports no member
 * code. In member mode it is valid only once a member with a non-empty code is selected.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class DefaultOperandSelectorPane extends DefaultPanel {

	private JRadioButton _defaultMemberRadio;

	private JRadioButton _selectedMemberRadio;

	private DOSP_DefaultMembersPane _defaultMembersPane;

	private FormulaMemberSelectorPane _selectMemberPane;

	private JPanel _cardPane;

	/**
	 * The card names must match exactly between adding the cards and showing them.
	 */
	private static final String DEFAULT_MEMBERS_CARD = "defaultMembers";

	private static final String SELECTED_MEMBER_CARD = "selectedMember";

	public DefaultOperandSelectorPane(DimensionType dimType,
			FilterInterface filter, String customSerializationKey) {
		// The dimension type's display name, or its code, is formatted into the window title,
		// which is also reused as the tab title.
		String title = FormulaUtils.getDisplayNameOrCode(dimType);
		setDialogTitle(Resources
				.getPaneFormulaDefaultOperandsMemberSelectorWindowTitleFmtTxt(title));
		setTabTitle(getDialogTitle());
		this.setLayout(new BorderLayout(6, 6));

		JPanel radioPanel = new JPanel();
		radioPanel.setLayout(new AutoSizingGridLayout(0, 1, 0, 0, false, false,
				false));
		this.add(radioPanel, BorderLayout.NORTH);

		_defaultMemberRadio = new JRadioButton();
		Util.configureMnemonicForButton(_defaultMemberRadio, Resources
				.getPaneFormulaDefaultOperandsDefaultMemberRadioLabel());
		_selectedMemberRadio = new JRadioButton();
		Util.configureMnemonicForButton(_selectedMemberRadio, Resources
				.getPaneFormulaDefaultOperandsSelectedMemberRadioLabel());
		// The default radio starts selected. CardLayout shows the first card added, which is the
		// default-members card, so the visible card matches the radio state before any event
		// fires.
		_defaultMemberRadio.setSelected(true);
		Util.createButtonGroup(_defaultMemberRadio, _selectedMemberRadio);

		radioPanel.add(_defaultMemberRadio);
		radioPanel.add(_selectedMemberRadio);

		JPanel cardPanel = new JPanel();
		CardLayout cardLayout = new CardLayout(0, 0);
		cardPanel.setLayout(cardLayout);
		this.add(cardPanel, BorderLayout.CENTER);

		_cardPane = cardPanel;
		_defaultMembersPane = new DOSP_DefaultMembersPane(dimType);
		// The selector gets the false flag, the caller's filter and the serialization key
		// unchanged.
		_selectMemberPane = new FormulaMemberSelectorPane(dimType, false,
				filter, customSerializationKey);
		cardPanel.add(_defaultMembersPane, DEFAULT_MEMBERS_CARD);
		cardPanel.add(_selectMemberPane, SELECTED_MEMBER_CARD);

		// One listener serves both radios, so clicking either one re-evaluates the card and
		// validity.
		ActionListener listener = new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				layoutChanged();
			}
		};

		_defaultMemberRadio.addActionListener(listener);
		_selectedMemberRadio.addActionListener(listener);
		// Picking a different member revalidates the pane, which matters only in member mode.
		_selectMemberPane.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent event) {
				selectionChange();
			}
		});

		this.setName("formulaDefaultOperandsSelectorPane");
		_selectedMemberRadio.setName("selectedMemberButton");
		_defaultMemberRadio.setName("defaultMemberButton");

		this.setHelpID("winexpressiondefaults");

	}

	/**
	 * Shows the card matching the selected radio. Default mode is always valid. Member mode needs
	 * a non-empty code, so switching to it with nothing selected marks the contents invalid.
	 */
	void layoutChanged() {
		if (isDefaultMember()) {
			((CardLayout) _cardPane.getLayout()).show(_cardPane,
					DEFAULT_MEMBERS_CARD);
			setContentsValid(true);
		} else {
			((CardLayout) _cardPane.getLayout()).show(_cardPane,
					SELECTED_MEMBER_CARD);
			String code = getMemberCode();
			setContentsValid(code != null && code.length() > 0);
		}
	}

	void selectionChange() {
		// In default mode, selection changes are ignored because that mode is valid regardless.
		if (!isDefaultMember()) {
			String code = getMemberCode();
			setContentsValid(code != null && code.length() > 0);
		}
	}

	public boolean isDefaultMember() {
		return _defaultMemberRadio.isSelected();
	}

	/**
	 * Returns null in default mode or when no member is selected. Otherwise it returns the
	 * selected member turned into its code.
	 */
	public String getMemberCode() {
		if (isDefaultMember()) {
			return null;
		}
		MemberInterface member = _selectMemberPane.getSelectedMember();
		if (member == null) {
			return null;
		}
		return MetadataEntityToCodeTransform.getInstance().transform(member);
	}

	/**
	 * Read-only state is passed to both cards so neither stays editable.
	 */
	@Override
	public void setReadOnly(boolean newValue) {
		super.setReadOnly(newValue);
		_defaultMembersPane.setReadOnly(newValue);
		_selectMemberPane.setReadOnly(newValue);
	}

}
