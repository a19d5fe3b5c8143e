/*
 * Saves a new rotation interval in seconds, taken from a single numeric argument. It then tells
 * the sender and adds a restart notice, because the running timer keeps the period it was
 * scheduled with.
 */
package de.lorvilio.Commands;

import de.lorvilio.files.Config;
import de.lorvilio.files.Messages;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class maptime implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("maptime")) {

			if (sender.hasPermission("lorvilio.maptime")) {
				if (args.length == 1) {
					// parseInt requires a numeric argument. changeMap reads map.time only when it
					// schedules its tasks, so the new value takes effect on the next startmap or
					// plugin enable.
					Config.get().set("map.time", Integer.parseInt(args[0]));
					Config.safe();
					sender.sendMessage(ChatColor
							.translateAlternateColorCodes('&', Messages.get()
									.getString("Prefix")
									+ Messages.get().getString("Time")));

					sender.sendMessage(ChatColor
							.translateAlternateColorCodes('&', Messages.get()
									.getString("Prefix")
									+ Messages.get().getString("Restart")));
				} else
					sender.sendMessage(ChatColor
							.translateAlternateColorCodes('&', Messages.get()
									.getString("Prefix")
									+ Messages.get().getString("oneArg")));
			} else
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Messages.get().getString("Prefix")
								+ Messages.get().getString("NoPerm")));

		}

		return true;
	}

}
