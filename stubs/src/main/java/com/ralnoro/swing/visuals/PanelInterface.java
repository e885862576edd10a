// Stand-in for the platform interface of a panel shown in a dialog with OK/Cancel/Apply buttons.
package com.ralnoro.swing.visuals;

import javax.swing.JComponent;

public interface PanelInterface {
    JComponent getPanel();

    String getDialogTitle();

    String getHelpID();

    boolean isContentsValid();

    boolean isYesNo();

    void onApply();

    void onCancel();

    void onClose();
}
