// Stand-in for the designer's wizard page: a property tab with a description, the event it ends with and a part in the finish summary.
package com.ralnoro.workspace;

public class WsDescriptionWizardTab extends WAPropertyTab {
    private String m_description, m_conditionState = "NEXT";
    public WsDescriptionWizardTab() { }
    public WsDescriptionWizardTab(String description) { m_description = description; }
    public String getDescription() { return m_description; }
    public void setDescription(String description) { m_description = description; }
    protected void initialize() { }
    /** Shows the wizard's data (false) or keeps the tab's (true). */
    public boolean doDataExchange(boolean saveToModel) throws com.ralnoro.metadata.remote.MdException, java.rmi.RemoteException { return true; }
    /** The event that leaves this tab on Next (default "NEXT"). */
    public void setConditionState(String event) { m_conditionState = event; }
    public String getConditionState() { return m_conditionState; }
    public boolean getHasBeenShown() { return m_bHasBeenShown; }
    public boolean hasBeenShown() { return m_bHasBeenShown; }
    public void onNext() { }
    public void onBack() { }
    /** This tab's part of the finish summary. */
    public String createFinishString() { return ""; }
}
