// Stand-in for the designer's Extended Attributes property tab (not editable here).
package com.ralnoro.wadmin.visuals.common;

public class ExtendedAttributesTab extends com.ralnoro.workspace.WAPropertyTab {
    public ExtendedAttributesTab(com.ralnoro.etl.models.IExtendedAttributesContainer object) { setName("Extended Attributes"); }
}
