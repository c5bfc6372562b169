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
     * Public field with no setter; every other text field defaults to "", but this one starts as
     * null.
     */
    public String title;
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
        // The list holds the same five slot objects as the fields, so a slot changed through a
        // field shows up in the list, in day order.
        forecasts = new ArrayList();
        this.forecasts.add(this.firstDay);
        this.forecasts.add(this.secondDay);
        this.forecasts.add(this.thirdDay);
        this.forecasts.add(this.fourthDay);
        this.forecasts.add(this.fifthDay);
    }

    /** 设置城市 */
    public void setCity(String paramString) {
        this.city = paramString;
    }

    public int getIconCode() {
        return this.iconCode;
    }

    /**
     * 设置天气图标代码
     * <p>
     * 同时根据图标代码构造 {@code iconUrl}。
     *
     * @param paramInt 图标代码
     */
    public void setIconCode(int paramInt) {
        // Setting the code also rebuilds the URL, so iconUrl stays in step with iconCode;
        // assigning iconCode directly skips that.
        this.iconCode = paramInt;
        this.iconUrl = ("http://l.yimg.com/a/i/us/we/52/" + paramInt + ".gif");
    }

    /**
     * 设置华氏温度，并自动转换为摄氏度
     * <p>
     * 摄氏度 = (华氏度 - 32) × 5 / 9
     *
     * @param paramInt 华氏温度
     */
    public void setTemperatureF(int paramInt) {
        // The Celsius value is derived here, so setting temperatureF directly leaves temperatureC
        // stale.
        this.temperatureF = paramInt;
        this.temperatureC = fahrenheitToCelsius(paramInt);
    }

    public int getTemperatureC() {
        return this.temperatureC;
    }

    public void setCondition(String paramString) {
        this.condition = paramString;
    }

    public void setHigh(String paramString) {
        this.high = paramString;
    }

    public void setLow(String paramString) {
        this.low = paramString;
    }

    public void setDate(String paramString) {
        this.date = paramString;
    }

    public String getWindSpeed() {
        return this.windSpeed;
    }

    public void setWindSpeed(String paramString) {
        this.windSpeed = paramString;
    }

    public void setWindDirection(String paramString) {
        this.windDirection = paramString;
    }

    public void setSunrise(String paramString) {
        this.sunrise = paramString;
    }

    public void setSunset(String paramString) {
        this.sunset = paramString;
    }

    public void setVisibility(String paramString) {
        this.visibility = paramString;
    }

    public void setPressure(String paramString) {
        this.pressure = paramString;
    }

    public void setHumidity(String paramString) {
        this.humidity = paramString;
    }

    public void setDewPoint(String paramString) {
        this.dewPoint = paramString;
    }

    public void setFeelsLike(String paramString) {
        this.feelsLike = paramString;
    }

    public void setUvIndex(String paramString) {
        this.uvIndex = paramString;
    }

    public void setMoonPhase(String paramString) {
        this.moonPhase = paramString;
    }

    public void setPrecipitation(String paramString) {
        this.precipitation = paramString;
    }

    public void setCloudCover(String paramString) {
        this.cloudCover = paramString;
    }

    public void setTimeZone(String paramString) {
        this.timeZone = paramString;
    }

    public void setForecastText(String paramString) {
        this.forecastText = paramString;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String paramString) {
        this.detail = paramString;
    }

    private int fahrenheitToCelsius(int paramInt) {
        // Integer arithmetic truncates toward zero: 100°F gives 68*5/9 = 37, and 0°F gives -160/9
        // = -17, not -18.
        return (paramInt - 32) * 5 / 9;
    }
}
