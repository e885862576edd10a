// Stand-in for the designer's wizard page record: a tab of a wizard under its name.
package com.ralnoro.workspace;

public class WizardTabInfo {
    private final String m_name;
    private final WsDescriptionWizardTab m_tab;
    public WizardTabInfo(String name, WsDescriptionWizardTab tab) { m_name = name; m_tab = tab; }
    public String getTabName() { return m_name; }
    public WsDescriptionWizardTab getTab() { return m_tab; }
}
