// Stand-in for the risk platform's data connections: pages of a table on the in-memory analytics server.
package com.ralnoro.risk.common.data;

import com.ralnoro.iom.SAS.InMemoryWorkspace;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.rio.MVAConnection;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class WorkspaceDataConnectionFactory implements DataConnectionFactory {
    private String serverName;

    /** Name of the logical workspace server whose tables are read. */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public DataConnection open(RiskSession session, String tableName, int pageSize) throws Exception {
        return open(session, tableName, pageSize, false);
    }

    /** The rows of a select statement, read as a table. */
    public DataConnection query(RiskSession session, String query, int pageSize) throws Exception {
        return open(session, "(" + query + ") Q", pageSize, false);
    }

    public DataConnection open(RiskSession session, final String tableName, final int pageSize, boolean formatted) throws Exception {
        final Connection c = new MVAConnection(new InMemoryWorkspace(serverName), new Properties());
        return new DataConnection() {
            public String getId() {
                return tableName;
            }

            public TableMetadata getMetadata() throws Exception {
                final List<ColumnMetadata> columns = new ArrayList<ColumnMetadata>();
                final int rows;
                try (Statement st = c.createStatement()) {
                    ResultSet rs = st.executeQuery("select * from " + tableName + " where 1=0");
                    ResultSetMetaData md = rs.getMetaData();
                    for (int i = 1; i <= md.getColumnCount(); i++) {
                        columns.add(new Column(md.getColumnName(i), md.getColumnLabel(i), isCharacter(md.getColumnType(i)) ? "C" : "N",
                                               md.getColumnDisplaySize(i), md.getScale(i)));
                    }
                    ResultSet count = st.executeQuery("select count(*) from " + tableName);
                    count.next();
                    rows = count.getInt(1);
                }
                return new TableMetadata() {
                    public int getRowCount() {
                        return rows;
                    }

                    public String getName() {
                        return tableName;
                    }

                    public List<ColumnMetadata> getColumns() {
                        return columns;
                    }

                    public ColumnMetadata getColumn(String columnName) {
                        for (ColumnMetadata col : columns) {
                            if (col.getName().equalsIgnoreCase(columnName)) {
                                return col;
                            }
                        }
                        return null;
                    }
                };
            }

            private String where = "";
            private String order = "";

            public int applyQueryOptions(QueryOptions options) throws Exception {
                where = "";
                for (String condition : new String[] {options.getAdhocFilter(), options.getColumnCriteria()}) {
                    if (condition != null && condition.trim().length() > 0) {
                        where += (where.isEmpty() ? " where (" : " and (") + condition + ")";
                    }
                }
                String by = options.getOrderByClause();
                order = by != null && by.trim().length() > 0 ? " order by " + by : "";
                try (Statement st = c.createStatement()) {
                    ResultSet count = st.executeQuery("select count(*) from " + tableName + where);
                    count.next();
                    return count.getInt(1);
                }
            }

            public List<Object[]> readPage(int pageNo) throws Exception {
                return readPage(pageNo, false);
            }

            public List<Object[]> readPage(int pageNo, boolean applyFormats) throws Exception {
                List<Object[]> page = new ArrayList<Object[]>();
                try (Statement st = c.createStatement()) {
                    ResultSet rs = st.executeQuery("select * from " + tableName + where + order + " limit " + Math.max(pageSize, 1) + " offset "
                                                   + (long) pageNo * Math.max(pageSize, 1));
                    int n = rs.getMetaData().getColumnCount();
                    while (rs.next()) {
                        Object[] row = new Object[n];
                        for (int i = 0; i < n; i++) {
                            row[i] = rs.getObject(i + 1);
                        }
                        page.add(row);
                    }
                }
                return page;
            }

            public void close() throws Exception {
                c.close();
            }
        };
    }

    private static boolean isCharacter(int sqlType) {
        return sqlType == Types.CHAR || sqlType == Types.VARCHAR || sqlType == Types.LONGVARCHAR || sqlType == Types.CLOB;
    }

    private static class Column implements ColumnMetadata {
        private final String name;
        private final String label;
        private final String type;
        private final int width;
        private final int decimals;

        Column(String name, String label, String type, int width, int decimals) {
            this.name = name;
            this.label = label;
            this.type = type;
            this.width = width;
            this.decimals = decimals;
        }

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public String getFormat() {
            return "";
        }

        public String getInformat() {
            return "";
        }

        public int getDisplaySize() {
            return width;
        }

        public int getFormatWidth() {
            return width;
        }

        public int getInformatWidth() {
            return width;
        }

        public int getFormatLength() {
            return width;
        }

        public int getInformatLength() {
            return width;
        }

        public int getFormatDecimal() {
            return decimals;
        }

        public int getInformatDecimal() {
            return decimals;
        }
    }
}
