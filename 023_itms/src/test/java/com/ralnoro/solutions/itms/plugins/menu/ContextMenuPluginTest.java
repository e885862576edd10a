/*
 * Checks which context menu items the plugin offers for a browsed data mart and for tables in the
 * in-memory metadata. menuFor wraps a browse result with the given type, id, name and public type
 * in a selection of one object. It asks the plugin for its items in the ITDataMartContext and
 * returns each item's action command.
 */
package com.ralnoro.solutions.itms.plugins.menu;

import static org.junit.Assert.assertEquals;

import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Role;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.workspace.WsActionContext;
import com.ralnoro.workspace.WsSelectionProvider;
import com.ralnoro.workspace.models.impl.SimpleBrowseObjectImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JMenuItem;

import org.junit.Test;

public class ContextMenuPluginTest {

    private static List<String> menuFor(String type, String id, String name, String publicType) {
        Map<String, String> found = new HashMap<String, String>();
        found.put("Name", name);
        found.put("SmartType", publicType);
        final Object selected = new SimpleBrowseObjectImpl(new BrowseMetadata("OMSOBJ:" + type + "/" + id, false, new Date(), found));
        List items = new ContextMenuPlugin().getContextMenuItems(new WsActionContext("ITDataMartContext", new WsSelectionProvider() {
            public Object[] getSelectedObjects() { return new Object[] { selected }; }
        }));
        List<String> texts = new ArrayList<String>();
        // Each item must be a JMenuItem whose action has ACTION_COMMAND_KEY set, or the cast or
        // the toString call fails.
        for (Object item : items) texts.add(((JMenuItem) item).getAction().getValue(javax.swing.Action.ACTION_COMMAND_KEY).toString());
        return texts;
    }

    @Test
    public void aDataMartAndTheDataMartsTablesArePurgedOrErasedFromTheirMenu() throws Exception {
        PhysicalTable staged = (PhysicalTable) MdMemory.create("CPU", "PhysicalTable", null);
        Role role = (Role) MdMemory.create("Staged", "Role", null);
        // The role ties the CPU table to the ITMS context as a staged table; the OTHER table gets
        // no role.
        role.attr("Context", "ITMSContext");
        role.attr("ObjectRole", "StagedTableRole");
        staged.getRoles().add(role);
        PhysicalTable plain = (PhysicalTable) MdMemory.create("OTHER", "PhysicalTable", null);
        try {
            // A data mart group and a table holding the staged table role each get two items; a
            // table without that role gets none.
            assertEquals(2, menuFor("Group", "A5ITMS00.AA999999", "Mart", "ITDataMart").size());
            assertEquals(2, menuFor("PhysicalTable", staged.getId(), "CPU", "Table").size());
            assertEquals(0, menuFor("PhysicalTable", plain.getId(), "OTHER", "Table").size());
        } finally {
            MdMemory.remove(staged);
            MdMemory.remove(role);
            MdMemory.remove(plain);
        }
    }
}
