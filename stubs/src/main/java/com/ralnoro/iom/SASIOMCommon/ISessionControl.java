// Stand-in for the analytics server's IOM session control.
package com.ralnoro.iom.SASIOMCommon;

public interface ISessionControl {
    void Kill(short how);
}
