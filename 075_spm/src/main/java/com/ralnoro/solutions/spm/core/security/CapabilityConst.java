/*
 * Defines the constants for group capabilities on users and roles: three boxed values for a
 * capability's state, six capability type names, action-key prefixes grouped by type, a table of
 * action keys paired with coarser permission identifiers, and an ordered array of action keys with
 * one int index constant per position. The int constants and CAPABILTY_ACTION_KEYS must stay in
 * step, because each constant equals the position of its key; for example,
 * CAPABILTY_ACTION_KEYS[PROJECTS_OPEN] is CAPABILTY_ACTION_KEYS[22], which is "Projects.Open". The
 * interface has no behaviour and no call order. Every field is implicitly public, static and
 * final, so any class can read them, and implementing the interface brings them into scope
 * unqualified.
 */
package com.ralnoro.solutions.spm.core.security;

/** This interface defines constants related to group capabilities for users and roles
 * */

public interface CapabilityConst {

    /**
     * The three states a capability can hold are 0 for not assigned, 1 for permitted and -1 for
     * not permitted. Each is built with new Integer, so it is a distinct object. An == test
     * against another Integer of the same value, such as one from autoboxing, is false, so compare
     * with equals or intValue.
     */
    static final Integer CAPABILITY_NOT_ASSIGNED = new Integer(0);
    
    static final Integer CAPABILITY_PERMITTED = new Integer(1);
    
    static final Integer CAPABILITY_NOT_PERMITTED = new Integer(-1);
    
    /**
     * The constant name is spelled CAPABILTY_ here, unlike the five other type constants, and
     * references must use that exact spelling. The string values are matched as plain text, so
     * their case and the "SPM" prefix are significant.
     */
    static final String CAPABILTY_TYPE_TEMPLATE = "SPMTemplate";
    
    static final String CAPABILITY_TYPE_PROJECT = "SPMProject";
    
    static final String CAPABILITY_TYPE_SCORECARD = "SPMScorecard";
    
    static final String CAPABILITY_TYPE_ELEMENT = "SPMElement";
    
    static final String CAPABILITY_TYPE_ELEMENTCOLUMN = "SPMElementColumn";
    
    static final String CAPABILITY_TYPE_PORTLET = "SPMPortlet";
    
    /**
     * Holds six entries, the same count as the type strings above, and "element" appears at both
     * index 3 and index 4. If it is indexed in the declared order of those type constants, the
     * element type and the element-column type both resolve to "element".
     */
    static final String[] CapabiltiesClasses = {"template" ,"project" ,"scorecard" , "element", "element", "portlet"};
    
    
    /**
     * These are the segments before the first dot of the action keys. Positions 0 to 20 of
     * CAPABILTY_ACTION_KEYS begin with one of these four, for example "Templates.ViewTemplates" at
     * 0 and "Languages.ManageLanguage.Delete" at 20.
     */
    static final String[] CAPABILITY_ACTION_TEMPLATE_INDEX = {"Templates", "ElementTypes", "MetricAttributes", "Languages"};
    
    /**
     * These prefixes cover positions 22 to 78 of CAPABILTY_ACTION_KEYS, from "Projects.Open"
     * through "BMF.Get". The group includes "Associations", although the table below pairs the
     * Associations keys with Scorecard identifiers rather than Project ones. It also includes
     * "Administer", which matches both "Administer.Permissions" at 75 and
     * "Administer.Template.Permissions" at 21.
     */
    static final String[] CAPABILITY_ACTION_PROJECT_INDEX = {"Projects", "WebDataEntryForms", "Ranges", "ColumnSelections", "SuggestionElements", "Associations", "Administer", "BMF"};

    /**
     * These prefixes cover positions 79 to 121 of CAPABILTY_ACTION_KEYS, from "Scorecards.New"
     * through "Diagrams.ManageDiagrams.Delete".
     */
    static final String[] CAPABILITY_ACTION_SCORECARD_INDEX = {"Scorecards", "Tables", "AggregateTables", "Diagrams"};

    /**
     * These prefixes cover positions 122 to 143. "ElementsCell" has an s and "ElementColumn" does
     * not, and prefix matches are exact text, so the spelling must be kept.
     */
    static final String[] CAPABILITY_ACTION_ELEMENT_INDEX = {"ElementsCell", "ElementColumn"};

    /**
     * This single prefix covers the last four positions of CAPABILTY_ACTION_KEYS, 144 to 147.
     */
    static final String[] CAPABILITY_ACTION_PORTLET_INDEX = {"Portlet"};
        
    static final String[][] xxx = {{"a","b"}, {"c","d"}};
    
