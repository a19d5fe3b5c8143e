/*
 * Keeps the plugin's settings in plugins/LorviLio/config.yml in one static FileConfiguration, read
 * when the class loads and shared by every caller. load() replaces it with the file's content,
 * safe() writes it back, create() adds defaults, and I/O or YAML errors are printed, not thrown.
 */
package de.lorvilio.files;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

	public static File file = new File("plugins/LorviLio", "config.yml");
	public static FileConfiguration config = YamlConfiguration.loadConfiguration(file);
	public static void load(){
		try {
			config.load(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void safe(){
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public static void create(){
		
		// A file that already exists is left as it is, even if keys are missing from it.
		if(!file.exists()){
			
			config.set("map.enable", false);
			config.set("map.time", 300);
			config.set("time.until", 10);
			config.set("map.change.messages", true);
				
			safe();
		}
	}
	
	public static FileConfiguration get(){
		return config;
	}
	
}
