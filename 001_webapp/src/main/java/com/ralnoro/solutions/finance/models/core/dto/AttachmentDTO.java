/*
 * A serializable bean of four strings that the attachment reader fills from one ATTACHMENT row, in
 * the order name, path, description, document type.
 */
package com.ralnoro.solutions.finance.models.core.dto;

import java.io.Serializable;

/** A file attached to a form set: its name, its path on the content server, its description and document type. */
public class AttachmentDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String path;
	private String description;
	/**
	 * Filled from the DOC_TYPE column; a SQL NULL column leaves the field null.
	 */
	private String docType;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getDocType() { return docType; }
	public void setDocType(String docType) { this.docType = docType; }
}
