/*
 * Holds the settings shared by BPMN activities, along with run-time state: an execution status and
 * a time interval measured between start and end. copyFrom builds on FlowNode's copy. It takes
 * over the flags and the implementation, and updates an existing IO specification in place. It
 * then refills the input and output association lists with the source's entries and copies the
 * time interval into a new object.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.server.utils.TimeInterval;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Abstract class for all Activity types in BPMN 2.0: Task, SubProcess and
 * CallActivity type.
 * </p>
 * 
 */
public abstract class Activity extends FlowNode {

	private boolean _asynchronous;
	/**
	 * Activities start out exclusive, while the asynchronous and compensation flags start out
	 * false.
	 */
	private boolean _exclusive = true;
	private boolean _forCompensation;
	private IOSpecification _ioSpecification; 
	private String _implementation;
	private List<DataAssociation> _dataInputAssociations = new ArrayList<DataAssociation>();
	private List<DataAssociation> _dataOutputAssociations = new ArrayList<DataAssociation>();
	/**
	 * Starts as UNKNOWN and changes only through setExecutionStatus.
	 */
	private ExecutionStatus _status = ExecutionStatus.UNKNOWN;
	private TimeInterval _executionTime;
	
	public Activity () {
	}
	
	public void start(){
		// Each call replaces the interval with a newly started one, so calling start again
		// discards the earlier measurement.
		_executionTime = new TimeInterval();
		_executionTime.start();
	}
		
	public void end(){
		// Calling end before start finds a null interval and does nothing.
		if (_executionTime != null){
			_executionTime.end();
		}
	}

	public String getImplementation() {
		return _implementation;
	}

	public void setImplementation(String value) {
		this._implementation = value;
	}
	
	public ExecutionStatus getExecutionStatus(){
		return _status;
	}
	
	@JsonIgnore 
	public TimeInterval getExecutionTime(){
		return _executionTime;
	}
	
	public void setExecutionStatus(ExecutionStatus value){
		this._status = value;
	}

	public IOSpecification getIoSpecification() {
		return _ioSpecification;
	}

	public void setIoSpecification(IOSpecification value) {
		this._ioSpecification = value;
	}

	public boolean isAsynchronous() {
		return _asynchronous;
	}

	public void setAsynchronous(boolean value) {
		this._asynchronous = value;
	}

	public boolean istExclusive() {
		return _exclusive;
	}

	public void setExclusive(boolean value) {
		this._exclusive = value;
	}

	public boolean isForCompensation() {
		return _forCompensation;
	}

	public void setForCompensation(boolean value) {
		this._forCompensation = value;
	}

	public List<DataAssociation> getDataInputAssociations() {
		return _dataInputAssociations;
	}

	public void setDataInputAssociations(List<DataAssociation> values) {
		this._dataInputAssociations = values;
	}

	public List<DataAssociation> getDataOutputAssociations() {
		return _dataOutputAssociations;
	}

	public void setDataOutputAssociations(List<DataAssociation> values) {
		this._dataOutputAssociations = values;
	}
	
	public void copyFrom(Activity rhs){
		Activity other = rhs;
		
		super.copyFrom(rhs);
		_asynchronous = other._asynchronous;
		_exclusive = other._exclusive;
		_forCompensation = other._forCompensation;
		_implementation = other._implementation;
		
		// An existing specification is updated in place from the source's, and it is dropped when
		// the source has none.
		if (_ioSpecification != null){
			if (other._ioSpecification != null){
				_ioSpecification.copyFrom(other._ioSpecification);
			} else {
				_ioSpecification = null;
			}
		}
		
		// The lists stay the same objects, so callers holding them see the new contents; the
		// entries themselves are the source's objects, not clones.
		_dataInputAssociations.clear();
		_dataInputAssociations.addAll(rhs._dataInputAssociations);
		_dataOutputAssociations.clear();
		_dataOutputAssociations.addAll(rhs._dataOutputAssociations);
		
		// Cleared first so that a source without a measurement leaves this activity without one as
		// well.
		_executionTime = null;
		if (rhs._executionTime != null){
			_executionTime = new TimeInterval(rhs._executionTime);
		}
	}
}
