/*
 * Holds a URL, a raw URL and a description. clone builds a new instance and fills all three fields
 * through copyFrom.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class GenericUrl {
	private String _url;
	private String _rawUrl;
	private String _description;
	
	public GenericUrl () {
	}
	
	public void copyFrom(GenericUrl rhs) {
		
		_url = rhs._url;
		_rawUrl = rhs._rawUrl;
		_description = rhs._description;

	}

	@Override
	public GenericUrl clone() {
		GenericUrl item = new GenericUrl();
		item.copyFrom(this);
		return item;
	}
	public String getUrl() {
		return _url;
	}

	public void setUrl(String value) {
		_url = value;
	}
	/**
	 * Kept out of JSON output, so serialized forms carry only the URL and description.
	 */
	@JsonIgnore
	public String getRawUrl() {
		return _rawUrl;
	}

	public void setRawUrl(String value) {
		_rawUrl = value;
	}
	public String getDescription() {
		return _description;
	}

	public void setDescription(String value) {
		_description = value;
	}
}
