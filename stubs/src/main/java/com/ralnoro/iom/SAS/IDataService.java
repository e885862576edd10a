// Stand-in for the platform's data service of a workspace server.
package com.ralnoro.iom.SAS;

public interface IDataService
{
}