    /**
     * Pairs are stored as {action key, identifier}. The first 22 rows map an identifier to itself,
     * so looking up a coarse identifier returns it unchanged. The remaining rows map fine-grained
     * action keys onto those identifiers, and many keys share one identifier. For example,
     * "Projects.New", "Projects.Copy" and "Projects.Delete" all yield
     * "Project.ManageProjectContent", while "Scorecards.Properties.Permissions" yields
     * "Admin.ManageProjectSecurity". Matching is by exact string: "Templates.ViewTemplateContent"
     * and "Template.ManageTemplateContent" differ in their first segment. Row order carries no
     * index meaning here, unlike CAPABILTY_ACTION_KEYS.
     */
    static final String[][] CAPABILTY_ACTION_KEYS_TO_ACTIONIDENTIFER_MAP = {
    	{"General.AccessBuilder", "General.AccessBuilder"},
    	
    	{"Admin.ManageProjectSecurity", "Admin.ManageProjectSecurity"},
    	{"Admin.Export", "Admin.Export"},
    	{"Template.ManageTemplateContent",  "Template.ManageTemplateContent"},
    	{"Templates.ViewTemplateContent",  "Templates.ViewTemplateContent"},
    	{"Project.ManageProjectContent",  "Project.ManageProjectContent"},
    	{"Project.ViewProjectContent",  "Project.ViewProjectContent"},
    	{"Project.ManagePersonalColumns",  "Project.ManagePersonalColumns"},
    	{"Time.ManageTimeContent",  "Time.ManageTimeContent"},
    	{"WDE.ViewWDEData",  "WDE.ViewWDEData"},
    	{"WDE.EnterWDEData",  "WDE.EnterWDEData"},
    	{"Scorecard.ManageScorecardContent",  "Scorecard.ManageScorecardContent"},
    	{"Scorecard.ViewScorecardContent",  "Scorecard.ViewScorecardContent"},
    	{"Scorecard.ManagePersonalThresholds",  "Scorecard.ManagePersonalThresholds"},
    	{"Scorecard.AddComments",  "Scorecard.AddComments"},
    	{"BMF.BMFCreate", "BMF.BMFCreate"},
    	{"BMF.BMFModify", "BMF.BMFModify"},
    	{"BMF.BMFGet", "BMF.BMFGet"},
    	
    	{"Portlet.EditPortlet",  "Portlet.EditPortlet"},
    	{"Portlet.ViewPortlet",  "Portlet.ViewPortlet"},
    	{"Portlet.SuggestElements",  "Portlet.SuggestElements"},
    	{"Portlet.PortletOnlyAccess",  "Portlet.PortletOnlyAccess"},
    	
    	{"Templates.ViewTemplates",  "General.AccessBuilder"},
    	{"Templates.ManageTemplates.New",  "Template.ManageTemplateContent"},
    	{"Templates.ManageTemplates.Open",  "Templates.ViewTemplateContent"},
    	{"Templates.ManageTemplates.Copy",  "Template.ManageTemplateContent"},
    	{"Templates.ManageTemplates.Properties.View",  "Templates.ViewTemplateContent"},
    	{"Templates.ManageTemplates.Properties.Edit",  "Template.ManageTemplateContent"},
    	{"Templates.ManageTemplates.Delete",  "Template.ManageTemplateContent"},
    	{"Templates.ManageTemplates.TimeWizard",  "Time.ManageTimeContent"},
    	{"ElementTypes.ManageElementTypes.New",  "Template.ManageTemplateContent"},
    	{"ElementTypes.ManageElementTypes.Properties.View",  "Templates.ViewTemplateContent"},
    	{"ElementTypes.ManageElementTypes.Properties.Edit",  "Template.ManageTemplateContent"},
    	{"ElementTypes.ManageElementTypes.Delete",  "Template.ManageTemplateContent"},
    	{"ElementTypes.ManageAttributes.Add",  "Template.ManageTemplateContent"},
    	{"ElementTypes.ManageAttributes.Delete",  "Template.ManageTemplateContent"},
    	{"MetricAttributes.ManageMetricAttributes.View",  "Templates.ViewTemplateContent"},
    	{"MetricAttributes.ManageMetricAttributes.Add",  "Template.ManageTemplateContent"},
    	{"MetricAttributes.ManageMetricAttributes.Delete",  "Template.ManageTemplateContent"},
    	{"Languages.ManageLanguage.New",  "Template.ManageTemplateContent"},
    	{"Languages.ManageLanguage.Properties.View",  "Templates.ViewTemplateContent"},
    	{"Languages.ManageLanguage.Properties.Edit",  "Template.ManageTemplateContent"},
    	{"Languages.ManageLanguage.Delete",  "Template.ManageTemplateContent"},
    	
    	{"Projects.Open",  "Project.ViewProjectContent"},
    	{"Projects.Copy",  "Project.ManageProjectContent"},
    	{"Projects.New",  "Project.ManageProjectContent"},
    	{"Projects.Delete",  "Project.ManageProjectContent"},
    	{"Projects.Calculate",  "Project.ManageProjectContent"},
    	{"Projects.ManageImportOptions",  "Project.ManageProjectContent"},
    	{"Projects.ManageLinks",  "Project.ManageProjectContent"},
    	{"Projects.ManageRanges",  "Project.ManageProjectContent"},
    	{"Projects.ExportProject",  "Admin.Export"},
    	{"Projects.Register",  "Admin.ManageProjectSecurity"},
    	{"Projects.Properties.View",  "Project.ViewProjectContent"},
    	{"Projects.Properties.Edit",  "Project.ManageProjectContent"},
    	{"Projects.Properties.Permissions",  "Admin.ManageProjectSecurity"},
    	{"Projects.Options",  "Project.ManageProjectContent"},
    	{"Projects.ViewWDEPendingData",  "Project.ManageProjectContent"},
    	{"Projects.Synchronize",  "Project.ManageProjectContent"},
    	
    	{"WebDataEntryForms.NewForm",  "Project.ManageProjectContent"},
    	{"WebDataEntryForms.EditLayout",  "Project.ManageProjectContent"},
    	{"WebDataEntryForms.EnterData",  "WDE.EnterWDEData"},
    	{"WebDataEntryForms.Delete",  "Project.ManageProjectContent"},
    	{"WebDataEntryForms.Copy",  "Project.ManageProjectContent"},
    	{"WebDataEntryForms.ViewWDEForm",  "WDE.ViewWDEData"},
    	{"WebDataEntryForms.AddToPortlet",  "Project.ManageProjectContent"},
    	
    	{"Ranges.New",  "Project.ManageProjectContent"},
    	{"Ranges.Copy",  "Project.ManageProjectContent"},
    	{"Ranges.Properties.View",  "Project.ViewProjectContent"},
    	{"Ranges.Properties.Edit",  "Project.ManageProjectContent"},
    	{"Ranges.Delete",  "Project.ManageProjectContent"},
    	{"ColumnSelections.NewShared",  "Project.ManageProjectContent"},
    	{"ColumnSelections.NewPersonal", "Project.ManagePersonalColumns"},
    	{"ColumnSelections.CopyShared",  "Project.ManageProjectContent"},
    	{"ColumnSelections.CopyPersonal",  "Project.ManagePersonalColumns"},
    	{"ColumnSelections.Properties.ViewShared",  "Project.ViewProjectContent"},
    	{"ColumnSelections.Properties.ViewPersonal",  "Project.ViewProjectContent"},
    	{"ColumnSelections.Properties.EditShared",  "Project.ManageProjectContent"},
    	{"ColumnSelections.Properties.EditPersonal",  "Project.ManagePersonalColumns"},
    	{"ColumnSelections.DeleteShared",  "Project.ManageProjectContent"},
    	{"ColumnSelections.DeletePersonal",  "Project.ManagePersonalColumns"},
    	{"SuggestionElements.ManageSuggestionElements",  "Project.ManageProjectContent"},
    	
    	{"Associations.ViewAssociations",  "Scorecard.ViewScorecardContent"},
    	{"Associations.SwitchViews",  "Scorecard.ViewScorecardContent"},
    	{"Associations.AddToPortlet",  "Scorecard.ViewScorecardContent"},
    	{"Associations.Refresh",  "Scorecard.ViewScorecardContent"},
    	{"Associations.Select.Association",  "Scorecard.ViewScorecardContent"},
    	{"Associations.Select.ColumnSelection",  "Scorecard.ViewScorecardContent"},
    	{"Associations.Select.Date",  "Scorecard.ViewScorecardContent"},
    	{"Associations.ExpandCollapseAll",  "Scorecard.ViewScorecardContent"},
    	{"Associations.ManageAssociations.New",  "Scorecard.ManageScorecardContent"},
    	{"Associations.ManageAssociations.Copy", "Scorecard.ManageScorecardContent"},
    	{"Associations.ManageAssociations.Properties.View",  "Scorecard.ViewScorecardContent"},
    	{"Associations.ManageAssociations.Properties.Edit",  "Scorecard.ManageScorecardContent"},
    	{"Associations.ManageAssociations.AddTopLevel",  "Scorecard.ManageScorecardContent"},
    	{"Associations.ManageAssociations.Delete",  "Scorecard.ManageScorecardContent"},
    	
    	{"Administer.Permissions",  "Admin.ManageProjectSecurity"},
    	{"BMF.Create", "BMF.BMFCreate"},
    	{"BMF.Modify", "BMF.BMFModify"},
    	{"BMF.Get", "BMF.BMFGet"},
    	
    	{"Scorecards.New",  "Scorecard.ManageScorecardContent"},
    	{"Scorecards.Open",  "Scorecard.ViewScorecardContent"},
    	{"Scorecards.Reorder",  "Scorecard.ManageScorecardContent"},
    	{"Scorecards.Properties.View",  "Scorecard.ViewScorecardContent"},
    	{"Scorecards.Properties.Edit",  "Scorecard.ManageScorecardContent"},
    	{"Scorecards.Properties.Permissions",  "Admin.ManageProjectSecurity"},
    	{"Scorecards.CopyTo",  "Scorecard.ManageScorecardContent"},
    	{"Scorecards.MoveTo",  "Scorecard.ManageScorecardContent"},
    	{"Scorecards.Delete",  "Scorecard.ManageScorecardContent"},
    	{"Scorecards.Calculate",  "Scorecard.ManageScorecardContent"},
    	{"Scorecards.SaveAsSASImap",  "Scorecard.ViewScorecardContent"},
    	{"Scorecards.SaveAsSASROMReport",  "Scorecard.ViewScorecardContent"},
    	{"Tables.ViewTables",  "Scorecard.ViewScorecardContent"},
    	{"Tables.CustomizeTables",  "Scorecard.ViewScorecardContent"},
    	{"Tables.SwitchViews",  "Scorecard.ViewScorecardContent"},
    	{"Tables.AddToPortlet",  "Scorecard.ViewScorecardContent"},
    	{"Tables.NewElement",  "Scorecard.ManageScorecardContent"},
    	{"Tables.EditElements",  "Scorecard.ManageScorecardContent"},
    	{"Tables.PostAndCalculateWDEData",  "Scorecard.ManageScorecardContent"},
    	{"Tables.Refresh",  "Scorecard.ViewScorecardContent"},
    	{"Tables.Select.ElementType",  "Scorecard.ViewScorecardContent"},
    	{"Tables.Select.ColumnSelection",  "Scorecard.ViewScorecardContent"},
    	{"Tables.Select.Date",  "Scorecard.ViewScorecardContent"},
    	{"AggregateTables.View",  "Scorecard.ViewScorecardContent"},
    	{"AggregateTables.SwitchViews",  "Scorecard.ViewScorecardContent"},
    	{"AggregateTables.AddToPortlet",  "Scorecard.ViewScorecardContent"},
    	{"AggregateTables.Refresh",  "Scorecard.ViewScorecardContent"},
    	{"AggregateTables.Select.ElementType",  "Scorecard.ViewScorecardContent"},
    	{"AggregateTables.Select.ColumnSelection",  "Scorecard.ViewScorecardContent"},
    	{"AggregateTables.Select.Date",  "Scorecard.ViewScorecardContent"},
    	{"AggregateTables.SwitchAttributes",  "Scorecard.ViewScorecardContent"},
    	{"AggregateTables.DrillIntoTable",  "Scorecard.ViewScorecardContent"},
    	{"Diagrams.View",  "Scorecard.ViewScorecardContent"},
    	{"Diagrams.SwitchViews",  "Scorecard.ViewScorecardContent"},
    	{"Diagrams.AddToPortlet",  "Scorecard.ViewScorecardContent"},
    	{"Diagrams.Refresh",  "Scorecard.ViewScorecardContent"},
    	{"Diagrams.Select.Diagram",  "Scorecard.ViewScorecardContent"},
    	{"Diagrams.Select.Date",  "Scorecard.ViewScorecardContent"},
    	{"Diagrams.Select.Zoom",  "Scorecard.ViewScorecardContent"},
    	{"Diagrams.New",  "Scorecard.ManageScorecardContent"},
    	{"Diagrams.ManageDiagrams.ViewList",  "Scorecard.ManageScorecardContent"},
    	{"Diagrams.ManageDiagrams.Edit",  "Scorecard.ManageScorecardContent"},
    	{"Diagrams.ManageDiagrams.Delete",  "Scorecard.ManageScorecardContent"},
    	{"ElementsCell.EditMetricAttributes",  "Scorecard.ManageScorecardContent"},
    	{"ElementsCell.OrderRows",  "Scorecard.ManageScorecardContent"},
    	{"ElementsCell.FormatCells",  "Scorecard.ManageScorecardContent"},
    	{"ElementsCell.Linking",  "Scorecard.ManageScorecardContent"},
    	{"ElementsCell.Comments.View",  "Scorecard.AddComments"},
    	{"ElementsCell.Comments.Alert",  "Scorecard.ViewScorecardContent"},
    	{"ElementsCell.Comments.Add",  "Scorecard.AddComments"},
    	{"ElementsCell.HistoricalTrendChart.View",  "Scorecard.ViewScorecardContent"},
    	{"ElementsCell.HistoricalTrendChart.Customize",  "Scorecard.ViewScorecardContent"},
    	{"ElementsCell.GlobalThreshold",  "Scorecard.ManageScorecardContent"},
    	{"ElementsCell.PersonalThreshold",  "Scorecard.ManagePersonalThresholds"},
    	{"ElementsCell.CopyPropertiesTo",  "Scorecard.ManageScorecardContent"},
    	{"ElementsCell.Copy",  "Scorecard.ManageScorecardContent"},
    	{"ElementsCell.Move",  "Scorecard.ManageScorecardContent"},
    	{"ElementsCell.Delete",  "Scorecard.ManageScorecardContent"},
    	{"ElementsCell.Properties.View",  "Scorecard.ViewScorecardContent"},
    	{"ElementsCell.Properties.Edit",  "Scorecard.ManageScorecardContent"},
    	{"ElementsCell.Properties.Permissions",  "Admin.ManageProjectSecurity"},
    	{"ElementColumn.ViewFormula",  "Scorecard.ViewScorecardContent"},
    	{"ElementColumn.ApplyFormula",  "Scorecard.ManageScorecardContent"},
    	{"ElementColumn.FormatColumns",  "Scorecard.ManageScorecardContent"},
    	{"ElementColumn.ApplyRange",  "Scorecard.ManageScorecardContent"}
    };
    
