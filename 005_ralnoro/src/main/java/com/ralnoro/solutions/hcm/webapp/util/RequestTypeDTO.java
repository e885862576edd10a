package com.ralnoro.solutions.hcm.webapp.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * DTO that holds incoming request information which includes secure action ids
 * and additional parameters
 * 
 */
public class RequestTypeDTO
{
	private Map<String, Object>	paramMap;
	private List<String>				secureActionIdList	= new ArrayList<String>();

	/**
	 * Constructor that takes single secure action id
	 */
	public RequestTypeDTO(String secureActionId)
	{
		// Every constructor adds into the list it creates itself, so changes the caller later
		// makes to a list it passed in do not show up here.
		this.secureActionIdList.add(secureActionId);
	}

	/**
	 * Constructor that takes multiple secure action ids
	 */
	public RequestTypeDTO(List<String> secureActionIdList)
	{
		this.secureActionIdList.addAll(secureActionIdList);
	}

	/**
	 * Parameteric constuctor that takes single secure action id and param map
	 */
	public RequestTypeDTO(String secureActionId, Map<String, Object> paramMap)
	{
		this.secureActionIdList.add(secureActionId);
		// The map is kept by reference and stays null when a constructor without a map is used.
		this.paramMap = paramMap;
	}

	/**
	 * Parameteric constuctor that takes multiple secure action ids and param map
	 */
	public RequestTypeDTO(List<String> secureActionIdList, Map<String, Object> paramMap)
	{
		this.secureActionIdList.addAll(secureActionIdList);
		this.paramMap = paramMap;
	}

	/**
	 * @return the secureActionIdList
	 */
	public List<String> getSecureActionIdList()
	{
		// The internal list is returned as is, so callers who change it change this object.
		return this.secureActionIdList;
	}

	/**
	 * @return the paramMap
	 */
	public Map<String, Object> getParamMap()
	{
		return this.paramMap;
	}
}
