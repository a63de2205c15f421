// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	// known before the plug-in's own fields are set, as on a real server
	private final File dataFolder = CraftServer.dataFolder;
	
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz){
		return clazz.cast(CraftServer.plugin);
	}
	
	public File getDataFolder(){
		return dataFolder;
	}
	
	public void saveResource(String name, boolean replace){
		File file = new File(dataFolder, name);
		// An existing file is kept silently when replace is false, where Bukkit logs a warning.
		if(replace || !file.exists()){
			try(InputStream in = getClass().getClassLoader().getResourceAsStream(name)){
				file.getParentFile().mkdirs();
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (Exception ex) {
				throw new IllegalArgumentException("Cannot save " + name, ex);
			}
		}
	}
	
	public PluginCommand getCommand(String name){
		return CraftServer.commands.get(name);
	}
	
	public void onEnable(){
	}
	
}
