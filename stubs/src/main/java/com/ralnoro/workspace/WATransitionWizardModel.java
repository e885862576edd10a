// Stand-in for the designer's wizard transition model: the wizard's tabs, the one shown and the way there, and which tab follows a tab on an event ("NEXT", ...).
package com.ralnoro.workspace;

public class WATransitionWizardModel {
    private final java.util.Map<String, String> m_transitions = new java.util.HashMap<String, String>();
    /** The tabs (cWizardPanelInfo) in the order added. */
    protected java.util.List m_aoPanels = new java.util.ArrayList();
    /** The tab shown. */
    protected cWizardPanelInfo m_CurrPanel;
    /** The tabs passed to reach the one shown (Back returns to the top one). */
    protected java.util.Stack m_PanelPath = new java.util.Stack();

    /** A tab of the wizard. */
    public static class cWizardPanelInfo {
        private final WizardTabInfo m_info;
        public cWizardPanelInfo(WizardTabInfo info) { m_info = info; }
        public WizardTabInfo getInfo() { return m_info; }
    }

    public WATransitionWizardModel() { }
    /** Rows of {from tab, event, to tab}. */
    public void addTransitions(String[][] transitions) {
        for (String[] t : transitions) m_transitions.put(t[0] + "\u0000" + t[1], t[2]);
    }
    /** The tab that the event leads to from the tab, or null. */
    public String getTransition(String fromTab, String event) { return m_transitions.get(fromTab + "\u0000" + event); }
    void addPanel(WizardTabInfo info) { m_aoPanels.add(new cWizardPanelInfo(info)); }
    /** The tab of that name, or null. */
    protected cWizardPanelInfo findPanel(String name) {
        for (Object o : m_aoPanels) if (((cWizardPanelInfo) o).getInfo().getTabName().equals(name)) return (cWizardPanelInfo) o;
        return null;
    }
    public WizardTabInfo getCurrent() { return m_CurrPanel == null ? null : m_CurrPanel.getInfo(); }
    /** Makes the tab the one shown (the wizard shows it). */
    public void setCurrent(WizardTabInfo tabInfo) { m_CurrPanel = findPanel(tabInfo.getTabName()); }
    /** The tabs shown so far, in the order added. */
    public WizardTabInfo[] getVisitedPanels() {
        java.util.List<WizardTabInfo> shown = new java.util.ArrayList<WizardTabInfo>();
        for (Object o : m_aoPanels) if (((cWizardPanelInfo) o).getInfo().getTab().hasBeenShown()) shown.add(((cWizardPanelInfo) o).getInfo());
        return shown.toArray(new WizardTabInfo[0]);
    }
}
