// Stand-in for the risk platform's code bundle: run code, post-run code, result query and fileref.
package com.ralnoro.risk.common.mva;

public interface SasCodeBundle {
    String getId();

    String getRunCode();

    String getPostRunCode();

    String getResultQuery();

    String getResultFileref();
}
