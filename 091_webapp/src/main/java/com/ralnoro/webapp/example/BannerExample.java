/*
 * Sets the template and title from the first two arguments and up to three breadcrumbs from the
 * rest, then prints the banner. Fewer than two arguments throws ArrayIndexOutOfBoundsException.
 */
package com.ralnoro.webapp.example;

import com.ralnoro.webapp.themes.BannerGenerator;

/**
 * Renders a page banner as a portal page does with {@link BannerGenerator}: the theme's banner template filled
 * with the page's title and breadcrumbs. Arguments: the template (placeholders such as %BANNER_TITLE%,
 * %BREADCRUMB1%, %BREADCRUMB2%, %BREADCRUMB3%), the title, then up to three breadcrumbs.
 */
public class BannerExample {

    public static void main(String[] args) {
        BannerGenerator banner = new BannerGenerator();
        banner.setTemplateString(args[0]);
        banner.setBannerTitle(args[1]);
        // Each breadcrumb is set only when its argument is present; unset ones keep
        // BannerGenerator's default.
        if (args.length > 2) {
            banner.setBreadCrumb1(args[2]);
        }
        if (args.length > 3) {
            banner.setBreadCrumb2(args[3]);
        }
        if (args.length > 4) {
            banner.setBreadCrumb3(args[4]);
        }
        // println calls toString, which renders the filled template.
        System.out.println(banner);
    }
}
