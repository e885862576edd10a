/*
 * Checks that the table model of a gallery step loads the step's report documents and their data
 * paths, and writes edits and deletions back. The test fills the rows with moveDataToModel, edits
 * and deletes rows, then calls moveDataToStore and reads the gallery back.
 */
package com.ralnoro.solutions.itms.visuals.gallery;

import static org.junit.Assert.assertEquals;

import com.ralnoro.etl.models.data.impl.BaseDocument;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.solutions.itms.models.transformation.GalleryTransformationModel;

import java.util.HashMap;

import org.junit.Test;

public class ReportDefinitionsTableModelTest {

    @Test
    public void reportDefinitionsOfAGalleryAreEditedAndStoredBack() throws Exception {
        BaseModel model = new BaseModel();
        GalleryTransformationModel gallery = new GalleryTransformationModel(model.createIDForNewObject("ServiceComponent"), model);
        // The documents are kept in a HashMap keyed by id, so their row order is not fixed.
        HashMap documents = new HashMap();
        for (String name : new String[] { "CPU Busy", "Disk Space" }) {
            BaseDocument document = new BaseDocument(model.createIDForNewObject("Document"), model);
            document.setName(name);
            documents.put(document.getID(), document);
        }
        gallery.setReportDefinitions(documents);
        HashMap paths = new HashMap();
        paths.put("SBIP://METASERVER/CPU Busy", "/ITRM/Data/CPU");
        gallery.setReportDefinitionDataPaths(paths);

        ReportDefinitionsTableModel table = new ReportDefinitionsTableModel(gallery);
        table.moveDataToModel();
        assertEquals(2, table.getRowCount());
        // Since the order is unknown, cpu is 0 or 1 depending on where CPU Busy landed, and 1 -
        // cpu is always the other row.
        int cpu = "CPU Busy".equals(table.getValueAt(0, ReportDefinitionsTableModel.NAME_COLUMN)) ? 0 : 1;
        assertEquals("SBIP://METASERVER/CPU Busy", table.getValueAt(cpu, ReportDefinitionsTableModel.FOLDER_COLUMN));
        assertEquals("/ITRM/Data/CPU", table.getValueAt(cpu, ReportDefinitionsTableModel.DATA_SOURCE_COLUMN));
        // A document with no data path shows an empty string, not null.
        assertEquals("", table.getValueAt(1 - cpu, ReportDefinitionsTableModel.DATA_SOURCE_COLUMN));

        // the other report's data path is set, the CPU report is removed
        table.setValueAt(" /ITRM/Data/Disk ", 1 - cpu, ReportDefinitionsTableModel.DATA_SOURCE_COLUMN);
        table.deleteDocumentRow(cpu);
        table.moveDataToStore();
        assertEquals(1, gallery.getReportDefinitions().size());
        assertEquals("Disk Space", ((BaseDocument) gallery.getReportDefinitions().get(0)).getName());
        // The stored path comes back trimmed: ' /ITRM/Data/Disk ' is stored as '/ITRM/Data/Disk'.
        assertEquals("/ITRM/Data/Disk", gallery.getReportDefinitionDataPath((BaseDocument) gallery.getReportDefinitions().get(0)));
    }
}
