// Stand-in for the platform layout constants (implemented as a marker by the screens): the margins of text fields.
package com.ralnoro.swing.visuals.util;

import java.awt.Insets;

public interface LayoutConstants {
    Insets TEXTFIELD_INSETS = new Insets(2, 4, 2, 4);
}
