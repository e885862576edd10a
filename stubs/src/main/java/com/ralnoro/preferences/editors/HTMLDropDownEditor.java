// Stand-in for the platform's com.ralnoro.preferences.editors.HTMLDropDownEditor (preferences.editors): only the members this program calls.
package com.ralnoro.preferences.editors;

public class HTMLDropDownEditor {
}
