/*
 * Generates a SAS program that records one flow instance's entity, role and staging path in the
 * flow_entity table of a library at an output directory. The constructor stores the values, and
 * getSourceCode turns them into an in-stream dataset and then a PROC SQL step. That step creates
 * the table when it is missing, deletes rows for the same flowinstance key and inserts the new
 * row. addSupplementalCode adds caller lines to the same line list.
 */
package com.ralnoro.solutions.risk.irm.server.export;

import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.SelfContainedSourceCode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MvaTaskPopulateFlowEntity extends MvaTask implements SelfContainedSourceCode {
    private final Logger logger = LogManager.getLogger(MvaTaskPopulateFlowEntity.class);

    private String entityId;
    private String entityRole;
    private String stagingPath;
    private String outputDirPath;
    private long flowInstanceKey;

    /**
     * Shared by getSourceCode and addSupplementalCode and never cleared, so each getSourceCode
     * call appends another copy of the program, and supplemental lines land before or after the
     * generated code depending on call order.
     */
    private List<String> _theCodeLines = new ArrayList<String>();

    public MvaTaskPopulateFlowEntity(String entityId, String entityRole, String stagingDirPath,
            String outputDirPath, long flowInstKey) {
        // The task name joins key, entity and role; for example, key 7, entity E1 and role OWNER
        // give filterDataByFlowEntity7E1OWNER.
        super("filterDataByFlowEntity" + flowInstKey + entityId + entityRole, "Internal MVA Task Populate Flow_ENTITY " + entityId + " " + entityRole, new HashSet(), new HashSet(), null);
        this.entityId = entityId;
        this.entityRole = entityRole;
        this.stagingPath = stagingDirPath;
        this.outputDirPath = outputDirPath;
        this.flowInstanceKey = flowInstKey;
        
        // This task is not pooled
        setPoolable(false);
    }

    @Override
    public String[] getSourceCode() {
        // build the source code
        _theCodeLines.add("proc datasets;");
        _theCodeLines.add("delete user_ent;");
        _theCodeLines.add("run;");
        _theCodeLines.add("data flow_ent;");
        _theCodeLines.add("infile datalines;");

        // fixed-width column layout of the data line below
        _theCodeLines.add("input entity_id $ 1-32 entity_role $ 33-48 staging_path $ 49-304 flowinstance_key;");
        _theCodeLines.add("datalines;");

        // add the entry line.
        StringBuffer sb = new StringBuffer(326).append(String.format("%-32s", this.entityId))
                .append(String.format("%-16s", this.entityRole))
                .append(String.format("%-256s", this.stagingPath))
                .append(String.valueOf(this.flowInstanceKey));

        // Padding puts the entity at columns 1-32, the role at 33-48 and the path at 49-304 to
        // match the input statement, and the key is read from column 305. %-Ns pads but does not
        // truncate, so a longer value shifts every later field.
        _theCodeLines.add(sb.toString());

        _theCodeLines.add(";");
        _theCodeLines.add("run;");
        _theCodeLines.add("%macro irm_polulate_flow_ent();");
        // Quotes in the directory are doubled so the path stays a single literal; for example, a'b
        // becomes a''b.
        _theCodeLines.add("libname tmplib '" + escapeQuotes(this.outputDirPath) + "';");
        _theCodeLines.add("proc sql;");
        // The create runs only when the table is absent. The delete and insert that follow let a
        // rerun for the same key replace its row, which the primary key on flowinstance_key alone
        // requires.
        _theCodeLines.add("%if %sysfunc(exist(tmplib.flow_entity)) %then %do;");
        _theCodeLines.add("%end;");
        _theCodeLines.add("%else %do;");
        // Create flow_entity table
        _theCodeLines.add("create table tmplib.flow_entity (entity_id varchar(32) not null, entity_role varchar(16) not null, staging_path varchar(256), flowinstance_key num not null, constraint pk_name primary key(flowinstance_key));");
        _theCodeLines.add("%end;");
        // delete previous stored flow (flowinstance_key) data
        _theCodeLines.add("delete from tmplib.flow_entity where flowinstance_key EQ " + this.flowInstanceKey + ";");
        // insert new information
        _theCodeLines.add("insert into tmplib.flow_entity (entity_id, entity_role, staging_path, flowinstance_key) (select trim(entity_id), trim(entity_role), trim(staging_path), flowinstance_key from flow_ent);");
        _theCodeLines.add("quit;");
        _theCodeLines.add("%mend irm_polulate_flow_ent;");
        _theCodeLines.add("%irm_polulate_flow_ent();");

        String[] out = _theCodeLines.toArray(new String[_theCodeLines.size()]);
        logger.debug("SRC for populating flow entity:\n" + _theCodeLines);
        return out;
    }

    @Override
    public void addSupplementalCode(boolean append, List<String> supplementalCode) {
        // Null or empty lists change nothing. Appending skips null lines, while prepending inserts
        // the whole list at index 0 as given, nulls included.
        if (supplementalCode != null && supplementalCode.size() > 0) {
            if (append) {
                for (String curLine : supplementalCode) {
                    if (curLine == null) {
                        continue;
                    }
                    this._theCodeLines.add(curLine);
                }
            } else {
                this._theCodeLines.addAll(0, supplementalCode);
            }
        }
    }

    // doubles single quotes so the value is safe inside a single-quoted SAS literal
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
