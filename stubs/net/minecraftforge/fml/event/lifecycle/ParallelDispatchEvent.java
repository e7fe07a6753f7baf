// Stand-in for Forge.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();
    private final List<CompletableFuture<Void>> futures = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) { CompletableFuture<Void> f = new CompletableFuture<>(); work.add(runnable); futures.add(f); return f; }
    /**
     * Work runs only when this is called; Forge schedules it itself.
     */
    public void runEnqueuedWork() { for (int i = 0; i < work.size(); i++) { work.get(i).run(); futures.get(i).complete(null); } work.clear(); futures.clear(); }
}
