/*
 * Keeps one NmsPlayer wrapper per UUID in a cache that is set to expire entries after one hour.
 * The cache is also given a check that cancels removal while the wrapped Bukkit player is online.
 */
package brirotro.lib;

import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import brirotro.lib.commons.cache.Cache;
import brirotro.lib.nms.interfaces.NmsPlayer;
import brirotro.lib.nms.object.NmsPlayerImpl;

import org.bukkit.Bukkit;

class PlayerCache {

    private final Cache<UUID, NmsPlayer> playersCache = Cache.<UUID, NmsPlayer>builder()
            .setExpireTime(TimeUnit.HOURS, 1)
            .setConcurrencyLevel(1)
            .setDropExpireAfterAccess(true)
            .setCancelRemovingIf((uuid, nmsPlayer) -> nmsPlayer.getBukkitPlayer().isOnline())
            .build();

    /**
     * putIfAbsent keeps the first wrapper stored for a UUID, so later lookups return that same
     * object, though a new wrapper is still built on every call.
     */
    void addPlayer(UUID uuid) {
        playersCache.putIfAbsent(uuid, NmsPlayerImpl.of(Bukkit.getPlayer(uuid)));
    }

    Optional<NmsPlayer> getPlayer(UUID uuid) {
        return playersCache.get(uuid);
    }
}
