// Stand-in for the risk platform's interface of services that page through tables for the Flex UI.
package com.ralnoro.risk.common.data;

public interface DataPagingInterface {
}
