// Stand-in for the pickerview fork's model.Region: one province/city/district row of /index.php/api/Area/getAreaList.html
// ({"id", "name", "level": province|city|district, "parent_id"}).
package com.bigkoo.pickerview.model;

import com.google.gson.annotations.SerializedName;

public class Region {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("level")
    private String level;
    @SerializedName("parent_id")
    private int parentId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public int getParentId() {
        return parentId;
    }
}
