package com.ralnoro.storage.olap.embedded;

import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleElementType;
import com.ralnoro.storage.olap.TupleInterface;

import java.util.Map;

/**
 * Represents an individual dimension members in a {@link TupleInterface}. 
 * Each member includes the name of their parent dimension member if 
 * applicable. Internal members are used to store meta data required 
 * to manage the display.
 */
public class TupleElement implements TupleElementInterface {

    /**
     * The label for this tuple object.
     */
    private String label;
    
    /**
     * The name for this tuple object.
     */
    private String name;

    /**
     * The level name for this tuple element.
     */
    private String levelName;
    
    /**
     * Specifies whether this element is <i>drilled down</i>.
     */
    private boolean isDrilledDown;
    
    /**
     * Specifies whether this element has the same parent as the element to 
     * the immediate left.
     */
    private boolean sameParent;
    
    /**
     * The child count for element.
     */
    private int childCount;

    /**
     * They properties for this tuple element.
     */
    private Map properties;

    /**
     * The presentation minimum coordinate of the dimension member represented 
     * by this tuple element.
     */
    private int minimumCoordinate;

    /**
     * The presentation maximum coordinate of the dimension member represented 
     * by this tuple element.
     */
    private int maximumCoordinate;

    /**
     * The level depth.
     */
    private int levelDepth;

    /**
     * Specifies whether this tuple element is contextual.
     */
    private boolean isContextual;

    /**
     * They tuple containing to this tuple element.
     */
    private TupleInterface parentTuple;
    
    /**
     * The index number in the containing <code>TupleInterface</code> implementation.
     */
    private int elementIndex;

    /**
     * The total span for this dimension member.
     */
    private int span;

    /**
     * The desired rendering depth.
     */
    private int spanDepth;

    /**
     * They type of tuple element.
     */
    private TupleElementType type;

    /**
     * Creates a default instance of this <code>TupleElement</code> 
     * implementation.
     */
    public TupleElement() {

        // The empty string, not null, is the default name.
        this("");
    }

    /**
     * Creates an instance of this {@link TupleElement} implementation with 
     * <code>name</code>.
     * 
     * @param name The name of this <code>TupleElement</code>.
     */
    public TupleElement(String name) {
        
        // A null name becomes empty so getLabel never falls back to null at construction.
        this.name = name != null ? name : ""; //$NON-NLS-1$
        // -1 means coordinates not yet assigned.
        minimumCoordinate = -1;
        maximumCoordinate = -1;
        // 1 is the default span, matching the reset value Axis uses.
        span = 1;
        spanDepth = 1;
        // Elements start with an unspecified type until set.
        type = TupleElementType.UNSPECIFIED;
    }

