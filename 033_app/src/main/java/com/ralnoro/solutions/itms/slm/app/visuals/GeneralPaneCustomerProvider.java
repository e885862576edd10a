/*
 * Lays out an entity's general properties: a name panel and a business panel stacked vertically
 * with a spacer, and an update panel docked along the bottom, all built for the same app and
 * entity. The constructor builds the GUI at once, so the subpanel fields are set before validation
 * or saving is called. Validation comes from the name panel alone, while saveAttributes and save
 * forward to both subpanels, name panel first.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.app.App;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class GeneralPaneCustomerProvider extends AbstractPanel {

	private App _app = null;

	private Entity _en = null;

	// constants

	final static int MAX_CHARACTERS = 80;

	// swing members
	private NamePanel _namePanel = null;

	private BusinessPanel _busiPanel = null;

	public GeneralPaneCustomerProvider(App app, Entity en) {
		super();
		_app = app;
		_en = en;

		createGUI();
	}

	public void onApply() {

	}

	// ------------------------------------------------------------------------
	// Private utility methods to construct the GUI
	// ------------------------------------------------------------------------

	/**
	 * Creates the GUI
	 */
	public void createGUI() {
		JComponent container = getPanel();

		container.setLayout(new BorderLayout());

		JPanel aPanel = new JPanel();
		aPanel.setLayout(new BoxLayout(aPanel, BoxLayout.Y_AXIS));
		// Add the name and business panels
		addNamePanel(aPanel);
		addBusinessPanel(aPanel);
		// A 100-pixel-high rigid area keeps empty space between the stacked panels and the update
		// panel.
		aPanel.add(Box.createRigidArea(new Dimension(0, 100)));
		container.add(aPanel, BorderLayout.CENTER);
		// The south region of the BorderLayout keeps the update panel at the bottom, below the
		// center panel.
		addUpdatePanel(container, BorderLayout.SOUTH);
	}

	private void addNamePanel(JComponent container) {
		_namePanel = new NamePanel(_app, _en);
		container.add(_namePanel);
	}

	private void addBusinessPanel(JComponent container) {
		_busiPanel = new BusinessPanel(_app, _en);
		container.add(_busiPanel);
	}

	private void addUpdatePanel(JComponent container, String layout) {
		UpdatePanel updatePanel = new UpdatePanel(_app, _en);
		container.add(updatePanel, layout);
	}

	/**
	 * The false initializer is always overwritten by the name panel's result.
	 */
	public boolean isContentsValid() {
		boolean isValid = false;
		// Only the Name Panel is validated
		isValid = _namePanel.isContentsValid();
		return isValid;
	}

	public void saveAttributes() {
		// Call each subpanel, saving out their attributes to the reference
		_namePanel.saveAttributes();
		_busiPanel.saveAttributes();
	}

	public void save() {
		_namePanel.save();
		_busiPanel.save();
	}
}
