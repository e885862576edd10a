package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.entities.edit.visuals.swing.EntityPropertySheet;
import com.ralnoro.solutions.app.visuals.AbstractPanel;

/**
 * This class is a "General" properties panel for entity dialogs. It shows
 * the attributes of the entity in a property sheet.
 */

public class GeneralPane extends AbstractPanel {
	// base members
	private Entity _obj = null;

	public GeneralPane(Entity myEntity) {
		super();

		_obj = myEntity;
		createGUI();
	}

	public void onApply() {
		// override placement for containing objects
	}

	public Entity getSelectedObject() {
		return _obj;
	}

	public void createGUI() {

		Entity entity = getSelectedObject();

		EntityPropertySheet ep = new EntityPropertySheet();

		// The entity must not be null, because its attribute group is read to build the sheet.
		ep.setModel(entity, entity.getAttributeGroup());

		add(ep);

	}

}
