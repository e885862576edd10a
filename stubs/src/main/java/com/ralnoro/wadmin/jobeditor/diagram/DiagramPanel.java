// Stand-in for the designer's job diagram: its user preferences.
package com.ralnoro.wadmin.jobeditor.diagram;

public class DiagramPanel {
    /** Whether table nodes show their physical name too: -Ditms.diagram.physicalName. */
    public static boolean isUserPreferenceToIncludePhysicalName() { return Boolean.getBoolean("itms.diagram.physicalName"); }
}
