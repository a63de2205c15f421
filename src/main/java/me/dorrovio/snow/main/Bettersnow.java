/*
 * Entry point of the plugin, holding the shared state that the other classes reach through
 * getInstance: the snow task handle, the message prefix, the enabled flag, the config file and its
 * parsed contents, and the worlds that get snow. On enable it makes sure the config exists, caches
 * the prefix and flag, starts snow if enabled, and then registers the command executor.
 */
package me.dorrovio.snow.main;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.dorrovio.snow.commands.Command_bettersnow;
import me.dorrovio.snow.utils.Configmanager;
import me.dorrovio.snow.utils.Snowmanager;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class Bettersnow extends JavaPlugin{

	/**
	 * getPlugin returns the instance the server loaded, so all callers share the same fields.
	 */
	public static Bettersnow getInstance(){
		return getPlugin(Bettersnow.class);
	}
	
	public BukkitTask snowtask;
	public String prefix;
	public Boolean enabled;
	
	/**
	 * Each call builds a new helper, which is harmless because Configmanager keeps no fields of
	 * its own.
	 */
	public Configmanager getConfigs(){
		return new Configmanager();
	}
	
	public Snowmanager getSnow(){
		return new Snowmanager();
	}
	
	/**
	 * Both values are replaced when createFile runs in onEnable.
	 */
	public File conffile = new File(getDataFolder().getPath(), "config.yml");
    public YamlConfiguration confcfg = YamlConfiguration.loadConfiguration(conffile);
    
    public List<String> activedWorlds = new ArrayList<String>();
	
	@Override
	public void onEnable(){
		// Must run first, since the prefix and the enabled flag are read from the confcfg it sets.
		getConfigs().createFile();
		prefix = getConfigs().getStringFromConfig("prefix");
		enabled = getConfigs().getEnabled();
		if(enabled){
			getSnow().startSnowing();
		}
		regAll();
	}
	
	public void regAll(){
		this.getCommand("bettersnow").setExecutor(new Command_bettersnow());
		this.getCommand("bs").setExecutor(new Command_bettersnow());
	}
	
}
