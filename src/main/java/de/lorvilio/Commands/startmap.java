/*
 * Turns on map rotation when given no arguments: the flag is saved and reloaded, then the rotation
 * tasks are started.
 */
package de.lorvilio.Commands;

import de.lorvilio.Main.Methoden;
import de.lorvilio.files.Config;
import de.lorvilio.files.Messages;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class startmap implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("startmap")) {

			if (sender.hasPermission("lorvilio.startmap")) {
				if (args.length == 0) {

					Config.get().set("map.enable", true);
					Config.safe();
					Config.load();

					// changeMap cancels any running tasks before it schedules new ones, so calling
					// startmap twice does not stack timers. The first teleport happens at once
					// because the change task has no delay.
					Methoden.changeMap();

					sender.sendMessage(ChatColor
							.translateAlternateColorCodes('&', Messages.get()
									.getString("Prefix")
									+ Messages.get().getString("MapStarted")));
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

		return true;
	}

}
