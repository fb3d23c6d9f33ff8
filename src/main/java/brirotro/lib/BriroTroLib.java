package brirotro.lib;

import java.util.Collection;
import java.util.UUID;
import java.util.stream.Collectors;

import brirotro.lib.nms.interfaces.NmsPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Публичное API для взаимодействия с библиотекой.
 */
public final class BriroTroLib {

    /**
     * One cache shared by every static call, so all callers see the same wrapper for a given UUID.
     */
    private static final PlayerCache playerCache = new PlayerCache();

    /**
     * Static API only; reflective instantiation fails too.
     */
    private BriroTroLib() {
        throw new UnsupportedOperationException();
    }

    /**
     * Метод предназначен для получения игроков через кеш, ведь по сути, все игроки в этом классе представлены созданными объектами NmsPlayerImpl,
     * который хранится в кеше, что позволяет достаточно шустро манипулировать объектами.
     * @return коллекция NmsPlayer - расширенных игроков.
     */
    public static Collection<? extends NmsPlayer> getOnlinePlayers() {
        return Bukkit.getOnlinePlayers().stream()
                     .map(player -> {
                         // Caching first guarantees the getPlayer lookup below finds an entry.
                         playerCache.addPlayer(player.getUniqueId());
                         return getPlayer(player);
                     })
                     .collect(Collectors.toList());
    }

    /**
     * Если игрок был подключен меньше часа назад (больше - отрицательно)
     * И вышел с сервера, то данные о нем всё еще имеются.
     * @param uuid уник-индикатор игрока
     * @return NmsPlayer - расширенный игрок.
     */
    public static NmsPlayer getPlayer(UUID uuid) {
        // putIfAbsent keeps an existing wrapper, so repeated calls return the same object while it
        // stays cached.
        playerCache.addPlayer(uuid);
        // Throws only if the entry expired or was removed between the put and the get.
        return playerCache.getPlayer(uuid).orElseThrow(() -> new IllegalStateException("Player must be cached!"));
    }

    /**
     * @param player - Bukkit игрок
     * @return обёртка/расширение бакита.
     */
    public static NmsPlayer getPlayer(Player player) {
        return getPlayer(player.getUniqueId());
    }
}
