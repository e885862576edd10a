/*
 * Checks four quick-data pieces against input built in place: the filter model's round trip
 * through its map form, the command processor's show-advanced command, the SQL where generator's
 * extension of a clause with attribute values, and the viewer model's round trip through its map
 * form. Each ProfileAttributeModel takes the attribute's name, label, type and value, in the order
 * the assertions read them back. The maps are raw HashMap and Map types, matching what these
 * models take and return.
 */
package com.ralnoro.solutions.quickdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.quickdata.util.ProfileAttributeModel;
import com.ralnoro.solutions.quickdata.util.WhereGeneratorSQL;
import com.ralnoro.solutions.quickdata.viewer.Model;

import java.util.HashMap;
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

        // getModelMap flattens the model into a map and the map constructor rebuilds it;
        // everything set above, and each attribute's label, type and value, must come back.
        Map map = model.getModelMap();
        FilterModel restored = new FilterModel(map);

        assertEquals("employees", restored.getDocumentId());
        assertEquals(FilterModel.ADVANCED_SEARCH, restored.getFilterMode());
        // In ADVANCED_SEARCH mode getWhere answers the clause given to setAdvancedWhere.
        assertEquals("SALARY > 4000", restored.getWhere());
        assertTrue(restored.isCaseSensitive());
        assertEquals(2, restored.getAttributesInformation().length);
        assertEquals("Smith", restored.getAttributeValue("LAST_NAME"));
        assertEquals("Salary", restored.getAttributesInformation()[1].getLabel());
        assertEquals(ProfileAttributeModel.NUMERIC, restored.getAttributesInformation()[1].getType());
    }

    @Test
    public void showAdvancedKeepsTheSimpleSearchWhereAdvancedSearchIsNotAllowed() {
        FilterModel model = new FilterModel(new ProfileAttributeModel[] {
                new ProfileAttributeModel("LAST_NAME", "Last name", ProfileAttributeModel.CHARACTER, "Smith") });
        model.setAdvancedSearchAllowed(false);
        HashMap request = new HashMap();
        // The command travels in the request map under the processor's command parameter key, as a
        // submitted form would carry it.
        request.put(FilterCommandProcessor.COMMAND_PARAMETER, FilterCommandProcessor.SHOW_ADVANCED_COMMAND);

        // With advanced search not allowed, the show-advanced command must leave the mode at
        // SIMPLE_SEARCH.
        new FilterCommandProcessor().execute(request, model);

        assertEquals(FilterModel.SIMPLE_SEARCH, model.getFilterMode());
    }

    @Test
    public void anExtendedClauseKeepsItsMeaningAndIsKeptWithoutAttributes() {
        HashMap attributes = new HashMap();
        attributes.put("SALARY", new ProfileAttributeModel("SALARY", "Salary", ProfileAttributeModel.NUMERIC, "5000"));
        WhereGeneratorSQL generator = new WhereGeneratorSQL();

        // The existing clause is wrapped in parentheses before AND, so its OR stays inside them;
        // the numeric attribute's value 5000 is written unquoted.
        assertEquals("( DEPT=1 OR DEPT=2 ) AND ( SALARY=5000 )",
                generator.extendWhere("DEPT=1 OR DEPT=2", attributes, true, true, true));
        // The cast picks the HashMap overload for the null argument; with no attributes the clause
        // is still parenthesized and returned alone.
        assertEquals("( DEPT=1 OR DEPT=2 )", generator.extendWhere("DEPT=1 OR DEPT=2", (HashMap) null, true, true, true));
    }

    @Test
    public void aViewerModelWithoutIdentifierAttributeIsSaved() {
        Model model = new Model(new ProfileAttributeModel("EMPLOYEE_ID", "Id", ProfileAttributeModel.NUMERIC, "2"),
                new CategoryModel[0], new AttributeModel[0], "EMP");

        // The same prefix V_ is given when the map is made and when the model is read back from
        // it, and the data source name EMP must survive the trip.
        assertEquals("EMP", new Model(model.getModelMap(null, "V_"), "V_").getDataSourceName());
    }
}