    /**
     * Holds 148 keys at positions 0 to 147, and each position is named by one of the int constants
     * that follow. Inserting, removing or reordering an entry shifts every later position and
     * silently re-targets those constants, so the array and the constants have to be changed
     * together. The declaration uses the C-style form, with the brackets after the name, but it is
     * still a one-dimensional String array.
     */
    static final String CAPABILTY_ACTION_KEYS[] = {
    	"Templates.ViewTemplates",
    	"Templates.ManageTemplates.New",
    	"Templates.ManageTemplates.Open",
    	"Templates.ManageTemplates.Copy",
    	"Templates.ManageTemplates.Properties.View",
    	"Templates.ManageTemplates.Properties.Edit",
    	"Templates.ManageTemplates.Delete",
    	"Templates.ManageTemplates.TimeWizard",
    	"ElementTypes.ManageElementTypes.New",
    	"ElementTypes.ManageElementTypes.Properties.View",
    	"ElementTypes.ManageElementTypes.Properties.Edit",
    	"ElementTypes.ManageElementTypes.Delete",
    	"ElementTypes.ManageAttributes.Add",
    	"ElementTypes.ManageAttributes.Delete",
    	"MetricAttributes.ManageMetricAttributes.View",
    	"MetricAttributes.ManageMetricAttributes.Add",
    	"MetricAttributes.ManageMetricAttributes.Delete",
    	"Languages.ManageLanguage.New",
    	"Languages.ManageLanguage.Properties.View",
    	"Languages.ManageLanguage.Properties.Edit",
    	"Languages.ManageLanguage.Delete",
    	"Administer.Template.Permissions",
    	"Projects.Open",
    	"Projects.Copy",
    	"Projects.New",
    	"Projects.Delete",
    	"Projects.Calculate",
    	"Projects.ManageImportOptions",
    	"Projects.ManageLinks",
    	"Projects.ManageRanges",
    	"Projects.ExportProject",
    	"Projects.Register",
    	"Projects.Properties.View",
    	"Projects.Properties.Edit",
    	"Projects.Properties.Permissions",
    	"Projects.Options",
    	"Projects.ViewWDEPendingData",
    	"Projects.Synchronize",
    	"WebDataEntryForms.NewForm",
    	"WebDataEntryForms.EditLayout",
    	"WebDataEntryForms.EnterData",
    	"WebDataEntryForms.Delete",
    	"WebDataEntryForms.Copy",
    	"WebDataEntryForms.ViewWDEForm",
    	"WebDataEntryForms.AddToPortlet",
    	"Ranges.New",
    	"Ranges.Copy",
    	"Ranges.Properties.View",
    	"Ranges.Properties.Edit",
    	"Ranges.Delete",
    	"ColumnSelections.NewShared",
    	"ColumnSelections.NewPersonal",
    	"ColumnSelections.CopyShared",
    	"ColumnSelections.CopyPersonal",
    	"ColumnSelections.Properties.ViewShared",
    	"ColumnSelections.Properties.ViewPersonal",
    	"ColumnSelections.Properties.EditShared",
    	"ColumnSelections.Properties.EditPersonal",
    	"ColumnSelections.DeleteShared",
    	"ColumnSelections.DeletePersonal",
    	"SuggestionElements.ManageSuggestionElements",
    	"Associations.ViewAssociations",
    	"Associations.SwitchViews",
    	"Associations.AddToPortlet",
    	"Associations.Refresh",
    	"Associations.Select.Association",
    	"Associations.Select.ColumnSelection",
    	"Associations.Select.Date",
    	"Associations.ExpandCollapseAll",
    	"Associations.ManageAssociations.New",
    	"Associations.ManageAssociations.Copy",
    	"Associations.ManageAssociations.Properties.View",
    	"Associations.ManageAssociations.Properties.Edit",
    	"Associations.ManageAssociations.AddTopLevel",
    	"Associations.ManageAssociations.Delete",
    	"Administer.Permissions",
    	"BMF.Create",
    	"BMF.Modify",
    	"BMF.Get",
    	"Scorecards.New",
    	"Scorecards.Open",
    	"Scorecards.Reorder",
    	"Scorecards.Properties.View",
    	"Scorecards.Properties.Edit",
    	"Scorecards.Properties.Permissions",
    	"Scorecards.CopyTo",
    	"Scorecards.MoveTo",
    	"Scorecards.Delete",
    	"Scorecards.Calculate",
    	"Scorecards.SaveAsSASImap",
    	"Scorecards.SaveAsSASROMReport",
    	"Tables.ViewTables",
    	"Tables.CustomizeTables",
    	"Tables.SwitchViews",
    	"Tables.AddToPortlet",
    	"Tables.NewElement",
    	"Tables.EditElements",
    	"Tables.PostAndCalculateWDEData",
    	"Tables.Refresh",
    	"Tables.Select.ElementType",
    	"Tables.Select.ColumnSelection",
    	"Tables.Select.Date",
    	"AggregateTables.View",
    	"AggregateTables.SwitchViews",
    	"AggregateTables.AddToPortlet",
    	"AggregateTables.Refresh",
    	"AggregateTables.Select.ElementType",
    	"AggregateTables.Select.ColumnSelection",
    	"AggregateTables.Select.Date",
    	"AggregateTables.SwitchAttributes",
    	"AggregateTables.DrillIntoTable",
    	"Diagrams.View",
    	"Diagrams.SwitchViews",
    	"Diagrams.AddToPortlet",
    	"Diagrams.Refresh",
    	"Diagrams.Select.Diagram",
    	"Diagrams.Select.Date",
    	"Diagrams.Select.Zoom",
    	"Diagrams.New",
    	"Diagrams.ManageDiagrams.ViewList",
    	"Diagrams.ManageDiagrams.Edit",
    	"Diagrams.ManageDiagrams.Delete",
    	"ElementsCell.EditMetricAttributes",
    	"ElementsCell.OrderRows",
    	"ElementsCell.FormatCells",
    	"ElementsCell.Linking",
    	"ElementsCell.Comments.View",
    	"ElementsCell.Comments.Alert",
    	"ElementsCell.Comments.Add",
    	"ElementsCell.HistoricalTrendChart.View",
    	"ElementsCell.HistoricalTrendChart.Customize",
    	"ElementsCell.GlobalThreshold",
    	"ElementsCell.PersonalThreshold",
    	"ElementsCell.CopyPropertiesTo",
    	"ElementsCell.Copy",
    	"ElementsCell.Move",
    	"ElementsCell.Delete",
    	"ElementsCell.Properties.View",
    	"ElementsCell.Properties.Edit",
    	"ElementsCell.Properties.Permissions",
    	"ElementColumn.ViewFormula",
    	"ElementColumn.ApplyFormula",
    	"ElementColumn.FormatColumns",
    	"ElementColumn.ApplyRange",
    	"Portlet.EditPortlet",
    	"Portlet.ViewPortlet",
    	"Portlet.SuggestionNewElements",
    	"Portlet.PortletOnlyAccess"
    };
    
