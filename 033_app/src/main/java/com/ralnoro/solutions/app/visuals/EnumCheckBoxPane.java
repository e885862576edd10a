/*
 * Builds a one-column stack of buttons from an array of enumeration values, and maps between
 * buttons and values both by position and by key. Subclasses change the kind of button through
 * newButton, which the constructor calls once per value in array order.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.framework.commons.AbstractEnum;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * One check box for each value of an enumeration, labelled by the value's label; each box's
 * action command is the value's key.
 */
public class EnumCheckBoxPane extends JPanel {
    /**
     * Kept parallel to the children: child i is the button of _items[i], and getSelectedItems
     * relies on that.
     */
    private final AbstractEnum[] _items;

    public EnumCheckBoxPane(AbstractEnum[] items) {
        super(new GridLayout(0, 1));
        _items = items;
        // newButton runs from this constructor, so an override sees its own class's fields before
        // their initializers have run.
        for (int i = 0; i < items.length; i++) {
            add(newButton(items[i]));
        }
    }

    protected AbstractButton newButton(AbstractEnum item) {
        JCheckBox box = new JCheckBox(item.getLabel());
        box.setActionCommand(item.getKey());
        return box;
    }

    /** The box of the value with the given key; null if there is none. */
    public AbstractButton getButton(String key) {
        Component[] buttons = getComponents();
        for (int i = 0; i < buttons.length; i++) {
            // Every child must be an AbstractButton; with duplicate keys the first box wins, and a
            // null key matches nothing.
            if (((AbstractButton) buttons[i]).getActionCommand().equals(key)) {
                return (AbstractButton) buttons[i];
            }
        }
        return null;
    }

    /** The values whose boxes are checked, in the pane's order. */
    public AbstractEnum[] getSelectedItems() {
        List selected = new ArrayList();
        for (int i = 0; i < _items.length; i++) {
            // Any other component added to the pane would break this positional match with _items.
            AbstractButton button = (AbstractButton) getComponent(i);
            if (button.isSelected()) {
                selected.add(_items[i]);
            }
        }
        return (AbstractEnum[]) selected.toArray(new AbstractEnum[selected.size()]);
    }

    /** Told of every click on a box, with the box as the source. */
    public void addActionListener(ActionListener listener) {
        // Reaches only the boxes present now, all of which the constructor made.
        for (int i = 0; i < getComponentCount(); i++) {
            ((AbstractButton) getComponent(i)).addActionListener(listener);
        }
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getComponentCount(); i++) {
            getComponent(i).setEnabled(enabled);
        }
    }
}
