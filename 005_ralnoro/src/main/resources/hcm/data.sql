-- A small company for the web application served by jetty:run (-Phcm-webapp): employees of SALES and HR under ALL,
-- the data dictionary of the EMPLOYEE table, and the row filter of the user analyst (the SALES organisation only).
SET SCHEMA HCM;
MERGE INTO SAS_HCMMETATABLE (ID, TABLE_NM, TABLE_DESC, IS_MASTER, IS_HISTORY, IS_HIDDEN) KEY (ID)
  VALUES (1, 'EMPLOYEE', 'Employees', TRUE, FALSE, FALSE);
MERGE INTO SAS_HCMMETACOLUMN (ID, TABLE_ID, HCM_COLUMN_NM, COLUMN_LABEL, COLUMN_DESC, DATA_TYPE, IS_SEARCHABLE) KEY (ID) VALUES
  (1, 1, 'EMPLOYEE_ID', 'Employee ID', 'Employee ID', 'CHAR', TRUE),
  (2, 1, 'EMPLOYEE_NAME', 'Name', 'Name', 'CHAR', TRUE),
  (3, 1, 'INTORG', 'Organization', 'Organization', 'CHAR', TRUE),
  (4, 1, 'JOB_TITLE', 'Job title', 'Job title', 'CHAR', TRUE),
  (5, 1, 'SALARY', 'Salary', 'Salary', 'NUM', TRUE),
  (6, 1, 'EMAIL_ADDRESS', 'E-mail', 'E-mail', 'CHAR', TRUE),
  (7, 1, 'HCM_UNIQ_ID', 'Row', 'Row', 'NUM', FALSE);
MERGE INTO EMPLOYEE (HCM_UNIQ_ID, EMPLOYEE_ID, EMPLOYEE_NAME, INTORG, JOB_TITLE, SALARY, EMPLOYEE_STATUS_CD, EMAIL_ADDRESS)
  KEY (EMPLOYEE_ID) VALUES
  (1, '1', 'Ann', 'SALES', 'Manager', 90000, 'A', 'ann@example.com'),
  (2, '2', 'Bob', 'SALES', 'Clerk', 40000, 'A', 'bob@example.com'),
  (3, '3', 'Cid', 'HR', 'Recruiter', 50000, 'A', 'cid@example.com');
MERGE INTO SAS_WRKGRPHIER (HIERARCHY_CD, HIERARCHY_DESC, HIERARCHY_NM, IS_DEFAULT, SECURITY_LINK_FIELD, IS_SECURITY_DEFAULT)
  KEY (HIERARCHY_CD) VALUES ('ORG', 'Organization', 'Organization', '1', 'INTORG', '1');
DELETE FROM CWRKGRP;
INSERT INTO CWRKGRP VALUES ('ALL', NULL, 'Ann', '1', 'Company', 'ORG'), ('SALES', 'ALL', 'Ann', '1', 'Sales', 'ORG'),
  ('HR', 'ALL', 'Cid', '3', 'Human resources', 'ORG');
DELETE FROM SAS_USER_EMPLOYEE;
INSERT INTO SAS_USER_EMPLOYEE VALUES ('analyst', '2');
MERGE INTO SAS_ROWLEVELSECURITY KEY (RLS_ID) VALUES ('1', 'T', 'U', 'analyst', 'EMPLOYEE', NULL, NULL, NULL, NULL),
  ('2', 'R', 'U', 'analyst', 'EMPLOYEE', 'INTORG', '=', 'SALES', 'C');
MERGE INTO SAS_TEMPLATES KEY (TEMPLATE_ID) VALUES (1, 'Search', 'Home page with the employee search', '/WEB-INF/jsp/search.jsp', 1, 'HOME_TEMPLATE');
-- the org chart: hierarchy ORG over the EMPLOYEE table (joined on INTORG), its nodes showing the employee's name
DELETE FROM SAS_HIERARCHY_MAPPING;
INSERT INTO SAS_HIERARCHY_MAPPING VALUES ('ORG', 0, 'EMPLOYEE', 'INTORG', 'yes');
DELETE FROM SAS_DEFAULT_PROPERTIES;
INSERT INTO SAS_DEFAULT_PROPERTIES VALUES ('NodeAttributes', 1, 'Org', 'EMPLOYEE_NAME', 'Node text');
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
-- organization; one category (Contact) with the e-mail address
DELETE FROM SAS_EMPLOYEE_PROFILE;
INSERT INTO SAS_EMPLOYEE_PROFILE (PROFILE_ID, PROFILE_NM, UNIQUE_ATTR, PROFILE_DESC, URL_LINK_ATTR, DATASOURCE, IS_DEFAULT,
  DEFAULT_HIERARCHY) VALUES ('EMP', 'Employee', 'EMPLOYEE_ID', 'Employee profile', 'EMPLOYEE_NAME', 'EMPLOYEE', '1', 'ORG');