    /**
     * Positions 0 to 7 hold the Templates keys. In the table, 0 ("Templates.ViewTemplates") maps
     * to "General.AccessBuilder" and 7 (TimeWizard) maps to "Time.ManageTimeContent". Positions 2
     * (Open) and 4 (Properties.View) map to "Templates.ViewTemplateContent", and the rest map to
     * "Template.ManageTemplateContent".
     */
    static final int TEMPLATE_VIEWTEMPLATE = 0;
    static final int TEMPLATE_MANAGETEMPLATES_NEW = 1;
    static final int TEMPLATE_MANAGETEMPLATES_OPEN = 2;
    static final int TEMPLATE_MANAGETEMPLATES_COPY = 3;
    static final int TEMPLATE_MANAGETEMPLATES_PROPS_VIEW = 4;
    static final int TEMPLATE_MANAGETEMPLATES_PROPS_EDIT = 5;
    static final int TEMPLATE_MANAGETEMPLATES_DELETE = 6;
    static final int TEMPLATE_MANAGETEMPLATES_TIMEWIZ = 7;
    
    /**
     * Positions 8 to 13 hold the ElementTypes keys. Only 9 (Properties.View) maps to the view
     * identifier "Templates.ViewTemplateContent", and the others map to
     * "Template.ManageTemplateContent".
     */
    static final int ELEMENTTYPES_MANAGEELEMENTTYPES_NEW = 8;
    static final int ELEMENTTYPES_MANAGEELEMENTTYPES_PROPS_VIEW = 9;
    static final int ELEMENTTYPES_MANAGEELEMENTTYPES_PROPS_EDIT = 10;
    static final int ELEMENTTYPES_MANAGEELEMENTTYPES_DELETE = 11;
    static final int ELEMENTTYPES_MANAGEATTRIBUTES_ADD = 12;
    static final int ELEMENTTYPES_MANAGEATTRIBUTES_DELETE = 13;
    
