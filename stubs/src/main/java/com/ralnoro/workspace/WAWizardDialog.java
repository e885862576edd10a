// Stand-in for the designer's wizard dialog: tabs stepped by a transition model over shared wizard data; a window is opened only where there is a display.
package com.ralnoro.workspace;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WAWizardDialog extends javax.swing.JPanel {
    private static final long serialVersionUID = 1L;
    private final Map<String, Object> m_data = new HashMap<String, Object>();
    private final Map<String, WsDescriptionWizardTab> m_tabs = new LinkedHashMap<String, WsDescriptionWizardTab>();
    private final Map<String, String> m_titles = new HashMap<String, String>();
    private final Deque<String> m_path = new ArrayDeque<String>();
    private final CardLayout m_cards = new CardLayout();
    private final javax.swing.JPanel m_body = new javax.swing.JPanel(m_cards);
    private final Component m_owner;
    private final boolean m_modal;
    private WATransitionWizardModel m_model;
    private String m_title, m_helpProduct, m_current, m_finalTab;
    private javax.swing.JDialog m_window;

    public WAWizardDialog(Component owner, boolean modal) {
        super(new java.awt.BorderLayout());
        m_owner = owner;
        m_modal = modal;
        add(m_body, java.awt.BorderLayout.CENTER);
    }

    /** The wizard that holds the component, else its window. */
    static Container ancestorOf(Component c) {
        for (Component p = c; p != null; p = p.getParent())
            if (p instanceof WAWizardDialog || p instanceof java.awt.Window) return (Container) p;
        return null;
    }

    public Object getWizardData(String key) { return m_data.get(key); }
    public void replaceWizardData(String key, Object value) { m_data.put(key, value); }
    public void removeWizardData(String key) { m_data.remove(key); }
    public void setWizardModel(WATransitionWizardModel model) { m_model = model; }
    public WATransitionWizardModel getWizardModel() { return m_model; }
    public void setTitle(String title) { m_title = title; if (m_window != null) m_window.setTitle(title); }
    public String getTitle() { return m_title; }
    public void setHelpProduct(String product) { m_helpProduct = product; }

    /** Adds a tab; the first added is shown first, the final one holds the summary. */
    public void addTab(String title, String id, WsDescriptionWizardTab tab, String image, Object icon, boolean isFinal) {
        m_tabs.put(id, tab);
        m_titles.put(id, title);
        if (isFinal) m_finalTab = id;
        m_body.add(tab, id);
    }

    public WsDescriptionWizardTab getTab(String id) { return m_tabs.get(id); }
    public String getCurrentTabId() { return m_current; }

    /** Exchanges data between the wizard's model and the wizard: before the first tab shows (false). */
    public boolean doDataExchange(boolean saveToModel) { return true; }

    /** Shows the first tab. */
    public void start() {
        doDataExchange(false);
        m_path.clear();
        enter(m_tabs.keySet().iterator().next());
    }

    private void enter(String id) {
        m_current = id;
        m_tabs.get(id).setHasBeenShown(true);
        if (m_model != null) m_model.visited(id, m_tabs.get(id));
        if (id.equals(m_finalTab)) runFinishInfo();
        try {
            m_tabs.get(id).doDataExchange(false);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        m_cards.show(m_body, id);
    }

    /** Next: the tab validates and keeps its data, the model names the tab that follows its event; false if the tab refused. */
    public boolean next() {
        WsDescriptionWizardTab tab = m_tabs.get(m_current);
        if (!tab.validateData()) return false;
        tab.onNext();
        String to = m_model == null ? null : m_model.getTransition(m_current, tab.getConditionState());
        if (to == null) return false;
        m_path.push(m_current);
        enter(to);
        return true;
    }

    public void back() {
        if (m_path.isEmpty()) return;
        m_tabs.get(m_current).onBack();
        enter(m_path.pop());
    }

    /** The finish summary of the tabs passed. */
    private void runFinishInfo() {
        StringBuilder info = new StringBuilder();
        for (java.util.Iterator<String> i = m_path.descendingIterator(); i.hasNext();) info.append(m_tabs.get(i.next()).createFinishString());
        replaceWizardData("FINISHINFO", info.toString());
    }

    /** Prepares the finish (summary of the tabs passed). */
    public void runFinish() { runFinishInfo(); }

    /** Finish: runs the wizard's finish; true when it closed. */
    public boolean finish() {
        runFinish();
        if (!onFinish()) return false;
        dispose();
        return true;
    }

    public boolean cancel() {
        if (!onCancel()) return false;
        dispose();
        return true;
    }

    protected boolean onFinish() { return true; }
    public boolean onCancel() { return true; }

    public void dispose() {
        for (WsDescriptionWizardTab t : m_tabs.values()) t.saveSettingsAndCleanUp();
        if (m_window != null) m_window.dispose();
        m_window = null;
    }

    /** Opens the wizard's window with Back, Next, Finish and Cancel (only where there is a display). */
    @SuppressWarnings("deprecation")
    public void show() {
        if (java.awt.GraphicsEnvironment.isHeadless() || m_window != null) {
            super.show();
            return;
        }
        java.awt.Window owner = m_owner == null ? null : (m_owner instanceof java.awt.Window ? (java.awt.Window) m_owner : javax.swing.SwingUtilities.getWindowAncestor(m_owner));
        m_window = new javax.swing.JDialog(owner, m_title, m_modal ? java.awt.Dialog.ModalityType.APPLICATION_MODAL : java.awt.Dialog.ModalityType.MODELESS);
        javax.swing.JPanel buttons = new javax.swing.JPanel();
        buttons.add(button("< Back", new Runnable() { public void run() { back(); } }));
        buttons.add(button("Next >", new Runnable() { public void run() { next(); } }));
        buttons.add(button("Finish", new Runnable() { public void run() { if (m_current.equals(m_finalTab)) finish(); } }));
        buttons.add(button("Cancel", new Runnable() { public void run() { cancel(); } }));
        m_window.getContentPane().add(this, java.awt.BorderLayout.CENTER);
        m_window.getContentPane().add(buttons, java.awt.BorderLayout.SOUTH);
        m_window.setSize(getSize().width > 0 ? getSize() : new java.awt.Dimension(500, 400));
        start();
        m_window.setVisible(true);
    }

    private static javax.swing.JButton button(String text, final Runnable r) {
        javax.swing.JButton b = new javax.swing.JButton(text);
        b.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(java.awt.event.ActionEvent e) { r.run(); } });
        return b;
    }
}
