// Stand-in for the maker's platform services: the directive service.
package com.ralnoro.svcs.directives.client;

public interface DirectiveServiceInterface {
}
