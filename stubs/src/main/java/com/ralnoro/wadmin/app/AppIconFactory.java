// Stand-in for the designer's application icons.
package com.ralnoro.wadmin.app;

public class AppIconFactory extends com.ralnoro.workspace.WsAbstractIconFactory {
    private static final AppIconFactory s_instance = new AppIconFactory();
    public static AppIconFactory getInstance() { return s_instance; }
}
