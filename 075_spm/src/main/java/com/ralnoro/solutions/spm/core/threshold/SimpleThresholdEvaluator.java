/*
 * Decides whether one element column's cell meets a threshold, taken either from the column itself
 * (getGlobalThresholdFlag) or from the user's UserCellThreshold (getPersonalThresholdFlag).
 * setElementColumn must be called first, because it loads the cell value and range id and resets
 * interval state. Each flag getter copies the threshold type, operator, value and interval id into
 * fields. evalThreshold then looks up the cell's current interval once per column through Accessor
 * and passes everything to ThresholdEval. The value and label getters read what the last flag call
 * left, so they only make sense after one.
 */
package com.ralnoro.solutions.spm.core.threshold;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.UserCellThreshold;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Interval;

/**
 * This class contains methods to retrieve the various threshold settings of an
 * element column object: 1) global threshold settings 2) personal threshold
 * settings
 */
public class SimpleThresholdEvaluator 
{
	protected Accessor _op;
	protected String _languageId;
	protected String _userId;

	protected ElementColumn _elementColumn;
	protected Double _cellValue;
	protected String _thresholdType;
	protected int _thresholdOperator;
	protected double _threshold;
	protected String _thresholdIntervalId;
	protected Interval _thresholdInterval;
	protected String _rangeId;
	protected Interval _currentInterval;
	protected String _currentIntervalId;
	protected boolean _currentIntervalIdIsKnown;
	protected boolean _globalThresholdFlag;
	protected boolean _personalThresholdFlag;

	public SimpleThresholdEvaluator(String sessionKey, String languageId, String userId) 
	{
		_op = new Accessor(sessionKey);
		_languageId = languageId;
		_userId = userId;
	}

	/**
	 * Initialize the value/interval related settings
	 * 
	 * @param elementColumn
	 *            element column whose threshold settings will be evaluated
	 */
	public void setElementColumn(ElementColumn elementColumn) 
	{
		_cellValue = elementColumn.getValue();
		_rangeId = elementColumn.getRangeId();

		// Clearing interval state lets one evaluator be reused across columns without carrying the
		// previous column's interval into the next evaluation.
		_thresholdIntervalId = null;
		_thresholdInterval = null;
		_currentInterval = null;
		_currentIntervalId = null;
		_currentIntervalIdIsKnown = false;
		_elementColumn = elementColumn;
	}

	/**
	 * Initialize the value/interval related settings
	 * 
	 * @param elementColumn
	 *            element column whose threshold settings will be evaluated
	 * @param currentIntervalId
	 *            current interval
	 */
	public void setElementColumn(ElementColumn elementColumn, String currentIntervalId) 
	{
		setElementColumn(elementColumn);
		// A non-null id makes evalThreshold skip the Accessor lookup, while a null id leaves the
		// flag false so the lookup still runs. _currentInterval stays null here, so
		// getCellIntervalLabel returns null for this column.
		_currentIntervalId = currentIntervalId;
		if (currentIntervalId != null)
		{
			_currentIntervalIdIsKnown = true;
		}
	}

	public boolean getGlobalThresholdFlag()
	{
		_thresholdType     = _elementColumn.getThresholdType();
		_thresholdOperator = _elementColumn.getThresholdOperator();
		_threshold         = _elementColumn.getThreshold();
		_thresholdIntervalId = _elementColumn.getThresholdIntervalId();

		// Clearing the cached interval makes getThresholdIntervalLabel fetch the interval for the
		// newly copied id.
		_thresholdInterval = null;

		_globalThresholdFlag = evalThreshold();
		return _globalThresholdFlag;
	}

	public int getThresholdOperator() 
	{
		return _thresholdOperator;
	}

	public boolean getPersonalThresholdFlag() 
	{
		UserCellThreshold uct = null;
		try 
		{
			uct = _op.getUserCellThreshold(_userId, _elementColumn);
		} 
		catch (Exception e) 
		{
			// A failed lookup returns false without touching _personalThresholdFlag or the
			// threshold fields, which keep any earlier values.
			return false;
		}
		// With no personal threshold the result is false, and the threshold fields keep whatever
		// was set before.
		if (uct == null) 
		{
			_personalThresholdFlag = false;
		} 
		else 
		{
			_thresholdType = uct.getThresholdIntervalType();
			_thresholdOperator = uct.getThresholdOperator();
			_threshold = uct.getThreshold();

			_thresholdIntervalId = uct.getThresholdIntervalId();
			_thresholdInterval = null;
			
			_personalThresholdFlag = evalThreshold();
		}
		return _personalThresholdFlag;
	}
	
	public Double getThresholdValue()
	{
		// Only the "value" type has a numeric threshold. Interval-based types return null, which
		// leaves the contributor's absolute difference null.
		if( "value".equals(_thresholdType))
		{
			return new Double(_threshold);
		}
		
		return null;
	}	
	
	public String getThresholdIntervalLabel()
	{
		if ( "value".equals(_thresholdType) 
				|| (_thresholdIntervalId == null) 
				)
		{
			return null;
		}

		// The interval is fetched lazily and cached until the next flag call clears it.
		if( _thresholdInterval == null )
		{
			_thresholdInterval = _op.getIntervalById(_thresholdIntervalId);
		}

		String name = "";
		// "grade" uses the localized grade string and falls back to the default one when that is
		// null or empty. "normalizedvalue" prints the interval's value, and any other type uses
		// the localized name.
		if( _thresholdType.equals("grade"))
		{
			name = _thresholdInterval.getGradeString(_languageId);
			if( (name == null) || (name.length() == 0))
			{
				name = _thresholdInterval.getGradeString();
			}
		}
		else if( _thresholdType.equals("normalizedvalue"))
		{
			name = String.valueOf(_thresholdInterval.getValue());
		}
		else
		{
			name = _thresholdInterval.getName(_languageId);
		}
		
		return name;
	}
	
	public String getCellIntervalLabel()
	{
		// The cell label exists only once evalThreshold has found an interval. Unlike the
		// threshold label, the name branch here also falls back to the unlocalized name.
		if ("value".equals(_thresholdType)
				|| (_currentInterval == null)
				)
		{
			return null;
		}

		String name = "";
		if( _thresholdType.equals("grade"))
		{
			name = _currentInterval.getGradeString(_languageId);
			if( (name == null) || (name.length() == 0))
			{
				name = _currentInterval.getGradeString();
			}
		}
		else if( _thresholdType.equals("normalizedvalue"))
		{
			name = String.valueOf(_currentInterval.getValue());
		}
		else
		{
			name = _currentInterval.getName(_languageId);
			if( (name == null) || (name.length() == 0))
			{
				name = _currentInterval.getName();
			}
		}
		
		return name;			
	}

	private boolean evalThreshold()
	{
		// The current interval depends only on the column, not on the threshold being checked, so
		// a global and a personal check on the same column share one lookup.
		if (!_currentIntervalIdIsKnown) 
		{
			_currentInterval = _op.getInterval(_thresholdType,
					_cellValue, _rangeId, _elementColumn);
			// If no interval matches the cell, the id is left null and the lookup is still marked
			// done.
			if (_currentInterval == null) 
			{
				_currentIntervalId = null;
			} else 
			{
				_currentIntervalId = _currentInterval.getId();
			}

			_currentIntervalIdIsKnown = true;
		}

		return ThresholdEval.evalThreshold(_cellValue, 
				_thresholdType, 
				_thresholdOperator, 
				_threshold,
				_thresholdIntervalId, 
				_rangeId, 
				_currentIntervalId);
	}

}
