-- The model database of the profitability product, for H2 (MySQL mode): the tables of the Hibernate
-- mappings (data/model/Model.hbm.xml) and getNextNumber(), which hands out the unique keys: each key
-- stands for a block of 100 ids (PMSequenceGenerator). Every statement may run again on a database that has it.
create table if not exists AnalysisTable (id integer not null, repositoryId varchar(64), librefName varchar(8), sasTableName varchar(32), outputLibrefName varchar(8), modelId integer, primary key (id));
create table if not exists AnalysisTableMeasure (id integer not null, measureName varchar(255), columnFormat varchar(255), analysisTableId integer, primary key (id));
create table if not exists AnalysisTablePeriod (analysisTableId integer not null, periodMemberId varchar(255));
create table if not exists AssignmentRule (id integer not null, name varchar(64), selectionCriteria varchar(1024), driverFormula varchar(1024), TableGroupId integer, primary key (id));
create table if not exists AuditLog (id integer not null, modelId integer, modelName varchar(64), userName varchar(64), dateTimeStamp double precision, operationType integer, eventDescription varchar(1024), clientIPAddress varchar(255), server varchar(255), primary key (id));
create table if not exists BehaviorAssignment (id integer not null, BehaviorId varchar(255), behaviorName varchar(255), modelId integer, ruleId integer, primary key (id));
create table if not exists BehaviorTable (id integer not null, repositoryId varchar(64), librefName varchar(8), sasTableName varchar(32), modelId integer, colId varchar(32), colName varchar(32), colUnitValue varchar(32), colTotalValue varchar(32), colPeriod varchar(32), primary key (id));
create table if not exists DetailReport (id integer not null, reportColumn varchar(255), columnType varchar(255), name varchar(255), serverFolder varchar(255), cubeName varchar(255), queryValue varchar(255), modelId integer, reportLayoutId integer, analysisTableId integer, transactionColumnId integer, primary key (id));
create table if not exists DetailReportDimensionLevel (id integer not null, columnName varchar(255), dimensionTableId integer, reportId integer, primary key (id));
create table if not exists DetailReportMeasure (id integer not null, measureName varchar(255), reportId integer, primary key (id));
create table if not exists DetailReportUpgrade (id integer not null, isUpgraded integer, detailReportId integer, primary key (id));
create table if not exists DimensionTable (id integer not null, repositoryId varchar(64), librefName varchar(8), sasTableName varchar(32), modelId integer, primary key (id));
create table if not exists Model (id integer not null, name varchar(64), description varchar(1024), serverFolder varchar(255), metadataFolder varchar(255), timeDimensionId integer, analysisTableId integer, behaviorTableId integer, primary key (id));
create table if not exists ReportHierarchy (id integer not null, name varchar(64), description varchar(1024), modelId integer, dimensionTableId integer, primary key (id));
create table if not exists ReportLayout (id integer not null, repositoryId varchar(64), librefName varchar(8), sasTableName varchar(32), name varchar(64), description varchar(1024), modelId integer, hierarchyId integer, primary key (id));
create table if not exists SummaryReport (id integer not null, name varchar(64), serverFolder varchar(255), cubeName varchar(32), displayCubeName bit, status varchar(255), modelId integer, reportLayoutId integer, primary key (id));
create table if not exists SummaryReportDimensionLevel (id integer not null, columnName varchar(255), dimensionTableId integer, reportId integer, primary key (id));
create table if not exists SummaryReportMeasure (id integer not null, measureName varchar(255), reportId integer, primary key (id));
create table if not exists TransactionTable (id integer not null, repositoryId varchar(64), librefName varchar(8), sasTableName varchar(32), periodMemberId varchar(255), periodDescription varchar(255), outputTableName varchar(255), tableGroupId integer, primary key (id));
create table if not exists TransactionTableColumn (id integer not null, description varchar(1024), sasColumnName varchar(32), columnType integer, tableGroupId integer, dimensionTableId integer, primary key (id));
create table if not exists TransactionTableGroup (id integer not null, name varchar(64), description varchar(1024), modelId integer, primary key (id));
-- the model database's version, which the client checks at logon against its own (5)
create table if not exists DatabaseVersion (Version integer);
insert into DatabaseVersion select 5 where not exists (select * from DatabaseVersion);
alter table AnalysisTable add constraint if not exists FK9135B232DCC6634C foreign key (modelId) references Model (id);
alter table AnalysisTableMeasure add constraint if not exists FKF7F0ECC3831247E foreign key (analysisTableId) references AnalysisTable (id);
alter table AnalysisTablePeriod add constraint if not exists FKDE826933831247E foreign key (analysisTableId) references AnalysisTable (id);
alter table AssignmentRule add constraint if not exists FKDFAF2F89AE15753A foreign key (TableGroupId) references TransactionTableGroup (id);
alter table BehaviorAssignment add constraint if not exists FK77DA92DFDCC6634C foreign key (modelId) references Model (id);
alter table BehaviorAssignment add constraint if not exists FK77DA92DF7B3F2541 foreign key (ruleId) references AssignmentRule (id);
alter table BehaviorTable add constraint if not exists FK3DAA6C7CDCC6634C foreign key (modelId) references Model (id);
alter table DetailReport add constraint if not exists FK26CD6D05D5137A96 foreign key (transactionColumnId) references TransactionTableColumn (id);
alter table DetailReport add constraint if not exists FK26CD6D05DCC6634C foreign key (modelId) references Model (id);
alter table DetailReport add constraint if not exists FK26CD6D053831247E foreign key (analysisTableId) references AnalysisTable (id);
alter table DetailReport add constraint if not exists FK26CD6D0543647578 foreign key (reportLayoutId) references ReportLayout (id);
alter table DetailReportDimensionLevel add constraint if not exists FK9EA83A23E9DF2735 foreign key (reportId) references DetailReport (id);
alter table DetailReportDimensionLevel add constraint if not exists FK9EA83A23B80F9C0C foreign key (dimensionTableId) references DimensionTable (id);
alter table DetailReportMeasure add constraint if not exists FK8B3A1099E9DF2735 foreign key (reportId) references DetailReport (id);
alter table DetailReportUpgrade add constraint if not exists FK45850557E4585E86 foreign key (detailReportId) references DetailReport (id);
alter table DimensionTable add constraint if not exists FKB5831A28DCC6634C foreign key (modelId) references Model (id);
alter table Model add constraint if not exists FK4710B0946D52E92 foreign key (behaviorTableId) references BehaviorTable (id);
alter table Model add constraint if not exists FK4710B093831247E foreign key (analysisTableId) references AnalysisTable (id);
alter table Model add constraint if not exists FK4710B0977C0CEDD foreign key (timeDimensionId) references DimensionTable (id);
alter table ReportHierarchy add constraint if not exists FK88C5AF41DCC6634C foreign key (modelId) references Model (id);
alter table ReportHierarchy add constraint if not exists FK88C5AF41B80F9C0C foreign key (dimensionTableId) references DimensionTable (id);
alter table ReportLayout add constraint if not exists FK20C7D99EDCC6634C foreign key (modelId) references Model (id);
alter table ReportLayout add constraint if not exists FK20C7D99E469C88D0 foreign key (hierarchyId) references ReportHierarchy (id);
alter table SummaryReport add constraint if not exists FK4408445ADCC6634C foreign key (modelId) references Model (id);
alter table SummaryReport add constraint if not exists FK4408445A43647578 foreign key (reportLayoutId) references ReportLayout (id);
alter table SummaryReportDimensionLevel add constraint if not exists FK2A7918B8DEC8F0E8 foreign key (reportId) references SummaryReport (id);
alter table SummaryReportDimensionLevel add constraint if not exists FK2A7918B8B80F9C0C foreign key (dimensionTableId) references DimensionTable (id);
alter table SummaryReportMeasure add constraint if not exists FK93333FA4DEC8F0E8 foreign key (reportId) references SummaryReport (id);
alter table TransactionTable add constraint if not exists FKEB77D7B0AE15753A foreign key (tableGroupId) references TransactionTableGroup (id);
alter table TransactionTableColumn add constraint if not exists FK68E71326AE15753A foreign key (tableGroupId) references TransactionTableGroup (id);
alter table TransactionTableColumn add constraint if not exists FK68E71326B80F9C0C foreign key (dimensionTableId) references DimensionTable (id);
alter table TransactionTableGroup add constraint if not exists FKB9497CAFDCC6634C foreign key (modelId) references Model (id);
create sequence if not exists UniqueKey;
create alias if not exists getNextNumber as $$
int getNextNumber(java.sql.Connection connection) throws java.sql.SQLException {
    java.sql.ResultSet rs = connection.createStatement().executeQuery("values next value for UniqueKey");
    rs.next();
    return rs.getInt(1);
}
$$;
