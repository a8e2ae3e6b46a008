package com.pelvivik.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the tags of the screens that are open, so that events can tell where they come from.
 */
public class TagManager {

    private final List<String> tags = new ArrayList<>();
    private final List<String> screens = new ArrayList<>();

    public void addScreenTags(Context screen) {
        screens.add(screen.getClass().getSimpleName());
    }

    public void removeScreenTags(Context screen) {
        screens.remove(screen.getClass().getSimpleName());
    }

    public void addTag(String tagName) {
        if (tagName != null)
            tags.add(tagName);
    }

    public void removeTag(String tagName) {
        tags.remove(tagName);
    }

    public String getTags() {
        return tags.isEmpty() ? null : String.join("-", tags);
    }
}
