/*
 * Checks the migration of computed columns stored in the 3.1.1 layout, where a column names its
 * implementing class through a ServiceComponent's ClassIdentifier. A column with the legacy
 * computed-column implementor must be recognised, must lose its implementor when migrated, and
 * must no longer be recognised afterwards. A column with the ITMS column implementor must be left
 * to the simple-column migrator.
 */
package com.ralnoro.solutions.itms.models.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.ServiceComponent;
import com.ralnoro.workspace.Workspace;

import org.junit.Test;

public class ComputedColumnMigratorTest {

    /** A column as 3.1.1 stored it: implemented by the legacy class. */
    private static Column legacyColumn(String implementor) throws Exception {
        // The column carries exactly one implementor, the component made on the next lines.
        Column column = (Column) com.ralnoro.metadata.remote.impl.MdMemory.create("CPUPCT", "Column", null);
        ServiceComponent impl = (ServiceComponent) com.ralnoro.metadata.remote.impl.MdMemory.create(null, "ServiceComponent", null);
        impl.attr("ClassIdentifier", implementor);
        column.getImplementors().add(impl);
        return column;
    }

    @Test
    public void legacyComputedColumnMigrates() throws Exception {
        Column column = legacyColumn(ComputedColumnMigrator.LEGACY_311_IMPLEMENTOR_COMPUTEDCOLUMN);
        assertTrue(ComputedColumnMigrator.is311ComputedColumn(column));

        BaseModel model = new BaseModel();
        ComputedColumnMigrator.migrateComputedColumnFrom311(new OMRAdapter(model, Workspace.getMdFactory(), "test"), model, column);

        // Migration removes the single legacy implementor, which leaves the list empty; that empty
        // list is what makes the check below false.
        assertEquals(0, column.getImplementors().size());
        assertFalse(ComputedColumnMigrator.is311ComputedColumn(column));
    }

    @Test
    public void columnOfAnotherImplementorIsLeftAlone() throws Exception {
        Column column = legacyColumn(ITMSColumnMigrator.LEGACY_311_IMPLEMENTOR_ITMSCOLUMN);
        assertFalse(ComputedColumnMigrator.is311ComputedColumn(column));
        // The two checks tell the implementors apart: the ITMS implementor counts as a simple
        // column and not as a computed one.
        assertTrue(SimpleColumnMigrator.is311SimpleColumn(column));
    }
}
