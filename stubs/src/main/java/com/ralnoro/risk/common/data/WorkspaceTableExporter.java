// Stand-in for the risk platform's table export: a table on the in-memory analytics server written as CSV.
package com.ralnoro.risk.common.data;

import com.ralnoro.iom.SAS.InMemoryWorkspace;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.rio.MVAConnection;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class WorkspaceTableExporter implements TableExporter {
    private String serverName;

    /** Name of the logical workspace server whose tables are exported. */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /** Kept or dropped columns, in table order; the filter is a where clause, sortBy the order columns. */
    public void exportTable(RiskSession session, String tableName, boolean useLabels, TableExportFormat format, VariableSelection columns,
                            String filter, List<String> sortBy, OutputStream output) throws Exception {
        StringBuilder sql = new StringBuilder("select * from ").append(tableName);
        if (filter != null && filter.trim().length() > 0) {
            sql.append(" where ").append(filter);
        }
        if (sortBy != null && !sortBy.isEmpty()) {
            sql.append(" order by ").append(String.join(", ", sortBy));
        }
        Writer out = new OutputStreamWriter(output, StandardCharsets.UTF_8);
        try (Connection c = new MVAConnection(new InMemoryWorkspace(serverName), new Properties());
             Statement st = c.createStatement()) {
            ResultSet rs = st.executeQuery(sql.toString());
            ResultSetMetaData md = rs.getMetaData();
            List<Integer> picked = new ArrayList<Integer>();
            List<String> header = new ArrayList<String>();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                boolean named = false;
                for (String v : columns.getVariables()) {
                    named |= v.equalsIgnoreCase(md.getColumnName(i));
                }
                boolean keep = columns.getVariables().isEmpty() || named == (columns.getRole() == VariableSelection.Role.KEEP);
                if (keep) {
                    picked.add(i);
                    header.add(useLabels ? md.getColumnLabel(i) : md.getColumnName(i));
                }
            }
            writeRow(out, header);
            while (rs.next()) {
                List<String> row = new ArrayList<String>();
                for (int i : picked) {
                    Object v = rs.getObject(i);
                    row.add(v == null ? "" : v.toString());
                }
                writeRow(out, row);
            }
        }
        out.flush();
    }

    private static void writeRow(Writer out, List<String> values) throws Exception {
        for (int i = 0; i < values.size(); i++) {
            String v = values.get(i);
            if (v.contains(",") || v.contains("\"") || v.contains("\n")) {
                v = "\"" + v.replace("\"", "\"\"") + "\"";
            }
            out.write(i > 0 ? "," + v : v);
        }
        out.write("\r\n");
    }
}
