// Stand-in for the designer's wizard dialog: tabs stepped by a transition model (which holds the tab shown and the way there) over shared wizard data; a window is opened only where there is a display.
package com.ralnoro.workspace;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WAWizardDialog extends javax.swing.JPanel {
    private static final long serialVersionUID = 1L;
    private final Map<String, Object> m_data = new HashMap<String, Object>();
    private final Map<String, WsDescriptionWizardTab> m_tabs = new LinkedHashMap<String, WsDescriptionWizardTab>();
    private final Map<String, String> m_titles = new HashMap<String, String>();
    private final CardLayout m_cards = new CardLayout();
    private final javax.swing.JPanel m_body = new javax.swing.JPanel(m_cards);
    private final Component m_owner;
    private final boolean m_modal;
    private WATransitionWizardModel m_model = new WATransitionWizardModel();
    private String m_title, m_helpProduct, m_finalTab;
    /** Shows a tab that the model has made current. */
    protected final cWizardPanel m_pnlWizard = new cWizardPanel();
    public class cWizardPanel {
        public void showPanel(WizardTabInfo info) { enter(info.getTabName()); }
    }
    private javax.swing.JDialog m_window;

    public WAWizardDialog(Component owner, boolean modal) {
        super(new java.awt.BorderLayout());
        m_owner = owner;
        m_modal = modal;
        add(m_body, java.awt.BorderLayout.CENTER);
    }
    public WAWizardDialog(Component owner, String title, boolean modal) {
        this(owner, modal);
        m_title = title;
    }
    public WAWizardDialog(java.awt.Frame owner, String title, boolean modal, com.ralnoro.metadata.remote.MdObjectStore store) {
        this(owner, modal);
        m_title = title;
    }
    public WAWizardDialog(java.awt.Frame owner, String title, boolean modal, com.ralnoro.metadata.remote.MdObjectStore store, boolean resizable) {
        this(owner, title, modal, store);
    }

    /** The wizard or standard dialog that holds the component, else its window. */
    static Container ancestorOf(Component c) {
        for (Component p = c; p != null; p = p.getParent())
            if (p instanceof WAWizardDialog || p instanceof WAStandardDialog || p instanceof java.awt.Window) return (Container) p;
        return null;
    }

    public Object getWizardData(String key) { return m_data.get(key); }
    public void replaceWizardData(String key, Object value) { m_data.put(key, value); }
    public void addWizardData(String key, Object value) { m_data.put(key, value); }
    public void removeWizardData(String key) { m_data.remove(key); }
    /** The model gets the tabs added so far. */
    public void setWizardModel(WATransitionWizardModel model) {
        m_model = model;
        for (Map.Entry<String, WsDescriptionWizardTab> t : m_tabs.entrySet()) if (model.findPanel(t.getKey()) == null) model.addPanel(new WizardTabInfo(t.getKey(), t.getValue()));
    }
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
        m_model.addPanel(new WizardTabInfo(id, tab));
    }

    public WsDescriptionWizardTab getTab(String id) { return m_tabs.get(id); }
    public String getCurrentTabId() { return m_model.getCurrent() == null ? null : m_model.getCurrent().getTabName(); }

    /** Exchanges data between the wizard's model and the wizard: before the first tab shows (false). */
    public boolean doDataExchange(boolean saveToModel) { return true; }

    /** Shows the first tab. */
    public void start() {
        doDataExchange(false);
        m_model.m_PanelPath.clear();
        enter(m_tabs.keySet().iterator().next());
    }

    private void enter(String id) {
        m_model.m_CurrPanel = m_model.findPanel(id);
        if (id.equals(m_finalTab)) runFinishInfo();
        try {
            m_tabs.get(id).doDataExchange(false);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        // shown from now on (a tab's first exchange finds it not shown yet)
        m_tabs.get(id).setHasBeenShown(true);
        m_cards.show(m_body, id);
    }

    /** Next: the tab validates and keeps its data, the model names the tab that follows its event; false if the tab refused. */
    public boolean next() {
        String current = getCurrentTabId();
        WsDescriptionWizardTab tab = m_tabs.get(current);
        if (!tab.validateData()) return false;
        tab.onNext();
        String to = m_model.getTransition(current, tab.getConditionState());
        if (to == null) return false;
        m_model.m_PanelPath.push(m_model.m_CurrPanel);
        enter(to);
        return true;
    }

    public void back() {
        if (m_model.m_PanelPath.isEmpty()) return;
        m_tabs.get(getCurrentTabId()).onBack();
        enter(((WATransitionWizardModel.cWizardPanelInfo) m_model.m_PanelPath.pop()).getInfo().getTabName());
    }

    /** The finish summary of the tabs passed. */
    private void runFinishInfo() {
        StringBuilder info = new StringBuilder();
        for (Object p : m_model.m_PanelPath) info.append(((WATransitionWizardModel.cWizardPanelInfo) p).getInfo().getTab().createFinishString());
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
    protected boolean onCancel() { return true; }
    /** Enables Back, Next and Finish for the tab shown (the window's buttons act on the tab shown). */
    public void updateNavigationButtons() { }
    /** Cleans up after the finish: the tabs save their settings; false if one cannot. */
    public boolean doCleanup() {
        for (WsDescriptionWizardTab t : m_tabs.values()) t.saveSettingsAndCleanUp();
        return true;
    }

    /** Closes the wizard: the tabs that were shown (and so made their controls) save their settings. */
    public void dispose() {
        for (WsDescriptionWizardTab t : m_tabs.values()) if (t.hasBeenShown()) t.saveSettingsAndCleanUp();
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
        buttons.add(button("Finish", new Runnable() { public void run() { if (m_finalTab.equals(getCurrentTabId())) finish(); } }));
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
