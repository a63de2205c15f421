// Stand-in for org.bukkit.plugin.PluginManager; none of its members is called.
package org.bukkit.plugin;

public interface PluginManager {
}
