/*
 * Checks CmdidConfig.Builder: a blank URL is stored as empty, an unset timeout becomes 30000, and
 * a negative timeout such as -1 is kept.
 */
package com.zenvolor.kapok.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CmdidConfigTest {

    @Test
    public void buildStoresBlankUrlAsEmptyAndDefaultsOnlyZeroTimeout() {
        CmdidConfig config = new CmdidConfig.Builder().apiUrl("  ").build();
        assertEquals("", config.getApiUrl());
        assertEquals(30000, config.getHttpTimeout());
        assertEquals(-1, new CmdidConfig.Builder().httpTimeout(-1).build().getHttpTimeout());
    }
}
