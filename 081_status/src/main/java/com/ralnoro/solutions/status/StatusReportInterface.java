/*
 * Contract of a report: the setters and addSection collect content, and generate returns the whole
 * report as one string.
 */
package com.ralnoro.solutions.status;

/**
 * A status report: a title, a preface and sections in groups, generated as text.
 */
public interface StatusReportInterface {

	void setTitle(String title);

	void setPreface(String preface);

	void setGeneratedDateTime(String generatedDateTime);

	void addSection(StatusReportSection section);

	String generate();
}
