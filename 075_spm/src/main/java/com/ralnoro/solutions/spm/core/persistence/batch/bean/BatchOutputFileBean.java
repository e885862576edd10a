/*
 * Holds the state of one output file. This covers its naming fields (template, path, complete
 * name, project and file name), the append mode chosen at construction, and four writer and stream
 * handles. It also keeps a gotData flag. Nothing here opens or writes the file; callers store the
 * handles through the setters. closeFile returns the bean to its empty state so it can be filled
 * again.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class BatchOutputFileBean {

	/**
	 * False at construction and again after each closeFile call, so it reads true only between a
	 * caller's setGotData(true) and the next closeFile.
	 */
	private boolean gotData = false;
	private String templateName;
	private String filePath;
	private String completeName;
	private String projectName;
	private String fileName;
	/**
	 * Set by the constructor and changeable through setAppend; nothing in this class opens a
	 * stream, so the flag has effect only where callers read it.
	 */
	private boolean append;
	/**
	 * All four handles start null and closeFile sets them back to null, so a getter returning null
	 * means no file is currently held.
	 */
	private CSVWriter csvWriter = null;
	private BufferedWriter writer = null;
	private FileOutputStream outStream = null;
	private OutputStreamWriter outputStreamWriter = null;

	public BatchOutputFileBean(boolean fileAppend) {
		append = fileAppend;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getCompleteName() {
		return completeName;
	}

	public void setCompleteName(String completeName) {
		this.completeName = completeName;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public boolean isGotData() {
		return gotData;
	}

	public void setGotData(boolean gotData) {
		this.gotData = gotData;
	}

	public CSVWriter getCsvWriter() {
		return csvWriter;
	}

	public void setCsvWriter(CSVWriter csvWriter) {
		this.csvWriter = csvWriter;
	}

	public BufferedWriter getWriter() {
		return writer;
	}

	public void setWriter(BufferedWriter writer) {
		this.writer = writer;
	}

	public FileOutputStream getOutStream() {
		return outStream;
	}

	public void setOutStream(FileOutputStream outStream) {
		this.outStream = outStream;
	}

	/**
	 * Only resets gotData and drops the four handle references; it calls no flush or close. Any
	 * buffered output has to be flushed and closed through the getters before this call, or those
	 * references are lost.
	 */
	public void closeFile() {
		gotData = false;
		csvWriter = null;
		writer = null;
		outStream = null;
		outputStreamWriter = null;
	}

	public OutputStreamWriter getOutputStreamWriter() {
		return outputStreamWriter;
	}

	public void setOutputStreamWriter(OutputStreamWriter outputStreamWriter) {
		this.outputStreamWriter = outputStreamWriter;
	}

	public boolean isAppend() {
		return append;
	}

	public void setAppend(boolean append) {
		this.append = append;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

}
