package com.ralnoro.solutions.hcm.webapp.diagnostics.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries one diagnostics test result; the two lists start empty and only grow through the add
 * methods, so getters never return null lists.
 */
public class DiagnosticsTestDTO {
	/**
	 * The module for which the test is performed.
	 */
	private String module = null;

	/**
	 * Name of the test.
	 */
	private String test = null;

	/**
	 * Determines the test failure.
	 */
	private boolean testFailed = false;

	/**
	 * List of exception traces when the test fails.
	 */
	private List<String> exceptionsList = new ArrayList<String>();

	/**
	 * List of {@link MessageDTO} containing the information regarding the test.
	 */
	private List<MessageDTO> messageDTOList = new ArrayList<MessageDTO>();

	/**
	 * The failure flag is fixed here; adding exception traces afterwards does not change it.
	 */
	public DiagnosticsTestDTO(String moduleName, String testName, boolean isFailure) {
		this.module = moduleName;
		this.test = testName;
		this.testFailed = isFailure;
	}

	/**
	 * method to add MessageDTO to the MessageDTO list.
	 * 
	 * @param messageDTO
	 */
	public void addMessageDTO(MessageDTO messageDTO) {
		messageDTOList.add(messageDTO);
	}

	public String getModule() {
		return module;
	}

	public String getTest() {
		return test;
	}

	public boolean isTestFailed() {
		return testFailed;
	}

	/**
	 * Returns the live list, so callers that modify it change this object.
	 */
	public List<String> getExceptionsList() {
		return exceptionsList;
	}

	public List<MessageDTO> getMessageDTOList() {
		return messageDTOList;
	}

	/**
	 * method to add exception stack Trace to the exceptionsList
	 * 
	 * @param exceptionTrace
	 */
	public void addExceptionTrace(String exceptionTrace) {
		exceptionsList.add(exceptionTrace);
	}
}
