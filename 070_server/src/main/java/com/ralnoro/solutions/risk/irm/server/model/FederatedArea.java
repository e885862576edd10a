/*
 * The top-level data area that owns its sub-areas: landing, input, configuration, job flow,
 * documentation, and one source area for each of five languages. Each setter attaches the given
 * child by pointing its parent back at this area. setSourceArea instead stores a copy of its
 * argument in the slot picked by language. copyFrom rebuilds every sub-area through its copy
 * constructor, so a copy shares no sub-area objects with its source. Library lookups pass through
 * to the configuration area.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.util.Date;

public class FederatedArea extends DataArea {

	private LandingArea _landingArea;
	private InputArea _inputArea;
	private ConfigArea _config;
	private JobFlowArea _jobFlowArea;
	private SourceArea _sasSourceArea;
	private SourceArea _javaSourceArea;
	private SourceArea _luaSourceArea;
	private SourceArea _casSourceArea;
	private SourceArea _pySourceArea;
	private ContentArea _docArea;
	private String _docUrl;
	private boolean _writable;
	private boolean _alwaysExecute;
	private Date _modifiedDate;
	private String _userName;
	private String _remoteRootPath;

	public FederatedArea() {
		// Every new area starts with a documentation area named and identified as "doc" that
		// already points back here.
		_docArea = new ContentArea();
		_docArea.setName("doc");
		_docArea.setId("doc");
		_docArea.setParent(this);
		_writable = false;
		_alwaysExecute=false;
	}

	public FederatedArea(FederatedArea rhs) {
		// The no-argument constructor does not run, so no default doc area is made; the doc area
		// comes from rhs instead.
		copyFrom(rhs);
	}


	/**
	 * Sets the root path of this federated area
	 * @param value root path
	 */
	public void setRootPath(String value) {
		super.setRootPath(value);
	}


	public boolean hasLibname(String libname) {
		// With no configuration area there are no libraries, so any name returns false.
		if (_config == null) {
			return false;
		}
		return _config.hasLibname(libname);
	}

	@JsonIgnore
	public String getUserName() {
		return _userName;
	}
	public void setUserName(String value) {
		_userName = value;
	}
	@JsonIgnore
	@JsonManagedReference
	public LandingArea getLandingArea() {
		return _landingArea;
	}

	public void setLandingArea(LandingArea value) {
		_landingArea = value;

		if (value != null) {
			value.setParent(this);
		}
	}

	@JsonIgnore
	public ConfigArea getConfigArea() {
		return _config;
	}

	public void setConfigArea(ConfigArea value) {
		_config = value;

		if (value != null) {
			value.setParent(this);
		}
	}

	@JsonIgnore
	public InputArea getInputArea() {
		return _inputArea;
	}
	public void setInputArea(InputArea value) {
		_inputArea = value;
		if (value != null) {
			value.setParent(this);
		}
	}

	@JsonIgnore
	public JobFlowArea getJobFlowArea() {
		return _jobFlowArea;
	}
	public void setJobFlowArea(JobFlowArea value) {
		_jobFlowArea = value;
		if (value != null) {
			value.setParent(this);
		}
	}

	@JsonIgnore
	public SourceArea getSourceArea(String language) {
		if (language == null) {
			return null;
		}
		SourceArea area = null;

		// Matching is by case-sensitive suffix, so "sas" is found but "SAS" returns null, and both
		// "py" and "python" reach the Python area; an unknown language returns null.
		if (language.endsWith("sas")) {
			area = _sasSourceArea;
		}
		else if (language.endsWith("cas")) {
			area = _casSourceArea;
		}
		else if (language.endsWith("java")) {
			area = _javaSourceArea;
		}
		else if (language.endsWith("lua")) {
			area = _luaSourceArea;
		}
		else if (language.endsWith("py") || language.endsWith("python")) {
			area = _pySourceArea;
		}

		return area;
	}
	public void setSourceArea(SourceArea value) {
		if (value == null || value.getLanguage() == null) {
			return;
		}

		// The argument itself is never stored; a new SourceArea copied from it is stored instead,
		// with this area as its parent.
		SourceArea rhs = new SourceArea();
		rhs.copyFrom(value);
		rhs.setParent(this);
		// For example, an area with id "fa1" and language "sas" gives the copy the id "fa1.sas".
		rhs.setId(getId() + "." + rhs.getLanguage());

		// Here the whole language is matched, ignoring case, and only "python" fills the Python
		// slot; any other language builds the copy and then drops it.
		if (value.getLanguage().equalsIgnoreCase("sas")) {
			_sasSourceArea = rhs;
		}
		else if (value.getLanguage().equalsIgnoreCase("cas")) {
			_casSourceArea = rhs;
		}
		else if (value.getLanguage().equalsIgnoreCase("java")) {
			_javaSourceArea = rhs;
		}
		else if (value.getLanguage().equalsIgnoreCase("lua")) {
			_luaSourceArea = rhs;
		}
		else if (value.getLanguage().equalsIgnoreCase("python")) {
			_pySourceArea = rhs;
		}
	}
	/**
	 * A null doc area is stored as given and replaces the default one.
	 */
	public void setDocArea(ContentArea value) {
		_docArea = value;
		if (_docArea != null) {
			_docArea.setParent(this);
		}
	}

	@JsonIgnore
	public ContentArea getDocArea() {
		return _docArea;
	}

	public String getDocUrl() {
		return _docUrl;
	}
	public void setDocUrl(String value) {
		_docUrl = value;
	}

	@JsonIgnore
	public String getRemoteRootPath() { return _remoteRootPath; }
	public void setRemoteRootPath(String value) { _remoteRootPath = value; }

	public void setWritable(boolean value) {
		_writable = value;
	}
	@JsonIgnore
	public boolean isWritable() {
		return _writable;
	}
	
	public void setAlwaysExecute(boolean value) {
		_alwaysExecute=value;
	}
	public boolean isAlwaysExecute() {
		return _alwaysExecute;
	}

	@JsonIgnore
	public Date getModifiedDate() {
		return _modifiedDate;
	}
	public void setModifiedDate(Date value) {
		_modifiedDate = value;
	}

	public void copyFrom(FederatedArea rhs) {
		super.copyFrom(rhs);
		_landingArea = null;
		if (rhs._landingArea != null) {
			_landingArea = new LandingArea(rhs._landingArea);
		}
		_inputArea = null;
		if (rhs._inputArea != null) {
			_inputArea = new InputArea(rhs._inputArea);
		}
		_config = null;
		if (rhs._config != null) {
			_config = new ConfigArea(rhs._config);
		}
		_jobFlowArea = null;
		if (rhs._jobFlowArea != null) {
			_jobFlowArea = new JobFlowArea(rhs._jobFlowArea);
		}
		_sasSourceArea = null;
		if (rhs._sasSourceArea != null) {
			_sasSourceArea = new SourceArea(rhs._sasSourceArea);
		}
		_casSourceArea = null;
		if (rhs._casSourceArea != null) {
			_casSourceArea = new SourceArea(rhs._casSourceArea);
		}
		_javaSourceArea = null;
		if (rhs._javaSourceArea != null) {
			_javaSourceArea = new SourceArea(rhs._javaSourceArea);
		}
		_luaSourceArea = null;
		if (rhs._luaSourceArea != null) {
			_luaSourceArea = new SourceArea(rhs._luaSourceArea);
		}
		_pySourceArea = null;
		if (rhs._pySourceArea != null) {
			_pySourceArea = new SourceArea(rhs._pySourceArea);
		}
		_docArea = null;
		if (rhs._docArea != null) {
			// The copied doc area gets no parent, since ContentArea copying leaves the parent out.
			_docArea = new ContentArea(rhs._docArea);
		}
		_docUrl = rhs._docUrl;

		_writable = rhs._writable;
		// The modified date is shared by reference with the source.
		_modifiedDate = rhs._modifiedDate;
		_userName = rhs._userName;
		_alwaysExecute=rhs._alwaysExecute;
		_remoteRootPath = rhs._remoteRootPath;
	}

	public String toString() {
		return "[" + getId() + "] " + getRootPath();
	}

}
