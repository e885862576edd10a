package com.ralnoro.solutions.spm.core.threshold;

import com.ralnoro.solutions.spm.core.persistence.domain.Element;

/**
 * A factory for returning <code>LinkedElementFinder</code> objects.
 * @see com.ralnoro.solutions.spm.core.threshold.LinkedElementFinder
 */
class LinkedElementFinderFactory
{
    /**
     * Reuses the last finder while the same element id is requested, so its cached links are
     * shared.
     */
    private Operator _op;
    private String _lastElementId;
    private LinkedElementFinder _linkedElementFinder;
    
    /**
     * Creates a new LinkedElementFinderFactory.
     * @param op
     */
    public LinkedElementFinderFactory(Operator op)
    {
        _op = op;
        _lastElementId = null;
        _linkedElementFinder = null;
    }    

    /**
     * Returns a <code>LinkedElementFinder</code> for the 
     * given <code>Element</code> object.
     * @param element The <code>Element</code> object to get linked elements.
     * @return Returns a <code>LinkedElementFinder</code> for the given <code>Element</code> object.
     */
    public LinkedElementFinder getLinkedElementFinder(Element element)
    {
        // A null element id throws here once a finder exists, and is always rebuilt on the first
        // call.
        if (_lastElementId == null
            || !_lastElementId.equals(element.getId())
            )
        {
            _linkedElementFinder = new LinkedElementFinder(_op, element);
            _lastElementId = element.getId();    
        }   
        return _linkedElementFinder;
    }    
}
