/*
 * A panel with a caller-given layout that always names itself contentPane, so UI test tools can
 * find a dialog's components under that fixed name.
 */
package com.ralnoro.solutions.app.util.ats;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The content pane of a dialog, named so that automated UI tests find the dialog's components.
 */
public class TestContentPane extends JPanel {

	private static final long serialVersionUID = 1L;

	public TestContentPane(LayoutManager layout) {
		super(layout);
		setName("contentPane");
	}
}
