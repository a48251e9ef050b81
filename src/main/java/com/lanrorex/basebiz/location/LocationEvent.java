package com.lanrorex.basebiz.location;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * Posted on LiveEventBus when a new location fix arrives: the formatted city and the area code.
 */
public class LocationEvent implements LiveEvent {
    public String city;
    public String adcode;

    public LocationEvent(String city, String adcode) {
        this.city = city;
        this.adcode = adcode;
    }
}
