// Stand-in for the platform's com.ralnoro.iquery.metadata.physical.inmemory.InMemorySASLibrary (iquery.metadata.physical.inmemory): only the members this program calls.
package com.ralnoro.iquery.metadata.physical.inmemory;

public class InMemorySASLibrary {
}
