// Stand-in for the game's start.
package standin;

import java.io.*;
import java.util.concurrent.*;

public final class Main {
    public static void main(String[] args) throws IOException {
        Game.start();
        System.out.println("bielgg_spells loaded; " + Game.player().getGameProfile().getName() + " joined " + Game.overworld().dimension().location() + ". Type /commands, or stop.");
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
        ticker.scheduleAtFixedRate(() -> {
            try {
                synchronized (Game.class) {
                    Game.tick(1);
                    print(Game.told());
                }
            } catch (RuntimeException | Error e) {
                e.printStackTrace();
                System.exit(1);
            }
        }, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.strip().equals("stop"); ) {
            // Other lines are only echoed locally; the game would send them as chat through the
            // server.
            if (line.strip().startsWith("/")) print(Game.runCommand(line.strip()));
            else if (!line.isBlank()) System.out.println("<Player> " + line.strip());
        }
        ticker.shutdown();
        Game.server().stop();
        System.exit(0);
    }

    private static void print(String told) { if (!told.isEmpty()) System.out.println(told); }
}
