package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractObjective;

/**
 * This panel will hold all of the Availability related information to
 * be displayed when the user selects the "Availability" tab from within
 * the agreements Properties Pane.  This panel is a supplement to the main AbstractObjective.
 */
 

public class AvailabilityPane extends AbstractObjective {
	/**
	* Constructor method which is passed in objects and passes those objects
	* to the AbstractObjective for processing.
	*/

 	public AvailabilityPane(App app, Entity measurableNode, Entity objective, String assocType) {
		// All behaviour comes from AbstractObjective; this class only fixes the type that is shown
		// on the Availability tab.
		super(app, measurableNode, objective, assocType);
 	}
}
