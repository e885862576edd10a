/*
 * Adds to a flow element its incoming and outgoing sequence flows, a map of data properties keyed
 * by property id, and an order number. compareTo uses that order number to sort nodes, as
 * Process.getFlowNodes does. copyFrom clones the flows and copies each property into a new object,
 * refilling the existing lists and map.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;

/**
 * Represent implementation of the Bpmn2.0 FlowNode class.
 *
 */
public abstract class FlowNode extends FlowElement implements Comparable<FlowNode> {
  
	private List<SequenceFlow> _incomingFlows = new ArrayList<SequenceFlow>();
	private List<SequenceFlow> _outgoingFlows = new ArrayList<SequenceFlow>();
	private Map<String, DataProperty> _properties = new ConcurrentHashMap<String, DataProperty>();
	private int _order = 0;

	public void copyFrom(FlowNode rhs){
		super.copyFrom(rhs);
		
		_incomingFlows.clear();
		// Flows are cloned, so the copy's flows are separate objects from the source's.
		for (SequenceFlow flow : rhs._incomingFlows){
			_incomingFlows.add(flow.clone());
		}
		
		_outgoingFlows.clear();
		for (SequenceFlow flow : rhs._outgoingFlows){
			_outgoingFlows.add(flow.clone());
		}
		
		_properties.clear();
		for (DataProperty property : rhs._properties.values()){
			DataProperty item = new DataProperty(property);
			// The map is keyed by the copied property's id, so it stays keyed by property id.
			_properties.put(item.getId(), item);
		}
		
		_order = rhs.getOrder();
	}
	
	@Override
	public int compareTo(FlowNode node){
		// Ordering uses only the order value: orders 2 and 5 give -1, equal orders give 0, and a
		// null argument gives 1.
		int result = 0;
		if (node == null){
			result = 1;
		} else if (this.getOrder() < node.getOrder()){
			result = -1;
		} else if (this.getOrder() > node.getOrder()){
			result = 1;
		} else {
			result = 0;
		}
		return result;
	}

  public List<SequenceFlow> getIncomingFlows() {
    return _incomingFlows;
  }

  public void setIncomingFlows(List<SequenceFlow> values) {
    this._incomingFlows = values;
  }

  public List<SequenceFlow> getOutgoingFlows() {
    return _outgoingFlows;
  }

  public void setOutgoingFlows(List<SequenceFlow> values) {
    this._outgoingFlows = values;
  }
  
  public Map<String, DataProperty> getProperties(){
	  return _properties;
  }
  
  public void addProperty(String id, String value){
	  // Null or empty ids are ignored, and for an id already present only the value is replaced,
	  // keeping the same DataProperty object.
	  if (id == null || id.length() == 0){
	 	 return;
	  }
	  
	  DataProperty oldProperty = getProperty(id);
	  if (oldProperty != null){
		 oldProperty.setValue(value);
		 return;
	  }

	  DataProperty property = new DataProperty();
	  property.setId(id);
	  property.setValue(value);
	  // Goes through the DataProperty overload, which drops properties that fail isValid.
	  this.addProperty(property);
  }
  
  @JsonIgnore  
  public String getPropertyValue(String id){
	  String value = null;
	  
	  DataProperty data = _properties.get(id);
	  if (data != null){
		  value = data.getValue();
	  }
	  
	  return value;
  }
  
  @JsonIgnore
  public String findPropertyId(String property)
  {
    // Looks up an id from a value, ignoring case, and gives null for a null or empty value. When
    // several properties share a value, which id is returned depends on the map's iteration order.
    if (StringUtils.isEmpty(property))
    {
      return null;
    }
    
    String id = null;
    
    for (DataProperty data : _properties.values())
    {
      if (StringUtils.equalsIgnoreCase(data.getValue(), property))
      {
        id = data.getId();
        break;
      }
    }
    
    return id;
  }
  
  public DataProperty getProperty(String id){
	  return _properties.get(id);
  }
  
  public void addProperty(DataProperty property){
	  if (property == null || !property.isValid()){
		  return;
	  }
	  
	  this._properties.put(property.getId(), property);
  }
  
  public int getOrder(){
	  return _order;
  }
  
  public void setOrder(int value){
	  _order = value;
  }
}
