/*
 * Gson model of the index and search replies: a node list and a post list, each null when its key
 * is absent.
 */
package com.evronia.pixiaojiang.bean;

import java.util.List;

public class IndexData {

    private List<Node> node;
    private List<Post> post;

    public List<Node> getNode() {
        return node;
    }

    public List<Post> getPost() {
        return post;
    }

    public static class Node {
        private int nodeid;
        private String cname;

        public int getNodeid() {
            return nodeid;
        }

        public String getCname() {
            return cname;
        }
    }

    public static class Post {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        /**
         * ArrayAdapter shows each item's toString, so list rows show post titles.
         */
        @Override
        public String toString() {
            return title;
        }
    }
}
