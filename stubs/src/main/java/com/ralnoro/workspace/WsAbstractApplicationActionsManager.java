// Stand-in for the designer's registry of actions: the kinds of action that follow a view's selection.
package com.ralnoro.workspace;

public class WsAbstractApplicationActionsManager {
    /** An action whose enablement follows the selection of a provider. */
    public interface SelectionAction {
        void setSelectionProvider(WsSelectionProvider provider);
        WsSelectionProvider getSelectionProvider();
    }
    /** An action offered in a context menu. */
    public interface ContextualAction {
    }
}
