/*
 * Tests the embedded result set by building axes of one-member tuples, attaching them to one
 * shared metadata object, filling cells by index range and reading them back. Cells are read raw
 * or formatted and in pages, and tuples are read by axis and index. The tests cover paging through
 * a two-axis result, filling a three-axis result in reverse order and refusing a range that ends
 * before it starts.
 */
package com.ralnoro.storage.olap.embedded;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleInterface;

public class EmbeddedResultSetTest {

    /**
     * Each member becomes a tuple with a single element, and the axis gets one header name made
     * from its number, so axis 1 is headed "h1".
     */
    private static Axis axis(int number, String... members) throws Exception {
        TupleInterface[] tuples = new TupleInterface[members.length];
        for (int i = 0; i < members.length; i++) {
            tuples[i] = new Tuple(new TupleElementInterface[] { new TupleElement(members[i]) });
        }
        return new Axis(number, new String[] { "h" + number }, tuples);
    }

    /** Columns North, South, East by rows 2024, 2025: six cells, read page by page. */
    private static ResultSet sixCells() throws Exception {
        ResultSetMetadata metadata = new ResultSetMetadata();
        // Both axes are attached to the metadata before the ResultSet is created from it, so the
        // result knows its shape of three columns by two rows.
        axis(0, "North", "South", "East").setResultSetMetadata(metadata);
        axis(1, "2024", "2025").setResultSetMetadata(metadata);
        ResultSet resultSet = new ResultSet(metadata);
        // The range is inclusive at both ends: 0 to 5 covers all six cells, that is 3 columns
        // times 2 rows.
        resultSet.setCells(0, 5, new Object[] { 1, 2, 3, 4, 5, 6 });
        return resultSet;
    }

    @Test
    public void pagesThroughTheCellsAndTuplesOfASmallResult() throws Exception {
        ResultSet resultSet = sixCells();

        assertEquals(6, resultSet.getCellCount());
        // The end index is inclusive, so 0 to 2 returns three cells, and an end of -1 reads
        // through the last cell, here 4, 5 and 6.
        assertArrayEquals(new Object[] { 1, 2, 3 }, resultSet.getCells(0, 2));
        assertArrayEquals(new Object[] { 4, 5, 6 }, resultSet.getCells(3, -1));
        assertArrayEquals(new String[] { "4", "5" }, resultSet.getFormattedCells(3, 4));

        // Asks axis 0 for a page that begins at index 1; the assertions expect South and then
        // East, with North left out.
        TupleInterface[] page = resultSet.getResultSetMetadata().getTuples(0, 1, 2);
        assertEquals("South", page[0].getElement(0).getName());
        assertEquals("East", page[1].getElement(0).getName());
        assertEquals("2025", resultSet.getResultSetMetadata().getAxis(1).getTuple(1).getElement(0).getName());
    }

    @Test
    public void fillsTheCellsOfAThreeAxisResultLaterCellsFirst() throws Exception {
        ResultSetMetadata metadata = new ResultSetMetadata();
        axis(0, "North", "South").setResultSetMetadata(metadata);
        axis(1, "2024", "2025").setResultSetMetadata(metadata);
        axis(2, "Actual", "Budget").setResultSetMetadata(metadata);
        ResultSet resultSet = new ResultSet(metadata);

        // The axes have 2, 2 and 2 members, which gives 8 cells. The later half, 4 to 7, is filled
        // before the earlier half, and the read of 0 to -1 shows that each range lands at its own
        // indexes.
        resultSet.setCells(4, 7, new Object[] { 5, 6, 7, 8 });
        resultSet.setCells(0, 3, new Object[] { 1, 2, 3, 4 });

        assertArrayEquals(new Object[] { 1, 2, 3, 4, 5, 6, 7, 8 }, resultSet.getCells(0, -1));
    }

    @Test
    public void aReversedCellRangeIsRefused() throws Exception {
        try {
            // The start of 4 is after the end of 2, so the call must throw
            // IllegalArgumentException rather than return an empty or partial array.
            sixCells().getCells(4, 2);
            fail("a range that ends before it starts");
        } catch (IllegalArgumentException expected) {
            // refused before any cell is read
        }
    }
}
