/*
 * Tests FlattenResultSet against an in-memory ISession that answers every query with three rows of
 * a region string and a sales double. The tests check the column metadata and cursor moves with
 * next, previous, absolute and relative. They also compare raw and formatted reads across several
 * formats, and check that a session which does not answer the query makes the constructor throw
 * SQLException.
 */
package com.ralnoro.storage.flattened.sasmdx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;

import org.junit.Test;
import org.omg.CORBA.IntHolder;

import com.ralnoro.iom.SASIOMDefs.DoubleSeqHolder;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfOctetHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.iom.SASMDX.CellValueFormat;
import com.ralnoro.iom.SASMDX.DataType;
import com.ralnoro.iom.SASMDX.DataTypeSeqHolder;
import com.ralnoro.iom.SASMDX.IFlatDataSet;
import com.ralnoro.iom.SASMDX.ISession;
import com.ralnoro.iom.SASMDX.VariableArray2dOfDataTypeHolder;

public class FlattenResultSetTest {

    /**
     * Parallel to SALES: row i holds REGIONS[i] and SALES[i].
     */
    private static final String[] REGIONS = { "North", "South", "East" };

    private static final double[] SALES = { 10.5, 20.0, 30.25 };

    /** The MDX server's side in the test: a session that answers with three rows of region and sales. */
    private static final ISession SESSION = new ISession() {
        public IFlatDataSet MDXQueryFlat(String mdx, IntHolder rowCount) {
            // Reports three rows whatever the MDX text says; the query string is ignored.
            rowCount.value = REGIONS.length;
            return new IFlatDataSet() {
                public void GetColumnInfo(StringSeqHolder shortHeadings, StringSeqHolder longHeadings,
                        DataTypeSeqHolder dataTypes, LongSeqHolder maxSizes) {
                    shortHeadings.value = new String[] { "Region", "Sales" };
                    // The long and short headings are the same array, so the column names are
                    // Region and Sales.
                    longHeadings.value = shortHeadings.value;
                    dataTypes.value = new DataType[] { DataType.DataTypeString, DataType.DataTypeDouble };
                    maxSizes.value = new int[] { 8, 8 };
                }

                public int ReadRows(int start, int count, CellValueFormat format,
                        VariableArray2dOfStringHolder formatted, VariableArray2dOfDataTypeHolder types,
                        VariableArray2dOfOctetHolder badValues, DoubleSeqHolder doubles,
                        StringSeqHolder strings, LongSeqHolder longs) {
                    formatted.value = new String[count][];
                    types.value = new DataType[count][];
                    for (int i = 0; i < count; i++) {
                        // The formatted sales text is a dollar sign followed by the double's
                        // string form, so the third row gives $30.25 and the second gives $20.0.
                        formatted.value[i] = new String[] { REGIONS[start + i], "$" + SALES[start + i] };
                        types.value[i] = new DataType[] { DataType.DataTypeString, DataType.DataTypeDouble };
                    }
                    // Raw values come as the whole arrays whatever start and count are asked for;
                    // there is no long column, so longs is empty.
                    strings.value = REGIONS;
                    doubles.value = SALES;
                    longs.value = new int[0];
                    return count;
                }

                public void Close() {
                }
            };
        }
    };

    @Test
    public void pagesThroughTheRowsOfAFlattenedResult() throws Exception {
        // FORMAT_RAWANDFORMATTED keeps both forms, which lets getObject return the raw double and
        // getString return the formatted text.
        FlattenResultSet rs = new FlattenResultSet(SESSION, "SELECT ...", FlattenResultSet.FORMAT_RAWANDFORMATTED);

        // Column numbers are 1-based, as in JDBC.
        assertEquals(2, rs.getMetaData().getColumnCount());
        assertEquals("Sales", rs.getMetaData().getColumnName(2));
        rs.beforeFirst();
        assertTrue(rs.next());
        assertEquals("North", rs.getString(1));
        assertEquals(10.5, (Double) rs.getObject(2), 0.0);
        assertTrue(rs.absolute(3));
        // absolute(3) is the last row, and getString reads the formatted $30.25, not 30.25.
        assertEquals("$30.25", rs.getString(2));
        assertTrue(rs.previous());
        assertEquals("South", rs.getObject("Region"));
        // From row 2, relative(1) lands on row 3, so the following next runs past the end.
        assertTrue(rs.relative(1));
        assertFalse(rs.next());
        assertTrue(rs.isAfterLast());
    }

    @Test
    public void walksTheRowsWithNextFromTheStartInANoEmptyFormat() throws Exception {
        // No beforeFirst here: the cursor is expected to start before the first row.
        FlattenResultSet rs = new FlattenResultSet(SESSION, "SELECT ...", FlattenResultSet.FORMAT_FORMATTEDNOEMPTY);

        StringBuilder regions = new StringBuilder();
        while (rs.next()) {
            regions.append(rs.getString(1)).append(' ');
        }
        assertEquals("North South East ", regions.toString());
    }

    @Test
    public void readsTheLastRowsRawValueInANoEmptyFormat() throws Exception {
        FlattenResultSet rs = new FlattenResultSet(SESSION, "SELECT ...", FlattenResultSet.FORMAT_RAWNOEMPTY);

        // A negative absolute position counts from the end, so -1 is the third row.
        assertTrue(rs.absolute(-1));
        assertEquals(30.25, rs.getDouble(2), 0.0);
    }

    @Test(expected = SQLException.class)
    public void aQueryTheServerRefusesFails() throws Exception {
        // This session overrides nothing, so it does not answer the query as SESSION does, and the
        // constructor itself is expected to throw.
        new FlattenResultSet(new ISession() { }, "SELECT ...", FlattenResultSet.FORMAT_RAW);
    }
}
