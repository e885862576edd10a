/*
 * Tracks the old label, description and additive values of an entity while they are changed.
 * Commit saves the entity through its Metadata; rollback puts the recorded old values back.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.OLAPException;

import java.util.HashMap;
import java.util.Map;

class UpdatePropertiesAction implements OLAPAction {

	public static final String LABEL = "entity.label";
	public static final String DESCRIPTION = "entity.description";
	public static final String ADDITIVE = "entity.additive";

	private MutableMetadataEntityInterface _entity;
	/**
	 * Created by the first propertyUpdated call; recording the same name twice keeps only the
	 * later old value.
	 */
	private Map _properties;

	UpdatePropertiesAction(MutableMetadataEntityInterface entity) {
		_entity = entity;
	}

	// save the old values for property name and value pairs for rolling back if needed
	public void propertyUpdated(String propertyName, Object oldValue) {
		if (_properties == null) {
			_properties = new HashMap();
		}
		_properties.put(propertyName, oldValue);
	}

	public void commit() throws OLAPException {
		if (_properties != null && !_properties.isEmpty()) {
			Metadata md = (Metadata) OLAPUtilities.getMetadata(_entity);
			md.save(_entity);
			// Clearing after the save means a later rollback restores nothing and a repeated
			// commit does not save again.
			_properties.clear();
		}
	}

	public void rollback() throws OLAPException {
		if (_properties != null && !_properties.isEmpty()) {
			Object oldValue = _properties.get(LABEL);
			// A recorded null old value looks the same as an unrecorded property, so it is never
			// restored.
			if (oldValue != null) {
				_entity.setLabel((String) oldValue);
			}
			oldValue = _properties.get(DESCRIPTION);
			if (oldValue != null) {
				_entity.setDescription((String) oldValue);
			}
			oldValue = _properties.get(ADDITIVE);
			// The additive flag is restored by casting the entity to DimensionMember.
			if (oldValue != null) {
				((DimensionMember) _entity).setAdditive(((Boolean) oldValue).booleanValue());
			}
		}
	}

}
