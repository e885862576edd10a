/*
 * Keeps the flow elements of a BPMN process in a list that can be iterated while it changes, and
 * keeps data objects and references in synchronized lists. addFlowElement rejects an element that
 * is already present, either by identity or by id ignoring case. Otherwise it gives the element an
 * id unique within the process, links it to this process's key and appends it. Lookups scan the
 * list for an exact id. clone builds a new Process, copies into it, resets its key, and then
 * relinks every cloned element to that new key.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * Encapsulates the elements of a specific row of process in a BPMN 2.0 XML
 * document.
 * 
 */
public class Process extends BaseElement implements FlowElementsContainer {
	private boolean _executable = true;
	private IOSpecification _ioSpecification;
	/**
	 * The getter returns this live list, so changes made through it bypass the id checks in
	 * addFlowElement.
	 */
	private List<FlowElement> _flowElementList = new CopyOnWriteArrayList<FlowElement>();
	private List<DataObject> _dataObjects = Collections
			.synchronizedList(new ArrayList<DataObject>());
	private List<DataObjectReference> _dataObjectReferences = Collections
			.synchronizedList(new ArrayList<DataObjectReference>());
	 
	public Process() {
		super();
	} 
	
	/**
	 * Get all {@link SequenceFlow} contained in this {@link Process}.
	 */
	public List<SequenceFlow> getSequenceFlows() {
		return getFlowElements(SequenceFlow.class);
	}

	public Task getTask(String taskId) {
		Task task = null;
		FlowElement element = getFlowElement(taskId);
		if (element != null && element instanceof Task){
			task = (Task) element;
		}
		return task;
	}
	
	public SubProcess getSubProcess(String subProcessId) {
		SubProcess subProcess = null;
		FlowElement element = getFlowElement(subProcessId);
		if (element != null && element instanceof SubProcess){
			subProcess = (SubProcess) element;
		}
		return subProcess;
	}
	
	/**
	 * Returns the first start event in insertion order, or null when there is none; getEndEvent
	 * works the same way.
	 */
	public StartEvent getStartEvent() { 
		List<StartEvent> list = getFlowElements(StartEvent.class); 
		
		StartEvent event = null;
		if (!list.isEmpty()){
			event = list.get(0);
		}
 
		return event;
	}

	public EndEvent getEndEvent() { 
		List<EndEvent> list = getFlowElements(EndEvent.class);
		
		EndEvent event = null;
		if (!list.isEmpty()){
			event = list.get(0);
		}
		
		return event;
	}

	/**
	 * Finds the flow element with the provided id. 
	 */
	@Override
	public FlowElement getFlowElement(String id) {
		FlowElement element = null;
		for (FlowElement item : _flowElementList) {
			// Matching here is exact and case-sensitive, while addFlowElement compares ids
			// ignoring case.
			if (item.getId() != null && item.getId().equals(id)) {
				element = item;
				break;
			}
		}
		return element;
	}
	
	/**
	 * Returns all flow elements, contained in this process.
	 */
	@Override
	@JsonIgnore
	public Collection<FlowElement> getFlowElements() {
		return _flowElementList;
	}
	
	/**
	 * Returns all flow nodes, contained in this process.
	 */
	@JsonIgnore
	public List<FlowNode> getFlowNodes() {
		List<FlowNode> nodes = getFlowElements(FlowNode.class);
		
		// Sorts by FlowNode.compareTo, which uses only the order value; the list is new, so
		// sorting leaves the stored order alone.
		Collections.sort(nodes);
		
		return nodes;
	}

