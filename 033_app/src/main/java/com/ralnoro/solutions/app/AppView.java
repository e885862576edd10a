/*
 * Builds the visible parts of an application from its App and ActionUIFactory. Each component is
 * made on first request and then reused. The four action lists may be set before or after their
 * component exists: a list set first is used when the component is built, and a list set later is
 * pushed into the existing component. The icon map is built from the App's resource bundle.
 */
package com.ralnoro.solutions.app;

import com.ralnoro.solutions.app.visuals.ActionUIFactory;
import com.ralnoro.solutions.app.visuals.DefaultIconMap;
import com.ralnoro.solutions.app.visuals.Desktop;
import com.ralnoro.solutions.app.visuals.ShortcutPane;
import com.ralnoro.solutions.app.visuals.TaskPane;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.swing.visuals.util.IconMap;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * The view tier of an application: menu bar, tool bar, shortcut and task panes, workspace and
 * status bar, each made when first asked for, and the action lists they show.
 */
public class AppView {
    public static final String SMALL_APP_ICON_KEY = "AppView.smallAppIcon";
    public static final String MEDIUM_APP_ICON_KEY = "AppView.mediumAppIcon";
    public static final String LARGE_APP_ICON_KEY = "AppView.largeAppIcon";
    public static final String SPLASH_SCREEN_ICON_KEY = "AppView.splashScreenIcon";

    private final App _app;
    private final ActionUIFactory _uiFactory = new ActionUIFactory();
    private IconMap _iconMap;
    private JMenuBar _menuBar;
    private JToolBar _toolBar;
    private TaskPane _taskPane;
    private ShortcutPane _shortcutPane;
    private JComponent _workspace;
    private JComponent _statusBar;
    private Desktop _desktop;
    private ActionList _menuBarActions;
    private ActionList _toolBarActions;
    private ActionList _taskPaneActions;
    private ActionList _shortcutPaneActions;

    public AppView(App app) {
        _app = app;
    }

    public App getApp() {
        return _app;
    }

    public ActionUIFactory getActionUIFactory() {
        return _uiFactory;
    }

    protected IconMap newIconMap() {
        return new DefaultIconMap(_app.getResourceBundle());
    }

    public IconMap getIconMap() {
        if (_iconMap == null) {
            _iconMap = newIconMap();
        }
        return _iconMap;
    }

    protected JComponent newWorkspace() {
        return new JPanel();
    }

    public JComponent getWorkspace() {
        if (_workspace == null) {
            _workspace = newWorkspace();
        }
        return _workspace;
    }

    protected JComponent newStatusBar() {
        // The default has no status bar. Because a null result is not cached, getStatusBar calls
        // this factory again on every call until a subclass returns a component.
        return null;
    }

    public JComponent getStatusBar() {
        if (_statusBar == null) {
            _statusBar = newStatusBar();
        }
        return _statusBar;
    }

    public Desktop getDesktop() {
        if (_desktop == null) {
            _desktop = new Desktop(this);
        }
        return _desktop;
    }

    public JMenuBar getMenuBar() {
        if (_menuBar == null) {
            // The menu bar is built from whatever list is set at first call, which is null if none
            // has been set yet. Later lists refill this same bar instead of replacing it.
            _menuBar = _uiFactory.getMenuBar(_menuBarActions);
        }
        return _menuBar;
    }

    public JToolBar getToolBar() {
        if (_toolBar == null) {
            _toolBar = _uiFactory.getToolBar(_toolBarActions);
        }
        return _toolBar;
    }

    public JComponent getTaskPane() {
        if (_taskPane == null) {
            _taskPane = new TaskPane();
            _taskPane.setActions(_taskPaneActions);
        }
        return _taskPane;
    }

    public JComponent getShortcutPane() {
        if (_shortcutPane == null) {
            _shortcutPane = new ShortcutPane();
            // The factory default is used only when no list was set before the pane was created.
            // For example, setShortcutPaneActions(a) followed by getShortcutPane shows a, and the
            // default list is never asked for.
            _shortcutPane.setActions(_shortcutPaneActions != null ? _shortcutPaneActions : newShortcutPaneActionList());
        }
        return _shortcutPane;
    }

    protected ActionList newShortcutPaneActionList() {
        return null;
    }

    public ActionList getMenuBarActions() {
        return _menuBarActions;
    }

    /** A null list keeps what is shown. */
    public void setMenuBarActions(ActionList actions) {
        // Ignoring null keeps the current list and bar, so a setter cannot clear an existing menu.
        if (actions == null) {
            return;
        }
        _menuBarActions = actions;
        if (_menuBar != null) {
            // The existing bar is refilled in place, so a frame that already holds it shows the
            // new actions without being handed a new bar.
            _uiFactory.fillMenuBar(_menuBar, actions);
        }
    }

    public ActionList getToolBarActions() {
        return _toolBarActions;
    }

    public void setToolBarActions(ActionList actions) {
        if (actions == null) {
            return;
        }
        _toolBarActions = actions;
        if (_toolBar != null) {
            _uiFactory.fillToolBar(_toolBar, actions);
        }
    }

    public ActionList getTaskPaneActions() {
        return _taskPaneActions;
    }

    public void setTaskPaneActions(ActionList actions) {
        if (actions == null) {
            return;
        }
        _taskPaneActions = actions;
        if (_taskPane != null) {
            _taskPane.setActions(actions);
        }
    }

    public void setShortcutPaneActions(ActionList actions) {
        // Unlike the other setters, this one stores null and passes it on to an existing pane.
        _shortcutPaneActions = actions;
        if (_shortcutPane != null) {
            _shortcutPane.setActions(actions);
        }
    }
}
