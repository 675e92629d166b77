// Stand-in for the Bukkit server and its console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static final List<Listener> listeners = new ArrayList<>();

	public static Bukkit getPluginManager() {
		return new Bukkit();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method m : listener.getClass().getMethods()) {
				// Calls every public method taking exactly the event's class, unlike Bukkit, which
				// calls only @EventHandler methods.
				if (Arrays.equals(m.getParameterTypes(), new Class[] { event.getClass() })) {
					m.invoke(listener, event);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = JavaPlugin.load("plugins");
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split(" +");
			Player p = () -> words[0];
			if (words.length == 1) {
				getPluginManager().callEvent(new PlayerJoinEvent(p));
			} else {
				plugin.onCommand(p, () -> words[1], words[1], Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}
}
