// Stand-in for the analytics server's IOM connection-point container.
package com.ralnoro.iom.SASIOMDefs;

public interface ConnectionPointContainer {
    void FindConnectionPoint(CP_ID id, ConnectionPointHolder holder);
}
