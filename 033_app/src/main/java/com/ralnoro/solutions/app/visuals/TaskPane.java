/*
 * Shows a bold title above a vertical column of borderless, left-aligned buttons. setActions
 * rebuilds that column from an action list on every call. setViewStyle only affects buttons made
 * by later setActions calls, because the style is read while the buttons are built.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * A titled column of the actions that apply to the current selection. View style 1 shows icons
 * only, 2 icons and text.
 */
public class TaskPane extends JPanel {
    private final JLabel _title = new JLabel();
    private final JPanel _items = new JPanel();
    /**
     * Only the value 1 hides the action text; any other value keeps icons and text.
     */
    private int _viewStyle = 2;

    public TaskPane() {
        super(new BorderLayout());
        _title.setFont(_title.getFont().deriveFont(Font.BOLD));
        _title.setBorder(new EmptyBorder(4, 4, 4, 4));
        _items.setLayout(new BoxLayout(_items, BoxLayout.Y_AXIS));
        add(_title, BorderLayout.NORTH);
        add(_items, BorderLayout.CENTER);
    }

    public void setTitle(String title) {
        _title.setText(title);
    }

    public void setViewStyle(int style) {
        _viewStyle = style;
    }

    public void setActions(ActionList actions) {
        // Clears the old buttons first, so a call replaces the column rather than adding to it; a
        // null list leaves it empty.
        _items.removeAll();
        List items = actions == null ? null : actions.getActions();
        for (int i = 0; items != null && i < items.size(); i++) {
            Object item = items.get(i);
            // Nested action lists are not turned into buttons, a separator entry becomes an
            // 8-pixel vertical gap, and any other item is skipped.
            if (item instanceof Action && !(item instanceof ActionList)) {
                JButton button = new JButton((Action) item);
                button.setBorderPainted(false);
                button.setContentAreaFilled(false);
                button.setHorizontalAlignment(JButton.LEFT);
                if (_viewStyle == 1) {
                    button.setHideActionText(true);
                }
                _items.add(button);
            } else if (ActionList.SEPARATOR.equals(item)) {
                _items.add(Box.createVerticalStrut(8));
            }
        }
        // Swing does not lay out a shown container again after removeAll and add on its own, so
        // revalidate and repaint make the new buttons appear.
        revalidate();
        repaint();
    }
}
