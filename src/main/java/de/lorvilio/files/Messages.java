/*
 * Keeps the plugin's message texts in a YAML file under plugins/LorviLio, held in one shared
 * static configuration. The configuration is read once when the class initializes. create writes
 * default texts only when the file is absent, load rereads the file, and safe writes the in-memory
 * values back. Load and save errors are printed, never thrown.
 */
package de.lorvilio.files;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {

	public static File file = new File("plugins/LorviLio", "messages.yml");
	/**
	 * Read at class initialization, before create can run.
	 */
	public static FileConfiguration messages = YamlConfiguration.loadConfiguration(file);
	public static void load(){
		try {
			// Each exception is caught and printed, so callers never see a failed load.
			messages.load(file);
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
			messages.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public static void create(){
		
		// Only a missing file gets defaults; an existing file is left as is, even if some keys are
		// absent.
		if(!file.exists()){
			
			// The & colour codes are stored as plain text; nothing shown here translates them.
			messages.set("Prefix", "&6[&2Map&3Changer&6] ");
			messages.set("maxMaps", "&cDu kannst hast die maximale Anzahl an Maps erreicht!");
			messages.set("MapChangeIn", "&2Die Map wird gewechselt in ");
			messages.set("MapStarted", "&2Du hast die Map erfolgreich gestartet!");
			messages.set("MapStopped", "&2Du hast die Map erfolgreich gestoppt!");
			messages.set("newPoint", "&2Du hast einen neuen Punkt gesetzt!");
			messages.set("newMap", "&2Neue Map!");
			messages.set("NoPerm", "&4Du hast keine Permissions um diesen Befehl auszuführen!");
			messages.set("noArg", "&cHier für brauchst du kein Argument!");
			messages.set("oneArg", "&cDu brauchst 1 Argument!");
			messages.set("Restart", "&cBitte restarte oder reloade den Server!");
			messages.set("Time", "&2Die Zeit wurde erfolgreich geändert.");
			messages.set("TeleportToMap", "&2Du wurdest erfolgreich teleportiert!");
				
			// Saving creates the file, so later calls skip the defaults.
			safe();
		}
	}
	
	public static FileConfiguration get(){
		return messages;
	}
	
}