    /**
     * Positions 14 to 16 hold the MetricAttributes keys. Position 14 (View) maps to
     * "Templates.ViewTemplateContent", and 15 and 16 (Add, Delete) map to
     * "Template.ManageTemplateContent".
     */
    static final int METRICATTRIBUTES_MANAGEMETRICATTRIBUTES_VIEW = 14;
    static final int METRICATTRIBUTES_MANAGEMETRICATTRIBUTES_ADD = 15;
    static final int METRICATTRIBUTES_MANAGEMETRICATTRIBUTES_DELETE = 16;
    
    /**
     * Positions 17 to 20 hold the Languages keys. Position 18 (Properties.View) is the view entry,
     * and the other three require "Template.ManageTemplateContent".
     */
    static final int LANGUAGES_MANAGELANGUAGE_NEW = 17;
    static final int LANGUAGES_MANAGELANGUAGE_PROPS_VIEW = 18;
    static final int LANGUAGES_MANAGELANGUAGE_PROPS_EDIT = 19;
    static final int LANGUAGES_MANAGELANGUAGE_DELETE = 20;
    
    /**
     * Position 21 holds "Administer.Template.Permissions". It sits between the template and
     * project ranges, and its prefix "Administer" is listed in CAPABILITY_ACTION_PROJECT_INDEX.
     */
    static final int ADMINISTER_TEMPLATE_PERMISSIONS = 21;
    