DELETE FROM SAS_PROFILE_HEADERATTR;
INSERT INTO SAS_PROFILE_HEADERATTR (PROFILE_ID, HEADER_ATTR_ID, ATTRIBUTE_VALUE, DATASOURCE) VALUES
  ('EMP', '1', 'EMPLOYEE_NAME', 'EMPLOYEE'), ('EMP', '2', 'JOB_TITLE', 'EMPLOYEE'), ('EMP', '3', 'INTORG', 'EMPLOYEE');
DELETE FROM SAS_PROFILE_SEARCHATTR;
INSERT INTO SAS_PROFILE_SEARCHATTR (PROFILE_ID, SEARCH_ATTR_ID, ATTRIBUTE_VALUE) VALUES ('EMP', '1', 'EMPLOYEE_NAME');
DELETE FROM SAS_PROFILE_SUMMARYATTR;
INSERT INTO SAS_PROFILE_SUMMARYATTR (PROFILE_ID, SUMMARY_ATTR_ID, ATTRIBUTE_VALUE, ATTRIBUTE_TABLE) VALUES
  ('EMP', '1', 'EMPLOYEE_NAME', 'EMPLOYEE'), ('EMP', '2', 'JOB_TITLE', 'EMPLOYEE');
DELETE FROM SAS_PROFILE_CATEGORY;
INSERT INTO SAS_PROFILE_CATEGORY (PROFILE_ID, CATEGORY_ID, CATEGORY_TYPE, CATEGORY_LABEL, DATASOURCE) VALUES
  ('EMP', '1', '0', 'Contact', 'EMPLOYEE');
DELETE FROM SAS_PROFILE_CATEGORYATTR;
INSERT INTO SAS_PROFILE_CATEGORYATTR (PROFILE_ID, CATEGORY_ID, CATEGORY_ATTR_ID, ATTRIBUTE_VALUE, DATASOURCE) VALUES
  ('EMP', '1', '1', 'EMAIL_ADDRESS', 'EMPLOYEE');
-- the geographic analysis: one level, the sites of the organisations, whose employees it counts; the map table in the
-- data dictionary
MERGE INTO SAS_HCMMETATABLE (ID, TABLE_NM, TABLE_DESC, IS_MASTER, IS_HISTORY, IS_HIDDEN, IS_GEO_TABLE) KEY (ID)
  VALUES (2, 'MAP_SITES', 'Sites', FALSE, FALSE, FALSE, TRUE);
MERGE INTO SAS_HCMMETACOLUMN (ID, TABLE_ID, HCM_COLUMN_NM, COLUMN_LABEL, COLUMN_DESC, DATA_TYPE, IS_SEARCHABLE) KEY (ID) VALUES
  (8, 2, 'INTORG', 'Organization', 'Organization', 'CHAR', FALSE), (9, 2, 'SEGMENT', 'Segment', 'Segment', 'NUM', FALSE),
  (10, 2, 'X', 'X', 'X', 'NUM', FALSE), (11, 2, 'Y', 'Y', 'Y', 'NUM', FALSE);
DELETE FROM SAS_GEOMAPPING;
INSERT INTO SAS_GEOMAPPING VALUES (1, 'Sites', 'MAP_SITES', 'INTORG', NULL, 'INTORG');
DELETE FROM MAP_SITES;
INSERT INTO MAP_SITES VALUES ('SALES', 1, 0, 0), ('SALES', 1, 0, 10), ('SALES', 1, 10, 10), ('SALES', 1, 10, 0),
  ('HR', 1, 10, 0), ('HR', 1, 10, 10), ('HR', 1, 20, 10), ('HR', 1, 20, 0);
