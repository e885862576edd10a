/*
 * Keeps the host's settings in a Properties object that is read from host.properties on first use
 * and written back by saveProperties. The getters turn stored strings into booleans, integers, a
 * window location and a size, falling back to defaults for values that are absent or unreadable.
 * Before writing, saveProperties copies the host container's current bounds into the values.
 */
package com.ralnoro.solutions.app.util;

import com.ralnoro.solutions.app.AppHost;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Settings of an application host kept in a properties file (host.properties) in the directory
 * that getPropertyFileDirectoryName names (by default .solutions-app in the user's home): the
 * window bounds and any named values.
 */
public class AppHostProperties {
    private final AppHost _host;
    private final Properties _props = new Properties();
    private boolean _loaded;

    public AppHostProperties(AppHost host) {
        _host = host;
    }

    /**
     * Subclasses may override the directory; the file name within it stays host.properties.
     */
    protected String getPropertyFileDirectoryName() {
        return new File(System.getProperty("user.home"), ".solutions-app").getPath();
    }

    private File getFile() {
        return new File(getPropertyFileDirectoryName(), "host.properties");
    }

    private Properties props() {
        // _loaded is set before the read, so a failed or missing file is not tried again, and
        // later values start from an empty set.
        if (!_loaded) {
            _loaded = true;
            File f = getFile();
            if (f.isFile()) {
                try (InputStream in = new FileInputStream(f)) {
                    _props.load(in);
                } catch (IOException e) {
                    // A read that fails partway drops whatever was loaded, so no half-read
                    // settings are used.
                    _props.clear();
                }
            }
        }
        return _props;
    }

    public String getProperty(String key) {
        return props().getProperty(key);
    }

    public void setProperty(String key, String value) {
        props().setProperty(key, value);
    }

    public boolean getBooleanProperty(String key, boolean defaultValue) {
        String v = getProperty(key);
        // Only the text true, in any case and after trimming, gives true; any other stored value
        // gives false, and only an absent key gives the default.
        return v == null ? defaultValue : Boolean.valueOf(v.trim()).booleanValue();
    }

    public int getIntegerProperty(String key, int defaultValue) {
        try {
            // A missing key (null, so the trim throws) and a value that is not an integer both
            // give the default: width stored as " 1024 " gives 1024, width stored as abc gives
            // 900.
            return Integer.parseInt(getProperty(key).trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public Point getLocation() {
        return new Point(getIntegerProperty("x", 50), getIntegerProperty("y", 50));
    }

    public Dimension getSize() {
        return new Dimension(getIntegerProperty("width", 900), getIntegerProperty("height", 650));
    }

    /** Takes the host window's bounds and writes the file. */
    public void saveProperties() {
        if (_host != null) {
            Container c = _host.getAWTHost();
            setProperty("x", String.valueOf(c.getX()));
            setProperty("y", String.valueOf(c.getY()));
            setProperty("width", String.valueOf(c.getWidth()));
            setProperty("height", String.valueOf(c.getHeight()));
        }
        File f = getFile();
        // Creates the settings directory if it is not there yet.
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            // props() loads the file if it is still unread, so stored values not set in this
            // session are written back too.
            props().store(out, null);
        } catch (IOException e) {
            // settings are a convenience: a host that cannot write them keeps running
        }
    }
}
