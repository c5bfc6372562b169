/*
 * Holds one place's weather: current conditions as strings, the temperature in both scales, an
 * icon code with a URL derived from it, and five forecast slots. Most setters store their argument
 * unchanged. setIconCode also rebuilds iconUrl, and setTemperatureF also fills temperatureC
 * through integer conversion. The five WeatherSlot fields are also held in the forecasts list and
 * each keeps a reference back to this object.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 天气信息数据容器
 * <p>
 * 包括当前状况、温度、风、日出日落及预报等。
 */
public class WeatherInfo {
    /**
     * The woeid of the place, set by CityWeatherTask; public with no setter. Every other text field
     * defaults to "", but this one starts as null.
     */
    public String woeid;
    /** 当前气象状况 */
    String condition = "";

    /** 今日最高温 */
    String high = "";
    /** 今日最低温 */
    String low = "";
    /** 日期 */
    String date = "";

    /** 风速 */
    String windSpeed = "";
    /** 风向 */
    String windDirection = "";
    /** 日出时间 */
    String sunrise = "";
    /** 日落时间 */
    String sunset = "";
    /** 能见度 */
    String visibility = "";
    /** 气压 */
    String pressure = "";
    /** 湿度 */
    String humidity = "";
    /** 露点 */
    String dewPoint = "";
    /** 体感温度 */
    String feelsLike = "";
    /** 紫外线指数 */
    String uvIndex = "";
    /** 月相 */
    String moonPhase = "";
    /** 降水量 */
    String precipitation = "";
    /** 云覆盖 */
    String cloudCover = "";
    /** 时区 */
    String timeZone = "";
    /** 天气描述文本 */
    String forecastText = "";

    /** 天气图标代码 */
    int iconCode = 0;
    /** 详细描述 */
    String detail = "";

    /** 当前温度（°C） */
    int temperatureC = 0;
    /** 当前温度（°F） */
    int temperatureF = 0;

    /** 天气图标 URL */
    String iconUrl = "";
    /** 天气图标位图 */
    Bitmap icon = null;
    /** 城市 */
    String city = "";
    /** 第一天预报 */
    WeatherSlot firstDay = new WeatherSlot(this);
    /** 第二天预报 */
    WeatherSlot secondDay = new WeatherSlot(this);
    /** 第三天预报 */
    WeatherSlot thirdDay = new WeatherSlot(this);
    /** 第四天预报 */
    WeatherSlot fourthDay = new WeatherSlot(this);
    /** 第五天预报 */
    WeatherSlot fifthDay = new WeatherSlot(this);

    /** 5 天预报列表（firstDay~fifthDay） */
    private List forecasts = null;

    /** 语言代码 */
    public String language = "";
    /** 地区代码 */
    public String region = "";
    /** 天气数据提供商 */
    public String provider = "";
    /** 数据更新时间 */
    public String updatedAt = "";

    /**
     * 构造方法
     * <p>
     * 初始化 5 天预报列表，添加 firstDay ~ fifthDay。
     */
    public WeatherInfo() {
        // Field initializers run before this body, so the slots are already built. The list holds
        // those same five objects, in day order, not copies.
        forecasts = new ArrayList();
        this.forecasts.add(this.firstDay);
        this.forecasts.add(this.secondDay);
        this.forecasts.add(this.thirdDay);
        this.forecasts.add(this.fourthDay);
        this.forecasts.add(this.fifthDay);
    }

    /** 设置城市 */
    public void setCity(String city) {
        this.city = city;
    }

    public int getIconCode() {
        return this.iconCode;
    }

    /**
     * 设置天气图标代码
     * <p>
     * 同时根据图标代码构造 {@code iconUrl}。
     *
     * @param iconCode 图标代码
     */
    public void setIconCode(int iconCode) {
        // iconUrl is the code appended to a fixed path with a .gif suffix, so code 26 ends in
        // 26.gif; it is rebuilt on each call.
        this.iconCode = iconCode;
        this.iconUrl = ("http://l.yimg.com/a/i/us/we/52/" + iconCode + ".gif");
    }

    /**
     * 设置华氏温度，并自动转换为摄氏度
     * <p>
     * 摄氏度 = (华氏度 - 32) × 5 / 9
     *
     * @param temperatureF 华氏温度
     */
    public void setTemperatureF(int temperatureF) {
        // Within this class temperatureC changes only here, so getTemperatureC returns 0 until
        // this is called.
        this.temperatureF = temperatureF;
        this.temperatureC = fahrenheitToCelsius(temperatureF);
    }

    public int getTemperatureC() {
        return this.temperatureC;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWindSpeed() {
        return this.windSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setDewPoint(String dewPoint) {
        this.dewPoint = dewPoint;
    }

    public void setFeelsLike(String feelsLike) {
        this.feelsLike = feelsLike;
    }

    public void setUvIndex(String uvIndex) {
        this.uvIndex = uvIndex;
    }

    public void setMoonPhase(String moonPhase) {
        this.moonPhase = moonPhase;
    }

    public void setPrecipitation(String precipitation) {
        this.precipitation = precipitation;
    }

    public void setCloudCover(String cloudCover) {
        this.cloudCover = cloudCover;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setForecastText(String forecastText) {
        this.forecastText = forecastText;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Integer math truncates toward zero: 75°F gives 43 × 5 / 9 = 23 (23.9), and 20°F gives -60 /
     * 9 = -6 (-6.7).
     */
    private int fahrenheitToCelsius(int fahrenheit) {
        return (fahrenheit - 32) * 5 / 9;
    }
}
