/*
 * Mutable holder of four strings named title, body, positiveButton and negativeButton. Each one
 * stays null until its setter is called. Nothing here checks, trims or formats the values.
 */
package com.norlevan.utility;

public class UIModel {

    private String title, body, positiveButton, negativeButton;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPositiveButton() {
        return positiveButton;
    }

    public void setPositiveButton(String positiveButton) {
        this.positiveButton = positiveButton;
    }

    public String getNegativeButton() {
        return negativeButton;
    }

    public void setNegativeButton(String negativeButton) {
        this.negativeButton = negativeButton;
    }
}
