// Stand-in for the analytics server input-stream exit that receives the bytes a listener reads.
package com.ralnoro.sasserver.inputstream;

public interface ReadExitInterface {
    void processReadBuffer(byte[] buffer, int len);
}
