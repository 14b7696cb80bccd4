/*
 * One parser entry from the config's parses array; Gson fills the name.
 */
package com.github.tvbox.osc.bean;

public class ParseBean {
    private String name;

    public String getName() {
        return name;
    }
}
