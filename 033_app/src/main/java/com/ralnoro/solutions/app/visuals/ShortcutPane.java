package com.ralnoro.solutions.app.visuals;

/**
 * A titled column of shortcuts to the workspaces of the application.
 */
public class ShortcutPane extends TaskPane {
}