    /**
     * Positions 22 to 37 hold the Projects keys. In the table, 22 (Open) and 32 (Properties.View)
     * map to "Project.ViewProjectContent", and 30 (ExportProject) maps to "Admin.Export".
     * Positions 31 (Register) and 34 (Properties.Permissions) map to
     * "Admin.ManageProjectSecurity". All the others map to "Project.ManageProjectContent".
     */
    static final int PROJECTS_OPEN = 22;
    static final int PROJECTS_COPY = 23;
    static final int PROJECTS_NEW = 24;
    static final int PROJECTS_DELETE = 25;
    static final int PROJECTS_CALCULATE = 26;
    static final int PROJECTS_MANAGEIMPORTOPTIONS = 27;
    static final int PROJECTS_MANAGELINKS = 28;
    static final int PROJECTS_MANAGERANGES = 29;
    static final int PROJECTS_EXPORTPROJECT = 30;
    static final int PROJECTS_REGISTER = 31;
    static final int PROJECTS_PROPS_VIEW = 32;
    static final int PROJECTS_PROPS_EDIT = 33;
    static final int PROJECTS_PROPS_PERMISSIONS = 34;
    static final int PROJECTS_OPTIONS = 35;
    /**
     * Position 36 holds "Projects.ViewWDEPendingData", and the table maps that to
     * "Project.ManageProjectContent", not to a WDE identifier.
     */
    static final int PROJECTS_VIEWWDEDATA = 36;
    static final int PROJECTS_SYNCH = 37;
    
    /**
     * Positions 38 to 44 hold the WebDataEntryForms keys. Position 40 (EnterData) maps to
     * "WDE.EnterWDEData" and 43 (ViewWDEForm) maps to "WDE.ViewWDEData". The other five, including
     * AddToPortlet at 44, need "Project.ManageProjectContent".
     */
    static final int WEBDATAENTRYFORMS_NEWFORM = 38;
    static final int WEBDATAENTRYFORMS_EDITLAYOUT = 39;
    static final int WEBDATAENTRYFORMS_ENTERDATA = 40;
    static final int WEBDATAENTRYFORMS_DELETE = 41;
    static final int WEBDATAENTRYFORMS_COPY = 42;
    static final int WEBDATAENTRYFORMS_VIEWWDEFORM = 43;
    static final int WEBDATAENTRYFORMS_ADDTOPORTLET = 44;
    
    /**
     * Positions 45 to 49 hold the Ranges keys. Only 47 (Properties.View) maps to
     * "Project.ViewProjectContent", and the rest map to "Project.ManageProjectContent".
     */
    static final int RANGES_NEW = 45;
    static final int RANGES_COPY = 46;
    static final int RANGES_PROPS_VIEW = 47;
    static final int RANGES_PROPS_EDIT = 48;
    static final int RANGES_DELETE = 49;
    
