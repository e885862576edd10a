// Stand-in for the platform's helper of a remote file selector's actions (the Swing selector's; HttpRemoteFileActionUtil the HTML one's).
package com.ralnoro.actionprovider.util.remotefile2;

import java.io.Serializable;

public class RemoteFileActionUtil implements Serializable {

	private static final long serialVersionUID = 1L;
}
