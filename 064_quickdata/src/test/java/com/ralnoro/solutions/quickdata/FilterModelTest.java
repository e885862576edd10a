package com.ralnoro.solutions.quickdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.quickdata.util.ProfileAttributeModel;

import java.util.Map;

import org.junit.Test;

public class FilterModelTest {

    @Test
    public void searchStateRoundTripsThroughItsMapForm() {
        FilterModel model = new FilterModel(new ProfileAttributeModel[] {
                new ProfileAttributeModel("LAST_NAME", "Last name", ProfileAttributeModel.CHARACTER, "Smith"),
                new ProfileAttributeModel("SALARY", "Salary", ProfileAttributeModel.NUMERIC, "5000") });
        model.setDocumentId("employees");
        model.setFilterMode(FilterModel.ADVANCED_SEARCH);
        model.setAdvancedWhere("SALARY > 4000");
        model.setCaseSensitive(true);

        Map map = model.getModelMap();
        FilterModel restored = new FilterModel(map);

        assertEquals("employees", restored.getDocumentId());
        assertEquals(FilterModel.ADVANCED_SEARCH, restored.getFilterMode());
        assertEquals("SALARY > 4000", restored.getWhere());
        assertTrue(restored.isCaseSensitive());
        assertEquals(2, restored.getAttributesInformation().length);
        assertEquals("Smith", restored.getAttributeValue("LAST_NAME"));
        assertEquals("Salary", restored.getAttributesInformation()[1].getLabel());
        assertEquals(ProfileAttributeModel.NUMERIC, restored.getAttributesInformation()[1].getType());
    }
}
