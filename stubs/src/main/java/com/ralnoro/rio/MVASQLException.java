// Stand-in for the platform's SQL failure of a workspace server's data service.
package com.ralnoro.rio;

import java.sql.SQLException;

public class MVASQLException extends SQLException
{
    private static final long serialVersionUID = 1L;

    public MVASQLException(String reason, String sqlState, int vendorCode)
    {
        super(reason, sqlState, vendorCode);
    }
}
