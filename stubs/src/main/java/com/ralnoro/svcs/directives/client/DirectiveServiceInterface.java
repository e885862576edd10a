// Stand-in for the platform's directive service.
package com.ralnoro.svcs.directives.client;

import java.util.List;

public interface DirectiveServiceInterface
{
    List<Directive> find(String name);
}
