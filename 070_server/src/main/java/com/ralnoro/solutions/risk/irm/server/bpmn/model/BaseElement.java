/*
 * Base of the BPMN model elements, and each instance gets a unique key when it is constructed. It
 * carries documentation, plus extension elements and attributes that are both grouped into lists
 * by name, and the key of the process that owns it. The add methods create a name's list on first
 * use and skip null or unusable input. copyFrom takes over the id, name, documentation and process
 * key and rebuilds both maps with cloned entries, but keeps the element's own key. equals treats
 * elements without an id as equal to each other.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>
 * Supertype for all elements of the Bpmn 2.0 meta-model that can have an ID
 * attribute and documentation sub-element.
 * </p>
 *
 */
public abstract class BaseElement extends NamedEntity {
	
	private String _documentation;
	private Map<String, List<ExtensionElement>> _extensionElements = new ConcurrentHashMap<String, List<ExtensionElement>>();
	private Map<String, List<ElementAttribute>> _attributes = new ConcurrentHashMap<String, List<ElementAttribute>>();
	/**
	 * Stays -1 until a container's addFlowElement or a call to setProcessKey assigns the owning
	 * process key.
	 */
	private long _processKey = -1;
	
	public BaseElement() {
		// Every new element gets its own key here, including each clone built through a
		// constructor.
		setKey(createUniqueKey());
	}

	/** The extension elements of this element, grouped by element name. */
	public Map<String, List<ExtensionElement>> getExtensionElements() {
		return _extensionElements;
	}
	
	public void addExtensionElement( ExtensionElement extensionElement ){
		if (extensionElement == null){
			return;
		}
		
		// Unnamed elements are dropped, since the name is the map key.
		if (extensionElement.getName() == null || extensionElement.getName().length() <= 0 ){
			return;
		}
		
		List<ExtensionElement> elementList = null;
		
		// The first element under a name creates its list, and later ones with the same name are
		// appended, so duplicates are kept.
		if (!_extensionElements.containsKey(extensionElement.getName())){
			elementList = new ArrayList<ExtensionElement>();
			_extensionElements.put(extensionElement.getName(), elementList);
		}
		
		_extensionElements.get(extensionElement.getName()).add(extensionElement);
	}
	
	public void setExtensionElements(Map<String, List<ExtensionElement>> extensionElements){
		_extensionElements = extensionElements;
	}
	
	public Map<String, List<ElementAttribute>> getAttributes(){
		return _attributes;
	}
	
	public String getAttributeValue(String namespace, String name){
		String value = null;
		// Looks up by name first, then takes the first entry in that list whose namespace matches,
		// and gives null when either has no match. The namespace must be non-null once a list
		// exists for the name, because equals is called on it.
		List<ElementAttribute> attributes = getAttributes().get(name);
		if (attributes == null || attributes.isEmpty()){
			return value;
		}
		for (ElementAttribute attribute : attributes){
			if (namespace.equals(attribute.getNamespace())){
				value = attribute.getValue();
				break;
			}
		}
		
		return value;
	}
	
	public void addAttribute( ElementAttribute attribute ){
		if (attribute == null){
			return;
		}
		
		// Invalid attributes are ignored without any error.
		if (!attribute.isValid()){
			return;
		}
		
		List<ElementAttribute> attributeList = null;
		
		if (!_attributes.containsKey(attribute.getName())){
			attributeList = new ArrayList<ElementAttribute>();
			_attributes.put(attribute.getName(), attributeList);
		}
		
		_attributes.get(attribute.getName()).add(attribute);
	}
	
	public void setAttributes(Map<String, List<ElementAttribute>> values){
		_attributes = values;
	}
	
	public void copyFrom(BaseElement rhs){
		// A null source is rejected with IllegalStateException, and copying from itself is a
		// no-op.
		if (rhs == null){
			throw new IllegalStateException();
		}
		
		if (rhs == this){
			return;
		}

		setId(rhs.getId());
		setName(rhs.getName());
		setDocumentation(rhs.getDocumentation());

		// New maps replace the old ones instead of clearing them, so a map handed out earlier by a
		// getter keeps its old contents. Names whose source list is null or empty are not carried
		// over.
		_extensionElements = new ConcurrentHashMap<String, List<ExtensionElement>>();
		if (rhs.getExtensionElements() != null && !rhs.getExtensionElements().isEmpty()){
			for(String key : rhs.getExtensionElements().keySet()){
				List<ExtensionElement> rhsList = rhs.getExtensionElements().get(key);
				
				if (rhsList != null && rhsList.size() > 0){
					List<ExtensionElement> elementList = new ArrayList<ExtensionElement>();
					for (ExtensionElement extensionElement : rhsList ){
						elementList.add(extensionElement.clone());
					}
					_extensionElements.put(key, elementList);
				}
			}
		}
		
		_attributes = new ConcurrentHashMap<String, List<ElementAttribute>>();
		if (rhs.getAttributes() != null && !rhs.getAttributes().isEmpty()){
			for(String key : rhs.getAttributes().keySet()){
				List<ElementAttribute> otherAttributeList = rhs.getAttributes().get(key);
				
				if (otherAttributeList != null && otherAttributeList.size() > 0){
					List<ElementAttribute> attributeList = new ArrayList<ElementAttribute>();
					for (ElementAttribute extensionAttribute : otherAttributeList ){
						attributeList.add(extensionAttribute.clone());
					}
					_attributes.put(key, attributeList);
				}
			}
		}
		
		_processKey = rhs.getProcessKey();		
	}
	
	@Override
	public abstract BaseElement clone();

	/**
	 * Retrieves the documentation of this element. This element contains the
	 * human-friendly descriptions consisting of normal text internal sub-element.
	 */
	public String getDocumentation() {
		return _documentation;
	}

	/**
	 * Sets the documentation to be retrieved.
	 * 
	 * @param value The documentation to be retrieved.
	 */
	public void setDocumentation(String value) {
		this._documentation = value;
	}
	
	public void setProcessKey(long value){
		_processKey = value;
	}
	
	public long getProcessKey(){
		return _processKey;
	}
	
	@Override
	public String toString(){
		// For example, an element named Review with key 7 and id Task_1 prints as Review
		// [7:Task_1].
		return getName() + " [" + getKey() + ":" + getId() + "]";
	}
	
	/*
	 * Two elements without an id are considered equal; otherwise the
	 * comparison is delegated to NamedEntity.
	 */
	@Override
	public boolean equals(Object obj){
		if (obj != null && (obj instanceof BaseElement)){
			if (obj == this){
				return true;
			}
			
			BaseElement e = (BaseElement) obj;
			// If the other element has no id, the result depends only on whether this one has
			// none. An element without an id compared with one that has an id falls through to
			// NamedEntity.
			if (e.getId() == null){
				if (this.getId() != null){
					return false;
				} else {
					return true;
				}
			}
			
			return super.equals(obj);
		}
		
		return false;
	}
}
