// Stand-in for the designer's icons by public type: icons named "<type>.Icon.image" in its bundle.
package com.ralnoro.workspace;

public class WsAbstractIconFactory {
    private static final WsAbstractIconFactory s_instance = new WsAbstractIconFactory();
    private final WAdminResource m_bundle = new WAdminResource(WsAbstractIconFactory.class);
    public static WsAbstractIconFactory getInstance() { return s_instance; }
    public javax.swing.Icon getIconForPublicType(String publicType) { return m_bundle.getIcon(publicType + ".Icon.image"); }
    /** The icon of that size: "<type>.Icon<size>.image", else the type's icon. */
    public javax.swing.Icon getIconForPublicType(String publicType, int size) {
        javax.swing.Icon icon = m_bundle.getIcon(publicType + ".Icon" + size + ".image");
        return icon != null ? icon : getIconForPublicType(publicType);
    }
    public javax.swing.Icon getIconForAction(String action) { return m_bundle.getIcon(action + ".Icon.image"); }
}
