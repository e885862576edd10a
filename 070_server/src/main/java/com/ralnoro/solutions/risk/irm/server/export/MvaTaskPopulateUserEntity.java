/*
 * Generates a SAS program that replaces one user's entity assignments in the user_entity table of
 * a library at an output directory. getSourceCode writes one fixed-width data line per entity id,
 * then a PROC SQL step. That step creates the table when it is missing, deletes every row of that
 * user and inserts the new pairs. addSupplementalCode adds caller lines to the same list.
 */
package com.ralnoro.solutions.risk.irm.server.export;

import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.SelfContainedSourceCode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MvaTaskPopulateUserEntity extends MvaTask implements SelfContainedSourceCode {
    private final Logger logger = LogManager.getLogger(MvaTaskPopulateUserEntity.class);

    private String userId;
    private String[] entityIds;
    private String outputDirPath;

    /**
     * Filled by both getSourceCode and addSupplementalCode and never cleared, so repeated
     * getSourceCode calls append the program again.
     */
    private List<String> _theCodeLines = new ArrayList<String>();

    public MvaTaskPopulateUserEntity(String userId, String[] entityIds, String outputDirPath) {
        // The task name is an underscore followed by the current epoch time in milliseconds.
        super("_" + Long.toString(System.currentTimeMillis()), "Internal MVA Task Populate USER_ENTITY " + userId, new HashSet(), new HashSet(), null);
        this.userId = userId;
        this.entityIds = entityIds;
        this.outputDirPath = outputDirPath;
        // This task is not pooled
        setPoolable(false);
    }

    @Override
    public String[] getSourceCode() {
        // build the source code
        _theCodeLines.add("proc datasets;");
        _theCodeLines.add("delete user_ent;");
        _theCodeLines.add("run;");
        _theCodeLines.add("data user_ent;");
        _theCodeLines.add("infile datalines;");

        // fixed-width column layout of the data lines below
        _theCodeLines.add("input user_id $ 1-32 entity_id $ 33-64;");
        _theCodeLines.add("datalines;");

        // Each entity id becomes one 64-column line, with the user id in columns 1-32 and the
        // entity id in 33-64, padded but not truncated by %-32s. An empty array yields no lines,
        // so the delete below clears the user and the insert adds nothing. A null array throws
        // NullPointerException here.
        for (String ent : this.entityIds) {
            // add the entry line.
            StringBuffer sb = new StringBuffer(64).append(String.format("%-32s", this.userId))
                    .append(String.format("%-32s", ent));

            _theCodeLines.add(sb.toString());
            sb.setLength(0);
        }

        _theCodeLines.add(";");
        _theCodeLines.add("run;");
        _theCodeLines.add("%macro irm_polulate_user_ent();");
        _theCodeLines.add("libname tmplib '" + escapeQuotes(this.outputDirPath) + "';");
        _theCodeLines.add("proc sql;");
        _theCodeLines.add("%if %sysfunc(exist(tmplib.user_entity)) %then %do;");
        _theCodeLines.add("%end;");
        // The create runs only when the table is missing. The user id in the delete is quoted with
        // doubled quotes, so a'b becomes a''b. Deleting before inserting lets a rerun replace the
        // user's rows without clashing with the (user_id, entity_id) key.
        _theCodeLines.add("%else %do;");
        // Create user_entity table
        _theCodeLines.add("create table tmplib.user_entity (user_id varchar(32) not null, entity_id varchar(32) not null, constraint pk_name primary key(user_id,entity_id));");
        _theCodeLines.add("%end;");
        // delete previous stored user data
        _theCodeLines.add("delete from tmplib.user_entity where user_id EQ '" + escapeQuotes(this.userId) + "';");
        // insert new information
        _theCodeLines.add("insert into tmplib.user_entity (user_id, entity_id) (select trim(user_id), trim(entity_id) from user_ent);");
        _theCodeLines.add("quit;");
        _theCodeLines.add("%mend irm_polulate_user_ent;");
        _theCodeLines.add("%irm_polulate_user_ent();");

        String[] out = _theCodeLines.toArray(new String[_theCodeLines.size()]);
        // The guard skips building the joined string unless trace logging is on.
        if (logger.isTraceEnabled()) {
            logger.trace("SRC for populating user entities:\n" + _theCodeLines);
        }
        return out;
    }

    @Override
    public void addSupplementalCode(boolean append, List<String> supplementalCode) {
        // Null or empty lists change nothing. Appending skips null lines, while prepending inserts
        // the whole list at index 0 unchanged.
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
