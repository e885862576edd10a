/*
 * Shared string keys: public type names for formulas, data marts, template tables and report
 * definitions, plus an extension name and the data-mart tree type value it can carry.
 */
package com.ralnoro.solutions.itms.logical;

public interface IPublicTypeConstants
{
   // constants for objects
   static final String FORMULA_PUBLICTYPE = "ITFormula";
   static final String ITDATAMART_PUBLICTYPE = "ITDataMart";
   static final String TEMPLATETABLE_PUBLICTYPE = "ITTemplateTable";
   static final String REPORTDEFINITION_PUBLICTYPE = "ITReportDefinition";
   
   // constants for ITMS_TREE_TYPE_ITDATAMARTS
   static final String EXTN_NAME_ITMS_TREE_TYPE = "ITMSTreeType";
   static final String ITMS_TREE_TYPE_ITDATAMARTS = "ITMS:ITDataMarts";
}
