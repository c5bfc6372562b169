/*
 * Stand-in for the weather services the app cannot reach here: Yahoo's place service (the YQL
 * geo.places query that WoeidLookup sends), Yahoo's forecast RSS (Prefs.buildWeatherUrl) and the
 * JSON weather service that UpdateTask reads by city code. An HTTP server on the JDK alone, with
 * its own small tables of places and weather. The app is pointed at it with the "weather_server"
 * preference, e.g. "http://127.0.0.1:8080".
 */
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class WeatherServer {
    /** woeid, city, state, country, country code, latitude, longitude; Yahoo code, °F, text. */
    private static final String[][] PLACES = {
            {"615702", "Paris", "Ile-de-France", "France", "FR", "48.86", "2.34", "30", "68", "Partly Cloudy"},
            {"44418", "London", "England", "United Kingdom", "GB", "51.51", "-0.13", "11", "54", "Showers"},
            {"2459115", "New York", "New York", "United States", "US", "40.71", "-74.01", "32", "77", "Sunny"},
            {"2442047", "Los Angeles", "California", "United States", "US", "34.05", "-118.24", "34", "81", "Fair"},
            {"1118370", "Tokyo", "Tokyo", "Japan", "JP", "35.67", "139.77", "26", "63", "Cloudy"},
            {"924938", "Moscow", "Moscow Federal City", "Russia", "RU", "55.75", "37.62", "16", "27", "Snow"},
    };

    /** City code, city name, °C, weather text, weather code; day and night °C. */
    private static final String[][] CITIES = {
            {"101010100", "北京", "26", "晴", "0", "30", "18"},
            {"101020100", "上海", "22", "小雨", "7", "24", "19"},
            {"101030100", "天津", "25", "多云", "1", "29", "17"},
            {"101040100", "重庆", "28", "阴", "2", "31", "23"},
            {"101280101", "广州", "30", "雷阵雨", "4", "33", "25"},
            {"101280601", "深圳", "29", "阵雨", "3", "32", "26"},
            {"101210101", "杭州", "23", "中雨", "8", "25", "20"},
            {"101190101", "南京", "21", "雾", "18", "24", "16"},
            {"101270101", "成都", "20", "大雨", "9", "22", "18"},
            {"101200101", "武汉", "27", "多云", "1", "30", "21"},
            {"101110101", "西安", "-2", "小雪", "14", "1", "-6"},
    };

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Only the q parameter is read, so a format parameter is ignored and the answer is always
        // XML, unlike YQL, which gave JSON for format=json.
        server.createContext("/v1/public/yql", exchange -> reply(exchange, places(param(exchange, "q"))));
        server.createContext("/forecastrss", exchange -> reply(exchange, forecast(param(exchange, "w"))));
        server.createContext("/weather", exchange -> reply(exchange, weather(param(exchange, "cityid"))));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("weather server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private static String param(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    /** A null body is answered with 404. */
    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body != null && body.startsWith("{")
                ? "application/json; charset=utf-8" : "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Answers select * from geo.places where text="...": the text's first comma-separated part
     * must begin the city's name, and a second part, if any, must begin its state, country or
     * country code; case is ignored.
     */
    private static String places(String yql) {
        int start = yql.indexOf("text=\"");
        int end = yql.lastIndexOf('"');
        StringBuilder results = new StringBuilder();
        int count = 0;
        if (yql.contains("geo.places") && start >= 0 && end > start + 6) {
            String[] parts = yql.substring(start + 6, end).toLowerCase(Locale.ROOT).split(",");
            String city = parts[0].trim();
            String region = parts.length > 1 ? parts[1].trim() : "";
            for (String[] place : PLACES) {
                boolean regionMatches = place[2].toLowerCase(Locale.ROOT).startsWith(region)
                        || place[3].toLowerCase(Locale.ROOT).startsWith(region)
                        || place[4].toLowerCase(Locale.ROOT).startsWith(region);
                if (!city.isEmpty() && place[1].toLowerCase(Locale.ROOT).startsWith(city) && regionMatches) {
                    count++;
                    results.append("<place><quality>").append(city.equals(place[1].toLowerCase(Locale.ROOT)) ? 40 : 30)
                            .append("</quality><woeid>").append(place[0])
                            .append("</woeid><latitude>").append(place[5])
                            .append("</latitude><longitude>").append(place[6])
                            .append("</longitude><offsetlat>").append(place[5])
                            .append("</offsetlat><offsetlon>").append(place[6])
                            .append("</offsetlon><radius>20000</radius><city>").append(place[1])
                            .append("</city><state>").append(place[2])
                            .append("</state><country>").append(place[3])
                            .append("</country><countrycode>").append(place[4])
                            .append("</countrycode></place>");
                }
            }
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<query xmlns:yahoo=\"http://www.yahooapis.com/v1/base.rng\" yahoo:count=\""
                + count + "\"><results>" + results + "</results></query>\n";
    }

    /** The current conditions of a place by woeid, as the forecast RSS; null for an unknown woeid. */
    private static String forecast(String woeid) {
        for (String[] place : PLACES) {
            if (place[0].equals(woeid)) {
                String where = place[1] + ", " + place[4];
                // Only the title, location, units and current condition are sent, while Yahoo's
                // feed also carried forecast days, wind, atmosphere and astronomy.
                return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                        + "<rss version=\"2.0\" xmlns:yweather=\"http://xml.weather.yahoo.com/ns/rss/1.0\"><channel>"
                        + "<title>Yahoo! Weather - " + where + "</title>"
                        + "<yweather:location city=\"" + place[1] + "\" region=\"" + place[2] + "\" country=\"" + place[3] + "\"/>"
                        + "<yweather:units temperature=\"F\"/>"
                        + "<item><title>Conditions for " + where + "</title>"
                        + "<yweather:condition text=\"" + place[9] + "\" code=\"" + place[7] + "\" temp=\"" + place[8] + "\"/>"
                        + "</item></channel></rss>\n";
            }
        }
        return null;
    }

    /** A city's weather by code in the JSON service's shape; null for an unknown code. */
    private static String weather(String code) {
        for (String[] city : CITIES) {
            if (city[0].equals(code)) {
                return "{\"realtime\":{\"city_code\":\"" + city[0] + "\",\"city_name\":\"" + city[1]
                        + "\",\"weather\":{\"temperature\":\"" + city[2] + "\",\"info\":\"" + city[3]
                        + "\",\"img\":\"" + city[4] + "\"}},\"weather\":[{\"info\":{"
                        + "\"day\":[\"" + city[4] + "\",\"" + city[3] + "\",\"" + city[5] + "\"],"
                        + "\"night\":[\"" + city[4] + "\",\"" + city[3] + "\",\"" + city[6] + "\"]}}]}";
            }
        }
        return null;
    }
}
