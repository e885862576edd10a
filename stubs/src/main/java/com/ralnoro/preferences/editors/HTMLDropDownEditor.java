// Stand-in for the maker's preferences framework: a preference edited as an HTML drop-down list of the valid values of its data class.
package com.ralnoro.preferences.editors;

import java.util.Locale;

import com.ralnoro.preferences.data.GuiDefDataInterface;

public abstract class HTMLDropDownEditor {

    /** The class name of the editor's data (a GuiDefDataInterface with a public no-argument constructor). */
    public abstract String getDataClassName();

    /** A select element named after the preference: one option a valid value, its text translated, the current value selected. */
    public String getHTML(String name, String value, Locale locale) throws Exception {
        GuiDefDataInterface data = (GuiDefDataInterface) Class.forName(getDataClassName()).getDeclaredConstructor()
                .newInstance();
        StringBuilder html = new StringBuilder("<select name=\"").append(escape(name)).append("\">");
        for (Object valid : data.getValidValues()) {
            html.append("<option value=\"").append(escape((String) valid)).append('"')
                    .append(valid.equals(value) ? " selected" : "").append('>')
                    .append(escape(data.translateInternalVal(locale, (String) valid))).append("</option>");
        }
        return html.append("</select>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
