// Stand-in for the game's goal selector: each tick it stops goals that can't go on, starts usable
// goals whose flags no running goal of equal or higher priority (a lower number) holds, and ticks
// the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    public void tick() {
        entries.stream().filter(e -> e.running && !e.goal.canContinueToUse()).forEach(Entry::stop);
        for (Entry entry : entries) {
            if (!entry.running && entry.goal.getFlags().stream().allMatch(f -> !locks.containsKey(f)
                    || entry.priority < locks.get(f).priority) && entry.goal.canUse()) {
                entry.goal.getFlags().forEach(f -> { if (locks.containsKey(f)) locks.get(f).stop(); locks.put(f, entry); });
                entry.running = true;
                entry.goal.start();
            }
        }
        entries.stream().filter(e -> e.running).forEach(e -> e.goal.tick());
    }

    private class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        void stop() {
            running = false;
            goal.stop();
            locks.values().removeIf(holder -> holder == this);
        }
    }
}
