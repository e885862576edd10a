package com.ralnoro.solutions.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

import java.util.List;
import java.util.ListResourceBundle;

import org.junit.Test;

public class ActionMapTest {
    private final ActionMap map = new ActionMap(null, new ListResourceBundle() {
        protected Object[][] getContents() {
            return new Object[][] {
                {"Open.Name", "&Open..."},
                {"Open._methodName", "performOpen"},
                {"Menu.Items", "Open - Sub"},
                {"Sub.Name", "&More"},
                {"Sub.Items", "Close"},
            };
        }
    });

    @Test
    public void listsHoldActionsSeparatorsAndNestedLists() {
        List items = map.getActionList("Menu").getActions();
        assertSame(map.getAction("Open"), items.get(0));
        assertEquals(ActionList.SEPARATOR, items.get(1));
        ActionList sub = (ActionList) items.get(2);
        assertEquals("More", sub.getValue(Action.NAME));
        assertSame(map.getAction("Close"), sub.getActions().get(0));
    }

    @Test
    public void anUndefinedListIsNullSoCallersFallBack() {
        assertNull(map.getActionList("PopupMenu.SERVICE"));
    }

    @Test
    public void labelsGiveTheMnemonicAndValuesComeFromTheBundle() {
        Action open = map.getAction("Open");
        assertEquals("Open...", open.getValue(Action.NAME));
        assertEquals(Integer.valueOf('O'), open.getValue(Action.MNEMONIC_KEY));
        assertEquals("performOpen", open.getValue("_methodName"));
        assertEquals("Close", map.getAction("Close").getValue(Action.NAME));
    }
}
