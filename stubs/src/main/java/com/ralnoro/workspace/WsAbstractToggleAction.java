// Stand-in for the designer's toggle action: an action with a selected state, flipped each time it is performed from its button.
package com.ralnoro.workspace;

public abstract class WsAbstractToggleAction extends WsAbstractAction {
    private static final long serialVersionUID = 1L;
    public WsAbstractToggleAction(WAdminResource bundle, String actionKey, int flags) {
        super(bundle, actionKey, flags);
        putValue(SELECTED_KEY, Boolean.FALSE);
    }
    public boolean isSelected() { return Boolean.TRUE.equals(getValue(SELECTED_KEY)); }
    public void setSelected(boolean selected) { putValue(SELECTED_KEY, Boolean.valueOf(selected)); }
}
