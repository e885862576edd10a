/*
 * Carries the request parameters of a properties page, all as Strings. Lombok's @Getter and
 * @Setter generate one accessor pair per field, which Struts uses to fill the form by property
 * name.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace.forms;

import lombok.Getter;
import lombok.Setter;

import org.apache.struts.action.ActionForm;

/**
 * The form of the properties of a workspace item (sbip): its name and description, what the
 * properties page shows of it, the command of the page and the identity a permission is removed
 * from.
 */
@Getter
@Setter
public class WorkspacePropertiesForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String sbip;
	private String command;
	private String name;
	private String description;
	private String itemId;
	private String type;
	private String location;
	private String createDate;
	private String updateDate;
	private String usageVersion;
	private String removeIdentity;
	private String identityGroupRoleUserFlag;
}
