// Stand-in for the platform's com.ralnoro.preferences.data.OMRGuiDefData (preferences.data): only the members this program calls.
package com.ralnoro.preferences.data;

public class OMRGuiDefData {
}
