// Stand-in for the platform interface of a panel shown in a dialog with OK/Cancel/Apply buttons.
package com.ralnoro.swing.visuals;

import javax.swing.JComponent;

public interface PanelInterface {
    JComponent getPanel();

    String getDialogTitle();

    String getHelpID();

    boolean isContentsValid();

    /** Panels whose validity others set override it; the others refuse. */
    default void setContentsValid(boolean valid) {
        throw new UnsupportedOperationException(getClass().getName() + " does not let its validity be set");
    }

    boolean isYesNo();

    void onApply();

    void onCancel();

    void onClose();
}
