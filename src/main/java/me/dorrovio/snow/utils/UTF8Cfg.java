package me.dorrovio.snow.utils;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YamlConfiguration that reads its file as UTF-8, whatever the platform's charset.
 */
public class UTF8Cfg extends YamlConfiguration{

	public UTF8Cfg(File file){
		try{
			loadFromString(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
}
