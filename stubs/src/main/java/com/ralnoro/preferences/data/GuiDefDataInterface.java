// Stand-in for the platform's com.ralnoro.preferences.data.GuiDefDataInterface (preferences.data): only the members this program calls.
package com.ralnoro.preferences.data;

public interface GuiDefDataInterface {
}
