// Stand-in for the designer's wizard finish page: shows the summary ("FINISHINFO") of the tabs passed.
package com.ralnoro.workspace.visuals;

public class WizardFinishTab extends com.ralnoro.workspace.WsDescriptionWizardTab {
    private final javax.swing.JTextArea m_summary = new javax.swing.JTextArea(10, 40);
    public WizardFinishTab() { this(null); }
    public WizardFinishTab(String description) {
        super(description);
        m_summary.setEditable(false);
        setLayout(new java.awt.BorderLayout());
        add(new javax.swing.JScrollPane(m_summary), java.awt.BorderLayout.CENTER);
    }
    public boolean doDataExchange(boolean saveToModel) {
        com.ralnoro.workspace.WAWizardDialog w = (com.ralnoro.workspace.WAWizardDialog) getTopLevelAncestor();
        if (!saveToModel && w != null) m_summary.setText((String) w.getWizardData("FINISHINFO"));
        return true;
    }
    public String getSummaryText() { return m_summary.getText(); }
}
