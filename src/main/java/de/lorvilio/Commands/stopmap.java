/*
 * Turns off map rotation by saving map.enable as false and cancelling both rotation tasks; it
 * accepts no arguments.
 */
package de.lorvilio.Commands;

import de.lorvilio.Main.Methoden;
import de.lorvilio.files.Config;
import de.lorvilio.files.Messages;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class stopmap implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("stopmap")) {

			if (sender.hasPermission("lorvilio.stopmap")) {
				if (args.length == 0) {

					// The saved flag keeps rotation off after a restart, since Main starts the
					// tasks only when map.enable is true. It also makes the login listener skip
					// its teleport.
					Config.get().set("map.enable", false);
					Config.safe();

					Methoden.stopChangeMap();

					sender.sendMessage(ChatColor
							.translateAlternateColorCodes('&', Messages.get()
									.getString("Prefix")
									+ Messages.get().getString("MapStopped")));
				} else
					sender.sendMessage(ChatColor
							.translateAlternateColorCodes('&', Messages.get()
									.getString("Prefix")
									+ Messages.get().getString("noArg")));
			} else
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Messages.get().getString("Prefix")
								+ Messages.get().getString("NoPerm")));

		}

		// Returns true on every path, so Bukkit never prints usage text for this command.
		return true;
	}

}
