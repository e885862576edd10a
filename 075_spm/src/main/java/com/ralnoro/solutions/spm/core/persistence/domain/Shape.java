/*
 * Holds a diagram shape's display and linkage attributes as plain strings, on top of the
 * labelled-entity data it inherits. The copy method builds a duplicate through the inherited
 * deepClone and then re-assigns all thirteen fields from this instance. The accept method hands
 * the shape to an XML generation visitor so the visitor can write it out.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

public class Shape extends LabeledEntity
{
	/**
	 * Each attribute below is a plain String that stays null until its setter runs. No setter
	 * checks or converts its argument.
	 */
	private String _diagramId;
	private String _displayProperties ;
	private String _fg;
	private String _bg;
	private String _href;
	private String _target;
	private String _html;
	private String _points;
	private String _type;
	private String _border;
	private String _elementId;
	private String _endIdA;
	private String _endIdZ;
	
	
	
	
	public Shape()
	{
		
	}
	
	
	
	public String getDiagramId()
	{
		return _diagramId;
	}
	
	public void setDiagramId(String s)
	{
		_diagramId = s; 		
	}
	
	
	public String getDisplayProperties()
	{
		return _displayProperties ;
	}
	
	public void setDisplayProperties(String s)
	{
		_displayProperties  = s; 	
	}
	
	
	
	public String getFg()
	{
		return _fg;
	}
	
	public void setFg(String s)
	{
		_fg = s; 		
	}
	
	
	
	public String getBg()
	{
		return _bg;
	}
	
	public void setBg(String s)
	{
		_bg = s; 		
	}
	
	
	public String getHref()
	{
		return _href;
	}
	
	public void setHref(String s)
	{
		_href = s; 		
	}
	
	
	
	public String getTarget()
	{
		return _target;
	}
	
	public void setTarget(String s)
	{
		_target = s; 		
	}
	
	
	
	public String getHtml()
	{
		return _html;
	}
	
	public void setHtml(String s)
	{
		_html = s; 		
	}
	
	
	public String getPoints()
	{
		return _points;
	}
	
	public void setPoints(String s)
	{
		_points = s; 		
	}
	
	
	public String getType()
	{
		return _type;
	}
	
	public void setType(String s)
	{
		_type = s; 		
	}
	
	
	public String getBorder()
	{
		return _border;
	}
	
	public void setBorder(String s)
	{
		_border = s; 		
	}
	
	
	public String getElementId()
	{
		return _elementId;
	}
	
	public void setElementId(String s)
	{
		_elementId = s; 		
	}
	
	
	public String getEndIdA()
	{
		return _endIdA;
	}
	
	public void setEndIdA(String s)
	{
		_endIdA = s; 		
	}
	
	
	
	public String getEndIdZ()
	{
		return _endIdZ;
	}
	
	public void setEndIdZ(String s)
	{
		_endIdZ = s; 		
	}
	
	
	
	public Shape copy( ) throws Exception
	{

		// The cast assumes deepClone returns an object of this runtime class. Any exception
		// deepClone throws passes straight to the caller of copy.
		Shape newShape = (Shape)super.deepClone();
		
		// Each field is re-assigned explicitly, so the returned shape holds this shape's values
		// whatever deepClone carried over. Because Strings are immutable, sharing the references
		// is enough. A field added to this class must also be set here, or copies may lose it.
		newShape.setDiagramId(getDiagramId());
		newShape.setDisplayProperties(getDisplayProperties());
		newShape.setFg(getFg());
		newShape.setBg(getBg());
		
		newShape.setHref(getHref());
		newShape.setTarget(getTarget());
		newShape.setHtml(getHtml());
		newShape.setPoints(getPoints());
		newShape.setType(getType());
		
		newShape.setBorder(getBorder());
		newShape.setElementId(getElementId());
		newShape.setEndIdA(getEndIdA());
		newShape.setEndIdZ(getEndIdZ());
		return newShape;
	}

	/**
	 * Double dispatch: passing this selects the visitor's overload for Shape at compile time, from
	 * the static type of this.
	 */
	public void accept(XmlGenerationVisitor visitor) {
		visitor.visit(this);
	}
}
