/*
 * Pairs a language with its weather page URL; the empty constructor leaves both null, and nothing
 * sets them later.
 */
package model;

/**
 * The weather page of one language (weather_table).
 */
public class Weather {
    private String language;
    private String url;

    public Weather() {
    }

    public Weather(String language, String url) {
        this.language = language;
        this.url = url;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getUrl() {
        return this.url;
    }
}
