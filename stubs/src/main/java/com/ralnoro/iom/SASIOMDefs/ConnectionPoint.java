// Stand-in for the analytics server's IOM connection point: where an event listener is advised.
package com.ralnoro.iom.SASIOMDefs;

import org.omg.CORBA.IntHolder;

public interface ConnectionPoint {
    void Advise(Object listener, IntHolder cookie);

    void Unadvise(int cookie);
}
