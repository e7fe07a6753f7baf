// Stand-in for Iron's Spellbooks.
package io.redspace.ironsspellbooks.player;

public final class ClientRenderCache {
    public static int[] getRowCounts(int total) {
        int[] rows = new int[(total + 4) / 5];
        for (int r = 0; r < rows.length; r++) rows[r] = total / rows.length + (r < total % rows.length ? 1 : 0);
        return rows;
    }
}
