// Stand-in for the game's goal selector: runs goals by priority (lower first) and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();
    private final List<Entry> running = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort((a, b) -> a.priority - b.priority);
    }

    /**
     * Chooses and ticks every goal each tick; the game's mob reselects only on alternate ticks,
     * ticking between them only goals asking for every-tick updates.
     */
    public void tick() {
        entries.stream().filter(e -> running.contains(e) && !e.goal.canContinueToUse()).toList().forEach(this::stop);
        for (Entry entry : entries) {
            if (!running.contains(entry) && entry.goal.getFlags().stream().allMatch(f -> !locks.containsKey(f)
                    || entry.priority < locks.get(f).priority) && entry.goal.canUse()) {
                entry.goal.getFlags().forEach(f -> { if (locks.containsKey(f)) stop(locks.get(f)); locks.put(f, entry); });
                running.add(entry);
                entry.goal.start();
            }
        }
        entries.stream().filter(running::contains).forEach(e -> e.goal.tick());
    }

    private void stop(Entry entry) {
        running.remove(entry);
        entry.goal.stop();
        locks.values().removeIf(entry::equals);
    }

    private record Entry(int priority, Goal goal) {
    }
}
