/*
 * Immutable pair of a row title and the page URL that the row opens; both are set once in the
 * constructor.
 */
package com.elnevex.guidepubg.ui.tools;

/**
 * One row of a list: the title shown and the URL of the page that a tap opens.
 */
public class PUBG {
    private String title;
    private String url;

    public PUBG(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
