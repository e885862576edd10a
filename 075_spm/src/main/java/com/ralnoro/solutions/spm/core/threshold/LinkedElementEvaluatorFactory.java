package com.ralnoro.solutions.spm.core.threshold;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;

/**
 * A factory for returning <code>LinkedElementEvaluator</code> objects.
 * @see com.ralnoro.solutions.spm.core.threshold.LinkedElementEvaluator
 */
class LinkedElementEvaluatorFactory
{
    /**
     * Caches one evaluator and reuses it while element, column, period and interval override are
     * unchanged.
     */
    private Operator _op;
    private SimpleThresholdEvaluator _simpleEvaluator;
    private LinkedElementFinderFactory _linkedElementFinderFactory;
    private ElementColumn _elementColumn;
    private String _cellIntervalId;
    private LinkedElementEvaluator _linkedElementEvaluator;
    
    /**
     * Creates a new LinkedElementEvaluatorFactory.
     * @param op 
     * @param simpleEvaluator
     * @param linkedElementFinderFactory
     */
    public LinkedElementEvaluatorFactory(
                                    Operator op, 
                                    SimpleThresholdEvaluator simpleEvaluator,
                                    LinkedElementFinderFactory linkedElementFinderFactory
                                    )
    {
        _op = op;
        _simpleEvaluator = simpleEvaluator;
        _linkedElementFinderFactory = linkedElementFinderFactory;
        _elementColumn = null;
        _cellIntervalId = null;
        _linkedElementEvaluator = null;
    }            

    /**
     * Returns a <code>LinkedElementEvaluator</code> object for 
     * the given <code>ElementColumn</code>.
     * @param elementColumn The <code>ElementColumn</code> to use.
     * @return Returns a <code>LinkedElementEvaluator</code> object.
     */
    public LinkedElementEvaluator getLinkedElementEvaluator(ElementColumn elementColumn)
    {
        return getLinkedElementEvaluator(elementColumn, null);
    }    
    
    /**
     * Returns a <code>LinkedElementEvaluator</code> object for 
     * the given <code>ElementColumn</code>.
     * @param elementColumn The <code>ElementColumn</code> to use.
     * @param cellIntervalId The cell interval override to use, if
     * there is one.
     * @return Returns a <code>LinkedElementEvaluator</code> object.
     */
    public LinkedElementEvaluator getLinkedElementEvaluator(
                                                    ElementColumn elementColumn,
                                                    String cellIntervalId
                                                        )
    {
        // Compared by ids, not identity, so an equal but distinct ElementColumn reuses the cached
        // evaluator.
        if (_linkedElementEvaluator == null 
            || !strEquals(elementColumn.getElementId(), _elementColumn.getElementId())
            || !strEquals(elementColumn.getColumnId(), _elementColumn.getColumnId())
            || !strEquals(elementColumn.getPeriodId(), _elementColumn.getPeriodId())
            || !strEquals(cellIntervalId, _cellIntervalId)
            )
        {
            // The previous evaluator is replaced, not kept; alternating between two cells rebuilds
            // each time.
            _elementColumn = elementColumn;
            _cellIntervalId = cellIntervalId;
            _linkedElementEvaluator = 
                    new LinkedElementEvaluator(
                                _op, 
                                _simpleEvaluator, 
                                _linkedElementFinderFactory,                     
                                _elementColumn, 
                                _cellIntervalId
                                );
                    
        }    
        return _linkedElementEvaluator;
    }    
    
    /**
     * Determines if the two strings are the same.
     * @param s1
     * @param s2
     * @return Returns true if they are both null or they are equal.
     */
    private static boolean strEquals(String s1, String s2)
    {
        // Null-tolerant equality: two nulls match, one null never does.
        if (s1 == null && s2 == null)
        {
            return true;
        }
        if (s1 != null && s2 != null)
        {
            return s1.equals(s2);
        }    
        return false;
    }
}
