/*
 * Background task shared by every LRUMap that has a timeout: every two seconds it calls cleanup,
 * with the current time, on each map still reachable. Maps are held weakly, so registering does
 * not keep them alive, and any exception just restarts the sleep loop.
 */
package com.ralnoro.solutions.odcs.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class LRUJanitor implements Runnable {
    List maps;

    /** Creates a new instance of LRUJanitor */
    LRUJanitor() {
        maps = new ArrayList();
    }

    protected void addMap(LRUMap map) {
        maps.add(new WeakReference(map));
    }

    public void run() {
        LRUMap map;
        long currentTime;

        while (true) {
            try {
                for (Thread.sleep(2000); true; Thread.sleep(2000)) {
                    currentTime = System.currentTimeMillis();
                    for (int ii = 0; ii < maps.size(); ii++) {
                        map = (LRUMap)((WeakReference)maps.get(ii)).get();
                        if (map != null)
                            map.cleanup(currentTime);
                    }
                }
            } catch (Exception exc) {
            }
        }
    }
}
