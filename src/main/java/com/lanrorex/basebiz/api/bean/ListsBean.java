package com.lanrorex.basebiz.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Payload whose items come under the JSON key "lists".
 */
public class ListsBean<T> implements Serializable {
    private List<T> lists;

    public List<T> getLists() {
        return lists;
    }

    public void setLists(List<T> lists) {
        this.lists = lists;
    }
}
