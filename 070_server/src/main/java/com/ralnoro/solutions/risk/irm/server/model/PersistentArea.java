package com.ralnoro.solutions.risk.irm.server.model;

/**
 * A collection of runtime content or items that live outside the
 * "live" runtime area and will be archived as part of a "archive"
 * operation.
 */
public class PersistentArea extends DataArea {

    public static final String CONFIG = "config";
    public static final String DATA = "data";

    private DataArea _config;
    private DataArea _data;

    /**
     * Default constructor.
     */
    public PersistentArea() {
        // Both sub areas always exist and are named, so setRootPath can derive their paths without
        // null checks.
        _config = new DataArea();
        _config.setName(CONFIG);
        _data = new DataArea();
        _data.setName(DATA);
    }

    @Override
    public void setRootPath(String value) {
        // Sub area paths are built from the stored root, for example "/root" gives "/root/config"
        // and "/root/data"; areas set later by setConfig or setData are only repathed on the next
        // call.
        super.setRootPath(value);
        _config.setRootPath(getRootPath() + '/' + _config.getName());
        _data.setRootPath(getRootPath() + '/' + _data.getName());
    }

    public DataArea getConfig() {
        return _config;
    }

    public void setConfig(DataArea value) {
        _config = value;
    }

    public DataArea getData() {
        return _data;
    }

    public void setData(DataArea value) {
        _data = value;
    }

}
