// Stand-in for the analytics server's IOM holder of a connection point (an out parameter).
package com.ralnoro.iom.SASIOMDefs;

public final class ConnectionPointHolder {
    public ConnectionPoint value;
}
