// Stand-in for Bukkit's YamlConfiguration, parsed by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private Object root;
	
	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration cfg = new YamlConfiguration();
		try{
			cfg.loadFromString(new String(Files.readAllBytes(file.toPath())));
		} catch (Exception ex) {
			// a missing file gives an empty configuration
		}
		return cfg;
	}
	
	public void loadFromString(String contents){
		// Any YAML root is accepted, where Bukkit throws InvalidConfigurationException if the top
		// level is not a map; here every lookup then just misses.
		root = new Yaml().load(contents);
	}
	
	private Object get(String path){
		Object value = root;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}
	
	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	public int getInt(String path){
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
	
	public double getDouble(String path){
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}
	
	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}
	
	public List<String> getStringList(String path){
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if(value instanceof List){
			for(Object item : (List<?>) value){
				list.add(String.valueOf(item));
			}
		}
		return list;
	}
	
}
