/*
 * Pairs a name with a resource platform string in a mutable bean; both start null and are set
 * independently.
 */
package com.evrovex.Entity;

public class Citys {
    private String name;
    private  String resourcePlatform;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResourcePlatform() {
        return resourcePlatform;
    }

    public void setResourcePlatform(String resourcePlatform) {
        this.resourcePlatform = resourcePlatform;
    }
}
