package com.ralnoro.solutions.hcm.webapp.actions.workspace.forms;

import org.apache.struts.action.ActionForm;
import org.apache.struts.upload.FormFile;

/**
 * @description ImportContentForm.java Form for uploading different files for import
 * 
 */

public class ImportContentForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	/**
	 * Struts binds the uploaded multipart file here; it stays null when the request carries no
	 * file part.
	 */
	private FormFile formFile = null;

	private String importName = null;

	private String description = null;

	private String folderSbip = null;

	/**
	 * Holds the request parameter naming the operation to run; the form itself never checks its
	 * value.
	 */
	private String command = null;

	/**
	 * @return the formFile
	 */
	public FormFile getFormFile() {
		return formFile;
	}

	/**
	 * @param fileName
	 *            the formFile to set
	 */
	public void setFormFile(FormFile fileName) {
		this.formFile = fileName;
	}

	/**
	 * @return the importName
	 */
	public String getImportName() {
		return importName;
	}

	/**
	 * @param importName
	 *            the importName to set
	 */
	public void setImportName(String importName) {
		this.importName = importName;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the folderSbip
	 */
	public String getFolderSbip() {
		return folderSbip;
	}

	/**
	 * @param folderSbip
	 *            the folderSbip to set
	 */
	public void setFolderSbip(String folderSbip) {
		this.folderSbip = folderSbip;
	}

	/**
	 * @return the command
	 */
	public String getCommand() {
		return command;
	}

	/**
	 * @param command
	 *            the command to set
	 */
	public void setCommand(String command) {
		this.command = command;
	}
}
