package com.lanrorex.habity.biz.home.goal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The bare AMap live-weather answer (no ApiResponse envelope): status "1" means success, and
 * lives holds the current weather of the asked city.
 */
public class WeatherBean implements Serializable {
    public String status;
    public List<LivesBean> lives;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<LivesBean> getLives() {
        return lives;
    }

    public void setLives(List<LivesBean> lives) {
        this.lives = lives;
    }

    public static class LivesBean implements Serializable {
        public String weather;
        public String temperature;

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }
    }
}
