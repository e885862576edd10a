// Stand-in for the maker's preferences framework: the base of the data classes of preferences kept in the metadata server.
package com.ralnoro.preferences.data;

public abstract class OMRGuiDefData implements GuiDefDataInterface {
}