    /**
     * Creates a clone of <code>element</code>.
     * 
     * @param element The element to clone
     * 
     * @throws OLAPException
     */
    public TupleElement(TupleElementInterface element) 
            throws OLAPException {
        
        // The copy does not include drilled-down, continued, child count, properties, level depth,
        // contextual or element index; those keep their defaults.
        this.name = element.getName();
        this.label = element.getLabel();
        this.levelName = element.getUniqueLevelName();
        this.minimumCoordinate = element.getMinimumCoordinate();
        this.maximumCoordinate = element.getMaximumCoordinate();
        this.span = element.getSpan();
        this.spanDepth = element.getSpanDepth();
        // The copy shares the source's parent tuple, though that tuple does not list it.
        this.parentTuple = element.getTuple();
        this.type = element.getType();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#setType(com.ralnoro.storage.olap.TupleElementType)
     */
    public void setType(TupleElementType type) throws OLAPException {
        
        // Null is stored as given.
        this.type = type;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#getType()
     */
    public TupleElementType getType() throws OLAPException {
        
        return type;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#setLabel(java.lang.String)
     */
    public void setLabel(String label) throws OLAPException {
        
        // A null label makes getLabel return the name.
        this.label = label;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#getLabel()
     */
    public String getLabel() throws OLAPException {
        
        // The name is the fallback display text.
        return (label==null) ? name : label;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#setName(java.lang.String)
     */
    public void setName(String name) throws OLAPException {

        // Unlike the constructor, null is stored as given here.
        this.name = name;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#getName()
     */
    public String getName() {

        return name;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#getUniqueLevelName()
     */
    public String getUniqueLevelName() throws OLAPException {

        return levelName;
    }
    
    /**
     * Establishes the unique level name associated with this element.
     * @param levelName
     * @throws OLAPException
     */
    public void setUniqueLevelName(String levelName) throws OLAPException {
        
        // Also settable to null.
        this.levelName = levelName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#setDrilledDown(boolean)
     */
    public void setDrilledDown(boolean isDrilledDown) throws OLAPException {
        
        this.isDrilledDown = isDrilledDown;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#isDrilledDown()
     */
    public boolean isDrilledDown() throws OLAPException {
        
        return isDrilledDown;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#setContinued(boolean)
     */
    public void setContinued(boolean sameParent) throws OLAPException {

        // The value is stored under the field that marks a shared parent with the element to the
        // left.
        this.sameParent = sameParent;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#isContinued()
     */
    public boolean isContinued() throws OLAPException {

        return sameParent;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#setChildCount(int)
     */
    public void setChildCount(int childCount) throws OLAPException {

        // No range check is applied.
        this.childCount = childCount;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#getChildCount()
     */
    public int getChildCount() throws OLAPException {

        return childCount;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#setProperties(java.util.Map)
     */
    public void setProperties(Map properties) throws OLAPException {

        // The map is kept by reference.
        this.properties = properties;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#getProperties()
     */
    public Map getProperties() throws OLAPException {

        return properties;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#getSpan()
     */
    public int getSpan() throws OLAPException {

        return span;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#setSpan(int)
     */
    public void setSpan(int span) throws OLAPException {

        // Axis resets this to 1 before recomputing spans.
        this.span = span;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#setMinimumCoordinate(int)
     */
    public void setMinimumCoordinate(int minimumCoordinate) throws OLAPException {

        // Assigned by the coordinate pass over the axis.
        this.minimumCoordinate = minimumCoordinate;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#getMinimumCoordinate()
     */
    public int getMinimumCoordinate() throws OLAPException {

        return minimumCoordinate;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#setMaximumCoordinate(int)
     */
    public void setMaximumCoordinate(int maximumCoordinate)
            throws OLAPException {

        // Together with the minimum, this bounds the display range of the element.
        this.maximumCoordinate = maximumCoordinate;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#getMaximumCoordinate()
     */
    public int getMaximumCoordinate() throws OLAPException {

        return maximumCoordinate;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#getTuple()
     */
    public TupleInterface getTuple() throws OLAPException {

        return parentTuple;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#setTuple(com.ralnoro.storage.olap.TupleInterface)
     */
    public void setTuple(TupleInterface tuple) throws OLAPException {

        // The element is not added to the tuple here.
        this.parentTuple = tuple;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleElementInterface#getTupleElementIndex()
     */
    public int getTupleElementIndex() throws OLAPException {

        return elementIndex;
    }

    /**
     * Establishes the <code>index</code> position of this tuple element.
     * 
     * @param index The index position of this tuple element in the parent 
     * <code>TupleInterface</code> object
     * 
     * @throws OLAPException
     */
    void setTupleElementIndex(int index) throws OLAPException {

        // Set by Tuple, either as list position or in reverse order.
        this.elementIndex = index;
    }

    /***
     * Returns the depth of this <code>TupleElementInterface</code> object.
     * @return The depth for this element
     * @throws OLAPException
     */
    public int getLevelDepth() throws OLAPException {
        
        return levelDepth;
    }
    
    /**
     * Establishes the depth for this <code>TupleElementInterface</code> object.
     * @param levelDepth The associated level depth
     * @throws OLAPException
     */
    public void setLevelDepth(int levelDepth) throws OLAPException {
        this.levelDepth = levelDepth;
    }
    
    /**
     * Returns <code>true</code> if this element is contextual.
     * @return <code>true</code> if this element is contextual.
     * @throws OLAPException
     */
    public boolean isContextual() throws OLAPException {
        return isContextual;
    }
    
    /**
     * Returns the number of levels deep that this element spans.
     *
     * @see #setSpanDepth(int)
     * @return The number of levels deep that this element spans.
     * @throws OLAPException
     */
    public int getSpanDepth() throws OLAPException {
        return spanDepth;
    }
    
    /**
     * Specifies the number of levels deep that this element should span.
     *
     * @see #getSpanDepth()
     * @param level The corresponding span depth 
     */
    public void setSpanDepth(int level) {
        // No range check is applied.
        this.spanDepth = level;
    }
    
    /**
     * Establishes this element as <code>contextual</code>.
     * @param isContextual <code>true</code> if this element should be
     * contextual
     * @throws OLAPException
     */
    public void setContextual(boolean isContextual) throws OLAPException {
        
        this.isContextual = isContextual;
    }
    
    /**
     * No format is provided for elements of this class.
     */
    public String getFormat() throws OLAPException {
        return null;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // The label or name gives readable text for display.
        try {
            return getLabel();
            
        } catch (OLAPException e) {
            // Falls back to the default identity string if the label cannot be read.
            return super.toString();
        }
    }
}
