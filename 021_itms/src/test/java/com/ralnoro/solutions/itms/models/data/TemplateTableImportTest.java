/*
 * Checks that an XML template of a staged table is read into an ITTemplateTable. Columns, formats
 * and a computed column's expression must come through, the template must build a staged table of
 * its own name, and a column type other than N or C must be refused with XMLSyntaxException. Each
 * case builds the XML in memory and imports it into a template made in a fresh model.
 */
package com.ralnoro.solutions.itms.models.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ralnoro.etl.models.impl.BaseModel;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class TemplateTableImportTest {

    /**
     * The type of BUSY is a parameter, so one document serves both the accepted case and the
     * refused case; MACHINE is always C.
     */
    private static ITTemplateTable importTemplate(BaseModel model, String columnType) throws Exception {
        String xml = "<TEMPLATESTAGEDTABLE NAME=\"CPU\" DESCRIPTION=\"Processor use\" ADAPTERKEY=\"RRD\">"
            + "<DATACOLUMN COLUMNNAME=\"MACHINE\" COLUMNTYPE=\"C\" LENGTH=\"32\" RECOMMEND=\"Y\"/>"
            + "<DATACOLUMN COLUMNNAME=\"BUSY\" COLUMNTYPE=\"" + columnType + "\" LENGTH=\"8\" FORMAT=\"PERCENT8.2\" RECOMMEND=\"Y\"/>"
            + "</TEMPLATESTAGEDTABLE>";
        ITTemplateTable template = new ITTemplateTable(model.createIDForNewObject("Document"), model);
        // The importer does its work in its constructor, so the object itself is not kept.
        new XMLImporterForTemplateTable(template, new ByteArrayInputStream(xml.getBytes("UTF-8")));
        return template;
    }

    @Test
    public void importedTemplateCreatesItsStagedTable() throws Exception {
        BaseModel model = new BaseModel();
        ITTemplateTable template = importTemplate(model, "N");
        StagedTable staged = template.createNewStagedTable();
        // Fills the staged table from the template's columns; the expected count of 2 matches the
        // two DATACOLUMN elements.
        template.createColumnsFor(staged, true, null);

        assertEquals("CPU", staged.getName());
        assertEquals(2, staged.getColumnCount());
        assertNotNull(staged.getColumnWithMatchingName("MACHINE"));
        // The FORMAT attribute of the XML must reach the staged column unchanged.
        assertEquals("PERCENT8.2", staged.getColumnWithMatchingName("BUSY").getFormat());
    }

    @Test(expected = XMLSyntaxException.class)
    public void columnTypeOtherThanNOrCIsRefused() throws Exception {
        // Only the type of BUSY differs from the passing case, so the exception must come from
        // that attribute.
        importTemplate(new BaseModel(), "X");
    }

    @Test
    public void expressionOfAComputedColumnIsReadAfterTheLineBreak() throws Exception {
        String xml = "<TEMPLATESTAGEDTABLE NAME=\"CPU\" ADAPTERKEY=\"RRD\">\n"
            + "  <COMPUTEDCOLUMN COLUMNNAME=\"BUSYPCT\" COLUMNTYPE=\"N\" LENGTH=\"8\">\n"
            + "    <Expression>BUSY*100</Expression>\n"
            + "  </COMPUTEDCOLUMN>\n"
            + "</TEMPLATESTAGEDTABLE>";
        BaseModel model = new BaseModel();
        ITTemplateTable template = new ITTemplateTable(model.createIDForNewObject("Document"), model);
        new XMLImporterForTemplateTable(template, new ByteArrayInputStream(xml.getBytes("UTF-8")));

        // The whitespace around the elements must neither become a column nor enter the
        // expression: the computed column is the first column and its expression is exactly the
        // element's text.
        assertEquals("BUSY*100", ((TemplateColumn) template.getColumns().get(0)).getExpression());
    }
}
