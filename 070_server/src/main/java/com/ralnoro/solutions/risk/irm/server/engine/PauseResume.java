/*
 * Declares a contract for anything that can be paused, resumed, and asked whether it is paused.
 */
package com.ralnoro.solutions.risk.irm.server.engine;

public interface PauseResume {
    void pause();
    void resume();
    boolean isPaused();
}
