package com.ralnoro.solutions.spm.core.threshold;

import com.ralnoro.solutions.spm.core.persistence.domain.Element;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** 
 * Manages finding related <code>Element</code> objects.
 * @see com.ralnoro.solutions.spm.core.threshold.LinkedElementFinderFactory
 * @see com.ralnoro.solutions.spm.core.threshold.LinkedElementIterator
 */
class LinkedElementFinder 
{
    /**
     * Lazily loads and caches the elements linked to one starting element.
     */
    private Operator _op;
    private Element _startingElement;
    private List _linkedElements;
    
    /**
     * Creates a new LinkedElementFinder.
     * @param op The <code>Operator</code> to use.
     * @param startingElement The <code>Element</code> to start looking for links.
     */
    public LinkedElementFinder(Operator op, Element startingElement)
    {
        _op = op;    
        _startingElement = startingElement;    
        _linkedElements = null;
    }    
    
    /**
     * Retrieves an <code>Iterator</code> of <code>Element</code> objects for 
     * which evaluations are intended to jump across.
     * @return Returns an <code>Iterator</code> of <code>Element</code> objects
     */
    public Iterator iterator()
    {
        // The list is built once; later calls reuse it.
        if (_linkedElements != null)
        {
            return _linkedElements.iterator();
        }    
        List rawLinkedElements = _op.getLinkedElements(_startingElement.getLinkId());
        // When the element is the link's own source, all linked elements apply unfiltered.
        if (_startingElement.getId().equals(_startingElement.getLinkId()))
        {
            _linkedElements = rawLinkedElements;    
            return _linkedElements.iterator();
        }    
        // Otherwise only linked elements under the starting element's container are kept.
        _linkedElements = new ArrayList();
        Iterator rawElementIterator = rawLinkedElements.iterator();    
        Iterator it = 
            new LinkedElementIterator(
                            _op, 
                            _startingElement.getContainerId(), 
                            rawElementIterator
                            );
        while (it.hasNext())
        {
            _linkedElements.add(it.next());    
        }    
        return _linkedElements.iterator();    
    }            
}
