// Stand-in for the risk platform's base of configuration resolvers; subclasses read the configuration themselves.
package com.ralnoro.risk.common.config;

public abstract class DefaultConfigurationResolver implements ConfigurationResolver {
}
