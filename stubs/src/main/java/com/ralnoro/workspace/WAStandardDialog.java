// Stand-in for the designer's standard OK/Cancel dialog: a panel with a main panel; data goes in when shown and out on OK; a window is opened only where there is a display.
package com.ralnoro.workspace;

public class WAStandardDialog extends javax.swing.JPanel {
    private static final long serialVersionUID = 1L;
    /** getReturnValue after OK. */
    public static final int OK = 1;
    private final java.awt.Component m_owner;
    private final boolean m_modal;
    private String m_title, m_helpProduct, m_helpTopic;
    private java.awt.Component m_main;
    private boolean m_initialized, m_changed, m_resizable = true;
    private int m_returnValue;
    private javax.swing.JDialog m_window;

    public WAStandardDialog(java.awt.Component owner, String title, boolean modal) {
        super(new java.awt.BorderLayout());
        m_owner = owner;
        m_title = title;
        m_modal = modal;
    }
    /** A dialog around a ready panel. */
    public WAStandardDialog(java.awt.Component owner, String title, boolean modal, java.awt.Component mainPanel) {
        this(owner, title, modal);
        m_main = mainPanel;
    }
    /** Creates the widgets (once, before the dialog is first shown). */
    protected void initialize() { }
    /** Lays the main panel out in the dialog. */
    protected void layoutWidgets() {
        removeAll();
        if (m_main != null) add(m_main, java.awt.BorderLayout.CENTER);
    }
    public void setMainPanel(java.awt.Component panel) { m_main = panel; }
    public java.awt.Component getMainPanel() { return m_main; }
    /** Shows the data (false) or keeps it (true); the main panel's exchange if it has one. */
    public boolean doDataExchange(boolean saveToModel) {
        try {
            if (m_main instanceof WAPropertyTab && saveToModel) ((WAPropertyTab) m_main).moveDataToStore();
            if (m_main instanceof WsDescriptionWizardTab) return ((WsDescriptionWizardTab) m_main).doDataExchange(saveToModel);
            return true;
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }
    public boolean validateData() { return !(m_main instanceof WAPropertyTab) || ((WAPropertyTab) m_main).validateData(); }
    /** Whether the dialog may close: its main panel's say, if it is a property tab. */
    public boolean canClose() { return !(m_main instanceof WAPropertyTab) || ((WAPropertyTab) m_main).canClose(); }
    /** Builds the dialog and shows the data: what show does before the window opens. */
    public void open() {
        if (!m_initialized) {
            initialize();
            layoutWidgets();
            m_initialized = true;
        }
        m_returnValue = 0;
        doDataExchange(false);
    }
    /** OK: the data is validated and kept, and the dialog closes with OK; false if refused. */
    public boolean ok() {
        if (!validateData() || !doDataExchange(true)) return false;
        m_returnValue = OK;
        close();
        return true;
    }
    public void cancel() {
        if (!canClose()) return;
        m_returnValue = 0;
        close();
    }
    private void close() {
        if (m_window != null) m_window.setVisible(false);
    }
    public int getReturnValue() { return m_returnValue; }
    public void setDataChanged(boolean changed) { m_changed = changed; }
    public boolean hasDataChanged() { return m_changed; }
    public void setHelpProduct(String product) { m_helpProduct = product; }
    public void setHelpTopic(String topic) { m_helpTopic = topic; }
    public void setResizable(boolean resizable) { m_resizable = resizable; }
    public void setTitle(String title) { m_title = title; }
    public String getTitle() { return m_title; }

    /** Opens the dialog's window with OK and Cancel (only where there is a display; modal dialogs return when closed). */
    @SuppressWarnings("deprecation")
    public void show() {
        open();
        if (java.awt.GraphicsEnvironment.isHeadless()) return;
        java.awt.Window owner = m_owner == null ? null : (m_owner instanceof java.awt.Window ? (java.awt.Window) m_owner : javax.swing.SwingUtilities.getWindowAncestor(m_owner));
        m_window = new javax.swing.JDialog(owner, m_title, m_modal ? java.awt.Dialog.ModalityType.APPLICATION_MODAL : java.awt.Dialog.ModalityType.MODELESS);
        javax.swing.JPanel buttons = new javax.swing.JPanel();
        javax.swing.JButton ok = new javax.swing.JButton("OK");
        ok.addActionListener(e -> ok());
        javax.swing.JButton cancel = new javax.swing.JButton("Cancel");
        cancel.addActionListener(e -> cancel());
        buttons.add(ok);
        buttons.add(cancel);
        m_window.getContentPane().add(this, java.awt.BorderLayout.CENTER);
        m_window.getContentPane().add(buttons, java.awt.BorderLayout.SOUTH);
        m_window.setResizable(m_resizable);
        m_window.pack();
        m_window.setVisible(true);
    }
    public void dispose() {
        if (m_window != null) m_window.dispose();
        m_window = null;
    }
}
