package com.lanrorex.basebiz.location;

import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanrorex.habity.TestServer;
import com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Without the location permissions the location comes from the server (/tool/get_region), with
 * the province and city names shortened as the location library's are.
 */
@RunWith(RobolectricTestRunner.class)
public class BizLocationManagerTest {

    @Before
    public void setUp() {
        ChooseGoalsActivityTest.freshStart();
        TestServer.get();
    }

    @After
    public void tearDown() {
        ChooseGoalsActivityTest.end();
    }

    @Test
    public void withoutThePermissionsTheServersRegionIsKept() {
        BizLocationManager location = new BizLocationManager();
        assertEquals("", location.getCity());
        location.startLoadLocation();
        assertTrue(until(() -> !"".equals(location.getCity())));
        assertEquals("广东", location.getProvince());
        assertEquals("深圳", location.getCity());
        assertEquals("南山区", location.getDistrict());
        // it is kept for the next start
        assertEquals("深圳", new BizLocationManager().getCity());
    }
}
