/*
 * Tests the relational exporters on a small two-column table: delimited text with quoting, an
 * Excel XML row with an empty cell, and a writer that fails.
 */
package com.ralnoro.storage.jdbc.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

import com.ralnoro.util.UncheckedException;

public class RelationalTableModelExporterTest {

    private static DefaultTableModel table() {
        // The second region holds quotes so the quoting rule gets exercised.
        return new DefaultTableModel(new Object[][] { { "North", 10 }, { "Say \"hi\"", 5 } },
                new Object[] { "Region", "Amount" });
    }

    @Test
    public void writesASmallTableAsDelimitedText() {
        StringWriter out = new StringWriter();
        RelationalTableModelExporter.writeToStream(table(), out, new RelationalDelimitedValuesExporter(";"));
        // The headings come first. Every value is quoted, even the number 10, and values are
        // separated by the given semicolon, with inner quotes doubled and each line ending in a
        // newline.
        assertEquals("\"Region\";\"Amount\"\n\"North\";\"10\"\n\"Say \"\"hi\"\"\";\"5\"\n", out.toString());
    }

    @Test
    public void anEmptyValueKeepsTheLaterValuesInTheirSpreadsheetColumns() {
        String row = new RelationalExcelXMLExporter().getLine(null, new Object[] { "North", null, 10 });
        // The null value becomes an empty Cell element, so 10 stays in the third column; the
        // number is written with the String type.
        assertEquals("<Row>\n<Cell><Data ss:Type=\"String\">North</Data></Cell><Cell/>"
                + "<Cell><Data ss:Type=\"String\">10</Data></Cell></Row>\n", row);
    }

    @Test
    public void aFailingWriterEndsTheExport() {
        Writer broken = new Writer() {
            public void write(char[] buf, int off, int len) throws IOException {
                throw new IOException("disk full");
            }

            public void flush() {
            }

            public void close() {
            }
        };
        try {
            RelationalTableModelExporter.writeToStream(table(), broken, new RelationalDelimitedValuesExporter());
            fail("the writer refuses every character");
        } catch (UncheckedException expected) {
            // The IOException from the writer reaches the caller as the cause of an
            // UncheckedException.
            assertTrue(expected.getCause() instanceof IOException);
        }
    }
}
