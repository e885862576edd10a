// Stand-in for the content client's adapter of a content folder tree to a tree model: the type a session keeps it under.
package com.ralnoro.svcs.content.client.adapters;

public class TreeModelAdapter {
}
