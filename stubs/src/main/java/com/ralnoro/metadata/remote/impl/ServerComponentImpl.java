// Stand-in for the maker's remote metadata API: the client's object of type ServerComponent.
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.ServerComponent;

public interface ServerComponentImpl extends ServerComponent {
}
