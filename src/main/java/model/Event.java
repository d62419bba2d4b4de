/*
 * Pairs a language with its events page URL; the empty constructor leaves both null, and nothing
 * sets them later.
 */
package model;

/**
 * The events page of one language (events_table).
 */
public class Event {
    private String language;
    private String url;

    public Event() {
    }

    public Event(String language, String url) {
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
