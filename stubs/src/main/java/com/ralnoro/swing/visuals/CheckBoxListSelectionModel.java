// Stand-in for the platform's check-box list selection: choosing an item checks or unchecks it and leaves the others as they are.
package com.ralnoro.swing.visuals;

public class CheckBoxListSelectionModel extends javax.swing.DefaultListSelectionModel {
    private static final long serialVersionUID = 1L;
    public void setSelectionInterval(int index0, int index1) {
        int lo = Math.min(index0, index1), hi = Math.max(index0, index1);
        for (int i = lo; i <= hi; i++) {
            if (isSelectedIndex(i)) super.removeSelectionInterval(i, i);
            else super.addSelectionInterval(i, i);
        }
    }
}
