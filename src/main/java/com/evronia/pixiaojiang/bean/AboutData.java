/*
 * Gson model of the about reply: an "about" page with one url; missing keys stay null.
 */
package com.evronia.pixiaojiang.bean;

public class AboutData {

    private Page about;

    public Page getAbout() {
        return about;
    }

    public static class Page {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
