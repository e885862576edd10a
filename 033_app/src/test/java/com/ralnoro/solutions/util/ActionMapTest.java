/*
 * Builds an ActionMap from an in-memory bundle whose keys are an action name plus a property. The
 * Items value is split into actions, a "-" separator and nested lists, where a nested list's name
 * has its own Items entry. In a Name, an ampersand marks the mnemonic letter and is dropped from
 * the shown name. Underscore properties are copied onto the action, and an action with no Name
 * entry is named after itself. A list missing from the bundle gives null, and a Command entry
 * names a class that is instantiated for each run.
 */
package com.ralnoro.solutions.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

import com.ralnoro.solutions.app.util.AbstractCommand;

import java.util.ArrayList;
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
                {"New.Command", NoCopyCommand.class.getName()},
            };
        }
    });

    @Test
    public void listsHoldActionsSeparatorsAndNestedLists() {
        // "Open - Sub" yields the Open action, a separator, and a nested list built because
        // Sub.Items exists.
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

    /** A command that, as a dialog's command, gives no copy of itself. */
    public static class NoCopyCommand extends AbstractCommand {
        /**
         * Static, so it records runs across instances. The assertions expect only this class's
         * test to run New.
         */
        static final List RUN = new ArrayList();

        /**
         * Returning null is the case under test: the map must then build a new command for each
         * run.
         */
        public Object clone() {
            return null;
        }

        public void execute(Object arg) {
            RUN.add(this);
        }
    }

    @Test
    public void aCommandThatGivesNoCopyIsMadeAnewForEachRun() {
        Action action = map.getAction("New");
        action.actionPerformed(null);
        action.actionPerformed(null);
        assertEquals(2, NoCopyCommand.RUN.size());
        assertNotSame(NoCopyCommand.RUN.get(0), NoCopyCommand.RUN.get(1));
        // Each fresh command is handed the map's action before it executes.
        assertSame(action, ((AbstractCommand) NoCopyCommand.RUN.get(1)).getAction());
    }
}
