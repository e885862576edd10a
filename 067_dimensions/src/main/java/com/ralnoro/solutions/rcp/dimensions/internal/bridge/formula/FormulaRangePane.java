package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoTableModel;
import com.ralnoro.solutions.app.visuals.util.DefaultListCellRenderer;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.DefaultTableCellRenderer;
import com.ralnoro.solutions.app.visuals.util.JTableController;
import com.ralnoro.solutions.app.visuals.util.TableUtil;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.DimensionsIconMap;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MenuButton;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MessageSupportDialog;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.ObjectManagerPanel;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Implements the pane for defining LHS ranges
 */
public class FormulaRangePane extends AbstractFormulaTargetPane
{
    private ObjectManagerPanel _objMgrPanel;
    private DimensionInterface _dimension;
    private ColumnInfoTableModel _tableModel;
    private int _formulaType;
    private TableCellRenderer _includeTypeComboRenderer;
    private TableCellRenderer _includeTypeLabelRenderer;
    private int _rowHeightForCombo;
    private int _rowHeightForLabel;
    private FRP_MenuButtonController _addButtonControlller;

    /**
     * Constructor.
     *
     * @param dimension The Dimension for the LHS.
     * @param readOnly If this pane is read only.
     */
    public FormulaRangePane(DimensionInterface dimension, boolean readOnly)
    {
        this(dimension, Formula.TYPE_REPORTING, readOnly);
    }

    /**
     * Constructor.
     *
     * @param dimension The Dimension for the LHS.
     * @param formulaType The type of formula, reporting, modeling or driver.
     * @param readOnly If this pane is read only.
     */
    public FormulaRangePane(DimensionInterface dimension, int formulaType, boolean readOnly)
    {
        super(readOnly);
        assert null != dimension;
        assert Formula.TYPE_REPORTING == formulaType || Formula.TYPE_DRIVER == formulaType || Formula.TYPE_MODELING == formulaType;
        _dimension = dimension;
        _formulaType = formulaType;
        setDialogTitle(Resources.getPaneFormulaRangeWindowTitle());
        setTabTitle(Resources.getPaneFormulaRangeTabTitle());
        createGUI();
        setHelpID("tabformulascope");
    }

    /**
     * Returns the type of this formula.
     *
     * @return The formula type.
     */
    public int getFormulaType() {
        return _formulaType;
    }

    /**
     * Creates the GUI components.
     */
    private void createGUI()
    {
        setLayout(new BorderLayout(6, 6));

        _objMgrPanel = new ObjectManagerPanel(2, 5, 1, 0, isReadOnly()) {
            @Override
            protected void onRemove(java.awt.event.ActionEvent event) {
                FormulaRangePane.this.removeScopes();
            }
        };
        _objMgrPanel.setLabel(Resources.getPaneFormulaRangeControlLabel());
        _objMgrPanel.getTable().setShowGrid(false);
        _objMgrPanel.getTable().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        add(_objMgrPanel, BorderLayout.CENTER);

        // Index of the member selection rule column; it must match the order in which the columns
        // are added below (member, dimension type, rule).
        int MBR_SEL_RULE_COL = 2;

        // define columns for table
        List columns = new ArrayList();

        // Member column - Initialize
        ColumnInfo cInfo = new ColumnInfo("range.member", Resources.getColumnMemberCodeLabelTxt(),
                LHS.class, null);
        cInfo.setValueTransformed(false);
        cInfo.setRequired(true);
        columns.add(cInfo);

        // Dimension Type column - Initialize
        cInfo = new ColumnInfo("range.dimtype", Resources.getColumnDimensionTypeLabelTxt(), String.class,
                new TransformInterface() {
                    public Object transform(Object o) {
                        return ((LHS) o).getDimensionType().getName();
                    }
                });
        cInfo.setRequired(true);
        columns.add(cInfo);
        // The table is sorted by dimension type so rows of the same dimension stay grouped.
        ColumnInfo sortColumn = cInfo;

        // Member Selection Rule column - Initialize
        cInfo = new ColumnInfo("range.selrule", Resources.getColumnFormulaRangeMemberSelectionRuleTxt(), FRP_Includes.class, new TransformInterface() {
            public Object transform(Object o) throws TransformException {
                return new FRP_Includes(((LHS) o).getInclude());
            }
        });
        cInfo.setRequired(true);
        cInfo.setPreferredWidth(200);
        columns.add(cInfo);
        _objMgrPanel.setColumns(columns);

        // renderer for the member selection rule entries in a list
        DefaultListCellRenderer listRenderer = new DefaultListCellRenderer() {
            @Override
            public java.awt.Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                int includeType = ((FRP_Includes)value).getIncludes();
                FormulaRangePane.this.updateRenderer(this, includeType, null);
                setToolTipText(getText());
                return this;
            }
    };