    /**
     * Positions 50 to 59 alternate between shared and personal variants. Personal New, Copy, Edit
     * and Delete (51, 53, 57, 59) map to "Project.ManagePersonalColumns", and the shared ones (50,
     * 52, 56, 58) map to "Project.ManageProjectContent". Both view variants, 54 and 55, map to
     * "Project.ViewProjectContent".
     */
    static final int COLUMNSELECTIONS_NEWSHARED = 50;
    static final int COLUMNSELECTIONS_NEWPERSONAL = 51;
    static final int COLUMNSELECTIONS_COPYSHARED = 52;
    static final int COLUMNSELECTIONS_COPYPERSONAL = 53;
    static final int COLUMNSELECTIONS_PROPS_VIEWSHARED = 54;
    static final int COLUMNSELECTIONS_PROPS_VIEWPERSONAL = 55;
    static final int COLUMNSELECTIONS_PROPS_EDITSHARED = 56;
    static final int COLUMNSELECTIONS_PROPS_EDITPERSONAL = 57;
    static final int COLUMNSELECTIONS_DELETESHARED = 58;
    static final int COLUMNSELECTIONS_DELETEPERSONAL = 59;
    
    /**
     * Position 60 holds "SuggestionElements.ManageSuggestionElements", which maps to
     * "Project.ManageProjectContent".
     */
    static final int SUGGESTIONELEMENTS_MANAGESUGGESTIONELEMENTS = 60;
    
    /**
     * Positions 61 to 74 hold the Associations keys. Positions 61 to 68, which cover viewing,
     * switching, refreshing, selecting and expanding, map to "Scorecard.ViewScorecardContent".
     * Positions 69 to 74 (ManageAssociations) map to "Scorecard.ManageScorecardContent", except 71
     * (Properties.View), which maps to the view identifier.
     */
    static final int ASSOCIATIONS_VIEWASSOCIATIONS = 61;
    static final int ASSOCIATIONS_SWITCHVIEWS = 62;
    static final int ASSOCIATIONS_ADDTOPORTLET = 63;
    static final int ASSOCIATIONS_REFRESH = 64;
    static final int ASSOCIATIONS_SELECT_ASSOCIATION = 65;
    /**
     * Position 66 holds "Associations.Select.ColumnSelection", whatever this constant's name
     * suggests.
     */
    static final int ASSOCIATIONS_SELECT_COLUMNASSOCIATION = 66;
    static final int ASSOCIATIONS_SELECT_DATE = 67;
    static final int ASSOCIATIONS_EXPANDCOLLAPSEALL = 68;
    static final int ASSOCIATIONS_MANAGEASSOCIATIONS_NEW = 69;
    static final int ASSOCIATIONS_MANAGEASSOCIATIONS_COPY = 70;
    static final int ASSOCIATIONS_MANAGEASSOCIATIONS_PROPS_VIEW = 71;
    static final int ASSOCIATIONS_MANAGEASSOCIATIONS_PROPS_EDIT = 72;
    static final int ASSOCIATIONS_MANAGEASSOCIATIONS_ADDTOPLEVEL = 73;
    static final int ASSOCIATIONS_MANAGEASSOCIATIONS_DELETE = 74;
    
    /**
     * Position 75 holds "Administer.Permissions", which the table maps to
     * "Admin.ManageProjectSecurity".
     */
    static final int ADMINISTER_PERMISSIONS = 75;

    /**
     * Positions 76 to 78 hold "BMF.Create", "BMF.Modify" and "BMF.Get". The table maps them in the
     * same order to "BMF.BMFCreate", "BMF.BMFModify" and "BMF.BMFGet".
     */
    static final int BMF_CREATE = 76;
    static final int BMF_MODIFY = 77;
    static final int BMF_GET = 78;
    
    /**
     * Positions 79 to 90 hold the Scorecards keys. Positions 80 (Open), 82 (Properties.View), 89
     * and 90 (the two save-as keys) map to "Scorecard.ViewScorecardContent", and 84
     * (Properties.Permissions) maps to "Admin.ManageProjectSecurity". The others, such as 79 (New)
     * and 88 (Calculate), map to "Scorecard.ManageScorecardContent".
     */
    static final int SCORECARDS_NEW = 79;
    static final int SCORECARDS_OPEN = 80;
    static final int SCORECARDS_REORDER = 81;
    static final int SCORECARDS_PROPS_VIEW = 82;
    static final int SCORECARDS_PROPS_EDIT = 83;
    static final int SCORECARDS_PROPS_PERMISSIONS = 84;
    static final int SCORECARDS_COPYTO = 85;
    static final int SCORECARDS_MOVETO = 86;
    static final int SCORECARDS_DELETE = 87;
    static final int SCORECARDS_CALCULATE = 88;
    static final int SCORECARDS_SAVEASIMAP = 89;
    static final int SCORECARDS_SAVEASROMREPORT = 90;
    
    /**
     * Positions 91 to 101 hold the Tables keys. Only 95 (NewElement), 96 (EditElements) and 97
     * (PostAndCalculateWDEData) map to "Scorecard.ManageScorecardContent". The rest, including 92
     * (CustomizeTables), map to "Scorecard.ViewScorecardContent".
     */
    static final int TABLES_VIEWTABLES = 91;
    static final int TABLES_CUSTOMIZETABLES = 92;
    static final int TABLES_SWITCHVIEWS = 93;
    static final int TABLES_ADDTOPORTLET = 94;
    static final int TABLES_NEWELEMENT = 95;
    static final int TABLES_EDITELEMENTS = 96;
    static final int TABLES_POSTANDCALCWDEDATA = 97;
    static final int TABLES_REFRESH = 98;
    static final int TABLES_SELECT_ELEMENTTYPE = 99;
    static final int TABLES_SELECT_COLUMNSELECTION = 100;
    static final int TABLES_SELECT_DATE = 101;
    
