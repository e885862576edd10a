-- The scorecard core's tables (H2, MySQL mode).
CREATE TABLE IF NOT EXISTS PermissionRule (
  objectid VARCHAR(64) NOT NULL,
  objectType VARCHAR(32),
  objectHier VARCHAR(1024),
  orderby INT DEFAULT 0,
  identity VARCHAR(256) NOT NULL,
  identityType INT,
  permissionType INT,
  permissions INT,
  startDate TIMESTAMP NULL,
  endDate TIMESTAMP NULL,
  inheritFromObjectid VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS Template (
  id VARCHAR(64) PRIMARY KEY,
  defaultCultureId VARCHAR(16),
  imageRoot VARCHAR(256),
  imageName VARCHAR(256),
  securityOwnerId VARCHAR(256),
  securityUseType VARCHAR(8),
  isProtected BOOLEAN DEFAULT FALSE
);
MERGE INTO Template (id, defaultCultureId, securityOwnerId, securityUseType) KEY (id) VALUES ('tmpl1', 'en', 'admin', 'N');
CREATE TABLE IF NOT EXISTS Label (
  id VARCHAR(64) NOT NULL,
  cultureId VARCHAR(16) NOT NULL,
  label VARCHAR(512),
  description VARCHAR(2048),
  PRIMARY KEY (id, cultureId)
);
CREATE TABLE IF NOT EXISTS Project (
  id VARCHAR(64) PRIMARY KEY,
  templateId VARCHAR(64),
  defaultCulture VARCHAR(16),
  imageName VARCHAR(256),
  lastRecalcTimestamp TIMESTAMP NULL,
  securityOwnerId VARCHAR(256),
  securityUseType VARCHAR(8),
  synchStatus VARCHAR(8),
  timeDimensionId INT,
  timeHierarchyId INT,
  dimensionId INT,
  hierarchyId INT
);
CREATE TABLE IF NOT EXISTS Scorecard (
  id VARCHAR(64) PRIMARY KEY,
  projectId VARCHAR(64) NOT NULL,
  parentScorecardId VARCHAR(64),
  linkId VARCHAR(64),
  memberId INT,
  scorecardCode VARCHAR(256),
  defaultCulture VARCHAR(16),
  securityOwnerId VARCHAR(256),
  securityUseType VARCHAR(8),
  hierId INT,
  dimId INT,
  level INT
);
CREATE TABLE IF NOT EXISTS Filter (
  id VARCHAR(64) PRIMARY KEY,
  projectId VARCHAR(64) NOT NULL,
  associatedId VARCHAR(64),
  filterType VARCHAR(8),
  owner VARCHAR(256),
  scope VARCHAR(16),
  defaultCulture VARCHAR(16)
);
CREATE TABLE IF NOT EXISTS ElementType (
  id VARCHAR(64) PRIMARY KEY,
  templateId VARCHAR(64) NOT NULL,
  defaultCulture VARCHAR(16),
  bgColor VARCHAR(16),
  fgColor VARCHAR(16),
  scope VARCHAR(16),
  shape VARCHAR(32),
  level INT DEFAULT 0,
  isSuggestable BOOLEAN DEFAULT FALSE
);
MERGE INTO ElementType (id, templateId, defaultCulture, scope) KEY (id) VALUES ('kpi', 'tmpl1', 'en', 'S');
MERGE INTO Label (id, cultureId, label) KEY (id, cultureId) VALUES ('tmpl1', 'en', 'Scorecard template');
MERGE INTO Label (id, cultureId, label) KEY (id, cultureId) VALUES ('kpi', 'en', 'KPI');
CREATE TABLE IF NOT EXISTS Element (
  id VARCHAR(64) PRIMARY KEY,
  containerId VARCHAR(64) NOT NULL,
  elementTypeId VARCHAR(64) NOT NULL,
  defaultCulture VARCHAR(16),
  linkId VARCHAR(64),
  ownerId VARCHAR(256),
  securityOwnerId VARCHAR(256),
  securityUseType VARCHAR(8),
  fromPeriodId VARCHAR(64),
  toPeriodId VARCHAR(64),
  level INT DEFAULT 0,
  elementReference VARCHAR(256),
  periodType VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS Range (
  id VARCHAR(64) PRIMARY KEY,
  projectId VARCHAR(64) NOT NULL,
  defaultCulture VARCHAR(16)
);
CREATE TABLE IF NOT EXISTS Intrval (
  id VARCHAR(64) PRIMARY KEY,
  rangeId VARCHAR(64) NOT NULL,
  type VARCHAR(16),
  bound DOUBLE,
  "value" DOUBLE,
  fgColor VARCHAR(16),
  bgColor VARCHAR(16),
  imagePath VARCHAR(256),
  inclusive BOOLEAN DEFAULT FALSE,
  gradeId VARCHAR(64),
  formulaId VARCHAR(64),
  defaultCulture VARCHAR(16)
);
CREATE TABLE IF NOT EXISTS ColumnDefinition (
  id VARCHAR(64) PRIMARY KEY,
  templateId VARCHAR(64) NOT NULL,
  defaultCulture VARCHAR(16),
  alignment VARCHAR(16),
  bgColor VARCHAR(16),
  decimalWidth VARCHAR(8),
  format VARCHAR(64),
  formatType VARCHAR(16),
  sizeColumn VARCHAR(8),
  textColor VARCHAR(16),
  textStyle VARCHAR(16),
  width VARCHAR(8)
);
MERGE INTO ColumnDefinition (id, templateId, defaultCulture) KEY (id) VALUES ('00000000-0000-0000-0000-0000000000a1', 'tmpl1', 'en');
MERGE INTO ColumnDefinition (id, templateId, defaultCulture) KEY (id) VALUES ('00000000-0000-0000-0000-0000000000a2', 'tmpl1', 'en');
MERGE INTO Label (id, cultureId, label) KEY (id, cultureId) VALUES ('00000000-0000-0000-0000-0000000000a1', 'en', 'Actual');
MERGE INTO Label (id, cultureId, label) KEY (id, cultureId) VALUES ('00000000-0000-0000-0000-0000000000a2', 'en', 'Target');
CREATE TABLE IF NOT EXISTS FilterSelection (
  id VARCHAR(64) PRIMARY KEY,
  filterId VARCHAR(64) NOT NULL,
  associatedId VARCHAR(64),
  selectionOrder INT DEFAULT 0,
  attributeType VARCHAR(8),
  relativePeriod INT DEFAULT 0,
  "date" TIMESTAMP NULL,
  displayOptions VARCHAR(64),
  defaultCulture VARCHAR(16)
);
CREATE TABLE IF NOT EXISTS Attribute (
  id VARCHAR(64) PRIMARY KEY,
  templateId VARCHAR(64) NOT NULL,
  elementTypeId VARCHAR(64),
  typeElementTypeId VARCHAR(64),
  isMultiple BOOLEAN DEFAULT FALSE,
  isExpandDetail BOOLEAN DEFAULT FALSE,
  bindingAttributeId VARCHAR(64),
  defaultCulture VARCHAR(16)
);
CREATE TABLE IF NOT EXISTS ElementAttributeText (
  elementId VARCHAR(64) NOT NULL,
  attributeId VARCHAR(64) NOT NULL,
  cultureId VARCHAR(16),
  "value" VARCHAR(4000),
  linkId VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ElementAttributeDate (
  elementId VARCHAR(64) NOT NULL,
  attributeId VARCHAR(64) NOT NULL,
  "value" TIMESTAMP NULL,
  linkId VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ElementAttributeLinkEmail (
  elementId VARCHAR(64) NOT NULL,
  attributeId VARCHAR(64) NOT NULL,
  "value" VARCHAR(1024),
  linkId VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ElementAttributeKey (
  elementId VARCHAR(64) NOT NULL,
  attributeId VARCHAR(64) NOT NULL,
  instanceId VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS Culture (
  id VARCHAR(16) NOT NULL,
  templateId VARCHAR(64) NOT NULL,
  locale VARCHAR(16),
  defaultCulture VARCHAR(16),
  PRIMARY KEY (id, templateId)
);
MERGE INTO Culture (id, templateId, locale, defaultCulture) KEY (id, templateId) VALUES ('en', 'tmpl1', 'en_US', 'en');
CREATE TABLE IF NOT EXISTS ElementColumn (
  elementId VARCHAR(64) NOT NULL,
  columnId VARCHAR(64) NOT NULL,
  periodId VARCHAR(64) NOT NULL,
  formula VARCHAR(64),
  rangeId VARCHAR(64),
  linkId VARCHAR(64),
  metricValue DOUBLE,
  isUserOverrideValue BOOLEAN DEFAULT FALSE,
  formulaExplicitlySet BOOLEAN DEFAULT FALSE,
  rangeExplicitlySet BOOLEAN DEFAULT FALSE,
  lastModifiedDate TIMESTAMP,
  PRIMARY KEY (elementId, columnId, periodId)
);
CREATE TABLE IF NOT EXISTS UserCellThreshold (
  id VARCHAR(64) PRIMARY KEY,
  userId VARCHAR(64) NOT NULL,
  elementId VARCHAR(64) NOT NULL,
  columnId VARCHAR(64) NOT NULL,
  periodId VARCHAR(64) NOT NULL,
  threshold DOUBLE,
  thresholdOperator INTEGER,
  thresholdIntervalId VARCHAR(64),
  thresholdIntervalType VARCHAR(16),
  storedProcessId VARCHAR(256),
  storedProcessParms VARCHAR(1024)
);
CREATE TABLE IF NOT EXISTS DataEntry (
  id VARCHAR(64) PRIMARY KEY,
  projectId VARCHAR(64),
  defaultCulture VARCHAR(16),
  workflowId VARCHAR(255),
  workflow INT DEFAULT 0,
  columnSelectionId VARCHAR(64),
  lastModifiedDate TIMESTAMP NULL,
  ownerId VARCHAR(256),
  formstatus INT DEFAULT 1,
  rowpagingsize INT DEFAULT 0,
  colpagingsize INT DEFAULT 0,
  groupbymetricattr BOOLEAN DEFAULT FALSE,
  canchangedates BOOLEAN DEFAULT FALSE,
  linkid VARCHAR(64),
  selectedelementtypeid VARCHAR(64),
  viewby INT DEFAULT 0,
  notifyentry BOOLEAN DEFAULT FALSE,
  notifyapprove BOOLEAN DEFAULT FALSE,
  viewstart TIMESTAMP NULL,
  viewend TIMESTAMP NULL,
  recurring BOOLEAN DEFAULT FALSE,
  entryflag INT DEFAULT 0,
  approveflag INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS DataEntryContainers (
  dataEntryId VARCHAR(64) NOT NULL,
  containerid VARCHAR(64) NOT NULL,
  PRIMARY KEY (dataEntryId, containerid)
);
CREATE TABLE IF NOT EXISTS DataEntryElements (
  dataEntryId VARCHAR(64) NOT NULL,
  elementid VARCHAR(64) NOT NULL,
  orderNum INT DEFAULT 0,
  PRIMARY KEY (dataEntryId, elementid)
);
CREATE TABLE IF NOT EXISTS DataEntryPeriodTypes (
  dataEntryId VARCHAR(64) NOT NULL,
  periodType VARCHAR(64) NOT NULL,
  orderNum INT DEFAULT 0,
  PRIMARY KEY (dataEntryId, periodType)
);
CREATE TABLE IF NOT EXISTS DataEntryPendingMetric (
  dataEntryId VARCHAR(64) NOT NULL,
  userid VARCHAR(256) NOT NULL,
  elementid VARCHAR(64) NOT NULL,
  columnid VARCHAR(64) NOT NULL,
  periodid VARCHAR(64) NOT NULL,
  status INT DEFAULT 0,
  metricvalue DOUBLE,
  metrictextvalue VARCHAR(2048),
  PRIMARY KEY (dataEntryId, userid, elementid, columnid, periodid)
);
CREATE TABLE IF NOT EXISTS DataEntryWorkflow (
  dataEntryId VARCHAR(64) NOT NULL,
  userid VARCHAR(256) NOT NULL,
  workflowUserType INT NOT NULL,
  workflowstatus INT DEFAULT 0,
  workflowDeadline TIMESTAMP NULL,
  workflowApproveOrdernum INT DEFAULT 0,
  PRIMARY KEY (dataEntryId, userid, workflowUserType)
);
CREATE TABLE IF NOT EXISTS Diagram (
  id VARCHAR(64) PRIMARY KEY,
  projectId VARCHAR(64),
  scorecardId VARCHAR(64),
  linkId VARCHAR(64),
  associations VARCHAR(4000),
  gridSize INT,
  labelLength INT,
  displayProperties VARCHAR(4000),
  html VARCHAR(4000),
  corrLineColorNeg VARCHAR(16),
  corrLineColorPos VARCHAR(16),
  showGrid BOOLEAN DEFAULT FALSE,
  snapGrid BOOLEAN DEFAULT FALSE,
  showIndicators BOOLEAN DEFAULT FALSE,
  showValues BOOLEAN DEFAULT FALSE,
  corrLineWidth BOOLEAN DEFAULT FALSE,
  defaultCulture VARCHAR(16)
);
CREATE TABLE IF NOT EXISTS DiagramNode (
  id VARCHAR(64) PRIMARY KEY,
  diagramId VARCHAR(64) NOT NULL,
  elementId VARCHAR(64),
  elementTypeId VARCHAR(64),
  displayProperties VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS DiagramLink (
  diagramId VARCHAR(64) NOT NULL,
  anode VARCHAR(64) NOT NULL,
  znode VARCHAR(64) NOT NULL,
  attributeId VARCHAR(64),
  displayProperties VARCHAR(4000),
  points VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS DiagramCorr (
  diagramId VARCHAR(64) NOT NULL,
  corrId VARCHAR(64) NOT NULL
);
CREATE TABLE IF NOT EXISTS DiagramElementType (
  diagramId VARCHAR(64) NOT NULL,
  elementTypeId VARCHAR(64) NOT NULL,
  displayColumns VARCHAR(1024),
  displayProperties VARCHAR(4000),
  border VARCHAR(64),
  rangeColorId VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS DiagramStyle (
  id VARCHAR(64) PRIMARY KEY,
  templateId VARCHAR(64) NOT NULL,
  displayColumns VARCHAR(1024),
  displayProperties VARCHAR(4000),
  border VARCHAR(64),
  rangeColorId VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS DiagramGroupEntry (
  groupId VARCHAR(64) NOT NULL,
  diagramId VARCHAR(64) NOT NULL,
  shapeId VARCHAR(64) NOT NULL
);
CREATE TABLE IF NOT EXISTS Shape (
  id VARCHAR(64) PRIMARY KEY,
  diagramId VARCHAR(64) NOT NULL,
  elementId VARCHAR(64),
  shapeType VARCHAR(32),
  displayProperties VARCHAR(4000),
  fg VARCHAR(16),
  bg VARCHAR(16),
  href VARCHAR(1024),
  target VARCHAR(64),
  html VARCHAR(4000),
  points VARCHAR(4000),
  border VARCHAR(64),
  endIdA VARCHAR(64),
  endIdZ VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ElementColumnDisplay (
  elementId VARCHAR(64) NOT NULL,
  columnId VARCHAR(64) NOT NULL,
  formatType VARCHAR(16),
  format VARCHAR(64),
  width VARCHAR(8),
  decimalWidth VARCHAR(8),
  alignment VARCHAR(16),
  textStyle VARCHAR(16),
  textColor VARCHAR(16),
  bgColor VARCHAR(16),
  PRIMARY KEY (elementId, columnId)
);
CREATE TABLE IF NOT EXISTS SuggestionElement (
  id VARCHAR(64) PRIMARY KEY,
  containerId VARCHAR(64) NOT NULL,
  elementTypeId VARCHAR(64),
  linkId VARCHAR(64),
  ownerId VARCHAR(256),
  securityOwnerId VARCHAR(256),
  securityUseType VARCHAR(8),
  periodType VARCHAR(32),
  fromPeriodId VARCHAR(64),
  toPeriodId VARCHAR(64),
  orderNum INT DEFAULT 0,
  suggestionScope INT DEFAULT 0,
  suggestionStatus INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS RuleAssociation (
  elementId VARCHAR(64) NOT NULL,
  columnId VARCHAR(64) NOT NULL,
  periodId VARCHAR(64) NOT NULL,
  ruleId VARCHAR(64) NOT NULL,
  ruleAssociationType INT NOT NULL
);
CREATE TABLE IF NOT EXISTS View (
  id VARCHAR(64) PRIMARY KEY,
  projectId VARCHAR(64) NOT NULL,
  includeSubtotals INT DEFAULT 0,
  includeTotals INT DEFAULT 0,
  defaultCulture VARCHAR(16)
);
CREATE TABLE IF NOT EXISTS Link (
  id VARCHAR(64) PRIMARY KEY,
  projectId VARCHAR(64) NOT NULL,
  linkType INT,
  linkTargetCurrentPage BOOLEAN DEFAULT FALSE,
  linkPathUrl VARCHAR(1024),
  linkAdvancedParms VARCHAR(1024),
  defaultCulture VARCHAR(16)
);
CREATE TABLE IF NOT EXISTS Corr (
  id VARCHAR(64) PRIMARY KEY,
  projectId VARCHAR(64) NOT NULL,
  associationId VARCHAR(64),
  fromAttributeId VARCHAR(64),
  toAttributeId VARCHAR(64),
  fromElementTypeId VARCHAR(64),
  toElementTypeId VARCHAR(64),
  fromDate TIMESTAMP NULL,
  toDate TIMESTAMP NULL,
  properties VARCHAR(4000),
  defaultCulture VARCHAR(16)
);
CREATE TABLE IF NOT EXISTS InputForm (
  id VARCHAR(64) PRIMARY KEY,
  projectId VARCHAR(64) NOT NULL,
  frequency VARCHAR(32),
  lastModifiedDate TIMESTAMP NULL,
  ownerId VARCHAR(256),
  groupByElementType BOOLEAN DEFAULT FALSE,
  usePaging BOOLEAN DEFAULT FALSE,
  rowPagingSize INT DEFAULT 0,
  colPagingSize INT DEFAULT 0,
  defaultCulture VARCHAR(16)
);
CREATE TABLE IF NOT EXISTS Importer (
  id VARCHAR(64) PRIMARY KEY,
  projectId VARCHAR(64) NOT NULL,
  configData CLOB,
  status INT DEFAULT 0,
  securityOwnerId VARCHAR(256),
  lastRun TIMESTAMP NULL,
  pageValidList VARCHAR(4000)
);
-- the cells that workspace development keeps aside: the columns of ElementColumn
CREATE TABLE IF NOT EXISTS WDETempTable AS SELECT * FROM ElementColumn WHERE FALSE;
