/*
 * Tests JDBCToTableModelAdapter on an in-memory H2 database holding a SALES table of three rows.
 * It covers reading columns and cells, opening through a JDBCConnection given only a URL, deleting
 * past an uncommitted row, and refusing a sort by a column the query lacks.
 */
package com.ralnoro.storage.jdbc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.ralnoro.table.SortException;

public class JDBCToTableModelAdapterTest {

    /**
     * Held open for the whole test, which keeps the in-memory database named adapter alive for
     * other connections to the same URL.
     */
    private Connection conn;

    @Before
    public void createTable() throws Exception {
        conn = DriverManager.getConnection("jdbc:h2:mem:adapter");
        Statement st = conn.createStatement();
        st.execute("CREATE TABLE SALES (ID INT PRIMARY KEY, REGION VARCHAR(20), AMOUNT INT)");
        // IDs 1 to 3 hold North 10, South 30 and East 20.
        st.execute("INSERT INTO SALES VALUES (1, 'North', 10), (2, 'South', 30), (3, 'East', 20)");
    }

    @After
    public void dropTable() throws Exception {
        // Closing the last connection discards the in-memory database, so each test creates SALES
        // afresh.
        conn.close();
    }

    @Test
    public void showsTheRowsOfAQuery() throws Exception {
        JDBCToTableModelAdapter model = new JDBCToTableModelAdapter(conn, "SELECT REGION, AMOUNT FROM SALES ORDER BY ID");

        // Table model indexes are 0-based, unlike the JDBC ones.
        assertEquals(2, model.getColumnCount());
        assertEquals("REGION", model.getColumnName(0));
        assertEquals(Integer.class, model.getColumnClass(1));
        assertEquals(3, model.getRowCount());
        assertEquals("North", model.getValueAt(0, 0));
        // Row 2, column 1 is East's amount, 20, read back as an Integer.
        assertEquals(20, model.getValueAt(2, 1));
        assertEquals("South", model.getValueAt(1, 0));
    }

    @Test
    public void readsTheRowsThroughAConnectionGivenOnlyItsUrl() throws Exception {
        JDBCConnection connection = new JDBCConnection();
        // Reaches the same database as conn because conn is still open.
        connection.setDatabaseURL("jdbc:h2:mem:adapter");
        JDBCToTableModelAdapter model = new JDBCToTableModelAdapter(connection, "SELECT REGION FROM SALES ORDER BY ID");

        assertEquals("East", model.getValueAt(2, 0));
        connection.close();
    }

    @Test
    public void deletesTheRowShownBelowANewUncommittedRow() throws Exception {
        JDBCToTableModelAdapter model = new JDBCToTableModelAdapter(conn, "SELECT ID, REGION FROM SALES ORDER BY ID");
        // Inserting at 0 shifts every stored row down by one, so South, ID 2, now shows at row 2.
        model.insertUncommittedRow(0);
        assertEquals("South", model.getValueAt(2, 1));

        // Deleting view row 2 must remove South from the database, not the row stored at index 2.
        model.deleteRow(2);

        ResultSet left = conn.createStatement().executeQuery("SELECT REGION FROM SALES ORDER BY ID");
        StringBuilder regions = new StringBuilder();
        while (left.next()) {
            regions.append(left.getString(1)).append(' ');
        }
        assertEquals("North East ", regions.toString());
    }

    @Test
    public void sortingByAColumnTheQueryLacksIsRefusedAndKeepsTheOrder() throws Exception {
        JDBCToTableModelAdapter model = new JDBCToTableModelAdapter(conn, "SELECT REGION, AMOUNT FROM SALES");
        // With direction 1, South's 30 comes first, so 1 puts the largest amount first.
        model.sort(new String[] { "AMOUNT" }, new int[] { 1 });
        assertEquals("South", model.getValueAt(0, 0));
        try {
            model.sort(new String[] { "PRICE" }, new int[] { 0 });
            fail("PRICE is not a column of the query");
        } catch (SortException expected) {
            assertArrayEquals(new String[] { "AMOUNT" }, model.getSortedColumns());
            assertEquals("South", model.getValueAt(0, 0));
        }
    }
}
