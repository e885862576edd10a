/*
 * Reads data from the physical table given at construction through a pooled connection that the
 * server supplies for the table's SAS library. getTotalNumOfRowsFromInputTable returns the row
 * count, and previewInputTable returns up to a given number of rows as lists of column values.
 * Each call opens and closes its own connection and statement, and SQL failures are rethrown as
 * ProfitabilityManagementException.
 */
package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PreviewInputTableDataService {

    private IServer server;
    private PhysicalTable physicalTable;
    /**
     * Repository name and libref joined by a dot, used to qualify the table in the count query.
     */
    private String libraryRepAndRef = "";

    public PreviewInputTableDataService(IServer server, PhysicalTable table) {
        this.server = server;
        this.physicalTable = table;
        // Computed once, so the table must already have a repository and SAS library when the
        // service is built.
        this.libraryRepAndRef = this.physicalTable.getRepository().getName() + "." + this.physicalTable.getSasLibrary().getLibref();
    }

    public long getTotalNumOfRowsFromInputTable() throws ProfitabilityManagementException {
        Collection columns = this.physicalTable.getColumns();
        String columnName = "";
        // Stays 0 when the table has no columns, its first column name is empty, or no connection
        // is returned.
        long numOfRows=0;

        // The first column of the table is looked up; rows are counted only when one exists
        for (Iterator iter = columns.iterator(); iter.hasNext();) {
            Column element = (Column) iter.next();
            columnName = element.getSasColumnName();
            break;
        }

        if (columnName.length() > 0) {
            // Repository R, libref LIB and table T give SELECT COUNT(*) FROM R.LIB.T; the preview
            // query qualifies the table through getTableNameSyntax instead.
            String sql = "SELECT COUNT(*) FROM " + this.libraryRepAndRef + "." + this.physicalTable.getSasTableName();
            ResultSet rs = null;
            PreparedStatement stmt = null;
            IPooledConnection connection = null;

            try {
                connection = server.getConnection(this.physicalTable.getSasLibrary());

                if (connection != null) {
                    stmt = connection.getConnection().prepareStatement(sql);

                    rs = stmt.executeQuery();

                    // COUNT(*) yields one row, and the loop keeps the last value read.
                    while (rs.next()) {
                        numOfRows = rs.getLong(1);
                    }

                    // Closed here and again in finally; closing an already closed JDBC result set
                    // or statement has no effect.
                    rs.close();
                    stmt.close();
                }

            }
            catch (SQLException e) {
                log.error(e);
                throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
            }
            finally {
                try {
                    if (rs != null)
                        rs.close();

                    if (stmt != null)
                        stmt.close();

                    if (connection != null)
                        connection.close();

                }
                catch (SQLException e) {
                    // A close failure is also rethrown, and an exception thrown from finally
                    // replaces any exception already in flight.
                    log.error(e);
                    throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
                }
            }
        }
        return numOfRows;
    }

    public ArrayList previewInputTable(int maxNumOfRows) throws ProfitabilityManagementException {
        ArrayList tables = new ArrayList();

        String sql = "SELECT * FROM " + this.physicalTable.getTableNameSyntax();

        ResultSet rs = null;
        PreparedStatement stmt = null;
        IPooledConnection connection = null;

        try {
            connection = server.getConnection(this.physicalTable.getSasLibrary());
            if (connection != null) {
                stmt = connection.getConnection().prepareStatement(sql);
                // The fetch size is only a hint; setMaxRows caps the rows returned, with 0 meaning
                // no limit and a negative value making JDBC throw SQLException.
                stmt.setFetchSize(maxNumOfRows);

                stmt.setMaxRows(maxNumOfRows);

                rs = stmt.executeQuery();

                ResultSetMetaData rsMD = rs.getMetaData();

                // Each row becomes a list sized to the column count, so a 3-column table gives
                // lists of 3 values in column order.
                int columnLength = rsMD.getColumnCount();
                ArrayList list;
                while (rs.next()) {
                    list = new ArrayList(columnLength);

                    // JDBC Columns indexes start with 1, not 0
                    for (int i = 1; i <= columnLength; i++) {
                        list.add(rs.getObject(i));
                    }

                    // With maxNumOfRows 50 on a 1000-row table, 50 lists are returned; if no
                    // connection is returned, the list stays empty.
                    tables.add(list);

                }

                rs.close();
                stmt.close();

            }

        }
        catch (SQLException e) {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
        }
        finally {
            try {
                if (rs != null)
                    rs.close();

                if (stmt != null)
                    stmt.close();

                if (connection != null)
                    connection.close();

            }
            catch (SQLException e) {
                log.error(e);
                throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
            }

        }

        return tables;

    }

    private static Log log = LogFactory.getLog(PreviewInputTableDataService.class);

}
