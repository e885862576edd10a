// Stand-in for the analytics server's code-submit service: program text in, log text out.
package com.ralnoro.sasserver.submit;

public interface SubmitV2Interface {
    void setProgramText(String text);

    String getLogText();

    String getLastLogText();
}
