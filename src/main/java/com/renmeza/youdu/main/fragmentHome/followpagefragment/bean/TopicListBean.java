/*
 * Holds a page of topics parsed from a response; each topic row carries its id, its title and a
 * few of its notes. No field has a setter, so all values stay as parsed.
 */
package com.renmeza.youdu.main.fragmentHome.followpagefragment.bean;

import java.util.List;

/**
 * A page of topics with some of their notes as appUserNote/topicList sends it.
 */
public class TopicListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String topicId;
        private String topicTitle;
        /**
         * This is an object with its own rows, not a list, so a topic's notes are reached through
         * getUserNoteList().getRows(); either level is null when its key is absent.
         */
        private NoteListBean userNoteList;

        public String getTopicId() {
            return topicId;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public NoteListBean getUserNoteList() {
            return userNoteList;
        }

        public static class NoteListBean {
            private List<RowsBeanList> rows;

            public List<RowsBeanList> getRows() {
                return rows;
            }

            public static class RowsBeanList {
                private String noteType;
                private String noteImg;
                /**
                 * Each note row keeps noteType next to both noteImg and videoImg.
                 */
                private String videoImg;

                public String getNoteType() {
                    return noteType;
                }

                public String getNoteImg() {
                    return noteImg;
                }

                public String getVideoImg() {
                    return videoImg;
                }
            }
        }
    }
}
