/*
 * Builds the application window. The constructor routes window closing to exit, then makes the App
 * and then the contents, so createGUI can already use getApp. exit copies window state through
 * updateAppHostProperties, saves the host properties and disposes the frame.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.solutions.app.App;
import com.ralnoro.solutions.app.AppHost;
import com.ralnoro.solutions.app.util.AppHostProperties;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * The main window of an application: it makes the {@link App} (newApp) and then its own contents
 * (createGUI). Closing the window exits.
 */
public abstract class AbstractFrame extends JFrame implements AppHost {
    private App _app;
    private AppHostProperties _hostProperties;

    public AbstractFrame() {
        // Closing does nothing by itself, so the listener's call to exit is the only path that
        // saves settings on close.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                exit();
            }
        });
        // newApp and createGUI run inside this constructor, before any field initializer of a
        // subclass has run.
        _app = newApp();
        createGUI();
    }

    protected abstract App newApp();

    protected abstract void createGUI();

    public App getApp() {
        return _app;
    }

    public Desktop getDesktop() {
        return null;
    }

    public AppHostProperties getAppHostProperties() {
        if (_hostProperties == null) {
            _hostProperties = new AppHostProperties(this);
        }
        return _hostProperties;
    }

    /** Takes the window's state into the host properties before they are saved. */
    protected void updateAppHostProperties() {
    }

    public Container getAWTHost() {
        return this;
    }

    public void exit() {
        updateAppHostProperties();
        getAppHostProperties().saveProperties();
        dispose();
    }
}
