/*
 * Holds a media URL with a fixed start time, end time and name. It also holds a scheme that starts
 * as https: and switches to http: when setOriginalUrl receives an http URL.
 */
package unnamed;

import android.text.TextUtils;

public class MediaUrl {
    private String originalUrl;
    private String scheme = "https:";
    private String url;
    private final long startTime;
    private final long endTime;
    private final String name;

    public MediaUrl(String url, long startTime, long endTime, String name) {
        this.url = url;
        this.startTime = startTime;
        this.endTime = endTime;
        this.name = name;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setOriginalUrl(String originalUrl) {
        if (originalUrl != null && !TextUtils.isEmpty(originalUrl.trim())) {
            this.originalUrl = originalUrl;
            if (originalUrl.toLowerCase().startsWith("http:")) {
                this.scheme = "http:";
            }
        }
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getScheme() {
        return this.scheme;
    }
}
