// Stand-in for the analytics server's IOM helper of the language-events interface: its repository id.
package com.ralnoro.iom.SASEvents;

public final class ILanguageEventsHelper {
    private ILanguageEventsHelper() {
    }

    public static String id() {
        return "IDL:com.ralnoro/iom/SASEvents/ILanguageEvents:1.0";
    }
}
