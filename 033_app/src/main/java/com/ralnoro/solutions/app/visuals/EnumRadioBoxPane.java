/*
 * Swaps the check boxes for radio buttons that share one ButtonGroup, and reads and sets the
 * single selection as a value.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.framework.commons.AbstractEnum;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * One radio button for each value of an enumeration, of which one is selected.
 */
public class EnumRadioBoxPane extends EnumCheckBoxPane {
    private ButtonGroup _group;

    public EnumRadioBoxPane(AbstractEnum[] items) {
        super(items);
    }

    protected AbstractButton newButton(AbstractEnum item) {
        // Made here rather than in the field declaration because the superclass constructor calls
        // newButton before this class's initializers run; an initializer would then replace the
        // group that holds the buttons.
        if (_group == null) {
            _group = new ButtonGroup();
        }
        JRadioButton button = new JRadioButton(item.getLabel());
        button.setActionCommand(item.getKey());
        _group.add(button);
        return button;
    }

    /** The selected value; null if none is. */
    public Object getSelectedItem() {
        AbstractEnum[] selected = getSelectedItems();
        return selected.length > 0 ? selected[0] : null;
    }

    public void setSelectedItem(Object item) {
        AbstractButton button = item != null ? getButton(((AbstractEnum) item).getKey()) : null;
        if (button != null) {
            button.setSelected(true);
        } else {
            // A null value, or a key with no button, clears the selection.
            _group.clearSelection();
        }
    }
}
