/*
 * Holds a Version and a Rating, both set once in the constructor through final fields and read
 * through getters.
 */
package com.norlevan.utility;

public class RemoteModel {

    private final Version version;
    private final Rating rating;

    public RemoteModel(Version version, Rating rating) {
        this.version = version;
        this.rating = rating;
    }

    public Version getVersion() {
        return version;
    }

    public Rating getRating() {
        return rating;
    }
}
