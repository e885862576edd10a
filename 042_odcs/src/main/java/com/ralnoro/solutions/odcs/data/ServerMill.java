/*
 * Converts between ServerConnection rows and ServerDTO objects through one shared instance. toDTO
 * copies the stored columns, then asks ServerFactory for the runtime data that the rows lack, so a
 * conversion may hit the server caches or, on a slave, query the master. toEntity copies fields
 * back but drops the environment properties and the aliased flag.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.ServerDTO;
import com.ralnoro.solutions.odcs.client.model.ServerID;

public final class ServerMill extends AbstractMill
{
	private static final ServerMill singleton = new ServerMill();

	public static ServerMill getInstance()
	{
		return singleton;
	}

	private ServerMill()
	{
		super(ServerDTO.class, ServerConnection.class);
	}

	public Object toDTO(Object entity)
    {
        if (entity == null) return null;

        ServerConnection conn = (ServerConnection) entity;

        ServerDTO dto = new ServerDTO();
	    dto.setHost(conn.getHost());
        dto.setPort(conn.getPort());
        dto.setCode(conn.getCode());
        dto.setID(new ServerID(conn.getServerId()));
        dto.setServerType(conn.getServerType());
        // When ServerFactory does not know this id, it logs a warning and supplies empty
        // Properties, so the DTO never carries null here.
        dto.setEnvironmentProperties(
            ServerFactory.getInstance().getServerProperties(dto.getID()));
        // Unknown servers get the default power of 1.0 rather than an error.
        dto.setServerPower(ServerFactory.getInstance().getServerPower(dto.getID()));
        dto.setAliasedServer(ServerFactory.getInstance().isAliasedServer(dto.getID()));

        return dto;
    }

    public Entity toEntity(Object dto)
    {
        ServerConnection conn = new ServerConnection();
        ServerDTO serverDTO = (ServerDTO)dto;
        conn.setHost(serverDTO.getHost());
        conn.setPort(serverDTO.getPort());
        conn.setCode(serverDTO.getCode());
        conn.id = BaseEntityID.toInt(serverDTO.getID());
        conn.setServerType(serverDTO.getServerType());
        conn.setServerPower(serverDTO.getServerPower());

        return conn;
    }
}
