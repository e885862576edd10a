/*
 * Checks how a MultipleListSelector moves column names between its source list and its two target
 * lists. The helper fills the source model, and select sets the selection straight on each side's
 * JList, where the transfer methods read it. The assertions show that items land sorted by name,
 * whatever their order before. They also show that lock rules, registered before a transfer,
 * decide which names stay put.
 */
package com.ralnoro.solutions.itms.visuals.multipleselector;

import static org.junit.Assert.assertEquals;

import com.ralnoro.swing.visuals.dualselector.DualSelectorInterface;

import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import org.junit.Test;

public class MultipleListSelectorTest {

    /**
     * Names go into the source model in the order given, so any name order seen after a transfer
     * comes from the selector and not from this insert order.
     */
    private static MultipleListSelector selector(String... columns) {
        // The true passed here is kept as it stands; both tests build through this helper, so both
        // run with the same setting.
        MultipleListSelector selector = new MultipleListSelector(true);
        DefaultListModel source = new DefaultListModel();
        for (String c : columns) source.addElement(c);
        selector.setModel(source);
        return selector;
    }

    /**
     * Works only while the adapter's component is a JList, since the cast would otherwise throw;
     * the indices set here are what the transfer methods take as the selection.
     */
    private static void select(DualSelectorInterface side, int... rows) {
        ((JList) side.getComponent()).setSelectedIndices(rows);
    }

    @Test
    public void selectedColumnsMoveToATargetAndBackInNameOrder() {
        MultipleListSelector selector = selector("MACHINE", "BUSY", "DATETIME");
        // Rows 0 and 2 are MACHINE and DATETIME, which leaves BUSY behind; the target then lists
        // them as DATETIME, MACHINE, sorted rather than in selection order.
        select(selector.sourceAdapter, 0, 2);
        selector.transferSourceItems(selector.targetAdapter_1);

        assertEquals(Arrays.asList("BUSY"), selector.sourceAdapter.getAllItems());
        assertEquals(Arrays.asList("DATETIME", "MACHINE"), selector.targetAdapter_1.getAllItems());

        // After sorting, row 1 of the target is MACHINE, so moving it back gives the source BUSY,
        // MACHINE and leaves DATETIME alone in the target.
        select(selector.targetAdapter_1, 1);
        selector.transferTargetItems(selector.targetAdapter_1);
        assertEquals(Arrays.asList("BUSY", "MACHINE"), selector.sourceAdapter.getAllItems());
        assertEquals(Arrays.asList("DATETIME"), selector.targetAdapter_1.getAllItems());
    }

    @Test
    public void lockedColumnsStayWhereTheyAre() {
        MultipleListSelector selector = selector("MACHINE", "BUSY", "DATETIME");
        // The lock is tied to target 1 only; the move to target 2 below shows that BUSY can still
        // go elsewhere.
        selector.addToNonTransferableSource_ForTarget_1("BUSY");

        // one locked column among the selection keeps the whole selection back
        select(selector.sourceAdapter, 0, 1);
        selector.transferSourceItems(selector.targetAdapter_1);
        assertEquals(0, selector.targetAdapter_1.getCount());
        // the second target takes it
        select(selector.sourceAdapter, 1);
        selector.transferSourceItems(selector.targetAdapter_2);
        assertEquals(Arrays.asList("BUSY"), selector.targetAdapter_2.getAllItems());

        // moving all leaves out only the locked column; an aging column cannot go back
        select(selector.targetAdapter_2, 0);
        selector.transferTargetItems(selector.targetAdapter_2);
        selector.transferAllSourceItems(selector.targetAdapter_1);
        assertEquals(Arrays.asList("BUSY"), selector.sourceAdapter.getAllItems());
        // DATETIME is marked for target 1 with true, and the move-all back then returns only
        // MACHINE, so the source ends as BUSY, MACHINE.
        selector.addToNonTransferable_1("DATETIME", true);
        selector.transferAllTargetItems(selector.targetAdapter_1);
        assertEquals(Arrays.asList("BUSY", "MACHINE"), selector.sourceAdapter.getAllItems());
        assertEquals(Arrays.asList("DATETIME"), selector.targetAdapter_1.getAllItems());
    }
}
