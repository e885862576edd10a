-- A small company for the web application served by jetty:run (-Phcm-webapp): employees of SALES and HR under ALL,
-- the data dictionary of the EMPLOYEE table, which hradmin reads whole and the user analyst through a row filter (the SALES
-- organisation only).
SET SCHEMA HCM;
MERGE INTO SAS_HCMMETATABLE (ID, TABLE_NM, TABLE_DESC, IS_MASTER, IS_HISTORY, IS_HIDDEN) KEY (ID)
  VALUES (1, 'EMPLOYEE', 'Employees', 1, 0, 0);
MERGE INTO SAS_HCMMETACOLUMN (ID, TABLE_ID, HCM_COLUMN_NM, COLUMN_LABEL, COLUMN_DESC, DATA_TYPE, IS_SEARCHABLE) KEY (ID) VALUES
  (1, 1, 'EMPLOYEE_ID', 'Employee ID', 'Employee ID', 'CHAR', 1),
  (2, 1, 'EMPLOYEE_NAME', 'Name', 'Name', 'CHAR', 1),
  (3, 1, 'INTORG', 'Organization', 'Organization', 'CHAR', 1),
  (4, 1, 'JOB_TITLE', 'Job title', 'Job title', 'CHAR', 1),
  (5, 1, 'SALARY', 'Salary', 'Salary', 'NUM', 1),
  (6, 1, 'EMAIL_ADDRESS', 'E-mail', 'E-mail', 'CHAR', 1),
  (7, 1, 'HCM_UNIQ_ID', 'Row', 'Row', 'NUM', 0);
-- the columns a cube is made of: the visible columns, of which the dimensions' levels are chosen, and SALARY, an analysis
-- column (a measure); set where no administration page has set them
UPDATE SAS_HCMMETACOLUMN SET IS_HIDDEN = 0 WHERE TABLE_ID = 1 AND IS_HIDDEN IS NULL;
UPDATE SAS_HCMMETACOLUMN SET IS_ANALYSIS = 1 WHERE ID = 5 AND IS_ANALYSIS IS NULL;
MERGE INTO EMPLOYEE (HCM_UNIQ_ID, EMPLOYEE_ID, EMPLOYEE_NAME, INTORG, JOB_TITLE, SALARY, EMPLOYEE_STATUS_CD, EMAIL_ADDRESS)
  KEY (EMPLOYEE_ID) VALUES
  (1, '1', 'Ann', 'SALES', 'Manager', 90000, 'A', 'ann@example.com'),
  (2, '2', 'Bob', 'SALES', 'Clerk', 40000, 'A', 'bob@example.com'),
  (3, '3', 'Cid', 'HR', 'Recruiter', 50000, 'A', 'cid@example.com');
-- the organisation hierarchy, coded as its security link field INTORG: the row security looks its tree up by that column
MERGE INTO SAS_WRKGRPHIER (HIERARCHY_CD, HIERARCHY_DESC, HIERARCHY_NM, IS_DEFAULT, SECURITY_LINK_FIELD, IS_SECURITY_DEFAULT)
  KEY (HIERARCHY_CD) VALUES ('INTORG', 'Organization', 'Organization', '1', 'INTORG', '1');
DELETE FROM CWRKGRP;
INSERT INTO CWRKGRP VALUES ('ALL', NULL, 'Ann', '1', 'Company', 'INTORG'), ('SALES', 'ALL', 'Ann', '1', 'Sales', 'INTORG'),
  ('HR', 'ALL', 'Cid', '3', 'Human resources', 'INTORG');
DELETE FROM SAS_USER_EMPLOYEE;
INSERT INTO SAS_USER_EMPLOYEE VALUES ('analyst', '2'), ('hradmin', '3');
MERGE INTO SAS_ROWLEVELSECURITY KEY (RLS_ID) VALUES ('1', 'T', 'U', 'analyst', 'EMPLOYEE', NULL, NULL, NULL, NULL),
  ('2', 'R', 'U', 'analyst', 'EMPLOYEE', 'INTORG', '=', 'SALES', 'C'), ('3', 'T', 'U', 'hradmin', 'EMPLOYEE', NULL, NULL, NULL, NULL);
