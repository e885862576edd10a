/*
 * Presents the members of the first rate-type dimension in a sortable, single-selection table and
 * turns the chosen member into a DRATE("...") call for insertion into a formula. The constructor
 * builds the table, wiring its item events to the inherited setSelection, then fills the list
 * model from the current metadata. Selecting a row fills the base class's read-only preview field
 * through getInsertText. A double click, or the inherited insert button, passes that previewed
 * text to the expression builder.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.expressions.visuals.ExpressionBuilderInterface;
import com.ralnoro.solutions.app.visuals.JTablePane;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoTableModel;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoUtil;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.DefaultTableCellRenderer;
import com.ralnoro.solutions.app.visuals.util.JTableController;
import com.ralnoro.solutions.app.visuals.util.JTableItemSelectable;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.ColumnInfoSerializer;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.DimensionsIconMap;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import org.apache.log4j.Logger;

public class FormulaEditorRatesTab extends FormulaEditorSelectorTab {
	
	/**
	 * Rows behind the table model; stays empty when metadata, the rate dimension type, its
	 * dimensions or its members are missing.
	 */
	private DefaultListModel _listModel;

	public FormulaEditorRatesTab() {
		setTabTitle(Resources.getPaneFormulaEditorRatesTabTitle());
		// The dialog title reuses the tab title, so both come from one resource string.
		setDialogTitle(getTabTitle());
		// Order matters: initUI adds to _listModel, which createUI constructs.
		createUI();
		initUI();
	}

	private void createUI() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout(3, 3));
		addContentPanel(panel);
		
		// The same icon map instance is given to the table pane and to the code renderer below.
		DimensionsIconMap dim = new DimensionsIconMap();
		JTablePane tablePane = new JTablePane(dim);
		((JTableItemSelectable) tablePane.getItemSelectable()).setConvertIndicesToObjects(true);
		panel.add(tablePane.getComponent(), BorderLayout.CENTER);
		// Deselection clears the selection and disables insert. Any other state change passes the
		// event item to setSelection, where getInsertText yields text only for a MemberInterface.
		tablePane.getItemSelectable().addItemListener(new ItemListener() {
			
			@Override
			public void itemStateChanged(ItemEvent event) {
				if (event.getStateChange() == ItemEvent.DESELECTED) {
					setSelection(null);
					return;
				}
				Object item = event.getItem();
				setSelection(item);
			}
		});
		JTable table = tablePane.getTable();
		// One selected row at a time matches the single selection value the base class keeps.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The renderer is given the same code transform that getInsertText applies to the selected
		// member.
		table.setDefaultRenderer(MetadataEntityInterface.class,
				new DefaultTableCellRenderer(dim, MetadataEntityToCodeTransform.getInstance()));
		
		// Create table model.
		DefaultListModel columns = (DefaultListModel) MetadataColumns.getDefaultColumns(false);
		// Column state is persisted under this tab's short class name as the key.
		ColumnInfoSerializer.enableColumnStateSerialization(
				FormulaUtils.getShortClassName(getClass()), columns);
		_listModel = new DefaultListModel();
		// The table model is built from the column list and _listModel, the same instance that
		// initUI fills afterwards.
		tablePane.setTableModel(new ColumnInfoTableModel(columns, _listModel));
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {
				// Only a double click inserts; a single click only changes the selection through
				// the item listener above.
				if (event.getClickCount() == 2) {
					onDoubleClick();
				}
			}
		});
		JTableController controller = tablePane.getTableController();
		controller.setColumnReorderingEnabled(false);
		controller.setSortingEnabled(true);
		// Rows start sorted by the column whose ID is metadata.column.code: found by ID, then
		// sorted by its name.
		ColumnInfo cInfo = ColumnInfoUtil.getColumnInfoByID("metadata.column.code", columns);
		tablePane.getTableController().getSortAdapter().sortColumn(cInfo.getName());
		
		JLabel label = new JLabel();
		Util.configureMnemonicForLabel(label, Resources.getPaneFormulaEditorRatesControlLabel());
		// Linking the label to the table lets the label's mnemonic move focus to the table.
		label.setLabelFor(tablePane.getTable());
		panel.add(label, BorderLayout.NORTH);
	}
	
	/**
	 * Walks metadata, then the rate dimension type, then its first dimension's members, and
	 * returns quietly on a null or empty result at any step. Only index 0 of the rate dimensions
	 * is read, so with two such dimensions only the first one's members are listed.
	 */
	private void initUI() {
		try {
			MetadataInterface metadata = DimensionsMode.getInstance().getMetadata();
			if (metadata == null) {
				return;
			}
			DimensionType rateTypeDimType = DimensionType.getRateType(metadata);
			if (rateTypeDimType == null) {
				return;
			}
			DimensionInterface[] rateTypeDims = rateTypeDimType.getDimensions();
			if (rateTypeDims == null || rateTypeDims.length == 0) {
				return;
			}
			MemberInterface[] rateTypes = rateTypeDims[0].getMembers();
			if (rateTypes == null || rateTypes.length == 0) {
				return;
			}
			_listModel.addAll(Arrays.asList(rateTypes));
		} catch (OLAPException ex) {
			Logger.getLogger(getClass()).error("Unable to load rate members.", ex);
		}
	}

	/**
	 * Returns "" for anything that is not a MemberInterface, which setSelection treats as blank
	 * and so disables insert. A member whose code is ABC yields DRATE("ABC").
	 */
	@Override
	protected String getInsertText(Object selection) {
		if (selection == null || !(selection instanceof MemberInterface)) {
			return "";
		}
		return "DRATE(\"" 
				+ MetadataEntityToCodeTransform.getInstance().transform((MemberInterface) selection) 
				+ "\")";
	}

	/**
	 * Only forwards to the base class, which stores the builder that onInsertSelection uses.
	 */
	@Override
	public void setExpressionBuilder(ExpressionBuilderInterface component) {
		super.setExpressionBuilder(component);
	}

}
