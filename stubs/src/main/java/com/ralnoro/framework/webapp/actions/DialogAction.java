// Stand-in for the platform web framework's action of a dialog page.
package com.ralnoro.framework.webapp.actions;

public abstract class DialogAction extends VisualAction {
}
