// Stand-in for the maker platform class com.ralnoro.workspace.WsUIUtilities (members the project calls only).
package com.ralnoro.workspace;

public class WsUIUtilities {
    public WsUIUtilities() { }
    /** A label for the component: the text's '&' marks the mnemonic. */
    public static javax.swing.JLabel createLabelForComponent(java.awt.Component component, java.lang.String text) {
        int amp = text == null ? -1 : text.indexOf('&');
        javax.swing.JLabel label = new javax.swing.JLabel(amp < 0 ? text : text.substring(0, amp) + text.substring(amp + 1));
        if (amp >= 0 && amp + 1 < text.length()) label.setDisplayedMnemonic(text.charAt(amp + 1));
        label.setLabelFor(component);
        return label;
    }
    /** A check box labelled by the bundle's "<key>.txt". */
    public static javax.swing.JCheckBox createCheckBox(WAdminResource bundle, String key, int flags) { return new javax.swing.JCheckBox(bundle.getString(key + ".txt")); }
    public static javax.swing.JRadioButton createRadioButton(WAdminResource bundle, String key, int flags) { return new javax.swing.JRadioButton(bundle.getString(key + ".txt")); }
    public static javax.swing.JCheckBox createCheckBox(javax.swing.Action action) { return new javax.swing.JCheckBox(action); }
    /** A button that opens the action's drop menu below it. */
    public static javax.swing.JButton createDropMenuButton(WsDropMenuAction action) { return new javax.swing.JButton(action); }
    /** A toolbar button showing the action's icon only (its name as the tooltip). */
    public static javax.swing.JButton createFlatToolButton(WsAbstractAction action) {
        javax.swing.JButton b = new javax.swing.JButton(action);
        if (action.getValue(javax.swing.Action.SMALL_ICON) != null) b.setText(null);
        b.setToolTipText((String) action.getValue(javax.swing.Action.NAME));
        b.setBorderPainted(false);
        return b;
    }
    public static javax.swing.JToolBar createToolBar() {
        javax.swing.JToolBar t = new javax.swing.JToolBar();
        t.setFloatable(false);
        return t;
    }
    /** Gives the menu's items without an icon the blank icon, so their texts line up. */
    public static void addSpaceIconToPopupMenu(javax.swing.JPopupMenu menu) {
        for (java.awt.Component c : menu.getComponents())
            if (c instanceof javax.swing.JMenuItem && ((javax.swing.JMenuItem) c).getIcon() == null) ((javax.swing.JMenuItem) c).setIcon(WsAbstractAction.BLANK_ACTION_ICON);
    }
    public static javax.swing.JMenu createMenu(javax.swing.Action action) { return new javax.swing.JMenu(action); }
    public static javax.swing.JMenuItem createMenuItem(javax.swing.Action action) { return new javax.swing.JMenuItem(action); }
    public static javax.swing.JButton createTextButton(javax.swing.Action action) { return new javax.swing.JButton(action); }
}
