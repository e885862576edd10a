// Stand-in for the platform's default icon map: icons by key from the look and feel's defaults; no object icons.
package com.ralnoro.swing.visuals.util;

import javax.swing.Icon;
import javax.swing.UIManager;

public class DefaultIconMap implements IconMap {
    public Icon getIcon(String key) {
        return key != null ? UIManager.getIcon(key) : null;
    }
}
