// Stand-in for the maker platform class com.ralnoro.etl.models.other.IHTTPServer (members the project calls only).
package com.ralnoro.etl.models.other;

public interface IHTTPServer extends com.ralnoro.etl.models.other.IServer {
}
