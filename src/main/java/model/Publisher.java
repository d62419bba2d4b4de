/*
 * Data holder for one publisher's contact details and rank. The full constructor sets all six
 * fields, but only id and name have setters, so the empty constructor leaves website, email, phone
 * and rank unset.
 */
package model;

/**
 * A publisher's contact details (publisher_table).
 */
public class Publisher {
    private String id;
    private String name;
    private String website;
    private String email;
    private String phone;
    /**
     * Stays 0 when the empty constructor is used.
     */
    private int rank;

    public Publisher() {
    }

    public Publisher(String id, String name, String website, String email, String phone, int rank) {
        this.id = id;
        this.name = name;
        this.website = website;
        this.email = email;
        this.phone = phone;
        this.rank = rank;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWebsite() {
        return this.website;
    }

    public String getEmail() {
        return this.email;
    }

    public String getPhone() {
        return this.phone;
    }

    public int getRank() {
        return this.rank;
    }
}
