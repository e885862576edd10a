package com.ralnoro.solutions.itms.slm.app.util;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;

import java.util.MissingResourceException;

/**
 * This class is the Entity implementation for entities that are not persisted in the remote
 * database.
 *
 */
public class NonpersistedEntity extends Entity {
	String _name = null;
	String _type = null;
	String _esboType = null;

	/**
	 *
	 * @param app App 
	 * @param type String 
	 */
	public NonpersistedEntity(App app, String type) {
		_type = type;
		try {
			// The display name is looked up under the key type + ".txt"; when that key is missing,
			// the type itself is used.
			_name = RB.getString(_type + ".txt");
		} catch (MissingResourceException mre) {
			_name = _type;
		}
	}

	/**
	 * Get an attribute by name.
	 *
	 * @param attrName the name of the attribute to retrieve
	 * @return the attribute value, or null for an unknown name
	 */
	public Object getAttribute(String attrName) {
		// A null attrName throws NullPointerException.
		if (attrName.equals("NAME")) {
			return _name;
		} else if (attrName.equals("TYPE")) {
			return _type;
		} else if (attrName.equals("ESBOTYPE")) {
			// ESBOTYPE is read from the superclass each time; if it is null there, toString throws
			// NullPointerException.
			_esboType = super.getAttribute(attrName).toString();
			return _esboType;
		}
		return null;
	}

	/**
	 * @return the display name of the entity.
	 */
	public String toString() {
		return _name;
	}
}
