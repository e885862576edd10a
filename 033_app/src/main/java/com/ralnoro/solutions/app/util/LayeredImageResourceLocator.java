/*
 * Keeps locators in the order they are added and asks them newest first.
 */
package com.ralnoro.solutions.app.util;

import com.ralnoro.net.ResourceLocatorInterface;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds an image in the last added locator that has it, so an application's images cover the
 * framework's.
 */
public class LayeredImageResourceLocator implements ResourceLocatorInterface {
    private final List _layers = new ArrayList();

    public void add(ResourceLocatorInterface locator) {
        _layers.add(locator);
    }

    public URL getResource(String name) {
        // The first non-null URL from the newest layer downward wins; with no layers or no match
        // the answer is null.
        for (int i = _layers.size() - 1; i >= 0; i--) {
            URL url = ((ResourceLocatorInterface) _layers.get(i)).getResource(name);
            if (url != null) {
                return url;
            }
        }
        return null;
    }
}
