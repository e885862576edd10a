// Stand-in for the risk platform's listener to job progress.
package com.ralnoro.risk.common.exec;

public interface ProgressListener<T> {
    void progressUpdate(int currentPosition, int finalPosition, T source);
}
