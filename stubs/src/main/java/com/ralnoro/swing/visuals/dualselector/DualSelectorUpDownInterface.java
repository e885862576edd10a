// Stand-in for the platform's dual-selector side whose items can be moved up and down.
package com.ralnoro.swing.visuals.dualselector;

public interface DualSelectorUpDownInterface extends DualSelectorInterface {
}
