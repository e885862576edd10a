// Stand-in for the maker platform class com.ralnoro.services.session.SessionContextInterface (members the project calls only).
package com.ralnoro.services.session;

public interface SessionContextInterface {
}
