package com.ralnoro.webapp.themes;

import com.ralnoro.util.SimpleTemplate2;
import com.ralnoro.webapp.i18n.RB;
import com.ralnoro.webapp.servlet.util.ServletUtil;

import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Organizes banner information for use by theme infrastructure.
 */
public final class BannerGenerator {

    private String breadCrumb1;
    private String breadCrumb2;
    private String breadCrumb3;
    private String preferencesMenu;
    private String searchMenu;
    private String logoffMenu;
    private String helpMenu;
    private String bannerTitle;
    private String bannerBackground;
    private String logo;
    private String templateString;
    /** Secondary template -- menu in banner */
    private String secondaryTemplateString;
    private String userRole;
    private String adminMessage;

    /** Resource Bundle key prefix */
    public static final String RB_KEY = "BannerGenerator.";

    /** Default constructor. */
    public BannerGenerator () {
        super();
    }

    /**
     * Constructor that takes a Theme and sets up the object.
     *
     * @see #setUpFromTheme
     */
    public BannerGenerator (Theme theme) throws IOException {
        setUpFromTheme(theme);
    }

    /**
     * @return The banner title.
     */
    public String getBannerTitle () {
        return bannerTitle;
    }

    /**
     * @return The first bread crumb to display.
     */
    public String getBreadCrumb1 () {
        return breadCrumb1;
    }

    /**
     * @return The second bread crumb to display.
     */
    public String getBreadCrumb2 () {
        return breadCrumb2;
    }

    /**
     * @return The third bread crumb to display.
     */
    public String getBreadCrumb3 () {
        return breadCrumb3;
    }

    /**
     * @return The help menu HTML.
     */
    public String getHelpMenu () {
        return helpMenu;
    }

    /**
     * @return The logo that will be displayed in the banner.
     */
    public String getLogo () {
        return logo;
    }

    /**
     * @return The logoff menu HTML.
     */
    public String getLogoffMenu () {
        return logoffMenu;
    }

    /**
     * @return The preferences menu HTML.
     */
    public String getPreferencesMenu () {
        return preferencesMenu;
    }

    /**
     * @return The "search" menu HTML.
     */
    public String getSearchMenu () {
        return searchMenu;
    }

    /**
     * @return The template string that will be used to form the banner header.
     */
    public String getTemplateString () {
        return templateString;
    }

    /**
     * @return The secondary template string that will be used to form the banner
     * header.
     */
    public String getSecondaryTemplateString () {
        return secondaryTemplateString;
    }

    /**
     * Sets the banner title.
     *
     * @param value Banner title.
     */
    public void setBannerTitle (String value) {
        bannerTitle = value;
    }

    /**
     * Sets the first bread crumb value.
     *
     * @param value Bread crumb.
     */
    public void setBreadCrumb1 (String value) {
        breadCrumb1 = value;
    }

    /**
     * Sets the second bread crumb value.
     *
     * @param value Bread crumb.
     */
    public void setBreadCrumb2 (String value) {
        breadCrumb2 = value;
    }

    /**
     * Sets the third bread crumb value.
     *
     * @param value Bread crumb.
     */
    public void setBreadCrumb3 (String value) {
        breadCrumb3 = value;
    }

    /**
     * Sets help menu HTML.
     *
     * @param value Help Menu HTML.
     */
    public void setHelpMenu (String value) {
        helpMenu = value;
    }

    /**
     * Sets logo HTML.
     *
     * @param value Logo HTML.
     */
    public void setLogo (String value) {
        logo = value;
    }

    /**
     * Sets logoff menu HTML.
     *
     * @param value Logoff Menu HTML.
     */
    public void setLogoffMenu (String value) {
        logoffMenu = value;
    }

    /**
     * Sets preferences menu HTML.
     *
     * @param value Preferences Menu HTML.
     */
    public void setPreferencesMenu (String value) {
        preferencesMenu = value;
    }

    /**
     * Sets "search" menu HTML.
     *
     * @param value Search Menu HTML.
     */
    public void setSearchMenu (String value) {
        searchMenu = value;
    }

    /**
     * Sets template string that will be used in <code>toString()</code>.
     *
     * @param template the template object.
     * @throws IOException if there is a problem reading the file.
     * @throws NullPointerException if template is <code>null</code>.
     */
    public void setTemplateString (Template template) throws IOException {
        // The template's file must be a full URL; a malformed value throws MalformedURLException,
        // which is an IOException.
        checkForNull(template, "template");
        String tString = null;

        URL url = new URL(template.getFile());
        // Read through the theme proxy settings and cached by URL, so every generator sharing a
        // theme reuses one read. A failed read gives a null template.
        tString = ServletUtil.getThemeFileAsString(url);
        setTemplateString(tString);
    }

    /**
     * Sets template string that will be used in <code>toString()</code>.
     *
     * @param value The template string.
     */
    public void setTemplateString (String value) {
        templateString = value;
    }

    /**
     * Sets secondary template string that will be used in <code>toString()</code>.
     *
     * @param template the template object.
     * @throws IOException If there is a problem reading the file
     * @throws NullPointerException if template is <code>null</code>.
     */
    public void setSecondaryTemplateString (Template template) throws IOException {

        checkForNull(template, "template");
        String tString = null;

        // Same as the primary template: the file must be a full URL and is read through the theme
        // proxy.
        URL url = new URL(template.getFile());
        tString = ServletUtil.getThemeFileAsString(url);
        setSecondaryTemplateString(tString);
    }

