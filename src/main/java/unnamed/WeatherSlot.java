/*
 * Forecast slot that only keeps a reference to its owning WeatherInfo.
 */
package unnamed;

public class WeatherSlot {
    final WeatherInfo weather;

    public WeatherSlot(WeatherInfo weather) {
        this.weather = weather;
    }
}
