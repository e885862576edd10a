// Stand-in for the metadata server's logical server.
package com.ralnoro.services.information.metadata;

public interface LogicalServerInterface extends ServerInterface {
}