    /**
     * Sets secondary template string that will be used in <code>toString()</code>.
     *
     * @param value The template string.
     */
    public void setSecondaryTemplateString (String value) {
        secondaryTemplateString = value;
    }

    /**
     * @return The banner background that will be displayed in the banner.
     */
    public String getBannerBackground () {
        return bannerBackground;
    }

    /**
     * Sets the banner background.
     *
     * @param value Banner background URL.
     */
    public void setBannerBackground (String value) {
        bannerBackground = value;
    }

    /**
     * Retrieves the banner templates, the logo and the banner background from
     * the theme and sets them on the object.<br>
     * The template files are read from their URLs and kept in memory.
     *
     * @param theme The theme.
     * @throws IOException If an I/O exception occurs reading a template.
     * @throws NullPointerException if theme is <code>null</code>.
     */
    public void setUpFromTheme (Theme theme) throws IOException {
        checkForNull(theme, "theme");

        // Each part is set only if the theme defines it, so a reused generator keeps earlier
        // values for the parts that are missing.
        if (theme.isValidName("TEMPLATE", "banner")) {
            setTemplateString(theme.getTemplate("banner"));
        }
        if (theme.isValidName("TEMPLATE", "secondarymenu")) {
            setSecondaryTemplateString(theme.getTemplate("secondarymenu"));
        }
        if (theme.isValidName("IMAGE", "logo")) {
            setLogo(theme.getImage("logo"));
        }
        if (theme.isValidName("IMAGE", "banner_background")) {
            setBannerBackground(theme.getImage("banner_background"));
        }
    }

    /**
     * Sets the logo from the theme.
     *
     * @param image The image.
     * @throws NullPointerException if image is <code>null</code>.
     */
    public void setLogo (Image image) {
        checkForNull(image, "image");
        StringBuffer buf = new StringBuffer(200);
        // The image file, width and height are inserted unescaped, so a quote in the file value
        // would end the src attribute.
        buf.append("<img src=\"").append(image.getFile());
        buf.append("\" width=\"").append(image.getWidth());
        buf.append("\" height=\"").append(image.getHeight());
        buf.append("\" border=\"0\"/>");
        setLogo(buf.toString());
    }

    /**
     * Sets the banner background from the theme.
     *
     * @param image Theme image
     * @throws NullPointerException if image is <code>null</code>.
     */
    public void setBannerBackground (Image image) {
        checkForNull(image, "image");
        setBannerBackground(image.getFile());
    }

    /**
     * Returns the banner as a template string.
     *
     * @return The rendered banner as a template string.
     */
    public String toString () {
        // Without a primary template there is no banner, even if a secondary template is set.
        if (getTemplateString() == null) {
            return null;
        }

        // Only non-null values are put in the map, so placeholders with no value are left to
        // SimpleTemplate2 to handle.
        Map dictionary = new HashMap();
        if (getBreadCrumb1() != null) {
            dictionary.put("BREADCRUMB1", getBreadCrumb1());
        }
        if (getBreadCrumb2() != null) {
            dictionary.put("BREADCRUMB2", getBreadCrumb2());
        }
        if (getBreadCrumb3() != null) {
            dictionary.put("BREADCRUMB3", getBreadCrumb3());
        }
        if (getBannerBackground() != null) {
            dictionary.put("BANNER_BACKGROUND", getBannerBackground());
        }
        if (getBannerTitle() != null) {
            dictionary.put("BANNER_TITLE", getBannerTitle());
        }
        if (getLogo() != null) {
            dictionary.put("LOGO", getLogo());
        }
        if (getHelpMenu() != null) {
            dictionary.put("HELP_MENU", getHelpMenu());
        }
        if (getLogoffMenu() != null) {
            dictionary.put("LOGOFF_MENU", getLogoffMenu());
        }
        if (getPreferencesMenu() != null) {
            dictionary.put("PREFERENCES_MENU", getPreferencesMenu());
        }
        if (getSearchMenu() != null) {
            dictionary.put("SEARCH_MENU", getSearchMenu());
        }
        if (getUserRole() != null) {
            dictionary.put("BANNER_USER_ROLE", getUserRole());
        }
        String tString = null;
        if (getSecondaryTemplateString() != null) {
            // The secondary menu template is appended after the primary one and both are filled
            // from the same map.
            tString = new StringBuffer().append(this.getTemplateString()).append(this.getSecondaryTemplateString()).toString();
        } else {
            tString = this.getTemplateString();
        }
        SimpleTemplate2 t = new SimpleTemplate2(tString, dictionary);
        return t.format();
    }

    /**
     * Ensures that a parameter was provided.
     *
     * @param param The parameter to check for null.
     * @param name The parameter name to use in the error message.
     * @throws NullPointerException If <code>param</code> was <code>null</code>.
     */
    private static void checkForNull (Object param, String name) {
        if (param == null) {
            throw new NullPointerException(MessageFormat.format(RB.getStringResource("general.nullparameter.fmt"), name));
        }
    }

    /** Return the user role */
    public final String getUserRole () {
        return userRole;
    }

    /** Set the user role */
    public void setUserRole (String role, Locale locale) {
        // Both arguments are required; the role is wrapped in the locale's marker text before it
        // is stored.
        checkForNull(locale, "locale");
        checkForNull(role, "role");
        // put the role into the marker
        userRole = MessageFormat.format(RB.getStringResource("BannerGenerator.role.marker.txt", locale), role);
    }

}
