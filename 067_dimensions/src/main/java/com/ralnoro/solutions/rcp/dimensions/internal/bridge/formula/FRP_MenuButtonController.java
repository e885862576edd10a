/*
 * Drives an add menu button on a formula range pane. Its items are dimension types accepted by a
 * filter tied to the formula type, and choosing one adds a scope for that type to the parent pane.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MenuButton;

class FRP_MenuButtonController extends AddMenuButtonController
{

    public FRP_MenuButtonController(FormulaRangePane rangePane, MenuButton addButton, DimensionType dimType, int formulaType)
    {
        super(rangePane, addButton, new FRP_DimensionTypeFilter(dimType, formulaType));
    }
    
    protected void actionPerformed(DimensionType dimType)
    {
        ((FormulaRangePane)getParent()).addScope(dimType);
    }   
    
    /**
     * Changes the type inside the shared filter and then refreshes the menu items. This lets the
     * source-type exclusion for driver formulas apply right away.
     */
    public void setFormulaType(int newValue)
    {
        ((FRP_DimensionTypeFilter)getFilter()).setFormulaType(newValue);
        updateMenuItems();
    }
    
    protected String formatActionCommand(String dimTypeLabel)
    {
        return Resources.getPaneFormulaRangeAddItemActionLabelFmtTxt(dimTypeLabel);
    }
}
