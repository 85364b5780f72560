package com.renmeza.youdu.commom.xutils.listbean;

import java.util.List;

/**
 * Takes an unchecked entry out of a selection list (the picked topics or users and their ids).
 */
public class RoveListOne {

    /** Removes the first entry equal to value; the list is unchanged when there is none. */
    public static void getDats(List<String> list, String value) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            if (item == null ? value == null : item.equals(value)) {
                list.remove(i);
                return;
            }
        }
    }
}
