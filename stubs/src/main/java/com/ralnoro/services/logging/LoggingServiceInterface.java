// Stand-in for the maker platform class com.ralnoro.services.logging.LoggingServiceInterface (members the project calls only).
package com.ralnoro.services.logging;

public interface LoggingServiceInterface {
}
