package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractPropertiesPane;

/**
 *  This class handles the representation of properties associated with a "Component".
 *  This tab is a supplement to the regular Properties Pane.
 */


public class ComponentPropertiesPane extends AbstractPropertiesPane {

  /**
   * Primary Constructor which takes in App and the main Entity object along with a String.
   */

  public ComponentPropertiesPane(App app, Entity en, String name) {
    // All behaviour comes from AbstractPropertiesPane; this subclass only supplies the help ID.
    super(app, en, name);
  }

	public String getHelpID() {
		return "component_dialog";
	}
}
