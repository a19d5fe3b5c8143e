/*
 * Keeps map data in plugins/LorviLio/maps.yml in one static FileConfiguration, read when the class
 * loads and shared by all callers. load() rereads the file, safe() writes memory back, and errors
 * are printed, not thrown.
 */
package de.lorvilio.files;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Maps {

	public static File file = new File("plugins/LorviLio", "maps.yml");
	public static FileConfiguration maps = YamlConfiguration.loadConfiguration(file);
	public static void load(){
		try {
			maps.load(file);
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
			maps.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public static void create(){
		
		// With no file yet, the empty configuration is saved, so the file exists from then on.
		if(!file.exists()){

			safe();
		}
	}
	
	public static FileConfiguration get(){
		return maps;
	}
	
}
