/*
 * Gives an activity its own container of flow elements and data objects, following the same rules
 * as Process. An addition is rejected when the element, or its id ignoring case, is already
 * present. New ids are made unique with a numeric "::" suffix, and each added element is linked to
 * this sub-process's key. Unlike in Process, the element list can be null, since it is copied as
 * null from a source whose list is null, and adding or looking up then returns null.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * Encapsulates a BPMN sub-process.
 * 
 */
public class SubProcess extends Activity implements FlowElementsContainer {	
	private List<FlowElement> _flowElementList = new CopyOnWriteArrayList<FlowElement>();
	/**
	 * A plain list, not synchronized like the data objects of Process.
	 */
	private List<DataObject> _dataObjects = new ArrayList<DataObject>();
	public SubProcess() {
		
	}

	public List<DataObject> getDataObjects() {
		return _dataObjects;
	}

	public void setDataObjects(List<DataObject> values) {
		this._dataObjects = values;
	}

	public void copyFrom(SubProcess rhs){
		super.copyFrom(rhs);
		
		// A null list on the source makes this list null too; otherwise the list is refilled with
		// clones of the source's elements.
		if (rhs.getFlowElements() == null){
			_flowElementList = null;
		} else {

			if (_flowElementList == null){
				_flowElementList = new ArrayList<FlowElement>();
			} else {
				_flowElementList.clear();
			}
			
			for (FlowElement element : rhs.getFlowElements()){
				// The source element gets a new key first. Through addFlowElement, the clone then
				// gets an id unique in this sub-process and is linked to its key.
				element.setKey(element.createUniqueKey());
				addFlowElement(element.clone());
			}
		}
		
		if (rhs.getDataObjects() == null){
			_dataObjects = null;
		} else {
			if (_dataObjects == null){
				_dataObjects = new ArrayList<DataObject>();
			} else {
				_dataObjects.clear();
			}
			
			for (DataObject object : rhs.getDataObjects()){
				_dataObjects.add(object.clone());
			}
		}
	}
	
	@Override
	public SubProcess clone(){
		SubProcess clone = new SubProcess();
		clone.copyFrom(this);
		clone.resetKey();
		// The elements were linked to the key before the reset, so they are linked again.
		if (clone.getFlowElements() != null){
			for (FlowElement element : clone.getFlowElements()){
				element.setProcessKey(clone.getKey());
			}
		}
		return clone;
	}
	

	/**
	 * Finds the flow element with the provided id. Returns null if not found.
	 */
	@Override
	public FlowElement getFlowElement(String id) {
		if (_flowElementList == null){
			return null;
		}
		
		FlowElement element = null;
		for (FlowElement item : _flowElementList) {
			if (item.getId() != null && item.getId().equals(id)) {
				element = item;
				break;
			}
		}
		return element;
	}

	/**
	 * Returns all flow elements, contained in this sub-process.
	 */
	@Override
	@JsonIgnore
	public Collection<FlowElement> getFlowElements() {
		return _flowElementList;
	}

	public <FlowElementType extends FlowElement> List<FlowElementType> getFlowElements(
			Class<FlowElementType> type) {
		List<FlowElementType> flowElements = new ArrayList<FlowElementType>();
		for (FlowElement flowElement : getFlowElements()) {
			if (type.isInstance(flowElement)) {
				flowElements.add((FlowElementType) flowElement);
			}
		}
		return flowElements;
	}

	@Override
	public String addFlowElement(FlowElement element) {
		if (element == null) {
			throw new IllegalArgumentException("Invalid flow element (null) !");
		}
		
		if (_flowElementList == null){
			return null;
		}
		
		String id = null;
		// Unlike Process.addFlowElement, this check and the append run without a lock.
		for (FlowElement e : _flowElementList) {
			if (e == element) {
				return id;
			}

			String id1 = e.getId();
			String id2 = element.getId();
			if (id1.equalsIgnoreCase(id2)) {
				return id;
			}
		}

		id = createUniqueElementId(element);
		
		element.setId(id);
		element.setProcessKey(this.getKey());
		_flowElementList.add(element);

		return id;
	}

	@Override
	public void removeFlowElement(String elementId) {
		// Removing an unknown id, or removing from a null list, does nothing, because the lookup
		// returns null.
		FlowElement element = getFlowElement(elementId);
		if (element != null) {
			_flowElementList.remove(element);
		}
	}

	/* FlowElement id's must be unique within a subprocess !!!*/
	private String createUniqueElementId(FlowElement element){
		String id = element.getId();
		if (StringUtils.isEmpty(id)){
			id = element.generateId();
		}
		
		boolean validId = (_flowElementList.size() == 0);
		
		while (!validId){
			boolean found = false;
			for (FlowElement e : _flowElementList){
				if (id.equalsIgnoreCase(e.getId())){
					found = true;
					break;
				}
			}
			
			validId = !found;
			
			if (validId){
				break;
			}
			
			int nValue = 0;
			int j = id.indexOf("::");
			if (j != -1){
				String sValue = id.substring(j + 2);
				nValue = Integer.parseInt(sValue);
				id = id.substring(0,j);
			}
			
			id += "::" + (nValue + 1);
			
			Thread.yield();
		}
		
		return id;
	}

}
