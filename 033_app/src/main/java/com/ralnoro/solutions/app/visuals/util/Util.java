/*
 * Static helpers for the Swing screens: modal and option dialogs shown over the window that holds
 * a component, filtering of arrays and lists through FilterInterface, '&' mnemonic markers split
 * into text and key for actions, buttons and labels, and small layouts such as equal-width button
 * rows, wrapping text, titled separators and aligned grid columns. The window helpers feed the
 * dialog helpers: showDialog(Component, PanelInterface) finds the holding window with
 * getParentWindow, walks its owners to a Frame with getParentFrame and gives that frame to the new
 * dialog. No method keeps state between calls.
 */
package com.ralnoro.solutions.app.visuals.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;

import com.ralnoro.solutions.itms.slm.app.visuals.util.WDialog;
import com.ralnoro.swing.visuals.PanelInterface;

/**
 * Dialog helpers of the framework.
 */
public class Util {
    /**
     * Shows a modal dialog over parent and waits for it to close.
     * @return true unless the dialog was cancelled
     */
    public static boolean showDialog(Component parent, JDialog dialog) {
        // Packing first gives the dialog its real size, so centring over parent uses that size;
        // setVisible on a modal dialog returns only after it closes, which is why the result can
        // be read on the next line.
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
        // A dialog that is not a WDialog has no cancel state and always counts as accepted.
        return !(dialog instanceof WDialog) || !((WDialog) dialog).wasCancelled();
    }

    /** Shows the panel in a modal dialog with OK and Cancel over parent. */
    public static boolean showDialog(Component parent, PanelInterface panel) {
        // A parent that is not a Container gives no window, and getParentFrame(null) returns null,
        // so the dialog is then made without an owner frame.
        Window window = parent instanceof Container ? getParentWindow((Container) parent) : null;
        return showDialog(parent, new WDialog(getParentFrame(window), panel, true, null));
    }

    /** The elements of the list that the filter matches, in their order. */
    public static <T> List<T> filter(List<T> objects, FilterInterface filter) {
        // The list goes through its array form and the result is a new list, so the caller's list
        // is not changed.
        return filter(objects.toArray(), filter);
    }

    /** The objects that the filter matches, in their order. */
    public static List filter(Object[] objects, FilterInterface filter) {
        return filter(objects, new FilterInterface[] { filter });
    }

    /** The objects that every filter matches, in their order. */
    public static List filter(Object[] objects, FilterInterface[] filters) {
        // A null entry in filters matches everything and an empty filters array lets every object
        // through; once one filter rejects an object, match stays false and the && stops asking
        // the later filters.
        List matches = new ArrayList();
        for (Object object : objects) {
            boolean match = true;
            for (FilterInterface filter : filters) {
                match = match && (filter == null || filter.isMatch(object));
            }
            if (match) {
                matches.add(object);
            }
        }
        return matches;
    }

    /** The window that holds the container (the container itself when it is one). */
    public static Window getParentWindow(Container container) {
        if (container == null || container instanceof Window) {
            return (Window) container;
        }
        return SwingUtilities.getWindowAncestor(container);
    }

    /** The frame that owns the window (the window itself when it is one). */
    public static Frame getParentFrame(Window window) {
        // Climbs the owner chain: a dialog owned by a dialog owned by a frame gives that frame,
        // and a chain that ends without a Frame gives null.
        while (window != null && !(window instanceof Frame)) {
            window = window.getOwner();
        }
        return (Frame) window;
    }

