/*
 * Builds an entity's general tab as a vertical stack: a NamePanel at the top, then glue, then an
 * UpdatePanel pushed to the bottom. Validation, the name and attribute saving all go to the
 * NamePanel, which exists once the constructor's createGUI call has run.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.range;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.visuals.NamePanel;
import com.ralnoro.solutions.itms.slm.app.visuals.UpdatePanel;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

public class GeneralPane extends AbstractPanel {

	/**
	 * Holds the NAME of this GeneralPane's entity.
	 */
	private String _entityName	= null;
	private App _app 					= null;
	private Entity _entity				= null;
	private NamePanel	     _namePanel		= null;
	
	public GeneralPane(App app, Entity en) {
		_app = app;
		_entity = en;
		// Calling toString on the NAME attribute throws if the entity has no such value, before
		// any GUI is built.
		_entityName = en.getAttribute("NAME").toString();
		createGUI();
	}

	public void onApply() {
	}

	public App getApp() {
		return _app;
	}
	
	public Entity getEntity() {
		return _entity;
	}
	
	public String getEntityName() {
		return _entityName;
	}
	
	public void createGUI() {
		JComponent container = getPanel();
		container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
		addNamePanel(container);
		// The glue takes up the spare height, which keeps the update panel at the bottom of the
		// tab.
		container.add(Box.createVerticalGlue());
		addUpdatePanel(container);
	}

	private void addNamePanel(JComponent container) {
		_namePanel = new NamePanel(getApp(), getEntity());
		_namePanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		
		container.add(_namePanel);
	}

	private void addUpdatePanel(JComponent container) {
		
		UpdatePanel updatePanel = new UpdatePanel(getApp(), getEntity());
		updatePanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		// Keeping the maximum width but capping the height at the preferred height stops BoxLayout
		// from stretching the update panel vertically.
		Dimension size = new Dimension(
				(int)(updatePanel.getMaximumSize()).getWidth(), 
				(int)(updatePanel.getPreferredSize()).getHeight()
		);		
		updatePanel.setMaximumSize(size);
		container.add(updatePanel);
	}

	public boolean isContentsValid() {
		return _namePanel.isContentsValid();
	}
	
	public String getName() {
		return _namePanel.getName();
	}

	public void saveAttributes() {
		_namePanel.saveAttributes();
		
	}
	
	public void save()
	{
		
		
	}

}
