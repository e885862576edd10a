// Stand-in for the maker platform class com.ralnoro.etl.models.job.IDesignTimeModel (members the project calls only).
package com.ralnoro.etl.models.job;

public interface IDesignTimeModel {
    public default com.ralnoro.workspace.WsAppServer getSASAppServer() { return null; }
}
