/*
 * Runs forever as a background task, waking every two seconds to call cleanup with the current
 * time on each registered LRUMap that has not yet been garbage collected.
 */
package com.ralnoro.solutions.spm.formula.sss.collections;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class LRUJanitor implements Runnable {

    List maps;

    LRUJanitor() {
        maps = new ArrayList();
    }

    protected void addMap(LRUMap map) {
        // Held through a weak reference so that being registered here does not keep the map
        // reachable.
        maps.add(new WeakReference(map));
    }

    public void run() {
        while (true) {
            try {
                Thread.sleep(2000);
                long now = System.currentTimeMillis();

                for (int i = 0; i < maps.size(); i++) {
                    // A cleared reference yields null and is skipped; its entry stays in the list.
                    LRUMap m = (LRUMap) ((WeakReference)maps.get(i)).get();
                    if (m != null) {
                        m.cleanup(now);
                    }
                }
            }
            catch (Exception ex) {
                // ignore and keep running
            }
        }
    }
}
