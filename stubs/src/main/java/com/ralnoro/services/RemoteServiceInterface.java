// Stand-in for the platform's marker of a remotely reachable foundation service.
package com.ralnoro.services;

import java.rmi.Remote;

public interface RemoteServiceInterface extends Remote {
}
