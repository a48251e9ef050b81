/*
 * Shows the current temperature and an animated weather icon from a WeatherBean. setSate reads
 * only the first live entry. It acts only when the bean's status is "1" and that entry has a
 * non-empty weather description; otherwise the view is left as it was. The description is matched
 * against keywords to pick an APNG resource, which is streamed into the icon view.
 */
package com.lanrorex.habity.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.goal.bean.WeatherBean;
import com.lanrorex.habity.databinding.WeatherViewBinding;

import java.util.List;

public class WeatherView extends FrameLayout {
    public WeatherViewBinding binding;
    public WeatherView(@NonNull Context context) {
        this(context, null);
    }

    public WeatherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WeatherView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        binding = WeatherViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setSate(WeatherBean bean){
        if (bean.getStatus().equals("1")){
            List<WeatherBean.LivesBean> lives = bean.getLives();
            // An empty lives list leaves both text and icon unchanged.
            if (lives.size() > 0){
                WeatherBean.LivesBean livesBean = lives.get(0);
                String weather = livesBean.getWeather();
                if (!TextUtils.isEmpty(weather)){
                    // The temperature text is set before the icon is chosen, so it changes even
                    // when the view is then hidden.
                    binding.weatherInfoTv.setText(livesBean.getTemperature() + "°");

                    // Pick an animated icon by keywords in the weather description
                    int id = -1;
                    // The checks run in this order and the first hit wins, so a description that
                    // matches several keywords gets the icon of the earliest check.
                    if (weather.contains("风")) id = R.drawable.ic_weather_wind;
                    else if (weather.contains("霾")) id = R.drawable.ic_weather_haze;
                    else if (weather.contains("晴")) id = R.drawable.ic_weather_fine;
                    else if (weather.contains("雾")) id = R.drawable.ic_weather_fog;
                    else if (weather.contains("雪")) id = R.drawable.ic_weather_snow;
                    else if (weather.contains("阴") || weather.contains("云")) id = R.drawable.ic_weather_yin;
                    else if (weather.contains("雨")) id = R.drawable.ic_weather_rain;

                    // When no keyword matched, the whole view is hidden; a later call with a match
                    // makes it visible again.
                    if (id != -1){
                        setVisibility(VISIBLE);
                        // The loader reads the resource as a stream, and APNGDrawable plays it as
                        // an animation.
                        ResourceStreamLoader loader = new ResourceStreamLoader(getContext(), id);
                        APNGDrawable drawable = new APNGDrawable(loader);
                        binding.weatherIconIv.setImageDrawable(drawable);
                    }else {
                        setVisibility(GONE);
                    }
                }
            }
        }
    }
}
