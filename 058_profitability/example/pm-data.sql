-- Data tables of the installation's library "PM Data" (libref pmdata, schema PMDATA), as the workspace server's data
-- service serves them (-Dpm.workspace.jdbc=jdbc:h2:mem:pmdata;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM '<this file>'):
-- the periods of the time dimension, the assignment rules that the batch tool imports into transaction table group Costs
-- and the behaviors (per period: total and unit) that the desktop client's Behaviors workspace lists.
CREATE SCHEMA IF NOT EXISTS PMDATA;
CREATE TABLE IF NOT EXISTS PMDATA.PERIODS(ID VARCHAR(32), NAME VARCHAR(32)) AS SELECT * FROM (VALUES
  ('2024', 'Year 2024'), ('2025', 'Year 2025'));
CREATE TABLE IF NOT EXISTS PMDATA.RULES(RULE_NAME VARCHAR(64), CRITERIA VARCHAR(256), FORMULA VARCHAR(256), GRP VARCHAR(64)) AS SELECT * FROM (VALUES
  ('Rent', 'ACCOUNT = ''RENT''', 'AMOUNT', 'Costs'),
  ('Power', 'ACCOUNT = ''POWER''', 'AMOUNT', 'Costs'));
CREATE TABLE IF NOT EXISTS PMDATA.BEHAVIORS(ID VARCHAR(32), NAME VARCHAR(32), PERIOD VARCHAR(32), TOTAL DOUBLE, UNIT DOUBLE) AS SELECT * FROM (VALUES
  ('ORDERS', 'Orders processed', '2024', 1200, 12.5), ('ORDERS', 'Orders processed', '2025', 1500, 12),
  ('DELIVERIES', 'Deliveries', '2024', 300, 40), ('CALLS', 'Service calls', '2024', 800, 5));
