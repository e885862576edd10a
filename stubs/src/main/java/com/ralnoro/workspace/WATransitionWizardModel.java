// Stand-in for the designer's wizard transition model: which tab follows a tab on an event ("NEXT", ...).
package com.ralnoro.workspace;

public class WATransitionWizardModel {
    private final java.util.Map<String, String> m_transitions = new java.util.HashMap<String, String>();
    public WATransitionWizardModel() { }
    /** Rows of {from tab, event, to tab}. */
    public void addTransitions(String[][] transitions) {
        for (String[] t : transitions) m_transitions.put(t[0] + "\u0000" + t[1], t[2]);
    }
    private final java.util.List<WizardTabInfo> m_visited = new java.util.ArrayList<WizardTabInfo>();
    /** The wizard tells the model of each tab it shows. */
    void visited(String id, WsDescriptionWizardTab tab) {
        for (WizardTabInfo i : m_visited) if (i.getTabName().equals(id)) return;
        m_visited.add(new WizardTabInfo(id, tab));
    }
    /** The tabs shown so far, in the order first shown. */
    public WizardTabInfo[] getVisitedPanels() { return m_visited.toArray(new WizardTabInfo[0]); }
    /** The tab that the event leads to from the tab, or null. */
    public String getTransition(String fromTab, String event) { return m_transitions.get(fromTab + "\u0000" + event); }
}
