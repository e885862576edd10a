// Stand-in for the platform's RMI proxy base; the stand-in server has no RMI transport, so instances cannot be made.
package com.ralnoro.rmi;

public class RMIBaseClient extends RemoteBaseClient {
}
