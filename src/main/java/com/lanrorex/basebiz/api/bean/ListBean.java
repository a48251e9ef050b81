package com.lanrorex.basebiz.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Payload whose items come under the JSON key "list".
 */
public class ListBean<T> implements Serializable {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
