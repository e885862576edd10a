/*
 * Opens a table-data dialog for the entity carried by the triggering action. It reads "_source"
 * first and falls back to "_selectedObject". Entities whose TYPE is SOURCEPDB are shown only when
 * their first associated ITRM connection reports connected; a mid-tier failure during that check
 * counts as not connected.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.visuals.ViewTableDataDialog;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;
import com.ralnoro.solutions.itms.slm.esbo.SourcePDBESBO;

import java.util.List;

public class ViewTableDataCommand extends AbstractCommand {

	private App _app 			= null;
	private Entity _pdb 		= null;
    private ViewTableDataDialog _dataDialog = null;
    
    public Object clone() {
        return null;
    }

	@Override
	public void execute(Object arg) {
        super.execute(arg);
		_app = (App) getApp();
		
		_pdb	= (Entity)getAction().getValue("_source");
		if(_pdb == null) {
		    _pdb	= (Entity)getAction().getValue("_selectedObject");
		}
		// With neither action value set, nothing is shown.
		if(_pdb == null) return;

		// For Source PDBs, we need to check the connection to see if we are connected
		// if we are not, nothing is shown
		if(_pdb.getAttribute("TYPE").toString().equals("SOURCEPDB")) {
			// Stays false unless a connection is found and reports connected, so a null or empty
			// association list or an exception skips the dialog.
			boolean isConnected = false;
			try {
				SourcePDBESBO sourceEsbo = (SourcePDBESBO)ITMSESBO.factory(
						"SOURCEPDB", _app.getEnvironment().getConnection());
				ITRMConnectionESBO conEsbo = (ITRMConnectionESBO)ITMSESBO.factory(
						"ITRMCONNECTION", _app.getEnvironment().getConnection());

				// Only the first associated connection is checked; with two connections, the
				// second is ignored.
				List l = sourceEsbo.getAssociation(_pdb, "ITRMCONNECTION");
				if((l != null) && (l.size() > 0)){
					Entity remoteCon = (Entity)l.get(0);
					isConnected = conEsbo.isConnected(remoteCon);
				}
			} catch(SLMMidTierException ex) {
				ex.printStackTrace();
			}
			if(!isConnected) {
				return;
			}
		}
		// Each execution builds a fresh dialog and replaces the reference held in _dataDialog.
		_dataDialog = new ViewTableDataDialog((App) getApp(), _pdb);	// Create a new table data dialog
		_dataDialog.show();
	}

}
