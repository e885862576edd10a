/*
 * Struts form bean carrying only the submitted command and the selected row; Lombok generates its
 * accessors.
 */
package com.ralnoro.solutions.hcm.webapp.actions.forms;

import lombok.Getter;
import lombok.Setter;

import org.apache.struts.action.ActionForm;

@Getter
@Setter
public class HcmAdminDataMetricListForm extends ActionForm
{

	private static final long	serialVersionUID	= 1L;
	private String command;
	private String selectedRow;
}
