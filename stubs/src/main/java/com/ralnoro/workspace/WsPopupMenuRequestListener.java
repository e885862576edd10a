// Stand-in for the designer's listener of popup-menu requests (the platform's popup trigger on a component).
package com.ralnoro.workspace;

public interface WsPopupMenuRequestListener extends java.util.EventListener {
    void popupMenuRequested(java.awt.event.MouseEvent ev);
}
