package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.framework.commons.actions.DefaultAction;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.UIConstants;
import com.ralnoro.solutions.app.visuals.util.DefaultTableCellRenderer;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.DimensionsIconMap;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MenuButton;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.ObjectManagerPanel;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.Action;
import javax.swing.JTable;

import org.apache.log4j.Logger;

/**
 * Manages state and add menu items on Scope or Operands panes.
 * Subclasses must implement the handler abstract method that handles the selection action.
 */
abstract class AddMenuButtonController {

    /**
     * Maximum number of dimension types offered as menu items; above this a selection dialog is used.
     */
    public static final int DIMENSION_TYPE_DROPDOWN_COUNT = 30;
    private DefaultPanel _parent;
    private FilterInterface _filter;
    private MenuButton _addButton;

    /**
     * Create a new scope menu button controller
     * @param parent the parent panel, will display a warning if the action is invoked on a dimension type with no members
     * @param addButton the menu button to control
     * @param dimTypeFilter the dimension type filter
     */
    public AddMenuButtonController(DefaultPanel parent, MenuButton addButton, FilterInterface dimTypeFilter) {
        // Menu items are built during construction, so the fields must be assigned before
        // updateMenuItems runs.
        this._parent = parent;
        this._addButton = addButton;
        this._filter = dimTypeFilter;
        updateMenuItems();
    }

    /**
     * Gets the filter used in the menu button
     * @return the filter
     */
    public FilterInterface getFilter() {
        return _filter;
    }

    /**
     * Method called for processing action.  Checks for valid dimension type and then calls {@link #actionPerformed(com.ralnoro.solutions.odcs.client.olap.DimensionType)}.
     * @param action the action that was selected
     * @param dimType the dimension type represented by the action
     */
    void actionPerformed(Action action, DimensionType dimType) {
        // validate this dimension type has members
        boolean hasMembers = false;
        // A dimension type is accepted when at least one of its dimensions has a member. A
        // metadata error is logged and treated as having no members, so the user sees the warning.
        try {
            DimensionInterface[] dimensions = dimType.getDimensions();
            if (dimensions != null && dimensions.length > 0) {
                for (int i = 0, cnt = dimensions.length; i < cnt; i++) {
                    MemberInterface[] members = dimensions[i].getMembers();
                    if (members != null && members.length > 0) {
                        hasMembers = true;
                        break;
                    }
                }
            }
        } catch (OLAPException ex) {
            Logger.getLogger(getClass()).warn("An error occurred retrieving metadata.", ex);
        }
        if (!hasMembers) {
            Util.showWarningDialog(_parent, Resources.getPaneFormulaScopeMsgNoDimensionsOrMembersFmtTxt(dimType.getName()), null);
            return;
        }

        actionPerformed(dimType);

    }

    /**
     * Update the menu items.  There are 3 menu styles:
     * <p>
     * <ul>
     * <li>No dimension types added</li>
     * <li>A number of dimension types less than or equal to {@link #DIMENSION_TYPE_DROPDOWN_COUNT}</li>
     * <li>A number of dimension types greater than {@link #DIMENSION_TYPE_DROPDOWN_COUNT}</li>
     * </ul>
     *
     */
    public void updateMenuItems() {
        try {
            // Visible types are filtered, then sorted by their display name, or by code when there
            // is no name, using the default SAS comparator.
            List<DimensionType> dimTypes = DimensionsMode.getInstance().getDataView().getVisibleDimensionTypes();
            dimTypes = Util.filter(dimTypes, _filter);

            // sort on the menu display name
            Comparator comparator = SolutionsCommonsUtils.getDefaultSASComparator();
            // The anonymous comparator uses the local variable comparator, so that local must stay
            // effectively final.
            Collections.sort(dimTypes, new Comparator<DimensionType>() {
				public int compare(DimensionType o1, DimensionType o2) {
					String s1 = FormulaUtils.getDisplayNameOrCode(o1);
					String s2 = FormulaUtils.getDisplayNameOrCode(o2);
					return comparator.compare(s1, s2);
				}
            });

            /* if the dimension types list is empty, there are no items
             * available to be added.
             */
            if (dimTypes.isEmpty()) {
                // no dimension types at all
                return;
            } else if (dimTypes.size() > DIMENSION_TYPE_DROPDOWN_COUNT) {
                // display the object manager

                final List<DimensionType> listOfTypes = new ArrayList<DimensionType>(dimTypes);

                DefaultAction dialogAction = new DefaultAction() {

                    public void actionPerformed(java.awt.event.ActionEvent event) {
                        ObjectManagerPanel omp = new ObjectManagerPanel(2);
                        omp.setDialogTitle(Resources.getColumnDimensionTypeLabelTxt());
                        JTable table = omp.getTable();
                        table.setShowGrid(false);
                        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer(
                                new DimensionsIconMap(),
                                MetadataEntityToCodeTransform.getInstance());
                        table.setDefaultRenderer(MetadataEntityInterface.class, renderer);
                        omp.setColumns(MetadataColumns.getDefaultDimensionTypeColumns());
                        omp.setObjects(listOfTypes);
                        omp.setPreferredSize(UIConstants.getPreferredPropertyDialogSize());
                        // The dialog is treated as a confirm or cancel choice; only a confirmed
                        // selection is handled, and the selected object is expected to be a
                        // DimensionType.
                        if (Util.showDialog(null, omp)) {
                            AddMenuButtonController.this.actionPerformed(this, (DimensionType) omp.getSelectedObject());
                        }
                    }
                };

                _addButton.setAction(dialogAction);
                _addButton.setText(Resources.getAddTip());
            } else {

                List<DefaultAction> items = new ArrayList<DefaultAction>(dimTypes.size());
                for (DimensionType dimType : dimTypes) {

                    // Each action carries its dimension type in its own value map under the class
                    // name, and the handler reads it back from there.
                    DefaultAction action = new DefaultAction() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            DimensionType dt = (DimensionType) getValue(DimensionType.class.getName());
                            AddMenuButtonController.this.actionPerformed(this, dt);
                        }
                    };
                    String label = FormulaUtils.getDisplayNameOrCode(dimType);
                    // The formatted label is used both for the mnemonic and as the action command.
                    String actionCommand = formatActionCommand(label);
                    Util.configureMnemonicForAction(action, actionCommand);
                    action.putValue(DimensionType.class.getName(), dimType);
                    action.putValue(Action.ACTION_COMMAND_KEY, actionCommand);
                    items.add(action);
                }

                _addButton.setActions(items);
            }
        } catch (OLAPException ex) {
            // If the types cannot be read, the parent pane becomes read-only so nothing can be
            // added.
            _parent.setReadOnly(true);
            Logger.getLogger(getClass()).warn("Unable to get visible dimension types list.", ex);
        }
    }

    /**
     * Subclasses can override this to change the menu item label.
     */
    protected String formatActionCommand(String dimTypeLabel) {
        return Resources.getPaneFormulaDefaultOperandsAddItemActionLabelFmtTxt(dimTypeLabel);
    }

    public DefaultPanel getParent() {
        return _parent;
    }

    /**
     * Handles a specific action taken based on the specified dimension type.
     * @param dimType the dimension type
     */
    protected abstract void actionPerformed(DimensionType dimType);
}
