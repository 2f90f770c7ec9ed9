package com.briteto.jingyun.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The category tags; a tag of type "level" pages its games by hot, up and new lists.
 */
public class CateTagsEntity {
    private ArrayList<CateTag> tags_list = new ArrayList<>();

    public ArrayList<CateTag> getTags_list() {
        return tags_list;
    }

    public static class CateTag implements Serializable {
        private int id;
        private String name;
        private String type;
        /** which tag the user has picked; kept on the client only */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
