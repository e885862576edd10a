/*
 * Ties a document's id, identifier and name to a list of PermissionTypeVO entries. All four fields
 * are plain references that stay null until set, and nothing here checks that they belong
 * together.
 */
package com.ralnoro.solutions.hcm.core.security.authorization.model;

import java.util.List;

/**
 * The permissions granted on one document.
 */
public class PermissionVO {
	private String documentId;
	private String documentIdentifier;
	private String documentName;
	/**
	 * The setter stores the caller's list itself, so later changes to that list show through the
	 * getter.
	 */
	private List<PermissionTypeVO> permissionTypeList;

	public String getDocumentId() {
		return documentId;
	}

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public List<PermissionTypeVO> getPermissionTypeList() {
		return permissionTypeList;
	}

	public void setPermissionTypeList(List<PermissionTypeVO> permissionTypeList) {
		this.permissionTypeList = permissionTypeList;
	}

	public String getDocumentIdentifier() {
		return documentIdentifier;
	}

	public void setDocumentIdentifier(String documentIdentifier) {
		this.documentIdentifier = documentIdentifier;
	}
}
