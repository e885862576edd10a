// Stand-in for the platform's com.ralnoro.metadata.logical.BaseObjectFactory (metadata.logical): only the members this program calls.
package com.ralnoro.metadata.logical;

public class BaseObjectFactory {
}
