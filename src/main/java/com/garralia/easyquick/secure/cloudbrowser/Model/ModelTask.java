package com.garralia.easyquick.secure.cloudbrowser.Model;

/**
 * A task from the server. id is a string, so callers parse it where they need a number.
 */
public class ModelTask {

    /**
     * There are no setters, so a task cannot change once it is built.
     */
    private String id;
    private String name;

    public ModelTask(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
