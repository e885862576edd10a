/*
 * Holds one hierarchy record as plain fields, with a getter and a setter for each of its eight
 * record fields and no checks on the values passed in; it is carried through the persistence layer
 * as a Container.
 */
package com.ralnoro.solutions.hcm.core.orgchart.domain;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

public class Hierarchy extends Container {

	/**
	 * Keeps the serialization version id fixed; changing it makes earlier serialized copies fail
	 * to read back.
	 */
	private static final long serialVersionUID = 5385264004961986670L;

	/**
	 * Int keys start at 0 until a setter is called, so a key of 0 cannot be told apart from one
	 * that was never set.
	 */
	private int	_hierarchy_RK ;
	
	private int _revision;

	private String _hierarchy_cd ;

	private int	_dim_internal_rk ;

	private String _is_hidden;

	/**
	 * Validity bounds are kept as raw strings; no date parsing and no ordering check between from
	 * and to is done here.
	 */
	private String	_valid_from_dttm ;
	
	private String	_valid_to_dttm ;

	private int _source_system_rk ;

	public int getDim_internal_rk() {
		return _dim_internal_rk;
	}

	public void setDim_internal_rk(int _dim_internal_rk) {
		this._dim_internal_rk = _dim_internal_rk;
	}

	public String getHierarchy_cd() {
		return _hierarchy_cd;
	}

	public void setHierarchy_cd(String _hierarchy_cd) {
		this._hierarchy_cd = _hierarchy_cd;
	}

	public int getHierarchy_RK() {
		return _hierarchy_RK;
	}

	public void setHierarchy_RK(int _hierarchy_RK) {
		this._hierarchy_RK = _hierarchy_RK;
	}

	public String getIs_hidden() {
		return _is_hidden;
	}

	public void setIs_hidden(String _is_hidden) {
		this._is_hidden = _is_hidden;
	}
	
	public int getRevision() {
		return _revision;
	}

	public void setRevision(int _revision) {
		this._revision = _revision;
	}
	

	public int getSource_system_rk() {
		return _source_system_rk;
	}

	public void setSource_system_rk(int _source_system_rk) {
		this._source_system_rk = _source_system_rk;
	}

	public String getValid_from_dttm() {
		return _valid_from_dttm;
	}

	public void setValid_from_dttm(String _valid_from_dttm) {
		this._valid_from_dttm = _valid_from_dttm;
	}

	public String getValid_to_dttm() {
		return _valid_to_dttm;
	}

	public void setValid_to_dttm(String _valid_to_dttm) {
		this._valid_to_dttm = _valid_to_dttm;
	}
	
	
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer(); 
		return sb.toString();
	}

	public HierarchyMapping shallowCopy() {
		return null;
	}
}
