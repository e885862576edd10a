// Stand-in for the platform content navigation service's node.
package com.ralnoro.svcs.content.navigation.client;

public interface NavigationNode {
}
