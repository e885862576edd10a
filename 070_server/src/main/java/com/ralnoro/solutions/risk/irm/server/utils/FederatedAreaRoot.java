package com.ralnoro.solutions.risk.irm.server.utils;

import java.util.Properties;

/**
 * Mutable configuration holder for one Federated Area root: id, root path, read-only flag, and
 * libname and macro variable overrides.
 */
public class FederatedAreaRoot
{
    private boolean _isReadonly;
    private String _federatedId;
    private String _rootString;
    private Properties _staticLibnameMappings;
    private Properties _macrovarMappings;

    /**
     * Minimal root: read-only by default, with no path and no mappings, so callers must handle
     * nulls from the getters.
     */
    public FederatedAreaRoot(String id) {
        _federatedId = id;
        // Defaults to read-only so an area with unknown configuration is not written to.
        _isReadonly = true;
        _rootString = null;
        _staticLibnameMappings = null;
        _macrovarMappings = null;
    }

    /**
     * The Properties objects are stored by reference; later changes by the caller show through the
     * getters.
     */
    public FederatedAreaRoot(String id, boolean isReadonly, String rootStringIn, Properties libnames, Properties macrovars) {
        _federatedId = id;
        _isReadonly = isReadonly;
        _rootString = rootStringIn;
        _staticLibnameMappings = libnames;
        _macrovarMappings = macrovars;
    }

    /**
     * Returns the id of the Federated Area Root, i.e. the folder the
     * area is attached to.
     *
     * @return Federated Id.
     */
    public String getFederatedId() {
        return _federatedId;
    }

    public void setFederatedId(String idIn) {
        _federatedId = idIn;
    }

    /**
     * Returns the fully qualified path to the base of the root scan of the
     * Federated area, i.e. '/foo/area1' or '/foo/area2'
     *
     * @return Possibly null root path for the Federated Area.
     */
    public String getRootPath() {
        return _rootString;
    }

    public void setRootPath(String pathIn) {
        _rootString = pathIn;
    }

    /**
     * Override (Libname) mapping from files found in the Federated Area to
     * libnames.
     *
     * @return Possibly null or empty if no mappings are located.
     */
    public Properties getLibnameMappings() {
        return _staticLibnameMappings;
    }

    public void setLibnameMappings(Properties propsIn) {
        _staticLibnameMappings = propsIn;
    }

    /**
     * Override (Macro var) mapping from files found in the Federated Area to
     * macro variables.
     *
     * @return Possibly null or empty if no mappings are located.
     */
    public Properties getMacroVariableMappings() {
        return _macrovarMappings;
    }

    public void setMacroVariableMappings(Properties propsIn) {
        _macrovarMappings = propsIn;
    }

    /**
     * Returns true, only if the entire Federated Area is to be treated as read
     * only.
     *
     * @return true, only if the entire Federated Area is to be treated as read
     * only.
     */
    public boolean isReadOnly() {
        return _isReadonly;
    }

    public void setReadOnly(boolean in) {
        this._isReadonly = in;
    }
}
