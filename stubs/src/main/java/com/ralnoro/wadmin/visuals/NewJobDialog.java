// Stand-in for the maker platform class com.ralnoro.wadmin.visuals.NewJobDialog (members the project calls only).
package com.ralnoro.wadmin.visuals;

public class NewJobDialog {
    public NewJobDialog() { }
    public static java.lang.Object getUserPreferenceForAutomaticPropagationDirection() { return null; }
    public static boolean isUserPreferenceToAutomaticallyMap() { return false; }
    public static boolean isUserPreferenceToAutomaticallyPropagate() { return false; }
}
