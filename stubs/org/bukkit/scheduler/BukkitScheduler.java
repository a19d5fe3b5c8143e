// Stand-in for the Bukkit API: runs repeating tasks on the stand-in server's ticks (20 a second).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Map<Integer, Task> tasks = new TreeMap<>();
	private int lastId;
	private long ticks;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		tasks.put(++lastId, new Task(runnable, ticks + Math.max(delay, 0), period));
		return lastId;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	/**
	 * Not in Bukkit: each call is one tick, running every task whose due tick has come.
	 */
	public void tick() {
		ticks++;
		for (Task task : new ArrayList<>(tasks.values())) {
			if (task.due <= ticks) {
				task.due = ticks + task.period;
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static class Task {

		final Runnable runnable;
		long due;
		final long period;

		Task(Runnable runnable, long due, long period) {
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}

	}

}