MERGE INTO SAS_TEMPLATES KEY (TEMPLATE_ID) VALUES (1, 'Search', 'Home page with the employee search', '/WEB-INF/jsp/search.jsp', 1, 'HOME_TEMPLATE'),
  (2, 'Employee details', 'The employee profile page', '/WEB-INF/jsp/profile.jsp', 1, 'EMPPROFILE_TEMPLATE');
-- the org chart: hierarchy INTORG over the EMPLOYEE table (joined on INTORG), its nodes showing the employee's name
DELETE FROM SAS_HIERARCHY_MAPPING;
INSERT INTO SAS_HIERARCHY_MAPPING VALUES ('INTORG', 0, 'EMPLOYEE', 'INTORG', 'yes');
DELETE FROM SAS_DEFAULT_PROPERTIES;
INSERT INTO SAS_DEFAULT_PROPERTIES VALUES ('NodeAttributes', 1, 'Org', 'EMPLOYEE_NAME', 'Node text');
-- the table of the geographic analysis (the id of EMPLOYEE in SAS_HCMMETATABLE)
INSERT INTO SAS_DEFAULT_PROPERTIES VALUES ('GeoMapReferenceTableId', 1, 'Geo', '1', 'Geographic analysis table');
-- the default variables of the charts of the employees found: the count of employees (FREQ) by job title; the scatter
-- plot's employee row against the count
INSERT INTO SAS_DEFAULT_PROPERTIES VALUES ('BIPBarResponse', 1, 'BIPGraph', 'FREQ', 'Bar chart response'),
  ('BIPBarCategory', 1, 'BIPGraph', 'JOB_TITLE', 'Bar chart category'),
  ('BIPPieResponse', 1, 'BIPGraph', 'FREQ', 'Pie chart response'),
  ('BIPPieCategory', 1, 'BIPGraph', 'JOB_TITLE', 'Pie chart category'),
  ('BIPLineResponse', 1, 'BIPGraph', 'FREQ', 'Line chart response'),
  ('BIPLineCategory', 1, 'BIPGraph', 'JOB_TITLE', 'Line chart category'),
  ('BIPBarLineResponse', 1, 'BIPGraph', 'FREQ', 'Bar-line chart bar response'),
  ('BIPBarLine_YResponse', 1, 'BIPGraph', 'FREQ', 'Bar-line chart line response'),
  ('BIPBarLineCategory', 1, 'BIPGraph', 'JOB_TITLE', 'Bar-line chart category'),
  ('BIPScatterplotResponse_Y', 1, 'BIPGraph', 'HCM_UNIQ_ID', 'Scatter plot Y'),
  ('BIPScatterplotResponse_X', 1, 'BIPGraph', 'HCM_UNIQ_ID', 'Scatter plot X');
-- the employee profile EMP of the EMPLOYEE table, keyed by EMPLOYEE_ID: its header shows the name, job title and
-- organization; its details the employee details template; its listings the name, job title and the key (which their
-- links to the profile page carry); one category
-- (Contact) with the e-mail address; its browse's tree shows the department and the employee nodes (HIDE_EMPLOYEE_NODES
-- and HIDE_DEPARTMENT_NODES hold the profile's view-nodes check boxes, 1 when on)
DELETE FROM SAS_EMPLOYEE_PROFILE;
INSERT INTO SAS_EMPLOYEE_PROFILE (PROFILE_ID, PROFILE_NM, UNIQUE_ATTR, PROFILE_DESC, URL_LINK_ATTR, DATASOURCE, IS_DEFAULT,
  DEFAULT_HIERARCHY, HIDE_EMPLOYEE_NODES, HIDE_DEPARTMENT_NODES, DETAIL_TEMPLATE_ID) VALUES ('EMP', 'Employee', 'EMPLOYEE_ID',
  'Employee profile', 'EMPLOYEE_NAME', 'EMPLOYEE', '1', 'INTORG', '1', '1', '2');
DELETE FROM SAS_PROFILE_HEADERATTR;
INSERT INTO SAS_PROFILE_HEADERATTR (PROFILE_ID, HEADER_ATTR_ID, ATTRIBUTE_VALUE, DATASOURCE) VALUES
  ('EMP', '1', 'EMPLOYEE_NAME', 'EMPLOYEE'), ('EMP', '2', 'JOB_TITLE', 'EMPLOYEE'), ('EMP', '3', 'INTORG', 'EMPLOYEE');
