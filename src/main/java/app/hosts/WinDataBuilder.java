/*
 * Builds the list cached under "winData" from the wintick section of the stored config. Each game
 * name becomes one WinNewEntity holding a random masked number, a random amount between the
 * configured minimum and maximum, the game, and the wintick URL fields. The list is then shuffled,
 * serialised with AppCacheManager.gson and saved.
 */
package app.hosts;

import com.ralrenia.cache.bean.ConfigEntity;
import com.ralrenia.cache.bean.config.WinEntity;
import com.ralrenia.cache.bean.config.WinNewEntity;
import com.ralrenia.cache.utils.CacheUtils;

import storage.AppCacheManager;

import java.util.ArrayList;
import java.util.Collections;

public final class WinDataBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final WinDataBuilder INSTANCE = new WinDataBuilder();

    public WinDataBuilder() {
        super(0);
    }

    @Override
    public final Object invoke() {
        WinEntity wintick;
        ConfigEntity config = AppCacheManager.getConfig();
        ArrayList winList = new ArrayList();
        // Without a config, a wintick section or games, an empty list is still serialised and
        // saved.
        if (config != null && (wintick = config.getWintick()) != null) {
            int max_money = wintick.getMax_money();
            int min_money = wintick.getMin_money();
            Iterable games = wintick.getGames();
            if (games != null) {
                for (String game : (Iterable<String>) games) {
                    try {
                        // Masked phone number such as 1xx****xxxx
                        StringBuilder sb = new StringBuilder();
                        sb.append("1");
                        kotlin.random.Random.Default random = kotlin.random.Random.Default;
                        // IntRange is inclusive at both ends, so each of these two digits falls in
                        // 5..9.
                        sb.append(kotlin.ranges.RangesKt.random(new kotlin.ranges.IntRange(5, 9), random));
                        sb.append(kotlin.ranges.RangesKt.random(new kotlin.ranges.IntRange(5, 9), random));
                        sb.append("****");
                        sb.append(kotlin.ranges.RangesKt.random(new kotlin.ranges.IntRange(0, 9), random));
                        sb.append(kotlin.ranges.RangesKt.random(new kotlin.ranges.IntRange(0, 9), random));
                        sb.append(kotlin.ranges.RangesKt.random(new kotlin.ranges.IntRange(0, 9), random));
                        sb.append(kotlin.ranges.RangesKt.random(new kotlin.ranges.IntRange(0, 9), random));
                        // until excludes max_money, so with min 100 and max 500 the amount lies in
                        // 100..499. If max is not above min, the range is empty, random throws,
                        // and that game is skipped.
                        winList.add(new WinNewEntity(sb.toString(), String.valueOf(kotlin.ranges.RangesKt.random(kotlin.ranges.RangesKt.until(min_money, max_money), random)), game.toString(), wintick.getUrl_type(), wintick.getUrl()));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // Shuffling mixes the entries so they no longer follow the config's game order.
        Collections.shuffle(winList);
        CacheUtils.Companion.save(AppCacheManager.gson.toJson(winList), "winData");
        return kotlin.Unit.INSTANCE;
    }
}
