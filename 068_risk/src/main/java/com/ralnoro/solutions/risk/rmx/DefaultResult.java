/*
 * Holds a result's data-dictionary attributes copied from a map when the object is constructed.
 * path, type, name and the two optional codes are always copied. Counts, label and dates are read
 * only for type "TABLE", so other types keep 0 and null for them.
 */
package com.ralnoro.solutions.risk.rmx;

import java.util.Map;

/**
 * Default implementation of Result, Wraps data dictionary info.
 */
public class DefaultResult implements Result {
	
	/**
	 * Constructor.
	 * 
	 * @param attribs map of data dictionary attributes.
	 */
	public DefaultResult(Map<String, Object> attribs){
		_path = (String) attribs.get("path");
		_type = (String) attribs.get("type");
		_name = (String) attribs.get("name");
		// For a TABLE, ncols, crdate, modate and both raw dates must be present. A missing one
		// throws NullPointerException, and a non-Double count or raw date throws
		// ClassCastException.
		if("TABLE".equals(_type)){
			Double nobs = (Double) attribs.get("nobs");
			// A missing row count is recorded as -1, which tells it apart from a real count of 0.
			if (nobs == null){
				_nobs = -1;
			}else{	
				_nobs = nobs.intValue();
			}		
			// Doubles are truncated by intValue, so 12.0 becomes 12.
			_ncols = ((Double) attribs.get("ncols")).intValue();
			_label = (String) attribs.get("label");
			_createDate = attribs.get("crdate").toString();
			_modifyDate = attribs.get("modate").toString();
			_modifyDateRaw = ((Double) attribs.get("modate_raw")).doubleValue();
			_createDateRaw = ((Double) attribs.get("crdate_raw")).doubleValue();
		}
		// Without these keys the fields stay null.
		if (attribs.containsKey("analysis_name")) {
			_analysisName = (String) attribs.get("analysis_name");
		}
		
		if (attribs.containsKey("configuration_type_cd")) {
			_configurationTypeCd = (String) attribs.get("configuration_type_cd");
		}
	}

	@Override
	public String toString(){
		return _path + ", name="+_name+", type="+_type+", analysis= "+_analysisName+", configuration_type_cd = "+_configurationTypeCd;
	}
	
	@Override
	public String getPath() {
		return _path;
	}

	@Override
	public String getType() {
		return _type;
	}
	
	@Override
	public String getCreatedDate() {
		return _createDate;
	}

	@Override
	public String getLabel() {
		return _label;
	}

	@Override
	public String getModifiedDate() {
		return _modifyDate;
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public int getNcols() {
		return _ncols;
	}

	@Override
	public int getNobs() {
		return _nobs;
	}

	@Override
	public double getRawCreatedDate() {
		return _createDateRaw;
	}
	
	@Override
	public double getRawModifiedDate() {
		return _modifyDateRaw;
	}
	
	@Override
	public String getAnalysisName() {
		return _analysisName;
	}
	
	@Override
	public String getConfigurationTypeCd() {
		return _configurationTypeCd;
	}
	
	
	private String _path;
	private String _type;
	private String _createDate;
	private String _modifyDate;
	private String _name;
	private int _nobs;
	private int _ncols;
	private String _label;
	private double _modifyDateRaw;
	private double _createDateRaw;
	private String _analysisName;
	private String _configurationTypeCd;
	
}