DELETE FROM SAS_PROFILE_SEARCHATTR;
INSERT INTO SAS_PROFILE_SEARCHATTR (PROFILE_ID, SEARCH_ATTR_ID, ATTRIBUTE_VALUE) VALUES ('EMP', '1', 'EMPLOYEE_NAME');
DELETE FROM SAS_PROFILE_SUMMARYATTR;
INSERT INTO SAS_PROFILE_SUMMARYATTR (PROFILE_ID, SUMMARY_ATTR_ID, ATTRIBUTE_VALUE, ATTRIBUTE_TABLE) VALUES
  ('EMP', '1', 'EMPLOYEE_NAME', 'EMPLOYEE'), ('EMP', '2', 'JOB_TITLE', 'EMPLOYEE'), ('EMP', '3', 'EMPLOYEE_ID', 'EMPLOYEE');
DELETE FROM SAS_PROFILE_CATEGORY;
INSERT INTO SAS_PROFILE_CATEGORY (PROFILE_ID, CATEGORY_ID, CATEGORY_TYPE, CATEGORY_LABEL, DATASOURCE) VALUES
  ('EMP', '1', '0', 'Contact', 'EMPLOYEE');
DELETE FROM SAS_PROFILE_CATEGORYATTR;
INSERT INTO SAS_PROFILE_CATEGORYATTR (PROFILE_ID, CATEGORY_ID, CATEGORY_ATTR_ID, ATTRIBUTE_VALUE, DATASOURCE) VALUES
  ('EMP', '1', '1', 'EMAIL_ADDRESS', 'EMPLOYEE');
-- the geographic analysis: one level, the sites of the organisations, whose employees it counts; the map table in the
-- data dictionary
MERGE INTO SAS_HCMMETATABLE (ID, TABLE_NM, TABLE_DESC, IS_MASTER, IS_HISTORY, IS_HIDDEN, IS_GEO_TABLE) KEY (ID)
  VALUES (2, 'MAP_SITES', 'Sites', 0, 0, 0, 1);
MERGE INTO SAS_HCMMETACOLUMN (ID, TABLE_ID, HCM_COLUMN_NM, COLUMN_LABEL, COLUMN_DESC, DATA_TYPE, IS_SEARCHABLE) KEY (ID) VALUES
  (8, 2, 'INTORG', 'Organization', 'Organization', 'CHAR', 0), (9, 2, 'SEGMENT', 'Segment', 'Segment', 'NUM', 0),
  (10, 2, 'X', 'X', 'X', 'NUM', 0), (11, 2, 'Y', 'Y', 'Y', 'NUM', 0);
DELETE FROM SAS_GEOMAPPING;
INSERT INTO SAS_GEOMAPPING VALUES (1, 'Sites', 'MAP_SITES', 'INTORG', NULL, 'INTORG');
DELETE FROM MAP_SITES;
INSERT INTO MAP_SITES VALUES ('SALES', 1, 0, 0), ('SALES', 1, 0, 10), ('SALES', 1, 10, 10), ('SALES', 1, 10, 0),
  ('HR', 1, 10, 0), ('HR', 1, 10, 10), ('HR', 1, 20, 10), ('HR', 1, 20, 0);
-- the action-level security: the modules of the pages and the actions each page checks (HCMBaseAction), the
-- administration's parts as modules under it
MERGE INTO SAS_MODULES (MODULE_ID, MODULE_NM, MODULE_DESC, IS_CUSTOM, PARENT_MODULE) KEY (MODULE_ID) VALUES
  (1, 'Search', 'The employee search and the employees found', 0, 0), (2, 'Charts', 'Charts of the employees found', 0, 0),
  (3, 'Employee profile', 'Employee profiles and listings', 0, 0), (4, 'Org chart', 'Org charts', 0, 0),
  (5, 'Geographic analysis', 'Maps of the employees found', 0, 0), (6, 'Administration', 'The administration pages', 0, 0),
  (7, 'Data', 'Tables, cubes, formats and hierarchies', 0, 6), (8, 'Customize', 'Profiles, templates and settings', 0, 6),
  (9, 'Configuration', 'Properties and diagnostics', 0, 6), (10, 'Security', 'Permissions and filters', 0, 6);
