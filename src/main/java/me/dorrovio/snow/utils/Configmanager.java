/*
 * Loads the plugin's config.yml and reads values from it. createFile and reloadFile copy the
 * bundled config.yml into the data folder when it is missing, then parse it into the plugin's
 * confcfg. Every getter reads from that shared object, so the values they return reflect the most
 * recent load.
 */
package me.dorrovio.snow.utils;

import java.io.File;
import java.util.List;

import me.dorrovio.snow.main.Bettersnow;

public class Configmanager {

	public void createFile(){
		Bettersnow.getInstance().conffile = new File(Bettersnow.getInstance().getDataFolder().getPath(), "config.yml");
		if (!Bettersnow.getInstance().conffile.exists()){
			// Reached only when the file is absent, so edits made on disk are never overwritten.
			Bettersnow.getInstance().saveResource("config.yml", true);
		}
		Bettersnow.getInstance().confcfg = new UTF8Cfg(Bettersnow.getInstance().conffile);
	}
	
	/**
	 * Performs the same steps as createFile; because the file is parsed again, edits made on disk
	 * take effect.
	 */
	public void reloadFile(){
		Bettersnow.getInstance().conffile = new File(Bettersnow.getInstance().getDataFolder().getPath(), "config.yml");
		if (!Bettersnow.getInstance().conffile.exists()){
			Bettersnow.getInstance().saveResource("config.yml", true);
		}
		Bettersnow.getInstance().confcfg = new UTF8Cfg(Bettersnow.getInstance().conffile);
	}
	
	public String getStringFromConfig(String type){
		// Turns & colour codes into the § form the game renders, e.g. "&bSnow" becomes "§bSnow".
		return Bettersnow.getInstance().confcfg.getString(type).replace("&", "§");
	}
	
	/**
	 * Bukkit's getInt gives 0 for a missing key.
	 */
	public Integer getIntFromConfig(String type){
		return Bettersnow.getInstance().confcfg.getInt(type);
	}
	
	public Float getFloatFromConfig(String type){
		// Read as a decimal, e.g. 0.5 stays 0.5.
		return (float) Bettersnow.getInstance().confcfg.getDouble(type);
	}
	
	/**
	 * A missing key reads as false, so snow stays off at startup.
	 */
	public boolean getEnabled(){
		return Bettersnow.getInstance().confcfg.getBoolean("enabled");
	}
	
	/**
	 * A missing key gives an empty list, so no world gets snow.
	 */
	public List<String> getWorlds(){
		return Bettersnow.getInstance().confcfg.getStringList("worlds");
	}
	
	public String getParticle(){
		return Bettersnow.getInstance().confcfg.getString("particle");
	}
	
}
