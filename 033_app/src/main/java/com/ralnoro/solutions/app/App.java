/*
 * Ties an application's host, resource bundles, action map, lazily created view, free-form
 * property map, property-change listeners and help object together as the model side of a desktop
 * application. Subclasses supply the two bundles and the view through factory methods. The
 * constructor calls the bundle factories at once, while the view is made only on the first
 * getAppView call.
 */
package com.ralnoro.solutions.app;

import com.ralnoro.solutions.util.ActionMap;
import com.ralnoro.swing.util.SASJavaHelp;

import java.awt.Cursor;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * The model tier of a desktop application: its host, resources, actions, view and properties.
 */
public abstract class App {
    /** Value key under which every action of the map holds its App. */
    public static final String APP_CONTEXT = "App.context";

    private final AppHost _host;
    private final ResourceBundle _resources;
    private final ActionMap _actionMap;
    private AppView _appView;
    /**
     * A plain HashMap, so null keys and values are stored like any other entry.
     */
    private final Map _properties = new HashMap();
    private final PropertyChangeSupport _changes = new PropertyChangeSupport(this);
    private String _helpProduct;
    private SASJavaHelp _help;

    public App(AppHost host) {
        _host = host;
        // Both bundle factories run inside this constructor, before any subclass field is
        // initialized. Overrides must not depend on subclass state.
        _resources = newResourceBundle();
        // The action map receives this App before subclass construction has finished.
        _actionMap = new ActionMap(this, newActionResourceBundle());
    }

    protected abstract ResourceBundle newResourceBundle();

    protected abstract ResourceBundle newActionResourceBundle();

    protected abstract AppView newAppView();

    public AppHost getAppHost() {
        return _host;
    }

    /** The window the user works in: the active one, else the host's. */
    public java.awt.Window getCurrentWindow() {
        java.awt.Window window = com.ralnoro.solutions.app.visuals.WindowManager.getActiveVisibleWindow();
        return window != null ? window : com.ralnoro.solutions.app.visuals.util.Util.getParentWindow(_host.getAWTHost());
    }

    public ResourceBundle getResourceBundle() {
        return _resources;
    }

    public ActionMap getActionMap() {
        return _actionMap;
    }

    public AppView getAppView() {
        // The view is created on first use and then reused. Subclass construction has finished by
        // then, unlike for the bundles.
        if (_appView == null) {
            _appView = newAppView();
        }
        return _appView;
    }

    public Object getAppProperty(String key) {
        return _properties.get(key);
    }

    public void putAppProperty(String key, Object value) {
        _properties.put(key, value);
    }

    public String getHelpProduct() {
        return _helpProduct;
    }

    public void setHelpProduct(String product) {
        _helpProduct = product;
    }

    public SASJavaHelp getSASJavaHelp() {
        if (_help == null) {
            _help = new SASJavaHelp();
        }
        return _help;
    }

    /** Shows the wait cursor on the host while the application is busy. */
    public void setWorking(boolean working) {
        // The cursor is set on the host's AWT container, so windows other than the host keep their
        // own cursor.
        _host.getAWTHost().setCursor(Cursor.getPredefinedCursor(working ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        _changes.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        _changes.removePropertyChangeListener(listener);
    }

    protected void firePropertyChange(String name, Object oldValue, Object newValue) {
        // PropertyChangeSupport sends no event when the old and new values are equal and non-null.
        _changes.firePropertyChange(name, oldValue, newValue);
    }

    public void exit() {
    }
}
