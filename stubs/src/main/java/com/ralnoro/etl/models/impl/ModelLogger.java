// Stand-in for the maker platform class com.ralnoro.etl.models.impl.ModelLogger (members the project calls only).
package com.ralnoro.etl.models.impl;

public class ModelLogger {
    public ModelLogger() { }
    public static com.ralnoro.services.logging.LoggerInterface getDefaultLogger() { return null; }
}
