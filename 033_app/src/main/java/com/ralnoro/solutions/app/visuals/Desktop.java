/*
 * Lays out the main window from the parts an AppView hands over, and lets a banner be swapped in
 * above the workspace.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.solutions.app.AppView;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * The content of the main window: tool bar on top, shortcut and task panes on the left, the
 * banner over the workspace in the middle, the status bar below.
 */
public class Desktop extends JPanel {
    /**
     * Holds the workspace in its centre and the banner, if any, in its north slot.
     */
    private final JPanel _center = new JPanel(new BorderLayout());
    private Banner _banner;

    public Desktop(AppView view) {
        super(new BorderLayout());
        add(view.getToolBar(), BorderLayout.NORTH);
        JPanel left = new JPanel(new BorderLayout());
        left.add(view.getShortcutPane(), BorderLayout.NORTH);
        left.add(view.getTaskPane(), BorderLayout.CENTER);
        _center.add(view.getWorkspace(), BorderLayout.CENTER);
        // The left column scrolls as a whole and is split from the centre by a movable divider.
        add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(left), _center), BorderLayout.CENTER);
        JComponent status = view.getStatusBar();
        // A view without a status bar leaves the south slot empty.
        if (status != null) {
            add(status, BorderLayout.SOUTH);
        }
    }

    public Banner getBanner() {
        return _banner;
    }

    public void setBanner(Banner banner) {
        // The old banner is removed first; BorderLayout would otherwise leave it in the container
        // as a child after the new one takes the north slot.
        if (_banner != null) {
            _center.remove(_banner);
        }
        _banner = banner;
        if (banner != null) {
            _center.add(banner, BorderLayout.NORTH);
        }
        // A null banner only removes the old one; revalidate lays the centre out again either way.
        revalidate();
    }
}
