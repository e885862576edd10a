package com.ralnoro.solutions.spm.core.threshold;

import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.UserCellThreshold;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Interval;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.IntervalOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.RangeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.UserCellThresholdOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Accesses threshold related objects from the persistence store.
 */
class Accessor
{
    /**
     * Operation objects are created lazily on first use, each bound to this session key.
     */
    private String _sessionEntityKey;
    private RangeOperation _rangeOperation;
    private IntervalOperation _intervalOperation;
    private UserCellThresholdOperation _userCellThresholdOperation;
    private ElementOperation _elementOperation;
    private ElementColumnOperation _elementColumnOperation;
    /**
     * Per-instance cache of ranges by id; never cleared, so ranges stay fixed for this accessor's
     * life.
     */
    private Map _rangeMap;
    
    /**
     * Creates a new Accessor.
     * @param sessionEntityKey
     */
    public Accessor(String sessionEntityKey)
    {
        _rangeMap = new HashMap();
        _sessionEntityKey = sessionEntityKey;
    }
    
    /**
     * Retrieves an Interval for a given value, range, and element column.
     * @param thresholdType Ignored if null or "value".
     * @param cellValue Value to lookup in an Interval.
     * @param rangeId The id of the Range to lookup.
     * @param ec The ElementColumn the range is for.
     * @return Returns an Interval or null.
     */
    Interval getInterval(
                        String thresholdType, 
                        Double cellValue, 
                        String rangeId, 
                        ElementColumn ec
                        )
    {
        // Null or "value" threshold types never use range intervals.
        if (thresholdType == null 
            || thresholdType.equals("value"))
        {
            return null;
        }
        if (_rangeOperation == null)
        {
            _rangeOperation = new RangeOperation( _sessionEntityKey );
        }    
        // Checked after the range operation is created, so a blank id still allocates it.
        if (rangeId == null || rangeId.length() == 0)
        {
            return null;
        }    
        try
        {
            Range range = (Range)_rangeMap.get(rangeId);
            if (range == null)
            {
                // The element column is passed only on a cache miss; cached ranges are reused for
                // any column with the same id.
                range = _rangeOperation.getRangeForId(rangeId, ec);    
            }
            if (range == null)
            {
                return null;
            }
            _rangeMap.put(rangeId, range);
            // Returns null when no interval of the range contains the value.
            Interval interval = range.getIntervalContaining(cellValue);
            if (interval != null)
            {
                return interval;
            }
            return null;
        }    
        catch (Exception e)
        {
            throw new ExceptionCoreBaseUnchecked(e);
        }    
    }
            
    /**
     * Retrieves an Interval for an ID.
     * @param intervalId The ID to use to get the Interval.
     * @return Returns an Interval.
     */
    Interval getIntervalById(String intervalId)
    {
        try
        {
            if (_intervalOperation == null)
            {
                _intervalOperation = new IntervalOperation( _sessionEntityKey );
            }
            return _intervalOperation.getIntervalForId( intervalId );
        }    
        catch (Exception e)
        {
            throw new ExceptionCoreBaseUnchecked(e);
        }    
    }
    
    /**
     * Retrieves the UserCellThreshold.
     * @param userId
     * @param elementColumn
     * @return Returns the UserCellThreshold.
     */
    UserCellThreshold getUserCellThreshold(String userId, ElementColumn elementColumn)
    {
        // A null user means no personal threshold, without touching the store.
        if (userId == null)
        {
            return null;
        }
        if (_userCellThresholdOperation == null)
        {
            _userCellThresholdOperation = new UserCellThresholdOperation( _sessionEntityKey );
        }
        UserCellThreshold uct;
        try
        {
            uct = _userCellThresholdOperation.getUserCellThreshold( 
                                            elementColumn.getElementId(), 
                                            elementColumn.getColumnId(), 
                                            userId, 
                                            elementColumn.getPeriodId() 
                                            );
        }  
        catch (Exception e)
        {
            // Lookup failures are treated as no threshold rather than propagated, unlike the other
            // accessors.
            uct = null;
        }
        return uct;
    }    
    
    /**
     * Retrieves the linked Element objects for the given link ID.
     * @param linkId
     * @return Returns a List of Element objects.
     */
    List getLinkedElements(String linkId)
    {
        if (_elementOperation == null)
        {
            _elementOperation = new ElementOperation( _sessionEntityKey );
            // Labels are not needed for linking, so they are switched off once at creation.
            _elementOperation.setReturnLabels(false);
        }
        try
        {
            return _elementOperation.getElementsForLinkId( linkId );
        }    
        catch (Exception e)
        {
            throw new ExceptionCoreBaseUnchecked(e);
        }    
    }    
    
    /**
     * Retrieves the ElementColumn that with the given element, column, and period.
     * @param elementId
     * @param columnId
     * @param periodId
     * @return Returns the ElementColumn instance.
     */
    ElementColumn getElementColumn(String elementId, String columnId, String periodId)
    {
        if (_elementColumnOperation == null)
        {
            _elementColumnOperation = new ElementColumnOperation( _sessionEntityKey );
        }
        try
        {
            return _elementColumnOperation.getElementColumnFor( 
                                                elementId, 
                                                columnId, 
                                                periodId
                                                );
        }
        catch (Exception e)
        {
            throw new ExceptionCoreBaseUnchecked(e);
        }
    }
}
