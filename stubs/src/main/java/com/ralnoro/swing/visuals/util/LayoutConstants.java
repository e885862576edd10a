// Stand-in for the platform layout constants (implemented as a marker by the screens).
package com.ralnoro.swing.visuals.util;

public interface LayoutConstants {
}
