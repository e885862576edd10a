package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractObjective;

/**
 * 
 * The main panel used to edit Service-Level Objectives in a Service-Level Agreement.
 * 
 */

public class ResponseTimePane extends AbstractObjective {

	

	/**
	 * Adds nothing to AbstractObjective. The objective editing behaviour all comes from the
	 * superclass.
	 */
	public ResponseTimePane(App app, Entity en, Entity objective, String assocType) {
		super(app, en, objective, assocType);
	}


   
}//ResponseTimePane
