// Stand-in for the analytics server's IOM helper of the language-events interface: its repository id (a DCE UUID).
package com.ralnoro.iom.SASEvents;

public final class ILanguageEventsHelper {
    private ILanguageEventsHelper() {
    }

    public static String id() {
        return "DCE:5c3a3e80-2b1f-4a6e-9d47-1f0c8e6b2a91:1";
    }
}
