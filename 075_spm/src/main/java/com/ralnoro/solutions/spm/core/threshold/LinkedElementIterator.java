package com.ralnoro.solutions.spm.core.threshold;

import com.ralnoro.solutions.spm.core.persistence.domain.Element;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Used to prune down lists of <code>Element</code> objects returned
 * from the linked element query.  This prunes out <code>Element</code>
 * objects which do not have the scorecard at which threshold propigation
 * begins as the ancestor.
 * @see com.ralnoro.solutions.spm.core.threshold.LinkedElementFinder
 */
class LinkedElementIterator implements Iterator 
{
    /**
     * Filters linked elements lazily, keeping only those whose container descends from the given
     * scorecard.
     */
    private Operator _op;
    private String _granddaddyScorecardId;
    private Iterator _rawElementIterator;
    private Element _nextElement;
    
    /**
     * Creates a new LinkedElementIterator.
     * @param op 
     * @param granddaddyScorecardId The highest scorecard instance at which 
     * propigation of thresholds begins.
     * @param rawElementIterator An <code>Iterator</code> of <code>Element</code> objects
     * returned from the linked element query.
     */
    public LinkedElementIterator(
                        Operator op, 
                        String granddaddyScorecardId, 
                        Iterator rawElementIterator
                        )
    {
        _op = op;
        _granddaddyScorecardId = granddaddyScorecardId;
        _rawElementIterator = rawElementIterator;
        // Looks ahead at construction so hasNext can answer without consuming input.
        calcNextElement();
    }    
    
    /**
     * Determines if there is another <code>Element</code> object in the list.
     * @return Returns true if there is another <code>Element</code> object, 
     * otherwise false.
     */
    public boolean hasNext()
    {
        if (_nextElement == null)
        {
            return false;
        }    
        return true;
    }    
    
    /**
     * Returns the next <code>Element</code> object in the list.
     * @return Returns the next <code>Element</code> object.
     */
    public Object next()
    {
        Element result = _nextElement;
        if (result == null)
        {
            // Exhaustion is signalled by a null lookahead, per the Iterator contract.
            throw new NoSuchElementException();
        }    
        calcNextElement();
        return result;
    }        
    
    /**
     * This method is not supported.
     * @throws UnsupportedOperationException
     */
    public void remove()
    {
        throw new UnsupportedOperationException();
    }    
    
    /**
     * Calculates the next element.
     */
    private void calcNextElement()
    {
        // Cleared first so running out of raw elements ends the iteration.
        _nextElement = null;
        while (_rawElementIterator.hasNext())
        {
            Element element = (Element)_rawElementIterator.next();    
           
            // Whether a scorecard counts as its own descendant is decided by the operator.
            if (_op.isDescendentScorecard(_granddaddyScorecardId,
                                          element.getContainerId()))
            {
                _nextElement = element;
                break;
            }    
        }    
    }
}
