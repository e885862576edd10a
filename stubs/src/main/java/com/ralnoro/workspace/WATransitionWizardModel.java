// Stand-in for the designer's wizard transition model: which tab follows a tab on an event ("NEXT", ...).
package com.ralnoro.workspace;

public class WATransitionWizardModel {
    private final java.util.Map<String, String> m_transitions = new java.util.HashMap<String, String>();
    public WATransitionWizardModel() { }
    /** Rows of {from tab, event, to tab}. */
    public void addTransitions(String[][] transitions) {
        for (String[] t : transitions) m_transitions.put(t[0] + "\u0000" + t[1], t[2]);
    }
    /** The tab that the event leads to from the tab, or null. */
    public String getTransition(String fromTab, String event) { return m_transitions.get(fromTab + "\u0000" + event); }
}
