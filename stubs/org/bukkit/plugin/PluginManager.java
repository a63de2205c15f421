// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

public interface PluginManager {
}
