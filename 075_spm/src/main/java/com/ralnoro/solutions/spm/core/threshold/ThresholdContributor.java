/*
 * Holds one scorecard's cell that passed a threshold check: the scorecard, the cell value and
 * interval label, the operator, the threshold value and its interval label. It also holds the
 * absolute distance between cell and threshold value. All fields are set only in the constructors
 * and exposed through getters.
 */
package com.ralnoro.solutions.spm.core.threshold;

import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;

public class ThresholdContributor 
{
	private Scorecard _scorecard;
		
	private double _cellValue;
	private String _cellIntervalLabel;
	
	private int _thresholdOperator;
	private Double _thresholdValue;
	private String _thresholdIntervalLabel;
	
	/**
	 * Null whenever there is no numeric threshold value to measure against.
	 */
	private Double _absThresholdDiff;
	
	
	public ThresholdContributor(Scorecard scorecard, double cellValue, String cellIntervalLabel, int thresholdOperator, Double thresholdValue, String thresholdIntervalLabel, Double absThresholdDiff)
	{
		_scorecard = scorecard;
		
		_cellValue = cellValue;
		_cellIntervalLabel = cellIntervalLabel;
		
		_thresholdOperator = thresholdOperator;
		_thresholdValue = thresholdValue;
		_thresholdIntervalLabel = thresholdIntervalLabel;
		
		
		_absThresholdDiff = absThresholdDiff;
	}

	/**
	 * Here the difference is derived rather than passed. A threshold of 80.0 with cell 72.5 gives
	 * 7.5. Without a threshold value, as for interval thresholds, it stays null.
	 */
	public ThresholdContributor(Scorecard scorecard, double cellValue, String cellIntervalLabel, int thresholdOperator, Double thresholdValue, String thresholdIntervalLabel)
	{
		this(scorecard, cellValue, cellIntervalLabel,  thresholdOperator,  thresholdValue,  thresholdIntervalLabel, null);
		if( _thresholdValue != null){
			_absThresholdDiff = new Double( Math.abs(_cellValue - _thresholdValue.doubleValue() ));
		} else {
			_absThresholdDiff = null;
		}
	}


	
	public Scorecard   getScorecard(){ return _scorecard; }
	
	public double getCellValue(){ return _cellValue; }
	public int getThresholdOperator(){ return _thresholdOperator ; }
	public Double getThresholdValue(){ return _thresholdValue ; }
	
	public String getCellIntervalLabel() { return _cellIntervalLabel ; }
	public String getThresholdIntervalLabel(){ return _thresholdIntervalLabel ; }
	
	public Double getAbsThresholdDiff(){ return _absThresholdDiff; }
}
