/*
 * Struts form bean for the planning-metric admin screen. It carries the submitted command and the
 * selected row, the option lists as paired id and name String arrays, and a PlanMeasure copy.
 * Lombok generates every accessor.
 */
package com.ralnoro.solutions.hcm.webapp.actions.forms;

import com.ralnoro.solutions.hcm.webservices.fminteg.dao.PlanMeasure;

import lombok.Getter;
import lombok.Setter;

import org.apache.struts.action.ActionForm;

@Getter
@Setter
public class HcmAdminPlanningMetricForm extends ActionForm
{
	private static final long	serialVersionUID	= 1L;

	/**
	 * String prefixes, each ending in an underscore, exposed as public constants for other
	 * classes.
	 */
	public static final String	NAME			= "name_";
	public static final String	SASVARIABLE		= "sas_var_";
	public static final String	SRCTABLE		= "src_table_";
	public static final String	SRCCOL			= "src_col_";
	public static final String	ENABLED			= "enabled_";
	public static final String	SLICERS			= "slicers_";
	public static final String	EDITRULE		= "edit_rule_";
	public static final String	FIELDTYPE		= "field_type_";
	public static final String	COLOPER			= "col_oper_";
	public static final String	DATATYPE		= "data_type_";
	public static final String	METRICID		= "metric_id_";
	
	private String command;
	private String selectedRow;		
	/**
	 * Starts at 1 rather than the int default of 0, so a new form reports one empty row until the
	 * setter changes it.
	 */
	private int emptyRowCount = 1;
	/**
	 * Each list below pairs an id array with a name array; nothing here checks that the two have
	 * the same length.
	 */
	private String[] tableIds;
	private String[] tableNames;
	private String[] columnIds;
	private String[] columnNames;
	
	private String[] columnOperationIds;
	private String[] columnOperationNames;
	private String[] dataTypeIds;
	private String[] dataTypeNames;
	private String[] fieldTypeIds;
	private String[] fieldTypeNames;
	private String[] editRuleIds;
	private String[] editRuleNames;
	
	private PlanMeasure copyBean;

   public void initialize() {
	}
}
