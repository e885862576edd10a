/*
 * Edits a formula's list of default member references, one row per dimension type, in a two-column
 * table with add and remove buttons. A checkbox supplied by the caller controls whether the pane
 * is shown. onInitialize loads the formula's references and syncs the checkbox, and onUpdate
 * writes the rows back only while the checkbox is selected. setDimension hands the add button to a
 * DOP_MenuButtonController for the current dimension type. addOperand opens a selector dialog for
 * one type and replaces any existing row of that type. Removal works from the button or the Delete
 * key, enabled only with a selection and when not read-only.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.framework.commons.actions.DefaultAction;
import com.ralnoro.solutions.app.visuals.JTablePane;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoTableModel;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.DefaultTableCellRenderer;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.app.visuals.util.JTableController;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.DimensionsIconMap;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MenuButton;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MessageSupportDialog;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.TableUtil;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.util.transforms.TransformInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;

public class DefaultOperandsPane extends AbstractFormulaTargetPane {
	private JCheckBox _visibilityController;

	private JTable _table;

	private ColumnInfoTableModel _tableModel;

	private MenuButton _addButton;

	private JButton _removeButton;

	private DimensionInterface _dimension;

	private Action _removeAction;

	/**
	 * createGUI runs before the checkbox field is assigned, so nothing it triggers may reach
	 * setVisible, which reads that field.
	 */
	public DefaultOperandsPane(final JCheckBox visibilityController,
			boolean readOnly) {
		super(readOnly);
		createGUI();

		_visibilityController = visibilityController;
		// Each checkbox toggle shows or hides the pane, and the call after it syncs the initial
		// state.
		visibilityController.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				setVisible(visibilityController.isSelected());
			}
		});
		setVisible(visibilityController.isSelected());

	}

	private void createGUI() {

		this
				.setLayout(new AutoSizingGridLayout(1, 2, 3, 3, true, true,
						true));
		((AutoSizingGridLayout) this.getLayout()).setRemainderColumn(1);

		JTablePane tablePane = new JTablePane(null);
		_table = tablePane.getTable();

		this.add(tablePane.getComponent());

		// The table is sized to show seven rows.
		TableUtil.setVisibleRowCount(this, _table, 7);

		List columns = new ArrayList();
		ColumnInfo cInfo = null;

		// The member column has no transform and is marked untransformed, so its cell value is the
		// DefaultMemberReference itself, which the custom renderer needs.
		cInfo = new ColumnInfo("operands.member", Resources
				.getColumnMemberLabelTxt(), DefaultMemberReference.class, null);
		cInfo.setValueTransformed(false);

		cInfo.setRequired(true);
		columns.add(cInfo);

		// The dimension-type column shows the reference's type name. Each row must be a
		// DefaultMemberReference or the cast fails.
		cInfo = new ColumnInfo("operands.dimtype", Resources
				.getColumnDimensionTypeLabelTxt(), String.class,
				new TransformInterface() {
					@Override
					public Object transform(Object o) {
						DefaultMemberReference dmr = (DefaultMemberReference) o;
						return dmr.getDimensionType().getName();
					}
				});
		cInfo.setRequired(true);
		columns.add(cInfo);

		// Text comes from the reference's display label, which is the member code or the localized
		// default text. The icon comes from the dimension type.
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer() {
			@Override
			protected String getText(Object value) {
				DefaultMemberReference dmr = (DefaultMemberReference) value;
				return dmr.getDisplayLabel();
			}

			@Override
			public Component getTableCellRendererComponent(JTable table,
					Object value, boolean isSelected, boolean hasFocus,
					int row, int column) {
				// The superclass call runs first to set text and colours, and then the icon is
				// replaced.
				super.getTableCellRendererComponent(table, value, isSelected,
						hasFocus, row, column);
				DefaultMemberReference dmr = (DefaultMemberReference) value;
				Icon icon = DimensionsIconMap.getMemberIcon(dmr
						.getDimensionType());
				setIcon(icon);
				return this;
			}
		};
		_table.setDefaultRenderer(DefaultMemberReference.class, renderer);

		_table.setName("formulaDefaultOperandsTable");

		// The model starts as an empty DefaultListModel. Later methods cast the model back to that
		// class, so it must stay one.
		_tableModel = new ColumnInfoTableModel();
		_tableModel.setColumnInfo(columns);
		_tableModel.setModel(new DefaultListModel());

		JTableController controller = tablePane.getTableController();
		controller.setModel(_tableModel);
		controller.setSortingEnabled(true);
		controller.setVisibleColumnTogglingEnabled(false);
		controller.setColumnReorderingEnabled(false);

		_addButton = new MenuButton();
		// Both buttons start enabled only when not read-only. After setAction, the remove button
		// follows the remove action's enabled state, which operandSelected maintains.
		_addButton.setEnabled(!isReadOnly());
		Util.configureMnemonicForButton(_addButton, Resources
				.getAddActionLabel());
		_addButton.setToolTipText(Resources.getAddTip());

		_removeButton = new JButton();
		_removeButton.setEnabled(!isReadOnly());

		_removeAction = new DefaultAction() {
			@Override
			public void performAction() {
				removeOperand();
			}
		};
		Util.configureMnemonicForAction(_removeAction, Resources
				.getRemoveActionLabel());
		_removeAction
				.putValue(Action.ACTION_COMMAND_KEY, "remove_operands");
		_removeAction.putValue(Action.SHORT_DESCRIPTION, Resources
				.getRemoveTip());
		_removeAction.putValue(Action.ACCELERATOR_KEY, KeyStroke
				.getKeyStroke(KeyEvent.VK_DELETE, 0));
		// setAction copies the action's label, tooltip, accelerator and enabled state onto the
		// button.
		_removeButton.setAction(_removeAction);

		// Delete is bound for the pane's focused descendants so the remove action works while the
		// table has focus; the action enables only with a selection.
		getActionMap().put(_removeAction.getValue("ActionCommandKey"),
				_removeAction);
		getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
				(KeyStroke) _removeAction
						.getValue(Action.ACCELERATOR_KEY),
				_removeAction.getValue("ActionCommandKey"));

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BorderLayout(0, 0));
		buttonPanel.add(Util.createVerticalButtonPanel(new AbstractButton[] {
				_addButton, _removeButton }), BorderLayout.NORTH);

		this.add(buttonPanel);

		// Each selection change recomputes whether remove is allowed, and the call after
		// registration sets the initial state.
		tablePane.getItemSelectable().addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent event) {
				operandSelected();
			}
		});
		operandSelected();

		this.setName("formulaDefaultOperandsPane");
	}

	@Override
	public void setReadOnly(boolean newValue) {
		super.setReadOnly(newValue);
		// The add button and the remove action are both re-evaluated for the new read-only state.
		_addButton.setEnabled(!isReadOnly());
		operandSelected();
	}

	@Override
	public void setVisible(boolean visible) {
		// The pane is shown only when it is requested and the checkbox is also checked, so
		// setVisible(true) leaves it hidden while the box is unchecked.
		super.setVisible(visible && _visibilityController.isSelected());
	}

	public DimensionInterface getDimension() {
		return _dimension;
	}

	/**
	 * A new controller is created on each call, using the type derived from the given dimension.
	 */
	public void setDimension(DimensionInterface dimension) {
		_dimension = dimension;
		DimensionType dimType = OLAPUtilities
				.getDimensionType(dimension);

		new DOP_MenuButtonController(this, _addButton, dimType);
	}

	@Override
	protected void onInitialize(Formula target) {
		// Clears the old rows first. An empty reference list unchecks the box and hides the pane.
		// Otherwise the rows are loaded, the box is checked and the pane is shown.
		DefaultListModel model = (DefaultListModel) _tableModel.getModel();

		model.clear();

		List memberRefs = target.getDefaultMemberReferences();
		if (memberRefs.isEmpty()) {
			_visibilityController.setSelected(false);
			setVisible(false);
		} else {
			model.addAll(memberRefs);
			_visibilityController.setSelected(true);
			setVisible(true);
		}

	}

	@Override
	protected void onUpdate(Formula target) {
		List memberRefs = target.getDefaultMemberReferences();
		// The formula's references are cleared first, so an unchecked box or an empty table writes
		// no references. The rows pass through cloneMemberReferences before being added.
		memberRefs.clear();

		if (_visibilityController.isSelected()) {
			List operands = (List) _tableModel.getModel();
			if (!operands.isEmpty()) {
				operands = FormulaUtils.cloneMemberReferences(operands);
				memberRefs.addAll(operands);
			}
		}
	}

	/**
	 * Matches a type by identity or by equals and returns the first hit. addOperand keeps at most
	 * one row per type.
	 */
	private DefaultMemberReference findOperand(DimensionType dimType) {
		DefaultListModel dlm = (DefaultListModel) _tableModel.getModel();
		Iterator iterator = dlm.iterator();
		while (iterator.hasNext()) {
			DefaultMemberReference memberRef = (DefaultMemberReference) iterator
					.next();
			if (memberRef.getDimensionType() == dimType
					|| memberRef.getDimensionType().equals(dimType)) {
				return memberRef;
			}
		}
		return null;
	}

	/**
	 * A null type is ignored and no dialog opens.
	 */
	void addOperand(DimensionType dimType) {
		if (dimType == null) {
			return;
		}

		DimensionType curDimType = OLAPUtilities
				.getDimensionType(getDimension());
		FilterInterface filter = null;

		// A dimension filter is built only when the chosen type is the pane's own dimension type.
		// If creating it fails, a warning is logged and the dialog opens with no filter.
		if (dimType == curDimType || dimType.equals(curDimType)) {
			try {
				filter = new FormulaDimensionFilter(getDimension());
			} catch (OLAPException ex) {
				DimensionsCoreActivator.logWarning(this,
						"Unable to create filter for member: " + getDimension(),
						ex);
			}
		}

		DefaultOperandSelectorPane pane = new DefaultOperandSelectorPane(
				dimType, filter, "RHS");

		MessageSupportDialog dialog = new MessageSupportDialog(this, pane);
		// On confirm, any row of the same type is removed before the new one is appended, so each
		// type appears once. For example, a Time row with code "Q1" replaced by a default choice
		// becomes one Time row with a null code, shown as the default text.
		if (Util.showDialog(this, dialog)) {
			DefaultMemberReference oldValue = findOperand(dimType);
			if (oldValue != null) {
				((DefaultListModel) _tableModel.getModel()).remove(oldValue);
			}
			DefaultMemberReference operand = new DefaultMemberReference(
					dimType,
					pane.isDefaultMember()
							? null
							: pane.getMemberCode());
			((DefaultListModel) _tableModel.getModel()).add(operand);
			// The newly added row is selected.
			com.ralnoro.solutions.app.visuals.util.TableUtil.selectRowObject(_table,
					operand);
		}
	}

	void removeOperand() {
		// Selected rows are resolved to objects before removal, because indices shift as rows go.
		// Afterwards the first removed row's old index is selected again.
		int[] selRows = _table.getSelectedRows();
		if (selRows != null && selRows.length > 0) {
			List items = com.ralnoro.solutions.app.visuals.util.TableUtil.getRowObjects(
					selRows, _table);
			DefaultListModel dlm = ((DefaultListModel) _tableModel.getModel());
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				dlm.remove(iterator.next());
			}

			com.ralnoro.solutions.app.visuals.util.TableUtil.selectRow(selRows[0], _table);
		}
	}

	void operandSelected() {
		// Remove is disabled while read-only; otherwise it is enabled when at least one row is
		// selected.
		if (isReadOnly()) {
			_removeAction.setEnabled(false);
		} else {
			int[] rows = _table.getSelectedRows();
			_removeAction.setEnabled(rows != null && rows.length > 0);
		}
	}
}
