/*
 * Shows an entity's audit log as a table and rebuilds the table on save() by clearing the panel
 * and querying the log again. close() closes the current dataset, which is created in createGUI,
 * so close() is meant to be called only after the GUI has been built.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.sasserver.dataset.DataSetInterface;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.util.TableModelManager;
import com.ralnoro.swing.visuals.table.TableView;

import java.awt.BorderLayout;

import javax.swing.JComponent;

public class HistoryPane extends AbstractPanel {

	/**
	 * This field is static, so every HistoryPane shares one value, and each new pane overwrites it
	 * with its own entity's NAME.
	 */
	private static String _entityName = null;
	private DataSetInterface ds = null;
	private App _app = null;
	private Entity _entity = null;

	public HistoryPane(App app, Entity en) {
		_app = app;
		_entity = en;
		_entityName= en.getAttribute("NAME").toString();
		createGUI();
	}

	public void close(){
		ds.close();
	}

	public void onApply() {}

	public App getApp(){
		return _app;
	}

	public Entity getEntity(){
		return _entity;
	}

	public String getEntityName(){
		return _entityName;
	}

	public void createGUI() {
		JComponent container = getPanel();
		container.setLayout( new BorderLayout() );
		TableView table	= new TableView();
		// The dataset comes from a fresh query on each call, so the log is re-read every time the
		// GUI is rebuilt.
		ds = TableModelManager.getAuditLog(getApp().getEnvironment().getConnection(), getEntity() );
		table.setModel( ds );

		add(table);
	}

	public boolean contentsChanged() {
		return false;
	}

	public void saveAttributes() {
	}

	public void save() {
		// The old components are removed first so the rebuilt table replaces the previous one
		// instead of being added next to it.
		getPanel().removeAll();
		createGUI();
	}
}