    /** An error message that is a component (a wrapping label) or a text. */
    public static void showErrorDialog(Component parent, Object message, String title) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
    }

    public static void showErrorDialog(Component parent, String message, String title) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
    }

    /** An error message (a text, or an array of lines) with the given buttons. */
    public static void showErrorDialog(Component parent, Object message, String title, Object[] options) {
        // The first option is the initial choice, and there is none when options is null or empty;
        // with null options JOptionPane shows its standard OK button for DEFAULT_OPTION.
        JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options,
                options == null || options.length == 0 ? null : options[0]);
    }

    public static void showWarningDialog(Component parent, String message, String title) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
    }

    /** The message with the exception's own message under it. */
    public static void showException(Component parent, Throwable t, String title, String message) {
        // The two-element array is shown as two lines; String.valueOf turns an exception without a
        // message into the text "null" instead of an empty line.
        showErrorDialog(parent, new Object[] { message, String.valueOf(t.getMessage()) }, title, null);
    }

    /** The text without its mnemonic marker: an '&' before the mnemonic letter ("&&" is an '&'). */
    private static String mnemonicText(String label) {
        // Each '&' is dropped and the character after it kept: "&File" becomes "File" and "Save &&
        // Exit" becomes "Save & Exit"; a lone '&' at the very end stays, since the pattern needs a
        // following character.
        return label == null ? null : label.replaceAll("&(.)", "$1");
    }

    /** The mnemonic letter of the text (after an '&'); 0 when it has none. */
    private static int mnemonic(String label) {
        // Each "&&" is first blanked to two spaces, which keeps the length and so the indices, so
        // an escaped '&' is not taken as the marker: in "A && &B" the first '&' left is the one
        // before 'B'.
        int index = label == null ? -1 : label.replace("&&", "  ").indexOf('&');
        // A marker at the end has no letter after it and gives 0; the letter is upper-cased, as
        // letter key codes are, so "&file" gives the code of 'F'.
        return index < 0 || index + 1 >= label.length() ? 0 : Character.toUpperCase(label.charAt(index + 1));
    }

    /** The action's name is the label, its mnemonic the letter after an '&' in it. */
    public static void configureMnemonicForAction(Action action, String label) {
        action.putValue(Action.NAME, mnemonicText(label));
        // Without a marker the action's mnemonic key is left as it was, not cleared; the same
        // holds for the button and label methods below.
        if (mnemonic(label) != 0) {
            action.putValue(Action.MNEMONIC_KEY, Integer.valueOf(mnemonic(label)));
        }
    }

    public static void configureMnemonicForButton(AbstractButton button, String label) {
        button.setText(mnemonicText(label));
        if (mnemonic(label) != 0) {
            button.setMnemonic(mnemonic(label));
        }
    }

    public static void configureMnemonicForLabel(JLabel jlabel, String label) {
        jlabel.setText(mnemonicText(label));
        if (mnemonic(label) != 0) {
            jlabel.setDisplayedMnemonic(mnemonic(label));
        }
    }

    /** The buttons as one group: selecting one deselects the others. */
    public static ButtonGroup createButtonGroup(AbstractButton... buttons) {
        ButtonGroup group = new ButtonGroup();
        for (AbstractButton button : buttons) {
            group.add(button);
        }
        return group;
    }

    public static JPanel createHorizontalButtonPanel(AbstractButton[] buttons) {
        return createHorizontalButtonPanel(buttons, FlowLayout.RIGHT);
    }

    /** The buttons in a row, all as wide as the widest, aligned as the FlowLayout alignment says. */
    public static JPanel createHorizontalButtonPanel(AbstractButton[] buttons, int alignment) {
        // A one-row GridLayout gives every cell the width of the widest button, 5 pixels apart;
        // wrapping it in a FlowLayout keeps the row at that preferred size instead of stretching
        // it across the panel.
        JPanel row = new JPanel(new GridLayout(1, buttons.length, 5, 0));
        for (AbstractButton button : buttons) {
            row.add(button);
        }
        JPanel panel = new JPanel(new FlowLayout(alignment, 0, 0));
        panel.add(row);
        return panel;
    }

    /** The buttons in a column, all as wide as the widest, at the top. */
    public static JPanel createVerticalButtonPanel(AbstractButton[] buttons) {
        // A one-column GridLayout makes all buttons as wide as the widest, 5 pixels apart; the
        // NORTH slot keeps them at their preferred height at the top however tall the panel grows.
        JPanel column = new JPanel(new GridLayout(buttons.length, 1, 0, 5));
        for (AbstractButton button : buttons) {
            column.add(button);
        }
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(column, BorderLayout.NORTH);
        return panel;
    }

    /** A read-only text that wraps at words, about the number of columns wide (-1: as wide as its lines). */
    public static JComponent createMultiLineLabel(String text, int columns) {
        JTextArea area = new JTextArea(text);
        // The text area is made non-editable, unfocusable, transparent, borderless and given the
        // label font, so it looks like a JLabel and is skipped by focus traversal while still able
        // to wrap.
        area.setEditable(false);
        area.setFocusable(false);
        area.setOpaque(false);
        area.setBorder(null);
        area.setFont(UIManager.getFont("Label.font"));
        if (columns > 0) {
            // The column count is capped at the text length so a short text does not reserve a
            // wide area: "Done" with 40 columns gets 4; null text gets 0, which leaves the width
            // to the contents.
            area.setColumns(Math.min(columns, text == null ? 0 : text.length()));
            area.setLineWrap(true);
            area.setWrapStyleWord(true);
        }
        return area;
    }

    /**
     * Gives the wrapping text its height for its width at once, so that a dialog sized from it
     * (Java bug 4545951: a wrapping text area's first preferred height is one line) shows every line.
     */
    public static void workaroundForJavaBugID_4545951(JComponent component) {
        // Giving the component its preferred width and a very tall height lets it lay out its
        // wrapped lines at that width, after which getPreferredSize reports the height they need,
        // and that height is then fixed.
        Dimension size = component.getPreferredSize();
        component.setSize(size.width, Short.MAX_VALUE);
        component.setPreferredSize(new Dimension(size.width, component.getPreferredSize().height));
    }

    /** The title of a window that shows an object it cannot change. */
    public static String formatReadOnlyTitle(String title) {
        return title + " (Read-Only)";
    }

    /** The descendants of the container that are of the type, in depth-first order. */
    public static Component[] getDescendants(Container container, Class type) {
        List found = new ArrayList();
        addDescendants(container, type, found);
        // The container itself is never included, even when it is of the type.
        return (Component[]) found.toArray(new Component[found.size()]);
    }

    /** The first descendant of the container that is of the type, depth first; null when none is. */
    public static Component getDescendant(Container container, Class type) {
        Component[] found = getDescendants(container, type);
        // All matches are gathered before the first is taken, so the whole tree is walked even
        // when an early child matches.
        return found.length == 0 ? null : found[0];
    }

    private static void addDescendants(Container container, Class type, List found) {
        for (Component child : container.getComponents()) {
            // isInstance also counts subclasses, and the search still goes below a match, so
            // matches nested in matches are all found, parent before child.
            if (type.isInstance(child)) {
                found.add(child);
            }
            if (child instanceof Container) {
                addDescendants((Container) child, type, found);
            }
        }
    }

    /** The titled line around a group of fields. */
    public static Border getGroupBoxBorder(String title) {
        // The empty border inside the titled one keeps the fields 5 pixels from the line at the
        // sides and bottom and 2 pixels below the title.
        return BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(title),
                BorderFactory.createEmptyBorder(2, 5, 5, 5));
    }

    /** The frame that holds the component. */
    public static Frame getParentFrame(Component component) {
        // A component that is in no window yet has no ancestor, and the result is then null.
        return getParentFrame(component instanceof Window ? (Window) component : SwingUtilities.getWindowAncestor(component));
    }

    /** A title, with its icon when given, followed by a line across the rest of the row. */
    public static JComponent getTitledSeparator(String title, Icon icon) {
        // The label keeps its own width at WEST and the separator in CENTER takes the rest of the
        // row, 5 pixels after the label.
        JPanel panel = new JPanel(new BorderLayout(5, 0));
        panel.add(new JLabel(title, icon, JLabel.LEADING), BorderLayout.WEST);
        JPanel line = new JPanel(new BorderLayout());
        line.add(new JSeparator(), BorderLayout.CENTER);
        panel.add(line, BorderLayout.CENTER);
        return panel;
    }

    /**
     * Lines up the columns of the containers' grids: each container's layout gets the widest first
     * column of them all (its first component's width).
     */
    public static void interlockColumns(Container[] containers) {
        // Two passes: the first finds each container's first component, going one level down when
        // that component is itself a container with children, and takes the widest preferred
        // width; the second gives every one of them that width. With first columns 80 and 120
        // pixels wide both become 120, so the second columns start at the same x; empty containers
        // are skipped.
        int width = 0;
        List firsts = new ArrayList();
        for (Container container : containers) {
            Component first = container.getComponentCount() == 0 ? null : container.getComponent(0);
            if (first instanceof Container && ((Container) first).getComponentCount() > 0) {
                first = ((Container) first).getComponent(0);
            }
            if (first != null) {
                firsts.add(first);
                width = Math.max(width, first.getPreferredSize().width);
            }
        }
        for (Object first : firsts) {
            Component component = (Component) first;
            // Only the width changes; the height is kept. A set preferred size stays fixed, so
            // later text changes no longer widen these components.
            component.setPreferredSize(new Dimension(width, component.getPreferredSize().height));
        }
    }

    /** F1 anywhere in the window runs the help action. */
    public static void linkHelpToF1(RootPaneContainer window, Action helpAction) {
        JComponent root = window.getRootPane();
        // WHEN_IN_FOCUSED_WINDOW fires the binding whichever component of the window has focus;
        // the "help" key ties the input map entry to the action map entry, so both maps must use
        // the same key.
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F1"), "help");
        root.getActionMap().put("help", helpAction);
    }

    public static void showMessageDialog(Component parent, String message, String title) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    /** Asks a yes or no question; the answer is JOptionPane's YES_OPTION, NO_OPTION or CLOSED_OPTION. */
    public static int showYesNoDialog(Component parent, Object message, String title) {
        return showYesNoDialog(parent, message, title, JOptionPane.QUESTION_MESSAGE);
    }

    public static int showYesNoDialog(Component parent, Object message, String title, int messageType) {
        return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION, messageType);
    }

    public static List toList(Collection objects) {
        // A new list, so changes to it do not reach the collection.
        return new ArrayList(objects);
    }

    /** A list model (a list too) over a copy of the objects. */
    public static ListModel toListModel(List objects) {
        return new DefaultListModel(objects);
    }
}
