/*
 * Finds icons by key: the bundle maps a key to an image name, a locator made on first use turns
 * the name into a URL, and each result is cached under its key. Subclasses can add image layers by
 * overriding newResourceLocator.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.net.ClassResourceLocator;
import com.ralnoro.net.ResourceLocatorInterface;
import com.ralnoro.solutions.app.util.LayeredImageResourceLocator;
import com.ralnoro.swing.visuals.util.IconMap;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Icons by key: the resource bundle maps a key to an image name, which the resource locator
 * finds. A key or image that is not there gives no icon.
 */
public class DefaultIconMap implements IconMap {
    private final ResourceBundle _bundle;
    private ResourceLocatorInterface _locator;
    private final Map _icons = new HashMap();

    public DefaultIconMap(ResourceBundle bundle) {
        _bundle = bundle;
    }

    /** The framework's own images, to which applications add theirs. */
    protected ResourceLocatorInterface newResourceLocator() {
        LayeredImageResourceLocator locator = new LayeredImageResourceLocator();
        locator.add(new ClassResourceLocator(DefaultIconMap.class));
        return locator;
    }

    public Icon getIcon(String key) {
        if (key == null) {
            return null;
        }
        // containsKey tells a cached miss from a key not yet asked, so a key without an image is
        // looked up only once.
        if (_icons.containsKey(key)) {
            return (Icon) _icons.get(key);
        }
        // The locator is made at the first lookup, so an overriding newResourceLocator never runs
        // from the constructor.
        if (_locator == null) {
            _locator = newResourceLocator();
        }
        Icon icon = null;
        String image = key;
        try {
            image = _bundle.getString(key);
        } catch (MissingResourceException e) {
            // the key may itself be an image name
        }
        URL url = _locator.getResource(image);
        if (url != null) {
            icon = new ImageIcon(url);
        }
        _icons.put(key, icon);
        return icon;
    }

    /** The icon of an object shown in a tree or table; none by default. */
    public Icon getObjectIcon(Object object) {
        return null;
    }
}
