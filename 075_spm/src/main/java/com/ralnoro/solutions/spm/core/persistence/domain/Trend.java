/*
 * Compares the double values of two element columns once, in the constructor, and records whether
 * the current value is above, below or equal to the previous one, or that no comparison could be
 * made. The result does not change after construction: getImage maps it to one of four shared
 * images, and the is-methods test it.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

public class Trend {
	public static int INCREASING = 1;
	public static int DECREASING = -1;
	public static int LEVEL = 0;
	public static int NODATA = -2;
	

	private static SpmImage _increasing = new SpmImage("increasing.gif");
	private static SpmImage _decreasing = new SpmImage("decreasing.gif");
	private static SpmImage _level = new SpmImage("level.gif");
	private static SpmImage _nodata = new SpmImage("nodata.gif");

	private ElementColumn _current;
	private ElementColumn _previous;
	
	private int _trending;
	
	private Trend() {
		super();
		
	}
	
	public Trend(ElementColumn current,ElementColumn previous) {
		this();
		_current = current;
		_previous = previous;
		// NODATA is set first, so the early returns for a missing column or a null value leave it
		// in place.
		_trending = NODATA;
		
		if (null == current || null == previous){
			return;
		}
		
		if (null == _current.getDoubleValue()||null == _previous.getDoubleValue()){
			return;
		}
		double currentValue = _current.getDoubleValue();
		double previousValue = _previous.getDoubleValue();
		
		// For example, current 5.0 and previous 3.0 give INCREASING. If either value is NaN, none
		// of the three comparisons holds and NODATA remains.
		if (currentValue > previousValue){
			_trending = INCREASING;
		}
		if (currentValue < previousValue){
			_trending = DECREASING;
		}
		if (currentValue == previousValue){
			_trending = LEVEL;
		}
		
		
	}
	public SpmImage getImage() {
		// Any code other than the three trend codes falls back to the no-data image.
		SpmImage ans = _nodata;
		if (INCREASING == _trending){
			ans = _increasing;
		}
		if (DECREASING == _trending){
			ans = _decreasing;
		}
		if (LEVEL == _trending){
			ans = _level;
		}
		return ans;
	}
	
	public int getTrend(){
		return _trending;
	}
	public boolean isIncreasing(){
		return INCREASING == _trending;
	}
	
	public boolean isDecreasing(){
		return DECREASING == _trending;
	}
	public boolean isLevel(){
		return LEVEL == _trending;
	}
	
	public boolean isNoData(){
		return NODATA == _trending;
	}
}
