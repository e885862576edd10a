/*
 * Contract for a component that can be started, stopped and asked whether it is running.
 */
package com.ralnoro.solutions.risk.irm.mid;

public interface Startup
{
    void start();

    void stop();

    boolean isStarted();
}
