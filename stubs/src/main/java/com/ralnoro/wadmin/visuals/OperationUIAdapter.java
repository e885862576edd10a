// Stand-in for the designer's adapter of a message displayer to the questions of a logical operation.
package com.ralnoro.wadmin.visuals;

public class OperationUIAdapter implements com.ralnoro.metadata.logical.OperationUserInteractionInterface {
    private final com.ralnoro.workspace.WsMessageDisplayer m_displayer;
    public OperationUIAdapter(com.ralnoro.workspace.WsMessageDisplayer displayer) { m_displayer = displayer; }
    public com.ralnoro.workspace.WsMessageDisplayer getMessageDisplayer() { return m_displayer; }
}