MERGE INTO SAS_MODULEACTIONS (ACTION_ID, MODULE_ID, ACTION_NM) KEY (ACTION_ID) VALUES
  ('HHSearch', 1, 'Search'), ('HHAdvSearch', 1, 'Advanced search'), ('GSSearch', 1, 'Search employees'),
  ('GSAdvSearch', 1, 'Advanced search of employees'), ('GSPrint', 1, 'Print'), ('GSEmailAll', 1, 'E-mail all'),
  ('GSExportToExcel', 1, 'Export to a spreadsheet'), ('GSExportToPDF', 1, 'Export to PDF'), ('GSOptions', 1, 'Options'),
  ('GSBarChart', 2, 'Bar chart'), ('GSPieChart', 2, 'Pie chart'), ('GSBarlineChart', 2, 'Bar-line chart'),
  ('GSLineChart', 2, 'Line chart'), ('GSScatterPlot', 2, 'Scatter plot'),
  ('HHEmpProfile', 3, 'Employee profiles'), ('EEPViewEmployeeDetails', 3, 'View employee details'),
  ('EEPFindPeople', 3, 'Find people'), ('EEPOptions', 3, 'Options'), ('EEPPrintProfile', 3, 'Print profile'),
  ('EEPPrintListing', 3, 'Print listing'), ('EEPEMailAll', 3, 'E-mail all'),
  ('EEPProfileListingSaveAsExcel', 3, 'Export listing to a spreadsheet'), ('EEPProfileListingSaveAsPDF', 3, 'Export listing to PDF'),
  ('ORGAnalysisView', 4, 'Analysis view'), ('ORGPresentation', 4, 'Presentation view'), ('ORGNew', 4, 'New org chart'),
  ('ORGCopy', 4, 'Copy'), ('ORGModify', 4, 'Modify structure'), ('ORGMeasures', 4, 'Measures'), ('ORGOptions', 4, 'Options'),
  ('ORGPrint', 4, 'Print'), ('ORGExport', 4, 'Export to a spreadsheet'), ('ORGExportToPDF', 4, 'Export to PDF'),
  ('ORGScorecard', 4, 'Scorecard'), ('ORGFindPeople', 4, 'Find people'),
  ('HHNewGeo', 5, 'New geographic analysis'), ('GEOMap', 5, 'Map'), ('GEOTableView', 5, 'Table view'),
  ('GEODRILLDOWN', 5, 'Drill down'), ('GEOOptions', 5, 'Options'), ('GEOCopy', 5, 'Copy'), ('GEOExport', 5, 'Export'),
  ('GSGeoMap', 5, 'Map chart'),
  ('HHAdmin', 6, 'Administration'),
  ('ADCAddTable', 7, 'Add table'), ('ADCopyTable', 7, 'Copy table'), ('ADViewTable', 7, 'View table'),
  ('ADApplyChangeTable', 7, 'Change tables'), ('ADApplyChangeCol', 7, 'Change columns'),
  ('ADApplyPropChangeCol', 7, 'Change and propagate columns'), ('ADDeleteTable', 7, 'Delete table'),
  ('ADDeleteColumn', 7, 'Delete column'), ('ADGenerateSymbolTable', 7, 'Generate symbols of a table'),
  ('ADGenerateSymbolColumn', 7, 'Generate symbol of a column'), ('ADExportToExcelTable', 7, 'Export table to a spreadsheet'),
  ('ADBuildIMAP', 7, 'Build information map'), ('ADCNewFormat', 7, 'New format'), ('ADEditFormat', 7, 'Edit format'),
  ('ADDeleteFormat', 7, 'Delete format'), ('ADCMapHierarchy', 7, 'Map hierarchy'), ('ADEditHierarchy', 7, 'Edit hierarchy'),
  ('ADDeleteHierarchy', 7, 'Delete hierarchy'), ('ADCLog', 7, 'Log'), ('ACIRefreshCubeMenu', 7, 'Refresh cube'),
  ('ADViewCube', 7, 'View cube'), ('ADRebuildCube', 7, 'Rebuild cube'), ('CubeRefresh', 7, 'Refresh cube data'),
  ('ADBuildCubeIMAP', 7, 'Build information map of a cube'), ('ADDeleteCube', 7, 'Delete cube'), ('ACINewCubeMenu', 7, 'New cube'),
  ('ADCRefreshCache', 7, 'Refresh cache'), ('ADCFormatCatalog', 7, 'Build format catalog'), ('ADCRunJob', 7, 'Run job'),
  ('ACIRebuildIMAPMenu', 7, 'Rebuild information maps'),
  ('ACNewTemplate', 8, 'New template'), ('ACEditTemplate', 8, 'Edit templates'), ('ACDeleteTemplate', 8, 'Delete template'),
  ('ACApplyChangeEEP', 8, 'Change profile'), ('ACApplyChangeHeaderEEP', 8, 'Change profile header'),
  ('ACApplyChangeListEEP', 8, 'Change profile listing'), ('ACApplyChangeSearchEEP', 8, 'Change profile search'),
  ('ACApplyChangeCategoryDefails', 8, 'Change fixed categories'), ('ACDeleteEEP', 8, 'Delete profile'),
  ('ACApplyChangeSearch', 8, 'Change search'), ('ACEditORG', 8, 'Change org charts'), ('ACEditGEO', 8, 'Change geographic analysis'),
  ('ACNewEEP', 8, 'New profile'), ('ACCopyEEP', 8, 'Copy profile'), ('ACApplyChangeEditEEP', 8, 'Change profile details'),
  ('ACApplyChangeCategory', 8, 'Change profile categories'), ('ACRefreshCache', 8, 'Refresh cache'),
  ('ACGProp', 9, 'Properties'), ('ACGDiagnosis', 9, 'Diagnostics'),
  ('AdminSecurityViewPermissionObject', 10, 'View permissions'), ('AdminSecurityApplyChangeObject', 10, 'Change permissions'),
  ('AdminSecuritySearchUserObject', 10, 'Search identities'), ('AdminSecurityRemovePermissionObject', 10, 'Remove permission'),
  ('AdminSecurityApplyChangesCustomObj', 10, 'Change custom objects'), ('AdminSecurityDeleteCustomObject', 10, 'Delete custom object'),
  ('AdminSecurityAddFilterRLS', 10, 'Add row filter'), ('AdminSecurityShowFilterRLS', 10, 'Show row filters'),
  ('AdminSecurityPropertiesRLS', 10, 'Row filter properties'), ('AdminSecurityDeleteRLS', 10, 'Delete row filter'),
  ('AdminSecuritySearchUserRLS', 10, 'Search identities of row filters'),
  ('AdminSecurityApplyChangesRLSExtension', 10, 'Change table security'), ('AdminSecurityApplyChangesCLS', 10, 'Change column permissions'),
  ('AdminSecurityApplyPropChangeCLS', 10, 'Change and propagate column permissions'),
  ('AdminSecurityRemoveIdentityCLS', 10, 'Remove identity of column permissions'),
  ('AdminSecuritySearchUserCLS', 10, 'Search identities of column permissions'),
  ('AdminSecurityApplyChangesHierarchies', 10, 'Change security hierarchies'), ('AdminSecurityImportUsers', 10, 'Import users');
-- the grants of the two users (identity type U, their user names): hradmin every action but the charts; analyst those of
-- the search, profile, org chart and geographic analysis, the charts refused. Inserted only into an empty table, as this
-- script runs at each new connection and the administration pages change the grants.
INSERT INTO SAS_ACTIONLEVELSECURITY (ALS_ID, IDENTITY_TYPE, ACTION_ID, ACTOR_NM, MODULE_ID, SECURITY_CD)
  SELECT ROWNUM(), 'U', ACTION_ID, ACTOR_NM, MODULE_ID, SECURITY_CD FROM (
    SELECT 'hradmin' ACTOR_NM, ACTION_ID, MODULE_ID, 1 SECURITY_CD FROM SAS_MODULEACTIONS WHERE MODULE_ID <> 2
    UNION ALL SELECT 'analyst', ACTION_ID, MODULE_ID, CASE MODULE_ID WHEN 2 THEN 0 ELSE 1 END FROM SAS_MODULEACTIONS WHERE MODULE_ID < 6)
  WHERE NOT EXISTS (SELECT * FROM SAS_ACTIONLEVELSECURITY);
