/*
 * Adds an operand to a DefaultOperandsPane when the user picks a dimension type from its add
 * button, offering only types accepted by a scope filter.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MenuButton;

/**
 * Controller to handle default operands scope events.
 */
class DOP_MenuButtonController extends AddMenuButtonController {

    public DOP_MenuButtonController(DefaultOperandsPane operandsPane, MenuButton addButton, DimensionType dimType) {
        // The filter is built from the given dimension type.
        super(operandsPane, addButton, new FormulaScopeDimensionTypesFilter(dimType));
    }

    @Override
    protected void actionPerformed(DimensionType dimType) {
        // The cast holds because the constructor passes this pane as the parent.
        final DefaultOperandsPane dop = (DefaultOperandsPane) getParent();
        dop.addOperand(dimType);
    }
}
