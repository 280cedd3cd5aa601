/*
 * Serializable item pairing a numeric id with a name and its Marathi-language counterpart, built
 * through the three-argument constructor and adjustable afterwards through setters.
 */
package com.pelnovan.nmpml.api.bean;

import java.io.Serializable;

public class QuickSearchModel implements Serializable {
    public int id;
    public String name;
    public String nameMarathi;

    /**
     * This is the only constructor, so there is no no-argument construction; callers must supply
     * all three values at once.
     */
    public QuickSearchModel(int id, String name, String nameMarathi)
    {
        this.id = id;
        this.name = name;
        this.nameMarathi = nameMarathi;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameMarathi() {
        return nameMarathi;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameMarathi(String nameMarathi) {
        this.nameMarathi = nameMarathi;
    }
}
