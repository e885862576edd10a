/*
 * Tracks the custom property values of one OLAP member while they are edited, and writes the
 * changes either to the member or into a map of raw strings. setMember loads the current values
 * and the still-unused custom properties and resets all change tracking. addProperty,
 * updatePropertyValue and deleteProperty then move properties between the current, new, updated,
 * deleted and available sets, notifying listeners after each change. isDirty reports whether any
 * new, updated or deleted entries exist, and both save methods write those three groups in that
 * order without clearing them.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties;

import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.ListenerList;

public class MemberPropertyCollection {
	private MemberInterface _member;
	/**
	 * Current values shown to the user, sorted by MemberProperty.compareTo, which also decides
	 * membership for contains and remove in these TreeSets.
	 */
	private Set<MemberProperty> _properties = new TreeSet<MemberProperty>();
	/**
	 * Values added since the last load; they are saved with their current value, so later edits to
	 * them need no separate tracking.
	 */
	private Set<MemberProperty> _newProperties = new TreeSet<MemberProperty>();
	private Set<MemberProperty> _updatedProperties = new TreeSet<MemberProperty>();
	/**
	 * Definitions whose values were removed; each save writes null for each of them.
	 */
	private Set<PropertyInterface> _deletedProperties = new TreeSet<PropertyInterface>();
	/**
	 * Custom properties that exist in the member's metadata but have no value yet, offered for
	 * adding.
	 */
	private Set<PropertyInterface> _availableProperties = new TreeSet<PropertyInterface>();	
	/**
	 * Created on the first add and set back to null when the last listener is removed.
	 */
	public ListenerList _listeners;
	
	public interface IMemberPropertyCollectionChangedListener {
		public void collectionChanged(MemberPropertyCollection collection);
	}
	
	// Property accessors
	
	public MemberInterface getMember() {
		return _member;
	}
	
	public void setMember(MemberInterface member) {
		_member = member;
		loadProperties();
		fireCollectionChanged();
	}
	
	/* ------------------------------------------------------------ */

	private void loadProperties() {
		// Every set is cleared before loading, so a null member leaves the collection empty and
		// not dirty.
		_properties.clear();
		_newProperties.clear();
		_updatedProperties.clear();
		_deletedProperties.clear();
		_availableProperties.clear();
		
		if (_member == null) {
			return;
		}
		
		// Definitions and values load in separate try blocks, so a failure in one is logged and
		// the other still runs.
		try {
			Collection<PropertyInterface> properties = PropertyUtilities.getCustomProperties(_member.getMetadata());

			_availableProperties.addAll(properties);
		}
		catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault().logException(LogLevel.ERROR, this, ex);
		}
		
		try {
			List<MemberProperty> properties = new ArrayList<MemberProperty>(3);
			
			Map<PropertyInterface, Object> propValues = PropertyUtilities.getCustomPropertyValues(_member);
			for (Map.Entry<PropertyInterface,Object> entry : propValues.entrySet()) {
				// System properties are left out of the editable values.
				if (PropertyUtilities.isSystemProperty(entry.getKey()))
					continue;
				
				PropertyInterface property = entry.getKey();
				Object value = entry.getValue();

				MemberProperty mp = createMemberProperty(property, value);
				
				properties.add(mp);
				
				// A property that already has a value leaves the available set. For example,
				// definitions A, B and C with a value only for B leave B as a current value and A
				// and C available.
				_availableProperties.remove(entry.getKey());
			}
				
			_properties.addAll(properties);
		}
		catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault().logException(LogLevel.ERROR, this, ex);
		}
	}
	
	private MemberProperty createMemberProperty(PropertyInterface property) {
		return createMemberProperty(property, null);
	}
	
	private MemberProperty createMemberProperty(PropertyInterface property, Object value) {
		return new MemberProperty(_member, property, value);
	}
	
	private MemberProperty findPropertyValue(PropertyInterface property) {
		return findPropertyValue(_properties, property);
	}
	
	private MemberProperty findPropertyValue(Collection<MemberProperty> memberProperties, PropertyInterface property) {
		for (MemberProperty memberProperty : memberProperties) {
			if (memberProperty.getProperty().equals(property)) {
				return memberProperty;
			}
		}
		
		return null;
	}
	
	/** Adds a property without a value.
	 * 
	 * @param property
	 * @return newly added member property.
	 */
	public MemberProperty addProperty(PropertyInterface property) {
		return addProperty(property, null);
	}
	
	/** Adds a property with a specified value.
	 * 
	 * @param property
	 * @param value
	 * @return newly added member property.
	 */
	public MemberProperty addProperty(PropertyInterface property, Object value) {
		
		// Adding a property that already has a current value throws IllegalArgumentException.
		if (findPropertyValue(property) != null) {
			throw new IllegalArgumentException( "A property value already exists for this property: " + property);
		}
		
		MemberProperty memberProperty = 
			value == null ?
			createMemberProperty(property) :
			createMemberProperty(property, value);
		
		_properties.add(memberProperty);
		_newProperties.add(memberProperty);
		// Re-adding a deleted property cancels the pending delete, so save writes the new value
		// instead of null.
		if (_deletedProperties.contains(property)) {
			_deletedProperties.remove(property);
		}
		
		_availableProperties.remove(property);
		fireCollectionChanged();
		
		return memberProperty;
	}
	
	public void updatePropertyValue(MemberProperty memberProperty, Object value){
		memberProperty.setPropertyValue(value);
		// Properties added in this session are not marked as updated, because save writes new
		// entries with their current value anyway.
		if (!_newProperties.contains(memberProperty)) {
			if (!_updatedProperties.contains(memberProperty)) {
				_updatedProperties.add(memberProperty);
			}
		}
		
		fireCollectionChanged();
	}
	
	public void deleteProperty(PropertyInterface property){
		MemberProperty memberProperty = findPropertyValue(property);
		// Deleting a property that has no current value throws IllegalArgumentException.
		if (memberProperty == null) {
			throw new IllegalArgumentException( "A property value does not exist for this property: " + property);
		}
		
		_properties.remove(memberProperty);
		_deletedProperties.add(property);
		
		_availableProperties.add(property);
		// Any pending update is dropped because the delete supersedes it, and the property returns
		// to the available set for re-adding.
		_updatedProperties.remove(memberProperty);
		fireCollectionChanged();
	}
	
	public Set<PropertyInterface> getAvailableProperties() {
		// Read-only views of the live sets, so callers see later changes but cannot modify the
		// sets.
		return Collections.unmodifiableSet(_availableProperties);
	}

	public Set<MemberProperty> getMemberProperties() {
		return Collections.unmodifiableSet(_properties);
	}

	public boolean isEmpty() {
		return _properties.isEmpty();
	}
	
	public int size() {
		return _properties.size();
	}
	
	public boolean isDirty() {
		boolean isDirty = 
				!_newProperties.isEmpty() ||
				!_updatedProperties.isEmpty() ||
				!_deletedProperties.isEmpty();
		
		return isDirty;
	}
	
	public void save() throws OLAPException {
		// With nothing pending, no PropertyUtilities call is made.
		if (!isDirty()) {
			return;
		}
		
		if (!_newProperties.isEmpty()) {
			for (MemberProperty property : _newProperties) {
				PropertyUtilities.setPropertyValue(
						this.getMember(), 
						property.getPropertyCode(), 
						property.getPropertyValue());
			}
		}
		
		if (!_updatedProperties.isEmpty()) {
			for (MemberProperty property : _updatedProperties) {
				PropertyUtilities.setPropertyValue(
						this.getMember(),
						property.getPropertyCode(), 
						property.getPropertyValue());
			}
		}
		
		// Deletes are written as a null value under the property's name.
		if (!_deletedProperties.isEmpty()) {
			for (PropertyInterface property : _deletedProperties) {
				PropertyUtilities.setPropertyValue(
						this.getMember(), 
						property.getName(), 
						null);
			}
		}
	}	
	
	/** Save that supports save into raw properties Map.
	 * 
	 */
	public void save(Map<String,String> rawProperties) throws OLAPException {
		// Same order as save, but values go in as strings from getPropertyValueAsString, so dates
		// use the date property format, and deletes are recorded as null map entries.
		if (!isDirty())
			return;
		
		// New Properties
		if (!_newProperties.isEmpty()) {
			for (MemberProperty property : _newProperties) {
				rawProperties.put(
						property.getPropertyCode(), 
						property.getPropertyValueAsString());
			}
		}
		
		// Update existing properties
		if (!_updatedProperties.isEmpty()) {
			for (MemberProperty property : _updatedProperties) {
				rawProperties.put(
						property.getPropertyCode(),
						property.getPropertyValueAsString());
			}
		}
		
		// Remove properties (with null values)
		if (!_deletedProperties.isEmpty()) {
			for (PropertyInterface property : _deletedProperties) {
				rawProperties.put(property.getName(), null);
			}
		}
	}
	
	public void addCollectionChangedListener(IMemberPropertyCollectionChangedListener listener) {
		if (_listeners == null)
			_listeners = new ListenerList();
		
		_listeners.add(listener);
	}
	
	public void removeCollectionChangedListener(IMemberPropertyCollectionChangedListener listener) {
		if (_listeners != null) {
			_listeners.remove(listener);
			if (_listeners.isEmpty())
				_listeners = null;
		}
	}		
	
	private void fireCollectionChanged() {
		if (_listeners == null || _listeners.isEmpty()) return;
		
		// Listeners are notified from the array returned by getListeners, so a listener may add or
		// remove listeners during the callback without disturbing this loop.
		Object listeners[] = _listeners.getListeners();

		for (int i=0,cnt=listeners.length; i<cnt; i++) {
			((IMemberPropertyCollectionChangedListener)listeners[i]).collectionChanged(this);
		}
	}	
}
