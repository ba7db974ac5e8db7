/*
 * Gson model of the post reply: one detail holding title, pic and url strings, each null when
 * missing from the JSON.
 */
package com.evronia.pixiaojiang.bean;

public class PostDetailData {

    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public static class Detail {
        private String title;
        private String pic;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }
}
