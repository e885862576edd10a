/*
 * Checks that TreeContent builds a tree from a map of class to child association, with the Model
 * at the root, its TransactionTableGroups below it and their tables below those. The first test
 * walks that tree over a stored model, finds a group by its database id, and asks for the group's
 * parent. The second test gives a root whose custom folders cannot be read, and expects getParent
 * to answer null for a table.
 */
package com.ralnoro.solutions.profitability.client.ui.viewers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.Session;
import org.junit.Test;

import com.ralnoro.solutions.profitability.common.core.TestInstallation;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

public class TreeContentTest {

    @Test
    public void modelTreeShowsStoredGroupsAndTablesAndFindsThemById() throws Exception {
        ClientServerConnection server = TestInstallation.connect();
        TestInstallation.addModel(server, "Telecom");
        // The session is held open while the tree is read and queried, and the finally block
        // always closes it.
        Session session = server.getHibernateSession(true);
        try {
            Model model = new ModelService(server).getModelByName("Telecom");
            // Only Model and TransactionTableGroup get an association, so the tree walked below
            // has three levels: model, groups, tables.
            Map classChildren = new HashMap();
            classChildren.put(Model.class, Model.Assoc_TransactionTableGroups);
            classChildren.put(TransactionTableGroup.class, TransactionTableGroup.Assoc_Tables);
            TreeContent content = new TreeContent(classChildren);
            // The viewer and the old input are null. The new input is a one-element list holding
            // the model, and it is set before any query, as a viewer would set it.
            content.inputChanged(null, null, Collections.singletonList(model));

            // The model inside the input list comes back as the single root element.
            assertArrayEquals(new Object[] { model }, content.getElements(Collections.singletonList(model)));
            assertTrue(content.hasChildren(model));
            Object[] groups = content.getChildren(model);
            // The installed model "Telecom" is expected to have exactly one group, named "Costs",
            // which holds one table.
            assertEquals(1, groups.length);
            TransactionTableGroup costs = (TransactionTableGroup) groups[0];
            assertEquals("Costs", costs.getName());
            assertEquals(1, content.getChildren(costs).length);
            // The id is passed as a string. assertSame requires the very instance that getChildren
            // handed out, not an equal copy.
            assertSame(costs, content.findByDatabaseId(costs.getId().toString()));
            assertSame(model, content.getParent(costs));
        } finally {
            session.close();
        }
    }

    @Test
    public void elementBelowATreeThatCannotBeReadHasNoParent() {
        // The overridden getCustomFolders always throws, so any walk down from this root fails at
        // its first step.
        Repository unreadable = new Repository("A5000001", "Foundation") {
            public Collection getCustomFolders() throws ProfitabilityManagementException {
                throw new ProfitabilityManagementException("metadata server not reachable");
            }
        };
        // Only Repository has a child association here, through its custom folders.
        TreeContent content = new TreeContent(Collections.singletonMap(Repository.class, Repository.Assoc_CustomFolders));
        content.inputChanged(null, null, Collections.singletonList(unreadable));
        PhysicalTable costs = TestInstallation.table("COSTS");

        // The read failure must come out as no parent; the test fails if the exception escapes
        // getParent.
        assertNull(content.getParent(costs));
    }
}
