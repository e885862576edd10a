// Stand-in for the maker's web framework: the menus of a page, kept as request attributes.
package com.ralnoro.framework.webapp.helpers;

import javax.servlet.http.HttpServletRequest;

public final class MenuHelper {
    private MenuHelper() { }

    public static void setMenus(String menuBar, String menu, HttpServletRequest request) {
        request.setAttribute("menuBar", menuBar);
        request.setAttribute("menu", menu);
    }

    public static void setSelectedMenus(String selected, String selectedSub, HttpServletRequest request) {
        request.setAttribute("selectedMenu", selected);
        request.setAttribute("selectedSubMenu", selectedSub);
    }
}
