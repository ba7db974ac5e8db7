// Stand-in for the Umeng share SDK, which no registry here serves.
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Drops the thumbnail here; Umeng's UMWeb keeps it.
     */
    public void setThumb(UMImage thumb) {
    }

    /** The text a share sends: title, description and link, a line each. */
    @Override
    public String toString() {
        return title + "\n" + description + "\n" + url;
    }
}
