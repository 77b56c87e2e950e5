/*
 * Models the api/menu response. The presenter copies sub and other into the shared lists, keeping
 * the server's order, and the tabs follow sub.
 */
package com.fenmevik.component.newstwo.mvp.navigation.entity;

import java.util.List;

/**
 * The channel menu: selected channels (sub) in tab order and the unselected ones (other).
 */
public class MenuEntity {

    private List<SubBean> sub;
    private List<OtherBean> other;

    public List<SubBean> getSub() {
        return sub;
    }

    public List<OtherBean> getOther() {
        return other;
    }

    /**
     * A selected channel; its name is the tab title, and the presenter matches it by name for the
     * 六横 move.
     */
    public static class SubBean {
        private String id;
        private String name;
        /** Picks the page in NewsNavigationAdapter. */
        private String type;
        /**
         * The order the server reports; the tabs follow list order, not this value.
         */
        private int sort;
        private String link_url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getSort() {
            return sort;
        }

        public String getLink_url() {
            return link_url;
        }
    }

    /**
     * A channel that is not selected; it carries no type, so it has no page of its own.
     */
    public static class OtherBean {
        private String id;
        private String name;
        private int sort;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }
    }
}
