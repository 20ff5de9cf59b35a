// Stand-in for the game's namespaced id, "namespace:path".
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation parse(String id) {
        // Unlike the game's, there is no invalid-character check here.
        String[] parts = id.contains(":") ? id.split(":", 2) : new String[] {"minecraft", id};
        return new ResourceLocation(parts[0], parts[1]);
    }

    public String getPath() { return path; }

    @Override
    public String toString() { return namespace + ":" + path; }
}