    /**
     * Positions 102 to 110 hold the AggregateTables keys, and every one of them maps to
     * "Scorecard.ViewScorecardContent", including 110 (DrillIntoTable).
     */
    static final int AGGREGATETABLES_VIEW = 102;
    static final int AGGREGATETABLES_SWITCHVIEWS = 103;
    static final int AGGREGATETABLES_ADDTOPORTLET = 104;
    static final int AGGREGATETABLES_REFRESH = 105;
    /**
     * Position 106 holds "AggregateTables.Select.ElementType". The constant's name is spelled
     * ELEMENTYPE and must be referenced that way.
     */
    static final int AGGREGATETABLES_SELECT_ELEMENTYPE = 106;
    static final int AGGREGATETABLES_SELECT_COLUMNSELECTION = 107;
    static final int AGGREGATETABLES_SELECT_DATE = 108;
    static final int AGGREGATETABLES_SWITCHATTRIBUTES = 109;
    static final int AGGREGATETABLES_DRILLINTOTABLE = 110;
   
    /**
     * Positions 111 to 121 hold the Diagrams keys. Positions 111 to 117 (view, switch, portlet,
     * refresh and the three selects) map to "Scorecard.ViewScorecardContent", and 118 to 121 (New
     * and the ManageDiagrams keys) map to "Scorecard.ManageScorecardContent".
     */
    static final int DIAGRAMS_VIEW = 111;
    static final int DIAGRAMS_SWITCHVIEWS = 112;
    static final int DIAGRAMS_ADDTOPORTLET = 113;
    static final int DIAGRAMS_REFRESH = 114;
    static final int DIAGRAMS_SELECT_DIAGRAM = 115;
    static final int DIAGRAMS_SELECT_DATE = 116;
    static final int DIAGRAMS_SELECT_ZOOM = 117;
    static final int DIAGRAMS_NEW = 118;
    static final int DIAGRAMS_MANAGEDIAGRAMS_VIEWLIST = 119;
    static final int DIAGRAMS_MANAGEDIAGRAMS_EDIT = 120;
    static final int DIAGRAMS_MANAGEDIAGRAMS_DELETE = 121;
    
    /**
     * Positions 122 to 139 hold the ElementsCell keys. Positions 126 (Comments.View) and 128
     * (Comments.Add) both map to "Scorecard.AddComments", while 127 (Comments.Alert) and 129 and
     * 130 (the HistoricalTrendChart keys) map to the view identifier. Position 132
     * (PersonalThreshold) maps to "Scorecard.ManagePersonalThresholds" and 139
     * (Properties.Permissions) to "Admin.ManageProjectSecurity". Position 137 (Properties.View) is
     * a view entry, and the rest need "Scorecard.ManageScorecardContent".
     */
    static final int ELEMENTSCELL_EDITMETRICATTRIBUTES = 122;
    static final int ELEMENTSCELL_ORDERROWS = 123;
    static final int ELEMENTSCELL_FORMATCELLS = 124;
    static final int ELEMENTSCELL_LINKING = 125;
    static final int ELEMENTSCELL_COMMENTS_VIEW = 126;
    static final int ELEMENTSCELL_COMMENTS_ALERT = 127;
    static final int ELEMENTSCELL_COMMENTS_ADD = 128;
    static final int ELEMENTSCELL_HISTORICALTRENDCHART_VIEW = 129;
    static final int ELEMENTSCELL_HISTORICALTRENDCHART_CUSTOMIZE = 130;
    static final int ELEMENTSCELL_GLOBALTHRESHOLD = 131;
    static final int ELEMENTSCELL_PERSONALTHRESHOLD = 132;
    static final int ELEMENTSCELL_COPYPROPERTIESTO = 133;
    static final int ELEMENTSCELL_COPY = 134;
    static final int ELEMENTSCELL_MOVE = 135;
    static final int ELEMENTSCELL_DELETE = 136;
    static final int ELEMENTSCELL_PROPS_VIEW = 137;
    static final int ELEMENTSCELL_PROPS_EDIT = 138;
    static final int ELEMENTSCELL_PROPS_PERMISSIONS = 139;
    
    /**
     * Positions 140 to 143 hold the ElementColumn keys. Position 140 (ViewFormula) maps to
     * "Scorecard.ViewScorecardContent", and 141 to 143 map to "Scorecard.ManageScorecardContent".
     */
    static final int ELEMENTCOLUMN_VIEWFORMULA = 140;
    static final int ELEMENTCOLUMN_APPLYFORMULA = 141;
    static final int ELEMENTCOLUMN_FORMATCOLUMNS = 142;
    static final int ELEMENTCOLUMN_APPLYRANGE = 143;
    
    /**
     * The last four positions, 144 to 147, hold the Portlet keys, and 147 is the highest valid
     * index into the 148-entry key array. Position 146 holds "Portlet.SuggestionNewElements",
     * whose text differs from the "Portlet.SuggestElements" row in the table above.
     */
    static final int PORTLETS_EDITPORTLET  = 144;
    static final int PORTLETS_VIEWPORTLET = 145;
    static final int PORTLETS_SUGGESTIONNEWELEMENTS = 146;
    static final int PORTLETS_PORTLETONLYACCESS = 147;
    
}
