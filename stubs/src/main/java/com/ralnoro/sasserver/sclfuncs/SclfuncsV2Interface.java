// Stand-in for the analytics server's SCL function service (macro variable lookup).
package com.ralnoro.sasserver.sclfuncs;

public interface SclfuncsV2Interface {
    String symget(String name);

    double symgetn(String name);
}