	@Override
	public String addFlowElement(FlowElement element) {
		if (element == null) {
			throw new IllegalArgumentException("Invalid flow element (null) !");
		}
		
		String id = null;
		
		// Holding the lock keeps the duplicate check and the append together for callers that also
		// lock on the list, as removeFlowElement and removeAllFlowElements do.
		synchronized(_flowElementList){
			for (FlowElement e : _flowElementList) {
				if (e == element) {
					// Returns null, not an id, when the element is already in the process.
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
			// Links the element to the process key held at this moment, which is why clone relinks
			// the elements after resetting its key.
			element.setProcessKey(this.getKey());
			_flowElementList.add(element);

		}
		
		return id;
	}
	
	@Override
	public void removeFlowElement(String elementId){
		synchronized(_flowElementList){
			FlowElement element = getFlowElement(elementId);
			if (element != null){
				_flowElementList.remove(element);
			}
		}
	}
	
	private void removeAllFlowElements(){
		synchronized(_flowElementList){
			_flowElementList.clear();
		}
	}
	
	private void removeAllDataObject(){
		synchronized (_dataObjects) {
			Iterator<DataObject> i = _dataObjects.iterator();
			while (i.hasNext()) {
				DataObject element = i.next();
				if (element != null) {
					i.remove();
				}
			}
		}
	}
	
	private void removeAllDataObjectReferences(){
		synchronized (_dataObjectReferences) {
			Iterator<DataObjectReference> i = _dataObjectReferences.iterator();
			while (i.hasNext()) {
				DataObjectReference element = i.next();
				if (element != null) {
					i.remove();
				}
			}
		}
	}
	
	/**
	 * Empties the references, the data objects and the flow elements in that order, and leaves the
	 * IO specification and the executable flag as they are.
	 */
	public void reset(){
		// Remove old data
		removeAllDataObjectReferences();
		removeAllDataObject();
		removeAllFlowElements();
	}

	public <FlowElementType extends FlowElement> List<FlowElementType> getFlowElements(
			Class<FlowElementType> type) {
		// Returns a new list of the elements that are instances of the type, subclasses included,
		// in insertion order.
		List<FlowElementType> flowElements = new ArrayList<FlowElementType>();
		for (FlowElement flowElement : getFlowElements()) {
			if (type.isInstance(flowElement)) {
				flowElements.add((FlowElementType) flowElement);
			}
		}
		return flowElements;
	}
	
	public synchronized void copyFrom(Process rhs){
		super.copyFrom(rhs);
		
		setExecutable(rhs.isExecutable());
		// The IO specification object is shared with the source, not copied.
		setIoSpecification(rhs.getIoSpecification());

		_flowElementList.clear();
		for (FlowElement element : rhs.getFlowElements()){
			// The source element gets a new key before it is cloned. addFlowElement then gives the
			// clone an id unique here and this process's key.
			element.setKey(element.createUniqueKey());
			addFlowElement(element.clone());
		}

		_dataObjects.clear();
		for (DataObject object : rhs.getDataObjects()){
			_dataObjects.add(object.clone());
		}
		
		_dataObjectReferences.clear();
		for (DataObjectReference object : rhs.getDataObjectReferences()){
			_dataObjectReferences.add(object.clone());
		}
	}
	
	@Override
	public Process clone(){
		Process clone = new Process();
		clone.copyFrom(this);
		clone.resetKey();
		for (FlowElement element : clone.getFlowElements()){
			element.setProcessKey(clone.getKey());
		}
		return clone;
	}
	
	public IOSpecification getIoSpecification() {
		return _ioSpecification;
	}

	public void setIoSpecification(IOSpecification ioSpecification) {
		this._ioSpecification = ioSpecification;
	}

	public boolean isExecutable() {
		return _executable;
	}

	public void setExecutable(boolean value) {
		this._executable = value;
	}

	public List<DataObject> getDataObjects() {
		return _dataObjects;
	}

	public void setDataObjects(List<DataObject> values) {
		this._dataObjects = values;
	}

	public List<DataObjectReference> getDataObjectReferences() {
		return _dataObjectReferences;
	}

	public void setDataObjectReferences(List<DataObjectReference> values) {
		this._dataObjectReferences = values;
	}
	
	/* Same as with subprocess, let's make it so that unique elements always have
	 * unique element ids ...
	 */
	private String createUniqueElementId(FlowElement element){
		String id = element.getId();
		if (StringUtils.isEmpty(id)){
			id = element.generateId();
		}
		
		// An empty list accepts the id as it is. Otherwise the loop appends or raises a numeric
		// suffix until no element has the id, ignoring case.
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
			
			// Example: with Task_1 and Task_1::1 present, a new Task_1 first becomes Task_1::1,
			// then the suffix 1 is parsed and the id becomes Task_1::2. Text after the first "::"
			// must be an integer, or Integer.parseInt throws NumberFormatException.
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
