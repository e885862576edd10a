/*
 * Shows an entity's ranges in a single RangePanel inside a vertical layout. Validity, the range
 * list, attribute saving and saving all pass straight to that panel, which the constructor creates
 * through createGUI.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.range;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.app.App;

import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComponent;

public class RangePane extends AbstractPanel{
	
	private App _app 					= null;
	private Entity _entity				= null;
	private RangePanel	_rangePanel		= null;
	/**
	 * Holds the NAME of this RangePane's entity.
	 */
	private String _entityName	= null;
	
	public RangePane(App app, Entity en) {
		_app = app;
		_entity = en;
		// Throws if the NAME attribute is null, before any GUI is built.
		_entityName = en.getAttribute("NAME").toString();
		createGUI();
	}

	public boolean isContentsValid(){
		return _rangePanel.isContentsValid();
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
		addRangePanel(container);
	}

	private void addRangePanel(JComponent container) {
		_rangePanel = new RangePanel(getApp(), getEntity());
		// Under BoxLayout the final size comes from the layout, so this size can be replaced when
		// the container is laid out.
		_rangePanel.setSize(400, 150)  ;
		
		container.add(_rangePanel);
	}

	public List getRanges() {
		return _rangePanel.getRanges();
	}
	public void saveAttributes()
	{
		_rangePanel.saveAttributes();
		
	}
	
	public void save()
	{
		_rangePanel.save();
		
	}	
	
}
