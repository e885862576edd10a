// Stand-in for the maker platform class com.ralnoro.metadata.promotion.Log (members the project calls only).
package com.ralnoro.metadata.promotion;

public class Log {
    public Log() { }
    public static void initAlreadyConfiguredLogger(String context, String fileName) { }
}
