/*
 * Shows and edits the general details of a service-component SLA entity: a name-and-version panel,
 * a servicing-contact panel and, along the bottom, an update panel. The constructor gets a
 * business object for the entity's TYPE and then builds the layout. The entity's name is recorded
 * at build time so that save() can tell whether it changed. save() and saveAttributes() each pass
 * the call on to the name panel and then the contact panel.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.MeasurableNodeESBO;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class GeneralPaneSvcCompSLA extends AbstractPanel {

	private App _app = null;
	private Entity _en = null;
	private ITMSESBO _esbo = null;
	private NameAndVersionPanel _namePanel = null;
	private ServicingContactPanel _servicingContactPanel = null;
	private DatePanel _datePanel = null;
	private String _oldName = null;

	public GeneralPaneSvcCompSLA(App app, Entity en) {
		_app = app;
		_en = en;
		Connection conn = _app.getEnvironment().getConnection();
		try {
			// If the factory fails, the error is only logged and _esbo stays null, so the
			// servicing-contact panel is built with a null business object.
			_esbo = ITMSESBO.factory((String)_en.getAttribute("TYPE"), conn);
		}catch (SLMMidTierException ste){
			LogHandler.log(LogHandler.ERROR, "", ste);
		}
		createGUI();
	}

	public void onApply() {}

	public App getApp(){
		return _app;
	}

	public Entity getEntity(){
		return _en;
	}

	public void createGUI() {

		JPanel aPanel = new JPanel();
		aPanel.setLayout(new AutoSizingGridLayout(2,1,5,20));
		// This must run before save(), because it records _oldName, which save() uses to detect a
		// rename.
		addNamePanel(aPanel); // adds the name panel
		String entityType	= _en.getAttribute("TYPE").toString();
		addServicingContactPanel(aPanel);
		JComponent container = getPanel();
		container.setLayout( new BorderLayout());
		container.add(aPanel, BorderLayout.CENTER );
		// The name and contact panels share the centre of the pane, and the update panel sits
		// below them.
		addUpdatePanel(container, BorderLayout.SOUTH );
	}


	private void addNamePanel( JComponent container ) {

		_namePanel = new NameAndVersionPanel(_app, _en);
		_oldName = _namePanel.getName();
		container.add(_namePanel);

	}

	private void addServicingContactPanel( JComponent container ) {

		_servicingContactPanel = new ServicingContactPanel(_app, _en, _esbo);
		container.add(_servicingContactPanel);

	}

	private void addUpdatePanel( JComponent container, String layout ) {
		UpdatePanel updatePanel = new UpdatePanel(_app, _en );
		container.add(updatePanel, layout );
	}
	
	public boolean isContentsValid() {
		// Only the name panel is checked; the contact panel plays no part in validation.
		return _namePanel.isContentsValid();
	}
	
	public String getName() {
		return _namePanel.getName();
	}
	
	public void saveAttributes() {
		_namePanel.saveAttributes();
		_servicingContactPanel.saveAttributes();
	}
	
	public void save() {
	
		// A rename is registered for synchronisation only when ISINCATALOG is exactly "N" and the
		// current name differs from the one captured when the pane was built. For example, "Gold"
		// renamed to "Gold2" registers CHANGED_NODE_NAME, while a catalog entity renamed the same
		// way registers nothing.
		if( (( String ) getEntity().getAttribute( "ISINCATALOG" )).equals( "N" ) ) {
			if( !_namePanel.getName().equals( _oldName ) ) {
				try { 
					MeasurableNodeESBO esbo = (MeasurableNodeESBO) ITMSESBO.factory( ( String )getEntity().getAttribute("TYPE"), _app.getEnvironment().getConnection());
					esbo.registerSynchAction( getEntity(), "CHANGED_NODE_NAME" );
				} catch ( SLMMidTierException smte ) {
					// A failure here is reported, but both panels are still saved below.
					ExceptionHandler.handle(_app, smte);
				}
			}
		}

		_namePanel.save();
		_servicingContactPanel.save();
	}
}