        // set up renderer for row object
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer() {
            @Override
            public java.awt.Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                if (value instanceof LHS) {
                    LHS lhs = (LHS) value;
                    setText(lhs.getMemberCode());
                    Icon icon = DimensionsIconMap.getMemberIcon(lhs.getDimensionType());
                    setIcon(icon);
                }
                else if (value instanceof FRP_Includes) {
                    // The rule cell only holds the include value, so the row's LHS is fetched to
                    // learn its dimension type; flat hierarchies always render as a single member.
                    LHS lhs = (LHS) TableUtil.getRowObject(row, table);
                    int includeType = ((FRP_Includes)value).getIncludes();
                    FormulaRangePane.this.updateRenderer(this, includeType, (null != lhs) ? lhs.getDimensionType() : null);
                }
                setToolTipText(getText());
                return this;
            }
        };

        // set up the renderer for the member selection rule
        FRP_ComboBoxRenderer colRenderer = new FRP_ComboBoxRenderer(renderer, MBR_SEL_RULE_COL);
        colRenderer.setRenderer(listRenderer);

        // back up the member selection rule column renderers,
        // will be switched based on formula type and read only state
        _includeTypeLabelRenderer = renderer;
        _includeTypeComboRenderer = colRenderer;

        // set the initial column renderer
        _objMgrPanel.getTable().setDefaultRenderer(LHS.class, renderer);
        // Reporting formulas get the combo renderer; driver and modeling formulas show the rule as
        // a plain label because the rule column is never editable for them.
        _objMgrPanel.getTable().setDefaultRenderer(FRP_Includes.class, (Formula.TYPE_REPORTING == _formulaType) ? _includeTypeComboRenderer : _includeTypeLabelRenderer );

        // set up the table models
        _tableModel = new ColumnInfoTableModel() {
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                // The rule is editable only in read-write reporting formulas, and not for
                // dimension types whose hierarchies are flat, since those allow only the member
                // itself.
                if (!FormulaRangePane.this.isReadOnly()) {
                    if ((MBR_SEL_RULE_COL == columnIndex) && (Formula.TYPE_REPORTING == FormulaRangePane.this.getFormulaType())) {
                        LHS lhs = (LHS) getModel().getElementAt(rowIndex);
                        // A null row object is treated as editable, so a missing element does not
                        // lock the cell.
                        return ((null == lhs) || !FinancialEditingRules.isHierarchiesFlat(lhs.getDimensionType()));
                    }
                }
                return false;
            }

            @Override
            public void setValueAt(Object value, int rowIndex, int columnIndex) {
                // Guard keeps edits from reaching rows that isCellEditable rejects, even when
                // called directly rather than through the editor.
                if (false == isCellEditable(rowIndex, columnIndex)) {
                    return;
                }

                LHS lhs = (LHS) getModel().getElementAt(rowIndex);
                lhs.setInclude(((FRP_Includes)value).getIncludes());
                // Firing the row update repaints the rule cell after the LHS include value is
                // changed in place.
                fireTableRowsUpdated(rowIndex, rowIndex);
            }
        };
        _tableModel.setColumnInfo(columns);
        _tableModel.setModel(new DefaultListModel());

        JTableController controller = _objMgrPanel.getTableController();
        controller.setModel(_tableModel);
        controller.setColumnReorderingEnabled(false);
        controller.setVisibleColumnTogglingEnabled(false);
        controller.getSortAdapter().sortColumn(sortColumn.getName());

        JComboBox<Object> comboBox = new JComboBox<>();
        // Only include types 3 and 2 are offered in the editor; type 1 can be shown by the
        // renderer but not chosen here.
        comboBox.addItem(new FRP_Includes(3));
        comboBox.addItem(new FRP_Includes(2));
        comboBox.setRenderer(listRenderer);
        // Pressing a key on the closed combo opens its popup, so the rule can be changed from the
        // keyboard without a mouse click.
        comboBox.addKeyListener(
                new java.awt.event.KeyAdapter() {
                    @Override
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        Object src = evt.getSource();
                        if (src instanceof JComboBox) {
                            JComboBox combo = (JComboBox) src;
                            if (!combo.isPopupVisible()) {
                                combo.showPopup();
                            }
                        }
                    }
                });
        TableColumn column = _objMgrPanel.getTable().getColumnModel().getColumn(MBR_SEL_RULE_COL);
        column.setCellEditor(new DefaultCellEditor(comboBox));

        // save off the row heights needed for the combobox and the label
        FRP_Includes includes = new FRP_Includes(Formula.TYPE_REPORTING);
        // Renders a sample cell with each renderer to measure row heights, because the combo needs
        // a taller row than the label.
        java.awt.Component component = colRenderer.getTableCellRendererComponent(_objMgrPanel.getTable(),
                includes, false, false, 1, 1);
        _rowHeightForCombo = component.getPreferredSize().height;

        component = renderer.getTableCellRendererComponent(_objMgrPanel.getTable(),
                includes, false, false, 1, 1);
        _rowHeightForLabel = component.getPreferredSize().height;
        
        // check if the row needs to be updated for the initial formula type and read only state
        _objMgrPanel.getTable().setRowHeight((Formula.TYPE_REPORTING == _formulaType) && !isReadOnly() ? _rowHeightForCombo : _rowHeightForLabel );

        // set the menu controller for the add button
        _addButtonControlller = new FRP_MenuButtonController( this, (MenuButton) _objMgrPanel.getAddButton(),
                                                          OLAPUtilities.getDimensionType(_dimension), _formulaType );
        
        setName("formulaRangePane");
    }

    /**
     * Sets the text and icon of the label for the given member selection rule.
     */
    void updateRenderer( JLabel label, int includeType, DimensionType dimType) {
        String text = null;
        Icon icon = null;
        // Flat hierarchies always display as the member alone, whatever include value is stored;
        // an unknown include type leaves the label with no text and no icon.
        if ((null != dimType) && (FinancialEditingRules.isHierarchiesFlat(dimType))) {
            text = Resources.getPaneFormulaRangeIncludeTypeMemberTxt();
            icon = SASIcons.getIcon("SelectObject");
        } else {
            if (3 == includeType) {
                text = Resources.getPaneFormulaRangeIncludeTypeMemberTxt();
                icon = SASIcons.getIcon("SelectObject");
            } else if (1 == includeType) {
                text = Resources.getPaneFormulaRangeIncludeTypeLeavesTxt();
                icon = SASIcons.getIcon("SelectLeaves");
            } else if (2 == includeType) {
                text = Resources.getPaneFormulaRangeIncludeTypeMemberAndDescendantsTxt();
                icon =SASIcons.getIcon("SelectObjectAndDescendants");
            }
        }

        label.setText(text);
        label.setIcon(icon);
    }

    /**
     * This method overrides the Component.setEnabled method and also
     * enables or disables the object manager panel.
     */
    @Override
    public final void setEnabled(boolean newValue)
    {
        super.setEnabled(newValue);
        _objMgrPanel.setEnabled(newValue);
    }

    /**
     * Sets the read-only state.
     *
     * @param newValue The <code>false</code> sets this pane to read-write state; otherwise to read-only state.
     */
    @Override
    public void setReadOnly(boolean newValue)
    {
        super.setReadOnly(newValue);
        _objMgrPanel.setReadOnly(newValue);
    }

    //
    //  Accessors
    //
    public final DimensionInterface getDimension()
    {
        return _dimension;
    }

    /**
     * Implements {@link AbstractFormulaTargetPane}.
     */
    @Override
    protected void onInitialize(Formula target)
    {
        // The formula type from the target replaces the one given to the constructor, so the
        // renderer, row height and add button are switched to match it.
        _formulaType = target.getFormulaType();
        _addButtonControlller.setFormulaType( _formulaType );
        // check if the row height(s) and render(s) need to be updated if the formula type is reporting
        if ((!isReadOnly()) && (Formula.TYPE_REPORTING == _formulaType)) {
            _objMgrPanel.getTable().setDefaultRenderer(FRP_Includes.class, _includeTypeComboRenderer);
            _objMgrPanel.getTable().setRowHeight(_rowHeightForCombo);
        } else {
            _objMgrPanel.getTable().setDefaultRenderer(FRP_Includes.class, _includeTypeLabelRenderer );
            _objMgrPanel.getTable().setRowHeight(_rowHeightForLabel);
        }
        List scopes = target.getFormulaScopes();
        if (!scopes.isEmpty()) {
            DefaultListModel model = (DefaultListModel) _tableModel.getModel();
            // Scopes are appended to the existing model contents, so initializing twice would list
            // them twice.
            model.addAll(scopes);
        }
    }

    /**
     * Implements {@link AbstractFormulaTargetPane}.
     */
    @Override
    public void onUpdate(Formula target)
    {
        List scopes = (List) _tableModel.getModel();
        // The target's scopes are replaced rather than merged, so an empty table clears all
        // scopes.
        target.getFormulaScopes().clear();
        if (!scopes.isEmpty()) {
            // This creates a copy of the scopes for the declaration.
            scopes = FormulaUtils.cloneScopes(scopes);
            target.getFormulaScopes().addAll(scopes);
        }
    }

    /**
     * Adds member selection to the range definition.
     * The function creates and displays a Member Selector pane. If the pane, and hence the
     * dialog, is dismissed successfully then the selected members not yet in the table
     * are added to the range.
     * @param dimType The Dimension to add the range.
     */
    void addScope(DimensionType dimType)
    {
        FormulaMemberSelectorPane pane = new FormulaMemberSelectorPane(dimType, true, null, "LHS");
        pane.setHelpID("winscopespecs");
        String title = FormulaUtils.getDisplayNameOrCode(dimType);
        pane.setDialogTitle(Resources.getPaneFormulaRangeMemberSelectorWindowTitleFmtTxt(title));
        pane.setTabTitle(getDialogTitle());
        MessageSupportDialog dialog = new MessageSupportDialog(FormulaRangePane.this, pane);
        // Checks status of completion for the member selection pane.
        if (Util.showDialog(FormulaRangePane.this, dialog)) {
            MemberInterface[] members = pane.getSelectedMembers();
            DefaultListModel model = (DefaultListModel) _tableModel.getModel();
            int cnt = members.length;
            for(int i = 0; i < cnt; i++) {
                LHS lhs = new LHS(dimType,
                        MetadataEntityToCodeTransform.getInstance().transform(members[i]));
                // The default include follows the formula type; reporting formulas on flat
                // hierarchies are then forced to type 3, the member only.
                lhs.setIncludeByFormulaType(_formulaType);
                if (Formula.TYPE_REPORTING == _formulaType) {
                    if (FinancialEditingRules.isHierarchiesFlat(dimType)) {
                        lhs.setInclude(3);
                    }
                }

                // make sure there is not already an entry in the table
                LHS existingLHS = FormulaUtils.findScope(model, lhs, false);
                if (null == existingLHS ) {
                    model.add(lhs);
                }
            }
        }
    }

    /**
     * Removes the selected member selections from the range definition.
     */
    void removeScopes()
    {
        int[] selRows = _objMgrPanel.getTable().getSelectedRows();
        if ((null != selRows) && (selRows.length > 0)) {
            // Row objects are collected before removal because removing rows shifts the indexes in
            // selRows.
            List items = TableUtil.getRowObjects(selRows, _objMgrPanel.getTable());
            DefaultListModel dlm = (DefaultListModel)_tableModel.getModel();
            Iterator iterator = items.iterator();
            while(iterator.hasNext()) {
                dlm.remove(iterator.next());
            }

            // select the row at the position of the first removed row
            TableUtil.selectRow( selRows[0], _objMgrPanel.getTable());
        }
    }
}
