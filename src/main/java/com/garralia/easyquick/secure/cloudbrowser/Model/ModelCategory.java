package com.garralia.easyquick.secure.cloudbrowser.Model;

/**
 * A category tile from the server: keyword is what a tap searches for.
 */
public class ModelCategory {

    /**
     * id has no getter; only name, image and keyword are read out.
     */
    private String id;
    private String name;
    private String image;
    private String keyword;

    public ModelCategory(String id, String name, String image, String keyword) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.keyword = keyword;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getKeyword() {
        return keyword;
    }
}
