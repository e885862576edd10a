/*
 * A JLabel that looks like a text field. setEditable switches its background between the look and
 * feel's active and inactive text field colours, and switches whether it can take focus.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * A label drawn like a text field (its border and background), with an icon beside its text;
 * when not editable it shows the read-only background.
 */
public class TFLabel extends JLabel
{
    private boolean _editable = true;

    public TFLabel()
    {
        setOpaque(true);
        // The empty border adds 2 pixels inside the text field border on the left and right.
        setBorder(BorderFactory.createCompoundBorder(UIManager.getBorder("TextField.border"),
            BorderFactory.createEmptyBorder(0, 2, 0, 2)));
        setEditable(true);
    }

    public boolean isEditable()
    {
        return _editable;
    }

    public void setEditable(boolean editable)
    {
        _editable = editable;
        setBackground(UIManager.getColor(editable ? "TextField.background" : "TextField.inactiveBackground"));
        // When not editable, the label takes no keyboard focus.
        setFocusable(editable);
    }
}
