/*
 * Checks the table model that lists an information map's filters by name and expression, one row
 * per filter in the map's order. validateFilterExpressions names the first filter with a blank
 * expression, or returns null when there is none. The second test adds a filter to the map and
 * fires the model event the table listens for.
 */
package com.ralnoro.solutions.itms.visuals.informationmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.ModelEvent;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;

import org.junit.Test;

public class InfoMapFiltersTableModelTest {

    @Test
    public void filtersOfAnInformationMapAreListedAndAnEmptyConditionIsFound() {
        BaseModel model = new BaseModel();
        InfoMapTransformationModel infoMap = new InfoMapTransformationModel(model.createIDForNewObject("ServiceComponent"), model);
        infoMap.addInfoMapFilter("BusyHours", "Prime shift", "HOUR between 8 and 17");
        infoMap.addInfoMapFilter("Servers", "Server machines", "MACHINE like 'SRV%'");

        InfoMapFiltersTableModel filters = new InfoMapFiltersTableModel(infoMap);
        filters.moveDataToModel();
        assertEquals(2, filters.getRowCount());
        assertEquals("Servers", filters.getValueAt(1, InfoMapFiltersTableModel.NAME_COLUMN));
        assertEquals("MACHINE like 'SRV%'", filters.getValueAt(1, InfoMapFiltersTableModel.EXPRESSION_COLUMN));
        // null means every filter has an expression that is not blank.
        assertNull(filters.validateFilterExpressions());

        // an edit goes to the filter, and the row follows the filter
        filters.setValueAt(" ", 1, InfoMapFiltersTableModel.EXPRESSION_COLUMN);
        // setValueAt writes straight to the filter: its default value now holds the single space.
        assertEquals(" ", infoMap.getInfoMapFilters()[1].getDefaultValue());
        // A single space counts as empty, so validation returns the filter's name, Servers.
        assertEquals("Servers", filters.validateFilterExpressions());
        filters.setValueAt("Hosts", 1, InfoMapFiltersTableModel.NAME_COLUMN);
        // After the rename, validation reports the new name, Hosts, so the row reads the filter's
        // current name.
        assertEquals("Hosts", filters.validateFilterExpressions());
        filters.dispose();
    }

    @Test
    public void aFilterAddedToTheInformationMapGetsItsRowInItsPlace() {
        BaseModel model = new BaseModel();
        InfoMapTransformationModel infoMap = new InfoMapTransformationModel(model.createIDForNewObject("ServiceComponent"), model);
        infoMap.addInfoMapFilter("BusyHours", "Prime shift", "HOUR between 8 and 17");
        InfoMapFiltersTableModel filters = new InfoMapFiltersTableModel(infoMap);
        filters.moveDataToModel();

        // the filter list tells its model of the filter added at its end
        infoMap.addInfoMapFilter("Servers", "Server machines", "MACHINE like 'SRV%'");
        // The event is fired by hand with the added filter, at index 1, as its object; the new row
        // lands at index 1, after BusyHours.
        model.fireModelChanged(new ModelEvent(infoMap, InfoMapTransformationModel.INFOMAP_FILTER_ADDED, infoMap.getInfoMapFilters()[1]));
        assertEquals(2, filters.getRowCount());
        assertEquals("BusyHours", filters.getValueAt(0, InfoMapFiltersTableModel.NAME_COLUMN));
        assertEquals("Servers", filters.getValueAt(1, InfoMapFiltersTableModel.NAME_COLUMN));
        filters.dispose();
    }
}
