-- Data tables of the installation's library "PM Data" (libref pmdata, schema PMDATA), as the workspace server's data
-- service serves them (-Dpm.workspace.jdbc=jdbc:h2:mem:pmdata;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM '<this file>'):
-- the periods of the time dimension and the assignment rules that the batch tool imports into transaction table group Costs.
CREATE SCHEMA IF NOT EXISTS PMDATA;
CREATE TABLE IF NOT EXISTS PMDATA.PERIODS(ID VARCHAR(32), NAME VARCHAR(32)) AS SELECT * FROM (VALUES
  ('2024', 'Year 2024'), ('2025', 'Year 2025'));
CREATE TABLE IF NOT EXISTS PMDATA.RULES(RULE_NAME VARCHAR(64), CRITERIA VARCHAR(256), FORMULA VARCHAR(256), GRP VARCHAR(64)) AS SELECT * FROM (VALUES
  ('Rent', 'ACCOUNT = ''RENT''', 'AMOUNT', 'Costs'),
  ('Power', 'ACCOUNT = ''POWER''', 'AMOUNT', 'Costs'));
