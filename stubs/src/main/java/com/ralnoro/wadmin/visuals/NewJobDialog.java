// Stand-in for the maker platform class com.ralnoro.wadmin.visuals.NewJobDialog (members the project calls only): the user's preferences for new jobs.
package com.ralnoro.wadmin.visuals;

public class NewJobDialog {
    public NewJobDialog() { }
    private static java.util.prefs.Preferences preferences() { return java.util.prefs.Preferences.userNodeForPackage(NewJobDialog.class); }
    /** The direction in which a new job propagates columns: the user's preference, none unless set. */
    public static java.lang.Object getUserPreferenceForAutomaticPropagationDirection() throws java.util.prefs.BackingStoreException { return preferences().get("AutomaticPropagationDirection", null); }
    public static boolean isUserPreferenceToAutomaticallyMap() throws java.util.prefs.BackingStoreException { return preferences().getBoolean("AutomaticallyMap", false); }
    public static boolean isUserPreferenceToAutomaticallyPropagate() throws java.util.prefs.BackingStoreException { return preferences().getBoolean("AutomaticallyPropagate", false); }
}
