/*
 * Checks that a model holding two new hierarchies of the same name, both without a dimension
 * table, reports the name as existing when asked from the second one.
 */
package com.ralnoro.solutions.profitability.common.core.data.model;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ReportHierarchyTest {

    @Test
    public void aNewHierarchyNamedAsAnotherNewOneIsADuplicate() {
        Model model = new Model();
        ReportHierarchy first = new ReportHierarchy(model, null);
        first.setName("Products");
        model.addReportHierarchy(first);
        ReportHierarchy second = new ReportHierarchy(model, null);
        second.setName("Products");
        model.addReportHierarchy(second);

        assertTrue(second.doesNameExist("Products"));
    }
}
