/*
 * Shows a properties pane in a message-support dialog whose parent is either a given frame or the
 * frame holding a given component, and keeps the dialog at least as large as the configured
 * property dialog size.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.UIConstants;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;

public class PropertyDialog extends MessageSupportDialog {

    public PropertyDialog(Component overComponent, PanelInterface propertiesPane) {
        super(Util.getParentFrame(overComponent), propertiesPane);
    }

    public PropertyDialog(Component overComponent, PanelInterface propertiesPane, boolean editable) {
        super(Util.getParentFrame(overComponent), propertiesPane, editable);
    }

    public PropertyDialog(Frame parent, PanelInterface propertiesPane) {
        super(parent, propertiesPane);
    }

    public PropertyDialog(Frame parent, PanelInterface propertiesPane, boolean editable) {
        super(parent, propertiesPane, editable);
    }

    public Dimension getPreferredSize() {
        Dimension prefSize = super.getPreferredSize();
        Dimension propPrefSize = UIConstants.getPreferredPropertyDialogSize();
        // Each side grows on its own: a natural size of 300 by 500 against a minimum of 400 by 350
        // gives 400 by 500.
        prefSize.width = Math.max(prefSize.width, propPrefSize.width);
        prefSize.height = Math.max(prefSize.height, propPrefSize.height);

        return prefSize;
    }
}
