package com.ralnoro.solutions.spm.core.threshold;

import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** 
 * Evaluates <code>ElementColumn</code>'s for thresholds which are linked.
 * Global and linked thresholds are evaluated via <code>Operator</code> instances.
 * @see com.ralnoro.solutions.spm.core.threshold.LinkedElementEvaluatorFactory
 * @see com.ralnoro.solutions.spm.core.threshold.Operator
 */
class LinkedElementEvaluator
{
    /**
     * Checks a cell and all linked cells in the same column and period, OR-ing threshold flags.
     */
    private Operator _op;
    private SimpleThresholdEvaluator _simpleEvaluator;
    private LinkedElementFinderFactory _linkedElementFinderFactory;
    private ElementColumn _elementColumn;
    private String _cellIntervalId;
    private List _linkedElementColumns;
    
    /**
     * Creates a new LinkedElementEvaluator.
     * @param op The <code>Operator</code> to use.
     * @param simpleEvaluator The <code>SimpleThresholdEvaluator</code> to use 
     * on personal and global thresholds.
     * @param linkedElementFinderFactory The 
     * <code>LinkedElementFinderFactory</code> 
     * used to get linked elements.
     * @param elementColumn The <code>ElementColumn</code> to evaluate.
     */
    public LinkedElementEvaluator(
                        Operator op, 
                        SimpleThresholdEvaluator simpleEvaluator, 
                        LinkedElementFinderFactory linkedElementFinderFactory,
                        ElementColumn elementColumn
                        )
    {
        this(op, simpleEvaluator, linkedElementFinderFactory, elementColumn, null);
    }
    
    /**
     * Creates a new LinkedElementEvaluator.
     * @param op The <code>Operator</code> to use.
     * @param simpleEvaluator The <code>SimpleThresholdEvaluator</code> to use 
     * on personal and global thresholds.
     * @param linkedElementFinderFactory The 
     * <code>LinkedElementFinderFactory</code> 
     * used to get linked elements.
     * @param elementColumn The <code>ElementColumn</code> to evaluate.
     * @param cellIntervalId The cell interval override for the 
     * evaluation (null if none).
     */
    public LinkedElementEvaluator(
                        Operator op, 
                        SimpleThresholdEvaluator simpleEvaluator, 
                        LinkedElementFinderFactory linkedElementFinderFactory,
                        ElementColumn elementColumn, 
                        String cellIntervalId
                        )
    {
        // prepare
        _op = op;
        _simpleEvaluator = simpleEvaluator; 
        _linkedElementFinderFactory = linkedElementFinderFactory;
        _elementColumn = elementColumn;
        _cellIntervalId = cellIntervalId;
        // Linked columns are fetched once at construction; later store changes are not seen by
        // this instance.
        _linkedElementColumns = getLinkedElementColumns();
    }        
    
    /**
     * Determines if there is a global threshold exception.
     * Performs a logical OR on global threshold exceptions for
     * each linked <code>ElementColumn</code>.
     * @return Returns true if there is at least one global threshold 
     * exception, otherwise false.
     */
    public boolean evalGlobalThreshold()
    {
        // The cell interval override applies only to the starting cell, not to linked cells.
        _simpleEvaluator.setElementColumn(_elementColumn, _cellIntervalId);
        if (_simpleEvaluator.getGlobalThresholdFlag())
        {
            return true;
        }    
        // Stops at the first linked cell with an exception, so later cells are not evaluated.
        Iterator it = _linkedElementColumns.iterator();
        while (it.hasNext())
        {
            ElementColumn elementColumn = (ElementColumn)it.next();
            // The shared evaluator is repointed at each linked cell, so it is left on the last
            // cell checked.
            _simpleEvaluator.setElementColumn(elementColumn);
            if (_simpleEvaluator.getGlobalThresholdFlag())
            {
                return true;
            }
        }    
        return false;
    }
    
    /**
     * Determines if there is a personal threshold exception.
     * Performs a logical OR on personal threshold exceptions for
     * each linked <code>ElementColumn</code>.
     * @return Returns true if there is at least one personal threshold 
     * exception, otherwise false.
     */
    public boolean evalPersonalThreshold()
    {
        // Same short-circuit order as the global check: own cell first, then linked cells.
        _simpleEvaluator.setElementColumn(_elementColumn, _cellIntervalId);
        if (_simpleEvaluator.getPersonalThresholdFlag())
        {
            return true;
        }    
        Iterator it = _linkedElementColumns.iterator();
        while (it.hasNext())
        {
            ElementColumn elementColumn = (ElementColumn)it.next();
            _simpleEvaluator.setElementColumn(elementColumn);
            if (_simpleEvaluator.getPersonalThresholdFlag())
            {
                return true;
            }
        }    
        return false;
    }
    
    /**
     * Returns a <code>List</code> of <code>ElementColumn</code> objects for
     * all linked elements.
     * @return Returns a <code>List</code> of <code>ElementColumn</code> objects.
     */          
    private List getLinkedElementColumns()
    {
        String columnId = _elementColumn.getColumnId();
        String periodId = _elementColumn.getPeriodId();
        List result = new ArrayList();
        Element startingElement = _op.getElement(_elementColumn.getElementId());
        LinkedElementFinder elements = 
                _linkedElementFinderFactory.
                    getLinkedElementFinder(startingElement);
        List elementIds = new ArrayList();
        Iterator it = elements.iterator();
        while (it.hasNext())
        {
            Element element = (Element)it.next();
            // The starting element is skipped so it is not evaluated twice.
            if (element.getId().equals(startingElement.getId()))
            {
                continue;
            }    
            elementIds.add(element.getId());    
        }    
        // Avoids a store query when there is nothing linked.
        if (elementIds.size() == 0)
        {
            return result;
        }    
        List ecols = _op.getElementColumnsFor(elementIds, columnId, periodId);
        if (ecols.size() == 0)
        {
            return result;
        }    
        return ecols;
    }
}
